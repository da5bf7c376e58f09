/*
 * Shows a four-column grid of newspaper entries and uses the user's subscription purchases to
 * decide whether ads are requested. onCreateView builds the grid, its spacing decoration and the
 * entry list, starts a purchase helper and attaches a banner view that is not yet loaded. The
 * helper's listener runs the subscription query once the store connection is up. An empty purchase
 * history loads the banner, a native ad and a native banner ad. Each native ad is drawn into a
 * container of rootView only when its load callback matches the ad object the fragment last
 * requested, and onDestroyView and onDestroy release the ads and the store connection.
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

import com.android.billingclient.api.BillingClient;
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

public class FragmentOne extends Fragment {

    private RecyclerView recyclerView;
    private CA adapter;
    /**
     * Replaced by a fresh list in each onCreateView before the adapter receives it, so
     * prepareAlbums always appends to an empty list and a rebuilt view does not get doubled
     * entries.
     */
    private List<DataManager> albumList = new ArrayList<>();
    private final String TAG =FragmentOne.class.getSimpleName();
    PurchaseHelper purchaseHelper;
    /**
     * Set when loadPurchaseData runs before the store connection is ready; onServiceConnected then
     * issues the subscription query and clears the flag, so one deferred request leads to one
     * query.
     */
    boolean isPurchaseQueryPending;
    /**
     * Set true when the purchase history is empty and false when it holds the premium subscription
     * SKU; a non-empty history without that SKU leaves it unchanged.
     */
    boolean isPurchaseNotDone;
    /**
     * Created and attached in onCreateView but loaded only from onPurchasehistoryResponse, so
     * unless that response is empty it stays in the layout without an ad.
     */
    private AdView bannerAdView;

    private NativeAdLayout nativeAdLayout;
    private NativeAdLayout nativeAdLayoutBanner;
    private LinearLayout adView;
    private LinearLayout adViewBanner;
    /**
     * Null until an empty purchase history calls loadNativeAd; the load callback compares incoming
     * ads against this field, and onDestroyView destroys it only when it is set.
     */
    private NativeAd nativeAd;
    private NativeBannerAd nativeBannerAd;
    /**
     * Kept so that the inflate methods, which run later from ad load callbacks, can find their
     * containers in the current view.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with the container for layout params but not attached, because the fragment
        // manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_fragment_one, container, false);
        recyclerView= rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        albumList = new ArrayList<>();
        // The adapter holds the same list object that prepareAlbums fills later, so the single
        // notifyDataSetChanged there is enough to show the entries.
        adapter = new CA(getActivity(), albumList, "BASIC");

        recyclerView.setAdapter(adapter);

        // The Audience Network SDK is initialized before any ad object is created, both here and
        // in the purchase callbacks.
        AudienceNetworkAds.initialize(getActivity());

        // A rebuilt view makes a new helper, so the one of the previous view is ended first.
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
        purchaseHelper = new PurchaseHelper(getActivity(), getPurchaseHelperListener());
        // Right after construction the helper may not be connected yet, in which case
        // loadPurchaseData only marks the query as pending for onServiceConnected.
        loadPurchaseData();
        // Four columns, and the spacing decoration below is given the same span count.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4) ;
        recyclerView.setLayoutManager(mLayoutManager);
        // The span count matches the layout's four columns, so every gap between and around the
        // cells is one spacing wide, and the whole first row gets the top gap.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Runs after the adapter is set, so its final notifyDataSetChanged reaches an attached
        // adapter.
        prepareAlbums();

        // A 50dp-high banner is only created and added here; the ad request is made in the
        // purchase history callback.
        bannerAdView = new AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdLayout = rootView.findViewById(R.id.banner_container_fragmentone);
        bannerAdLayout.addView(bannerAdView);


        return rootView;
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension scales by the screen density and returns a float, and rounding gives
        // whole pixels; for example 1dp at density 2.625 gives 2.625, which rounds to 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Fills the list with the available newspapers
     */
    private void prepareAlbums() {
        // The entries below pick covers by index rather than in array order, and some share a
        // cover: index 0 serves both New York Times entries and index 4 both Asahi entries.
        int[] covers = new int[]{
                R.drawable.newyorktimes,
                R.drawable.thewashingtonpost,
                R.drawable.thewallstreetjournal,
                R.drawable.theguardian,
                R.drawable.asahishimbun,
                R.drawable.dailymail,
                R.drawable.thesun,
                R.drawable.usatoday,
                R.drawable.chinadialy,
                R.drawable.thedailytelegraph,
                R.drawable.sydneymorningherald,
                R.drawable.the_tribune,
                R.drawable.projectsyndicate,
                R.drawable.vancouversun,
                R.drawable.thestarnews,
                R.drawable.thestaronline,
                R.drawable.nationnews,
                R.drawable.nation,
                R.drawable.dailytimes,
                R.drawable.dawnnews,
                R.drawable.theexpresstribune,
                R.drawable.abcnewsusa
        };



        // Entries are appended in this order to albumList, and the one reference a is reused for
        // each new object after the previous one has been added.
        DataManager a = new DataManager("The washington post", covers[1], "Category: USA News Paper", "Country: USA", "Language: English", "Topics: All","https://www.washingtonpost.com/");
        albumList.add(a);

        a = new DataManager("The wall street journal", covers[2], "Category: USA News Paper", "Country: USA", "Language: English", "Topics: All","https://www.wsj.com/");
        albumList.add(a);

        a = new DataManager("The Guardian", covers[3], "Category: World news", "Country: United Kingdom", "Language: English", "Topics: All","https://www.theguardian.com/international");
        albumList.add(a);

        a = new DataManager("Asahi shimbun japanese", covers[4], "Category: World news", "Country: Japan", "Language: Japanese", "Topics: All","http://www.asahi.com/");
        albumList.add(a);

        a = new DataManager("Asahi shimbun English", covers[4], "Category: World news", "Country: Japan", "Language: English", "Topics: All","http://www.asahi.com/ajw/");
        albumList.add(a);


        a = new DataManager("Daily Mail", covers[5], "Category: World news", "Country: England", "Language: English", "Topics: All","http://www.dailymail.co.uk/");
        albumList.add(a);

        a = new DataManager("The SUN", covers[6], "Category: World news", "Country: England", "Language: English", "Topics: All","https://www.thesun.co.uk/");
        albumList.add(a);

        a = new DataManager("USA Today", covers[7], "Category: World News", "Country: USA", "Language: English", "Topics: All","http://www.usatoday.com/");
        albumList.add(a);

        a = new DataManager("China daily", covers[8], "Category: World news", "Country: China", "Language: English", "Topics: All","http://www.chinadaily.com.cn/china/");
        albumList.add(a);

        a = new DataManager("The daily telegraph", covers[9], "Category: World news", "Country: United Kingdom", "Language: English", "Topics: All","http://www.telegraph.co.uk/");
        albumList.add(a);


        a = new DataManager("The Newyork times(USA)", covers[0], "Category: USA News Paper", "Country: USA", "Language: English", "Topics: All","https://mobile.nytimes.com/");
        albumList.add(a);


        a = new DataManager("The Newyork times", covers[0], "Category: USA News Paper", "Country: World", "Language: English", "Topics: All","https://mobile.nytimes.com/world/");
        albumList.add(a);

        a = new DataManager("the sydney morning herald", covers[10], "Category: World news", "Country: Australia", "Language: English", "Topics: All","http://www.smh.com.au/");
        albumList.add(a);



        a = new DataManager("News Tribune", covers[11], "Category: World News Paper", "Country: All", "Language: English", "Topics: All","http://www.thenewstribune.com/");
        albumList.add(a);

        a = new DataManager("Project Syndicate", covers[12], "Category: World News Paper", "Country: All", "Language: English", "Topics: All","https://www.project-syndicate.org/");
        albumList.add(a);

        a = new DataManager("Vancouver Sun", covers[13], "Category: World News Paper", "Country: Canada", "Language: English", "Topics: All","https://vancouversun.com/");
        albumList.add(a);

        a = new DataManager("The Star", covers[14], "Category: World News Paper", "Country: Canada", "Language: English", "Topics: All","https://www.thestar.com");
        albumList.add(a);


        a = new DataManager("The Star Online", covers[15], "Category: World News Paper", "Country: Malaysia", "Language: English", "Topics: All","https://www.thestar.com.my/");
        albumList.add(a);

        a = new DataManager("Nation", covers[16], "Category: World News Paper", "Country: All", "Language: English", "Topics: All","https://www.thenation.com/");
        albumList.add(a);

        a = new DataManager("The Nation(Pak)", covers[17], "Category: World News Paper", "Country: Pakistan", "Language: English", "Topics: All","https://nation.com.pk/");
        albumList.add(a);

        a = new DataManager("Daily Times(Pak)", covers[18], "Category: World News Paper", "Country: Pakistan", "Language: English", "Topics: All","https://dailytimes.com.pk/");
        albumList.add(a);

        a = new DataManager("The Dawn(Pak)", covers[19], "Category: World News Paper", "Country: Pakistan", "Language: English", "Topics: All","https://www.dawn.com/");
        albumList.add(a);

        a = new DataManager("The Express Tribune(Pak)", covers[20], "Category: World News Paper", "Country: Pakistan", "Language: English", "Topics: All","https://tribune.com.pk/");
        albumList.add(a);

        // One full refresh after all 23 appends instead of a notification per item.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every item each time the fragment resumes, including the first resume right
        // after onCreateView.
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Column count, gap in pixels, and whether the outer edges of the grid also get a gap; all
         * three are fixed at construction.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Taking the column as position modulo spanCount assumes each item fills exactly one
            // column.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // The right inset of column c and the left inset of column c+1 use the same term
                // (c+1)*spacing/spanCount, so every inner gap sums to spacing even with integer
                // division; with spacing 3 and 4 columns the left/right pairs are 3/0, 3/1, 2/2,
                // 1/3, giving 3 at both outer edges and between every pair of columns.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset, and every row gets a bottom inset, so each
                // gap between rows is one spacing wide as well.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer insets are zero, since left of column 0 is 0 and right
                // of the last column is spacing - spacing; with spacing 3 and 4 columns the pairs
                // are 0/3, 0/2, 1/1, 2/0, and each inner gap is still 3.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Here the gap between rows comes from a top inset on every row after the first.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Returns a new listener on each call; its callbacks read and write this fragment's fields,
     * including purchaseHelper, the pending flag and the ad objects.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener(){
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode)  {
                Log.i("testTaG","onServiceConnected: "+resultCode);
                // Completes a query that loadPurchaseData deferred, and clears the flag so a later
                // reconnect does not repeat it.
                if (isPurchaseQueryPending){
                    purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                // Results are only logged; nothing here changes the grid or the ads.
                for(SkuDetails skuDetails: skuDetailsList){
                    Log.i("testTag", "onSkuQueryResponse-:"+skuDetails.toString());
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // Ads are requested only when the history list is empty.
                if (purchases.size()==0){
                    loadNativeAd();
                    loadNativeBannerAd();
                    bannerAdView.loadAd();
                    isPurchaseNotDone=true;
                }
                // A history that holds the premium subscription SKU clears isPurchaseNotDone;
                // other SKUs are only logged.
                for (Purchase purchase : purchases) {
                    Log.i("testTag",purchase.getSku());
                    if (purchase.getSku().equals("premium_english_news_subscription")) {
                        isPurchaseNotDone = false;
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases)  {
                // Only the response code is logged, so a purchase reported here changes neither
                // the ads nor the flags.
                Log.i("testTag","onPurchasesUpdated: "+responseCode);
            }
        };
    }

    /**
     * The ads belong to this view, and onCreateView makes new ones with the next view, so they are
     * released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No null check is needed because onCreateView always creates the banner before this can
        // run.
        bannerAdView.destroy();
        // The native ads exist only if an empty purchase history loaded them, hence the checks.
        if (nativeAd != null)
            nativeAd.destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is ended only here or when onCreateView replaces it with a new one.
        if (purchaseHelper !=null)
            purchaseHelper.endConnection();
    }

    /**
     * If the helper is connected, subscription purchases are requested at once; otherwise the
     * request is deferred to onServiceConnected, and both paths end in getPurchasedItems for SUBS.
     */
    public void loadPurchaseData(){
        if (purchaseHelper !=null && purchaseHelper.isServiceConnected()){
            purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
        }else {
            isPurchaseQueryPending=true;
        }
    }

    /**
     * Creates a new NativeAd in the field, attaches a listener whose load callback draws the ad,
     * then starts the request.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(getActivity(), "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignores callbacks from any ad other than the one now held in the field, for
                // example one replaced by a later call to this method.
                if (nativeAd == null || nativeAd != ad) {
                    // Not the currently requested ad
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
     * Draws a loaded native ad into the native ad container of rootView: inflates the custom
     * layout, fills its text from the ad's metadata, then registers the views for interaction. The
     * parameter hides the field of the same name.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = rootView.findViewById(R.id.native_ad_container_in_fragmentone);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdLayout, false);
        // Inflating without attaching applies the container's layout params; the view is then
        // added explicitly.
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
        // The AdChoices container is looked up through rootView, which also searches the ad view
        // that was just added, and it is cleared first so it holds only this options view.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to clicks; the media view and icon
        // are passed to registration separately.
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
     * Same flow as loadNativeAd, for a NativeBannerAd held in nativeBannerAd.
     */
    private void loadNativeBannerAd(){
        nativeBannerAd = new NativeBannerAd(getActivity(), "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // The same identity check as for the native ad drops callbacks from any banner ad that
            // is not the current field value.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Not the currently requested ad
                    return;
                }
                // Inflate Native Banner Ad into Container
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
     * Like inflateAd, but uses the native banner layout and its container, looks up the AdChoices
     * container inside the inflated banner view, and registers an icon without a media view.
     */
    private void inflateAdBannerAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayoutBanner = rootView.findViewById(R.id.native_banner_ad_container_in_fragmentone);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflate the Ad view.
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.native_banner_ads_layout, nativeAdLayoutBanner, false);
        nativeAdLayoutBanner.addView(adViewBanner);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container_banner);
        // The options view is tied to this ad and its layout, and the container is cleared first
        // so it holds a single icon.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, nativeAdLayoutBanner);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title_banner);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context_banner);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label_banner);
        AdIconView nativeAdIcon = adViewBanner.findViewById(R.id.native_icon_view_banner);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action_banner);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the banner ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration takes the whole banner view, the icon, and the title and button as the
        // clickable areas.
        nativeBannerAd.registerViewForInteraction(
                adViewBanner, nativeAdIcon, clickableViews);
    }

}
