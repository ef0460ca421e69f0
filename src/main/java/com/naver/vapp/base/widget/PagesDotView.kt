package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.naver.vapp.R
import com.naver.vapp.shared.util.DimensionUtils

class PagesDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val filled: Boolean
    private var dotSize: Int = DimensionUtils.dpToPx(context, 6f)
    private var dotMargin: Int = DimensionUtils.dpToPx(context, 4f)

    var pageCount: Int
        get() = this.childCount
        set(count) {
            // Rebuilding from scratch keeps the child count equal to pageCount; a count of zero or
            // less leaves no dots.
            removeAllViews()

            repeat(count) {
                addView(createDotView())
            }

            // Resets selection to the first dot after every rebuild.
            setCurrentPage(0)
        }

    init {
        if (isInEditMode) {
            // Set before the attributes are read, so preview dots use the default size and margin
            // and the filled field is read before it is assigned.
            pageCount = 5
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.Rv)

        // Attribute indices: 0 = filled, 1 = margin, 2 = diameter
        filled = a.getBoolean(0, true)
        // Index 2 is diameter and index 1 is margin; both default to the field initializers' dp
        // values.
        dotSize = a.getDimensionPixelSize(2, DimensionUtils.dpToPx(context, 6f))
        dotMargin = a.getDimensionPixelSize(1, DimensionUtils.dpToPx(context, 4f))

        a.recycle()
    }

    private fun createDotView(): ImageView {
        return ImageView(context).apply {
            val resId = if (filled) R.drawable.JG else R.drawable.KG
            background = AppCompatResources.getDrawable(context, resId)
            layoutParams = LayoutParams(dotSize, dotSize).apply {
                // marginEnd is read from the new params, so only the start margin is set here.
                setMargins(dotMargin, 0, marginEnd, 0)
            }
            isEnabled = false
        }
    }

    fun setCurrentPage(page: Int) {
        val count = childCount

        if (count <= 0) {
            return
        }

        repeat(count) {
            // Exactly one dot is enabled; an out-of-range page leaves all disabled.
            getChildAt(it).isEnabled = (page == it)
        }
    }
}
