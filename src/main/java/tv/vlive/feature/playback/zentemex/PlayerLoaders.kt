package tv.vlive.feature.playback.zentemex

import android.net.Uri
import com.naver.zentemex.DownloadedSecureHlsSource
import com.naver.zentemex.Loader
import com.naver.zentemex.ManifestPreLoader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.glad.gladName
import com.naver.zentemex.initialPosition
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.api.playinfo.toMedia
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.support.util.ListUtils
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.downloader.model.DownloadItemModel
import com.naver.vapp.model.v.common.ExposeStatusType
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isEnded
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.model.v.common.isPortrait
import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel
import com.naver.vapp.ui.end.model.captionsToMediaTexts
import com.naver.vapp.ui.end.model.convertPlayToMediaSpriteModel
import com.naver.vapp.utils.NetworkUtil
import com.naver.vapp.utils.TimeUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.naver.vapp.shared.V
import tv.vlive.api.exception.VApiException
import tv.vlive.application.StickManager
import tv.vlive.database.WatchedVideoManager
import tv.vlive.database.model.WatchedVideo
import tv.vlive.feature.gfp.AdHelper
import tv.vlive.feature.gfp.GfpAdParam
import tv.vlive.feature.playback.CaptionTextFormatter
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException
import tv.vlive.feature.playback.zentemex.error.ExpiredException
import tv.vlive.feature.playback.zentemex.error.NotExposedException
import tv.vlive.feature.playback.zentemex.error.UpcomingException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * SimpleDateFormat is not thread-safe, and these shared instances are used from whatever thread
 * runs formatDate.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

internal fun checkPermission(source: PlayerSource): Single<PlayerSource> {
    // Previews skip login and rights checks and fail only for videos whose on-air start is still
    // in the future.
    if (source.parameters.preview) {
        return runCatching { checkNotUpcoming(source.video) }.fold(
            onSuccess = { Single.just(source) },
            onFailure = { loadError(it) }
        )
    }

    val video = source.video
    if (video.channelPlusPublicYn) {
        if (!LoginManager.isLoggedIn()) {
            return loadError(
                AccessDeniedException(2, video)
            )
        }

        return PlayerManager.api.getFanshipRightsCode(video, false)
            .asSingle()
            .flatMap {
                // 1000 is the only response code that grants access
                if (it == 1000) {
                    Single.just(source)
                } else {
                    loadError<PlayerSource>(
                        AccessDeniedException(2, source.video)
                    )
                }
            }
    }

    // Channel-plus videos are checked first and return early, so a video that is both channel-plus
    // and paid never gets a product lookup.
    if (video.isPaidVideo) {
        if (!LoginManager.isLoggedIn()) {
            return loadError(
                AccessDeniedException(1, video)
            )
        }

        return PlayerManager.api.getVideoProduct(video)
            .asSingle()
            .flatMap {
                if (it.hasStreamingRight()) {
                    // The product is kept in the params so a later AccessDeniedException or media
                    // extras can carry it.
                    Single.just(source.transform { params -> params.copy(product = it) })
                } else {
                    loadError<PlayerSource>(
                        AccessDeniedException(1, source.video, it)
                    )
                }
            }
    }

    return Single.just(source)
}

internal fun checkStick(source: PlayerSource): Single<PlayerSource> {
    val video = source.video
    // Stick rights are checked only when the video lists light sticks and the source has no
    // moment; the activated stick is preferred over the last downloaded one.
    return if (ListUtils.isEmpty(video.lightSticks) || source.hasMoment) {
        Single.just(source)
    } else {
        var stick = StickManager.from(V.context()).getActivatedStick(video.lightSticks)
        if (stick == null) {
            stick = StickManager.from(V.context()).getLastDownloadStick(video.lightSticks)
        }

        if (stick != null) {
            PlayerManager.api.checkStickRight(stick)
                .map { activatedStick -> source.transform { params -> params.copy(stick = activatedStick) } }
                .asSingle()
        } else {
            Single.just(source)
        }
    }
}

internal fun checkVideo(source: PlayerSource): Single<PlayerSource> {
    if (!source.parameters.shouldVerify) {
        return Single.just(source)
    }

    val model = CaptionTextFormatter.findDownload(V.context(), source.video.videoSeq)
    // With no network, a downloaded copy is used directly without calling the API; if no download
    // exists, the remote fetch is still attempted and may fail.
    return if (!NetworkUtil.isNetworkAvailable() && model != null) {
        Single.just(source.copy(model.video))
    } else {
        val remoteVideo = if (source.video.isLive) {
            PlayerManager.api.requestLiveVideo(source.video.videoSeq, source.parameters.playlistSeq)
        } else {
            PlayerManager.api.requestVodVideo2(source.video.videoSeq, source.parameters.playlistSeq)
        }

        remoteVideo.asSingle()
            .map { source.copy(it) }
            // fall back to a downloaded copy when the video can't be fetched
            .onErrorResumeNext {
                // The download is looked up again at error time, so a copy saved after the first
                // lookup can still be used.
                val existingDownload = CaptionTextFormatter.findDownload(
                    V.context(),
                    source.video.videoSeq
                )
                if (existingDownload != null) {
                    Single.just(source.copy(existingDownload.video))
                } else {
                    Single.error(it)
                }
            }
            .map { val newSource = it
                // keep the channel shown by the caller when the fetched video reports another one
                if (source.parameters.keepChannelInfo &&
                    source.video.channelSeq != newSource.video.channelSeq &&
                    source.video.channelName.isNotEmpty() && source.video.channelProfileImg.isNotEmpty()
                ) {
                    newSource.video.channelSeq = source.video.channelSeq
                    newSource.video.setChannelName(source.video.channelName)
                    newSource.video.setChannelProfileImg(source.video.channelProfileImg)
                    newSource.video.channelPlusType = source.video.channelPlusType
                }

                // Clearing shouldVerify makes a later checkVideo on this source return at once
                // instead of fetching again.
                newSource.transform { params -> params.copy(shouldVerify = false) } }
    }
}

internal fun loadLive(source: PlayerSource): Single<Media> =
    ManifestPreLoader(LiveLoader()).load(source, Loader.Parameter.DEFAULT)

internal fun loadEndLiveInfo(source: PlayerSource): Single<EndLivePlayInfoModel> =
    PlayerManager.api.requestLivePlayInfo(source.video.videoSeq).asSingle()

internal fun loadVodMedia(source: PlayerSource): Single<Media> {
    val playInfoCall = PlayerManager.api.requestVodPlayInfoForPrism(source.video.videoSeq, true, null)
    return playInfoCall.asSingle()
        .flatMap { createPlayInfoMedia(source, it) }
        .onErrorResumeNext {
            val video = source.video
            // Code 9117 is turned into an AccessDeniedException with false as its last argument,
            // using reason 1 for paid videos (with the product found earlier) and reason 2
            // otherwise.
            if (it is VApiException && it.code == 9117) {
                if (video.isPaidVideo) {
                    loadError<Media>(AccessDeniedException(1, video, source.parameters.product, false))
                } else {
                    loadError<Media>(AccessDeniedException(2, video, false))
                }
            } else {
                loadError<Media>(it)
            }
        }
}

internal fun loadEndLiveMedia(source: PlayerSource): Single<Media> =
    PlayerManager.api.requestLivePlayInfo(source.video.videoSeq).asSingle().map { createLiveMedia(source, it) }

private fun fetchVPlayInfo(source: PlayerSource): Single<VPlayInfo> =
    PlayerManager.api.requestVodPlayInfoForPrism(source.video.videoSeq, false, null).asSingle()

internal fun loadVod(source: PlayerSource, parameter: Loader.Parameter): Single<Media> {
    val downloadItem = CaptionTextFormatter.findDownload(V.context(), source.video.videoSeq)
    // A downloaded copy wins over every other check: it is played offline even when the video has
    // ended, is not exposed, or would need rights.
    return if (downloadItem != null) {
        loadDownloaded(downloadItem, source = source.transform { params -> params.copy(offline = true) }, parameter)
    } else if (source.video.isEnded) {
        loadError(ExpiredException("Expired VOD"))
    } else {
        runCatching { checkPlayable(source.video) }
            .fold(
                onSuccess = {
                    checkPermission(source)
                        .flatMap { src -> fetchVPlayInfo(src).flatMap { createPlayInfoMedia(src, it) } }
                        // without access, fall back to the preview when the video offers one
                        .onErrorResumeNext {
                            // Preview fallback applies only when the failure was caused by an
                            // AccessDeniedException and the video offers a VOD preview; every
                            // other error, and a denied video without a preview, is passed through
                            // unchanged.
                            if (generateSequence(it) { e -> e.cause }.any { cause -> cause is AccessDeniedException } && source.video.vodPreviewYn) {
                                loadVodMedia(
                                    (if ((it.cause as AccessDeniedException).data is VideoModel) {
                                        source.transform {
                                            params -> params.copy(video = ((it.cause as AccessDeniedException).data as VideoModel)) }
                                    } else {
                                        source
                                    }).let { src ->
                                        if ((it.cause as AccessDeniedException).extra is Product) {
                                            src.transform {
                                                params -> params.copy(
                                                    product = ((it.cause as AccessDeniedException).extra as Product)
                                                )
                                            }
                                        } else {
                                            src
                                        }
                                    }
                                )
                            } else {
                                Single.error(it)
                            }
                        }
                },
                onFailure = { loadError(it) }
            )
    }
}

private fun loadDownloaded(downloadItem: DownloadItemModel, source: PlayerSource, parameter: Loader.Parameter): Single<Media> =
    Single.zip(
        PlayerLoader.load(
            DownloadedSecureHlsSource(
                downloadItem.downloadedPath,
                downloadItem.rsaKey,
                downloadItem.resolutionNumber
            ),
            parameter
        ),
        WatchedVideoManager.from(V.context()).getHistory(source.video.videoSeq).asSingle(),
        BiFunction<Media, WatchedVideo, Media> { media, history ->
            val builder = media.toBuilder()
                .setResource(
                    MediaResource(
                        sprite = downloadItem.thumbSprite?.convertPlayToMediaSpriteModel()
                    )
                )
                .setMediaTexts(downloadItem.captions?.captionsToMediaTexts())

            val extras = mutableMapOf<String, Any>(
                "PlayerSource" to source,
                "File" to true,
                "ProductId" to downloadItem.productId
            ).also { map ->
                source.parameters.stick?.let { map["Stick"] = it }
                when {
                    source.parameters.positionMs >= 0L -> {
                        map["InitialPosition"] = source.parameters.positionMs
                    }
                    // The watch history position is used only when the history holds a real entry
                    // (videoId not -1), the video was not finished, and nothing else set a start
                    // position; an explicit positionMs of zero or more always takes priority.
                    history.videoId != -1 && !history.finished && source.initialPosition == 0L -> {
                        map["InitialPosition"] = history.watchedAt
                    }
                }
            }

            builder.setExtras(extras).build()
        }
    )

internal fun createLiveMedia(source: PlayerSource, model: EndLivePlayInfoModel? = null): Media {
    // The tallest stream height sets the frame; with no model or no streams it falls back to 16.
    // Example: height 720 gives 1280x720, or 720x1280 for portrait.
    val height = model?.streamList?.maxByOrNull { it.qualityHeight }?.qualityHeight ?: 16
    // 16:9 frame, rotated for portrait videos
    var (videoWidth, videoHeight) = if (source.video.isPortrait) {
        height to (height * (16f / 9f)).toInt()
    } else {
        (height * (16f / 9f)).toInt() to height
    }
    val streamList = buildList<MediaStream> {
        // The adaptive stream, when present, is added ahead of the fixed qualities and shares the
        // auto id and size with the DASH stream.
        if (model?.adaptiveStreamUrl?.isNotEmpty() == true) {
            add(
                MediaStream(
                    Uri.parse(model.adaptiveStreamUrl),
                    VideoTrack(
                        "video_auto",
                        resolution = 0,
                        displayName = "AUTO",
                        width = videoWidth,
                        height = videoHeight
                    )
                )
            )
        }
        // Streams are ordered tallest first, and the index is put into the id so two streams of
        // the same height still get distinct ids, for example video_0_1080 and video_1_720.
        model?.streamList?.sortedByDescending { it.qualityHeight }?.forEachIndexed { index, item ->
            val (videoWidth, videoHeight) = if (source.video.isPortrait) {
                item.qualityHeight to (item.qualityHeight * (16f / 9f)).toInt()
            } else {
                (item.qualityHeight * (16f / 9f)).toInt() to item.qualityHeight
            }
            add(
                MediaStream(
                    Uri.parse(item.playUrl),
                    VideoTrack(
                        "video_${index}_${item.qualityHeight}",
                        resolution = item.qualityHeight,
                        displayName = item.qualityName,
                        bitrate = item.bitrate,
                        width = videoWidth,
                        height = videoHeight
                    )
                )
            )
        }
    }
    val dashStreamList = if (model?.dashUrl?.isNotEmpty() == true) {
        listOf(
            MediaStream(
                Uri.parse(model.dashUrl),
                VideoTrack(
                    "video_auto",
                    resolution = 0,
                    displayName = "AUTO",
                    width = videoWidth,
                    height = videoHeight
                ),
                protocol = MediaStreamProtocol.DASH
            )
        )
    } else {
        null
    }
    // An ad is requested only when the model enables video ads, gives an ad channel id, and the
    // source allows ads.
    val mediaAd = if (model?.videoAdEnabled == true && model.adChannelId != null && source.parameters.ad) {
        MediaAdRequest(
            gladName,
            adUnitParams = AdHelper.createVideoAdParam(
                model.adChannelId,
                model.adCpId,
                source.video.videoSeq,
                true,
                source.video.title,
                source.video.channelName,
                true,
                GfpAdParam.toMap(model.gfpAdParam)
            )
        )
    } else {
        null
    }
    val meta = MediaMeta(
        id = source.video.videoId.ifEmpty { "live:${source.video.videoSeq}" },
        videoId = source.video.videoId.ifEmpty { "live:${source.video.videoSeq}" },
        title = source.video.title,
        liveStatus = source.video.status?.toLiveStatus
            ?: if (source.video.isRehearsal) LiveStatus.STARTED else LiveStatus.ENDED
    )
    val thumbnail = MediaResource(coverImage = Uri.parse(source.video.thumb))
    val dimension = MediaDimension(
        isProtected = source.video.isPaidVideo || source.video.channelPlusPublicYn
    )
    val extras = mutableMapOf<String, Any>(
        "PlayerSource" to source
    ).also { map ->
        model?.let { map["EndLivePlayInfoModel"] = it}
        source.parameters.stick?.let { map["Stick"] = it }
    }
    return Media(
        mediaStreams = streamList,
        alternativeStreams = dashStreamList,
        isLive = true,
        adRequest = mediaAd,
        meta = meta,
        resource = thumbnail,
        dimension = dimension,
        extras = extras
    )
}

private fun createPlayInfoMedia(source: PlayerSource, playInfo: VPlayInfo): Single<Media> =
    Single.fromCallable { playInfo.toMedia() }
        .zipWith(
            WatchedVideoManager.from(V.context()).getHistory(source.video.videoSeq).asSingle(),
            BiFunction<Media, WatchedVideo, Media> { media, history ->
                val builder = media.toBuilder()
                // The ad request is null when no ad channel id is given, so mediaAd is then set to
                // null even though ads are enabled.
                if (playInfo.videoAdEnabled && source.parameters.ad && AdHelper.isAdAllowed()) {
                    val param = playInfo.adChannelId?.let {
                        MediaAdRequest(
                            gladName,
                            adUnitParams = AdHelper.createVideoAdParam(
                                it,
                                playInfo.adCpId,
                                source.video.videoSeq,
                                media.isLive,
                                source.video.title,
                                source.video.channelName,
                                true,
                                playInfo.gfpAdParam?.toMap()
                            )
                        )
                    }
                    builder.setAdRequest(param)
                }

                val meta = media.meta
                // The player's title wins; the video title is used only when it is null or empty.
                if (meta.title.isNullOrEmpty()) {
                    builder.setMeta(meta.copy(title = source.video.title))
                }
                if (source.video.isPaidVideo || source.video.channelPlusPublicYn) {
                    builder.setDimension(MediaDimension(isProtected = true))
                }
                builder.setExtras(
                    mutableMapOf<String, Any>(
                        "PlayerSource" to source,
                        "VPlayInfo" to playInfo
                    ).also { metas ->
                        source.parameters.product?.let { metas["Product"] = it }
                        source.parameters.stick?.let { metas["Stick"] = it }
                        when {
                            source.parameters.positionMs >= 0L -> {
                                metas["InitialPosition"] = source.parameters.positionMs
                            }
                            // Unlike the downloaded path, history resume is skipped for preview
                            // play info, so a preview never starts at the position saved for the
                            // full video.
                            history.videoId != -1 && !history.finished &&
                                    playInfo.videos?.isPreview == false && source.initialPosition == 0L -> {
                                metas["InitialPosition"] = history.watchedAt
                            }
                        }
                    }
                )
                builder.build()
            }
        )

@Throws(UpcomingException::class)
fun checkNotUpcoming(video: VideoModel) {
    if (TimeUtils.isFutureDateTime(video.onAirStartAt)) {
        throw UpcomingException(video)
    }
}

@Throws(NotExposedException::class)
fun checkPlayable(video: VideoModel) {
    checkNotExposed(video)
    checkNotCancelled(video)
}

/**
 * Single.fromObservable fails when the observable completes with no item or emits more than one.
 */
fun <T> Observable<T>.asSingle(): Single<T> = Single.fromObservable(this)

@Throws(NotExposedException::class)
fun checkNotExposed(video: VideoModel) {
    if (video.exposeStatus == ExposeStatusType.NOT_EXPOSED) {
        throw NotExposedException()
    }
}

@Throws(NotExposedException::class)
fun checkNotCancelled(video: VideoModel) {
    if (video.exposeStatus == ExposeStatusType.CANCEL) {
        throw NotExposedException()
    }
}

internal fun loadCachedMedia(cache: MediaCache, source: PlayerSource): Media? =
    source.takeIf { it.parameters.readFromPlayInfoCache }?.let {
        cache.getCachedMedia(it)
    }

internal fun storeMedia(cache: MediaCache, source: PlayerSource, media: Media) {
    if (!source.parameters.writeToPlayInfoCache) {
        return
    }
    // Nothing is stored when no cache key can be made for the video.
    source.video.generateCacheKey(source.parameters.preview)?.let {
        cache.put(it, media)
    }
}

/**
 * Input in the yyyy-MM-dd HH:mm form is rewritten as ISO with zone offset, for example 2020-01-02
 * 03:04 becomes 2020-01-02T03:04:00 followed by the device offset; text that fails to parse is
 * returned unchanged.
 */
private fun String.formatDate(): String =
    runCatching { isoDateFormat.format(dateFormat.parse(this)) }.getOrElse { this }

/**
 * Errors are wrapped once, so a ZenteMexException passes through as is and is never nested
 * inside another.
 */
internal fun <T> loadError(e: Throwable): Single<T> {
    val ex = when (e) {
        is ZenteMexException -> e
        else -> ZenteMexException.loadException(e)
    }
    return Single.error<T>(ex)
}
