package com.naver.vapp.shared.api.service

import com.naver.vapp.model.channelhome.CelebStoreInfo
import com.naver.vapp.model.store.GlobalStore
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.celeb.CelebStoreHome
import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.model.store.common.StoreBannerWrapData
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.model.store.common.StoreStickWrapData
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.model.store.common.StoreStickerWrapData
import com.naver.vapp.model.store.common.StoreVideoWrapData
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.core.Config
import com.naver.vapp.shared.api.core.Scheme
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Config
interface RxVhs {
    /**
     * Constant names are sent verbatim as the "tab" query value, so renaming a constant changes
     * the request.
     */
    enum class GlobalStoreListType {
        BANNER,
        VLIVE_PLUS,
        STICKER,
        LIGHT_STICK,
    }

    /**
     * Version 1.0 home returns the whole store in one GlobalStore response, while the 2.0 methods
     * below fetch one tab at a time.
     */
    @GET("/globalV2/vam-app/vhs/store/v1.0/home")
    fun globalStore(): Single<GlobalStore>

    // region Global Store V2
    @GET("/globalV2/vam-app/vhs/store/v2.0/home")
    fun globalStoreBanners(
        @Query("tab") tab: String = GlobalStoreListType.BANNER.name
    ): Single<StoreBannerWrapData>

    /**
     * Same endpoint as globalStoreBanners; only the tab value differs, and it selects which
     * wrapper type the response is parsed into.
     */
    @GET("/globalV2/vam-app/vhs/store/v2.0/home")
    fun globalStoreVidoes(
        @Query("tab") tab: String = GlobalStoreListType.VLIVE_PLUS.name
    ): Single<StoreVideoWrapData>

    @GET("/globalV2/vam-app/vhs/store/v2.0/home")
    fun globalStoreStickers(
        @Query("tab") tab: String = GlobalStoreListType.STICKER.name
    ): Single<StoreStickerWrapData>

    @GET("/globalV2/vam-app/vhs/store/v2.0/home")
    fun globalStoreLightSticks(
        @Query("tab") tab: String = GlobalStoreListType.LIGHT_STICK.name
    ): Single<StoreStickWrapData>

    @GET("/globalV2/vam-app/vhs/store/v1.0/products/stickers/{packSeq}")
    fun stickerPackDetail(@Path("packSeq") packSeq: Long): Single<StoreStickerV2>

    @GET("/globalV2/vam-app/vhs/store/v1.0/tickets/lightSticks/{stickSeq}")
    fun lightStickDetail(@Path("stickSeq") stickSeq: Long): Single<StoreStick>
    // endregion

    // region MEMBERSHIP TICKET
    @GET("/globalV2/vam-app/vhs/store/v1.0/tickets/channels/bundles")
    fun globalStoreMembershipByPage(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = GLOBAL_MEMBERSHIP_PAGE_SIZE,
    ): Single<List<CelebStoreChannelBundle>>

    /**
     * Returns Observable, unlike the Single used by the other store detail calls, so callers must
     * handle a stream.
     */
    @GET("/globalV2/vam-app/vhs/store/v1.0/tickets/bundles/{bundleSeq}")
    fun fanshipDetails(
        @Path("bundleSeq") bundleSeq: Long
    ): Observable<ChannelBundle>
    // endregion

    // region STORE MAIN
    @GET("/globalV2/vam-app/vhs/store/v1.0/channels")
    fun storeList(): Single<List<CelebStoreList>>

    @GET("/globalV2/vam-app/vhs/store/v1.0/channels/{channelCode}")
    fun celebStoreInfo(@Path("channelCode") channelCode: String): Single<CelebStoreInfo>
    // endregion



    @GET("/globalV2/vam-app/vhs/store/v1.0/home/{channelCode}")
    fun celebStore(
        @Path("channelCode") channelCode: String
    ): Single<CelebStoreHome>

    /**
     * This call alone hits the "old" path and returns a StoreResponse wrapper, and unlike the
     * others it is forced onto HTTPS.
     */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/old/store/vlive/products")
    fun products(
        @Query("productIds") productIds: String?,
        @Query("myPurchaseYn") myPurchaseYn: String?,
        @Query("language") language: String?,
        @Query("country") country: String?
    ): Observable<VApi.StoreResponse<Product>>

    @GET("/globalV2/vam-app/vhs/store/v1.0/product/{productType}/{productId}")
    fun getProductChannelInfo(
        @Path("productId") productId: String,
        @Path("productType") productType: String,
    ): Single<ProductChannelInfo>

    // v1.0/purchaseHistory/{ productType } / { productId }
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/vhs/store/v1.0/purchaseHistory/{productType}/{productId}")
    fun getPurchasedItem(
        @Path("productType") purchaseType: String,
        @Path("productId") productId: String
    ): Single<ItemPurchaseV2>

    /**
     * Paged purchase history goes through PurchaseResponse, and the caller must always pass
     * pageSize because no default is given.
     */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/vhs/store/v1.0/purchaseHistory/{productType}")
    fun getPurchasedItems(
        @Path("productType") purchaseType: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<VApi.PurchaseResponse<ItemPurchaseV2>>

    companion object{
        // Default pageSize for membership bundle paging, with the page index supplied by the
        // caller.
        const val GLOBAL_MEMBERSHIP_PAGE_SIZE = 10
    }
}
