package com.naver.vapp.ui.channeltab.channelhome.items

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.BadgeView
import com.naver.vapp.databinding.ViewChannelhomeMembershiponlyVideoBinding
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.getLocalizedTitle
import com.naver.vapp.shared.extension.setVisibleAll
import com.naver.vapp.shared.extension.toVideoModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Feed card for a membership-only video post. A tap reports the post through sendBA first, then
 * emits it on goToPost.
 */
class MembershipOnlyVideoItem(private val post: Post,
                              private val goToProfileEvent: SingleLiveEvent<String>,
                              private val showMoreEvent: SingleLiveEvent<Post>,
                              goToPost: SingleLiveEvent<Post>,
                              private val isOnlyItem: Boolean,
                              sendBA: (Post) -> Unit)
    : SimpleBindableItem<ViewChannelhomeMembershiponlyVideoBinding>(
        layoutId = R.layout.view_channelhome_membershiponly_video,
        // 98 is the data binding variable id of the post
        bindingVariablesMap = mapOf(98 to post),
        onClick = {
            sendBA(post)
            goToPost.value = post
        }) {
    private var video: IVideoModel<Post> = post.toVideoModel()
    private val onPlayingCallback: (IVideoModel<*>?) -> Unit = ::setIconVisibilityAtPlaying
    // The progress manager is keyed by this video's videoSeq. It reports playback changes through
    // onPlayingCallback.
    private val progressManager = ChannelHomeProgressManager(video.videoSeq, onPlayingCallback)
    // Holds the last bound view so playback callbacks can update icons. It stays null until bind
    // runs.
    private var binding: ViewChannelhomeMembershiponlyVideoBinding? = null

    // VLIVE_PLUS is checked before SPECIAL_LIVE, so a video with both badges shows the VLIVE_PLUS
    // icon.
    private fun getBadgeIconResId(): Int? {
        return when {
            video.fanshipBadges.contains(BadgeType.VLIVE_PLUS.name) -> R.drawable.ic_badge_vlive_plus
            video.fanshipBadges.contains(BadgeType.SPECIAL_LIVE.name) -> R.drawable.ic_badge_special_live
            else -> null
        }
    }

    private fun bindClickListeners(viewBinding: ViewChannelhomeMembershiponlyVideoBinding) {
        viewBinding.profileBinding.nicknameTv.setOnClickListener {
            post.author?.memberId?.let { memberId ->
                goToProfileEvent.value = memberId
            }
        }

        viewBinding.profileBinding.profileIv.setOnClickListener {
            post.author?.memberId?.let { memberId ->
                goToProfileEvent.value = memberId
            }
        }

        viewBinding.thumbnailView.setOnClickListener {
            showMoreEvent.value = post
        }
    }

    private fun setIconVisibilityAtPlaying(video: IVideoModel<*>?) {
        // Callbacks that arrive before the first bind are dropped.
        val binding = this.binding ?: return
        val showIcons = video == null || video.videoSeq != this.video.videoSeq
        setVisibleAll(showIcons, binding.playIconView)
        // When icons are shown, the badges are recomputed instead of just being made visible. This
        // keeps hidden badges hidden.
        if (showIcons) {
            updateVideoBadge(binding)
            updateLiveBadge(binding)
        } else {
            setVisibleAll(showIcons, binding.iconView, binding.badgeView)
        }
    }

    private fun updateLiveBadge(viewBinding: ViewChannelhomeMembershiponlyVideoBinding) {
        // A missing officialVideo counts as not live.
        val isLive = post.officialVideo?.isLive == true
        viewBinding.badgeView.visibility = if (isLive) View.VISIBLE else View.GONE
        if (isLive) {
            viewBinding.badgeView.updateBadge(BadgeView.getBadgeTypeForModel(video), true)
        }
    }

    private fun bindTitle(viewBinding: ViewChannelhomeMembershiponlyVideoBinding) {
        viewBinding.durationView.text = post.officialVideo?.getLocalizedTitle() ?: post.title
        val hasChannelName = !post.originPost?.channel?.channelName.isNullOrBlank()
        // One title line is used when the origin post has a non-blank channel name, otherwise two.
        // Longer titles end with an ellipsis.
        viewBinding.durationView.maxLines = if (hasChannelName) 1 else 2
        viewBinding.durationView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun updateVideoBadge(viewBinding: ViewChannelhomeMembershiponlyVideoBinding) {
        val iconResId = getBadgeIconResId()
        viewBinding.iconView.apply {
            // Without a matching fanship badge the badge view is hidden.
            if (iconResId == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(iconResId)
            }
        }
    }

    private fun applyOnlyItemWidth(viewBinding: ViewChannelhomeMembershiponlyVideoBinding) {
        if (!isOnlyItem) {
            return
        }
        viewBinding.containerLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewBinding.containerLayout.requestLayout()
    }

    override fun bind(viewBinding: ViewChannelhomeMembershiponlyVideoBinding, position: Int) {
        // Stored before anything else so progress callbacks during or after binding reach this
        // view.
        binding = viewBinding
        viewBinding.videoModel = video
        viewBinding.progressManager = progressManager
        bindTitle(viewBinding)
        applyOnlyItemWidth(viewBinding)

        bindClickListeners(viewBinding)
        updateLiveBadge(viewBinding)
        updateVideoBadge(viewBinding)

        // super.bind runs last, after the variables, title, width, listeners and badges above are
        // set.
        super.bind(viewBinding, position)
    }
}
