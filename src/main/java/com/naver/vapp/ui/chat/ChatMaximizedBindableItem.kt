package com.naver.vapp.ui.chat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChatMaximizedBinding

class ChatMaximizedBindableItem(
        private val listener: SingleLiveEvent<ChatItemEvent>
) : LiveChatBindableItem(R.layout.item_chat_maximized) {

    /**
     * Builds a fresh view model on every bind, so no state carries over when a recycled view is
     * bound again.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        super.bind(viewBinding, position)

        val binding = viewBinding as ItemChatMaximizedBinding
        val model = ChatItemViewModel(
                model = comment,
                listener = listener
        )
        model.setPosition(position)
        binding.setViewModel(model)

        val root = binding.root
        // Layout is calculated only once the root is attached to a window. A detached view waits,
        // and its listener removes itself so the calculation runs just once per attach.
        if (ViewCompat.isAttachedToWindow(root)) {
            LiveChatBindableStatic.calcMaximizedLayout(binding, binding.getViewModel())
        } else {
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    root.removeOnAttachStateChangeListener(this)
                    LiveChatBindableStatic.calcMaximizedLayout(binding, binding.getViewModel())
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }
}
