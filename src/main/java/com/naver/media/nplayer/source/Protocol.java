package com.naver.media.nplayer.source;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Protocol families a source URI can map to; UNDEFINED marks a URI whose scheme is missing,
 * unknown or not a local file.
 */
public enum Protocol {
    FILE, HTTP, HLS, SS, DASH, RTSP, UNDEFINED;

    /**
     * Keys are lower-case schemes, so lookups must lower-case the scheme first; a "+hls", "+ss" or
     * "+dash" suffix forces the adaptive type regardless of path.
     */
    public static final Map<String, Protocol> sProtocolMap = new HashMap<>();

    static {
        sProtocolMap.put("http", HTTP);
        sProtocolMap.put("https", HTTP);
        sProtocolMap.put("hls", HLS);
        sProtocolMap.put("http+hls", HLS);
        sProtocolMap.put("https+hls", HLS);
        sProtocolMap.put("ss", SS);
        sProtocolMap.put("http+ss", SS);
        sProtocolMap.put("https+ss", SS);
        sProtocolMap.put("dash", DASH);
        sProtocolMap.put("http+dash", DASH);
        sProtocolMap.put("https+dash", DASH);
        sProtocolMap.put("file", FILE);
        sProtocolMap.put("rtsp", RTSP);
    }

    public static Protocol guess(Uri uri) {
        Protocol protocol;

        String scheme = uri.getScheme();
        if (scheme == null) {
            // A scheme-less string starting with "/" is treated as an absolute file path even if
            // the file does not exist.
            if (uri.toString().startsWith("/")) {
                return FILE;
            }

            // Relative scheme-less paths count as FILE only when they exist on disk at call time.
            File file = new File(uri.toString());
            if (file.exists()) {
                return FILE;
            }

            return UNDEFINED;
        }

        scheme = scheme.toLowerCase();
        protocol = sProtocolMap.get(scheme);

        if (protocol == null) {
            return UNDEFINED;
        }

        // Extension checks are case-insensitive and ignore the query, since getPath excludes it.
        if (protocol == HTTP) {
            String path = uri.getPath();
            if (path != null) {
                path = path.toLowerCase();
                if (path.endsWith(".m3u8")) {
                    return HLS;
                }
                if (path.endsWith(".mpd")) {
                    return DASH;
                }
            }
        }

        return protocol;
    }

    public boolean isAdaptive() {
        switch (this) {
            case HLS:
            case SS:
            case DASH:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps the composite schemes to a transport scheme a network stack understands; "hls" and the
     * like fall back to plain http.
     */
    public static final Map<String, String> sSchemeMap = new HashMap<>();

    static {
        sSchemeMap.put("hls", "http");
        sSchemeMap.put("http+hls", "http");
        sSchemeMap.put("https+hls", "https");
        sSchemeMap.put("ss", "http");
        sSchemeMap.put("http+ss", "http");
        sSchemeMap.put("https+ss", "https");
        sSchemeMap.put("dash", "http");
        sSchemeMap.put("http+dash", "http");
        sSchemeMap.put("https+dash", "https");
    }

    public static Uri validateScheme(Uri uri) {
        String protocol = uri.getScheme();
        if (protocol == null) {
            return uri;
        }
        String originalScheme = sSchemeMap.get(protocol.toLowerCase());
        if (originalScheme == null) {
            return uri;
        }
        return uri.buildUpon().scheme(originalScheme).build();
    }

    public static final Map<Protocol, String> sMimeTypeMap = new HashMap<>();

    static {
        sMimeTypeMap.put(Protocol.HLS, "application/vnd.apple.mpegurl");
        sMimeTypeMap.put(Protocol.RTSP, "application/x-rtsp");
        sMimeTypeMap.put(Protocol.DASH, "application/dash+xml");
    }

    /**
     * Protocol MIME types win; otherwise falls back on the path extension and finally on a generic
     * binary type, so the result is never null.
     */
    public static String guessMimeType(Uri uri) {
        String mimeType = guess(uri).getMimeType();
        if (mimeType != null) {
            return mimeType;
        }
        String path = uri.getPath();
        if (path != null) {
            path = path.toLowerCase();
            if (path.endsWith(".mp4")) {
                return "video/mp4";
            }
            if (path.endsWith(".ts")) {
                return "video/mpeg2";
            }
        }
        return "application/octet-stream";
    }

    /**
     * Null for protocols without an entry, such as HTTP, FILE or SS.
     */
    public String getMimeType() {
        return sMimeTypeMap.get(this);
    }
}
