package com.naver.vapp.ui.channeltab.channelhome.chat

/**
 * Whether a page is the first load or extends after or before.
 */
enum class LoadType {
    INIT,
    NEXT,
    PREV
}
