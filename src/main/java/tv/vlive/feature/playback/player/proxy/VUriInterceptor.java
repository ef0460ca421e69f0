package tv.vlive.feature.playback.player.proxy;

import android.net.Uri;
import android.util.Pair;

import com.naver.media.nplayer.httpproxy.HttpRequest;
import com.naver.media.nplayer.httpproxy.Interceptor;
import com.naver.media.nplayer.source.Source;

import tv.vlive.feature.playback.source.PlaybackSource;

/**
 * Base class for interceptors that may rewrite request URIs with the source's secure query
 * parameter. Without a full parameter pair every request passes through unchanged.
 */
public abstract class VUriInterceptor implements Interceptor<HttpRequest> {

    protected final String paramName;
    protected final String paramValue;

    public VUriInterceptor(Source source) {
        Pair<String, String> param = PlaybackSource.getSecureParam(source);
        if (param != null) {
            paramName = param.first;
            paramValue = param.second;
        } else {
            paramName = null;
            paramValue = null;
        }
    }

    @Override
    public final HttpRequest intercept(HttpRequest request) {
        // Both name and value must be set, so subclasses can rely on paramName and paramValue
        // being non-null inside rewriteUri.
        if (paramName == null || paramValue == null) {
            return request;
        }
        Uri uri = request.getUri();
        // This check lets subclasses call getPath() without a null check.
        if (uri.getPath() == null) {
            return request;
        }

        Uri rewritten = rewriteUri(uri);
        // A null result from rewriteUri leaves the request URI unchanged.
        if (rewritten != null) {
            request.setUri(rewritten);
        }
        return request;
    }

    protected final Uri addSecureParam(final Uri uri) {
        return appendQueryParam(uri, paramName, paramValue);
    }

    protected final Uri appendQueryParam(final Uri uri, final String key, final String value) {
        if (key == null || value == null || uri.getPath() == null) {
            return uri;
        }
        // 이미 동일 키가 있는 경우에는 넘어감
        if (uri.getQueryParameter(key) != null) {
            return uri;
        }

        return uri.buildUpon()
                .appendQueryParameter(key, value)
                .build();
    }

    /**
     * Called only when the secure parameter is set and the path is non-null. Return the URI to
     * send, or null to keep the current one.
     */
    protected abstract Uri rewriteUri(Uri uri);

}
