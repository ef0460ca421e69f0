package com.nhncorp.nstatlog.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class EncodeUtils {
    /**
     * URL-encodes the text as UTF-8 form data, e.g. "a b" becomes "a+b". text must not be null.
     */
    public static String encodeUtf8(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
