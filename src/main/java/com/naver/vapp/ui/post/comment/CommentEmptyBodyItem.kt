package com.naver.vapp.ui.post.comment

import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemCommentListEmptyBinding
import com.xwray.groupie.viewbinding.BindableItem

class CommentEmptyBodyItem(private val darkTheme: Boolean = false) :
    BindableItem<ItemCommentListEmptyBinding>() {

    override fun getLayout(): Int = R.layout.item_comment_list_empty

    override fun initializeViewBinding(view: View): ItemCommentListEmptyBinding {
        // The dark text color is set once when the binding is created, so bind has nothing left to
        // do.
        val binding = ItemCommentListEmptyBinding.bind(view)

        if (darkTheme) {
            // Light theme keeps the layout's own text color.
            binding.text.setTextColor(ContextCompat.getColor(view.context, R.color.comment_empty_text_dark))
        }

        return binding
    }

    override fun bind(viewBinding: ItemCommentListEmptyBinding, position: Int) {
    }
}
