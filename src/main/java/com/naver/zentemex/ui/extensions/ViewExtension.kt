package com.naver.zentemex.ui.extensions

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlin.math.ceil
import com.naver.zentemex.ui.utils.dpToPx

/**
 * 아이템간 마진 뿐만 아니라 좌우 여백을 줄 수 있는 데코레이션.
 * - 시작, 끝 아이템에 대해 [sideMarginDp] 값을 사용한다.
 */
fun RecyclerView.addItemDecoration(itemMarginDp: Float, sideMarginDp: Float) {
    // Each side gets half the item margin, so two neighbouring items add up to the full
    // itemMarginDp between them.
    val itemMarginPx = context.resources.displayMetrics.dpToPx(itemMarginDp / 2)
    val sideMarginPx = context.resources.displayMetrics.dpToPx(sideMarginDp)
    // Removes every decoration already on the list, not only ones added here, so repeated calls do
    // not stack offsets.
    this.clearItemDecoration()
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With no layout manager the position is null, and the item falls to the else branch
            // with item margins on both sides.
            val position = parent.layoutManager?.getPosition(view)
            when {
                // A single item is position 0 and takes only this branch, so its right side gets
                // the item margin, not the side margin.
                position == 0 -> {
                    outRect.left = sideMarginPx
                    outRect.right = itemMarginPx
                }
                parent.adapter != null -> {
                    val lastItemPosition = parent.adapter!!.itemCount - 1
                    if (position == lastItemPosition) {
                        outRect.left = itemMarginPx
                        outRect.right = sideMarginPx
                    } else {
                        outRect.left = itemMarginPx
                        outRect.right = itemMarginPx
                    }
                }
                else -> {
                    outRect.left = itemMarginPx
                    outRect.right = itemMarginPx
                }
            }
        }
    })
}

/**
 * RecyclerView 에 추가된 모든 아이템 디코레이터가 삭제된다.
 */
fun RecyclerView.clearItemDecoration() {
    // 뒤에서부터 삭제해야 인덱스가 밀리지 않는다.
    (this.itemDecorationCount - 1 downTo 0).forEach { this.removeItemDecorationAt(it) }
}

/**
 * TextView.setTextIfChanged
 *
 * ellipsize 가 없으면 너비를 텍스트 폭에 맞추고,
 * TextView로 설정된 텍스트가 original과 다를경우에만 text를 변경한다.
 */
fun TextView.setTextIfChanged(text: String) {
    if (this.ellipsize == null) {
        val targetWidth = ceil(this.paint.measureText(text)).toInt()
        // Empty text measures to 0 and leaves the width alone. The params are assigned back so
        // that the view requests a new layout.
        if (targetWidth > 0 && (this.layoutParams.width != targetWidth)) {
            this.layoutParams = this.layoutParams.apply { width = targetWidth }
        }
    }
    // Setting text only when it differs avoids a needless relayout.
    if(this.text != text) this.setText(text)
}

/**
 * View.fadeTo
 *
 * view의 알파값을 입력한 alpha로 변경하는 애니메이션을 실행시킨다.
 */
fun View.fadeTo(alpha: Float) {
    // Cancels a running alpha animation so the new target starts from the current alpha.
    animate().cancel()
    animate().run { alpha(alpha) }
    animate().start()
}

/**
 * View.fadeVisibility
 *
 * 화면에 표시되는 여부를 변경하는 애니메이션을 실행시킨다.
 */
fun View.fadeVisibility(visibility: Int, duration: Long, completed: (() -> Unit)? = null) {
    // The listener is removed before cancelling so that the earlier call's completed callback does
    // not fire for an interrupted fade.
    animation?.setAnimationListener(null)
    animation?.cancel()
    clearAnimation()
    // A zero or negative duration applies the visibility at once and still calls completed.
    if (duration <= 0) {
        this.visibility = visibility
        completed?.invoke()
    } else {
        // When hiding, the view stays visible while it fades out and the new visibility is set at
        // the end. When showing, the view is made visible first so the fade-in can be seen.
        val animation = when (visibility != View.VISIBLE) {
            true -> AlphaAnimation(1f, 0f)
            false -> {
                this.visibility = visibility
                AlphaAnimation(0f, 1f)
            }
        }.apply {
            this.duration = duration
            this.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (visibility != View.VISIBLE) this@fadeVisibility.visibility = visibility
                    completed?.invoke()
                }
            })
        }
        startAnimation(animation)
    }
}

/**
 * View.findActivity
 *
 * 자신을 포함하고 있는 Context의 Activity를 찾는다.
 */
fun View.findActivity(): Activity? {
    var context = context
    // Walks the baseContext chain through wrappers. A context that is not a wrapper and not an
    // Activity ends in null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * ViewGroup <T> View.getViewsByType
 *
 * 자식뷰와 그 하위 뷰에서 클래스 타입이 일치하는 모든 View를 검색하여 List로 반환한다.
 */
fun <T : View> ViewGroup.getViewsByType(type: Class<T>): List<T> = mutableListOf<T>().also {
    val len = childCount
    var i = 0
    // Depth first: a child's descendants are added before the child itself.
    while (i < len) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            it.addAll(child.getViewsByType(type))
        }
        if (type.isInstance(child)) {
            it.add(type.cast(child))
        }
        i++
    }
}.toList()

/**
 * View.isInbound
 *
 * view의 hitbox 공간 내부에 입력 point가 들어오는 지 검사하는 함수.
 * @param x, y View 영역내부에 들어오는지 검사할 좌표
 */
fun View.isInbound(x: Int, y: Int): Boolean {
    if (width == 0 && height == 0) return true // 영역이 잡히지 않은 상태에서는 무조건 inbound 처리
    Rect().also {
        // The hit rect is in the parent's coordinates, so x and y must be in the parent's
        // coordinates too.
        getHitRect(it)
        return it.contains(x, y)
    }
}

/**
 * View.isInbound
 *
 * view의 hitbox 공간 내부에 입력 MotionEvent 의 x,y 값이 들어오는 지 검사하는 함수.
 */
fun View.isInbound(e: MotionEvent): Boolean = isInbound(e.x.toInt(), e.y.toInt())

/**
 * View.loadImage
 *
 * ImageView 내부에 이미지를 로딩한다.
 *
 * @param imageUri 이미지의 file를 지시하는 Uri, file, http 통신 등이 적용 가능한 경로
 */
fun ImageView.loadImage(imageUri: Uri?) {
    // A null or empty Uri leaves whatever image is already shown.
    if (imageUri == null || imageUri == Uri.EMPTY)
        return
    Picasso.get().load(imageUri)
        .into(this)
}

/**
 * View.translateY
 *
 * view를 y축 방향으로 yDelta만큼 이동시키는 animation을 실행시키는 함수.
 *
 * @param up 위쪽으로 yDelta만큼 올라가는 방향 parameter
 * @param yDelta 시작위치로부터 이동시킬 거리
 * @param duration animation을 실행시킬 시간[ms]
 */
fun View.translateY(up: Boolean, yDelta: Float, duration: Long) {
    // The view ends at translation 0 when up is true and at yDelta otherwise. The animator starts
    // on its own without start().
    animate()
        .translationYBy(if (up) yDelta else 0f)
        .translationY(if (up) 0f else yDelta)
        .setDuration(duration)
}

/**
 * Vibrator.vibrateOneShot
 *
 * 진동을 단발적으로 특정 시간 만큼 실행시키는 함수.
 */
fun Vibrator.vibrateOneShot(milliseconds: Long) {
    // VibrationEffect exists only from API 26, the first level above N_MR1.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
        vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrate(milliseconds)
    }
}
