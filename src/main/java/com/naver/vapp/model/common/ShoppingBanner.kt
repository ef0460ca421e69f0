package com.naver.vapp.model.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 쇼핑 지면 모델
 *
 * @property landingUrl 광고 상품 URL 정보
 * @property thumbnail 광고 상품 이미지 URL 정보
 * @property adCopy 광고 카피 정보
 * @property title 광고 상품 타이틀 정보
 * @property currencyCode 화폐 코드 정보
 * @property productPrice 광고 상품 가격 정보
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ShoppingBanner(
        val landingUrl: String = "",
        val thumbnail: String = "",
        val adCopy: String = "",
        val title: String = "",
        val currencyCode: String = "",
        val productPrice: String = ""
) : Parcelable
