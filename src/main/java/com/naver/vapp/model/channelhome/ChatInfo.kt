package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.profile.ProductBadge
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so parsing tolerates omitted keys.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class ChatInfo(
    val objectId: String = "",
    val title: String = "",
    val thumbImageUrl: String = "",
    val maxMemberCount: Long = 0,
    var currentMemberCount: Long = 0,
    val opensAt: Long = 0,
    val closesAt: Long = 0,
    val members: List<Member> = ArrayList(),
    val starMembers: List<Member> = ArrayList(),
    val refreshInterval: Long = 0,
    val availableActions: List<String> = ArrayList(),
    val payRequired: Boolean = false,
    val productBadge: ProductBadge? = null,
    val productName: String? = null,
    val notice: ChatNotice? = null,
    val availableChatWithStar: Boolean = false,
    val channel: ChannelInfo? = null
) : Parcelable {
    val badgeName: String get() {
        // Falls back to "FanClub" when productBadge or its badgeName is null.
        return productBadge?.badgeName ?: "FanClub"
    }

    val isShowBadge: Boolean get() {
        // A badge shows only for paid chats that also carry a productBadge; a badge on a free chat
        // stays hidden.
        return payRequired && productBadge != null
    }

    companion object {
        /**
         * Field-selection string naming the fields to fetch; members and starMembers request only
         * four subfields each, and availableChatWithStar is not listed, so it keeps its false
         * default unless sent anyway.
         */
        const val ALL_FIELDS =
            "channel{channelName},productName,objectId,title,thumbImageUrl,maxMemberCount,currentMemberCount,opensAt,closesAt,members{nickname,profileImageUrl,memberType,officialProfileType},starMembers{nickname,profileImageUrl,memberType,officialProfileType},refreshInterval,availableActions,payRequired,productBadge,notice"
    }
}
