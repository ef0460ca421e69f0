package com.naver.vapp.shared.extension

import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.converter.TimeConverter

fun UserInfoModel.adTermsAgreeTime(): Long {
  // Delegates parsing of the raw agree time to TimeConverter.
  return TimeConverter.parseTime(_adTermsAgreeTime)
}
