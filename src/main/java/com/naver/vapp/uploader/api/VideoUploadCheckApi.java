package com.naver.vapp.uploader.api;

import com.naver.vapp.uploader.model.response.VideoUploadCheckResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for the upload-info check. Parameter names are sent as-is as query keys, so
 * renaming a query string changes the request.
 */
public interface VideoUploadCheckApi {
    @GET("upload/getUploadInfo.nhn")
    Call<VideoUploadCheckResponse> load(@Query("key") String key,
                                                      @Query("sid") int sid,
                                                      @Query("fn") String fn,
                                                      @Query("fs") long fs,
                                                      @Query("userId") String userId);
}
