package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.api.loader.VideoUploadApiLoadedListener;
import com.naver.vapp.uploader.api.loader.VideoUploadKeyApiLoader;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.request.VideoUploadKeyRequest;
import com.naver.vapp.uploader.model.response.VideoUploadKeyResponse;

/**
 * Asks for an upload key, sending the protocol chunk size so the server knows how the file will be
 * split.
 */
public class VideoUploadKeyJob extends VideoUploadJob<VideoUploadKeyResponse> {

    private VideoUploadFile file;

    private String userId;

    public VideoUploadKeyJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String userId) {
        super(uploader);

        this.file = file;
        this.userId = userId;
    }

    /**
     * Any exception while building the request or starting the load is reported as onFailure.
     */
    public void execute(@NonNull VideoUploadJobListener<VideoUploadKeyResponse> listener) {
        try {
            VideoUploadKeyRequest request = new VideoUploadKeyRequest.Builder()
                    .setSid(uploader.getProtocol().getServiceId())
                    .setCs(uploader.getProtocol().getChunkSize())
                    .setFn(file.getFileName())
                    .setFs(file.getFileSize())
                    .setUserId(userId)
                    .build();
            VideoUploadKeyApiLoader keyApiLoader = new VideoUploadKeyApiLoader(uploader.buildRetrofit(), request);

            keyApiLoader.load(new VideoUploadApiLoadedListener<VideoUploadKeyResponse>() {

                // Rejected and errored calls both end in onFailure.
                @Override
                public void onRejected() {
                    listener.onFailure();
                }

                @Override
                public void onSuccess(@NonNull VideoUploadKeyResponse response) {
                    listener.onSuccess(response);
                }

                @Override
                public void onError() {
                    listener.onFailure();
                }
            });
        } catch (Exception e) {
            listener.onFailure();
        }
    }
}
