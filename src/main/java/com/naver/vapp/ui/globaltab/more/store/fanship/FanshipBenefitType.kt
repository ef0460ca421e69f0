package com.naver.vapp.ui.globaltab.more.store.fanship

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.naver.vapp.R

/**
 * Constant names are matched against the comma-separated benefitTypeList text, so renaming a
 * constant stops that benefit from being recognised.
 */
enum class FanshipBenefitType(@DrawableRes val icon: Int, @StringRes val stringRes: Int) {
    STICKER(
        R.drawable.tq,
        R.string.Y3
    ),
    LIGHT_STICK(
        R.drawable.pq,
        R.string.K3
    ),
    EVENT(
        R.drawable.oq,
        R.string.T3
    ),
    PRESALETICKET(
        R.drawable.mq,
        R.string.N3
    ),
    VLIVE_PLUS(
        R.drawable.sq,
        R.string.L3
    ),
    GOODS(
        R.drawable.uq,
        R.string.Z3
    ),
}
