package com.naver.vapp.ui.playback.component.chat

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.requestApplyInsetsWhenAttached
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.isPortrait
import com.naver.vapp.shared.log.LogManager

/**
 * Uses the deprecated systemWindowInset getters.
 */
@Suppress("DEPRECATION")
object InsetBindingAdapter {

    const val TAG = "Chat.Inset"

    /**
     * View tag key holding the pending Runnable, so a newer inset pass can cancel an older one.
     */
    private val insetTagId = R.id.cs

    /**
     * Applies left and right insets as padding only in landscape; portrait passes leave padding
     * untouched.
     */
    @BindingAdapter("applyInsetOnlyLandscape")
    @JvmStatic
    fun applyInsetOnHorizontal(view: View, apply: Boolean) {

        // The listener below relies on View.isAttachedToWindow, which is public from API 19, and
        // this path is limited to M and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

        if (V.Config.marshmallowOrAboveX) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                LogManager.debug(TAG, "onApplyWindowInsets l:${insets.systemWindowInsetLeft} r:${insets.systemWindowInsetRight} b:${insets.systemWindowInsetBottom}")
                val context = view.context
                if (!context.isPortrait) {
                    // fix)동적으로 padding이 변경될때 multiple signal 발생
                    v.getTag(insetTagId)?.let {
                        // Drops the queued pass so a burst of inset callbacks applies padding only
                        // once, with the latest insets.
                        v.handler.removeCallbacks(it as Runnable)
                    }
                    val r = Runnable {
                        // Clears the tag before running so the view does not keep a finished
                        // Runnable.
                        v.setTag(insetTagId, null) // Prevent memory leak.
                        if (v.isAttachedToWindow) {
                            applyInsets(v, insets)
                        }
                    }.also {
                        v.setTag(insetTagId, it)
                    }
                    // Posting defers padding out of the inset dispatch, so setPadding does not
                    // retrigger insets within the same pass.
                    v.handler.post(r)
                }
                // Returns the insets unconsumed so child views still receive them.
                insets
            }
            view.requestApplyInsetsWhenAttached()
        }
    }

    @JvmStatic
    fun applyInsets(view: View, insets: WindowInsets): WindowInsets {
        val start: Int
        val end: Int

        val insetCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
        if (insetCompat.displayCutout != null) {
            // 노치가 있으면 displayCutout의 safe inset으로 처리한다.
            val displayCutout = insetCompat.displayCutout!!
            start = displayCutout.safeInsetLeft
            end = displayCutout.safeInsetRight
        } else {
            start = insetCompat.systemWindowInsetLeft
            end = insetCompat.systemWindowInsetRight
        }

        // Skips setPadding when nothing changed, since each change causes another layout and inset
        // pass.
        if (start != view.paddingLeft || end != view.paddingRight) {
            LogManager.debug(TAG, "applyInsetInternal - setPadding l:$start r:$end")
            view.setPadding(start, view.paddingTop, end, view.paddingBottom)
        }
        return insets
    }
}
