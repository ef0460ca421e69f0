package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.api.loader.VideoUploadApiLoadedListener;
import com.naver.vapp.uploader.api.loader.VideoUploadCheckApiLoader;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.request.VideoUploadCheckRequest;
import com.naver.vapp.uploader.model.response.VideoUploadCheckResponse;

/**
 * Sends the file name, size, user id and key to the check API and reports the response or a
 * failure.
 */
public class VideoUploadCheckJob extends VideoUploadJob<VideoUploadCheckResponse> {

    private VideoUploadFile file;

    private String userId;

    private String key;

    public VideoUploadCheckJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String userId, @NonNull String key) {
        super(uploader);

        this.file = file;
        this.userId = userId;
        this.key = key;
    }

    /**
     * Errors while building the request or starting the load are caught and reported through
     * onFailure, so the listener always hears back.
     */
    public void execute(@NonNull VideoUploadJobListener<VideoUploadCheckResponse> listener) {
        try {
            VideoUploadCheckRequest request = new VideoUploadCheckRequest.Builder()
                    .setKey(key)
                    .setSid(uploader.getProtocol().getServiceId())
                    .setFn(file.getFileName())
                    .setFs(file.getFileSize())
                    .setUserId(userId)
                    .build();
            VideoUploadCheckApiLoader checkApiLoader = new VideoUploadCheckApiLoader(uploader.buildRetrofit(), request);

            checkApiLoader.load(new VideoUploadApiLoadedListener<VideoUploadCheckResponse>() {

                // A rejected call and a network error both come out as the same onFailure, so
                // callers cannot tell them apart.
                @Override
                public void onRejected() {
                    listener.onFailure();
                }

                @Override
                public void onSuccess(@NonNull VideoUploadCheckResponse response) {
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
