package com.peldatia.vfan.api.caller;

import com.peldatia.vfan.api.caller.intercepter.ApiGatewayHttpClientInterceptor;
import com.peldatia.vfan.api.caller.intercepter.ApiHttpClientInterceptor;

import okhttp3.OkHttpClient;

import tv.vlive.api.core.NetworkStatusCheckInterceptor;

/**
 * Holds one lazily built base client per mode so per-call clients derived from it share its
 * interceptors; creation is not synchronized.
 */
public class HttpClientFactory {
    private OkHttpClient plainClient;
    private OkHttpClient gatewayClient;

    public OkHttpClient getClient(boolean useApiGateway) {
        if (useApiGateway) {
            if (gatewayClient == null) {
                // The gateway client gets the gateway interceptor; both clients check network
                // status.
                gatewayClient = new OkHttpClient.Builder()
                        .addInterceptor(new ApiGatewayHttpClientInterceptor())
                        .addInterceptor(new NetworkStatusCheckInterceptor())
                        .build();
            }

            return gatewayClient;
        } else {
            if (plainClient == null) {
                plainClient = new OkHttpClient.Builder()
                        .addInterceptor(new ApiHttpClientInterceptor())
                        .addInterceptor(new NetworkStatusCheckInterceptor())
                        .build();
            }

            return plainClient;
        }
    }
}
