package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.api.loader.VideoUploadApiLoadedListener;
import com.naver.vapp.uploader.api.loader.VideoUploadLogoApiLoader;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.request.VideoUploadLogoRequest;
import com.naver.vapp.uploader.model.response.VideoUploadLogoResponse;

/**
 * Sends the chosen logo image for this key and file name to the logo API.
 */
public class VideoUploadLogoJob extends VideoUploadJob<VideoUploadLogoResponse> {

    private VideoUploadFile file;

    private String key;

    private String userId;

    private String logoImage;

    public VideoUploadLogoJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String logoImage, @NonNull String key, @NonNull String userId) {
        super(uploader);

        this.file = file;
        this.logoImage = logoImage;
        this.key = key;
        this.userId = userId;
    }

    /**
     * No try/catch: exceptions while building the request reach the caller rather than onFailure.
     */
    public void execute(@NonNull VideoUploadJobListener<VideoUploadLogoResponse> listener) {
        VideoUploadLogoRequest request = new VideoUploadLogoRequest.Builder()
                .setKey(key)
                .setUserId(userId)
                .setLogoImage(logoImage)
                .setSid(uploader.getProtocol().getServiceId())
                .setFn(file.getFileName())
                .build();
        VideoUploadLogoApiLoader logoApiLoader = new VideoUploadLogoApiLoader(uploader.buildRetrofit(), request);

        logoApiLoader.load(new VideoUploadApiLoadedListener<VideoUploadLogoResponse>() {

            // Rejected and errored calls both end in onFailure.
            @Override
            public void onRejected() {
                listener.onFailure();
            }

            @Override
            public void onSuccess(@NonNull VideoUploadLogoResponse response) {
                listener.onSuccess(response);

            }

            @Override
            public void onError() {
                listener.onFailure();
            }
        });
    }
}
