package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreStickerV2

/**
 * Holds several stickers shown as one item of the sticker type.
 */
class CelebStoreStickerPack(
    val stickers: List<StoreStickerV2>,
    override val itemType: CelebStoreTab.Type = CelebStoreTab.Type.STICKER
) : CelebStoreItem
