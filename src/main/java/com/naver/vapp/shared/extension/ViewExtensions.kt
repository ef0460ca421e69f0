package com.naver.vapp.shared.extension

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.InputType
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.naver.vapp.shared.R
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.CustomViewLifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

inline fun View.clickWithThrottle(delay: Long = 500L, crossinline action: () -> Unit) {

    setOnClickListener(object : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // The first click always passes because lastClickTime starts at 0. The timestamp is
            // taken after action runs, so the window starts when action ends. With delay 500 and
            // action ending at 1000, a click at 1400 is ignored and one at 1500 runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }
            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.drawableOf(@DrawableRes drawableResId: Int): Drawable? {
    return AppCompatResources.getDrawable(context, drawableResId)
}

fun View.colorOf(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(context, colorId)
}

fun EditText.setCursorDrawableResId(@DrawableRes drawableRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable = context.getDrawable(drawableRes)

    } else {
        try {
            // Before Q there is no public cursor setter, so the resource id is written into a
            // TextView field through reflection, and any failure leaves the cursor unchanged.
            TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                isAccessible = true
                set(this@setCursorDrawableResId, drawableRes)
            }
        } catch (e: Exception) {
        }
    }
}

fun EditText.setMultiLineCapSentencesAndImeAction(imeOption: Int) {
    imeOptions = imeOption
    // Setting the raw input type keeps the multi-line and cap-sentences flags while letting
    // imeOptions still show the chosen action.
    setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
}

fun setVisibilityAll(visibility: Int, vararg views: View) {
    for (view in views) {
        view.visibility = visibility
    }
}

fun setTextColorAll(color: Int, vararg views: TextView) {
    for (view in views) {
        view.setTextColor(color)
    }
}

fun setBackgroundToAll(background: Drawable?, vararg views: View) {
    for (view in views) {
        view.background = background
    }
}

fun setTextColorOfAll(color: Int, vararg viewGroup: View) {
    for (view in viewGroup) {
        view.setChildTextColor(color)
    }
}

private fun View.setChildTextColor(color: Int) {
    if (this !is ViewGroup) return
    for (i in 0..childCount) {
        (getChildAt(i) as? TextView)?.setTextColor(color)
    }
}

fun View.increaseHitArea(dp: Float) {
    // The conversion uses the system display metrics. For example, 10dp at density 2.0 gives 20px
    // added on every side.
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).toInt()
    this.parent.let { parent ->
        (parent as View).post {
            val rect = Rect().apply {
                this@increaseHitArea.getHitRect(this)
                top -= px
                left -= px
                bottom += px
                right += px
            }
            parent.touchDelegate = TouchDelegate(rect, this)
        }
    }
}

fun setEnabledAll(enabled: Boolean, vararg views: View) {
    for (view in views) {
        view.isEnabled = enabled
    }
}

fun setVisibleAll(visible: Boolean, vararg views: View) {
    for (view in views) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun View.setMarginBottom(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = px
}

fun View.setMarginTop(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = px
    }
}

fun View.setMarginLeft(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        leftMargin = px
    }
}

fun View.setMarginRight(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        rightMargin = px
    }
}

fun View.setBackgroundColorResId(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun View.setBackgroundDrawableResId(@DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}

fun View.getLifecycleOwner(): LifecycleOwner? {
    var lifecycleOwner: LifecycleOwner? = null
    // Returns null when no lifecycle owner is set on the view tree. Otherwise a fresh owner is
    // built on every call, so callers should keep the result instead of calling this repeatedly.
    findViewTreeLifecycleOwner()?.lifecycle?.let { lifecycle ->
        val owner = CustomViewLifecycleOwner()
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // While the host lifecycle runs, this owner is pushed to STOP whenever the view is
                // hidden or detached, even if the host itself is started.
                Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE -> {
                    if (!(this.visibility == View.VISIBLE && this.isAttachedToWindow)) {
                        owner.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
                    }
                }
                else -> {
                }
            }
        }
        viewTreeObserver.let { viewTreeObserver ->
            val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // The first layout pass only records the visibility under this tag; later passes
                // notify the owner only when visibility actually changes.
                if (this.getTag(R.id.U2) as? Int == null) {
                    this.setTag(R.id.U2, this.visibility)
                } else if (this.visibility != this.getTag(R.id.U2) as Int) {
                    this.setTag(R.id.U2, this.visibility)
                    LogManager.info(
                        "ViewLifecycleOwner",
                        "this: $this, visible: ${this.visibility == View.VISIBLE}"
                    )
                    owner.setVisible(this.visibility == View.VISIBLE)
                }
            }
            // Observers are wired on attach, whether that is now or later, so host events and
            // layout passes are only tracked while the view is in a window.
            if (ViewCompat.isAttachedToWindow(this)) {
                lifecycle.addObserver(observer)
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
                owner.dispatchLifecycleEvent(Lifecycle.Event.ON_START)

            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        lifecycle.addObserver(observer)
                        v.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
                        owner.dispatchLifecycleEvent(Lifecycle.Event.ON_START)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
            // The owner is destroyed on the view's next detach; for a view that is not yet
            // attached, that detach can only come after its pending attach.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycle.removeObserver(observer)
                    v.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                    owner.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }

                override fun onViewAttachedToWindow(v: View) {
                }
            })
            lifecycleOwner = owner
        }
    }
    return lifecycleOwner
}

fun View.runOnViewHandler(runnable: Runnable, tagKey: Int) {
    // Without a handler, for example before attach, nothing is posted and the stored runnable is
    // kept.
    handler?.run {
        // Only the latest runnable per tag runs: a pending one under the same tag is removed
        // first, so rapid calls collapse into one.
        getTag(tagKey)?.let {
            removeCallbacks(it as Runnable)
        }
        val func = Runnable {
            setTag(tagKey, null)
            // The tag is cleared before the attach check, so a run skipped after detach still
            // frees the slot.
            if (isAttachedToWindow) {
                runnable.run()
            }
        }
        setTag(tagKey, func)
        post(func)
    }
}

fun View.doOnAttachOnceWithId(action: (view: View) -> Unit, tagKey: Int) {
    if (ViewCompat.isAttachedToWindow(this)) {
        // Any pending listener under this tag is dropped, so an action from an earlier call never
        // runs once a newer call is made.
        getTag(tagKey)?.let {
            removeOnAttachStateChangeListener(it as View.OnAttachStateChangeListener)
            setTag(tagKey, null)
        }
        action(this)
    } else {
        getTag(tagKey)?.let {
            removeOnAttachStateChangeListener(it as View.OnAttachStateChangeListener)
            setTag(tagKey, null)
        }
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                removeOnAttachStateChangeListener(this)
                action(view)
                view.setTag(tagKey, null)
            }

            /**
             * A detach before any attach cancels the pending action, so it does not run on a later
             * attach.
             */
            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                v.setTag(tagKey, null)
            }
        }.run {
            setTag(tagKey, this)
            addOnAttachStateChangeListener(this)
        }
    }
}

suspend fun View.awaitLayout() {
    return suspendCancellableCoroutine { continuation ->
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed on its first callback, so the coroutine is resumed
                    // at most once, even if it was cancelled meanwhile.
                    view.removeOnLayoutChangeListener(this)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

            })
        }
    }
}

suspend fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    default: T,
    block: (Continuation<T>) -> Unit
): T {
    // A timeout and a block that resumes with null both yield the default.
    return withTimeoutOrNull(timeMillis) {
        suspendCancellableCoroutine(block)
    } ?: default
}

private suspend inline fun <T> suspendWithTimeout(
    timeMillis: Long,
    default: T?,
    crossinline block: (Continuation<T?>) -> Unit
): T? {
    return withTimeoutOrNull(timeMillis) {
        suspendCancellableCoroutine(block)
    } ?: default
}

/**
 * A new view id that does not clash with the ids of aapt (View.generateViewId).
 */
fun createViewId(): Int = View.generateViewId()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
