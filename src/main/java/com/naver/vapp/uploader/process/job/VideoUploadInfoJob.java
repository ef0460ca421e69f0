package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.api.loader.VideoUploadApiLoadedListener;
import com.naver.vapp.uploader.api.loader.VideoUploadInfoApiLoader;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.request.VideoUploadInfoRequest;
import com.naver.vapp.uploader.model.response.VideoUploadInfoResponse;

/**
 * Asks the info API about the uploaded file, using the encode type, preview duration and service
 * id from the uploader protocol.
 */
public class VideoUploadInfoJob extends VideoUploadJob<VideoUploadInfoResponse> {

    private VideoUploadFile file;

    private String key;

    private String userId;

    public VideoUploadInfoJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String key, @NonNull String userId) {
        super(uploader);

        this.file = file;
        this.key = key;
        this.userId = userId;
    }

    /**
     * No try/catch: a failure while building the request is thrown to the caller, not passed to
     * onFailure.
     */
    public void execute(@NonNull VideoUploadJobListener<VideoUploadInfoResponse> listener) {
        VideoUploadInfoRequest request = new VideoUploadInfoRequest.Builder()
                .setUserId(userId)
                .setFn(file.getFileName())
                .setKey(key)
                .setEncodeType(uploader.getProtocol().getEncodeType().toString())
                .setPreview(uploader.getProtocol().getPreviewPlayDuration())
                .setSid(uploader.getProtocol().getServiceId())
                .build();
        VideoUploadInfoApiLoader infoApiLoader = new VideoUploadInfoApiLoader(uploader.buildRetrofit(), request);

        infoApiLoader.load(new VideoUploadApiLoadedListener<VideoUploadInfoResponse>() {

            // Rejected and errored calls both end in onFailure.
            @Override
            public void onRejected() {
                listener.onFailure();
            }

            @Override
            public void onSuccess(@NonNull VideoUploadInfoResponse response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError() {
                listener.onFailure();
            }
        });
    }
}
