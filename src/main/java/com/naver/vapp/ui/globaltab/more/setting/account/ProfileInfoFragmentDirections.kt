package com.naver.vapp.ui.globaltab.more.setting.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Typed navigation directions for each edit pane; none take arguments, so the phone pane's web
 * view arguments must be supplied separately.
 */
class ProfileInfoFragmentDirections private constructor() {
  companion object {
    fun toBirthday(): NavDirections = ActionOnlyNavDirections(R.id.action_more_setting_info_pane_to_birthday_pane)

    fun toGender(): NavDirections = ActionOnlyNavDirections(R.id.action_more_setting_info_pane_to_gender_pane)

    fun toName(): NavDirections = ActionOnlyNavDirections(R.id.action_more_setting_info_pane_to_name_pane)

    fun toNickname(): NavDirections = ActionOnlyNavDirections(R.id.action_more_setting_info_pane_to_nickname_pane)

    fun toPhone(): NavDirections = ActionOnlyNavDirections(R.id.action_more_setting_info_pane_to_phone_pane)
  }
}
