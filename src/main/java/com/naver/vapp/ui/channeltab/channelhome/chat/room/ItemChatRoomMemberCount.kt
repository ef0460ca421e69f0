package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemChatRoomMemberCountBinding
import java.text.NumberFormat

/**
 * Row showing a chat room's member count, styled for premium or regular members; tapping anywhere
 * on it runs callback.
 */
class ItemChatRoomMemberCount(
    private val count: Long,
    private val isPremium: Boolean,
    val callback: () -> Unit,
) : BindableGroupItem<ItemChatRoomMemberCountBinding>() {

    private fun formatCount() : String {
        // Only counts strictly above 100000 collapse to "100K+"; exactly 100000 prints as
        // "100,000" in a locale using commas.
        return if (count > 100000) {
            "100K+"
        } else {
            // Locale grouping, so 12345 shows as "12,345" in English locales.
            NumberFormat.getInstance().format(count)
        }
    }

    override fun getLayout(): Int = R.layout.f7

    override fun initializeViewBinding(view: View): ItemChatRoomMemberCountBinding {
        return ItemChatRoomMemberCountBinding.bind(view)
    }

    override fun onViewCreated(binding: ItemChatRoomMemberCountBinding) {

    }

    override fun bindView(viewBinding: ItemChatRoomMemberCountBinding, position: Int) {
        viewBinding.root.setOnClickListener { callback() }
        // Both branches set color and background, so a recycled view never keeps the other style.
        if (isPremium) { //vfan+ 멤버
            viewBinding.tvMemberCount.setTextColor(ContextCompat.getColor(viewBinding.bindingContext, R.color.nc))
            viewBinding.tvMemberCount.background = AppCompatResources.getDrawable(viewBinding.bindingContext, R.drawable.a2)
        } else { //일반 Vfan 멤버
            viewBinding.tvMemberCount.background = AppCompatResources.getDrawable(viewBinding.bindingContext, R.drawable.Z1)
            viewBinding.tvMemberCount.setTextColor(ContextCompat.getColor(viewBinding.bindingContext, R.color.V9))
        }
        viewBinding.tvMemberCount.text = formatCount()
    }
}
