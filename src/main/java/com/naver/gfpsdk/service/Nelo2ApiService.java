package com.naver.gfpsdk.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Nelo2ApiService {

    /**
     * The body is sent as given, and the response is left unconverted.
     */
    @POST("_store")
    Call<ResponseBody> sendExceptionLog(@Body RequestBody body);

}
