package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.zentemex.videoadvertise.AdErrorCode

/**
 * [AdErrorEvent]
 *
 * Represents an error that occurred while loading or playing an ad.
 */
class AdErrorEvent(
    val adErrorType: AdErrorType,
    val adErrorCode: AdErrorCode,
    override val message: String?
) : Exception(message) {

    /**
     * Numeric form of the error, taken from the code object on each read.
     */
    val errorCode: Int
        get() {
            return adErrorCode.errorCode
        }

    /**
     * Receives load and play failures as a single event.
     */
    interface AdErrorListener { fun onAdError(errorEvent: AdErrorEvent) }
}
