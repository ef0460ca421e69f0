package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * PrismLayout을 구현한 RelativeLayout
 *
 */
class PrismRelativeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PrismLayout
