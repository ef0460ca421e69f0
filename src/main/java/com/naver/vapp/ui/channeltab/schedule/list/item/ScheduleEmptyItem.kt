package com.naver.vapp.ui.channeltab.schedule.list.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemScheduleEmptyBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Placeholder row with no data, so bind leaves the view exactly as the layout inflates it.
 */
class ScheduleEmptyItem : BindableItem<ItemScheduleEmptyBinding>() {

    override fun bind(viewBinding: ItemScheduleEmptyBinding, position: Int) {
        // Nothing
    }

    override fun initializeViewBinding(view: View): ItemScheduleEmptyBinding {
        return ItemScheduleEmptyBinding.bind(view)
    }

    override fun getLayout() = R.layout.w8
}
