package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.naver.vapp.model.Badge
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreBanner(
    var mainTitle1: String?,
    var mainTitle2: String?,
    var subTitle: String?,
    var image: String?,     // 이미지
    var pcUrl: String?,
    var scheme: String?,
    var badge: String?
) : Parcelable {

    /**
     * Badges outside these five, or names that match no Badge, give null; Light_Stick and Special
     * both map to LIGHT_STICK.
     */
    val type: GlobalStoreItemType?
        get() = when (this.badgeValue) {
            Badge.Membership -> GlobalStoreItemType.MEMBERSHIP
            Badge.Vliveplus -> GlobalStoreItemType.VLIVE_PLUS
            Badge.Sticker -> GlobalStoreItemType.STICKER
            Badge.Light_Stick, Badge.Special -> GlobalStoreItemType.LIGHT_STICK
            else -> null
        }

    /**
     * Matches the raw badge string to a Badge name ignoring case, so "sticker" gives Sticker; a
     * null or unknown badge gives null.
     */
    val badgeValue: Badge?
        get() {
            for (e in Badge.values()) {
                if (e.name.equals(badge, ignoreCase = true)) return e
            }

            return null
        }
}
