package com.naver.vapp.ui.channeltab.my.chemi

import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every load returns a ChemiData with only its own field set, so callers merge the parts into one.
 */
class ChemiRepository @Inject constructor(
    private val api: RxFanship,
    private val oldApi: RxContent
) {
    /**
     * Runs on the io scheduler and wraps the response's result as the chemi part.
     */
    fun loadChemi(channelSeq: Int): Observable<ChemiData> {
        return oldApi.chemi(channelSeq)
            .map { ChemiData(chemi = it.result) }
            .onErrorReturn { ChemiData(error = it) }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * Asks only for the channel name, profile image and member count fields.
     */
    fun loadChannelInfo(channelCode: String): Single<ChemiData> {
        return api.channelInfo(
            channelCode,
            ChannelInfoFields.makeFieldsString(
                listOf(
                    ChannelInfoFields.CHANNEL_NAME,
                    ChannelInfoFields.CHANNEL_PROFILE_IMAGE,
                    ChannelInfoFields.MEMBER_COUNT
                )
            )
        )
            .map { ChemiData(channelInfo = it) }
            .onErrorReturn { ChemiData(error = it) }
            .subscribeOn(RxSchedulers.io())
    }

    fun loadMyMemberInfo(channelCode: String): Single<ChemiData> {
        // The fields string decides which profile fields the response fills; a field left out of
        // it stays unset.
        return api.getMyProfile(
            channelCode,
            "channelCode,joined,nickname,profileImageUrl,memberLevelName,memberLevelSeq,memberType,badges,chemiLevel,officialProfileType,appliableLevelUp,myProfile,hasMultiProfiles,hasEventApply,productBadge,originVid,memberJoinStatus,specialMessageBox{unreadCount}"
        )
            .map { ChemiData(memberInfo = it) }
            .onErrorReturn { ChemiData(error = it) }
            .subscribeOn(RxSchedulers.io())
    }

    fun loadMyActivities(channelSeq: Int): Observable<ChemiData> {
        return oldApi.myActivity(channelSeq)
            .map { ChemiData(myActivity = it.result) }
            .onErrorReturn { ChemiData(error = it) }
            .subscribeOn(RxSchedulers.io())
    }
}
