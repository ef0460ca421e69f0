@file:JvmName("DisplayUtil")

package com.naver.zentemex.ui.utils

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import kotlin.math.sqrt

private const val TABLET_INCH_THRESHOLD = 7.1f

private var cachedSize: Point? = null

fun isTablet(context: Context): Boolean {
    val inches = getScreenDiagonalInches(context)
    return inches >= TABLET_INCH_THRESHOLD
}

fun Float.dpToPxFloat(context: Context): Float {
    // Adds 0.5 so later truncation rounds: 10 dp at density 2.75 gives 28. Results are cached by
    // dp alone, so a density change shows only after DpCache.clear().
    return DpCache.getCached(this) ?: (context.resources.displayMetrics.density * this + 0.5f).apply {
        DpCache.put(this@dpToPxFloat, this)
    }
}

fun Int.dpToPx(context: Context): Int = toFloat().dpToPxFloat(context).toInt()

/**
 * Not cached; reads this metrics' density every time.
 */
fun DisplayMetrics.dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()

private fun getScreenDiagonalInches(context: Context): Double {
    val realSize = getRealScreenSize(context)

    val dm = context.resources.displayMetrics
    // xdpi and ydpi are physical pixels per inch. For example, 1080x1920 at 440 dpi is about 2.45
    // by 4.36 inches, a 5.0 inch diagonal.
    val widthInches = realSize.x / dm.xdpi
    val heightInches = realSize.y / dm.ydpi

    return sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
}

fun getRealScreenSize(context: Context): Point {
    cachedSize?.also { return it }

    val realSize: Point
    // getRealSize includes system bars. The getSize fallback excludes them and gives a smaller
    // diagonal.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        realSize = Point()
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        try {
            display.getRealSize(realSize)
        } catch (e: Exception) {
            display.getSize(realSize)
        }
    } else {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // Older platforms expose the raw size only through hidden Display methods.
        realSize = try {
            val mGetRawH = Display::class.java.getMethod("getRawHeight")
            val mGetRawW = Display::class.java.getMethod("getRawWidth")
            val realWidth = mGetRawW.invoke(display) as Int
            val realHeight = mGetRawH.invoke(display) as Int
            Point(realWidth, realHeight)
        } catch (e: Exception) {
            Point().also {
                display.getSize(it)
            }
        }
    }
    return realSize
}

/**
 * Truncates, so 5 px at density 2 gives 2 dp.
 */
fun DisplayMetrics.pxToDp(px: Int): Int = (px / density).toInt()
