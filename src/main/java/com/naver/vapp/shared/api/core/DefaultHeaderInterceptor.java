package com.naver.vapp.shared.api.core;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.util.Map;

import tv.vlive.api.core.Header;

/**
 * The header interceptor of tv.vlive.api.core under the constructor that this package's VApi calls; the context is
 * not needed to build the headers.
 */
public class DefaultHeaderInterceptor extends tv.vlive.api.core.DefaultHeaderInterceptor {
    public DefaultHeaderInterceptor(Context context, Map<okhttp3.Request, Annotation[]> annotationMap, Header[] headers) {
        super(annotationMap, headers);
    }
}
