package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.BadgeView
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.getLocalizedTitle
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel

class ChannelHomeCelebVideoViewModel(
    post: Post,
    goToEnd: SingleLiveEvent<Post>,
    goToBoard: SingleLiveEvent<Board>,
    showMore: SingleLiveEvent<Post>,
    goToProfile: SingleLiveEvent<String>,
    isFirstItem: Boolean
) : ChannelHomeCelebBaseViewModel(
    post,
    goToEnd,
    goToBoard,
    showMore,
    goToProfile,
    isFirstItem
) {

    /**
     * Converted once at construction, so later changes to the post's video are not reflected here.
     */
    val video: IVideoModel<Post> = post.toVideo()

    val badgeDrawable: Int
        get() = BadgeView.getBadgeTypeForModel(video)

    val isLive: Boolean
        get() = post.officialVideo?.isLive ?: false

    val showIcon = ObservableBoolean(true)

    val displayTitle: String
        get() = post.officialVideo?.getLocalizedTitle() ?: post.title

    private val onPlayingCallback: (IVideoModel<*>?) -> Unit = {
        video -> setIconVisibilityAtPlaying(video)
    }

    /**
     * The icon is hidden only while the playing video has the same videoSeq as this post; null
     * means nothing is playing, so the icon shows.
     */
    private fun setIconVisibilityAtPlaying(video: IVideoModel<*>?) {
        val show = video == null
                || video.videoSeq != post.officialVideo?.videoSeq
        // Sets only on change, so observers are not notified on every playback callback.
        if (show != showIcon.get()) {
            showIcon.set(show)
        }
    }

    /**
     * 팬십 배지 종류에 맞는 아이콘 리소스, 해당 배지가 없으면 null
     */
    @get:DrawableRes
    val badgeDrawableRes: Int?
        get() = if (video.fanshipBadges.contains(BadgeType.VLIVE_PLUS.name)) {
            R.drawable.ri
        } else if (video.fanshipBadges.contains(BadgeType.SPECIAL_LIVE.name)) {
            R.drawable.qi
        } else {
            null
        }

    val hasBadge: Boolean
        get() = badgeDrawableRes != null

    /**
     * Declared last because it captures onPlayingCallback and video, which must already be
     * initialised when it is constructed.
     */
    val progressManager = ChannelHomeProgressManager(video.videoSeq, onPlayingCallback)
}
