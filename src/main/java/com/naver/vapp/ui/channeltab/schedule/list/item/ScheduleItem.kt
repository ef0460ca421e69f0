package com.naver.vapp.ui.channeltab.schedule.list.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemScheduleBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel
import com.xwray.groupie.viewbinding.BindableItem

class ScheduleItem(
    val model: Schedule,
    val viewModel: ScheduleListViewModel,
    val listener: (Schedule) -> Unit
) : BindableItem<ItemScheduleBinding>() {

    override fun bind(viewBinding: ItemScheduleBinding, position: Int) {
        viewBinding.schedule = model
        viewBinding.viewModel = viewModel
        // The click listener is reattached on every bind, so a recycled row always reports the
        // schedule it currently shows.
        viewBinding.root.setOnClickListener {
            listener(model)
        }
        // Forces the data binding to apply now, so the row is fully drawn before it is measured.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemScheduleBinding {
        return ItemScheduleBinding.bind(view)
    }

    override fun getLayout() = R.layout.p8
}
