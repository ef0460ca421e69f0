package com.naver.vapp.shared.extension

import android.text.TextUtils
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.InitModel
import com.naver.vapp.shared.debug.DebugSettings

fun InitModel?.resolveGcc(): String {
    // In debug or non-release builds, a non-empty test region override takes precedence over the
    // init model.
    if (V.Config.debugOrNonRelease) {
        val regionCode = DebugSettings.testOverride.getRegionCode()
        if (!TextUtils.isEmpty(regionCode)) {
            return regionCode!!
        }
    }
    // Null receiver or empty gccInternal gives an empty string.
    var countryCode = ""
    if (this != null) {
        if (!TextUtils.isEmpty(this.gccInternal)) {
            countryCode = this.gccInternal
        }
    }
    return countryCode
}

fun InitModel?.isKorean(): Boolean {
    // A missing init model is treated as Korean.
    return this == null || gcc == "kr"
}
