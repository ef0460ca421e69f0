package com.naver.vapp.model.store.fanship

import android.os.Parcel
import android.os.Parcelable
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.common.CommonDescription
import com.naver.vapp.model.store.common.StoreChannel
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize and the Moshi adapter both work from the constructor properties, so a field added
 * outside the constructor is neither parceled nor parsed from JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ChannelBundle(
        var bundleSeq: Long,
        var bundleOrder: Long = 0,
        var type: ChannelBundleType,
        var name: String,
        var introduction: String?,
        var cardImg: String?,
        var coverImg: String?,
        var coverImgColor: String?,
        var recruitingStartAt: Long,
        var recruitingEndAt: Long,
        var startAt: Long?,
        var endAt: Long?,
        var showStartAt: Long?,
        var showEndAt: Long?,
        var channel: StoreChannel?,
        var celebBoardId: Long?,
        var fanBoardId: Long?,
        var trades: List<Trade>,
        var descriptions: List<FanshipDescription>?,
        var attentions: List<FanshipAttention>?,

        /** 상품 공통 부가설명 정보 */
        var commonDescription: CommonDescription?,

        /** 공식 팬클럽 여부 */
        var officialFanClub: Boolean = true,
        var exposeStatus: String?,
        var exposePc: Boolean?,
        var exposeIos: Boolean?,
        var exposeAnd: Boolean?,
        var useBonusTime: Boolean?,
        var bonusStartAt: Long?,
        var bonusEndAt: Long?,
        var enablePurchaseSameUser: Boolean?,
        var billingCpId: String?,
        var purchasedTicket: TicketV2? = null
) : Parcelable {
    /**
     * Parceled by constant name, so renaming ONGOING or OFFICIAL changes what is written and read
     * back.
     */
    @Parcelize
    enum class ChannelBundleType : Parcelable {
        ONGOING, OFFICIAL
    }

    companion object {
        const val OFFICIAL_FAN_CLUB_DEFAULT = "Fanclub"
    }

    /**
     * Date(Long) reads the value as epoch milliseconds, so recruitingStartAt must be in ms, not
     * seconds. A new Date is built on every read, so changing the returned object never writes
     * back to the field.
     */
    val dateRecruitingStartAt: Date
        get() = Date(recruitingStartAt)

    val dateRecruitingEndAt: Date
        get() = Date(recruitingEndAt)

    /**
     * Null endAt gives a null Date instead of epoch zero, so callers must handle a bundle without
     * an end time.
     */
    val dateEndAt: Date?
        get() = endAt?.let { Date(it) }

    val dateStartAt: Date?
        get() = startAt?.let { Date(it) }

}
