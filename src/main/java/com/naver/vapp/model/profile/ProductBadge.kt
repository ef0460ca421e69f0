package com.naver.vapp.model.profile

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ProductBadge(
        val productId: String = "",
        val badgeType: BadgeType = BadgeType.FANCLUB,
        val badgeName: String = ""
) : Parcelable {
    /**
     * True only for the FANCLUB badge type, which is also the default when badgeType is absent.
     */
    val isOfficialFanClub: Boolean
        get() = badgeType == BadgeType.FANCLUB
}
