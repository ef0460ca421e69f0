package com.naver.vapp.ui.sticker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.naver.vapp.VApplication;

/**
 * Persists two small sticker records in separate SQLite files: a single "suggestion clicked" value
 * and a version number per sticker pack.
 */
public class StickerActionDbManager {
    private StickerSuggestionDbHelper suggestionDbHelper = null;
    private StickerTabDbHelper tabDbHelper = null;

    // sticker suggestion db
    private static final String suggestionTableName = "StickerSuggestionDB";
    /**
     * Fixed key of the only row the suggestion table holds; every read and write targets it.
     */
    private static final String ALL_KEY = "KEY_ALL";

    // sticker tab db
    private static final String tabTableName = "StickerTabDB";
    private static final String tabPackSeqColumn = "sticker_pack_seq";
    private static final String tabVersionColumn = "tab_version";

    // sticker suggestion column names
    private static final String suggestionKeyColumn = "object_type_id";
    private static final String suggestionValueColumn = "suggestion_clicked";

    /**
     * Shared instance is published from the double-checked block without volatile, so another
     * thread may read it before construction is visible.
     */
    private static StickerActionDbManager instance;

    private StickerActionDbManager(Context context) {
        suggestionDbHelper = new StickerSuggestionDbHelper(context);
        tabDbHelper = new StickerTabDbHelper(context);
    }

    /**
     * Lazily builds the single instance with the application context, so it never holds an
     * activity.
     */
    public static StickerActionDbManager getInstance() {
        if (instance == null) {
            synchronized (StickerActionDbManager.class) {
                if (instance == null) {
                    instance = new StickerActionDbManager(VApplication.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Adds the one suggestion row. Because the key is the primary key, a second insert fails and
     * returns false; callers go through updateSuggestion.
     */
    boolean insertSuggestion(long value) {
        SQLiteDatabase db;
        try {
            db = suggestionDbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        ContentValues values = new ContentValues();

        values.put(suggestionKeyColumn, ALL_KEY);
        values.put(suggestionValueColumn, value);

        // insert returns -1 on failure, including a primary-key conflict.
        long res = db.insert(suggestionTableName, null, values);
        db.close();

        return res != -1;
    }

    /**
     * Returns the stored suggestion value, or 0 when the database cannot open or no row exists, so
     * "never stored" and a stored 0 look the same.
     */
    long getSuggestion() {
        SQLiteDatabase db;
        try {
            db = suggestionDbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return 0;
        }

        // The database is left open after the read; only the cursor is closed.
        Cursor cursor = db.query(
                suggestionTableName,
                new String[] { suggestionValueColumn },
                suggestionKeyColumn + "=?",
                new String[] { ALL_KEY },
                null, null, null
        );

        if (cursor.moveToFirst()) {
            long suggestion = cursor.getLong(cursor.getColumnIndex(suggestionValueColumn));
            cursor.close();
            return suggestion;
        }

        cursor.close();
        return 0;
    }

    /**
     * Upsert: update the existing row and, if none matched, insert it. Returns false only when the
     * database can't open or the insert fails.
     */
    boolean updateSuggestion(long value) {
        SQLiteDatabase db;
        try {
            db = suggestionDbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put(suggestionKeyColumn, ALL_KEY);
        values.put(suggestionValueColumn, value);

        // LIKE with a key that holds no wildcard characters matches the key exactly, ignoring
        // ASCII case.
        int afterUpdateCount = db.update(
                suggestionTableName,
                values,
                suggestionKeyColumn + " LIKE ?",
                new String[] { ALL_KEY }
        );

        if (afterUpdateCount == 0) {
            // Closed before insertSuggestion reopens it through the helper.
            db.close();
            return insertSuggestion(value);
        } else {
            if (db.isOpen()) {
                db.close();
            }

            return true;
        }
    }

    /**
     * Adds a version row for a pack; fails when the pack already has one, since the pack seq is
     * the primary key.
     */
    boolean insertTab(int packSeq, long version) {
        SQLiteDatabase db;
        try {
            db = tabDbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put(tabPackSeqColumn, packSeq);
        values.put(tabVersionColumn, version);

        long res = db.insert(tabTableName, null, values);
        db.close();

        return res != -1;
    }

    /**
     * Upsert of a pack's version keyed by pack seq; see updateSuggestion for the close-then-insert
     * order.
     */
    boolean updateTab(int packSeq, long version) {
        SQLiteDatabase db;
        try {
            db = tabDbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put(tabPackSeqColumn, packSeq);
        values.put(tabVersionColumn, version);

        // The integer key is compared through LIKE on its text form, e.g. packSeq 12 matches only
        // "12".
        int afterUpdateCount = db.update(
                tabTableName,
                values,
                tabPackSeqColumn + " LIKE ?",
                new String[] { String.valueOf(packSeq) }
        );

        if (afterUpdateCount == 0) {
            db.close();
            return insertTab(packSeq, version);
        } else {
            if (db.isOpen()) {
                db.close();
            }

            return true;
        }
    }

    /**
     * Returns the stored version for a pack, or -1 when the seq is negative, the database cannot
     * open, or no row exists.
     */
    long getTabVersion(int packSeq) {
        SQLiteDatabase db;
        try {
            db = tabDbHelper.getReadableDatabase();
            // Negative seqs are rejected only after the database has been opened.
            if (packSeq < 0) { return -1; }
        } catch (SQLiteCantOpenDatabaseException e) {
            return -1;
        }

        Cursor cursor = db.query(
                tabTableName,
                new String[] { tabVersionColumn },
                tabPackSeqColumn + "=?",
                new String[] { String.valueOf(packSeq) },
                null, null, null
        );

        if (cursor.moveToFirst()) {
            long version = cursor.getLong(cursor.getColumnIndex(tabVersionColumn));
            cursor.close();
            return version;
        }

        cursor.close();
        return -1;
    }

    /**
     * Schema for the suggestion file. Any version change drops the table, so stored data is lost
     * on upgrade.
     */
    private class StickerSuggestionDbHelper extends SQLiteOpenHelper {
        private static final String DB_NAME = "sticker_suggestion_list.db";
        private static final int DB_VERSION = 1;

        private static final String PRIMARY_KEY_SUFFIX = " PRIMARY KEY";
        private static final String INTEGER_TYPE = " INTEGER";
        private static final String TEXT_TYPE = " TEXT";
        private static final String NOT_NULL_SUFFIX = " not null";
        private static final String COLUMN_SEPARATOR = ", ";

        private static final String CREATE_TABLE_SQL =
                "CREATE TABLE " +
                        suggestionTableName + " (" +
                            suggestionKeyColumn + TEXT_TYPE + PRIMARY_KEY_SUFFIX +
                            COLUMN_SEPARATOR +
                            suggestionValueColumn + INTEGER_TYPE +
                        " )";

        private static final String DROP_TABLE_SQL =
                "DROP TABLE IF EXISTS " + suggestionTableName;

        public StickerSuggestionDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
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

    /**
     * Schema for the per-pack version file, with the same drop-and-recreate upgrade.
     */
    private class StickerTabDbHelper extends SQLiteOpenHelper {
        private static final String DB_NAME = "sticker_tab_version.db";
        private static final int DB_VERSION = 1;

        private static final String PRIMARY_KEY_SUFFIX = " PRIMARY KEY";
        private static final String INTEGER_TYPE = " INTEGER";
        private static final String TEXT_TYPE = " TEXT";
        private static final String NOT_NULL_SUFFIX = " not null";
        private static final String COLUMN_SEPARATOR = ", ";

        /**
         * Pack seq is an INTEGER PRIMARY KEY, so each pack has at most one version row.
         */
        private static final String CREATE_TABLE_SQL =
                "CREATE TABLE " +
                        tabTableName + " (" +
                        tabPackSeqColumn + INTEGER_TYPE + PRIMARY_KEY_SUFFIX +
                        COLUMN_SEPARATOR +
                        tabVersionColumn + INTEGER_TYPE +
                        " )";

        private static final String DROP_TABLE_SQL =
                "DROP TABLE IF EXISTS " + tabTableName;

        public StickerTabDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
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
