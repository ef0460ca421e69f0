package com.naver.support.gpop;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Service {
    String SERVICE_URL = "/gpop/v1/connections.json";
    String QUERY_SERVICE_ID = "serviceId";
    String QUERY_REGION_CODE = "regionCode";
    String QUERY_BUILD_DATE = "buildDate";

    /**
     * Sends serviceId, regionCode and buildDate as query parameters; buildDate comes from the
     * cached tree, or 0.
     */
    @GET(SERVICE_URL)
    Call<String> load(
            @Query(QUERY_SERVICE_ID) String serviceId,
            @Query(QUERY_REGION_CODE) String regionCode,
            @Query(QUERY_BUILD_DATE) long buildDate
    );
}
