package com.naver.vapp.shared.api.core;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.util.Map;

import tv.vlive.api.core.Enabled;

/**
 * The HMAC interceptor of tv.vlive.api.core under the constructor that this package's VApi calls; the context is not
 * needed to sign the URL.
 */
public class HmacInterceptor extends tv.vlive.api.core.HmacInterceptor {
    public HmacInterceptor(Context context, Enabled hmac, Map<okhttp3.Request, Annotation[]> annotationMap) {
        super(hmac, annotationMap);
    }
}
