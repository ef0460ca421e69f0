package com.naver.vapp.model.store

/**
 * type holds the wire string, which differs from the constant name.
 */
enum class ProductType(val type: String) {
    VIDEO("video"),
    VIDEO_PACKAGE("video_package")
}
