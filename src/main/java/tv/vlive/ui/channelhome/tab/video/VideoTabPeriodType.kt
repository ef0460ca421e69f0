package tv.vlive.ui.channelhome.tab.video

import androidx.annotation.StringRes
import com.naver.vapp.R

/**
 * stringId is the label resource for each period option.
 */
enum class VideoTabPeriodType(@StringRes val stringId: Int) {
    DAY_1(R.string.daily),
    DAY_7(R.string.weekly),
    ALL(R.string.alltime)
}
