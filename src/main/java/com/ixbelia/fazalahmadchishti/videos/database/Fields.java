/*
 * Names the SQLite database, its schema version, and the favourites table and its columns used by
 * MyCustomDb.
 */
package com.ixbelia.fazalahmadchishti.videos.database;

public class Fields {

    public static final String DB_NAME = "KidsTube";
    public static final int DB_VERSION = 1;

    public static final String TABLE_NAME = "FavouriteVideos";
    /**
     * COL_ID is the auto-numbered row key, and the video's own id is kept in COL_VIDEO_ID.
     */
    public static final String COL_ID = "id";
    public static final String COL_VIDEO_ID = "videoId";
    public static final String COL_TITLE = "title";
    public static final String COL_DESCRIPTION = "description";
    public static final String COL_PUBLISH_AT = "publishTime";
    public static final String COL_THUMBNAIL = "thumbnail";
}
