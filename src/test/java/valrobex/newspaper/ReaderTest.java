/*
 * Robolectric tests of the reader activity, which is opened with a getURL extra. They cover page
 * loading, the footer, sharing, bookmarking, the network-error dialog and what back does. Each
 * test starts with the Dummy favourite seeded and ends with the stubbed purchase history cleared.
 * The helpers open a reader and idle the looper, fake a browsing history and focus, press dialog
 * buttons, read which drawable an image button shows, send a vertical swipe, and capture the
 * intent a button starts. Stored state shapes several outcomes: the visited-URL list, the
 * favourites list and the two review flags decide what back does.
 */
package valrobex.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private static final String PAGE = "https://www.washingtonpost.com/";

    /** The splash seeds the "Dummy" favourite before any reader opens. */
    @Before
    public void seedDummyFavourite() {
        new SharedPreference().addFavorite(RuntimeEnvironment.getApplication(), new FavoriteDataManager("Dummy", R.mipmap.ic_launcher, "url"));
    }

    @After
    public void clearPurchases() {
        // The subscription stub is static, so clearing it keeps the premium test from turning ads
        // off in the tests that run after it.
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS, Collections.<Purchase>emptyList());
    }

    private static MainActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("getURL", url);
        MainActivity reader = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the work the activity posted during setup, such as callbacks, run before the test
        // reads any state.
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    private static WebView webView(MainActivity reader) {
        return reader.findViewById(R.id.webView);
    }

    /** A page with history, focused as a tap focuses it (Robolectric's WebView takes no focus itself). */
    private static WebView pageWithHistory(MainActivity reader) {
        WebView web = webView(reader);
        // Two history entries leave the view one step in, so going back is possible.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory(PAGE + "world");
        // Reflection reaches a hidden View method; FOCUS_DOWN and a null rectangle are its
        // direction and previous-focus arguments.
        ReflectionHelpers.callInstanceMethod(View.class, web, "handleFocusGainInternal",
                ClassParameter.from(int.class, View.FOCUS_DOWN), ClassParameter.from(Rect.class, null));
        return web;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog button clicks are delivered through a handler message, so the looper has to run
        // before their effect can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownImage(MainActivity reader, int button) {
        // Gives the resource id the button's drawable was created from, so icons can be compared
        // by id.
        return shadowOf(((ImageButton) reader.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    private static void swipe(View view, float fromY, float toY) {
        // Both events share one down time; the up event comes 100 ms later at the same x, so only
        // the vertical distance differs.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Clicks the button and returns the intent it started, or null if it started none.
     */
    private static Intent sharedIntent(MainActivity reader, int button) {
        reader.findViewById(button).performClick();
        return shadowOf(reader).getNextStartedActivity();
    }

    /** Sets both review flags, so that leaving the reader skips the rating dialog. */
    private static void reviewDone(Context context) {
        new SharedPreference().reviewStatus(context, true);
        new SharedPreference().reviewStatusDone(context, true);
    }

    @Test
    public void readerLoadsThePageRecordsItAndShowsTheFooterAsPagesLoadAndOnSwipes() {
        MainActivity reader = open(PAGE);
        WebView web = webView(reader);
        View spinner = reader.findViewById(R.id.progressBar1);
        View footer = reader.findViewById(R.id.relabovewebview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Opening a page is expected to record its URL in the visited list, which holds just this
        // one because each test starts with empty storage.
        assertEquals(Collections.singletonList(PAGE), new SharedPreference().fetchStatusOfItem(reader));

        // The WebViewClient callbacks are called by hand because Robolectric's WebView loads
        // nothing: a start shows the spinner and hides the footer, and a finish reverses both.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, footer.getVisibility());
        // A true return means the reader loads the new URL itself in the same view, which the last
        // loaded URL confirms.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "world"));
        assertEquals(PAGE + "world", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());

        // Dragging up 150 pixels, from y 400 to 250, hides the footer; dragging down by the same
        // distance brings it back.
        swipe(web, 400, 250);
        assertEquals(View.GONE, footer.getVisibility());
        swipe(web, 250, 400);
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void userAgentIsPinnedOnlyForTheMobileTimes() {
        // Opens two readers: only the pinned host gets a replaced user agent, and the other keeps
        // the default.
        String defaultAgent = webView(open(PAGE)).getSettings().getUserAgentString();
        String pinned = webView(open("https://www.mobile.nytimes.com/")).getSettings().getUserAgentString();
        assertTrue(pinned.contains("Nexus 5"));
        assertFalse(pinned.equals(defaultAgent));
    }

    @Test
    public void withoutNetworkTheErrorDialogsOkClosesTheReader() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the reader is expected to show the error
        // dialog and load nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity reader = open(PAGE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Network Error", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(null, shadowOf(webView(reader)).getLastLoadedUrl());
        // The positive button is the dialog's OK, and pressing it finishes the reader.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void footerGoesBackForwardReloadsAndHomeClosesTheReader() {
        MainActivity reader = open(PAGE);
        WebView web = pageWithHistory(reader);

        // Each footer button maps to one WebView call; the counters show each ran once, and none
        // of them closes the reader the way home does.
        reader.findViewById(R.id.leftorback).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        reader.findViewById(R.id.rightorforward).performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        reader.findViewById(R.id.refreshorreload).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(reader.isFinishing());
        reader.findViewById(R.id.imagehome).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void shareMailAndFacebookSendTheLinkWithoutTheLightPrefix() {
        // The page is opened through a light-version prefix, and every shared link is expected to
        // carry only the plain URL after lite_url.
        MainActivity reader = open("https://googleweblight.com/?lite_url=" + PAGE);

        // The share button wraps an ACTION_SEND in a chooser, and the wrapped intent is read back
        // from EXTRA_INTENT.
        Intent chooser = sharedIntent(reader, R.id.sharenews);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Link to read: " + PAGE + "\n"));

        // Whatever its id suggests, this button is expected to start a mail chooser: an
        // ACTION_SENDTO with mailto data that carries the same link text.
        Intent mail = sharedIntent(reader, R.id.postintwitter).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Link to read: " + PAGE + "\n"));

        // With no app registered for a plain-text send, the button falls back to a view intent on
        // the web sharer link.
        Intent sharer = sharedIntent(reader, R.id.postinfacebook);
        assertEquals(Intent.ACTION_VIEW, sharer.getAction());
        assertTrue(sharer.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php?u="));

        // Registers an app that accepts plain-text sends, so the reader targets that package
        // directly with ACTION_SEND.
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(reader.getPackageManager()).addResolveInfoForIntent(send, facebook);
        Intent app = sharedIntent(reader, R.id.postinfacebook);
        assertEquals(Intent.ACTION_SEND, app.getAction());
        assertEquals("com.facebook.katana", app.getPackage());
    }

    @Test
    public void bookmarkAddsAndRemovesThePageAndAFavouriteReopensBookmarked() {
        MainActivity reader = open(PAGE);
        // The icon switches between the two bookmark drawables; after adding, the page is stored
        // as the second favourite, after the seeded Dummy at index 0.
        assertEquals(R.drawable.bookmarkbeforefill, shownImage(reader, R.id.markasfavourite));
        reader.findViewById(R.id.markasfavourite).performClick();
        assertEquals(R.drawable.bookmarkafter, shownImage(reader, R.id.markasfavourite));
        assertEquals(PAGE, new SharedPreference().getFavorites(reader).get(1).getTopicURL());

        // A newly opened reader checks storage: the saved page shows as bookmarked and an unsaved
        // one does not.
        assertEquals(R.drawable.bookmarkafter, shownImage(open(PAGE), R.id.markasfavourite));
        assertEquals(R.drawable.bookmarkbeforefill, shownImage(open("https://www.wsj.com/"), R.id.markasfavourite));

        // A second click on the same reader removes the page again, leaving only the Dummy.
        reader.findViewById(R.id.markasfavourite).performClick();
        assertEquals(R.drawable.bookmarkbeforefill, shownImage(reader, R.id.markasfavourite));
        assertEquals(1, new SharedPreference().getFavorites(reader).size());
    }

    @Test
    public void backGoesBackInHistoryFirst() {
        MainActivity reader = open(PAGE);
        WebView web = pageWithHistory(reader);
        // With history and focus, back moves the WebView back instead of leaving, and no rating
        // dialog appears.
        reader.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(reader.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksForARatingThatOpensTheStoreListing() {
        MainActivity reader = open(PAGE);
        // With no history and both review flags unset, back shows the rating dialog instead of
        // leaving.
        reader.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Us 5 star", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Accepting marks the review as done and opens the store listing, while the reader stays
        // open.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(new SharedPreference().fetchStatusOfReviewDone(reader));
        Intent store = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.newspaper", store.getDataString());
        assertFalse(reader.isFinishing());
    }

    @Test
    public void backRatingLaterMarksItAndLeaves() {
        MainActivity reader = open(PAGE);
        reader.onBackPressed();
        // The negative button sets the flag read by fetchStatusOfReview, then lets the reader
        // finish.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new SharedPreference().fetchStatusOfReview(reader));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void unpaidReaderLeavesThroughTheInterstitial() {
        MainActivity reader = open(PAGE);
        // The flag stays true because the stubbed history holds no subscription.
        assertTrue(reader.isPurchaseNotDone);
        // With both flags set, back skips the dialog and goes straight to leaving.
        reviewDone(reader);
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the log lines under the activity's tag; for an unpaid reader exactly one
        // interstitial-loaded message is expected.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.contains("Interstitial ad is loaded")).count());
    }

    @Test
    public void premiumReaderLeavesWithoutAds() {
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS,
                Collections.singletonList(new Purchase("premium_english_news_subscription")));
        MainActivity reader = open(PAGE);
        assertFalse(reader.isPurchaseNotDone);
        reviewDone(reader);
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // With the subscription, nothing at all is logged under that tag, so no ad is loaded.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").isEmpty());
    }
}
