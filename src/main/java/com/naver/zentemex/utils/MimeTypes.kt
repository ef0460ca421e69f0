package com.naver.zentemex.utils

import android.webkit.MimeTypeMap
import java.util.Locale
import java.util.TreeMap
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.MimeTypes as ExoMimeTypes

object MimeTypes {
    /**
     * Only ASCII letters, digits and "_.-()%" are allowed, so percent-encoded names pass but
     * spaces or '+' do not.
     */
    private val FILE_NAME_REGEX = "[a-zA-Z_0-9\\.\\-\\(\\)\\%]+".toRegex()
    /**
     * Must match the whole URL: ".ism" or ".isml", optionally followed by "/manifest" and a
     * parenthesised suffix, e.g. "v.ism/manifest(format=mpd-time-csf)".
     */
    private val SMOOTH_STREAMING_MANIFEST_REGEX = ".*\\.ism(l)?(/manifest(\\(.+\\))?)?".toRegex()

    /*
     * Top-level types
     */
    const val VIDEO_TYPE = "video"
    const val AUDIO_TYPE = "audio"
    const val TEXT_TYPE = "text"
    const val IMAGE_TYPE = "image"
    const val APPLICATION_TYPE = "application"

    /*
     * Application types
     */
    const val BIN_APPLICATION = "application/octet-stream" /*!< Extension for binary data */
    const val HLS_APPLICATION = "application/x-mpegURL" /*!< Extension for M3U8  */
    const val HLS_APPLE_APPLICATION = "application/vnd.apple.mpegurl"
    const val DASH_APPLICATION = "application/dash+xml" /*!< Extension for MPD */
    const val SMOOTH_STREAMING_APPLICATION = "application/vnd.ms-sstr+xml"
    const val MP4_APPLICATION = "application/mp4"
    const val WEBM_APPLICATION = "application/webm"
    const val ID3_APPLICATION = "application/id3"
    const val CEA608_APPLICATION = "application/cea-608"
    const val CEA708_APPLICATION = "application/cea-708"
    const val TTML_APPLICATION = "application/ttml+xml"
    const val TX3G_APPLICATION = "application/x-quicktime-tx3g"
    const val MP4_VTT_APPLICATION = "application/x-mp4-vtt"
    const val MP4_CEA608_APPLICATION = "application/x-mp4-cea-608"
    const val RAWCC_APPLICATION = "application/x-rawcc"
    const val VOBSUB_APPLICATION = "application/vobsub"
    const val PGS_APPLICATION = "application/pgs"
    const val SCTE35_APPLICATION = "application/x-scte35"
    const val CAMERA_MOTION_APPLICATION = "application/x-camera-motion"
    const val EMSG_APPLICATION = "application/x-emsg"
    const val EXIF_APPLICATION = "application/x-exif"
    const val ICY_APPLICATION = "application/x-icy"

    /*
     * Video types
     */
    const val MP4_VIDEO = "video/mp4" /*!< Extension for MP4 */
    const val MP4V_VIDEO = "video/mp4v-es"
    const val WEBM_VIDEO = "video/webm" /*!< Extension for WebM */
    const val H263_VIDEO = "video/3gpp" /*!< Extension for H263 */
    const val H264_VIDEO = "video/avc" /*!< Extension for H264 */
    const val H265_VIDEO = "video/hevc" /*!< Extension for H265 */
    const val MPEG_VIDEO = "video/mpeg" /*!< Extension for MPEG */
    const val AVI_VIDEO = "video/x-msvideo" /*!< Extension for AVI */
    const val MP2T_VIDEO = "video/mp2t"
    const val VP8_VIDEO = "video/x-vnd.on2.vp8"
    const val VP9_VIDEO = "video/x-vnd.on2.vp9"
    const val AV1_VIDEO = "video/av01"
    const val MPEG2_VIDEO = "video/mpeg2"
    const val VC1_VIDEO = "video/wvc1"
    const val DIVX_VIDEO = "video/divx"
    const val DOLBY_VISION_VIDEO = "video/dolby-vision"
    const val UNKNOWN_VIDEO = "video/x-unknown"

    /*
     * Audio types
     */
    const val AAC_AUDIO = "audio/mp4a-latm" /*!< Extension for AAC */
    const val M4A_AUDIO = "audio/mp4" /*!< Extension for MP4A */
    const val DTS_AUDIO = "audio/vnd.dts" /*!< Extension for DTS */
    const val DTSHD_AUDIO = "audio/vnd.dts.hd" /*!< Extension for DTSHD */
    const val MPGA_AUDIO = "audio/mpeg" /*!< Extension for MPGA */
    const val WEBA_AUDIO = "audio/webm" /*!< Extension for WebA */
    const val MPEG_L1_AUDIO = "audio/mpeg-L1"
    const val MPEG_L2_AUDIO = "audio/mpeg-L2"
    const val RAW_AUDIO = "audio/raw"
    const val ALAW_AUDIO = "audio/g711-alaw"
    const val MLAW_AUDIO = "audio/g711-mlaw"
    const val AC3_AUDIO = "audio/ac3"
    const val EAC3_AUDIO = "audio/eac3"
    const val EAC3_JOC_AUDIO = "audio/eac3-joc"
    const val AC4_AUDIO = "audio/ac4"
    const val TRUEHD_AUDIO = "audio/true-hd"
    /**
     * Carries a ";profile=lbr" parameter, so its subtype from getMimeSubtype includes that
     * parameter.
     */
    const val DTSHD_LBR_AUDIO = "audio/vnd.dts.hd;profile=lbr"
    const val VORBIS_AUDIO = "audio/vorbis"
    const val OPUS_AUDIO = "audio/opus"
    const val THREE_GPP_AUDIO = "audio/3gpp"
    const val AMR_WB_AUDIO = "audio/amr-wb"
    const val FLAC_AUDIO = "audio/flac"
    const val ALAC_AUDIO = "audio/alac"
    const val GSM_AUDIO = "audio/gsm"
    const val UNKNOWN_AUDIO = "audio/x-unknown"

    /*
     * Text types
     */
    const val VTT_TEXT = "text/vtt" /*!< Extension for VTT */
    const val SSA_TEXT = "text/x-ssa"
    const val SRT_TEXT = "application/x-subrip" /*!< Extension for SRT */
    const val SUB_TEXT = "application/dvbsubs" /*!< Extension for SUB */

    /*
     * Miscellaneous
     */
    const val ZIP_MISC = "application/zip" /*!< Extension for zip standard archive format */

    /**
     * Null, or a value without exactly one '/', gives null; "Video/MP4" gives "mp4".
     */
    fun getMimeSubtype(mimeType: String?): String? {
        return splitMimeType(mimeType ?: return null)?.second
    }

    /**
     * The limit of 3 keeps "a/b/c" as three parts so it is rejected; only a value with exactly one
     * '/' yields a pair. Locale.US keeps lower-casing independent of the device locale.
     */
    private fun splitMimeType(mimeType: String) = mimeType.split('/', limit = 3).takeIf {
        it.size == 2
    }?.let {
        it[0].toLowerCase(Locale.US) to it[1].toLowerCase(Locale.US)
    }

    fun getPrimaryMimeType(mimeType: String?): String? {
        return splitMimeType(mimeType ?: return null)?.first
    }

    /**
     * Text after the last dot: "a.tar.gz" gives "gz", "file." gives "" and a name with no dot
     * gives null.
     */
    fun getFileExtension(url: String): String? {
        val index = getFileName(url)?.lastIndexOf('.')
        return if (index != null && index >= 0) {
            getFileName(url)?.substring(index + 1)
        } else {
            null
        }
    }

    /**
     * Lookup order is the extension map, then the Smooth Streaming pattern, then the platform
     * MimeTypeMap, then BIN_APPLICATION. Any URL that getFileName rejects is BIN_APPLICATION.
     */
    fun getMimeTypeFromUrl(url: String): String {
        val name = getFileName(url) ?: return BIN_APPLICATION
        val index = name.lastIndexOf('.')
        val extension = if (index >= 0) name.substring(index + 1) else null
        if (extension.isNullOrEmpty()) {
            // Override if Smooth Streaming Manifest file
            return if (url.matches(SMOOTH_STREAMING_MANIFEST_REGEX)) SMOOTH_STREAMING_APPLICATION else BIN_APPLICATION
        }
        // For "v.ism" the extension "ism" is not in the map, so the pattern check decides before
        // the platform lookup.
        return extensionMap[extension] ?: if (url.matches(SMOOTH_STREAMING_MANIFEST_REGEX)) {
            // Override if Smooth Streaming Manifest file
            SMOOTH_STREAMING_APPLICATION
        } else {
            // Any failure from the platform lookup yields BIN_APPLICATION instead of propagating.
            try {
                // Fallback MimeTypeMap
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: BIN_APPLICATION
            } catch (ignore: Throwable) {
                BIN_APPLICATION
            }
        }
    }

    /**
     * CASE_INSENSITIVE_ORDER makes "MP4" and "mp4" resolve alike. The map is built on first
     * lookup.
     */
    private val extensionMap by lazy {
        TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).also {
            it["bin"] = BIN_APPLICATION
            it["m3u"] = HLS_APPLICATION
            it["m3u8"] = HLS_APPLICATION
            it["mpd"] = DASH_APPLICATION
            it["mp4"] = MP4_VIDEO
            it["vtt"] = VTT_TEXT
            it["srt"] = SRT_TEXT
            it["sub"] = SUB_TEXT
            it["webm"] = WEBM_VIDEO
            it["h263"] = H263_VIDEO
            it["h264"] = H264_VIDEO
            it["h265"] = H265_VIDEO
            it["hevc"] = H265_VIDEO
            it["mpeg"] = MPEG_VIDEO
            it["avi"] = AVI_VIDEO
            it["aac"] = AAC_AUDIO
            it["mp4a"] = M4A_AUDIO
            it["dts"] = DTS_AUDIO
            it["dtshd"] = DTSHD_AUDIO
            it["mpga"] = MPGA_AUDIO
            it["weba"] = WEBA_AUDIO
            it["zip"] = ZIP_MISC
        }
    }

    fun getMimeTypeFromCodecs(codecs: String?): String? = ExoMimeTypes.getMediaMimeType(codecs)

    /** The C.TRACK_TYPE_* of a MIME type, or null when it names no known track type. */
    fun getTrackTypeOfMimeType(mimeType: String?): Int? =
        ExoMimeTypes.getTrackType(mimeType).takeIf { it != C.TRACK_TYPE_UNKNOWN }

    /** The C.TRACK_TYPE_* of a codec string, or null when it names no known track type. */
    fun getTrackTypeOfCodec(codec: String?): Int? =
        codec?.let { ExoMimeTypes.getTrackTypeOfCodec(it) }?.takeIf { it != C.TRACK_TYPE_UNKNOWN }

    fun getCodecMimeType(codecs: String?): String? {
        return ExoMimeTypes.getMediaMimeType(codecs)
    }

    fun getFileName(url: String) =
            url.takeIf {
                it.isNotEmpty()
            }?.let {
                it.lastIndexOf('#').let { index -> if (index > 0) it.substring(0, index) else it }
            }?.let {
                it.lastIndexOf('?').let { index -> if (index > 0) it.substring(0, index) else it }
            }?.let {
                it.substring(it.lastIndexOf('/') + 1)
            }?.takeIf {
                it.isNotEmpty() && it.matches(FILE_NAME_REGEX)
            }

    /**
     * Compares with the lower-cased primary type, so "Application/JSON" counts.
     */
    fun isApplicationMimeType(mimeType: String): Boolean {
        return getPrimaryMimeType(mimeType) == "application"
    }

    fun isTextMimeType(mimeType: String): Boolean {
        return ExoMimeTypes.getTrackType(mimeType) == 3
    }

    fun isAudioMimeType(mimeType: String): Boolean {
        return ExoMimeTypes.getTrackType(mimeType) == 1
    }

    fun isVideoMimeType(mimeType: String): Boolean {
        return ExoMimeTypes.getTrackType(mimeType) == 2
    }
}
