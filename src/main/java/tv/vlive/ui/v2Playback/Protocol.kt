package tv.vlive.ui.v2Playback

import android.net.Uri
import java.io.File
import java.util.Locale

/**
 * Enumeration of stream protocols.
 */
enum class Protocol {

    /**
     * Represents streams that use the File scheme.
     */
    FILE,
    /**
     * Represents progressive streams delivered over HTTP or HTTPS as opposed
     * to streamed delivery (e.g. DASH, HLS and SmoothStreaming).
     */
    HTTP,
    /**
     * Represents HTTP Live Streaming (HLS) streams.
     */
    HLS,
    /**
     * Represents SmoothStreaming streams.
     */
    SS,

    /**
     * Represents Dynamic Adaptive Streaming over HTTP (DASH) streams.
     */
    DASH,

    /**
     * Represents RTSP streams.
     */
    RTSP,

    /**
     * Represents streams whose protocol is unknown.
     */
    UNDEFINED;

    fun getMimeType(): String? {
        return mimeTypes[this]
    }

    /**
     * True if the protocol is used for adaptive streaming. False otherwise.
     */
    fun isAdaptive(): Boolean {
        return when (this) {
            HLS, SS, DASH -> true
            else -> false
        }
    }

    companion object {

        /**
         * Keys are lowercase scheme names; fromUri and rewriteScheme lowercase the incoming scheme
         * before lookup, so any key added here must be lowercase to ever match.
         */
        private val protocolsByScheme: MutableMap<String, Protocol> = HashMap()
        private val schemeAliases: MutableMap<String, String> = HashMap()
        private val mimeTypes: MutableMap<Protocol, String> = HashMap()

        init {
            protocolsByScheme["http"] = HTTP
            protocolsByScheme["https"] = HTTP
            protocolsByScheme["hls"] = HLS
            protocolsByScheme["http+hls"] = HLS
            protocolsByScheme["https+hls"] = HLS
            protocolsByScheme["ss"] = SS
            protocolsByScheme["http+ss"] = SS
            protocolsByScheme["https+ss"] = SS
            protocolsByScheme["dash"] = DASH
            protocolsByScheme["http+dash"] = DASH
            protocolsByScheme["https+dash"] = DASH
            protocolsByScheme["file"] = FILE
            protocolsByScheme["rtsp"] = RTSP
            // Only the streaming-specific schemes get aliases; the "https+" forms keep TLS by
            // mapping to "https", while bare "hls", "ss" and "dash" fall back to plain "http".
            schemeAliases["hls"] = "http"
            schemeAliases["http+hls"] = "http"
            schemeAliases["https+hls"] = "https"
            schemeAliases["ss"] = "http"
            schemeAliases["http+ss"] = "http"
            schemeAliases["https+ss"] = "https"
            schemeAliases["dash"] = "http"
            schemeAliases["http+dash"] = "http"
            schemeAliases["https+dash"] = "https"
            // HTTP, SS, FILE and UNDEFINED have no entry, so getMimeType returns null for them and
            // getMimeTypeForUri falls through to its extension checks.
            mimeTypes[HLS] = "application/vnd.apple.mpegurl"
            mimeTypes[RTSP] = "application/x-rtsp"
            mimeTypes[DASH] = "application/dash+xml"
        }

        /**
         * Returns the backing mutable map typed as read-only; a caller that casts it back can
         * change lookups for every instance.
         */
        fun getMimeTypes(): Map<Protocol, String> {
            return mimeTypes
        }

        fun getProtocolsByScheme(): Map<String, Protocol> {
            return protocolsByScheme
        }

        fun getSchemeAliases(): Map<String, String> {
            return schemeAliases
        }

        fun fromUri(uri: Uri): Protocol {
            // A scheme-less URI is treated as a local path: an absolute path is taken as FILE
            // without checking it exists, while a relative one is FILE only if it exists relative
            // to the process working directory.
            if (uri.scheme == null) {
                if (uri.toString().startsWith("/")) return FILE
                val file = File(uri.toString())
                return if (file.exists()) FILE else UNDEFINED
            }
            val protocol = getProtocolsByScheme()[uri.scheme!!.lowercase(Locale.getDefault())]
            if (protocol != null) {
                when (protocol) {
                    HTTP -> {
                        val lower = uri.path?.lowercase(Locale.getDefault())
                        if (lower?.endsWith(".m3u8") == true) {
                            return HLS
                        } else if (lower?.endsWith(".mpd") == true) {
                            return DASH
                        }
                    }
                    else -> {
                    }
                }
            }
            return protocol ?: UNDEFINED
        }

        /**
         * Order matters: the protocol MIME type wins, then ".mp4" or ".ts" by path, then a generic
         * binary type, so the result is never null.
         */
        fun getMimeTypeForUri(uri: Uri): String {
            val protocol = fromUri(uri).getMimeType()
            if (protocol != null) {
                return protocol
            }
            val path = uri.path?.lowercase(Locale.getDefault())
            if (path?.endsWith(".mp4") == true) {
                return "video/mp4"
            } else if (path?.endsWith(".ts") == true) {
                return "video/mpeg2"
            }
            return "application/octet-stream"
        }

        fun rewriteScheme(uri: Uri): Uri {
            // Schemes without an alias, such as "http", "file" or "rtsp", return the same Uri
            // object unchanged.
            if (uri.scheme == null) return uri

            val alias = getSchemeAliases()[uri.scheme!!.lowercase(Locale.getDefault())]
            if (alias == null) {
                return uri
            }
            return uri.buildUpon().scheme(alias).build()
        }

    }
}
