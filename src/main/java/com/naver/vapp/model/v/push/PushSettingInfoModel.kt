package com.naver.vapp.model.v.push

/**
 * Every setting defaults to enabled until set otherwise.
 */
class PushSettingInfoModel {
    var pushYn: Boolean = true
    var celebPostYn: Boolean = true
    var celebCommentYn: Boolean = true
    var chatCelebYn: Boolean = true
    var fanshipBenefitYn: Boolean = true
    var celebInfoYn: Boolean = true
}
