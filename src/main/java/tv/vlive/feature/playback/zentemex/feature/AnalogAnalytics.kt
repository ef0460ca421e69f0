package tv.vlive.feature.playback.zentemex.feature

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
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

import tv.vlive.application.ApiManager
import tv.vlive.feature.playback.CaptionTextFormatter
import tv.vlive.feature.playback.zentemex.video

@Suppress("UNUSED_PARAMETER")
class AnalogAnalytics @JvmOverloads constructor(
    private val context: Context
) : AnalyticsListener {
    private companion object {
        const val TAG = "Analog"

        val eventLogEnabled = false
        val tryInitLogEnabled = false
        val qualityLogEnabled = false

        const val QUALITY_INTERVAL_MS = 10 * 1000L

        fun verbose(enabled: Boolean, msg: String) {
            if (enabled) Logger.verbose(TAG, msg)
        }

        fun info(enabled: Boolean, msg: String) {
            if (enabled) Logger.info(TAG, msg)
        }

        fun debug(enabled: Boolean, msg: String) {
            if (enabled) Logger.debug(TAG, msg)
        }

        fun error(enabled: Boolean, msg: String) {
            if (enabled) Logger.error(TAG, msg)
        }
    }

    private class NetworkInformation(
        val ns: String,
        val roam: Boolean,
        val mcc: String?,
        val mnc: String?
    )

    interface RxAnalog {
        @POST("/analogG/analog/playback/init")
        fun init(@Body json: RequestBody?): Single<String>

        @POST("/analogG/analog/playback/quality")
        fun quality(@Body json: RequestBody?): Single<String>
    }

    private val disposables = CompositeDisposable()

    // Global Consts
    private val serviceId = "VLIVE"

    // Global Vars
    private var eventSnippet = EventSnippet()
    private var loadingTime = 0L
    private var lastEventTime = 0L
    private var preparingTime = 0L
    private var bandwidthSamples = mutableListOf<Long>()
    private var averageBitrate = 0L
    private var initialized = false
    private var playing = false
    private var renderedFirstFrame = false
    private var sessionId = ""
    private var bufferingCount = 0
    private var errorCount = 0

    // Quality Loop Vars
    private var lastQualityTime = 0L
    private var qualityInFlight = false

    // Segment Vars
    private var segmentCount = 0
    private var segmentDuration = 0L
    private var segmentDownloadTime = 0L

    private var pendingFlag = false

    /**
     * 광고가 아닌 경우만 받아서 처리
     */
    private fun isNotAd(): Boolean = !eventSnippet.isAd
    private fun runWhenNotAd(function: () -> Unit) {
        if (isNotAd()) function()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        debug(eventLogEnabled, "onReset")
        this.eventSnippet = EventSnippet()
        loadingTime = 0L
        lastEventTime = 0L
        preparingTime = 0L
        bandwidthSamples.clear()
        initialized = false
        playing = false
        renderedFirstFrame = false
        sessionId = ""
        qualityInFlight = false
        bufferingCount = 0
        errorCount = 0
        segmentCount = 0
        segmentDuration = 0L
        segmentDownloadTime = 0L
        // Pending init, quality and network-lookup subscriptions are cancelled, so a late response
        // cannot mark a stale session as initialized.
        disposables.clear()
    }

    override fun onInit(eventSnippet: EventSnippet) {
        val initTime = System.currentTimeMillis()
        // loadingTime is measured from the snippet's start time to the moment onInit is
        // received.
        loadingTime = initTime - eventSnippet.startTimeMs
        lastEventTime = initTime
        debug(eventLogEnabled, "onInit: isAd=${eventSnippet.isAd} loadingTime=$loadingTime")
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        debug(eventLogEnabled, "onTimelineChanged: isAd=${newEventSnippet.isAd}")
        lastEventTime = System.currentTimeMillis()
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        this.eventSnippet = eventSnippet
    }

    override fun onProgress(eventSnippet: EventSnippet) = runWhenNotAd {
        trySendQuality()
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, e: ZenteMexException?) {
        // Ad playback is ignored, so buffering and error counts cover content only.
        if (!isNotAd()) return
        debug(eventLogEnabled, "onPlayerStateChanged: state=$state")
        when (state) {
            ZenteMex.State.BUFFERING,
            ZenteMex.State.INITIAL_BUFFERING -> bufferingCount += 1
            ZenteMex.State.PLAYING -> if (!playing) {
                playing = true
                // preparingTime is taken only once per session, at first frame or first PLAYING,
                // whichever comes first.
                if (preparingTime == 0L) {
                    preparingTime = System.currentTimeMillis() - lastEventTime
                }
                tryInit("first playing")
            }
            ZenteMex.State.ERROR -> errorCount += 1
            else -> Unit
        }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) = runWhenNotAd {
        renderedFirstFrame = true
        if (preparingTime == 0L) {
            preparingTime = System.currentTimeMillis() - lastEventTime
        }
        tryInit("renderedFirstFrame")
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidth: Long) = runWhenNotAd {
        debug(eventLogEnabled, "onBandwidthEstimate: $bandwidth")
        bandwidthSamples.add(bandwidth)
        tryInit("got bitrate")
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, flag: Boolean, duration: Long, downloadTime: Long, extra: Long) {
        val path = uri.path
        // Only .ts segment downloads feed the tsc, tsds and tsdt counters. Other URIs, such as
        // playlists, are skipped.
        if (path != null && path.endsWith(".ts", ignoreCase = true)) {
            segmentCount += 1
            segmentDuration += duration
            segmentDownloadTime += downloadTime
        }
    }

    private fun tryInit(reason: String) {
        // A non-empty sessionId means an init is already in flight or done, which keeps progress
        // and bandwidth events from starting a second init. A failed init clears sessionId so a
        // later event can try again.
        if (sessionId.isNotEmpty() || initialized) return
        if (!isNotAd()) return
        // Init needs both a sign that playback started (first frame or PLAYING) and at least one
        // bandwidth sample. The order of these events varies, so each of them calls tryInit and
        // the last one to arrive triggers the send.
        if (!renderedFirstFrame && !playing) return
        if (bandwidthSamples.isEmpty()) return

        val media = eventSnippet.contentMedia ?: return
        debug(tryInitLogEnabled, """
            tryInit: reason=`$reason`
                playing=$playing
                renderedFirstFrame=$renderedFirstFrame
                preparingTime=$preparingTime
        """.trimIndent())

        // The session id is set before the network lookup starts, so it also acts as the in-flight
        // guard.
        sessionId = UUID.randomUUID().toString()

        val uri = eventSnippet.currentStream?.uri
        val protocol = MediaStreamProtocol.fromUri(uri)
        val protocolName = when (protocol) {
            MediaStreamProtocol.HLS -> "HLS"
            MediaStreamProtocol.DASH -> "DASH"
            else -> "HTTP"
        }

        val disposable = fetchNetworkInformation { info ->
            val json = JSONObject()

            json.put("sid", serviceId)  // 서비스 아이디
            json.put("cid", media.video?.videoSeq?.toString())                             // 콘텐츠 아이디
            json.put("pt", "v_a")                                   // 플레이 형태 v_a 고정(V LIVE Android Prism)
            json.put("pv", "2.11.7")                                // 플레이 버전 현재 실행된 V의 버전
            json.put("os", "android")                               // 운영 체제
            json.put("osv", Build.VERSION.RELEASE)                  // 운영 체제 버전
            // Logged-out users have a negative user seq, and their IP address is sent as uid
            // instead.
            json.put("uid", if (LoginManager.getUserSeq() < 0) {    // 유저 아이디
                NetworkUtil.getIpAddress(true)
            } else {
                LoginManager.getUserSeq().toString()
            })
            json.put("gcc", CaptionTextFormatter.getLocalCountryCode(context))          // 유저의 사용자 위치 (국가 코드) e.g) KR, US, JP
            json.put("mcc", info.mcc)                               // Mobile Country Code 3자리의 값

            json.put("mnc", info.mnc)                               // Mobile Network Code
            json.put("roam", info.roam.selectByCondition("Y", "N"))                 // Y/N

            json.put("pop", CaptionTextFormatter.getDeviceISP(context))                 // 가입 통신사
            json.put("prtc", protocolName)                          // 스트리밍 프로토콜
            json.put("cdn", uri?.host)
            // qit is the initial loading time: loadingTime (from the snippet's start to onInit)
            // plus preparingTime (from the last init or timeline event to first frame or playing).
            json.put("qit", loadingTime + preparingTime)            // 초기 로딩 시간

            fillPayload(json, info)

            // With qualityLogEnabled the payload is only logged and the session is marked
            // initialized as if the send had succeeded. Nothing is posted.
            if (qualityLogEnabled) {
                info(tryInitLogEnabled, "`init`: ${json.toString(2)}")
                initialized = true
                lastQualityTime = eventSnippet.watchingTimeMs
                return@fetchNetworkInformation
            }

            val initializeDisposable = ApiManager.get(context, RxAnalog::class.java)
                .init(RequestBody.create("application/json".toMediaTypeOrNull(), json.toString(2)))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(Consumer {
                    initialized = true
                    verbose(tryInitLogEnabled, "`init` success")
                    lastQualityTime = eventSnippet.watchingTimeMs
                }, Consumer { e ->
                    info(tryInitLogEnabled, "Failed to send `init` $e ")
                    sessionId = ""
                })
            disposables.add(initializeDisposable)
        }
        disposables.add(disposable)
    }

    private fun trySendQuality() {
        if (!initialized || qualityInFlight) return
        // Quality reports go out at most once per QUALITY_INTERVAL_MS of watching time. For
        // example, with init sent at watching time 3000 ms, the next report can go at 13000 ms or
        // later. lastQualityTime moves only on success or in log-only mode, so a failed send is
        // retried on the next progress event.
        if (eventSnippet.watchingTimeMs - lastQualityTime < QUALITY_INTERVAL_MS) return
        debug(tryInitLogEnabled, "trySendQuality: watching-time=${eventSnippet.watchingTimeMs}")
        qualityInFlight = true

        val disposable = fetchNetworkInformation { info ->
            val json = JSONObject()
            fillPayload(json, info)

            if (qualityLogEnabled) {
                verbose(tryInitLogEnabled, "`quality`: ${json.toString(2)}")
                qualityInFlight = false
                lastQualityTime = eventSnippet.watchingTimeMs
                return@fetchNetworkInformation
            }

            val qualityDisposable = ApiManager.get(context, RxAnalog::class.java)
                .quality(RequestBody.create("application/json".toMediaTypeOrNull(), json.toString()))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(Consumer {
                    verbose(tryInitLogEnabled, "`quality` success watching-time=${eventSnippet.watchingTimeMs}")
                    qualityInFlight = false
                    lastQualityTime = eventSnippet.watchingTimeMs
                }, Consumer { e ->
                    info(tryInitLogEnabled, "Failed to send `quality` $e")
                    qualityInFlight = false
                })
            disposables.add(qualityDisposable)
        }
        disposables.add(disposable)
    }

    private fun fillPayload(payload: JSONObject, information: NetworkInformation) {
        val now = System.currentTimeMillis()
        // Without media the payload is left unfilled and the counters are not reset.
        val media = eventSnippet.contentMedia ?: return
        val quality = eventSnippet.currentVideoTrack
        payload.put("ts", now / 1000)                                                    // 보고 시간 (GMT)
        if (!media.isLive) {
            payload.put("sos", eventSnippet.currentPositionMs / 1000)          // 서버 기준 라이브 시작 시간
        }
        payload.put("ns", information.ns)                                   // 사용자 네트워크 상태
        payload.put("hb", eventSnippet.bufferedDurationMs / 1000)        // 재생 헤드 레벨

        payload.put("qtype", if (quality?.isAdaptive == true) "ABR" else "FIXED")

        // Samples are averaged and cleared on each report, so each report covers the samples since
        // the last one. When no new samples arrived, the previous average is sent again.
        if (bandwidthSamples.isNotEmpty()) {
            averageBitrate = average(bandwidthSamples)
            bandwidthSamples.clear()
        }

        // Dividing by 1024 gives the value in kbps for br. For example, 2,097,152 becomes 2048.
        payload.put("br", averageBitrate / 1024)                                          // 다운로드 평균 대역폭 측정값 (kbps)
        var height = eventSnippet.videoHeight ?: quality?.height ?: 0
        // Heights above 150 are rounded down to a multiple of 10, for example 1088 becomes 1080p.
        // Smaller heights are kept as they are, for example 144p.
        var text = if (height > 150) {
            "${(height - (height % 10))}p"
        } else {
            "${height}p"
        }
        // Only heights from 300 to 399 can get the "+" mark, and only when the quality's a() value
        // is above 1024.
        when (height / 100) {
            3 -> {  // 360p
                if ((quality?.bitrate ?: 0) > 1024) {
                    text += "+" // 360p+
                }
            }
        }

        text = text.toUpperCase(Locale.US)

        payload.put("q", text)

        payload.put("bc", bufferingCount)                                                // 버퍼링 횟수
        payload.put("bg", (eventSnippet.playMode == PlayMode.BG).selectByCondition(1, 0))
        payload.put("lv", 2)
        payload.put("ssid", sessionId)                                                   // 접속 고유 ID
        payload.put("tsc", segmentCount)                                                  // 다운로드 된 TS 개수
        payload.put("tsds", segmentDuration)                                    // 다운로드 된 TS의 Duration 총 합
        payload.put("tsdt", segmentDownloadTime)                                        // 다운로드 된 TS 시간 총

        // Counters restart with each report. If the player is buffering at report time,
        // bufferingCount starts at 1 so the ongoing buffering is counted in the next window.
        bufferingCount = (eventSnippet.playerState == ZenteMex.State.BUFFERING).selectByCondition(1, 0)
        errorCount = 0
        segmentCount = 0
        segmentDuration = 0
        segmentDownloadTime = 0
    }

    private fun fetchNetworkInformation(block: (NetworkInformation) -> Unit): Disposable {
        // The telephony and connectivity lookups run on the background scheduler. block runs on
        // the main thread, and errors are dropped silently.
        val disposeOnNext = Single.create<NetworkInformation> disposeOnNext@ { e ->
            if (e.isDisposed) return@disposeOnNext

            var mcc: String?
            var mnc: String?
            var roaming: Boolean
            try {
                run {
                    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    if (manager == null) {
                        mcc = null
                        mnc = null
                        roaming = false
                        return@run
                    }
                    roaming = manager.isNetworkRoaming

                    try {
                        val operation = manager.simOperator
                        // simOperator is MCC plus MNC. The first 3 digits are the MCC and the rest
                        // is the MNC, for example "45005" gives mcc "450" and mnc "05". An empty
                        // value leaves both null.
                        if (operation.isEmpty()) {
                            mcc = null
                            mnc = null
                            return@run
                        }
                        mcc = operation.substring(0, 3)
                        // A value shorter than 3 characters makes the MCC substring throw, and the
                        // outer catch then sets both to null.
                        try {
                            mnc = operation.substring(3)
                        } catch (e: Exception) {
                            mnc = null
                        }
                    } catch (e: Exception) {
                        mcc = null
                        mnc = null
                    }
                }
            } catch (e: Exception) {
                mcc = null
                mnc = null
                roaming = false
            }

            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any network type that is not recognized, including no active network, is reported as
            // "3g".
            val networkType = getNetworkType(manager) ?: "3g"
            // The result is not delivered if the subscription was disposed while the lookup ran,
            // for example by a reset.
            if (!e.isDisposed) {
                e.onSuccess(NetworkInformation(networkType, roaming, mcc, mnc))
            }
        }
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(Consumer { info ->
                    block(info)
                }, Consumer { })
        return disposeOnNext
    }

    private fun getNetworkType(manager: ConnectivityManager): String? {
        val activeNetworkInfo = manager.activeNetworkInfo
        // Only mobile networks with the LTE subtype are reported as "lte". Other mobile subtypes
        // and WiMAX are reported as "3g".
        return when (activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_ETHERNET -> "lan"
            ConnectivityManager.TYPE_WIMAX -> "3g"
            ConnectivityManager.TYPE_MOBILE ->
                if (activeNetworkInfo?.subtype == TelephonyManager.NETWORK_TYPE_LTE) "lte" else "3g"
            else -> "3g"
        }
    }

    // integer mean of the samples; callers pass a non-empty list
    private fun average(list: List<Long>): Long {
        var sum = 0L
        for (value in list) {
            sum += value
        }
        // Integer division truncates, for example samples 3 and 4 give 3. An empty list would
        // divide by zero, so callers check that it is not empty first.
        return sum / list.size
    }
}
