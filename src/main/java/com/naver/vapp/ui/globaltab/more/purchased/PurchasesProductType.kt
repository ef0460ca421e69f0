package com.naver.vapp.ui.globaltab.more.purchased

/**
 * Kinds of purchase history; type is the productType path segment of the purchase history API.
 */
enum class PurchasesProductType(val type: String) {
    VIDEO("video"),
    STICKER("sticker"),
    MEMBERSHIP("membership"),
    LIGHTSTICK("lightstick")
}
