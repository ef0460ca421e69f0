package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Forces ScaleType.MATRIX so the matrix set in onLayout and setFrame is the only scaling; no
 * centering translate is applied, so any overflow is cut from the right or bottom.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    // Scales the drawable so it fills the padded bounds, anchored at the top-left corner.
    private fun applyTopCropMatrix() {
        val drawable = drawable ?: return
        val m = imageMatrix
        val boundWidth = this.width - paddingLeft - paddingRight
        val boundHeight = this.height - paddingTop - paddingBottom
        val dWidth = drawable.intrinsicWidth
        val dHeight = drawable.intrinsicHeight
        // Cross-multiplied aspect comparison avoids division: a 200x100 drawable in a 100x100 box
        // gives 20000 > 10000, so scale = 100/100 = 1.0 and height fills while width overflows.
        val scale: Float = if (dWidth * boundHeight > boundWidth * dHeight) {
            boundHeight / dHeight.toFloat()
        } else {
            boundWidth / dWidth.toFloat()
        }
        m.setScale(scale, scale)
        imageMatrix = m
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTopCropMatrix()
    }

    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super.setFrame, so width and height here are still the old size; onLayout
        // repeats it once the new frame is in place.
        applyTopCropMatrix()
        return super.setFrame(l, t, r, b)
    }
}
