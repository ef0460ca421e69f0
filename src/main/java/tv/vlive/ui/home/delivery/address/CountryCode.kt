package tv.vlive.ui.home.delivery.address

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class CountryCode(
    var countryCode: String = "",
    var name: String = "",
    var nameEn: String = ""
) {

    /**
     * Korean and US-language locales use the stored names; any other language falls back to the
     * platform's display name for countryCode.
     */
    val countryName: String
        get() = with(Locale.getDefault().language) {
            when {
                this == Locale.KOREAN.language -> name
                this == Locale.US.language -> nameEn
                else -> Locale("", countryCode).displayName
            }
        }
}
