package com.naver.vapp.ui.channeltab.writing.textstyle.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * A link in the post editor: drawn underlined in the color of the text it covers and holding the
 * url written out in the `<v:link>` tag. A click hands the view and the url to onClick.
 */
class HyperlinkSpan(
    @ColorInt val color: Int,
    private val onClick: (View?, String?) -> Unit
) : ClickableSpan() {

    var url: String? = null

    override fun onClick(widget: View) {
        onClick(widget, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = true
    }
}
