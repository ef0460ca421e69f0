package com.naver.vapp.ui.channeltab.channelhome.board.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardItemFactories
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.Group

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class BoardRepository @Inject constructor(private val api: RxFanship) {

    companion object {

        /**
         * Used as the paging page size; the initial load size follows the library default derived
         * from it.
         */
        const val pageSize = 20

        /**
         * Field lists sent with each request select which properties the server returns; a
         * property missing here stays unset in the parsed model.
         */
        const val profileFields = "channelCode,joined,nickname,officialName,profileImageUrl,memberLevelName,memberType,badges,chemiLevel,officialProfileType"
        const val postFields =
            "attachments,author,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},channel{channelName,channelCode},commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,lastModifierMember,notice,officialVideo,originPost,plainBody,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,thumbnail,title,url,writtenIn,body,blindType"
    }

    /**
     * Shared by every factory this repository creates, so the network state follows whichever data
     * source was created most recently.
     */
    private val sourceLiveData = MutableLiveData<BoardDataSource>()

    fun fetchOfficialProfiles(channelCode: String, profileType: OfficialProfileType): Observable<List<Member>> =
        api.getOfficialProfiles(channelCode, profileFields, profileType.name).toObservable()

    /**
     * Asks for more fields than the list query, such as bookmark and emotion state of the viewer,
     * needed for a single post.
     */
    fun fetchPost(postId: String): Single<Post> = api.getPost(
        postId,
        "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
    )
        .subscribeOn(RxSchedulers.computationScheduler)
        .observeOn(RxSchedulers.ui())

    fun requestPosts(
        boardId: Long, channelCode: String, boardFilterLiveData: LiveData<BoardFilter>,
        boardItemFactories: BoardItemFactories
    ): DataSourceResult<Group> {
        val sourceFactory =
            BoardDataSourceFactory(
                api,
                boardId,
                channelCode,
                boardFilterLiveData,
                boardItemFactories,
                sourceLiveData
            )

        // Each source loads on the paging thread and blocks there until its request completes.
        val content = sourceFactory.toLiveData(pageSize)

        // Follows the current data source, so after an invalidation the state comes from the new
        // source, not the old one.
        @Suppress("UNCHECKED_CAST")
        val networkState = Transformations.switchMap(sourceFactory.liveDataSource) {
            it.networkState
        }

        return DataSourceResult(content, networkState)
    }
}
