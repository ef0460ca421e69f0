package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm

import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.model.store.TicketV2

data class ConfirmApplicationData(
    val goodsDelivery: MyFanship.DeliveryInfo? = null,
    val countries: List<AddressCountryCode> = listOf(),
    val tickets: List<TicketV2> = listOf(),
    val error: Throwable? = null
) {

    /**
     * Combines two partial results, preferring this instance's values; the argument only fills
     * fields left null or empty here.
     */
    fun merge(data: ConfirmApplicationData): ConfirmApplicationData {
        return ConfirmApplicationData(
            goodsDelivery = goodsDelivery ?: data.goodsDelivery,
            countries = when {
                // An empty list counts as "not loaded", so a legitimately empty result here is
                // replaced by the other's list.
                countries.isNotEmpty() -> countries
                else -> data.countries
            },
            tickets = when {
                tickets.isNotEmpty() -> tickets
                else -> data.tickets
            },
            error = error ?: data.error
        )
    }
}
