package com.peldatia.vfan.api.caller;

import com.peldatia.vfan.api.caller.converter.ApiGsonConverterFactory;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.util.Logger;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import com.naver.vapp.shared.V;
import tv.vlive.util.Injection;

/**
 * Lazy singleton without locking; getInstance is only safe from a single thread.
 */
public class ApiCaller {
    private static final Logger LOG = Logger.forTag("ApiCaller");

    private static ApiCaller instance;
    private HttpClientFactory httpClientFactory;

    public static ApiCaller getInstance() {
        if (instance == null) {
            instance = new ApiCaller();
        }
        return instance;
    }

    protected ApiCaller() {
        super();
        this.httpClientFactory = new HttpClientFactory();
    }

    /**
     * A null options falls back to DEFAULT_API_OPTIONS, and the gateway flag picks both the base
     * URL and the shared client.
     */
    protected <T> Retrofit createRetrofit(Class<T> service, ApiOptions options) {
        if (options == null) {
            options = ApiOptions.DEFAULT_API_OPTIONS;
        }

        return new Retrofit.Builder().baseUrl(getHostUrl(service, options.isUseApiGateway()))
                .addCallAdapterFactory(new ApiCallAdapterFactory(options))
                .addConverterFactory(ApiGsonConverterFactory.create(options)).client(createOkHttpClient(options))
                .build();
    }

    public <T> T createApi(Class<T> service) {
        return createApi(service, ApiOptions.DEFAULT_API_OPTIONS);
    }

    public <T> T createApi(Class<T> service, ApiOptions options) {
        return createRetrofit(service, options).create(service);
    }

    /**
     * Derives a per-call builder from the shared client, so timeouts and retry settings apply to
     * this client only and the base stays unchanged.
     */
    protected OkHttpClient createOkHttpClient(ApiOptions options) {
        OkHttpClient.Builder clientBuilder = httpClientFactory.getClient(options.isUseApiGateway()).newBuilder()
                .connectTimeout(options.getConnectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(options.getReadTimeoutMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(options.getWriteTimeoutMillis(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(options.getRetryOnConnectionFailure());

        // Request logging is added in non-release builds only.
        if (!V.Build.RELEASE) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(interceptor);
        }

        Injection.init(clientBuilder);
        return clientBuilder.build();
    }

    /**
     * Reads a public static HOST field from the service interface; when it is missing or not a
     * Host, the error is logged and Host.API is used.
     */
    private Host getHost(Class service) {
        Host host = Host.API;

        try {
            Field hostField = service.getField("HOST");
            host = (Host)hostField.get(service);
        } catch (Exception e) {
            LOG.logThrowable(e);
        }

        return host;
    }

    private String getHostUrl(Class service, boolean useApiGateway) {
        if (useApiGateway) {
            return getHost(service).getGlobalUrl();
        } else {
            return getHost(service).getServerUrl();
        }
    }
}
