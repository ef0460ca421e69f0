package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.naver.vapp.model.store.TicketSaleType
import com.squareup.moshi.JsonClass

/**
 * The generated adapter is looked up by name at runtime, which is why the class is kept.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FanshipPlusTicket(
    val ticketSaleType: TicketSaleType
)
