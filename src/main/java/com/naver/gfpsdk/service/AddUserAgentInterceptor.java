package com.naver.gfpsdk.service;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AddUserAgentInterceptor implements Interceptor {

    private static final String LOG_TAG = AddUserAgentInterceptor.class.getSimpleName();

    /**
     * Adds a User-Agent header to every request. addHeader appends, so any User-Agent already on
     * the request is kept alongside this one.
     */
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        final String userAgentString = AdManager.getInstance().getUserAgent();
        Request newRequest = originalRequest.newBuilder()
                .addHeader("User-Agent", userAgentString)
                .build();
        GfpLogger.v(LOG_TAG, "Adding User-Agent: " + userAgentString);

        return chain.proceed(newRequest);
    }
}
