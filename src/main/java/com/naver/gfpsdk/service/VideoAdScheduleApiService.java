package com.naver.gfpsdk.service;

import com.naver.gfpsdk.VideoAdSchedule;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoAdScheduleApiService {
    /**
     * Null String arguments are left out of the URL. vcl and so are primitives, so they are always
     * sent.
     */
    @GET("vas")
    Call<VideoAdSchedule> getAdSchedule(@Query("vsi") String vsi,
                                        @Query("rl") String rl,
                                        @Query("ct") String ct,
                                        @Query("vcl") long vcl,
                                        @Query("so") long so);
}
