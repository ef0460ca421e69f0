package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MemberBenefitLabel(
    val bold: Boolean? = null,
    val pinned: Boolean? = null,
    val value: String? = null
) {
    /**
     * Not a constructor parameter, so it is left out of equals, hashCode and copy and is set only
     * after construction.
     */
    var index = 0
}
