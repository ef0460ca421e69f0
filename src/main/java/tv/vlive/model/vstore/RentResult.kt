package tv.vlive.model.vstore

/**
 * state holds one of the companion constants below.
 */
class RentResult(val state: Int) {

    companion object {
        const val NOT_RENTABLE = 0
        const val CANCELLED = 1
        const val GO_PRODUCT_INFO = 2
        const val RENT_COMPLETE = 3
    }
}
