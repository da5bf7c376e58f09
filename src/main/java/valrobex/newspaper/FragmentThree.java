/*
 * Shows a four-column grid of business news sources and, depending on the subscription state,
 * Facebook Audience Network ads. onCreateView inflates the layout, fills the grid, creates a
 * PurchaseHelper and asks it for purchased SUBS items. If the helper is not connected yet, a flag
 * defers that query until onServiceConnected. The purchase-history callback loads the banner,
 * native and native banner ads only when the returned list is empty. Ads tied to a view are
 * destroyed in onDestroyView, and the billing connection is ended in onDestroy.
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

/**
 * Fragment that owns the grid, the billing helper and the ad objects; the listener and ad
 * callbacks below all read and write its fields.
 */
public class FragmentThree extends Fragment {

    /**
     * Replaced in onCreateView before the adapter is built, so the list handed to the adapter is
     * the same one prepareAlbums then fills.
     */
    private List<DataManager> albumList = new ArrayList<>();
    private RecyclerView recyclerView;
    private  CA adapter;
    /**
     * Kept so that inflateAd and inflateAdBannerAd can still find their containers when the ad
     * callbacks arrive later.
     */
    View rootView;

    private final String TAG = FragmentThree.class.getSimpleName();
    /**
     * Read by the onAdLoaded callback to ignore results from an earlier NativeAd instance, and by
     * onDestroyView to release the ad.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayoutBanner;
    private LinearLayout adViewBanner;



    PurchaseHelper purchaseHelper;

    private AdView bannerAdView;

    /**
     * Set by loadPurchaseData when the helper reports no connection; onServiceConnected runs the
     * query once and clears it.
     */
    boolean isPurchaseQueryPending;
    /**
     * Set to true when the purchase history comes back empty, and to false when a purchase with
     * the premium subscription SKU is found.
     */
    boolean isPurchaseNotDone;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them from saved
     * state.
     */
    public FragmentThree() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(R.layout.fragmentthree, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view3);
        // Item changes never resize the RecyclerView itself, so it can skip re-measuring on each
        // data change.
        recyclerView.setHasFixedSize(true);
        // A fresh list for every new view keeps the 29 sources from being appended a second time
        // when the view is rebuilt.
        albumList = new ArrayList<>();
        adapter = new CA(getActivity(), albumList,"FUNCTIONS");
        recyclerView.setAdapter(adapter);

        // Initialized before any AdView or native ad is created, both here and in the purchase
        // callbacks.
        AudienceNetworkAds.initialize(getActivity());

        // A rebuilt view makes a new helper, so the one of the previous view is ended first.
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
        // The listener's callbacks use the purchaseHelper field, so it is assigned before
        // loadPurchaseData starts a query.
        purchaseHelper=new PurchaseHelper(getActivity(),getPurchaseHelperListener());
        // If the helper does not report a connection yet, this only sets the pending flag, and the
        // query runs from onServiceConnected.
        loadPurchaseData();

        // Four columns per row; the decoration below must use the same span count or its column
        // math is off.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        recyclerView.setLayoutManager(layoutManager);
        // The span count matches the layout's four columns, so every gap between and around the
        // cells is one spacing wide, and the whole first row gets the top gap.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs after the adapter and layout manager are attached, so the single notify at its end
        // redraws the filled grid.
        prepareAlbums();

        // The banner is created and placed now but stays empty; loadAd is only called from the
        // purchase-history callback when no purchases come back.
        bannerAdView = new AdView(getActivity(), "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container_fragmentthree);
        adContainer.addView(bannerAdView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws every grid item each time the fragment returns to the foreground.
        adapter.notifyDataSetChanged();

    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Adds the business news sources to the list
     */
    private void prepareAlbums()
    {

        int[] covers = new int[]{

                R.mipmap.ic_launcher,
                R.drawable.businessnews,

        };

        DataManager album1 = new DataManager("Bloomberg",covers[1],"Category: World Business","Country: USA","Language: English","Topics: Business, Investments","https://www.bloomberg.com");
        albumList.add(album1);

        DataManager album2 = new DataManager("Journal Business Etc",covers[1],"Category: World Business","Country: Ireland","Language: English","Topics: Business, Investments","http://www.thejournal.ie");
        albumList.add(album2);

        DataManager album3 = new DataManager("Chicago Business",covers[1],"Category: USA Business","Country: USA","Language: English","Topics: Business, Investments","http://www.chicagobusiness.com/");
        albumList.add(album3);

        DataManager album4 = new DataManager("Marketwatch",covers[1],"Category: World Business","Country: USA","Language: English","Topics: Business, Investments","http://www.marketwatch.com/");
        albumList.add(album4);

        DataManager album5 = new DataManager("Wallstreet Online",covers[1],"Category: Germany Business","Country: Germany","Language: German","Topics: Business, Investments","http://www.wallstreet-online.de/");
        albumList.add(album5);

        DataManager album6 = new DataManager("Business Insider",covers[1],"Category: Business Magazine","Country: USA","Language: English","Topics: Business, Investments","http://www.businessinsider.com/");
        albumList.add(album6);

        DataManager album7 = new DataManager("Business Week",covers[1],"Category: World Business","Country: USA","Language: English","Topics: Business, Investments","https://www.bloomberg.com/businessweek");
        albumList.add(album7);

        DataManager album8 = new DataManager("Barrons",covers[1],"Category: Financial Magazine","Country: USA","Language: English","Topics: Business, Investments","http://www.barrons.com/m/");
        albumList.add(album8);

        DataManager album9 = new DataManager("Enterpreneur",covers[1],"Category: Business Magazine","Country: USA","Language: English","Topics: Business, Investments","https://www.entrepreneur.com/");
        albumList.add(album9);

        DataManager album10 = new DataManager("Forbes",covers[1],"Category: Business Magazine","Country: USA","Language: English","Topics: Business, Investments","https://www.forbes.com/");
        albumList.add(album10);

        DataManager album11 = new DataManager("Harvard Business Review",covers[1],"Category: Business Review","Country: USA","Language: English","Topics: Business, Investments","https://hbr.org/");
        albumList.add(album11);

        DataManager album12 = new DataManager("Moneyweek",covers[1],"Category: Business","Country: UK","Language: English","Topics: Business, Investments","http://moneyweek.com/");
        albumList.add(album12);

        DataManager album13 = new DataManager("Business line",covers[1],"Category: India Business","Country: India","Language: English","Topics: Business, Investments","http://m.thehindubusinessline.com/");
        albumList.add(album13);

        DataManager album14 = new DataManager("Investor's Business daily",covers[1],"Category: World Business","Country: USA","Language: English","Topics: Business, Investments","http://www.investors.com/");
        albumList.add(album14);

        DataManager album15 = new DataManager("Business world",covers[1],"Category: India Business","Country: India","Language: English","Topics: Business, Investments","http://businessworld.in/");
        albumList.add(album15);

        DataManager album16 = new DataManager("Business Standard",covers[1],"Category: India Business","Country: India","Language: English","Topics: Business, Investments","http://wap.business-standard.com/");
        albumList.add(album16);

        DataManager album17 = new DataManager("Mint",covers[1],"Category: India Business","Country: India","Language: English","Topics: Business, Investments","http://www.livemint.com/");
        albumList.add(album17);

        DataManager album18 = new DataManager("Inside Business",covers[1],"Category: USA Business","Country: USA","Language: English","Topics: Business, Investments","http://pilotonline.com/inside-business/");
        albumList.add(album18);

        DataManager album19 = new DataManager("Miami Today",covers[1],"Category: World Business","Country: USA","Language: English","Topics: Business, Investments","http://www.miamitodaynews.com/");
        albumList.add(album19);

        DataManager album20 = new DataManager("The Sunday Business post",covers[1],"Category: World Business","Country: Ireland","Language: English","Topics: Business, Investments","https://www.businesspost.ie/");
        albumList.add(album20);

        DataManager album21 = new DataManager("Investor",covers[1],"Category: Bulgaria Business","Country: Bulgaria","Language: Bulgarian","Topics: Business, Investments","http://www.investor.bg/");
        albumList.add(album21);

        DataManager album22 = new DataManager("InfoMoney",covers[1],"Category: Brazil Business","Country: Brazil","Language: Portuguese","Topics: Business, Investments","http://www.infomoney.com.br/");
        albumList.add(album22);

        DataManager album23 = new DataManager("Shangai daily",covers[1],"Category: China Business","Country: China","Language: English","Topics: Business, Investments","http://mobile.shanghaidaily.com/");
        albumList.add(album23);

        DataManager album24 = new DataManager("Globes",covers[1],"Category: World Business","Country: Israel","Language: English","Topics: Business, Investments","http://www.globes.co.il/en/");
        albumList.add(album24);

        DataManager album25 = new DataManager("Business Day",covers[1],"Category: Nigeria Business","Country: Nigeria","Language: English","Topics: Business, Investments","http://www.businessdayonline.com/");
        albumList.add(album25);

        DataManager album26 = new DataManager("Capital Business",covers[1],"Category: Kenya Business","Country: Kenya","Language: English","Topics: Business, Investments","http://www.capitalfm.co.ke/business/");
        albumList.add(album26);

        DataManager album27 = new DataManager("Business mirror",covers[1],"Category: Philippines Business","Country: Philippines","Language: English","Topics: Business, Investments","http://www.businessmirror.com.ph/");
        albumList.add(album27);

        DataManager album28 = new DataManager("Business Daily Africa",covers[1],"Category: Africa Business","Country: Kenya","Language: English","Topics: Business, Investments","http://www.businessdailyafrica.com/");
        albumList.add(album28);

        DataManager album29 = new DataManager("Business Recorder",covers[1],"Category: Pakistan Business","Country: Pakistan","Language: English","Topics: Business, Investments","http://www.brecorder.com/");
        albumList.add(album29);


        // A single notify after all adds, because the adapter was attached while the list was
        // still empty.
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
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

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position, so the math assumes every item takes one
            // span and rows are filled left to right.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division truncates. With spanCount 4 and spacing 3, columns 0 to 3 get
                // left 3, 3, 2, 1 and right 0, 1, 2, 3, so each inner gap is 0+3, 1+2 or 2+1,
                // which is 3, and both outer edges are 3 as well.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only positions 0 to spanCount-1 form the first row, so only they get a top gap;
                // later rows are separated by the bottom gap of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same numbers give left 0, 0, 1, 2 and right 3, 2, 1, 0, so
                // the outer edges are 0 and each inner gap is still 3.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row except the first gets a top gap, so there is space between rows but
                // none above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Builds the callbacks for the PurchaseHelper; they run the deferred query, log SKU data and
     * decide from the purchase history whether to load ads.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener(){
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.i("testTaG", "onServiceConnected: "+resultCode);
                // Runs the query that loadPurchaseData could not start, and clears the flag so a
                // later reconnect does not repeat it.
                if(isPurchaseQueryPending){
                    purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
                    isPurchaseQueryPending=false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                // SKU details are only logged here; nothing in this class is built from them.
                for(SkuDetails skuDetails:skuDetailsList){
                    Log.i("testTag", "onSkuQueryResponse-:"+skuDetails.toString());

                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // An empty history is the only case that loads ads. A non-empty list loads none,
                // even if no entry has the premium SKU.
                if(purchases.size()==0) {
                    loadNativeAd();
                    loadNativeBannerAd();
                    bannerAdView.loadAd();
                    isPurchaseNotDone=true;
                }
                // Compares each purchase's SKU string exactly; only that SKU sets the flag back to
                // false.
                for(Purchase purchase:purchases){
                    Log.i("testTag", purchase.getSku());
                    if(purchase.getSku().equals("premium_english_news_subscription")){
                        isPurchaseNotDone=false;
                    }
                }

            }

            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                // Only logged: a purchase finished now changes neither the flags nor the ads that
                // are already showing.
                Log.i("testTag", "onPurchasesUpdated: "+responseCode);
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
        // bannerAdView is always created in onCreateView, so it needs no null check, while the
        // native ads exist only once an empty purchase history has come back.
        bannerAdView.destroy();
        if (nativeAd != null)
            nativeAd.destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
    }

    @Override
    public void onDestroy() {
        // Ends the billing connection when the fragment itself goes away; onCreateView ends the
        // previous helper's connection separately when the view is rebuilt.
        super.onDestroy();
        if(this.purchaseHelper!=null)
            purchaseHelper.endConnection();
    }

    /**
     * Either queries purchased SUBS items right away or marks the query as pending, so that it is
     * run from onServiceConnected.
     */
    public void loadPurchaseData(){
        if(purchaseHelper!=null&&purchaseHelper.isServiceConnected()){
            purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
        }else{
            isPurchaseQueryPending=true;
        }

    }

    /**
     * Creates a new NativeAd on each call and stores it in the field, so a late onAdLoaded from an
     * older instance fails the identity check and is ignored.
     */
    private void loadNativeAd() {

        nativeAd = new NativeAd(getActivity(), "FB_NATIVE_PLACEMENT_ID");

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
                if (nativeAd == null || nativeAd != ad) {
                    // Race condition, load() called again before last ad was displayed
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

        // Loading is asynchronous; the result arrives through the listener above, which then calls
        // inflateAd.
        nativeAd.loadAd();

    }

    /**
     * The parameter shadows the field, but the only caller passes the field itself. Each call
     * inflates a new ad view and adds it to the native ad container.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Releases any views registered earlier for this ad before new ones are registered at the
        // end of this method.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = rootView.findViewById(R.id.native_ad_container_in_fragmentthree);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
        // The AdChoices container is looked up in rootView, not in adView, unlike the native
        // banner version below.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        // Cleared first so that the container holds exactly one AdOptionsView.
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
        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the ad's layout does
        // not shift when there is no call to action.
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
     * Follows the same pattern as loadNativeAd: a new instance replaces the field, and onAdLoaded
     * ignores any ad that is not the current one.
     */
    private void loadNativeBannerAd() {

        nativeBannerAd = new NativeBannerAd(getActivity(), "FB_NATIVE_BANNER_PLACEMENT_ID");

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAdBannerAd(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Asynchronous as well; inflateAdBannerAd runs from the listener only for the current
        // instance.
        nativeBannerAd.loadAd();

    }

    /**
     * Native banner version of inflateAd: it has no MediaView, and the icon is the only asset view
     * passed at registration.
     */
    private void inflateAdBannerAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        nativeAdLayoutBanner = rootView.findViewById(R.id.native_banner_ad_container_in_fragmentthree);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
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
        // INVISIBLE keeps the button's space, so the title and context text stay in place when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // As with the native ad, only the title and the call-to-action button are clickable.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adViewBanner,
                nativeAdIcon,
                clickableViews);
    }

}
