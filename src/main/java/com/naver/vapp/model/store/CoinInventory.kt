package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so each field has to be present in the JSON.
 */
@JsonClass(generateAdapter = true)
class CoinInventory (
    val coinInventoryNo: Long,
    val coinBucketId: String,
    val coinInventoryStatus: CoinInventoryStatus,
    val chargeAmount: Long,
    val balance: Long,
    val expireYmdt: String,
    val paidYn: String,
    val settleYn: String
)
