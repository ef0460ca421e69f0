package com.naver.zentemex.offline

/**
 * Only DASH and HLS carry a fixed MIME type. The rest are null.
 */
enum class DownloadType(val mimeType: String?) {
    DASH("application/dash+xml"),
    HLS("application/x-mpegURL"),
    PROGRESSIVE(null),
    AUDIO_CLOUD(null),
    SHLS(null),
    NCG(null);

    companion object {
        /**
         * Falls back to [PROGRESSIVE] for an empty or unknown name.
         */
        fun fromName(name: String?, ignoreCase: Boolean = false): DownloadType {
            return if (name.isNullOrEmpty()) {
                PROGRESSIVE
            } else {
                return DownloadType.values().find {
                    // With ignoreCase false, only the exact constant name matches. For example,
                    // "dash" falls back to PROGRESSIVE.
                    it.name.equals(name, ignoreCase)
                } ?: PROGRESSIVE

            }
        }
    }
}
