package com.naver.vapp.shared.api.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.naver.api.security.client.MACManager;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.api.managers.HmacManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;
import tv.vlive.api.core.Enabled;

/**
 * Signs the URL when the effective hmac setting is True.
 */
public class HmacInterceptor implements Interceptor {

    private Enabled hmac;
    private Map<okhttp3.Request, Annotation[]> annotationMap;

    public HmacInterceptor(Context context, Enabled hmac, Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.hmac = hmac;
        this.annotationMap = annotationMap;
        try {
            HmacManager.INSTANCE.init();
        } catch (Throwable tr) {
            // Init failure shows a toast on the main thread and exits the app, since signed
            // requests cannot be made.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(VApplication.getAppContext(), R.string.error_temporary, Toast.LENGTH_LONG).show();
                }
            });
            VApplication.exitApp();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Annotation[] annotations = annotationMap.get(request);

        // 즉시 제거
        annotationMap.remove(request);

        Enabled hmac = this.hmac;
        Config config = Util.findAnnotation(annotations, Config.class);
        if (config != null) {
            if (config.hmac() != Enabled.Inherit) {
                hmac = config.hmac();
            }
        }

        if (hmac == Enabled.True) {
            String url = request.url().toString();
            try {
                // On signing failure the unsigned URL is still sent.
                url = MACManager.getEncryptUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            request = request.newBuilder().url(url).build();
        }

        // Re-registered even when unchanged, because the entry was removed above.
        annotationMap.put(request, annotations);
        return chain.proceed(request);
    }
}
