package com.naver.vapp.model.comment

/**
 * Single-letter codes that mark a comment author's admin role; CELEB sends "c", STAFF sends "s".
 */
enum class CboxAdminType(val type: String) {
    CELEB("c"),
    STAFF("s")
}
