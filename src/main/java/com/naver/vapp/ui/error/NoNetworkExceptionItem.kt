package com.naver.vapp.ui.error

import android.view.View
import android.widget.Toast
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ItemNoNetworkErrorBinding
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * List-row form of the offline error; retry goes to the schedule list view model instead of
 * reloading a fragment.
 */
class NoNetworkExceptionItem(private val viewModel: ScheduleListViewModel) :
    BindableItem<ItemNoNetworkErrorBinding>() {

    override fun bind(binding: ItemNoNetworkErrorBinding, position: Int) {
        // The listener is set again on every bind, so a recycled row always points at this item's
        // view model.
        binding.actionTextView.setOnClickListener {
            // While still offline, only a toast is shown and no refresh event is sent.
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                Toast.makeText(binding.getContext(), R.string.Ty, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.refreshEvent.clear()
            }
        }
        binding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemNoNetworkErrorBinding {
        return ItemNoNetworkErrorBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.C7
    }
}
