package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * PrismLayout을 구현한 LinearLayout
 *
 */
class PrismLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PrismLayout
