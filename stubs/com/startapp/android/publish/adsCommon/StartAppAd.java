/*
 * Stand-in for the StartApp ads SDK, which no registry here serves: an ad service is not rebuilt,
 * so showAd shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
