package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from renaming the class or removing the constructor that the adapter looks
 * up by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MemberBenefit(
    val texts: List<MemberBenefitLabel>? = listOf()
)
