@file:JvmName("ItemPurchaseV2Kt")

package com.naver.vapp.model.store

import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.sticker.StickerList
import com.naver.vapp.model.vfan.post.OfficialVideo

/**
 * Returns -1 when targetId is null or empty. A non-numeric targetId throws NumberFormatException.
 */
val ItemPurchaseV2.videoSeq: Long get() {
    return if (!targetId.isNullOrEmpty()) {
        // The !! is safe here because the check above already excluded null.
        targetId!!.toLong()
    } else {
        -1L
    }
}

/**
 * Returns null for an empty productId. A missing name or image becomes an empty string.
 */
fun ItemPurchaseV2.makeVideoModel(): VideoModel? {
    if (productId.isEmpty()) {
        return null
    }
    val model = VideoModel()
    model.videoSeq = videoSeq
    model.productId = productId
    model.title = name ?: ""
    model.productType = com.naver.vapp.model.vfan.post.ProductType.PAID
    // valueOf throws IllegalArgumentException when videoType is not an exact VideoType constant
    // name.
    model.type = videoType?.let { OfficialVideo.VideoType.valueOf(it) }
    model.thumb = image ?: ""
    return model
}

/**
 * A missing targetId gives 0, but an empty or non-numeric one throws NumberFormatException.
 */
fun ItemPurchaseV2.toStickerList(): StickerList {
    val list = StickerList(
        targetId?.toInt() ?: 0,
        packVersion ?: 0,
        packCode,
        name,
        animated ?: false,
        representedImageUrl = image,
        zipUrl = zipUrl,
        zipCheckSum = zipCheckSum
    )
    // Any periodUnit other than INFINITE, including null, leaves the list non-infinite.
    list.isInfinite = periodUnit == PeriodUnit.INFINITE
    // A null endAt is treated as 0, so the sticker list counts as expired.
    list.isExpired = (endAt ?: 0L) <= System.currentTimeMillis()
    list.channelName = channel?.name ?: ""
    return list
}
