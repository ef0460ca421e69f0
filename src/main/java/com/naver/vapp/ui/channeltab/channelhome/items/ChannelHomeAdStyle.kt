package com.naver.vapp.ui.channeltab.channelhome.items

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.VApplication

/**
 * Margins are in dp. The defaults give a white background with 15dp on each side.
 */
class ChannelHomeAdStyle(
    private val layoutMarginStartDp: Float = 15f,
    private val layoutMarginEndDp: Float = 15f,
    private val layoutBackgroundColor: Int = Color.WHITE
) {

    fun getLayoutBackgroundColor(): Int = layoutBackgroundColor

    fun getLayoutMarginEndDp(): Float = layoutMarginEndDp

    fun getLayoutMarginStartDp(): Float = layoutMarginStartDp

    companion object {
        /**
         * Unknown tags fall back to the default style. "home_1st" spans the full width with no
         * margins, and "home_2nd" keeps 15dp margins. Both use the same colour resource.
         */
        fun fromTag(tag: String): ChannelHomeAdStyle {
            return when (tag) {
                "home_1st" -> ChannelHomeAdStyle(
                    layoutBackgroundColor = ContextCompat.getColor(VApplication.context, R.color.Uc),
                    layoutMarginStartDp = 0f,
                    layoutMarginEndDp = 0f
                )
                "home_2nd" -> ChannelHomeAdStyle(
                    layoutBackgroundColor = ContextCompat.getColor(VApplication.context, R.color.Uc),
                    layoutMarginStartDp = 15f,
                    layoutMarginEndDp = 15f
                )
                else -> ChannelHomeAdStyle()
            }
        }
    }
}
