package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import com.naver.vapp.R

/**
 * Web view sized to a width:height ratio whose top corners are rounded by clearing the area
 * outside a rounded outline.
 */
class RatioRoundedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    private val path = Path()
    private val paint = Paint()
    private val radius: Float
    private val ratioHeight: Int
    private val ratioWidth: Int
    private lateinit var rect: RectF

    init {
        // Inverse fill makes the path cover everything outside the outline, so the clear paint
        // erases only the corners.
        path.setFillType(Path.FillType.INVERSE_WINDING)
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // CLEAR turns the covered pixels transparent instead of painting a color over them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        var ta = context.obtainStyledAttributes(attrs, R.styleable.Rx, defStyleAttr, 0)
        radius = ta.getDimension(0, 0f)
        ta.recycle()
        ta = context.obtainStyledAttributes(attrs, R.styleable.Wx, defStyleAttr, 0)
        // Ratio defaults to 3:4 (width:height) when the attributes are unset.
        this.ratioWidth = ta.getInt(4, 3)
        this.ratioHeight = ta.getInt(1, 4)
        ta.recycle()
    }

    public override fun onDraw(canvas: Canvas?) {
        // The corners are cleared after the page is drawn, so web content never covers them.
        super.onDraw(canvas)
        path.reset()
        // Offsets by scrollX/scrollY keep the outline fixed on screen while the content scrolls;
        // the 1px vertical shift runs through every top edge point.
        path.arcTo(0f + scrollX, 1f + scrollY, radius * 2 + scrollX, radius * 2 + 1f + scrollY, 180f, 90f, false)
        path.lineTo(rect.right - radius + scrollX, 1f + scrollY)
        path.arcTo(
            rect.right - radius * 2 + scrollX,
            1f + scrollY,
            rect.right + scrollX,
            radius * 2 + 1f + scrollY,
            -90f,
            90f,
            false
        )
        // Only the top corners are rounded; the bottom edge is straight and sits 1px below the
        // rect.
        path.lineTo(rect.right + scrollX, rect.bottom + 1f + scrollY)
        path.lineTo(0f + scrollX, rect.bottom + 1f + scrollY)
        path.lineTo(0f + scrollX, radius + 1f + scrollY)
        canvas?.drawPath(path, paint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // Example: at 300px wide with 3:4, height becomes 400; if only 360 fits, width shrinks to
        // 270 instead.
        val finalHeight = measuredWidth * ratioHeight / ratioWidth
        if (finalHeight > measuredHeight) {
            measuredWidth = measuredHeight * ratioWidth / ratioHeight
        } else {
            measuredHeight = finalHeight
        }
        // Both sizes are forced EXACTLY so the parent cannot break the ratio.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                measuredWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                measuredHeight,
                View.MeasureSpec.EXACTLY
            )
        )
    }

    public override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        // rect must be set here before the first onDraw, which reads it as lateinit.
        rect = RectF(0f, scrollY.toFloat(), width.toFloat(), (scrollY + height).toFloat())
    }
}
