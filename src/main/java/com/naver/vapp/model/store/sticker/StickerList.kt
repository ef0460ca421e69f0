package com.naver.vapp.model.store.sticker

import com.naver.vapp.model.store.ProductRight
import com.naver.vapp.model.store.main.StickerPack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StickerList(
    var packSeq: Int = 0,
    var packVersion: Int = 0,
    var packCode: String? = null,
    var packTitle: String? = null,
    var animationYn: Boolean = false,
    var promotionYn: Boolean = false,
    var representedImageUrl: String? = null,
    var zipUrl: String? = null,
    var zipCheckSum: String? = null,
    var vStoreStickers: List<VStoreStickerInfo>? = null,
    var rights: List<ProductRight>? = null
) {
    /**
     * -1 means no download progress has been reported yet.
     */
    var downloadProgress = -1
    var isDownloaded = false
    var isDownloading = false
    var isExpired = false
    var isInfinite = false
    var channelName: String? = null

    /**
     * 재산권 정보가 없거나 읽을 수 없으면 "" 블랭크를 반환한다
     */
    val expireDate: String get() {
        // A null or empty rights list, or any exception from reading the first entry, yields ""
        // rather than failing; only the first right is consulted.
        return try {
            rights!![0].useExpireYmdt.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 두개의 데이터를 비교해서 동일한 팩인지 비교한다.
     * 데이터의 seq값으로만 비교한다.
     * @param pack 비교할 팩
     * @return 동일한 팩이면 true
     */
    fun isSameStickerPack(pack: StickerList): Boolean {
        // Only packSeq is compared, so packs with different versions or titles still count as the
        // same pack.
        return packSeq == pack.packSeq
    }

    fun toStickerPack(): StickerPack {
        val storePack = StickerPack().apply {
            packSeq = this@StickerList.packSeq
            packCode = this@StickerList.packCode
            packTitle = this@StickerList.packTitle
            animationYn = this@StickerList.animationYn
            promotionYn = this@StickerList.promotionYn
            representedImageUrl = this@StickerList.representedImageUrl
            zipUrl = this@StickerList.zipUrl
            zipCheckSum = this@StickerList.zipCheckSum
        }
        // packVersion is set on downloadInfo rather than on the pack itself; other StickerList
        // fields are not carried over.
        storePack.downInfo.packVersion = packVersion
        return storePack
    }

    @JsonClass(generateAdapter = true)
    class VStoreStickerInfo {
        var vstoreSeq = 0
        var name: String? = null
    }
}
