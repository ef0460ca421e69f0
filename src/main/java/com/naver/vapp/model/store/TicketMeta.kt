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
    var videoCount: Int = 0,
    // The playlist that represents the ticket; -1 when there is none.
    var representPlaylistSeq: Int = -1,
    // 부가 정보: ten numbered key/value and title/content slots, as in ProductMeta.
    @JvmField var key1: String? = null, @JvmField var value1: String? = null, @JvmField var title1: String? = null, @JvmField var content1: String? = null,
    @JvmField var key2: String? = null, @JvmField var value2: String? = null, @JvmField var title2: String? = null, @JvmField var content2: String? = null,
    @JvmField var key3: String? = null, @JvmField var value3: String? = null, @JvmField var title3: String? = null, @JvmField var content3: String? = null,
    @JvmField var key4: String? = null, @JvmField var value4: String? = null, @JvmField var title4: String? = null, @JvmField var content4: String? = null,
    @JvmField var key5: String? = null, @JvmField var value5: String? = null, @JvmField var title5: String? = null, @JvmField var content5: String? = null,
    @JvmField var key6: String? = null, @JvmField var value6: String? = null, @JvmField var title6: String? = null, @JvmField var content6: String? = null,
    @JvmField var key7: String? = null, @JvmField var value7: String? = null, @JvmField var title7: String? = null, @JvmField var content7: String? = null,
    @JvmField var key8: String? = null, @JvmField var value8: String? = null, @JvmField var title8: String? = null, @JvmField var content8: String? = null,
    @JvmField var key9: String? = null, @JvmField var value9: String? = null, @JvmField var title9: String? = null, @JvmField var content9: String? = null,
    @JvmField var key10: String? = null, @JvmField var value10: String? = null, @JvmField var title10: String? = null, @JvmField var content10: String? = null,
    @JvmField var channelName: String? = null
) : Parcelable {

    /**
     * The filled key/value slots in slot order (a slot needs both), as ProductMeta.getDetailList.
     */
    fun getDetailList(): List<MetaDetail> = pairsOf(
        key1 to value1, key2 to value2, key3 to value3, key4 to value4, key5 to value5,
        key6 to value6, key7 to value7, key8 to value8, key9 to value9, key10 to value10
    )

    /**
     * The filled title/content slots in slot order, as ProductMeta.getContentList.
     */
    fun getContentList(): List<MetaDetail> = pairsOf(
        title1 to content1, title2 to content2, title3 to content3, title4 to content4,
        title5 to content5, title6 to content6, title7 to content7, title8 to content8,
        title9 to content9, title10 to content10
    )

    private fun pairsOf(vararg slots: Pair<String?, String?>): List<MetaDetail> =
        slots.filter { !it.first.isNullOrEmpty() && !it.second.isNullOrEmpty() }
            .map { MetaDetail(it.first, it.second) }
}
