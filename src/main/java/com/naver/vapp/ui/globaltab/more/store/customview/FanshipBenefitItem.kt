package com.naver.vapp.ui.globaltab.more.store.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewFanshipDetailBenefitItemBinding
import com.naver.vapp.shared.extension.bindingInflate
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipBenefitType

class FanshipBenefitItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view during construction, so the setters can be called right
     * after creation.
     */
    val binding = bindingInflate<ViewFanshipDetailBenefitItemBinding>(
        R.layout.view_fanship_detail_benefit_item, true
    )

    /**
     * Sets only the label and leaves the icon unchanged; use the FanshipBenefitType overload to
     * set both together.
     */
    fun setBenefit(str: String) {
        binding.tvBenefitLabel.text = str
    }

    fun setIcon(drawable: Drawable?) {
        binding.ivBenefitIcon.setImageDrawable(drawable)
    }

    /**
     * Replaces both the icon and the label with the resources defined by the benefit type.
     */
    fun setBenefit(benefit: FanshipBenefitType) {
        binding.ivBenefitIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                benefit.icon
            )
        )
        binding.tvBenefitLabel.setText(benefit.stringRes)
    }
}
