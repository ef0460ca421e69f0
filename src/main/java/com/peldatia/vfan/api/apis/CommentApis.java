package com.peldatia.vfan.api.apis;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.api.env.Host;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.entity.board.PostTranslateInfo;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for reading, writing, editing, deleting and translating comments.
 */
public interface CommentApis {
    // =============================================================================================
    // COMMENT APIS
    // =============================================================================================

    @GET("{origin}.{originId}/comments?api_version=v1.1.0&fields=comment_id,author,body,emotion_count,emotion_by_viewer,created_at,post_id,sticker,origin_type,comment_count,written_in,subset1")
    ApiCall<Pageable<Comment>> getCelebCommentsReplies(@Path("origin") String origin, @Path("originId") String originId, @QueryMap Page page, @Query("subset") int subset);

    /**
     * 대상의 댓글과 대댓글들을 가져오는 API.
     *
     * Post를 대상으로 하면 댓글을, Comment를 대상으로 하면 대댓글을 가져옵니다.
     *
     * @param origin 원본 유형
     * @param originId 원본 ID
     * @param page 페이지
     * @return 댓글 목록
     */
    @GET("{origin}.{originId}/comments?fields=comment_id,author,body,emotion_count,emotion_by_viewer,created_at,post_id,sticker,origin_type,comment_count,written_in,subset1, is_restricted")
    ApiCall<Pageable<Comment>> getComments(@Path("origin") String origin, @Path("originId") String originId, @QueryMap Page page);

    /**
     * 댓글에 대댓글을 작성하는 API.
     *
     * @param commentId 댓글 ID
     * @param param 본문
     */
    @POST("comment.{commentId}/comments?on_complete=redirect_to_location")
    @Headers("Content-Type:application/json")
    ApiCall<Void> createReply(@Path("commentId") String commentId, @Body CommentParam param);

    /**
     * Edit shares the CommentParam body with create; no response body is expected.
     */
    @PATCH("comment.{commentId}")
    @Headers("Content-Type:application/json")
    ApiCall<Void> editComment(@Path("commentId") String commentId, @Body CommentParam param);

    /**
     * 댓글을 삭제하는 API.
     *
     * @param commentId 댓글 ID
     */
    @DELETE("comment.{commentId}")
    ApiCall<Void> deleteComment(@Path("commentId") String commentId);

    /**
     * Fetches a single comment without a fields filter, so the server's default fields apply.
     */
    @GET("comment.{commentId}")
    ApiCall<Comment> getComment(@Path("commentId") String commentId);

    /**
     * 포스트에 댓글을 작성하는 API.
     *
     * @param strCmmtNo 포스트 ID
     * @param param 본문
     * @param strLocale 작성자 로케일
     */
    @POST("post.{postId}/comments?on_complete=redirect_to_location")
    @Headers("Content-Type:application/json")
    ApiCall<Void> createComment(@Path("postId") String strCmmtNo, @Body CommentParam param, @Query("author_locale") String strLocale);

    /**
     * 댓글의 번역 본문을 조회하는 API.
     *
     * @param contentId 댓글 ID
     * @param fields body.translate("{언어}")
     * @return 번역 본문
     */
    @GET("comment.{commentId}?")
    ApiCall<PostTranslateInfo> getTranslatedBody(@Path("commentId") String contentId, @Query("fields") String fields);


    /**
     * Host this service is bound to.
     */
    Host HOST = Host.API;
}
