package tv.vlive.feature.playback.zentemex.feature

import android.text.TextUtils
import android.util.Log
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.downloader.PaidLogManager
import com.naver.vapp.utils.LogManager
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException
import tv.vlive.feature.playback.zentemex.error.SecurityException

class PaidVideoAnalytics(private val productId: String,
                         private val videoSeq: Int,
                         private val isLive: Boolean,
                         private val isFile: Boolean) : AnalyticsListener {

    companion object {
        private const val TAG = "[ZenteMex][PaidVideo]"
        private val LIVE_END_REASON = "LIVE_ENDED"
        private val VOD_END_REASON = "VOD_ENDED"
        private val PRE_LOAD_TYPE = "PRE_LOAD_VALUE"
        private val SECURITY_REASON_PREFIX = "PAID_SECURITY"
        private val USER_ACTION_REASON = "USER_ACTION"
    }

    /**
     * Each flag lets its event be logged at most once, and a finish is logged only after a play
     * has been logged.
     */
    private var playSent = false
    private var finishSent = false
    /**
     * This must be set before sendPlay, sendError or sendFinish runs, because they all read it.
     * Only n and the two a overloads assign it; z does not.
     */
    private lateinit var eventSnippet: EventSnippet
    private var position = 0L
    /**
     * Stays -1 until onBandwidthEstimate reports a value, so early events send "-1" as the play time.
     */
    private var playTime: Long = -1L

    override fun onReset(eventSnippet: EventSnippet) {
        sendFinish(USER_ACTION_REASON)
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        setEventSnippet(eventSnippet)
        if (!eventSnippet.isAd) {
            sendPlay(null)
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        if (!eventSnippet.isAd) {
            eventSnippet.currentPositionMs
                .let {
                    // Non-positive values are ignored, so the last positive position is kept for
                    // the finish log.
                    if (it > 0) {
                        position = it
                    }
                }
        }
    }

    override fun onPlayerError(eventSnippet: EventSnippet, e: ZenteMexException?) {
        setEventSnippet(eventSnippet)
        e?.let {
            when (val cause = e.cause) {
                is AccessDeniedException -> handleAccessDenied(cause)
                is SecurityException -> handleSecurityException(cause)
                else -> sendError(Log.getStackTraceString(e))
            }
        }
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, e: ZenteMexException?) {
        setEventSnippet(eventSnippet)
        when (state) {
            ZenteMex.State.FINISHED -> sendFinish(if (isLive) LIVE_END_REASON else VOD_END_REASON)
            else -> {
            }
        }
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, playTime: Long) {
        this.playTime = playTime
    }

    private fun handleAccessDenied(cause: AccessDeniedException) {
        val message = cause.message
        // code 1 with a message is still reported as a play
        if (cause.code == 1 && !TextUtils.isEmpty(message)) {
            // The play is logged before the error. Because playSent then blocks later attempts,
            // this message becomes the only reason ever sent with the play.
            sendPlay(message)
        }
        sendError(Log.getStackTraceString(cause))
    }

    private fun handleSecurityException(cause: SecurityException) {
        // reasons 3 and 4 are reported as security errors, the rest as plain errors
        when (cause.reason) {
            3,
            4 -> sendSecurityError(cause.message ?: "")
            else -> sendError(Log.getStackTraceString(cause))
        }
    }

    private fun sendSecurityError(reason: String) {
        LogManager.debug(TAG, "send security error... reason = $reason")
        // When there is no current stream, toString() turns it into the text "null" instead of failing.
        val elementUrl = eventSnippet.currentStream?.uri.toString()
        PaidLogManager.INSTANCE.logPlayError(
            productId, videoSeq, PRE_LOAD_TYPE, elementUrl, SECURITY_REASON_PREFIX + reason
        )
    }

    private fun sendError(reason: String) {
        LogManager.debug(TAG, "send error... reason = $reason")
        PaidLogManager.INSTANCE.logPlayError(
            productId, videoSeq,
            playTime.toString(),
            eventSnippet.currentStream?.uri.toString(),
            reason
        )
    }

    private fun sendPlay(reason: String?) {
        LogManager.debug(TAG, "send play.. reason = $reason playSent = $playSent")
        val elementUrl = eventSnippet.currentStream?.uri.toString()
        if (playSent) {
            return
        } else if (isFile) {
            PaidLogManager.INSTANCE.logPlayFile(
                productId,
                videoSeq,
                playTime.toString(),
                elementUrl
            )
        } else {
            PaidLogManager.INSTANCE.logPlayStreaming(
                productId,
                videoSeq,
                elementUrl,
                reason
            )
        }
        playSent = true
    }

    private fun sendFinish(reason: String) {
        // Integer division drops the fraction, so 90500 is shown as 90.
        LogManager.debug(TAG, "send finish... reason = $reason, watchingTime = ${if (::eventSnippet.isInitialized) eventSnippet.watchingTimeMs / 1000 else null}")
        // This keeps finish from being logged without a prior play, or twice, for example after
        // both a user action and FINISHED.
        if (!playSent || finishSent) {
            return
        }
        val elementUrl = eventSnippet.currentStream?.uri.toString()
        PaidLogManager.INSTANCE.logFinishPlay(
            productId,
            videoSeq,
            playTime.toString(),
            elementUrl,
            position / 1000f,
            reason
        )
        finishSent = true
    }

    private fun setEventSnippet(eventSnippet: EventSnippet) {
        this.eventSnippet = eventSnippet
    }

}
