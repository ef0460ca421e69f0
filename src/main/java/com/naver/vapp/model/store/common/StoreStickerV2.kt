package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi and Parcelize both rely on the primary constructor. Properties without a default, such as
 * representedImageUrl, must be present in the JSON, while defaulted ones fall back to -1, 0, "" or
 * false when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreStickerV2(
    var packSeq: Long = -1,

    var packCode: String = "",

    var title: String = "",

    var description: String?,

    var stickerCount: Long = 0,

    var paidType: String?,

    var packVersion: Long = -1,

    var zipUrl: String?,

    var zipCheckSum: String?,

    var representedImageUrl: String,

    var webRepresentedImageUrl: String?,

    var animated: Boolean = false,

    var promotion: Boolean = false,

    var processing: Boolean = false,

    var notice: Boolean = false,

    var sale: Boolean = false,

    var createAt: Long = 0,

    var availableChannels: List<ExposeChannel>?,

    var exposeChannels: List<ExposeChannel>?,

    var exposeStartAt: Long = 0,

    var storeProduct : StoreProduct?,

    var tickets : List<Ticket>?,
) : Parcelable, GlobalStoreItem {

    /**
     * Fixed for every instance, so callers can branch on the type without checking the class.
     */
    override val itemType: GlobalStoreItemType
        get() = GlobalStoreItemType.STICKER

    /**
     * storeTicket is the only non-null field here, so a ticket entry without it fails to parse.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Ticket(
        var platformType: String?,
        var title: String?,
        var description: String?,
        var storeTicket: TicketV2
    ) : Parcelable
}
