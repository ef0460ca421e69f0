@file:JvmName("Drawables")

package com.naver.zentemex.ui.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * A rectangle filled with fillColor and outlined with strokeColor.
 */
fun rectDrawable(fillColor: Int, strokeColor: Int, strokeWidth: Int): Drawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
    }

/**
 * Like [rectDrawable], with rounded corners.
 */
fun roundRectDrawable(fillColor: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float = strokeWidth * 2f): Drawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
    }

/**
 * A state drawable: [bottom] while the view is selected, [pressed] while pressed, [focused] while
 * focused, [normal] otherwise. Null layers are left out.
 */
fun layerDrawable(
    normal: Drawable?,
    pressed: Drawable? = null,
    focused: Drawable? = null,
    bottom: Drawable? = null
): Drawable = StateListDrawable().apply {
    bottom?.let { addState(intArrayOf(android.R.attr.state_selected), it) }
    pressed?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
    focused?.let { addState(intArrayOf(android.R.attr.state_focused), it) }
    normal?.let { addState(intArrayOf(), it) }
}
