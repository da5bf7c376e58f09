/*
 * Robolectric tests of the favourites screen, driven through the shared-preference store that
 * holds favourites. Each test starts with the Dummy entry already seeded. The helpers let the main
 * looper run before the activity is read, find its list, and read the stored titles back. One test
 * goes from the reader's button into the list, then opens, removes and refreshes entries and
 * leaves with the back button. The other checks the empty state when only the Dummy exists.
 */
package valrobex.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreference preference = new SharedPreference();

    /** The splash seeds the "Dummy" favourite before anything else. */
    @Before
    public void seedDummyFavourite() {
        preference.addFavorite(context, new FavoriteDataManager("Dummy", R.mipmap.ic_launcher, "url"));
    }

    private static Favorites shown(ActivityController<Favorites> controller) {
        // Runs queued main-thread work first, so anything the activity posted while building its
        // list has happened before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static RecyclerView list(Favorites favorites) {
        return favorites.findViewById(R.id.recycler_viewfav);
    }

    /**
     * Reads from storage rather than from the screen, so it shows what a row action really saved.
     */
    private List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        for (FavoriteDataManager favorite : preference.getFavorites(context))
            titles.add(favorite.getTitle());
        return titles;
    }

    @Test
    public void readersButtonOpensTheListWhoseRowsOpenAndToggleFavourites() {
        preference.addFavorite(context, new FavoriteDataManager("Page A", R.mipmap.ic_launcher, "https://a.example/"));
        preference.addFavorite(context, new FavoriteDataManager("Page B", R.mipmap.ic_launcher, "https://b.example/"));
        MainActivity reader = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("getURL", "https://a.example/")).setup().get();
        reader.findViewById(R.id.trendingtopics).performClick();
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(Favorites.class.getName(), intent.getComponent().getClassName());

        ActivityController<Favorites> controller = Robolectric.buildActivity(Favorites.class, intent).setup();
        Favorites favorites = shown(controller);
        RecyclerView list = list(favorites);
        // Three titles are stored (Dummy, Page A and Page B) but only two rows are expected, so
        // the list leaves the Dummy out, while the next checks confirm it is still stored.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.storyTitleinfav);
        assertEquals("Page A", firstTitle.getText().toString());
        // With real favourites present the disclaimer is expected to have text; the empty-state
        // test expects it blank.
        assertNotEquals("", ((TextView) favorites.findViewById(R.id.disclaimer)).getText().toString());
        assertTrue(storedTitles().contains("Dummy"));

        firstTitle.performClick();
        // Tapping a row's title should start an activity whose getURL extra is that row's stored
        // URL.
        assertEquals("https://a.example/", shadowOf(favorites).getNextStartedActivity().getStringExtra("getURL"));

        // The overflow control on a row removes that favourite from storage, so the three stored
        // titles become two: Dummy and Page B.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overflowinfav).performClick();
        assertEquals(2, storedTitles().size());
        assertTrue(!storedTitles().contains("Page A"));

        shadowOf(favorites).clickMenuItem(R.id.refresh);
        // After the refresh menu item the list is rebuilt from storage and shows one row, Page B.
        assertEquals(1, list(shown(controller)).getAdapter().getItemCount());

        shown(controller).findViewById(R.id.backbutton).performClick();
        // The back button is expected to finish the activity rather than start another one.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withOnlyTheDummyTheEmptyStateShows() {
        Favorites favorites = shown(Robolectric.buildActivity(Favorites.class).setup());
        // Only the Dummy is stored, yet no rows show, and that empty list is what brings up the
        // empty-state text, image and blank disclaimer checked below.
        assertEquals(0, list(favorites).getAdapter().getItemCount());
        assertEquals("No Favorites Yet", ((TextView) favorites.findViewById(R.id.favif)).getText().toString());
        ImageView image = favorites.findViewById(R.id.imageViewinfav);
        // Compares the resource id the drawable was created from, which Robolectric records for
        // each drawable.
        assertEquals(R.drawable.favoritelike, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("", ((TextView) favorites.findViewById(R.id.disclaimer)).getText().toString());
    }
}
