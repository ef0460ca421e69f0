package com.naver.vapp.ui.globaltab.more.store.fanship.groupie

import android.view.View
import androidx.annotation.StringRes
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewFanshipDetailNoTicketBinding

class FanshipNoTicketItem(
    @StringRes private val resId: Int,
    private val dDay: String? = null // 티켓이 없을 때 현재까지의 상황을 알려주는 Text
) : BindableGroupItem<ViewFanshipDetailNoTicketBinding>() {

    override fun initializeViewBinding(view: View): ViewFanshipDetailNoTicketBinding {
        return ViewFanshipDetailNoTicketBinding.bind(view)
    }

    override fun bindView(viewBinding: ViewFanshipDetailNoTicketBinding, position: Int) {
        // resId must be a string resource, because setText(Int) resolves it as one.
        viewBinding.invalidMessageText.setText(resId)
        // Only null hides the line. An empty string still leaves it visible but blank.
        viewBinding.tvDDay.visibility = if (dDay == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBinding.tvDDay.text = dDay
    }

    override fun unbindView(binding: ViewFanshipDetailNoTicketBinding) {
    }

    override fun getLayout(): Int {
        return R.layout.view_fanship_detail_no_ticket
    }
}
