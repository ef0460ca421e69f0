package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.model.store.common.CelebStoreTab

/**
 * Header row with a title string, an item count and a more-button callback.
 */
class CelebStoreTitle(
    val titleRes: Int,
    val count: Int,
    override var itemType: CelebStoreTab.Type = CelebStoreTab.Type.VIDEO,
    val onClickMore: (CelebStoreTab.Type) -> Unit
) : CelebStoreItem
