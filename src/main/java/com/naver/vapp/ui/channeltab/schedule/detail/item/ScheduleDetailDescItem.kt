package com.naver.vapp.ui.channeltab.schedule.detail.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.widget.FeedBodyTextView
import com.naver.vapp.databinding.ItemScheduleDetailDescBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.BandSpanConverter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Row for the schedule description, rendered through a non-editable span converter so links become
 * clickable text.
 */
class ScheduleDetailDescItem(model: Schedule, private val viewModel: ScheduleDetailViewModel) :
    BindableItem<ItemScheduleDetailDescBinding>() {
    val schedule: Schedule = model
    /**
     * One converter per item, built on the application context rather than a view context.
     */
    private val converter: BandSpanConverter = BandSpanConverter.builder()
        .setContext(VApplication.getContext())
        .setEditMode(false)
        .build()

    override fun bind(viewBinding: ItemScheduleDetailDescBinding, position: Int) {
        viewBinding.schedule = schedule
        viewBinding.viewModel = viewModel

        // The description is converted again on every bind, so each recycled view is filled from
        // this item's own schedule.
        val text = converter.convert(schedule.description)
        viewBinding.tvDesc.setLinkText(StringUtility.unescapeSpanned(text), R.color.schedule_desc_link)
        // Link taps go to the view model as a toast with the link string instead of opening it
        // here.
        viewBinding.tvDesc.setOnLinkSpanClickListener(object : FeedBodyTextView.onLinkSpanClickListener {
            override fun onLinkClick(s: String) {
                viewModel.postToast(s)
            }
        })
        // Runs last so the binding settles after the text and listener are set by hand.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemScheduleDetailDescBinding =
        ItemScheduleDetailDescBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_schedule_detail_desc
}
