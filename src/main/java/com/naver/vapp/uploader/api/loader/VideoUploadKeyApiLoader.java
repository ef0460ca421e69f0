package com.naver.vapp.uploader.api.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.api.VideoUploadKeyApi;
import com.naver.vapp.uploader.model.request.VideoUploadKeyRequest;
import com.naver.vapp.uploader.model.response.VideoUploadKeyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoUploadKeyApiLoader implements VideoUploadApiLoadable<VideoUploadKeyResponse> {
    private Retrofit retrofit;
    private VideoUploadKeyRequest request;

    public VideoUploadKeyApiLoader(@NonNull Retrofit retrofit, 
                                   @NonNull VideoUploadKeyRequest request) {
        this.retrofit = retrofit;
        this.request = request;
    }

    /**
     * Result mapping matches the check loader: null body means onError, false means onRejected.
     */
    public void load(@NonNull final VideoUploadApiLoadedListener<VideoUploadKeyResponse> listener) {
        VideoUploadKeyApi api = retrofit.create(VideoUploadKeyApi.class);
        api.load(request.getSid(),
                request.getFn(),
                request.getUserId(),
                request.getFs(),
                request.getCs()).enqueue(new Callback<VideoUploadKeyResponse>() {
            @Override
            public void onResponse(Call<VideoUploadKeyResponse> call, Response<VideoUploadKeyResponse> rawResponse) {
                VideoUploadKeyResponse response = rawResponse.body();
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
            public void onFailure(Call<VideoUploadKeyResponse> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
