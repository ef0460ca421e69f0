package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

/**
 * Tabs of the purchased screen: every purchase, or downloads only.
 */
enum class TabType {
    ALL,
    DOWNLOAD
}
