package com.ixbelia.fazalahmadchishti.videos.util;

/**
 * All URL for playlist Id have been saved here
 */

public class Constant {

    /**
     * Must stay declared above the URLs: static fields initialise in textual order, so a later
     * declaration would put "null" into each key parameter.
     */
    private static String GOOGLE_YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * The API's address; the system property youtube.api.base points every URL elsewhere, such as
     * the replacement server in stubs/. Declared above the URLs for the same reason as the key.
     */
    private static String YOUTUBE_API_BASE = System.getProperty("youtube.api.base", "https://www.googleapis.com");


    // ID is this: PLIkOL1HLjgbzrwsSxX1F3aTaV_FBQZJHJ
    private static String KaamilIslam_ID = "PLIkOL1HLjgbzrwsSxX1F3aTaV_FBQZJHJ";
    /**
     * URLs are built once at class load; reassigning an ID field afterwards does not change them.
     * part=snippet asks for titles, descriptions and thumbnails. maxResults=50 is the API's
     * per-page maximum, and with no pageToken only the first 50 items are requested.
     */
    public static String KaamilIslam_URL = YOUTUBE_API_BASE + "/youtube/v3/playlistItems?part=snippet&" +
            "playlistId=" + KaamilIslam_ID +
            "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;

    // ID is this: PLTS7aJnyQcDO5NSBkn831AIA4JVDUSedD
    private static String Chishti_ID = "PLTS7aJnyQcDO5NSBkn831AIA4JVDUSedD";
    public static String Chishti_URL = YOUTUBE_API_BASE + "/youtube/v3/playlistItems?part=snippet&" +
            "playlistId=" + Chishti_ID +
            "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;

    // ID is this: PLFzt2Kb9Nj0yMwB-cfXxxYR6Mk-mkeItr
    private static String NewSpeech_ID = "PLFzt2Kb9Nj0yMwB-cfXxxYR6Mk-mkeItr";
    public static String NewSpeech_URL = YOUTUBE_API_BASE + "/youtube/v3/playlistItems?part=snippet&" +
            "playlistId=" + NewSpeech_ID +
            "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;

    // ID is this: PLV_aduG5cqziroesDMaRhG3bSPVgOKNjM
    private static String Muftifazal_ID = "PLV_aduG5cqziroesDMaRhG3bSPVgOKNjM";
    public static String Muftifazal_URL = YOUTUBE_API_BASE + "/youtube/v3/playlistItems?part=snippet&" +
            "playlistId=" + Muftifazal_ID +
            "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;

    // ID is this: PLCF3isVulhLI-j4DUfJUYeRT5l_D7_reF
    private static String FazalAhmad_ID = "PLCF3isVulhLI-j4DUfJUYeRT5l_D7_reF";
    public static String FazalAhmad_URL = YOUTUBE_API_BASE + "/youtube/v3/playlistItems?part=snippet&" +
            "playlistId=" + FazalAhmad_ID +
            "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;

    // ID is this: PLgyFXj8IT9CTbyc8n0mZr1U3iEKrzHCKl
    private static String ChishtiSahab_ID = "PLgyFXj8IT9CTbyc8n0mZr1U3iEKrzHCKl";
    public static String ChishtiSahab_URL = YOUTUBE_API_BASE + "/youtube/v3/playlistItems?part=snippet&" +
            "playlistId=" + ChishtiSahab_ID +
            "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
}
