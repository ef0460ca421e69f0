package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import android.annotation.SuppressLint
import android.net.Uri

import com.naver.gfpsdk.EventReporter
import com.naver.gfpsdk.GfpLogger
import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdProcessor
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings
import com.naver.gfpsdk.neonplayer.videoadvertise.util.overrideQueryParameter
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.transform.RegistryMatcher

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Turns a VAST XML response into VastAdInfo and later reports playback errors to the error URI the
 * response carried.
 */
class VastAdProcessor(
    private val adSettings: AdSettings,
    private val eventReporter: EventReporter
) : AdProcessor {

    /**
     * Set from the last parsed response, even one that fails validation, so a malformed ad can
     * still be reported.
     */
    private var errorUri: Uri? = null

    @Throws(IOException::class)
    private fun processVastData(vastModel: VastModel?, dataCallback: AdProcessor.DataCallback) {
        vastModel ?: run {
            GfpLogger.e(LOG_TAG, "vast model is null.")
            dataCallback.onFailure(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.VAST_EMPTY_RESPONSE,
                    ""
                )
            )
            return
        }

        GfpLogger.v(LOG_TAG, "vast model : $vastModel")
        // Read before validation so the error URI is known even when validation fails.
        errorUri = VastUtils.getInlineErrorUri(vastModel)

        if (!VastUtils.validateVastModel(vastModel)) {
            GfpLogger.e(LOG_TAG, "Vast response is malformed.")
            dataCallback.onFailure(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.VAST_MALFORMED_RESPONSE,
                    ""
                )
            )
            return
        }

        val vastAdInfo =
            VastAdInfo.Mapper.from(vastModel, adSettings)
        dataCallback.onSuccess(vastAdInfo)
    }

    override fun processAdResponse(adResponse: String, dataCallback: AdProcessor.DataCallback) {
        if (adResponse.isNotBlank()) {
            try {
                // The annotation strategy lets the model classes apply the converters their
                // annotations name.
                val strategy = AnnotationStrategy()

                // Long fields are read through TimeStampTransform rather than as plain numbers.
                val matcher = RegistryMatcher().apply {
                    bind(
                        Long::class.java,
                        TimeStampTransform::class.java
                    )
                }

                val vastModel =
                    Persister(strategy, matcher).read(VastModel::class.java, adResponse)

                processVastData(vastModel, dataCallback)
            } catch (e: Exception) {
                GfpLogger.e(LOG_TAG, "Vast parse adError: ${e.message}")
                dataCallback.onFailure(
                    AdErrorEvent(
                        AdErrorType.LOAD,
                        AdErrorCode.VAST_MALFORMED_RESPONSE,
                        "Vast parse adError: ${e.message}"
                    )
                )
            }
        } else {
            dataCallback.onFailure(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.FAILED_TO_REQUEST_ADS,
                    ""
                )
            )
        }
    }

    fun sendErrorEvent(adErrorEvent: AdErrorEvent) {
        sendErrorCode(adErrorEvent.errorCode)
    }

    /**
     * Only codes from VAST_MALFORMED_RESPONSE through VPAID_GENERAL_ERROR, inclusive, are
     * reported; others are dropped, as are all codes when no error URI was parsed.
     */
    private fun sendErrorCode(adErrorCode: Int) {
        if (AdErrorCode.VAST_MALFORMED_RESPONSE.errorCode <= adErrorCode &&
            AdErrorCode.VPAID_GENERAL_ERROR.errorCode >= adErrorCode
        ) {
            errorUri?.let {
                // The code replaces the "ec" query value, so a repeated report carries one code,
                // not many.
                val redirectUrl = it.overrideQueryParameter(
                    ERROR_PARAMETER_KEY,
                    adErrorCode.toString()
                )
                sendLog(redirectUrl.toString())
            }
        }
    }

    @SuppressLint("CheckResult")
    fun sendLog(logUrl: String) {
        if (logUrl.isBlank()) {
            GfpLogger.w(LOG_TAG, "Log url is empty.")
            return
        }

        eventReporter.reportUrlEvent(logUrl)
    }

    companion object {
        private val LOG_TAG: String = VastAdProcessor::class.java.simpleName
        private const val ERROR_PARAMETER_KEY = "ec"
    }

    /**
     * Converting milliseconds to milliseconds leaves the value unchanged; the call only marks the
     * unit.
     */
    val videoLoadTimeout: Long = TimeUnit.MILLISECONDS.toMillis(adSettings.videoLoadTimeout)
}
