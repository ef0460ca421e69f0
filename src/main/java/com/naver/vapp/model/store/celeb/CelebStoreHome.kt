package com.naver.vapp.model.store.celeb

import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.model.store.common.StoreVideo
import com.squareup.moshi.JsonClass

/**
 * Moshi builds CelebStoreHomeJsonAdapter for this class from the annotation.
 */
@JsonClass(generateAdapter = true)
data class CelebStoreHome(
    var channel: StoreChannel?,
    var tabs: List<CelebStoreTab> = arrayListOf(),
    var banners: List<StoreBanner>?,
    var channelBundles: List<CelebStoreChannelBundle>?,
    var videos: List<StoreVideo>?,
    var stickers: List<StoreStickerV2>?,
    var lightSticks: List<StoreStick>?
)
