package tv.vlive.feature.playback.player.proxy;

import android.text.TextUtils;
import android.util.Base64;

import com.naver.media.nplayer.httpproxy.HttpResponse;
import com.naver.media.nplayer.httpproxy.Interceptor;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.livestreamer.LiveStreamerMgr;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.io.InputStream;

import tv.vlive.feature.playback.source.PlaybackSource;

/**
 * Decrypts successful response bodies with the key from the source, and passes every other
 * response through unchanged.
 */
public class SecureVodResponseInterceptor implements Interceptor<HttpResponse> {

    private final byte[] keyBytes;

    public SecureVodResponseInterceptor(Source source) {
        String keyString = PlaybackSource.getDrmKey(source);
        if (!TextUtils.isEmpty(keyString)) {
            // The flags value 0 is Base64.DEFAULT.
            keyBytes = Base64.decode(keyString.getBytes(), 0);
        } else {
            keyBytes = null;
        }
    }

    @Override
    public HttpResponse intercept(HttpResponse response) {
        if (keyBytes == null) {
            return response;
        }

        if (!response.isSuccessful()) {
            LogManager.log(LogManager.LogType.INFO, "SecureVod", response.toString());
            return response;
        }

        // A null stream means decryption did not apply, so the original response is returned still
        // open.
        InputStream inputStream = LiveStreamerMgr.decrypt(response.getUri().toString(), keyBytes, response);
        if (inputStream == null) {
            return response;
        }

        // Zero means the original Content-Length is kept. It changes only when the decrypted
        // stream reports a different available size.
        int availableSize = 0;
        try {
            int size = inputStream.available();
            // available() may report less than the full stream, so the adjusted length is only as
            // exact as that estimate.
            if (response.getContentLength() != size) {
                availableSize = size;
            }
        } catch (IOException ignore) {
        }

        HttpResponse rewritten = new HttpResponse(response.getStatusCode(), response.getStatusMessage(),
                response.getUri(), inputStream, response.getHeaders());
        if (availableSize != 0) {
            rewritten.setContentLength(availableSize);
        }
        try {
            // The original response is closed only after the decrypted stream has been taken from
            // it.
            response.close();
        } catch (IOException ignore) {
        }

        return rewritten;
    }

}
