package com.naver.vapp.model.store

import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.model.store.common.StoreVideo
import com.naver.vapp.model.store.main.CelebStoreList
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalStore(
    var tabs: List<GlobalStoreItemType>? = null,
    var banners: MutableList<StoreBanner>? = null,
    var channelBundles: MutableList<CelebStoreChannelBundle>? = null,
    var videos: List<StoreVideo>? = null,
    var stickers: List<StoreStickerV2>? = null,
    var sticks: List<StoreStick>? = null,
    var storeList: List<CelebStoreList>? = null,
    val error: Throwable? = null
) {
    /**
     * Drops the per-store content lists but keeps tabs, banners, storeList and error, so a reload
     * can refill only the store items.
     */
    fun clearStoreItems() {
        channelBundles = null
        videos = null
        stickers = null
        sticks = null
    }

    /**
     * Same as clearStoreItems except channelBundles survive, so membership bundles stay while the
     * other item lists are reset.
     */
    fun clearOtherItems() {
        videos = null
        stickers = null
        sticks = null
    }

    /**
     * Appends data's channel bundles to this instance in place and returns this; a null list on
     * either side is treated as empty, so paging results accumulate.
     */
    fun addMemberships(data: GlobalStore) : GlobalStore {
        channelBundles = (channelBundles ?: ArrayList<CelebStoreChannelBundle>()).apply { data.channelBundles?.let { addAll(it) } }
        return this
    }

    // Fields missing here are taken from the given data.
    fun create(data: GlobalStore): GlobalStore {
        return GlobalStore(
            tabs = this.tabs ?: data.tabs,
            banners = this.banners ?: data.banners,
            channelBundles = this.channelBundles ?: data.channelBundles,
            videos = this.videos ?: data.videos,
            stickers = this.stickers ?: data.stickers,
            sticks = this.sticks ?: data.sticks,
            storeList = this.storeList ?: data.storeList,
            error = this.error ?: data.error
        )
    }
}
