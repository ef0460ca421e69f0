package com.naver.vapp.ui.chat

import androidx.databinding.ViewDataBinding
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChatCelebMinimizedBinding

/**
 * 최소화된 크기로 나타나는 셀럽 메시지 아이템
 */
class ChatCelebMinimizedBindableItem(private val listener: SingleLiveEvent<ChatItemEvent>) : LiveChatBindableItem(R.layout.item_chat_celeb_minimized) {
    /**
     * Binds a fresh view model holding the comment and the shared event listener, along with the
     * adapter position.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        super.bind(viewBinding, position)
        val binding = viewBinding as ItemChatCelebMinimizedBinding
        binding.viewModel = ChatItemViewModel(comment, listener).also {
            it.setPosition(position)
        }
    }
}
