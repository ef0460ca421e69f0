package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.utils.MimeTypes

internal object SampleMimeCheck {

    /**
     * True for any text MIME type and for the TTML, MP4-VTT, CEA-708 and CEA-608 subtitle types.
     */
    fun isSampleMimeType(mimeType: String): Boolean {
        return MimeTypes.isTextMimeType(mimeType) ||
                "application/ttml+xml" == mimeType ||
                "application/x-mp4-vtt" == mimeType ||
                "application/cea-708" == mimeType ||
                "application/cea-608" == mimeType
    }

}
