package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable and JSON form both carry only boardId.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class MoveOption(
    var boardId: Long,
) : Parcelable
