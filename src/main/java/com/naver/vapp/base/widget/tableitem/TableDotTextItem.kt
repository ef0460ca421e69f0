package com.naver.vapp.base.widget.tableitem

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemTableDotBinding

class TableDotTextItem (
    private val text: String? = null,
    private val spannableString: SpannableString? = null
) : SimpleBindableItem<ItemTableDotBinding>(
    R.layout.item_table_dot
) {
    override fun bind(viewBinding: ItemTableDotBinding, position: Int) {
        super.bind(viewBinding, position)

        // A non-blank spannable wins and gets link movement so its spans are tappable; otherwise
        // the plain text is shown, null included.
        if (spannableString != null && spannableString.isNotBlank()) {
            viewBinding.textView.isClickable = true
            viewBinding.textView.text = spannableString
            viewBinding.textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            viewBinding.textView.text = text
        }
    }
}
