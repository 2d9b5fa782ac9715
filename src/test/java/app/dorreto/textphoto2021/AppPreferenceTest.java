/*
 * Checks that AppPreference, taken from getInstance on the Robolectric application, stores
 * strings, ints, the remove-ads counter and the pro flag and reads them back, and that it returns
 * saved product-id and subscription lists. TestState.reset runs before each test fetches the
 * instance.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferenceTest {
    private AppPreference preference;

    @Before
    public void setUp() {
        TestState.reset();
        preference = AppPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesAreStoredInTheAppsPreferenceFile() {
        // Each kind of setter is written once before any read, so the reads below are checked
        // against one batch of writes.
        preference.setString("name", "quote");
        preference.setInt("count", 7);
        preference.setKeyRemoveAds(AppPreference.KEY_DIALOG_REMOVE_ADS, 3);
        preference.pushStatePro(false);

        assertEquals("quote", preference.getString("name"));
        assertEquals(7, preference.getInt("count"));
        assertEquals(3, preference.getKeyRemoveAds(AppPreference.KEY_DIALOG_REMOVE_ADS, 0));
        assertFalse(preference.getStatePro());
        // the same file MyApp.preferences opens
        assertEquals("quote", RuntimeEnvironment.getApplication()
                .getSharedPreferences("app.dorreto.textphoto2021_preferences", 0).getString("name", null));
        // A key that was never written reads back as an empty string, not null.
        assertEquals("", preference.getString("missing"));
    }

    @Test
    public void productListsAreReadBackAndAnEmptyListReadsAsNull() {
        // With no product list saved yet, the getter gives null rather than an empty list.
        assertNull(preference.getListProductId());

        preference.saveListProductId(new ArrayList<>(Arrays.asList("a", "b")));
        preference.saveListProductSubs(new ArrayList<>(Arrays.asList("s")));

        assertEquals(Arrays.asList("a", "b"), preference.getListProductId());
        assertEquals(Arrays.asList("s"), preference.getListProductSubs());
    }
}
