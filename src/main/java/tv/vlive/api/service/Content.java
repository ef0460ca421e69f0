package tv.vlive.api.service;

import com.naver.vapp.model.v2.broadcast.PPReservation;
import com.naver.vapp.model.v2.chart.ChartBaseModel;
import com.naver.vapp.model.v2.chart.ChartChannelModel;
import com.naver.vapp.model.v2.chart.ChartVideoModel;
import com.naver.vapp.model.v2.tag.SearchTag;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.model.v2.v.sticker.PackList;
import com.naver.vapp.model.v2.v.sticker.StickerList;
import com.naver.vapp.model.v2.v.sticker.StickerPackList;
import com.naver.vapp.model.v2.v.sticker.SuggestionList;
import com.naver.vapp.model.v2.v.sticker.VersionList;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListModel;
import com.naver.vapp.vstore.common.model.newrelease.VStoreNewReleaseModel;
import com.naver.vapp.vstore.common.model.season.VStoreSeasonModel;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tv.vlive.api.VApi.Request;
import tv.vlive.api.VApi.Response;
import tv.vlive.api.core.GPOP;
import tv.vlive.model.Channelplus;

public interface Content {
    
    @GET( "/globalV2/globalV/log/tag" )
    @GPOP( "optional.api2.content.log_tag" )
    Request<Response<Empty>> logTag( @Query( "refererDisplayCode" ) String refererDisplayCode,
                                     @Query( "tagSeq" ) int tagSeq,
                                     @Query( "refererTagSeq" ) int refererTagSeq);

    @GET( "/globalV2/globalV/search/tag" )
    @GPOP( "optional.api2.content.search_tag" )
    Request<Response<SearchTag>> searchTag( @Query( encoded = true, value = "query" ) String query,
                                            @Query( "pageNo" ) int pageNo,
                                            @Query( "maxNumOfRows" ) int maxNumOfRows );


    @GET( "/globalV2/globalV/sticker/storeList" )
    @GPOP( "optional.api2.content.sticker_list" )
    Request<Response<PackList>> stickerList(@Query("objectId") String objectId, @Query("objectType") String objectType);

    /**
     * The path placeholder sits inside square brackets, so the bracket characters stay in the
     * request path around the substituted pack code.
     */
    @GET( "/globalV2/globalV/sticker/products/packcode/[{packCode}]" )
    @GPOP( "optional.api2.content.sticker_product_packcode" )
    Request<Response<StickerPackList>> stickerProductPackcode(@Path("packCode") String packCode);

    /**
     * Same bracketed path form as the pack-code lookup, keyed here by the numeric pack sequence.
     */
    @GET( "/globalV2/globalV/sticker/products/[{packSeq}]" )
    @GPOP( "optional.api2.content.sticker_product_packseq" )
    Request<Response<StickerPackList>> stickerProducts(@Path("packSeq") int packSeq);

    @GET( "/globalV2/globalV/sticker/suggestionpacks" )
    @GPOP( "optional.api2.content.sticker_suggestionpacks" )
    Request<Response<SuggestionList>> stickerSuggestionPacks(@Query("objectId") String objectId,
                                          @Query("objectType") String objectType);

    @GET( "/globalV2/globalV/sticker/user/products/" )
    @GPOP( "optional.api2.content.sticker_user_products" )
    Request<Response<StickerList>> stickerUserProducts();

    @GET( "/globalV2/globalV/sticker/user/products/[{packCode}]/display" )
    @GPOP( "optional.api2.content.sticker_user_products_displayYn" )
    Request<Response<Empty>> stickerUserProductsDisplayYn(@Path("packCode") String packCode);

    @GET( "/globalV2/globalV/sticker/versionhistory" )
    @GPOP( "optional.api2.content.sticker_versionhistory" )
    Request<Response<VersionList>> stickerVersionHistory();
    
    /**
     * Generic variant of the ranking call: the caller picks T, so the response body is parsed as
     * whatever type the call site expects, and a wrong choice shows up only when the result is
     * read.
     */
    @GET( "/globalV2/globalV/ranking/storeList" )
    @GPOP( "optional.api2.content.ranking_list" )
    <T> Request<Response<T>> vchart( @Query( "type" ) String type,
                                 @Query( "pageNo" ) int pageNo,
                                 @Query( "maxNumOfRows" ) int maxNumOfRows,
                                 @Query( "periodType") String periodType,
                                 @Query( "countryCode" ) String countryCode);
    
    /**
     * Same endpoint and GPOP key as vchart, with the body fixed to video chart entries; the type
     * query value has to ask for video rankings or the parsed model will not match the reply.
     */
    @GET( "/globalV2/globalV/ranking/storeList" )
    @GPOP( "optional.api2.content.ranking_list" )
    Request<Response<ChartBaseModel<ChartVideoModel>>> vchartVideo( @Query( "type" ) String type,
                                                                    @Query( "pageNo" ) int pageNo,
                                                                    @Query( "maxNumOfRows" ) int maxNumOfRows,
                                                                    @Query( "periodType") String periodType,
                                                                    @Query( "countryCode" ) String countryCode);
    
    /**
     * Same endpoint as vchartVideo, parsed as channel chart entries instead; keep the query
     * parameters in step with the other two ranking methods.
     */
    @GET( "/globalV2/globalV/ranking/storeList" )
    @GPOP( "optional.api2.content.ranking_list" )
    Request<Response<ChartBaseModel<ChartChannelModel>>> vchartChannel( @Query( "type" ) String type,
                                                                        @Query( "pageNo" ) int pageNo,
                                                                        @Query( "maxNumOfRows" ) int maxNumOfRows,
                                                                        @Query( "periodType") String periodType,
                                                                        @Query( "countryCode" ) String countryCode);



    @GET( "/globalV2/globalV/vstore/storeList" )
    @GPOP( "optional.api2.content.vstore_list" )
    Request<Response<VStoreChannelListModel>> vstoreList();


    /**
     * Both sequence numbers go into the path in brackets; tab is sent as a query value and is left
     * out of the URL when null.
     */
    @GET( "/globalV2/globalV/vstore/[{vstoreSeq}]/season/[{seasonSeq}]" )
    @GPOP( "optional.api2.content.vstore_season" )
    Request<Response<VStoreSeasonModel>> vstoreSeason(@Path( "vstoreSeq" ) int vstoreSeq
                                                     , @Path( "seasonSeq" ) int seasonSeq
                                                     , @Query( "tab" ) String tab);

    @GET( "/globalV2/globalV/vstore/newRelease" )
    @GPOP( "optional.api2.content.vstore_new_release" )
    Request<Response<VStoreNewReleaseModel>> vstoreNewRelease();

    /**
     * productSeq is a boxed Integer so it can be null, and Retrofit drops a null query value from
     * the URL.
     */
    @GET( "/globalV2/globalV/channelplus/[{channelSeq}]" )
    @GPOP( "optional.api2.content.channelplus" )
    Request<Response<Channelplus>> channelplus(@Path("channelSeq") int channelSeq, @Query("productSeq") Integer productSeq);

    @POST("/globalV2/globalV/pp/reservation")
    @GPOP( "optional.api2.content.reservation_pp_start" )
    Request<Response<PPReservation>> ppReservation(@Query("streamName") String streamName, @Query("popName") String popName);

    @DELETE("/globalV2/globalV/pp/reservation/[{publishPointUseSeq}]")
    @GPOP( "optional.api2.content.reservation_pp_end" )
    Request<Response<PPReservation>> ppReservationDelete(@Query("streamName") String streamName, @Query("popName") String popName);

}
