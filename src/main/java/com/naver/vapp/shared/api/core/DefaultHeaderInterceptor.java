package com.naver.vapp.shared.api.core;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.VAppPolicy;
import com.naver.vapp.auth.LoginManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import tv.vlive.api.core.Header;

/**
 * Adds headers selected by Header values; a method's Config list replaces the client list
 * entirely.
 */
public class DefaultHeaderInterceptor implements Interceptor {
    private Map<okhttp3.Request, Annotation[]> annotationMap;
    private Header[] headers;

    public DefaultHeaderInterceptor(Context context, Map<okhttp3.Request, Annotation[]> annotationMap, Header[] headers) {
        this.annotationMap = annotationMap;
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Annotation[] annotations = annotationMap.get(request);

        // 즉시 제거
        annotationMap.remove(request);

        Header[] headers = this.headers;

        Config config = Util.findAnnotation(annotations, Config.class);
        if (config != null) {
            boolean inherit = false;
            // A single Inherit entry makes the whole configured list ignored, even if other
            // headers are listed with it.
            for (Header header : config.defaultHeaders()) {
                if (header == Header.Inherit) {
                    inherit = true;
                    break;
                }
            }

            if (!inherit) {
                headers = config.defaultHeaders();
            }
        }

        // Duplicate Header entries collapse, so each header group is added at most once.
        Set<Header> headerSet = new HashSet<>(Arrays.asList(headers));
        okhttp3.Request.Builder builder = request.newBuilder();
        Headers.Builder headerBuilder = request.headers().newBuilder();

        if (headerSet.contains(Header.UserAgent)) {
            String userAgent = VAppPolicy.getWebUserAgent();
            if (!TextUtils.isEmpty(userAgent))
                headerBuilder.add("User-Agent", userAgent);
        }

        // Login-based headers are skipped for logged-out users.
        if (headerSet.contains(Header.Cookie) && LoginManager.isLoggedIn()) {
            headerBuilder.add("Cookie", LoginManager.getLoginCookie());
        }

        if (headerSet.contains(Header.NeoId) && LoginManager.isLoggedIn()) {
            headerBuilder.add("Authorization", "Bearer " + LoginManager.getNeoIdToken());
            headerBuilder.add("consumerKey", "YOUR_CONSUMER_KEY");
        }

        if (headerSet.contains(Header.SplNeoId) && LoginManager.isLoggedIn()) {
            String neoIdToken = LoginManager.getNeoIdToken();
            if (neoIdToken != null) {
                headerBuilder.add("X-NEOID-access-token", neoIdToken);
            }
        }

        // HeartBit supplies a fixed browser-like set of Accept and cache headers.
        if (headerSet.contains(Header.HeartBit)) {
            headerBuilder.add("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            headerBuilder.add("Accept-Encoding", "compress,gzip,deflate,sdch");
            headerBuilder.add("Accept-Language", "ko-KR,ko;q=0.8,en-US;q=0.6,en;q=0.4,en-gb;q=0.8,zh,zh-hk,zh-sg,zh-tw,ja,vi");
            headerBuilder.add("Accept-Charset", "utf-8, euc-kr, iso-8859-5");
            headerBuilder.add("Cache-Control", "no-cache, no-store, no-transform");
        }

        builder.headers(headerBuilder.build());
        okhttp3.Request newRequest = builder.build();

        // Re-registered under the rebuilt request so later interceptors can find its annotations.
        annotationMap.put(newRequest, annotations);
        return chain.proceed(newRequest);
    }
}
