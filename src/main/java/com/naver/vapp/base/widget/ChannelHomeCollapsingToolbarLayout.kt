package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class ChannelHomeCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    // Forces the height to half of the width.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)

        val expectedHeight = specWidth/2

        var newHeightMeasureSpec = heightMeasureSpec
        // A width of 0 keeps the incoming spec; e.g. width 1080 forces an exact height of 540.
        if(specWidth > 0 && specHeight != expectedHeight) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(expectedHeight, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
