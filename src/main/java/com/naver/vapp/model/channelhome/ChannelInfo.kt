package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.channel.MemberProfileModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates this class's JSON adapter and Parcelize its Parcelable code. Every field has a
 * default, so a key missing from the JSON leaves an empty string, zero, false, an empty list or
 * null instead of failing.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ChannelInfo(
    /**
     * 채널코드
     */
    val channelCode: String = "",

    /**
     * 채널이름
     */
    val channelName: String = "",

    /**
     * 채널의 대표 색상
     */
    val representativeColor: String = "",

    /**
     * 컨텐츠가 없는 공간의 배경색
     */
    val backgroundColor: String = "",

    /**
     * 채널프로필 이미지
     */
    val channelProfileImage: String = "",

    /**
     * 채널커버 이미지
     */
    val channelCoverImage: String = "",

    /**
     * 채널소개
     */
    val channelDescription: String = "",

    /**
     * Like 검색을 통해 제한하려는 리스트
     */
    val prohibitedWordLike: String = "",

    /**
     * Exact 검색을 통해 제한하려는 리스트
     */
    val prohibitedWordExact: String = "",

    val prohibitedWordLikeList: List<String> = arrayListOf(),

    val prohibitedWordExactList: List<String> = arrayListOf(),

    /**
     * 멤버십 프로필 정보
     */
    val memberProfile: MemberProfileModel? = null,

    /**
     * 채널 sns 공유 이미지
     */
    val snsShareImg: String = "",

    val qrcode: String = "",

    /**
     * 채널 오픈 일시
     */
    val openAt: Long = 0,

    /**
     * 채널 상태 오픈 예정인지 아닌지
     */
    val showUpcoming: Boolean = false,

    /**
     * 채널 멤버 수
     */
    val memberCount: Long = 0,

    val todayVisitCount: Long = 0,
    val postCountOfStar: Long = 0,
    val videoCountOfStar: Long = 0,
    val videoPlayCountOfStar: Long = 0,
    val videoLikeCountOfStar: Long = 0,
    val videoCommentCountOfStar: Long = 0,
    val vHeartbeatVote: VHeartbeatVote? = null,
    val adConfig: AdConfig? = null,

    val useSpecialMessage: Boolean = false
) : Parcelable {
    /**
     * True only when adConfig is present and its exposurePreAd is true. A null adConfig or a null
     * exposurePreAd both give false, so callers never deal with null here.
     */
    val isAdEnabled: Boolean
        get() = adConfig?.exposurePreAd ?: false
}
