package com.peldatia.vfan.api.apis;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.HotNewsList;
import com.peldatia.vfan.entity.board.WordsCheckParam;
import com.peldatia.vfan.entity.board.WordsCheckResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for channel data, word checks and channel search on the API host.
 */
public interface ChannelApis {
    // =============================================================================================
    // CHANNEL APIS
    // =============================================================================================

    String FORMAT_BOARD_ID_FOR_SEARCH_CHANNEL = "board.%s";

    /**
     * 채널 정보를 가져오는 API.
     *
     * @param channelSeq 채널에 대한 channelSeq
     * @return 채널 정보
     */
    @GET("v2/channel.{channelSeq}?fields=channel_seq,channel_name,type,channel_profile_img,channel_code,comment,fan_count,channel_cover_img,representative_color,background_color,celeb_boards,fan_boards,chats,chats,is_show_banner,is_show_upcoming,vstore,has_best,media_channel")
    ApiCall<Channel> getChannel(@Path("channelSeq") int channelSeq);

    /**
     * Lightweight variant that asks only for seq, name and type.
     */
    @GET("channel.{channelSeq}?fields=channel_seq,channel_name,type")
    ApiCall<MicroChannel> getMicroChannel(@Path("channelSeq") int channelSeq);

    /**
     * Fields of the caller's own membership in the channel, so the request must carry the user's
     * session.
     */
    @GET("channel.{channelSeq}/me?fields=user_seq,channel_seq,role,is_subscription,nickname,profile_image,level,level_gauge,ticket,restricted")
    ApiCall<MyInfo> getMyInfo(@Path("channelSeq") int channelSeq);

    /**
     * Unpaged call; the result still comes wrapped in Pageable.
     */
    @GET("v2/me/celeb-channels?fields=channel_seq,channel_name,type,channel_profile_img,celeb_boards")
    ApiCall<Pageable<CelebChannel>> getCelebChannels();

    /**
     * 보드 ID로 채널을 검색하는 API.
     *
     * @param boardId 검색어로 사용할 보드 ID
     * @return 채널 목록
     */
    @GET("search?type=channel&debug=true&fields=channel_seq,channel_name,type,requested_board")
    ApiCall<Pageable<MicroChannel>> getSearchChannelsByBoardIds(@Query("q") String boardId);

    /**
     * Unlike the other calls, channelSeq is a String here.
     */
    @GET("channel.{channelSeq}/recent-contents?fields=hotNews")
    ApiCall<HotNewsList> getHotNewsList(@Path("channelSeq") String channelSeq, @Query("postId") String postId);

    /**
     * Checks post text against the channel's word rules before posting; the type query selects
     * post rules.
     */
    @POST("channel.{channelSeq}/ok?type=post")
    @Headers({"Content-Type:application/json"})
    ApiCall<WordsCheckResult> checkPostWords(@Path("channelSeq") int channelSeq, @Body WordsCheckParam param);

    /**
     * Same endpoint as checkPostWords with type=comment.
     */
    @POST("channel.{channelSeq}/ok?type=comment")
    @Headers({"Content-Type:application/json"})
    ApiCall<WordsCheckResult> checkCommentWords(@Path("channelSeq") int channelSeq, @Body WordsCheckParam param);

    /**
     * Host this service is bound to.
     */
    Host HOST = Host.API;
}
