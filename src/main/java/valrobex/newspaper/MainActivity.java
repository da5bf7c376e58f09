/*
 * Shows one news page in a full-screen, portrait-locked WebView, takes its URL from the "getURL"
 * intent extra, and surrounds it with a footer of navigation, sharing, bookmark and favorites
 * buttons. onCreate sets things up in order: it applies web settings and loads the page (only when
 * a network is up; otherwise a dialog finishes the activity), attaches the banner, wires the touch
 * and click listeners, records the URL, sets the bookmark icon, and finally starts the billing
 * helper. The static urlOFPage and sharedPreference are shared by the listeners and methods below.
 * Billing results set isPurchaseNotDone, which onBackPressed reads to decide whether an
 * interstitial is requested on exit.
 */
package valrobex.newspaper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import purchase.PurchaseHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * Set from the intent in every onCreate. Because it is static, it keeps the last opened page
     * until another MainActivity replaces it. processString falls back to it while the WebView has
     * no URL.
     */
    public static String urlOFPage = "";
    /**
     * A new instance is created in each onCreate and used for the history, favorites and review
     * flags.
     */
    public static SharedPreference sharedPreference;
    private WebView webView;
    private ImageButton homeButton, markasfavourite, leftorback, refreshoreload, rightorforward,shareUrlButton,facebookPost,mailPost,trendingTopics;
    /**
     * A copy of the saved favorites, read once in onCreate and used only to pick the initial
     * bookmark icon. updateImage reads the store again instead of using this list.
     */
    private List<FavoriteDataManager> fav = new ArrayList<>();
    private AdView bannerAdView;
    private RelativeLayout footer;
    private ProgressBar spinner;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set true only when the purchase query returns an empty list. It starts false, so until
     * billing answers, the back button never requests an interstitial.
     */
    boolean isPurchaseNotDone;

    TextView textView, textviewtool;
    PurchaseHelper purchaseHelper;
    /**
     * Records that loadPurchaseData ran before the billing service connected, so
     * onServiceConnected runs the subscription query once the connection is up.
     */
    boolean isPurchaseQueryPending;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        sharedPreference = new SharedPreference();
        // The launching intent must carry a "getURL" string. If it has no extras, getExtras()
        // returns null and this line throws; if the key is missing, urlOFPage becomes null and the
        // contains checks below throw.
        urlOFPage = getIntent().getExtras().getString("getURL");

        final Toolbar toolbar=findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        // getSupportActionBar can return null. The empty catch lets onCreate continue in that
        // case.
        try {
           getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch(Exception e){

        }
         spinner = findViewById(R.id.progressBar1);
        webView = findViewById(R.id.webView);
        // When there is no connection, nothing is loaded and a non-cancelable dialog finishes the
        // activity on OK. The rest of onCreate still runs, so listeners are attached to an empty
        // WebView.
        if (networkAvailable()) {
            final WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // This second call replaces LOAD_NO_CACHE, so pages come from the cache when present
            // and from the network otherwise.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setAppCacheEnabled(true);
            // For these site prefixes the WebView keeps its default user agent. The mobile prefix
            // below gets a fixed mobile-browser string, and every other URL keeps whatever user
            // agent the WebView already had.
            if (urlOFPage.contains("https://www.theguardian.com") || urlOFPage.contains("http://www.theguardian.com") || urlOFPage.contains("http://www.smh.com.au") || urlOFPage.contains("http://www.wallstreet-online.de/") || urlOFPage.contains("https://www.challenges.fr/")||urlOFPage.contains("http://www.globes.co.il/en")) {

                    webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString());

            } else if (urlOFPage.contains("https://www.mobile.nytimes.com")) {
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Mobile Safari/537.36");
            }
            settings.setJavaScriptEnabled(true);

            // MyBrowser is installed before loadUrl so that the first page also shows the spinner
            // and its links stay inside this WebView.
            webView.setWebViewClient(new MyBrowser());
            // setFileToWebView returns its argument unchanged, so the intent URL is loaded as is.
            final String url = setFileToWebView(urlOFPage);
            webView.loadUrl(url);
            // Returning true consumes the long press, so the WebView's own long-press handling
            // (such as text selection) does not run.
            webView.setOnLongClickListener(new View.OnLongClickListener() {

                public boolean onLongClick(View arg0) {
                    return true;
                }
            });

            webView.setLongClickable(false);

        }else{

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Network Error").setMessage("Dear User,\n\nNetwork is not connected \n\nPlease try again")
                    .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        /**ADS IN FACEBOOK**/

        bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        final LinearLayout adBannerView = findViewById(R.id.banner_container_in_news);
        adBannerView.addView(bannerAdView);

        //show the footer when swiping down, hide it when swiping up
        footer=findViewById(R.id.relabovewebview);
        // Compares the finger's Y position at DOWN and at UP. A drag from 200 to 350 is a downward
        // swipe (downY < y) and shows the footer; 350 to 200 hides it; equal values leave it
        // unchanged. Returning false lets the WebView still scroll and handle taps.
        webView.setOnTouchListener(new View.OnTouchListener() {
            private float downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float y = event.getY();
                        if(downY<y){
                       //show footer
                            footer.setVisibility(View.VISIBLE);
                        }
                        if(downY>y){
                            //hide footer
                           footer.setVisibility(View.GONE);
                        }

                        break;
                }
                return false;
            }
        });


          /*******FOOTER CONTENTS********/
        homeButton = findViewById(R.id.imagehome);
        markasfavourite = findViewById(R.id.markasfavourite);
        leftorback = findViewById(R.id.leftorback);
        refreshoreload= findViewById(R.id.refreshorreload);
        rightorforward = findViewById(R.id.rightorforward);
        shareUrlButton = findViewById(R.id.sharenews);
        facebookPost = findViewById(R.id.postinfacebook);
        mailPost = findViewById(R.id.postintwitter);
        trendingTopics=findViewById(R.id.trendingtopics);

        //functionality onclick for footer items
        leftorback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both WebView focus and back history; otherwise the tap does nothing.
                // Forward below follows the same rule.
                if (webView.isFocused() && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        refreshoreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        rightorforward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.isFocused() && webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        mailPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The body
                // holds the page title and the link after processString has cleaned it.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                String title = webView.getTitle();
                // Enter your message:
                i.putExtra(Intent.EXTRA_TEXT, "\n News: " + title + " \n\n" + "Link to read: " + processString(webView.getOriginalUrl())
                        + "\n\nFor More News Download our app from Playstore : \n " +
                        "https://play.google.com/store/apps/details?id=com.example.newspaper \n \n");
                // Enter some text as Subject:
                i.putExtra(Intent.EXTRA_SUBJECT, "News: " + webView.getTitle());
                startActivity(Intent.createChooser(i, "Email using"));
            }
        });
         trendingTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trending button opens the Favorites screen on top of this one.
                Intent intent=new Intent(MainActivity.this, Favorites.class);
                startActivity(intent);
            }
        });


        shareUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // getOriginalUrl goes through processString, which substitutes urlOFPage while
                    // nothing has loaded and strips the light-page proxy prefix from proxied
                    // links.
                    share.putExtra(Intent.EXTRA_TEXT, "\n News: " + webView.getTitle()+ " \n\n" + "Link to read: " + processString(webView.getOriginalUrl())
                             + "\n\nFor More News Download our app from Playstore : \n " +
                            "https://play.google.com/store/apps/details?id=com.example.newspaper \n \n");
                    share.putExtra(Intent.EXTRA_SUBJECT, "News: " + webView.getTitle());
                    startActivity(Intent.createChooser(share, "Share using"));
                }catch(Exception e){
                    Toast.makeText(getApplicationContext(),"unable to share at this moment",Toast.LENGTH_SHORT).show();
                }
            }
        });
       facebookPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Searches the activities that accept a plain-text ACTION_SEND for one whose
                    // package starts with the Facebook app's package name, and pins the intent to
                    // it. If none matches, it opens the web sharer URL with ACTION_VIEW instead.
                    // Any exception, such as no activity handling the intent, ends in a toast.
                    boolean isFbInstalled = false;
                    Intent startFacebook = new Intent(Intent.ACTION_SEND);

                    startFacebook.setType("text/plain");
                    startFacebook.putExtra(Intent.EXTRA_TEXT, webView.getTitle() +
                            " \n \nFor More News Download our app from Playstore : \n " +
                            "https://play.google.com/store/apps/details?id=com.example.newspaper \n"
                    );

                    PackageManager packManager = getPackageManager();
                    List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(startFacebook, 0);

                    for (ResolveInfo resolveInfo : resolvedInfoList) {
                        if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                            startFacebook.setPackage(resolveInfo.activityInfo.packageName);
                            isFbInstalled = true;
                            break;
                        }
                    }
                    if (!isFbInstalled) {
                        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + " \n \nFor More News Download our app from Playstore : \n " +
                                "https://play.google.com/store/apps/details?id=com.example.newspaper \n";
                        startFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));


                    }
                    startActivity(startFacebook);
                }catch(Exception e){
                    Toast.makeText(getApplicationContext(),"unable to post at this moment",Toast.LENGTH_SHORT).show();
                }
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home finishes this activity and returns to the screen that launched it.
                finish();

            }
        });

        markasfavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                try {
                    // updateImage catches its own exceptions. This catch also guards the call
                    // itself.
                    updateImage();
                }catch(Exception e){

                }
            }
        });
        try {
            // Passes the opened URL to addStatus. Any exception is ignored so the page still
            // displays.
            sharedPreference.addStatus(MainActivity.this, urlOFPage);
        }catch(Exception e){

        }
        try{
        // getFavorites is called twice: once to test for emptiness and once to copy into fav. A
        // null result throws inside the try and leaves fav empty.
        if(!MainActivity.sharedPreference.getFavorites(MainActivity.this).isEmpty()) {
            fav.addAll(sharedPreference.getFavorites(MainActivity.this));
        }
    }
    catch(Exception e){}

        try {
            if(!fav.isEmpty()) {

                // The icon switches to the filled bookmark only when a saved URL equals the opened
                // URL exactly. A proxied or redirected form of the same page does not match.
                for (FavoriteDataManager favorite : fav) {

                    if (favorite.getTopicURL().equals(urlOFPage)) {
                        markasfavourite.setImageResource(R.drawable.bookmarkafter);
                        break;
                    }


                }
            }

        }
        catch(Exception e){}


        /*********PURCHASE CALLS**************/

        purchaseHelper = new PurchaseHelper(MainActivity.this, getPurchaseHelperListener());
        loadPurchaseData();

        /*********LOAD INTERSTITIAL************/
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

    }
    /**
     * Attaches the listener and starts an asynchronous load. The ad is shown from onAdLoaded, so
     * it appears only if loading succeeds, some time after this call returns. The other callbacks
     * only log.
     */
    private void loadInterstitialAd() {
        // setAdListener for the InterstitialAd
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial Ad Displayed
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial Dismissed
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad Error
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad Clicked
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad Impression logged
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

    }

    //check network connectivity
    public boolean networkAvailable() {
        // Returns true only when an active network exists and reports itself connected. A null
        // active network counts as offline.
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo actNetInfo = conMgr.getActiveNetworkInfo();
        return actNetInfo != null && actNetInfo.isConnected();
    }


    //fetch original url
    public String processString(String string){
        // Before the first page has committed the WebView has no URL yet, so the page being
        // opened is the link.
        if(string == null){
            return urlOFPage;
        }
        if(string.contains("https://googleweblight")){
            //if url is https
            return string.replace("https://googleweblight.com/?lite_url=", "");
        }
        else if(string.contains("http://googleweblight")){
            //if url is http
            return string.replace("http://googleweblight.com/?lite_url=", "");

        } else {
            return string;
        }
    }

    //pop-up for review
    private void generateReviewAlert(){
        // The positive button marks the review as done and opens the store page, leaving this
        // activity underneath. "Later" records the postponement and then runs the normal back
        // action, which closes the activity. Dismissing with back or an outside tap changes
        // neither flag, so the dialog comes up again on the next back press.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("If you like our App please rate us with 5 star and help us grow");
        builder.setCancelable(true);
        //if review the app for the first time
        builder.setPositiveButton("Rate Us 5 star", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                sharedPreference.updateReviewDoneStatus(MainActivity.this);
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.example.newspaper"));
                startActivity(intent);

            }
        });
        //if user want to review later
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //user wants to review later
                dialog.cancel();
                sharedPreference.updateReviewStatus(MainActivity.this);
                MainActivity.super.onBackPressed();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void onBackPressed() {
        // Checks are made in this order: first step back through web history, then ask for a
        // review while neither review flag is set, and only then leave. Users without a purchase
        // also start an interstitial load as the activity closes.
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        }else if(!sharedPreference.fetchStatusOfReview(MainActivity.this) && !sharedPreference.fetchStatusOfReviewDone(MainActivity.this)) {

                     generateReviewAlert();

                    } else{
            if(isPurchaseNotDone){
               loadInterstitialAd();
                super.onBackPressed();
            }else{
                super.onBackPressed();
            }

                }


    }

    /**
     * Keeps navigation inside this WebView by loading every URL itself and returning true. Both
     * overloads are needed because API 24 and later call the WebResourceRequest version. Page
     * start hides the footer and shows the spinner, and finish reverses this, replacing whatever
     * state the last swipe left.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            view.loadUrl(request.getUrl().toString());
            return true;
        }



        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            spinner.setVisibility(View.VISIBLE);
            footer.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            spinner.setVisibility(View.GONE);
            footer.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);

        }
    }

    /**
     * Builds a favorite from the current title and original URL and hands it to addFavorite. It
     * then re-reads the store to set the icon: filled if any saved URL equals the current one,
     * outline otherwise, so the icon reflects whatever addFavorite left stored. An empty store
     * leaves the icon unchanged and shows no toast.
     */
    public void updateImage() {
        try {


            // R.mipmap.ic_launcher is stored as the favorite's icon. If addFavorite throws, the
            // error is ignored and the check below still runs.
            final FavoriteDataManager favoriteDataManager = new FavoriteDataManager(webView.getTitle(), R.mipmap.ic_launcher, webView.getOriginalUrl());

            try {
                sharedPreference.addFavorite(MainActivity.this, favoriteDataManager);
            } catch (Exception e) {

            }
        }catch(Exception e){
            // Reached only when constructing the favorite throws. The icon falls back to the
            // outline and the store is not re-read.
            markasfavourite.setImageResource(R.drawable.bookmarkbeforefill);
            Toast.makeText(MainActivity.this, "Updated Favorites", Toast.LENGTH_SHORT).show();
            return;
        }
            try {
                List<FavoriteDataManager> favoritesUpdate = MainActivity.sharedPreference.getFavorites(MainActivity.this);


                if (!favoritesUpdate.isEmpty()) {
                    for (FavoriteDataManager favorite : favoritesUpdate) {

                        if (favorite.getTopicURL().equals(webView.getOriginalUrl())) {
                            markasfavourite.setImageResource(R.drawable.bookmarkafter);
                            Toast.makeText(MainActivity.this, "Updated Favorites", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }
                    // No saved URL matched the current page, so the outline icon is shown.
                    markasfavourite.setImageResource(R.drawable.bookmarkbeforefill);
                    Toast.makeText(MainActivity.this, "Updated Favorites", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                try {
                    markasfavourite.setImageResource(R.drawable.bookmarkbeforefill);
                    Toast.makeText(MainActivity.this, "Updated Favorites", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    markasfavourite.setImageResource(R.drawable.bookmarkbeforefill);
                    Toast.makeText(MainActivity.this, "Updated Favorites", Toast.LENGTH_SHORT).show();
                }
            }
        }

    /**
     * Returns the URL unchanged. PrivacyPolicy's method of the same name builds a raw-resource
     * file URL instead.
     */
    public String setFileToWebView(String parameterPassedURL) {
        return parameterPassedURL;
    }




    //purchase listener
    /*********PURCHASE CALLS****************/
    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        // The connection callback finishes a deferred subscription query. The history response
        // sets isPurchaseNotDone and loads the banner only for an empty list.
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.i("testTaG", "onServiceConnected: " + resultCode);
                if (isPurchaseQueryPending) {
                    purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                // SKU details are only logged.
                for (SkuDetails s : skuDetailsList) {
                    Log.i("testTag", "onSkuQueryResponse-:" + s.toString());
                }

            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // An empty list is the only path that loads the banner. A non-empty list without
                // the premium SKU leaves isPurchaseNotDone unchanged, which is false unless an
                // earlier response set it.
                if(purchases.size()==0){
                    isPurchaseNotDone=true;
                    bannerAdView.loadAd();

                }
                for (Purchase purchase : purchases) {

                    Log.i("testTag", purchase.getSku());
                    if (purchase.getSku().equals("premium_english_news_subscription")) {
                        isPurchaseNotDone = false;

                    }
                }
            }

            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                // Purchase updates are only logged and do not change isPurchaseNotDone.
                Log.i("testTag", "onPurchasesUpdated: " + responseCode);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner and the helper are null if onCreate never reached their creation.
        if (bannerAdView != null)
            bannerAdView.destroy();
        if (purchaseHelper != null)
            purchaseHelper.endConnection();
    }

    public void loadPurchaseData() {
        // The null check covers a call made before onCreate creates the helper. When the service
        // is not connected, the query is deferred until onServiceConnected sees
        // isPurchaseQueryPending.
        if (purchaseHelper != null && purchaseHelper.isServiceConnected()) {
            purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
        } else {
            isPurchaseQueryPending = true;
        }
    }

}
