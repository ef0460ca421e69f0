package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChannelHomeCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    init {
        scaleType = ScaleType.MATRIX
    }

    // Scales and centers the drawable to fill a content area of half the view width in height.
    private fun updateImageMatrix() {
        // Without a drawable there are no intrinsic sizes to scale from, so the matrix stays as it
        // is.
        drawable ?: return

        val m = imageMatrix
        val contentWidth = width - paddingLeft - paddingRight
        // Height is taken from width / 2 rather than the actual height, matching the measure rule
        // below.
        val contentHeight = width / 2 - paddingTop - paddingBottom

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val scale: Float
        val dx: Float
        val dy: Float

        // Cross-multiplied aspect check: a drawable wider than the content scales to the content
        // height and is centred horizontally. E.g. content 1000x500 and a 2000x500 drawable give
        // scale 1 and dx -500.
        if (drawableWidth * contentHeight > drawableHeight * contentWidth) {
            scale = (contentHeight.toFloat()) / drawableHeight.toFloat()
            dx = (contentWidth - drawableWidth * scale) * 0.5f
            dy = 0f
        } else {
            scale = contentWidth.toFloat() / drawableWidth.toFloat()
            dx = 0f
            dy = (contentHeight - drawableHeight * scale) * 0.5f
        }

        m.setScale(scale, scale)
        m.postTranslate(dx, dy)
        imageMatrix = m
    }

    /**
     * The matrix is rebuilt before the superclass lays out, so the new width is used.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        updateImageMatrix()
        super.onLayout(changed, left, top, right, bottom)
    }

    // Forces the height to half of the width.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)

        val expectedHeight = specWidth/2

        var newHeightMeasureSpec = heightMeasureSpec
        // Unlike the collapsing toolbar, a spec height of 0 is also left alone.
        if(specWidth > 0 && specHeight > 0 && specHeight != expectedHeight) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(expectedHeight, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * setFrame changes the size before onLayout, so the matrix is refreshed here as well.
     */
    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        updateImageMatrix()
        return super.setFrame(l, t, r, b)
    }
}
