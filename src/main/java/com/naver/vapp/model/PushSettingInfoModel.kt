package com.naver.vapp.model

import com.squareup.moshi.JsonClass

/**
 * Every flag defaults to true, which the adapter keeps for keys absent from the JSON.
 */
@JsonClass(generateAdapter = true)
class PushSettingInfoModel {
  var pushYn = true
  var celebPostYn = true
  var celebCommentYn = true
  var chatCelebYn = true
  var fanshipBenefitYn = true
  var celebInfoYn = true
}
