package com.naver.vapp.ui.channeltab.my.setting

import com.naver.vapp.model.channelhome.ChannelMyAlarmConfig
import com.naver.vapp.model.profile.ProfileAvailableAction

data class SettingResultData(
    val alarmConfig: ChannelMyAlarmConfig? = null,
    val availableActions: List<ProfileAvailableAction>? = emptyList()
) {
    // Keeps this result's values and fills the missing ones from [data]
    fun merge(data: SettingResultData): SettingResultData {
        return SettingResultData(
            alarmConfig = this.alarmConfig ?: data.alarmConfig,
            availableActions = if (this.availableActions.isNullOrEmpty()) {
                data.availableActions
            } else {
                this.availableActions
            }
        )
    }
}
