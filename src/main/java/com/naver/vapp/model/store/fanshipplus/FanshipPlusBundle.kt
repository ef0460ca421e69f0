package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.naver.vapp.model.store.main.Fanship
import com.squareup.moshi.JsonClass

/**
 * bundleSeq and type have no defaults, so JSON missing either fails to parse.
 */
@JsonClass(
    generateAdapter = true
)
@Keep
data class FanshipPlusBundle(
    val bundleSeq: Long,
    val name: String = "",
    val cardImg: String? = "",
    val type: Fanship.ProductPackageType,
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val trades: List<FanshipPlusTrade> = listOf(),
    val memberBenefit: List<MemberBenefit>? = listOf(),
    val officialFanClub: Boolean = false,
    val bonusStartAt: Long = 0L,
    val bonusEndAt: Long = 0L,
    val useBonusTime: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore badge.
     */
    var badge: String = ""
}
