package com.naver.vapp.uploader.api;

import com.naver.vapp.uploader.model.response.VideoUploadCompleteResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Marks an upload finished. chunkList travels as a query parameter, not in the body, so its
 * encoded length counts against URL limits.
 */
public interface VideoUploadCompleteApi{
    @POST("upload/completeUploadFile.nhn")
    Call<VideoUploadCompleteResponse> check(@Query("key") String key,
                                            @Query("fn") String fn,
                                            @Query("userId") String userId,
                                            @Query("chunkList") String chunkList);
}
