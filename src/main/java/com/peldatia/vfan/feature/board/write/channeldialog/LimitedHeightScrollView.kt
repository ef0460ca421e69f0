package com.peldatia.vfan.feature.board.write.channeldialog

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.naver.vapp.R

/**
 * ScrollView that never measures taller than the maxHeight attribute; below that it takes the
 * whole height it is offered.
 */
class LimitedHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        context.obtainStyledAttributes(attrs,
                R.styleable.LimitedHeightScrollView).apply {
            maxHeight = getDimensionPixelSize(0,
                    0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Mode is forced to EXACTLY, so a parent passing UNSPECIFIED with size 0 yields height 0,
        // and a maxHeight of 0 (attribute absent) always measures 0 tall.
        val measureSpec = MeasureSpec.makeMeasureSpec(
                if (height > maxHeight)
                    maxHeight
                else
                    height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, measureSpec)


    }
}
