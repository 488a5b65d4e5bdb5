/*
 * Holds the SQL statements that MyCustomDb runs.
 */
package com.ixbelia.fazalahmadchishti.videos.database;

public class Queries {

    /**
     * videoId has no UNIQUE constraint, so the same video can be saved more than once.
     */
    public static final String CREATE_TABLE = "CREATE TABLE FavouriteVideos(id INTEGER PRIMARY KEY AUTOINCREMENT,videoId TEXT,title TEXT,description TEXT,publishTime TEXT,thumbnail TEXT)";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS FavouriteVideos";

    public static final String GET_LIST = "SELECT * FROM FavouriteVideos";
}
