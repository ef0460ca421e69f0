package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Adds no behaviour to FrameLayout. It is internal to this module.
 */
internal class OuterTextBannerContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
