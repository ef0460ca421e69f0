package com.naver.vapp.model.vfan.post

/**
 * No serialized names are declared, so values map by their constant names.
 */
enum class OfficialDetailType {
    SOLO,
    GROUP,
    MEMBER,
    STAFF,
}
