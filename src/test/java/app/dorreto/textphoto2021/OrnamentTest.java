/*
 * Robolectric tests that open the editor on a colour background and drive the ornament menu,
 * checking which stickers get added, how the colour list tints them, the more dialog behind the up
 * button and the tint on the active menu button. Each test calls open first. open sets the
 * controller and activity fields, which every helper reads and which tearDown uses to end the
 * activity. Each tap is followed by 400 ms of main-looper time so posted and delayed work can run.
 * waitFor covers rows and stickers that appear later. Native graphics mode gives bitmaps real
 * pixels, so shows can compare images.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7 and 8: the ornament menu's lists, the colour list and the more dialog behind btn_up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrnamentTest {
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null when a
     * test fails before open builds the activity.
     */
    private ActivityController<EditActivity> controller;
    private EditActivity activity;

    /**
     * Runs before each test so app state left by an earlier test in the same JVM does not carry
     * over.
     */
    @Before
    public void resetAppState() {
        TestState.reset();
    }

    @After
    public void tearDown() {
        // The null check covers tests that threw before Robolectric.buildActivity returned.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task due in that
     * span, including delayed posts.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each round advances 20 ms of looper time and sleeps 2 ms of real time so other threads can
     * post their results. That allows at most 300 rounds, about 6 s of looper time, before the
     * final assertTrue fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(2);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the editor on a colour background, as the Color template package does. */
    private void open() throws InterruptedException {
        Intent intent = new Intent().setClassName("app.dorreto.textphoto2021", EditActivity.class.getName())
                .putExtra("color_background", AppConstants.getColorBackgrounds().get(2).getPathColor());
        controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        activity = controller.get();
        // open returns only once the canvas holds its first sticker; the later sticker counts are
        // measured from this one.
        waitFor(() -> activity.stickerView.getStickerCount() == 1);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle(400);
    }

    /** Taps the view itemId of the row at position once the list has laid it out. */
    private static void tapRow(RecyclerView list, int position, int itemId) throws InterruptedException {
        // Scrolling makes the RecyclerView lay the row out; until it does,
        // findViewHolderForAdapterPosition returns null, which is what waitFor polls on.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(itemId).performClick();
        idle(400);
    }

    /** The up button must show before a user can tap it. */
    private void tapUp() {
        // The visibility is checked first because performClick also fires on a hidden view, which
        // would let a test pass for a button the user never sees.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_up).getVisibility());
        tap(R.id.btn_up);
    }

    /**
     * Returns the first TextView child of the button. The cast throws if the button is not a
     * ViewGroup, and the AssertionError fires when it has no text child.
     */
    private static TextView label(View button) {
        ViewGroup group = (ViewGroup) button;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return (TextView) group.getChildAt(i);
        }
        throw new AssertionError("no label");
    }

    /**
     * The shared list whose adapter the tests see change, for example from a sticker list to
     * OrnamentColorAdapter.
     */
    private RecyclerView list() {
        return activity.findViewById(R.id.list_dependent_menu);
    }

    private DrawableSticker lastSticker() {
        List<Sticker> stickers = activity.stickerView.getStickers();
        // The newest sticker is the last in the list; the cast fails if that is a text sticker.
        return (DrawableSticker) stickers.get(stickers.size() - 1);
    }

    /**
     * The two drawables are distinct objects, so the test compares their bitmaps with sameAs,
     * which checks size, config and every pixel.
     */
    private boolean shows(DrawableSticker sticker, int drawableId) {
        BitmapDrawable expected = (BitmapDrawable) ContextCompat.getDrawable(activity, drawableId);
        return ((BitmapDrawable) sticker.getDrawable()).getBitmap().sameAs(expected.getBitmap());
    }

    @Test
    public void lineTypoAndBorderAddTypedStickersThatTheColourListTints() throws Exception {
        open();
        tap(R.id.layout_ornament);
        int[] buttons = {R.id.layout_ornament_line, R.id.layout_ornament_typo, R.id.layout_ornament_border};
        List<List<StickerItem>> lists = Arrays.asList(AppConstants.getLineSticker(),
                AppConstants.getTypoSticker(), AppConstants.getBorderSticker());
        // type runs 1 to 3 and picks line, typo and border through index type - 1. The count check
        // expects type + 1: the first sticker plus one per pass, so 2 after the first pass and 4
        // after the third.
        for (int type = 1; type <= 3; type++) {
            tap(buttons[type - 1]);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_up).getVisibility());
            tapRow(list(), 1, R.id.img_sticker);

            DrawableSticker added = lastSticker();
            assertEquals(type, added.getTypeSticker());
            assertEquals(type + 1, activity.stickerView.getStickerCount());
            assertTrue(shows(added, lists.get(type - 1).get(1).getImageSticker()));
            // The colour list replaces the sticker list, without the up button.
            assertTrue(list().getAdapter() instanceof OrnamentColorAdapter);
            assertEquals(View.GONE, activity.findViewById(R.id.btn_up).getVisibility());

            // The colour row is 2 + type, so the first pass taps row 3 and the third taps row 5.
            // The expected filter uses that same entry's colour with SRC_ATOP, and
            // PorterDuffColorFilter equality compares colour and mode.
            int colour = AppConstants.getColorText().get(2 + type).getIdColor();
            tapRow(list(), 2 + type, R.id.img_color_text);
            assertEquals(new PorterDuffColorFilter(activity.getResources().getColor(colour), PorterDuff.Mode.SRC_ATOP),
                    added.getDrawable().getColorFilter());
        }
    }

    @Test
    public void stickerCategoriesAddTheTappedSticker() throws Exception {
        open();
        tap(R.id.layout_ornament);
        tap(R.id.layout_sticker);
        RecyclerView menu = activity.findViewById(R.id.rv_menu_sticker);
        assertEquals(View.VISIBLE, menu.getVisibility());

        // When the sticker tab opens, the shared list shows the image stickers, whose type is 0.
        tapRow(list(), 0, R.id.img_sticker);
        assertEquals(0, lastSticker().getTypeSticker());
        assertTrue(shows(lastSticker(), AppConstants.getImageSticker().get(0).getImageSticker()));

        // Category 1 swaps in the Christmas stickers.
        tapRow(menu, 1, R.id.img_preview);
        tapRow(list(), 2, R.id.img_sticker);
        // Three stickers: the first text sticker, the image sticker from row 0 and the Christmas
        // sticker.
        assertEquals(3, activity.stickerView.getStickerCount());
        assertTrue(shows(lastSticker(), AppConstants.getXmasSticker().get(2).getImageSticker()));
    }

    @Test
    public void upButtonOpensTheMoreDialogAndItsPickIsApplied() throws Exception {
        open();
        // The sticker selected after open; it is kept so its typeface can be checked after the
        // dialog pick.
        TextSticker text = (TextSticker) activity.stickerView.getCurrentSticker();
        tap(R.id.layout_text);
        tap(R.id.btn_font);
        tapUp();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        // The default text already uses the last font, so pick another one near the end.
        int font = AppConstants.getImageFont().size() - 4;
        // Tapping a font row both applies it and closes the dialog. getCurrentTypeface is then
        // compared with the tapped row's index, for example size minus 4.
        tapRow(more.findViewById(R.id.rcv_list_font), font, R.id.img_font_preview);
        assertFalse(more.isShowing());
        assertEquals(font, text.getCurrentTypeface());

        // These taps lead to the border list, so the next up tap opens the dialog for borders.
        // That dialog reuses rcv_list_font, with img_sticker rows.
        tap(R.id.layout_text);
        tap(R.id.layout_ornament);
        tap(R.id.layout_ornament_border);
        tapUp();
        more = ShadowDialog.getLatestDialog();
        tapRow(more.findViewById(R.id.rcv_list_font), 3, R.id.img_sticker);
        assertFalse(more.isShowing());
        assertEquals(3, lastSticker().getTypeSticker());
        assertTrue(shows(lastSticker(), AppConstants.getBorderSticker().get(3).getImageSticker()));
    }

    @Test
    public void onlyTheActiveOrnamentButtonIsTintedUntilBackClearsIt() throws Exception {
        open();
        tap(R.id.layout_ornament);
        TextView typo = label(activity.findViewById(R.id.layout_ornament_typo));
        TextView line = label(activity.findViewById(R.id.layout_ornament_line));
        // Read before any ornament button is active, so it holds the untinted text colour.
        int plain = line.getCurrentTextColor();
        tap(R.id.layout_ornament_typo);
        // Orange marks only the tapped button; the other keeps the plain colour.
        assertEquals(ContextCompat.getColor(activity, R.color.orange), typo.getCurrentTextColor());
        assertEquals(plain, line.getCurrentTextColor());

        tap(R.id.layout_ornament_line);
        assertEquals(plain, typo.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.orange), line.getCurrentTextColor());

        // Back first closes the open list and clears the tint, leaving the ornament menu open.
        activity.onBackPressed();
        idle(400);
        assertEquals(plain, line.getCurrentTextColor());
        // Being still attached shows that the ornament menu stays in the view tree after the first
        // back press.
        assertTrue(line.isAttachedToWindow());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_up).getVisibility());
    }
}
