package com.naver.gfpsdk.service;

import com.naver.gfpsdk.okhttp3.ResponseBody;
import com.naver.gfpsdk.retrofit2.Call;
import com.naver.gfpsdk.retrofit2.http.GET;
import com.naver.gfpsdk.retrofit2.http.Url;

import java.util.Map;

public interface LogApiService {

    @GET
    Call<ResponseBody> trackEvent(@Url String url, @com.naver.gfpsdk.retrofit2.http.QueryMap Map<String, String> queryParams);

    @GET
    Call<ResponseBody> trackEventWithoutQueryParam(@Url String url);

}
