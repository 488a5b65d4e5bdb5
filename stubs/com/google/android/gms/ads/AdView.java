/*
 * Stand-in for the AdMob banner view (play-services-ads is served by no registry here): the app
 * only declares fields of this type, so the class is all there is.
 */
package com.google.android.gms.ads;

/**
 * Not a View here, unlike the AdMob AdView, which is a ViewGroup.
 */
public class AdView {
}
