package com.naver.vapp.ui.globaltab.feed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.widget.BadgeView
import com.naver.vapp.base.widget.WatchedProgressView
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.isPaidVideo
import com.naver.vapp.shared.extension.isSpecialLive
import com.naver.vapp.shared.extension.isLive
import com.naver.vapp.shared.extension.isVLivePlus
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic

/**
 * Feed item for a video post; holds the post's fixed fields and derives badge and overlay
 * visibility from it.
 */
class VideoViewModel private constructor(
        val post: Post
) : FeedItem {

    companion object {

        fun create(post: Post): VideoViewModel {

            return VideoViewModel(post)
        }

        @BindingAdapter("onPlaying")
        @JvmStatic
        fun bindPlayingListener(view: AutoPlayVideoView?, viewModel: VideoViewModel) {

            // Binding can pass a null view; skipping avoids registering a listener on nothing.
            if (view == null) return

            view.setOnPlayingListener(viewModel.playingConsumer)
        }

        @BindingAdapter("onProgress")
        @JvmStatic
        fun bindProgressListener(view: WatchedProgressView?, viewModel: VideoViewModel) {

            view?.setOnProgressListener(viewModel.progressConsumer)
        }
    }

    val playingState = ObservableBoolean(false)
    val currentVideoState = ObservableBoolean(false)

    val officialProfileType = post.author?.officialProfileType
    /**
     * Throws IllegalStateException at construction when the post has no official video, so every
     * getter below may use officialVideo without a null check.
     */
    val officialVideo = checkNotNull(post.officialVideo)

    val videoModel: IVideoModel<Post> = post.toVideo()
    val profileImageUrl = post.author?.profileImageUrl ?: ""
    val nickname = post.author?.nickname ?: ""
    val channelName = post.channel?.channelName ?: ""
    val boardTitle = post.board?.title ?: ""
    val hasSharedPosts = post.sharedPosts.isNotEmpty()
    val originChannelName = post.originPost?.channel?.channelName
    val starReactions = post.starReactions

    val starReactionVisibility: Int
        get() = if (starReactions.isEmpty()) View.GONE else View.VISIBLE

    /**
     * Zero means no live badge; only live videos ask BadgeView for a type.
     */
    val liveBadgeValue: Int
        get() = if (videoModel.isLive) BadgeView.getBadgeTypeForModel(videoModel) else 0

    val rentalBadgeVisibility: Int
        get() = if (officialVideo.rentalYn) View.VISIBLE else View.GONE

    fun getBadgeDrawable(context: Context): Drawable? = when {
        officialVideo.isVLivePlus() -> AppCompatResources.getDrawable(context, R.drawable.Od)
        officialVideo.isSpecialLive() -> AppCompatResources.getDrawable(context, R.drawable.Nd)
        else -> null
    }

    /**
     * A rental video never shows this overlay, even when it is also paid or VLive Plus, because
     * the rentalYn branch is checked first.
     */
    val rentalVisibility: Int
        get() = when {
            officialVideo.rentalYn -> View.GONE
            officialVideo.isPaidVideo() || officialVideo.isVLivePlus() -> View.VISIBLE
            officialVideo.isSpecialLive() -> View.VISIBLE
            else -> View.GONE
        }

    val pausedRentalVisibility: Int
        get() = if (isPaused && officialVideo.rentalYn) View.VISIBLE else View.GONE

    val payVisibility: Int
        get() = when {
            // While paused on a rental whose origin post's board requires payment, the pay marker
            // is hidden so the rental overlay stands alone.
            pausedRentalVisibility == View.VISIBLE && post.originPost?.board?.payRequired == true -> View.GONE
            videoModel.isPaidVideo || videoModel.channelPlusPublicYn -> View.GONE
            else -> View.VISIBLE
        }

    val fanshipVisibility: Int
        get() = when {
            officialVideo.rentalYn -> View.GONE
            // Shown only when the video is channel-plus public and has at least one fanship badge,
            // and never for rentals.
            !videoModel.channelPlusPublicYn || videoModel.fanshipBadges.isEmpty() -> View.GONE
            else -> View.VISIBLE
        }

    val firstBadge: String
        get() = if (videoModel.fanshipBadges.isNotEmpty()) {
            videoModel.fanshipBadges[0]
        } else {
            ""
        }

    /**
     * Returns an empty string, not null, when fewer than two badges exist; the isNotEmpty check is
     * covered by size > 1.
     */
    val secondBadge: String?
        get() = if (videoModel.fanshipBadges.isNotEmpty() && videoModel.fanshipBadges.size > 1) {
            videoModel.fanshipBadges[1]
        } else {
            ""
        }

    val officialVisibility: Int
        get() = if (officialVideo.isLive()) View.VISIBLE else View.GONE

    val originChannelVisibility: Int
        get() = if (originChannelName.isNullOrBlank()) View.GONE else View.VISIBLE

    val playTimeText: String
        get() = TimeUtils.formatDurationSeconds(officialVideo.playTime)

    val exclusiveVisibility: Int
        get() = if (officialVideo.isLive()) View.GONE else View.VISIBLE

    private var isPlaying = false
    var isPaused: Boolean = false

    var eventListener: ((FeedVideoClickEvent) -> Unit)? = null

    fun getCreatedAtText(context: Context): String {

        return AppTimeUtils.formatRelativeTime(context, post.createdAt)
    }

    val itemClickListener = View.OnClickListener { notifyChannelClick() }

    fun notifyChannelClick() {

        // Channel clicks are dropped when the post has no channel.
        val channel = post.channel ?: return

        eventListener?.invoke(FeedVideoClickEvent.ChannelClickEvent(channel))
    }

    fun notifyMoreClick() {

        eventListener?.invoke(FeedVideoClickEvent.MoreClickEvent(post))
    }

    fun notifyVideoClick() {

        eventListener?.invoke(FeedVideoClickEvent.VideoClickEvent(videoModel))
    }

    fun notifyPostClick() {

        eventListener?.invoke(FeedVideoClickEvent.PostClickEvent(post))
    }

    // Marks this item as playing when the reported video sequence is its own video.
    val progressConsumer = object : Consumer<Long> {

        override fun accept(videoSeq: Long) {

            // Minus one is treated as "no video" and can never match, even if videoSeq itself were
            // minus one.
            if (videoSeq != -1L && videoSeq == officialVideo.videoSeq) {

                this@VideoViewModel.playingState.set(true)
                this@VideoViewModel.isPlaying = true
            } else {

                this@VideoViewModel.playingState.set(false)
                this@VideoViewModel.isPlaying = false
            }
        }
    }

    // Tracks whether the video currently playing is this item's video.
    val playingConsumer = object : Consumer<IVideoModel<*>?> {

        override fun accept(model: IVideoModel<*>?) {

            // True only when the reported model is non-null and has the same videoSeq as this
            // post's official video.
            currentVideoState.set(model != null
                    && post.officialVideo != null
                    && model.videoSeq == post.officialVideo?.videoSeq)

            // playingState stays true only while this item has been marked playing and is not the
            // current video; becoming the current video clears it.
            if (this@VideoViewModel.isPlaying
                    && !this@VideoViewModel.currentVideoState.get()) {

                playingState.set(true)
            } else {

                playingState.set(false)
            }
        }
    }
}
