package com.naver.vapp.shared.api.core;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.CountryLanguageSettings;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

import com.naver.vapp.shared.api.service.RxFanship;

import com.naver.vapp.shared.V;
import tv.vlive.api.core.Enabled;

/**
 * Appends shared query parameters unless disabled by the client default or the method's Config.
 */
public class DefaultQueryInterceptor implements Interceptor {
    private Map<okhttp3.Request, Annotation[]> annotationMap;
    private Enabled defaultQuery;
    private Enabled appId;

    public DefaultQueryInterceptor(Context context, Map<okhttp3.Request, Annotation[]> annotationMap, Enabled defaultQuery, Enabled appId) {
        this.annotationMap = annotationMap;
        this.defaultQuery = defaultQuery;
        this.appId = appId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Annotation[] annotations = annotationMap.get(request);

        Config config = Util.findAnnotation(annotations, Config.class);
        // Early returns keep the map entry, since the request is passed on unchanged.
        if ((config == null || config.defaultQuery() == Enabled.Inherit) && defaultQuery == Enabled.False) {
            return chain.proceed(request);
        }

        if (config != null && config.defaultQuery() == Enabled.False) {
            return chain.proceed(request);
        }

        // 즉시 제거
        annotationMap.remove(request);

        okhttp3.Request.Builder builder = request.newBuilder();

        CountryLanguageSettings settings = CountryLanguageSettings.getInstance();
        String localeId = settings.getLocaleId();
        String mcc = settings.getMcc();
        String gcc;

        gcc = null;
        // Any failure reading the init model only drops gcc; the request still goes out.
        try {
            if (ModelManager.INSTANCE.getInitModel() != null) {
                gcc = ModelManager.INSTANCE.getInitModel().getGcc();
            }
        } catch (Throwable e) {
            // gcc is optional; leave it unset
        }

        HttpUrl.Builder urlBuilder = request.url()
            .newBuilder()
            .addQueryParameter("version", "1")
            .addQueryParameter("locale", localeId)
            .addQueryParameter("platformType", "ANDROID");

        // mcc and gcc are added only when present; locale is always added.
        if (!TextUtils.isEmpty(mcc)) {
            urlBuilder.addQueryParameter("mcc", mcc);
        }

        if (!TextUtils.isEmpty(gcc)) {
            urlBuilder.addQueryParameter("gcc", gcc);
        }

        // Routing key is only sent in debug builds pointed at the next server.
        if (V.Config.isDebug() && DebugSettings.isDevNextServer()) {
            urlBuilder.addQueryParameter("apigw-routing-key", "next_release");
        }

        // The app id goes out when the client or the method's Config enables it.
        Enabled appId = config == null || config.appId() == Enabled.Inherit ? this.appId : config.appId();
        if (appId == Enabled.True) {
            urlBuilder.addQueryParameter("app_id", RxFanship.APP_ID);
        }

        builder.url(urlBuilder.build());

        okhttp3.Request newRequest = builder.build();

        annotationMap.put(newRequest, annotations);
        return chain.proceed(newRequest);
    }
}
