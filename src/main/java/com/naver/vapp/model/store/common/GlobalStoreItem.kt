package com.naver.vapp.model.store.common

/**
 * Implemented by store entries so they can report which item type they hold.
 */
interface GlobalStoreItem {
    val itemType: GlobalStoreItemType
}
