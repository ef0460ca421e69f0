package com.naver.vapp.base.player.session

import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.Source
import com.naver.zentemex.SupportPlaybackSession
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.player.AbrStrategy
import com.naver.zentemex.player.CacheStrategy
import com.naver.zentemex.player.MediaStreamSelector
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.player.analog.VAnalogAnalytics
import com.naver.vapp.base.player.feature.ChemiBooster
import com.naver.vapp.base.player.feature.CopyProtector
import com.naver.vapp.base.player.feature.FieldTestLogger
import com.naver.vapp.base.player.feature.PaidVideoAnalytics
import com.naver.vapp.base.player.feature.PlayCountLogger
import com.naver.vapp.base.player.feature.PowerSaver
import com.naver.vapp.base.player.feature.VodRecommendLogger
import com.naver.vapp.base.player.feature.VodStatusProvider
import com.naver.vapp.base.player.feature.WatchHistoryLogger
import com.naver.vapp.base.player.live.VLiveProvider
import com.naver.vapp.shared.V
import com.naver.vapp.shared.debug.DebugSettings
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.WatchedVideoManager
import com.naver.vapp.shared.playback.zentemex.initialPosition
import com.naver.vapp.shared.playback.zentemex.product
import com.naver.vapp.shared.playback.zentemex.productId
import com.naver.vapp.shared.playback.zentemex.playerSource
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.shared.playback.zentemex.isFile
import java.util.Random
import kotlin.math.abs
import kotlin.math.min

open class VPlaybackSession(
    private val playerManager: PlayerManager,
    private val playerLoader: Loader
) : SupportPlaybackSession() {

    /**
     * Starts at Int.MAX_VALUE until d() or c() set a real focus priority; only 500 counts as
     * suppressed.
     */
    private var priority = Int.MAX_VALUE

    private var playCountLogger: PlayCountLogger? = null

    companion object {
        const val LOG_TAG = "[ZenteMex][VPSession]"

        /**
         * Debug builds sample analog analytics for every session (100 percent); release builds
         * default to none unless the remote value says otherwise.
         */
        private val DEFAULT_ANALOG_RATE: Int = if (V.Build.isDebug) 100 else 0

        fun getDefaultAnalogRate(): Int = DEFAULT_ANALOG_RATE
    }

    private fun addFeatures(player: ZenteMex, media: Media) {
        // A suppressed session gets no features at all, not even the power saver.
        if (isSuppressed()) {
            return
        }
        if (V.Config.powerSaverEnabled) {
            addAnalyticsListener(player, PowerSaver(playerManager))
        }

        when (Type.detect(media)) {
            Type.LIVE -> addLiveFeatures(player, media)
            // Moments share the VOD features; addVodFeatures skips the watch history logger for
            // them.
            Type.VOD, Type.MOMENT -> addVodFeatures(player, media)
            // Paid types add the live or VOD set first, then the paid extras on top.
            Type.PAID_LIVE -> {
                addLiveFeatures(player, media)
                addPaidFeatures(player, media)
            }
            Type.PAID_VOD -> {
                addVodFeatures(player, media)
                addPaidFeatures(player, media)
            }
            Type.PREVIEW,
            Type.REHEARSAL,
            Type.UNKNOWN -> {
                LogManager.log(LOG_TAG, "PREVIEW or REHEARSAL or UNKNOWN")
            }
        }
    }

    private fun addLiveFeatures(player: ZenteMex, media: Media) {
        LogManager.log(LOG_TAG, "add live feature")
        val videoModel = media.video
        val videoSeq = videoModel?.videoSeq ?: 0L
        val channelSeq = videoModel?.channelSeq ?: 0L
        // Live features need a video with positive videoSeq and channelSeq; otherwise nothing is
        // added and playCountLogger stays unchanged.
        if (videoModel == null || videoSeq <= 0L || channelSeq <= 0L) {
            return
        }
        val liveProvider = VLiveProvider(playerManager.api, player)

        playCountLogger = PlayCountLogger(playerManager.api, videoModel, media.isLive, priority)
        // The live provider is both set on the player and registered as a feature.
        player.liveProvider = liveProvider
        addAnalyticsListener(
player, liveProvider)
        addAnalyticsListener(
player, ChemiBooster(playerManager.api, true, channelSeq, videoSeq))
        addEventListener(player, playCountLogger!!)
        if (isFieldTestEnabled()) {
            addAnalyticsListener(
player, FieldTestLogger(media))
        }
    }

    private fun addPaidFeatures(player: ZenteMex, media: Media) {
        LogManager.log(LOG_TAG, "add paid feature")
        val videoModel = media.video
        if (videoModel == null) {
            return
        }
        // The product's own id takes precedence; the media-level product id is the fallback. With
        // neither, no paid feature is added.
        val productId = media.product?.productId ?: media.productId
        if (productId == null) {
            return
        }
        val videoSeq = videoModel.videoSeq
        addAnalyticsListener(
player, PaidVideoAnalytics(productId, videoSeq, media.isLive, media.isFile))
        addAnalyticsListener(
player, CopyProtector(player, playerManager.api))
        if (isFieldTestEnabled()) {
            addAnalyticsListener(
player, FieldTestLogger(media))
        }
    }

    private fun addVodFeatures(player: ZenteMex, media: Media) {
        LogManager.log(LOG_TAG, "add vod feature")
        val videoModel = media.video
        val videoSeq = videoModel?.videoSeq ?: 0L
        val channelSeq = videoModel?.channelSeq ?: 0L
        if (videoModel == null || videoSeq <= 0L || channelSeq <= 0L) {
            return
        }
        val playerSource = media.playerSource
        // -1 means no start time is known
        val startTime = playerSource?.autoPlayPrevVideoSeq ?: -1L
        val recommendId = playerSource?.recommendationVideoIndex ?: 0
        val recommendHdr = playerSource?.autoPlay ?: false
        playCountLogger = PlayCountLogger(playerManager.api, videoModel, media.isLive, priority, startTime)
        // The recommend logger is only added when the source supplied a start time.
        if (startTime != -1L) {
            addAnalyticsListener(
                player,
                VodRecommendLogger(
                    playerManager.api,
                    startTime,
                    videoSeq,
                    recommendId,
                    recommendHdr
                )
            )
        }
        addAnalyticsListener(
player, VodStatusProvider(player, playerManager.api, videoSeq))
        addEventListener(player, playCountLogger!!)
        addAnalyticsListener(
player, ChemiBooster(playerManager.api, false, channelSeq, videoSeq))
        if (!isMoment(media)) {
            addAnalyticsListener(
                player,
                WatchHistoryLogger(
                    videoModel,
                    WatchedVideoManager.getInstance(context)
                )
            )
        }
        if (isFieldTestEnabled()) {
            addAnalyticsListener(
player, FieldTestLogger(media))
        }
    }

    private fun shouldApplyAnalog(): Boolean {
        try {
            val analogRate =
                GpopValue.optional_etc_analog_rate.getInt(context, DEFAULT_ANALOG_RATE)
            LogManager.log(LOG_TAG, "analog application rate: $analogRate")
            // nextInt(100) + 1 falls in 1..100, so a rate of 30 applies about 30 percent of the
            // time, 0 never and 100 always.
            if (analogRate >= Random().nextInt(100) + 1) {
                return true
            }
            LogManager.log(LOG_TAG, "analog Ignored... rate=$analogRate")
        } catch (ignored: Exception) {
        }

        return false
    }

    /**
     * Keeps the streams whose bitrate is closest to the target, dropping those whose track reports
     * h(); if that leaves none, the input list is returned unchanged.
     */
    private fun filterByBitrate(
        mediaStreams: List<MediaStream>,
        bitrate: Int
    ): List<MediaStream> {
        var minBitrate = Int.MAX_VALUE
        for (stream in mediaStreams) {
            val videoTrack = stream.track as? VideoTrack
            // A stream without a VideoTrack counts as bitrate 0, so its distance is the target
            // itself.
            val value = abs((videoTrack?.bitrate ?: 0) - bitrate)
            minBitrate = min(minBitrate, value)
        }

        val filtered = mediaStreams.filter {
            val track = it.track as? VideoTrack
            val diffBitrate = abs((track?.bitrate ?: 0) - bitrate)
            if (minBitrate == diffBitrate) {
                return@filter !(track?.isAdaptive ?: false)
            }
            return@filter false
        }

        return if (filtered.isEmpty()) mediaStreams else filtered
    }

    /**
     * Same as filterByBitrate but compares the smaller of o() and q() with the target height, so
     * portrait and landscape tracks match alike. Example: a 1920x1080 track against 720 gives a
     * distance of 360.
     */
    private fun filterByHeight(
        mediaStreams: List<MediaStream>,
        height: Int
    ): List<MediaStream> {
        var minHeight = Int.MAX_VALUE
        for (stream in mediaStreams) {
            val videoTrack = stream.track as? VideoTrack
            val value =
                min((videoTrack?.height ?: 0), (videoTrack?.width ?: 0)) - (height)
            minHeight = min(minHeight, abs(value))
        }

        val filtered = mediaStreams.filter {
            val track = it.track as? VideoTrack
            val diffHeight =
                abs(min((track?.height ?: 0), (track?.width ?: 0)) - (height))
            if (minHeight == diffHeight) {
                return@filter !(track?.isAdaptive ?: false)
            }
            return@filter false
        }

        return if (filtered.isEmpty()) mediaStreams else filtered
    }

    private fun isSuppressed(): Boolean {
        // 500 is the priority value treated as suppressed; a suppressed session skips features,
        // analytics and quality selection.
        return priority == 500
    }

    private fun isFieldTestEnabled(): Boolean {
        return DebugSettings.testOverride.isFieldTestLog
    }

    private fun isMoment(media: Media): Boolean {
        return media.playerSource?.hasMoment ?: false
    }

    private fun setAutoResolutionRange(player: ZenteMex) {
        LogManager.log(LOG_TAG, "set auto resolution range")
        // Caps the auto resolution at 1080.
        player.playbackParams?.let {
            it.maxVideoHeight = 1080
            player.playbackParams = it
        }
    }

    private fun applyBitrateLimit(player: ZenteMex, media: Media) {
        if (isSuppressed()) {
            return
        }
        if (isMoment(media)) {
            return
        }
        player.prepareAt(media.initialPosition)
    }

    private fun setInitialVideoQuality(
        player: ZenteMex,
        media: Media,
        playerManager: PlayerManager
    ) {
        LogManager.log(LOG_TAG, "set initial video quality")
        if (isSuppressed()) {
            // A suppressed session clears the selection and picks a 270-based stream instead of
            // the user's stored quality.
            player.audioFocusHandler = null
            val streams = player.media?.streamSets?.firstOrNull()?.mediaStreams ?: emptyList()
            if (streams.isNotEmpty()) {
                player.videoTrack = MediaStreamSelector.selectStream(streams, 270).track as? VideoTrack
            }
            return
        }
        val quality = PlaybackUtils.getInitialQuality(
            context,
            video = media.video,
            playerManager = playerManager
        )
        val height = quality.first
        val bitrate = quality.second

        // 이전 값이 0일 경우 Auto로 동작한 것
        if (height != 0 || bitrate != 0) {

            val mediaStreams =
                media.streamSets.firstOrNull()?.mediaStreams ?: listOf()

            // With zero or one stream there is nothing to choose between.
            if (mediaStreams.size <= 1) {
                return
            }

            val heightStreams = filterByHeight(mediaStreams, height)

            // Height narrows the streams first and bitrate breaks ties; neither filter returns an
            // empty list, so index 0 is always present.
            val qualityMediaStream = filterByBitrate(heightStreams, bitrate)

            player.videoTrack = qualityMediaStream[0].track as? VideoTrack
        }
    }

    override fun onMediaStarted(player: ZenteMex, media: Media) {
        LogManager.log(LOG_TAG, "onStart")
        // Base setup runs before features are attached.
        super.onMediaStarted(player, media)
        addFeatures(player, media)
    }

    override fun onPlayerReleased(player: ZenteMex) {
        LogManager.log(LOG_TAG, "onStop")
        super.onPlayerReleased(player)
        // Dropped so c() no longer updates a logger from a stopped playback.
        playCountLogger = null
    }

    override fun onPriorityChanged(player: ZenteMex, priority: Int, previousPriority: Int) {
        // Kept for isSuppressed() and passed on to the running play count logger.
        this.priority = priority
        playCountLogger?.setFocusPriority(priority)
    }

    override fun createLoader(player: ZenteMex, source: Source): Loader? {
        LogManager.log(LOG_TAG, "onLoad")
        // Priority is reset at load time, before a() decides which features to add.
        priority = PlayerFocus.currentPriority
        return playerLoader
    }

    override fun createAnalyticsListeners(media: Media): List<AnalyticsListener> {
        val analyticsListeners = super.createAnalyticsListeners(media).toMutableList()

        when (Type.detect(media)) {
            Type.LIVE, Type.PAID_LIVE,
            Type.VOD, Type.PAID_VOD -> {
                // Suppressed playback gets only the base listeners.
                if (isSuppressed()) {
                    return analyticsListeners
                }
                if (shouldApplyAnalog()) {
                    analyticsListeners += VAnalogAnalytics(context)
                }
            }
            Type.MOMENT,
            Type.PREVIEW,
            Type.REHEARSAL,
            Type.UNKNOWN -> {
                // doNothing
            }
        }

        return analyticsListeners
    }

    override fun onMediaLoaded(player: ZenteMex, media: Media) {
        LogManager.log(LOG_TAG, "onLoadPlayerState")
        // Order: the initial stream is chosen first, then the auto range cap, then the initial
        // position.
        setInitialVideoQuality(player = player, media = media, playerManager = playerManager)
        setAutoResolutionRange(player)
        applyBitrateLimit(player, media)
    }

    override fun createPlaybackParams(media: Media): PlaybackParams? {
        return super.createPlaybackParams(media)?.apply {
            maxVideoHeight = PlaybackUtils.getMaxQuality()
            // Read-write caching only applies to non-live media.
            if (!media.isLive) {
                cacheStrategy = CacheStrategy.READ_WRITE
            }
            fitToViewport = false
            abrStrategy = AbrStrategy.BANDWIDTH
        }
    }

    override fun createLiveProvider(media: Media): LiveProvider? {
        return null
    }

    override fun createPlayCountAnalytics(media: Media): AnalyticsListener? {
        if (isSuppressed()) {
            return null
        }
        return super.createPlayCountAnalytics(media)
    }

    override fun createPlayTimeAnalytics(media: Media): AnalyticsListener? {
        if (isSuppressed()) {
            return null
        }
        return super.createPlayTimeAnalytics(media)
    }

    override fun createAdLoader(media: Media): AdLoader? {
        return null
    }
}
