package com.peldatia.vfan.api.caller;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.peldatia.vfan.api.entity.BatchRequest;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.ObjectFileUtility;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.naver.vapp.auth.LoginManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import okio.Buffer;

public class ApiPreloadHelper {
    private static final Logger LOG = Logger.forTag("ApiPreloadHelper");

    public static <T extends Parcelable> void savePreload(String cacheKey, T response) {
        if (StringUtility.isEmpty(cacheKey)) {
            return;
        }

        ObjectFileUtility.saveObjectToFile(CacheStorageType.API_PRELOAD.getDirectory(), cacheKey, response);
    }

    /**
     * Batch requests are keyed by their body's sub-URLs, since the batch URL alone is the same for
     * every batch.
     */
    public static String getPreloadCacheKey(Request request) throws IOException {
        String cacheKey = null;
        HttpUrl url = request.url();

        if (isBatchRequest(url)) {
            cacheKey = buildBatchCacheKey(request);
        } else {
            cacheKey = buildUrlCacheKey(url);
        }

        return cacheKey;
    }

    private static boolean isBatchRequest(HttpUrl url) {
        boolean result = false;
        List<String> segments = url.pathSegments();

        // A batch request has a "batch" path segment.
        for (String segment : segments) {
            if (StringUtility.equalsNullSafe("batch", segment)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Writes the body to a buffer through a rebuilt request; throws if the request has no body.
     */
    private static String readRequestBody(Request request) throws IOException {
        String body = "";
        Request tempReq = request.newBuilder().build();
        Buffer requestBuffer = new Buffer();

        tempReq.body().writeTo(requestBuffer);
        body = requestBuffer.readUtf8();

        return body;
    }

    @Nullable
    public static <T extends Parcelable> T loadPreload(String cacheKey) {
        // An empty key means the response is not cached, so this returns null without touching
        // disk.
        if (StringUtility.isEmpty(cacheKey)) {
            return null;
        }

        T parcelable = null;

        try {
            parcelable = ObjectFileUtility.loadObjectFromFile(CacheStorageType.API_PRELOAD.getDirectory(), cacheKey);
        } catch (Exception e) {
            LOG.logThrowable(e);

            // Drop the unreadable cache file
            ObjectFileUtility.deleteObjectFile(CacheStorageType.API_PRELOAD.getDirectory(), cacheKey);
        }

        return parcelable;
    }

    /**
     * The sub-URL keys are joined in request order, so the same calls in another order give a
     * different key.
     */
    private static String buildBatchCacheKey(Request request) throws IOException {
        List<BatchRequest> batchRequests = parseBatchRequests(request);
        StringBuffer urlKeys = new StringBuffer();

        for (BatchRequest batchRequest : batchRequests) {
            HttpUrl url = request.url().resolve(batchRequest.getUrl());
            String urlKey = buildCacheKey(url);
            urlKeys.append(urlKey);
        }

        // Hashing keeps the file name short and free of URL characters, e.g. "p_b_" + 32 hex chars
        // + ".tmp".
        String cacheKey = StringUtility.md5(urlKeys.toString());
        cacheKey = "p_b_" + cacheKey + ".tmp";
        return cacheKey;
    }

    private static String buildUrlCacheKey(HttpUrl url) {
        String cacheKey = StringUtility.md5(buildCacheKey(url));
        cacheKey = "p_" + cacheKey + ".tmp";
        return cacheKey;
    }

    private static List<BatchRequest> parseBatchRequests(Request request) throws IOException {
        String body = readRequestBody(request);

        Type type = new TypeToken<List<BatchRequest>>() {}.getType();
        return new Gson().fromJson(body, type);
    }

    /**
     * Strips the volatile query parameters msgpad, md and app_id so repeat requests map to one
     * key, and prefixes the user code so users never share a cache entry.
     */
    private static String buildCacheKey(HttpUrl url) {
        url = url.newBuilder().removeAllQueryParameters("msgpad").removeAllQueryParameters("md").removeAllQueryParameters("app_id").build();
        String cacheKey = LoginManager.getUserCode() + ":" + url.toString();

        LOG.logInfo("Preload CacheKey=%s", cacheKey);
        return cacheKey;
    }
}
