package tv.vlive.model.vstore

import androidx.annotation.Keep

/**
 * Kept so reflection-based JSON mapping still finds these field names after shrinking.
 */
@Keep
class RentPurchasable {
    val purchasable: Boolean = false
    /** 대여 권리 유효기간 */
    val rightPeriod: Int = 0
}
