package com.naver.vapp.shared.playback.zentemex.source

import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.naver.zentemex.Source
import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.api.gson.InterfaceAdapter
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import com.naver.vapp.shared.playback.zentemex.VPlayInfo
import io.reactivex.Single

/**
 * The InterfaceAdapter lets Gson write and read this abstract type, since a concrete subclass is
 * needed to rebuild it.
 */
@JsonAdapter(InterfaceAdapter::class)
abstract class PlayerSource<T : IVideo> constructor(
    sourceParams: Parameters<T>
) : Source(
    id = sourceParams.video.videoSeq.toString(),
    title = sourceParams.video.multinationalTitle
), PlayerSourceParameter {

    companion object {
        /**
         * @param _playlistSeq the playlist seq
         * @param _positionMs playstart position with msec
         */
        @JvmStatic
        fun createFromVideoModel(
            video: VideoModel,
            _playlistSeq: Long = -1,
            _positionMs: Long = -1
        ): PlayerSource<VideoModel> =
            create(
                Parameters(
                    video = video.toVideo(),
                    playlistSeq = if (_playlistSeq > -1) _playlistSeq else -1,
                    positionMs = if (_positionMs >= 0) _positionMs else -1
                )
            )

        /**
         * @param video the instance of [IVideoModel]
         */
        @JvmStatic
        fun <T : IVideo> createFromVideo(
            video: IVideoModel<T>
        ): PlayerSource<T> =
            create(
                Parameters(
                    video = video
                )
            )

        @JvmStatic
        fun <T : IVideo> createWithOptions(
            video: IVideoModel<T>,
            _playlistSeq: Long = -1,
            _positionMs: Long = -1,
            makeMoment: Boolean = false,
            isSpecialLiveRehearsal: Boolean = false
        ): PlayerSource<T> =
            create(
                Parameters(
                    video = video,
                    playlistSeq = if (_playlistSeq > -1) _playlistSeq else -1,
                    positionMs = if (_positionMs >= 0) _positionMs else -1,
                    makeMoment = makeMoment,
                    specialLiveRehearsal = isSpecialLiveRehearsal
                )
            )

        @JvmStatic
        fun <T : IVideo> create(
            params: Parameters<T>
        ): PlayerSource<T> {
            // The tag is the companion's class name, not the subclass that is finally created.
            val tag = Companion::class.java.simpleName
            LogManager.log(
                tag,
                "createSource(), videoSeq: ${params.video.videoSeq}, isSpecialLiveRehearsal: ${params.specialLiveRehearsal}"
            )
            // Order matters: a video flagged as rehearsal becomes a SpotLiveRehearsalSource even
            // when specialLiveRehearsal is also true, so the special-rehearsal branch only applies
            // to non-rehearsal videos.
            return when {
                // Spot Live Rehearsal인 경우 SpotLiveRehearsal 콘텐츠 생성
                params.video.isRehearsal -> SpotLiveRehearsalSource(params)
                // Special Live Rehearsal 콘텐츠 생성
                params.specialLiveRehearsal -> SpecialLiveRehearsalSource(params)
                // 이외 콘텐츠는 일반 콘텐츠로 생성
                else -> VideoSource(params)
            }
        }
    }

    /**
     * Every field has a default, so a Parameters built from just a video plays from the start,
     * with ads, verification on and no caches; -1 marks an unset playlistSeq, positionMs or
     * autoPlayPrevVideoSeq.
     */
    data class Parameters<T : IVideo> @JvmOverloads constructor(
        @JsonAdapter(InterfaceAdapter::class)
        override val video: IVideoModel<T>,
        override val playlistSeq: Long = -1,
        /** 기본 프리뷰 여부 */
        override val preview: Boolean = false,
        /** 광고 시청 여부 */
        override val ad: Boolean = true,

        /** 각 플레이어 별 playInfo API 캐시 사용 여부 */
        override val readFromPlayInfoCache: Boolean = false,
        /** 각 플레이어 별 playInfo 값을 응답 받은 후 캐시에 저장 여부 */
        override val writeToPlayInfoCache: Boolean = false,

        /** 콘텐츠 플레이 가능 여부를 검증을 진행 할 지 여부 */
        override val shouldVerify: Boolean = true,
        /** 채널 정보 유지 여부 */
        override val keepChannelInfo: Boolean = false,

        /**
         * 결제용 프로덕트 상품 정보
         * @see [Product]
         */
        override val product: Product? = null,
        /** 재생 시작 위치 (msec) */
        override val positionMs: Long = -1,

        /** 오프라인(다운로드) 재생 유무 옵션 */
        override val offline: Boolean = false,

        /* Recommendation
         *  autoPlayPrevVideoSeq: 자동 재생 이전 비디오 seq
         *  recommendationVideoIndex: 추천 비디오 인덱스
         * */
        override val autoPlayPrevVideoSeq: Long = -1,
        override val recommendationVideoIndex: Int = 0,

        /** Stick Parameter */
        override val stick: Stick? = null,

        /**
         * Moment Player 중 MakeMoment 모드가 Enabled 인지 여부
         */
        override val makeMoment: Boolean = false,

        /**
         * 진짜 Replay 인지 여부
         */
        override val replay: Boolean = false,
        /**
         * Low latency 파라미터
         */
        override val lowLatency: Boolean = false,

        /**
         * 특정 비디오에 대한 하이라이트 정보(MomentModel)
         *
         * @see [MomentModel]
         */
        override val moment: MomentModel? = null,

        /** true 인 경우, 팝업 플레이어로 재생 */
        override val popupPlay: Boolean = false,

        /**
         * flag for auto play
         */
        override val autoPlay: Boolean = false,

        override val fromPlaylist: Boolean = false,

        override val specialLiveRehearsal: Boolean = false

    ) : PlayerSourceParameter

    /**
     * These capability objects are not part of Parameters, so copy() and the with helpers do not
     * carry them over; each new instance starts with all of them null until the setters are
     * called.
     */
    private var supportVod: SupportVOD? = null
    private var supportLive: SupportLive? = null
    private var supportProduct: SupportProduct? = null
    private var supportLiveStatus: SupportLiveStatus? = null
    private var supportUpdateVideo: SupportUpdateVideo? = null

    private val params: Parameters<T> = sourceParams

    /**
     * [T] the instance of [IVideo]
     *
     * @param params the instance of [Parameters]
     * @return the copied instance of [PlayerSource]
     */
    @Suppress("UNCHECKED_CAST")
    abstract fun <T : IVideo> copy(params: Parameters<T> = this.params as Parameters<T>): PlayerSource<T>

    /**
     * The moment's own video replaces the current one, so the returned source is always typed as
     * VideoModel whatever T this source had.
     */
    fun copyFromMoment(moment: MomentModel): PlayerSource<VideoModel> =
        with(moment) {
            copyWith {
                it.copy(video = video.toVideo(), moment = this)
            }
        }

    fun <T : IVideo> copyFromVideo(
        video: IVideoModel<T>
    ): PlayerSource<T> = copyWith { it.copy(video = video) }

    /**
     * Every with/copy helper routes through here, so the subclass copy() decides the concrete type
     * of the result; the current source is never modified.
     */
    fun <T : IVideo> copyWith(
        block: (Parameters<T>) -> Parameters<T>
    ): PlayerSource<T> {
        // The cast is unchecked: a caller asking for a different T than this source holds gets no
        // error here, only later when a T-typed value is read.
        @Suppress("UNCHECKED_CAST")
        return copy(block(params as Parameters<T>))
    }

    fun withAutoPlay(enabled: Boolean): PlayerSource<T> =
        copyWith {
            it.copy(autoPlay = enabled)
        }

    fun withAutoPlayPrevVideoSeq(autoPlayPrevVideoSeq: Long): PlayerSource<T> =
        copyWith {
            it.copy(autoPlayPrevVideoSeq = autoPlayPrevVideoSeq)
        }

    fun withFromPlaylist(fromPlaylist: Boolean): PlayerSource<T> =
        copyWith {
            it.copy(fromPlaylist = fromPlaylist)
        }

    fun withMakeMomentMode(enabled: Boolean): PlayerSource<T> =
        copyWith {
            it.copy(makeMoment = enabled)
        }

    fun withPlayAsPopup(enabled: Boolean): PlayerSource<T> =
        copyWith {
            it.copy(popupPlay = enabled)
        }

    fun withPlaylistSeq(playlistSeq: Long): PlayerSource<T> =
        copyWith { parameters ->
            parameters.copy(playlistSeq = playlistSeq)
        }

    fun withRecommendationVideoIndex(recommendationVideoIndex: Int): PlayerSource<T> =
        copyWith {
            it.copy(recommendationVideoIndex = recommendationVideoIndex)
        }

    /**
     * This only clears the ad flag; all other parameters are kept.
     */
    fun withSkipAd(): PlayerSource<T> =
        copyWith {
            it.copy(ad = false)
        }

    fun setLive(live: SupportLive?) {
        supportLive = live
    }

    fun setLiveStatus(liveStatus: SupportLiveStatus?) {
        supportLiveStatus = liveStatus
    }

    fun setProduct(product: SupportProduct?) {
        supportProduct = product
    }

    fun setUpdateVideo(updateVideo: SupportUpdateVideo?) {
        supportUpdateVideo = updateVideo
    }

    fun setVod(vod: SupportVOD?) {
        supportVod = vod
    }

    override val video: IVideoModel<*>
        get() = params.video

    override val playlistSeq: Long
        get() = params.playlistSeq

    override val preview: Boolean
        get() = params.preview

    override val ad: Boolean
        get() = params.ad

    override val readFromPlayInfoCache: Boolean
        get() = params.readFromPlayInfoCache

    override val writeToPlayInfoCache: Boolean
        get() = params.writeToPlayInfoCache

    override val shouldVerify: Boolean
        get() = params.shouldVerify

    override val keepChannelInfo: Boolean
        get() = params.keepChannelInfo

    override val product: Product?
        get() = params.product

    override val positionMs: Long
        get() = params.positionMs

    override val offline: Boolean
        get() = params.offline

    override val autoPlayPrevVideoSeq: Long
        get() = params.autoPlayPrevVideoSeq

    override val recommendationVideoIndex: Int
        get() = params.recommendationVideoIndex

    override val stick: Stick?
        get() = params.stick

    override val makeMoment: Boolean
        get() = params.makeMoment

    override val replay: Boolean
        get() = params.replay

    override val lowLatency: Boolean
        get() = params.lowLatency

    override val moment: MomentModel?
        get() = params.moment

    override val popupPlay: Boolean
        get() = params.popupPlay

    override val autoPlay: Boolean
        get() = params.autoPlay

    override val fromPlaylist: Boolean
        get() = params.fromPlaylist

    override val specialLiveRehearsal: Boolean
        get() = params.specialLiveRehearsal

    /**
     * Public Properties
     */

    val live: SupportLive?
        get() = supportLive

    val vod: SupportVOD?
        get() = supportVod

    val updateVideo: SupportUpdateVideo?
        get() = supportUpdateVideo

    val productSupport: SupportProduct?
        get() = supportProduct

    val liveStatus: SupportLiveStatus?
        get() = supportLiveStatus

    /**
     * A special live rehearsal counts here even when the video itself is neither multiview nor
     * LIP.
     */
    val isMultiViewOrLip: Boolean
        get() = video.liveViewType == LiveViewType.MULTIVIEW || video.isLIP || specialLiveRehearsal

    val isAutoPlay: Boolean
        get() = autoPlay

    val isFromPlaylist: Boolean
        get() = fromPlaylist

    val isLowLatency: Boolean
        get() = lowLatency

    val isMakeMoment: Boolean
        get() = makeMoment

    val hasMoment: Boolean
        get() = moment != null

    val isOffline: Boolean
        get() = offline

    val isPopupPlay: Boolean
        get() = popupPlay

    /**
     * True if either flag is set on the video.
     */
    val isPaidOrChannelPlus: Boolean
        get() = video.isPaidVideo || video.channelPlusPublicYn

    val isReplay: Boolean
        get() = replay

    /**
     * 라이브의 상태가 ON_AIR 이거나 Special Live Rehearsal 인 경우 true, 나머지 경우에는 false
     */
    val isOnAir: Boolean
        get() = video.status?.isOnAir == true || specialLiveRehearsal

    /**
     * Throws IllegalStateException at call time, not inside the Single, when setLive has not
     * supplied a SupportLive.
     */
    fun fetchEndLivePlayInfo(
        repo: PlaybackRepo
    ): Single<EndLivePlayInfoModel> =
        supportLive?.fetchLivePlayInfo(repo) ?: error("Required value was null.")

    /**
     * Throws immediately when setLiveStatus has not been called; the same SupportLiveStatus also
     * backs fetchLiveStatusModel and fetchLiveStatusType.
     */
    open fun fetchEndLiveStatus(
        repo: PlaybackRepo
    ): Single<EndLiveStatusModel> =
        supportLiveStatus?.fetchEndLiveStatus(repo) ?: error("Required value was null.")

    open fun fetchLiveStatusModel(
        repo: PlaybackRepo
    ): Single<EndLiveStatusModel> =
        supportLiveStatus?.fetchLiveStatusModel(repo) ?: error("Required value was null.")

    /**
     * Throws immediately when no SupportProduct was set; on success the Single emits a
     * PlayerSource, possibly of another video type.
     */
    fun fetchProduct(
        repo: PlaybackRepo
    ): Single<PlayerSource<*>> =
        supportProduct?.loadProductSource(repo) ?: error("Required value was null.")

    /**
     * Throws immediately when no SupportUpdateVideo was set.
     */
    fun fetchUpdateVideo(
        repo: PlaybackRepo
    ): Single<PlayerSource<*>> =
        supportUpdateVideo?.loadUpdatedSource(repo) ?: error("Required value was null.")

    open fun fetchLiveStatusType(
        repo: PlaybackRepo
    ): Single<LiveStatusType> =
        supportLiveStatus?.fetchLiveStatusType(repo) ?: error("Required value was null.")

    /**
     * Reads through the public vod property, which returns supportVod, so it throws immediately
     * when setVod was not called.
     */
    fun fetchVodInfo(
        repo: PlaybackRepo
    ): Single<VPlayInfo> =
        vod?.fetchPlayInfo(repo) ?: error("Required value was null.")

    /**
     * Serializes against the PlayerSource<*> type so the InterfaceAdapter on the class handles it,
     * letting the concrete subclass be restored on read.
     */
    fun toJson(): String? =
        GsonUtil.toJson(this, object : TypeToken<PlayerSource<*>>() {}.type)
}
