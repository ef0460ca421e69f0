package com.naver.vapp.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One database file holds a table per user id; the schema is version 2, which added the
 * thumbSprite column.
 */
public class DownloadDBOpenHelper extends SQLiteOpenHelper
{
    public static final String COLUMN_VIDEO_SEQ = "videoSeq";
    public static final String COLUMN_PRODUCT_ID = "productId";
    public static final String COLUMN_EXPIRED_AT = "expiredAt";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_THUMB = "thumb";
    public static final String COLUMN_PLAY_COUNT = "playCount";
    public static final String COLUMN_COMMENT_COUNT = "commentCount";
    public static final String COLUMN_LIKE_COUNT = "likeCount";
    public static final String COLUMN_PLAY_TIME = "playTime";
    public static final String COLUMN_SCREEN_ORIENTATION = "screenOrientation";
    public static final String COLUMN_CHANNEL_SEQ = "channelSeq";
    public static final String COLUMN_CHANNEL_NAME = "channelName";
    public static final String COLUMN_CHANNEL_PROFILE_IMG = "channelProfileImg";
    /**
     * The column name is spelled "captionltem" in existing tables; changing this string would no
     * longer match them.
     */
    public static final String COLUMN_CAPTION_ITEM = "captionltem";
    public static final String COLUMN_DOWNLOAD_URL = "downloadURL";
    public static final String COLUMN_DOWNLOADED_PATH = "downloadedPath";
    public static final String COLUMN_VIDEO_FILE_SIZE = "videoFileSize";
    public static final String COLUMN_DOWNLOAD_STATE = "downloadState";
    public static final String COLUMN_DOWNLOADED_AT = "downloadedAt";
    public static final String COLUMN_RSA_KEY = "rsaKey";
    public static final String COLUMN_CHECKSUM = "checksum";
    public static final String COLUMN_CREATED_AT = "createdAt";
    public static final String COLUMN_UPDATED_AT = "updatedAt";
    public static final String COLUMN_U_ID = "uId";
    public static final String COLUMN_RESOLUTION_TYPE = "resolutionType";
    public static final String COLUMN_DOWNLOAD_GROUP_ID = "downloadGroupId";
    public static final String COLUMN_PRODUCT_TYPE = "productType";
    public static final String COLUMN_THUMB_SPRITE = "thumbSprite";
    public static final String COLUMN_DOWNLOADED_SIZE = "downloadedSize";

    private final static String DB_NAME = "vdownload_list.db";
    private static final int DB_VERSION = 3;
    private final static String TABLE_NAME_FORMAT = "vDownload_%d";
    private int tableId;
    private String tableName;
    private String createTableSql;
    private String dropTableSql;

    public DownloadDBOpenHelper(Context context, int uId) {
        super(context, DB_NAME, null, DB_VERSION);
        this.tableId = uId;

        // videoSeq is UNIQUE, so inserting a second row for the same video fails and insert
        // returns -1.
        createTableSql = "CREATE TABLE " + getTableName() + " ( "
                + COLUMN_VIDEO_SEQ + " BIGINT UNIQUE NOT NULL, "
                + COLUMN_PRODUCT_ID + " VARCHAR NOT NULL, "
                + COLUMN_EXPIRED_AT + " DATETIME, "
                + COLUMN_TYPE + " VARCHAR NOT NULL, "
                + COLUMN_TITLE + " VARCHAR NOT NULL, "
                + COLUMN_THUMB + " VARCHAR NOT NULL, "
                + COLUMN_PLAY_COUNT + " BIGINT, "
                + COLUMN_COMMENT_COUNT + " BIGINT, "
                + COLUMN_LIKE_COUNT + " BIGINT, "
                + COLUMN_PLAY_TIME + " BIGINT, "
                + COLUMN_SCREEN_ORIENTATION + " VARCHAR, "
                + COLUMN_CHANNEL_SEQ + " BIGINT, "
                + COLUMN_CHANNEL_NAME + " VARCHAR, "
                + COLUMN_CHANNEL_PROFILE_IMG + " VARCHAR, "
                + COLUMN_CAPTION_ITEM + " VARCHAR, "
                + COLUMN_DOWNLOADED_PATH + " VARCHAR, "
                + COLUMN_VIDEO_FILE_SIZE + " BIGINT, "
                + COLUMN_DOWNLOAD_STATE + " VARCHAR NOT NULL, "
                + COLUMN_DOWNLOADED_AT + " DATETIME, "
                + COLUMN_RSA_KEY + " VARCHAR, "
                + COLUMN_CHECKSUM + " VARCHAR, "
                + COLUMN_CREATED_AT + " DATETIME NOT NULL, "
                + COLUMN_UPDATED_AT + " DATETIME NOT NULL, "
                + COLUMN_U_ID + " BLOB NOT NULL, "
                + COLUMN_RESOLUTION_TYPE + " VARCHAR NOT NULL, "
                + COLUMN_DOWNLOAD_GROUP_ID + " INT, "
                + COLUMN_PRODUCT_TYPE + " VARCHAR, "
                + COLUMN_THUMB_SPRITE + " VARCHAR, "
                + COLUMN_DOWNLOADED_SIZE + " BIGINT"
                + " " +  " );";

        dropTableSql = "DROP TABLE IF EXISTS " + getTableName();
    }

    private List<String> getVideoTableNames(SQLiteDatabase database) {

        List<String> tableNames = new ArrayList<>();

        // Matches every table whose name starts with "vDownload", covering all user ids in this
        // file.
        String tableListQuery = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = database.rawQuery(tableListQuery, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String tableName = cursor.getString(cursor.getColumnIndex("name"));
                if (!TextUtils.isEmpty(tableName) && tableName.startsWith("vDownload")) {
                    tableNames.add(tableName);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();

        return tableNames;
    }

    public String getTableName() {
        if (tableName == null) {
            tableName = formatTableName(tableId);
        }
        return tableName;
    }

    public boolean isTableExists() {
        boolean isExist = false;
        SQLiteDatabase database = null;
        try {
            database = getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        // The table name is built only from an integer id, so embedding it in the query is limited
        // to digits.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + getTableName() + "'", null);
        if (cursor != null && cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        // Closing here means later callers reopen the database through the helper.
        database.close();
        return isExist;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        boolean upgraded = false;

        // Only the 1-to-3 and 2-to-3 steps are migrated in place; every other version pair falls through to
        // drop and recreate.
        if ((oldVersion == 1 || oldVersion == 2) && newVersion == 3) {
            List<String> tableNames = getVideoTableNames(db);
            if (tableNames != null) {
                try {
                    if (tableNames.size() > 0) {
                        for (int i = 0; i < tableNames.size(); i++) {
                            // Adds the column to every per-user table, not only this helper's own,
                            // because the version is shared by the whole file.
                            if (oldVersion == 1) {
                                db.execSQL("ALTER TABLE " + tableNames.get(i) + " ADD COLUMN " + COLUMN_THUMB_SPRITE + " VARCHAR DEFAULT NULL");
                            }
                            db.execSQL("ALTER TABLE " + tableNames.get(i) + " ADD COLUMN " + COLUMN_DOWNLOADED_SIZE + " BIGINT DEFAULT 0");
                        }
                        // Stays false when there are no tables, so even an empty database goes
                        // through drop and recreate.
                        upgraded = true;
                    }
                } catch (IllegalStateException e) {
                    LogManager.error("DownloadDB", "onUpgrade error old:" + oldVersion + " new:" + newVersion, e);
                }
            }
        }

        if (!upgraded) {
            // Only this helper's table is dropped and rebuilt; other users' tables are left as
            // they are.
            db.execSQL(dropTableSql);
            onCreate(db);
            // The framework's upgrade runs inside its own transaction, so only a direct call
            // closes the database here.
            if (!db.inTransaction()) {
                db.close();
            }
        }
    }

    private String formatTableName(int uId)
    {
        // Math.abs keeps the minus sign out of the name, so ids 5 and -5 both map to vDownload_5;
        // Integer.MIN_VALUE stays negative and gives vDownload_-2147483648.
        return String.format(Locale.US, TABLE_NAME_FORMAT, Math.abs(uId));
    }

    public void createTable() {
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return;
        }
        // Calls onCreate directly, which fails if the table already exists; the constructor checks
        // that first.
        onCreate(writableDatabase);
        writableDatabase.close();
    }
}
