package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.channel.PagingModel
import com.naver.vapp.model.common.PlaylistType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so any missing JSON key falls back to it: an empty list, a null
 * paging, zero counts or PlaylistType.NONE.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Playlist(
    val data: List<Post> = listOf(),
    val paging: PagingModel? = null,
    val playlistSeq: Long = 0L,
    val name: String = "",
    val type: PlaylistType = PlaylistType.NONE,
    val limit: Long = 0L,
    val totalCount: Long = 0L,
    val beforeCount: Long = 0L,
    val afterCount: Long = 0L,
) : Parcelable
