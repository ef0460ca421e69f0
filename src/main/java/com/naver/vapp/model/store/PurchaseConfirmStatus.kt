package com.naver.vapp.model.store

/**
 * NONE is a distinct constant, separate from the nullable confirmStatus being absent.
 */
enum class PurchaseConfirmStatus {
    WAIT,
    AVAILABLE,
    COMPLETE,
    NONE
}
