package com.naver.vapp.ui.globaltab.more.mymoment

enum class MyMomentPageType(val pageName: String, val tabPosition: Int) {
    OWN("OWN", 0), SAVED("SAVED", 1);

    companion object {
        /**
         * An unknown position maps to OWN instead of throwing.
         */
        fun fromTabPosition(tabPosition: Int): MyMomentPageType {
            return values().find { it.tabPosition == tabPosition } ?: OWN
        }
    }
}
