package com.naver.vapp.ui.globaltab.noti.item

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemNotiMessageBinding
import com.naver.vapp.model.message.Message
import com.naver.vapp.model.message.MessageType

class NotiMessageBindableItem(
    val message: Message,
    private val itemClick: ((item: NotiMessageBindableItem) -> Unit)? = null,
    private val menuClick: ((item: NotiMessageBindableItem) -> Unit)? = null
) : SimpleBindableItem<ItemNotiMessageBinding>(R.layout.item_noti_message) {

    override fun bind(viewBinding: ItemNotiMessageBinding, position: Int) {
        // A new view model is bound on every bind, so a recycled view always shows this item's
        // message.
        viewBinding.setViewModel(NotiMessageBindViewModel(message))

        // Both listeners pass this item, not the position, so callers get the message even after
        // the list shifts.
        viewBinding.root.setOnClickListener {
            itemClick?.invoke(this)
        }
        viewBinding.btnMenu.setOnClickListener {
            menuClick?.invoke(this)
        }

        // Bindings are applied now so a recycled row never shows the previous message's data for a
        // frame.
        viewBinding.executePendingBindings()
    }

    private fun logExposure(messageType: MessageType) {
        BALog()
                .setSceneId("notifications")
                .setAction(BAAction.EXPOSURE)
                .setClassifier("notification")
                .putExtra("noti_type", messageType.toString().toLowerCaseUs())
                .saveAndSend()
    }
    
}
