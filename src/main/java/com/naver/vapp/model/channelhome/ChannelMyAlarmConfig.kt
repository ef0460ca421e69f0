package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.board.BoardType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class ChannelMyAlarmConfig(
        var pushEnabled: Boolean = false,
        var schedulePushEnabled: Boolean = false,
        var chatPushEnabled: Boolean = false,
        var starReactionPushEnabled: CelebPushType = CelebPushType.NONE,
        var userReactionPushEnabled: UserPushType = UserPushType.NONE,
        var fanshipInfoPushEnabled: Boolean = false,
        var specialMessagePushEnabled: Boolean = false,
        val boardConfigs: MutableList<BoardConfig> = mutableListOf()
) : Parcelable {
        /**
         * Each board config is copied, so changing the copy's list or its entries leaves this
         * config as it was.
         */
        fun deepCopy(): ChannelMyAlarmConfig {
                val deepCopiedBoardConfig = boardConfigs.map { it.deepCopy() }.toMutableList()
                return ChannelMyAlarmConfig(
                        pushEnabled,
                        schedulePushEnabled,
                        chatPushEnabled,
                        starReactionPushEnabled,
                        userReactionPushEnabled,
                        fanshipInfoPushEnabled,
                        specialMessagePushEnabled,
                        deepCopiedBoardConfig
                )
        }


        /**
         * hashCode is not overridden here, so it stays the data class one built from the same
         * properties.
         */
        override fun equals(other: Any?): Boolean {
                if (other !is ChannelMyAlarmConfig) {
                        return false
                }
                val that = other
                return ((that.pushEnabled == pushEnabled) &&
                    (that.schedulePushEnabled == schedulePushEnabled) &&
                    (that.chatPushEnabled == chatPushEnabled) &&
                    (that.starReactionPushEnabled == starReactionPushEnabled) &&
                    (that.userReactionPushEnabled == userReactionPushEnabled) &&
                    (that.fanshipInfoPushEnabled == fanshipInfoPushEnabled) &&
                    (that.specialMessagePushEnabled == specialMessagePushEnabled) &&
                    (that.boardConfigs.size == boardConfigs.size) &&
                    run {
                        var index = 0
                        boardConfigs.forEach {
                                // Compares by position, so the same boards in a different order
                                // count as unequal.
                                if (that.boardConfigs[index++] != it) {
                                        return@run false
                                }
                        }
                        true
                })
        }

        /**
         * VLIVE_PLUS boards are never counted, even when their content push is enabled.
         */
        val selectedBoardCount: Int get() = boardConfigs.count { it.boardType != BoardType.VLIVE_PLUS && it.contentPushEnabled }

}
