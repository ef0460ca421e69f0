package com.naver.vapp.uploader.api.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.model.response.VideoUploadResponse;

/**
 * Result callbacks for one API call. A call ends in onSuccess, onRejected or onError; onProgress
 * is optional and only the chunk upload uses it.
 */
public abstract class VideoUploadApiLoadedListener<T extends VideoUploadResponse> {
    abstract public void onSuccess(@NonNull T response);
    public void onProgress(int writeLength, int totalLength) {}
    abstract public void onRejected();
    abstract public void onError();
}
