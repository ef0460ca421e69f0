package com.naver.zentemex.analytics.audio

import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.MediaApiAnalytics
import com.naver.zentemex.api.sendAudioHistoryRecord
import com.naver.zentemex.logger.debug
import com.naver.zentemex.logger.error

import io.reactivex.disposables.CompositeDisposable

/**
 * 오디오 재생기록 전송
 * 방법 :
 * 1. API url과 미디어 재생정보(callbackData)가 설정되어 있어야 전송
 * 2. 초기화(onInit) 시 재생기록 전송API를 비동기로 호출
 * 3. release 또는 reset 되면 진행중인 요청을 정리
 */

class AudioHistoryRecordAnalytics : MediaApiAnalytics() {
    private val apiName = "AudioMediaApi@PlayHistoryRecord"
    override val detailKey = apiName

    private val compositeDisposable =
        CompositeDisposable()

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        if (url != null && detail?.callbackData != null) {
            // The request is kept so that release or reset can drop it while it is still pending.
            compositeDisposable.add(
                sendAudioHistoryRecord(
                    url!!, contentId, detail!!.callbackData!!,
                    headers ?: emptyMap()
                ).subscribe({
                    error(TAG, "sendAudioHistoryRecord : success!!")
                }, { err ->
                    error(TAG, "sendAudioHistoryRecord : error !! throwable = $err")
                })
            )
        } else {
            debug(
                TAG, "onInit: invalid arguments apiUrl = $url" +
                        " callbackData = ${detail?.callbackData}"
            )
        }

    }

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
        // clear() disposes pending requests but keeps the container usable for the next onInit.
        compositeDisposable.clear()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        compositeDisposable.clear()
    }

    companion object {
        private const val TAG = "AudioHistoryRecordAnalytics"
    }

}
