package com.naver.vapp.model.board

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the generated Moshi adapter can leave out any field missing
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Board(
    val boardId: Long = 0,
    val title: String = "",
    val boardType: BoardType = BoardType.NONE,
    val readAllowedLabel: String = "",
    val includedCountries: List<String> = ArrayList(),
    val excludedCountries: List<String> = ArrayList(),
    val useStarFilter: Boolean = false,
    val payRequired: Boolean = false,
    val expose: Boolean = false,
    val channelCode: String = "",
    val lastUpdatedAt: Long? = null,
    val createdAt: Long? = null,
    val availableActions: List<BoardAvailableActions> = emptyList(),
    val openType: OpenType = OpenType.NONE
) : Parcelable {
    companion object {
        /**
         * Comma-separated property names; openType is not listed, so data limited to these names
         * keeps it at NONE.
         */
        const val FIELDS =
            "boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode"
        /**
         * A smaller subset of FIELDS, without the country, label and timestamp properties.
         */
        const val CHANNEL_HOME_FIELDS =
            "boardId,title,boardType,availableActions,channelCode,payRequired"
    }
}
