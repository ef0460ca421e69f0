package com.naver.vapp.model.store

/**
 * The status of a coin inventory entry, read through its own Moshi adapter.
 */
enum class CoinInventoryStatus {
    NORMAL,
    CANCEL,
    EXPIRE,
    EXHAUST
}
