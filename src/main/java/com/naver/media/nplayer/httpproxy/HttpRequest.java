package com.naver.media.nplayer.httpproxy;

import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;

import java.util.Map;

/**
 * Request for the proxy, carried as a Source so it keeps the target URI and the client's headers
 * together.
 */
public class HttpRequest extends Source {

    public HttpRequest(@NonNull String uriStr) {
        super(uriStr);
    }

    public HttpRequest(@NonNull Uri uri) {
        super(uri);
    }

    public HttpRequest(@NonNull Uri uri, @Nullable Protocol protocol) {
        super(uri, protocol);
    }

    public HttpRequest(Bundle bundle) {
        super(bundle);
    }

    /**
     * Header names match case-insensitively; the first matching name wins, and null means the
     * header is absent.
     */
    public String getHeader(String header) {
        Map<String, String> headers = getHeaders();
        for (String name : headers.keySet()) {
            if (name.equalsIgnoreCase(header)) {
                return headers.get(name);
            }
        }
        return null;
    }

    public Pair<Long, Long> getRange() {
        return parseRange(Long.MAX_VALUE);
    }

    /**
     * Parses a single "bytes=" range into (start, end). "bytes=100-199" gives (100, 199), and
     * "bytes=100-" gives (100, defaultEnd). With no Range header the result is (0, defaultEnd).
     * Another unit, a suffix form like "bytes=-500", a list like "bytes=0-1,5-9", or non-numeric
     * bounds all yield null.
     */
    public Pair<Long, Long> parseRange(long defaultEnd) {
        String headerValue = getHeader("Range");
        if (headerValue == null) {
            return Pair.create(0L, defaultEnd);
        }
        String rangeStr = headerValue.trim().toLowerCase();
        final String bytesPrefix = "bytes=";
        if (!rangeStr.startsWith(bytesPrefix)) {
            return null;
        }
        String[] range = rangeStr.substring(bytesPrefix.length()).split("-");
        try {
            if (range.length == 1) {
                return Pair.create(Long.parseLong(range[0]), defaultEnd);
            } else if (range.length == 2) {
                return Pair.create(Long.parseLong(range[0]), Long.parseLong(range[1]));
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HttpRequest: " + getUri());
        sb.append("\nGET / HTTP/1.1");
        sb.append("\nHost: ").append(getUri().getHost());
        Map<String, String> headers = getHeaders();
        for (String name : headers.keySet()) {
            String value = headers.get(name);
            sb.append("\n");
            sb.append(name).append(": ").append(value);
        }

        return sb.toString();
    }
}
