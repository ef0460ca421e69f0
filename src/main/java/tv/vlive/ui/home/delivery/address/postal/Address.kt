package tv.vlive.ui.home.delivery.address.postal

import androidx.annotation.Keep

@Keep
data class Address(
    var zipCode: String? = "",
    var zipcdIdx: String? = "",
    var roadZipcode: String? = "",
    var oldAddress: String? = "",
    var newAddress: String? = ""
) {

    /**
     * Prefers zipCode, then roadZipcode; blank or null values are skipped, and an empty string
     * results when both are missing.
     */
    val existZipCode: String
        get() {
            if (!zipCode.isNullOrBlank()) {
                return zipCode!!
            }

            if (!roadZipcode.isNullOrBlank()) {
                return roadZipcode!!
            }

            return ""
        }
}
