/*
 * Stores favourite videos in a local SQLite table and reads them back. The helper creates the
 * table from Queries on first open and replaces it when the version changes. insert, getList,
 * getVideoIds and deleteNote each open the database, do one operation and close it before
 * returning. Rows are keyed by an auto-increment id, while callers work only with the video id.
 */
package com.ixbelia.fazalahmadchishti.videos.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.ixbelia.fazalahmadchishti.videos.model.Favourite;

import java.util.ArrayList;
import java.util.List;

public class MyCustomDb extends SQLiteOpenHelper {

    public MyCustomDb(@Nullable Context context) {
        super(context, Fields.DB_NAME, null, Fields.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(Queries.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Dropping and recreating the table discards every stored favourite whenever DB_VERSION is
        // raised.
        sqLiteDatabase.execSQL(Queries.DROP_TABLE);

        onCreate(sqLiteDatabase);

    }

    public boolean insert(Favourite favourite){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Fields.COL_VIDEO_ID,favourite.getId());
        contentValues.put(Fields.COL_TITLE,favourite.getTitle());
        contentValues.put(Fields.COL_DESCRIPTION,favourite.getDescription());
        contentValues.put(Fields.COL_PUBLISH_AT,favourite.getPublishAt());
        contentValues.put(Fields.COL_THUMBNAIL,favourite.getThumbnail());

        long insert = sqLiteDatabase.insert(Fields.TABLE_NAME,null,contentValues);
        sqLiteDatabase.close();

        // SQLiteDatabase.insert returns -1 when the row could not be written, so false means
        // nothing was saved.
        return insert != -1;
    }

    public List<Favourite> getList() {

        List<Favourite> list = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(Queries.GET_LIST, null);

        // An empty table makes moveToFirst return false, so the method returns an empty list,
        // never null.
        if (cursor.moveToFirst()) {
            do {
                Favourite favourite = new Favourite();
                // The Favourite's id is filled from the videoId column, not from the row key.
                favourite.setId(cursor.getString(cursor.getColumnIndex(Fields.COL_VIDEO_ID)));
                favourite.setTitle(cursor.getString(cursor.getColumnIndex(Fields.COL_TITLE)));
                favourite.setDescription(cursor.getString(cursor.getColumnIndex(Fields.COL_DESCRIPTION)));
                favourite.setPublishAt(cursor.getString(cursor.getColumnIndex(Fields.COL_PUBLISH_AT)));
                favourite.setThumbnail(cursor.getString(cursor.getColumnIndex(Fields.COL_THUMBNAIL)));

                list.add(favourite);

            } while (cursor.moveToNext());

        }
        cursor.close();
        sqLiteDatabase.close();

        return list;
    }

    /**
     * Returns the video ids in table order, one per row, so a video saved twice appears twice.
     */
    public List<String> getVideoIds() {

        List<String> list = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(Queries.GET_LIST, null);

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex(Fields.COL_VIDEO_ID)));

            } while (cursor.moveToNext());

        }
        cursor.close();
        sqLiteDatabase.close();

        return list;
    }

    public void deleteNote(String video_id) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Every row whose videoId matches is deleted, so all copies of the same video are removed
        // at once.
        db.delete(Fields.TABLE_NAME, Fields.COL_VIDEO_ID + " = ?",
                new String[]{String.valueOf(video_id)});
        db.close();
    }
}
