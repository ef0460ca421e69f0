package com.naver.vapp.ui.channeltab.my.setting

import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.channelhome.ChannelMyAlarmConfig
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class ChannelMySettingRepository @Inject constructor(private val api: RxFanship) {

    /**
     * 알림 설정 조회
     */
    fun getAlarmConfigs(channelCode: String): Single<SettingResultData> {
        // The io scheduler comes after map, so the request and the mapping both run on it.
        return api.getAlarmConfigs(channelCode)
            .map(AlarmConfigMapper)
            .subscribeOn(RxSchedulers.io())
    }

    /**
    * 사용 가능한 프로필 액션 조회
    */
    fun getAvailableProfileActions(channelCode: String): Single<SettingResultData> {
        // Only the availableActions field is requested, so other Member fields may be absent in
        // the mapped result.
        return api.getMyProfile(channelCode, "availableActions")
            .map(AvailableActionsMapper)
            .subscribeOn(RxSchedulers.io())
    }

    /**
    * 그룹별 게시판 목록 조회
    */
    fun getGroupedBoards(channelCode: String): Single<List<GroupedBoards>> {
        // The null argument and field list restrict the response to board id, title and type.
        return api.getGroupedBoards(channelCode, null, "boardId,title,boardType")
            .subscribeOn(RxSchedulers.io())
    }

    fun updateAlarmConfig(channelCode: String, alarmConfig: ChannelMyAlarmConfig): Completable {
        return api.updateMemberAlarmConfig(channelCode, alarmConfig)
            .subscribeOn(RxSchedulers.io())
    }


    /**
     * Both mappers wrap the result in SettingResultData so the alarm and action queries share one
     * result type.
     */
    private object AlarmConfigMapper : Function<ChannelMyAlarmConfig, SettingResultData> {
        override fun apply(it: ChannelMyAlarmConfig) : SettingResultData {
            return SettingResultData(alarmConfig = it)
        }
    }

    private object AvailableActionsMapper : Function<Member, SettingResultData> {
        override fun apply(it: Member) : SettingResultData {
            // Only availableActions is copied; every other SettingResultData field stays at its
            // default.
            return SettingResultData(availableActions = it.availableActions)
        }
    }

}
