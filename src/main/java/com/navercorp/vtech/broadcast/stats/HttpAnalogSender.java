package com.navercorp.vtech.broadcast.stats;

import android.util.Log;
import android.util.Range;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.navercorp.vtech.broadcast.stats.model.BroadcastPolicyStats;
import com.navercorp.vtech.broadcast.stats.model.BroadcastQualityStats;
import com.navercorp.vtech.broadcast.stats.serializer.RangeSerializer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts the collected stats to the specified endpoints.
 *
 * <p>HTTP 호출은 서브 스레드에서 진행된다.
 *
 */
public class HttpAnalogSender implements StatsListener {
    private static final String TAG = "b";

    public static class SenderBuilder {
        private String policyUrl, qualityUrl;
        /**
         * Both timeouts default to 3 s; the builder has no setters for them.
         */
        private long connectTimeoutSeconds = 3, readTimeoutSeconds = 3;
        private Gson gson;
        private Runnable onSuccessCallback;

        public SenderBuilder setPolicyUrl(String apiDevice) {
            policyUrl = apiDevice;
            return this;
        }

        public SenderBuilder setQualityUrl(String apiQuality) {
            qualityUrl = apiQuality;
            return this;
        }

        public SenderBuilder setOnSuccessCallback(Runnable onSuccessPolicyStats) {
            onSuccessCallback = onSuccessPolicyStats;
            return this;
        }

        public HttpAnalogSender build() throws IllegalArgumentException {
            if (policyUrl == null || qualityUrl == null) {
                throw new IllegalArgumentException("API endpoints not set");
            }
            // Required because success on the policy endpoint must reach the callback.
            if (onSuccessCallback == null) {
                throw new IllegalArgumentException("callback onSuccessPolicyStats not set");
            }
            if (gson == null) {
                gson = new GsonBuilder()
                    .registerTypeAdapter(Range.class, new RangeSerializer<>())
                    .create();
            }
            return new HttpAnalogSender(this);
        }
    }

    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json");
    private OkHttpClient client;
    private final String policyUrl, qualityUrl;
    private final long connectTimeoutSeconds, readTimeoutSeconds;
    private final Gson gson;
    private final Runnable onSuccess;

    private HttpAnalogSender(SenderBuilder builder) {
        policyUrl = builder.policyUrl;
        qualityUrl = builder.qualityUrl;
        connectTimeoutSeconds = builder.connectTimeoutSeconds;
        readTimeoutSeconds = builder.readTimeoutSeconds;
        gson = builder.gson;
        onSuccess = builder.onSuccessCallback;
    }

    @Override
    public void onStart() {
        // Created here, not in the constructor, so onStart must run before any send.
        client = new OkHttpClient.Builder()
            .addInterceptor(new GzipRequestInterceptor())
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .build();
    }

    @Override
    public void onPolicyStats(BroadcastPolicyStats stats) {
        Request req = new Request.Builder()
            .url(policyUrl)
            .post(RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(stats)))
            .build();
        // Queued asynchronously; the result is handled in policyCallback on the client's thread.
        client.newCall(req).enqueue(policyCallback);
    }

    @Override
    public void onQualityStats(BroadcastQualityStats stats) {
        Request req = new Request.Builder()
            .url(qualityUrl)
            .post(RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(stats)))
            .build();
        client.newCall(req).enqueue(qualityCallback);
    }

    private Callback policyCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e(TAG, "an IOException occurred", e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Ensure the response body is closed
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "unexpected HTTP status code " + response);
                    return;
                }
                // Runs only for a successful status, marking device data as delivered.
                onSuccess.run();
            }
        }
    };

    private Callback qualityCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e(TAG, "an IOException occurred", e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                Log.e(TAG, "unexpected HTTP status code " + response);
            }
            // Closed whether or not the status is successful, so the connection is released.
            response.close();
        }
    };

    @Override
    public void onStop() {
        // Shuts down the client's executor; further sends on this instance are not expected to
        // run.
        client.dispatcher().executorService().shutdown();
    }
}
