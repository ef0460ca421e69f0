package com.naver.vapp.uploader.api;

import com.naver.vapp.uploader.model.response.VideoUploadLogoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sends a logo image for a given key and file. logoImage goes in the query string, so its length
 * counts against URL limits.
 */
public interface VideoUploadLogoApi {
    @GET("upload/sendLogoImage.nhn")
    Call<VideoUploadLogoResponse> set(@Query("key") String key,
                                      @Query("userId") String userId,
                                      @Query("logoImage") String logoImage,
                                      @Query("sid") int sid,
                                      @Query("fn") String fn);
}
