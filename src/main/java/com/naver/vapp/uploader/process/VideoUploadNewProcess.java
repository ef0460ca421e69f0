package com.naver.vapp.uploader.process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.broadcast.VideoUploadObserver;
import com.naver.vapp.uploader.history.VideoUploadHistory;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.process.common.VideoUploadProcessState;
import com.naver.vapp.uploader.process.common.VideoUploadProcessStatus;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;
import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

/**
 * Starts a fresh upload by creating a history row and then requesting a key.
 */
public class VideoUploadNewProcess extends VideoUploadProcess {
    public VideoUploadNewProcess(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String userId, @NonNull VideoUploadWatermark watermark, @Nullable VideoUploadObserver observer) {
        super(uploader, file, userId, watermark, observer);
    }

    /**
     * Returns the new history id, or -1 when the row could not be inserted.
     */
    public long createUpload() {
        VideoUploadHistory history = uploader.getHistory();
        uploadId = history.insertHistory(userId, file);

        // State must exist before the id check because retry and failure read state.getWhen().
        state = new VideoUploadProcessState(uploadId, history);
        state.setState(VideoUploadProcessWhen.Ready, VideoUploadProcessStatus.Processing);

        // A negative id means the insert failed; retry() at Ready goes straight to failure().
        if (uploadId < 0) {
            state.setState(VideoUploadProcessWhen.Ready, VideoUploadProcessStatus.Failure);
            retry();
            return -1L;
        } else {
            state.setState(VideoUploadProcessWhen.Ready, VideoUploadProcessStatus.Success);
            this.notifyStarted();

            requestKey();
        }

        return uploadId;
    }
}
