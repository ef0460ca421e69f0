package com.naver.vapp.ui.channeltab.channelhome

import com.naver.vapp.model.CelebBirthDay
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.NoticePost
import com.naver.vapp.model.channelhome.RecommendedMembershipProduct
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.vfan.post.Post

/**
 * 채널 홈 데이터
 */
data class ChannelHomeData(
        val channelInfo: ChannelInfo? = null,
        val chatInfo: ChatInfo? = null,
        val celebBirthDayList: List<CelebBirthDay> = emptyList(),
        val noticePosts: NoticePost? = null,
        val celebNewPostList: List<Post> = ArrayList(),
        var celebNewAfter: String? = null,
        val scheduleList: List<Schedule> = emptyList(),
        val visitChannel: Long? = null,
        val myMemberInfo: Member? = null,
        val myProfileList: List<Member> = emptyList(),
        val celebNewRehearsalList: List<RehearsalModel>? = emptyList(),
        val recommendedMembershipProduct: RecommendedMembershipProduct? = null,
        val latestFanBoards: List<Board>? = emptyList(),
        val error: Throwable? = null,
        var isRefreshing: Boolean = false,
        var requestFanPost: Boolean = false
)
{

    // 홈에 보여줄 내용이 하나라도 있으면 true
    fun hasContents(): Boolean {
        if(celebBirthDayList.isNotEmpty()) return true

        // A NoticePost that is present still counts only if it has applied-completed event posts
        // or notice posts. An empty holder alone does not make the home show contents.
        noticePosts?.let {
            if(!it.appliedCompletedEventPosts.isNullOrEmpty()) return true
            if(!it.noticePosts.isNullOrEmpty()) return true
        }

        if(celebNewPostList.isNotEmpty()) return true
        if(scheduleList.isNotEmpty()) return true
        // The membership product only has to be present, since it is a single object and not a
        // list.
        if(recommendedMembershipProduct != null) return true

        // Chat info, channel info, rehearsals, fan boards and profiles are not checked, so these
        // alone leave the home counted as empty.
        return false
    }

    // 이 데이터에서 비어 있는 값은 data 의 값으로 채운 새 인스턴스를 반환한다
    fun mergeWith(data: ChannelHomeData): ChannelHomeData {
        // Fields of this instance win, and data fills only the ones that are null or empty. An
        // empty list is treated as missing, so an emptied list can never replace a filled one in
        // data. isRefreshing and requestFanPost always come from this instance and are never taken
        // from data.
        return ChannelHomeData(
            chatInfo = chatInfo ?: data.chatInfo,
            channelInfo = channelInfo ?: data.channelInfo,
            celebBirthDayList = celebBirthDayList.ifEmpty { data.celebBirthDayList },
            noticePosts = noticePosts ?: data.noticePosts,
            celebNewPostList = celebNewPostList.ifEmpty { data.celebNewPostList },
            celebNewAfter = celebNewAfter ?: data.celebNewAfter,
            scheduleList = scheduleList.ifEmpty { data.scheduleList },
            visitChannel = visitChannel ?: data.visitChannel,
            myMemberInfo = myMemberInfo ?: data.myMemberInfo,
            myProfileList = myProfileList.ifEmpty { data.myProfileList },
            celebNewRehearsalList = if (celebNewRehearsalList.isNullOrEmpty()) data.celebNewRehearsalList else celebNewRehearsalList,
            recommendedMembershipProduct = recommendedMembershipProduct ?: data.recommendedMembershipProduct,
            latestFanBoards = if (latestFanBoards.isNullOrEmpty()) data.latestFanBoards else latestFanBoards,
            error = error ?: data.error,
            isRefreshing = isRefreshing,
            requestFanPost = requestFanPost
        )
    }
}
