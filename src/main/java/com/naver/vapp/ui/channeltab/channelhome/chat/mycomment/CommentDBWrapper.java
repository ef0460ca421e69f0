package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stores each cached comment list in its own table, plus one TB_CACHED_LIST row per list holding
 * when it was created.
 */
public class CommentDBWrapper {

    private static final String TAG = CommentDBWrapper.class.getSimpleName();
    private CommentDBOpenHelper dbHelper;
    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String COMMA = ",";
    private static final String TABLE_NAME_FORMAT = "'TB_%s_%s'";


    public CommentDBWrapper(Context context) {
        this.dbHelper = new CommentDBOpenHelper(context);
    }

    /**
     * Any old table is dropped so a new cache never mixes with old rows; createdMs is taken before
     * the inserts.
     */
    public CommentCache replaceCache(String vNumber, String objectId, List<CommentModel> comments) {
        if (hasTable(vNumber, objectId)) {
            deleteTable(vNumber, objectId);
        }

        long createdMs = System.currentTimeMillis();
        createTable(vNumber, objectId);
        if (comments != null) {
            insertAll(vNumber, objectId, comments);
        }
        dbHelper.upsertCreatedMs(vNumber, objectId, createdMs);

        return new CommentCache(createdMs, vNumber, objectId, this);
    }

    public CommentCache getCache(String vNumber, String chatObjectId) {
        long createdMs = getCreatedMs(vNumber, chatObjectId);
        // Only a positive stored time counts as a cache; -1 means no row or a read error.
        if (createdMs > 0) {
            return new CommentCache(createdMs, vNumber, chatObjectId, this);
        } else {
            return null;
        }
    }

    /**
     * Returns false on failure, but callers go on as if the table exists.
     */
    private boolean createTable(String vNumber, String objectId) {
        try {
            if (hasTable(vNumber, objectId)) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.execSQL(dropTableSql(vNumber, objectId));
                db.close();
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(createTableSql(vNumber, objectId));
            db.close();

        } catch (SQLiteException ex) {
            LogManager.error(TAG, "createCommentTable - " + ex.getMessage(), ex);
            return false;
        }

        LogManager.debug(TAG, "createCommentTable success");
        return true;
    }

    private boolean deleteTable(String vNumber, String objectId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(dropTableSql(vNumber, objectId));
            db.close();
        } catch (SQLiteException ex) {
            LogManager.error(TAG, "deleteCommentTable - " + ex.getMessage(), ex);
            return false;
        }

        LogManager.debug(TAG, "deleteCommentTable success");
        return true;
    }

    private String createTableSql(String vNumber, String chatObjectId) {
        return "CREATE TABLE " + getTableName(vNumber, chatObjectId) + " (" +
                CommentEntry.ID_COLUMN + INTEGER_TYPE + " PRIMARY KEY," +
                CommentEntry.COMMENT_ID_COLUMN + INTEGER_TYPE + COMMA +
                CommentEntry.COMMENT_RAW_COLUMN + TEXT_TYPE + " )";
    }

    private String dropTableSql(String vNumber, String chatObjectId) {
        return "DROP TABLE IF EXISTS " + getTableName(vNumber, chatObjectId);
    }

    private String getTableName(String vNumber, String chatObjectId) {
        // quotes are doubled so the ids cannot break out of the quoted table name
        return String.format(Locale.US, TABLE_NAME_FORMAT,
                String.valueOf(vNumber).replace("'", "''"), String.valueOf(chatObjectId).replace("'", "''"));
    }

    /**
     * Returns the row id of the last insert, or -1 if nothing was inserted.
     */
    private long insertAll(String vNumber, String objectId, List<CommentModel> comments) {
        long result = -1;
        if (comments == null) {
            return result;
        }
        // 1. 정렬
        Collections.sort(comments, CommentEntry.COMMENT_NO_ASC);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            // 2. 해당 스레드, channel 에대한 캐시 geting
            String tablename = getTableName(vNumber, objectId);
            for (CommentModel comment : comments) {
                // A bad comment is logged and skipped so one failure does not roll back the whole
                // batch.
                try {
                    result = db.insert(tablename, null, toContentValues(comment));
                } catch (NullPointerException | SQLiteException e) {
                    LogManager.error(TAG, "Comment cache insert error:" + e.getMessage(), e);
                }
            }
            // Marked successful even when some inserts failed, so the rows that did insert are
            // kept.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLException ex) {
            LogManager.error(TAG, "addAllComment - " + ex.getMessage(), ex);
        }
        return result;
    }

    public long addComment(String vNumber, String objectId, CommentModel comment) {
        long result = -1;
        if (comment == null) {
            return result;
        }

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            result = db.insert(getTableName(vNumber, objectId), null, toContentValues(comment));
            db.close();
        } catch (NullPointerException | SQLiteException e) {
            LogManager.error(TAG, "Comment cache insert error - " + e.getMessage(), e);
        }
        LogManager.debug(TAG, "addComment result:" + result);
        return result;
    }

    private ContentValues toContentValues(CommentModel comment) throws NullPointerException {
        ContentValues values = new ContentValues();
        values.put(CommentEntry.COMMENT_ID_COLUMN, comment.getCommentNo());
        values.put(CommentEntry.COMMENT_RAW_COLUMN, CommentModelExKt.toCommentRaw(comment));
        return values;
    }

    public int getTotalCount(String vNumber, String objectId) {
        String query = "SELECT Count(*) FROM " + getTableName(vNumber, objectId);
        int count = 0;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
                cursor.close();
            }
        } catch (SQLiteException ex) {
            LogManager.error(TAG, "queryCommentTotalCount -" + ex.getMessage(), ex);
            return 0;
        }
        LogManager.debug(TAG, "queryCommentTotalCount count:" + count);
        return count;
    }

    public List<CommentModel> queryComments(String vNumber, String chatObjectId, long lastCommentNo, int pageSize) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Zero or negative means start from the newest comment.
            if (lastCommentNo <= 0) {
                lastCommentNo = Long.MAX_VALUE;
            }
            // Takes the pageSize rows older than lastCommentNo, newest first by row id, then sorts
            // by comment number.
            Cursor cursor = db.query(
                    getTableName(vNumber, chatObjectId),   // The table to query
                    new String[]{CommentEntry.COMMENT_RAW_COLUMN},              // The array of columns to return (pass null to get all)
                    CommentEntry.COMMENT_ID_COLUMN + " < ?",     // The columns for the WHERE clause
                    new String[]{String.valueOf(lastCommentNo)},           // The values for the WHERE clause
                    null,                       // don't group the rows
                    null,                       // don't filter by row groups
                    CommentEntry.ID_COLUMN + " DESC",            // The sort order
                    String.valueOf(pageSize));         // The maximum number of rows to return
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    List<CommentModel> comments = new ArrayList<>();
                    do {
                        CommentModel model = CommentModelExKt.toCommentModel(cursor);
                        if (model != null) {
                            comments.add(model);
                        }
                    } while (cursor.moveToNext());

                    cursor.close();
                    LogManager.debug(TAG, "queryComment return length:" + comments.size());
                    Collections.sort(comments, CommentEntry.COMMENT_NO_DESC);
                    return comments;
                }
                cursor.close();
            }
        } catch (SQLiteException e) {
            LogManager.error(TAG, "queryComment error:" + e.getMessage(), e);
        }
        // Returns null both when no row matches and on a database error.
        return null;
    }

    public long removeComment(String vNumber, String chatObjectId, long commentNo) {
        long result = -1;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            result = db.delete(getTableName(vNumber, chatObjectId),
                    CommentEntry.COMMENT_ID_COLUMN + "=?", new String[]{String.valueOf(commentNo)});
            db.close();
        } catch (NullPointerException | SQLiteException e) {
            LogManager.error(TAG, "Comment cache removeCommentByCommentNo - " + e.getMessage(), e);
        }
        LogManager.debug(TAG, "removeCommentByCommentNo result:" + result);
        return result;
    }

    public long getCreatedMs(String vNumber, String chatObjectId) {
        return dbHelper.queryCreatedMs(vNumber, chatObjectId);
    }

    public boolean hasTable(String vNumber, String objectId) {
        // getTableName already quotes the name, so it is used directly as the string literal to
        // compare.
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name=" + getTableName(vNumber, objectId);
        boolean hasTable = false;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            hasTable = (cursor != null && cursor.getCount() > 0);
            cursor.close();
        } catch (SQLiteException ex) {
            LogManager.error(TAG, "hasUserTable -" + ex.getMessage(), ex);
            return false;
        }
        LogManager.debug(TAG, "hasUserTable return:" + hasTable);
        return hasTable;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Owns the comment_cache.db file; only TB_CACHED_LIST is created here, the per-list tables are
     * made on demand.
     */
    public class CommentDBOpenHelper extends SQLiteOpenHelper {

        private static final String DB_NAME = "comment_cache.db";
        private static final int DB_VERSION = 1;
        private static final String TABLE_NAME = "TB_CACHED_LIST";
        private static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" +
                                                        CommentEntry.ID_COLUMN + INTEGER_TYPE + " PRIMARY KEY," +
                                                        CommentEntry.V_NO_COLUMN + TEXT_TYPE + COMMA +
                                                        CommentEntry.OBJECT_ID_COLUMN + TEXT_TYPE + COMMA +
                                                        CommentEntry.UPDATE_MS_COLUMN + INTEGER_TYPE + " )";
        private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public CommentDBOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        /**
         * Upgrade and downgrade just drop and recreate the index table; the per-list tables are
         * not touched.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(DROP_TABLE_SQL);
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            LogManager.debug(TAG, "onCreate");
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(DROP_TABLE_SQL);
            db.execSQL(CREATE_TABLE_SQL);
        }

        /**
         * Updates the existing row when a positive time is stored, else inserts one, so each list
         * keeps a single row.
         */
        public void upsertCreatedMs(String vNumber, String objectId, long createdMs) throws SQLiteException {
            long cacheTime = queryCreatedMs(vNumber, objectId);
            if (cacheTime > 0) { //캐시존재 업데이트
                ContentValues values = new ContentValues();
                values.put(CommentEntry.UPDATE_MS_COLUMN, createdMs);

                SQLiteDatabase db = getWritableDatabase();
                db.update(TABLE_NAME, values, CommentEntry.V_NO_COLUMN + " =? AND " +
                                CommentEntry.OBJECT_ID_COLUMN + " =?",
                        new String[]{vNumber, objectId});
                db.close();
            } else { //캐시 신규 생성
                ContentValues values = new ContentValues();
                values.put(CommentEntry.V_NO_COLUMN, vNumber);
                values.put(CommentEntry.OBJECT_ID_COLUMN, objectId);
                values.put(CommentEntry.UPDATE_MS_COLUMN, createdMs);
                SQLiteDatabase db = getWritableDatabase();
                db.insert(TABLE_NAME, null, values);
                db.close();
            }
        }

        public long queryCreatedMs(String vNumber, String chatObjectId) {
            long ms = -1;
            try {
                SQLiteDatabase db = getReadableDatabase();
                Cursor cursor = db.query(TABLE_NAME,   // The table to query
                        new String[]{CommentEntry.UPDATE_MS_COLUMN},              // The array of columns to return (pass null to get all)
                        CommentEntry.V_NO_COLUMN + "=? AND " + CommentEntry.OBJECT_ID_COLUMN + "=?",  // The columns for the WHERE clause
                        new String[]{vNumber, chatObjectId},           // The values for the WHERE clause
                        null,                       // don't group the rows
                        null,                       // don't filter by row groups
                        null            // The sort order
                );
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        ms = cursor.getLong(cursor.getColumnIndex(CommentEntry.UPDATE_MS_COLUMN));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (SQLiteException ex) {
                LogManager.error(getTag(), "getCreatedMs - " + ex.getMessage(), ex);
            }
            return ms;
        }
    }
}
