package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RentResult(val state: Int) {
    /**
     * The four state codes a RentResult can carry; any other number still parses, since the
     * adapter does not check the range.
     */
    companion object {
        const val NOT_RENTABLE = 0
        const val CANCELLED = 1
        const val GO_PRODUCT_INFO = 2
        const val RENT_COMPLETE  = 3
    }
}
