package com.naver.vapp.model.vfan.share

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * postCategorySeq has no default, so the JSON must always carry it; the other fields fall back to
 * their defaults when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Category(
    var postCategorySeq: Int,
    var name: String = "",
    var locale: String = "",
    var alternative: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Sentinel postCategorySeq for "no category".
         */
        const val NO_CATEGORY_SEQ = -1
    }

}
