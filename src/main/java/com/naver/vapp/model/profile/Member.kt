package com.naver.vapp.model.profile

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.MemberType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class Member(
	val memberId: String = "",
	val channelCode: String = "",
	val joined: Boolean = false,
	var nickname: String = "",
	var profileImageUrl: String = "",
	val memberLevelSeq: Long = 0,
	val memberLevelName: String = "",
	val memberType: MemberType? = MemberType.PERSONAL,
	val chemiLevel: Double = 0.0,
	val officialProfileType: OfficialProfileType? = null,
	val appliableLevelUp: Boolean = false,
	val hasMultiProfiles: Boolean = false,
	val myProfile: Boolean = false,
	val productBadge: ProductBadge? = null,
	val originVid: String = "",
	val hasEventApply: Boolean = false,
	val availableActions: List<ProfileAvailableAction>? = listOf(),
	val officialName: String = "",
	val memberJoinStatus: MemberJoinStatus? = MemberJoinStatus.NOT_JOIN_CHANNEL,
	var specialMessageBox: SpecialMessageBox? = null,
	val time: MemberTimeInfo? = null,
) : Parcelable {

	companion object {
		/**
		 * Field selector strings sent with profile requests; braces select sub-fields of a nested
		 * object, so specialMessageBox{unreadCount} fetches only the unread count.
		 */
		const val CHANNEL_MY_FIELDS = "channelCode,joined,nickname,profileImageUrl,memberLevelName,memberLevelSeq,memberType,badges,chemiLevel,officialProfileType,appliableLevelUp,myProfile,hasMultiProfiles,hasEventApply,productBadge,originVid,memberJoinStatus,specialMessageBox{unreadCount}"
		const val CHANNEL_TAB_FIELDS = "profileImageUrl,memberType,joined,time{accessMy,appliableLevelUp,lastSpecialMessage}"
		const val SELECT_PROFILE_FILES = "nickname,profileImageUrl,memberType,officialProfileType"
		const val SPECIAL_MESSAGE_COUNT = "specialMessageBox{unreadCount}"
	}

	val joinedUserProfileImageUrl: String
		get() = when (memberJoinStatus) {
			// Members who never joined the channel or left the service get an empty image URL, so
			// callers show no joined-member avatar for them.
			MemberJoinStatus.NOT_JOIN_CHANNEL, MemberJoinStatus.LEAVE_SERVICE -> ""
			else -> profileImageUrl
		}

	val writerType: String
		get() {
			// STAR is checked before STAFF; an unset officialProfileType yields "normal".
			return when {
				isCeleb() -> "star"
				isStaff() -> "staff"
				else -> "normal"
			}
		}

	/**
	 * Non-official members count as paid only when joined and a product badge is present.
	 */
	fun isPaidPersonalMember(): Boolean = isJoinedPersonalMember() && productBadge != null

	fun isCeleb(): Boolean = (officialProfileType != null && officialProfileType == OfficialProfileType.STAR)

	fun isStaff(): Boolean = (officialProfileType != null && officialProfileType == OfficialProfileType.STAFF)

	fun isOfficial(): Boolean = memberType == MemberType.OFFICIAL

	/**
	 * A null memberType is treated as non-official here, so joined decides alone.
	 */
	fun isJoinedPersonalMember(): Boolean = !isOfficial() && joined

	fun isMyPersonalProfile(): Boolean {
		return !isOfficial() && myProfile
	}

	fun isMyProfileAndOfficialProfile(): Boolean {
		return isOfficial() && myProfile
	}

	/**
	 * Same conditions as isPaidPersonalMember, with the checks in a different order.
	 */
	fun hasBadges(): Boolean {
		return joined && !isOfficial() && productBadge != null
	}
}
