package com.naver.vapp.ui.channeltab.my.chemi

/**
 * Resolved only after every part has loaded; the view model never picks UnFollowing.
 */
enum class ChemiStatus {
    Following,
    UnFollowing,
    NoData,
    NotAvailable
}
