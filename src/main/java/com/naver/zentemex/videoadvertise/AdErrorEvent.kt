package com.naver.zentemex.videoadvertise

/**
 * Thrown or passed to listeners; message defaults to an empty string, not null.
 */
class AdErrorEvent(
        val adErrorType: AdErrorType,
        val adErrorCode: AdErrorCode,
        override val message: String? = ""
) : Exception(message) {

    /**
     * Shortcut to the numeric code of adErrorCode.
     */
    fun getErrorCode(): Int {
        return adErrorCode.errorCode
    }

    interface AdErrorListener {
        fun onAdError(errorEvent: AdErrorEvent)
    }
}
