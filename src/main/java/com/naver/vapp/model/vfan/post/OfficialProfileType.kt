package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import com.naver.vapp.model.moshi.Fallback
import kotlinx.parcelize.Parcelize

/**
 * Unrecognized values read from JSON, compared without regard to case, fall back to NONE.
 */
@Fallback(ignoreCase = true, value = "NONE")
@Parcelize
enum class OfficialProfileType : Parcelable {
    NONE,
    STAR,
    STAFF,
    ;

    companion object {
        /**
         * Both NONE and any later constant map to "normal".
         */
        fun getLabelForBA(type: OfficialProfileType) = when (type) {
            STAR -> "star"
            STAFF -> "staff"
            else -> "normal"
        }
    }
}
