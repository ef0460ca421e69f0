package com.naver.vapp.ui.channeltab.schedule.detail.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemScheduleDetailUpcomingBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Upcoming row; unlike its sibling rows, the view model is a public property here.
 */
class ScheduleDetailUpcomingItem(
    model: Schedule,
    val viewModel: ScheduleDetailViewModel
) : BindableItem<ItemScheduleDetailUpcomingBinding>() {
    val schedule: Schedule = model

    override fun bind(viewBinding: ItemScheduleDetailUpcomingBinding, position: Int) {
        viewBinding.schedule = schedule
        viewBinding.viewModel = viewModel
        // Pending bindings are executed right away so recycled rows show this schedule without
        // delay.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemScheduleDetailUpcomingBinding =
        ItemScheduleDetailUpcomingBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_schedule_detail_upcoming
}
