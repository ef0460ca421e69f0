package tv.vlive.api.service;

import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.channel.ChannelChatModel;
import com.naver.vapp.model.v.channel.MyActivityModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.FanRankingModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.model.v.push.PushSettingInfoModel;
import com.naver.vapp.model.v2.vfan.CelebVodStatus;
import com.naver.vapp.ui.comment.ChannelCommentInfo;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.ui.common.model.ChemiUserModel;
import com.naver.vapp.ui.common.model.LiveListModel;
import com.naver.vapp.ui.common.model.RelatedChannelListModel;
import com.naver.vapp.ui.common.model.SearchListModel;
import com.naver.vapp.ui.common.model.TagListModel;
import com.naver.vapp.ui.common.model.UpcomingListModel;
import com.naver.vapp.ui.common.model.VideoListModel;
import com.naver.vapp.ui.end.model.EndLiveEndModel;
import com.naver.vapp.ui.end.model.EndLiveInfoModel;
import com.naver.vapp.ui.end.model.EndLiveLeaveModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStartModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.model.EndVodInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.ui.main.model.RehearsalListModel;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tv.vlive.api.VApi;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.GPOP;
import tv.vlive.api.core.ParserClass;

/**
 * Config selects the Content parser class, so every response type declared below is parsed through
 * that one parser; a method whose body needs another parser belongs in another interface.
 */
@Config(parserClass = ParserClass.Content)
public interface ContentCompat {

    /**
     * Path placeholders here are written in the bracketed form [{name}]; keep that form when
     * adding paths so they match the others in this interface.
     */
    @GPOP("optional.api2.content.chemi")
    @GET("/globalV2/globalV/chemi/[{channelSeq}]")
    VApi.Request<ChemiUserModel> chemi(@Path("channelSeq") int channelSeq);

    @GPOP("optional.api2.content.chemi_video")
    @PUT("/globalV2/globalV/chemi/[{channelSeq}]/video/[{videoSeq}]")
    VApi.Request<ChemiUserModel> chemiVideo(@Path("channelSeq") int channelSeq, @Path("videoSeq") int videoSeq);

    @GPOP("optional.api2.content.channel_comment_info_v2")
    @GET("/globalV2/globalV/v2/channel/[{channelSeq}]/commentInfo")
    VApi.Request<ChannelCommentInfo> channelCommentInfo(@Path("channelSeq") int channelSeq);

    /**
     * This takes no parameters; it deletes the user through a fixed path.
     */
    @DELETE("/globalV2/globalV/user")
    @GPOP("optional.api2.content.user")
    VApi.Request<VEmptyModel> deleteUser();

    /**
     * This shares its path, parameters and key with vodPlay and differs only in sending PUT
     * instead of POST.
     */
    @GPOP("optional.api2.content.vod_play")
    @PUT("/globalV2/globalV/vod/[{videoSeq}]/play")
    VApi.Request<VEmptyModel> putVodPlay(@Path("videoSeq") int videoSeq, @Field("p") String p, @Field("channelSeq") int channelSeq);

    /**
     * This is the POST form of putVodPlay, with the same path and fields.
     */
    @POST("/globalV2/globalV/vod/[{videoSeq}]/play")
    @GPOP("optional.api2.content.vod_play")
    VApi.Request<VEmptyModel> vodPlay(@Path("videoSeq") int videoSeq, @Field("p") String p, @Field("channelSeq") int channelSeq);

    /**
     * objectId is sent as a field here, while vtalkJoin and vtalkLeave send the chat id as
     * chatObjectId in the query.
     */
    @POST("/globalV2/globalV/vtalk/push")
    @GPOP("optional.api2.content.vtalk_push")
    VApi.Request<VEmptyModel> vtalkPush(@Field("channelSeq") int channelSeq, @Field("objectId") String objectId);

    @PUT("/globalV2/globalV/vtalk/leave")
    @GPOP("optional.api2.content.vtalk_leave")
    VApi.Request<VEmptyModel> vtalkLeave(@Query("channelSeq") int channelSeq, @Query("chatObjectId") String chatObjectId);

    /**
     * The join returns ChannelChatModel, whereas leave returns an empty model.
     */
    @PUT("/globalV2/globalV/vtalk/join")
    @GPOP("optional.api2.content.vtalk_join")
    VApi.Request<ChannelChatModel> vtalkJoin(@Query("channelSeq") int channelSeq, @Query("chatObjectId") String chatObjectId);

    @GPOP("optional.api2.content.live_end")
    @PUT("/globalV2/globalV/live/[{videoSeq}]/end")
    VApi.Request<EndLiveEndModel> liveEnd(@Path("videoSeq") int videoSeq);

    /**
     * count is sent as given, so one request can carry several likes at once.
     */
    @POST("/globalV2/globalV/like")
    @GPOP("optional.api2.content.reaction")
    VApi.Request<VEmptyModel> like(@Field("videoSeq") int videoSeq, @Field("count") int count, @Field("masterSeq") int masterSeq);

    /**
     * live and vod use the same v3 path and the same query set; they differ in key and in the
     * model the response is parsed into.
     */
    @GPOP("optional.api2.content.live_v3")
    @GET("/globalV2/globalV/v3/live/[{videoSeq}]")
    VApi.Request<EndLiveInfoModel> live(@Path("videoSeq") int videoSeq, @Query("playlistSeq") int playlistSeq, @Query("device.key") String deviceId, @Query("device.name") String deviceName);

    @GPOP("optional.api2.content.vod_v3")
    @GET("/globalV2/globalV/v3/live/[{videoSeq}]")
    VApi.Request<EndVodInfoModel> vod(@Path("videoSeq") int videoSeq, @Query("playlistSeq") int playlistSeq, @Query("device.key") String deviceId, @Query("device.name") String deviceName);

    /**
     * This is the paid variant of liveStatus. It adds the device key and name and calls paidLive
     * instead of live. Here videoSeq is a String, unlike the int used by most other calls.
     */
    @GPOP("optional.api2.content.live_status_v2")
    @GET("/globalV2/globalV/v2/paidLive/[{videoSeq}]/status")
    VApi.Request<EndLiveStatusModel> paidLiveStatus(@Path("videoSeq") String videoSeq, @Query("device.key") String deviceId, @Query("device.name") String deviceName, @Query("needRecentCommentList") boolean needRecentCommentList, @Query("pageSize") int pageSize, @Query("masterSeq") int masterSeq);

    /**
     * needRecentCommentList and pageSize are both sent on every call, so the server gets a
     * pageSize even when the flag is false.
     */
    @GPOP("optional.api2.content.live_status_v2")
    @GET("/globalV2/globalV/v2/live/[{videoSeq}]/status")
    VApi.Request<EndLiveStatusModel> liveStatus(@Path("videoSeq") String videoSeq, @Query("needRecentCommentList") boolean needRecentCommentList, @Query("pageSize") int pageSize, @Query("masterSeq") int masterSeq);

    @PUT("/globalV2/globalV/live/[{videoSeq}]/join")
    @GPOP("optional.api2.content.")
    VApi.Request<VEmptyModel> liveJoin(@Path("videoSeq") String videoSeq, @Query("masterSeq") int masterSeq, @Query("channelSeq") int channelSeq);

    /**
     * masterSeq is sent in the query while the device values are sent as fields.
     */
    @PUT("/globalV2/globalV/live/[{videoSeq}]/leave")
    @GPOP("optional.api2.content.live_leave")
    VApi.Request<EndLiveLeaveModel> liveLeave(@Path("videoSeq") String videoSeq, @Query("masterSeq") int masterSeq, @Field("device.key") String deviceId, @Field("device.name") String deviceName);

    /**
     * get play info for live
     *
     * @param videoSeq
     * @param deviceId
     * @param deviceModel
     * @param ad
     * @return
     */
    @GPOP("optional.api2.content.live_playinfo_v3")
    @GET("/globalV2/globalV/v3/live/[{videoSeq}]/playInfo")
    VApi.Request<EndLivePlayInfoModel> livePlayInfo(@Path("videoSeq") int videoSeq, @Query("device.key") String deviceId,
                                                    @Query("device.name") String deviceModel, @Query("ad") boolean ad);

    @GPOP("optional.api2.content.live_startable")
    @GET("/globalV2/globalV/live/startable")
    VApi.Request<LiveListModel> liveStartable();

    /**
     * The title, thumb, willStartAt and streamName values are marked encoded, so Retrofit inserts
     * them as given; callers must percent-encode them first or reserved characters will change the
     * query. The other string values are encoded by Retrofit.
     */
    @PUT("/globalV2/globalV/live/[{videoSeq}]/start")
    @GPOP("optional.api2.content.live_start")
    VApi.Request<EndLiveStartModel> liveStart(@Path("videoSeq") int videoSeq, @Query("channelSeq") String channelSeq, @Query(value = "title", encoded = true) String title,
                                              @Query(value = "thumb", encoded = true) String thumb, @Query(value = "willStartAt", encoded = true) String willStartAt, @Query("screenOrientation") String screenOrientation,
                                              @Query("channelPlusPublicYn") boolean isPublic, @Query(value = "streamName", encoded = true) String streamName, @Query("fb.token") String fbToken,
                                              @Query("twr.consumerKey") String twConsumerKey, @Query("twr.consumerSecret") String twConsumerSecret, @Query("twr.token") String twToken,
                                              @Query("twr.tokenSecret") String twTokenSecret);


    @GPOP(value = "optional.api2.content.auth_login_set_token")
    @GET("/globalV2/globalV/auth/login/set/token")
    VApi.Request<FanRankingModel> authLoginSetToken(@Query("snsCd") String snsCd, @Query("snsToken") String snsToken);

    @GET("/globalV2/globalV/rehearsal/[{videoSeq}]/playinfo")
    @GPOP("optional.api2.content.rehearsal_playinfo")
    VApi.Request<EndLivePlayInfoModel> rehearsalPlayInfo(@Path("videoSeq") String videoSeq);


    /**
     * videoMaxNumOfRows limits how many videos come back with the channel.
     */
    @GET("/globalV2/globalV/v4/channel/[{channelSeq}]")
    @GPOP("optional.api2.content.channel_v4")
    VApi.Request<ChannelModel> channel(@Path("channelSeq") int channelSeq, @Query("videoMaxNumOfRows") int videoMaxNumOfRows);

    /**
     * List calls page by pageNo together with maxNumOfRows; both values are sent unchanged.
     */
    @GPOP("optional.api2.content.channel_list_v2")
    @GET("/globalV2/globalV/v2/channel/list")
    VApi.Request<ChannelListModel> channelList(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("sortBy") String sortBy);

    /**
     * withLevelInfo asks for level data alongside each subscribed channel.
     */
    @GPOP("optional.api2.content.channel_subscribed_list_v2")
    @GET("/globalV2/globalV/v2/channel/subscribedList")
    VApi.Request<ChannelListModel> channelSubscribedList(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("withLevelInfo") boolean withLevelInfo);

    @GPOP("optional.api2.content.channel_new_list_v2")
    @GET("/globalV2/globalV/v2/channel/new/storeList")
    VApi.Request<ChannelListModel> channelNewList();

    /**
     * Although its key names v2, this calls the v3 upcoming storeList path.
     */
    @GPOP("optional.api2.content.channel_upcoming_list_v2")
    @GET("/globalV2/globalV/v3/channel/[{channelSeq}]/upcoming/storeList")
    VApi.Request<VideoListModel> channelUpcomingList(@Path("channelSeq") int channelSeq, @Query("pageNo") int pageNo,
                                                     @Query("maxNumOfRows") int maxNumOfRows);

    @GPOP("optional.api2.content.channel_video_list_v3")
    @GET("/globalV2/globalV/v3/channel/[{channelSeq}]/video/storeList")
    VApi.Request<VideoListModel> channelVideoList(@Path("channelSeq") int channelSeq, @Query("pageNo") int pageNo,
                                                  @Query("maxNumOfRows") int maxNumOfRows);

    @GPOP("optional.api2.content.watched_video_list_v2")
    @GET("/globalV2/globalV/v2/user/watched/video/list")
    VApi.Request<VideoListModel> userWatchedVideoList();

    @GPOP("optional.api2.content.vod_playinfo_v3")
    @GET("/globalV2/globalV/v3/vod/[{videoSeq}]/playInfo")
    VApi.Request<EndVodPlayInfoModel> vodPlayInfo(@Path("videoSeq") int videoSeq, @Query("device.key") String deviceId,
                                                  @Query("device.name") String deviceModel, @Query("ad") boolean ad);

    /**
     * The download play-info call takes videoSeq as a String and no ad flag, unlike vodPlayInfo.
     */
    @GPOP("optional.api2.content.vod_downplayinfo")
    @GET("/globalV2/globalV/vod/[{videoSeq}]/downPlayInfo")
    VApi.Request<EndVodPlayInfoModel> vodDownPlayInfo(@Path("videoSeq") String videoSeq, @Query("device.key") String deviceId, @Query("device.name") String deviceModel);

    @GPOP("optional.api2.content.channel_list_all")
    @GET("/globalV2/globalV/channel/list/all")
    VApi.Request<ChannelListModel> channelListAll(@Query("sortBy") String sortBy);

    /**
     * The Java parameter is named videoSeq but is bound to the vodId placeholder.
     */
    @GPOP("optional.api2.content.celeb_vod_status")
    @GET("/globalV2/globalV/celeb/vod/[{vodId}]/status")
    VApi.Request<CelebVodStatus> celebVodStatus(@Path("vodId") String videoSeq);

    @GPOP("optional.api2.content.playlist_status_v3")
    @GET("/globalV2/globalV/v3/playlist/[{playlistSeq}]/status")
    VApi.Request<EndPlaylistStatusModel> playListStatus(@Path("playlistSeq") int playlistSeq, @Query("device.key") String deviceId, @Query("device.name") String deviceModel);

    /**
     * This and the next two methods call the same PUT on v2/user under the same key. Each sends
     * only one terms flag together with language and country.
     */
    @GPOP("optional.api2.content.user_v2")
    @PUT("/globalV2/globalV/v2/user")
    VApi.Request<VEmptyModel> putUser(@Query("adTerms") boolean adTerms, @Query("language") String language, @Query("country") String country);

    /**
     * Same endpoint as putUser, but it sends the personalTerms flag instead of adTerms.
     */
    @GPOP("optional.api2.content.user_v2")
    @PUT("/globalV2/globalV/v2/user")
    VApi.Request<VEmptyModel> putUserPersonalTerms(@Query("personalTerms") boolean personalTerms, @Query("language") String language, @Query("country") String country);

    /**
     * Same endpoint as putUser, but it sends the legalRepresentativeTerms flag.
     */
    @GPOP("optional.api2.content.user_v2")
    @PUT("/globalV2/globalV/v2/user")
    VApi.Request<VEmptyModel> putUserRegalRepresentativeTerms(@Query("legalRepresentativeTerms") boolean legalRepresentativeTerms, @Query("language") String language, @Query("country") String country);

    /**
     * deviceId is sent here as deviceId, while the play calls send it as device.key.
     */
    @GPOP("optional.api2.content.user_v3")
    @GET("/globalV2/globalV/v3/user")
    VApi.Request<UserInfoModel> user(@Query("deviceId") String deviceId, @Query("withActivityInfo") boolean withActivityInfo);

    @GPOP("optional.api2.content.push_config")
    @GET("/globalV2/globalV/push/config")
    VApi.Request<PushSettingInfoModel> pushConfig();

    /**
     * This PUT shares its key with the GET above. All six booleans are always sent, so callers
     * must pass the current value of every setting, not only the ones that changed.
     */
    @GPOP("optional.api2.content.push_config")
    @PUT("/globalV2/globalV/push/config")
    VApi.Request<PushSettingInfoModel> putPushConfig(@Field("deviceId") String deviceId,
                                                     @Field("pushYn") boolean pushYn, @Field("popupYn") boolean popupYn, @Field("noticeYn") boolean noticeYn,
                                                     @Field("celebPostYn") boolean celebPostYn, @Field("celebCommentYn") boolean celebCommentYn, @Field("chatCelebYn") boolean chatCelebYn);

    /**
     * logActivity is overloaded and both forms share one key. Java picks the form by argument
     * list: one int selects this channel variant, which returns MyActivityModel.
     */
    @POST("/globalV2/globalV/channel/${0}/myactivity")
    @GPOP("optional.api2.content.log_activity")
    VApi.Request<MyActivityModel> logActivity(@Query("channelSeq") int channelSeq);

    /**
     * Four arguments select this variant, which posts to log/activity and returns an empty model.
     */
    @POST("/globalV2/globalV/log/activity")
    @GPOP("optional.api2.content.log_activity")
    VApi.Request<VEmptyModel> logActivity(@Query("activityType") String activityType, @Query("actionFrom") String actionFrom,
                                          @Query("channelSeq") int channelSeq, @Query("videoSeq") int videoSeq);

    @POST("/globalV2/globalV/log/appinfo")
    @GPOP(value = "optional.api2.content.log_appinfo")
    VApi.Request<VEmptyModel> logAppinfo(@Query("type") int type, @Query("") String  none);

    /**
     * This returns the same FanRankingModel type as authLoginSetToken.
     */
    @GPOP("optional.api2.content.channel_best_user_list_v2")
    @GET("/globalV2/globalV/v2/channel/[{channelSeq}]/best/user/list")
    VApi.Request<FanRankingModel> channelBestUserList(@Path("channelSeq") int channelSeq);

    @GPOP("optional.api2.content.channel_auth")
    @GET("/globalV2/globalV/channel/auth/[{channelSeq}]")
    VApi.Request<VEmptyModel> channelAuth(@Path("channelSeq") int channelSeq);

    @GPOP("optional.api2.content.upcoming_check")
    @GET("/globalV2/globalV/upcoming/[{videoSeq}]/check")
    VApi.Request<VEmptyModel> upcomingCheck(@Path("videoSeq") int videoSeq);

    /**
     * Subscribe and unsubscribe share one key and differ only in POST versus DELETE.
     */
    @GPOP("optional.api2.content.upcoming_subscription")
    @POST("/globalV2/globalV/upcoming/[{videoSeq}]/subscription")
    VApi.Request<VEmptyModel> upcomingSubscription(@Path("videoSeq") int videoSeq);

    @GPOP("optional.api2.content.upcoming_subscription")
    @DELETE("/globalV2/globalV/upcoming/${0}/subscription")
    VApi.Request<VEmptyModel> upcomingUnsubscription(@Path("videoSeq") int videoSeq);

    @GPOP("optional.api2.content.upcoming_list_v3")
    @GET("/globalV2/globalV/v3/upcoming/storeList")
    VApi.Request<UpcomingListModel> upcomingList(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * The query is marked encoded, so the caller must percent-encode the search text before
     * passing it.
     */
    @GPOP("optional.api2.content.search_channel")
    @GET("/globalV2/globalV/search/channel")
    VApi.Request<SearchListModel> searchChannel(@Query(value = "query", encoded = true) String query, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * Video search pages by the string sOffset, not by a page number as channel search does, so
     * callers must pass the offset value rather than a page index.
     */
    @GPOP("optional.api2.content.search_video_v2")
    @GET("/globalV2/globalV/v2/search/video")
    VApi.Request<SearchListModel> searchVideo(@Query(value = "query", encoded = true) String query, @Query("sOffset") String sOffset, @Query("maxNumOfRows") int maxNumOfRows);

    @GPOP("optional.api2.content.tag")
    @GET("/globalV2/globalV/tag/[{tagSeq}]")
    VApi.Request<TagModel> tag(@Path("tagSeq") int tagSeq);

    /**
     * tagType and sortBy are passed through as plain strings; tagContentList returns the same
     * TagModel as tag.
     */
    @GPOP("optional.api2.content.tag_content_list")
    @GET("/globalV2/globalV/tag/[{tagSeq}]/list")
    VApi.Request<TagModel> tagContentList(@Path("tagSeq") int tagSeq, @Query("pageNo") int pageNo,
                                          @Query("maxNumOfRows") int maxNumOfRows, @Query("tagType") String tagType,
                                          @Query("sortBy") String sortBy);

    /**
     * groupCode selects which tag group list is returned.
     */
    @GPOP("optional.api2.content.tag_group_list")
    @GET("/globalV2/globalV/tag/group/list")
    VApi.Request<TagListModel> tagGroupList(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("groupCode") String groupCode);

    /**
     * get VOD play info
     *
     * @param vodId
     * @param channelSeq
     * @param deviceId
     * @param deviceModel
     * @return
     */
    @GET("/globalV2/globalV/chps/vod/{vodId}/playInfo")
    @GPOP("optional.api2.content.chps_vod_playinfo")
    VApi.Request<EndVodPlayInfoModel> chpsVodPlayInfo(@Path("vodId") String vodId, @Query("channelSeq") int channelSeq, @Query("device.key") String deviceId, @Query("device.name") String deviceModel);

    /**
     * get VOD info
     *
     * @param vodId
     * @param deviceId
     * @param deviceModel
     * @return
     */
    @GET("/globalV2/globalV/chps/vod/[{vodId}]")
    @GPOP("optional.api2.content.chps_vod")
    VApi.Request<EndVodInfoModel> chpsVod(@Path("vodId") String vodId, @Query("device.key") String deviceId, @Query("device.name") String deviceModel);

    /**
     * This has the same parameter list and encoding rules as liveStart, with rehearsal in place of
     * live in the path; a change to one signature usually has to be made in both.
     */
    @PUT("/globalV2/globalV/rehearsal/[{videoSeq}]/start")
    @GPOP("optional.api2.content.rehearsal_start")
    VApi.Request<EndLiveStartModel> rehearsalStart(@Path("videoSeq") int videoSeq, @Query("channelSeq") String channelSeq, @Query(value = "title", encoded = true) String title,
                                              @Query(value = "thumb", encoded = true) String thumb, @Query(value = "willStartAt", encoded = true) String willStartAt, @Query("screenOrientation") String screenOrientation,
                                              @Query("channelPlusPublicYn") boolean isPublic, @Query(value = "streamName", encoded = true) String streamName, @Query("fb.token") String fbToken,
                                              @Query("twr.consumerKey") String twConsumerKey, @Query("twr.consumerSecret") String twConsumerSecret, @Query("twr.token") String twToken,
                                              @Query("twr.tokenSecret") String twTokenSecret);

    @PUT("/globalV2/globalV/rehearsal/[{videoSeq}]/end")
    @GPOP("optional.api2.content.rehearsal_end")
    VApi.Request<EndLiveEndModel> rehearsalEnd(@Path("videoSeq") int videoSeq);

    @GET("/globalV2/globalV/rehearsal/list")
    @GPOP("optional.api2.content.rehearsal_list")
    VApi.Request<RehearsalListModel> rehearsalList();

    @GET("/globalV2/globalV/channel/[{channelSeq}]/relatedChannels")
    @GPOP("optional.api2.content.related_channels")
    VApi.Request<RelatedChannelListModel> channelRelatedChannels(@Path("channelSeq") int channelSeq);

    /**
     * videoMasterId and thumbnail are marked encoded and must arrive already percent-encoded;
     * paidYn is a String, not a boolean like the other yes/no flags.
     */
    @POST("/globalV2/globalV/chps/vod/completeVideoUpload")
    @GPOP("optional.api2.content.complete_upload_video")
    VApi.Request<VEmptyModel> completeUploadVideo(@Query("channelSeq") int channelSeq, @Query(value = "videoMasterId", encoded = true) String videoMasterId,
                                                  @Query(value = "thumbnail", encoded = true) String thumbnail, @Query("paidYn") String paidYn);
}
