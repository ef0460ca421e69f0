package com.naver.vapp.model.store.main

import android.os.Parcelable
import com.naver.vapp.model.Badge
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Banner(
    var url: String?,
    var image: String?,
    var mainTitle1: String?,
    var mainTitle2: String?,
    var subTitle: String?,
    var scheme: String?,
    var type: Tab.Code?,
    var badge: List<Badge>?
) : Parcelable {
    /**
     * Two banners count as equal when scheme, mainTitle1, mainTitle2 and subTitle match; url,
     * image, type and badge are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Banner) {
            return other.scheme == scheme && other.mainTitle1 == mainTitle1 && other.mainTitle2 == mainTitle2 && other.subTitle == subTitle
        }
        return false
    }

    override fun hashCode(): Int {
        return listOf(scheme, mainTitle1, mainTitle2, subTitle).hashCode()
    }
}
