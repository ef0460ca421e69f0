package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreVideo(
    var title: String = "",
    var description: String?,
    var backgroundImageLarge: String = "",
    var backgroundColor: String?,
    var startAt: Long = -1,
    var endAt: Long = -1,
    var videoCount: Long?,
    var containsRental: Boolean?,
    var rentalVideoCount: Long = 0,
    var storeTicket: TicketV2?
) : GlobalStoreItem, Parcelable {

    /**
     * Fixed per class, so every StoreVideo reports the VLIVE_PLUS type whatever its fields hold.
     */
    override val itemType: GlobalStoreItemType = GlobalStoreItemType.VLIVE_PLUS

    /**
     * Only positive epoch milliseconds count as a date; the default -1 and zero both yield null,
     * e.g. startAt = 0 gives no start date.
     */
    val startDate: Date?
        get() = if (startAt > 0) {
            Date(startAt)
        } else {
            null
        }

    val endDate: Date?
        get() = if (endAt > 0) {
            Date(endAt)
        } else {
            null
        }
}
