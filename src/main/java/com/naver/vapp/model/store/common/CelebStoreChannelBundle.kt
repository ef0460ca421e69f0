package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CelebStoreChannelBundle(
    /** VapChannelBundle 아이디.  */
    var bundleSeq: Long,

    /** 그룹 순서.  */
    var bundleOrder: Long,

    /** VapChannelBundle type  */
    var type: ChannelBundle.ChannelBundleType,

    // 멤버십 이름.
    var name: String? = "",

    /** 공식 팬클럽 여부. 공식팬클럽의 여부를 알려줍니다.  */
    var officialFanClub: Boolean = true,

    /** 멤버십 소개. */
    var introduction: String?,

    // 멤버십 카드 이미지
    var cardImg: String?,

    // 멤버십 커버 이미지.
    var coverImg: String?,

    // 멤버십 커버 이미지 색.
    var coverImgColor: String?,

    // 가입 오픈 날짜.
    var recruitingStartAt: Long,

    // 가입 마감 날짜.
    var recruitingEndAt: Long,

    // 멤버십 시작 시간.
    var startAt: Long?,

    // 멤버십 종료 시간.
    var endAt: Long?,

    // 멤버십 노출 시작 시간.
    var showStartAt: Long?,

    // 멤버십 노출 종료 시간.
    var showEndAt: Long?,

    // 멤버십 소개 채널 정보
    var channel: StoreChannel?,

    // 멤버십 산품 소개
    var commonDescription: CommonDescription?
): Parcelable, GlobalStoreItem {

    /**
     * Fixed for every bundle, so a bundle is always listed as a membership item.
     */
    override val itemType: GlobalStoreItemType =
        GlobalStoreItemType.MEMBERSHIP


    // True when recruiting opens after now and within the next 7 days.
    fun isNew() : Boolean {
        // The calendar starts at the current time in the default time zone, so adding 7 days gives
        // the end of the window, for example now plus 604,800,000 ms.
        return with(Calendar.getInstance()) {
            // recruitingStartAt is read as epoch milliseconds.
            val targetDate = Date(recruitingStartAt)
            val today = Date()
            val dayOfMonth = Calendar.DATE
            add(dayOfMonth, 7)
            // Both bounds are exclusive, so a start exactly at now or at exactly 7 days out does
            // not count.
            targetDate.after(today) && targetDate.before(time)
        }
    }

}
