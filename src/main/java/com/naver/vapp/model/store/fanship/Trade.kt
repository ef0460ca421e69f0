package com.naver.vapp.model.store.fanship

import android.os.Parcelable
import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Trade (
    var bundleSeq : Long,

    var tradeSeq : Long,

    var tradeType: ChannelBundle.ChannelBundleType?,

    var ticketIdGroup: String?,

    var tickets: MutableList<Ticket>,

    var benefitTypeList: String?,

    var exposeAnd : Boolean?,

    var additionRelease: Boolean?,

    var benefits: MutableList<Benefit>?,

    var sortOrder: Long?,

    var exposeStatus: String?,

    var welcomeKit: WelcomeKit?
) : Parcelable {

    @Parcelize
    enum class TradeType : Parcelable {
        OFFICIAL,
        ONGOING,
        UNKNOWN
    }

    @Parcelize
    enum class PlatformType : Parcelable {
        IOS,
        ANDROID,
        PC,
        MOBILE,
        PC_MOBILE,
        ALL
    }

    @Parcelize
    enum class PaymentType : Parcelable {
        COIN,
        DIRECT,
        IAP,
        IAB
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Ticket (
        var title : String,

        var ticketId : String,

        var description : String?,

        var promotionText : String?,

        var platformType: Channelplus.Item.Platform,

        var paymentType : String,

        var paymentExtraData : String?,

        var storeTicket : TicketV2
    ) : Parcelable {
        fun hasBundleKit() : Boolean {
            return false
        }
    }

    @Parcelize
    enum class BenefitType : Parcelable {
        STICKER,
        LIGHT_STICK,
        EVENT,
        PRESALETICKET,
        VLIVE_PLUS,
        GOODS
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Benefit (
        var ticketSeq: Long?,

        var benefitSeq: Long?,

        var productId : String?,

        var type: BenefitType?,

        val title : String?
    ) : Parcelable

    /**
     * A kit with the default kitSeq of -1 is treated as absent by hasFanshipKit.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class WelcomeKit(
        var kitSeq: Long = -1,

        var kitItem: KitItem?
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class KitItem (
        var kitItemSeq: Long = -1,

        var itemNo: Long?,

        var startAt: Long?,

        var endAt: Long?
    ) : Parcelable

    /**
     * This property is declared outside the primary constructor, so Parcelize does not write it.
     * After a parcel round trip it comes back as false.
     */
    var hasPurchasedTicket: Boolean = false

    /**
     * A missing kit, or one whose kitSeq is zero or negative, counts as no kit. The -1 default on
     * WelcomeKit.kitSeq therefore reads as absent.
     */
    fun hasFanshipKit() : Boolean {
        return (welcomeKit?.kitSeq ?: 0L) > 0L
    }

    /**
     * This is true only when a kit exists, both startAt and endAt are present, and today lies
     * inside that window. The null checks run first, so the forced unwraps below cannot throw.
     */
    fun canApplyFanshipKit() : Boolean {
        if (!hasFanshipKit() ||
            welcomeKit?.kitItem == null ||
            welcomeKit?.kitItem?.startAt == null ||
            welcomeKit?.kitItem?.endAt == null ||
            TimeConverter.isTodayBefore(Date(welcomeKit!!.kitItem!!.startAt!!)) ||
            TimeConverter.isTodayAfter(Date(welcomeKit!!.kitItem!!.endAt!!))
        )
            // A missing start or end time blocks the kit instead of leaving its window open.
            return false

        return true
    }
}
