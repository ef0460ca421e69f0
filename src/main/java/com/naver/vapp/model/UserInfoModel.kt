package com.naver.vapp.model

import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter at compile time. Fields with defaults may be absent from the JSON, but
 * userSeq, userCode and id have none, so a payload missing them fails to parse. The
 * underscore-prefixed property reads the "adTermsAgreeTime" key.
 */
@JsonClass(generateAdapter = true)
data class UserInfoModel(

    val userSeq: Int,

    val userCode: String,

    val id: String,

    var nickname: String = "",

    var profileImg: String? = "",

    val hasGiftCoin: Boolean = false,

    val country: AddressCountryCode? = null,

    val snsType: String = "",

    val activityInfo: ActivityInfo? = null,

    val paidTerms: Boolean = false,

    val adTerms: AdTermsAgreementStatus = AdTermsAgreementStatus.NONE,

    @Json(name = "adTermsAgreeTime")
    val _adTermsAgreeTime: String = "",

    val vTerms: Boolean = false,

    val emailAuthPopupTarget: Boolean = false,

    val inAuthChannel: List<AuthChannel>? = null,

    val userChannelRoles: List<AuthChannel>? = null,

    val push: PushSettingInfoModel? = null,

    val personal: PersonalInfoModel? = null,

    val influencer: Influencer? = null
)
