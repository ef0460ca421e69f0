package tv.vlive.feature.playback.player.proxy;

import android.net.Uri;

import com.naver.media.nplayer.source.Source;
import com.naver.vapp.livestreamer.LiveStreamerMgr;

/**
 * Lets LiveStreamerMgr rewrite each live request URI using the source URI and the secure parameter
 * value.
 */
public class SecureLiveRequestInterceptor extends VUriInterceptor {

    private final String sourceUri;

    public SecureLiveRequestInterceptor(Source source) {
        super(source);
        sourceUri = source.getUri().toString();
    }

    @Override
    protected Uri rewriteUri(Uri uri) {
        String rewritten = LiveStreamerMgr.validateUriForSecureLive(sourceUri, uri.toString(), paramValue);
        // A null result keeps the original URI.
        return rewritten != null ? Uri.parse(rewritten) : uri;
    }

}
