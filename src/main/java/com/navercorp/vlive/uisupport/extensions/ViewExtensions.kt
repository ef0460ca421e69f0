@file:JvmName("ViewExtensions")

package com.navercorp.vlive.uisupport.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.colorOf(@ColorRes resId: Int) = ContextCompat.getColor(context, resId)

/**
 * No-op unless layoutParams is MarginLayoutParams. Only the params change; the new margin shows on
 * the next layout pass.
 */
fun View.setMarginTop(topMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
}

/**
 * Sets both width and height of the layoutParams to size (px); no-op while layoutParams is null.
 */
fun View.setSize(size: Int) {
    layoutParams?.let {
        it.width = size
        it.height = size
        layoutParams = it
    }
}

/**
 * Only direct TextView children change; a non-ViewGroup view is ignored.
 */
private fun setTextColorForChildren(view: View, color: Int) {
    (view as? ViewGroup)?.run {
        for (i in 0..childCount) {
            ((getChildAt(i) as? TextView)?.setTextColor(color))

        }
    }
}

fun setBackground(drawable: Drawable?, vararg views: View) {
    views.forEach { it.background = drawable }
}

/**
 * visibility takes View.VISIBLE, INVISIBLE or GONE.
 */
fun setVisibility(visibility: Int, vararg views: View) {
    views.forEach { it.visibility = visibility }
}

fun setEnabled(enabled: Boolean, vararg views: View) {
    views.forEach { it.isEnabled = enabled }
}

fun setTextColor(color: Int, vararg views: TextView) {
    views.forEach { it.setTextColor(color) }
}

/**
 * Colors the TextView children of each view, not the views themselves.
 */
fun setTextColorAll(color: Int, vararg views: View) {
    views.forEach {
        setTextColorForChildren(it, color)
    }
}
