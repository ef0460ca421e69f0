@file:JvmName("ResourceExtensionsKt")

package com.navercorp.vlive.uisupport.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * ContextCompat picks the correct API-level call and applies the context theme.
 */
fun Context.colorOf(@ColorRes resId: Int) = ContextCompat.getColor(this, resId)
/**
 * Null when the resource cannot be loaded as a drawable.
 */
fun Context.drawableOf(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)
