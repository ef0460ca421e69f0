package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.board.BoardType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class BoardConfig(
    val boardId: Long = 0,
    val boardType: BoardType = BoardType.NONE,
    var contentPushEnabled: Boolean = false
) : Parcelable {

    /**
     * Deep copy with no relation to the original object.
     */
    fun deepCopy(): BoardConfig {
        return copy()
    }

    /**
     * Equality compares only boardId and contentPushEnabled. Two configs that differ only in
     * boardType are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BoardConfig) return false
        return other.boardId == boardId && other.contentPushEnabled == contentPushEnabled
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = boardId.hashCode()
        result = 31 * result + contentPushEnabled.hashCode()
        return result
    }
}
