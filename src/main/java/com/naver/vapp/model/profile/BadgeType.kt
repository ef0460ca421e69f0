package com.naver.vapp.model.profile

/**
 * Two badge kinds; nothing in these files reads or writes this type.
 */
enum class BadgeType {
    FANCLUB,
    PREMIUM
}
