package com.naver.vapp.shared.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.shared.V;

import java.util.HashMap;

/**
 * In-memory cache over a SQLite table of notice keys. A key maps to its row id, or to -1 when a
 * lookup found no row.
 */
public enum VNoticeDBManager {
    INSTANCE;

    private VNoticeDBHelper mDbHelper = null;
    private final long NOT_EXIST = -1;
    private boolean mInitialized;
    private HashMap<String, Long> mNoticeCache;

    VNoticeDBManager () {
        mDbHelper = new VNoticeDBHelper(V.getContext());
        mNoticeCache = new HashMap<>();
        // Built from the global context when the enum is first used; if loading fails, later calls
        // retry.
        initData();
    }

    private boolean initData() {
        SQLiteDatabase db = null;
        boolean result = false;
        try {
            db = mDbHelper.getReadableDatabase();

            String selectColumn[] = {
                    VNoticeDBHelper.COLUMN_NOTICE_KEY,
                    VNoticeDBHelper.COLUMN_ID,
            };

            // Only the first 20 rows are preloaded; other keys are looked up one at a time in
            // contain.
            Cursor cursor = db.query(VNoticeDBHelper.TABLE_NAME, selectColumn, null, null, null, null, null, VNoticeDBHelper.QUERY_LIMIT);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    final int noticeKeyIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_NOTICE_KEY);
                    final int idIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_ID);
                    final String noticeKey = cursor.getString(noticeKeyIndex);
                    final int id = cursor.getInt(idIndex);
                    mNoticeCache.put(noticeKey, (long)id);
                } while (cursor.moveToNext());
                cursor.close();
            }
            // Set only after the query finishes; a SQLiteException leaves it false.
            mInitialized = true;
            result = true;
        } catch (SQLiteException e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Clears the cache even when the database cannot be opened, so later lookups go back to the
     * database.
     */
    public void clear() {
        final SQLiteDatabase db;
        try {
            db = mDbHelper.getWritableDatabase();
        } catch (Exception ignored) {
            mNoticeCache.clear();
            return;
        }

        try (
                SQLiteDatabase ignored = db
        ) {
            db.delete(VNoticeDBHelper.TABLE_NAME, null, null);
        } catch (Exception ignored) {
            /* Cannot do anything, ignore the exception. */
        }
        mNoticeCache.clear();
    }

    public boolean contain(final String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (!mInitialized) {
            initData();
        }

        // A cached -1 answers false without a query; any other cached value, including 0, answers
        // true.
        Long cachedValue = mNoticeCache.get(key);
        if (cachedValue != null) {
            return cachedValue != NOT_EXIST;
        }

        final SQLiteDatabase db;
        try {
            db = mDbHelper.getReadableDatabase();
        } catch (SQLiteException ignored) {
            return false;
        }

        String selectColumns[] = {
                VNoticeDBHelper.COLUMN_NOTICE_KEY,
                VNoticeDBHelper.COLUMN_ID
        };

        final Cursor cursor = db.query(
                VNoticeDBHelper.TABLE_NAME,
                selectColumns,
                VNoticeDBHelper.COLUMN_NOTICE_KEY + "=?",
                new String[] { key },
                null,
                null,
                null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            final int noticeKeyIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_NOTICE_KEY);
            final int idIndex = cursor.getColumnIndex(VNoticeDBHelper.COLUMN_ID);
            final String noticeKey = cursor.getString(noticeKeyIndex);
            int id = cursor.getInt(idIndex);
            cursor.close();
            mNoticeCache.put(noticeKey, (long)id);
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // 해당 부분이 추가되어야 DB 체크를 획기적으로 줄일 수 있음.
            mNoticeCache.put(key, NOT_EXIST);
            return false;
        }
    }

    /**
     * Returns the new row id, or -1 for an empty key or a failed insert. Rows are not
     * deduplicated, so inserting a key twice adds two rows.
     */
    public long insert(final String key) {
        if (TextUtils.isEmpty(key)) {
            return -1L;
        }
        if (!mInitialized) {
            initData();
        }

        final SQLiteDatabase db;
        try {
            db = mDbHelper.getWritableDatabase();
        } catch (SQLiteException ignored) {
            // When the database cannot be opened, the key is cached as 0 so contain reports it as
            // present for the rest of the process.
            if (mNoticeCache.containsKey(key)) {
               mNoticeCache.remove(key);
            }
            mNoticeCache.put(key, 0L);
            return -1L;
        }

        ContentValues values = new ContentValues();
        values.put(VNoticeDBHelper.COLUMN_NOTICE_KEY, key);

        long id = db.insert(VNoticeDBHelper.TABLE_NAME, null, values);
        db.close();

        if (mNoticeCache.containsKey(key)) {
            mNoticeCache.remove(key);
        }
        mNoticeCache.put(key, id);

        return id;
    }

    public class VNoticeDBHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = "vnotice_list.db";

        public static final String TABLE_NAME = "vnotice_list";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NOTICE_KEY = "notice_key";

        private static final String COLUMN_TYPE_TEXT = " TEXT";
        private static final String COLUMN_SEPARATOR = ",";

        private static final String CREATE_TABLE_SQL =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        COLUMN_ID + " INTEGER PRIMARY KEY," +
                        COLUMN_NOTICE_KEY + COLUMN_TYPE_TEXT +
                        " )";

        private static final String DROP_TABLE_SQL =
                "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Passed as the LIMIT argument of the preload query.
         */
        public static final String QUERY_LIMIT = "20";

        public VNoticeDBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(DROP_TABLE_SQL);
            onCreate(db);
        }
    }
}
