package com.naver.vapp.model.vfan.post

/**
 * JSON matching goes by constant name, so renaming a constant breaks existing payloads.
 */
enum class PostViewType {
    UNKNOWN,
    INFO,
    TEXT,
    PHOTO,
    VIDEO,
    COMMENT,
    TRANSLATE,
    NOTICE,
    WEB_VIEW
}
