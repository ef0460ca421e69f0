package com.naver.vapp.shared.playback.zentemex

import com.google.gson.annotations.JsonAdapter
import com.naver.zentemex.Source
import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.api.gson.VideoInterfaceAdapter
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * The Source id and title are read from params.video once, at construction, so a different video
 * always needs a new PlayerSource.
 */
class PlayerSource<T : IVideo>(
        val params: Parameters<T>
) : Source(
        id = params.video.videoSeq.toString(),
        title = params.video.multinationalTitle
) {

    data class Parameters<T : IVideo> @JvmOverloads constructor(
            @JsonAdapter(VideoInterfaceAdapter::class)
            val video: IVideoModel<T>,
            val playlistSeq: Long = -1,
            val preview: Boolean = false,
            val ad: Boolean = true,
            val readFromPlayInfoCache: Boolean = false,
            val writeToPlayInfoCache: Boolean = false,
            val shouldVerify: Boolean = true,
            val keepChannelInfo: Boolean = false,
            val product: Product? = null,
            val positionMs: Long = -1L,
            val offline: Boolean = false,
            val autoPlayPrevVideoSeq: Long = -1,
            val recommendationVideoIndex: Int = 0,
            val stick: Stick? = null,
            val makeMoment: Boolean = false,
            val replay: Boolean = false,
            val lowLatency: Boolean = false,
            val moment: MomentModel? = null,
            val popupPlay: Boolean = false,
            val autoPlay: Boolean = false,
            val fromPlaylist: Boolean = false
    )

    val video: IVideoModel<T> get() = params.video

    val isAutoPlay: Boolean get() = params.autoPlay

    val isFromPlaylist: Boolean get() = params.fromPlaylist

    val isLowLatency: Boolean get() = params.lowLatency

    val isMakeMoment: Boolean get() = params.makeMoment

    val hasMoment: Boolean get() = params.moment != null

    val isOffline: Boolean get() = params.offline

    val isPopupPlay: Boolean get() = params.popupPlay

    val isPaidOrPlus: Boolean get() = video.isPaidVideo || video.channelPlusPublicYn

    val isReplay: Boolean get() = params.replay

    companion object {

        @JvmStatic
        fun createFromVideoModel(video: VideoModel, _playlistSeq: Long = -1, _positionMs: Long = -1): PlayerSource<VideoModel> {
            // Any negative seq or position becomes -1, the same value the Parameters defaults use.
            // For example, positionMs -300 becomes -1.
            return PlayerSource(Parameters(
                    video = video.toVideo(),
                    playlistSeq = if (_playlistSeq > -1) _playlistSeq else -1,
                    positionMs = if (_positionMs < 0) -1 else _positionMs
            ))
        }

        @JvmStatic
        fun <T : IVideo> createFromVideo(video: IVideoModel<T>): PlayerSource<T> {
            return PlayerSource(Parameters(video = video))
        }

        @JvmStatic
        fun <T : IVideo> createWithOptions(video: IVideoModel<T>, _playlistSeq: Long = -1,
                                                     _positionMs: Long = -1, makeMoment: Boolean = false): PlayerSource<T> {
            return PlayerSource(Parameters(
                    video = video,
                    playlistSeq = if (_playlistSeq > -1) _playlistSeq else -1,
                    positionMs = if (_positionMs < 0) -1 else _positionMs,
                    makeMoment = makeMoment
            ))
        }
    }

    /**
     * Every setter returns a new PlayerSource and leaves this one unchanged, so callers must keep
     * the returned value.
     */
    fun setAutoPlay(enabled: Boolean): PlayerSource<T> = update { copy(autoPlay = enabled) }

    fun setAutoPlayPrevVideoSeq(autoPlayPrevVideoSeq: Long): PlayerSource<T> = update {
        copy(autoPlayPrevVideoSeq = autoPlayPrevVideoSeq)
    }

    fun setFromPlaylist(fromPlaylist: Boolean): PlayerSource<T> = update {
        copy(fromPlaylist = fromPlaylist)
    }

    fun setMakeMomentMode(enabled: Boolean): PlayerSource<T> = update { copy(makeMoment = enabled) }

    fun setPlayAsPopup(enabled: Boolean): PlayerSource<T> = update { copy(popupPlay = enabled) }

    fun setPlaylistSeq(playlistSeq: Long): PlayerSource<T> = update { copy(playlistSeq = playlistSeq) }

    fun setRecommendationVideoIndex(recommendationVideoIndex: Int): PlayerSource<T> = update { copy(recommendationVideoIndex = recommendationVideoIndex) }

    fun setSkipAd(): PlayerSource<T> = update { copy(ad = false) }

    /**
     * Swaps in the moment's own video along with the moment, so the result is typed VideoModel
     * whatever T was.
     */
    fun copyWithMoment(moment: MomentModel): PlayerSource<VideoModel> {
        return update<VideoModel> { copy(
                video = moment.video.toVideo(),
                moment = moment
        ) }
    }

    fun <R : IVideo> copyWithVideo(video: IVideoModel<R>): PlayerSource<R> {
        return update { copy(video = video) }
    }

    /**
     * With no argument this gives a new source over the same params. The default cast carries the
     * same unchecked risk as update.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun <R : IVideo> copy(params: Parameters<R> = this.params as Parameters<R>): PlayerSource<R> {
        return PlayerSource(params)
    }

    @Suppress("UNCHECKED_CAST")
    fun <R : IVideo> update(block: Parameters<R>.() -> Parameters<R>): PlayerSource<R> {
        return copy((params as Parameters<R>).block())
    }

}
