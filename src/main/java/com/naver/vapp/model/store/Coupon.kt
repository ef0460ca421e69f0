package com.naver.vapp.model.store

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both Moshi and Parcelable are supported, and every property has a default, so any field may be
 * absent from the JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Coupon(
        var couponNo: Int = 0,
        var couponStatus: Status? = null,
        var discountType: String? = null,
        var discountValue: Long = 0,
        var discountCurrency: Currency? = null,
        var giveStartYmdt: String? = null,
        var giveEndYmdt: String? = null,
        var title: String? = null,
        var description: String? = null

) : Parcelable {

    /**
     * 쿠폰 상태
     */
    enum class Status {
        OK,
        STOP
    }

    /**
     * This overrides the generated data-class toString with a custom format.
     */
    override fun toString(): String {
        return StringBuilder()
                .append("Coupon { ")
                .append("couponNo: ").append(couponNo)
                .append(", couponStatus: ").append(couponStatus)
                .append(", discountType: ").append(discountType)
                .append(", discountValue: ").append(discountValue)
                .append(", discountCurrency: ").append(discountCurrency)
                .append(", giveStartYmdt: ").append(giveStartYmdt)
                .append(", giveEndYmdt: ").append(giveEndYmdt)
                .append(", title: ").append(title)
                .append(", description: ").append(description)
                .append("}")
                .toString()
    }

    /**
     * Equality covers all nine properties, and hashCode must use exactly the same set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coupon) return false
        if (couponNo != other.couponNo) return false
        if (couponStatus != other.couponStatus) return false
        if (discountType != other.discountType) return false
        if (discountValue != other.discountValue) return false
        if (discountCurrency != other.discountCurrency) return false
        if (giveStartYmdt != other.giveStartYmdt) return false
        if (giveEndYmdt != other.giveEndYmdt) return false
        if (title != other.title) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = couponNo
        result = 31 * result + (couponStatus?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        // This folds the 64-bit Long into an Int the same way Long.hashCode does, for example 2^32
        // + 5 becomes 1 xor 5 = 4 in the low bits.
        result = 31 * result + (discountValue xor (discountValue ushr 32)).toInt()
        result = 31 * result + (discountCurrency?.hashCode() ?: 0)
        result = 31 * result + (giveStartYmdt?.hashCode() ?: 0)
        result = 31 * result + (giveEndYmdt?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
}
