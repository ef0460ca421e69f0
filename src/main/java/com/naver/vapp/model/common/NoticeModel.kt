package com.naver.vapp.model.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NoticeModel(
    val seq: Int = 0,
    val type: String = "",
    val label: String? = null
) : Parcelable {
    /**
     * Any instance where isNull() holds prints as "Null".
     */
    override fun toString(): String {
        return if (isNull()) {
            "Null"
        } else "NoticeModel(seq=$seq, label=$label)"
    }
}

fun NoticeModel?.isNull(): Boolean {
    // Operator precedence groups this as seq == 0 && label == null; type is ignored, so
    // NoticeModel(0, "x", null) counts as null.
    return this == null || seq == 0 && label == null
}
