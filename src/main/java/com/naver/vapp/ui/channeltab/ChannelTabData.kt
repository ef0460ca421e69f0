package com.naver.vapp.ui.channeltab

import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.channel.AvailableActions
import com.naver.vapp.model.channelhome.CelebStoreInfo
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member

data class ChannelTabData(
    val availableActions: AvailableActions? = null,
    val myMemberInfo: Member? = null,
    val celebStoreInfo: CelebStoreInfo? = null,
    val groupBoards: List<GroupedBoards>? = null,
    val channelInfo: ChannelInfo? = null,
    val error: Throwable? = null
) {
    /**
     * Fields already set on this instance win; only null fields are filled from data. Merging a
     * partial result can therefore never overwrite an earlier value, and the first error kept
     * stays.
     */
    fun mergeWith(data: ChannelTabData) =
        copy(
            availableActions = availableActions ?: data.availableActions,
            myMemberInfo = myMemberInfo ?: data.myMemberInfo,
            celebStoreInfo = celebStoreInfo ?: data.celebStoreInfo,
            groupBoards = groupBoards ?: data.groupBoards,
            channelInfo = channelInfo ?: data.channelInfo,
            error = error ?: data.error
        )
}
