package tv.vlive.api.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.naver.vapp.shared.V;

/**
 * Logs the full body only when both the effective debug flag and the global log switch are on.
 */
public class DebugInterceptor implements Interceptor {

    private Enabled debug;
    private Map<okhttp3.Request, Annotation[]> annotationMap;
    private HttpLoggingInterceptor interceptor;

    public DebugInterceptor(Enabled debug, Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.debug = debug;
        this.annotationMap = annotationMap;
        this.interceptor = new HttpLoggingInterceptor();
        this.interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Annotation[] annotations = annotationMap.get(request);

        // 즉시 제거
        annotationMap.remove(request);

        // Method-level Config overrides the client default unless it says Inherit.
        Enabled debug = this.debug;
        Config config = Util.findAnnotation(annotations, Config.class);
        if (config != null) {
            if (config.debug() != Enabled.Inherit) {
                debug = config.debug();
            }
        }

        if (debug == Enabled.True && V.Config.logEnabled) {
            return interceptor.intercept(chain);
        } else {
            return chain.proceed(request);
        }
    }
}
