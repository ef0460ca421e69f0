package com.naver.vapp.model.store

import android.os.Parcelable
import com.naver.vapp.model.store.fanship.Trade
import kotlinx.parcelize.Parcelize

/**
 * The "data" block of a store ticket: its sale period, prices per episode, rental figures, the
 * public event it links to, and the fanship or light stick it belongs to. The store fills some of
 * these in after loading (see RxStore).
 */
@Parcelize
data class TicketMeta(
    @JvmField var ad: String? = null,
    @JvmField var startDate: String? = null,
    @JvmField var endDate: String? = null,
    @JvmField var channelSeq: Int = 0,
    @JvmField var stickSeq: String? = null,
    @JvmField var fanshipProdSeq: Int = 0,
    @JvmField var fanshipBundleType: Trade.TradeType? = null,
    @JvmField var officialFanClub: Boolean = false,
    @JvmField var fanshipCoupon: Boolean = false,
    @JvmField var pricePerEpisode: Int = 0,
    @JvmField var dcAmountPerEpisode: Int = 0,
    @JvmField var containsRental: Boolean = false,
    @JvmField var rentalVideoCount: Int = 0,
    @JvmField var hasIabPromotion: Boolean = false,
    @JvmField var discountRate: Int = 0,
    @JvmField var promotionPeriod: Int = 0,
    @JvmField var publicEventTitle: String? = null,
    @JvmField var publicEventSubtitle: String? = null,
    @JvmField var publicEventUrl: String? = null,
    @JvmField var eventTitle: String? = null,
    @JvmField var eventUrl: String? = null,
    var videoCount: Int = 0
) : Parcelable
