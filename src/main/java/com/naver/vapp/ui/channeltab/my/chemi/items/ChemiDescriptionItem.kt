package com.naver.vapp.ui.channeltab.my.chemi.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.databinding.ViewChemiDescriptionBinding
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData

class ChemiDescriptionItem(
    private val data: ChemiData
) : SimpleBindableItem<ViewChemiDescriptionBinding>(R.layout.view_chemi_description) {

    /**
     * The view model is rebuilt on each bind from the binding's own context.
     */
    override fun bind(viewBinding: ViewChemiDescriptionBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.viewModel = ChemiDescriptionViewModel(viewBinding.context, data)
    }
}
