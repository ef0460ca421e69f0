package com.peldatia.vfan.api.apis;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostParam;
import com.peldatia.vfan.entity.board.PostTranslateInfo;
import com.peldatia.vfan.entity.board.ReactionCount;
import com.peldatia.vfan.entity.board.VideoStreamingUrl;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import tv.vlive.model.PostV2;

/**
 * Retrofit service for posts, emotions, reports and translation on the API host.
 */
public interface PostApis {
    // =============================================================================================
    // POST APIS
    // =============================================================================================

    // 번역 본문 조회 시 fields 쿼리에 사용하는 포맷
    String FORMAT_TRANSLATE_LANGUAGE = "body.translate(\"%s\")";
    /**
     * Error code compared against ApiError.getErrorCode() for a post that has been deleted.
     */
    String ERROR_CODE_DELETED_POST = "1000";

    /**
     * 팬 보드의 포스트 목록을 가져오는 API.
     *
     * @param boardId 보드 ID
     * @return 보드의 포스트 목록
     */
    @GET("v3/board.{board_id}/posts")
    ApiCall<Pageable<PostV2>> getFanPosts(@Path("board_id") Integer boardId, @Query("media_channel") boolean isMediaChannel, @Query("author_language") String lang, @Query("post_category_seq") Integer includePostCategorySeq, @Query("written_in") String writtenIn, @Query("after") String time);

    /**
     * 셀럽 보드의 포스트 목록을 가져오는 API.
     *
     * @param boardId 보드 ID
     * @return 보드의 포스트 목록
     */
    @GET("v3/board.{board_id}/posts")
    ApiCall<Pageable<PostV2>> getCelebPosts(@Path("board_id") Integer boardId, @Query("media_channel") boolean isMediaChannel, @Query("author_language") String lang, @Query("post_category_seq") Integer includePostCategorySeq, @Query("written_in") String writtenIn, @Query("after") String time);

    /**
     * One page of a board's posts (the feed of a board tab).
     */
    @GET("v3/board.{board_id}/posts")
    ApiCall<Pageable<Post>> getPosts(@Path("board_id") int boardId, @QueryMap Page page);

    /**
     * First page of a fan board's posts of one category (FanCategoryType code), in the given order
     * (SortingType code); later pages come from getPosts.
     */
    @GET("v3/board.{board_id}/posts")
    ApiCall<Pageable<Post>> getPostsFirstCategory(@Path("board_id") int boardId, @QueryMap Page page, @Query("category") String category, @Query("sort") String sorting);

    /**
     * @param fanPostId 포스트 ID
     * @return 포스트 정보
     */
    @GET("v2/post.{post_id}?")
    ApiCall<PostV2> getFanPost(@Path("post_id") String fanPostId);


    /**
     * vNumber is a user identifier used as a raw path segment.
     */
    @GET("user/{vNumber}/posts")
    ApiCall<Pageable<PostV2>> getFanPostList(@Path("vNumber") String vNumber, @QueryMap Page page);

    /**
     * Returns a plain List, not a Pageable.
     */
    @GET("user/{vNumber}/postedChannels")
    ApiCall<List<PostV2.ChannelInfo>> getPostingChannelList(@Path("vNumber") String vNumber);

    /**
     * 포스트를 가져오는 API.
     *
     * @param postId 포스트 ID
     * @return 포스트 정보
     */
    @GET("post.{post_id}?")
    ApiCall<Post> getPost(@Path("post_id") String postId);

    /**
     * 포스트의 번역 본문을 조회하는 API.
     *
     * @param postId 포스트 ID
     * @param fields body.translate("{언어}")
     * @return 번역 본문
     */
    @GET("post.{post_id}?")
    ApiCall<PostTranslateInfo> getTranslatedBody(@Path("post_id") String postId, @Query("fields") String fields);

    /**
     * 포스트의 반응 수와 댓글 수를 가져오는 API.
     *
     * @param postId 포스트 ID
     * @return 반응 수, 댓글 수
     */
    @GET("post.{post_id}?fields=emotion_count,comment_count")
    ApiCall<ReactionCount> getPostReactionCount(@Path("post_id") String postId);

    /**
     * @param postId 포스트 ID
     * @return 포스트 정보
     */
    @GET("v2/post.{post_id}?")
    ApiCall<PostV2> getPostV2(@Path("post_id") String postId);

    /**
     * 포스트의 카테고리를 이동하는 API.
     *
     * @param postId 포스트 ID
     * @return 포스트 객체
     */
    @PUT("post.{post_id}/postCategories?on_complete=redirect_to_location")
    ApiCall<PostV2> movePostCategory(@Path("post_id") String postId, @Body PostParam param);

    /**
     * 포스트를 신고하는 API.
     *
     * @param postId 포스트 ID
     */
    @Headers("Content-Type:application/json")
    @PATCH("post.{post_id}")
    ApiCall<Void> reportPost(@Path("post_id") String postId, @Body PostParam param);

    /**
     * Generic over content type, so the same call reacts to posts or comments.
     */
    @POST("{content_type}.{content_id}/emotions?on_complete=redirect_to_location")
    ApiCall<Emotion> createEmotion(@Path("content_type") String contentType, @Path("content_id") String contentId);

    /**
     * Board ID is boxed; Retrofit rejects a null path value.
     */
    @Headers("Content-Type:application/json")
    @POST("board.{board_id}/posts?on_complete=redirect_to_location&debug=true")
    ApiCall<Post> createPost(@Path("board_id") Integer boardId, @Body PostParam param, @Query("author_locale") String strLocale);

    /**
     * 포스트를 수정하는 API.
     *
     * @param strCntntNo 포스트 ID
     * @param param 본문
     * @return 포스트 정보
     */
    @Headers("Content-Type:application/json")
    @PUT("post.{post_id}?on_complete=redirect_to_location&debug=true")
    ApiCall<Post> updatePost(@Path("post_id") String strCntntNo, @Body PostParam param);

    /**
     * Removes a reaction by its own emotion ID, not by the content ID.
     */
    @DELETE("emotion.{emotion_id}")
    ApiCall<Void> deleteEmotion(@Path("emotion_id") String emotionId);

    /**
     * 포스트를 삭제하는 API.
     *
     * @param postId 포스트 ID
     */
    @DELETE("post.{post_id}")
    ApiCall<Void> deletePost(@Path("post_id") String postId);

    /**
     * 셀럽이 등록한 포스트 반응 목록을 가져오는 API.
     *
     * @param postId 포스트 ID
     * @param page 페이지
     * @return 반응 목록
     */
    @GET("post.{post_id}/emotions?subset=1")
    ApiCall<Pageable<Emotion>> getCelebReactions(@Path("post_id") String postId, @QueryMap Page page);

    /**
     * Only the streaming URL field is requested.
     */
    @GET("video.{video_id}?fields=video_url")
    ApiCall<VideoStreamingUrl> getVideoStreamingUrl(@Path("video_id") String videoId);

    /**
     * Host this service is bound to.
     */
    Host HOST = Host.API;
}
