package com.naver.vapp.model.vfan.env

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class FilterLanguage(val filterLanguages: List<AuthorLanguage>?) : Parcelable {
    companion object {
        /**
         * Holds the JSON field name, so it must stay equal to the property name below.
         */
        const val FIELDS = "filterLanguages"
    }
}
