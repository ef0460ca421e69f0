package com.naver.gfpsdk.service;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import java.util.Map;

public interface LogApiService {

    @GET
    Call<ResponseBody> trackEvent(@Url String url, @retrofit2.http.QueryMap Map<String, String> queryParams);

    @GET
    Call<ResponseBody> trackEventWithoutQueryParam(@Url String url);

}
