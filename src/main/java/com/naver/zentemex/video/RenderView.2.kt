package com.naver.zentemex.video

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.view.TextureView
import androidx.annotation.IntRange

/**
 * Returns null while the view's SurfaceTexture is not yet available; the transform is applied
 * either way.
 */
fun getRotatedSurfaceTexture(
    view: TextureView,
    @IntRange(from = 0, to = 359)
    rotation: Int
) = rotateTextureView(view, rotation)

private fun rotateTextureView(
    textureView: TextureView,
    @IntRange(from = 0, to = 359)
    textureViewRotation: Int
): SurfaceTexture? {
    val transform = Matrix()
    val viewWidth = textureView.width.toFloat()
    val viewHeight = textureView.height.toFloat()

    // 회전이 아닌 경우 돌리지 않음
    if (viewWidth == 0F || viewHeight == 0F || (textureViewRotation % 360) == 0) {
        textureView.setTransform(null)
        return textureView.surfaceTexture
    }

    var newWidth: Float = viewWidth
    var newHeight: Float = viewHeight

    if (viewWidth != 0F && viewHeight != 0F && textureViewRotation != 0) {
        val pivotX = newWidth / 2
        val pivotY = newHeight / 2

        transform.postRotate(textureViewRotation.toFloat(), pivotX, pivotY)
        val textureRectF = RectF(0f, 0f, newWidth, newHeight)
        val previousRotation = RectF()
        transform.mapRect(previousRotation, textureRectF)
        newWidth = previousRotation.width()
        newHeight = previousRotation.height()

        // Stretches the rotated bounding box back to the view size, a non-uniform scale. For a
        // 1920x1080 view at 90°, the box is 1080x1920, so x scales by 1920/1080 ≈ 1.78 and y by
        // 1080/1920 = 0.5625.
        transform.postScale(viewWidth / newWidth, viewHeight / newHeight, pivotX, pivotY)
    }
    textureView.setTransform(transform)
    return textureView.surfaceTexture
}

/**
 * 영상의 실제 너비, 높이 정보와 비율( [ScaleMode] ) 정보를 이용하여 화면을 채우거나 위치시킬 영상의 scaled size 를 계산한다.
 *
 * @param parentWidth   영상을 위치시키는 부모 view 의 너비
 * @param parentHeight  영상을 위치시키는 부모 view 의 높이
 * @param videoWidth    재생하려는 원본 영상의 너비
 * @param videoHeight   재생하려는 원본 영상의 높이
 * @param videoAspectRatio    영상의 너비/영상의 높이
 * @param scaleMode     영상을 화면에 얼마나 채울 것인지에 대한 비율           에 대한 정보 ( 영상을 화면에 꽉채울 것인가? 그렇게 되었을 때 영상의 일부가 짤릴 수 있으니 감안할 것, 영상을 화면에 딱 맞춘 상태로 비율을 유지한채 꽉채울 것인가?, 원본 그대로 사이즈를 만할 것인가? )
 * @param degree        회전되었을 경우, 기울어진 정도에 대한 정보
 *
 * @return width 와 height 로 구성된 pair 형식의 계산된 크기.
 */
fun computeScaledSize(
    parentWidth: Int,
    parentHeight: Int,
    videoWidth: Int,
    videoHeight: Int,
    videoAspectRatio: Float,
    @ScaleMode scaleMode: Int,
    @IntRange(from = 0, to = 359)
    degree: Int
): Pair<Int, Int> {
    var scaledWidth: Int? = null
    var scaledHeight: Int? = null
    // At 90° and 270°, the parent's axes are swapped against the video's. Both ratios are only
    // evaluated in mode 2.
    val boxingModeRatio = {
            if (isVerticalDegree(degree)) parentHeight / videoWidth.toDouble()
            else parentWidth / videoWidth.toDouble()
        } to
            {
                if (isVerticalDegree(degree)) parentWidth / videoHeight.toDouble()
                else parentHeight / videoHeight.toDouble()
            }

    when (scaleMode) {
        0 -> {
            // Compares aspect ratios by cross-multiplying. For a 720x1280 video in a 1920x1080
            // parent, 720*1080 < 1920*1280, so the width becomes 1080*720/1280 = 607 and the
            // height stays 1080.
            if (videoWidth * parentHeight < parentWidth * videoHeight) {
                // when the boundary is wider than the view
                scaledWidth = (parentHeight.toDouble() * videoWidth / videoHeight).toInt()
            } else if (videoWidth * parentHeight > parentWidth * videoHeight) {
                // when the boundary is taller than the view
                val viewRatio = kotlin.runCatching { videoHeight.toDouble() / videoWidth }
                    .getOrDefault(1.0)
                if (isVerticalDegree(degree)) {
                    if (parentWidth.toDouble() / parentHeight.toDouble() > 1.0) {
                        // 가로로 넓은 부모: 높이 기준으로 너비를 맞춤
                        scaledWidth = (parentHeight.toDouble() * viewRatio).toInt()
                    } else {
                        // 세로로 긴 부모: 너비 기준으로 높이를 맞춤
                        scaledHeight = (parentWidth.toDouble() * (1.0 / viewRatio)).toInt()
                    }
                } else {
                    // For a 1280x720 video in a 1080x1920 parent, viewRatio is 0.5625, giving
                    // 1080x607.
                    scaledHeight = (parentWidth * viewRatio).toInt()
                }
            }
        }
        2 -> {
            val widthRatio = boxingModeRatio.first.invoke()
            val heightRatio = boxingModeRatio.second.invoke()
            // The larger ratio is applied, so one axis overflows the parent. For a 1280x720 video
            // in a 1080x1920 parent, heightRatio 2.67 beats widthRatio 0.84, giving 3413x1920.
            if (isVerticalDegree(degree)) {
                if (widthRatio > heightRatio) {
                    scaledWidth = (videoHeight * widthRatio).toInt()
                } else {
                    scaledHeight = (videoWidth * heightRatio).toInt()
                }
            } else if (widthRatio > heightRatio) {
                scaledHeight = (videoHeight * widthRatio).toInt()
            } else {
                scaledWidth = (videoWidth * heightRatio).toInt()
            }
        }
        3 -> {

            val fRatio1 = parentWidth.toDouble() / videoWidth
            val fRatio2 = parentHeight.toDouble() / videoHeight

            if ((videoAspectRatio < 1.0f) == ((parentWidth.toDouble() / parentHeight) < 1.0f)) {
                if (fRatio1 > fRatio2) {
                    scaledHeight = (videoHeight * fRatio1).toInt()
                } else {
                    scaledWidth = (videoWidth * fRatio2).toInt()
                }
            } else {
                // orientation of the video differs from the parent: parent width and height are swapped
                if (fRatio1 > fRatio2) {
                    scaledWidth = parentHeight
                    scaledHeight = (videoHeight * (parentHeight.toDouble() / videoWidth)).toInt()
                } else {
                    scaledWidth = (videoWidth * (parentWidth.toDouble() / videoHeight)).toInt()
                    scaledHeight = parentWidth
                }
            }
        }
        else -> {
            // keeps the parent size
        }
    }

    // Any axis a mode left unset keeps the parent's size.
    return (scaledWidth ?: parentWidth) to (scaledHeight ?: parentHeight)
}

/**
 * Only exact quarter turns count as vertical; every other angle is treated as unrotated.
 */
private fun isVerticalDegree(@IntRange(from = 0, to = 359) degree: Int) =
    degree == 90 || degree == 270
