@file:JvmName("VideoMeasureSpecUtilKt")

package com.naver.zentemex.utils

import android.view.View
import com.naver.zentemex.logger.Logger

/**
 * Returns measure specs keeping the video aspect ratio; non-positive video sizes pass the incoming
 * specs through unchanged.
 */
fun makeVideoMeasureSpec(
    videoWidth: Int,
    videoHeight: Int,
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
): Pair<Int, Int> {
    if (videoWidth <= 0 || videoHeight <= 0) {
        Logger.error(
            "makeVideoMeasureSpec",
            "videoWidth = $videoWidth, videoHeight = $videoHeight are not measurable "
        )
        return widthMeasureSpec to heightMeasureSpec
    }
    val specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
    val specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    val specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)
    val specHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    val measureSize = when {
        specWidthMode == View.MeasureSpec.EXACTLY && specHeightMode == View.MeasureSpec.EXACTLY -> {
            // Both are exactly size.
            specWidth to specHeight
        }
        specWidthMode == View.MeasureSpec.EXACTLY -> {
            // Width is exactly specified size.
            specWidth to run {
                // For example, width 1080 with a 1920x1080 video gives 1080*1080/1920 = 607
                // (integer division truncates).
                val retainHeight = specWidth * videoHeight / videoWidth
                if (specHeightMode == View.MeasureSpec.AT_MOST)
                    retainHeight.coerceAtMost(specHeight)
                else retainHeight
            }
        }
        specHeightMode == View.MeasureSpec.EXACTLY -> {
            // Height is exactly specified size.
            run {
                val retainWidth = videoWidth * specHeight / videoHeight
                if (specWidthMode == View.MeasureSpec.AT_MOST)
                    retainWidth.coerceAtMost(specWidth)
                else retainWidth
            } to specHeight
        }
        else -> {
            // Neither is exactly specified size.
            val ih = videoHeight
            var iw = videoWidth
            var h = ih

            // Height is capped first, then width; if the width cap applies it recomputes height
            // from the width, so the width limit wins when both limits bind.
            if (specHeightMode == View.MeasureSpec.AT_MOST && h > specHeight) {
                // The max height is limited and the intrinsic height is greater than max height,
                h = specHeight // scale the intrinsic height down to fit to the maximum height.
                iw = videoWidth * h / ih
            }

            if (specWidthMode == View.MeasureSpec.AT_MOST && iw > specWidth) {
                // The max width is limited and the intrinsic width is greater than max width,
                h = ih * specWidth / videoWidth
                iw = specWidth // scale the intrinsic width down to fit to the maximum width.
            }
            iw to h
        }
    }
    // The result keeps the incoming modes, so an UNSPECIFIED or AT_MOST side stays that mode with
    // the computed size.
    return View.MeasureSpec.makeMeasureSpec(measureSize.first, specWidthMode) to
            View.MeasureSpec.makeMeasureSpec(measureSize.second, specHeightMode)
}
