package com.naver.vapp.uploader.api.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.vapp.uploader.api.VideoUploadUpApi;
import com.naver.vapp.uploader.api.extention.ProgressRequestBody;
import com.naver.vapp.uploader.model.request.VideoUploadUpRequest;
import com.naver.vapp.uploader.model.response.VideoUploadUpResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoUploadUpApiLoader implements VideoUploadApiLoadable<VideoUploadUpResponse> {
    private Retrofit retrofit;
    private VideoUploadUpRequest request;

    public VideoUploadUpApiLoader(@NonNull Retrofit retrofit,
                                  @NonNull VideoUploadUpRequest request) {
        this.retrofit = retrofit;
        this.request = request;
    }

    /**
     * The listener is a raw type, so onSuccess gets the response without a generic check.
     */
    public void load(@NonNull final VideoUploadApiLoadedListener listener) {
        VideoUploadUpApi api = retrofit.create(VideoUploadUpApi.class);

        // Sends only the first getUsableBufferSize bytes of the buffer. The rest of the array may
        // be left over from an earlier chunk.
        ProgressRequestBody requestBody = new ProgressRequestBody(MediaType.parse("multipart/form-data"), request.getBuffer(), 
                                                                  0, request.getUsableBufferSize());

        requestBody.setOnProgressListener(new ProgressRequestBody.OnProgressListener() {
            @Override
            public void onProgress(int writeLength, int totalLength) {
                // Passes progress through on OkHttp's thread, so listeners that touch the UI must
                // switch threads themselves.
                listener.onProgress(writeLength, totalLength);
            }
        });

        // The form field is named "file" and uses fn as the filename.
        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", request.getFn(), requestBody);
        Call<com.naver.vapp.uploader.model.response.VideoUploadUpResponse> rootLoader;

        // TextUtils.isEmpty treats null and "" the same, so both send no logoId.
        if (TextUtils.isEmpty(request.getLogoId())) {
            rootLoader = api.upload(request.getCn(), request.getCs(),
                    request.getFs(), request.getFn(), request.getCcs(),
                    request.getKey(), request.getUserId(), formData);
        } else {
            rootLoader = api.uploadWithWatermark(request.getCn(), request.getCs(),
                    request.getFs(), request.getFn(), request.getCcs(),
                    request.getKey(), request.getUserId(), request.getLogoId(), formData);
        }

        rootLoader.enqueue(new Callback<VideoUploadUpResponse>() {
            @Override
            public void onResponse(Call<VideoUploadUpResponse> call, Response<VideoUploadUpResponse> rawResponse) {
                VideoUploadUpResponse response = rawResponse.body();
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
            public void onFailure(Call<VideoUploadUpResponse> call, Throwable t) {
                listener.onError();
            }
        });
    }
}
