/*
 * Stand-in for the ad SDK's ad calls, which no registry serves: it shows no ad, and only counts
 * the requests made to it.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static int adRequests;

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
        adRequests++;
    }
}
