package tv.vlive.ui.home.delivery

import androidx.databinding.ObservableBoolean
import com.naver.support.util.ObservableValue
import com.naver.vapp.R
import com.naver.vapp.model.ModelManager
import com.naver.vapp.model.conninfo.ConnInfoManager
import com.naver.vapp.shared.V
import tv.vlive.application.LocaleManager
import com.naver.vapp.shared.analytics.google.GA
import tv.vlive.ui.home.delivery.address.CountryCode
import java.util.Locale

class DeliveryViewModel(
    val fanshipKitDeliverySeq: Int,
    val ticketId: String? = null,
    private val modifyMode: Boolean = false)
{
    val countries by lazy {
        mutableListOf<CountryCode>()
    }

    val enabledState by lazy {
        ObservableBoolean(false)
    }

    val selectedState by lazy {
        ObservableValue<Boolean>(false)
    }

    val isModifyMode: Boolean
        get() = modifyMode

    val fanshipType: GA.FanshipType = GA.FanshipType.Official

    private val localeCountry: String
        get() = Locale.getDefault().country!!

    val countryDisplayName: String
        get() = Locale.getDefault().displayCountry!!

    /**
     * A fallback holding only the device locale's country, so the list is never left empty.
     */
    private fun addDefaultCountry() {
        countries.clear()
        val country = CountryCode(localeCountry, countryDisplayName)
        countries.add(country)
    }

    fun setCountries(list: List<CountryCode>) {
        countries.clear()
        // An empty list yields just the locale default instead of no countries.
        if (list.isEmpty()) addDefaultCountry() else countries.addAll(list)
    }

    val confirmText: String
        get() = if (modifyMode) {
            V.self().getString(R.string.modify)
        } else {
            V.self().getString(R.string.ok)
        }

    val defaultCountryCode: String
        get() = ModelManager.INSTANCE.initModel.gcc!!

    val guideText: String
        get() = if (modifyMode) {
            V.self().getString(R.string.enter_shipping_info_guide01)
        } else {
            V.self().getString(R.string.enter_shipping_info_guide01)
        }

    val titleText: String
        get() = if (modifyMode) {
            V.self().getString(R.string.modify_address)
        } else {
            V.self().getString(R.string.enter_shipping_info)
        }

    val privacyAgreementText: String
        get() = ConnInfoManager.INSTANCE.getFanshipKitDeliveryUrl()
            .replace("\${0}", LocaleManager.getLanguageCodeForComment())

    fun toggleSelected() {
        // Flips the current value; a value of false becomes true.
        selectedState.value = selectedState.value.not()
    }

    /**
     * Returns null when no loaded country has this code.
     */
    fun findCountryByCode(code: String) = countries.find {
        it.countryCode == code
    }

    val agreementRequiredMessage: String
        get() = V.self().resources.getString(R.string.addrees_agreement_required) +
                " " + V.self().resources.getString(R.string.agree_must)
}
