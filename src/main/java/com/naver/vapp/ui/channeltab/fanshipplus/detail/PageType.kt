package com.naver.vapp.ui.channeltab.fanshipplus.detail

/**
 * Selects the detail page, title and tracked screen in MyFanshipDetailPage.
 */
enum class PageType {
    EVENT, // 이벤트
    PRE_SALE_TICKET, // 티켓
    WELCOME_KIT, // 굿즈
}
