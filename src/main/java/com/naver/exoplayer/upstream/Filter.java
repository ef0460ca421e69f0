package com.naver.exoplayer.upstream;

import android.net.Uri;

import app.hls.playlist.HlsPlaylistUtils;

/**
 * 데이터 테스트 필터
 */
public interface Filter<T> {
    boolean accept(T input);

    /**
     * Ready-made filters backed by HlsPlaylistUtils: a MIME type check, a URI check for m3u8, and
     * a URI check for keys.
     */
    Filter<String> STRING_FILTER = HlsPlaylistUtils::isHlsMimeType;
    Filter<Uri> URI_FILTER = HlsPlaylistUtils::isM3u8Uri;
    Filter<Uri> URI_FILTER_ALT = HlsPlaylistUtils::isKeyUri;
}
