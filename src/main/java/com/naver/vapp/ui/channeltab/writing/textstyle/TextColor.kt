package com.naver.vapp.ui.channeltab.writing.textstyle

import android.content.Context
import android.text.Spannable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.TextColorSpan

/**
 * The twelve text colors of the post editor. Each color owns one style flag bit (256 up to
 * 524288), the toolbar radio button that picks it and its color resource; parameterName
 * ("color01" ...) is the value written in the `<v:color value="...">` tag. COLOR_01 is the default
 * color and is never written out.
 */
enum class TextColor(
    val textStyleFlag: Int,
    @ColorRes val colorResId: Int,
    @IdRes val colorViewId: Int
) {
    COLOR_01(1 shl 8, R.color.post_text_color_01, R.id.color01_button),
    COLOR_02(1 shl 9, R.color.post_text_color_02, R.id.color02_button),
    COLOR_03(1 shl 10, R.color.post_text_color_03, R.id.color03_button),
    COLOR_04(1 shl 11, R.color.post_text_color_04, R.id.color04_button),
    COLOR_05(1 shl 12, R.color.post_text_color_05, R.id.color05_button),
    COLOR_06(1 shl 13, R.color.post_text_color_06, R.id.color06_button),
    COLOR_07(1 shl 14, R.color.post_text_color_07, R.id.color07_button),
    COLOR_08(1 shl 15, R.color.post_text_color_08, R.id.color08_button),
    COLOR_09(1 shl 16, R.color.post_text_color_09, R.id.color09_button),
    COLOR_10(1 shl 17, R.color.post_text_color_10, R.id.color10_button),
    COLOR_11(1 shl 18, R.color.post_text_color_11, R.id.color11_button),
    COLOR_12(1 shl 19, R.color.post_text_color_12, R.id.color12_button);

    /** For example "color01" for COLOR_01. */
    val parameterName: String
        get() = "color" + name.substringAfter('_')

    val isDefault: Boolean
        get() = this == defaultColor

    @ColorInt
    fun getColor(context: Context): Int = ContextCompat.getColor(context, colorResId)

    companion object {
        private val ALL_COLOR_FLAGS = values().fold(0) { flags, color -> flags or color.textStyleFlag }

        @JvmStatic
        val defaultColor: TextColor
            get() = COLOR_01

        /** The color named in a color tag; unknown names give the default color. */
        @JvmStatic
        fun parse(parameterName: String?): TextColor =
            values().firstOrNull { it.parameterName == parameterName } ?: defaultColor

        /** The color whose flag is set in styleFlags, or the default color when none is. */
        @JvmStatic
        fun parseFlag(styleFlags: Int): TextColor =
            values().firstOrNull { styleFlags and it.textStyleFlag != 0 } ?: defaultColor

        @JvmStatic
        fun isTextStyleColorFlag(styleFlag: Int): Boolean =
            styleFlag != 0 && styleFlag and ALL_COLOR_FLAGS == styleFlag

        @JvmStatic
        fun clearTextStyleColorFlag(styleFlags: Int): Int = styleFlags and ALL_COLOR_FLAGS.inv()

        /**
         * Removes the color spans over start..end; the parts of a span outside the range keep their
         * color.
         */
        @JvmStatic
        fun removeTextColorSpans(spannable: Spannable, start: Int, end: Int) {
            spannable.getSpans(start, end, TextColorSpan::class.java).forEach { span ->
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                if (spanStart < start) {
                    spannable.setSpan(TextColorSpan(span.foregroundColor, span.textColor), spanStart, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                if (spanEnd > end) {
                    spannable.setSpan(TextColorSpan(span.foregroundColor, span.textColor), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
    }
}
