package tv.vlive.feature.playback.player.proxy;

import android.net.Uri;

import com.naver.media.nplayer.source.Source;

/**
 * For video on demand, both playlists and ".ts" segments get the secure parameter.
 */
public class VodRequestInterceptor extends VUriInterceptor {

    public VodRequestInterceptor(Source source) {
        super(source);
    }

    @Override
    protected Uri rewriteUri(Uri uri) {
        String path = uri.getPath().toLowerCase();

        // m3u8/ts 인 경우 secure param 을 추가해준다.
        if (path.endsWith(".m3u8") || path.endsWith(".ts")) {
            return addSecureParam(uri);
        } else {
            return uri;
        }
    }

}
