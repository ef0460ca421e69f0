package com.naver.vapp.uploader.api;

import com.naver.vapp.uploader.model.response.VideoUploadUpResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Chunk upload endpoint. Both methods post to the same path and differ only in whether logoId is
 * sent.
 */
public interface VideoUploadUpApi {
    /**
     * Chunk upload without a logo. The loader picks this one when the request's logoId is empty or
     * null.
     */
    @Multipart
    @POST("upload/multipartChunk.nhn")
    Call<VideoUploadUpResponse> upload(@Query("cn") int cn,
                                       @Query("cs") int cs,
                                       @Query("fs") long fs,
                                       @Query("fn") String fn,
                                       @Query("ccs") int ccs,
                                       @Query("key") String key,
                                       @Query("userId") String userId,
                                       @Part MultipartBody.Part formData);

    /**
     * Same request as upload plus logoId. The loader picks this one only when logoId is non-empty.
     */
    @Multipart
    @POST("upload/multipartChunk.nhn")
    Call<VideoUploadUpResponse> uploadWithWatermark(@Query("cn") int cn,
                                       @Query("cs") int cs,
                                       @Query("fs") long fs,
                                       @Query("fn") String fn,
                                       @Query("ccs") int ccs,
                                       @Query("key") String key,
                                       @Query("userId") String userId,
                                       @Query("logoId") String logoId,
                                       @Part MultipartBody.Part formData);
}
