package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the JSON adapter can build an instance even when the payload
 * omits any field; blindType is the only mutable property.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class RootData(
    val title: String = "",
    val postId: String = "",
    val board: Board? = null,
    val contentType: RootContentType = RootContentType.POST,
    val scheduleId: String = "",
    val commentWritable: Boolean = false,
    val timeUsing: Boolean = true,
    var blindType: BlindType? = null
) : Parcelable
