package com.naver.vapp.base.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One database file shared by all users, with a separate table per user; schema version 2 adds
 * thumbSprite.
 */
public class DownloadDBOpenHelper extends SQLiteOpenHelper {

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
     * The stored column name is spelled "captionltem"; existing tables use this exact spelling, so
     * changing the string breaks access to them.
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
    public static final String COLUMN_USER_ID = "uId";
    public static final String COLUMN_RESOLUTION_TYPE = "resolutionType";
    public static final String COLUMN_DOWNLOAD_GROUP_ID = "downloadGroupId";
    public static final String COLUMN_PRODUCT_TYPE = "productType";
    public static final String COLUMN_THUMB_SPRITE = "thumbSprite";
    public static final String COLUMN_DOWNLOADED_SIZE = "downloadedSize";

    private static final String DATABASE_NAME = "vdownload_list.db";
    private static final int DATABASE_VERSION = 3;
    /**
     * Example: userSeq -42 becomes table "vDownload_42".
     */
    private static final String TABLE_NAME_FORMAT = "vDownload_%d";

    private String dropTableSql;
    private String createTableSql;
    private String tableName;
    private int userSeq;

    public DownloadDBOpenHelper(Context context, int userSeq) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.userSeq = userSeq;
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(getTableName());
        builder.append(" ( ");
        // videoSeq is UNIQUE, so a video has at most one row per user.
        builder.append(COLUMN_VIDEO_SEQ + " BIGINT UNIQUE NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_PRODUCT_ID + " VARCHAR NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_EXPIRED_AT + " DATETIME");
        builder.append(", ");
        builder.append(COLUMN_TYPE + " VARCHAR NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_TITLE + " VARCHAR NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_THUMB + " VARCHAR NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_PLAY_COUNT + " BIGINT");
        builder.append(", ");
        builder.append(COLUMN_COMMENT_COUNT + " BIGINT");
        builder.append(", ");
        builder.append(COLUMN_LIKE_COUNT + " BIGINT");
        builder.append(", ");
        builder.append(COLUMN_PLAY_TIME + " BIGINT");
        builder.append(", ");
        builder.append(COLUMN_SCREEN_ORIENTATION + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_CHANNEL_SEQ + " BIGINT");
        builder.append(", ");
        builder.append(COLUMN_CHANNEL_NAME + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_CHANNEL_PROFILE_IMG + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_CAPTION_ITEM + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_DOWNLOADED_PATH + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_VIDEO_FILE_SIZE + " BIGINT");
        builder.append(", ");
        builder.append(COLUMN_DOWNLOAD_STATE + " VARCHAR NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_DOWNLOADED_AT + " DATETIME");
        builder.append(", ");
        builder.append(COLUMN_RSA_KEY + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_CHECKSUM + " VARCHAR");
        builder.append(", ");
        builder.append(COLUMN_CREATED_AT + " DATETIME NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_UPDATED_AT + " DATETIME NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_USER_ID + " BLOB NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_RESOLUTION_TYPE + " VARCHAR NOT NULL");
        builder.append(", ");
        builder.append(COLUMN_DOWNLOAD_GROUP_ID + " INT");
        builder.append(", ");
        builder.append(COLUMN_PRODUCT_TYPE + " VARCHAR");
        builder.append(", ");
        // Any column added here must also be added in onUpgrade for tables that already exist.
        builder.append(COLUMN_THUMB_SPRITE + " VARCHAR ");
        builder.append(", ");
        builder.append(COLUMN_DOWNLOADED_SIZE + " BIGINT");
        builder.append(" )");
        builder.append(";");
        createTableSql = builder.toString();
        dropTableSql = "DROP TABLE IF EXISTS " + getTableName();
    }

    /**
     * Collects every table whose name starts with "vDownload", i.e. the tables of all users, not
     * just this helper's.
     */
    private List<String> listDownloadTables(SQLiteDatabase db) {
        ArrayList<String> tableNames = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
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

    private String tableNameFor(int userSeq) {
        // Math.abs maps userSeq n and -n to the same table, and Math.abs(Integer.MIN_VALUE) stays
        // negative.
        return String.format(Locale.US, TABLE_NAME_FORMAT, Math.abs(userSeq));
    }

    /**
     * Runs CREATE TABLE directly, since onCreate is called by the framework only when the database
     * file is first created; the CREATE fails if the table already exists.
     */
    public void recreateTable() {
        SQLiteDatabase db;
        try {
            db = getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return;
        }
        onCreate(db);
        db.close();
    }

    public String getTableName() {
        if (tableName == null) {
            tableName = tableNameFor(userSeq);
        }
        return tableName;
    }

    public boolean tableExists() {
        boolean tableExists = false;
        SQLiteDatabase db;

        try {
            db = getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        // The table name comes only from the integer format above, so it contains only the prefix,
        // digits and possibly a minus sign.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + getTableName() + "'", null);
        if (cursor != null && cursor.getCount() > 0) {
            tableExists = true;
        }
        cursor.close();
        // Closes the shared connection; later calls reopen it through the helper.
        db.close();

        return tableExists;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A 1-to-3 or 2-to-3 upgrade adds the missing columns (thumbSprite, downloadedSize) to every
        // user's table in place, keeping their rows.
        if ((oldVersion == 1 || oldVersion == 2) && newVersion == 3) {
            List<String> downloadTables = listDownloadTables(db);


            // 업데이트 성공여부를 실패로 설정합니다.
            boolean upgradeSuccess = false;

            if (downloadTables != null) {
                try {
                    // With no download tables found, upgradeSuccess stays false and the fallback
                    // below runs.
                    if (downloadTables.size() > 0) {
                        for (int i = 0; i < downloadTables.size(); i++) {
                            String tableName = downloadTables.get(i);

                            // 비디오 썸네일 스프라이트
                            if (oldVersion == 1) {
                                String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + COLUMN_THUMB_SPRITE
                                        + " VARCHAR DEFAULT NULL";

                                db.execSQL(sql);
                            }
                            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + COLUMN_DOWNLOADED_SIZE
                                    + " BIGINT DEFAULT 0");
                        }
                        upgradeSuccess = true;
                    }
                } catch (IllegalStateException e) {
                    LogManager.e("DownloadDB", "onUpgrade error old:" + oldVersion + " new:" + newVersion, e);
                }
            }

            // The fallback drops and recreates only this user's table; other users' tables keep
            // whatever state the loop left.
            if (!upgradeSuccess) {
                // 업데이트 실패한 경우에는 새로 다 생성하자.
                db.execSQL(dropTableSql);
                onCreate(db);
            }
        } else {
            // Any other version pair, including the 0/0 call from DownloadDBManager, drops and
            // recreates this user's table, losing its rows.
            db.execSQL(dropTableSql);
            onCreate(db);
            db.close();
        }
    }

}
