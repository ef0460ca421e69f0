package com.naver.vapp.ui.channeltab.writing.shareoption

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The object is both Parcelable and Serializable, so the navigation args write it with
 * putParcelable.
 */
@Parcelize
data class OptionData(
    var showNotice: Boolean = false,
    var setExpireDate: Boolean = false,
    var noticeExpireDate: Long = -1L,
    var noticeExpireTimeZone: String? = null,
    var allowComment: Boolean = true,
    var countrySet : Boolean = false,
    var includedCountries: List<String>? = null,
    var excludedCountries: List<String>? = null,
    var allowedIncludedCountries: List<String>? = null,
    var allowedExcludedCountries:List<String>? = null,
):Parcelable,Serializable
