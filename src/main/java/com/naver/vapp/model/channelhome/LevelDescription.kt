package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so any of them may be missing from the JSON.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class LevelDescription(
        val levelName: String = "",
        val needApproval: Boolean = false,
        val conditonText: String = ""
) : Parcelable
