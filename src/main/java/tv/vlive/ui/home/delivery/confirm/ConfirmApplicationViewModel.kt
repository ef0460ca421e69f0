package tv.vlive.ui.home.delivery.confirm

import androidx.databinding.ObservableBoolean
import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.shared.analytics.google.GA
import tv.vlive.model.MyFanship
import tv.vlive.ui.home.delivery.address.CountryCode
import java.util.Locale

class ConfirmApplicationViewModel {
    var termsAgreed = false
    var count = 0
    lateinit var ticketIds: ArrayList<String>
    lateinit var countryList: List<CountryCode>
    lateinit var deliveryInfo: MyFanship.DeliveryInfo
    lateinit var tickets: List<Ticket>

    val domestic = ObservableBoolean(false)

    fun updateDomestic(code: String) {
        // A blank country code counts as domestic, as does the country code of Locale.KOREA.
        domestic.set(code.isBlank() || code == Locale.KOREA.country)
    }

    var fanshipType: GA.FanshipType = GA.FanshipType.Official

    fun getCountryName(): String {
        countryList.forEach {
            if (it.countryCode == deliveryInfo.country) {
                return it.countryName
            }
        }
        // Falls back to the platform's country name for the code when countryList has no match. An
        // unrecognised code may come back as the code itself or as an empty string.
        return Locale("", deliveryInfo.country).displayCountry
    }
}
