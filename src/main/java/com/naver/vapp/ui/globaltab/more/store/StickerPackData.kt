package com.naver.vapp.ui.globaltab.more.store

import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.sticker.V2StickerPack

/**
 * Holds the user's coin balance together with one sticker pack.
 */
data class StickerPackData(var userCoin: UserCoin,
                           var stickerPack: V2StickerPack )
