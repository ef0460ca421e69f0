package com.naver.vapp.shared.api.service

import com.naver.vapp.model.CelebBirthDay
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardSortType
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.channel.AvailableActions
import com.naver.vapp.model.channel.JoinedChannelModel
import com.naver.vapp.model.channelhome.ChannelHomeData
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChannelJoinParam
import com.naver.vapp.model.channelhome.ChannelMyAlarmConfig
import com.naver.vapp.model.channelhome.ChannelVisitModel
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.ChatNoticeBody
import com.naver.vapp.model.channelhome.LastMemberIdParam
import com.naver.vapp.model.channelhome.MemberLevelInfo
import com.naver.vapp.model.channelhome.NoticePost
import com.naver.vapp.model.channelhome.ProfileEditModel
import com.naver.vapp.model.channelhome.TopActivityUsers
import com.naver.vapp.model.feed.FeedContentsLatest
import com.naver.vapp.model.feed.FeedModel
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.model.live.PostWithVideoParam
import com.naver.vapp.model.message.NotiCountModel
import com.naver.vapp.model.message.NotiModel
import com.naver.vapp.model.message.ReadNotiParam
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.schedule.ScheduleDeleteParam
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.model.search.SearchVideoListModel
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.model.store.Device
import com.naver.vapp.model.store.fanshipplus.FanEvent
import com.naver.vapp.model.store.fanshipplus.FanshipPlus
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatAttachmentResult
import com.naver.vapp.model.vfan.comment.ChatParam
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.env.FilterLanguage
import com.naver.vapp.model.vfan.post.Emotion
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.StarEmotion
import com.naver.vapp.model.vfan.post.VideoStreamingUrl
import com.naver.vapp.model.vfan.post.event.EventApplicants
import com.naver.vapp.model.vfan.post.event.MyEventApplicant
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.core.Config
import tv.vlive.api.core.Enabled
import com.naver.vapp.shared.api.vfan.Pageable
import com.naver.vapp.shared.api.wrapper.CommentMessageBody

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Locale

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Config(appId = Enabled.True, debug = Enabled.True)
interface RxFanship {

    companion object {
        const val APP_ID = "YOUR_APP_ID"
    }

    /**
     * The paging cursors and limit default to null and are then left out of the URL, so a call
     * with no arguments asks the server for its first page with its own default size.
     */
    @GET("/globalV2/vam-app/channel/v1.0/joinedChannels")
    fun getJoinedChannels(@Query("after") after: String? = null,
                          @Query("before") before: String? = null,
                          @Query("limit") limit: Int? = null,
                          @Query("fields") fields: String = "channelCode, channelName, channelProfileImage, memberProfile") : Single<JoinedChannelModel>

    /**
     * sortOrder defaults to "DESC". Unlike the cursors, limit has no default, so every caller must
     * give a page size.
     */
    @GET("/globalV2/vam-app/channel/v1.0/channels")
    fun channelList(@Query("fields") fields: String,
                    @Query("sortType") sortType: String,
                    @Query("sortOrder") sortOrder: String = "DESC",
                    @Query("after") after: String? = null,
                    @Query("before") before: String? = null,
                    @Query("limit") limit: Int): Single<VApi.FanshipResponse<ChannelInfo>>

    @GET("/globalV2/vam-app/channel/v1.0/latestChannels")
    fun newChannelList(@Query("fields") fields: String): Single<List<ChannelInfo>>

    @GET("/globalV2/vam-app/channel/v1.0/popularityChannels")
    fun popularChannelList(@Query("fields") fields: String, ): Single<List<ChannelInfo>>

    /**
     * The default count of 9 and the field list are sent with every call. newChannelList reaches
     * the same endpoint without a count and with caller-chosen fields.
     */
    @GET("/globalV2/vam-app/channel/v1.0/latestChannels")
    fun getLatestChannels(@Query("count") count: Int = 9,
                          @Query("fields") fields: String = "channelCode, channelName, channelProfileImage, memberCount"): Single<List<ChannelInfo>>

    @GET("/globalV2/vam-app/channel/v1.0/popularityChannels")
    fun getPopularityChannels(@Query("fields") fields: String = "channelCode, channelName, channelProfileImage, memberCount"): Single<List<ChannelInfo>>

    @GET("/globalV2/vam-app/channel/v1.0/channel-{channelCode}")
    fun channelInfo(@Path("channelCode") channelCode: String,
                    @Query("fields") fields: String): Single<ChannelInfo>

    /**
     * This is the suspend version of channelInfo with the same endpoint and parameters. It returns
     * ChannelInfo directly and throws on an HTTP error instead of emitting onError.
     */
    @GET("/globalV2/vam-app/channel/v1.0/channel-{channelCode}")
    suspend fun channelInfoForCoroutine(@Path("channelCode") channelCode: String,
                                        @Query("fields") fields: String): ChannelInfo

    @GET("/globalV2/vam-app/channel/v1.0/channel-{channelCode}/availableActions")
    fun getAvailableActions(@Path("channelCode") channelCode: String,
                            @Query(value = "actions") actions: String = "WRITE_POST,LIVE,WRITE_SCHEDULE"): Single<AvailableActions>

    @GET("/globalV2/vam-app/channel/v1.0/channel-{channelCode}/home")
    fun getChannelHomeData(
            @Path("channelCode") channelCode: String,
            @Query("fields") fields: String
    ): Single<ChannelHomeData>

    /**
     * responseType defaults to the literal "O" and is sent unless the caller overrides it.
     */
    @GET("/globalV2/vam-app/channel/v1.0/channel-{channelCode}/topActiveUsers")
    fun getTopActiveUsers(@Path("channelCode") channelCode: String,
                          @Query("count") count: Int,
                          @Query("responseType") responseType: String = "O"): Single<TopActivityUsers>

    /**
     * The fields string uses nested selections such as members{...}, so inner lists only hold the
     * sub-fields named in the braces. Dropping a name here leaves that property unset in ChatInfo.
     */
    @GET("/globalV2/vam-app/chat/v1.0/channel-{channelCode}/chats")
    fun getChannelHomeChatList(@Path("channelCode") channelCode: String,
                               @Query("fields") fields: String =  "channel{channelName},productName,objectId,title,thumbImageUrl,maxMemberCount,currentMemberCount,opensAt,closesAt,members{nickname,profileImageUrl,memberType,officialProfileType},starMembers{nickname,profileImageUrl,memberType,officialProfileType},refreshInterval,availableActions,payRequired,productBadge,notice"): Single<List<ChatInfo>>

    @GET("/globalV2/vam-app/channel/v1.0/channel-{channelCode}/notice")
    fun channelNoticePosts(@Path("channelCode") channelCode: String): Single<NoticePost>

    @GET("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me")
    fun getMyProfile(@Path("channelCode") channelCode: String,
                     @Query("fields") fields: String): Single<Member>

    @GET("/globalV2/vam-app/member/v1.0/channel-{channelCode}/officialProfiles")
    fun getOfficialProfiles(@Path("channelCode") channelCode: String,
                            @Query("fields") fields: String? = null,
                            @Query("types") types: String): Single<List<Member>>

    @GET("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me/profiles")
    fun getMyProfileList(@Path("channelCode") channelCode: String,
                         @Query("fields") fields: String): Single<List<Member>>

    @GET("/globalV2/vam-app/member/v1.0/member-{memberId}")
    fun getOthersProfile(@Path("memberId") memberId: String,
                         @Query("fields") fields: String): Single<Member>


    /**
     * platformType is taken from the enum constant's name, so renaming ANDROID in
     * Device.PlatformType changes the value sent. next is the paging token and is left out on the
     * first request.
     */
    @GET("/globalV2/vam-app/feed/v1.0/home")
    fun getFeed(@Query("includeBanners") includeBanners: Boolean = false,
                @Query("maxNumOfRows") maxNumOfRows: Int = 30,
                @Query("platformType") platformType: String = Device.PlatformType.ANDROID.name,
                @Query("next") next: String? = null): Single<FeedModel>

    @GET("/globalV2/vam-app/feed/v1.0/contents/latest")
    fun getFeedContentsLatest(): Single<FeedContentsLatest>

    @GET("/globalV2/vam-app/video/v1.0/live/rehearsals")
    fun getRehearsals(@Query("channelCode") channelCode: String? = null): Single<List<RehearsalModel>>

    /**
     * By default at most 150 activities are requested per call.
     */
    @GET("/globalV2/vam-app/feed/v1.0/activities")
    fun getNotiList(@Query("maxNumOfRows") maxNum: Int = 150): Single<NotiModel>

    @GET("/globalV2/vam-app/feed/v1.0/activities/new")
    fun getNewNotiCount(): Single<NotiCountModel>

    @GET("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me/alarmConfigs")
    fun getAlarmConfigs(@Path("channelCode") channelCode: String): Single<ChannelMyAlarmConfig>

    @PUT("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me/alarmConfigs")
    fun updateMemberAlarmConfig(@Path("channelCode") channelCode: String,
                                @Body config: ChannelMyAlarmConfig): Completable

    @POST("/globalV2/vam-app/specialMessage/v1.0/specialMessage-{messageId}/read")
    fun addSpecialMessageRead(@Path("messageId") messageId: Long): Completable

    @GET("/globalV2/vam-app/env/v1.0/env")
    fun getFilterLanguages(@Query("fields") fields: String = "filterLanguages"): Single<FilterLanguage>

    @GET("/globalV2/vam-app/channel/v1.0/autocomplete")
    fun autoCompleteChannel(@Query("keyword") query: String,
                            @Query("after") after: String?,
                            @Query("before") before: String?,
                            @Query("fields") fields: String = "channelName,channelProfileImage,channelCoverImage,memberCount,openAt",
                            @Query("limit") limit: Int = 30)
            : Single<VApi.FanshipResponse<SearchChannelModel>>

    @GET("/globalV2/vam-app/fvideo/v1.0/fvideo-{videoId}/sosPlayInfo")
    fun getVideoStreamingUrl(@Path("videoId") videoId: String): Single<VideoStreamingUrl>

    @DELETE("/globalV2/vam-app/feed/v1.0/activities/{activityId}")
    fun deleteNoti(@Path("activityId") activityId: String): Completable

    @PUT("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me/level/apply")
    fun levelUp(@Path("channelCode") channelCode: String): Completable

    @POST("/globalV2/vam-app/post/v1.0/post-{postId}/read")
    fun addPostRead(@Path("postId") postId: String): Completable

    @POST("/globalV2/vam-app/post/v1.0/officialVideoPost-{videoSeq}/read")
    fun addOfficialVideoPostRead(@Path("videoSeq") videoSeq: Long): Completable

    /**
     * The default locale is read from the JVM default each time this is called with no argument.
     * Tests and callers that change the default locale will change the request, for example
     * "en_US".
     */
    @GET("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me/level")
    fun channelMemberLevelInfo(@Path("channelCode") channelCode: String,
            @Query("locale") locale: String = Locale.getDefault().toString()): Single<MemberLevelInfo>


    /**
     * debugMessage defaults to true here and in getMyComments, so it is sent unless the caller
     * turns it off.
     */
    @GET("/globalV2/vam-app/comment/v1.0/member-{memberId}/comments")
    fun getOthersComments(@Path("memberId") memberId: String,
                          @Query(value = "fields") fields: String,
                          @Query(value = "sortType") sortType: String,
                          @Query(value = "after") after: String? = null,
                          @Query(value = "limit") limit: Int? = null,
                          @Query(value = "debugMessage") debugMessage: Boolean = true): Single<VApi.FanshipResponse<Comment>>

    @GET("/globalV2/vam-app/comment/v1.0/channel-{channelCode}/me/comments")
    fun getMyComments(@Path("channelCode") channelCode: String,
                      @Query(value = "fields") fields: String,
                      @Query(value = "sortType") sortType: String,
                      @Query(value = "after") after: String? = null,
                      @Query(value = "limit") limit: Int? = null,
                      @Query(value = "debugMessage") debugMessage: Boolean = true): Single<VApi.FanshipResponse<Comment>>

    /**
     * getComment and getTranslatedComment call the same endpoint. The only difference is the
     * default field set; with null, Retrofit leaves out "fields" and the server decides.
     */
    @GET("/globalV2/vam-app/comment/v1.0/comment-{commentId}")
    fun getComment(@Path("commentId") commentId: String,
                   @Query("fields") fields: String? = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,latestComments,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction"): Single<Comment>

    @GET("/globalV2/vam-app/comment/v1.0/comment-{commentId}")
    fun getTranslatedComment(@Path("commentId") commentId: String,
                             @Query("fields") fields: String? = null): Single<Comment>

    /**
     * commentPath is put into the URL as it is, so the caller supplies the whole object segment
     * that comes before "/comments". The page map is added as extra query parameters. Keys in it
     * that repeat a named query here, such as "limit", would send that parameter twice.
     */
    @GET("/globalV2/vam-app/comment/v1.0/{commentPath}/comments")
    fun getCommentList(@Path(value = "commentPath") commentPath: String,
                       @Query("limit") limit: Int? = null,
                       @Query("startFrom") startFrom: String? = null,
                       @Query("around") around: String? = null,
                       @Query("sortType") sortType: SortType? = null,
                       @Query("authorLanguage") authorLanguage: String? = null,
                       @Query("fields") fields: String? = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,latestComments,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction",
                       @QueryMap page: Map<String, String>): Single<Pageable<Comment>>

    /**
     * This uses the same commentPath convention as getCommentList, but reads "/starComments". Its
     * default field list leaves out latestComments, so nested previews are not requested here.
     */
    @GET("/globalV2/vam-app/comment/v1.0/{commentPath}/starComments")
    fun getCelebCommentList(@Path(value = "commentPath") commentPath: String,
                            @Query("limit") limit: Int? = null,
                            @Query("startFrom") startFrom: String? = null,
                            @Query("fields") fields: String? = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction",
                            @QueryMap page: Map<String, String>): Single<Pageable<Comment>>

    /**
     * sortType is a plain String here, while getCommentList takes the SortType enum. Retrofit
     * turns the enum into a query value through its string conversion, so the two must produce
     * matching values for the server.
     */
    @GET("/globalV2/vam-app/comment/v1.0/comment-{commentId}/comments")
    fun getReplyList(@Path(value = "commentId") commentId: String,
                     @Query("limit") limit: Int? = null,
                     @Query("startFrom") startFrom: String? = null,
                     @Query("around") around: String? = null,
                     @Query("sortType") sortType: String? = null,
                     @Query("fields") fields: String? = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,latestComments,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction",
                     @QueryMap page: Map<String, String>): Single<Pageable<Comment>>

    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/chat/v1.0/chat-{objectId}/starInitialChat")
    fun chatPushForCeleb(@Path("objectId") objectId: String,
                         @Body message: CommentMessageBody): Completable

    @POST("/globalV2/vam-app/chat/v1.0/chat-{objectId}/members")
    fun getChatStatus(@Path("objectId") objectId: String,
                      @Query("fields") fields: String): Single<ChatInfo>

    @Headers("Content-Type: application/json")
    @PATCH("/globalV2/vam-app/chat/v1.0/chat-{objectId}")
    fun createOrDeleteChatNotice(@Path("objectId") objectId: String,
                                 @Body notice: ChatNoticeBody): Completable

    @DELETE("/globalV2/vam-app/chat/v1.0/chat-{objectId}/members/me")
    fun leaveChat(@Path("objectId") objectId: String): Completable

    /**
     * messageNo is a required Long. It is sent with the attachment id to mark the upload as
     * complete.
     */
    @PUT("/globalV2/vam-app/chat/v1.0/chat-{objectId}/attachment-{attachmentId}")
    fun chatOnCompleteAttachment(@Path("objectId") objectId: String,
                                 @Path("attachmentId") attachmentId: String,
                                 @Query("messageNo") messageNo: Long,
                                 @Query("debugMessage") isDebug: Boolean = true): Completable

    @DELETE("/globalV2/vam-app/chat/v1.0/chat-{objectId}/attachment-{attachmentId}")
    fun chatDeleteAttachment(@Path("objectId") objectId: String,
                                 @Path("attachmentId") attachmentId: String): Completable

    @Headers("Content-Type: application/json")
    @GET("/globalV2/vam-app/chat/v1.0/chat-{objectId}/attachment-{attachmentId}")
    fun getAttachment(@Path("objectId") objectId: String,
                      @Path("attachmentId") attachmentId: String,
                      @Query("fields") fields: String = "attachmentInfo,writer,createdAt") : Single<ChatAttachment>

    /**
     * With onComplete=redirectToLocation the registered attachment comes back as ChatAttachment,
     * so the caller can read its id for the later upload-complete PUT.
     */
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/chat/v1.0/chat-{objectId}/attachments")
    fun chatRegisterAttachmentUpload(@Path("objectId") objectId: String,
                                  @Query("onComplete") onComplete: String = "redirectToLocation",
                                  @Body param: ChatParam) : Single<ChatAttachment>

    /**
     * The cursor parameters are nullable and left out when null. type and limit are required, so
     * every page request must name both.
     */
    @Headers("content-type: application/json;charset=UTF-8", "accept: application/json")
    @GET("/globalV2/vam-app/chat/v1.0/chat-{objectId}/attachments")
    fun getAttachments(@Path("objectId") objectId: String,
                       @Query("fields") fields: String = "attachmentInfo,writer{memberId,nickname,profileImageUrl},createdAt",
                       @Query("around") around: String?,
                       @Query("before") before: String?,
                       @Query("after") after: String?,
                       @Query("type") type: String,
                       @Query("limit") limit: Int): Single<ChatAttachmentResult>
    /**
     * This shares its path with getAttachments but selects by ids instead of by cursor. ids is one
     * string, so the caller joins the ids into the form the server expects.
     */
    @Headers("content-type: application/json;charset=UTF-8", "accept: application/json")
    @GET("/globalV2/vam-app/chat/v1.0/chat-{objectId}/attachments")
    fun getAttachmentsByIds(@Path("objectId") objectId: String,
                            @Query("ids") ids: String,
                            @Query("fields") fields: String = "attachmentInfo,writer,createdAt"): Single<List<ChatAttachment>>

    /**
     * getPostsByIds takes several ids but is typed to return a single Post. The field list asks
     * for nested board{...} and channel{...} selections.
     */
    @GET("/globalV2/vam-app/post/v1.0/posts")
    fun getPostsByIds(@Query("ids") ids: String,
                      @Query("fields") fields: String = "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"): Single<Post>

    /**
     * rehearsal defaults to false and is always sent. The field list includes a
     * representativeComments fieldSet selector with escaped quotes, which must stay exactly as
     * written for the server to read it.
     */
    @GET("/globalV2/vam-app/post/v1.0/officialVideoPost-{videoSeq}")
    fun getPostByVideoSeq(@Path("videoSeq") videoSeq: Long,
                          @Query("rehearsal") rehearsal: Boolean = false,
                          @Query("fields") fields : String = "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,targetMember,targetMemberId,thumbnail,title,url,writtenIn,blindType,representativeComments.fieldSet(\"representativeCommentsFields_V1\")"): Single<Post>

    @GET("/globalV2/vam-app/post/v1.0/post-{postId}")
    fun getPost(@Path("postId") postId: String,
                @Query("fields") fields: String? = null): Single<Post>

    /**
     * limit is a String in fanPosts and membershipOnlyFanPosts but an Int in celebNewPosts, so
     * callers pass different types for the same parameter.
     */
    @GET("/globalV2/vam-app/post/v1.0/channel-{channelCode}/fanPosts")
    fun fanPosts(@Path("channelCode") channelCode: String,
                 @Query(value = "fields") fields: String,
                 @Query(value = "after") after: String? = null,
                 @Query(value = "limit") limit: String? = null): Single<VApi.FanshipResponse<Post>>

    @GET("/globalV2/vam-app/post/v1.0/channel-{channelCode}/starPosts")
    fun celebNewPosts(@Path("channelCode") channelCode: String,
                      @Query(value = "fields") fields: String,
                      @Query(value = "after") after: String? = null,
                      @Query(value = "limit") limit: Int? = null): Single<VApi.FanshipResponse<Post>>

    @GET("/globalV2/vam-app/post/v1.0/channel-{channelCode}/paidFanPosts")
    fun membershipOnlyFanPosts(@Path("channelCode") channelCode: String,
                               @Query(value = "fields") fields: String,
                               @Query(value = "after") after: String? = null,
                               @Query(value = "limit") limit: String? = null): Single<VApi.FanshipResponse<Post>>

    /**
     * memberId is optional. When it is null the query is left out and the listing is not limited
     * to one member.
     */
    @GET("/globalV2/vam-app/post/v1.0/channel-{channelCode}/paidStarPosts")
    fun paidCelebPosts(@Path("channelCode") channelCode: String,
                               @Query(value = "fields") fields: String,
                               @Query(value = "memberId") memberId: String? = null,
                               @Query(value = "after") after: String? = null,
                               @Query(value = "limit") limit: Int? = null): Single<VApi.FanshipResponse<Post>>

    @GET("/globalV2/vam-app/fanevent/v1.0/channel-{channelCode}/myFanEvents")
    fun getFanEventDetail(@Path("channelCode") channelCode: String,
                          @Query("useNewPostId") useNewPostId: Boolean): Single<List<FanEvent>>

    @GET("/globalV2/vam-app/post/v1.0/member-{memberId}/posts")
    fun getOthersPosts(@Path("memberId") memberId: String,
                       @Query(value = "fields") fields: String,
                       @Query(value = "sortType") sortType: String,
                       @Query(value = "after") after: String? = null,
                       @Query(value = "limit") limit: Int? = null): Single<VApi.FanshipResponse<Post>>

    @GET("/globalV2/vam-app/post/v1.0/channel-{channelCode}/me/posts")
    fun getMyPosts(@Path("channelCode") channelCode: String,
                   @Query(value = "fields") fields: String,
                   @Query(value = "sortType") sortType: String,
                   @Query(value = "after") after: String? = null,
                   @Query(value = "limit") limit: Int? = null): Single<VApi.FanshipResponse<Post>>

    /**
     * The default field set is null, and Retrofit leaves out null query parameters. Passing
     * nothing therefore lets the server choose which fields to return. sortType defaults to LATEST
     * and is always sent.
     */
    @GET("/globalV2/vam-app/post/v1.0/board-{boardId}/posts")
    fun getPosts(@Path("boardId") boardId: Long,
                 @Query("authorId") authorId: String? = null,
                 @Query("searchStartAt") searchStartAt: Long? = null,
                 @Query("searchEndAt") searchEndAt: Long? = null,
                 @Query("targetMemberId") targetMemberId: String? = null,
                 @Query("authorLanguage") authorLanguage: String? = null,
                 @Query("sortType") sortType: BoardSortType = BoardSortType.LATEST,
                 @Query("fields") fields: String? = null,
                 @QueryMap page: Map<String, String>): Single<Pageable<Post>>


    /**
     * This overloads getPosts. boardContentType fills the last path segment, so one method covers
     * several board content listings. It returns Observable where the other overload returns
     * Single, so callers of the two differ in how they subscribe.
     */
    @GET("/globalV2/vam-app/post/v1.0/board-{boardId}/{boardContentType}")
    fun getPosts(@Path("boardId") boardId: Long,
                 @Path("boardContentType") boardContentType: String,
                 @Query("authorId") authorId: String? = null,
                 @Query("searchStartAt") searchStartAt: Long? = null,
                 @Query("searchEndAt") searchEndAt: Long? = null,
                 @Query("year") year: Int? = null,
                 @Query("targetMemberId") targetMemberId: String? = null,
                 @Query("authorLanguage") authorLanguage: String? = null,
                 @Query("sortType") sortType: BoardSortType = BoardSortType.LATEST,
                 @Query("fields") fields: String? = null,
                 @QueryMap page: Map<String, String>): Observable<Pageable<Post>>

    /**
     * Paging can be sent both through after/before/limit and through the page map. limit is always
     * sent, with a default of 30, so putting "limit" in the map as well would duplicate it.
     */
    @GET("/globalV2/vam-app/post/v1.0/board-{boardId}/videoPosts")
    fun getVideoPosts(@Path("boardId") boardId: Long,
                      @Query("authorId") authorId: String? = null,
                      @Query("searchStartAt") searchStartAt: Long? = null,
                      @Query("searchEndAt") searchEndAt: Long? = null,
                      @Query("targetMemberId") targetMemberId: String? = null,
                      @Query("authorLanguage") authorLanguage: String? = null,
                      @Query("sortType") sortType: BoardSortType = BoardSortType.LATEST,
                      @Query("fields") fields: String? = null,
                      @Query("after") after: String? = null,
                      @Query("before") before: String? = null,
                      @Query("limit") limit: Int = 30,
                      @QueryMap page: Map<String, String>): Single<Pageable<Post>>


    @GET("/globalV2/vam-app/post/v1.0/board-{boardId}/photoPosts")
    fun getPhotoPosts(@Path("boardId") boardId: Long,
                      @Query("authorId") authorId: String? = null,
                      @Query("searchStartAt") searchStartAt: Long? = null,
                      @Query("searchEndAt") searchEndAt: Long? = null,
                      @Query("targetMemberId") targetMemberId: String? = null,
                      @Query("authorLanguage") authorLanguage: String? = null,
                      @Query("sortType") sortType: BoardSortType = BoardSortType.LATEST,
                      @Query("fields") fields: String? = null,
                      @QueryMap page: Map<String, String>): Single<Pageable<Post>>


    @GET("/globalV2/vam-app/post/v1.0/board-{boardId}/starPickPosts")
    fun getStarPickPosts(@Path("boardId") boardId: Long,
                         @Query("authorId") authorId: String? = null,
                         @Query("searchStartAt") searchStartAt: Long? = null,
                         @Query("searchEndAt") searchEndAt: Long? = null,
                         @Query("targetMemberId") targetMemberId: String? = null,
                         @Query("authorLanguage") authorLanguage: String? = null,
                         @Query("sortType") sortType: BoardSortType = BoardSortType.LATEST,
                         @Query("fields") fields: String? = null,
                         @QueryMap page: Map<String, String>): Single<Pageable<Post>>

    /*
     * Channel
     */

    @POST("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me")
    fun joinChannel(@Path(value = "channelCode") channelCode: String,
                    @Body body: ChannelJoinParam): Single<Unit>

    @DELETE("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me")
    fun leaveChannel(@Path(value = "channelCode") channelCode: String): Completable

    /**
     * prevRes is optional and left out when null.
     */
    @POST("/globalV2/vam-app/channel/v1.0/channel-{channelCode}/visit")
    fun visitChannel(@Path(value = "channelCode") channelCode: String,
                     @Query("prevRes") prevRes: Long? = null): Single<ChannelVisitModel>

    @PUT("/globalV2/vam-app/member/v1.0/channel-{channelCode}/me")
    fun editProfile(@Path(value = "channelCode") channelCode: String,
                    @Body body: ProfileEditModel): Single<Unit>

    /**
     * The emotion, comment, fan event and schedule write calls carry the acting member id in the
     * X-V-Req-Member-Id header. Retrofit rejects a null header value, so the id must be known
     * before calling.
     */
    @POST("/globalV2/vam-app/emotion/v1.0/post-{postId}/emotions")
    fun postLike(@Header(value = "X-V-Req-Member-Id") memberId: String,
                 @Path(value = "postId") postId: String,
                 @Query("onComplete") onComplete: String = "redirectToLocation",
                 @Query("fields") fields: String? = "emotionId"): Single<Emotion>

    @POST("/globalV2/vam-app/emotion/v1.0/comment-{commentId}/emotions")
    fun commentLike(@Header(value = "X-V-Req-Member-Id") memberId: String,
                    @Path(value = "commentId") commentId: String,
                    @Query("onComplete") onComplete: String = "redirectToLocation",
                    @Query("fields") fields: String? = "emotionId"): Single<Emotion>

    @DELETE("/globalV2/vam-app/emotion/v1.0/emotion-{emotionId}")
    fun unlike(@Header(value = "X-V-Req-Member-Id") memberId: String,
               @Path(value = "emotionId") emotionId: String): Completable

    @Headers("content-type: application/json;charset=UTF-8", "accept: application/json")
    @POST("/globalV2/vam-app/emotion/v1.0/schedule-{scheduleId}/emotions")
    fun createScheduleEmotion(@Header(value = "X-V-Req-Member-Id") memberId: String,
                              @Path(value = "scheduleId") scheduleId: String,
                              @Query("onComplete") onComplete: String = "redirectToLocation",
                              @Query("fields") fields: String? = "emotionId"): Single<Emotion>

    @GET("/globalV2/vam-app/emotion/v1.0/post-{postId}/starEmotions")
    fun getStarEmotion(@Path("postId") postId: String,
                       @Query("fields") fields: String = "originId,emotionId,author,createdAt",
                       @QueryMap page: Map<String, String>): Single<Pageable<StarEmotion>>

    @POST("/globalV2/vam-app/comment/v1.0/{commentPath}/comments")
    fun createComment(@Header(value = "X-V-Req-Member-Id") memberId: String,
                      @Path(value = "commentPath") commentPath: String,
                      @Body commentParam: CommentParam,
                      @Query("onComplete") onComplete: String = "redirectToLocation",
                      @Query("fields") fields: String? = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,latestComments,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction"): Single<Comment>

    @DELETE("/globalV2/vam-app/comment/v1.0/comment-{commentId}")
    fun deleteComment(@Header(value = "X-V-Req-Member-Id") memberId: String,
                      @Path(value = "commentId") commentId: String,
                      @Query("onComplete") onComplete: String = "redirectToLocation"): Completable

    @PATCH("/globalV2/vam-app/comment/v1.0/comment-{commentId}")
    fun updateComment(@Header(value = "X-V-Req-Member-Id") memberId: String,
                      @Path(value = "commentId") commentId: String,
                      @Body commentParam: CommentParam,
                      @Query("fields") fields: String? = "body,sticker,reportedStatus"): Completable

    /**
     * This is a POST to ".../comments/ok". Its result is Unit, so the outcome can only be read
     * from whether the Single succeeds or fails.
     */
    @POST("/globalV2/vam-app/comment/v1.0/{commentPath}/comments/ok")
    fun checkComment(@Header(value = "X-V-Req-Member-Id") memberId: String,
                     @Path(value = "commentPath") commentPath: String): Single<Unit>

    @POST("/globalV2/vam-app/comment/v1.0/comment-{commentId}/comments/ok")
    fun checkReply(@Header(value = "X-V-Req-Member-Id") memberId: String,
                   @Path(value = "commentId") commentId: String): Single<Unit>

    /**
     * This asks for full comment fields through redirectToLocation, but the result type is
     * Single<Unit>, so whatever is returned is not exposed to the caller.
     */
    @POST("/globalV2/vam-app/comment/v1.0/comment-{commentId}/comments")
    fun createReply(@Header(value = "X-V-Req-Member-Id") memberId: String,
                    @Path(value = "commentId") commentId: String,
                    @Body commentParam: CommentParam,
                    @Query("onComplete") onComplete: String = "redirectToLocation",
                    @Query("fields") fields: String? = "root,parent,commentId,body,emotionCount,commentCount,viewerEmotionId,createdAt,writtenIn,sticker,author,latestComments,viewerAvailableActions,lastModifierMember,blindType,hasStarReaction"): Single<Unit>


    @GET("/globalV2/vam-app/playlist/v1.0/playlist-{playlistSeq}/posts")
    fun getPlaylist(@Path(value = "playlistSeq") playlistSeq: Long,
                    @Query("after") after: String? = null,
                    @Query("before") before: String? = null,
                    @Query("limit") limit: Int = 30): Single<Playlist>

    /**
     * saveToBookmark sends debugMessage=true by default, while deleteBookmark below sends false by
     * default.
     */
    @POST("/globalV2/vam-app/post/v1.0/post-{postId}/bookmark")
    fun saveToBookmark(@Path(value = "postId") postId: String,
                       @Query("debugMessage") isDebug: Boolean = true) : Completable

    @DELETE("/globalV2/vam-app/post/v1.0/post-{postId}/bookmark")
    fun deleteBookmark(@Path(value = "postId") postId: String,
                       @Query("debugMessage") isDebug: Boolean = false) : Completable

    /**
     * The defaults ask for page 1 with up to 500 rows. Both are nullable, so passing null drops
     * them from the query.
     */
    @GET("/globalV2/vam-app/my/v1.0/user/bookmarks")
    fun myBookmarkList(@Query("pageNo") pageNo: Int? = 1,
                       @Query("maxNumOfRows") maxNumOfRows: Int? = 500,
                       @Query("fields") fields: String? = null) : Single<List<Post>>

    /**
     * next is the paging token from the previous response, and each page holds 20 rows by default.
     */
    @GET("/globalV2/vam-app/fanevent/v1.0/post-{postId}/event-{eventSeq}/applicants")
    fun getFanEventApplicant(@Path("postId") postId: String,
                             @Path("eventSeq") eventSeq: Long,
                             @Query("next") next: String? = null,
                             @Query("maxNumOfRows") maxNumOfRows: Int = 20): Single<EventApplicants>

    @GET("/globalV2/vam-app/fanevent/v1.0/post-{postId}/event-{eventSeq}/applicants/me")
    fun getMyFanEventApplicant(@Path("postId") postId: String,
                               @Path("eventSeq") eventSeq: Long): Single<MyEventApplicant>

    @POST("/globalV2/vam-app/fanevent/v1.0/post-{postId}/event-{eventSeq}")
    fun applyFanEvent(@Header(value = "X-V-Req-Member-Id") memberId: String,
                      @Path(value = "postId") postId: String,
                      @Path(value = "eventSeq") eventSeq: Long): Single<Unit>

    @DELETE("/globalV2/vam-app/fanevent/v1.0/post-{postId}/event-{eventSeq}")
    fun cancelFanEvent(@Header(value = "X-V-Req-Member-Id") memberId: String,
                       @Path(value = "postId") postId: String,
                       @Path(value = "eventSeq") eventSeq: Long): Single<Unit>

    /**
     * The result type is String, so the converter in use must be able to turn the raw body into a
     * String for this call.
     */
    @GET("/globalV2/vam-app/inapp/v1.0/post-{postId}")
    fun getSEDocumentHTML(@Path("postId") postId: String): Single<String>

    @DELETE("/globalV2/vam-app/my/v1.0/watched/{videoSeq}/delete")
    fun deleteWatchedVideo(@Path("videoSeq") videoSeq: Long): Completable

    @POST("/globalV2/vam-app/member/v1.0/channel-{channelCode}/accessMy")
    fun accessMy(@Path("channelCode") channelCode: String): Completable

    /**
     * from and to default to 1 and 0 and are always sent.
     */
    @GET("/globalV2/vam-app/member/v1.0/channel-{channelCode}/birthdayStarProfiles")
    fun getCelebBirthdayList(@Path("channelCode") channelCode: String,
                             @Query("fields") fields: String,
                             @Query("from") from:Int = 1,
                             @Query("to") to:Int = 0): Single<List<CelebBirthDay>>

    @GET("/globalV2/vam-app//fanevent/v1.0/myFanEvents")
    fun getMyFanEvent(@Path("channelCode") channelCode: String): Single<List<FanEvent>>

    /**
     * startAt and endAt are required Long values and bound the time window of the schedules
     * returned.
     */
    @GET("/globalV2/vam-app/schedule/v1.0/channel-{channelCode}/schedules")
    fun getScheduleList(@Path("channelCode") channelCode: String,
                        @Query("fields") fields: String,
                        @Query("startAt") startAt: Long,
                        @Query("endAt")endAt: Long): Single<VApi.FanshipResponse<Schedule>>

    @HTTP(method = "DELETE", path = "/globalV2/vam-app/schedule/v1.0/schedule-{scheduleId}", hasBody = true)
    fun deleteSchedule(@Header("X-V-Req-Member-Id") memberId: String,
                       @Path("scheduleId") scheduleId: String,
                       @Body body: ScheduleDeleteParam,
                       @Query("debugMessage") isDebug: Boolean = true) : Single<Unit>

    @GET("/globalV2/vam-app/schedule/v1.0/schedule-{scheduleId}")
    fun getScheduleDetail(@Path("scheduleId") scheduleId: String,
                          @Query("fields") fields: String): Single<Schedule>

    /**
     * The Schedule model is sent as the JSON body. createSchedule and updateSchedule share the
     * same headers, so any change to serialization affects both.
     */
    @Headers("content-type: application/json;charset=UTF-8", "accept: application/json")
    @POST("/globalV2/vam-app/schedule/v1.0/channel-{channelCode}/schedules")
    fun createSchedule(@Header("X-V-Req-Member-Id") memberId: String,
                       @Path("channelCode") channelCode: String,
                       @Body body: Schedule): Single<Unit>

    @Headers("content-type: application/json;charset=UTF-8", "accept: application/json")
    @PUT("/globalV2/vam-app/schedule/v1.0/schedule-{scheduleId}")
    fun updateSchedule(@Header("X-V-Req-Member-Id") memberId: String,
                       @Path("scheduleId") scheduleId: String,
                       @Body body: Schedule): Single<Unit>

    /**
     * debugMessage defaults to true.
     */
    @GET("/globalV2/vam-app/my/v1.0/fanship/{channelCode}")
    fun getFanshipPlus(@Path("channelCode") channelCode: String,
                       @Query("debugMessage") debugMessage: Boolean = true): Single<FanshipPlus>

    /**
     * The response shape is chosen by fieldSet, a named set, instead of a fields list.
     */
    @GET("/globalV2/vam-app/specialMessage/v1.0/channel-{channelCode}/me/specialMessageBox/list")
    fun getSpecialMessageList(@Path("channelCode") channelCode: String,
                              @Query("fieldSet") fieldSet: String,
                              @Query("after") after: String? = null,
                              @Query("limit") limit: Int? = null): Single<VApi.FanshipResponse<SpecialMessage>>

    @GET("/globalV2/vam-app/specialMessage/v1.0/mySpecialMessage-{messageId}")
    fun getSpecialMessage(@Path("messageId") messageId: Long,
                          @Query("fieldSet") fieldSet: String): Single<SpecialMessage>

    @GET("/globalV2/vam-app/board/v1.0/board-{boardId}")
    fun getBoard(@Path(value = "boardId") boardId: Long,
                 @Query("fields") fields: String? = null): Single<Board>

    /**
     * filter is optional and left out when null. The fields default matches the board{...}
     * selection used in the post field lists.
     */
    @GET("/globalV2/vam-app/board/v1.0/channel-{channelCode}/groupedBoards")
    fun getGroupedBoards(
            @Path(value = "channelCode") channelCode: String,
            @Query("filter") filter: String? = null,
            @Query("fields") fields: String = "boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode"
    ): Single<List<GroupedBoards>>

    /*
     * Message
     */
    @Headers("Content-Type: application/json")
    @PATCH("/globalV2/vam-app/feed/v1.0/activities/{activityId}")
    fun readActivity(@Path("activityId") activityId: String,
                     @Body readNotiParam: ReadNotiParam): Completable

    /**
     * The return type is Response<Void> rather than a model, so the caller gets the status code
     * and headers and no body is parsed. A non-2xx status is delivered as a Response value instead
     * of an error signal, so callers must check isSuccessful themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/post/v1.0/board-{boardId}/posts")
    fun postWithVideo(@Path(value = "boardId") boardId: Long,
                      @Body body: PostWithVideoParam,
                      @Query("debugMessage") isDebug: Boolean = true): Observable<Response<Void>>

    /**
     * sort defaults to ONAIR_DESC. pageNo and maxNumOfRows are required, which makes this
     * page-number based, unlike the cursor-based channel search.
     */
    @GET("/globalV2/vam-app/search/v1.0/video")
    fun searchVideo(@Query("query") query: String,
                    @Query("countryCode") countryCode: String,
                    @Query("sort") sort: SearchVideoSortType? = SearchVideoSortType.ONAIR_DESC,
                    @Query("channelCode") channelCode: String? = null,
                    @Query("pageNo") pageNo: Int,
                    @Query("maxNumOfRows") maxNumOfRows: Int): Observable<VApi.Response<SearchVideoListModel>>


    /**
     * searchChannel and autoCompleteChannel send the same defaults for fields and limit, but this
     * one returns Observable.
     */
    @GET("/globalV2/vam-app/channel/v1.0/search")
    fun searchChannel(@Query("keyword") query: String,
                      @Query("after") after: String?,
                      @Query("before") before: String?,
                      @Query("limit") limit: Int = 30,
                      @Query("fields") fields: String = "channelName,channelProfileImage,channelCoverImage,memberCount,openAt")
            : Observable<VApi.FanshipResponse<SearchChannelModel>>

    /**
     * This is a PUT with no body, and it returns the resulting Member.
     */
    @PUT("/globalV2/vam-app/member/v1.0/channel-{channelCode}/recoveryMemberId")
    fun recoveryMemberId(@Path("channelCode") channelCode: String): Single<Member>

    /**
     * The body is LastMemberIdParam, and no result is returned beyond completion.
     */
    @PUT("/globalV2/vam-app/member/v1.0/channel-{channelCode}/lastMemberId")
    fun saveLastMemberId(@Path("channelCode") channelCode: String,
                         @Body param: LastMemberIdParam): Completable
}
