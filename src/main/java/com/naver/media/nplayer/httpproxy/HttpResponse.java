package com.naver.media.nplayer.httpproxy;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The response is its own body stream: reads go to the wrapped stream, and closing it closes that
 * stream. Built with a null stream, it has no body to read.
 */
public class HttpResponse extends FilterInputStream {

    public static final long UNKNOWN_LENGTH = -1;

    private static final String TAG = Debug.getTagName(HttpResponse.class);
    /**
     * Content types are lowercased before lookup, so every entry here must be lowercase.
     */
    private static final Set<String> PLAYLIST_MIME_TYPES = new HashSet<>();

    static {
        PLAYLIST_MIME_TYPES.add("video/m3u");
        PLAYLIST_MIME_TYPES.add("video/m3u8");
        PLAYLIST_MIME_TYPES.add("video/hls");
        PLAYLIST_MIME_TYPES.add("application/x-mpegurl");
        PLAYLIST_MIME_TYPES.add("vnd.apple.mpegurl");
        PLAYLIST_MIME_TYPES.add("application/vnd.apple.mpegurl");
        PLAYLIST_MIME_TYPES.add("application/dash-xml");
    }

    /**
     * Keys are Name objects so that lookups ignore case. Setting "content-type" replaces an
     * earlier "Content-Type".
     */
    private final Map<Name, String> headers;
    private final Uri uri;
    private final int statusCode;
    private String statusMessage;
    private long contentLength;

    public HttpResponse(int statusCode, @NonNull Uri uri, @Nullable InputStream stream) {
        this(statusCode, uri, stream, null);
    }

    public HttpResponse(int statusCode, @NonNull Uri uri, @Nullable InputStream stream, @Nullable Map<String, String> headers) {
        this(statusCode, null, uri, stream, headers);
    }

    public HttpResponse(int statusCode, @Nullable String statusMessage, @NonNull Uri uri) {
        this(statusCode, statusMessage, uri, null, null);
    }

    public HttpResponse(int statusCode, @Nullable String statusMessage, @NonNull Uri uri, @Nullable InputStream stream) {
        this(statusCode, statusMessage, uri, stream, null);
    }

    public HttpResponse(int statusCode, @Nullable String statusMessage, @NonNull Uri uri, @Nullable InputStream stream, @Nullable Map<String, String> headers) {
        super(stream);
        this.statusCode = statusCode;
        // Without a message, the code itself serves as the text, e.g. "404".
        this.statusMessage = statusMessage != null ? statusMessage : Integer.toString(statusCode);
        this.uri = uri;
        this.headers = new HashMap<>();
        if (headers != null) {
            setHeaders(headers);
        }
        // The length starts out unknown and is derived from the headers on the first
        // getContentLength call.
        this.contentLength = UNKNOWN_LENGTH;
    }

    @NonNull
    public static HttpResponse badRequest(@NonNull Uri uri) {
        return new HttpResponse(400, "Bad Request", uri);
    }

    @NonNull
    public static HttpResponse conflict(@NonNull Uri uri) {
        return new HttpResponse(409, "Conflict", uri);
    }

    @NonNull
    public static HttpResponse expectationFailed(@NonNull Uri uri) {
        return new HttpResponse(417, "Expectation Failed", uri);
    }

    @NonNull
    public static HttpResponse forbidden(@NonNull Uri uri) {
        return new HttpResponse(403, "Forbidden", uri);
    }

    @NonNull
    public static HttpResponse gone(@NonNull Uri uri) {
        return new HttpResponse(410, "Gone", uri);
    }

    @NonNull
    public static HttpResponse internalServerError(@NonNull Uri uri) {
        return new HttpResponse(500, "Internal Server Error", uri);
    }

    @NonNull
    public static HttpResponse lengthRequired(@NonNull Uri uri) {
        return new HttpResponse(411, "Length Required", uri);
    }

    @NonNull
    public static HttpResponse methodNotAllowed(@NonNull Uri uri) {
        return new HttpResponse(405, "Method Not Allowed", uri);
    }

    @NonNull
    public static HttpResponse notAcceptable(@NonNull Uri uri) {
        return new HttpResponse(406, "Not Acceptable", uri);
    }

    @NonNull
    public static HttpResponse notFound(@NonNull Uri uri) {
        return new HttpResponse(404, "Not Found", uri);
    }

    @NonNull
    public static HttpResponse notImplemented(@NonNull Uri uri) {
        return new HttpResponse(501, "Not Implemented", uri);
    }

    @NonNull
    public static HttpResponse payloadTooLarge(@NonNull Uri uri) {
        return new HttpResponse(413, "Payload Too Large", uri);
    }

    @NonNull
    public static HttpResponse preconditionFailed(@NonNull Uri uri) {
        return new HttpResponse(412, "Precondition Failed", uri);
    }

    @NonNull
    public static HttpResponse requestedRangeNotSatisfiable(@NonNull Uri uri) {
        return new HttpResponse(416, "Requested Range Not Satisfiable", uri);
    }

    @NonNull
    public static HttpResponse requestTimeout(@NonNull Uri uri) {
        return new HttpResponse(408, "Request Timeout", uri);
    }

    @NonNull
    public static HttpResponse serviceUnavailable(@NonNull Uri uri) {
        return new HttpResponse(503, "Service Unavailable", uri);
    }

    @NonNull
    public static HttpResponse tooManyRequests(@NonNull Uri uri) {
        return new HttpResponse(429, "Too Many Requests", uri);
    }

    @NonNull
    public static HttpResponse unauthorized(@NonNull Uri uri) {
        return new HttpResponse(401, "Unauthorized", uri);
    }

    @NonNull
    public static HttpResponse unsupportedMediaType(@NonNull Uri uri) {
        return new HttpResponse(415, "Unsupported Media Type", uri);
    }

    /**
     * Only an exact type matches. A value with parameters, such as "application/x-mpegurl;
     * charset=utf-8", is not treated as a playlist.
     */
    private static boolean isPlaylistMimeType(String mimeType) {
        return mimeType != null && PLAYLIST_MIME_TYPES.contains(mimeType.toLowerCase());
    }

    public void setHeader(@NonNull String name, @NonNull String value) {
        headers.put(Name.of(name), value);
    }

    public void setHeaders(@NonNull Map<String, String> headers) {
        for (String name : headers.keySet()) {
            setHeader(name, headers.get(name));
        }
    }

    /**
     * Returns the cached value if known, then tries Content-Length, then the span of
     * Content-Range. "bytes 0-499/1234" gives 499 - 0 + 1 = 500, the part length rather than the
     * 1234 total. If nothing parses, it logs a warning and returns -1. Once cached, later
     * setHeader calls do not change the result.
     */
    public long getContentLength() {
        if (contentLength != UNKNOWN_LENGTH) {
            return contentLength;
        }
        String contentLengthStr = getHeader("Content-Length");
        if (!TextUtils.isEmpty(contentLengthStr)) {
            try {
                contentLength = Long.parseLong(contentLengthStr);
                return contentLength;
            } catch (NumberFormatException ignored) {
                Debug.warn(TAG, "Unexpected Content-Length : " + contentLengthStr);
            }
        }
        String contentRangeStr = getHeader("Content-Range");
        if (!TextUtils.isEmpty(contentRangeStr)) {
            try {
                contentRangeStr = contentRangeStr.trim();
                final String bytesPrefix = "bytes ";
                if (!contentRangeStr.startsWith(bytesPrefix)) {
                    throw new Exception();
                }
                String[] sections = contentRangeStr.substring(bytesPrefix.length()).trim().split("/");
                if (sections.length != 2) {
                    throw new Exception();
                }
                String[] range = sections[0].split("-");
                if (range.length != 2) {
                    throw new Exception();
                }
                contentLength = Long.parseLong(range[1]) - Long.parseLong(range[0]) + 1;
                return contentLength;
            } catch (Exception ignored) {
                Debug.warn(TAG, "Unexpected Content-Range : " + contentRangeStr);
            }
        }
        return contentLength;
    }

    public String getContentType() {
        return getHeader("Content-Type");
    }

    public String getHeader(String name) {
        return headers.get(Name.of(name));
    }

    /**
     * Returns a fresh copy with plain String keys, so changes to it do not reach this response.
     * HashMap keeps the first-inserted key, so a name keeps the casing it was first set with.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> newHeaders = new HashMap<>();
        for (Name name : headers.keySet()) {
            String value = headers.get(name);
            newHeaders.put(name.value, value);
        }
        return newHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Only 2xx counts; redirects and errors are false.
     */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    public boolean isPlaylist() {
        return isPlaylistMimeType(getContentType());
    }

    public void removeHeader(@NonNull String name) {
        headers.remove(Name.of(name));
    }

    /**
     * Updates the cached length and the header together so the two cannot disagree.
     */
    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
        headers.put(Name.of("Content-Length"), Long.toString(contentLength));
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HttpResponse");
        sb.append("\nuri=").append(uri);
        sb.append("\n").append(statusCode).append(' ').append(statusMessage);
        for (Name name : headers.keySet()) {
            String value = headers.get(name);
            sb.append('\n').append(name).append(": ").append(value);
        }
        return sb.toString();
    }

    /**
     * Header name that compares and hashes without regard to case; equals and hashCode must stay
     * consistent for the HashMap key.
     */
    public static final class Name {

        public final String value;

        public Name(String value) {
            this.value = value;
        }

        public static Name of(String value) {
            return new Name(value);
        }

        @NonNull
        @Override
        public String toString() {
            return value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj instanceof String) {
                return this.value.equalsIgnoreCase(((String) obj));
            } else if (obj instanceof Name) {
                return this.value.equalsIgnoreCase(((Name) obj).value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // case-insensitive, to match equals()
            return value.toLowerCase(Locale.ROOT).hashCode();
        }
    }
}
