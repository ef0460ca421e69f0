package com.naver.vapp.ui.channeltab.schedule.detail.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemScheduleDetailPhotoBinding
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Row for one photo of the schedule; it holds a Photo rather than the Schedule and passes the view
 * model along.
 */
class ScheduleDetailPhotoItem(
    model: Photo,
    private val viewModel: ScheduleDetailViewModel
) : BindableItem<ItemScheduleDetailPhotoBinding>() {
    val photo: Photo = model

    override fun bind(viewBinding: ItemScheduleDetailPhotoBinding, position: Int) {
        viewBinding.photo = photo
        viewBinding.viewModel = viewModel
        // Flushes the binding at once so a reused view does not briefly show another photo.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemScheduleDetailPhotoBinding =
        ItemScheduleDetailPhotoBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_schedule_detail_photo
}
