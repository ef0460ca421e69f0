package tv.vlive.ui.home.sticker.model

import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.model.v2.v.sticker.StickerPack
import com.naver.vapp.sticker.model.StickerPackDownInfo

/**
 * Holds a sticker pack with its download info and the user's coin balance for one item.
 */
class StickerInfo(
        @JvmField val pack: StickerPack,
        @JvmField val downInfo: StickerPackDownInfo,
        @JvmField val userCoin: UserCoin
)
