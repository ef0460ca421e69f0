package com.naver.vapp.uploader.api;

import com.naver.vapp.uploader.model.response.VideoUploadKeyResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests the upload key that the other upload endpoints take as their key parameter.
 */
public interface VideoUploadKeyApi {
    @GET("upload/getUploadKey.nhn")
    Call<VideoUploadKeyResponse> load(@Query("sid") int sid,
                         @Query("fn") String fn,
                         @Query("userId") String userId,
                         @Query("fs") long fs,
                         @Query("cs") int cs);
}
