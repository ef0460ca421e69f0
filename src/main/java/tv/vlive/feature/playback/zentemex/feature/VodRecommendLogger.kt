package tv.vlive.feature.playback.zentemex.feature

import android.net.Uri

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.AudioNormalizer
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers

import io.reactivex.disposables.Disposable

import tv.vlive.feature.playback.PlaybackApi

/**
 * Analytics listener that sends one recommendation log for a video. The sequences, index and
 * autoPlay flag are fixed at construction, so one instance serves one playback only.
 */
class VodRecommendLogger(private val api: PlaybackApi,
        private val autoPlayPrevVideoSeq: Int,
        private val videoSeq: Int,
        private val recommendationIndex: Int,
        private val autoPlay: Boolean
) : AnalyticsListener {

    companion object {
        /**
         * Prefix for every debug line this listener writes.
         */
        private const val TAG = "[ZenteMex][VodRec]"
    }

    /**
     * Holds the pending log request so z can cancel it. It stays null until v subscribes, and v
     * replaces it on each later call.
     */
    private var recommendDisposable : Disposable? = null

    /**
     * Most overrides below only forward to a super method, often one with a different name. Keep
     * each call's target as it is when editing.
     */
    override fun A(eventSnippet: EventSnippet) {
        super.w(eventSnippet)
    }

    override fun f(eventSnippet: EventSnippet) {
        super.g(eventSnippet)
    }

    override fun g(eventSnippet: EventSnippet) {
        super.p(eventSnippet)
    }

    override fun h(eventSnippet: EventSnippet) {
        super.l(eventSnippet)
    }

    override fun i(eventSnippet: EventSnippet) {
        super.d(eventSnippet)
    }

    override fun j(eventSnippet: EventSnippet) {
        super.h(eventSnippet)
    }

    override fun k(eventSnippet: EventSnippet) {
        super.A(eventSnippet)
    }

    override fun l(eventSnippet: EventSnippet) {
        super.k(eventSnippet)
    }

    override fun m(eventSnippet: EventSnippet) {
        super.v(eventSnippet)
    }

    override fun n(eventSnippet: EventSnippet) {
        super.r(eventSnippet)
    }

    override fun o(eventSnippet: EventSnippet) {
        super.e(eventSnippet)
    }

    override fun p(eventSnippet: EventSnippet) {
        super.n(eventSnippet)
    }

    override fun q(eventSnippet: EventSnippet) {
        super.q(eventSnippet)
    }

    override fun r(eventSnippet: EventSnippet) {
        super.y(eventSnippet)
    }

    override fun s(eventSnippet: EventSnippet) {
        super.a(eventSnippet)
    }

    override fun t(eventSnippet: EventSnippet) {
        super.m(eventSnippet)
    }

    override fun u(eventSnippet: EventSnippet) {
        super.o(eventSnippet)
    }

    override fun v(eventSnippet: EventSnippet) {
        // The log is sent only when s0() is false. When it is true, nothing is subscribed and
        // recommendDisposable keeps its previous value.
        if (!eventSnippet.s0()) {
            // Waits for the network observable before sending anything. Every item it emits starts
            // its own logRecommendation call through flatMap.
            recommendDisposable = NetworkUtil.observeNetworkAvailable()
                    .flatMap {
                        // The last argument is the inverse of autoPlay. A constructor value of
                        // true is passed as false.
                        api.logRecommendation(autoPlayPrevVideoSeq, videoSeq, recommendationIndex, !autoPlay)
                    }
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe({}, { logError(it) })
        }
    }

    override fun w(eventSnippet: EventSnippet) {
        super.b(eventSnippet)
    }

    override fun x(eventSnippet: EventSnippet) {
        super.x(eventSnippet)
    }

    override fun y(eventSnippet: EventSnippet) {
        super.u(eventSnippet)
    }

    override fun z(eventSnippet: EventSnippet) {
        // Cancels the pending wait or request, so nothing is sent after this point. The safe call
        // makes it a no-op when v never subscribed.
        LogManager.debug(TAG, "Vod Recommend Dispose")
        recommendDisposable?.dispose()
    }

    override fun b(eventSnippet: EventSnippet, time: Long) {
        super.a(eventSnippet, time)
    }

    override fun c(eventSnippet: EventSnippet, e: ZenteMexException?) {
        super.a(eventSnippet, e)
    }

    override fun d(eventSnippet: EventSnippet, time: Long) {
        super.b(eventSnippet, time)
    }

    override fun e(eventSnippet: EventSnippet) {
        super.t(eventSnippet)
    }

    override fun a(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.a(eventSnippet, adError)
    }

    override fun b(eventSnippet: EventSnippet, init: Boolean) {
        super.a(eventSnippet, init)
    }

    override fun c(eventSnippet: EventSnippet) {
        super.i(eventSnippet)
    }

    override fun d(eventSnippet: EventSnippet) {
        super.c(eventSnippet)
    }

    override fun a(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.a(eventSnippet, adEvent)
    }

    override fun b(eventSnippet: EventSnippet, error: Throwable, trial: Int, transferred: Long, interceptor: ErrorInterceptor) {
        super.b(eventSnippet, error, trial, transferred, interceptor)
    }

    override fun c(eventSnippet: EventSnippet, time: Long) {
        super.c(eventSnippet, time)
    }

    override fun a(eventSnippet: EventSnippet, renderId: Int, mimeType: String) {
        super.a(eventSnippet, renderId, mimeType)
    }

    override fun b(eventSnippet: EventSnippet) {
        super.j(eventSnippet)
    }

    override fun a(eventSnippet: EventSnippet, weak: Boolean, e: ZenteMexException?) {
        super.a(eventSnippet, weak, e)
    }

    override fun b(eventSnippet: EventSnippet, e: ZenteMexException?) {
        super.c(eventSnippet, e)
    }

    override fun a(eventSnippet: EventSnippet, weak: Boolean) {
        super.b(eventSnippet, weak)
    }

    override fun a(eventSnippet: EventSnippet, uri: Uri, fromCache: Boolean, loadDuration: Long, mediaTime: Long, createdTime: Long) {
        super.a(eventSnippet, uri, fromCache, loadDuration, mediaTime, createdTime)
    }

    override fun a(eventSnippet: EventSnippet, uri: Uri) {
        super.a(eventSnippet, uri)
    }

    override fun a(eventSnippet: EventSnippet, renderId: Int, decoderName: String, initializationTimeMs: Long) {
        super.a(eventSnippet, renderId, decoderName, initializationTimeMs)
    }

    override fun a(eventSnippet: EventSnippet, track: Track, videoFps: Long, droppedFrames: Long) {
        super.a(eventSnippet, track, videoFps, droppedFrames)
    }

    override fun a(eventSnippet: EventSnippet, renderId: Int, timeMs: Long) {
        super.a(eventSnippet, renderId, timeMs)
    }

    override fun a(eventSnippet: EventSnippet, error: Throwable, trial: Int, transferred: Long, interceptor: ErrorInterceptor) {
        super.a(eventSnippet, error, trial, transferred, interceptor)
    }

    override fun a(eventSnippet: EventSnippet, metadata: Any) {
        super.a(eventSnippet, metadata)
    }

    override fun a(eventSnippet: EventSnippet, left: Float, center: Float, right: Float) {
        super.a(eventSnippet, left, center, right)
    }

    override fun a(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        super.a(eventSnippet, uri, manifest)
    }

    override fun a(eventSnippet: EventSnippet, mode: AudioNormalizer.Mode, intensity: Float) {
        super.a(eventSnippet, mode, intensity)
    }

    override fun a(eventSnippet: EventSnippet, e: ZenteMexException?) {
        super.b(eventSnippet, e)
    }

    override fun a(eventSnippet: EventSnippet, state: ZenteMex.State, e: ZenteMexException?) {
        super.a(eventSnippet, state, e)
    }

    override fun a(eventSnippet: EventSnippet, loadingSpeed: Long, totalLoadingSize: Float) {
        super.a(eventSnippet, loadingSpeed, totalLoadingSize)
    }

    override fun a(eventSnippet: EventSnippet, maxSeekableTime: Long) {
        super.d(eventSnippet, maxSeekableTime)
    }

    override fun a(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        super.a(oldEventSnippet, newEventSnippet)
    }

    override fun a(eventSnippet: EventSnippet, renderId: Int, mimeType: String, playbackSpeed: Float) {
        super.a(eventSnippet, renderId, mimeType, playbackSpeed)
    }

    override fun a(eventSnippet: EventSnippet) {
        super.z(eventSnippet)
    }

    /**
     * Only writes the throwable at debug level and does not rethrow. Errors from the log request
     * never reach the player.
     */
    private fun logError(it: Throwable) {
        LogManager.debug(TAG, "error = $it")
    }
}
