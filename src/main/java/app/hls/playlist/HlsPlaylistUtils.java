package app.hls.playlist;

import android.net.Uri;

/**
 * Detects HLS content from a MIME type or a URI path.
 */
public final class HlsPlaylistUtils {

    /**
     * The check ignores case and returns false for null. Parameters such as "; charset=" are not
     * stripped, so a type carrying them does not match.
     */
    public static boolean isHlsMimeType(String mimeType) {
        if (mimeType == null) return false;
        mimeType = mimeType.toLowerCase();

        return "application/vnd.apple.mpegurl".equals(mimeType)
                || "vnd.apple.mpegurl".equals(mimeType)
                || "application/x-mpegurl".equals(mimeType)
                || "video/m3u8".equals(mimeType);
    }

    /**
     * Only the encoded path is checked, so a query string does not affect the result.
     */
    public static boolean isM3u8Uri(Uri uri) {
        if (uri == null || uri.getEncodedPath() == null) return false;
        return uri.getEncodedPath().toLowerCase().endsWith("m3u8");
    }


    /**
     * This is a plain suffix test, so any path ending in "key", such as "/monkey", also matches.
     */
    public static boolean isKeyUri(Uri uri) {
        if (uri == null || uri.getEncodedPath() == null) return false;
        return uri.getEncodedPath().toLowerCase().endsWith("key");
    }
}
