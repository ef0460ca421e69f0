package com.peldatia.vfan.api.apis;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.BatchResponses;
import com.peldatia.vfan.api.env.Host;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service for the batch endpoint; the body is a prebuilt JSON string sent as-is with an
 * explicit JSON content type.
 */
public interface BatchApis {
    // =============================================================================================
    // BATCH APIS
    // =============================================================================================

    @Headers("Content-Type:application/json")
    @POST("batch")
    ApiCall<BatchResponses> batch(@Body String strJsonRequests);

    /**
     * Host this service is bound to.
     */
    Host HOST = Host.API;
}
