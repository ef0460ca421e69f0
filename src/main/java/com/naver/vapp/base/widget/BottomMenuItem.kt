package com.naver.vapp.base.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * A zero titleRes hides the title, and an empty iconAnimPath means there is no icon animation.
 */
data class BottomMenuItem(
    val id: Int,
    @StringRes val titleRes: Int = 0,
    @DrawableRes val iconDrawableRes: Int = 0,
    val iconAnimPath: String = "",
    val itemUpdated: Boolean = false,
    val itemUpdatedStartMarginPx: Int = dpToPxInt(29)
)
