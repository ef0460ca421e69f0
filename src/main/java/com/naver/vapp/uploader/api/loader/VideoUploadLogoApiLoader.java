package com.naver.vapp.uploader.api.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.api.VideoUploadLogoApi;
import com.naver.vapp.uploader.model.request.VideoUploadLogoRequest;
import com.naver.vapp.uploader.model.response.VideoUploadLogoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoUploadLogoApiLoader implements VideoUploadApiLoadable<VideoUploadLogoResponse> {
    private Retrofit retrofit;
    private VideoUploadLogoRequest request;

    public VideoUploadLogoApiLoader(@NonNull Retrofit retrofit,
                                    @NonNull VideoUploadLogoRequest request) {
        this.retrofit = retrofit;
        this.request = request;
    }

    /**
     * Result mapping matches the other loaders: null body means onError, resultCode false means
     * onRejected, failure means onError.
     */
    public void load(@NonNull final VideoUploadApiLoadedListener<VideoUploadLogoResponse> listener) {
        VideoUploadLogoApi api = retrofit.create(VideoUploadLogoApi.class);
        api.set(
                request.getKey(),
                request.getUserId(),
                request.getLogoImage(),
                request.getSid(),
                request.getFn()).enqueue(new Callback<VideoUploadLogoResponse>() {
            @Override
            public void onResponse(Call<VideoUploadLogoResponse> call, Response<VideoUploadLogoResponse> rawResponse) {
                VideoUploadLogoResponse response = rawResponse.body();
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
            public void onFailure(Call<VideoUploadLogoResponse> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
