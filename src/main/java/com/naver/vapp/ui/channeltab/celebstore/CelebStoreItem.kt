package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.model.store.common.CelebStoreTab

/**
 * Implemented by each list item so it can be told apart by its store tab type.
 */
interface CelebStoreItem {
    val itemType: CelebStoreTab.Type
}
