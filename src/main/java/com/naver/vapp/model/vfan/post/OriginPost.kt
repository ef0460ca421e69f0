package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.board.Board
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All three fields are required and non-null; the adapter throws if any is absent.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class OriginPost(
    val post: Post,
    val board: Board,
    val channel: Channel
) : Parcelable
