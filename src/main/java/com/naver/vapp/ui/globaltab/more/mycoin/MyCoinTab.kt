package com.naver.vapp.ui.globaltab.more.mycoin

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a tab can be passed through a Bundle or saved state.
 */
@Parcelize
data class MyCoinTab(
    var code: Code?,
    var name: String?,
) : Parcelable {
    @Parcelize
    enum class Code : Parcelable {
        EARNED,
        SPENT,
    }
}
