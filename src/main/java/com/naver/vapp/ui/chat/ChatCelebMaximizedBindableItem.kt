package com.naver.vapp.ui.chat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChatCelebMaximizedBinding

class ChatCelebMaximizedBindableItem(private val listener: SingleLiveEvent<ChatItemEvent>) : LiveChatBindableItem(R.layout.item_chat_celeb_maximized) {
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        super.bind(viewBinding, position)
        val binding = viewBinding as ItemChatCelebMaximizedBinding
        binding.viewModel = ChatItemViewModel(comment, listener).also {
            it.setPosition(position)
        }

        // 뷰가 윈도우에 붙은 뒤에 최대화 레이아웃을 계산합니다.
        val root = binding.root
        if (ViewCompat.isAttachedToWindow(root)) {
            LiveChatBindableStatic.calcMaximizedLayout(binding, binding.viewModel)
        } else {
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    root.removeOnAttachStateChangeListener(this)
                    LiveChatBindableStatic.calcMaximizedLayout(binding, binding.viewModel)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // nothing to do
                }

            })
        }
    }
}
