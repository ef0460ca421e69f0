package com.naver.vapp.uploader.broadcast;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadVideoData;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;

/**
 * Callbacks run on whatever thread calls the broadcaster's notify methods, in global-then-per-file
 * order.
 */
public interface VideoUploadObserver {
    public void onReady(@NonNull VideoUploadFile uploadFile);
    public void onError(@NonNull VideoUploadFile uploadFile, int errorCode);
    /**
     * uploaded and total are byte counts for the file; bytesPerSec is the current transfer rate.
     */
    public void onProgress(@NonNull VideoUploadFile uploadFile, long uploaded, long total, float bytesPerSec);
    public void onVideoInfo(@NonNull VideoUploadFile uploadFile, @NonNull VideoUploadVideoData info);
    public void onProcessChanged(@NonNull VideoUploadFile uploadFile, @NonNull VideoUploadProcessWhen when);
    /**
     * progress is measured against total within the stage named by when.
     */
    public void onProcessProgress(@NonNull VideoUploadFile uploadFile, @NonNull VideoUploadProcessWhen when, int progress, int total);
    public void onCancel(@NonNull VideoUploadFile uploadFile);
    public void onPause(@NonNull VideoUploadFile uploadFile);
    public void onResume(@NonNull VideoUploadFile uploadFile);
}
