package com.naver.vapp.ui.channeltab

import androidx.annotation.StringRes
import com.naver.vapp.R

/**
 * Each period carries the string resource used for its label.
 */
enum class VideoTabPeriodType(@StringRes val stringId: Int) {
    DAY_1(R.string.Jd),
    DAY_7(R.string.yZ),
    ALL(R.string.j2)
}
