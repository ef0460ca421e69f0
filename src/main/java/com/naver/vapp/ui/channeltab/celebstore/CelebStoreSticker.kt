package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreStickerV2

/**
 * Wraps one sticker as a list item of the sticker type.
 */
class CelebStoreSticker(
    val sticker: StoreStickerV2,
    override val itemType: CelebStoreTab.Type = CelebStoreTab.Type.STICKER
) : CelebStoreItem
