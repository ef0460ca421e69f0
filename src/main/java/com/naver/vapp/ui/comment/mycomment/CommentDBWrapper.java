/*
 * Stores the current user's comments per chat in one SQLite table; each row holds a comment's
 * number and its JSON form, tagged with a cache group and a cache key. openCommentCache replaces
 * the rows of a group and key in one transaction, addComment and removeCommentByCommentNo change
 * single rows, and queryComments pages them newest first by comment number. getCommentCache and
 * openCommentCache hand out CommentCache objects that point back at this wrapper. Read and write
 * errors are logged and turned into null, -1, 0 or an empty list rather than thrown.
 */
package com.naver.vapp.ui.comment.mycomment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store behind CommentCache: one table of the user's own comments, each row keyed by cache
 * group (the user) and cache key (the chat object), holding the comment as JSON.
 */
public class CommentDBWrapper {
    private static final String TAG = "CommentDBWrapper";
    private static final String DB_NAME = "my_comment_v.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "my_comment";
    /**
     * The group is matched against the v_no column and the key against object_id; every count,
     * query and delete here starts from this clause.
     */
    private static final String WHERE_CACHE = CommentEntry.V_NO_COLUMN + "=? AND " + CommentEntry.OBJECT_ID_COLUMN + "=?";

    private final OpenHelper openHelper;

    /**
     * The helper holds the application context rather than the caller's, so a passed activity is
     * not kept.
     */
    public CommentDBWrapper(Context context) {
        openHelper = new OpenHelper(context.getApplicationContext());
    }

    /** The stored cache of this group and key, or null when nothing is stored for them. */
    public CommentCache getCommentCache(String cacheGroup, String cacheKey) {
        // A failed count also reads as 0, so a database error looks the same as an empty cache and
        // gives null.
        if (queryCommentTotalCount(cacheGroup, cacheKey) <= 0) {
            return null;
        }
        return new CommentCache(LoginManager.getUserSeq(), cacheGroup, cacheKey, this);
    }

    /** Replaces what is stored for this group and key with the given comments. */
    public CommentCache openCommentCache(String cacheGroup, String cacheKey, List<CommentModel> comments) {
        try {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            // The delete and the inserts share one transaction. If an exception escapes before
            // setTransactionSuccessful, endTransaction rolls back and the old rows stay; the
            // SQLiteException is then logged and null returned.
            db.beginTransaction();
            try {
                db.delete(TABLE_NAME, WHERE_CACHE, new String[]{cacheGroup, cacheKey});
                if (comments != null) {
                    for (CommentModel comment : comments) {
                        if (comment != null) {
                            // Null entries in the list are skipped.
                            db.insert(TABLE_NAME, null, toContentValues(cacheGroup, cacheKey, comment));
                        }
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLiteException e) {
            LogManager.error(TAG, "openCommentCache error", e);
            return null;
        }
        return new CommentCache(LoginManager.getUserSeq(), cacheGroup, cacheKey, this);
    }

    public long addComment(String cacheGroup, String cacheKey, CommentModel comment) {
        try {
            // Returns the new row id, or -1 when the insert or opening the database fails.
            return openHelper.getWritableDatabase().insert(TABLE_NAME, null, toContentValues(cacheGroup, cacheKey, comment));
        } catch (SQLiteException e) {
            LogManager.error(TAG, "addComment error", e);
            return -1;
        }
    }

    /**
     * Comments older than loadFrom (all of them when loadFrom is 0 or less), newest first, at most
     * limit of them.
     */
    public List<CommentModel> queryComments(String cacheGroup, String cacheKey, long loadFrom, int limit) {
        List<CommentModel> out = new ArrayList<>();
        String where = WHERE_CACHE;
        String[] args = new String[]{cacheGroup, cacheKey};
        // For example, loadFrom 120 with limit 21 returns up to 21 rows whose comment_id is below
        // 120, largest first. A loadFrom of 0 starts from the newest row.
        if (loadFrom > 0) {
            where += " AND " + CommentEntry.COMMENT_ID_COLUMN + "<?";
            args = new String[]{cacheGroup, cacheKey, String.valueOf(loadFrom)};
        }
        try (Cursor cursor = openHelper.getReadableDatabase().query(TABLE_NAME, null, where, args, null, null,
                CommentEntry.COMMENT_ID_COLUMN + " DESC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                // Rows the model cannot rebuild come back as null and are left out. A page can
                // then be shorter than limit even when more rows exist, because the limit is
                // applied in SQL.
                CommentModel model = CommentModel.createFromCursor(cursor);
                if (model != null) {
                    out.add(model);
                }
            }
        } catch (SQLiteException e) {
            LogManager.error(TAG, "queryComments error", e);
        }
        return out;
    }

    public int queryCommentTotalCount(String cacheGroup, String cacheKey) {
        try (Cursor cursor = openHelper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + WHERE_CACHE, new String[]{cacheGroup, cacheKey})) {
            // An empty cursor counts as 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (SQLiteException e) {
            LogManager.error(TAG, "queryCommentTotalCount error", e);
            return 0;
        }
    }

    public int removeCommentByCommentNo(String cacheGroup, String cacheKey, long commentNo) {
        try {
            // Returns the number of rows deleted. That is 0 when no row of this group and key has
            // that comment number, and also on error.
            return openHelper.getWritableDatabase().delete(TABLE_NAME, WHERE_CACHE + " AND " + CommentEntry.COMMENT_ID_COLUMN + "=?",
                    new String[]{cacheGroup, cacheKey, String.valueOf(commentNo)});
        } catch (SQLiteException e) {
            LogManager.error(TAG, "removeCommentByCommentNo error", e);
            return 0;
        }
    }

    private ContentValues toContentValues(String cacheGroup, String cacheKey, CommentModel comment) {
        ContentValues values = new ContentValues();
        values.put(CommentEntry.V_NO_COLUMN, cacheGroup);
        values.put(CommentEntry.OBJECT_ID_COLUMN, cacheKey);
        values.put(CommentEntry.COMMENT_ID_COLUMN, comment.commentNo);
        values.put(CommentEntry.COMMENT_RAW_COLUMN, comment.toJSONObject().toString());
        // update_ms records when the row was written, not when the comment was made.
        values.put(CommentEntry.UPDATE_MS_COLUMN, System.currentTimeMillis());
        return values;
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            // The file and table are created lazily, on the first getReadableDatabase or
            // getWritableDatabase call.
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + CommentEntry.ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + CommentEntry.V_NO_COLUMN + " TEXT NOT NULL, "
                    + CommentEntry.OBJECT_ID_COLUMN + " TEXT NOT NULL, "
                    + CommentEntry.COMMENT_ID_COLUMN + " INTEGER NOT NULL, "
                    + CommentEntry.COMMENT_RAW_COLUMN + " TEXT, "
                    + CommentEntry.UPDATE_MS_COLUMN + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version change drops the table, so every cached comment is lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
