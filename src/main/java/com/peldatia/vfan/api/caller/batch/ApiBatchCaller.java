package com.peldatia.vfan.api.caller.batch;

import com.peldatia.vfan.api.caller.HttpClientFactory;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.env.Host;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.naver.vapp.shared.V;
import tv.vlive.util.Injection;

/**
 * Lazy singleton for batch calls; like ApiCaller it is not thread safe.
 */
public class ApiBatchCaller {
    private static ApiBatchCaller instance;
    private HttpClientFactory httpClientFactory;

    public static ApiBatchCaller getInstance() {
        if (instance == null) {
            instance = new ApiBatchCaller();
        }
        return instance;
    }

    protected ApiBatchCaller() {
        super();
        this.httpClientFactory = new HttpClientFactory();
    }

    public BatchService createService() {
        return createService(ApiOptions.DEFAULT_API_OPTIONS);
    }

    /**
     * options must not be null here, unlike ApiCaller, because isUseApiGateway is called on it
     * directly.
     */
    public BatchService createService(ApiOptions options) {
        BatchService service = new BatchService();

        service.setOptions(options);
        service.setBaseUrl(getBaseUrl(options.isUseApiGateway()));
        service.setClient(createOkHttpClient(options));

        return service;
    }

    /**
     * Same client setup as ApiCaller: per-call timeouts, debug-only logging, then Injection.
     */
    protected OkHttpClient createOkHttpClient(ApiOptions options) {
        OkHttpClient.Builder clientBuilder = httpClientFactory.getClient(options.isUseApiGateway()).newBuilder()
                .connectTimeout(options.getConnectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(options.getReadTimeoutMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(options.getWriteTimeoutMillis(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(options.getRetryOnConnectionFailure());

        if (!V.Build.RELEASE) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(interceptor);
        }

        Injection.init(clientBuilder);
        return clientBuilder.build();
    }

    /**
     * Batch requests always go to Host.API, whatever host the individual calls declare.
     */
    private String getBaseUrl(boolean useApiGateway) {
        if (useApiGateway) {
            return Host.API.getGlobalUrl();
        } else {
            return Host.API.getServerUrl();
        }
    }
}
