package com.naver.vapp.ui.channeltab.schedule.post.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemTimezoneBinding
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel
import com.xwray.groupie.viewbinding.BindableItem
import java.util.TimeZone

class TimezoneItem(val model: TimeZone, val viewModel: TimezoneViewModel) : BindableItem<ItemTimezoneBinding>() {
    override fun bind(viewBinding: ItemTimezoneBinding, position: Int) {
        viewBinding.timeZone = model
        viewBinding.viewModel = viewModel
        // Applies the bound values right away so a recycled row never shows the previous time
        // zone.
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.Q8

    override fun initializeViewBinding(view: View) = ItemTimezoneBinding.bind(view)
}
