package com.naver.vapp.ui.channeltab.writing.textstyle

import android.text.Spannable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.naver.vapp.R
import com.naver.vapp.ui.channeltab.writing.textstyle.span.TextSizeSpan

/**
 * The text sizes of the post editor. Each size owns one style flag bit (32, 64, 128), the toolbar
 * radio button that picks it and the icon shown for it; parameterName is the value written in
 * the `<v:size value="...">` tag. CONTENT is the default size and is never written out.
 */
enum class PostTextSize(
    val textStyleFlag: Int,
    /** Size in dip given to the TextSizeSpan. */
    val properSize: Int,
    @IdRes val sizeButtonId: Int,
    @DrawableRes val iconResId: Int
) {
    CONTENT(32, 16, R.id.size_content_button, R.drawable.ic_text_size_content),
    TITLE(64, 20, R.id.size_title_button, R.drawable.ic_text_size_title),
    TITLE_LARGE(128, 24, R.id.size_title_large_button, R.drawable.ic_text_size_title_large);

    val parameterName: String
        get() = name

    val isDefault: Boolean
        get() = this == defaultSize

    companion object {
        private val ALL_SIZE_FLAGS = values().fold(0) { flags, size -> flags or size.textStyleFlag }

        @JvmStatic
        val defaultSize: PostTextSize
            get() = CONTENT

        /** The size named in a size tag; unknown names give the default size. */
        @JvmStatic
        fun parse(parameterName: String?): PostTextSize =
            values().firstOrNull { it.parameterName == parameterName } ?: defaultSize

        /** The size whose toolbar button has this id, or null for an unknown id. */
        @JvmStatic
        fun parse(sizeButtonId: Int): PostTextSize? =
            values().firstOrNull { it.sizeButtonId == sizeButtonId }

        /** The size whose flag is set in styleFlags, or the default size when none is. */
        @JvmStatic
        fun parseFlag(styleFlags: Int): PostTextSize =
            values().firstOrNull { styleFlags and it.textStyleFlag != 0 } ?: defaultSize

        @JvmStatic
        fun isTextStyleSizeFlag(styleFlag: Int): Boolean =
            styleFlag != 0 && styleFlag and ALL_SIZE_FLAGS == styleFlag

        @JvmStatic
        fun clearTextStyleSizeFlag(styleFlags: Int): Int = styleFlags and ALL_SIZE_FLAGS.inv()

        /**
         * Removes the size spans over start..end; the parts of a span outside the range keep their
         * size.
         */
        @JvmStatic
        fun removeTextSizeSpans(spannable: Spannable, start: Int, end: Int) {
            spannable.getSpans(start, end, TextSizeSpan::class.java).forEach { span ->
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                if (spanStart < start) {
                    spannable.setSpan(TextSizeSpan(span.size, span.textSize), spanStart, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                if (spanEnd > end) {
                    spannable.setSpan(TextSizeSpan(span.size, span.textSize), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
    }
}
