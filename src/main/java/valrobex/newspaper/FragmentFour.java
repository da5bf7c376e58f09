/*
 * Builds a screen that shows a four-column grid of fashion magazine entries and, for users whose
 * purchase history comes back empty, a native ad, a native banner ad and a banner ad. onCreateView
 * inflates the layout, connects a CA adapter to albumList, starts the ad SDK, creates a
 * PurchaseHelper and asks it for subscription purchases. If the billing service is not connected
 * yet, isPurchaseQueryPending holds the request until onServiceConnected runs it. The purchase
 * history callback decides whether the ads load, and each ad's load callback inflates its layout
 * into a container found in rootView, so rootView must already be set. onDestroyView releases the
 * ads and onDestroy ends the billing connection.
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

public class FragmentFour extends Fragment {
    /**
     * Set to true when the purchase history is empty and to false when a purchase with the
     * subscription SKU is reported.
     */
    boolean isPurchaseNotDone;
    PurchaseHelper purchaseHelper;
    /**
     * Set by loadPurchaseData when the billing service is not connected; onServiceConnected runs
     * the deferred query and clears it, so each pending request is issued once.
     */
    boolean isPurchaseQueryPending;
    /**
     * Each ad load callback compares its ad against these fields, so a callback from an ad that
     * has since been replaced is ignored.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayoutBanner;
    private LinearLayout adViewBanner;
    private NativeBannerAd nativeBannerAd;
    private RecyclerView recyclerView;
    private CA adapter;
    /**
     * The adapter holds this list reference, so entries added later appear once
     * notifyDataSetChanged is called.
     */
    private List<DataManager> albumList = new ArrayList<>();
    /**
     * Kept after onCreateView returns because the ad load callbacks look up their containers in it
     * later.
     */
    View rootView;
    private AdView bannerAdView;
    private final String TAG = FragmentFour.class.getSimpleName();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragmentfour, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view4);
        // The grid items do not change the RecyclerView's own size, so layout passes can skip
        // measuring it again.
        recyclerView.setHasFixedSize(true);
        // A fresh list for each created view keeps prepareAlbums from appending the entries a
        // second time to the list of a previous view.
        albumList = new ArrayList<>();
        adapter = new CA(getActivity(), albumList,"FUNCTIONS");
        recyclerView.setAdapter(adapter);

        // The SDK is started before any ad object is created in this method or in the purchase
        // callback.
        AudienceNetworkAds.initialize(getActivity());
        // A rebuilt view makes a new helper, so the one of the previous view is ended first.
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
        // The listener reads the purchaseHelper field in onServiceConnected, so the field is
        // assigned before any query is made.
        purchaseHelper = new PurchaseHelper(getActivity(), getPurchaseHelperListener());
        // If the service has not connected yet, this only marks the query as pending.
        loadPurchaseData();

        // The column count here must match the spanCount given to GridSpacingItemDecoration, or
        // the spacing is computed for the wrong columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        // includeEdge is true, so the outer edges of the grid get the same spacing as the gaps
        // between items.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs after the adapter is set, so its notifyDataSetChanged reaches the attached
        // RecyclerView.
        prepareAlbums();

        // The banner is created and added to its container here, but loadAd is called only from
        // the purchase history callback; onDestroyView destroys it.
        bannerAdView = new AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container_fragmentfour);
        bannerContainer.addView(bannerAdView);

        return rootView;
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // Uses the screen density: with a density of 2.0, 1 dp becomes 2.0 and rounds to 2 px;
        // with 1.5 it becomes 1.5 and rounds to 2 px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void prepareAlbums() {
        // Each entry below picks its cover from this array by index, so reordering the array
        // changes which picture goes with which entry.
        int[] covers = new int[]{
                R.drawable.vogue,
                R.drawable.vogueparis,
                R.drawable.verve,
                R.drawable.teenvogue,
                R.drawable.w,
                R.drawable.popteen1,
                R.drawable.parple,
                R.drawable.oyster,
                R.drawable.nylon,
                R.drawable.marieclaire1,
                R.drawable.lucire,
                R.drawable.lucire,
                R.drawable.look,
                R.drawable.instyle,
                R.drawable.instyleuk,
                R.drawable.femina,
                R.drawable.fashion,
                R.drawable.fashioncentral,
                R.drawable.elle,
                R.drawable.elle,
                R.drawable.cosmopo_itan,
                R.drawable.darling,
                R.drawable.classy,
                R.drawable.complex,
                R.drawable.britishvogue,
                R.drawable.asianwoman,
                R.drawable.allure,
                R.drawable.askmen,
                R.drawable.glamour,
                R.drawable.seventeen,
                R.drawable.peoplestylewatch,
                R.drawable.harpersbazaar,
                R.drawable.asos

        };


        // The label prefixes such as "Category:" are part of the strings themselves, so they are
        // stored and passed on exactly as written.
        DataManager a = new DataManager("Vogue", covers[0],"Category: Fashion Magazine","Country: USA","Language: English","Topics: Fashion, Style","http://www.vogue.com/");
        albumList.add(a);

        a = new DataManager("Vogue Paris", covers[1],"Category: Fashion Magazine","Country: French","Language: French","Topics: Fashion, Style","http://m.vogue.fr/");
        albumList.add(a);

        a = new DataManager("Verve", covers[2],"Category: Fashion Magazine","Country: India","Language: English","Topics: Fashion, Style","http://www.vervemagazine.in/");
        albumList.add(a);

        a = new DataManager("Teen Vogue", covers[3],"Category: Fashion Magazine","Country: USA","Language: English","Topics: Fashion, Style","http://www.teenvogue.com/");
        albumList.add(a);

        a = new DataManager("W", covers[4],"Category: Fashion Magazine","Country: USA","Language: English","Topics: Fashion, Style","http://www.wmagazine.com/");
        albumList.add(a);

        a = new DataManager("Popteen", covers[5],"Category: Fashion Magazine","Country: Japan","Language: Japanese","Topics: Fashion, Style","http://www.galspop.jp/");
        albumList.add(a);

        a = new DataManager("Purple", covers[6],"Category: Fashion Magazine","Country: France","Language: French","Topics: Fashion, Style","http://purple.fr/");
        albumList.add(a);

        a = new DataManager("Oyster", covers[7],"Category: Fashion Magazine","Country: Australia","Language: English","Topics: Fashion, Style","http://www.oystermag.com/");
        albumList.add(a);

        a = new DataManager("Nylon", covers[8],"Category: Fashion Magazine","Country: USA","Language: English","Topics: Fashion, Style","http://www.nylon.com/");
        albumList.add(a);

        a = new DataManager("Marie Claire", covers[9],"Category: Fashion Magazine","Country: France","Language: French","Topics: Fashion, Style","http://www.marieclaire.com/");
        albumList.add(a);

        a = new DataManager("Lucire", covers[10],"Category: Fashion Magazine","Country:  New Zealand","Language: English","Topics: Fashion, Style","http://lucire.com/");
        albumList.add(a);

        a = new DataManager("Lucire Thailand", covers[11],"Category: Fashion Magazine","Country:  Thailand","Language: English","Topics: Fashion, Style","http://lucire.net/");
        albumList.add(a);

        a = new DataManager("Look", covers[12],"Category: Fashion Magazine","Country:  UK","Language: English","Topics: Fashion, Style","http://www.look.co.uk/");
        albumList.add(a);

        a = new DataManager("instyle", covers[13],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.instyle.com/");
        albumList.add(a);

        a = new DataManager("InStyle UK", covers[14],"Category: Fashion Magazine","Country:  UK","Language: English","Topics: Fashion, Style","http://www.instyle.co.uk/");
        albumList.add(a);

        a = new DataManager("Femina", covers[15],"Category: Fashion Magazine","Country:  India","Language: English","Topics: Fashion, Style","http://m.femina.in/");
        albumList.add(a);

        a = new DataManager("Fashion", covers[16],"Category: Fashion Magazine","Country:  Canada","Language: English","Topics: Fashion, Style","http://fashionmagazine.com/");
        albumList.add(a);

        a = new DataManager("Fashion Central", covers[17],"Category: Fashion Magazine","Country:  Pakistan","Language: English","Topics: Fashion, Style","http://www.fashioncentral.pk/");
        albumList.add(a);

        a = new DataManager("Elle", covers[18],"Category: Fashion Magazine","Country:  All","Language: English","Topics: Fashion, Style","http://elle.in/");
        albumList.add(a);

        a = new DataManager("Elle France", covers[19],"Category: Fashion Magazine","Country:  France","Language: French","Topics: Fashion, Style","http://www.elle.com/");
        albumList.add(a);

        a = new DataManager("Cosmopolitan", covers[20],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.cosmopolitan.com/");
        albumList.add(a);

        a = new DataManager("Darling", covers[21],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.darlingmagazine.org/");
        albumList.add(a);

        a = new DataManager("Classy", covers[22],"Category: Fashion Magazine","Country:  Japan","Language: Japanese","Topics: Fashion, Style","http://www.kobunsha.com/magazine/classy/");
        albumList.add(a);

        a = new DataManager("Complex", covers[23],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.complex.com/");
        albumList.add(a);

        a = new DataManager("British Vogue", covers[24],"Category: Fashion Magazine","Country:  UK","Language: English","Topics: Fashion, Style","http://www.vogue.co.uk/");
        albumList.add(a);

        a = new DataManager("Allure", covers[26],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.allure.com/");
        albumList.add(a);

        a = new DataManager("askmen", covers[27],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.askmen.com/style/");
        albumList.add(a);

        a = new DataManager("glamour", covers[28],"Category: Fashion Magazine","Country:  Uk","Language: English","Topics: Fashion, Style","http://www.glamourmagazine.co.uk/?international");
        albumList.add(a);

        a = new DataManager("seventeen", covers[29],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.seventeen.com/");
        albumList.add(a);

        a = new DataManager("people stylewatch", covers[30],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://people.com/");
        albumList.add(a);

        a = new DataManager("harpers bazaar", covers[31],"Category: Fashion Magazine","Country:  USA","Language: English","Topics: Fashion, Style","http://www.harpersbazaar.com/");
        albumList.add(a);

        a = new DataManager("asos", covers[32],"Category: Fashion Magazine","Country:  UK","Language: English","Topics: Fashion, Style","http://www.asos.com/");
        albumList.add(a);

        // One notification after all the adds refreshes the whole grid once instead of once per
        // entry.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible item whenever the fragment comes back to the foreground.
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call returns a new listener; its callbacks read and write this fragment's fields and ad
     * objects.
     */
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.i("testTaG", "onServiceConnected: " + resultCode);
                // Only a query that loadPurchaseData could not issue earlier is run here.
                if (isPurchaseQueryPending) {
                    // Only subscriptions are queried, the same type loadPurchaseData uses.
                    String skuType = BillingClient.SkuType.SUBS;
                    purchaseHelper.getPurchasedItems(skuType);
                    // Cleared after the query is issued, so a later reconnect does not repeat it
                    // unless loadPurchaseData is called again.
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetails) {
                // The details are only logged; nothing here changes the fragment's state.
                for (SkuDetails details : skuDetails) {
                    Log.i("testTag", "onSkuQueryResponse-:" + details.toString());
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // An empty list loads all three ads. A non-empty list loads none of them here,
                // whether or not it contains the subscription SKU.
                if (purchases.size() == 0) {

                    loadNativeAd();
                    loadNativeBannerAd();
                    bannerAdView.loadAd();
                    isPurchaseNotDone = true;
                }

                // Only an exact match on the subscription SKU string clears isPurchaseNotDone;
                // other SKUs are only logged.
                for (Purchase purchase : purchases) {
                    Log.i("testTag", purchase.getSku());
                    if (purchase.getSku().equals("premium_english_news_subscription")) {
                        isPurchaseNotDone = false;
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                // Only the response code is logged; the purchases passed here do not change the ad
                // state.
                Log.i("testTag", "onPurchasesUpdated: " + responseCode);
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
        // bannerAdView is always created in onCreateView, so it is destroyed without a null check;
        // the native ads exist only if the purchase callback loaded them.
        bannerAdView.destroy();
        if (nativeAd != null)
            nativeAd.destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
    }

    @Override
    public void onDestroy() {
        // Ends the connection of the helper created by the latest onCreateView.
        super.onDestroy();
        if (purchaseHelper != null) {
            purchaseHelper.endConnection();
        }
    }

    /**
     * Queries subscriptions right away when the helper is connected, and otherwise defers the
     * query to onServiceConnected through isPurchaseQueryPending.
     */
    public void loadPurchaseData() {
        if (purchaseHelper != null && purchaseHelper.isServiceConnected()) {
            String skuType = BillingClient.SkuType.SUBS;
            purchaseHelper.getPurchasedItems(skuType);
        } else {
            isPurchaseQueryPending = true;
        }
    }

    private void loadNativeAd() {

        // Replaces the field, so a callback from an earlier NativeAd fails the identity check in
        // onAdLoaded.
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
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Stops if the field has been cleared or now holds a different ad than the one
                // that finished loading.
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

    private void inflateAd(NativeAd nativeAd) {

        // Drops any views registered earlier for this ad before new ones are registered at the end
        // of this method.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = rootView.findViewById(R.id.native_ad_container_in_fragmentfour);
        // Inflating with the container as parent but without attaching gives the ad view the
        // container's layout parameters; addView then attaches it.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Looked up in rootView, which also contains the just-added ad view, so the first view
        // with this id anywhere in the fragment's tree is used.
        LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);

        // Create the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        // Clearing first keeps a single options view in the container even if this method runs
        // again.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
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

    private void loadNativeBannerAd() {

        // Replaces the field, so onAdLoaded ignores callbacks from a previously created banner ad.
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

            @Override
            public void onAdLoaded(Ad ad) {

                // The same identity check as the native ad: only the current banner ad is shown.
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

    private void inflateAdBannerAd(NativeBannerAd nativeBannerAd) {

        // Clears earlier view registrations before the freshly inflated layout is registered
        // below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayoutBanner = rootView.findViewById(R.id.native_banner_ad_container_in_fragmentfour);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.native_banner_ads_layout, nativeAdLayoutBanner, false);
        nativeAdLayoutBanner.addView(adViewBanner);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainerBanner = adViewBanner.findViewById(R.id.ad_choices_container_banner);
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, nativeAdLayoutBanner);
        adChoicesContainerBanner.removeAllViews();
        adChoicesContainerBanner.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title_banner);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context_banner);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label_banner);
        AdIconView nativeAdIcon = adViewBanner.findViewById(R.id.native_icon_view_banner);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action_banner);

        // Setting the Text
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
        nativeBannerAd.registerViewForInteraction(adViewBanner, nativeAdIcon, clickableViews);
    }

    /**
     * Adds spacing around grid items by computing each item's offsets from its column, so the gaps
     * are even across a row.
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
            // The column comes from the adapter position modulo the span count; for example,
            // position 6 in a four-column grid is column 2 of the second row.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division shares the spacing between neighbours. With 4 columns and
                // spacing 2: column 0 gets left 2, right 0; column 1 left 2, right 1; column 2
                // left 1, right 1; column 3 left 1, right 2.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top offset; every item gets a bottom one, so rows are
                // separated by one spacing each.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get no spacing: with 4 columns and spacing 2,
                // column 0 has left 0 and column 3 has right 2 - 8/4 = 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get a top offset, so the first row touches the top edge.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }}
