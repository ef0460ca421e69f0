package com.naver.vapp.ui.channeltab.schedule.detail.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemScheduleDetailHeaderBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Header row that binds the schedule and the view model; everything shown comes from the layout's
 * data binding.
 */
class ScheduleDetailHeaderItem(
    model: Schedule,
    private val viewModel: ScheduleDetailViewModel
) : BindableItem<ItemScheduleDetailHeaderBinding>() {
    val schedule: Schedule = model

    override fun bind(viewBinding: ItemScheduleDetailHeaderBinding, position: Int) {
        viewBinding.schedule = schedule
        viewBinding.viewModel = viewModel
        // Bindings run immediately so the header is correct before the next layout pass.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemScheduleDetailHeaderBinding =
        ItemScheduleDetailHeaderBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_schedule_detail_header
}
