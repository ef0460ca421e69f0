package com.naver.zentemex.analytics.analog

import android.content.Context
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.PlayMode
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.httpPost
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.utils.NetworkTransport
import com.naver.zentemex.utils.TaggedCompositeDisposable
import com.naver.zentemex.utils.addTo
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import com.naver.zentemex.utils.getIpAddress
import com.naver.zentemex.utils.getNetworkTransport

/**
 * @param gcc value reported as `gcc` in the init request.
 * @param isRealPhase selects the production endpoints instead of the development ones.
 */
class AnalogAnalytics @JvmOverloads constructor(
        private val context: Context,
        private val gcc: String? = null,
        isRealPhase: Boolean = false
) : AnalyticsListener {
    private val disposables = TaggedCompositeDisposable()
    private var eventSnippet = EventSnippet()
    private var bitrates = mutableListOf<Long>()

    private val initUrl = if (isRealPhase) {
        "http://apis.media-stats.example/analogG/analog/playback/init"
    } else {
        "http://dev-global.apis.media-stats.example/analogG/analog/playback/init"
    }
    private val qualityUrl = if (isRealPhase) {
        "http://apis.media-stats.example/analogG/analog/playback/quality"
    } else {
        "http://dev-global.apis.media-stats.example/analogG/analog/playback/quality"
    }

    private var sessionId = ""

    private var loadingTime = 0L
    private var lastTimelineTime = 0L
    private var preparingTime = 0L
    private var bitrateTotal = 0L

    private var initialized = false
    private var playing = false
    private var renderedFirstFrame = false

    private var bufferingCount = 0

    // 구현되지 않음
    private var errorCount = 0

    private var lastWatchTime = 0L

    private var segmentCount = 0
    private var segmentBytes = 0L
    private var segmentDuration = 0L

    /**
     * Only live, non-ad content is reported.
     */
    private val isReportable: Boolean
        get() = !eventSnippet.isAd && eventSnippet.media?.isLive == true

    private fun runIfReportable(block: () -> Unit) {
        if (isReportable) {
            block()
        }
    }

    private fun averageBitrate(list: List<Long>): Long {
        var sum = 0L
        for (i in list) {
            sum += i
        }
        // Callers only pass a non-empty list; an empty list would divide by zero.
        return sum / list.size
    }

    private fun trySendQuality() {
        // A quality report goes out only after init succeeded and at least SAMPLE_INTERVAL_MS of
        // watching time has passed since the last success; a failed post leaves lastWatchTime
        // unchanged, so the next progress event tries again.
        if (initialized && eventSnippet.watchingTime - lastWatchTime >= SAMPLE_INTERVAL_MS) {
            logError(LOG_REQUESTS, "trySendQuality: watching-time=${eventSnippet.watchingTime}")
            withNetworkInformation { info ->
                val obj = JSONObject()
                obj.putPayloadFields(info)

                if (isVerboseLogEnabled()) {
                    logDebug(isRequestLogEnabled(), "`quality`: ${obj.toString(2)}")
                    lastWatchTime = eventSnippet.watchingTime
                    return@withNetworkInformation
                }

                val payload = obj.toString()
                qualityUrl.httpPost(body = payload, json = true, tag = TAG).executeAsSingle()
                        .subscribe({
                            logDebug(isRequestLogEnabled(), "`quality` success watching-time=${eventSnippet.watchingTime}")
                            lastWatchTime = eventSnippet.watchingTime
                        }, { e ->
                            logInfo(isRequestLogEnabled(), "Failed to send `quality` $e")
                        })
                        .addTo("quality", disposables)
            }.addTo("quality", disposables)
        }
    }

    /**
     * Connection details attached to every request: ns is the transport label, roam the roaming
     * flag, mcc and mnc the SIM operator codes or null when unavailable.
     */
    class NetworkInformation(
            @Suppress("CanBeParameter") val ns: String,
            @Suppress("CanBeParameter") val roam: Boolean,
            @Suppress("CanBeParameter") val mcc: String?,
            @Suppress("CanBeParameter") val mnc: String?
    )

    private fun withNetworkInformation(block: (info: NetworkInformation) -> Unit): Disposable {
        /**
         * Telephony and connectivity are read on the IO scheduler; the result is dropped if the
         * subscription was disposed meanwhile, which onReset does through disposables.clear().
         */
        return Single.create(SingleOnSubscribe<NetworkInformation> { emitter ->
            if (emitter.isDisposed) {
                return@SingleOnSubscribe
            }

            var mcc: String? = null
            var mnc: String? = null
            var roaming = false

            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                tm?.let {
                    roaming = it.isNetworkRoaming

                    try {
                        // simOperator is the MCC followed by the MNC, e.g. "45005" splits into mcc
                        // "450" and mnc "05"; a value shorter than three characters throws and
                        // both fields stay null.
                        val op = it.simOperator ?: ""
                        if (op.isNotEmpty()) {
                            mcc = op.substring(0, 3)
                            mnc = op.substring(3)
                        }
                    } catch (e: Exception) {
                        mcc = null
                        mnc = null
                    }
                }
            } catch (e: Exception) {
                mcc = null
                mnc = null
            }

            // Transports other than LTE, Wi-Fi and Ethernet are all reported as "3g".
            val nt = when (getNetworkTransport(context)) {
                NetworkTransport.LTE -> "lte"
                NetworkTransport.WIFI -> "wifi"
                NetworkTransport.ETHERNET -> "lan"
                else -> "3g"
            }

            if (!emitter.isDisposed) {
                emitter.onSuccess(NetworkInformation(nt, roaming, mcc, mnc))
            }
        }).subscribeOnIo().subscribe({ block(it) }, {})
    }

    private fun tryInit(reason: String = "") {
        // sessionId is set before the async post starts, so repeated triggers while init is in
        // flight do not send a second init; a failed post clears it to allow another attempt.
        if (sessionId.isEmpty() && !initialized) {
            if (!isReportable) {
                return
            }

            // Init waits for either the first rendered frame or the first PLAYING state, and for
            // at least one bandwidth estimate, because the payload carries the startup time and
            // the bitrate.
            if (!renderedFirstFrame && !playing) {
                // 재생 시작 또는 첫 프레임 렌더링 전에는 init 을 보내지 않음.
                return
            }

            if (bitrates.isEmpty()) {
                // 초기 bandwidth 측정 전에는 init 을 보내지 않음.
                return
            }

            eventSnippet.media?.let { media ->
                logError(LOG_REQUESTS, """
            tryInit: reason=`$reason`
                playing=$playing
                renderedFirstFrame=$renderedFirstFrame
                preparingTime=$preparingTime
        """.trimIndent())

                sessionId = UUID.randomUUID().toString()

                val uri = eventSnippet.mediaStream?.uri
                val prtc = when (MediaStreamProtocol.fromUri(uri)) {
                    MediaStreamProtocol.DASH -> "DASH"
                    MediaStreamProtocol.HLS -> "HLS"
                    else -> "HTTP"
                }

                this@AnalogAnalytics.withNetworkInformation { info ->
                    val obj = JSONObject()
                    obj.put("sid", ZenteMex.installedConfigurationOrThrow.serviceId.toString())
                    obj.put("cid", media.mediaMeta.contentId)

                    // The video id is sent only for non-live media.
                    if (!media.isLive) {
                        obj.put("vid", media.mediaMeta.videoId)
                    }

                    obj.put("pt", "neon_and")
                    obj.put("pv", "2.11.7")

                    obj.put("os", "android")
                    obj.put("osv", Build.VERSION.RELEASE)

                    // Falls back to the device IP address, then to the loopback address, when no
                    // user id is configured.
                    obj.put("uid", ZenteMex.installedConfigurationOrThrow.userId
                            ?: getIpAddress() ?: "127.0.0.1")

                    obj.put("gcc", gcc)
                    obj.put("mcc", info.mcc)
                    obj.put("mnc", info.mnc)
                    obj.put("roam", if (info.roam) "Y" else "N")
                    obj.put("pop", Gpop.pop)
                    obj.put("prtc", prtc)

                    obj.put("cdn", uri?.host)
                    // Startup time in milliseconds: load time up to onInit plus the time from the
                    // last timeline change to first frame or first playback.
                    obj.put("qit", loadingTime + preparingTime)

                    obj.putPayloadFields(info)

                    // In verbose mode the payload is only logged and treated as sent, so the
                    // session advances without network traffic.
                    if (isVerboseLogEnabled()) {
                        logInfo(isRequestLogEnabled(), "`init`: ${obj.toString(2)}")
                        initialized = true
                        lastWatchTime = eventSnippet.watchingTime
                        return@withNetworkInformation
                    }

                    val payload = obj.toString()
                    initUrl.httpPost(body = payload, json = true, tag = TAG).executeAsSingle()
                            .subscribe({
                                initialized = true
                                logDebug(isRequestLogEnabled(), "`init` success")
                                lastWatchTime = eventSnippet.watchingTime
                            }, { e ->
                                logInfo(isRequestLogEnabled(), "Failed to send `init` $e")
                                sessionId = ""
                            })
                            .addTo("init", disposables)

                }.addTo("init", disposables)
            }
        }
    }

    @Synchronized
    private fun JSONObject.putPayloadFields(info: NetworkInformation) {
        val media = eventSnippet.media ?: return
        put("ts", System.currentTimeMillis() / 1000L)

        if (!media.isLive) {
            put("sos", eventSnippet.position / 1000L)
        }

        put("ns", info.ns)
        put("hb", eventSnippet.heartbeatTime / 1000L)
        put("qtype", if (eventSnippet.videoQuality?.isAdaptive == true) {
            "ABR"
        } else {
            "FIXED"
        })

        // Averages the estimates gathered since the last payload and then clears them, so each
        // report covers one interval; with no new estimate the previous average is sent again.
        if (bitrates.isNotEmpty()) {
            bitrateTotal = averageBitrate(bitrates)
            bitrates.clear()
        }

        // Bits per second converted to the reported unit by dividing by 1024, e.g. 2,048,000
        // becomes 2000.
        put("br", bitrateTotal / 1024)

        val qualityHeight = (eventSnippet.videoHeight
                ?: eventSnippet.videoQuality?.height
                ?: 0)

        // Heights above 150 are floored to a multiple of ten, e.g. 1086 becomes "1080p" while 144
        // stays "144p"; a missing height reports "0p".
        var q = if (qualityHeight > 150) {
            "${qualityHeight - (qualityHeight % 10)}p"
        } else {
            "${qualityHeight}p"
        }

        // Appends "+" only for heights 300..399 whose selected-quality bitrate is above 1024, e.g.
        // height 360 with bitrate 2000 gives "360P+"; a missing bitrate counts as 0 and adds
        // nothing.
        if (qualityHeight / 100 == 3 && (eventSnippet.videoQuality?.bitrate
                        ?: 0) > 1024) {
            q += "+"
        }

        put("q", q.toUpperCase(Locale.US))
        put("bc", bufferingCount)

        put("bg", if ((eventSnippet.playMode == PlayMode.BG)) 1 else 0)
        put("lv", 2)
        put("ssid", sessionId)
        put("tsc", segmentCount)
        put("tsds", segmentBytes)
        put("tsdt", segmentDuration)

        // Counters restart per payload, but a player still buffering at report time counts as one
        // buffering event in the next interval.
        bufferingCount = if (eventSnippet.state == ZenteMex.State.BUFFERING) 1 else 0
        errorCount = 0
        segmentCount = 0
        segmentBytes = 0L
        segmentDuration = 0L
    }

    override fun onUpdateSnippet(eventSnippet: EventSnippet) {
        this.eventSnippet = eventSnippet
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        runIfReportable {
            renderedFirstFrame = true
            // Whichever of first frame or first PLAYING comes first sets preparingTime; the later
            // one keeps it.
            if (preparingTime == 0L) {
                preparingTime = System.currentTimeMillis() - lastTimelineTime
            }
            tryInit("renderedFirstFrame")
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        runIfReportable {
            trySendQuality()
        }
    }

    /**
     * Marks the start point for preparingTime; ad to content transitions also move it.
     */
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        logError(LOG_EVENTS, "onTimelineChanged: isAd=${newEventSnippet.isAd}")
        lastTimelineTime = System.currentTimeMillis()
    }

    override fun onInit(eventSnippet: EventSnippet) {
        System.currentTimeMillis().let {
            loadingTime = it - eventSnippet.loadStartTime
            lastTimelineTime = it
        }
        logError(LOG_EVENTS, "onInit: isAd=${eventSnippet.isAd} loadingTime=$loadingTime")
    }

    /**
     * Clears all per-session state and cancels pending network work so a new playback starts a
     * fresh session.
     */
    override fun onReset(eventSnippet: EventSnippet) {
        logError(LOG_EVENTS, "onReset")
        this.eventSnippet = EventSnippet()

        loadingTime = 0
        lastTimelineTime = 0
        preparingTime = 0
        bitrates.clear()

        initialized = false
        playing = false
        renderedFirstFrame = false
        sessionId = ""
        bufferingCount = 0
        errorCount = 0
        segmentCount = 0
        segmentBytes = 0L
        segmentDuration = 0L

        disposables.clear()
    }

    override fun onLoadCompleted(eventSnippet: EventSnippet, uri: Uri, isHls: Boolean, bytes: Long, duration: Long, startTimeUs: Long) {
        // Only segments whose path ends in ".ts", in any case, feed the segment counters.
        if (uri.path?.endsWith(".ts", true) == true) {
            synchronized(this) {
                segmentCount += 1
                segmentBytes += bytes
                segmentDuration += duration
            }
        }
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        runIfReportable {
            logError(isEventLogEnabled(), "onBandwidthEstimate: $bitrate")

            synchronized(this) {
                bitrates.add(bitrate)
            }
            tryInit("got bitrate")
        }
    }

    /**
     * Events for ads or non-live media are ignored, so their buffering and errors are never
     * counted.
     */
    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, error: ZenteMexException?) {
        if (!isReportable) {
            return
        }

        logError(LOG_EVENTS, "onPlayerStateChanged: state=$state")
        when (state) {
            ZenteMex.State.BUFFERING, ZenteMex.State.INITIAL_BUFFERING -> {
                synchronized(this) {
                    bufferingCount += 1
                }
            }

            ZenteMex.State.PLAYING -> {
                // Only the first PLAYING in a session measures preparing time and triggers init;
                // later resumes do not.
                if (!playing) {
                    playing = true

                    if (preparingTime == 0L) {
                        preparingTime = System.currentTimeMillis() - lastTimelineTime
                    }

                    tryInit("first playing")
                }
            }
            ZenteMex.State.ERROR -> {
                errorCount += 1
            }
            else -> {}
        }
    }

    companion object {
        const val TAG = "Analog"

        const val SAMPLE_INTERVAL_MS = 10000L

        private val LOG_EVENTS = false
        private val LOG_VERBOSE = false
        private val LOG_REQUESTS = false

        fun isRequestLogEnabled(): Boolean {
            return LOG_REQUESTS
        }

        fun isVerboseLogEnabled(): Boolean {
            return LOG_VERBOSE
        }

        @Suppress("ConstantConditionIf")
        fun isEventLogEnabled(): Boolean {
            return LOG_EVENTS
        }

        fun logDebug(enable: Boolean, msg: String) {
            if (enable) {
                Logger.debug(TAG, msg)
            }
        }

        fun logError(enable: Boolean, msg: String) {
            if (enable) {
                Logger.error(TAG, msg)
            }
        }

        fun logInfo(enable: Boolean, msg: String) {
            if (enable) {
                Logger.info(TAG, msg)
            }
        }

        fun logWarning(enable: Boolean, msg: String) {
            if (enable) {
                Logger.warn(TAG, msg)
            }
        }
    }
}
