package com.peldatia.vfan.api.caller.intercepter;

import android.text.TextUtils;

import com.naver.vapp.VAppPolicy;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the user agent, the login cookie, locale, app_id and an optional gcc to non-gateway
 * requests; no signing is done.
 */
public class ApiHttpClientInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();

        Headers.Builder headers = original.headers().newBuilder();

        // Uses the plain user agent if building the web one throws.
        try {
            headers.add("User-Agent", VAppPolicy.getWebUserAgent());
        } catch (Exception e) {
            headers.add("User-Agent", VAppPolicy.getUserAgent());
        }

        if (LoginManager.isLoggedIn()) {
            headers.add("Cookie", LoginManager.getLoginCookie());
        }

        final String locale = ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleId();
        final String gcc = ModelManager.INSTANCE.getInitModel() != null ? ModelManager.INSTANCE.getInitModel().getGcc() : null;


        HttpUrl.Builder urlBuilder = original.url()
                .newBuilder()
                .addQueryParameter("locale", locale)
                .addQueryParameter("app_id", "YOUR_APP_ID");

        // gcc is sent only when the init model is loaded and its value is non-empty.
        if(!TextUtils.isEmpty(gcc)) {
            urlBuilder.addQueryParameter("gcc", gcc);
        }


        HttpUrl url = urlBuilder.build();
        
        requestBuilder.url(url);
        requestBuilder.headers(headers.build());

        return chain.proceed(requestBuilder.build());
    }
}
