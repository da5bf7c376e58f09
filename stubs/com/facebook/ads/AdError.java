// Stand-in for the Audience Network ad SDK, which Maven Central does not serve: ads are not
// rebuilt here. Loads answer as loaded blank ads; banners and interstitials show nothing.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
