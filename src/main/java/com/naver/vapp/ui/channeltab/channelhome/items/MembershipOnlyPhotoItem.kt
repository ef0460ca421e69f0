package com.naver.vapp.ui.channeltab.channelhome.items

import android.view.ViewGroup
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelhomeMembershiponlyPhotoBinding
import com.naver.vapp.model.vfan.post.Post

/**
 * Feed card for a membership-only photo post. A tap on the card reports the post through sendBA
 * first, then emits it on goToPost. Profile taps and image taps are wired separately in bind.
 */
class MembershipOnlyPhotoItem(private val post: Post,
                              private val goToProfileEvent: SingleLiveEvent<String>,
                              private val showMoreEvent: SingleLiveEvent<Post>,
                              goToPost: SingleLiveEvent<Post>,
                              private val isOnlyItem: Boolean,
                              sendBA: ((Post) -> Unit))
    : SimpleBindableItem<ViewChannelhomeMembershiponlyPhotoBinding>(
        // 98 is the data binding variable id of the post
        R.layout.view_channelhome_membershiponly_photo, mapOf(98 to post), onClick = {
    sendBA(post)
    goToPost.value = post }) {

    // Widens the root to the parent's width only when this is the sole item. Otherwise the
    // layout's own width is kept.
    private fun applyOnlyItemWidth(viewBinding: ViewChannelhomeMembershiponlyPhotoBinding) {
        if (!isOnlyItem) {
            return
        }
        viewBinding.rootLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewBinding.rootLayout.requestLayout()
    }

    override fun bind(viewBinding: ViewChannelhomeMembershiponlyPhotoBinding, position: Int) {
        super.bind(viewBinding, position)

        applyOnlyItemWidth(viewBinding)

        viewBinding.includedProfile.nicknameTv.setOnClickListener {
            // A post with no author or no member id emits nothing, so profile taps do nothing.
            post.author?.memberId?.let { memberId ->
                goToProfileEvent.value = memberId
            }
        }

        viewBinding.includedProfile.profileIv.setOnClickListener {
            post.author?.memberId?.let { memberId ->
                goToProfileEvent.value = memberId
            }
        }

        // A tap on this image emits the post on showMoreEvent, not on goToPost.
        viewBinding.profileImageView.setOnClickListener {
            showMoreEvent.value = post
        }
    }
}
