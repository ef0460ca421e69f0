package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class CutoutInsetConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // On API levels below 28 no listener is set, so insets reach the layout through the
        // default handling and no cutout padding is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOnApplyWindowInsetsListener { _, insets ->
                insets.displayCutout?.run {
                    // Cutout-safe padding is applied only while system window insets exist;
                    // otherwise the padding is reset to zero.
                    if (insets.hasSystemWindowInsets()) {
                        setPadding(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
                    } else {
                        setPadding(0, 0, 0, 0)
                    }
                }
                // The cutout is consumed even when the padding is unchanged, so child views do not
                // pad for it a second time.
                return@setOnApplyWindowInsetsListener insets.consumeDisplayCutout()
            }
        }
    }
}
