package com.naver.gfpsdk.service;

import com.naver.gfpsdk.WaterfallResponse;
import retrofit2.Call;
import retrofit2.http.GET;

import java.util.Map;

public interface AdApiService {

    /**
     * Map entries with null values are dropped, and each remaining entry becomes one query
     * parameter.
     */
    @GET("adcall")
    Call<WaterfallResponse> getWaterfallResponse(@retrofit2.http.QueryMap Map<String, String> queryParams);

}
