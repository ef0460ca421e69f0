package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.VideoUploader;

/**
 * Base for one upload step; subclasses use the shared uploader for protocol settings and Retrofit.
 */
public abstract class VideoUploadJob<T> {

    protected VideoUploader uploader;

    public VideoUploadJob(@NonNull VideoUploader uploader) {
        this.uploader = uploader;
    }

}
