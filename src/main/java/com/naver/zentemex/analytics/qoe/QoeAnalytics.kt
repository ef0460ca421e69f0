package com.naver.zentemex.analytics.qoe

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.analytics.AnalyticsCache
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.PlayAction
import com.naver.zentemex.analytics.PlayMode
import com.naver.zentemex.analytics.ScreenMode
import com.naver.zentemex.analytics.ViewMode
import com.naver.zentemex.api.API_GSON
import com.naver.zentemex.bindTo
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.SystemClockCompat
import com.naver.zentemex.utils.TaggedCompositeDisposable
import com.naver.zentemex.utils.addTo
import com.naver.zentemex.utils.append
import com.naver.zentemex.utils.appendQueryParameters
import com.naver.zentemex.utils.applySchedulers
import com.naver.zentemex.video.DisplayMode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdInfo
import io.reactivex.Single
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import com.naver.zentemex.utils.findStreamSet
import com.naver.zentemex.utils.isWifiConnected

class QoeAnalytics @JvmOverloads constructor(
    private val context: Context,
    private val age: Int? = null,
    private val gender: String? = null,
    private val stid: String? = null,
    private val bCookie: String? = null,
    private val sid: Int = ZenteMex.installedConfigurationOrThrow.serviceId,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    overridePolicyApiUri: String? = null
) : AnalyticsListener {
    companion object {
        const val TAG = "QoE"
        private const val DEV = "https://dev.api.example/policy/policy/policy"
        private const val STAGE = "https://stg.api.example/policy/policy/policy"
        private const val REAL = "https://api.example/policy/policy/policy"
        private const val EOF = Long.MAX_VALUE
    }

    private val traceEnabled by lazy { android.util.Log.isLoggable(TAG, android.util.Log.VERBOSE) }

    private val debugEnabled by lazy { android.util.Log.isLoggable(TAG, android.util.Log.DEBUG) }

    private val defaultPolicyApiUrl: String
    private val policyApiUrl: String

    private val disposables = TaggedCompositeDisposable()

    private var policy: Policy? = null
    private var qualityPolicy: StatPolicy? = null
    private var errorPolicy: StatPolicy? = null
    private var playing: Boolean = false
    private var renderedFirstFrame: Boolean = false
    private var ready: Boolean = false

    //
    // media Info.
    //
    private var videoBitrate: Int? = 0
    private var videoMimeType: String? = null
    private var videoFrameRate: Int? = null
    private var videoStreamingType: String? = null
    private var audioBitrate: Int? = 0
    private var audioMimeType: String? = null
    private var audioChannel: Int? = 0
    private var segmentCount: Int = 0
    private var segmentSize: Long = 0
    private var segmentLoadDuration: Long = 0L
    private var droppedFrames: Int = 0
    private var displayMode: DisplayMode = DisplayMode.NORMAL

    //
    // loudness
    //
    private var loudnessMode: AudioNormalizeParams.Mode? = null
    private var targetLoudness: Long? = null
    private var loudnessPumpingValue: Long? = null
    private var integratedLoudness: Long? = null
    private var loudnessDifference: Long? = null

    //
    // quality logging
    //
    private var qualitySentWt: Long = -1L
    private var qualitySchedule = LinkedList<Long>()

    private var mediaLogOrder: Int = 0
    private var mediaStartTime: Long = 0L
    private var adType: String? = null
    private var adInfo: AdInfo? = null
    private var mediaInfo: MediaInfo? = null
    private var initialStatus: Status? = null
    private var eventList = mutableListOf<Event>()
    private val logQueue = LinkedList<Pair<StatPolicy, LogData>>()
    private var dataBeingSent: String? = null
    private var logStartTime: Long = 0L
    private var lastState: ZenteMex.State? = null
    private var lastPlaybackStatus: String? = null
    private var subtitleLocale: String? = null
    private var subtitleType: String? = null
    private var liveTimeReady: Boolean = false
    private var liveApproximateTimeReady: Boolean = false

    private var eventSnapshot = EventSnippet()

    init {
        defaultPolicyApiUrl = when (apiStage) {
            MediaApi.Stage.DEV -> DEV
            MediaApi.Stage.STAGE -> STAGE
            else -> REAL
        }
        this.policyApiUrl = overridePolicyApiUri ?: defaultPolicyApiUrl
    }

    //
    // device info.
    //
    private val deviceWidth: Int
    private val deviceHeight: Int
    private val dpi: Int

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            val display = windowManager.defaultDisplay
            val point = Point().also { display.getSize(it) }
            deviceWidth = point.x
            deviceHeight = point.y
        } else {
            deviceWidth = 0
            deviceHeight = 0
        }
        dpi = context.resources.displayMetrics.densityDpi
    }

    private fun createInitialStatus(): Status {
        val reset = eventSnapshot.playerState == ZenteMex.State.IDLE
        val state = when (eventSnapshot.playerState) {
            ZenteMex.State.PLAYING -> "PLAYING"
            ZenteMex.State.PAUSED -> "PAUSE"
            else -> null
        }
        val seeking = eventSnapshot.isSeekingInProgress
        val playbackRate = eventSnapshot.playbackSpeed
        val buffering = 0
        val currentTrackNumberV = getVideoTrackNumber()
        val screenMode = (eventSnapshot.screenMode?.qoe
            ?: eventSnapshot.guessedScreenMode?.qoe)
            ?: ScreenMode.NORMAL.qoe
        val playMode = eventSnapshot.playMode?.qoe ?: PlayMode.NORMAL.qoe
        val vr = eventSnapshot.contentMedia?.isProjected360 == true && displayMode == DisplayMode.VR
        val fps = videoFrameRate
        val videoWidth = eventSnapshot.videoWidth
        val videoHeight = eventSnapshot.videoHeight
        val viewportWidth = eventSnapshot.viewportWidth
        val viewportHeight = eventSnapshot.viewportHeight
        val buffered = when (videoStreamingType) {
            "PD" -> false
            "HLS", "DASH", "SS" -> true
            else -> null
        }
        // A player volume of 100 reports the system volume instead. Any other value reports the
        // player volume itself.
        val volume = if (eventSnapshot.volume == 100) {
            eventSnapshot.systemVolume
        } else {
            eventSnapshot.volume
        }
        val subtitleLanguage = eventSnapshot.currentText?.locale
        val subtitleType = eventSnapshot.currentText?.type
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
            Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
            else -> null
        }
        val pumping = loudnessPumpingValue
        val measuredLoudness = integratedLoudness
        val loudnessDiff = loudnessDifference
        return Status(
            reset,
            state,
            seeking,
            playbackRate,
            currentTrackNumberV,
            buffering,
            screenMode,
            playMode,
            vr,
            fps,
            videoWidth,
            videoHeight,
            viewportWidth,
            viewportHeight,
            buffered,
            volume,
            subtitleLanguage,
            subtitleType,
            orientation,
            pumping,
            measuredLoudness,
            loudnessDiff
        )
    }

    private fun createLogData(eventSnippet: EventSnippet): LogData? {
        if (traceEnabled) Logger.error(
            TAG,
            "createLogData: policy=$policy, mediaInfo=$mediaInfo"
        )
        // A log is only built once the policy, the content media, the media info and a cache entry
        // for the tid all exist. Otherwise null is returned and nothing is sent.
        val policy = policy ?: return null
        val media = eventSnippet.contentMedia ?: return null
        val mediaInfo = mediaInfo ?: return null
        val now = now()
        // The status is taken once, on the first log after a hard reset, and is then reused
        // unchanged for every later log.
        val initialStatus = initialStatus
            ?: createInitialStatus().also { initialStatus = it }

        // Log orders are counted in the shared AnalyticsCache entry for the tid. Ad logs use the
        // local mediaLogOrder counter, which resets on every timeline change. Content logs use the
        // shared counter, so it keeps counting across ads.
        val state = AnalyticsCache.get(policy.tid) ?: return null

        val logOrder = state.qoeLogOrder.also { state.qoeLogOrder++ }
        val mediaLogOrder = if (eventSnippet.isAd) {
            mediaLogOrder.also { mediaLogOrder++ }
        } else {
            state.qoeMediaLogOrder.also { state.qoeMediaLogOrder++ }
        }

        if (traceEnabled) Logger.verbose(
            TAG,
            "logOrder=$logOrder, mediaLogOrder=${mediaLogOrder}"
        )

        return LogData(
            logInfo = LogInfo(
                logOrder = logOrder,
                logStartTime = logStartTime,
                logEndTime = now,
                mediaLogOrder = mediaLogOrder,
                mediaStartTime = mediaStartTime.coerceAtLeast(0),
                mediaEndTime = getMediaTimeMs(eventSnippet)
            ),
            transactionInfo = TransactionInfo(
                tid = policy.tid,
                tidgt = policy.tidgt,
                sid = sid,
                type = when (ServiceId.of(context, sid)) {
                    ServiceId.NAVERTV -> "NAVERTV"
                    ServiceId.LINETV -> "LINETV"
                    else -> null
                }
            ),
            mediaInfo = mediaInfo,
            playerInfo = PlayerInfo(
                autoPlay = eventSnippet.playAction == PlayAction.AUTO
            ),
            clientInfo = ClientInfo(),
            customInfo = media.meta.contentId?.let {
                CustomInfo(
                    contentsId = it,
                    trend = stid
                )
            },
            userInfo = with(ZenteMex.installedConfigurationOrThrow) {
                if (userId != null && userToken != null) {
                    UserInfo(
                        hwu = userId,
                        wt = userToken,
                        l = locale,
                        age = age,
                        gender = gender
                    )
                } else {
                    null
                }
            },
            screenInfo = (eventSnippet.currentPage
                ?: eventSnippet.viewMode?.name)?.let {
                ScreenInfo(
                    view = it
                )
            },
            status = initialStatus,
            snapshot = createSnapshot(),
            eventList = eventList.toMutableList()
        )
    }

    private fun createSnapshot(): Snapshot {
        // The system brightness (0 to 255) is scaled to a percentage. For example, 128 becomes 50.
        // It is 0 when the setting cannot be read.
        val brightness = try {
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ) * 100 / 255
        } catch (e: Throwable) {
            0
        }
        return Snapshot(
            mode = if (eventSnapshot.viewMode == ViewMode.FEED) "FEED" else "END",

            // useful device info
            screenWidth = deviceWidth,
            screenHeight = deviceHeight,

            vWidth = videoBitrate,
            vType = videoStreamingType,
            vCodec = videoMimeType,
            aWidth = audioBitrate,
            aCodec = audioMimeType,
            brightness = brightness,

            battery = eventSnapshot.battery,
            charging = eventSnapshot.isCharging,
            network = if (isWifiConnected(context)) "WIFI" else "CELL",

            dropFrame = droppedFrames,

            chunkDot = if (videoStreamingType == "PD") null else segmentCount,
            chunkSize = if (videoStreamingType == "PD") null else segmentSize,
            chunkTime = if (videoStreamingType == "PD") null else segmentLoadDuration,
            bufMs = eventSnapshot.bufferedPositionMs - eventSnapshot.currentPositionMs,

            cdn = eventSnapshot.currentStream?.cdn,
            ad = eventSnapshot.currentStream?.uri?.host,
            hwu = eventSnapshot.contentMedia?.meta?.providerName,

            st = loudnessMode?.let {
                it != AudioNormalizeParams.Mode.NONE
            } ?: false,
            nrm = loudnessMode == AudioNormalizeParams.Mode.CLIENT,
            nrmTwi = loudnessMode?.let {
                if (it == AudioNormalizeParams.Mode.NONE) null
                else targetLoudness
            }
        )
    }

    /**
     * Events marked forPlaying are dropped until onReady has run. Other events are recorded at any
     * time.
     */
    private fun event(forPlaying: Boolean, applier: (Event) -> Unit) {
        if (!forPlaying || ready) {
            // The media time is stamped before the applier runs, so an applier may override it.
            val event = Event.obtain().also {
                it.mediaTime = getMediaTimeMs(eventSnapshot)
            }
            applier(event)
            if (traceEnabled) Logger.verbose(TAG, "event $event")

            // Size, orientation and viewport status events keep only the latest entry per name, so
            // repeated resizes do not grow the list.
            if (event.eventType == "STATUS") {
                when (event.name) {
                    "vh", "vo", "vw", "vph", "vpw" -> {
                        // keep only the latest status event of the same name
                        eventList.recycle { it.name == event.name }
                    }
                }
            }
            eventList.add(event)
        }
    }

    private fun executeAfter(name: String, delayMs: Long, block: () -> Unit) {
        // A non-positive delay runs the block immediately on the caller's thread. Otherwise the
        // block waits for a later executePendingJobs call. No timer is involved.
        if (delayMs <= 0) {
            block()
        } else {
            val uptimeMs = SystemClockCompat.uptimeMillis() + delayMs
            pendingJobs.add(
                PendingJob(
                    name,
                    uptimeMs,
                    block
                )
            )
        }
    }

    class PendingJob internal constructor(
        val name: String,
        val uptimeMs: Long = 0L,
        val block: () -> Unit
    )

    private val pendingJobs = CopyOnWriteArrayList<PendingJob>()

    /**
     * Due jobs are collected before any of them run, so a job queued by a running block waits for
     * the next call.
     */
    private fun executePendingJobs() {
        val now = SystemClockCompat.uptimeMillis()

        ArrayList<PendingJob>().apply {
            for (pendingJob in pendingJobs) {
                if (pendingJob.uptimeMs <= now) {
                    add(pendingJob)
                }
            }
            if (isNotEmpty()) {
                pendingJobs.removeAll(this)
                for (pendingJob in this) {
                    if (traceEnabled) Logger.verbose(
                        TAG,
                        "execute pending job `${pendingJob.name}`"
                    )
                    pendingJob.block()
                }
            }
        }
    }

    /**
     * A soft reset, on a timeline change, clears per-media stats and the quality schedule but
     * keeps the policy, event list and queued logs. A hard reset, on player reset, also drops
     * those and the cached snapshot.
     */
    internal fun reset(hardReset: Boolean = false) {
        playing = false
        renderedFirstFrame = false
        ready = false

        // These are cleared to null, while the field declarations start at 0. A reset therefore
        // reports "unknown" rather than zero.
        videoBitrate = null
        videoMimeType = null
        videoFrameRate = null
        videoStreamingType = null
        audioBitrate = null
        audioMimeType = null
        audioChannel = null
        segmentCount = 0
        segmentSize = 0L
        segmentLoadDuration = 0L
        droppedFrames = 0
        displayMode = DisplayMode.NORMAL

        qualitySentWt = -1L
        qualitySchedule.clear()

        mediaLogOrder = 0
        mediaStartTime = 0L

        //
        // loudness
        //
        loudnessMode = null
        targetLoudness = null
        loudnessPumpingValue = null
        integratedLoudness = null
        loudnessDifference = null

        liveTimeReady = false
        liveApproximateTimeReady = false

        if (hardReset) {
            policy = null
            qualityPolicy = null
            errorPolicy = null
            eventSnapshot = EventSnippet()
            adType = null
            adInfo = null
            mediaInfo = null
            initialStatus = null
            eventList.recycle()
            logStartTime = 0L
            lastState = null
            lastPlaybackStatus = null
            subtitleLocale = null
            subtitleType = null
            logQueue.clear()
        }
    }

    private fun getMediaTimeMs(eventSnippet: EventSnippet): Long {
        val media = eventSnippet.contentMedia

        // Ads and VOD use the current position. Live content reports 0 until the live time is
        // ready. The result is never negative.
        return if (!eventSnippet.isAd && media != null && media.isLive) {
            // live media: 0 until the live time is ready
            if (liveTimeReady) eventSnippet.livePositionMs else 0L
        } else {
            eventSnippet.currentPositionMs
        }.coerceAtLeast(0L)
    }

    private fun getVideoTrackNumber(): Int? {
        return eventSnapshot.currentVideoTrack?.id?.let { vtid ->
            eventSnapshot.contentMedia?.streamSets?.let {
                findStreamSet(it, vtid)
            }?.mediaStreams?.let {
                it.indexOfFirst {
                    it.track.id == vtid
                }
            }
        }
    }

    private fun initMediaInfo() {
        if (traceEnabled) Logger.error(TAG, "initMediaInfo:")
        val media = eventSnapshot.contentMedia
        this.mediaInfo = if (eventSnapshot.isAd) {
            MediaInfo(
                mediaType = "AD",
                adType = adType,
                platform = media?.adRequest?.platform,
                channelId = if ((adInfo?.adId ?: 0L) > 0L && adInfo != null) adInfo?.adId else null,
                playTime = adInfo?.duration,
                videoCodec = videoMimeType,
                audioCodec = audioMimeType,
                audioChannel = audioChannel?.toString()
            ).also {
                videoStreamingType = when (MediaStreamProtocol.detectProtocol(adInfo?.mediaUrl)) {
                    MediaStreamProtocol.HLS -> "HLS"
                    MediaStreamProtocol.DASH -> "DASH"
                    MediaStreamProtocol.PD -> "PD"
                    else -> null
                }
            }
        } else {
            val mediaType = if (media?.meta?.isPreview == true)
                "PREVIEW" else "MAIN"

            // Main content whose original media has concatenated parts is tagged as "MOMENT".
            val adType = if (mediaType == "MAIN" && eventSnapshot.originalMedia?.concatenatedMedia?.isNotEmpty() == true)
                "MOMENT" else null

            MediaInfo(
                mediaType = mediaType,
                subType = adType,
                resolution = media?.meta?.mediaId,
                playTime = if (media != null && media.isLive) null else eventSnapshot.durationMs,

                isLive = media?.isLive == true,
                hasMV = media?.hasMultiTrack == true,
                liveAdult = if (media != null && media.isLive) media.meta.liveId else null,
                hwu = if (media != null && media.isLive) media.meta.contentId else null,
                videoCodec = videoMimeType,
                audioCodec = audioMimeType,
                audioChannel = audioChannel?.toString()
            ).also {
                videoStreamingType = when (eventSnapshot.currentStream?.protocol) {
                    MediaStreamProtocol.HLS -> "HLS"
                    MediaStreamProtocol.DASH -> "DASH"
                    MediaStreamProtocol.PD -> "PD"
                    else -> null
                }
            }
        }
        if (traceEnabled) Logger.verbose(
            TAG,
            "videoStreamingType=$videoStreamingType"
        )
    }

    private fun isMediaTimeReady(): Boolean {
        val media = eventSnapshot.contentMedia ?: return false
        return if (media.isLive) liveTimeReady else true
    }

    private fun onPrepared(policy: Policy, qualityType: String) {
        this.policy = policy
        if (debugEnabled) Logger.error(
            TAG,
            "onPrepared: policy=" + policy
        )
        Logger.warn(TAG)
        Logger.debug(
            TAG,
            "tid=${policy.tid}, tidgt=${policy.tidgt.toTimeString()}"
        )
        for (statPolicy in policy.tracking.statPolicy) {
            Logger.warn(TAG)
            Logger.verbose(
                TAG,
                "${statPolicy.type}.${statPolicy.event} ${statPolicy.timeTable}"
            )
        }

        // Quality logs need a policy of the matching type with a non-empty time table. Without
        // one, no quality logs are sent, and errors still need their own error policy.
        qualityPolicy = policy.tracking.statPolicy.firstOrNull {
            it.type == qualityType && it.event == "quality" && it.timeTable?.isNotEmpty() == true
        }

        errorPolicy = policy.tracking.statPolicy.firstOrNull {
            it.type == qualityType && it.event == "error"
        }

        sendQuality(0, false, eventSnapshot)
    }

    /**
     * Ready needs a first frame or a first PLAYING state, and for live media a known live time.
     * Every path that can satisfy one of these calls back in here, and this runs its body only
     * once per timeline.
     */
    private fun onReady() {
        if (traceEnabled) Logger.error(
            TAG,
            "onReady: ready=$ready, renderedFirstFrame=$renderedFirstFrame, playing=$playing"
        )
        if (ready) return

        if (!renderedFirstFrame && !playing) return

        // !!! live media 인 경우, 정확한 ms 를 알기 전에는 log 를 보낼 수 없다.
        if (!isMediaTimeReady()) return

        ready = true

        // The first log's media start is the media time at the moment playback becomes ready.
        mediaStartTime = getMediaTimeMs(eventSnapshot)

        if (traceEnabled) Logger.verbose(TAG, "onReady")
        val media = eventSnapshot.contentMedia

        // status 를 이 시간 기준으로 보정한다.
        initMediaInfo()
        // Live events recorded before the live time was known carry media time 0. They are moved
        // to the start time so they do not appear at position 0.
        if (media != null && media.isLive) {
            eventList.forEach {
                if (it.mediaTime == 0L) {
                    it.mediaTime = mediaStartTime
                }
            }
        }

        // This sets up the quality schedule and sends the first quality log (watching time 0) now
        // that ready is true.
        sendQuality(0, false, eventSnapshot)
    }

    private fun popSavedLogs(force: Boolean): Single<List<LogData>> {
        // Storage is cleared before parsing. A corrupt payload is therefore discarded, not
        // retried.
        val json = ZenteMex.installedConfigurationOrThrow.storage.getString("qoe")
        ZenteMex.installedConfigurationOrThrow.storage.putString("qoe", null)

        if (json == null) {
            return Single.just(emptyList())
        }
        return Single.just(json)
            .map { data ->
                val relief = force && data.length > 1024 * 1024
                runCatching {
                    val p = API_GSON.fromJson(data, Log::class.java)
                    p.logDataList.take(if (relief) 2 else Int.MAX_VALUE) // !!! 한번에 두개만 내보내자
                }.getOrElse {
                    emptyList()
                }
            }
    }

    private fun prepare(media: Media) {
        (media.playInfo.statPolicy as? Policy)?.let {
            if (debugEnabled) Logger.error(
                TAG,
                "QoE Policy from `PlayInfo`"
            )
            return onPrepared(it, "qoe")
        }
        ZenteMex.installedConfigurationOrThrow.let { config ->
            Logger.error(
                TAG,
                "`stat-policy` is not provided"
            )

            // the policy is requested only for live media whose media id differs from the live id
            if (!media.isLive || media.meta.mediaId == null || media.meta.liveId == media.meta.mediaId)
                return@let

            val qualityType = if (media.isLive) "qoeLive" else "qoe"
            val requestUrl = Uri.parse(policyApiUrl)
                .appendQueryParameters {
                    append("sid" to sid)
                    if (media.isLive) {
                        append("live" to media.isLive)
                    }
                    if (ServiceId.of(context, config.serviceId) == ServiceId.LINETV) {
                        append("stp" to "LINE")
                    }
                }
                .toString()
            if (traceEnabled) Logger.verbose(
                TAG,
                "request policy: $requestUrl"
            )

            QoeApi.policy(requestUrl, qualityType)
                .subscribe({
                    onPrepared(it, qualityType)
                }, {
                    Logger.logError(TAG, "policy error", it)
                    // The fallback policy is used only when debug logging is enabled for the tag.
                    if (debugEnabled) {
                        onPrepared(MOCK_POLICY, "qoe")
                    }
                }).addTo("policy", disposables)
        }
    }

    private fun removePendingJob(name: String) {
        val i = pendingJobs.indexOfFirst {
            it.name == name
        }
        if (i >= 0) {
            pendingJobs.removeAt(i)
        }
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        canceled: Boolean,
        bytesLoaded: Long,
        loadDuration: Long,
        mediaDuration: Long
    ) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onDataLoadCompleted: uri=${uri.lastPathSegment}, canceled=$canceled, " +
                    "bytesLoaded=$bytesLoaded, loadDuration=${loadDuration / 1000.0}, " +
                    "mediaDuration=${mediaDuration / 1000.0}"
        )

        if (uri.path?.endsWith(".ts", true) == true) {
            segmentCount++
        }
        segmentSize += bytesLoaded
        segmentLoadDuration += loadDuration
    }

    /**
     * The head of logQueue is the request in flight. A call made while the queue is non-empty only
     * enqueues its log. end() drops the finished head, then takes all waiting entries and re-enters
     * send with each in order. The first becomes the new head and the rest queue behind it again,
     * so queued logs go out one at a time and in order.
     */
    private fun send(policy: StatPolicy, logData: LogData) {
        fun end() {
            // This removes the log that just finished. The waiting logs are then taken out and
            // passed to send in order, so the first becomes the new in-flight head.
            logQueue.removeFirstOrNull()
            val waiting = logQueue.toList()
            logQueue.clear()
            waiting.forEach {
                send(it.first, it.second)
            }
        }

        val pending = logQueue.isNotEmpty()

        logQueue.add(policy to logData)

        // only one log is in flight at a time
        if (pending) {
            if (debugEnabled) Logger.error(
                TAG,
                "pending... : #${logData.logInfo.logOrder} send/${policy.type} ${policy.url}"
            )
            return
        }

        if (debugEnabled) {
            val delay = now() - logData.logInfo.logEndTime
            Logger.error(
                TAG,
                "#${logData.logInfo.logOrder} send/${policy.type} ${policy.url}, delay=$delay"
            )
            logData.print()
        }
        // Logs saved after an earlier failure are sent ahead of the new one in the same request.
        // The storage key is cleared on read, so they are not sent twice.
        popSavedLogs(true).map {
            if (traceEnabled && it.isNotEmpty())
                Logger.error(
                    TAG,
                    "some logs are loaded from storage: ${it.size}"
                )
            arrayListOf<LogData>().apply {
                addAll(it)
                add(logData)
            }
        }.map {
            Log(
                logDataList = it
            ) to it
        }.map {
            API_GSON.toJson(it.first) to it.second
        }.applySchedulers().flatMap {
            // Events are recycled as soon as the JSON is built, because the payload is already
            // serialized. The LogData event lists must not be used after this point.
            it.second.forEach { data ->
                data.eventList?.forEach { event ->
                    event.recycle()
                }
            }
            // The next log period starts when this request is issued, not when it succeeds.
            logStartTime = now()
            mediaStartTime = getMediaTimeMs(eventSnapshot)
            dataBeingSent = it.first
            QoeApi.send(policy.url, it.first)
        }.bindTo({
            if (traceEnabled) Logger.verbose(TAG, "success")
            dataBeingSent = null
            end()
        }, {
            if (debugEnabled) Logger.logWarning(TAG, "error: ", it)
            // On failure, the whole serialized payload, including any logs restored from storage,
            // is written back under "qoe". This replaces whatever is stored there.
            dataBeingSent?.let {
                dataBeingSent = null
                ZenteMex.installedConfigurationOrThrow.storage.putString("qoe", it)
            }
            end()
        })
    }

    private fun sendError(exception: ZenteMexException) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "error $exception"
        )
        // Errors are sent at once with the events gathered so far, outside the quality schedule.
        // Media info is built first if playback never became ready.
        errorPolicy?.let { statPolicy ->
            event(false) { it.error(exception) }

            if (!ready && mediaInfo == null) {
                initMediaInfo()
            }

            //
            // Error 는 기간없이 바로 송출한다.
            //
            createLogData(eventSnapshot)?.let { log ->
                eventList.clear()
                send(
                    statPolicy,
                    log
                )
            }
        }
    }

    private fun sendQuality(
        watchingTime: Long,
        force: Boolean,
        eventSnippet: EventSnippet
    ) {
        // Each watching time is sent at most once. A value not above the last one sent is dropped,
        // so a later EOF (Long.MAX_VALUE) still goes through after any regular send, but a second
        // EOF is ignored.
        if (qualitySentWt >= watchingTime)
            return

        qualityPolicy?.let { statPolicy ->
            if (watchingTime == 0L) {
                // The schedule is not built before ready, so the early call from onPrepared does
                // nothing until onReady calls this again with 0.
                if (!ready) return
                if (traceEnabled) Logger.verbose(
                    TAG,
                    "setup schedule"
                )
                qualitySchedule.clear()
                qualitySchedule.add(0)
                var acc = 0L
                // The quality policy is only selected when its timeTable is non-empty, so this
                // non-null assertion holds for qualityPolicy.
                statPolicy.timeTable!!.forEach {
                    acc += it.toLong()
                    qualitySchedule.add(acc)
                }
            }
            if (qualitySchedule.isEmpty()) return

            // A regular progress tick is sent only once it reaches the next scheduled time. EOF
            // and forced sends (pause) go out regardless.
            if (watchingTime != EOF
                && !force
                && watchingTime < qualitySchedule.first
            ) return

            if (watchingTime >= qualitySchedule.first) {
                // Once the last scheduled time is consumed, the schedule is extended by the last
                // time table step. With [10, 20, 30], after 60 the next times are 90, 120 and so
                // on.
                with(qualitySchedule.poll()) {
                    if (qualitySchedule.isEmpty()) {
                        statPolicy.timeTable?.lastOrNull()?.let {
                            qualitySchedule.add(this + it)
                        }
                    }
                }
            }
            if (debugEnabled) Logger.verbose(
                TAG,
                "quality @" + (if (watchingTime == EOF) "EOF" else "$watchingTime") + " force=$force"
            )

            // This is set before createLogData. If no log can be built, the same watching time is
            // still not retried.
            qualitySentWt = watchingTime

            createLogData(eventSnippet)?.let { log ->
                eventList.clear()
                send(
                    statPolicy,
                    log
                )
            }
        }
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        event(false) { it.adError() }
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onAdEvent: type=${adEvent.type} data=${adEvent.data}"
        )
        when (adEvent.type) {
            AdEvent.AdEventType.START -> {
                adEvent.adInfo?.let { info ->
                    if (info.loadTime > 0) {
                        val adBeginTime = now()
                        event(false) { it.adTime(adBeginTime, info) }
                        event(false) { it.adStart(adBeginTime) }
                    }
                    adType = (adEvent.data["adSchedulePhaseRoll"] as String?)?.let {
                        when (it) {
                            "pre" -> "PRE"
                            "mid" -> "MID"
                            "post" -> "POST"
                            else -> null
                        }
                    }
                    adInfo = info
                }
            }
            AdEvent.AdEventType.SKIP -> {
                event(false) { it.adSkip() }
                // Ad skip and completion flush the ad period. The snippet is copied with isAd set,
                // so the ad counters and the ad media time are used.
                sendQuality(
                    watchingTime = EOF,
                    force = false,
                    eventSnippet = eventSnippet.copy(
                        isAd = true
                    )
                )
            }
            AdEvent.AdEventType.CLICK -> {
                event(false) { it.adClick() }
            }
            AdEvent.AdEventType.COMPLETE -> {
                sendQuality(
                    watchingTime = EOF,
                    force = false,
                    eventSnippet = eventSnippet.copy(
                        isAd = true
                    )
                )
            }
            else -> {}
        }
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onDecoderInputFormatChanged: $track"
        )

        val bitrate = track.bitrate
            .takeIf {
                it > 0
            }

        // "video/avc" becomes "avc", and a bare "avc" stays as it is. Any other number of slashes
        // gives null.
        val mimeType = track.mimeType?.let {
            it.split('/').run {
                when (size) {
                    1 -> this[0]
                    2 -> this[1]
                    else -> null
                }
            }
        }

        when (track) {
            is VideoTrack -> {
                videoBitrate = bitrate
                videoMimeType = mimeType
                mediaInfo?.videoCodec = mimeType

                // A frame rate event is emitted only when the rounded fps is positive and has
                // changed.
                track.frameRate.toInt().let {
                    if (it > 0 && it != videoFrameRate)
                        it
                    else null
                }?.let { fps ->
                    videoFrameRate = fps
                    event(true) { it.fps(fps) }
                }
            }
            is AudioTrack -> {
                audioBitrate = bitrate
                audioMimeType = mimeType
                audioChannel = track.channelCount.takeIf {
                    it > 0
                }

                mediaInfo?.audioCodec = mimeType
                mediaInfo?.audioChannel = audioChannel?.toString()
            }
        }
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onDisplayModeChanged: ${eventSnippet.displayMode}"
        )
        eventSnippet.displayMode?.let {
            if (this.displayMode != it) {
                this.displayMode = it
                event(true) { e ->
                    e.vr(it == DisplayMode.VR)
                }
            }
        }
    }

    override fun onDroppedVideoFrames(
        eventSnippet: EventSnippet,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onDroppedVideoFrames: droppedFrames=$droppedFrames"
        )
        this.droppedFrames += droppedFrames
    }

    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        errorDurationMs: Long,
        interceptor: ErrorInterceptor
    ) {
        event(false) { it.errorRecovered(error) }
    }

    override fun onLiveTimeUpdated(
        eventSnippet: EventSnippet,
        realTimeMs: Long,
        approximateTime: Long
    ) {
        // -9223372036854775807L: time unset
        if (!liveApproximateTimeReady && approximateTime != -9223372036854775807L) {
            liveApproximateTimeReady = true
            if (debugEnabled) Logger.debug(
                TAG,
                "onLiveTimeUpdated: approximateTimeReady! ${approximateTime.toTimeString()}"
            )

            // without realTimeMs, become ready by the approximate time after a delay
            if (realTimeMs == -9223372036854775807L) {
                executeAfter("ignoreRealTimeMs", 1500L) {
                    if (!liveTimeReady) {
                        liveTimeReady = true
                        onReady()
                    }
                }
            }
        }
        // A real time makes the live time ready at once and cancels the delayed fallback.
        if (!liveTimeReady && realTimeMs != -9223372036854775807L) {
            liveTimeReady = true
            if (debugEnabled) Logger.debug(
                TAG,
                "onLiveTimeUpdated: realTimeMs! ${realTimeMs.toTimeString()}"
            )

            removePendingJob("ignoreRealTimeMs")

            onReady()
        }
    }

    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        targetLoudness: Float,
        integratedLoudness: Float,
        loudnessDifference: Float
    ) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onLoudnessMeasured: targetLoudness=$targetLoudness, integratedLoudness=$integratedLoudness, loudnessDifference=$loudnessDifference"
        )
        this.integratedLoudness = integratedLoudness.toLong()
        this.loudnessDifference = loudnessDifference.toLong()

        event(false) { it.loudness(integratedLoudness, loudnessDifference) }
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        if (subtitleLocale != eventSnippet.currentText?.locale) {
            subtitleLocale = eventSnippet.currentText?.locale
            subtitleType = eventSnippet.currentText?.type
            event(true) {
                it.subtitle(subtitleLocale)
            }
            event(true) {
                it.subtitleType(subtitleType)
            }
        }
    }

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.Mode,
        targetLoudness: Float
    ) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onNormalizerConfigured: mode=$mode, targetLoudness=$targetLoudness"
        )
        this.loudnessMode = mode
        this.targetLoudness = targetLoudness.toLong()

        onReady()
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                event(false) { it.portrait() }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                event(false) { it.landscape() }
            }
        }
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        eventSnippet.playMode?.qoe?.let { mode ->
            event(false) { it.playMode(mode) }
        }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        event(true) { it.playbackRate(eventSnippet.playbackSpeed) }
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onPlayerStateChanged: state=$state"
        )
        // Any change away from BUFFERING closes the buffering period first, even before the new
        // state is handled.
        if (lastState == ZenteMex.State.BUFFERING) {
            event(false) { it.bufferingEnd() }
        }
        lastState = state

        val checkPlaybackStatus = { status: String ->
            if (lastPlaybackStatus != status) {
                lastPlaybackStatus = status
                event(false) { it.playbackStatus(status) }
            }
        }

        when (state) {
            ZenteMex.State.PREPARED -> {
                event(false) { it.prepared() }
            }
            ZenteMex.State.PLAYING -> {
                checkPlaybackStatus("PLAYING")
                if (!playing) {
                    // in this block, it's 1st playing
                    if (traceEnabled) Logger.verbose(
                        TAG,
                        "onPlaying(first)"
                    )
                    playing = true

                    onReady()
                }
            }
            ZenteMex.State.PAUSED -> {
                checkPlaybackStatus("PAUSE")
                // Pausing forces a quality log at the current watching time in seconds, outside
                // the schedule.
                sendQuality(
                    watchingTime = eventSnippet.watchingTimeMs / 1000L,
                    force = true,
                    eventSnippet = eventSnapshot
                )
            }
            ZenteMex.State.ERROR -> {
                exception?.let {
                    sendError(it)
                }
            }
            ZenteMex.State.ENDED -> {
                // EOF always passes the schedule check, so the last period is flushed once when
                // playback ends.
                sendQuality(
                    watchingTime = EOF,
                    force = false,
                    eventSnippet = eventSnapshot
                )
            }
            else -> null
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onProgress: timeline=" + (if (eventSnippet.isAd) "AD" else "CONTENT") + ", watchingTime=" + (eventSnippet.watchingTimeMs / 1000.0)
        )
        sendQuality(
            watchingTime = eventSnippet.watchingTimeMs / 1000L,
            force = false,
            eventSnippet = eventSnapshot
        )
    }

    override fun onPumpingDetected(
        eventSnippet: EventSnippet,
        position: Long,
        pumpingValue: Float
    ) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onPumpingDetected: position=$position, pumpingValue=$pumpingValue"
        )
        loudnessPumpingValue = pumpingValue.toLong()
        event(false) { it.pumping(pumpingValue) }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onRenderedFirstFrame"
        )
        if (!renderedFirstFrame) {
            renderedFirstFrame = true

            onReady()
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        reset(hardReset = true)
        // Disposing clears an in-flight policy request, so a late response cannot restore a policy
        // after reset.
        disposables.clear()
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        (eventSnippet.screenMode?.qoe
            ?: eventSnippet.guessedScreenMode?.qoe)
            ?.let { mode ->
                event(false) { it.screenMode(mode) }
            }
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onSeekFinished: position=$position"
        )
        event(false) { it.seekFinished() }
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onSeekStarted: targetPosition=$targetPosition"
        )
        event(false) { it.seekStarted(currentPosition) }
    }

    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
        if (traceEnabled) Logger.debug(
            TAG,
            "onTimelineChanged: isAd=${newEventSnippet.isAd}"
        )
        reset(hardReset = false)
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        // Other callbacks read this cached snapshot, so its update also drives the delayed jobs.
        eventSnapshot = eventSnippet

        executePendingJobs()
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        eventSnippet.videoWidth?.let { width ->
            event(false) { it.videoWidth(width) }
        }
        eventSnippet.videoHeight?.let { height ->
            event(false) { it.videoHeight(height) }
        }
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        getVideoTrackNumber()?.let { n ->
            event(true) { it.videoTrack(n) }
        }
        event(true) { it.abr(eventSnippet) }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        eventSnippet.viewportWidth?.let { width ->
            event(false) { it.viewportWidth(width) }
        }
        eventSnippet.viewportHeight?.let { height ->
            event(false) { it.viewportHeight(height) }
        }
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        // Like the initial status, a player volume of 100 reports the system volume. The check
        // reads the cached snapshot while the value comes from the new snippet.
        val volume = if (eventSnapshot.volume == 100) {
            eventSnippet.systemVolume
        } else {
            eventSnapshot.volume
        }
        event(true) { it.volume(volume) }
    }

    override fun onInit(eventSnippet: EventSnippet) {
        if (traceEnabled) Logger.verbose(
            TAG,
            "onInit"
        )
        logStartTime = eventSnippet.startTimeMs
        val liveStream = eventSnippet.contentMedia?.isLive == true
        event(false) { it.init(eventSnippet, liveStream) }
        event(false) { it.streamType(liveStream) }

        eventSnippet.contentMedia?.let {
            prepare(it)
        }
    }
}
