package com.naver.vapp.model.v.common

import com.google.gson.annotations.JsonAdapter
import com.naver.vapp.model.v.push.PushSettingInfoModel
import tv.vlive.util.gson.UtcTimeSerializer

/**
 * User account data deserialized by Gson. Defaults apply only when constructed in Kotlin; Gson may
 * leave missing non-null fields like nickname null. adTermsAgreeTime is read through
 * UtcTimeSerializer, and zero means no recorded agreement time.
 */
data class UserInfoModel(
        val userSeq: Int,
        val userCode: String,
        val id: String,
        var nickname: String = "",
        var profileImg: String? = "",
        val hasGiftCoin: Boolean = false,
        val snsType: String = "",
        val activityInfo: ActivityInfo? = null,
        val paidTerms: Boolean = false, // 유료회원 약관 동의 여부
        val adTerms: AdTermsAgreementStatus = AdTermsAgreementStatus.NONE, // 광고 유료회원 약관 동의 여부
        @JsonAdapter(UtcTimeSerializer::class)
        val adTermsAgreeTime: Long = 0,
        val vTerms: Boolean = false, //v앱 약관 동의 여부
        val emailAuthPopupTarget: Boolean = false,
        val inAuthChannel: List<AuthChannel>? = null,
        val userChannelRoles: List<AuthChannel>? = null,
        val push: PushSettingInfoModel? = null,
        val personal: PersonalInfoModel? = null,
        val influencer: Influencer? = null
)
