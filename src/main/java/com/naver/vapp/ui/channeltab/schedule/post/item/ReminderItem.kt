package com.naver.vapp.ui.channeltab.schedule.post.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemReminderBinding
import com.naver.vapp.model.schedule.Alarm
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Holds an alarm, but bind sets nothing, so the layout shows no alarm data.
 */
class ReminderItem(val model: Alarm) : BindableItem<ItemReminderBinding>() {

    override fun bind(viewBinding: ItemReminderBinding, position: Int) {
    }

    override fun getLayout() = R.layout.n8

    override fun initializeViewBinding(view: View) = ItemReminderBinding.bind(view)
}
