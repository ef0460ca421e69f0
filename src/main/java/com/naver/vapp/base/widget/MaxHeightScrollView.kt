package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.naver.vapp.R
import com.naver.vapp.shared.extension.dpToPxInt
import kotlin.jvm.JvmOverloads

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    /**
     * The default cap is 200dp. The first attribute of the MaxHeightScrollView styleable overrides
     * it.
     */
    private var maxHeight = dpToPxInt(200)

    init {
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
            maxHeight = arr.getDimensionPixelSize(0, maxHeight)
            arr.recycle()
        }
    }

    /**
     * The spec is replaced only when the offered height exceeds the cap, and then it is forced to
     * EXACTLY. For example, an offer of 500px with a 300px cap measures at exactly 300px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        var newHeightMeasureSpec = heightMeasureSpec
        if (height > maxHeight) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
