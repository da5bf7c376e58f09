// Stand-in for the Audience Network ad SDK, which Maven Central does not serve: ads are not
// rebuilt here. Loads answer as loaded blank ads; banners and interstitials show nothing.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
