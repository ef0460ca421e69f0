package com.naver.vapp.ui.channeltab.channelhome.board.content

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.BadgeView
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView

import io.reactivex.functions.Consumer

/**
 * Holds one video's display state for a board post. Playing-sequence and model-change streams
 * update selection, play icon and autoplay flags.
 */
class BoardMediaComponent(
    initVideo: IVideoModel<Post>,
    val mediaSizeType: MediaSizeType,
    private val mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>,
    private val isPlayIconRestricted: Boolean = false,
    val isShadeVisible: Boolean = false
) : BaseObservable() {
    /**
     * Mutable so the component can be rebound. Every consumer compares against the current value.
     */
    var video: IVideoModel<Post> = initVideo

    var selected = ObservableBoolean(false)

    var playIconVisible = ObservableBoolean(!isPlayIconRestricted)

    /**
     * Live videos never autoplay, from the start and after every model change.
     */
    var autoPlayable = ObservableBoolean(!initVideo.isLive)

    var playStateCallback: ((state: Boolean) -> Unit)? = null

    val playingSeqConsumer = Consumer<Long> {
        // -1 means nothing is playing, so it deselects even a video whose sequence is -1.
        if (it != -1L && it == video.videoSeq) {
            selected.set(true)
        } else {
            selected.set(false)
        }
    }

    val modelChangeConsumer = Consumer<IVideoModel<*>> { playingVideo ->
        playIconVisible.set((playingVideo == null || playingVideo.videoSeq != video.videoSeq) && !isPlayIconRestricted)
        autoPlayable.set((playingVideo == null || playingVideo.videoSeq != video.videoSeq) && !video.isLive)
        // Selection survives only when it was already set and this video is the one playing. Any
        // other model change clears it.
        if (selected.get() && !playIconVisible.get()) {
            selected.set(true)
        } else {
            selected.set(false)
        }
    }

    val playerStateListener: AutoPlayVideoView.OnPlayerStateListener =
        object : AutoPlayVideoView.OnPlayerStateListener {
            override fun onStateChanged(state: AutoPlayVideoView.State) {
                if (state == AutoPlayVideoView.State.PLAYING) {
                    playStateCallback?.invoke(true)
                } else {
                    playStateCallback?.invoke(false)
                }
            }
        }

    val durationText: String
        get() = TimeUtils.formatDurationSeconds(video.playTime)

    fun emitMediaClick() {
        mediaClickEvent.value = video
    }

    fun getVideoSeq() = video.videoSeq

    fun getThumbUrl() = video.thumb

    val isLiveType: Boolean
        get() = video.type == OfficialVideo.VideoType.LIVE

    @DrawableRes
    fun getBadgeResId(): Int? {
        // Rental videos show no fanship badge, even when they have fanship badges.
        if (isRental) {
            return null
        }

        // VLIVE_PLUS wins when both badge names are present.
        return when {
            video.fanshipBadges.contains(
                BadgeType.VLIVE_PLUS.name
            ) -> R.drawable.ic_badge_vlive_plus
            video.fanshipBadges.contains(
                BadgeType.SPECIAL_LIVE.name
            ) -> R.drawable.ic_badge_special_live
            else -> null
        }
    }

    /**
     * Non-live videos always get 0. Only live videos ask BadgeView for a type.
     */
    fun getBadgeSize(): Int = if (!isLiveType) {
        0
    } else {
        BadgeView.getBadgeTypeForModel(video)
    }

    val isRental: Boolean
        get() = video.rentalYn

    /**
     * The icon row is shown when it has a fanship badge or the rental icon to show.
     */
    val isIconLayoutVisible: Boolean
        get() = getBadgeResId() != null || isRental
}
