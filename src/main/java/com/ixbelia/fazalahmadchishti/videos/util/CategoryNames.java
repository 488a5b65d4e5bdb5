package com.ixbelia.fazalahmadchishti.videos.util;

/**
 *  All the category names that are going to be used anywhere in the app are here.
 *
 */

public class CategoryNames {

    /**
     * Values are used as string keys, so each must stay unique and spelled exactly as compared
     * elsewhere.
     */
    public final static String FazalAhmad = "FazalAhmad";
    public final static String KaamilIslam = "KaamilIslam";
    public final static String Chishti = "Chishti";
    public final static String Muftifazal = "Muftifazal";
    public final static String NewSpeech = "NewSpeech";
    public final static String ChishtiSahab = "ChishtiSahab";
}
