package com.naver.gfpsdk.service;

import com.naver.gfpsdk.InitialApiRequest;
import com.naver.gfpsdk.InitialApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InitialApiService {

    /**
     * The body is serialized by the Jackson converter registered in ServiceGenerator, and this
     * header marks it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("is/v1")
    Call<InitialApiResponse> postInitialApiResponse(@Body InitialApiRequest initialApiRequest);
}
