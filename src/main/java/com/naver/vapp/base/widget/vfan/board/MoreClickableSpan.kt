package com.naver.vapp.base.widget.vfan.board

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * The colour is stored as a resolved colour int, not a resource id, and overrides the link colour
 * in updateDrawState.
 */
class MoreClickableSpan(@ColorInt val textColor: Int, val onClickListener: ((View) -> Unit)? = null) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickListener?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the colour is set, so the label gets no underline from this span.
        ds.color = textColor
    }
}
