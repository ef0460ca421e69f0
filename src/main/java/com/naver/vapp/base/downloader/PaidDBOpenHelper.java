package com.naver.vapp.base.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PaidDBOpenHelper extends SQLiteOpenHelper {

    /**
     * Bumping DB_VERSION runs onUpgrade on existing installs; onUpgrade only acts when the new
     * version is 2.
     */
    private static final String DB_NAME = "vpaid_log.db";
    private static final int DB_VERSION = 2;
    private static final String OLD_TABLE_PREFIX = "old_";

    public static final String TABLE_NAME = "PAID_LOG";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type"; // logType
    public static final String COLUMN_VIDEO_SEQ = "videoSeq";
    public static final String COLUMN_PRODUCT_ID = "productId";
    public static final String COLUMN_CHANNEL_SEQ = "channelSeq";
    public static final String COLUMN_QUALITY = "quality";
    public static final String COLUMN_URL = "url"; // streaming url or file path
    public static final String COLUMN_START_POS = "startPos"; // 다운로드 시작시 시작한 위치
    public static final String COLUMN_PROGRESS = "progress"; // 다운로드 작업의 진행률
    public static final String COLUMN_REASON = "reason"; // 다운로드 실패 사유, 스트리밍 재생 종료사유, 에러타입 등등 다 필요한거임
    public static final String COLUMN_SPEED = "speed"; // 다운로드 속도
    public static final String COLUMN_RESULT = "result"; // 스트리밍 재생을 실패시키는데 어떻게 알았는가에 따라서 다름
    public static final String COLUMN_LAST_POS = "lastPos"; // 재생 마지막 위치
    public static final String COLUMN_LOG_TIME = "logTime";
    public static final String COLUMN_NETWORK = "network";
    public static final String COLUMN_USER = "user";

    /**
     * Every column except type is stored as text, so numbers such as progress and speed round-trip
     * as strings.
     */
    private String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ( "
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_TYPE + " VARCHAR NOT NULL, "
            + COLUMN_VIDEO_SEQ + " VARCHAR, "
            + COLUMN_PRODUCT_ID + " VARCHAR, "
            + COLUMN_CHANNEL_SEQ + " VARCHAR, "
            + COLUMN_QUALITY + " VARCHAR, "
            + COLUMN_URL + " VARCHAR, "
            + COLUMN_START_POS + " VARCHAR, "
            + COLUMN_PROGRESS + " VARCHAR, "
            + COLUMN_REASON + " VARCHAR, "
            + COLUMN_SPEED + " VARCHAR, "
            + COLUMN_RESULT + " VARCHAR, "
            + COLUMN_LAST_POS + " VARCHAR, "
            + COLUMN_LOG_TIME + " VARCHAR, "
            + COLUMN_NETWORK + " VARCHAR, "
            + COLUMN_USER + " VARCHAR "
            + " );";

    private String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public PaidDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs CREATE TABLE on the existing file without dropping anything first, so it is meant for
     * when the table is absent. Returns quietly if the file cannot be opened.
     */
    public void recreateTable() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return;
        }
        onCreate(db);
        db.close();
    }

    /**
     * Returns false both when the table is missing and when the database cannot be opened at all.
     */
    public boolean isTableExists() {
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return result;
        }

        // sqlite_master lists every schema object; filtering on type='table' keeps an index or
        // view with the same name from counting.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + TABLE_NAME + "'", null);
        if (cursor != null && cursor.getCount() > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the move to version 2 rebuilds the table. Any later version needs its own branch
        // here.
        if (newVersion == 2) {
            // The rename has to come first so CREATE_TABLE_SQL can reuse the name and the rows
            // stay readable under the old_ prefix until they are copied.
            db.execSQL(" ALTER TABLE " + TABLE_NAME + " RENAME TO " + OLD_TABLE_PREFIX + TABLE_NAME);
            db.execSQL(CREATE_TABLE_SQL);

            Cursor cursor = db.query(OLD_TABLE_PREFIX + TABLE_NAME, null, null, null, null, null, null, null);
            if (cursor != null) {
                for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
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

                    // The id is not put, so AUTOINCREMENT gives each copied row a new id in the
                    // rebuilt table.
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_TYPE, type);
                    values.put(COLUMN_VIDEO_SEQ, videoSeq);
                    values.put(COLUMN_PRODUCT_ID, productId);
                    values.put(COLUMN_CHANNEL_SEQ, channelSeq);
                    values.put(COLUMN_QUALITY, quality);
                    values.put(COLUMN_URL, url);
                    values.put(COLUMN_START_POS, startPos);
                    values.put(COLUMN_PROGRESS, progress);
                    values.put(COLUMN_REASON, reason);
                    values.put(COLUMN_SPEED, speed);
                    values.put(COLUMN_RESULT, result);
                    values.put(COLUMN_LAST_POS, lastPos);
                    values.put(COLUMN_LOG_TIME, logTime);
                    values.put(COLUMN_NETWORK, network);
                    values.put(COLUMN_USER, user);
                    db.insert(TABLE_NAME, null, values);
                }
                cursor.close();
            }

            // Swaps the table name inside DROP_TABLE_SQL, giving "DROP TABLE IF EXISTS
            // old_PAID_LOG". The dropped table is only the renamed copy.
            db.execSQL(DROP_TABLE_SQL.replace(TABLE_NAME, OLD_TABLE_PREFIX + TABLE_NAME));
        }
    }
}
