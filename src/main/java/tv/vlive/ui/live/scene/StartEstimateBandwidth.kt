package tv.vlive.ui.live.scene

import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import tv.vlive.ui.home.record.RecordLog
import tv.vlive.ui.live.LiveContext
import tv.vlive.ui.live.LiveEvent
import tv.vlive.ui.live.exception.LiveException
import tv.vlive.ui.live.exception.NoNetwork
import tv.vlive.ui.live.exception.RetryRequestTestPP
import tv.vlive.ui.live.exception.UnexpectedException
import tv.vlive.ui.live.logic.Bandwidth
import tv.vlive.util.RxUtil
import java.util.concurrent.TimeUnit

/**
 * Checks the network and estimates the starting bitrate, then emits that value once and completes.
 */
class StartEstimateBandwidth(
        private val context: LiveContext,
        private val bandwidth: Bandwidth) : Function<Any, ObservableSource<Int>> {

    /**
     * Waits 500 ms, then switches to the main thread, so the connectivity check and message events
     * run there.
     */
    override fun apply(o: Any): ObservableSource<Int> {
        return Observable.create { e ->
            e.setDisposable(Observable.just(Scene.Start)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Consumer {
                        if (!NetworkUtil.isNetworkAvailable()) {
                            // Stops the chain before the bandwidth message appears, so no message
                            // is left showing without a network.
                            throw NoNetwork(context)
                        }
                    })
                    .doOnNext(Consumer { context.sendEvent(LiveEvent.SHOW_MESSAGE_BANDWIDTH) })
                    .flatMap { bandwidth.requestNetworkCheck()}
                    .retry{ throwable -> throwable is RetryRequestTestPP }
                    .flatMap { bandwidth.estimateInitialBandwidth() }
                    .doOnNext(Consumer { bandwidth.startIntervalEstimation() })
                    .doOnNext(Consumer { context.sendEvent(LiveEvent.HIDE_MESSAGE) })
                    .doOnError(Consumer { context.sendEvent(LiveEvent.HIDE_MESSAGE) })
                    .subscribe(Consumer { integer ->
                        RxUtil.emitNextAndComplete(e, integer)
                        // Only the first value is passed on; the interval estimation started above
                        // keeps running afterwards.
                        RecordLog.logMessage("EstimateBandwidth", "Bitrate:$integer")
                    }, Consumer { throwable ->
                        context.activity.runOnUiThread {
                            // LiveExceptions are passed through unchanged; any other error becomes
                            // UnexpectedException, so callers only see LiveException.
                            if (throwable is LiveException) {
                                RxUtil.emitError(e, (throwable as LiveException?)!!)
                            } else {
                                RxUtil.emitError(e, UnexpectedException(context))
                            }
                        }
                    }))
        }
    }

    companion object {
        fun create(context: LiveContext, bandwidth: Bandwidth): StartEstimateBandwidth {
            return StartEstimateBandwidth(context, bandwidth)
        }
    }

}
