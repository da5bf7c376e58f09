// Stand-in for the Audience Network ad SDK, which Maven Central does not serve: ads are not
// rebuilt here. Loads answer as loaded blank ads; banners and interstitials show nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
