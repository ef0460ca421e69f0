package com.naver.vapp.model.vfan.comment

/**
 * Moshi maps JSON strings to these constant names, so renaming a constant changes what it accepts.
 */
enum class RootContentType {
    POST, VIDEO, SCHEDULE
}
