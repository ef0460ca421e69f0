package com.naver.vapp.ui.channeltab.writing

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PostParam
import com.naver.vapp.model.vfan.post.PostingContent
import com.naver.vapp.model.vfan.post.PostingOption
import com.naver.vapp.shared.api.service.PostApis
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.my.ChannelMyData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class WritingRepository @Inject constructor(
    private val postApi: PostApis,
    private val rxFanship: RxFanship) {
    /**
     * Work runs on the io scheduler and results are delivered on the ui scheduler, so subscribers
     * may touch views directly.
     */
    fun getGroupedBoards(channelCode: String, filter: String? = null): Single<List<GroupedBoards>> {
        return rxFanship.getGroupedBoards(channelCode, filter)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Request failures never reach subscribers as errors; they are folded into
     * ChannelMyData.error, so callers must check that field rather than rely on onError.
     */
    fun getMyMemberInfo(channelCode: String): Single<ChannelMyData> {
        // The field list limits what the profile call returns; a property of Member left out here
        // is not filled in.
        return rxFanship.getMyProfile(channelCode, "joined,nickname,profileImageUrl,memberLevelName," +
                    "memberType,chemiLevel,officialProfileType,appliableLevelUp,myProfile,hasMultiProfiles")
            .map { member ->
                ChannelMyData(
                    memberInfo = member)
            }
            .onErrorReturn { t ->
                ChannelMyData(
                    error = t)
            }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * No schedulers are applied here, so the request runs on whatever thread subscribes.
     */
    fun getOfficialProfiles(channelCode: String, profileType: OfficialProfileType): Single<List<Member>> {
        return rxFanship.getOfficialProfiles(channelCode, "channelCode,joined,nickname,officialName," +
                    "profileImageUrl,memberLevelName,memberType,badges,chemiLevel,officialProfileType",
            profileType.name)
    }

    fun getBoard(boardId: Long): Single<Board> {
        return rxFanship.getBoard(boardId, "boardId,title,boardType,readAllowedLabel," +
                    "includedCountries,excludedCountries,useStarFilter,payRequired,expose," +
                    "lastUpdatedAt,createdAt,availableActions,channelCode")
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * The post write calls below add no schedulers; callers choose the threads.
     */
    fun createPost(boardId: Long, content: PostingContent): Single<Post> {
        return postApi.createPost(boardId, body = content)
    }

    /**
     * Returns Single<Unit>, so a caller only learns whether the pre-check succeeded; nothing comes
     * back about the content.
     */
    fun beforeCreatePost(boardId: Long, content: PostingContent): Single<Unit> {
        return postApi.beforeCreatePost(boardId, content)
    }

    fun deletePost(postId: String): Completable {
        return postApi.deletePost(postId)
    }

    fun modifyPost(postId: String, content: PostingContent): Single<Post> {
        return postApi.modifyPost(postId, body = content)
    }

    fun modifyPostOption(postId: String, option: PostingOption): Completable {
        return postApi.modifyPostOption(postId, option)
    }

    fun reportPost(postId: String, postParam: PostParam): Completable {
        return postApi.reportPost(postId, postParam)
    }

    companion object {
        /**
         * The braces ask for only the named subfields of board and channel rather than the whole
         * nested objects.
         */
        const val POST_FIELDS = "attachments,author,availableActions,board{boardId,title,boardType," +
                "includedCountries,excludedCountries},channel{channelName,channelCode}," +
                "commentCount,contentType,createdAt,emotionCount,excludedCountries," +
                "includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked," +
                "lastModifierMember,notice,officialVideo,plainBody,postId,postVersion," +
                "reservation,starReactions,targetMember,thumbnail,title,url,viewerEmotionId," +
                "writtenIn"
        const val MEMBER_FIELDS = "channelCode,joined,nickname,profileImageUrl,memberLevelName," +
                "memberType,badges,chemiLevel,officialProfileType"
    }
}
