package com.naver.vapp.base.playback

import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.extension.supportableStreamList
import com.naver.vapp.shared.extension.toTimeMachineThumbnails
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.zentemex.MediaCache
import com.naver.vapp.shared.playback.zentemex.assertNotUpcomingOnAir
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.playback.zentemex.toLiveStatus
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Phase 3 maps to release, 4 to candidate, and every other phase to development.
 */
fun getStage(): MediaApi.Stage =
    when (V.Config.phase) {
        3 -> MediaApi.Stage.RELEASE
        4 -> MediaApi.Stage.CANDIDATE
        else -> MediaApi.Stage.DEVELOPMENT
    }

/**
 * @comment 플레이 가능 화질만 남도록 필터링
 */
fun List<MediaStreamSet>.createMediaStreamSet(): List<MediaStreamSet> =
    filterStreamQualities(this)

fun filterStreamQualities(original: List<MediaStreamSet>): List<MediaStreamSet> {
    return original.map { set ->
        set.copy(set.mediaStreams.filter { stream ->
            // 서버 화질 목록에 있는 해상도이거나 adaptive 트랙만 남긴다
            val qualityList = ModelManager.INSTANCE.initModel.qualityList
            // A video track whose resolution is not in the server quality list is kept only if it
            // is adaptive; a non-video track has no resolution, so it is matched with -1.
            qualityList.contains((stream.track as? VideoTrack)?.resolution ?: -1) || stream.track.isAdaptive
        })
    }
}

/**
 * Premium/Paid를 체크
 */
fun resolveSource(source: PlayerSource<*>, api: PlaybackApi): Single<PlayerSource<*>> {
    // Branch order matters: premium is checked first, so a premium video never reaches the paid or
    // channel-plus login checks.
    return when {
        source.preview -> {
            try {
                // This throws for an upcoming or on-air premium video, and the throw is turned
                // into an error Single.
                assertNotUpcomingOnAir(source.video)
                Single.just(source)
            } catch (error: Throwable) {
                toSingleError(error)
            }
        }

        // Paid videos outside channel-plus need a login (code 1) before the product is fetched.
        !source.video.channelPlusPublicYn && source.video.isPaidVideo -> {
            if (!LoginManager.isLoggedIn()) {
                toSingleError(AccessDeniedException(AccessDeniedException.SOURCE_PRIMARY, source.video))
            } else {
                source.fetchProduct(api)
            }
        }

        // Channel-plus videos need a login (code 2) and otherwise play as they are.
        source.video.channelPlusPublicYn -> {
            if (!LoginManager.isLoggedIn()) {
                toSingleError(AccessDeniedException(AccessDeniedException.SOURCE_SECONDARY, source.video))
            } else {
                Single.just(source)
            }
        }

        else -> Single.just(source)
    }
}

private fun PlayerSource<*>.createLiveMedia(playInfo: EndLivePlayInfoModel? = null): Media {
    // Treats the height as the short side of a 16:9 frame; portrait swaps the pair, so 720 gives
    // 720x1280 there and 1280x720 otherwise.
    fun Int.getDimension(): Pair<Int, Int> {
        return if (this@createLiveMedia.video.isPortrait) {
            Pair(
                this,
                (this.toFloat() * (16f / 9f)).toInt()
            )
        } else {
            Pair(
                (this.toFloat() * (16f / 9f)).toInt(),
                this
            )
        }
    }

    // With no play info or no supportable stream, the height falls back to 16, which gives 28x16
    // in landscape.
    val maxQuality = playInfo?.supportableStreamList()?.maxByOrNull {
        it.qualityHeight
    }?.qualityHeight ?: 16 // 스트림이 없으면 16

    // Builds the AUTO track size from the tallest stream, so the adaptive and DASH tracks
    // advertise the top quality; a height of 1080 gives 1920x1080 in landscape.
    val maxQualityDimension = maxQuality.getDimension()

    val liveMediaStreams = playInfo?.let { playInfo ->
        val streams = mutableListOf<MediaStream>()
        // Only paid videos carry content protection, and the same list is shared by the adaptive
        // and per-quality streams; DASH streams get none.
        val contentProtections = when {
            this@createLiveMedia.video.isPaidVideo -> listOf(ContentProtection(ProtectionSystem.SECURE_LIVE_GDA))
            else -> null
        }

        // The adaptive stream goes first in the list, ahead of the fixed qualities; an empty URL
        // adds no AUTO entry.
        if (playInfo.adaptiveStreamUrl.isNotEmpty()) {
            streams.add(
                MediaStream(
                    uri = Uri.parse(playInfo.adaptiveStreamUrl),
                    track = VideoTrack(
                        id = "video_auto",
                        resolution = 0,
                        width = maxQualityDimension.first,
                        height = maxQualityDimension.second,
                        displayName = "AUTO"
                    ),
                    contentProtections = contentProtections
                )
            )
        }
        // Fixed qualities are added tallest first, and the index in the id keeps ids apart when
        // two streams share a height.
        playInfo.supportableStreamList()
            .sortedByDescending { it.qualityHeight }
            .forEachIndexed { index, streamList ->

                val resolutionDimension = streamList.qualityHeight.getDimension()

                streams.add(
                    MediaStream(
                        uri = Uri.parse(streamList.playUrl),
                        track = VideoTrack(
                            id = "video_${index}_${streamList.qualityHeight}",
                            bitrate = streamList.totalBitrate * 1000,
                            resolution = streamList.qualityHeight,
                            width = resolutionDimension.first,
                            height = resolutionDimension.second,
                            displayName = streamList.qualityName
                        ),
                        contentProtections = contentProtections
                    )
                )
            }
        return@let streams
    } ?: listOf()

    // A null or empty DASH URL leaves dashStreams null rather than an empty list.
    val liveDashStream = playInfo?.dashUrl?.let {
        if (it.isEmpty()) return@let null
        listOf(
            MediaStream(
                uri = Uri.parse(playInfo?.dashUrl),
                protocol = MediaStreamProtocol.DASH,
                track = VideoTrack(
                    id = "video_auto",
                    resolution = 0,
                    width = maxQualityDimension.first,
                    height = maxQualityDimension.second,
                    displayName = "AUTO"
                )
            )
        )
    }

    return Media(
        mediaStreams = liveMediaStreams,
        alternativeStreams = liveDashStream,
        isLive = true,
        adRequest = null,
        meta = MediaMeta(
            id = if (this.video.videoId.isEmpty()) "live:${this.video.videoSeq}" else this.video.videoId,
            title = this.video.videoSeq.toString(),
            description = this.video.multinationalTitle,
            startTime = this.video.onAirStartAt,
            liveStatus = this.video.status?.toLiveStatus()
                ?: if (this.video.isRehearsal) LiveStatus.STARTED else LiveStatus.ENDED
        ),
        resource = MediaResource(
            coverImage = Uri.parse(this.video.thumb),
            liveThumbnails = playInfo?.thumbnail?.toTimeMachineThumbnails(
                this.video.onAirStartAt
            ) ?: listOf()
        ),
        dimension = MediaDimension(
            isProtected = this.video.isPaidVideo || this.video.channelPlusPublicYn
        ),
        extras = mutableMapOf<String, Any>().apply {
            // Later steps read the source, play info, stick and product back out of extra by these
            // keys; putting Stick twice just overwrites it with the same value.
            put("PlayerSource", this@createLiveMedia)
            playInfo?.let { put("EndLivePlayInfoModel", it) }
            this@createLiveMedia.stick?.let {
                put("Stick", it)
            }
            this@createLiveMedia.product?.let {
                put("Product", it)
            }
            this@createLiveMedia.stick?.let {
                put("Stick", it)
            }
        }
    )
}

fun MediaResource.createMediaResource(source: PlayerSource<*>): MediaResource = this.copy(
    coverImage = Uri.parse(source.video.thumb)
)

fun MediaMeta.createMediaMeta(source: PlayerSource<*>): MediaMeta = this.copy(
    description = source.video.multinationalTitle
)

fun MediaDimension.createMediaDimension(source: PlayerSource<*>): MediaDimension = this.copy(
    isProtected = source.video.isPaidVideo || source.video.channelPlusPublicYn
)

fun createLiveMediaSingle(source: PlayerSource<*>, playInfo: EndLivePlayInfoModel? = null): Single<Media> =
    Single.just(source.createLiveMedia(playInfo))

/**
 * Errors already of ZenteMexException type pass through unchanged; anything else is wrapped as
 * a load error.
 */
fun <T> toSingleError(e: Throwable): Single<T> {
    return if (e is ZenteMexException) {
        Single.error(e)
    } else {
        Single.error(ZenteMexException.loadException(e))
    }
}

/**
 * The cache is consulted only when chat is enabled; otherwise this always returns null.
 */
fun MediaCache.getMedia(source: PlayerSource<*>): Media? {
    return if (source.readFromPlayInfoCache) {
        return this.getCachedMedia(source)
    } else {
        null
    }
}

/**
 * SimpleDateFormat is not thread-safe, and these shared instances are used without locking.
 */
private val shortDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
/**
 * Turns "yyyy-MM-dd HH:mm" text into ISO form with a zone offset; text that does not parse comes
 * back unchanged.
 */
private fun reformatDate(source: String): String {
    return try {
        isoDateFormat.format(shortDateFormat.parse(source))
    } catch (error: Throwable) {
        source
    }
}
