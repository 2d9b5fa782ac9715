/*
 * Drives EditActivity under Robolectric through its three launch sources (a template asset, a
 * background colour resource and a file URI) and through its menus, checking the current
 * TextSticker, the background view and the canvas layout params. The open helper builds and
 * resumes the activity, then polls waitFor until the default sticker and the background drawable
 * exist, because loading finishes off the main thread. The tap, idle and slide helpers advance the
 * main looper's clock so that animations and posted click work can run. pickFromList and
 * openSubMenu open a text menu button and then act on the list or sub-menu it shows. closeEditor
 * tears down whatever open built.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * An asset image used as the template background; the sizing check in the first test depends
     * on its 360x640 size.
     */
    private static final String TEMPLATE = "file:///android_asset/backgrounds/anature/nature_01.jpg";

    /**
     * JUnit makes a new test instance per test, so this is null until open runs, and closeEditor
     * then skips teardown.
     */
    private ActivityController<EditActivity> controller;

    @Before
    public void resetAppState() {
        TestState.reset();
    }

    @After
    public void closeEditor() {
        // Takes the activity from resumed back down to destroyed, the reverse of setup.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Runs the main looper (and its clock) until done holds; Glide decodes on its own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 300 rounds, each advancing the looper clock by 20 ms and sleeping 2 ms of
        // real time so other threads can post results, which gives about 6 s of simulated time
        // before giving up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(2);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** A tap; ButterKnife ignores the next one until the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        // The 20 ms idle lets the runnable posted by the click run, so the next click is not
        // dropped.
        idle(20);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private EditActivity open(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume, so its layout has been
        // measured.
        controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity activity = controller.get();
        // Both the default text sticker and the background drawable arrive asynchronously, so the
        // test waits for both.
        waitFor(() -> activity.stickerView.getStickerCount() == 1
                && activity.imgBackgroundPhoto.getDrawable() != null);
        return activity;
    }

    private static Intent editor() {
        // An explicit component in the app's package; the extra added by each test selects the
        // background source.
        return new Intent(Intent.ACTION_VIEW).setClassName("app.dorreto.textphoto2021",
                EditActivity.class.getName());
    }

    private static TextSticker sticker(EditActivity activity) {
        // The cast assumes the current sticker is text, which holds for the default sticker.
        return (TextSticker) activity.stickerView.getCurrentSticker();
    }

    /** Taps a text menu button, then the list item at position once the list shows. */
    private static void pickFromList(EditActivity activity, int button, int itemId, int position)
            throws InterruptedException {
        activity.findViewById(button).performClick();
        // The 400 ms idle covers the animation that shows the dependent list.
        idle(400);
        RecyclerView list = activity.findViewById(R.id.list_dependent_menu);
        // findViewHolderForAdapterPosition is null until the RecyclerView has laid out that row,
        // so the test waits for the row.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(itemId));
    }

    /** Taps a text menu button that shows a sub-menu in group_view, and returns that sub-menu. */
    private static View openSubMenu(EditActivity activity, int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        idle(400);
        View group = activity.findViewById(R.id.group_view);
        // Fails early if the button did not show its sub-menu.
        assertEquals(View.VISIBLE, group.getVisibility());
        return group;
    }

    private static void slide(View subMenu, int progress) {
        ((SeekBar) subMenu.findViewById(R.id.seek_bar)).setProgress(progress);
        idle(20);
    }

    @Test
    public void templateShowsFittedBackgroundAndADefaultTextSticker() throws Exception {
        EditActivity activity = open(editor().putExtra("template", TEMPLATE));

        TextSticker text = sticker(activity);
        assertEquals(activity.getString(R.string.double_click_to_edit), text.getText());
        assertEquals(33, text.getCurrentTypeface());
        // A portrait 360x640 picture keeps its aspect ratio at the canvas height.
        float canvasHeight = activity.layoutImage.getHeight();
        assertTrue(canvasHeight > 0);
        // Worked example: with a canvas height of 1280 the width is 360 * 1280 / 640 = 720, and
        // the cast truncates just as an int layout width does.
        assertEquals((int) (360 * canvasHeight / 640), activity.stickerView.getLayoutParams().width);
        // The loading spinner is hidden once the background is in place.
        assertEquals(View.INVISIBLE, activity.pbLoadImage.getVisibility());
    }

    @Test
    public void colourFillsTheCanvasWithADefaultTextSticker() throws Exception {
        // getPathColor gives a colour resource id, which is resolved through
        // getResources().getColor in the next assertion.
        int colour = AppConstants.getColorBackgrounds().get(3).getPathColor();
        EditActivity activity = open(editor().putExtra("color_background", colour));

        assertEquals(activity.getResources().getColor(colour),
                ((ColorDrawable) activity.imgBackgroundPhoto.getDrawable()).getColor());
        // -1 is MATCH_PARENT: a plain colour fills the full width instead of being fitted to an
        // aspect ratio.
        assertEquals(-1, activity.stickerView.getLayoutParams().width);
        assertTrue(activity.stickerView.getCurrentSticker() instanceof TextSticker);
    }

    @Test
    public void eachTextMenuItemChangesTheCurrentSticker() throws Exception {
        EditActivity activity = open(editor().putExtra("template", TEMPLATE));
        TextSticker text = sticker(activity);
        // The text menu must be open first, and 700 ms lets it finish sliding in.
        activity.findViewById(R.id.layout_text).performClick();
        idle(700);

        // For font, colour, shadow and neon, the sticker stores the tapped list position itself.
        pickFromList(activity, R.id.btn_font, R.id.img_font_preview, 2);
        assertEquals(2, text.getCurrentTypeface());
        pickFromList(activity, R.id.btn_color, R.id.img_color_text, 3);
        assertEquals(3, text.getCurrentTextColor());
        pickFromList(activity, R.id.btn_shadow, R.id.img_color_text, 2);
        assertEquals(2, text.getShadowColorPosition());
        pickFromList(activity, R.id.btn_neon, R.id.img_color_text, 3);
        assertEquals(3, text.getNeonColorPosition());
        // Neon and shadow exclude each other.
        assertEquals(0, text.getShadowColorPosition());
        pickFromList(activity, R.id.btn_stroke_color, R.id.img_color_text, 2);
        // The stroke colour is stored as the resolved colour value, not as a position.
        assertEquals(activity.getResources().getColor(AppConstants.getColorTextBorder().get(2).getIdColor()),
                text.getBorderColor());

        tap(openSubMenu(activity, R.id.btn_align).findViewById(R.id.btn_align_right));
        // ALIGN_OPPOSITE is the right edge for left-to-right text.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.getTextAlign());
        tap(openSubMenu(activity, R.id.btn_style).findViewById(R.id.btn_text_bold));
        assertEquals(Typeface.BOLD, text.getTextStyle());

        // 50 % opacity is alpha 127, read back as 49 %.
        slide(openSubMenu(activity, R.id.btn_opacity), 50);
        assertEquals(49, text.getOpacity());
        slide(openSubMenu(activity, R.id.btn_size), 40);
        // Size progress is taken as the text size directly, so 40 reads back as 40.
        assertEquals(40f, text.textBorder.getTextSize(), 0.01f);
        slide(openSubMenu(activity, R.id.btn_stroke), 10);
        // Stroke progress is scaled and not taken as the width: 10 reads back as 0.6.
        assertEquals(0.6f, text.textBorder.getStrokeWidth(), 0.001f);
    }

    @Test
    public void templateMenuReturnsAColourThatReplacesTheBackgroundKeepingStickers() throws Exception {
        EditActivity activity = open(editor().putExtra("template", TEMPLATE));
        tap(activity.findViewById(R.id.layout_add_text));
        // With a second sticker added, the later count shows that changing the background keeps
        // both.
        assertEquals(2, activity.stickerView.getStickerCount());

        activity.findViewById(R.id.layout_bg).performClick();
        idle(700);
        activity.findViewById(R.id.layout_template).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TemplateActivity.class.getName(), request.intent.getComponent().getClassName());
        // Request code 1000 is the one the activity expects back from TemplateActivity.
        assertEquals(1000, request.requestCode);

        int colour = AppConstants.getColorBackgrounds().get(5).getPathColor();
        // Builds the result TemplateActivity would return: a bundle under bundle_template whose
        // key_type selects the colour branch.
        Bundle bundle = new Bundle();
        bundle.putString("key_type", "color_background");
        bundle.putInt("color_background", colour);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("bundle_template", bundle));
        idle(700);

        assertEquals(activity.getResources().getColor(colour),
                ((ColorDrawable) activity.imgBackgroundPhoto.getDrawable()).getColor());
        assertEquals(2, activity.stickerView.getStickerCount());
    }

    private static String picture(String name, int width, int height) throws Exception {
        // Writes a blank JPEG of the given size into the cache directory; only its width and
        // height matter to the layout.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file).toString();
    }

    @Test
    public void userImageThenALibraryCropBecomeTheBackgroundKeepingStickers() throws Exception {
        // 300x200 is a landscape picture.
        EditActivity activity = open(editor().putExtra("uri", picture("wide.jpg", 300, 200)));
        // A landscape picture fits the width, a portrait one the height.
        ViewGroup.LayoutParams canvas = activity.stickerView.getLayoutParams();
        assertTrue(canvas.width == ViewGroup.LayoutParams.MATCH_PARENT && canvas.height > 0);
        tap(activity.findViewById(R.id.layout_add_text));

        // Permissions are granted in advance, and the test then expects the picker to be the next
        // activity started.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layout_bg).performClick();
        idle(700);
        tap(activity.findViewById(R.id.layout_library));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(picture("tall.jpg", 200, 300))));

        // Picking an image leads straight to the cropper, so the next started activity is the
        // uCrop request.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Runs the real UCropActivity on that intent and feeds back whatever result code and
        // intent it has set after setup.
        shadowOf(activity).receiveResult(crop, shadowOf(cropActivity).getResultCode(),
                shadowOf(cropActivity).getResultIntent());
        // A portrait crop switches the canvas to full height with a computed width, the reverse of
        // the landscape start.
        waitFor(() -> activity.stickerView.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT
                && activity.stickerView.getLayoutParams().width > 0);
        assertEquals(2, activity.stickerView.getStickerCount());
    }

    @Test
    public void tappingTheTextStickerWithAnotherMenuOpenSwitchesToTheTextMenu() throws Exception {
        EditActivity activity = open(editor().putExtra("template", TEMPLATE));
        activity.findViewById(R.id.layout_bg).performClick();
        idle(700);

        RectF bound = sticker(activity).getMappedBound();
        long at = SystemClock.uptimeMillis();
        // A down and an up at the centre of the sticker's mapped bound, 30 ms apart, act as a
        // single tap while the background menu is open.
        activity.stickerView.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, bound.centerX(), bound.centerY(), 0));
        activity.stickerView.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, bound.centerX(), bound.centerY(), 0));
        // 1000 ms covers the menu switch animations.
        idle(1000);

        // The text button shows in place of the background one, and its menu slides in beside it.
        View textButton = activity.findViewById(R.id.layout_text);
        assertEquals(View.VISIBLE, textButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_bg).getVisibility());
        View textMenu = ((ViewGroup) activity.findViewById(R.id.layout_list_item)).getChildAt(0);
        assertTrue(textMenu.findViewById(R.id.btn_font) != null);
        // An x equal to the button's width places the menu right after the button, within half a
        // pixel.
        assertEquals(textButton.getWidth(), textMenu.getX(), 0.5f);
    }

    @Test
    public void backClosesTheOpenMenuThenAsksAndYesLeaves() throws Exception {
        EditActivity activity = open(editor().putExtra("template", TEMPLATE));
        activity.findViewById(R.id.layout_text).performClick();
        idle(700);
        // The font button serves as a marker for whether the text menu is still attached.
        View textMenu = activity.findViewById(R.id.btn_font);
        textMenu.performClick();
        idle(400);
        RecyclerView list = activity.findViewById(R.id.list_dependent_menu);
        // An open font list shows as a TextFontAdapter on the dependent list.
        assertTrue(list.getAdapter() instanceof TextFontAdapter);

        // The first back closes the font list only, the second the text menu.
        activity.onBackPressed();
        idle(700);
        // Closing the list clears its adapter.
        assertEquals(null, list.getAdapter());
        assertTrue(textMenu.isAttachedToWindow());
        activity.onBackPressed();
        idle(700);
        assertFalse(textMenu.isAttachedToWindow());
        // No dialog has appeared yet, because the first two back presses only closed menus.
        assertEquals(null, ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        // The third back press, with no menu left open, shows the leave dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnNo).performClick();
        // No keeps the activity open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Yes finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
