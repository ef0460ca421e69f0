package com.naver.vapp.base.widget.bottomsheet

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemBottomSampleHeaderBinding

/**
 * Top row of a sheet; an empty title falls back to titleRes.
 */
open class SampleHeaderItem(val header: Header) : BottomViewItem<ItemBottomSampleHeaderBinding>() {
    override fun initializeViewBinding(view: View): ItemBottomSampleHeaderBinding {
        return ItemBottomSampleHeaderBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemBottomSampleHeaderBinding, position: Int) {

        if(!header.title.isNullOrEmpty()) {
            viewBinding.tvTitle.text = header.title
        }else {
            header.titleRes?.let { res ->
                viewBinding.tvTitle.text = viewBinding.bindingContext.getString(res)
            }
        }
        // GONE rather than INVISIBLE, so the spacer takes no room when hidden.
        if(header.isTopMarginVisible) {
            viewBinding.topMarginView.visibility = View.VISIBLE
        }else{
            viewBinding.topMarginView.visibility = View.GONE
        }
        // Each bind marks this header selected, whatever was set before.
        setItemSelected(true)
    }

    override fun getLayout() = R.layout.a6
}
