package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Kept from shrinking so the adapter can look up the synthetic defaults constructor by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CelebStoreInfo(
    val channelCode: String? = null,
    val profileImg: String? = null,
    val name: String? = null,
    val latestUpdatedAt: Long? = 0

) {

}
