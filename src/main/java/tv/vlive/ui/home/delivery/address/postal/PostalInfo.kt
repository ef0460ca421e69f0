package tv.vlive.ui.home.delivery.address.postal

import androidx.annotation.Keep

/**
 * Defaults of -1 distinguish an unparsed response from real zero values.
 */
@Keep
data class PostalInfo(
    var page: Int = -1,
    var totalPage: Int = -1,
    var totalCount: Int = -1,
    var contents: MutableList<Address> = mutableListOf()
)
