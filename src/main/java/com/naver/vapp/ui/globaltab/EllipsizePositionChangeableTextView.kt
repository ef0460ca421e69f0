package com.naver.vapp.ui.globaltab

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import com.naver.vapp.R

class EllipsizePositionChangeableTextView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    private fun createTextView(
        textSize: Float,
        @ColorInt textColorRes: Int,
        isEllipsizeable: Boolean = true
    ) : TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            setTextColor(textColorRes)
            maxLines = 1

            if (isEllipsizeable) ellipsize = TextUtils.TruncateAt.END

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Applied after size and color, so any size or color set in the style replaces the
                // values given above.
                setTextAppearance(R.style.u5)
            } else {
                setTextAppearance(context, R.style.u5)
            }
        }
    }

    fun populate(
        ellipsizeText: String,
        format: String,
        textSize: Float,
        @ColorInt textColorRes: Int
    ) {
        // Rebuilds from scratch so repeated binding never leaves stale child views.
        removeAllViews()

        // When the placeholder leads the format, the ellipsized text gets its own weighted view so
        // only it truncates and the suffix stays fully visible.
        if (format.startsWith("%s")) {
            val innerEllipsizeTextView = createTextView(textSize, textColorRes)
            innerEllipsizeTextView.text = ellipsizeText
            // Width 0 with weight 1 lets this view take only the space left after the suffix view
            // is measured.
            addView(innerEllipsizeTextView, 0, ViewGroup.LayoutParams.WRAP_CONTENT)

            val innerLayoutParams = innerEllipsizeTextView.layoutParams as LayoutParams
            innerLayoutParams.weight = 1f

            val innerFormatTextView = createTextView(textSize, textColorRes, isEllipsizeable = false)
            // Formatting with an empty string keeps only the fixed suffix, e.g. "%s and 3 others"
            // gives " and 3 others".
            innerFormatTextView.text = String.format(format, "")
            addView(innerFormatTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            val innerEllipsizeTextView = createTextView(textSize, textColorRes)
            // Otherwise the whole formatted string is one view and truncation happens at its end.
            innerEllipsizeTextView.text = String.format(format, ellipsizeText)
            addView(innerEllipsizeTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("ellipsizeText", "format", "textSizeDp", "textColorRes")
        fun bindText(
            view: EllipsizePositionChangeableTextView,
            ellipsizeText: String?,
            format: CharSequence?,
            textSize: Float,
            @ColorInt textColorRes: Int
        ) {
            // Skips binding until both values are present, leaving the previous content unchanged.
            if (ellipsizeText == null || format == null) {
                return
            }
            view.populate(ellipsizeText, format.toString(), textSize, textColorRes)
        }
    }
}
