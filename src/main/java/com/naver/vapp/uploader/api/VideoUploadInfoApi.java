package com.naver.vapp.uploader.api;

import com.naver.vapp.uploader.model.response.VideoUploadInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches video info for an uploaded file. Its loader calls this repeatedly while resultCode is
 * false, so each call should have no side effects.
 */
public interface VideoUploadInfoApi {
    @GET("upload/getVideoInfo.nhn")
    Call<VideoUploadInfoResponse> load(@Query("userId") String userId,
                                       @Query("fn") String fn,
                                       @Query("key") String key,
                                       @Query("encodeType") String encodeType,
                                       @Query("preview") int preview,
                                       @Query("sid") int sid);
}
