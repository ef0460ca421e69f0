package tv.vlive.feature.playback.player.proxy;

import android.net.Uri;

import com.naver.media.nplayer.source.Source;

/**
 * Adds the secure query parameter only to playlist requests, leaving media segments unchanged.
 */
public class LiveRequestInterceptor extends VUriInterceptor {

    public LiveRequestInterceptor(Source source) {
        super(source);
    }

    @Override
    protected Uri rewriteUri(Uri uri) {
        // Lower-cased so a path ending in ".M3U8" still matches.
        String path = uri.getPath().toLowerCase();

        // m3u8 파일의 경우 secure param 을 추가해준다. (ts 파일 제외)
        if (path.endsWith(".m3u8")) {
            return addSecureParam(uri);
        } else {
            return uri;
        }
    }
}
