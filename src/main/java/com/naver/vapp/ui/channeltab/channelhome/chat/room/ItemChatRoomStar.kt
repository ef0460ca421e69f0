package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.view.View
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ItemChatRoomStarBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType

/**
 * Row for one star member's avatar; isFirstItem hides the leading divider and showIcon toggles the
 * official badge.
 */
class ItemChatRoomStar(
    private val star: Member,
    private val isFirstItem : Boolean = false,
    private val showIcon : Boolean = false,
    val callback: () -> Unit,
) : BindableGroupItem<ItemChatRoomStarBinding>() {

    override fun getLayout(): Int = R.layout.g7

    override fun initializeViewBinding(view: View): ItemChatRoomStarBinding {
        return ItemChatRoomStarBinding.bind(view)
    }

    override fun onViewCreated(binding: ItemChatRoomStarBinding) {
		//nothing on here.
    }

    override fun bindView(viewBinding: ItemChatRoomStarBinding, position: Int) {
        viewBinding.root.setOnClickListener { callback() }
        viewBinding.starImage.setImageUrl(star.profileImageUrl)
        // The boundary separates this avatar from the previous one, so the first item in the row
        // has none.
        viewBinding.vStarBoundary.isVisible = isFirstItem.not()
        // NONE is set explicitly so a recycled view drops a STAR badge from an earlier binding.
        if (showIcon) {
            viewBinding.starImage.setOfficialProfileType(OfficialProfileType.STAR)
        } else {
            viewBinding.starImage.setOfficialProfileType(OfficialProfileType.NONE)
        }
    }
}
