package com.naver.vapp.ui.channeltab.channelhome.items

import android.widget.LinearLayout
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelhomeMembershiponlyBinding
import com.naver.vapp.model.vfan.post.Post

/**
 * Membership-only card for a post with no thumbnail; profile taps emit the author's member id and
 * the badge tap emits showMore.
 */
class MembershipOnlyDefaultItem(
    private val post: Post,
    private val goToProfile: SingleLiveEvent<String>,
    private val showMore: SingleLiveEvent<Post>,
    goToPost: SingleLiveEvent<Post>,
    private val isOnlyItem: Boolean,
    sendBA: (Post) -> Unit
) : SimpleBindableItem<ViewChannelhomeMembershiponlyBinding>(
    R.layout.view_channelhome_membershiponly,
    // data binding variable id: post
    mapOf(98 to post),
    onClick = {
        sendBA(post)
        goToPost.value = post
    }
) {
    private fun fillRootWidth(viewBinding: ViewChannelhomeMembershiponlyBinding) {
        if (!isOnlyItem) {
            return
        }

        // A single card in the row stretches to the full parent width instead of its layout width.
        viewBinding.root.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        viewBinding.root.requestLayout()
    }

    override fun bind(viewBinding: ViewChannelhomeMembershiponlyBinding, position: Int) {
        // Base binding runs first, so the width change and listeners below are applied after it.
        super.bind(viewBinding, position)
        fillRootWidth(viewBinding)
        viewBinding.includedProfile.profileIv.setOnClickListener {
            // Nothing is emitted when the author or member id is null.
            post.author?.memberId?.let { memberId ->
                goToProfile.value = memberId
            }
        }
        viewBinding.includedProfile.nicknameTv.setOnClickListener {
            post.author?.memberId?.let { memberId ->
                goToProfile.value = memberId
            }
        }
        viewBinding.badgeImageView.setOnClickListener {
            showMore.value = post
        }
    }
}
