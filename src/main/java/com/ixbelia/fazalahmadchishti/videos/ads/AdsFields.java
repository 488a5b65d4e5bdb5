/*
 * Holds the identifier string for Unity ads as a shared constant.
 */
package com.ixbelia.fazalahmadchishti.videos.ads;

public class AdsFields {

    public static final String UNITY_AD = "YOUR_UNITY_GAME_ID";
}
