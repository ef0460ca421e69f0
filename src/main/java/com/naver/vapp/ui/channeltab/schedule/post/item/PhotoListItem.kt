package com.naver.vapp.ui.channeltab.schedule.post.item

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewSchedulePostPhotoListBinding
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

/**
 * Hosts its photo items in a horizontal list, and subclasses supply the adapter.
 */
abstract class PhotoListItem(val photoList: List<PhotoItem>) :
    BindableGroupItem<ViewSchedulePostPhotoListBinding>() {

    override fun onViewCreated(binding: ViewSchedulePostPhotoListBinding) {
        with(binding) {

            val context = root.context
            // The "photoList" here is the binding's view, which shadows the constructor list
            // inside this with block.
            photoList.adapter = adapter
            photoList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Set up once when the view is created, since adding it on every bind would stack the
            // spacing.
            photoList.addItemDecoration(HorizontalSpaceDecoration(context, 5f, 15f))
        }
    }

    override fun bindView(viewBinding: ViewSchedulePostPhotoListBinding, position: Int) {
        // Every bind replaces the adapter contents with the whole list.
        adapter.clear()
        adapter.addAll(photoList)
    }

    override fun getLayout() = R.layout.fi

    override fun initializeViewBinding(view: View) = ViewSchedulePostPhotoListBinding.bind(view)
}
