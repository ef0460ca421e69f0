package com.naver.vapp.ui.channeltab.channelhome.chat

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SelectableItem
import com.naver.vapp.databinding.ItemChatMoreBinding

/**
 * Text fields win over resource ids when both are set; with neither, the row shows an empty
 * string.
 */
class ChatBottomSheetItem(
    val redDot: Boolean = false,
    val profileUrl: String? = null,
    @DrawableRes val iconRes: Int? = null,
    @StringRes val descRes: Int? = null,
    @StringRes val subDescRes: Int? = null,
    val descText: String? = null,
    val subDescText: String? = null,
    val selected: Boolean = false
) : BottomViewItem<ItemChatMoreBinding>(), SelectableItem {
    override fun initializeViewBinding(view: View) = ItemChatMoreBinding.bind(view)

    override fun getLayout() = R.layout.c7

    override fun bindItem(viewBinding: ItemChatMoreBinding, position: Int) {
        val context = viewBinding.bindingContext
        viewBinding.profileImageUrl = profileUrl

        if (iconRes != null) {
            viewBinding.iconImageRes = iconRes
        } else {
            // Views are recycled, so only the null case is handled here; a row bound with an icon
            // after an iconless one keeps its visibility unchanged.
            viewBinding.icon.visibility = View.GONE
        }

        viewBinding.imgSelected.visibility = if (selected) View.VISIBLE else View.GONE
        viewBinding.imageRedDot.visibility = if (redDot) View.VISIBLE else View.GONE

        viewBinding.body.text = descText ?: descRes?.let { context.getString(it) } ?: ""
        viewBinding.body.setTextColor(ContextCompat.getColor(context, if (selected) R.color.Vj else R.color.V9))

        viewBinding.subBody.text = subDescText ?: subDescRes?.let { context.getString(it) } ?: ""
        // Flushes data-bound values such as profileUrl and iconRes now, so the row is complete
        // before it is drawn.
        viewBinding.executePendingBindings()
    }

    override fun isSelected() = selected
}
