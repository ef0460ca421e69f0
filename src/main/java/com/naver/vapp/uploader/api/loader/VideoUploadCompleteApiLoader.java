package com.naver.vapp.uploader.api.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.api.VideoUploadCompleteApi;
import com.naver.vapp.uploader.model.request.VideoUploadCompleteRequest;
import com.naver.vapp.uploader.model.response.VideoUploadCompleteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoUploadCompleteApiLoader implements VideoUploadApiLoadable<VideoUploadCompleteResponse> {
    private Retrofit retrofit;
    private VideoUploadCompleteRequest request;

    public VideoUploadCompleteApiLoader(@NonNull Retrofit retrofit, @NonNull VideoUploadCompleteRequest request) {
        this.retrofit = retrofit;
        this.request = request;
    }

    /**
     * Same result mapping as the other loaders. The chunk list is serialised to JSON here, at call
     * time.
     */
    public void load(@NonNull final VideoUploadApiLoadedListener<VideoUploadCompleteResponse> listener) {
        VideoUploadCompleteApi api = retrofit.create(VideoUploadCompleteApi.class);
        api.check(
                request.getKey(),
                request.getFn(),
                request.getUserId(),
                request.toJsonChunkList()).enqueue(new Callback<VideoUploadCompleteResponse>() {
            @Override
            public void onResponse(Call<VideoUploadCompleteResponse> call, Response<VideoUploadCompleteResponse> rawResponse) {
                VideoUploadCompleteResponse response = rawResponse.body();
                if (response == null) {
                    listener.onError();
                    return;
                }

                if (response.resultCode) {
                    listener.onSuccess(response);
                } else {
                    listener.onRejected();
                }
            }

            @Override
            public void onFailure(Call<VideoUploadCompleteResponse> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
