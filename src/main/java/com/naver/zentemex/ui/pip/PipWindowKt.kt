package com.naver.zentemex.ui.pip

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.ui.extensions.resize
import kotlin.math.pow
import kotlin.math.sqrt

fun pointArea(point: Point): Int {
    return point.x * point.y
}

private fun pointDistance(a: Point, b: Point): Int {
    val dx = (a.x - b.x).toDouble().pow(2)
    val dy = (a.y - b.y).toDouble().pow(2)
    return sqrt(dx + dy).toInt()
}

fun lerpFloat(from: Float, to: Float, factor: Float): Float {
    return from + (to - from) * factor
}

fun lerpInt(from: Int, to: Int, factor: Float): Int {
    return from + ((to - from) * factor).toInt()
}

@SuppressLint("Recycle")
fun cancelTouch(view: View) {
    Logger.error("PipWindow", "cancelTouchEvent")
    // Synthetic ACTION_CANCEL at 0,0 with a 100 ms later event time, sent so the view aborts its current
    // gesture.
    val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
    view.dispatchTouchEvent(event)
    // The event is recycled right after dispatch, so the view must not keep a reference to it.
    event.recycle()
}

fun fitRect(
    windowRect: Rect,
    frame: Rect,
    minSize: Point = Point(),
    maxSize: Point = Point(),
    @FloatRange(from = 0.0, to = 1.0) gravityX: Float = 0f,
    @FloatRange(from = 0.0, to = 1.0) gravityY: Float = 0f
): Rect {
    val windowSize = Point(windowRect.width(), windowRect.height())
    // Min/max limits go first, then the frame caps the size, so the frame bound wins over a larger
    // minimum; e.g. 200x100 with min width 400 in a 300x300 frame becomes 400x200 and then
    // 300x150.
    constrainSize(windowSize, minSize, maxSize)
    constrainSize(windowSize, 0, 0, frame.width(), frame.height())

    // Resizing keeps the point picked by gravity fixed (0 keeps the left/top edge, 1 the
    // right/bottom) before the rect is pushed back inside the frame.
    windowRect.resize(windowSize.x, windowSize.y, gravityX, gravityY)
    return moveRectInside(windowRect, frame)
}

fun constrainSize(windowSize: Point, minSize: Point, maxSize: Point): Point {
    return constrainSize(windowSize, minSize.x, minSize.y, maxSize.x, maxSize.y)
}

// Scales the size keeping its aspect ratio; limits that are not positive are ignored.
private fun constrainSize(windowSize: Point, minWidth: Int = 0, minHeight: Int = 0, maxWidth: Int = 0, maxHeight: Int = 0): Point {
    var width: Int = windowSize.x
    var height: Int = windowSize.y
    // Ratio is width over height, so a zero height divides by zero and every later step uses an
    // infinite or NaN ratio.
    val ratio = width / height.toFloat()
    if (minWidth > 0 && minWidth > width) {
        width = minWidth
        height = (width / ratio).toInt()
    }
    if (minHeight > 0 && minHeight > height) {
        height = minHeight
        width = (height * ratio).toInt()
    }
    // The max checks run after the min checks, so when limits conflict the maximum wins.
    if (1 <= maxWidth && maxWidth < width) {
        width = maxWidth
        height = (width / ratio).toInt()
    }
    if (1 <= maxHeight && maxHeight < height) {
        height = maxHeight
        width = (height * ratio).toInt()
    }
    windowSize.x = width
    windowSize.y = height
    return windowSize
}

// Offsets the rect in place into the frame; when it overflows both sides, the smaller shift is taken.
fun moveRectInside(windowRect: Rect, frame: Rect): Rect {
    var moveX = 0
    // Rect overflows both sides: moveX is the positive push from the left, rightOver the negative
    // push from the right; the one with the smaller magnitude is taken, the right one on a tie.
    if (windowRect.left < frame.left && frame.right < windowRect.right) {
        moveX = frame.left - windowRect.left
        val rightOver = frame.right - windowRect.right
        if (moveX >= -rightOver) {
            moveX = rightOver
        }
    } else {
        // Overflow on one side only shifts the rect back to that edge; a rect wider than the frame
        // on one side ends flush with that edge and still spills past the other.
        if (windowRect.left >= frame.left) {
            if (windowRect.right <= frame.right) {
                moveX = 0
            } else {
                moveX = frame.right - windowRect.right
            }
        } else {
            moveX = frame.left - windowRect.left
        }
    }
    var moveY = 0
    if (windowRect.top < frame.top && frame.bottom < windowRect.bottom) {
        moveY = frame.top - windowRect.top
        val bottomOver = frame.bottom - windowRect.bottom
        if (moveY >= -bottomOver) {
            moveY = bottomOver
        }
    } else if (windowRect.top < frame.top) {
        moveY = frame.top - windowRect.top
    } else if (windowRect.bottom > frame.bottom) {
        moveY = frame.bottom - windowRect.bottom
    }
    windowRect.offset(moveX, moveY)
    return windowRect
}

fun topLeft(rect: Rect): Point {
    return Point(rect.left, rect.top)
}

private fun center(rect: Rect): Point {
    return Point(rect.centerX(), rect.centerY())
}

/**
 * Widened to Long before subtracting so extreme coordinates do not overflow Int.
 */
private fun right(rect: Rect): Long {
    return rect.right.toLong() - rect.left
}

private fun bottom(rect: Rect): Long {
    return rect.bottom.toLong() - rect.top
}

private fun contains(windowManager: WindowManager.LayoutParams, padding: Rect): Boolean {
    val rect = Rect(windowManager.x, windowManager.y, windowManager.x + windowManager.width, windowManager.y + windowManager.height)
    // Strict containment: a rect equal to padding does not count.
    return rect.contains(padding) && rect != padding
}

private fun contains(rect: Rect, padding: Rect): Boolean {
    // True when the two rects overlap with positive area; touching edges do not count.
    return rect.left < padding.right && padding.left < rect.right && rect.top < padding.bottom && padding.top < rect.bottom
}

fun distance(rect1: Rect, rect2: Rect): Int {
    // Rects that do not overlap report Int.MAX_VALUE, so they rank last when choosing the nearest.
    return if (contains(rect1, rect2)) {
        pointDistance(center(rect1), center(rect2))
    } else Int.MAX_VALUE
}

/**
 * Shrinks rect in place by each side of padding and returns the same instance.
 */
fun padding(rect: Rect, padding: Rect): Rect {
    rect.left += padding.left
    rect.top += padding.top
    rect.right -= padding.right
    rect.bottom -= padding.bottom
    return rect
}

private fun log(windowManager: WindowManager.LayoutParams): String {
    return "${windowManager.x},${windowManager.y} ${windowManager.width}x${windowManager.height}"
}

private fun log(rect: Rect): String {
    return "${rect.left},${rect.top} ${right(rect)}x${bottom(rect)}"
}

fun duplicateRect(rect: Rect): Rect {
    return Rect(rect)
}

fun cancelAnimator(valueAnimator: ValueAnimator) {
    valueAnimator.cancel()
    valueAnimator.removeAllListeners()
    valueAnimator.removeAllUpdateListeners()
}

fun scalePoint(point: Point, factor: Float): Point {
    point.x = (point.x * factor).toInt()
    point.y = (point.y * factor).toInt()
    return point
}

fun setWindowSize(windowManager: WindowManager.LayoutParams, width: Int, height: Int): Boolean {
    // Returns false when nothing changed so callers can skip relayout.
    if (windowManager.width == width && windowManager.height == height) {
        return false
    }
    windowManager.width = width
    windowManager.height = height
    return true
}

fun setLayoutBounds(layoutParams: FrameLayout.LayoutParams, x: Int, y: Int, width: Int, height: Int): Boolean {
    if (layoutParams.leftMargin == x && layoutParams.topMargin == y && layoutParams.width == width && layoutParams.height == height) {
        return false
    }
    layoutParams.leftMargin = x
    layoutParams.topMargin = y
    layoutParams.width = width
    layoutParams.height = height
    return true
}

private fun setLayoutRect(layoutParams: FrameLayout.LayoutParams, rect: Rect): Boolean {
    return setLayoutBounds(layoutParams, rect.left, rect.top, rect.width(), rect.height())
}

fun setLayoutSize(layoutParams: FrameLayout.LayoutParams, rect: Rect): Boolean {
    // Keeps the current margins; only width and height are taken from rect.
    return setLayoutBounds(layoutParams, layoutParams.leftMargin, layoutParams.topMargin, rect.width(), rect.height())
}
