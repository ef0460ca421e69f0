package tv.vlive.feature.playback.zentemex.playbacksession

import com.naver.zentemex.DefaultPlaybackSession
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.Source
import com.naver.zentemex.glad.isGlad
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.glad.GladAdLoader
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.player.AbrStrategy
import com.naver.zentemex.player.AudioFocusHandler
import com.naver.zentemex.player.CacheStrategy
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.MediaStreamSelector
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.ZenteMexAdSetting
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.debug.DebugSettings
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import java.util.Random
import kotlin.math.abs
import kotlin.math.min
import com.naver.vapp.shared.V
import tv.vlive.database.WatchedVideoManager
import tv.vlive.feature.playback.CaptionTextFormatter
import tv.vlive.feature.playback.zentemex.PlayerLoader
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.playback.zentemex.product
import tv.vlive.feature.playback.zentemex.productId
import tv.vlive.feature.playback.zentemex.playerSource
import tv.vlive.feature.playback.zentemex.video
import tv.vlive.feature.playback.zentemex.initialPosition
import tv.vlive.feature.playback.zentemex.isFile
import tv.vlive.feature.playback.zentemex.feature.AnalogAnalytics
import tv.vlive.feature.playback.zentemex.feature.ChemiBooster
import tv.vlive.feature.playback.zentemex.feature.CopyProtector
import com.naver.vapp.base.player.feature.FieldTestLogger
import tv.vlive.feature.playback.zentemex.feature.PaidVideoAnalytics
import tv.vlive.feature.playback.zentemex.feature.PlayCountLogger
import tv.vlive.feature.playback.zentemex.feature.PowerSaver
import tv.vlive.feature.playback.zentemex.feature.VodRecommendLogger
import tv.vlive.feature.playback.zentemex.feature.VodStatusProvider
import tv.vlive.feature.playback.zentemex.feature.WatchHistoryLogger
import tv.vlive.feature.playback.zentemex.live.VLiveProvider

open class VPlaybackSession : DefaultPlaybackSession() {

    private var quality = Int.MAX_VALUE

    private var playCountLogger: PlayCountLogger? = null


    private fun setAutoResolutionRange(player: ZenteMex) {
        LogManager.debug(TAG, "set auto resolution range")

        val abrFilter = player.playbackParams

        if (abrFilter != null) {
            abrFilter.maxVideoHeight = 1080
            player.playbackParams = abrFilter
        }
    }

    /**
     * Restricted sessions get no extra features at all, not even the power saver.
     */
    private fun addFeatures(player: ZenteMex, media: Media) {
        if (isRestricted()) {
            return
        }
        addAnalyticsListener(player, PowerSaver())
        when(Type.resolveType(media)) {
            Type.VOD, Type.MOMENT -> {
                addVodFeatures(player, media)
            }

            Type.LIVE -> {
                addLiveFeatures(player, media)
            }

            Type.PAID_VOD -> {
                addVodFeatures(player, media)
                addPaidFeatures(player, media)
            }

            Type.PAID_LIVE -> {
                addLiveFeatures(player, media)
                addPaidFeatures(player, media)
            }

            // These types only get the power saver added above.
            Type.PREVIEW, Type.REHEARSAL, Type.UNKNOWN -> {
                LogManager.debug(TAG, "PREVIEW or REHEARSAL or UNKNOWN")
            }

        }
    }

    private fun addLiveFeatures(player: ZenteMex, media: Media) {
        LogManager.debug(TAG, "add live feature")

        val video = media.video
        val videoId = video?.videoSeq ?: 0
        val channelId = video?.channelSeq ?: 0

        // Logging and booster features need positive ids; without a video or ids nothing
        // live-specific is added.
        if (video == null || videoId <= 0 || channelId <= 0) {
            return
        }

        val liveProvider = VLiveProvider(PlayerManager.api, player)
        playCountLogger = PlayCountLogger(PlayerManager.api, video, media.isLive, quality)

        player.liveProvider = liveProvider
        addAnalyticsListener(player, liveProvider)
        addAnalyticsListener(player, ChemiBooster(PlayerManager.api, true, channelId, videoId))
        addEventListener(player, playCountLogger as EventListener)
        if (isFieldTest()) {
            addAnalyticsListener(player, FieldTestLogger(media))
        }
    }

    private fun addPaidFeatures(player: ZenteMex, media: Media) {
        LogManager.debug(TAG, "add paid feature")

        val video = media.video ?: return
        // A product whose productId is null falls back to getProductId(); with neither, paid
        // features are skipped.
        val productId = media.product?.takeIf { it.productId != null }?.productId ?: media.productId ?: return
        addAnalyticsListener(player, PaidVideoAnalytics(productId, video.videoSeq, media.isLive, media.isFile))
        addAnalyticsListener(player, CopyProtector(player, PlayerManager.api))
        if (isFieldTest()) {
            addAnalyticsListener(player, FieldTestLogger(media))
        }
    }

    private fun addVodFeatures(player: ZenteMex, media: Media) {
        LogManager.debug(TAG, "add vod feature")

        val video = media.video
        val videoId = video?.videoSeq ?: 0
        val channelId = video?.channelSeq ?: 0

        if (video == null || videoId <= 0 || channelId <= 0) {
            return
        }

        val options = media.playerSource?.parameters
        // -1 marks no previous auto-play video, and then the recommend logger is not added.
        val nextVideoId = options?.autoPlayPrevVideoSeq ?: -1
        val recommendationVideoIndex = options?.recommendationVideoIndex ?: 0
        val autoPlay = options?.autoPlay ?: false


        playCountLogger = PlayCountLogger(PlayerManager.api, video, media.isLive, quality, nextVideoId)

        if (nextVideoId != -1) addAnalyticsListener(player, VodRecommendLogger(PlayerManager.api, nextVideoId, videoId, recommendationVideoIndex, autoPlay))
        addAnalyticsListener(player, VodStatusProvider(player, PlayerManager.api, videoId))
        addEventListener(player, playCountLogger as EventListener)
        addAnalyticsListener(player, ChemiBooster(PlayerManager.api, false, channelId, videoId))
        // Moment playback is kept out of watch history.
        if (!isMomentMedia(media)) {
            addAnalyticsListener(player, WatchHistoryLogger(video, WatchedVideoManager.from(V.self())))
        }
        if (isFieldTest()) {
            addAnalyticsListener(player, FieldTestLogger(media))
        }
    }

    private fun applySource(player: ZenteMex, media: Media) {
        if (isRestricted()) return
        // Moments do not seek to a stored start position.
        if (isMomentMedia(media)) return

        val initialPosition = media.initialPosition
        player.prepareAt(initialPosition)
    }

    private fun setInitialVideoQuality(player: ZenteMex, media: Media) {
        LogManager.debug(TAG, "set initial video quality")

        // A restricted player drops audio focus handling and is held to the stream nearest 270.
        if (isRestricted()) {
            player.audioFocusHandler = null
            val streams = player.media?.streamSets?.firstOrNull()?.mediaStreams ?: emptyList()
            if (streams.isNotEmpty()) player.videoTrack = MediaStreamSelector.selectStream(streams, 270).track as? VideoTrack
            return
        }

        // A zero height limit skips the height axis; a zero bitrate limit still narrows to the
        // lowest bitrate. Both zero keeps the player's own choice.
        val qualityLimit = CaptionTextFormatter.getVideoQualityLimit(V.self(), media.video)
        val heightLimit = qualityLimit.first
        val bitRateLimit = qualityLimit.second
        if (heightLimit == 0 && bitRateLimit == 0) return
        // With a single stream there is nothing to pick, so the player's default is kept.
        if ((media.streamSets.firstOrNull()?.mediaStreams ?: emptyList()).size == 1) return

        fun filterByHeight(streams: List<MediaStream>, limit: Int): List<MediaStream> {
            if (limit == 0) return streams
            var minDistance = Int.MAX_VALUE
            streams.forEach {
                // The shorter side of the frame is compared, so 1920x1080 and 1080x1920 both count
                // as 1080 against a limit of 1080.
                minDistance = min(minDistance, abs(min(((it.track as? VideoTrack)?.height ?: 0), ((it.track as? VideoTrack)?.width ?: 0)) - limit))
            }
            // Only streams at the smallest distance that also pass the j() check are kept; if none
            // pass, every stream is returned so the later [0] never hits an empty list.
            return streams.filter { minDistance == abs(min(((it.track as? VideoTrack)?.height ?: 0), ((it.track as? VideoTrack)?.width ?: 0)) - limit) && (it.track as? VideoTrack)?.isAdaptive != true }.let { if (it.isNotEmpty()) it else streams }
        }

        fun filterByBitrate(streams: List<MediaStream>, limit: Double): List<MediaStream> {
            var minDistance = Double.MAX_VALUE
            streams.forEach {
                minDistance = min(minDistance, abs(it.track.bitrate - limit))
            }
            return streams.filter {
                minDistance == abs(it.track.bitrate - limit) && (it.track as? VideoTrack)?.isAdaptive != true
            }.let { if (it.isNotEmpty()) it else streams }
        }

        // Height narrows first, then bitrate breaks ties among equally close heights; the first
        // match is chosen.
        val autoSelectStream = filterByBitrate(filterByHeight((media.streamSets.firstOrNull()?.mediaStreams ?: emptyList()), heightLimit), bitRateLimit.toDouble())[0]
        player.videoTrack = autoSelectStream.track as? VideoTrack
    }

    private fun isMomentMedia(media: Media): Boolean {
        return media.playerSource?.hasMoment ?: false
    }

    override fun createLoader(player: ZenteMex, source: Source): Loader? {
        LogManager.debug(TAG, "onLoad")
        // The focus priority is captured on load, before features are built, because
        // isRestricted() and PlayCountLogger both read it.
        quality = PlayerFocus.currentPriority
        return PlayerLoader
    }

    override fun createPlaybackParams(media: Media): PlaybackParams? {
        return super.createPlaybackParams(media)?.apply {
            maxVideoHeight = CaptionTextFormatter.getMaxResolution(V.self())

            // Only non-live media use the read-write cache.
            if (!media.isLive) {
                cacheStrategy = CacheStrategy.READ_WRITE
            }

            fitToViewport = false

            abrStrategy = AbrStrategy.BANDWIDTH
        }
    }

    override fun createLiveProvider(media: Media): LiveProvider? = null

    override fun onMediaLoaded(player: ZenteMex, media: Media) {
        LogManager.debug(TAG, "onLoadPlayerState")
        // Stream choice comes before the resolution range and start position, in this order.
        setInitialVideoQuality(player, media)
        setAutoResolutionRange(player)
        applySource(player, media)
    }


    override fun onMediaStarted(player: ZenteMex, media: Media) {
        LogManager.debug(TAG, "onStart")
        super.onMediaStarted(player, media)
        addFeatures(player, media)
    }

    override fun createAnalyticsListeners(media: Media): List<AnalyticsListener> {
        return super.createAnalyticsListeners(media).toMutableList().apply {
            when (Type.resolveType(media)) {
                Type.LIVE, Type.VOD, Type.PAID_LIVE, Type.PAID_VOD -> {
                    if (!isRestricted() && isAnalogEnabled()) {
                        add(AnalogAnalytics(V.self()))
                    }
                }
                else -> {
                }
            }
        }
    }
    /**
     * Without a network no ad loader is created; 15000 is the buffering timeout used when the
     * remote value is absent.
     */
    override fun createAdLoader(media: Media): AdLoader? {
        if (!NetworkUtil.isNetworkAvailable()) {
            return null
        }

        return if (media.adRequest.isGlad()) {
            GladAdLoader(ZenteMexAdSetting.settings.copy(
                timeout = GpopValue.optional_player_common_ad_buffering_timeout.getInt(context, 15000).toLong()))
        } else {
            null
        }
    }

    private fun isAnalogEnabled(): Boolean {
        return try {
            val analogRate = GpopValue.optional_etc_analog_rate.getInt(context, defaultAnalogRate)

            LogManager.debug(TAG, "analog application rate: $analogRate")

            // nextInt(100) + 1 is 1..100, so a rate of 0 never enables it and 100 or more always
            // does; a rate of 30 passes about 30% of the time.
            if (analogRate >= Random().nextInt(100) + 1) {
                true
            } else {
                LogManager.debug(TAG, "analog Ignored... rate=$analogRate")
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun isFieldTest() = DebugSettings.isFieldTestLog()

    /**
     * Priority changes reach the current play-count logger too, so it always logs the latest
     * focus.
     */
    override fun onPriorityChanged(player: ZenteMex, priority: Int, verticalPixels: Int) {
        quality = priority
        playCountLogger?.setPriority(priority)
    }

    // priority of a restricted player focus
    private fun isRestricted() = quality == 500

    override fun onPlayerReleased(player: ZenteMex) {
        LogManager.debug(TAG, "onStop")
        super.onPlayerReleased(player)
        // Dropped on stop so a later priority change does not reach a finished session's logger.
        playCountLogger = null
    }

    companion object {
        const val TAG = "[ZenteMex][VPSession]"

        val defaultAnalogRate = 0
    }
}
