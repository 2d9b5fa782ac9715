/*
 * Robolectric tests that drive the editor's sticker canvas with MotionEvents dispatched to
 * stickerView, as a finger would. They check dragging and edge clamping, the four corner icons,
 * tap and double-tap handling, and the saved picture. open starts EditActivity on a colour
 * background and returns the selected text sticker. corner and centre map sticker-local points
 * through the sticker's matrix into view coordinates, so touches land on the icons wherever the
 * sticker sits. touch sends a whole gesture with one down time.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drives the editor's canvas with touches, as a finger does.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * Set by open; every helper and test reads it.
     */
    private EditActivity activity;

    @Before
    public void resetAppState() {
        TestState.reset();
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the editor on a sky-blue colour background and waits for its default text sticker. */
    private Sticker open() {
        int sky = AppConstants.getColorBackgrounds().get(3).getPathColor();
        activity = Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("color_background", sky)).setup().get();
        // Up to 50 rounds of 100 ms until a sticker exists, then one more round for layout and
        // selection.
        for (int i = 0; i < 50 && activity.stickerView.getStickerCount() == 0; i++) idle(100);
        idle(100);
        assertTrue(activity.stickerView.getCurrentSticker() instanceof TextSticker);
        return activity.stickerView.getCurrentSticker();
    }

    private void send(int action, long down, float[] at) {
        // Every event of one gesture shares its down time, so the view treats them as a single
        // gesture; recycle returns the event to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        activity.stickerView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down at from, moved in two steps to to (if given) and lifted. */
    private void touch(float[] from, float[] to) {
        long down = SystemClock.uptimeMillis();
        send(MotionEvent.ACTION_DOWN, down, from);
        float[] end = from;
        if (to != null) {
            // The midpoint move comes before the final point, so the drag arrives in two steps.
            send(MotionEvent.ACTION_MOVE, down, new float[]{(from[0] + to[0]) / 2, (from[1] + to[1]) / 2});
            send(MotionEvent.ACTION_MOVE, down, to);
            end = to;
        }
        send(MotionEvent.ACTION_UP, down, end);
    }

    /** Corner 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom, where the icons sit. */
    private static float[] corner(Sticker sticker, int position) {
        // position % 2 picks the x side and position < 2 picks the top, so 3 maps to (width,
        // height) and 2 to (0, height) before the matrix is applied.
        float[] point = {position % 2 == 0 ? 0 : sticker.getWidth(), position < 2 ? 0 : sticker.getHeight()};
        sticker.getMatrix().mapPoints(point);
        return point;
    }

    private static float[] centre(Sticker sticker) {
        RectF bound = sticker.getMappedBound();
        return new float[]{bound.centerX(), bound.centerY()};
    }

    private static double angle(Sticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // For a rotation t at scale s, the matrix holds s cos t in MSCALE_X and s sin t in
        // MSKEW_Y, so atan2 of the two gives t whatever the scale.
        return Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    @Test
    public void addedTextFollowsADragAndStaysInsideTheCanvas() {
        open();
        activity.findViewById(R.id.layout_add_text).performClick();
        Sticker added = activity.stickerView.getCurrentSticker();
        // Two stickers: the first text sticker plus the new one.
        assertEquals(2, activity.stickerView.getStickerCount());
        assertTrue(added instanceof TextSticker);

        RectF before = added.getMappedBound();
        float[] from = centre(added);
        touch(from, new float[]{from[0] + 40, from[1] + 30});
        RectF after = added.getMappedBound();
        // A drag of (40, 30) moves the bound by exactly that amount.
        assertEquals(before.left + 40, after.left, 0.01f);
        assertEquals(before.top + 30, after.top, 0.01f);

        // Dragged far past the left edge, the sticker stops at it.
        touch(centre(added), new float[]{-2000, centre(added)[1]});
        // However far the drag goes past the edge, the left side stops at 0.
        assertEquals(0, added.getMappedBound().left, 0.01f);
    }

    @Test
    public void closeIconDeletesTheSticker() {
        Sticker sticker = open();
        // Corner 1, the right-top icon, deletes the only sticker and leaves nothing selected.
        touch(corner(sticker, 1), null);
        assertEquals(0, activity.stickerView.getStickerCount());
        assertNull(activity.stickerView.getCurrentSticker());
    }

    @Test
    public void zoomIconTurnsTheStickerAndAlignIconTurnsItBack() {
        Sticker sticker = open();
        float width = sticker.getMappedBound().width();
        touch(centre(sticker), null);

        // The zoom icon dragged a quarter turn around the centre, at the same distance.
        float[] c = centre(sticker);
        float[] zoom = corner(sticker, 3);
        // The offset (dx, dy) from the centre is turned to (-dy, dx), a quarter turn at the same
        // distance, so the scale stays. For example, an icon at c + (50, 20) is dragged to c +
        // (-20, 50).
        touch(zoom, new float[]{c[0] - (zoom[1] - c[1]), c[1] + (zoom[0] - c[0])});
        assertEquals(90, angle(sticker), 1);

        // Corner 2, the left-bottom icon, resets the angle to 0; the width check shows the size
        // survived the turn.
        touch(corner(sticker, 2), null);
        assertEquals(0, angle(sticker), 0.01);
        assertEquals(width, sticker.getMappedBound().width(), 1);
    }

    @Test
    public void fourthIconTogglesTheTextBackground() {
        Sticker sticker = open();
        assertFalse(sticker.isBackgroundEnable());
        // Corner 0, the left-top icon, toggles the background on the first tap and off on the
        // second.
        touch(corner(sticker, 0), null);
        assertTrue(sticker.isBackgroundEnable());
        touch(corner(sticker, 0), null);
        assertFalse(sticker.isBackgroundEnable());
    }

    @Test
    public void tapOpensTheTextMenuDoubleTapEditsAndEmptySpaceDeselects() {
        Sticker sticker = open();
        touch(centre(sticker), null);
        // 700 ms of looper time lets the delayed text menu attach.
        idle(700);
        View textMenu = activity.findViewById(R.id.btn_font);
        assertTrue(textMenu.isAttachedToWindow());

        // Two taps in quick succession count as a double tap and start EditTextActivity with the
        // sticker's text in quote.
        touch(centre(sticker), null);
        touch(centre(sticker), null);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(activity.getString(R.string.double_click_to_edit), edit.getStringExtra("quote"));

        // A tap at (3, 3), outside the sticker, clears the selection and detaches the text menu.
        touch(new float[]{3, 3}, null);
        idle(700);
        assertNull(activity.stickerView.getCurrentSticker());
        assertFalse(textMenu.isAttachedToWindow());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheBackgroundAndTheStickerAtTheSavedWidth() throws Exception {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Sticker sticker = open();
        RectF onScreen = sticker.getMappedBound();
        // The on-screen width, used below to scale the screen bound onto the 1920-wide picture.
        int viewWidth = activity.stickerView.getWidth();

        activity.findViewById(R.id.layout_save).performClick();
        Intent preview = null;
        // Up to 200 rounds of 100 ms looper time and 10 ms real sleep while the save runs off the
        // main thread.
        for (int i = 0; i < 200 && preview == null; i++) {
            idle(100);
            Thread.sleep(10);
            preview = shadowOf(activity).getNextStartedActivity();
        }
        byte[] jpeg = Files.readAllBytes(Paths.get(preview.getStringExtra("URL_IMAGE")));
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(1920, saved.getWidth());

        // The sticker keeps its place on the enlarged picture: dark text inside its bound, the
        // sky-blue background (no border, no icons) around it.
        float scale = 1920f / viewWidth;
        int dark = 0;
        // Samples every second pixel inside the scaled bound and counts pixels whose red channel
        // is below 100 as text.
        for (int x = (int) (onScreen.left * scale); x < onScreen.right * scale; x += 2) {
            for (int y = (int) (onScreen.top * scale); y < onScreen.bottom * scale; y += 2) {
                if (Color.red(saved.getPixel(x, y)) < 100) dark++;
            }
        }
        assertTrue(dark > 100);
        int sky = 0xFFB3E5FC;
        assertSimilar(sky, saved.getPixel(5, 5));
        // The points 8 screen px outside the bound, where the border and icons sit on screen, must
        // show the background colour, proving they were left out of the saved picture.
        assertSimilar(sky, saved.getPixel((int) ((onScreen.left - 8) * scale), (int) ((onScreen.top - 8) * scale)));
        assertSimilar(sky, saved.getPixel((int) ((onScreen.right + 8) * scale), (int) ((onScreen.bottom + 8) * scale)));
        // Back on screen the sticker is where it was.
        assertEquals(onScreen.left, sticker.getMappedBound().left, 2);
    }

    private static void assertSimilar(int expected, int actual) {
        // Each channel may differ by up to 11 to allow for JPEG compression. The message prints
        // the actual colour in hex when the check fails.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
