package com.naver.vapp.ui.channeltab.channelhome.about.items

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.ItemChannelAboutMemberLevelBinding
import com.naver.vapp.model.channelhome.LevelDescription

/**
 * One row of the member level list. Index 0 is treated as the master level for both the layout
 * flag and the styling.
 */
class AboutMemberLevelItem(
    private val level: LevelDescription,
    private val index: Int,
    private val needBottomRoundRect: Boolean = false
) : SimpleBindableItem<ItemChannelAboutMemberLevelBinding>(
    R.layout.m6,
    // keys are data binding variable ids
    mutableMapOf(83 to level, 70 to (index == 0))
) {

    /**
     * Index 0 picks the master background. needBottomRoundRect picks the variant with rounded
     * bottom corners, so each of the four combinations has its own drawable.
     */
    @DrawableRes
    private fun getBackgroundDrawableRes(): Int {
        val isMaster = index == 0
        return when {
            isMaster && needBottomRoundRect -> {
                R.drawable.wE
            }
            isMaster -> {
                R.drawable.bJ
            }
            needBottomRoundRect -> {
                R.drawable.H3
            }
            else -> {
                R.drawable.SD
            }
        }
    }

    /**
     * Only indices 0 to 3 have their own icon. Any higher index shares the last drawable.
     */
    private fun getIconDrawableRes(): Int {
        return when (index) {
            0 -> R.drawable.Il
            1 -> R.drawable.Jl
            2 -> R.drawable.Kl
            3 -> R.drawable.Ll
            else -> R.drawable.Ml
        }
    }

    /**
     * The index-to-color mapping matches getLevelColorRes in AboutMyLevelItem, so a level looks
     * the same in both rows. Change both together.
     */
    private fun getTextColorRes(): Int {
        return when (index) {
            0 -> R.color.jc
            1 -> R.color.Ib
            2 -> R.color.kd
            3 -> R.color.qd
            else -> R.color.Bc
        }
    }

    override fun bind(viewBinding: ItemChannelAboutMemberLevelBinding, position: Int) {
        super.bind(viewBinding, position)

        viewBinding.rootLayout.background = AppCompatResources.getDrawable(viewBinding.contextOf(), getBackgroundDrawableRes())
        viewBinding.levelIcon.background = AppCompatResources.getDrawable(viewBinding.contextOf(), getIconDrawableRes())
        viewBinding.levelTv.setTextColor(ContextCompat.getColor(viewBinding.contextOf(), getTextColorRes()))
    }
}
