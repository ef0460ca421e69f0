package com.naver.zentemex.utils

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

object CodecUtils {

    /**
     * True only when MediaCodecUtil reports a decoder for the given MIME type, secure and
     * tunneling flags.
     */
    @JvmStatic
    @JvmOverloads
    fun isDecoderAvailable(mimeType: String, secure: Boolean = false, tunneling: Boolean = false)
            : Boolean = MediaCodecUtil.getDecoderInfo(mimeType, secure, tunneling) != null
}
