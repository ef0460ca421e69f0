package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatAttachmentPaging(
    val previousParams: PagingParam?,
    val nextParams: PagingParam?
) : Parcelable {
    /**
     * Every field is nullable, so any of before, after or limit may be missing from a page.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PagingParam(
        val before: String?,
        val after: String?,
        val limit: Long?
    ) : Parcelable
}
