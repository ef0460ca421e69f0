package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.vapp.R

/**
 * Draws one underline per laid-out line, under the text, using its own paint rather than the
 * TextView's underline flag.
 */
class UnderlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    @ColorInt
    private var underlineColor: Int = 0
    private var underlineThickness: Int = 0
    private val underlinePaint: Paint

    private var textWidth = 0f
    private var textHeight = 0
    private var lineGap = 0

    init {
        // Attributes are read by index: 0 is the underline color, 1 the thickness in pixels;
        // thickness defaults to 0 when unset.
        context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView, defStyleAttr, 0).apply {
            underlineColor = getColor(0, ContextCompat.getColor(context, R.color.underline_default))
            underlineThickness = getDimensionPixelSize(1, 0)
            recycle()
        }

        val actualUnderlineColor = underlineColor

        underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isUnderlineText = true
            style = Paint.Style.STROKE
            color = actualUnderlineColor
            strokeWidth = underlineThickness.toFloat()
        }

        // Layout preview only: a translucent 30px band so the underline is visible in the editor.
        if (isInEditMode) {
            underlinePaint.color = Color.parseColor("#26ff4c51")
            underlinePaint.strokeWidth = 30f
            underlineThickness = 30
        }
    }

    private fun getTextWidth(): Float {
        var max = 0.0f
        for (i in 0 until lineCount) {
            if (max < layout.getLineWidth(i)) {
                max = layout.getLineWidth(i)
            }
        }
        // Falls back to the view width when no line has width, such as for empty text or before a
        // layout exists.
        return if (max == 0f) width.toFloat() else max
    }

    /**
     * Iterates from the last line upward; every line except the bottom one is raised by
     * lineSpacingExtra so the stroke sits on the glyphs, not in the added gap. Half the thickness
     * is subtracted so the stroke's lower edge meets the line bottom.
     */
    override fun onDraw(canvas: Canvas) {
        (0 until lineCount).forEach { i ->
            val bottom = layout.getLineBottom(lineCount - i - 1) - (underlineThickness / 2).toFloat()
            val spacing = if (i > 0) lineSpacingExtra else 0f
            canvas.drawLine(
                layout.getLineLeft(lineCount - i - 1),
                bottom - spacing,
                layout.getLineRight(lineCount - i - 1),
                bottom - spacing,
                underlinePaint
            )
        }
        // Drawn before super so the text paints over the underline.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val rect = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, rect)
        textHeight = rect.height()

        textWidth = getTextWidth()
        // Spreads the leftover height evenly over lineCount + 1 gaps; lineCount 0 gives a divisor
        // of 1.
        lineGap = (height - lineCount * textHeight) / (lineCount + 1)
    }

    fun setUnderlineColor(@ColorInt color: Int) {
        underlinePaint.color = color
    }

    /**
     * Changes only the paint; the half-thickness offset in onDraw keeps the old
     * underlineThickness.
     */
    fun setUnderlineThickness(thickness: Float) {
        underlinePaint.strokeWidth = thickness
    }
}
