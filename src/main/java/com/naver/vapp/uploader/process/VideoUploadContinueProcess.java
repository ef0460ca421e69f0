package com.naver.vapp.uploader.process;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.broadcast.VideoUploadObserver;
import com.naver.vapp.uploader.model.common.VideoUploadHistoryData;
import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;
import com.naver.vapp.uploader.process.common.VideoUploadProcessState;

import java.util.List;

/**
 * Resumes an upload recorded in history, starting from the saved key, watermark, step and status.
 */
public class VideoUploadContinueProcess extends VideoUploadProcess {
    public VideoUploadContinueProcess(@NonNull VideoUploader uploader, @NonNull VideoUploadHistoryData historyData, @Nullable VideoUploadObserver observer) {

        super(uploader,
                historyData.uploadFile,
                historyData.userId,
                historyData.key,
                historyData.video.watermark,
                observer);

        // Reuses the stored id so chunk and key updates go to the existing history row.
        uploadId = historyData.uploadId;

        state = new VideoUploadProcessState(uploadId, uploader.getHistory());
        // Restores the saved step without notifying, so a resume does not replay the last step as
        // a fresh event.
        state.setStateAndNotify(
                historyData.when,
                historyData.status,
                false);
    }

    /**
     * Picks the resume point: if the stored chunk sizes add up to the file size, only completion
     * is left; otherwise it needs a key or a server check first. Returns the history id.
     */
    public long resumeUpload() {
        this.notifyStarted();

        List<VideoUploadSentChunk> chunkList = uploader.getHistory().getChunks(uploadId);
        long sentFileSize = 0;

        for (VideoUploadSentChunk chunk : chunkList) {
            sentFileSize += chunk.chunkSize;
        }

        // Example: chunks of 5 MB, 5 MB and 2 MB for a 12 MB file sum to 12 MB, so the upload goes
        // straight to completion.
        if (sentFileSize == file.getFileSize()) {
            requestComplete(chunkList);
        } else {
            // Without a key there is nothing for the server to check against, so a new key starts
            // the upload over.
            if (TextUtils.isEmpty(key)) {
                requestKey();
            } else {
                checkContinue();
            }
        }

        return uploadId;
    }
}
