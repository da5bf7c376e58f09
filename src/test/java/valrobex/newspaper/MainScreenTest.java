/*
 * Robolectric tests of the launch path and the main screen. The table fields are indexed by
 * section position: entry i of each gives the fragment class, grid, ad containers and first two
 * expected links of page i, so they must stay in the pager's order. The helpers build the main
 * screen and advance the main looper a little, so delayed work such as ad loading has run before
 * any assertion. The tests follow the launcher through the splash, check the titles and the
 * privacy-policy menu, then open each section with and without a stubbed premium purchase to see
 * ads shown or hidden.
 */
package valrobex.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final String[] SECTIONS = {"World", "India", "Business", "Fashion", "USA"};
    private static final Class<?>[] FRAGMENTS = {FragmentOne.class, FragmentTwo.class, FragmentThree.class, FragmentFour.class, FragmentFive.class};
    private static final int[] GRIDS = {R.id.recycler_view, R.id.recycler_view2, R.id.recycler_view3, R.id.recycler_view4, R.id.recycler_view5};
    private static final int[] NATIVE_ADS = {R.id.native_ad_container_in_fragmentone, R.id.native_ad_container_in_fragmenttwo,
            R.id.native_ad_container_in_fragmentthree, R.id.native_ad_container_in_fragmentfour, R.id.native_ad_container_in_fragmentfive};
    private static final int[] NATIVE_BANNERS = {R.id.native_banner_ad_container_in_fragmentone, R.id.native_banner_ad_container_in_fragmenttwo,
            R.id.native_banner_ad_container_in_fragmentthree, R.id.native_banner_ad_container_in_fragmentfour, R.id.native_banner_ad_container_in_fragmentfive};
    /**
     * Each row holds the URLs expected behind the first and second grid items of that section, in
     * adapter order.
     */
    private static final String[][] FIRST_URLS = {
            {"https://www.washingtonpost.com/", "https://www.wsj.com/"},
            {"http://m.deccanherald.com/", "http://m.thehindu.com/"},
            {"https://www.bloomberg.com", "http://www.thejournal.ie"},
            {"http://www.vogue.com/", "http://m.vogue.fr/"},
            {"http://abcnews.go.com/m/", "http://www.alternet.org"}};

    @After
    public void clearPurchases() {
        // The purchase-history stub is static and outlives a test, so it is reset to empty after
        // each one; otherwise the premium test would hide ads in the tests that follow it.
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS, Collections.<Purchase>emptyList());
    }

    private static void idle() {
        // Advances the looper clock by 100 ms and runs whatever falls due, so messages posted with
        // a short delay run too, not just those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Main2Activity startMainScreen() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        idle();
        return main;
    }

    /** Shows section i and returns its fragment's view once its purchase check has answered. */
    private static View showSection(Main2Activity main, int i) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(i, false);
        idle();
        // The pager keeps several fragments alive at once, so the fragment for section i is found
        // by its class rather than by its place in this list.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment.getClass() == FRAGMENTS[i])
                return fragment.getView();
        // Reached when the pager has not created that section's fragment.
        throw new AssertionError("no " + SECTIONS[i]);
    }

    /** The start command of the README: the launcher, the splash, then the main screen. */
    @Test
    public void launcherOpensMainScreenAfterSplash() throws Exception {
        // Resolves the launcher activity from the manifest instead of naming it, and asSubclass
        // makes the test fail if that activity is not the splash class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Main3Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Main3Activity.class), launch).setup().get();
        SharedPreference preference = new SharedPreference();
        // Right after setup, the splash is expected to have seeded the Dummy favourite and left
        // the review flag false.
        assertEquals("Dummy", preference.getFavorites(splash).get(0).getTitle());
        assertEquals(false, preference.fetchStatusOfReview(splash));

        // The splash hands off from its own thread; joining it for up to 5 seconds and then idling
        // the main looper lets the finish and the next start take effect.
        splash.splashTread.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Prints the toolbar title, the section titles and the titles in the first grid; only the
        // section count is asserted.
        System.out.println("Main screen: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            System.out.println("  Section " + (i + 1) + ": " + pager.getAdapter().getPageTitle(i));
        RecyclerView grid = showSection(main, 0).findViewById(R.id.recycler_view);
        StringBuilder shown = new StringBuilder();
        // Walks the laid-out child views, not the adapter items, so only the titles actually shown
        // in the first grid are printed.
        for (int i = 0; i < grid.getChildCount(); i++)
            shown.append(i == 0 ? "" : ", ").append(((TextView) grid.getChildAt(i).findViewById(R.id.storyTitle)).getText());
        System.out.println("  " + pager.getAdapter().getPageTitle(0) + " shows: " + shown);
        assertEquals(SECTIONS.length, pager.getAdapter().getCount());
    }

    @Test
    public void mainScreenHoldsFiveSectionsAndItsMenuOpensPrivacyPolicy() throws Exception {
        Main2Activity main = startMainScreen();
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < SECTIONS.length; i++)
            assertEquals(SECTIONS[i], pager.getAdapter().getPageTitle(i));
        assertEquals(SECTIONS.length, pager.getAdapter().getCount());

        shadowOf(main).clickMenuItem(R.id.privacypolicy);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
        WebView page = policy.findViewById(R.id.webviewinprivacypolicy);
        // The policy page is expected to load from the raw resource folder through the android_res
        // file scheme.
        assertEquals("file:///android_res/raw/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = policy.getResources().openRawResource(
                policy.getResources().getIdentifier("privacypolicy", "raw", policy.getPackageName()))) {
            // The \A delimiter makes the scanner return the whole stream as one token, so the
            // check covers the full page text.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("shared preferences"));
        }
    }

    @Test
    public void eachSectionFillsItsGridOpensTheReaderAndShowsAdsWhenUnpaid() {
        Main2Activity main = startMainScreen();
        for (int i = 0; i < SECTIONS.length; i++) {
            View section = showSection(main, i);
            RecyclerView grid = section.findViewById(GRIDS[i]);
            // Every section's grid is expected to hold more than 20 items.
            assertTrue(SECTIONS[i], grid.getAdapter().getItemCount() > 20);

            // Clicking the first item's title and the second item's thumbnail both open the
            // reader; the second intent also checks the target class.
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.storyTitle).performClick();
            assertEquals(FIRST_URLS[i][0], shadowOf(main).getNextStartedActivity().getStringExtra("getURL"));
            grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
            Intent reader = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), reader.getComponent().getClassName());
            assertEquals(FIRST_URLS[i][1], reader.getStringExtra("getURL"));

            ViewGroup nativeAd = section.findViewById(NATIVE_ADS[i]);
            ViewGroup nativeBanner = section.findViewById(NATIVE_BANNERS[i]);
            // Without a purchase, each ad container should hold exactly one inflated view with its
            // title field.
            assertEquals(SECTIONS[i], 1, nativeAd.getChildCount());
            assertNotNull(nativeAd.getChildAt(0).findViewById(R.id.native_ad_title));
            assertEquals(SECTIONS[i], 1, nativeBanner.getChildCount());
            assertNotNull(nativeBanner.getChildAt(0).findViewById(R.id.native_ad_title_banner));
        }
    }

    @Test
    public void premiumSubscriptionShowsNoAdsInAnySection() {
        // The subscription is stubbed before the screen starts, so the purchase checks see it from
        // their first query.
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS,
                Collections.singletonList(new Purchase("premium_english_news_subscription")));
        Main2Activity main = startMainScreen();
        for (int i = 0; i < SECTIONS.length; i++) {
            View section = showSection(main, i);
            // With the subscription present, both ad containers in every section are expected to
            // stay empty.
            assertEquals(SECTIONS[i], 0, ((ViewGroup) section.findViewById(NATIVE_ADS[i])).getChildCount());
            assertEquals(SECTIONS[i], 0, ((ViewGroup) section.findViewById(NATIVE_BANNERS[i])).getChildCount());
        }
    }
}
