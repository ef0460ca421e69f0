package com.naver.vapp.model.vfan.post

/**
 * Carries no fallback, so an unknown value is not mapped to a default here.
 */
enum class MemberType {
    PERSONAL,
    OFFICIAL,
}
