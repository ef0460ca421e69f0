package com.naver.vapp.model.store

/**
 * May be absent in a purchase history, where it decodes to null.
 */
enum class RightGrantStatus {
    WAIT,
    COMPLETE
}
