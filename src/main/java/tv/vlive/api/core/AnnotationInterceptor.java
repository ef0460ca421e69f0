package tv.vlive.api.core;

import com.naver.vapp.VAppPolicy;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Every interceptor here shares one map keyed by request; each rebuilt request must be
 * re-registered so later interceptors can still find its annotations.
 */
public class AnnotationInterceptor implements Interceptor {
    private Map<okhttp3.Request, Annotation[]> annotationMap;

    public AnnotationInterceptor(Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.annotationMap = annotationMap;
    }

    private HttpUrl convert(HttpUrl url, Annotation[] annotations) {
        HttpUrl.Builder builder = url.newBuilder();
        String encodedPath = url.encodedPath();
        Config config = Util.findAnnotation(annotations, Config.class);

        if (config != null) {
            if (config.scheme() != Scheme.Inherit) {
                // In the China region any explicit scheme becomes https; Inherit leaves the URL's
                // scheme untouched.
                if (VAppPolicy.isChinaRegion()) {
                    builder.scheme(Scheme.Https.name().toLowerCase(Locale.US));
                } else {
                    builder.scheme(config.scheme().name().toLowerCase(Locale.US));
                }
            }
        }
        builder.encodedPath(encodedPath);
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Annotation[] annotations = annotationMap.get(request);

        // Removed before rebuilding because the rebuilt request is a new key; the entry is
        // re-added under it below.
        annotationMap.remove(request);

        okhttp3.Request newRequest;
        try {
            HttpUrl url = convert(request.url(), annotations);
            newRequest = request
                .newBuilder()
                .url(url)
                .build();
        } catch (Exception e) {
            // Any failure while rebuilding the URL surfaces as an IOException, the only checked
            // type intercept may throw.
            throw new IOException("Unexpected Url");
        }

        annotationMap.put(newRequest, annotations);
        return chain.proceed(newRequest);
    }
}
