package com.naver.vapp.ui.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.VApplication;

import java.util.HashMap;

/**
 * Process-wide singleton that caches notice keys mapped to their row id, with NOT_FOUND_ID marking
 * keys already checked and absent, so repeat lookups skip the database.
 */
public enum VNoticeDBManager {
    INSTANCE;

    private VNoticeDBHelper dbHelper = null;
    private HashMap<String, Long> noticeIds;
    private final long NOT_FOUND_ID = -1; // 데이터 없음
    private boolean loaded;

    VNoticeDBManager() {
        this.dbHelper = new VNoticeDBHelper(VApplication.getContext());
        this.noticeIds = new HashMap<>();
        // The cache is filled at construction; if that fails, loaded stays false and insertNotice
        // and hasNotice retry the load.
        loadCache();
    }


    private boolean loadCache() {   // noticeIds 최대 20개만 캐시
        String[] projection = {
                VNoticeDBHelper.COLUMN_NOTICE_KEY,
                VNoticeDBHelper.COLUMN_ID
        };

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Only up to QUERY_LIMIT (20) rows are read with no ordering, so the cache starts
            // partial; keys outside it are looked up in hasNotice on demand.
            Cursor cursor = db.query(
                    VNoticeDBHelper.TABLE_NAME,
                    projection,
                    null,
                    null,
                    null,
                    null,
                    null,
                    VNoticeDBHelper.QUERY_LIMIT
            );
            if (cursor != null && cursor.getCount() > 0) {
                final int keyIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_NOTICE_KEY);
                final int idIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_ID);

                cursor.moveToFirst();
                do {
                    String key = cursor.getString(keyIndex);
                    int id = cursor.getInt(idIndex);
                    // The id is read as int and widened, so row ids above the int range would not
                    // round-trip.
                    noticeIds.put(key, (long) id);
                } while (cursor.moveToNext());

                cursor.close();
            }
            // An empty table still counts as loaded, so the load is not retried on every call.
            loaded = true;
            return true;

        } catch (SQLiteException e) {
            return false;

        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public long insertNotice(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }

        if (!loaded) {
            loadCache();
        }

        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {   // DB open fail
            // When the database cannot be opened, the key is cached as 0, which hasNotice treats
            // as present for the rest of the process.
            if (noticeIds.containsKey(key)) {
                noticeIds.remove(key);
            }
            noticeIds.put(key, 0L);
            return -1;

        }

        ContentValues values = new ContentValues();
        values.put(VNoticeDBHelper.COLUMN_NOTICE_KEY, key);
        // insert returns -1 on failure, and that value is cached as NOT_FOUND_ID, so the key reads
        // as absent.
        long newRowId = db.insert(VNoticeDBHelper.TABLE_NAME, null, values);
        db.close();

        // cache update
        if (noticeIds.containsKey(key)) {
            noticeIds.remove(key);
        }
        noticeIds.put(key, newRowId);

        return newRowId;
    }

    /**
     * Clearing the cache runs even when the delete fails, so the cache can disagree with rows left
     * on disk.
     */
    public void clear() {   // db, cache delete
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            db.delete(VNoticeDBHelper.TABLE_NAME, null, null);
        } catch (Exception e) {
        }
        noticeIds.clear();
    }

    public boolean hasNotice(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (!loaded) {
            loadCache();
        }

        Long id = noticeIds.get(key);
        if (id != null) {
            // A cached NOT_FOUND_ID answers false without querying, so a row added by another path
            // is not seen until clear.
            return (id != NOT_FOUND_ID);
        }

        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteException e) {
            // An open failure is not cached, so the next call tries the database again.
            return false;
        }

        String[] projection = {
                VNoticeDBHelper.COLUMN_NOTICE_KEY,
                VNoticeDBHelper.COLUMN_ID
        };
        String selection = VNoticeDBHelper.COLUMN_NOTICE_KEY + "=?";
        String[] selectionArgs = new String[] {key};

        Cursor cursor = db.query(
                VNoticeDBHelper.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        boolean exist = false;
        if (cursor != null && cursor.getCount() > 0) {
            final int keyIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_NOTICE_KEY);
            final int idIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_ID);
            cursor.moveToFirst();
            // The key from the row is the one cached; with duplicate keys only the first row's id
            // is kept.
            String apiKey = cursor.getString(keyIndex);
            int dbId = cursor.getInt(idIndex);
            cursor.close();

            exist = true;
            noticeIds.put(apiKey, (long) dbId);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Negative results are cached so an unknown key costs one query per process.
            noticeIds.put(key, NOT_FOUND_ID);
        }

        return exist;

    }

    private class VNoticeDBHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = "vnotice_list.db";

        public static final String TABLE_NAME = "vnotice_list";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NOTICE_KEY = "notice_key";

        /**
         * Passed as the LIMIT argument of query, which takes a string.
         */
        public static final String QUERY_LIMIT = "20";

        private static final String TEXT_TYPE = " TEXT";
        private static final String COMMA_SEP = ",";
        private static final String SQL_CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        COLUMN_ID + " INTEGER PRIMARY KEY," +
                        COLUMN_NOTICE_KEY + TEXT_TYPE +
                        " )";

        private static final String SQL_DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;

        public VNoticeDBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table, losing every stored notice key.
            db.execSQL(SQL_DELETE_TABLE);
            onCreate(db);
        }

    }

}
