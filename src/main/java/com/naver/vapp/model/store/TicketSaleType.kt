package com.naver.vapp.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketSaleType : Parcelable {
    NORMAL,
    COIN,
    SEASON,
    SUBSCRIBE_PERIOD_PAYNOW,
    SUBSCRIBE_PERIOD_PREPAY,
    SUBSCRIBE_NONPERIOD_PAYNOW;

    companion object {
        /**
         * Gives null for a null type; otherwise the constant name, such as "COIN".
         */
        fun toString(type: TicketSaleType?): String? {
            return type?.toString()
        }
    }
}
