package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.vapp.R

class RoundedRectangleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val backgroundDrawable: Drawable

    init {
        // Fails at construction if the drawable is missing; the casts below also require a
        // GradientDrawable.
        backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.KF)!!.mutate()
        // Background color defaults to white and corner radius to 0.
        context.obtainStyledAttributes(attrs, R.styleable.az, defStyleAttr, 0).let {
            val bgColor = it.getColor(
                0,
                ContextCompat.getColor(context, android.R.color.white)
            )
            val radius = it.getDimension(1, 0f)
            it.recycle()

            (backgroundDrawable as GradientDrawable).apply {
                cornerRadius = radius
                setColor(bgColor)
            }
            background = backgroundDrawable
            // Clipping to the outline makes children follow the rounded corners.
            clipToOutline = true
        }
    }

    fun setRectangleBgColor(@ColorInt color: Int) {
        (backgroundDrawable as GradientDrawable).apply {
            setColor(color)
        }
        // Setting the background again makes the view pick up the new color.
        background = backgroundDrawable
    }

    fun setRectangleRadius(radius: Float) {
        (backgroundDrawable as GradientDrawable).apply {
            // Unlike the color setter, the background is not reassigned here.
            cornerRadius = radius
        }
    }
}
