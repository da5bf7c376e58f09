/*
 * Shows a four-column grid of newspaper entries and, for users with no subscription purchases,
 * three ads. onCreateView builds the grid from a fixed list that prepareAlbums fills, creates a
 * billing helper and asks it for subscription purchases. If the helper is not connected yet, the
 * query is parked in isPurchaseQueryPending and run from onServiceConnected. An empty list in
 * onPurchasehistoryResponse starts the native, native banner and standard banner ad loads, and
 * each native ad's load callback fills its own container in rootView. The view-bound ads are
 * destroyed in onDestroyView and the billing connection is ended in onDestroy.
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

public class FragmentTwo extends Fragment {


    /**
     * Data list handed to the adapter; onCreateView replaces it before building the adapter, and
     * prepareAlbums adds to this same field, so the adapter is given the list that later gets
     * filled.
     */
    private List<DataManager> albumList = new ArrayList<>();
    private CA adapter;
    private RecyclerView recyclerView;
    /**
     * The current native ad; onAdLoaded compares the ad it receives against this field, and
     * onDestroyView destroys it when it was created.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private final String TAG = FragmentTwo.class.getSimpleName();


    /**
     * Created anew in every onCreateView, but loaded only when the purchase query finds no
     * purchases; until then it is attached to its container and stays empty.
     */
    private AdView bannerAdView;

    private LinearLayout adViewBanner;
    private NativeAdLayout nativeAdLayoutBanner;
    private NativeBannerAd nativeBannerAd;

    public FragmentTwo() {
    }

    PurchaseHelper purchaseHelper;
    /**
     * isPurchaseQueryPending records that loadPurchaseData ran before the billing service was
     * connected, so onServiceConnected runs the query then; isPurchaseNotDone is set from the
     * purchase result.
     */
    boolean isPurchaseNotDone, isPurchaseQueryPending;
    /**
     * Kept so the ad inflation methods, which run later from load callbacks, can find their
     * containers in this fragment's layout.
     */
    View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragmenttwo, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view2);

        // The grid's own size does not depend on its items, so item changes can skip a full
        // relayout of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        // A fresh list for each view means a rebuilt view does not get a second copy of the
        // entries when prepareAlbums appends to the field.
        albumList = new ArrayList<>();
        adapter = new CA(getActivity(), albumList,"Business");
        recyclerView.setAdapter(adapter);
        // The ad SDK is initialised before any ad object in this class is created; every ad is
        // created later in this method or from the purchase callback.
        AudienceNetworkAds.initialize(getActivity());
        // A rebuilt view makes a new helper, so the one of the previous view is ended first.
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
        purchaseHelper = new PurchaseHelper(getActivity(), getPurchaseHelperListener());
        // bannerAdView is created further down in this method, and the purchase callback that
        // loads it uses that field, so the callback relies on arriving after onCreateView has
        // returned.
        loadPurchaseData();
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        // The span count matches the layout's four columns, so every gap between and around the
        // cells is one spacing wide, and the whole first row gets the top gap.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // adding list items....
        prepareAlbums();

        // A standard 50 dp high banner; it is only attached here, and its loadAd call runs from
        // the purchase callback.
        bannerAdView = new AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainerLinearLayout = rootView.findViewById(R.id.banner_container_fragmenttwo);
        adContainerLinearLayout.addView(bannerAdView);

        return rootView;
    }


    /**
     * Scales by the screen density and rounds to whole pixels; for example 1 dp at density 2.75
     * gives 2.75, which rounds to 3 px, and at density 1.5 gives 1.5, which rounds to 2 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();

        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Builds the fixed catalogue, and the order of the adds is the grid order. Each DataManager
     * gets a name, a cover, four label strings and a start address. The covers array is in a
     * different order from the adds, so each entry picks its cover by explicit index: the third
     * entry uses covers[3] and the sixth uses covers[4]. Adding an entry therefore means choosing
     * its index, not just appending in step.
     */
    private void prepareAlbums() {
        int[] covers = new int[]{


                R.drawable.deccan_herald,
                R.drawable.the_hindu,
                R.drawable.deccan_chronicle,
                R.drawable.new_indian_express,
                R.drawable.the_times_of_india,
                R.drawable.hindustan_times,
                R.drawable.indian_express,
                R.drawable.central_chronicle,
                R.drawable.star_of_mysore,
                R.drawable.midday,
                R.drawable.the_tribune,
                R.drawable.dnaindia,
                R.drawable.googlenewsusa,
                R.drawable.hindubusinessline,
                R.drawable.livemint,
                R.drawable.economictimes,
                R.drawable.businessstandard,
                R.drawable.financialexpress,
                R.drawable.theasianage,
                R.drawable.thestatesman,
                R.drawable.ptinews,
                R.drawable.thepioneer,
                R.drawable.thetelegraph,
                R.drawable.catchnews


        };


        DataManager a = new DataManager("Deccan Herald", covers[0], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://m.deccanherald.com/");
        albumList.add(a);

        a = new DataManager("The Hindu", covers[1], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://m.thehindu.com/");
        albumList.add(a);

        a = new DataManager("New Indian Express", covers[3], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://m.newindianexpress.com");
        albumList.add(a);
        a = new DataManager("Hindustan Times", covers[5], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://m.hindustantimes.com/");
        albumList.add(a);
        a = new DataManager("Indian Express", covers[6], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://indianexpress.com/");
        albumList.add(a);
        a = new DataManager("Times of India", covers[4], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://m.timesofindia.com/");
        albumList.add(a);
        a = new DataManager("Central Chronicle", covers[7], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "https://www.centralchronicle.com/");
        albumList.add(a);
        a = new DataManager("Star Of Mysore", covers[8], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "http://www.starofmysore.com/");
        albumList.add(a);
        a = new DataManager("Deccan Chronicle", covers[2], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "https://www.deccanchronicle.com/");
        albumList.add(a);
        a = new DataManager("Mid Day", covers[9], "Category: Indian News Paper", "Country: INDIA", "Language: English", "Topics: All", "https://m.mid-day.com/");
        albumList.add(a);
        a = new DataManager("The Tribune", covers[10], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://www.tribuneindia.com/mobi/");
        albumList.add(a);
        a = new DataManager("DNA India", covers[11], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://www.dnaindia.com/");
        albumList.add(a);
        a = new DataManager("google news India", covers[12], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://news.google.com/?hl=en-IN&gl=IN&ceid=IN:en");
        albumList.add(a);
        a = new DataManager("Hindu Business Line", covers[13], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: Business", "https://www.thehindubusinessline.com/");
        albumList.add(a);
        a = new DataManager("Live Mint", covers[14], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://www.livemint.com/");
        albumList.add(a);
        a = new DataManager("Economic Times", covers[15], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://m.economictimes.com/");
        albumList.add(a);
        a = new DataManager("Business Standard", covers[16], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://wap.business-standard.com/");
        albumList.add(a);
        a = new DataManager("Financial Express", covers[17], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://www.financialexpress.com/");
        albumList.add(a);
        a = new DataManager("The Asian Age", covers[18], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "http://www.asianage.com/");
        albumList.add(a);
        a = new DataManager("The Statesman", covers[19], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://www.thestatesman.com/");
        albumList.add(a);
        a = new DataManager("PTI News", covers[20], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "http://www.ptinews.com/");
        albumList.add(a);
        a = new DataManager("Pioneer", covers[21], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://www.dailypioneer.com/");
        albumList.add(a);
        a = new DataManager("The Telegraph", covers[22], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "https://m.telegraphindia.com/");
        albumList.add(a);
        a = new DataManager("Catch News", covers[23], "Category: Indian News Paper", "Country: India", "Language: English", "Topics: All", "http://www.catchnews.com/");
        albumList.add(a);

        // One notification after all 24 adds rather than one per item.
        adapter.notifyDataSetChanged();
    }



    /**
     * Rebinds every row whenever the fragment returns to the foreground, so whatever the adapter
     * reads while binding is read again; the list itself is not changed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }


    /**
     * Splits each gap between its two neighbouring cells according to their columns, so the gaps
     * between cells come out one spacing wide; with includeEdge the outer border gets a full
     * spacing as well.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * Worked example with includeEdge, spanCount 4 and spacing 4: columns 0 to 3 get left 4,
         * 3, 2, 1 and right 1, 2, 3, 4. The neighbouring gaps are 1+3, 2+2 and 3+1, each 4, and
         * the outer edges are 4. Without edges the same numbers give left 0, 1, 2, 3 and right 3,
         * 2, 1, 0, so the inner gaps are still 4 and the outer edges are 0. All divisions are
         * integer divisions, so spacings that are not multiples of spanCount round down per cell.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position; for example index 5 with 4 spans is
            // column 1 of the second row.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first spanCount items are in the top row; lower rows get their upper
                // gap from the bottom spacing of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges the top row gets no top gap, and every later row gets its gap
                // above it.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * The callbacks read the purchaseHelper field, which onCreateView assigns only after this
     * listener has been passed to the helper's constructor, so they rely on being called after
     * that constructor returns.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.i("testTaG", "onServiceConnected: " + resultCode);
                // Runs the query deferred by loadPurchaseData once and clears the flag, so a later
                // connection report does not repeat it.
                if (isPurchaseQueryPending) {
                    purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                // Only logged; no SKU details are used anywhere in this fragment.
                for (SkuDetails skuDetails : skuDetailsList) {
                    Log.i("testTag", "onSkuQueryResponse-:" + skuDetails.toString());
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchaseList) {

                // The ads are loaded only when the subscription query returns no purchases at all;
                // any non-empty list skips all three ad loads, whatever its SKUs are.
                if (purchaseList.size() == 0) {
                    loadNativeAd();
                    loadNativeBannerAd();
                    bannerAdView.loadAd();
                    isPurchaseNotDone = true;
                }
                // The loop only clears isPurchaseNotDone when the premium SKU is found; it neither
                // loads nor removes ads.
                for (Purchase purchase : purchaseList) {
                    Log.i("testTag", purchase.getSku());
                    if (purchase.getSku().equals("premium_english_news_subscription")) {
                        isPurchaseNotDone = false;
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(int resultCode, @Nullable List<Purchase> purchases) {
                // Only logged, so a purchase made while this fragment is shown does not change its
                // ads.
                Log.i("testTag", "onPurchasesUpdated: " + resultCode);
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
        // bannerAdView is set in every onCreateView, which runs before onDestroyView; the native
        // ads exist only after an empty purchase list, so only they need null checks.
        bannerAdView.destroy();
        if (nativeAd != null)
            nativeAd.destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
    }

    /**
     * Ends the connection of the last helper; helpers of earlier views were already ended in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (purchaseHelper != null) {
            purchaseHelper.endConnection();
        }
    }

    /**
     * Queries subscription purchases now if the helper's service is connected; otherwise it sets
     * isPurchaseQueryPending so that onServiceConnected runs the query.
     */
    public void loadPurchaseData() {
        if(purchaseHelper!=null&&purchaseHelper.isServiceConnected())
        {
            purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
        }
        else {
            isPurchaseQueryPending = true;
        }

    }

    /**
     * Each call replaces nativeAd with a fresh ad and requests it; nothing is shown until
     * onAdLoaded hands the current ad to inflateAd.
     */
    private void loadNativeAd() {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(getActivity(), "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, and the container gets no ad view.
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignore ads that are not the currently requested one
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
     * Renders a loaded native ad: it inflates the custom layout into the native ad container, adds
     * the ad options view, fills the text fields from the ad and registers the title and
     * call-to-action button for clicks.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Detaches the ad from any views it was registered with before, so the registration at the
        // end binds it only to the new layout.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = rootView.findViewById(R.id.native_ad_container_in_fragmenttwo);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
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
     * Same flow as loadNativeAd for the native banner format: a fresh ad replaces nativeBannerAd,
     * and onAdLoaded passes it on only if it is still the current one.
     */
    private void loadNativeBannerAd() {
        // Create a native banner ad instance.
        nativeBannerAd = new NativeBannerAd(getActivity(), "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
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
                if (nativeBannerAd == null || nativeBannerAd != ad) {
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
        };
        nativeBannerAd.setAdListener(nativeAdListener);

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Renders the native banner into its own container with the banner layout; there is no media
     * view here, so the registration gets only the root, the icon and the clickable views.
     */
    private void inflateAdBannerAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayoutBanner = rootView.findViewById(R.id.native_banner_ad_container_in_fragmenttwo);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.native_banner_ads_layout, nativeAdLayoutBanner, false);
        nativeAdLayoutBanner.addView(adViewBanner);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container_banner);
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, nativeAdLayoutBanner);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title_banner);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context_banner);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label_banner);
        AdIconView nativeAdIcon = adViewBanner.findViewById(R.id.native_icon_view_banner);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action_banner);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adViewBanner,
                nativeAdIcon,
                clickableViews);
    }
}
