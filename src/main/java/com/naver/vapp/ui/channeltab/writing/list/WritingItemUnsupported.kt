package com.naver.vapp.ui.channeltab.writing.list

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ItemWritingPostUnsupportedBinding

/**
 * Placeholder row for an attachment the editor cannot show; originAttachmentBody keeps the raw
 * body.
 */
class WritingItemUnsupported(
    val originAttachmentBody: String,
    private var selected: Boolean = false,
    /* clicked unsupported area */
    private var onClickItem: (WritingItemUnsupported) -> Unit,
    /* clicked margin having textAttach or margin */
    private var onClickMargin: (WritingItemUnsupported) -> Unit
) : BindableGroupItem<ItemWritingPostUnsupportedBinding>(), WritingItemSelectable {

    override fun bindView(viewBinding: ItemWritingPostUnsupportedBinding, position: Int) {
        // The border is shown only while selected, so the list must rebind the row after
        // setSelected for the change to show.
        viewBinding.borderArea.visibility = if (isSelected) View.VISIBLE else View.GONE
        viewBinding.root.setOnClickListener {
            onClickItem.invoke(this)
        }
        // Clicks on textAttachView go to onClickMargin and clicks elsewhere on the row go to
        // onClickItem.
        viewBinding.textAttachView.setOnClickListener {
            onClickMargin.invoke(this)
        }
    }

    override fun unbindView(binding: ItemWritingPostUnsupportedBinding) {
    }

    override fun getLayout() = R.layout.item_writing_post_unsupported
    override fun initializeViewBinding(view: View) = ItemWritingPostUnsupportedBinding.bind(view)

    override var isSelected: Boolean
        get() = selected
        set(value) {
            this.selected = value
        }
}
