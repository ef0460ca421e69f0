package com.naver.vapp.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Data access for one download table per id; each id maps to its own vDownload_<n> table in a
 * shared database.
 */
public class DownloadDBManager {
    private DownloadDBOpenHelper openHelper = null;

    /**
     * The table is created first so that hasRequiredColumns can query it; a table lacking newer
     * columns is then rebuilt.
     */
    public DownloadDBManager(Context context, int id) {
        openHelper = new DownloadDBOpenHelper(context, id);
        if (!openHelper.isTableExists()) {
            openHelper.createTable();
        }
        if (!hasRequiredColumns()) {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            // Passing 0 and 0 skips the 1-to-2 ALTER path in onUpgrade, so the table is dropped
            // and recreated and its rows are lost.
            openHelper.onUpgrade(db, 0, 0);
        }
    }

    private boolean hasRequiredColumns() {
        SQLiteDatabase database = openHelper.getReadableDatabase();
        // Limit "1" reads at most one row; only the column set of the cursor matters here.
        Cursor cursor = database.query(openHelper.getTableName(), null, null, null, null, null, null, "1");
        if (cursor == null) {
            return false;
        }

        try {
            // Throws IllegalArgumentException if the table predates these columns, which triggers
            // the rebuild in the constructor.
            cursor.getColumnIndexOrThrow(DownloadDBOpenHelper.COLUMN_DOWNLOAD_GROUP_ID);
            cursor.getColumnIndexOrThrow(DownloadDBOpenHelper.COLUMN_PRODUCT_TYPE);
        } catch (IllegalArgumentException e) {
            return false;
        } finally {
            cursor.close();
        }
        cursor.close();
        return true;
    }

    public boolean hasVideo(VideoModel videoModel) {

        if (null == videoModel) {
            return false;
        }

        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        String[] columns = new String[]{DownloadDBOpenHelper.COLUMN_VIDEO_SEQ};
        // The sequence is an int, so concatenating it into the clause cannot inject text.
        String where = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "=" + videoModel.getVideoSeq();

        try {
            Cursor cursor = database.query(openHelper.getTableName(), columns, where, null, null, null, null);

            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {
                    if (videoModel.getVideoSeq() == cursor.getInt(cursor.getColumnIndex(DownloadDBOpenHelper.COLUMN_VIDEO_SEQ))) {
                        cursor.close();
                        return true;
                    }
                } while (cursor.moveToNext());

                cursor.close();
            }
        } catch (SQLiteException e) {
            LogManager.error(DownloadCommons.LOG_TAG, e.getMessage(), e);
        }

        return false;
    }

    /**
     * DOWNLOADING Item을 제외하고 QUEUE Item만 조회한다.
     *
     * @return 다운로드 Queue의 DownloadItemModel, 없는경우 NULL
     */
    public DownloadItemModel getQueuedItem() {
        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }
        String where = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + "=?";
        String[] args = new String[]{DownloadState.QUEUE.name()};

        // Every row matched already has state QUEUE, so this ordering does not choose among them;
        // the database decides which queued row comes first.
        Cursor cursor = database.query(openHelper.getTableName(), null, where, args, null, null, DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + " ASC", "1");
        if(cursor == null) {
            return null;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(DownloadDBOpenHelper.COLUMN_VIDEO_SEQ);
            int videoSeq = cursor.getInt(index);
            DownloadItemModel itemModel = new DownloadItemModel(cursor);
            cursor.close();
            return itemModel;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * 주어진 VideoSeq를 가지고 있는 정보를 삭제한다.
     */
    public boolean deleteVideo(int videoSeq) {

        SQLiteDatabase database = null;
        try {
            database = openHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        String where = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "=?";
        String[] args = new String[]{String.valueOf(videoSeq)};
        // Returns true only if at least one row with this sequence was removed.
        long delete = database.delete(openHelper.getTableName(), where, args);
        if (delete > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * DownloadState 가 COMPLETE가 아닌 Item 정보를 모두 조회한다.
     *
     * @return List<DownloadItemModel>
     */
    public List<DownloadItemModel> getNotCompletedItems() {

        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }

        // Outside the COMPLETE state matches QUEUE, DOWNLOADING and any other state; an empty
        // result returns null, not an empty list.
        String where = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + "!=" + "\"" + DownloadState.COMPLETE + "\"";
        Cursor cursor = database.query(openHelper.getTableName(), null, where, null, null, null, null);
        if (null != cursor && cursor.getCount() > 0) {
            List<DownloadItemModel> itemModels = new ArrayList<>();
            cursor.moveToFirst();
            do {
                itemModels.add(new DownloadItemModel(cursor));
            } while (cursor.moveToNext());
            cursor.close();
            return itemModels;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

    }

    /**
     * DownloadState 가 COMPLETE인 Item 정보가 있는지 조회한다.
     *
     * @return True or False
     */
    public boolean hasCompletedItems() {
        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String where = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + "=?";
        String[] args = new String[]{DownloadState.COMPLETE.name()};

        // Only existence matters, so one row is enough.
        Cursor cursor = database.query(openHelper.getTableName(), null, where, args, null, null, DownloadDBOpenHelper.COLUMN_UPDATED_AT + " DESC", "1");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * 현재 다운로드 중인 DownloadItemModel 반환
     *
     * @return 다운로드중인 DownloadItemModel, 없는경우 NULL
     */
    public DownloadItemModel getDownloadingItem() {
        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }

        // Uses a double-quoted literal; SQLite treats it as a string when no column has that name.
        String where = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + "=\"" + DownloadState.DOWNLOADING + "\"";
        Cursor cursor = database.query(openHelper.getTableName(), null, where, null, null, null, DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + " ASC", "1");
        if(cursor == null) {
            return null;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(DownloadDBOpenHelper.COLUMN_VIDEO_SEQ);
            int videoSeq = cursor.getInt(index);
            DownloadItemModel itemModel = new DownloadItemModel(cursor);
            cursor.close();
            return itemModel;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * True if any item in the group is not yet COMPLETE; always false when the database cannot be
     * opened.
     */
    public boolean hasIncompleteItemInGroup(int downloadGroupId) {
        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }
        String where = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + " !=? AND " + DownloadDBOpenHelper.COLUMN_DOWNLOAD_GROUP_ID + " =? ";
        String[] args = new String[]{DownloadState.COMPLETE.name(), String.valueOf(downloadGroupId)};

        Cursor cursor = database.query(openHelper.getTableName(), null, where, args, null, null, DownloadDBOpenHelper.COLUMN_UPDATED_AT + " DESC", "1");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * 완료된 다운로드 아이템 리스트 가져오기
     *
     * @return 완료된 DownloadItemModel List, 없는경우 NULL
     */
    public List<DownloadItemModel> getCompletedItems() {

        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }
        String where = DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE + "=?";
        String[] args = new String[]{DownloadState.COMPLETE.name()};

        // Newest first by update time; returns null rather than an empty list when there are none.
        Cursor cursor = database.query(openHelper.getTableName(), null, where, args, null, null, DownloadDBOpenHelper.COLUMN_UPDATED_AT + " DESC");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                List<DownloadItemModel> itemModelList = new ArrayList<>();
                cursor.moveToFirst();
                do {
                    itemModelList.add(new DownloadItemModel(cursor));
                } while (cursor.moveToNext());
                cursor.close();

                return itemModelList;
            }
            cursor.close();
        }
        return null;
    }

    public boolean updateItem(DownloadItemModel itemModel) {

        SQLiteDatabase database = null;
        try {
            database = openHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return false;
        }

        String whereClause = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "=?";
        String[] whereArgs = new String[]{String.valueOf(itemModel.getVideoSeq())};

        // Only the download-related values from the model are written; the row is matched by video
        // sequence.
        ContentValues contentValues = itemModel.toDownloadValues();
        touchUpdatedAt(contentValues);

        int update = database.update(openHelper.getTableName(), contentValues, whereClause, whereArgs);
        if (update > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean updateItemValues(DownloadItemModel downloadItemModel) {
        boolean value = false;
        // Unlike updateItem, a failure to open the database is not caught here and propagates to
        // the caller.
        SQLiteDatabase database = openHelper.getWritableDatabase();

        ContentValues contentValues = downloadItemModel.toCaptionValues();
        touchUpdatedAt(contentValues);
        String whereClause = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "= ?";
        String[] whereArgs = new String[]{String.valueOf(downloadItemModel.getVideoSeq())};
        int update = database.update(openHelper.getTableName(), contentValues, whereClause, whereArgs);

        if (update > 0) {
            value = true;
        }

        return value;
    }

    public long insertItem(DownloadItemModel itemModel) {
        if (null == itemModel) {
            return -1;
        }

        SQLiteDatabase database = null;
        try {
            database = openHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return -1;
        }

        ContentValues contentValues = itemModel.toContentValues();
        // Created and updated times share one value so a new row starts with equal timestamps.
        long nowTime = TimeUtils.getKoreaTimeMillis();
        contentValues.put(DownloadDBOpenHelper.COLUMN_CREATED_AT, nowTime);
        contentValues.put(DownloadDBOpenHelper.COLUMN_UPDATED_AT, nowTime);
        return database.insert(openHelper.getTableName(), null, contentValues);
    }

    public DownloadItemModel getItem(int videoSeq) {

        // Sequence numbers of zero or below are treated as absent without querying.
        if(videoSeq <= 0) {
            return null;
        }

        SQLiteDatabase database = null;
        try {
            database = openHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        }

        String where = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "=?";
        String[] args = new String[]{String.valueOf(videoSeq)};

        Cursor cursor = database.query(openHelper.getTableName(), null, where, args, null, null, null);
        if(cursor != null) {
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                DownloadItemModel itemModel = new DownloadItemModel(cursor);
                cursor.close();
                return itemModel;
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * DownloadItemModel에 Status 업데이트하기
     *
     * @param downloadItemModel
     * @param state
     * @return 업데이트 여부
     */
    public boolean updateState(DownloadItemModel downloadItemModel, DownloadState state) {
        // The model's state is changed even when no row matched, so memory and database can
        // differ.
        SQLiteDatabase database = openHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DownloadDBOpenHelper.COLUMN_DOWNLOAD_STATE, state.name());
        touchUpdatedAt(contentValues);

        String whereClause = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "= ?";
        String[] whereArgs = new String[]{String.valueOf(downloadItemModel.getVideoSeq())};
        int update = database.update(openHelper.getTableName(), contentValues, whereClause, whereArgs);

        downloadItemModel.setDownloadState(state);

        if (update > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The time zone only affects calendar fields; getTimeInMillis is the same epoch value in any
     * zone.
     */
    private void touchUpdatedAt(ContentValues contentValues) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US);
        contentValues.put(DownloadDBOpenHelper.COLUMN_UPDATED_AT, calendar.getTimeInMillis());
    }

    public boolean updateFileSize(int videoSeq, long fileSize) {
        SQLiteDatabase database = openHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DownloadDBOpenHelper.COLUMN_VIDEO_FILE_SIZE, fileSize);
        touchUpdatedAt(contentValues);

        String whereClause = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "= ?";
        String[] whereArgs = new String[]{String.valueOf(videoSeq)};
        int update = database.update(openHelper.getTableName(), contentValues, whereClause, whereArgs);

        if (update > 0) {
            return true;
        } else {
            return false;
        }
    }

    /** Saves how many bytes of the video file were fetched, so a paused download can resume. */
    public boolean updateDownloadedSize(int videoSeq, long downloadedSize) {
        SQLiteDatabase database = openHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DownloadDBOpenHelper.COLUMN_DOWNLOADED_SIZE, downloadedSize);
        touchUpdatedAt(contentValues);

        String whereClause = DownloadDBOpenHelper.COLUMN_VIDEO_SEQ + "= ?";
        String[] whereArgs = new String[]{String.valueOf(videoSeq)};
        return database.update(openHelper.getTableName(), contentValues, whereClause, whereArgs) > 0;
    }
}
