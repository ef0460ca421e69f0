package com.naver.vapp.model.store

import android.os.Parcelable
import com.naver.vapp.model.converter.TimeConverter
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a partial or empty JSON object still parses.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AdditionProduct(
        var additionProductPolicyId: String? = null,
        var productId: String? = null,
        var categoryId: String? = null,
        var rights: List<RightType>? = null,
        var giveStartYmdt: String? = null,
        var giveEndYmdt: String? = null,
        var description: String? = null,
        var supportDevice: String? = null,
        var title: String? = null,
        var thumbUrl: String? = null,
        var notice: String? = null,
        var imageUrl: String? = null,
        var data: StickerProductMeta? = null
) : Parcelable {
        // Parses giveStartYmdt as a date, or null
        fun getGiveStartYmdt(): Date? = TimeConverter.parseNullableVFormatDate(giveStartYmdt)

        // Parses giveEndYmdt as a date, or null
        fun setGiveEndYmdt(): Date? = TimeConverter.parseNullableVFormatDate(giveEndYmdt)
}
