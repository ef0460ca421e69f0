package com.naver.zentemex.analytics.pcpt

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.gson.GsonBuilder
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.pcpt.model.AdInfo
import com.naver.zentemex.analytics.pcpt.model.PctModelWrapper
import com.naver.zentemex.analytics.pcpt.model.PlayTime
import com.naver.zentemex.analytics.pcpt.model.PlayTimeData
import com.naver.zentemex.analytics.pcpt.model.QualityInfo
import com.naver.zentemex.analytics.pcpt.model.flatCallbackData
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.strategy.GsonExclusionStrategy
import com.naver.zentemex.getPlayTime
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.setPlayTime
import com.naver.zentemex.utils.isCellularConnected
import com.naver.zentemex.utils.isWifiConnected
import com.naver.zentemex.utils.io
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.annotation.AnnotationRetention

class PlayTimeAnalytics(private val context: Context, private val sid: Int) : AnalyticsListener {
    override fun onInit(eventSnippet: EventSnippet) {
        Logger.error(TAG, "onInit")
        setUp(eventSnippet)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onSeekStarted : ad stream. skip.")
            return
        }
        Logger.error(TAG, "onSeekStarted")
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                // Roll values other than pre, mid or post, or a missing value, start no AdInfo, so
                // the SKIPPED or COMPLETED that follows adds nothing.
                val adSchedulePhaseRoll = adEvent.parameters["adSchedulePhaseRoll"] as String?
                when (adSchedulePhaseRoll) {
                    "pre" -> newAdStart(AdType.PRE_AD)
                    "mid" -> newAdStart(AdType.MID_AD)
                    "post" -> newAdStart(AdType.POST_AD)
                }
            }
            AdEvent.AdEventType.SKIPPED -> {
                // A skipped ad is flagged before it is added. A completed ad is added unchanged.
                adInfo?.ads = 1
                addAdInfo()
            }
            AdEvent.AdEventType.COMPLETED -> {
                addAdInfo()
            }
            else -> {
            }
        }
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String) {
        super.onAudioFormatChanged(eventSnippet, bitrate, mimeType)
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        Logger.error(TAG, "onBackground")
        snapshotPT(eventSnippet.isAd)
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidthBps: Long) {
        super.onBandwidthEstimate(eventSnippet, bandwidthBps)
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onBufferingCompleted : ad stream. skip.")
            return
        }
        // Only rebuffering is counted. Start and completion use the same guard, so every tik has a
        // matching tok.
        if (!isRebuffering) {
            Logger.error(TAG, "onBufferingCompleted : is not rebuffering. skip.")
            return
        }
        if (playTimeData == null) return
        val quality = this.qualityInfo ?: return
        val duration = bufferingStopWatch.tok()
        // A zero or negative duration from the stopwatch is not counted.
        if (duration > 0) {
            quality.markBufferingTime(duration)
            Logger.error(TAG, "onBufferingCompleted total time : ${quality.bt}")
        }
    }

    override fun onBufferingError(eventSnippet: EventSnippet, isRebuffering: Boolean, exception: ZenteMexException?) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onBufferingError : ad stream. skip.")
            return
        }
        Logger.error(TAG, "onBufferingError : ${exception?.errorCode}")
        markErrorCode(exception?.errorCode)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onBufferingStarted : ad stream. skip.")
            return
        }
        if (!isRebuffering) {
            Logger.error(TAG, "onBufferingStarted : is not rebuffering. skip.")
            return
        }
        if (playTimeData == null) return
        val quality = this.qualityInfo ?: return
        bufferingStopWatch.tik()
        quality.markBufferingCount()
        Logger.error(TAG, "onBufferingStarted buffering count : ${quality.bc}")
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, startMs: Long) {
        super.onClippingLoaded(eventSnippet, startMs)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, isManifest: Boolean, startMs: Long, endMs: Long, bytes: Long) {
        super.onDataLoadCompleted(eventSnippet, uri, isManifest, startMs, endMs, bytes)
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long) {
        super.onDecoderInitialized(eventSnippet, trackType, decoderName, initializationDurationMs)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, mediaStartTimeMs: Long, mediaEndTimeMs: Long) {
        super.onDownstreamChanged(eventSnippet, track, mediaStartTimeMs, mediaEndTimeMs)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedCount: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, droppedCount, elapsedMs)
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, delayedMs: Long, interceptor: ErrorInterceptor) {
        super.onErrorRecovered(eventSnippet, error, retryCount, delayedMs, interceptor)
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        super.onInit(eventSnippet, player)
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, delayedMs: Long, interceptor: ErrorInterceptor) {
        super.onInterceptError(eventSnippet, error, retryCount, delayedMs, interceptor)
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, liveTime: Long, windowAvailableTime: Long) {
        super.onLiveTimeUpdated(eventSnippet, liveTime, windowAvailableTime)
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        Logger.error(TAG, "onLoadError : ${exception?.errorCode}")
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, momentary: Float, shortTerm: Float, integrated: Float) {
        super.onLoudnessMeasured(eventSnippet, momentary, shortTerm, integrated)
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        super.onManifestChanged(eventSnippet, uri, manifest)
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        super.onMediaTextChanged(eventSnippet)
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        super.onMultiTrackChanged(eventSnippet)
    }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, trackGain: Float) {
        super.onNormalizerConfigured(eventSnippet, mode, trackGain)
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        super.onPlayModeChanged(eventSnippet)
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        Logger.error(TAG, "onPlayerError")
        markErrorCode(exception?.errorCode)
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        Logger.error(TAG, "onPlayerStateChanged : $state, error : ${exception?.errorCode}")
        when (state) {
            // Ad playback does not start the content timer. Any state other than PLAYING or
            // FINISHED closes the open watch time, and so does ad state.
            ZenteMex.State.PLAYING -> if (!eventSnippet.isAd) {
                restartWatchTime()
            }
            // FINISHED sends right away. onReset also sends, but sendPT clears what it sent, so a
            // second call sends only what was added in between.
            ZenteMex.State.FINISHED -> sendPT(eventSnippet)
            else -> markWatchTime()
        }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        super.onProgress(eventSnippet)
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, trackDurationUs: Long, rate: Float) {
        super.onPumpingDetected(eventSnippet, trackDurationUs, rate)
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onQualityChangeCompleted : ad stream. skip.")
            return
        }
        if (playTimeData == null) return
        val duration = qualityStopWatch.tok()
        if (duration > 0) {
            qualityInfo?.markQualityChangedTime(duration)
            Logger.error(TAG, "onQualityChangeCompleted qit : $duration")
        }
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onQualityChangeError : ad stream. skip.")
            return
        }
        Logger.error(TAG, "onQualityChangeError : ${exception?.errorCode}")
        markErrorCode(exception?.errorCode)
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onQualityChangeStarted : ad stream. skip.")
            return
        }
        val stream = eventSnippet.currentStream
        if (stream == null || playTimeData == null) {
            Logger.error(TAG, "onQualityChangeStarted : error!! empty stream!!")
            return
        }
        qualityStopWatch.tik()
        markCdn(stream.uri)
        markProtocol(stream.protocol == MediaStreamProtocol.HLS)
        val qualityName = stream.trackInfo.displayName
        // A quality change back to the name now open keeps adding to the same QualityInfo. A
        // different name closes the current one into ql first.
        if (qualityName.equals(qualityInfo?.qualityName, true)) {
            Logger.error(TAG, "onQualityChangeStarted : already exist. append to that.")
        } else {
            // This call closes the previous segment's watch time while qualityInfo still points to
            // it. It must come before the assignment below.
            addQualityInfo(); // add Q to ql
            Logger.error(TAG, "onQualityChangeStarted : $qualityName")
            qualityInfo = QualityInfo(qualityName)
        }
        lastQualityName = qualityName
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onRenderedFirstFrame : ad stream. skip.")
            return
        }
        Logger.error(TAG, "onRenderedFirstFrame")
        // The duration from the rendered frame takes over the one from setUp only when it is known
        // (above zero).
        if (eventSnippet.durationMs > 0) {
            markDuration(eventSnippet.durationMs)
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        Logger.error(TAG, "onReset")
        if (eventSnippet.isAd) {
            // A reset during an ad marks the pending ad as left, and sendPT then adds it to the
            // list.
            adInfo?.adl = 1
        }
        sendPT(eventSnippet)
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        markScreenMode(eventSnippet)
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        if (eventSnippet.isAd) {
            Logger.error(TAG, "onSeekFinished : ad stream. skip.")
            return
        }
        Logger.error(TAG, "onSeekFinished")
        if (playTimeData == null) return
        val quality = this.qualityInfo ?: return
        if (eventSnippet.currentPositionMs > -1) {
            // The seek point is stored in whole seconds. 125900 ms becomes 125.
            quality.markSeekingPoint((eventSnippet.currentPositionMs / 1000).toInt())
            Logger.error(TAG, "onSeekFinished seek point : ${quality.sp}")
        }
    }

    @Deprecated(
        message = "Deprecated since 2.26.x",
        replaceWith = ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    override fun onSeekStarted(eventSnippet: EventSnippet, targetTimeMs: Long) {
        super.onSeekStarted(eventSnippet, targetTimeMs)
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: AnalyticsEvent) {
        super.onUndeliveredAnalyticsEvent(eventSnippet, event)
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        super.onUserInteraction(eventSnippet, action)
    }

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String, frameRate: Float) {
        super.onVideoFormatChanged(eventSnippet, bitrate, mimeType, frameRate)
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        markViewMode(eventSnippet)
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

    @SuppressLint("CheckResult")
    private fun sendPT(modelWrapper: PctModelWrapper) {
        val targetPTData = modelWrapper.data.flatCallbackData(gson)

        Http.post(
                modelWrapper.fullUrl,
                Http.headers(userAgent = ZenteMex.installedConfigurationOrThrow.userAgent, contentType = "application/x-www-form-urlencoded"),
                Http.formBody("p" to targetPTData),
                tag = TAG
        )
                .executeAsSingle()
                .retry(3)
                .io()
                .subscribe(
                        {
                            Logger.error(TAG, "sendPT success")
                            removeSnapshotPT()
                        }, {
                    Logger.warn(TAG, "sendPT error : ${it.message}", it)
                    // A post that still fails after the retries is kept in preferences. The init
                    // block sends it again the next time an instance is created. Only one entry is
                    // stored, so it replaces any earlier snapshot.
                    ZenteMex.installedConfigurationOrThrow.preference.setPlayTime(modelWrapper)
                }
                )
    }

    private fun setUp(eventSnippet: EventSnippet) {
        // State is reset before any early return, so a media item that cannot be tracked leaves
        // playTimeData null and turns every mark and send into a no-op for that media.
        playTimeData = null
        adInfo = null
        qualityInfo = null
        lastQualityName = ""
        videoId = null
        apiInfo = null

        val media = eventSnippet.contentMedia
        if (media == null) {
            Logger.warn(TAG, "setUp : media is null. disable PctAnalytics", IllegalStateException("media is null. disable PctAnalytics"))
            return
        }

        videoId = media.meta.videoId
        // apiInfo is kept only when the detail has a uri. Both send paths need it to build the
        // target URL.
        media.api.detail?.apply {
            if (uri != null) {
                apiInfo = media.api.detail
            }
        }

        if (videoId.isNullOrEmpty() || apiInfo == null) {
            Logger.error(TAG, "setUp : disable PctAnalytics!!")
            return
        }

        val date = SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss Z", Locale.US).format(System.currentTimeMillis())
        val provider = media.provider ?: ""
        // Media with a non-empty concatenatedMedia list is tagged "moment". Anything else,
        // including a null or empty list, gives an empty source type.
        val sourceType = eventSnippet.originalMedia?.concatenatedMedia?.takeIf { it.isNotEmpty() }?.let {
            "moment"
        } ?: ""
        val params = apiInfo?.params

        playTimeData = PlayTimeData(videoId!!, sid, sourceType = sourceType, date = date, provider = provider, params = params).apply {
            // The play-API time is measured from the snippet's start time to now, at the time
            // setUp runs.
            markPlayApiTime(System.currentTimeMillis() - eventSnippet.startTimeMs)
        }
        markScreenMode(eventSnippet)
        markViewMode(eventSnippet)

        // first stream of the first stream set
        val stream = media.streamSets.firstOrNull()?.mediaStreams?.firstOrNull()
        if (stream != null) {
            markCdn(stream.uri)
            markProtocol(stream.protocol == MediaStreamProtocol.HLS)
            markDuration(media.durationInMsec)
        } else {
            Logger.warn(TAG, "setUp : media has no mediastream", IllegalStateException("media has no mediastream"))
            // playTimeData is already built at this point, so media without streams is still
            // reported, just with no cdn, protocol or duration.
            return
        }
        Logger.error(TAG, "setUp : pc - ${media.api.pc} / pt - ${apiInfo}")
    }

    private fun addQualityInfo() {
        val pData = playTimeData ?: return
        val quality = qualityInfo ?: return
        markWatchTime()
        if (quality.qualityName.isEmpty()) quality.qualityName = lastQualityName
        Logger.error(TAG, "addQualityInfo : $quality")
        pData.ql.add(quality)
        qualityInfo = null
        Logger.error(TAG, "addQualityInfo total list : ${pData.ql}")
    }

    private fun addAdInfo() {
        val pData = playTimeData ?: return
        val adInfo = adInfo ?: return
        pData.adli.add(adInfo)
        this.adInfo = null
        Logger.error(TAG, "addAdInfo list : ${pData.adli}")
    }

    private fun snapshotPT(byLeaveInAd: Boolean) {
        val apiInfo = this.apiInfo
        if (apiInfo == null) {
            Logger.error(TAG, "snapshotPT playTimeUri is null..... skip.")
            return
        }
        // The snapshot works on a deep copy, and the open ad and quality below are cloned through
        // a Gson round trip. The live state is never changed, so playback can go on after the app
        // is backgrounded and a later sendPT still holds the full data.
        val pData = playTimeData?.deepCopy() ?: run {
            Logger.error(TAG, "snapshotPT playTimeData is null..... skip.")
            return
        }

        Logger.error(TAG, "snapshotPT!!")
        adInfo?.let {
            val newAd = gson.fromJson<AdInfo>(gson.toJson(it), AdInfo::class.java)
            if (byLeaveInAd) newAd.adl = 1
            pData.adli.add(newAd)
        }
        qualityInfo?.let {
            val newQ = gson.fromJson<QualityInfo>(gson.toJson(it), QualityInfo::class.java)
            // wtStart is copied by hand after the round trip, because the exclusion strategy may
            // drop it and markWatchTime needs it to add the open segment's time.
            newQ.wtStart = it.wtStart
            newQ.markWatchTime()
            pData.ql.add(newQ)
        }
        if (pData.adli.isEmpty() && pData.ql.isEmpty()) {
            Logger.error(TAG, "snapshotPT skip.")
            return
        }
        var wt = 0L
        pData.ql.forEach { wt += it.wt }
        // Sessions whose summed quality watch time is below the API threshold are not saved. With
        // a threshold of 30000 and segments of 12000 ms and 10000 ms, the 22000 ms total is
        // dropped.
        if (wt < ptThresholdMs) {
            Logger.error(TAG, "snapshotPT wt less than threshold..... skip.")
            return
        }
        markPostSnapshot(pData)

        PlayTime().apply { infos.add(pData) }.run {
            // The saved model is flagged as a snapshot. removeSnapshotPT clears only flagged
            // entries after a successful send, so an entry saved by a failed post (flag not set)
            // stays until it is overwritten or the next instance resends it.
            ZenteMex.installedConfigurationOrThrow.preference.setPlayTime(PctModelWrapper(apiInfo.uri.toString(), this, true))
        }
    }

    @SuppressLint("CheckResult")
    private fun sendPT(eventSnippet: EventSnippet) {
        val playTimeUri = this.apiInfo
        if (playTimeUri == null) {
            Logger.error(TAG, "sendPT playTimeUri is null..... skip.")
            return
        }
        val pData = playTimeData
        if (pData == null) {
            Logger.error(TAG, "sendPT playTimeData is null..... skip.")
            return
        }

        // Order matters here. The pending ad goes in first, the open quality segment is closed
        // with its watch time, then the quality is moved into ql. Only after that can the sum of
        // wt below be trusted.
        addAdInfo()
        markWatchTime()
        // fall back to the last known quality name when no stream is available
        val qName = eventSnippet.currentStream?.track?.displayName ?: lastQualityName
        lastQualityName = qName
        addQualityInfo()

        var wt = 0L
        pData.ql.forEach { wt += it.wt }
        if (wt < ptThresholdMs) {
            Logger.error(TAG, "sendPT wt less than threshold..... skip.")
            return
        }

        // The threshold check runs before the empty check, so an empty report is skipped by either
        // one whenever the threshold is above zero. With the default threshold of 0, a report with
        // only ads and no qualities passes the first check and is then stopped here only if the ad
        // list is also empty.
        if (pData.adli.isEmpty() && pData.ql.isEmpty()) {
            Logger.error(TAG, "sendPT data was sent..... skip.")
            return
        }

        Logger.error(TAG, "sendPT gogogo~~~~~!!")
        markPostSnapshot(pData)
        // A deep copy is queued because the live lists are cleared right after, and the async post
        // below would otherwise serialize empty lists.
        val item = PlayTime().apply { infos.add(pData.deepCopy()) }
        // Clearing keeps playTimeData alive for the rest of the session, so a later FINISHED or
        // reset sends only what was gathered since this send. A second call with nothing new fails
        // the checks above and sends nothing.
        pData.adli.clear()
        pData.ql.clear()

        sendPT(PctModelWrapper(playTimeUri.uri.toString(), item))
    }

    private fun markScreenMode(eventSnippet: EventSnippet) {
        val pData = playTimeData ?: return
        pData.sm = eventSnippet.screenMode?.pc ?: eventSnippet.guessedScreenMode?.pc
        Logger.error(TAG, "markScreenMode : ${pData.sm}")
    }

    private fun markViewMode(eventSnippet: EventSnippet) {
        val pData = playTimeData ?: return
        pData.vm = eventSnippet.viewMode?.pc
        Logger.error(TAG, "markViewMode : ${pData.vm}")
    }

    private fun markDuration(duration: Long) {
        val pData = playTimeData ?: return
        Logger.error(TAG, "markDuration : $duration")
        pData.markDuration(duration)
    }

    private fun markCdn(uri: Uri) {
        val pData = playTimeData ?: return
        Logger.error(TAG, "markCdn : ${uri.host}")
        if (uri.host == null) {
            Logger.warn(TAG, "markCdn : Invalid Uri $uri", IllegalStateException("Invalid Uri $uri"))
        }
        // A uri with no host is logged and stored as an empty cdn, not null.
        pData.cdn = uri.host ?: ""
    }

    private fun markProtocol(isHLS: Boolean) {
        val pData = playTimeData ?: return
        // The protocol code is 3 for HLS and 1 for anything else.
        pData.prtc = if (isHLS) 3 else 1
        Logger.error(TAG, "markProtocol : ${pData.prtc}")
    }

    private fun markErrorCode(code: String?) {
        val pData = playTimeData ?: return
        Logger.error(TAG, "markErrorCode : $code")
        // A null error code clears ec to an empty string. Only the last error is kept.
        pData.ec = code ?: ""
    }

    private fun markWatchTime() {
        val pData = playTimeData ?: return
        qualityInfo?.run {
            markWatchTime()
            Logger.error(TAG, "markWatchTime total: ${wt}")
        }
    }

    private fun removeSnapshotPT() {
        ZenteMex.installedConfigurationOrThrow.preference.getPlayTime()?.run {
            if (isSnapshot) {
                Logger.error(TAG, "removeSnapshotPT!!")
                ZenteMex.installedConfigurationOrThrow.preference.setPlayTime(null)
            }
        }
    }

    private fun markPostSnapshot(targetPTData: PlayTimeData) {
        if (isWifiConnected(context)) {
            // Network state is 2 on Wi-Fi and 1 on mobile. Otherwise ns keeps whatever value it
            // already had.
            targetPTData.ns = 2
        } else if (isCellularConnected(context)) {
            targetPTData.ns = 1
        }
        targetPTData.u = ZenteMex.installedConfigurationOrThrow.userId
    }

    private fun newAdStart(@AdTypeDef type: Int) {
        val pData = playTimeData ?: return
        Logger.error(TAG, "newAdStart type : $type")
        adInfo = AdInfo(type)
    }

    private fun restartWatchTime() {
        val pData = playTimeData ?: return
        Logger.error(TAG, "restartWatchTime")
        // When playback resumes with a quality open, that quality's timer restarts. Otherwise a
        // new QualityInfo is opened under lastQualityName, which may still be empty before any
        // quality change.
        qualityInfo?.restartWatchTime() ?: QualityInfo(lastQualityName).apply {
            restartWatchTime()
            qualityInfo = this
        }
    }

    private val ptThresholdMs
        get() = apiInfo?.thresholdMs ?: 0L

    private var playTimeData: PlayTimeData? = null
    private var adInfo: AdInfo? = null
    private var qualityInfo: QualityInfo? = null
    private var videoId: String? = null
    private var apiInfo: MediaApi.Detail? = null
    private val qualityStopWatch = StatStopWatch()
    private val bufferingStopWatch = StatStopWatch()
    private var lastQualityName = ""

    init {
        // Whatever stayed in preferences from an earlier session (a failed post or a background
        // snapshot) is sent once at construction. It is cleared first, and a failed send stores it again.
        ZenteMex.installedConfigurationOrThrow.preference.getPlayTime()?.run {
            Logger.error(TAG, "send disk-cached PT!!")
            ZenteMex.installedConfigurationOrThrow.preference.setPlayTime(null)
            sendPT(this)
        }
    }

    object AdType {
        const val PRE_AD = 1
        const val MID_AD = 2
        const val POST_AD = 3
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AdTypeDef

    companion object {
        private const val TAG = "PlayTimeAnalytics"
        /**
         * Every (de)serialization here, including the snapshot clones, goes through the exclusion
         * strategy, so excluded fields are lost in round trips.
         */
        private val gson = GsonBuilder().setExclusionStrategies(GsonExclusionStrategy()).disableHtmlEscaping().create()
    }
}
