package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ItemChatRoomMemberBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * One avatar in a chat room's member strip; clicks open the room through callback.
 */
class ItemChatRoomMember(
    private val member: Member,
    private val isFirstItem: Boolean = false,
    private val hasStar: Boolean = false,
    val callback: () -> Unit
) : BindableGroupItem<ItemChatRoomMemberBinding>() {

    override fun initializeViewBinding(view: View) = ItemChatRoomMemberBinding.bind(view)

    override fun bindView(binding: ItemChatRoomMemberBinding, position: Int) = with(binding) {
        root.setOnClickListener { callback() }
        memberImage.setImageUrl(member.profileImageUrl)
        // The separator is hidden on the first avatar, so it only appears between adjacent
        // avatars.
        memberBoundary.visibility = if (isFirstItem) View.GONE else View.VISIBLE
        // Only the first regular member after a star group gets a 16dp left gap; padding on all
        // other sides is always reset to zero.
        root.setPadding(if (hasStar && isFirstItem) dpToPxInt(16) else 0, 0, 0, 0)
    }

    override fun unbindView(binding: ItemChatRoomMemberBinding) {
    }

    override fun getLayout(): Int = R.layout.e7
}
