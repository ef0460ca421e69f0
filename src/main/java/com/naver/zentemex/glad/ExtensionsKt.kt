package com.naver.zentemex.glad

import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.model.GfpError
import com.naver.gfpsdk.model.type.GfpErrorType
import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.logger.AdLog

/**
 * One stateless instance is shared by every manager whose settings give no logger.
 */
private val noOpLogger = object : AdLog {
    override fun verbose(tag: String, msg: String, tr: Throwable?) {}
    override fun debug(tag: String, msg: String, tr: Throwable?) {}
    override fun info(tag: String, msg: String, tr: Throwable?) {}
    override fun warn(tag: String, msg: String, tr: Throwable?) {}
    override fun error(tag: String, msg: String, tr: Throwable?) {}
}

fun getNoOpLogger() = noOpLogger

/**
 * Returns null when adParam is neither an AdParam nor a GladAdParams. A plain AdParam is wrapped
 * with null as the second value.
 */
fun AdRequest.gladAdParams(): GladAdParams? {
    var adParams = adUnitParams.let {
        when (it) {
            is AdParam -> GladAdParams(it, null)
            is GladAdParams -> it
            else -> return null
        }
    }

    val v = adInfo
    // Without ad info or extras, the params are returned unchanged.
    val m = v?.extra ?: return adParams
    val param = adParams.param.buildUpon().apply {
        m.forEach {
            val v = it.value
            // only string extras are copied into the user params
            if (v is String) {
                addUserParam(it.key, v)
            }
        }
    }.build()
    adParams = adParams.copy(param = param) ?: adParams

    return adParams
}

/**
 * Looks up the GFP error type by its numeric code. An unmatched code or an unmapped type becomes
 * UNKNOWN_ERROR, and the original message is kept.
 */
fun GfpError.toAdError(type: AdErrorType = AdErrorType.PLAY) = AdErrorEvent(
    type,
    (GfpErrorType.values().find { it.errorCode == this.errorCode }?.let {
        when (it) {
            GfpErrorType.INTERNAL_ERROR -> AdErrorCode.INTERNAL_ERROR
            GfpErrorType.INIT_PARAM_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.INIT_PROVIDER_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.INIT_UNKNOWN_PROVIDER_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.INIT_BANNER_PROVIDER_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.INIT_VIDEO_PROVIDER_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.LOAD_PARAM_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.LOAD_MISSING_AD_UNIT_ID_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            GfpErrorType.LOAD_INVALID_AD_PARAM_ERROR -> AdErrorCode.INVALID_ARGUMENTS
            // A request timeout is reported as a VAST load timeout, and no-fill as a missing VAST
            // asset.
            GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR -> AdErrorCode.VAST_LOAD_TIMEOUT
            GfpErrorType.VIDEO_ERROR -> AdErrorCode.VIDEO_PLAY_ERROR
            GfpErrorType.VIDEO_PLAYBACK_ERROR -> AdErrorCode.VIDEO_PLAY_ERROR
            GfpErrorType.LOAD_NO_FILL_ERROR -> AdErrorCode.VAST_ASSET_NOT_FOUND
            else -> AdErrorCode.UNKNOWN_ERROR
        }
    } ?: AdErrorCode.UNKNOWN_ERROR),
    errorMessage
)
