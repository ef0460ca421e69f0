package com.naver.vapp.shared.api.service

import com.naver.vapp.model.vfan.post.MoveOption
import com.naver.vapp.model.vfan.post.NoticeOption
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PostParam
import com.naver.vapp.model.vfan.post.PostingContent
import com.naver.vapp.model.vfan.post.PostingOption
import com.naver.vapp.shared.api.core.Config
import tv.vlive.api.core.Enabled
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Config(appId = Enabled.True,
        debug = Enabled.True)
/**
 * Every call in this interface is marked with appId and debug enabled through Config.
 */
interface PostApis {
    /**
     * This is a pre-check for content before createPost, using the same board path with an /ok
     * suffix.
     */
    @POST("/globalV2/vam-app/post/v1.0/board-{boardId}/posts/ok")
    fun beforeCreatePost(@Path("boardId") boardId: Long, @Body body: PostingContent, @Query("debugMessage") debugMessage: Boolean = true): Single<Unit>

    /**
     * onComplete and fields have defaults, so callers usually pass only boardId and body.
     */
    @POST("/globalV2/vam-app/post/v1.0/board-{boardId}/posts")
    fun createPost(@Path("boardId") boardId: Long,
                   @Query("onComplete") onComplete: String = "redirectToLocation",
                   @Query("fields") fields: String? = "postId,author,authorId",
                   @Query("debugMessage") debugMessage: Boolean = true,
                   @Body body: PostingContent
    ): Single<Post>


    /**
     * The long fields list decides which Post properties the response fills in, and properties
     * left off it stay unset.
     */
    @PUT("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun modifyPost(@Path("postId") postId: String,
                   @Query("onComplete") onComplete: String = "redirectToLocation",
                   @Query("fields") fields: String? = "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType",
                   @Query("debugMessage") debugMessage: Boolean = true,
                   @Body body: PostingContent
    ): Single<Post>


    /**
     * These four PATCH calls share one endpoint; only the body type sets which change the server
     * makes.
     */
    @PATCH("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun modifyPostOption(@Path("postId") postId: String, @Body body: PostingOption): Completable

    @PATCH("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun modifyNoticeOption(@Path("postId") postId: String, @Body body: NoticeOption): Completable

    /**
     * Reporting a post is sent as a PATCH with PostParam, not through a separate report path.
     */
    @PATCH("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun reportPost(@Path("postId") postId: String, @Body postParam: PostParam): Completable

    @PATCH("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun movePost(@Path("postId") postId: String, @Body moveOption: MoveOption): Completable

    @DELETE("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun deletePost(@Path("postId") postId: String): Completable

}
