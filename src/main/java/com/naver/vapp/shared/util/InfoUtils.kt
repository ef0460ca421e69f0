package com.naver.vapp.shared.util

import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.ModelManager
import java.util.Locale

object InfoUtils {
    fun getUrlNationalTag(): String {
        return ConnInfoManager.getInstance().urlNationalTag
    }

    fun getMobileNetworkCode(): String? {
        return ModelManager.INSTANCE.countryLanguageSettings.mobileNetworkCode
    }

    val mobileCountryCode: String?
        get() = ModelManager.INSTANCE.countryLanguageSettings.mobileCountryCode

    val localeString: String
        get() = try {
            ModelManager.INSTANCE.countryLanguageSettings.localeString
        } catch (e: Exception) {
            val locale = Locale.getDefault()
            val country = locale.country
            if (country == null || country.isEmpty()) {
                locale.language
            } else {
                locale.language + "_" + locale.country
            }
        }

    val gcc: String
        get() = try {
            ModelManager.INSTANCE.initModel.gcc
        } catch (e: Exception) {
            ""
        }

    /** The country code the user-auth request is signed for (AgreementRepository.authUsers takes the gcc). */
    fun getSignToken(): String = gcc
}
