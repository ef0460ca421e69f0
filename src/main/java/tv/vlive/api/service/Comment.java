package tv.vlive.api.service;

import com.naver.vapp.model.v.comment.CommentApiResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import tv.vlive.api.VApi;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.GPOP;
import tv.vlive.api.core.ParserClass;

@Config(parserClass = ParserClass.Comment)
public interface Comment {

    /**
     * First page of comments, selected by page number and page size.
     */
    @POST("/globalV2/cbox4/v2_neo_list_json.json")
    @FormUrlEncoded
    @GPOP("optional.api2.comment.list")
    VApi.Request<CommentApiResponseModel> list(@Field("clientType") String clientType,
                                          @Field("ticket") String ticket,
                                          @Field("lang") String lang,
                                          @Field("objectId") String objectId,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize,
                                          @Field("transLang") String transLang,
                                          @Field("manager") boolean isManager);

    /**
     * Next page of comments, continuing from the comment number given as commentNo.
     */
    @POST("/globalV2/cbox4/v2_neo_next_list_json.json")
    @FormUrlEncoded
    @GPOP("optional.api2.comment.next_list")
    VApi.Request<CommentApiResponseModel> nextList(@Field("clientType") String clientType,
                                              @Field("ticket") String ticket,
                                              @Field("lang") String lang,
                                              @Field("objectId") String objectId,
                                              @Field("commentNo") String parentsCommentNo,
                                              @Field("pageSize") int pageSize,
                                              @Field("transLang") String transLang,
                                              @Field("manager") boolean isManager);
}
