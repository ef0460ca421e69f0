package com.naver.vapp.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketSubType : Parcelable {
    INAPP,
    NORMAL,
    EVENT,
    COIN_TRANS,
    COIN_EXPIRED;

    companion object {
        /**
         * Null-safe; a non-null type gives its constant name, for example "INAPP".
         */
        fun toString(type: TicketSubType?): String? {
            return type?.toString()
        }
    }
}
