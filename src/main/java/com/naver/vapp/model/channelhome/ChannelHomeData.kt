package com.naver.vapp.model.channelhome

import com.naver.vapp.model.CelebBirthDay
import com.naver.vapp.model.board.Board
import com.squareup.moshi.JsonClass

/**
 * Absent list fields become empty lists; an explicit JSON null keeps them null.
 */
@JsonClass(generateAdapter = true)
data class ChannelHomeData(
    val birthdayStarProfiles: List<CelebBirthDay>? = listOf(),
    val latestFanBoards: List<Board>? = listOf(),
    val recommendMembershipProduct: RecommendedMembershipProduct? = null,
    val appliedCompletedEventPosts: List<CompletedEvent>? = listOf(),
    val noticePosts: List<Notice>? = listOf(),
    val chatInfo: ChatInfo? = null
) {

}
