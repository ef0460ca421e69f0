package com.naver.vapp.ui.channeltab.channelhome

import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.model.channelhome.ChannelInfoFields.*
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxVhs
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.ChannelTabData
import javax.inject.Inject

/**
 * Each load method turns both success and failure into a ChannelTabData, so one failing request
 * never errors the stream that combines them.
 */
class ChannelRepository @Inject constructor(
    private val api: RxFanship,
    private val vhsApi : RxVhs,
) {

    fun accessMyChannel(channelCode : String)= api.accessMy(channelCode)

    /**
     * The network call runs on the io scheduler, and an error comes back as ChannelTabData with
     * only error set.
     */
    fun loadAvailableActions(channelCode: String) = api.getAvailableActions(channelCode = channelCode)
        .map { ChannelTabData(availableActions = it) }
        .onErrorReturn { ChannelTabData(error = it) }
        .subscribeOn(RxSchedulers.io())

    fun loadCelebStoreInfo(channelCode: String) =
        vhsApi.celebStoreInfo(channelCode)
            .map { ChannelTabData(celebStoreInfo = it) }
            .onErrorReturn { ChannelTabData(error = it) }
            .subscribeOn(RxSchedulers.io())


    /**
     * A null filter is passed through as is, leaving the filtering to the API.
     */
    fun loadGroupedBoards(channelCode: String,filter: String? = null) =
        api.getGroupedBoards(channelCode = channelCode, filter = filter)
            .map { ChannelTabData(groupBoards = it) }
            .onErrorReturn { ChannelTabData(error = it) }
            .subscribeOn(RxSchedulers.io())


    /**
     * Only the listed fields are requested, so any channel info property outside this list will be
     * absent in the result.
     */
    fun loadChannelInfo(channelCode: String) =
        api.channelInfo(
            channelCode,
            ChannelInfoFields.makeFieldsString(
                listOf(
                    CHANNEL_NAME,
                    BACKGROUND_COLOR,
                    REPRESENTATIVE_COLOR,
                    CHANNEL_COVER_IMAGE,
                    V_HEARTBEAT_VOTE,
                    MEMBER_COUNT,
                    AD_CONFIG,
                    CHANNEL_PROFILE_IMAGE
                )
            )
        ).map { ChannelTabData(channelInfo = it) }
            .onErrorReturn { ChannelTabData(error = it) }
            .subscribeOn(RxSchedulers.io())

    /**
     * The fields string selects nested time properties with braces, and only these values are
     * filled in myMemberInfo.
     */
    fun loadMyMemberInfo(channelCode: String) =
        api.getMyProfile(
            channelCode,
            "profileImageUrl,memberType,joined,time{accessMy,appliableLevelUp,lastSpecialMessage}"
        ).map { ChannelTabData(myMemberInfo = it) }
            .onErrorReturn { ChannelTabData(error = it) }
            .subscribeOn(RxSchedulers.io())


}
