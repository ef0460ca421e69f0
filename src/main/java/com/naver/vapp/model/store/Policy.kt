package com.naver.vapp.model.store

import android.os.Parcelable
import com.naver.vapp.model.converter.TimeConverter
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.Objects

/**
 * Moshi model for a store policy; the three amount fields are non-null Ints, so the adapter
 * rejects JSON that omits them or sets them to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Policy(
    var rightType: String?,
    var rightAmount: Int,
    var extraRightAmount: Int,
    var periodUnit: String?,
    var periodAmount: Int,
    var rightExpireYmdt: String?,
    var policyStartYmdt: String?,
    var policyEndYmdt: String?,
    var policyGroupId: String?
) : Parcelable {
    /**
     * Parsed on every access from the raw string; null in gives null out, so callers must handle a
     * missing date.
     */
    val policyStartYmdtDate: Date? get() = TimeConverter.parseNullableVFormatDate(policyStartYmdt)
    val rightExpireYmdtDate: Date? get() = TimeConverter.parseNullableVFormatDate(rightExpireYmdt)
    val policyEndYmdtDate: Date? get() = TimeConverter.parseNullableVFormatDate(policyEndYmdt)

    /**
     * Compares only constructor fields, the same set hashCode uses; keep both in step when adding
     * a property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a Policy.
        if (javaClass != other?.javaClass) return false
        other as Policy
        if (rightAmount != other.rightAmount) return false
        if (extraRightAmount != other.extraRightAmount) return false
        if (periodAmount != other.periodAmount) return false
        if (rightType != other.rightType) return false
        if (periodUnit != other.periodUnit) return false
        if (rightExpireYmdt != other.rightExpireYmdt) return false
        if (policyStartYmdt != other.policyStartYmdt) return false
        if (policyEndYmdt != other.policyEndYmdt) return false
        if (policyGroupId != other.policyGroupId) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(
        rightType, rightAmount, extraRightAmount, periodUnit, periodAmount,
        rightExpireYmdt, policyStartYmdt, policyEndYmdt, policyGroupId
    )
}
