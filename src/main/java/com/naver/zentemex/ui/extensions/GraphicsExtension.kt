package com.naver.zentemex.ui.extensions

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.FloatRange
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Shared scratch rectangle used by overlapBias so no RectF is allocated per call. Every call
 * overwrites it.
 */
private val tempRectA = RectF()

/**
 * Second scratch rectangle, paired with tempRectA. The two are never handed out, only read inside
 * overlapBias.
 */
private val tempRectB = RectF()

// 현재 색상에 알파 비율을 적용한다.
fun Int.withAlphaFactor(value: Float) =
    withAlpha((0xFF * value).toInt())

// 현재 색상에 알파를 적용한다.
fun Int.withAlpha(value: Int) =
    Color.argb(value, Color.red(this), Color.green(this), Color.blue(this))

/**
 * Rect.copy
 *
 * [Int] 타입 기준 사각형을 만드는 함수.
 */
fun Rect.copy(
    left: Int = this.left,
    top: Int = this.top,
    right: Int = this.right,
    bottom: Int = this.bottom
) = Rect(left, top, right, bottom)

/**
 * RectF.copy
 *
 * [Float] 타입 기준 사각형을 만드는 함수.
 */
fun RectF.copy(
    left: Float = this.left,
    top: Float = this.top,
    right: Float = this.right,
    bottom: Float = this.bottom
) = RectF(left, top, right, bottom)

/**
 * RectF.dimension
 *
 * 현재 사각형의 면적을 구한다.
 */
fun RectF.dimension() = width() * height()

/**
 * Rect.dimension
 *
 * 현재 사각형의 면적을 구한다.
 */
fun Rect.dimension() = width() * height()

/**
 * distance
 *
 * 두 좌표 사이의 실수 거리를 구한다.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float) =
    sqrt((x1 - x2).toDouble().pow(2) + (y1 - y2).toDouble().pow(2)).toFloat()

/**
 * distance
 *
 * 두 좌표 사이의 정수 거리를 구한다.
 */
fun distance(x1: Int, y1: Int, x2: Int, y2: Int) =
    sqrt((x1 - x2).toDouble().pow(2) + (y1 - y2).toDouble().pow(2)).toInt()

/**
 * RectF.distanceTo
 *
 * 두 사각형 중심 사이의 실수 거리를 구한다.
 */
fun RectF.distanceTo(r: RectF) = distance(centerX(), centerY(), r.centerX(), r.centerY())

/**
 * Rect.distanceTo
 *
 * 두 사각형 중심 사이의 정수 거리를 구한다.
 */
fun Rect.distanceTo(r: Rect) = distance(centerX(), centerY(), r.centerX(), r.centerY())

/**
 * Rect.isOverlapped
 *
 * 두 사각형이 겹치는 지 확인한다.
 */
fun Rect.isOverlapped(r: Rect) = left < r.right && r.left < right && top < r.bottom && r.top < bottom

/**
 * Rect.overlapBias
 * 두 사각형 중 작은 도형을 기준으로 겹치는 비율을 구한다.
 *
 * @param rect 면적을 비교할 사각형
 * @return 두 도형 중 작은 도형을 기준으로 겹치는 정도 (0.0 ~ 1.0)
 */
fun Rect.overlapBias(rect: Rect): Float = RectF(this).overlapBias(RectF(rect))

/**
 * RectF.overlapBias
 * 두 사각형 중 작은 도형을 기준으로 겹치는 비율을 구한다.
 *
 * @param rect 면적을 비교할 사각형
 * @return 두 도형 중 작은 도형을 기준으로 겹치는 정도 (0.0 ~ 1.0)
 */
fun RectF.overlapBias(rect: RectF): Float {
    val ra = tempRectA.apply { set(this@overlapBias) }
    val rb = tempRectB.apply { set(rect) }
    // Puts the larger area in rc and the smaller in rd. On equal areas rb becomes rc.
    val (rc, rd) = if (ra.dimension() > rb.dimension()) kotlin.run { ra to rb } else rb to ra
    // intersect() replaces rc with the overlap region, so the result is overlap area over the
    // smaller area. For 10x10 and 4x4 fully inside, 16 / 16 = 1.0. With no overlap rc is left
    // unchanged and 0 is returned.
    return if (rc.intersect(rd)) {
        rc.dimension() / rd.dimension()
    } else {
        0.0f
    }
}

/**
 * createRectF
 *
 * 좌표와 너비 높이로 사각형을 생성한다.
 * @see [RectF.width]
 * @see [RectF.height]
 */
fun createRectF(x: Float, y: Float, w: Float, h: Float) = RectF(x, y, x + w, y + h)

/**
 * Rect.resize
 *
 * @param factor 가로 세로 크기에 곱할 비율. 중심을 기준으로 크기를 줄이거나 늘린다.
 */
fun Rect.resize(factor: Float) = resize(
    (width() * factor).toInt(),
    (height() * factor).toInt(),
    0.5f,
    0.5f
)

/**
 * Rect.resize
 *
 * 도형 확대/축소 시 기준점은 고정하고 크기만을 조절한다.
 *
 * @param width 변경할 가로 크기
 * @param height 변경할 세로 크기
 * @param horizontalBias 변경된 가로 크기를 기준점을 중심으로 두 방향에 할당할 비율
 * @param verticalBias 변경된 세로 크기를 기준점을 중심으로 두 방향에 할당할 비율
 */
fun Rect.resize(
    width: Int, height: Int,
    @FloatRange(from = 0.0, to = 1.0) horizontalBias: Float = 0f,
    @FloatRange(from = 0.0, to = 1.0) verticalBias: Float = 0f
) = apply {
    (width - this.width()).also {
        // The size change is split by bias. Going from width 100 to 140 with bias 0.5 gives left
        // -= 20 and right += 20. With bias 0 left stays fixed and right grows by 40. toInt
        // truncates each side separately, so an odd change can end one pixel short.
        left -= (it * horizontalBias).toInt()
        right += (it * (1f - horizontalBias)).toInt()
    }
    (height - this.height()).also {
        // Same split as the horizontal case: verticalBias 0 keeps top fixed and 1 keeps bottom
        // fixed.
        top -= (it * verticalBias).toInt()
        bottom += (it * (1f - verticalBias)).toInt()
    }
}

/**
 * RectF.resize
 *
 * @param factor 가로 세로 크기에 곱할 비율. 중심을 기준으로 크기를 줄이거나 늘린다.
 */
fun RectF.resize(factor: Float) = resize(
    width() * factor,
    height() * factor,
    0.5f,
    0.5f
)

/**
 * RectF.resize
 *
 * 도형 확대/축소 시 기준점은 고정하고 크기만을 조절한다.
 *
 * @param width 변경할 가로 크기
 * @param height 변경할 세로 크기
 * @param horizontalBias 변경된 가로 크기를 기준점을 중심으로 두 방향에 할당할 비율
 * @param verticalBias 변경된 세로 크기를 기준점을 중심으로 두 방향에 할당할 비율
 */
fun RectF.resize(
    width: Float,
    height: Float,
    @FloatRange(from = 0.0, to = 1.0) horizontalBias: Float = 0f,
    @FloatRange(from = 0.0, to = 1.0) verticalBias: Float = 0f
) = apply {
    (width - this.width()).also {
        // Float version of the same split, without truncation, so the new width equals the
        // requested width exactly.
        left -= (it * horizontalBias)
        right += (it * (1f - horizontalBias))
    }
    (height - this.height()).also {
        top -= (it * verticalBias)
        bottom += (it * (1f - verticalBias))
    }
}
