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
        OkHttpClient.Builder clientBuilder = httpClientFactory.getClient(options.isUseApiGateway()).r()
                .b(options.getConnectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .d(options.getReadTimeoutMillis(), TimeUnit.MILLISECONDS)
                .e(options.getWriteTimeoutMillis(), TimeUnit.MILLISECONDS)
                .c(options.getRetryOnConnectionFailure());

        if (!V.Build.RELEASE) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.a(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.a(interceptor);
        }

        Injection.init(clientBuilder);
        return clientBuilder.a();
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
