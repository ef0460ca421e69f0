package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreVideo

/**
 * Wraps a store video as a celeb store list item; the item type defaults to VIDEO.
 */
class CelebStoreVlivePlus(
        val video: StoreVideo,
        override val itemType: CelebStoreTab.Type = CelebStoreTab.Type.VIDEO
) : CelebStoreItem
