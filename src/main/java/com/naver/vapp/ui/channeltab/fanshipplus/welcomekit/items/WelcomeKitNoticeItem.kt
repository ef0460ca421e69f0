package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.ItemWelcomekitNoticeBinding

/**
 * Static notice row; padding and icon flag reach the layout through data binding variables rather
 * than in bind.
 */
class WelcomeKitNoticeItem(
    @StringRes private val textResId: Int,
    @ColorRes private val textColor: Int = R.color.ka,
    paddingTopDp: Float = 0f,
    paddingBottomDP: Float = 0f,
    hasNoticeIcon: Boolean = false,
) : SimpleBindableItem<ItemWelcomekitNoticeBinding>(
    R.layout.d9,
    // data binding variable ids
    mapOf(
        100 to paddingTopDp,
        99 to paddingBottomDP,
        56 to hasNoticeIcon,
    )
) {
    override fun bind(viewBinding: ItemWelcomekitNoticeBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.noticeText.setText(textResId)
        viewBinding.noticeText.setTextColor(ContextCompat.getColor(viewBinding.contextOf(), textColor))
    }
}
