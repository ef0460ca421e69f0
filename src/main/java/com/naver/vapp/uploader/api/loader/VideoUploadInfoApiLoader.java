package com.naver.vapp.uploader.api.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.api.VideoUploadInfoApi;
import com.naver.vapp.uploader.model.request.VideoUploadInfoRequest;
import com.naver.vapp.uploader.model.response.VideoUploadInfoResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoUploadInfoApiLoader implements VideoUploadApiLoadable<VideoUploadInfoResponse> {
    private Retrofit retrofit;
    private VideoUploadInfoRequest request;

    public VideoUploadInfoApiLoader(@NonNull Retrofit retrofit, 
                                    @NonNull VideoUploadInfoRequest request) {
        this.retrofit = retrofit;
        this.request = request;
    }

    /**
     * Polls until resultCode is true. There is no retry limit and no cancel, so a server that
     * keeps answering false keeps this polling forever. onRejected is never called.
     */
    public void load(@NonNull final VideoUploadApiLoadedListener<VideoUploadInfoResponse> listener) {

        VideoUploadInfoApi api = retrofit.create(VideoUploadInfoApi.class);
        api.load(
                request.getUserId(),
                request.getFn(),
                request.getKey(),
                request.getEncodeType(),
                request.getPreview(),
                request.getSid()).enqueue(new Callback<VideoUploadInfoResponse>() {
            @Override
            public void onResponse(Call<VideoUploadInfoResponse> call, Response<VideoUploadInfoResponse> rawResponse) {
                VideoUploadInfoResponse response = rawResponse.body();
                if (response == null) {
                    listener.onError();
                    return;
                }

                // A false resultCode is treated as "not ready yet" rather than as a refusal.
                if (response.resultCode) {
                    listener.onSuccess(response);
                } else {
                    // Poll again after 3 seconds on the main thread
                    Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        // Each retry calls create and sends a new call. The same listener only
                        // ever gets the final result.
                        load(listener);
                    });
                }
            }

            @Override
            public void onFailure(Call<VideoUploadInfoResponse> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
