package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;

/**
 * Callbacks for a job; the progress hooks do nothing unless overridden, while onFailure and
 * onSuccess must be handled.
 */
public abstract class VideoUploadJobListener<T> {

    public void onPercent(int percent) {

    }

    public void onProgress(long sentBytes, long totalBytes, float percent) {

    }

    public void onChunkSent(@NonNull VideoUploadSentChunk chunk) {

    }

    public abstract void onFailure();

    public abstract void onSuccess(@NonNull T result);
}
