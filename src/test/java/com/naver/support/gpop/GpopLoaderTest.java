package com.naver.support.gpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.shared.api.core.Retry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The connection-info policy: ServerLoader fetches it from the backend stand-in (retrying non-2xx answers), caches it and falls back to the cache offline; Gpop reads values, the API retry policy among them, by path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpopLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        // Runs after every test, including one that has already stopped the server itself.
        backend.Backend.stop();
    }

    private static Path sampleData() {
        // The relative path depends on the working directory: the parent's stubs folder is tried
        // first, then stubs under the current directory.
        Path p = Paths.get("../stubs/data/sample.json");
        return Files.exists(p) ? p : Paths.get("stubs/data/sample.json");
    }

    private static Policy policyFor(int port) {
        Policy policy = new Policy() {
            @Override
            public Uri getServerUri() {
                return Uri.parse("http://127.0.0.1:" + port);
            }
        };
        // A retry count of 0 makes a refused connection report at once instead of trying again.
        return policy.setRetryCount(0).setConnectTimeout(2f);
    }

    /** Runs one load and returns the tree it reported, or null when it reported a failure. */
    private static JsonNode load(Cache cache, Policy policy) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<JsonNode> result = new AtomicReference<>();
        new ServerLoader(cache, policy).load(new Loadable.OnLoadListener() {
            @Override
            public void onLoaded(JsonNode root) {
                result.set(root);
                done.countDown();
            }

            @Override
            public void onFailed() {
                done.countDown();
            }
        });
        // Waits at most 200 times 25 ms, about 5 s, idling the main looper between waits so work
        // posted to it can run and reach a callback.
        for (int i = 0; i < 200 && !done.await(25, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A count of 0 means onLoaded or onFailed ran; otherwise the wait timed out.
        assertEquals("load did not report", 0, done.getCount());
        return result.get();
    }

    @Test
    public void loadsFromServerCachesAndFallsBackToCacheOffline() throws Exception {
        int port = backend.Backend.start(0, sampleData());
        Policy policy = policyFor(port);
        Cache cache = new Cache(context, policy);

        JsonNode root = load(cache, policy);
        assertEquals(10000, root.path("optional").path("network").path("globalvapi").path("timeout").asInt());
        // After a successful fetch the cache already holds the same tree.
        assertEquals(20201201000000L, cache.get().path("buildDate").asLong());

        backend.Backend.stop();
        // Nothing listens on the port now, so the value can only come from the cache written by
        // the first load.
        JsonNode offline = load(cache, policy);
        assertEquals(20201201000000L, offline.path("buildDate").asLong());
    }

    @Test
    public void failsWhenServerUnreachableAndNothingCached() throws Exception {
        int port = backend.Backend.start(0, sampleData());
        // Starting and then stopping yields a port that refuses connections.
        backend.Backend.stop();
        // Uses service id "empty", for which the cache holds nothing, as the final assertion
        // shows.
        Policy policy = policyFor(port).setServiceId("empty");
        Cache cache = new Cache(context, policy);
        assertNull(load(cache, policy));
        assertNull(cache.get());
    }

    @Test
    public void retriesNon2xxAnswersUpToRetryCount() throws Exception {
        int port = backend.Backend.start(0, sampleData());
        AtomicInteger attempts = new AtomicInteger();
        // The network interceptor counts each request actually sent, so retries done by
        // RetryInterceptor show up in attempts.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(2, 1, 1f))
                .addNetworkInterceptor(chain -> {
                    attempts.incrementAndGet();
                    return chain.proceed(chain.request());
                })
                .build();
        try (Response missing = client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/gpop/v1/none.json").build()).execute()) {
            assertEquals(404, missing.code());
        }
        // The unknown path answers 404 every time: 1 first try plus 2 retries gives 3 attempts.
        assertEquals(3, attempts.get());
        try (Response found = client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + Service.SERVICE_URL).build()).execute()) {
            assertEquals(200, found.code());
        }
        // The known service URL answers 200 on its first try, adding just 1 attempt, for 4 in all.
        assertEquals(4, attempts.get());
    }

    @Test
    public void valuesAreReadByPathWithDefaultsAndBadJsonKeepsTree() {
        AtomicReference<Exception> failure = new AtomicReference<>();
        Gpop.OnGpopListener listener = new Gpop.OnGpopListener() {
            @Override
            public void onGpopLoaded() {
            }

            @Override
            public void onGpopFailed(Exception error) {
                failure.set(error);
            }
        };
        // Loads JSON directly, with no server, and the listener records any reported error.
        Gpop.load("{\"optional\":{\"network\":{\"globalvapi\":{\"timeout\":7000,\"backoffmul\":1.5,\"hb_retry\":2}},"
                + "\"api2\":{\"comment\":{\"list_page_size\":null}}}}", listener);
        assertNull(failure.get());
        assertEquals(7000, GpopValue.optional_network_globalvapi_timeout.getInt(context, 1));
        assertEquals(1.5, GpopValue.optional_network_globalvapi_backoffmul.getDouble(context, 2.0), 0.0);
        // The JSON has hb_retry but no retry key, so the default 3 comes back.
        assertEquals(3, GpopValue.optional_network_globalvapi_retry.getInt(context, 3));
        // An explicit JSON null also yields the default, here 15.
        assertEquals(15, GpopValue.optional_api2_comment_list_page_size.getInt(context, 15));
        // The whole globalvapi object maps to Retry: timeout 7000, count 2 from hb_retry, and
        // backoff 1.5 from backoffmul.
        Retry retry = GpopValue.optional_network_globalvapi.get(context, Retry.class);
        assertEquals(7000, retry.timeout());
        assertEquals(2, retry.count());
        assertEquals(1.5f, retry.backoff(), 0f);

        // A top-level array is rejected with an IllegalArgumentException through onGpopFailed, and
        // the earlier tree still answers 7000.
        Gpop.load("[1,2]", listener);
        assertTrue(failure.get() instanceof IllegalArgumentException);
        assertEquals(7000, GpopValue.optional_network_globalvapi_timeout.getInt(context, 1));
    }
}
