// Stand-in for AdMob: a request for an ad, which no ad service here answers.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The error code that a listener gets when no ad came.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
