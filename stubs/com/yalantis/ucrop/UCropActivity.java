// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop image-crop library), written for this
// project because the registry's only version can't be used here. It has no crop frame: the
// whole image is written out at once.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the source image and writes it to the destination Uri in the requested format and
 * quality, then finishes RESULT_OK with the output Uri. A source or destination it cannot use
 * finishes with {@link UCrop#RESULT_ERROR} and the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String formatName = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat format = formatName != null
                ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        int quality = request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);

        Intent result = new Intent();
        try {
            crop(source, destination, format, quality);
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(UCrop.EXTRA_ERROR, e);
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    private void crop(Uri source, Uri destination, Bitmap.CompressFormat format, int quality)
            throws IOException {
        if (source == null || destination == null) {
            throw new IOException("Both the source and the destination Uri are needed");
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot read an image from " + source);
        }
        try (OutputStream out = openOutput(destination)) {
            if (out == null || !bitmap.compress(format, quality, out)) {
                throw new IOException("Cannot write the image to " + destination);
            }
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * A file Uri is opened as a plain file; any other Uri through the content resolver.
     */
    private OutputStream openOutput(Uri destination) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(destination.getScheme())) {
            return new FileOutputStream(destination.getPath());
        }
        return getContentResolver().openOutputStream(destination);
    }
}
