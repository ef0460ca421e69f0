package com.naver.vapp.shared

import androidx.annotation.StringRes

class VR {
    /**
     * Constructing this class stores the three resource ids into the static fields, so they read 0
     * until an instance has been created.
     */
    class string(upcomingToday: Int, commentUpdate: Int, noName: Int) {
        companion object {
            @JvmField @StringRes
            var upcomingToday: Int = 0
            @JvmField @StringRes
            var commentUpdate: Int = 0
            @JvmField @StringRes
            var noName: Int = 0
        }

        init {
            Companion.upcomingToday = upcomingToday
            Companion.commentUpdate = commentUpdate
            Companion.noName = noName
        }
    }
}
