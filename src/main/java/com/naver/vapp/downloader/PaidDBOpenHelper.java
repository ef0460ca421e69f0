package com.naver.vapp.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local SQLite store for paid-content playback and download logs; each row is one queued log
 * waiting to be sent, and rows are removed only after an upload succeeds.
 */
public class PaidDBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "vpaid_log.db";
    /**
     * Raising this value runs onUpgrade on existing installs; onUpgrade only handles a target of
     * 2, so a newer version needs its own branch.
     */
    private static final int DB_VERSION = 2;
    private static final String OLD_TABLE_PREFIX = "old_";

    public static final String TABLE_NAME = "PAID_LOG";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_VIDEO_SEQ = "videoSeq";
    public static final String COLUMN_PRODUCT_ID = "productId";
    public static final String COLUMN_CHANNEL_SEQ = "channelSeq";
    public static final String COLUMN_QUALITY = "quality";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_START_POS = "startPos";
    public static final String COLUMN_PROGRESS = "progress";
    public static final String COLUMN_REASON = "reason";
    public static final String COLUMN_SPEED = "speed";
    public static final String COLUMN_RESULT = "result";
    public static final String COLUMN_LAST_POS = "lastPos";
    public static final String COLUMN_LOG_TIME = "logTime";
    public static final String COLUMN_NETWORK = "network";
    public static final String COLUMN_USER = "user";

    /**
     * Every column except type is nullable text, so numbers such as progress or speed are stored
     * as strings and a log type fills only the columns it uses.
     */
    private String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ( "
            + COLUMN_ID         + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_TYPE       + " VARCHAR NOT NULL, "
            + COLUMN_VIDEO_SEQ  + " VARCHAR, "
            + COLUMN_PRODUCT_ID + " VARCHAR, "
            + COLUMN_CHANNEL_SEQ+ " VARCHAR, "
            + COLUMN_QUALITY    + " VARCHAR, "
            + COLUMN_URL        + " VARCHAR, "
            + COLUMN_START_POS  + " VARCHAR, "
            + COLUMN_PROGRESS   + " VARCHAR, "
            + COLUMN_REASON     + " VARCHAR, "
            + COLUMN_SPEED      + " VARCHAR, "
            + COLUMN_RESULT     + " VARCHAR, "
            + COLUMN_LAST_POS   + " VARCHAR, "
            + COLUMN_LOG_TIME   + " VARCHAR, "
            + COLUMN_NETWORK    + " VARCHAR, "
            + COLUMN_USER       + " VARCHAR  " +
            ");";

    private String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public PaidDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs the CREATE statement against the open database without dropping anything first, so it
     * is meant for when the table is missing; on an existing table the statement fails.
     */
    public void recreateTable() {
        SQLiteDatabase db = null;
        try {
            // A database that cannot be opened is silently skipped, leaving the table as it was.
            db = getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return;
        }
        onCreate(db);
        db.close();
    }

    /**
     * Returns false both when the table is absent and when the database cannot be opened at all.
     */
    public boolean isTableExists() {
        boolean isExists = false;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return isExists;
        }
        // Looks the table up in sqlite_master by name; the name is a constant, so building the
        // query by concatenation takes no outside input.
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + TABLE_NAME + "'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            isExists = true;
        }
        cursor.close();
        return isExists;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades to version 2 by copying rows into a table freshly built from the current
        // schema: rename, create, copy, drop. Rows get new ids because id is not copied.
        if (newVersion == 2) {
            String oldTable = OLD_TABLE_PREFIX + TABLE_NAME;
            // The rename must happen before the create, because both tables use the same final
            // name.
            db.execSQL(" ALTER TABLE " + TABLE_NAME + " RENAME TO " + oldTable);
            db.execSQL(CREATE_TABLE_SQL);

            // migrate all data
            Cursor cursor = db.query(oldTable, null, null, null, null, null, null, null);
            if (cursor != null) {
                for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
                    // The id is read and discarded; AUTOINCREMENT assigns a fresh id on insert.
                    cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                    String type = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE));
                    String videoSeq = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEO_SEQ));
                    String productId = cursor.getString(cursor.getColumnIndex(COLUMN_PRODUCT_ID));
                    String channelSeq = cursor.getColumnIndex(COLUMN_CHANNEL_SEQ) >= 0 ? cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_SEQ)) : null;
                    String quality = cursor.getString(cursor.getColumnIndex(COLUMN_QUALITY));
                    String url = cursor.getString(cursor.getColumnIndex(COLUMN_URL));
                    String startPos = cursor.getString(cursor.getColumnIndex(COLUMN_START_POS));
                    String progress = cursor.getString(cursor.getColumnIndex(COLUMN_PROGRESS));
                    String reason = cursor.getString(cursor.getColumnIndex(COLUMN_REASON));
                    String speed = cursor.getString(cursor.getColumnIndex(COLUMN_SPEED));
                    String result = cursor.getString(cursor.getColumnIndex(COLUMN_RESULT));
                    String lastPos = cursor.getString(cursor.getColumnIndex(COLUMN_LAST_POS));
                    String logTime = cursor.getString(cursor.getColumnIndex(COLUMN_LOG_TIME));
                    String network = cursor.getString(cursor.getColumnIndex(COLUMN_NETWORK));
                    String user = cursor.getColumnIndex(COLUMN_USER) >= 0 ? cursor.getString(cursor.getColumnIndex(COLUMN_USER)) : null;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(COLUMN_TYPE, type);
                    contentValues.put(COLUMN_VIDEO_SEQ, videoSeq);
                    contentValues.put(COLUMN_PRODUCT_ID, productId);
                    contentValues.put(COLUMN_CHANNEL_SEQ, channelSeq);
                    contentValues.put(COLUMN_QUALITY, quality);
                    contentValues.put(COLUMN_URL, url);
                    contentValues.put(COLUMN_START_POS, startPos);
                    contentValues.put(COLUMN_PROGRESS, progress);
                    contentValues.put(COLUMN_REASON, reason);
                    contentValues.put(COLUMN_SPEED, speed);
                    contentValues.put(COLUMN_RESULT, result);
                    contentValues.put(COLUMN_LAST_POS, lastPos);
                    contentValues.put(COLUMN_LOG_TIME, logTime);
                    contentValues.put(COLUMN_NETWORK, network);
                    contentValues.put(COLUMN_USER, user);
                    db.insert(TABLE_NAME, null, contentValues);
                }
                cursor.close();
            }
            // Reuses the drop statement by swapping in the old table name, e.g. "DROP TABLE IF
            // EXISTS old_PAID_LOG".
            db.execSQL(DROP_TABLE_SQL.replace(TABLE_NAME, oldTable));
        }
    }
}
