package com.naver.vapp.model.store.sticker

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter requires packSeq in the JSON, since it is a non-null Int with no
 * default; every other field may be absent or null. Parcelize writes all fields so instances
 * survive Android process and screen handoff.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreSticker(
    var packSeq: Int,
    var packTitle: String?,
    var productId: String?,
    var paidType: String?,
    var animationYn: Boolean?,
    var promotionYn: Boolean?,
    var createAt: String?,
    var representedImageUrl: String?,
    var newYn: Boolean?,
    var vStoreStickers: List<Store>?,
    var pricePolicies: List<PricePolicy>?,
    var isLast: Boolean?,
    var vstoreSeq: Int?,
    var vstoreName: String?,
    var permanent: String?
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Store(
        var vstoreSeq: Int,
        var name: String?,
        var permanent: String?) : Parcelable

    /**
     * Only policyPrice is mandatory here; a policy missing it fails to parse.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PricePolicy(
        var policyPriceCurrency: String?,
        var policyPrice: Int,
        var policyCostPrice: Long?,
        var policyPriceDcRate: Int?,
        var rightType: String?,
        var periodAmount: Int?,
        var periodUnit: String?
    ) : Parcelable
}
