/*
 * Unit tests of the SharedPreference store on a fresh Robolectric application, so each test starts
 * with empty storage. They cover the defaults before anything is saved, how adding a favourite
 * toggles it by title, how visited URLs are kept without repeats, and how the two review flags
 * flip independently of each other.
 */
package valrobex.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreference preference = new SharedPreference();

    @Test
    public void listsAreNullAndFlagsFalseBeforeAnythingIsSaved() {
        // Lists that were never saved come back as null, not empty, so callers must check for
        // null.
        assertNull(preference.getFavorites(context));
        assertNull(preference.fetchStatusOfItem(context));
        assertFalse(preference.fetchStatusOfReview(context));
        assertFalse(preference.fetchStatusOfReviewDone(context));
    }

    @Test
    public void addFavoriteTogglesByTitle() {
        preference.addFavorite(context, new FavoriteDataManager("Page", 1, "https://a.example/"));
        preference.addFavorite(context, new FavoriteDataManager("Other", 2, "https://b.example/"));
        assertEquals(2, preference.getFavorites(context).size());
        assertEquals("https://a.example/", preference.getFavorites(context).get(0).getTopicURL());

        // A title that only begins like an existing one counts as new, so three favourites are
        // stored before the next call.
        preference.addFavorite(context, new FavoriteDataManager("Page two", 4, "https://d.example/"));

        // Same title, different thumbnail and URL: the existing Page is removed rather than added
        // again or replaced, leaving Other and then Page two in their original order.
        preference.addFavorite(context, new FavoriteDataManager("Page", 3, "https://c.example/"));
        assertEquals(2, preference.getFavorites(context).size());
        assertEquals("Other", preference.getFavorites(context).get(0).getTitle());
        assertEquals("Page two", preference.getFavorites(context).get(1).getTitle());
    }

    @Test
    public void addStatusKeepsEachUrlOnce() {
        preference.addStatus(context, "https://a.example/");
        preference.addStatus(context, "https://b.example/");
        // A repeated URL is neither added again nor moved, so the first-seen order stays.
        preference.addStatus(context, "https://a.example/");
        assertEquals(Arrays.asList("https://a.example/", "https://b.example/"), preference.fetchStatusOfItem(context));
    }

    @Test
    public void reviewFlagsFlipIndependently() {
        // Each update call inverts its own flag, so two calls bring it back to false while the
        // other flag stays untouched.
        preference.updateReviewStatus(context);
        assertTrue(preference.fetchStatusOfReview(context));
        assertFalse(preference.fetchStatusOfReviewDone(context));
        preference.updateReviewStatus(context);
        assertFalse(preference.fetchStatusOfReview(context));

        preference.updateReviewDoneStatus(context);
        assertTrue(preference.fetchStatusOfReviewDone(context));
        preference.updateReviewDoneStatus(context);
        assertFalse(preference.fetchStatusOfReviewDone(context));
    }
}
