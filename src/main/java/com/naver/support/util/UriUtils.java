package com.naver.support.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UriUtils {
    public static boolean isPrefixOf(@NonNull Uri big, @NonNull Uri smol) {
        return big.toString().startsWith(smol.toString());
    }

    public static String getQueryString(@NonNull Uri uri, @NonNull String key, @Nullable String fallback) {
        String value = uri.getQueryParameter(key);
        if (value == null) return fallback;
        return value;
    }

    public static boolean getQueryBoolean(Uri uri, String key, boolean fallback) {
        String value = uri.getQueryParameter(key);
        if (value == null) return fallback;
        // Any value other than a case-insensitive "true" gives false, not the fallback.
        return Boolean.valueOf(value);
    }

    public static int getQueryInt(@NonNull Uri uri, @NonNull String key, int fallback) {
        String value = uri.getQueryParameter(key);
        if (value == null) return fallback;
        try {
            // Out-of-range or non-numeric values fall back; a present but empty parameter also
            // falls back.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long getQueryLong(@NonNull Uri uri, @NonNull String key, long fallback) {
        String value = uri.getQueryParameter(key);
        if (value == null) return fallback;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String withAuthorityOf(@NonNull String url, @NonNull String authority) {
        return withAuthority(Uri.parse(url), authority);
    }

    public static String withAuthority(@NonNull Uri url, @NonNull String authority) {
        // Only the authority changes; scheme, path, query and fragment are kept.
        return url.buildUpon().authority(authority).build().toString();
    }
}
