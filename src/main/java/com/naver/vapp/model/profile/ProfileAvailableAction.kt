package com.naver.vapp.model.profile

/**
 * Actions a profile may offer on a channel.
 */
enum class ProfileAvailableAction {
    JOIN_CHANNEL,
    LEAVE_CHANNEL
}
