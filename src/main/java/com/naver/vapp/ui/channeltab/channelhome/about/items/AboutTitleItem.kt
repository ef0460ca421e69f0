package com.naver.vapp.ui.channeltab.channelhome.about.items

import androidx.annotation.DrawableRes
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelAboutTitleBinding
import com.naver.vapp.shared.util.DimenCalculator

/**
 * Padding values are converted from dp to px when the item is built. The info click reports the
 * bottom edge of the row.
 */
class AboutTitleItem(
    @DrawableRes
    private val icon: Int,
    title: String,
    paddingTopDp: Float = 0f,
    paddingBottomDp: Float = 0f,
    infoVisibility: Boolean = false,
    private val onClickInfo: ((y: Float) -> Unit)? = null,
    subText: String = ""
) : SimpleBindableItem<ItemChannelAboutTitleBinding>(
    R.layout.o6,
    // keys are data binding variable ids
    mutableMapOf(
        61 to icon,
        132 to title,
        100 to DimenCalculator.dpToPxCached(paddingTopDp),
        99 to DimenCalculator.dpToPxCached(paddingBottomDp),
        67 to infoVisibility,
        122 to subText
    )
) {

    override fun bind(viewBinding: ItemChannelAboutTitleBinding, position: Int) {
        // The listener is set before super.bind. It reads y and height at click time, so it uses
        // the current layout position rather than the one at bind time.
        viewBinding.infoView.setOnClickListener {
            viewBinding.root.run {
                onClickInfo?.invoke(y + height)
            }
        }
        super.bind(viewBinding, position)
    }
}
