package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * PrismLayout을 구현한 FrameLayout.
 *
 */
class PrismFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PrismLayout
