package com.naver.vapp.ui.channeltab.writing.textstyle

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import com.naver.vapp.VApplication
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan
import com.naver.vapp.ui.channeltab.writing.textstyle.span.TextSizeSpan
import com.naver.vapp.ui.channeltab.writing.textstyle.span.UnderlineEditSpan
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.TextColorSpan

/**
 * Reads which styles the text carries over a range, as the style flags the editor uses: bold 2,
 * italic 4, underline 8, strike-through 16, one size flag, one color flag and hyperlink 8388608.
 * A style counts when one span covers the whole range; for an empty range (a caret) a span that
 * touches the caret counts.
 */
class TextStyleDetector private constructor() {

    fun detectStyles(spanned: Spanned, start: Int, end: Int): Int {
        var flags = 0
        spanned.getSpans(start, end, Any::class.java).forEach { span ->
            if (!covers(spanned, span, start, end)) return@forEach
            flags = flags or when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> FLAG_BOLD
                    Typeface.ITALIC -> FLAG_ITALIC
                    Typeface.BOLD_ITALIC -> FLAG_BOLD or FLAG_ITALIC
                    else -> 0
                }
                is UnderlineEditSpan -> FLAG_UNDERLINE
                is StrikethroughSpan -> FLAG_STRIKE_THROUGH
                is TextSizeSpan -> span.textSize.textStyleFlag
                is TextColorSpan -> span.textColor.textStyleFlag
                is HyperlinkSpan -> FLAG_HYPERLINK
                else -> 0
            }
        }
        return flags
    }

    /**
     * The text color over the range: that of the color span covering it, or the default color.
     */
    @ColorInt
    fun getAppliedStyle(spanned: Spanned, start: Int, end: Int): Int {
        val colorSpan = spanned.getSpans(start, end, TextColorSpan::class.java)
            .firstOrNull { covers(spanned, it, start, end) }
        return colorSpan?.foregroundColor ?: TextColor.defaultColor.getColor(VApplication.getContext())
    }

    private fun covers(spanned: Spanned, span: Any, start: Int, end: Int): Boolean {
        val spanStart = spanned.getSpanStart(span)
        val spanEnd = spanned.getSpanEnd(span)
        return if (start == end) {
            spanStart < start && start <= spanEnd || spanStart == start && start < spanEnd
        } else {
            spanStart <= start && end <= spanEnd
        }
    }

    companion object {
        const val FLAG_BOLD = 2
        const val FLAG_ITALIC = 4
        const val FLAG_UNDERLINE = 8
        const val FLAG_STRIKE_THROUGH = 16
        const val FLAG_HYPERLINK = 8388608

        private val detector by lazy { TextStyleDetector() }

        @JvmStatic
        fun getInstance(): TextStyleDetector = detector
    }
}
