/*
 * Stand-in for the ad SDK's entry point, which no registry serves: it starts nothing and shows no
 * ad.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
