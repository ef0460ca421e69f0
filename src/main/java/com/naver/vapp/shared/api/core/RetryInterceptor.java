package com.naver.vapp.shared.api.core;

import com.naver.support.gpop.Gpop;
import com.naver.vapp.shared.log.LogManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.vlive.api.core.HttpLogParser;
import tv.vlive.api.core.GpopPath;

/**
 * Resends a request until it gets a 2xx response, with settings taken from a Gpop path that a
 * per-request Config annotation may override.
 */
public class RetryInterceptor implements Interceptor {
    private Gpop gpop;
    private GpopPath retryPath;
    private Map<Request, Annotation[]> annotationMap;

    public RetryInterceptor(Gpop gpop, GpopPath retryPath, Map<Request, Annotation[]> annotationMap) {
        this.gpop = gpop;
        this.retryPath = retryPath;
        this.annotationMap = annotationMap;
    }

    private void sendNeloLog(Request request, Response response) {
        HttpLogParser httpLogParser = new HttpLogParser();
        try {
            httpLogParser.process(request, response);
            LogManager.logToFileAndServer(LogManager.LogType.ERROR, "ApiRequest", httpLogParser.getLog());
        } catch (IOException ignore) {
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        GpopPath retryPath = this.retryPath;
        // override retryPath
        Config config = Util.findAnnotation(annotationMap.get(request), Config.class);
        if (config != null) {
            if (config.retryPath() != GpopPath.Inherit) {
                retryPath = config.retryPath();
            }
        }

        // With no Retry object at this path, the defaults are count 1, timeout 20000 and backoff
        // 1.
        Retry retry = gpop.asObject(retryPath.path, Retry.class);

        int count = retry == null ? 1 : retry.count();
        float timeout = retry == null ? 20000 : retry.timeout();
        float backoff = retry == null ? 1 : retry.backoff();

        Response recentResponse = null;

        // The loop runs count + 1 times, so count 1 gives one first try and one retry. Non-2xx
        // replies are turned into IOException so they follow the same retry path as network
        // failures.
        for (int attempt = 0; attempt <= count; attempt++) {
            try {
                recentResponse = chain.proceed(request);
                if (recentResponse.isSuccessful()) {
                    break;
                } else {
                    // 300, 400 번대 등
                    throw new IOException("Retry Exception code:" + recentResponse.code() + " msg:" + recentResponse.message());
                }
            } catch (IOException e) {
                // On the last attempt the failure is logged and rethrown; recentResponse may be
                // null here if the last attempt got no response.
                if (attempt == count) {
                    sendNeloLog(request, recentResponse);
                    if (recentResponse != null && recentResponse.body() != null) {
                        recentResponse.body().close();
                    }

                    throw e;
                }
                if (recentResponse != null) {
                    if (recentResponse.body() != null) {
                        recentResponse.body().close();
                    }
                    recentResponse = null;
                }
                try {
                    // The delay is the same on every attempt: count * backoff + timeout ms, e.g. 1
                    // * 1 + 20000 = 20001 ms with the defaults.
                    Thread.sleep((int) (count * backoff + timeout));
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        return recentResponse;
    }
}
