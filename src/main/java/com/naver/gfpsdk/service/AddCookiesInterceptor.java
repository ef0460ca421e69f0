package com.naver.gfpsdk.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class AddCookiesInterceptor implements Interceptor {

    private static final String LOG_TAG = AddCookiesInterceptor.class.getSimpleName();

    /**
     * Removes, in place, every entry whose key or value is blank, so the map passed in is changed.
     * Removal goes through the iterator, which allows it during the walk. A null map is left
     * alone.
     */
    private void filterCookie(@Nullable Map<String, String> cookies) {
        if (cookies == null) {
            return;
        }

        final Iterator<String> iterator = cookies.keySet().iterator();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            final String value = cookies.get(key);
            if (StringUtils.isBlank(key) || StringUtils.isBlank(value)) {
                iterator.remove();
            }
        }
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        final Map<String, String> cookies = AdManager.getInstance().getCookies();
        final String domain = "*.ads.example";

        filterCookie(cookies);

        // The header is sent only when at least one entry survives filtering.
        if (!CollectionUtils.isEmpty(cookies)) {
            // For example, {a=1, b=2} gives "a=1;b=2; domain=*.ads.example". Pair order follows
            // the map's iteration order.
            final String value = Joiner.on(';').withKeyValueSeparator("=").joinSkipNulls(cookies) + "; domain=" + domain;
            builder.addHeader("Cookie", value);
            GfpLogger.v(LOG_TAG, "Adding Header: Cookie");
        }

        return chain.proceed(builder.build());
    }
}
