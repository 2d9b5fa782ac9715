/*
 * Drives the template picker under Robolectric by building TemplateActivity, waiting for its seven
 * package rows, tapping thumbnails and checking the Next control and the intent or result it
 * produces. The helpers chain together: openTemplates waits for the outer list, packageRow finds
 * the nested thumbnail list inside one row, item waits until a position is bound, and tapThumb
 * clicks that thumbnail and drains the main looper. Two tests follow a package into
 * SeeMoreActivity by replaying the intent it was started with. The last test hosts the two picker
 * fragments from TemplatePresenter on a bare activity. AppConstants.openTemplateEditor decides
 * whether Next starts EditActivity or finishes with a result.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TemplateActivityTest {
    /**
     * Prefix of every template path the picker sends; a full value is this prefix plus folder and
     * file name.
     */
    private static final String ASSET = "file:///android_asset/backgrounds/";

    @Before
    public void resetAppState() {
        // Static state survives from one test to the next, so each test starts from the state
        // TestState restores.
        TestState.reset();
    }

    /**
     * Polls up to 400 times, draining the main looper and sleeping 5 ms each time, so work posted
     * back from other threads gets to run. The final idle and assert make the test fail if the
     * condition never held, instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The item view at position of a laid-out list. */
    private static View item(RecyclerView rv, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition stays null until that position is laid out, so the wait
        // lets the next line dereference itemView.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView packageRow(TemplateActivity activity, int pkg) throws InterruptedException {
        // Row pkg of the outer list holds its own thumbnail RecyclerView; pkg runs from 0 to 6.
        return item(activity.findViewById(R.id.rv_template), pkg).findViewById(R.id.rv_item_thumb_package);
    }

    private static TemplateActivity openTemplates() throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible.
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_template);
        // Seven rows means six image packages plus the colour package, matching the sizes array in
        // the first test.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7);
        return activity;
    }

    private static void tapThumb(RecyclerView grid, int position) throws InterruptedException {
        // The click goes to layout_item inside the holder, and the idle runs any UI change it
        // posts, such as showing Next.
        item(grid, position).findViewById(R.id.layout_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templatesListSevenPackagesAndNextOpensTheEditor() throws Exception {
        TemplateActivity activity = openTemplates();
        RecyclerView rv = activity.findViewById(R.id.rv_template);
        // Thumbnail count of each package, with the colour package last.
        int[] sizes = {8, 7, 4, 3, 3, 3, AppConstants.getColorBackgrounds().size()};
        for (int i = 0; i < 7; i++) {
            View row = item(rv, i);
            assertEquals(AppUtils.getName(activity, i), ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
            // A row shows at most six thumbnails. Package 0 with 8 shows 6 and makes See more
            // visible; package 2 with 4 shows 4 and hides it.
            assertEquals(Math.min(sizes[i], 6), packageRow(activity, i).getAdapter().getItemCount());
            assertEquals(sizes[i] > 6, row.findViewById(R.id.txtSeemore).getVisibility() == View.VISIBLE);
        }
        View next = activity.findViewById(R.id.layout_next);
        // isShown also needs visible ancestors, and Next stays hidden until a thumbnail is
        // selected.
        assertFalse(next.isShown());

        // Positions are zero-based and file numbers one-based, so package 1, position 2 gives
        // nature_03.jpg.
        tapThumb(packageRow(activity, 1), 2);
        assertTrue(next.isShown());
        next.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ASSET + "anature/nature_03.jpg", started.getStringExtra("template"));
        // Opening the editor sets this flag, and a later picker then returns a result instead of
        // starting another editor.
        assertTrue(AppConstants.openTemplateEditor);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheSameThumbAgainHidesNext() throws Exception {
        TemplateActivity activity = openTemplates();
        tapThumb(packageRow(activity, 3), 0);
        assertTrue(activity.findViewById(R.id.layout_next).isShown());
        // A second tap on the selected thumbnail clears the selection, hiding both Next and its
        // shadow view.
        tapThumb(packageRow(activity, 3), 0);
        assertFalse(activity.findViewById(R.id.layout_next).isShown());
        assertFalse(activity.findViewById(R.id.shadow_next).isShown());
    }

    @Test
    public void colourThumbOpensTheEditorWithThatColour() throws Exception {
        TemplateActivity activity = openTemplates();
        // Package 6 is the colour package, and position 1 maps to getColorBackgrounds().get(1).
        tapThumb(packageRow(activity, 6), 1);
        activity.findViewById(R.id.layout_next).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AppConstants.getColorBackgrounds().get(1).getPathColor(),
                started.getIntExtra("color_background", -1));
        // A colour choice carries only the colour extra.
        assertFalse(started.hasExtra("template"));
    }

    @Test
    public void withTheEditorOpenNextReturnsTheTemplate() throws Exception {
        // The flag is set before the activity is built, so Next takes the result path.
        AppConstants.openTemplateEditor = true;
        TemplateActivity activity = openTemplates();
        tapThumb(packageRow(activity, 5), 2);
        activity.findViewById(R.id.layout_next).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // A null next activity shows that Next started nothing and only set a result.
        assertEquals(null, shadow.getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle bundle = shadow.getResultIntent().getBundleExtra("bundle_template");
        assertEquals("template", bundle.getString("key_type"));
        // Package 5, position 2 gives light_03.jpg.
        assertEquals(ASSET + "zlight/light_03.jpg", bundle.getString("template"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Robolectric does not launch started activities, so SeeMoreActivity is built by hand from the
     * intent TemplateActivity sent for a result.
     */
    private static SeeMoreActivity seeMore(TemplateActivity activity, int pkg) throws InterruptedException {
        item(activity.findViewById(R.id.rv_template), pkg).findViewById(R.id.txtSeemore).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SeeMoreActivity.class.getName(), sent.intent.getComponent().getClassName());
        SeeMoreActivity more = Robolectric.buildActivity(SeeMoreActivity.class, sent.intent).setup().get();
        RecyclerView grid = more.findViewById(R.id.rv_template);
        waitFor(() -> grid.getAdapter() != null);
        return more;
    }

    @Test
    public void seeMoreShowsTheWholePackageAndNextOpensTheEditor() throws Exception {
        SeeMoreActivity more = seeMore(openTemplates(), 0);
        RecyclerView grid = more.findViewById(R.id.rv_template);
        assertEquals(AppUtils.getName(more, 0), ((TextView) more.findViewById(R.id.title_template)).getText().toString());
        // The See more grid lists all 8 thumbnails of package 0, not the six shown in the row.
        assertEquals(8, grid.getAdapter().getItemCount());

        // Position 7 lies past the six the row shows, and gives christmas_08.jpg.
        tapThumb(grid, 7);
        assertTrue(more.findViewById(R.id.layout_next).isShown());
        more.findViewById(R.id.layout_next).performClick();

        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ASSET + "aachristmas/christmas_08.jpg", started.getStringExtra("template"));
    }

    @Test
    public void seeMoreColourGoesBackThroughTemplatesWhenTheEditorIsOpen() throws Exception {
        AppConstants.openTemplateEditor = true;
        TemplateActivity activity = openTemplates();
        SeeMoreActivity more = seeMore(activity, 6);
        RecyclerView grid = more.findViewById(R.id.rv_template);
        assertEquals(AppConstants.getColorBackgrounds().size(), grid.getAdapter().getItemCount());

        tapThumb(grid, 2);
        more.findViewById(R.id.layout_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());

        // receiveResult passes the SeeMore result to TemplateActivity, which in turn finishes with
        // its own bundle tagged color_background.
        shadowOf(activity).receiveResult(more.getIntent(), Activity.RESULT_OK, shadowOf(more).getResultIntent());
        Bundle bundle = shadowOf(activity).getResultIntent().getBundleExtra("bundle_template");
        assertEquals("color_background", bundle.getString("key_type"));
        assertEquals(AppConstants.getColorBackgrounds().get(2).getPathColor(), bundle.getInt("color_background"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerFragmentsFoldCategoriesAndReportImagesAndColours() throws Exception {
        List<String> heard = new ArrayList<>();
        ColorFragment.ColorListener colours = new ColorFragment.ColorListener() {
            @Override public void onItemColorSelected(int colorBackground) { heard.add("color " + colorBackground); }
            @Override public void onItemColorUnselected() { heard.add("no color"); }
        };
        BackgroundFragment.BackgroundListener images = new BackgroundFragment.BackgroundListener() {
            @Override public void onItemBackgroundSelected(boolean isItem, int optionType, int option) {
                heard.add("image " + optionType + "/" + option);
            }
            @Override public void onItemBackgroundUnselected() { heard.add("no image"); }
        };
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Fragment> fragments = new TemplatePresenter(host).getListFragment(colours, images);
        // commitNow creates the fragment view at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments.get(0)).commitNow();
        View bg = fragments.get(0).requireView();

        int[] rcv = {R.id.rcv_nature, R.id.rcv_life_style, R.id.rcv_macro, R.id.rcv_love, R.id.rcv_light};
        // Counts for nature, lifestyle, macro, love and light, which match packages 1 to 5 of the
        // template list; package 0 has no category here.
        int[] counts = {7, 4, 3, 3, 3};
        for (int i = 0; i < 5; i++) {
            assertEquals(counts[i], ((RecyclerView) bg.findViewById(rcv[i])).getAdapter().getItemCount());
        }
        RecyclerView nature = bg.findViewById(R.id.rcv_nature);
        // A tap on the header folds the category to GONE, and a second tap shows it again.
        bg.findViewById(R.id.layout_nature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, nature.getVisibility());
        bg.findViewById(R.id.layout_nature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, nature.getVisibility());

        item(bg.findViewById(R.id.rcv_macro), 1).findViewById(R.id.imgTemplate).performClick();
        // optionType 3 matches macro's package index in the template list, and option 1 is the
        // tapped position.
        assertEquals("image 3/1", heard.get(0));
        // Tapped again, the picture is unselected and loses its highlight.
        item(bg.findViewById(R.id.rcv_macro), 1).findViewById(R.id.imgTemplate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no image", heard.get(1));
        // The cast assumes the unselected item's background is a ColorDrawable.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) item(bg.findViewById(R.id.rcv_macro), 1).getBackground()).getColor());

        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragments.get(1)).commitNow();
        RecyclerView grid = fragments.get(1).requireView().findViewById(R.id.rv_color);
        assertEquals(AppConstants.getColorBackgrounds().size(), grid.getAdapter().getItemCount());
        // Tapping the same colour twice selects it and then unselects it, which gives entries 2
        // and 3.
        tapThumb(grid, 3);
        tapThumb(grid, 3);
        assertEquals("color " + AppConstants.getColorBackgrounds().get(3).getPathColor(), heard.get(2));
        assertEquals("no color", heard.get(3));
    }
}
