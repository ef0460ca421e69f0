package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.api.loader.VideoUploadApiLoadedListener;
import com.naver.vapp.uploader.api.loader.VideoUploadCompleteApiLoader;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;
import com.naver.vapp.uploader.model.request.VideoUploadCompleteRequest;
import com.naver.vapp.uploader.model.response.VideoUploadCompleteResponse;

import java.util.List;

/**
 * Reports the chunks sent for this key and file name to the complete API.
 */
public class VideoUploadCompleteJob extends VideoUploadJob<VideoUploadCompleteResponse> {

    private VideoUploadFile file;

    private String key;

    private String userId;

    private List<VideoUploadSentChunk> sentChunks;

    public VideoUploadCompleteJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String key, @NonNull String userId, @NonNull List<VideoUploadSentChunk> sentChunks) {
        super(uploader);

        this.file = file;
        this.key = key;
        this.userId = userId;
        this.sentChunks = sentChunks;
    }

    /**
     * Unlike the check and key jobs there is no try/catch here, so an exception while building the
     * request reaches the caller instead of onFailure.
     */
    public void execute(@NonNull VideoUploadJobListener<VideoUploadCompleteResponse> listener) {
        VideoUploadCompleteRequest request = new VideoUploadCompleteRequest.Builder()
                .setKey(key)
                .setUserId(userId)
                .setFn(file.getFileName())
                .setChunkList(sentChunks)
                .build();
        VideoUploadCompleteApiLoader completeApiLoader = new VideoUploadCompleteApiLoader(uploader.buildRetrofit(), request);

        completeApiLoader.load(new VideoUploadApiLoadedListener<VideoUploadCompleteResponse>() {

            // Rejected and errored calls both end in onFailure.
            @Override
            public void onRejected() {
                listener.onFailure();
            }

            @Override
            public void onSuccess(@NonNull VideoUploadCompleteResponse response) {
                listener.onSuccess(response);

            }

            @Override
            public void onError() {
                listener.onFailure();
            }
        });
    }
}
