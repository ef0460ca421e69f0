package com.naver.vapp.ui.globaltab.more.purchased.membership

/**
 * Row kinds on the membership purchases list.
 */
enum class MembershipViewType {
    ITEM,
    CATEGORY,
    FOOTER
}
