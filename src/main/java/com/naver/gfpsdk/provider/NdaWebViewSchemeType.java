package com.naver.gfpsdk.provider;

/**
 * URL schemes an NDA WebView can handle, matched ignoring case.
 */
public enum NdaWebViewSchemeType {
    MRAID_SCHEME("mraid"),
    GLAD_SCHEME("glad");


    private final String scheme;

    NdaWebViewSchemeType(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Returns null when no scheme matches, including for a null argument.
     */
    public static NdaWebViewSchemeType valueOfScheme(String scheme) {
        for (NdaWebViewSchemeType value : values()) {
            if (value.scheme.equalsIgnoreCase(scheme)) {
                return value;
            }
        }

        return null;
    }

    public String getScheme() {
        return scheme;
    }
}
