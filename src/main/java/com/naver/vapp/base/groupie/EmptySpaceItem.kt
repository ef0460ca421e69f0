package com.naver.vapp.base.groupie

import android.view.View
import androidx.annotation.ColorRes
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ViewEmptySpaceBinding
import com.naver.vapp.shared.extension.setBackgroundColorResId

class EmptySpaceItem(val height: Float,
                     @ColorRes val colorRes: Int = 0) : BottomViewItem<ViewEmptySpaceBinding>() {

    constructor(height: Int, @ColorRes colorRes: Int = 0) : this(height.toFloat(), colorRes)

    /**
     * Only the bound view needs binding; the layout comes from getLayout.
     */
    override fun initializeViewBinding(view: View) = ViewEmptySpaceBinding.bind(view)

    override fun getLayout(): Int = R.layout.view_empty_space

    override fun bindItem(viewBinding: ViewEmptySpaceBinding, position: Int) {
        viewBinding.height = height
        // A colorRes of 0 means unset and falls back to the default empty-space color.
        viewBinding.emptyView.setBackgroundColorResId(if (colorRes == 0) R.color.empty_space_default else colorRes)
        viewBinding.executePendingBindings()
    }
}
