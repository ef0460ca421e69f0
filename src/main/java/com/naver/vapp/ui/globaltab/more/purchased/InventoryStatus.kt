package com.naver.vapp.ui.globaltab.more.purchased

/**
 * Which purchased items a list shows: the ones still usable or the expired ones.
 */
enum class InventoryStatus {
    AVAILABLE,
    EXPIRED
}
