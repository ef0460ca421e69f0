package com.naver.vapp.ui.channeltab.channelhome.items

import android.view.View
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.BadgeView
import com.naver.vapp.databinding.ViewChannelhomeCelebNewVideoBinding
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.setVisibleOrGone
import com.naver.vapp.shared.extension.toDisplayTitle
import com.naver.vapp.shared.extension.toVideoModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Card for a celebrity's new video; tapping the card reports the post through sendBA before
 * emitting goToPost, and the thumbnail emits showMore.
 */
class CelebNewVideoItem(
    private val post: Post,
    goToPost: SingleLiveEvent<Post>,
    private val showMore: SingleLiveEvent<Post>,
    sendBA: (Post) -> Unit
) : SimpleBindableItem<ViewChannelhomeCelebNewVideoBinding>(
    R.layout.view_channelhome_celeb_new_video,
    // data binding variable ids: post and video model
    mapOf(98 to post, 134 to post.toVideoModel()),
    onClick = {
        sendBA(post)
        goToPost.value = post
    }
) {
    private val video = post.toVideoModel()
    // Called by the progress manager with the video now playing, or null when none is.
    private val onPlayingCallback: (IVideoModel<*>?) -> Unit = { playingVideo -> setIconVisibilityAtPlaying(playingVideo) }
    private val progressManager: ChannelHomeProgressManager = ChannelHomeProgressManager(video.videoSeq, onPlayingCallback)

    private lateinit var viewBinding: ViewChannelhomeCelebNewVideoBinding

    // VLIVE_PLUS is checked first, so a video with both badges shows the VLIVE_PLUS icon.
    private fun getFanshipBadgeIcon(): Int? {
        return when {
            video.fanshipBadges.contains(BadgeType.VLIVE_PLUS.name) -> R.drawable.Ug
            video.fanshipBadges.contains(BadgeType.SPECIAL_LIVE.name) -> R.drawable.Tg
            else -> null
        }
    }

    private fun setIconVisibilityAtPlaying(playingVideo: IVideoModel<*>?) {
        // The progress manager can report playback before the first bind, when there are no views
        // to update yet.
        if (!::viewBinding.isInitialized) {
            return
        }

        val playingCurrentVideo = playingVideo != null
        // True when nothing plays or a different video plays; only playback of this card's own
        // video hides the overlay.
        val shouldHideButton = !playingCurrentVideo || playingVideo?.videoSeq != video.videoSeq
        setVisibleOrGone(
            shouldHideButton,
            viewBinding.titleTv,
            viewBinding.likeTv,
            viewBinding.commentTv,
            viewBinding.timeTv,
            viewBinding.gradientLayer
        )

        // With the overlay restored, the play button follows the pay rules again and the
        // multi-publishing label shows only when the origin channel has a non-blank name.
        if (shouldHideButton) {
            updatePlayButton(viewBinding)
            setVisibleOrGone(
                !post.originPost?.channel?.channelName.isNullOrBlank(),
                viewBinding.multiPublishingLayout
            )
        } else {
            // shouldHideButton is false here, so both views are hidden while this video plays.
            setVisibleOrGone(
                shouldHideButton,
                viewBinding.multiPublishingLayout,
                viewBinding.playTv
            )
        }
    }

    private fun updateLiveBadge(viewBinding: ViewChannelhomeCelebNewVideoBinding) {
        val isLive = post.officialVideo?.isLive() == true

        viewBinding.liveBadge.visibility = if (isLive) View.VISIBLE else View.GONE
        if (isLive) {
            viewBinding.liveBadge.setBadge(BadgeView.badgeOf(video), true)
        }
    }

    private fun updatePlayButton(viewBinding: ViewChannelhomeCelebNewVideoBinding) {
        // Any pay-required board, on the post or its origin post, or a VLIVE_PLUS badge hides the
        // play button.
        viewBinding.playTv.isVisible = when {
            post.originPost?.board?.payRequired == true -> false
            post.board?.payRequired == true -> false
            post.officialVideo?.badges?.contains(com.naver.vapp.model.vfan.post.BadgeType.VLIVE_PLUS) == true -> false
            else -> true
        }
    }

    private fun updateFanshipBadge(viewBinding: ViewChannelhomeCelebNewVideoBinding) {
        val resId = getFanshipBadgeIcon()
        viewBinding.profileImageView.run {
            isVisible = resId != null
            if (resId != null) {
                setImageResource(resId)
            }
        }
    }

    override fun bind(viewBinding: ViewChannelhomeCelebNewVideoBinding, position: Int) {
        // Kept so playback callbacks arriving after bind can toggle these views.
        this.viewBinding = viewBinding
        viewBinding.apply {
            progressManager = this@CelebNewVideoItem.progressManager
            videoView.setVideo(post.toVideoModel())
        }
        // A post without an official video falls back to its own title.
        val title = post.officialVideo?.let { it.toDisplayTitle()} ?: post.title
        viewBinding.titleTv.text = title
        updatePlayButton(viewBinding)
        updateLiveBadge(viewBinding)
        updateFanshipBadge(viewBinding)

        viewBinding.thumbnailImage.setOnClickListener { showMore.value = post }
        // Runs last, after the views are filled and the listeners are set.
        super.bind(viewBinding, position)
    }
}
