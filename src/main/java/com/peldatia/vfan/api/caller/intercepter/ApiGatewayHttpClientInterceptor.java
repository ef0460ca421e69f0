package com.peldatia.vfan.api.caller.intercepter;

import android.text.TextUtils;

import com.peldatia.vfan.util.Logger;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.shared.api.managers.HmacManager;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the user agent, the login cookie and the common query parameters to gateway requests, then
 * applies the Hmac-signed URL when one is available.
 */
public class ApiGatewayHttpClientInterceptor implements Interceptor {
    private static final Logger logger = Logger.forTag("ApiGatewayHttpClientInterceptor");

    @Override public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();

        Headers.Builder headers = original.headers().newBuilder();
        // Falls back to the plain user agent if the web user agent cannot be obtained.
        try {
            headers.add("User-Agent", VAppPolicy.getWebUserAgent());
        } catch(Exception e) {
            headers.add("User-Agent", VAppPolicy.getUserAgent());
        }

        if(LoginManager.isLoggedIn()) {
            headers.add("Cookie", LoginManager.getLoginCookie());
        }

        final CountryLanguageSettings clSettings = ModelManager.INSTANCE.getCountryLanguageSettings();
        final String locale = clSettings.getLocaleId();
        final String mcc = clSettings.getMcc();

        final String gcc = ModelManager.INSTANCE.getInitModel() != null ? ModelManager.INSTANCE.getInitModel().getGcc() : null;

        // These parameters must be in place before signing, since the signature is computed over
        // the complete URL.
        HttpUrl.Builder urlBuilder = original.url()
                .newBuilder()
                .addQueryParameter("version", "1")
                .addQueryParameter("locale", locale)
                .addQueryParameter("platformType", "ANDROID")
                .addQueryParameter("app_id", "YOUR_APP_ID");

        if(!TextUtils.isEmpty(mcc)) {
            urlBuilder.addQueryParameter("mcc", mcc);
        }

        if(!TextUtils.isEmpty(gcc)) {
            urlBuilder.addQueryParameter("gcc", gcc);
        }

        HttpUrl url = urlBuilder.build();
        String encryptedUrl = null;
        try {
            // A signing failure is only logged, and the request then goes out with the unsigned
            // URL.
            encryptedUrl = HmacManager.INSTANCE.getEncryptUrl(url.toString());
        } catch(Exception e) {
            logger.logVerbose("Hmac Error:", e);
        }
        if(encryptedUrl != null) {
            requestBuilder.url(encryptedUrl);
        } else {
            requestBuilder.url(url);
        }

        requestBuilder.headers(headers.build());

        return chain.proceed(requestBuilder.build());
    }
}
