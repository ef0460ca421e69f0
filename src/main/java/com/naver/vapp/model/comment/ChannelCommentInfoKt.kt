package com.naver.vapp.model.comment

/**
 * Only CELEB and AGENCY have an admin type; every other role, NONE included, yields null.
 */
fun UserChannelRole.getCboxAdminType(): CboxAdminType? = when (this) {
    UserChannelRole.CELEB -> CboxAdminType.CELEB
    UserChannelRole.AGENCY -> CboxAdminType.STAFF
    else -> null
}
