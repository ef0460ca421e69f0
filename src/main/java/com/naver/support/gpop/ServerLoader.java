package com.naver.support.gpop;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the JSON tree from the server and keeps the raw body in Cache as an offline fallback.
 */
public class ServerLoader  implements Loadable {
    private Policy policy;
    private Cache cache;
    private Retrofit retrofit;

    public ServerLoader(Cache cache, Policy policy) {
        this.policy = policy;
        this.cache = cache;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(policy.getLogLevel());

        // The connect timeout is in seconds as a float and becomes milliseconds, e.g. 2.5f gives
        // 2500 ms.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new RetryInterceptor(policy.getRetryCount(), policy.getRetryDelay(), policy.getBackoffDelay()))
                .connectTimeout(
                        (long) (policy.getConnectTimeout() * 1000.0f), TimeUnit.MILLISECONDS
                )
                ;
        // The converter returns the body as a String, and load() parses it with the policy's
        // ObjectMapper.
        retrofit = new Retrofit.Builder()
                .baseUrl(policy.getServerUri().toString())
                .addConverterFactory(new StringConverterFactory())
                .client(builder.build())
                .build();
    }

    @Override
    public void load(final OnLoadListener listener) {
        // The cached tree supplies the buildDate sent to the server and is the fallback if the
        // response cannot be used.
        final JsonNode cachedRoot = cache.get();
        // Zero is sent when nothing is cached or the cached tree has no numeric buildDate.
        long buildDate = 0;
        if (cachedRoot != null) {
            buildDate = cachedRoot.path("buildDate").asLong(0);
        }
        Call<String> call = retrofit.create(Service.class).load(policy.getServiceId(), policy.getRegionCode(), buildDate);
        // Callbacks never check for null, so a missing listener is replaced by an
        // EmptyLoadListener.
        final OnLoadListener immutableListener = listener == null? new EmptyLoadListener(): listener;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Starts from the cached tree, so a non-2xx response or an unparsable body still
                // reports the cached data.
                JsonNode root = cachedRoot;
                if (response.isSuccessful()) {
                    try {
                        String payload = response.body();
                        root = policy.getObjectMapper().readTree(payload);
                        // The raw payload is cached only after it parses, so the cache holds only
                        // text that readTree accepted.
                        if (root != null) {
                            cache.set(payload);
                        }
                    } catch (Exception e) {
                    }
                }

                if (root != null) {
                    immutableListener.onLoaded(root);
                } else {
                    immutableListener.onFailed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a transport failure, any cached tree is delivered as if loaded; onFailed
                // fires only when nothing is cached.
                if (cachedRoot != null) {
                    immutableListener.onLoaded(cachedRoot);
                } else {
                    immutableListener.onFailed();
                }
            }
        });
    }
}
