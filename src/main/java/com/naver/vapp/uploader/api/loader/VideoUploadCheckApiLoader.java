package com.naver.vapp.uploader.api.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.api.VideoUploadCheckApi;
import com.naver.vapp.uploader.model.request.VideoUploadCheckRequest;
import com.naver.vapp.uploader.model.response.VideoUploadCheckResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoUploadCheckApiLoader implements VideoUploadApiLoadable<VideoUploadCheckResponse> {
    private Retrofit retrofit;
    private VideoUploadCheckRequest request;

    public VideoUploadCheckApiLoader(@NonNull Retrofit retrofit, @NonNull VideoUploadCheckRequest request) {
        this.retrofit = retrofit;
        this.request = request;
    }

    /**
     * Async call. A null body, including a non-2xx reply, goes to onError; resultCode false goes
     * to onRejected; a transport failure goes to onError.
     */
    public void load(@NonNull final VideoUploadApiLoadedListener<VideoUploadCheckResponse> listener) {
        VideoUploadCheckApi api = retrofit.create(VideoUploadCheckApi.class);
        api.load(
                request.getKey(),
                request.getSid(),
                request.getFn(),
                request.getFs(),
                request.getUserId()).enqueue(new Callback<VideoUploadCheckResponse>() {
            @Override
            public void onResponse(Call<VideoUploadCheckResponse> call, Response<VideoUploadCheckResponse> rawResponse) {
                VideoUploadCheckResponse response = rawResponse.body();
                if (response == null) {
                    listener.onError();
                    return;
                }

                // A delivered body with resultCode false means the server refused, which is
                // different from a network error.
                if (response.resultCode) {
                    listener.onSuccess(response);
                } else {
                    listener.onRejected();
                }
            }

            @Override
            public void onFailure(Call<VideoUploadCheckResponse> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
