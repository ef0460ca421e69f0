package com.naver.vapp.ui.chat

import androidx.databinding.ViewDataBinding
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChatMinimizedBinding

class ChatMinimizedBindableItem(private val listener: SingleLiveEvent<ChatItemEvent>) : LiveChatBindableItem(R.layout.item_chat_minimized) {

    /**
     * Same binding as the maximized item but with no layout calculation step.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        super.bind(viewBinding, position)

        val binding = viewBinding as ItemChatMinimizedBinding
        val model = ChatItemViewModel(
                model = comment,
                listener = listener
        )
        model.setPosition(position)
        binding.setViewModel(model)
    }
}
