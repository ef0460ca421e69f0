package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import com.naver.vapp.model.MyFanship
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from renaming fields, since the generated adapter finds the constructor
 * reflectively.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GoodsDelivery(
    val fanshipKitSeq: Long = 0,
    val fanshipKitDeliverySeq: Long = 0,
    val applyStartAt: Long = 0,
    val applyEndAt: Long = 0,
    val title: String = "",
    val postId: String = "",
    val isApply: Boolean = false,
    val deliveryStatus: MyFanship.DeliveryStatus? = null,
    val dueStartAt: Long? = 0,
    val dueEndAt: Long? = 0,
) {
    /**
     * Declared in the body, so it is not a constructor parameter and is never read or written as
     * JSON.
     */
    val showTooltip: ObservableBoolean = ObservableBoolean(false)
}
