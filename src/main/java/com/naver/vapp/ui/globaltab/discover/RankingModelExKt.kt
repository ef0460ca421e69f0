@file:JvmName("RankingModelExKt")

package com.naver.vapp.ui.globaltab.discover

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.shared.util.TimeUtils
import kotlin.math.max
import kotlin.math.roundToInt

fun <T> RankingModel<T>.getLogDate(context: Context): String {
    return TimeUtils.formatDateRange(rawLogDate, context.resources.getString(R.string.upcoming_today))
}

/**
 * Each share is rounded and floored at 1, e.g. 99.6 and 0.2 become 100 and 1; normalizeRatio then
 * trims the sum back to 100.
 */
fun <T> RankingModel<T>.getRatio(): IntArray {
    val result = intArrayOf(1, 1)
    result[0] = max(1, playPercentRatio.roundToInt())
    result[1] = max(1, likePercentRatio.roundToInt())
    normalizeRatio(result)

    return result
}

private fun normalizeRatio(ratio: IntArray) {
    // Only an overshoot is corrected: 100 + 1 gives 1, taken from the larger share so the result
    // reads 99 and 1. A sum under 100 is left as is.
    val requireSubtractValue: Int = ratio[0] + ratio[1] - 100
    if (requireSubtractValue > 0) {
        var maxRatioIndex = 0
        var maxRatio = 0
        // Strict comparison keeps the first index on ties, so with equal shares the excess comes
        // off index 0.
        ratio.forEachIndexed { index, i ->
            if (maxRatio < i) {
                maxRatio = i
                maxRatioIndex = index
            }
        }
        ratio[maxRatioIndex] -= requireSubtractValue
    }
}
