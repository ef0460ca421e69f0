package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.naver.zentemex.utils.forEachView
import com.naver.vapp.R
import com.naver.vapp.base.widget.FeedBodyTextView
import com.naver.vapp.model.comment.CommentModel

class TextChatItem(@LayoutRes layoutRes: Int, map: Map<Int, Any>? = null, comment: CommentModel) :
    ChatItem(layoutRes, map, comment) {

    private fun onBodyClicked(view: FeedBodyTextView) {
        // A set selection means the user is selecting text, so the tap is not treated as a comment
        // click.
        if (view.selectionStart != -1 && view.selectionEnd != -1) return
        // 142 is the variable id under which the chat view model is stored
        (variables?.get(142) as? ChannelChatViewModel)?.clickComment(comment)
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Listeners are attached before super.bind so the body view is wired on every full bind.
        binding.root.forEachView { view ->
            if (view.id == R.id.messageContentTextView && view is FeedBodyTextView) {
                view.setOnClickListener {
                    onBodyClicked(view)
                }
            }
        }
        super.bind(binding, position)
    }

    override fun bind(binding: ViewDataBinding, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which must go through the overload that
        // attaches the click listener.
        if (payloads.isEmpty()) {
            bind(binding, position)
        } else {
            super.bind(binding, position, payloads)
        }
    }
}
