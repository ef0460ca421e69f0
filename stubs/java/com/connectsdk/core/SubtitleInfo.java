// Stand-in for the ConnectSDK casting library (not served), plain stand-in: a subtitle track for the media.
package com.connectsdk.core;

/**
 * Has no getters, unlike ConnectSDK's SubtitleInfo, which exposes getUrl, getMimeType, getLanguage
 * and getLabel.
 */
public class SubtitleInfo {

    private final String url;
    private final String mimeType;
    private final String language;
    private final String label;

    private SubtitleInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        language = builder.language;
        label = builder.label;
    }

    public static class Builder {
        private final String url;
        private String mimeType;
        private String language;
        private String label;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SubtitleInfo build() {
            return new SubtitleInfo(this);
        }
    }
}
