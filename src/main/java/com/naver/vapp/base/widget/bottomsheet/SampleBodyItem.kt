package com.naver.vapp.base.widget.bottomsheet

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemBottomSampleBodyBinding

open class SampleBodyItem(
    val body: Body,
    private val isDarkMode: Boolean = false
)
    : BottomViewItem<ItemBottomSampleBodyBinding>(), SelectableItem {
    override fun initializeViewBinding(view: View): ItemBottomSampleBodyBinding {
        return ItemBottomSampleBodyBinding.bind(view)
    }

    /**
     * Each field is set on every bind, except the text, so a reused view stays correct.
     */
    override fun bindItem(viewBinding: ItemBottomSampleBodyBinding, position: Int) {
        viewBinding.darkMode = isDarkMode
        // Icon 0 hides the icon view, though its background is still set from 0 below.
        viewBinding.ivIcon.visibility = if(body.icon != 0) View.VISIBLE else View.GONE
        viewBinding.tvBody.isSelected = body.selected
        // Text is left unchanged when both description and descriptionResId are missing, so a
        // recycled view may keep old text.
        if(!body.description.isNullOrEmpty()) {
            viewBinding.tvBody.text = body.description
        }else {
            body.descriptionResId?.let { res ->
                viewBinding.tvBody.text = viewBinding.bindingContext.getString(res)
            }
        }
        viewBinding.imgSelected.visibility = if(body.selected) View.VISIBLE else View.GONE
        viewBinding.ivIcon.setBackgroundResource(body.icon)
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.Z5
    /**
     * Reads body.selected, not the base selected flag from setItemSelected.
     */
    override fun isSelected(): Boolean {
       return body.selected
    }

}
