package com.naver.gfpsdk.service;

import com.naver.gfpsdk.okhttp3.RequestBody;
import com.naver.gfpsdk.okhttp3.ResponseBody;
import com.naver.gfpsdk.retrofit2.Call;
import com.naver.gfpsdk.retrofit2.http.Body;
import com.naver.gfpsdk.retrofit2.http.POST;

public interface Nelo2ApiService {

    /**
     * The body is sent as given, and the response is left unconverted.
     */
    @POST("_store")
    Call<ResponseBody> sendExceptionLog(@Body RequestBody body);

}
