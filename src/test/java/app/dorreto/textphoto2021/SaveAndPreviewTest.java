/*
 * Robolectric tests of saving on a 360 x 640 dp xhdpi screen. They cover the editor's save into
 * PreviewActivity, the preview's quality checks and writes, the wallpaper button and the
 * day-grouped list of saved images. setUp creates the Pictures folder and an empty PATH_IMAGE and
 * grants storage permission before each test. The editor saves off the main thread, so
 * waitForStart alternates looper idling with real sleeps until a started intent appears. That
 * intent carries the JPEG path in URL_IMAGE and its width in current_quality. The preview tests
 * skip the editor: openPreview writes a 1920 x 1080 JPEG to the cache directory and starts
 * PreviewActivity on it directly.
 */
package app.dorreto.textphoto2021;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 (save in the editor), 13 (save at a quality), 14 (wallpaper) and 15 (your images). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SaveAndPreviewTest {
    /**
     * Robolectric's application; the helpers use it for assets, the cache directory, strings and
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openEditor; saveInEditor and the tests read it afterwards.
     */
    private EditActivity editor;

    @Before
    public void setUp() {
        TestState.reset();
        // As on a phone: the Pictures folder, PATH_IMAGE in it (emptied), storage permission.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        new File(AppConstants.PATH_IMAGE).mkdirs();
        // Emptied so the tests can count files; hdSaveWritesIntoPathImageAndYourImagesListsItByDay
        // expects exactly one after its save.
        for (File old : new File(AppConstants.PATH_IMAGE).listFiles()) old.delete();
        // The shadow application then reports WRITE_EXTERNAL_STORAGE as granted to the activities.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (background threads too) until the activity starts another. */
    private static Intent waitForStart(Activity activity) throws Exception {
        // At most 300 rounds of 100 ms looper time plus 10 ms real sleep. getNextStartedActivity
        // removes the intent it returns, so a caller sees each start only once.
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing was started");
    }

    /** The editor on the first bundled template. */
    private Intent templateEditor() throws Exception {
        // Robolectric may list the nested paths ("folder/file") under "backgrounds".
        String first = app.getAssets().list("backgrounds")[0];
        // When the listing gives a bare folder name, the first entry inside it is appended so the
        // extra names a file rather than a folder.
        if (!first.contains("/")) first += "/" + app.getAssets().list("backgrounds/" + first)[0];
        return new Intent(app, EditActivity.class).putExtra("template", "file:///android_asset/backgrounds/" + first);
    }

    /** Opens the editor and waits for its text sticker. */
    private EditActivity openEditor(Intent start) throws Exception {
        editor = Robolectric.buildActivity(EditActivity.class, start).setup().get();
        // Waits up to 100 rounds without asserting; callers check the sticker themselves.
        for (int i = 0; i < 100 && editor.stickerView.getStickerCount() == 0; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return editor;
    }

    /** Opens the editor, waits for its text sticker, taps save and checks the picture the preview gets. */
    private void saveInEditor(Intent start) throws Exception {
        openEditor(start);
        assertTrue(editor.stickerView.getCurrentSticker() instanceof TextSticker);
        editor.findViewById(R.id.layout_save).performClick();
        Intent preview = waitForStart(editor);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // 1920 is the width of the first save attempt; the retry test expects 1080 after a
        // failure.
        assertEquals(1920, preview.getIntExtra("current_quality", 0));
        assertJpeg(1920, new File(preview.getStringExtra("URL_IMAGE")));
    }

    /** A 1920 x 1080 JPEG as the editor leaves it, opened in PreviewActivity. */
    private PreviewActivity openPreview(int currentQuality) throws Exception {
        File file = new File(app.getCacheDir(), "edited.jpg");
        writeJpeg(file, 1920, 1080);
        Intent intent = new Intent(app, PreviewActivity.class)
                .putExtra("URL_IMAGE", file.getAbsolutePath()).putExtra("current_quality", currentQuality);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static void assertJpeg(int width, File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            // A JPEG starts with the bytes FF D8. && stops after a failed first byte, so the
            // second read happens only when the first matched.
            assertTrue(in.read() == 0xFF && in.read() == 0xD8);
        }
        // Decoding the file, not only checking its header, proves the pixel width the save used.
        assertEquals(width, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    private static void writeJpeg(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encodes a fresh ARGB_8888 bitmap of the given size as JPEG at quality 90.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void saveInTheEditorWritesA1920JpegAndOpensThePreview() throws Exception {
        saveInEditor(templateEditor());
    }

    @Test
    public void saveOnAColourBackgroundWritesA1920Jpeg() throws Exception {
        saveInEditor(new Intent(app, EditActivity.class)
                .putExtra("color_background", AppConstants.getColorBackgrounds().get(0).getPathColor()));
    }

    @Test
    public void aFailedFirstSaveIsRetriedSmallerAndTheStickerKeepsItsSize() throws Exception {
        openEditor(templateEditor());
        // The bound before saving, compared after the retry to show the smaller save left the
        // on-screen sticker unchanged.
        RectF before = editor.stickerView.getCurrentSticker().getMappedBound();
        // A folder where the picture goes makes the 1920 save fail.
        File target = FileUtil.getNewFile(editor, ".QuotePhoto");
        // mkdirs returns true only when it created the folder, so this proves the path was free
        // before the save.
        assertTrue(target.mkdirs());
        editor.findViewById(R.id.layout_save).performClick();
        // Polls until indexQuality moves past 0, which marks the move to the next quality. The
        // folder is then deleted so that attempt can write its file.
        for (int i = 0; i < 300 && editor.indexQuality < 1; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue(target.delete());

        Intent preview = waitForStart(editor);
        // The retry ran at 1080, and the picture it wrote is 1080 wide.
        assertEquals(1080, preview.getIntExtra("current_quality", 0));
        assertJpeg(1080, new File(preview.getStringExtra("URL_IMAGE")));
        RectF after = editor.stickerView.getCurrentSticker().getMappedBound();
        // A 0.5 px tolerance for width and left edge, so any rescaling left over from the smaller
        // save would show.
        assertEquals(before.width(), after.width(), 0.5f);
        assertEquals(before.left, after.left, 0.5f);
    }

    @Test
    public void aBackgroundThatNoLongerLoadsEndsTheSaveInTheNotSavedDialog() throws Exception {
        File picture = new File(app.getCacheDir(), "gone.jpg");
        writeJpeg(picture, 300, 200);
        openEditor(new Intent(app, EditActivity.class).putExtra("uri", Uri.fromFile(picture).toString()));
        // The background is deleted after the editor has loaded it, so the save must reload a file
        // that is gone.
        assertTrue(picture.delete());

        editor.findViewById(R.id.layout_save).performClick();
        // Polls until the newest dialog is an androidx AlertDialog, the not-saved dialog, rather
        // than any earlier dialog.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        Dialog notSaved = ShadowDialog.getLatestDialog();
        assertTrue(notSaved.isShowing());
        assertEquals(app.getString(R.string.device_not_enough_memory),
                ((TextView) notSaved.findViewById(android.R.id.message)).getText().toString());
        // The loading dialog is gone.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void previewRefusesWithoutQualityAndAboveThePicturesQuality() throws Exception {
        // The picture is 1920 wide, but current_quality says 1080, so Full HD counts as above the
        // picture's quality.
        PreviewActivity preview = openPreview(1080);

        // With no quality radio button checked, save only shows the please_select_quality toast.
        preview.findViewById(R.id.layout_save).performClick();
        assertEquals(app.getString(R.string.please_select_quality), ShadowToast.getTextOfLatestToast());
        // Runs the pending main-looper tasks before the second tap.
        shadowOf(getMainLooper()).idle();

        preview.rdSaveFullHd.setChecked(true);
        preview.findViewById(R.id.layout_save).performClick();
        assertEquals(app.getString(R.string.memory_warning), ShadowToast.getTextOfLatestToast());
        // Refused saves leave PATH_IMAGE empty.
        assertEquals(0, new File(AppConstants.PATH_IMAGE).listFiles().length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewOfAMissingPictureSaysSoInsteadOfCrashing() throws Exception {
        PreviewActivity preview = openPreview(1920);
        // Deleted after the activity has started, so the save has to read a file that is missing
        // and answer with the image_can_not_load toast.
        assertTrue(new File(app.getCacheDir(), "edited.jpg").delete());
        preview.rdSaveHd.setChecked(true);
        preview.findViewById(R.id.layout_save).performClick();
        assertEquals(app.getString(R.string.image_can_not_load), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        PreviewActivity preview = openPreview(1920);
        // A file where the pictures' folder should be makes the write fail.
        File folder = new File(AppConstants.PATH_IMAGE);
        for (File old : folder.listFiles()) old.delete();
        // Replaces the folder with a plain file of the same name, so creating a file inside it
        // fails.
        assertTrue(folder.delete() && folder.createNewFile());
        try {
            preview.rdSaveHd.setChecked(true);
            preview.findViewById(R.id.layout_save).performClick();
            // A fixed 60 rounds, 6 s of looper time, because the test expects nothing to start.
            for (int i = 0; i < 60; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertNull(shadowOf(preview).getNextStartedActivity());
            assertFalse(app.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so later tests find a directory even if an assertion above
            // failed.
            assertTrue(folder.delete() && folder.mkdirs());
        }
    }

    @Test
    public void hdSaveWritesIntoPathImageAndYourImagesListsItByDay() throws Exception {
        PreviewActivity preview = openPreview(1920);
        preview.rdSaveHd.setChecked(true);
        preview.findViewById(R.id.layout_save).performClick();
        Intent next = waitForStart(preview);
        assertEquals(UserImageActivity.class.getName(), next.getComponent().getClassName());

        File[] saved = new File(AppConstants.PATH_IMAGE).listFiles();
        assertEquals(1, saved.length);
        // The HD choice writes a 1080-wide picture from the 1920-wide source.
        assertJpeg(1080, saved[0]);
        File older = new File(AppConstants.PATH_IMAGE, "older.jpg");
        writeJpeg(older, 48, 32);
        // Three days in milliseconds: 3 x 86,400,000 = 259,200,000.
        long threeDaysAgo = System.currentTimeMillis() - 3L * 24 * 3600 * 1000;
        assertTrue(older.setLastModified(threeDaysAgo));

        UserImageActivity images = Robolectric.buildActivity(UserImageActivity.class, next).setup().get();
        RecyclerView.Adapter adapter = images.rcvUserImage.getAdapter();
        // Four rows: a header for today, the new save, a header three days back, then older.jpg.
        // That is why headers sit at positions 0 and 2.
        assertEquals(4, adapter.getItemCount());
        // Locale.US fixes the digits and the pattern, so the formatted day matches what the
        // adapter shows.
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        assertEquals(day.format(new Date()), header(images.rcvUserImage, 0));
        assertEquals(day.format(new Date(threeDaysAgo)), header(images.rcvUserImage, 2));
    }

    /**
     * Creates and binds a fresh holder for the position, so the header text can be read without
     * waiting for the list to lay out.
     */
    private static String header(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.txt_day)).getText().toString();
    }

    /** Robolectric 4.18.1's ShadowWallpaperManager names WallpaperDescription, missing in SDK 35. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so the test can read the bitmap passed to setBitmap after the click returns.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = fullImage;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setWallpaperSetsThePictureAndOpensCongrats() throws Exception {
        PreviewActivity preview = openPreview(1920);

        preview.findViewById(R.id.layout_set_wp).performClick();

        // The wallpaper received the full 1920-wide picture.
        assertEquals(1920, WallpaperShadow.wallpaper.getWidth());
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(CongratsActivity.class.getName(), next.getComponent().getClassName());
        // Building CongratsActivity from the started intent checks that it starts without
        // throwing.
        Robolectric.buildActivity(CongratsActivity.class, next).setup();
    }
}
