// Stand-in for AdMob (Google Mobile Ads), which no registry here serves and which has no ad
// service here: starting it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
