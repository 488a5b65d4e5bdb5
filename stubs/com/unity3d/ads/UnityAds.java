/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: an ad service is not rebuilt.
 * initialize keeps the listener, no ad is ever ready, and show reports at once to that listener
 * that the ad finished.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public enum FinishState { COMPLETED }

    /**
     * Empty here, unlike the SDK, whose error enum has values.
     */
    public enum UnityAdsError { }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        if (listener != null)
            listener.onUnityAdsFinish("video", FinishState.COMPLETED);
    }
}
