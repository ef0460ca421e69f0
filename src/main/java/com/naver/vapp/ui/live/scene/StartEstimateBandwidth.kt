package com.naver.vapp.ui.live.scene

import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxUtil
import com.naver.vapp.ui.live.LiveContext
import com.naver.vapp.ui.live.LiveEvent
import com.naver.vapp.ui.live.exception.LiveException
import com.naver.vapp.ui.live.exception.NoNetwork
import com.naver.vapp.ui.live.exception.RetryRequestTestPP
import com.naver.vapp.ui.live.exception.UnexpectedException
import com.naver.vapp.ui.live.logic.Bandwidth
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Used as a flatMap step. It delays 500 ms, checks the network, shows a message, probes the PP
 * server, estimates the bitrate, starts polling, and emits the bitrate once.
 */
class StartEstimateBandwidth(private val context: LiveContext, private val bandwidth: Bandwidth): Function<Any, ObservableSource<Int>>, Disposable {

    /**
     * Holds only the most recent inner subscription.
     */
    private var disposable : Disposable? = null
    override fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * Returns false both before apply has run and after dispose, because the reference is then
     * null.
     */
    override fun isDisposed(): Boolean {
        return disposable?.isDisposed?: false
    }


    /**
     * Each call replaces disposable, so dispose cancels only the latest chain. The PP check is
     * resubscribed with no limit while it fails with RetryRequestTestPP. The message is hidden on
     * both success and error.
     */
    override fun apply(`object`: Any): ObservableSource<Int> =
            Observable.create<Int> { emitter ->
                disposable = Observable.just(Scene.Start)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // 네트워크상태 체크
                            if (NetworkUtil.getInstance().isNetworkAvailable().not()) {
                                // This error skips estimation and reaches the subscribe error
                                // handler.
                                throw NoNetwork(context)
                            }
                        }
                        .doOnNext {
                            // 안내메시지 표시
                            context.postEvent(LiveEvent.SHOW_MESSAGE_BANDWIDTH)
                        }
                        .flatMap { bandwidth.checkNetwork(context.channelCode) } // PP서버의 네트워크상태 체크
                        .retry { t -> t is RetryRequestTestPP }  // RetryRequestTestPP의 경우만 요청 반복
                        .flatMap { bandwidth.estimateBandwidth() }    //비트레이트 추정
                        .doOnNext { bitrate -> bandwidth.startPolling() } // 비트레이트 polling 시작
                        .doOnNext { context.postEvent(LiveEvent.HIDE_MESSAGE) } // 안내메시지 숨기기
                        .doOnError{ context.postEvent(LiveEvent.HIDE_MESSAGE) } // 안내메시지 숨기기
                        .subscribe({
                            cachedBitrate ->
                            RxUtil.emitNextAndCompleteIfActive(emitter, cachedBitrate)
                            // 녹화로그 전송
                            RecordLog.logScreen("EstimateBandwidth", "Bitrate:$cachedBitrate")
                        },{
                            // Emitting on the UI thread keeps error delivery on the same thread as
                            // the main-thread chain.
                            error ->
                            context.activity.runOnUiThread {
                                // LiveException subclasses pass through unchanged; any other error
                                // is wrapped in UnexpectedException.
                                when {
                                    error is LiveException -> RxUtil.emitErrorIfActive(emitter, error)
                                    else -> RxUtil.emitErrorIfActive(emitter, UnexpectedException(context))
                                }
                            }
                        })
            }

    companion object {
        fun create(context: LiveContext, bandwidth: Bandwidth): StartEstimateBandwidth = StartEstimateBandwidth(context, bandwidth)
    }
}
