package com.naver.vapp.uploader.history.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadHistoryData;
import com.naver.vapp.uploader.model.common.VideoUploadVideoData;
import com.naver.vapp.uploader.process.common.VideoUploadProcessState;
import com.naver.vapp.uploader.process.common.VideoUploadProcessStatus;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;
import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

/**
 * One row per user and file. The file path is stored as Base64, and moment and status are stored
 * as enum names that are read back with valueOf.
 */
public class VideoUploadHistoryTable extends SQLiteOpenHelper {

    public VideoUploadHistoryTable(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        final String sql = "CREATE TABLE History (seq INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "userid TEXT NOT NULL, "
            + "key TEXT NOT NULL, "
            + "filepath TEXT NOT NULL, "
            + "filesize INTEGER DEFAULT 0, "
            + "videoid TEXT DEFAULT '', "
            + "inkey TEXT DEFAULT '', "
            + "width INTEGER DEFAULT 0, "
            + "height INTEGER DEFAULT 0, "
            + "fps REAL DEFAULT 0, "
            + "videobitrate REAL DEFAULT 0, "
            + "audiobitrate REAL DEFAULT 0, "
            + "playtime REAL DEFAULT 0, "
            + "logoimage TEXT DEFAULT '', "
            + "watermark TEXT DEFAULT '', "
            + "moment TEXT NOT NULL, "
            + "status TEXT NOT NULL"
            + ");";

        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public long insertHistory(String userId, VideoUploadFile uploadFile, VideoUploadWatermark watermark) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // Flag 0 is Base64.DEFAULT, which adds a trailing newline. queryHistory must encode the
        // path the same way, or the WHERE match fails.
        String filepath = Base64.encodeToString(uploadFile.getFilePath().getBytes(), 0);

        values.put("userid", userId);
        values.put("key", "");
        values.put("filepath", filepath);
        values.put("filesize", uploadFile.getFileSize());
        // insertHistory always uses this column's DEFAULT '' for key, and a new row always starts
        // in Ready with status Idle.
        values.put("watermark", watermark.getTag());
        values.put("moment", VideoUploadProcessWhen.Ready.toString());
        values.put("status", VideoUploadProcessStatus.Idle.toString());

        // Returns the new seq, or -1 on failure. Nothing prevents a second row for the same user
        // and path.
        return db.insert("History", null, values);
    }

    public boolean deleteHistory(long uploadId) {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete("History", "seq=?", new String[] { String.valueOf(uploadId) }) > 0;
    }

    public boolean updateKey(long uploadId, String key) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("key", key);

        int affectedRows = db.update("History", values, "seq=?", new String[] { String.valueOf(uploadId) });
        return affectedRows > 0;
    }

    public boolean updateState(long uploadId, VideoUploadProcessState state) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("moment", state.getWhen().toString());
        values.put("status", state.getStatus().toString());

        int affectedRows = db.update("History", values, "seq=?", new String[] { String.valueOf(uploadId) });
        return affectedRows > 0;
    }

    public boolean updateVideoData(long uploadId, VideoUploadVideoData video, VideoUploadProcessState state) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("videoid", video.videoId);
        values.put("inkey", video.inKey);
        values.put("width", video.sourceWidth);
        values.put("height", video.sourceHeight);
        values.put("fps", video.fps);
        values.put("videobitrate", video.videoBitrate);
        values.put("audiobitrate", video.audioBitrate);
        values.put("playtime", video.playTime);
        values.put("watermark", video.watermark.getTag());
        values.put("logoimage", video.logoImage);
        values.put("filesize", video.fileSize);
        values.put("moment", state.getWhen().toString());
        values.put("status", state.getStatus().toString());

        int affectedRows = db.update("History", values, "seq=?", new String[] { String.valueOf(uploadId) });
        return affectedRows > 0;
    }

    public VideoUploadHistoryData queryHistory(@NonNull String userId, @NonNull VideoUploadFile uploadFile) {
        String filepath = Base64.encodeToString(uploadFile.getFilePath().getBytes(), 0);

        // Column order here fixes the indexes used in readHistory: moment is 14, status is 15,
        // watermark is 16.
        final String sql = "SELECT seq, userid, key, filepath, filesize, videoid, inkey, "
                + "width, height, fps, videobitrate, audiobitrate, playtime, "
                + "logoimage, moment, status, watermark "
                + "FROM History "
                + "WHERE userid=? AND filepath=?";

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[] { userId, filepath });
        cursor.moveToFirst();

        VideoUploadHistoryData history = null;
        // Only the first matching row is used if duplicates exist.
        if (!cursor.isAfterLast()) {
            history = readHistory(cursor);
        }

        cursor.close();

        return history;
    }

    private VideoUploadHistoryData readHistory(Cursor cursor) {
        VideoUploadHistoryData history = new VideoUploadHistoryData();

        history.uploadId = cursor.getLong(0);
        history.userId = cursor.getString(1);
        history.key = cursor.getString(2);
        // getBytes and new String both use the platform default charset, so decoding matches
        // encoding only on the same charset.
        String filepath = new String(Base64.decode(cursor.getString(3), 0));
        long fileSize = cursor.getLong(4);

        // Building the file checks the path on disk now, so a moved or deleted file makes the
        // whole history unusable and returns null.
        try {
            VideoUploadFile uploadFile = new VideoUploadFile.Builder()
                .setFilePath(filepath)
                .build();

            // check if the file is not changed
            if (fileSize != uploadFile.getFileSize()) {
                return null;
            }

            history.uploadFile = uploadFile;
        }
        catch (Exception e) {
            return null;
        }

        VideoUploadVideoData video = new VideoUploadVideoData();

        video.videoId = cursor.getString(5);
        video.inKey = cursor.getString(6);
        video.sourceWidth = cursor.getInt(7);
        video.sourceHeight = cursor.getInt(8);
        video.fps = cursor.getFloat(9);
        video.videoBitrate = cursor.getFloat(10);
        video.audioBitrate = cursor.getFloat(11);
        video.playTime = cursor.getFloat(12);
        video.logoImage = cursor.getString(13);
        // Reuses the stored size, which the check above just confirmed equals the current file
        // size.
        video.fileSize = fileSize;
        video.watermark = VideoUploadWatermark.getWatermarkFromTag(cursor.getString(16));

        history.video = video;
        // valueOf throws IllegalArgumentException if the stored name is not a current enum
        // constant, and that exception is not caught here.
        history.when = VideoUploadProcessWhen.valueOf(cursor.getString(14));
        history.status = VideoUploadProcessStatus.valueOf(cursor.getString(15));

        return history;
    }
}
