package com.naver.vapp.base.player.analog

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.PlayMode
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.utils.selectByCondition
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate")
class VAnalogAnalytics @JvmOverloads constructor(private val context: Context) : AnalyticsListener {

    private companion object {
        const val TAG = "Analog"

        const val QUALITY_INTERVAL_MS = 10_000L

        val initLogEnabled = false
        val playerStateLogEnabled = false

        // When set, payloads are only logged instead of being sent
        val isQualityLogEnabled = false

        fun logError(enabled: Boolean, msg: String) {
            if (enabled) {
                Logger.error(TAG, msg)
            }
        }

        fun logWarn(enabled: Boolean, msg: String) {
            if (enabled) {
                Logger.warn(TAG, msg)
            }
        }

        fun logInfo(enabled: Boolean, msg: String) {
            if (enabled) {
                Logger.info(TAG, msg)
            }
        }

        fun logDebug(enabled: Boolean, msg: String) {
            if (enabled) {
                Logger.debug(TAG, msg)
            }
        }
    }

    // 초기 타임스탬프
    private var loadingTime: Long = 0L
    private var startTime: Long = 0L
    private var preparingTime: Long = 0L

    private var averageBitrate: Long = 0L

    // 초기화/플레이 여부
    private var initialized: Boolean = false
    private var playing: Boolean = false
    private var renderedFirstFrame: Boolean = false

    // 품질 전송 간격 제어
    private var bufferingCount: Int = 0
    private var errorCount: Int = 0
    private var lastQualityTime: Long = 0L
    private var qualityInFlight: Boolean = false

    private var tsCount: Int = 0
    private var tsBytes: Long = 0
    private var tsLoadTime: Long = 0
    private var paused: Boolean = false

    private val serviceName = "VLIVE"

    private val disposables: CompositeDisposable = CompositeDisposable()

    // Last known event snippet
    private var snippet: EventSnippet = EventSnippet()

    // Bitrate samples (주기적으로 전송)
    private var bitrateSamples: MutableList<Long> = ArrayList()

    // 신규 세션 여부
    private var sessionId: String = ""

    /**
     * Tries to initialize the analytics.
     * It will initialize if given the `onUpdateSnapshot` and one of `playing`, `renderedFirstFrame` is true
     */
    private fun tryInit(reason: String = "") {
        // At most one init per session: a non-empty sessionId means an init is in flight or done,
        // and it is cleared only by a failed send or onReset, which lets a later event retry.
        if (sessionId.isNotEmpty() || initialized) {
            return
        }
        if (!isReportable()) {
            return
        }
        // Playback must have actually started (first PLAYING state or first rendered frame), so
        // qit reflects real startup time rather than a partial measurement.
        if (!renderedFirstFrame && !playing) {
            return
        }
        // At least one bandwidth sample is required so the first payload carries a measured "br";
        // onBandwidthEstimate retries init after adding one.
        if (bitrateSamples.isEmpty()) {
            return
        }
        // Without content media the session cannot be described, so init waits; sessionId stays
        // empty and a later event can try again.
        val description = snippet.contentMedia ?: return
        logDebug(initLogEnabled, """
            tryInit: reason=`$reason`
                playing=$playing
                renderedFirstFrame=$renderedFirstFrame
                preparingTime=$preparingTime
        """.trimIndent())

        // The id is assigned before the asynchronous send so events arriving meanwhile see a
        // non-empty sessionId and do not start a second init.
        sessionId = UUID.randomUUID().toString()

        val uri = snippet.currentStream?.uri
        val protocol = when (MediaStreamProtocol.fromUri(uri)) {
            MediaStreamProtocol.HLS -> "HLS"
            MediaStreamProtocol.DASH -> "DASH"
            else -> "HTTP"
        }
        disposables.add(
                withNetworkInformation { ni ->
                    val payload = JSONObject()
                    payload.put("sid", serviceName)
                    payload.put("cid", description.video?.videoSeq?.toString())
                    payload.put("pt", "v_a")
                    payload.put("pv", "5.5.7")
                    payload.put("os", "android")
                    payload.put("osv", Build.VERSION.RELEASE)
                    payload.put("uid", if (LoginManager.getUserSeq() < 0) {
                        NetworkUtil.getInstance().getLocalIpAddress(true)
                    } else {
                        LoginManager.getUserSeq().toString()
                    })
                    payload.put("gcc", PlaybackUtils.getDeviceInfo())
                    payload.put("mcc", ni.mcc)
                    payload.put("mnc", ni.mnc)
                    payload.put("roam", ni.roaming.selectByCondition("Y", "N"))
                    payload.put("pop", PlaybackUtils.getAppInfo())
                    payload.put("prtc", protocol)
                    payload.put("cdn", uri?.host)
                    // Initial time as the sum of load time (onInit minus the snippet's start) and
                    // preparing time (until first play or frame), e.g. 300 + 1200 = 1500 ms.
                    payload.put("qit", loadingTime + preparingTime)
                    payload.fillPayload(ni)
                    if (isQualityLogEnabled) {
                        logInfo(initLogEnabled, "`init`: ${payload.toString(2)}")
                        // In log-only mode the session counts as initialized right away, so
                        // quality reporting proceeds without any network call.
                        initialized = true
                        lastQualityTime = snippet.watchingTimeMs
                    } else {
                        ApiManager.from(context).rxAnalog
                                .init(payload.toString(2).toRequestBody("application/json".toMediaTypeOrNull()))
                                .subscribeOn(RxSchedulers.computationScheduler)
                                .observeOn(RxSchedulers.mainScheduler)
                                .subscribe(
                                    {
                                        initialized = true
                                        logError(initLogEnabled, "`init` success")
                                        // Quality intervals are measured from this point of
                                        // watching time, so the first quality event comes
                                        // QUALITY_INTERVAL_MS after a successful init.
                                        lastQualityTime = snippet.watchingTimeMs
                                    },
                                    {
                                        logInfo(initLogEnabled, "Failed to send `init` $it ")
                                        // Clearing the id lets the next bandwidth, play or frame
                                        // event retry init.
                                        sessionId = ""
                                    })
                                .also {
                                    disposables.add(it)
                                }
                    }
                }
        )
    }

    /**
     * Send Quality Event periodically at `QUALITY_INTERVAL_MS`
     */
    private fun trySendQuality() {
        if (!initialized || qualityInFlight) {
            return
        }
        // Watching time, not wall-clock time, drives the interval: e.g. with lastQualityTime 20000
        // a send happens once watching time reaches 30000.
        if (snippet.watchingTimeMs - lastQualityTime < QUALITY_INTERVAL_MS) {
            return
        }
        logDebug(initLogEnabled, "trySendQuality: watching-time=${snippet.watchingTimeMs}")
        qualityInFlight = true
        disposables.add(
                withNetworkInformation { ni ->
                    val payload = JSONObject()
                    // Counters are reset inside fillPayload when the payload is built, not when
                    // the send succeeds, so a failed send loses that interval's counts.
                    payload.fillPayload(ni)
                    if (isQualityLogEnabled) {
                        logError(initLogEnabled, "`quality`: ${payload.toString(2)}")
                        qualityInFlight = false
                        lastQualityTime = snippet.watchingTimeMs
                    } else {
                        ApiManager.from(context).rxAnalog
                                .quality(payload.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                                .subscribeOn(RxSchedulers.computationScheduler)
                                .observeOn(RxSchedulers.mainScheduler)
                                .subscribe(
                                    {
                                        logError(initLogEnabled, "`quality` success watching-time=${snippet.watchingTimeMs}")
                                        qualityInFlight = false
                                        // lastQualityTime advances only on success, so after a
                                        // failure the next onProgress tries again instead of
                                        // waiting a full interval.
                                        lastQualityTime = snippet.watchingTimeMs
                                    },
                                    {
                                        logInfo(initLogEnabled, "Failed to send `quality` ${it}")
                                        qualityInFlight = false
                                    }
                                )
                                .also {
                                    disposables.add(it)
                                }
                    }
                }
        )
    }

    private fun JSONObject.fillPayload(ni: NetworkInformation) {
        // Without content media nothing is written and counters are not reset.
        val description = snippet.contentMedia ?: return
        put("ts", System.currentTimeMillis() / 1000)
        if (!description.isLive) {
            // Position is sent only for VOD; live streams have no meaningful seek position.
            put("sos", snippet.currentPositionMs / 1000)
        }
        put("ns", ni.ns)
        put("hb", snippet.bufferedPositionMs / 1000)
        val videoTrack = snippet.currentVideoTrack
        put("qtype", if (videoTrack?.isAdaptive == true) "ABR" else "FIXED")
        if (bitrateSamples.isNotEmpty()) {
            // Samples collected since the last payload are averaged once and kept; if no new
            // samples arrived, the previous average is reported again.
            averageBitrate = bitrateSamples.averageOf
            bitrateSamples.clear()
        }
        put("br", averageBitrate / 1024)
        val resolution = snippet.videoHeight ?: videoTrack?.height ?: 0
        // Heights above 150 are rounded down to a multiple of 10, e.g. 1088 -> "1080P", 722 ->
        // "720P"; smaller heights are kept as is, e.g. 144 -> "144P".
        var quality = if (resolution > 150) {
            "${resolution - resolution % 10}p"
        } else {
            "${resolution}p"
        }
        // Heights 300..399 with a track bitrate above 1,024,000 get a "+" suffix, e.g. 360 at 1.5
        // Mbps -> "360P+".
        if (resolution / 100 == 3) {
            val bitrate = videoTrack?.bitrate ?: 0
            if (bitrate > 1024 * 1000) {
                quality += "+"
            }
        }
        put("q", quality.toUpperCase(Locale.US))
        put("bc", bufferingCount)
        put("bg", (snippet.playMode == PlayMode.BG).selectByCondition(1, 0))
        put("lv", 2)
        put("ssid", sessionId)
        put("tsc", tsCount)
        put("tsds", tsBytes)
        put("tsdt", tsLoadTime)

        // If the player is buffering right now, that ongoing buffering is counted as 1 toward the
        // next interval instead of dropping it.
        bufferingCount = (snippet.playerState == ZenteMex.State.BUFFERING).selectByCondition(1, 0)
        tsCount = 0
        tsBytes = 0
        tsLoadTime = 0
        errorCount = 0
    }

    private fun withNetworkInformation(
        block: (NetworkInformation) -> Unit
    ): Disposable {
        return Single.create<NetworkInformation> {
            // The telephony and connectivity lookup runs on the computation scheduler; checking
            // disposal before and after avoids work and emission once cleared by onReset.
            if (it.isDisposed) {
                return@create
            }
            var roaming = false
            var mcc: String? = null
            var mnc: String? = null
            val ns: String
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                tm?.let { telephonyManager ->
                    roaming = telephonyManager.isNetworkRoaming
                    val operator = telephonyManager.simOperator
                    if (!operator.isEmpty()) {
                        // simOperator is MCC (3 digits) followed by MNC; a malformed value yields
                        // null instead of failing the lookup.
                        mcc = try { operator.substring(0, 3) } catch (_: Exception) { null }
                        mnc = try { operator.substring(3) } catch (_: Exception) { null }
                    }
                }
            } catch (_: Exception) {
            }
            run {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                @Suppress("DEPRECATION")
                val network = connectivityManager.activeNetworkInfo

                @Suppress("DEPRECATION")
                ns = when (network?.type) {
                    ConnectivityManager.TYPE_WIFI -> "wifi"
                    ConnectivityManager.TYPE_ETHERNET -> "lan"
                    ConnectivityManager.TYPE_WIMAX -> "3g"
                    ConnectivityManager.TYPE_MOBILE -> if (network?.subtype == TelephonyManager.NETWORK_TYPE_LTE) "lte" else "3g"
                    else -> "3g"
                }
            }
            if (!it.isDisposed) {
                it.onSuccess(NetworkInformation(ns, roaming, mcc, mnc))
            }
        }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({
                    block(it)
                }) {

                }
    }

    private fun runIfReportable(block: () -> Unit) {
        if (isReportable()) {
            block()
        }
    }

    private fun isReportable(): Boolean {
        // Ad playback is never reported; the check uses the last snapshot, not the event's own
        // snippet.
        return !snippet.isAd
    }
    override fun onInit(eventSnippet: EventSnippet) {
        val elapsed = System.currentTimeMillis()
        loadingTime = elapsed - eventSnippet.startTimeMs
        startTime = elapsed
        logDebug(playerStateLogEnabled, "onInit: isAd=${eventSnippet.isAd} loadingTime=$loadingTime")
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidth: Long) {
        runIfReportable {
            logDebug(playerStateLogEnabled, "onBandwidthEstimate: $bandwidth")
            bitrateSamples.add(bandwidth)
            tryInit("got bitrate")
        }
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        cancelledBeforeStarted: Boolean,
        bytesLoaded: Long,
        loadDuration: Long,
        mediaDuration: Long
    ) {
        // Only HLS ".ts" segment loads are counted; the totals cover one quality interval and are
        // reset in fillPayload.
        if (uri.path?.endsWith(".ts", true) == true) {
            tsCount += 1
            tsBytes += bytesLoaded
            tsLoadTime += loadDuration
        }
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        if (!isReportable()) {
            return
        }
        logDebug(playerStateLogEnabled, "onPlayerStateChanged: state=$state")
        when (state) {
            ZenteMex.State.BUFFERING,
            ZenteMex.State.INITIAL_BUFFERING -> {
                // Initial buffering counts as buffering too; the total is sent as "bc" and reset
                // per payload.
                bufferingCount += 1
            }
            ZenteMex.State.PLAYING -> {
                if (!playing) {
                    // 첫플레이
                    playing = true
                    // Preparing time is fixed by whichever comes first, first PLAYING or first
                    // rendered frame; later events keep it.
                    if (preparingTime == 0L) {
                        preparingTime = System.currentTimeMillis() - startTime
                    }
                    tryInit("first playing")
                }
            }
            ZenteMex.State.ERROR -> {
                errorCount += 1
            }
            else -> {
                // NOOP
            }
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        runIfReportable {
            trySendQuality()
        }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        runIfReportable {
            renderedFirstFrame = true
            if (preparingTime == 0L) {
                preparingTime = System.currentTimeMillis() - startTime
            }
            tryInit("renderedFirstFrame")
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        logDebug(playerStateLogEnabled, "onReset")
        // Clearing disposables drops pending init/quality sends so responses from the previous
        // session cannot mark the new one initialized.
        snippet = EventSnippet()
        loadingTime = 0
        startTime = 0
        preparingTime = 0
        bitrateSamples.clear()
        initialized = false
        playing = false
        renderedFirstFrame = false
        sessionId = ""
        qualityInFlight = false
        bufferingCount = 0
        errorCount = 0
        tsCount = 0
        tsBytes = 0
        tsLoadTime = 0
        disposables.clear()
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        logDebug(playerStateLogEnabled, "onTimelineChanged: isAd=${newEventSnippet.isAd}")
        // Each timeline change restarts the preparing-time clock, e.g. when moving from an ad to
        // content.
        startTime = System.currentTimeMillis()
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        snippet = eventSnippet
    }

    class NetworkInformation(
            val ns: String,
            val roaming: Boolean,
            val mcc: String?,
            val mnc: String?
    )

    private val List<Long>.averageOf: Long
        get() {
            var sum = 0L
            for (it in this) {
                sum += it
            }
            // Callers ensure the list is non-empty; an empty list would divide by zero.
            return sum / this.size
        }
}
