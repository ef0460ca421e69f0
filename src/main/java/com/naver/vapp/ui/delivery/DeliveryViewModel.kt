package com.naver.vapp.ui.delivery

import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.rx.ObservableValue
import java.util.Locale

/**
 * State for the delivery address screen; modifyMode switches button and title texts between
 * editing and new entry.
 */
class DeliveryViewModel(
    val fanshipKitDeliverySeq: Int,
    val ticketId: String? = null,
    val modifyMode: Boolean = false
) {
    val pending = ObservableBoolean(false)
    val agreed = ObservableValue(false)
    private val countries = arrayListOf<AddressCountryCode>()
    val fanshipType = GA.FanshipType.Official

    /**
     * The fallback list holds one entry built from the device locale.
     */
    private fun resetCountries() {
        countries.clear()
        countries.add(AddressCountryCode(defaultCountryCode, defaultCountryName))
    }

    fun findCountry(countryCode: String): AddressCountryCode? = countries.find { it.countryCode == countryCode }

    fun toggleAgreed() {
        agreed.value = !agreed.value
    }

    fun getAgreementErrorMessage(): String {
        return VApplication.getContext().resources.getString(R.string.G0) + " " +
            (VApplication.getContext().resources.getString(R.string.Y0))
    }

    fun getActionButtonText() = if (modifyMode) {
        VApplication.getContext().getString(R.string.Wt)
    } else {
        VApplication.getContext().getString(R.string.GA)
    }

    fun getCountries(): List<AddressCountryCode> = countries

    /**
     * Throws when the init model has no gcc value.
     */
    fun getGcc() = ModelManager.INSTANCE.initModel.gcc!!

    private val defaultCountryCode: String
        get() = Locale.getDefault().country

    val defaultCountryName: String
        get() = Locale.getDefault().displayCountry

    fun getShippingGuideText() = if (modifyMode) {
        VApplication.getContext().getString(R.string.ah)
    } else {
        VApplication.getContext().getString(R.string.ah)
    }

    fun getTitleText() = if (modifyMode) {
        VApplication.getContext().getString(R.string.Xt)
    } else {
        VApplication.getContext().getString(R.string.Zg)
    }

    /**
     * Terms text with the literal "${0}" placeholder replaced by the comment language code.
     */
    val privacyNotice: String
        get() {
            val terms = ConnInfoManager.getInstance().getEtcPersonalFanshipKitDelivery(VApplication.getContext())
            val languageCode = LocaleManager.getLanguageCodeForComment()
            return terms.replace("\${0}", languageCode)
        }

    /**
     * The list is cleared first so repeated calls never accumulate entries; an empty response
     * falls back to the locale country.
     */
    fun setCountries(countries: List<AddressCountryCode>) {
        this.countries.clear()

        if (countries.isEmpty()) {
            resetCountries()
        } else {
            this.countries.addAll(countries)
        }
    }
}
