package com.naver.vapp.shared.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.AnyRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.colorOf(@ColorRes colorRes: Int): Int {
  return ContextCompat.getColor(this, colorRes)
}

inline fun Context.drawableOf(@DrawableRes drawableRes: Int): Drawable? {
  return AppCompatResources.getDrawable(this, drawableRes)
}

/**
 * Uses the system display density, not a Context's, so per-context density overrides are ignored.
 */
fun Float.dp(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Adds 0.5 before truncating to round to the nearest pixel, e.g. 10 at density 2.625 gives 26.25 +
 * 0.5 = 26.75, so 26.
 */
inline fun Int.dp(): Int = (this.toFloat().dp() + 0.5f).toInt()

/**
 * Dp to pixels by the system density, rounded to the nearest pixel like Int.dp().
 */
fun dpToPxInt(dp: Int): Int = dp.dp()

fun dpToPxInt(dp: Float): Int = (dp.dp() + 0.5f).toInt()

@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = dpToPxInt(this)

@JvmName("dpToPxIntOf")
fun Float.dpToPxInt(): Int = dpToPxInt(this)

fun dpToPx(dp: Int): Int = dp.dp()

fun dpToPx(dp: Float): Float = dp.dp()

/**
 * Reads system metrics, which may differ from the current window size in multi-window mode.
 */
inline fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

inline fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

inline fun Context.getPixelSize(@DimenRes dimenRes: Int): Int {
  return resources.getDimensionPixelSize(dimenRes)
}

inline val Context.isPortrait: Boolean
  get() = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Returns an empty string instead of throwing when the id has no resource name.
 */
inline fun Context.resName(@AnyRes id: Int): String = try {
  resources.getResourceName(id)
} catch (e: Exception) {
  ""
}
