package com.naver.vapp.base.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Per-user access to the download table; each userSeq gets its own table inside one shared
 * database file.
 */
public class DownloadDBManager {

    private DownloadDBOpenHelper dbHelper = null;

    /**
     * Order matters: the table is created first if absent, then its columns are checked, and a
     * stale schema is rebuilt through onUpgrade(0, 0), which drops and recreates the table and so
     * discards existing rows.
     */
    public DownloadDBManager(Context context, int userSeq) {
        dbHelper = new DownloadDBOpenHelper(context, userSeq);
        if (!dbHelper.tableExists()) {
            dbHelper.recreateTable();
        }
        if (!hasValidSchema()) {
            // 테이블 스키마가 바뀐 경우, onUpgrade 로 테이블을 새로 생성합니다.
            dbHelper.onUpgrade(dbHelper.getWritableDatabase(), 0, 0);
        }
    }

    /**
     * 테이블에 필요한 컬럼이 있는지 확인합니다. 테이블의 스키마가 변경되었으면 false 를 리턴 합니다.
     *
     * @return 테이블의 스키마가 최신이면 true, 아니면 false
     */
    private boolean hasValidSchema() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Limit "1" keeps the probe cheap; only the column names of the result are needed, which a
        // cursor reports even when no rows match.
        Cursor cursor = db.query(dbHelper.getTableName(), null, null, null, null, null, null, "1");
        if (cursor == null) {
            return false;
        }

        try {
            // These two columns stand in for the latest schema; a table lacking either counts as
            // outdated.
            cursor.getColumnIndexOrThrow(DownloadDBOpenHelper.COLUMN_DOWNLOAD_GROUP_ID);
            cursor.getColumnIndexOrThrow(DownloadDBOpenHelper.COLUMN_PRODUCT_TYPE);
        } catch (IllegalArgumentException e) {
            return false;
        } finally {
            cursor.close();
        }
        return true;
    }

    private void setUpdatedAt(ContentValues values) {
        // The calendar's time zone does not affect getTimeInMillis(), so this stores the current
        // epoch millis.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US);
        values.put(DownloadDBOpenHelper.COLUMN_UPDATED_AT, calendar.getTimeInMillis());
    }

    /**
     * Returns the new row id, or -1 for a null item, an unopenable database or a failed insert;
     * videoSeq is UNIQUE, so inserting an existing video fails.
     */
    public long insert(final DownloadItemModel downloadItem) {
        if (null == downloadItem) {
            return -1;
        }

        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return -1;
        }
        ContentValues values = downloadItem.toContentValues();
        // createdAt and updatedAt start equal so a fresh row sorts by its creation time.
        long createdAt = TimeUtils.currentGmt9Millis();
        values.put(DownloadDBOpenHelper.COLUMN_CREATED_AT, createdAt);
        values.put(DownloadDBOpenHelper.COLUMN_UPDATED_AT, createdAt);
        return db.insert(dbHelper.getTableName(), null, values);
    }

    /**
     * Non-positive videoSeq returns null without touching the database; so does a missing row.
     */
    public DownloadItemModel findByVideoSeq(long videoSeq) {
        DownloadItemModel downloadItemModel = null;
        if (videoSeq <= 0) {
            return null;
        }

        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }

        String[] whereArgs = {String.valueOf(videoSeq)};
        Cursor cursor = db.query(dbHelper.getTableName(), null, "videoSeq=?", whereArgs, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                downloadItemModel = new DownloadItemModel(cursor);
            }
            cursor.close();
        }
        return downloadItemModel;
    }

    /**
     * Newest update first. Returns null, not an empty list, when nothing is complete or the
     * database cannot be opened.
     */
    public List<DownloadItemModel> findCompleted() {

        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }
        String[] whereArgs = {DownloadState.COMPLETE.name()};
        Cursor cursor = db.query(dbHelper.getTableName(), null, "downloadState=?", whereArgs, null, null,
                DownloadDBOpenHelper.COLUMN_UPDATED_AT + " " + "DESC");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                List<DownloadItemModel> results = new ArrayList<DownloadItemModel>();
                cursor.moveToFirst();
                do {
                    results.add(new DownloadItemModel(cursor));
                } while (cursor.moveToNext());
                cursor.close();
                return results;
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Ordering by the filtered column itself leaves the order of equal rows to SQLite, so which
     * queued item comes first is not defined here.
     */
    public DownloadItemModel findNextQueued() {
        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }
        String[] whereArgs = {DownloadState.QUEUE.name()};
        Cursor cursor = db.query(dbHelper.getTableName(), null, "downloadState=?", whereArgs, null, null, "downloadState ASC", "1");
        if (cursor == null) {
            return null;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The value read here is discarded.
            cursor.getInt(cursor.getColumnIndex("videoSeq"));
            DownloadItemModel downloadItemModel = new DownloadItemModel(cursor);
            cursor.close();
            return downloadItemModel;
        } else {
            cursor.close();
            return null;
        }
    }

    public DownloadItemModel findDownloading() {
        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }
        String colName = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE;
        String colValue = DownloadState.DOWNLOADING.toString();
        // Double quotes in SQLite name identifiers first and fall back to a string literal only
        // when no such column exists.
        String selection = colName + "=\"" + colValue + "\"";
        Cursor cursor = db.query(dbHelper.getTableName(), null, selection, null, null, null, "downloadState ASC", "1");

        if (cursor == null) {
            return null;
        }

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.getInt(cursor.getColumnIndex("videoSeq"));
            DownloadItemModel downloadItemModel = new DownloadItemModel(cursor);
            cursor.close();
            return downloadItemModel;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Every row whose state is not COMPLETE; returns null rather than an empty list when there are
     * none.
     */
    public List<DownloadItemModel> findIncomplete() {

        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }
        String colName = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE;
        String colValue = DownloadState.COMPLETE.toString();
        String selection = colName + "!=\"" + colValue + "\"";
        Cursor cursor = db.query(dbHelper.getTableName(), null, selection, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            List<DownloadItemModel> results = new ArrayList<>();
            cursor.moveToFirst();
            do {
                results.add(new DownloadItemModel(cursor));
            } while (cursor.moveToNext());
            cursor.close();
            return results;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * 해당 그룹에 완료되지 않은 다운로드가 하나라도 있는지 확인한다.
     */
    public boolean hasCompletedInPlaylist(int playlistSeq) {
        boolean result = false;
        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String[] selectionArgs = {DownloadState.COMPLETE.name(), String.valueOf(playlistSeq)};
        Cursor cursor = db.query(dbHelper.getTableName(), null,
                DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + " !=? AND " + DownloadDBOpenHelper.COLUMN_DOWNLOAD_GROUP_ID + " =? ",
                selectionArgs, null, null,
                DownloadDBOpenHelper.COLUMN_UPDATED_AT + " " + "DESC", "1");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 완료된 다운로드가 하나라도 있는지 확인한다.
     */
    public boolean hasCompleted() {
        boolean result = false;
        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String[] whereArgs = {DownloadState.COMPLETE.name()};
        Cursor cursor = db.query(dbHelper.getTableName(), null, "downloadState=?", whereArgs, null, null,
                DownloadDBOpenHelper.COLUMN_UPDATED_AT + " " + "DESC", "1");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }

    public boolean containsVideo(VideoModel videoModel) {
        if (null == videoModel) {
            return false;
        }

        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String[] columns = new String[]{
                DownloadDBOpenHelper.COLUMN_VIDEO_SEQ
        };

        // videoSeq is concatenated as a number rather than bound as an argument.
        String whereClause = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "=" + videoModel.getVideoSeq();
        try {
            Cursor cursor = db.query(dbHelper.getTableName(), columns, whereClause, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // getInt narrows the stored BIGINT, so a videoSeq beyond the int range fails
                    // this equality even for a matching row.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadDBOpenHelper.COLUMN_VIDEO_SEQ))
                            == videoModel.getVideoSeq()) {
                        cursor.close();
                        return true;
                    }
                } while (cursor.moveToNext());

                cursor.close();
            }

        } catch (SQLiteException e) {
            LogManager.e(DownloadCommons.LOG_TAG, e.getMessage(), e);
        }

        return false;
    }

    public boolean deleteByVideoSeq(long videoSeq) {
        boolean result = false;
        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String[] args = {String.valueOf(videoSeq)};
        int deletedRows = db.delete(dbHelper.getTableName(), "videoSeq=?", args);
        if (deletedRows > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Writes only the caption content values plus updatedAt. Unlike the other writers, an
     * unopenable database throws instead of returning false.
     */
    public boolean updateItem(final DownloadItemModel downloadItemModel) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = downloadItemModel.toCaptionContentValues();
        setUpdatedAt(contentValues);
        String[] whereArgs = {String.valueOf(downloadItemModel.getVideoSeq())};
        // False when no row has this videoSeq.
        int result = db.update(dbHelper.getTableName(), contentValues, "videoSeq= ?", whereArgs);
        return result > 0;
    }

    /**
     * Overwrites all columns from the model; false if the row is missing or the database cannot be
     * opened.
     */
    public boolean replaceItem(final DownloadItemModel downloadItem) {
        boolean result = false;
        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String[] whereArgs = {String.valueOf(downloadItem.getVideoSeq())};
        ContentValues contentValues = downloadItem.toFullContentValues();
        setUpdatedAt(contentValues);
        int updatedRows = db.update(dbHelper.getTableName(), contentValues, "videoSeq=?", whereArgs);
        if (updatedRows > 0) {
            result = true;
        }
        return result;
    }

    public boolean updateFileSize(long videoSeq, long fileSize) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DownloadDBOpenHelper.COLUMN_VIDEO_FILE_SIZE, fileSize);
        setUpdatedAt(contentValues);
        String[] whereArgs = {String.valueOf(videoSeq)};
        int result = db.update(dbHelper.getTableName(), contentValues, "videoSeq= ?", whereArgs);
        return result > 0;
    }

    public boolean updateDownloadedSize(long videoSeq, long downloadedSize) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DownloadDBOpenHelper.COLUMN_DOWNLOADED_SIZE, downloadedSize);
        setUpdatedAt(contentValues);
        String[] whereArgs = {String.valueOf(videoSeq)};
        int result = db.update(dbHelper.getTableName(), contentValues, "videoSeq= ?", whereArgs);
        return result > 0;
    }

    public boolean updateState(DownloadItemModel downModel, DownloadState state) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE, state.name());
        setUpdatedAt(contentValues);
        String[] whereArgs = {String.valueOf(downModel.getVideoSeq())};
        int result = db.update(dbHelper.getTableName(), contentValues, "videoSeq= ?", whereArgs);
        // The model's state is set even when no row was updated.
        downModel.setDownloadState(state);
        return result > 0;
    }
}
