package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so JSON may omit any key; timeUsing alone defaults to true, and
 * blindType is the only mutable field.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ParentData(
    val title: String = "",
    val postId: String = "",
    val board: Board? = null,
    val commentId: String = "",
    val scheduleId: String = "",
    val commentWritable: Boolean = false,
    val timeUsing: Boolean = true,
    var blindType : BlindType? = null,
) : Parcelable
