package com.naver.vapp.ui.globaltab.more

import androidx.annotation.StringRes
import com.naver.vapp.shared.V

open class MoreBtnItem(@StringRes val titleResId: Int) {

    val name: String
        get() {
            return V.self().getString(titleResId)
        }

    var isDotVisible = false

}
