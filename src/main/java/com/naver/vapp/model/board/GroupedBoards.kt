package com.naver.vapp.model.board

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from renaming the class or removing its defaults constructor, which the
 * adapter finds by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GroupedBoards(
    val groupTitle: String = "",
    val boards: MutableList<Board> = mutableListOf()
)
