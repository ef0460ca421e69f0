package com.naver.vapp.uploader.history;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.history.table.VideoUploadChunkTable;
import com.naver.vapp.uploader.history.table.VideoUploadHistoryTable;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadHistoryData;
import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;
import com.naver.vapp.uploader.model.common.VideoUploadVideoData;
import com.naver.vapp.uploader.process.common.VideoUploadProcessState;
import com.naver.vapp.uploader.protocol.VideoUploadProtocol;
import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

import java.util.List;

/**
 * Persists upload state in two separate SQLite files, one for history rows and one for sent
 * chunks, linked by uploadId, which is History.seq.
 */
public class VideoUploadHistory {

    private VideoUploadHistoryTable historyTable;
    private VideoUploadChunkTable chunkTable;

    public VideoUploadHistory(@NonNull Context context, @NonNull VideoUploadProtocol protocol) {
        // Both tables are at schema version 1, and their onUpgrade bodies are empty, so raising
        // the version does not change the schema.
        historyTable = new VideoUploadHistoryTable(context, protocol.getHistoryDbFileName(), null, 1);
        chunkTable = new VideoUploadChunkTable(context, protocol.getChunkDbFileName(), null, 1);
    }

    /**
     * Returns the new row id, or -1 from SQLite insert on failure. Every new row starts with the
     * None watermark.
     */
    public long insertHistory(@NonNull String userId, @NonNull VideoUploadFile file) {
        return historyTable.insertHistory(userId, file, VideoUploadWatermark.None);
    }

    /**
     * Returns null when no row matches or when the stored file size no longer equals the file's
     * current size.
     */
    public VideoUploadHistoryData findHistory(@NonNull String userId, @NonNull VideoUploadFile file) {
        return historyTable.queryHistory(userId, file);
    }

    public void deleteChunks(long uploadId) {
        chunkTable.deleteChunks(uploadId);
    }

    public boolean updateKey(long uploadId, String key) {
        return historyTable.updateKey(uploadId, key);
    }

    /**
     * Deletes from two databases without a shared transaction, so a failure can leave chunks for
     * an uploadId that has no history row.
     */
    public void deleteHistory(long uploadId) {
        historyTable.deleteHistory(uploadId);
        chunkTable.deleteChunks(uploadId);
    }

    public boolean updateState(long uploadId, VideoUploadProcessState state) {
        return historyTable.updateState(uploadId, state);
    }

    public boolean updateVideoData(long uploadId, VideoUploadVideoData video, VideoUploadProcessState state) {
        return historyTable.updateVideoData(uploadId, video, state);
    }

    public boolean insertChunk(long uploadId, @NonNull VideoUploadSentChunk chunk) {
        return chunkTable.insertChunk(uploadId, chunk);
    }

    public List<VideoUploadSentChunk> getChunks(long uploadId) {
        return chunkTable.queryChunks(uploadId);
    }
}
