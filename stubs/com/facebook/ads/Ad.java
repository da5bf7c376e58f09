// Stand-in for the Audience Network ad SDK, which Maven Central does not serve: ads are not
// rebuilt here. Loads answer as loaded blank ads; banners and interstitials show nothing.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {

    AdListener listener;

    /**
     * Answers the listener on the main thread, after the caller has returned, with this ad
     * loaded.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdLoaded(Ad.this);
            }
        });
    }

    /** Releases the ad: an answer that is still on its way is no longer delivered. */
    public void destroy() {
        listener = null;
    }
}
