package com.naver.vapp.model.profile

/**
 * Parsed from the "memberJoinStatus" JSON field; a missing or null value stays null.
 */
enum class MemberJoinStatus {
    JOIN_CHANNEL,
    NOT_JOIN_CHANNEL,
    LEAVE_CHANNEL,
    LEAVE_SERVICE
}
