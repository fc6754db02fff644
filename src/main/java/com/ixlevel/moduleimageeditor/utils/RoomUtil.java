/*
 * insertItem queues a job on the shared executor. The job fetches the lazily built helper, whose
 * onCreate makes the item table the first time the file is opened, then copies the item's four
 * text fields into a row and reports the outcome through the callback. The helper and the executor
 * are static, so every caller shares one helper and one write queue.
 */
package com.ixlevel.moduleimageeditor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The editor's own small database of exported pictures: one row per export with a Base64 JPEG
 * thumbnail. Writes run on one background thread; the callback is called there.
 */
public class RoomUtil {

    public static final String DATABASE_NAME = "image_editor_export.db";
    public static final String TABLE_ITEM = "item";

    /**
     * With one thread, inserts run one after another in the order they were queued.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Helper helper;

    /** One exported picture; the database numbers it. */
    public static class Item {
        /**
         * insertItem does not write this field; the id column is filled by AUTOINCREMENT.
         */
        public int id;
        public String name;
        public String path;
        public String time;
        public String image;

        public Item(int id, String name, String path, String time, String image) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.time = time;
            this.image = image;
        }
    }

    public interface DatabaseCallback<T> {
        void onSuccess(T data);

        void onError(String errorMessage);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_ITEM + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT, time TEXT, image TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized so two threads cannot each build a helper. It keeps the application context, so
     * the static field holds no activity.
     */
    private static synchronized Helper getHelper(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper;
    }

    public static void insertItem(Context context, Item item, DatabaseCallback<Void> callback) {
        executor.execute(() -> {
            try {
                ContentValues values = new ContentValues();
                values.put("name", item.name);
                values.put("path", item.path);
                values.put("time", item.time);
                values.put("image", item.image);
                // getWritableDatabase opens the file, creating it on first use, on this worker
                // thread. insert reports a failed row by returning -1 rather than throwing.
                long rowId = getHelper(context).getWritableDatabase().insert(TABLE_ITEM, null, values);
                if (rowId == -1) {
                    callback.onError("insert failed");
                } else {
                    callback.onSuccess(null);
                }
            } catch (Exception e) {
                callback.onError(String.valueOf(e.getMessage()));
            }
        });
    }
}
