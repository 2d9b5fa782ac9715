package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Applies a tone-curve filter file to a bitmap, in plain Java on the pixels.
 *
 * The file is in the Photoshop curves (.acv) format: big-endian shorts, a version, the curve
 * count, then per curve a point count and that many (output, input) pairs in 0..255. The curves
 * are the composite (RGB) one, then red, green and blue; further curves are ignored and missing
 * ones, or curves with fewer than two points, leave their channel unchanged.
 *
 * Each curve becomes a 256-entry lookup by monotone cubic interpolation (Fritsch-Carlson) through
 * its points, so the curve never overshoots between two points; inputs outside the first and last
 * point keep the end point's output. A channel goes through its own curve first and then through
 * the composite one, for example red r becomes composite[red[r]]. Alpha is kept.
 */
public class GPUImageFilterTools {
    private static final int CURVE_COUNT = 4;
    private Context context;
    private Bitmap bitmap;

    public GPUImageFilterTools(Context context) {
        this.context = context;
    }

    /**
     * Reads one curve file from inputStream, closes it, and keeps a filtered ARGB_8888 copy of
     * source for getBitmap. source itself is left unchanged.
     *
     * @throws IOException when the file ends before the curves it announces
     */
    public void filterImage(Bitmap source, InputStream inputStream) throws IOException {
        int[][] curves;
        try {
            curves = readCurves(inputStream);
        } finally {
            inputStream.close();
        }
        int[][] lookup = new int[3][256];
        for (int c = 0; c < 3; c++) {
            for (int i = 0; i < 256; i++) {
                lookup[c][i] = curves[0][curves[c + 1][i]];
            }
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | lookup[0][(p >> 16) & 0xFF] << 16
                    | lookup[1][(p >> 8) & 0xFF] << 8
                    | lookup[2][p & 0xFF];
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        bitmap = result;
    }

    /**
     * The result of the last filterImage, null before the first one.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the composite, red, green and blue lookups, each 256 entries.
     */
    private static int[][] readCurves(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        in.readShort(); // version
        int count = in.readUnsignedShort();
        int[][] curves = new int[CURVE_COUNT][];
        for (int c = 0; c < CURVE_COUNT; c++) {
            if (c < count) {
                int pointCount = in.readUnsignedShort();
                int[] xs = new int[pointCount];
                int[] ys = new int[pointCount];
                for (int j = 0; j < pointCount; j++) {
                    ys[j] = clamp(in.readShort());
                    xs[j] = clamp(in.readShort());
                }
                curves[c] = lookup(xs, ys);
            } else {
                curves[c] = lookup(new int[0], new int[0]);
            }
        }
        return curves;
    }

    /**
     * Monotone cubic (Fritsch-Carlson) lookup through the points, identity with fewer than two.
     * Points are sorted by input; of two with the same input the later one wins.
     */
    private static int[] lookup(int[] xs, int[] ys) {
        long[] sorted = new long[xs.length];
        for (int i = 0; i < xs.length; i++) {
            // input, then file order, then output, so sorting keeps the file order per input
            sorted[i] = ((long) xs[i] << 32) | ((long) i << 8) | ys[i];
        }
        Arrays.sort(sorted);
        int n = 0;
        double[] x = new double[xs.length];
        double[] y = new double[xs.length];
        for (long s : sorted) {
            int px = (int) (s >> 32);
            if (n > 0 && x[n - 1] == px) n--;
            x[n] = px;
            y[n] = s & 0xFF;
            n++;
        }
        int[] table = new int[256];
        if (n < 2) {
            for (int i = 0; i < 256; i++) table[i] = i;
            return table;
        }
        double[] d = new double[n - 1];
        for (int k = 0; k < n - 1; k++) d[k] = (y[k + 1] - y[k]) / (x[k + 1] - x[k]);
        double[] m = new double[n];
        m[0] = d[0];
        m[n - 1] = d[n - 2];
        for (int k = 1; k < n - 1; k++) {
            m[k] = d[k - 1] * d[k] <= 0 ? 0 : (d[k - 1] + d[k]) / 2;
        }
        for (int k = 0; k < n - 1; k++) {
            if (d[k] == 0) {
                m[k] = 0;
                m[k + 1] = 0;
            } else {
                double a = m[k] / d[k];
                double b = m[k + 1] / d[k];
                double s = a * a + b * b;
                if (s > 9) {
                    double t = 3 / Math.sqrt(s);
                    m[k] = t * a * d[k];
                    m[k + 1] = t * b * d[k];
                }
            }
        }
        int k = 0;
        for (int i = 0; i < 256; i++) {
            double v;
            if (i <= x[0]) {
                v = y[0];
            } else if (i >= x[n - 1]) {
                v = y[n - 1];
            } else {
                while (i > x[k + 1]) k++;
                double h = x[k + 1] - x[k];
                double t = (i - x[k]) / h;
                double t2 = t * t;
                double t3 = t2 * t;
                v = (2 * t3 - 3 * t2 + 1) * y[k] + (t3 - 2 * t2 + t) * h * m[k]
                        + (-2 * t3 + 3 * t2) * y[k + 1] + (t3 - t2) * h * m[k + 1];
            }
            table[i] = clamp((int) Math.round(v));
        }
        return table;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
