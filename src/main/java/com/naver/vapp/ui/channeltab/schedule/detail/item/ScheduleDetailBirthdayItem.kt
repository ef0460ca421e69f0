package com.naver.vapp.ui.channeltab.schedule.detail.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemScheduleDetailBirthdayBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie row that binds one schedule and the shared view model into the birthday layout; the item
 * keeps the schedule it was built with.
 */
class ScheduleDetailBirthdayItem(
    model: Schedule,
    private val viewModel: ScheduleDetailViewModel
) : BindableItem<ItemScheduleDetailBirthdayBinding>() {
    val schedule: Schedule = model

    override fun bind(viewBinding: ItemScheduleDetailBirthdayBinding, position: Int) {
        viewBinding.schedule = schedule
        viewBinding.viewModel = viewModel
        // Flushes the data binding now so a recycled view never shows the previous row's values
        // for a frame.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemScheduleDetailBirthdayBinding =
        ItemScheduleDetailBirthdayBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_schedule_detail_birthday
}
