package com.naver.vapp.shared.api.core;

import android.content.Context;

import com.naver.vapp.shared.api.conninfo.ConnInfoManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Points requests made against the API host the service was built with at the API host that the
 * connection info (Gpop "connection.apis.url" / ".ssl") names now, so a service created before a
 * later connection info load follows it. Requests to other hosts (absolute @Url calls) pass as
 * they are. The rebuilt request is re-registered in the annotation map, as in the other
 * interceptors.
 */
public class GpopUrlInterceptor implements Interceptor {
    private final Context context;
    private final Map<okhttp3.Request, Annotation[]> annotationMap;
    private final HttpUrl builtBase;
    private final HttpUrl builtBaseSsl;

    public GpopUrlInterceptor(Context context, Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.context = context;
        this.annotationMap = annotationMap;
        this.builtBase = parse(ConnInfoManager.getInstance().getApiBaseUrl(context));
        this.builtBaseSsl = parse(ConnInfoManager.getInstance().getApiBaseUrlSSL(context));
    }

    private static HttpUrl parse(String url) {
        return url == null ? null : HttpUrl.parse(url);
    }

    private static boolean sameHost(HttpUrl a, HttpUrl b) {
        return a != null && b != null && a.host().equals(b.host()) && a.port() == b.port();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        HttpUrl url = request.url();
        if (!sameHost(url, builtBase) && !sameHost(url, builtBaseSsl)) {
            return chain.proceed(request);
        }

        HttpUrl current = url.isHttps()
                ? parse(ConnInfoManager.getInstance().getApiBaseUrlSSL(context))
                : parse(ConnInfoManager.getInstance().getApiBaseUrl(context));
        if (current == null || sameHost(url, current)) {
            return chain.proceed(request);
        }

        HttpUrl newUrl = url.newBuilder()
                .scheme(current.scheme())
                .host(current.host())
                .port(current.port())
                .build();
        Annotation[] annotations = annotationMap.remove(request);
        okhttp3.Request newRequest = request.newBuilder().url(newUrl).build();
        if (annotations != null) {
            annotationMap.put(newRequest, annotations);
        }
        return chain.proceed(newRequest);
    }
}
