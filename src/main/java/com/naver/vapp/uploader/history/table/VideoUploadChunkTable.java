package com.naver.vapp.uploader.history.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records each chunk already sent for an upload, so an upload can be resumed.
 */
public class VideoUploadChunkTable extends SQLiteOpenHelper {

    public VideoUploadChunkTable(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        final String sql = "CREATE TABLE Chunk (seq INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "uid INTEGER, " // History.seq
            + "number INTEGER, "
            + "size INTEGER"
            + ");";

        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public boolean insertChunk(long uploadId, @NonNull VideoUploadSentChunk chunk) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("uid", uploadId);
        values.put("number", chunk.chunkNum);
        values.put("size", chunk.chunkSize);

        // SQLite insert returns -1 on failure; AUTOINCREMENT ids start at 1, so any positive
        // result means success.
        return db.insert("Chunk", null, values) > 0;
    }

    public boolean deleteChunks(long uploadId) {
        SQLiteDatabase db = getWritableDatabase();
        // False when nothing was deleted, including when the upload had no chunks.
        return db.delete("Chunk", "uid=?", new String[] { String.valueOf(uploadId) }) > 0;
    }

    public List<VideoUploadSentChunk> queryChunks(long uploadId) {
        List<VideoUploadSentChunk> chunkList = new ArrayList();

        SQLiteDatabase db = getReadableDatabase();
        // uploadId is a long formatted with %d, so the SQL contains only digits. Locale.US keeps
        // the number in ASCII digits.
        String sql = String.format(
            Locale.US, "SELECT number, size FROM Chunk WHERE uid=%d",
            uploadId
        );
        Cursor cursor = db.rawQuery(sql, null);
        // On an empty result, moveToFirst leaves the cursor after last, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            VideoUploadSentChunk sentChunk = new VideoUploadSentChunk();
            sentChunk.chunkNum = cursor.getInt(0);
            sentChunk.chunkSize = cursor.getInt(1);

            chunkList.add(sentChunk);
            cursor.moveToNext();
        }

        cursor.close();

        return chunkList;
    }
}
