package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A light stick sold in the store; its fields follow StoreStickJsonAdapter. Properties with a
 * default may be absent from the JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreStick(
    var stickSeq: Long = -1,

    var ticketIdGroup: String?,

    var title: String = "",

    var createAt: Long = 0,

    var openAt: Long = 0,

    var endAt: Long = 0,

    var keyword: String?,

    var effectPhrase: String?,

    var images: List<String> = emptyList(),

    var detailImages: List<String> = emptyList(),

    var objLowZipUrl: String?,

    var effectZipUrl: String?,

    var representChannelCode: String?,

    var availableChannels: List<ExposeChannel>?,

    var exposeChannel: ExposeChannel?,

    var tickets: List<Ticket>?
) : Parcelable, GlobalStoreItem {

    override val itemType: GlobalStoreItemType
        get() = GlobalStoreItemType.LIGHT_STICK

    /**
     * The image shown for the stick in lists, or null when it has none.
     */
    val firstImage: String?
        get() = images.firstOrNull()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Ticket(
        var platformType: String?,
        var title: String?,
        var description: String?,
        var storeTicket: TicketV2
    ) : Parcelable
}
