package com.naver.vapp.ui.post.comment

import android.util.TypedValue
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.databinding.ItemCelebCommentTitleBinding
import com.naver.vapp.shared.extension.setTextColorResId
import com.xwray.groupie.viewbinding.BindableItem

class CelebCommentTitleItem(private val darkTheme: Boolean = false) :
    BindableItem<ItemCelebCommentTitleBinding>(),
    CelebCommentGroupItem {

    /**
     * Theme styling is applied once when the binding is created, not in bind, so a recycled view
     * keeps the look chosen for this item type.
     */
    override fun initializeViewBinding(view: View): ItemCelebCommentTitleBinding {
        return ItemCelebCommentTitleBinding.bind(view).also {
            if (darkTheme) {
                it.titleText.setTextColorResId(R.color.celeb_comment_title_dark)
                it.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            // The split divider is shown only in the light theme; dark titles drop it.
            BindingAdapters.setVisible(it.divider, !darkTheme)
        }
    }

    override fun getLayout(): Int = R.layout.item_celeb_comment_title

    /**
     * Nothing depends on position or data, so binding is a no-op.
     */
    override fun bind(viewBinding: ItemCelebCommentTitleBinding, position: Int) {
    }
}
