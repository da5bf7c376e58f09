/*
 * Shows a four-column grid of news-site entries and, on a separate path, checks the user's
 * subscription purchases before loading any ads. onCreateView wires the RecyclerView to an adapter
 * over albumList, creates a PurchaseHelper and asks it for purchases, then fills the list through
 * prepareAlbums. Purchase results arrive through the listener built by getPurchaseHelperListener.
 * An empty purchase list starts the native ad, the native banner ad and the standard banner
 * loading. Each native ad is put into the view from its own onAdLoaded callback, and only when
 * that callback is for the ad currently held in the field. Ads are released in onDestroyView and
 * the billing connection in onDestroy.
 */
package valrobex.newspaper;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import purchase.PurchaseHelper;

/**
 * State falls into two groups. rootView, recyclerView, adapter, purchaseHelper and the ad objects
 * are replaced each time onCreateView builds a new view. The two purchase flags are plain fields
 * that keep their values across rebuilt views for as long as the fragment instance lives.
 */
public class FragmentFive extends Fragment {

    /**
     * The list created by this initializer is replaced in onCreateView, so each new view gets an
     * empty list that prepareAlbums then appends every entry to.
     */
    private List<DataManager> albumList = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Built over albumList with the label "Business". notifyDataSetChanged on it, in prepareAlbums
     * and in onResume, makes the grid re-read the list.
     */
    private CA adapter;
    /**
     * Kept as a field because inflateAd and inflateAdBannerAd look up their ad containers in it
     * later, when the asynchronous ad load finishes, long after onCreateView has returned.
     */
    View rootView;
    /**
     * Read both by loadPurchaseData and by the listener callbacks. onCreateView ends the previous
     * helper before replacing it, and onDestroy ends the last one.
     */
    PurchaseHelper purchaseHelper;

    //ads
    private AdView bannerAdView;
    /**
     * The large native ad that is current. Its listener compares the ad it is called with against
     * this field, so once the field is reassigned, callbacks from an older request do nothing. It
     * stays null unless the no-purchase path ran, which is why onDestroyView checks it before
     * destroying.
     */
    private NativeAd nativeAd;
    /**
     * Container found in rootView and the row inflated from custom_native_ad_layout. Both are set
     * only by inflateAd.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * Native banner counterpart of nativeAd, with the same rules: it is compared in its own
     * onAdLoaded, stays null unless loaded, and is destroyed in onDestroyView when set.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Container and inflated row for the native banner. Both are set only by inflateAdBannerAd.
     */
    private NativeAdLayout nativeAdLayoutBanner;
    private LinearLayout adViewBanner;
    /**
     * Simple class name used as the log tag by both ad listeners.
     */
    private final String TAG = FragmentFive.class.getSimpleName();
    /**
     * Starts false. It is set true when the purchase list comes back empty, and set false when a
     * purchase with the premium subscription SKU is seen. Any other result leaves it unchanged.
     */
    boolean isPurchaseNotDone;
    /**
     * Set by loadPurchaseData when the helper is not yet connected. onServiceConnected clears it
     * after sending the deferred query, so each pending request leads to exactly one query.
     */
    boolean isPurchaseQueryPending;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the grid, restarts the billing helper, fills the list and places the banner AdView.
     * The steps are ordered so the adapter exists before prepareAlbums notifies it, and
     * purchaseHelper is assigned before loadPurchaseData reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragmentfive, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view5);
        // Fixed size lets RecyclerView skip re-measuring itself when only the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        albumList = new ArrayList<>();
        // The adapter is created while the list is still empty. prepareAlbums adds the entries
        // afterwards and calls notifyDataSetChanged, so the grid shows them on its first layout.
        adapter = new CA(getActivity(), albumList, "Business");
        recyclerView.setAdapter(adapter);
        // Called before any ad object is created in this fragment, and called again each time the
        // view is rebuilt.
        AudienceNetworkAds.initialize(getActivity());
        // A rebuilt view makes a new helper, so the one of the previous view is ended first.
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
        // The listener's callbacks read this purchaseHelper field. loadPurchaseData must therefore
        // run after this assignment: it checks the field and, when the helper is not yet
        // connected, only sets isPurchaseQueryPending for onServiceConnected to act on.
        purchaseHelper = new PurchaseHelper(getActivity(), getPurchaseHelperListener());
        loadPurchaseData();

        // Four spans here must match the spanCount given to GridSpacingItemDecoration just below.
        // Its column arithmetic assumes the same number of columns, and a mismatch would give
        // uneven gaps.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        // Spacing is 1 dp converted to whole pixels. includeEdge true also pads the outer left,
        // right, top and bottom edges of the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Runs after setAdapter and setLayoutManager, so the final notifyDataSetChanged in
        // prepareAlbums refreshes a fully wired RecyclerView.
        prepareAlbums();

        //facebook ads; the banner is only loaded once no purchase is found
        bannerAdView = new AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The AdView is added to banner_container_fragmentfive on every view build, whether or not
        // it is ever loaded. That is what lets onDestroyView destroy it without a null check.
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container_fragmentfive);
        adContainer.addView(bannerAdView);
        return rootView;
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // applyDimension with COMPLEX_UNIT_DIP multiplies dp by the display density, and the
        // result is rounded to the nearest pixel. For example, 1 dp at density 2.75 gives 2.75,
        // which rounds to 3 px; at density 1.0 it gives 1 px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Adding the list of newspapers
     */
    private void prepareAlbums() {
        // Entries below pick their drawables by index into this array, so reordering it changes
        // which logo each entry shows. Index 0 serves the first entry, index 1 is the shared logo
        // used by most later entries, and indexes 30 and 31 serve two entries near the end.
        int[] covers=new int[]{

                R.drawable.abcnewsusa,
                R.drawable.commonlogo,
                R.drawable.alternetusa,
                R.drawable.arizondailystarnews,
                R.drawable.atlantajournalusa,
                R.drawable.balitmoresun,
                R.drawable.bbcnewsusa,
                R.drawable.breitbartusa,
                R.drawable.businessinsiderusa,
                R.drawable.businessweekusa,
                R.drawable.cbsnews,
                R.drawable.chicagosuntimes,
                R.drawable.chicagotribuneusa,
                R.drawable.cnetnewsusa,
                R.drawable.cnnusa,
                R.drawable.dailykos,
                R.drawable.dailynewsusa,
                R.drawable.denverpostusa,
                R.drawable.detroitnewsusa,
                R.drawable.detroitfreepressusa,
                R.drawable.drudgereportusa,
                R.drawable.espnusa,
                R.drawable.finalcialnewsusa,
                R.drawable.foxnewsusa,
                R.drawable.foxsportsusa,
                R.drawable.gizmodousa,
                R.drawable.googlenewsusa,
                R.drawable.guardiannews,
                R.drawable.thehillnewsusa,
                R.drawable.houstonchronicleusa,
                R.drawable.thewallstreetjournal,
                R.drawable.thewashingtonpost


                };
        // Each DataManager receives a display name, a drawable from covers, four labelled display
        // strings and a URL. The variable a is reused, and each object is added right after it is
        // created, so the grid order is exactly the order of these calls.
        DataManager a = new DataManager("ABC",
                covers[0],"Category: USA News Paper","Country: USA",
                "Language: English","Topics: All","http://abcnews.go.com/m/");
        albumList.add(a);


        a = new DataManager("Alternet",
                covers[2],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.alternet.org");
        albumList.add(a);

        a = new DataManager("Arizona Daily Star",
                covers[3],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://azstarnet.com/mobi/");
        albumList.add(a);

        a = new DataManager("Atlanta Journal-Constitution",
                covers[4],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.ajc.com");
        albumList.add(a);

        a = new DataManager("Baltimore Sun; The",
                covers[5],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://touch.baltimoresun.com");
        albumList.add(a);

        a = new DataManager("BBC ",
                covers[6],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.bbc.com/news/world/us_and_canada/");
        albumList.add(a);

        a = new DataManager("Breitbart",
                covers[7],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.breitbart.com");
        albumList.add(a);

        a = new DataManager("Business Insider",
                covers[8],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.businessinsider.com");
        albumList.add(a);

        a = new DataManager("BusinessWeek",
                covers[9],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.businessweek.com");
        albumList.add(a);

        a = new DataManager("CBS News",
                covers[10],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.cbsnews.com/");
        albumList.add(a);

        a = new DataManager("Chicago Sun-Times",
                covers[11],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.suntimes.com");
        albumList.add(a);

        a = new DataManager("Chicago Tribune",
                covers[12],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.chicagotribune.com");
        albumList.add(a);

        a = new DataManager("CNET",
                covers[13],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.cnet.com");
        albumList.add(a);

        a = new DataManager("CNN",
                covers[14],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.cnn.com");
        albumList.add(a);

        a = new DataManager("Daily Kos",
                covers[15],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.dailykos.com");
        albumList.add(a);

        a = new DataManager("Daily News",
                covers[16],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.dailynews.com/");
        albumList.add(a);

        a = new DataManager("Denver Post",
                covers[17],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.denverpost.com");
        albumList.add(a);

        a = new DataManager("Detroit News",
                covers[18],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.detroitnews.com");
        albumList.add(a);

        a = new DataManager("Detroit Free Press",
                covers[19],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.freep.com");
        albumList.add(a);

        a = new DataManager("Drudge Report",
                covers[20],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://idrudgereport.com");
        albumList.add(a);

        a = new DataManager("ESPN",
                covers[21],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.espn.go.com/");
        albumList.add(a);

        a = new DataManager("Financial Times",
                covers[22],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.ft.com");
        albumList.add(a);

        a = new DataManager("Fox News",
                covers[23],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://foxnews.mobi/");
        albumList.add(a);

        a = new DataManager("Fox Sports",
                covers[24],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.foxsports.com");
        albumList.add(a);


        a = new DataManager("Gizmodo",
                covers[25],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.gizmodo.com/");
        albumList.add(a);


        a = new DataManager("Google News USA",
                covers[26],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://news.google.com");
        albumList.add(a);

        a = new DataManager("Guardian",
                covers[27],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.theguardian.com");
        albumList.add(a);

        a = new DataManager("Hill; The",
                covers[28],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://thehill.com");
        albumList.add(a);

        a = new DataManager("Houston Chronicle",
                covers[29],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.chron.com");
        albumList.add(a);




        // From this entry on, almost every entry takes covers[1] rather than a drawable of its
        // own.
        a = new DataManager("International Business Times",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.ibtimes.com");
        albumList.add(a);

        a = new DataManager("Kansas City Star",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.kansascity.com");
        albumList.add(a);


        a = new DataManager("Kotaku",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.kotaku.com");
        albumList.add(a);

        a = new DataManager("Los Angeles Times",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.latimes.com");
        albumList.add(a);

        a = new DataManager("Lifehacker",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.lifehacker.com/");
        albumList.add(a);

        a = new DataManager("Mediaite",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.mediaite.com");
        albumList.add(a);

        a = new DataManager("San Jose Mercury News",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.mercurynews.com");
        albumList.add(a);

        a = new DataManager("Miami Herald",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.miamiherald.com");
        albumList.add(a);


        a = new DataManager("MSNBC",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nbcnews.com");
        albumList.add(a);

        a = new DataManager("NBA",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nba.com");
        albumList.add(a);
        a = new DataManager("NBC Sports",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nbcsports.com");
        albumList.add(a);

        a = new DataManager("Newsday",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.newsday.com");
        albumList.add(a);

        a = new DataManager("New Yorker",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://newyorker.com");
        albumList.add(a);


        a = new DataManager("New York Post",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.nypost.com/");
        albumList.add(a);


        a = new DataManager("New York Times",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.nytimes.com/");
        albumList.add(a);

        a = new DataManager("New York Daily News",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.nydailynews.com");
        albumList.add(a);


        a = new DataManager("NHL",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nhl.com");
        albumList.add(a);

        a = new DataManager("NFL",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nfl.com");
        albumList.add(a);

        a = new DataManager("Orlando Sentinel",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.orlandosentinel.com");
        albumList.add(a);

        a = new DataManager("People",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.people.com");
        albumList.add(a);

        a = new DataManager("Politico",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.politico.com");
        albumList.add(a);

        a = new DataManager("Pittsburgh Post-Gazette",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.post-gazette.com");
        albumList.add(a);

        a = new DataManager("RawStory",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.rawstory.com");
        albumList.add(a);

        a = new DataManager("Reuters",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.reuters.com/");
        albumList.add(a);

        a = new DataManager("San Diego Union-Tribune",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.sandiegouniontribune.com");
        albumList.add(a);


        a = new DataManager("San Francisco Chronicle",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.sfchronicle.com/");
        albumList.add(a);

        a = new DataManager("Seattle Times",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.seattletimes.com");
        albumList.add(a);

        a = new DataManager("Sports Illustrated",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.si.com");
        albumList.add(a);

        a = new DataManager("Slate",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.slate.com");
        albumList.add(a);

        a = new DataManager("Star Tribune",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.startribune.com");
        albumList.add(a);

        a = new DataManager("St. Louis Post-Dispatch",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.stltoday.com");
        albumList.add(a);

        a = new DataManager("Tampa Bay Times",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.tampabay.com/");
        albumList.add(a);

        a = new DataManager("Arizona Republic; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.azcentral.com");
        albumList.add(a);

        a = new DataManager("Boston Globe; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.boston.com");
        albumList.add(a);


        a = new DataManager("Columbus Dispatch; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://mobile.dispatch.com");
        albumList.add(a);

        a = new DataManager("Dallas Morning News; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.dallasnews.com");
        albumList.add(a);

        a = new DataManager("Huffington Post; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.huffingtonpost.com");
        albumList.add(a);

        a = new DataManager("Oregonian; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.oregonlive.com");
        albumList.add(a);

        a = new DataManager("Philadelphia Inquirer; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.philly.com");
        albumList.add(a);

        a = new DataManager("Plain Dealer; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.cleveland.com/");
        albumList.add(a);

        a = new DataManager("Star-Ledger; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nj.com");
        albumList.add(a);

        // One of the two later entries that takes a dedicated drawable, index 31, instead of the
        // shared covers[1].
        a = new DataManager("Washington Post; The",
                covers[31],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.washingtonpost.com");
        albumList.add(a);
        a = new DataManager("TMZ",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.tmz.com");
        albumList.add(a);

        a = new DataManager("Wichita Eagle; The",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.kansas.com");
        albumList.add(a);

        a = new DataManager("Wired",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.wired.com/");
        albumList.add(a);

        a = new DataManager("Times Picayune",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://www.nola.com");
        albumList.add(a);

        a = new DataManager("USA Today",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.usatoday.com/");
        albumList.add(a);

        a = new DataManager("U-T San Diego",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.utsandiego.com");
        albumList.add(a);


        // Takes covers[30], the other dedicated drawable among the later entries.
        a = new DataManager("Wall Street Journal",
                covers[30],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.wsj.com");
        albumList.add(a);

        a = new DataManager("ZDNet",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.zdnet.com/");
        albumList.add(a);

        a = new DataManager("ZNet",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://zcomm.org/znet/");
        albumList.add(a);

        a = new DataManager("Yahoo News",
                covers[1],
                "Category: USA News Paper",
                "Country: USA",
                "Language: English",
                "Topics: All",
                "http://m.yahoo.com/news");
        albumList.add(a);





        // Required because every entry was added after setAdapter. Without this call the adapter
        // would not know the list had grown, and the grid could stay empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView in the fragment lifecycle, so adapter is already set
        // here. The call redraws every item whenever the fragment returns to the foreground.
        adapter.notifyDataSetChanged();
    }
    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns used by the offset arithmetic. It is a divisor, so it must be greater
         * than zero.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * Stores the column count, the spacing in pixels and whether outer edges get padding.
         * These values are read on every getItemOffsets call.
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * Splits the spacing between neighbouring items so every gap, and with includeEdge every
         * outer edge, equals spacing. Take spanCount 4 and spacing 8. The lefts are 8, 6, 4, 2 and
         * the rights are 2, 4, 6, 8. Each inner gap is 2+6, 4+4 or 6+2, which is 8 in every case.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position, which assumes every item spans exactly
            // one column and rows fill left to right.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division happens after the multiplication. With spacing 3 and column 1,
                // this gives 3 - 3/4 = 3 - 0 = 3. Column 0's right is 3/4 = 0, so the gap between
                // them is still 0 + 3 = 3.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only items in the first row, positions 0 to spanCount-1, get top spacing. Every
                // item gets bottom spacing, which separates rows and pads the last row's bottom
                // edge.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without outer edges, the first column's left and the last column's right are
                // zero. With spacing 8 and 4 columns, the lefts are 0, 2, 4, 6 and the rights are
                // 6, 4, 2, 0, so each inner gap is still 8.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top spacing. Every later row gets spacing above it, so
                // rows are spaced only between one another.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Returns a new anonymous listener on each call. Its callbacks read and write this fragment's
     * fields, namely purchaseHelper and the two purchase flags, and start ad loading.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener(){
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.i("testTaG","onServiceConnected: "+resultCode);
                if (isPurchaseQueryPending){
                    // "subs" is the billing library's item type for subscriptions. The flag is
                    // cleared after the call, so a later reconnection does not repeat the query
                    // unless loadPurchaseData sets the flag again.
                    purchaseHelper.getPurchasedItems("subs");
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetails) {
                // Each SKU detail is only logged; nothing is stored or shown.
                for (SkuDetails skuDetails1: skuDetails){
                    Log.i("testTag","onSkuQueryResponse-:"+skuDetails1.toString());
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // Ads are requested only when the purchase list is empty. A non-empty list loads
                // none of the three ads, whatever SKUs it holds.
                if (purchases.size() == 0){
                    loadNativeAd();
                    loadNativeBannerAd();
                    bannerAdView.loadAd();
                    isPurchaseNotDone = true;
                }
                // Logs every SKU, and clears isPurchaseNotDone when one matches the premium
                // subscription ID exactly. A case-sensitive equals is called on the purchase's
                // SKU.
                for (Purchase purchase : purchases){
                    Log.i("testTag",purchase.getSku());
                    if (purchase.getSku().equals("premium_english_news_subscription")){
                        isPurchaseNotDone = false;
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(int resultCode, @Nullable List<Purchase> purchases) {
                // Only logs the result code; purchases changed here do not update the flags or the
                // ads.
                Log.i("testTag","onPurchasesUpdated: "+resultCode);
            }
        };
    }
    /**
     * The ads belong to this view, and onCreateView makes new ones with the next view, so they are
     * released here.
     */
    @Override
    public void onDestroyView() {
        // bannerAdView is always non-null here because onCreateView creates it for every view. The
        // native ads exist only if the no-purchase path ran, hence the null checks.
        super.onDestroyView();
        bannerAdView.destroy();
        if (nativeAd != null)
            nativeAd.destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
    }

    @Override
    public void onDestroy() {
        // Ends the billing connection of the last helper. Helpers from earlier views were already
        // ended in onCreateView.
        super.onDestroy();
        if (purchaseHelper != null){
            purchaseHelper.endConnection();
        }
    }
    /**
     * Either queries subscriptions right away, if the helper reports a live connection, or records
     * the request for onServiceConnected. The query therefore runs once, whichever happens first:
     * the call or the connection.
     */
    public void loadPurchaseData(){
        if (purchaseHelper!= null && purchaseHelper.isServiceConnected()) {
            purchaseHelper.getPurchasedItems("subs");
        }else{
            isPurchaseQueryPending = true;
        }
    }



    /**
     * Creates a new native ad, assigns it to the field and starts loading. Display happens later,
     * in onAdLoaded, so this method returns before any view changes.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(getActivity(), "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            // A failed load is only logged. Nothing is inflated, and the container stays as it
            // was.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // Runs when loading finishes. The guard below compares against the field rather than
            // the parameter, so a response for a replaced ad is dropped.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * The parameter has the same name as the nativeAd field, so inside this method every nativeAd
     * refers to the ad passed in by onAdLoaded.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = rootView.findViewById(R.id.native_ad_container_in_fragmentfive);
        // Inflating with attachToRoot false returns the inflated LinearLayout itself, which can
        // then be cast and kept in adView. addView then attaches it to the container.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
        // The options view is tied to this ad and its layout. Clearing the container before adding
        // keeps at most one options view even if the ad is inflated again.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        // Every view below is looked up inside the freshly inflated adView, so the ids must exist
        // in custom_native_ad_layout.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable. Other parts of
        // the row, such as the body text, do not trigger the ad.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Same flow as loadNativeAd, but for the smaller native banner ad: the field is replaced, a
     * listener is set, and the load is started. Display waits for onAdLoaded.
     */
    private void loadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(getActivity(), "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            // A failed load is only logged. The native banner container is left untouched.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // Compares against the nativeBannerAd field, so a late callback from an ad that has
            // since been replaced does not inflate anything.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAdBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Unlike inflateAd, the ad-choices container is looked up inside the inflated row,
     * adViewBanner, rather than in rootView. The ids come from native_banner_ads_layout.
     */
    private void inflateAdBannerAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdLayoutBanner = rootView.findViewById(R.id.native_banner_ad_container_in_fragmentfive);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.native_banner_ads_layout, nativeAdLayoutBanner, false);
        nativeAdLayoutBanner.addView(adViewBanner);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container_banner);
        // As in inflateAd, clearing the container first keeps at most one options view for this
        // ad.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, nativeAdLayoutBanner);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title_banner);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context_banner);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label_banner);
        AdIconView nativeAdIconView = adViewBanner.findViewById(R.id.native_icon_view_banner);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action_banner);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad offers no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Title and CTA button are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // This overload takes an icon view and no media view, matching the banner layout, which
        // has no media area. Only the title and the button respond to clicks.
        nativeBannerAd.registerViewForInteraction(
                adViewBanner, nativeAdIconView, clickableViews);
    }
}
