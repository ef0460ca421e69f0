package com.naver.vapp.model.channelhome

/**
 * The order of these constants sets their ordinals, so keep it if ordinals are relied on anywhere.
 */
enum class UserPushType {
    ALL_REACTION,
    COMMENT_ONLY,
    NONE
}
