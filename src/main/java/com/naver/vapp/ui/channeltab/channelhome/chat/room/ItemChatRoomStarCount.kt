package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ItemChatRoomStarCountBinding
import java.text.NumberFormat

/**
 * Row showing the star member count; unlike the member count it is never capped, only
 * locale-grouped.
 */
class ItemChatRoomStarCount(
    private val count: Int,
    val callback: () -> Unit,
) : BindableGroupItem<ItemChatRoomStarCountBinding>() {

    override fun getLayout(): Int = R.layout.h7

    override fun initializeViewBinding(view: View): ItemChatRoomStarCountBinding {
        return ItemChatRoomStarCountBinding.bind(view)
    }

    override fun onViewCreated(binding: ItemChatRoomStarCountBinding) {

    }

    override fun bindView(viewBinding: ItemChatRoomStarCountBinding, position: Int) {
        viewBinding.root.setOnClickListener { callback() }
        // Every count, however large, is shown in full with locale grouping, e.g. 1500 as "1,500".
        viewBinding.tvStarCount.text = NumberFormat.getInstance().format(count)
    }
}
