package com.naver.vapp.ui.channeltab.my.specialmessage

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemSpecialMsgBinding
import com.naver.vapp.model.specialmessage.SpecialMessage

/**
 * One row of the special message box: item_special_msg bound to a SpecialMessageItemViewModel,
 * which sends the message id to goToEnd when the row is opened.
 */
class SpecialMessageListItem(
    message: SpecialMessage,
    goToEnd: SingleLiveEvent<Long>
) : SimpleBindableItem<ItemSpecialMsgBinding>(
    R.layout.item_special_msg,
    mapOf(BR.viewModel to SpecialMessageItemViewModel(message, goToEnd))
)
