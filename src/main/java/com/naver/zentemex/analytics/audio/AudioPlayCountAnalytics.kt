package com.naver.zentemex.analytics.audio

import android.annotation.SuppressLint
import android.content.Context

import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.MediaApiAnalytics
import com.naver.zentemex.api.sendAudioPlayCount
import com.naver.zentemex.api.audioplatform.AudioLog
import com.naver.zentemex.logger.error

class AudioPlayCountAnalytics @JvmOverloads constructor(private val context: Context, private val serviceId: String = "") :
    MediaApiAnalytics() {

    var playCountSent = false
    private var playCountPending = false
    private val apiName = "AudioMediaApi@PlayCount"
    override val detailKey = apiName
    val audioLog = AudioLog()

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        playCountSent = false
        audioLog.serviceId = serviceId
        // An empty id is used when the media has no meta content id.
        audioLog.audioId = eventSnippet.contentMedia?.meta?.contentId ?: ""
    }

    @SuppressLint("CheckResult")
    override fun onProgress(eventSnippet: EventSnippet) {
        // Sends on a progress tick until one request succeeds, with at most one call in
        // flight at a time.
        if (!playCountSent && !playCountPending && url != null) {
            playCountPending = true
            sendAudioPlayCount(
                audioLog,
                url!!, contentId,
                AudioAnalyticsParam.fromMap(detail?.callbackData),
                headers ?: emptyMap()
            ).subscribe({
                error(TAG, "sendAudioPlayCount success:")
                // Set only on success, so a failed call is retried on the next progress event.
                playCountSent = true
                playCountPending = false
            }, { err ->
                playCountPending = false
                error(TAG, "sendAudioPlayCount fail: message = ${err.message}")
            })
        }
    }


    override fun onRelease(eventSnippet: EventSnippet) {
        // Reset before the parent handler runs, so a later play of new media counts again.
        playCountSent = false
        super.onRelease(eventSnippet)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        playCountSent = false
        super.onReset(eventSnippet)
    }

    companion object {
        const val TAG = "AudioPlayCountAnalytics"
    }
}
