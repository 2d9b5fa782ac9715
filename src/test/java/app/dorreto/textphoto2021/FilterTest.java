/*
 * Robolectric tests of the curve filters applied to an edit background; native graphics mode is on
 * so bitmaps hold real pixels. The first test opens EditActivity on the orange colour background
 * and opens the overlay menu. It checks the three filter groups against their asset folders, then
 * applies the soft curve to a thumbnail, the background and the saved file, and reverts it with
 * Default. The second test builds .acv bytes by hand and checks GPUImageFilterTools channel by
 * channel, that the source is left unchanged, and that a truncated file fails. waitFor advances
 * the main looper while asynchronous loading and saving complete.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {
    @Before
    public void resetAppState() {
        TestState.reset();
    }


    /** Idles the main looper, letting background work (AsyncTask, Glide) post back, until done. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 50 ms looper time, about 20 s simulated, each with a 5 ms real
        // sleep so background threads can post; the final assert fails the test if done never
        // became true.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int center(ImageView view) {
        Bitmap bm = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Masking with 0xFFFFFF drops the alpha byte so pixels compare as plain RGB.
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2) & 0xFFFFFF;
    }

    @Test
    public void overlayMenuFiltersTheBackgroundAndTheSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted up front because the test ends by saving the image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, EditActivity.class).putExtra("color_background", R.color.orange);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.layout_overlay).performClick();
        RecyclerView rv = activity.filterMenuEvent.rvFilter;
        // The filter groups load asynchronously; wait until the adapter is set and all three group
        // rows are laid out.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 3);
        String[] names = {"Portrait", "Nature", "Classic"};
        String[] dirs = {"filters/a", "filters/b", "filters/c"};
        for (int i = 0; i < 3; i++) {
            View group = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) group.findViewById(R.id.txt_group_item_name)).getText().toString());
            LinearLayout list = group.findViewById(R.id.list_filter);
            // Each group shows one preview per asset in its folder plus a leading Default entry,
            // hence the + 1.
            assertEquals(app.getAssets().list(dirs[i]).length + 1, list.getChildCount());
            assertEquals("Default", ((TextView) list.getChildAt(0).findViewById(R.id.txt_filter_preview_name)).getText().toString());
        }

        View portrait = rv.findViewHolderForAdapterPosition(0).itemView;
        LinearLayout list = portrait.findViewById(R.id.list_filter);
        // Groups start collapsed, and clicking the header must expand the filter list.
        assertEquals(View.GONE, list.getVisibility());
        portrait.findViewById(R.id.group_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, list.getVisibility());

        // filters/a/2_soft.acv: composite curve (in -> out) 0->28, 64->78, 192->200, 255->240 by
        // monotone cubic; orange #FF8A00 (255, 138, 0) becomes (240, 150, 28).
        int soft = Color.rgb(240, 150, 28) & 0xFFFFFF;
        // Index 2 skips Default and the first asset; clicking it must select filters/a/2_soft.acv.
        ImageView thumb = list.getChildAt(2).findViewById(R.id.img_filter_preview);
        assertEquals(soft, center(thumb));
        ImageView background = activity.findViewById(R.id.img_background_photo);
        thumb.performClick();
        assertEquals("filters/a/2_soft.acv", activity.filterPath);
        assertEquals(soft, center(background));

        // Choosing Default must restore the unfiltered orange background.
        list.getChildAt(0).findViewById(R.id.img_filter_preview).performClick();
        assertEquals(0xFF8A00, center(background));

        // The soft filter is reapplied so the saved image has to include it.
        thumb.performClick();
        activity.findViewById(R.id.layout_save).performClick();
        // Saving completes in the background and then starts the next activity, with the file path
        // in URL_IMAGE.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String path = shadowOf(activity).getNextStartedActivity().getStringExtra("URL_IMAGE");
        Bitmap saved;
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        // near a corner, away from the default text sticker
        int pixel = saved.getPixel(saved.getWidth() / 20, saved.getHeight() / 20);
        // A tolerance of 6 per channel accepts small drift from encoding the saved file.
        assertEquals(240, Color.red(pixel), 6);
        assertEquals(150, Color.green(pixel), 6);
        assertEquals(28, Color.blue(pixel), 6);
    }

    /** An .acv body: version, count, then per curve its (output, input) pairs. */
    private static byte[] acv(int[]... curves) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // DataOutputStream writes big-endian 16-bit values, which is how each number in this body
        // is stored.
        out.writeShort(1);
        out.writeShort(curves.length);
        for (int[] pairs : curves) {
            // The point count is half the array length, because each point takes two values,
            // output then input.
            out.writeShort(pairs.length / 2);
            for (int v : pairs) out.writeShort(v);
        }
        return bytes.toByteArray();
    }

    @Test
    public void curvesMapEachChannelThenTheComposite() throws IOException {
        GPUImageFilterTools tools = new GPUImageFilterTools(RuntimeEnvironment.getApplication());
        // Curves are written composite first, then red, green and blue; the expected values assume
        // each channel curve is applied before the composite.
        byte[] file = acv(
                new int[]{50, 0, 255, 255},  // composite: out = 50 + in * 205 / 255
                new int[]{200, 100, 0, 0},   // red, points out of order: 0->0, 100->200, flat above
                new int[]{7, 9},             // green: one point leaves the channel alone
                new int[]{255, 0, 0, 255});  // blue: inverted
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.rgb(50, 77, 64));
        source.setPixel(1, 0, Color.rgb(150, 0, 255));
        tools.filterImage(source, new ByteArrayInputStream(file));
        Bitmap result = tools.getBitmap();
        // red 50 -> 100 -> 130, green 77 -> 77 -> 112, blue 64 -> 191 -> 204
        assertEquals(Color.rgb(130, 112, 204), result.getPixel(0, 0));
        // red 150 -> 200 -> 211, green 0 -> 0 -> 50, blue 255 -> 0 -> 50
        assertEquals(Color.rgb(211, 50, 50), result.getPixel(1, 0));
        // filterImage must leave the source bitmap's pixels unchanged.
        assertEquals(Color.rgb(50, 77, 64), source.getPixel(0, 0));

        // The blue curve is the last 8 bytes, so dropping 3 bytes cuts into its final value;
        // reading must then throw IOException rather than return a partial result.
        byte[] cut = java.util.Arrays.copyOf(file, file.length - 3);
        assertThrows(IOException.class, () -> tools.filterImage(source, new ByteArrayInputStream(cut)));
    }
}
