package tv.vlive.feature.playback.zentemex

import com.naver.zentemex.Source
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.model.v2.store.Product
import tv.vlive.model.Stick
import tv.vlive.ui.model.MomentModel

/**
 * The source id is the video's videoSeq as text, so two sources for the same video share an id
 * whatever their other parameters.
 */
class PlayerSource(val parameters: Parameters) : Source(
    id = parameters.video.videoSeq.toString(),
    title = parameters.video.title
) {

    val video: VideoModel get() = parameters.video

    val isAutoPlay: Boolean get() = parameters.autoPlay

    val isLowLatency: Boolean get() = parameters.lowLatency

    val isMakeMoment: Boolean get() = parameters.makeMoment

    val hasMoment: Boolean get() = parameters.moment != null

    val isOffline: Boolean get() = parameters.offline

    val isPopupPlay: Boolean get() = parameters.popupPlay

    /**
     * A video counts as paid when either the paid-video check or channelPlusPublicYn holds.
     */
    val isPaid: Boolean get() = parameters.video.isPaidVideo || parameters.video.channelPlusPublicYn

    val isReplay: Boolean get() = parameters.replay

    fun setMakeMomentMode(makeMoment: Boolean): PlayerSource {
        return transform { it.copy(makeMoment = makeMoment) }
    }

    fun setPlayAsPopup(popupPlay: Boolean): PlayerSource {
        return transform { it.copy(popupPlay = popupPlay) }
    }

    fun setSkipAd(): PlayerSource {
        return transform { it.copy(ad = false) }
    }

    fun setPlaylistSeq(playlistSeq: Int): PlayerSource {
        return transform { it.copy(playlistSeq = playlistSeq) }
    }

    fun setRecommendationVideoIndex(recommendationVideoIndex: Int) : PlayerSource {
        return transform { it.copy(recommendationVideoIndex = recommendationVideoIndex) }
    }

    /**
     * Every setter goes through here, so a change always returns a new PlayerSource and leaves
     * this instance and its Parameters untouched.
     */
    fun transform(block: (Parameters) -> Parameters): PlayerSource {
        return copy(block(parameters))
    }

    fun copy(video: VideoModel): PlayerSource = transform { it.copy(video = video) }

    /**
     * The moment's own video replaces the current one, so the source id and title follow the
     * moment's video rather than the previous one.
     */
    fun copy(moment: MomentModel): PlayerSource = transform {
        val video = moment.video
        it.copy(video = video, moment = moment)
    }

    fun setAutoPlay(autoPlay: Boolean): PlayerSource {
        return transform { it.copy(autoPlay = autoPlay) }
    }

    fun setAutoPlayPrevVideoSeq(autoPlayPrevVideoSeq: Int): PlayerSource {
        return transform { it.copy(autoPlayPrevVideoSeq = autoPlayPrevVideoSeq) }
    }

    @JvmOverloads
    fun copy(params: Parameters = parameters): PlayerSource = PlayerSource(params)

    /**
     * A value of -1 marks channelSeq, playlistSeq, positionMs and autoPlayPrevVideoSeq as unset.
     */
    data class Parameters @JvmOverloads constructor(
        val video: VideoModel,
        val channelSeq: Int = -1,
        val playlistSeq: Int = -1,
        val preview: Boolean = false,
        val ad: Boolean = true,
        val readFromPlayInfoCache: Boolean = false,
        val writeToPlayInfoCache: Boolean = false,
        val shouldVerify: Boolean = true,
        val keepChannelInfo: Boolean = false,
        val product: Product? = null,
        val positionMs: Long = -1L,
        val offline: Boolean = false,
        val autoPlayPrevVideoSeq: Int = -1,
        val recommendationVideoIndex: Int = 0,
        val stick: Stick? = null,
        val makeMoment: Boolean = false,
        val replay: Boolean = false,
        val lowLatency: Boolean = false,
        val moment: MomentModel? = null,
        val popupPlay: Boolean = false,
        val autoPlay: Boolean = false
    )

    companion object {
        // channelSeq is taken from the video here, while every other parameter keeps its default.
        @JvmStatic
        fun create(video: VideoModel): PlayerSource = PlayerSource(Parameters(video, video.channelSeq))

        // Negative playlistSeq values collapse to -1 and negative positionMs values collapse to
        // -1L, so callers never see another negative sentinel; for example, a playlistSeq of -5
        // becomes -1.
        @JvmStatic
        fun create(video: VideoModel, playlistSeq: Int = -1, positionMs: Long = -1L) =
            PlayerSource(
                Parameters(
                    video, video.channelSeq, playlistSeq = if (playlistSeq <= -1) -1 else playlistSeq, positionMs = if (positionMs < 0L) -1L else positionMs
                )
            )
    }
}
