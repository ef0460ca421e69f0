package com.naver.vapp.ui.playback.menu

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MoreItem(
    @DrawableRes val icon: Int, @StringRes val desc: Int, val subDesc: String = "",
    val redDot: Boolean = false,
    val descString: String = "",
    val useLongDesc: Boolean = false
) {
    /**
     * Uses [descString] when it is not blank, otherwise the [desc] string resource.
     */
    fun resolveDescription(context: Context): String {
        // A blank descString (empty or whitespace) falls through to the desc resource.
        return if (descString.isNotBlank()) {
            descString
        } else if (desc > 0) {
            context.getString(desc)
        } else {
            ""
        }
    }
}
