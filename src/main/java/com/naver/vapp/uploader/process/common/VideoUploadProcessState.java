package com.naver.vapp.uploader.process.common;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.history.VideoUploadHistory;

/**
 * Tracks which step an upload is at and how that step went, and writes changes back to the history
 * for this upload id.
 */
public class VideoUploadProcessState {

    private long uploadId;

    private VideoUploadHistory history;

    private VideoUploadProcessWhen when = VideoUploadProcessWhen.Ready;

    private VideoUploadProcessStatus status = VideoUploadProcessStatus.Idle;

    public VideoUploadProcessState(@NonNull long uploadId, @NonNull VideoUploadHistory history) {
        this.uploadId = uploadId;
        this.history = history;
    }

    public void setState(@NonNull VideoUploadProcessWhen when, @NonNull VideoUploadProcessStatus status) {
        this.setStateAndNotify(when, status, true);
    }

    public VideoUploadProcessWhen getWhen() {
        return when;
    }

    /**
     * Fields are updated before the history is told, so the history always reads the new values;
     * pass false to change state without writing history.
     */
    public void setStateAndNotify(@NonNull VideoUploadProcessWhen when, @NonNull VideoUploadProcessStatus status, boolean notify) {
        this.when = when;
        this.status = status;

        if (!notify) {
            return;
        }
        history.updateState(uploadId, this);
    }

    public VideoUploadProcessStatus getStatus() {
        return status;
    }
}
