package com.naver.gfpsdk.util;

import androidx.annotation.NonNull;

import java.text.Normalizer;

public class CommonUtils {

    private CommonUtils() {}

    /**
     * Decomposes accented letters to their base letter and drops what is still outside printable
     * ASCII, so the text can go into an HTTP header.
     */
    @NonNull
    public static String normalizeToAsciiFromText(@NonNull String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFKD);
        StringBuilder builder = new StringBuilder(decomposed.length());
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            if (c >= 0x20 && c < 0x7f) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
