package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

class CutoutInsetFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // On API levels below 28 no listener is set, so no cutout padding is ever applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOnApplyWindowInsetsListener { _, insets ->
                insets.displayCutout?.run {
                    // Padding follows the safe insets only while system window insets are present;
                    // otherwise it is reset to zero.
                    if (insets.hasSystemWindowInsets()) {
                        setPadding(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
                    } else {
                        setPadding(0, 0, 0, 0)
                    }
                }
                // Consuming the cutout here keeps child views from padding for it again.
                return@setOnApplyWindowInsetsListener insets.consumeDisplayCutout()
            }
        }
    }
}
