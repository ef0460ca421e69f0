package com.naver.vapp.shared.api.service;

import android.graphics.Bitmap;

import com.naver.vapp.model.ChannelListModel;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.ChannelSubscription;
import com.naver.vapp.model.ChannelVideoList;
import com.naver.vapp.model.Chemi;
import com.naver.vapp.model.EmailCheckModel;
import com.naver.vapp.model.EmptyResponse;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.model.PasswordCheckModel;
import com.naver.vapp.model.Recent;
import com.naver.vapp.model.TermsAgree;
import com.naver.vapp.model.TermsType;
import com.naver.vapp.model.VideoListModel;
import com.naver.vapp.model.auth.UserAuthRequest;
import com.naver.vapp.model.auth.UserAuthResult;
import com.naver.vapp.model.channelhome.MyActivity;
import com.naver.vapp.model.chart.ChartBaseModel;
import com.naver.vapp.model.common.Empty;
import com.naver.vapp.model.common.PPReservation;
import com.naver.vapp.model.common.TagListModel;
import com.naver.vapp.model.common.TagModel;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.feed.PeopleInfoModel;
import com.naver.vapp.model.feed.PeopleModel;
import com.naver.vapp.model.feed.RehearsalListModel;
import com.naver.vapp.model.follow.ChannelRelation;
import com.naver.vapp.model.follow.TopFollowerList;
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode;
import com.naver.vapp.model.myfanship.welcomekit.DeliveryFee;
import com.naver.vapp.model.myfanship.welcomekit.PostalInfo;
import com.naver.vapp.model.search.SearchListModel;
import com.naver.vapp.model.store.CheckPurchased;
import com.naver.vapp.model.store.Coin;
import com.naver.vapp.model.store.CoinUsage;
import com.naver.vapp.model.store.Device;
import com.naver.vapp.model.store.DeviceInfo;
import com.naver.vapp.model.store.FanshipList;
import com.naver.vapp.model.store.GiftCoin;
import com.naver.vapp.model.store.GlobalStore;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.LightStickList;
import com.naver.vapp.model.store.OrderResultPurchase;
import com.naver.vapp.model.store.Payload;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.Purchase;
import com.naver.vapp.model.store.PurchasesCoin;
import com.naver.vapp.model.store.StickRight;
import com.naver.vapp.model.store.SubsReceipt;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.UserCoin;
import com.naver.vapp.model.store.fanshipplus.PreSaleTicketList;
import com.naver.vapp.model.store.main.CelebStoreList;
import com.naver.vapp.model.store.main.Fanship;
import com.naver.vapp.model.store.main.FanshipTicket;
import com.naver.vapp.model.store.main.RentPurchasable;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.model.store.main.StoreHome;
import com.naver.vapp.model.store.main.StoreSearch;
import com.naver.vapp.model.store.main.StoreSearchSection;
import com.naver.vapp.model.store.main.Tab;
import com.naver.vapp.model.store.sticker.StickerListProduct;
import com.naver.vapp.model.store.sticker.StickerPackList;
import com.naver.vapp.model.store.sticker.SuggestionPacks;
import com.naver.vapp.model.vfan.post.event.EventComments;
import com.naver.vapp.model.vfan.post.event.MyEventComment;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.ParserClass;
import com.naver.vapp.shared.api.core.Scheme;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Config
public interface RxContent { //content 기능 관련 api

    /**
     * Paging is by page number and page size. Both are ints, so they are always sent, even as 0.
     */
    @GET("/globalV2/vam-app/old/v6/recent")
    Single<VApi.Response<Recent>> recent(@Query("pageNo") int pageNo,
                                         @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/vam-app/old/rehearsal/list")
    Single<VApi.Response<RehearsalListModel>> rehearsalList();

    /**
     * encoded = true means Retrofit sends query exactly as given, so the caller must
     * percent-encode it first. A raw '&' or '#' would split or cut the query string.
     */
    @GET("/globalV2/vam-app/old/v3/search/video")
    Observable<VApi.Response<SearchListModel>> searchVideo(
        @Query(value = "query", encoded = true) String query,
        @Query("pageNo") int pageNo,
        @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * This overload shares its path with the one above but takes a channel and a target type and
     * parses into VideoListModel. Changing the parameter list can silently pick the other
     * overload.
     */
    @GET("/globalV2/vam-app/old/v3/search/video")
    Single<VApi.Response<VideoListModel>> searchVideo(
        @Query("channelSeq") int channelSeq,
        @Query(value = "query", encoded = true) String query,
        @Query("pageNo") int pageNo,
        @Query("maxNumOfRows") int maxNumOfRows,
        @Query("targetType") String targetType);

    /**
     * The order is sent as the enum's toString(), so renaming a constant changes the value on the
     * wire.
     */
    @GET("/globalV2/vam-app/old/user/channel/following")
    Observable<VApi.Response<ChannelListModel>> userChannelFollowing(@Query("pageNo") int pageNo,
                                                                     @Query("maxNumOfRows") int maxNumOfRows,
                                                                     @Query("order") Enum order);

    @GET("/globalV2/vam-app/old/v2/channel/list")
    Observable<VApi.Response<ChannelListModel>> channelList(@Query("pageNo") int pageNo,
                                                            @Query("maxNumOfRows") int maxNumOfRows,
                                                            @Query("sortBy") String sortBy);

    /**
     * channelSeqs is one string. Callers join the ids themselves in whatever delimited form the
     * server accepts.
     */
    @GET("/globalV2/vam-app/old/channel/subscriptions")
    Observable<VApi.Response<ChannelListModel>> getChannelPlusListSubscribedState(@Query("channelSeqs") String channelSeqs);

    @GET("/globalV2/vam-app/old/v2/channel/new/list")
    Observable<VApi.Response<ChannelListModel>> channelNewList();

    /**
     * Every with* flag is a primitive boolean, so each one is always sent as true or false and
     * cannot be omitted.
     */
    @GET("/globalV2/vam-app/old/v5/channel/{channelSeq}")
    Observable<VApi.Response<ChannelModel>> channel(@Path("channelSeq") long channelSeq,
                                                    @Query("withTag") boolean withTag,
                                                    @Query("withSubscriber") boolean withSubscriber,
                                                    @Query("withPopularCountry") boolean withPopularCountry,
                                                    @Query("withUpcomingYn") boolean withUpcomingYn,
                                                    @Query("withVfanResult") boolean withVfanResult);

    /**
     * The v3 overload takes an int channel id and returns VideoListModel. The v4 overload below
     * takes a long and returns ChannelVideoList, so the argument type decides which endpoint is
     * called.
     */
    @GET("/globalV2/vam-app/old/v3/channel/{channelSeq}/video/list")
    Observable<VApi.Response<VideoListModel>> channelVideoList(@Path("channelSeq") int channelSeq,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * year is a boxed Integer, so passing null leaves the filter out. category, sortBy and period
     * are dropped the same way when null.
     */
    @GET("/globalV2/vam-app/old/v4/channel/{channelSeq}/video/list")
    Observable<VApi.Response<ChannelVideoList>> channelVideoList(@Path("channelSeq") long channelSeq,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("maxNumOfRows") int maxNumOfRows,
                                                                 @Query("year") Integer year,
                                                                 @Query("category") String category,
                                                                 @Query("sortBy") String sortBy,
                                                                 @Query("period") String period);

    @GET("/globalV2/vam-app/old/v1/playlist/{playlistSeq}/video/list")
    Single<VApi.Response<VideoListModel>> getPlaylist(@Path("playlistSeq") int playlistSeq,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("maxNumOfRows") int maxNumOfRows,
                                                      @Query("orderByDesc") boolean orderByDesc);

    /**
     * withUseExpireYmdt is boxed, so null omits it rather than sending false.
     */
    @GET("/globalV2/vam-app/old/channel/{channelSeq}/subscription")
    Observable<VApi.Response<ChannelSubscription>> channelSubscription(@Path("channelSeq") long channelSeq,
                                                                       @Query("withUseExpireYmdt") Boolean withUseExpireYmdt);

    /**
     * PUT creates the subscription. The GET on the same path above only reads it.
     */
    @PUT("/globalV2/vam-app/old/channel/{channelSeq}/subscription")
    Observable<VApi.Response<ChannelModel>> addChannelSubscription(@Path("channelSeq") int channelSeq);

    //savedVideo (보관함)

    @GET("/globalV2/vam-app/old/user/bookmarks/video")
    Observable<VApi.Response<VideoListModel>> userSavedVideoList(@Query("pageNo") int pageNo,
                                                                  @Query("maxNumOfRows") int maxNumOfRows);

    //tag

    @GET("/globalV2/vam-app/old/tag/group/list")
    Observable<VApi.Response<TagListModel>> tagGroupList(@Query("pageNo") int pageNo,
                                                         @Query("maxNumOfRows") int maxNumOfRows,
                                                         @Query("groupCode") String groupCode);

    /**
     * tagType and sortBy are dropped from the URL when null.
     */
    @GET("/globalV2/vam-app/old/tag/{tagSeq}/list")
    Observable<VApi.Response<TagModel>> tagContentList(@Path("tagSeq") int tagSeq,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("maxNumOfRows") int maxNumOfRows,
                                                       @Query("tagType") String tagType,
                                                       @Query("sortBy") String sortBy);

    /**
     * This and the other PUT /v3/user calls below share one endpoint. Each sends only the field it
     * updates, along with language and country.
     */
    @PUT("/globalV2/vam-app/old/v3/user")
    Observable<VApi.Response<EmptyResponse>> putUserBirthday(@Query("birthday")String birthday,
                                                             @Query("language") String language,
                                                             @Query("country") String country);

    @PUT("/globalV2/vam-app/old/v3/user")
    Observable<VApi.Response<EmptyResponse>> putUserEmail(@Query("email")String email,
                                                          @Query("language") String language,
                                                          @Query("country") String country);

    @FormUrlEncoded
    @PUT("/globalV2/vam-app/old/auth/password")
    Observable<VApi.AuthResponse<PasswordCheckModel>> putAuthPassword(@Field("pwd")String pwd);

    /**
     * The id is sent as a plain query value, and Retrofit encodes it. AuthResponse wraps this
     * response, not Response.
     */
    @GET("/globalV2/vam-app/old/auth/id")
    Observable<VApi.AuthResponse<EmailCheckModel>> emailDuplicationCheck(@Query("id")String id);

    @PUT("/globalV2/vam-app/old/v3/user")
    Observable<VApi.Response<EmptyResponse>> putPurchasePrivacyAgree(@Query("purchasePrivacyAgree")boolean isAgree,
                                                                     @Query("language") String language,
                                                                     @Query("country") String country);

    /**
     * TermsType is sent through its toString().
     */
    @GET("/globalV2/vam-app/old/user/agree")
    Observable<VApi.Response<TermsAgree>> agreeTerms(@Query("type") TermsType type, @Query("targetSeq") long targetSeq);

    /**
     * The response body type is Void, so the call succeeds or fails without content.
     */
    @PUT("/globalV2/vam-app/old/user/agree")
    Observable<VApi.Response<Void>> putTermsAgree(@Query("termsSeq")int termsSeq,@Query("agree")boolean isAgree);

    @PUT("/globalV2/vam-app/old/v3/user")
    Observable<VApi.Response<Void>> putUserPurchasePrivacyAgreeFanship(@Query("purchasePrivacyAgreeFanship") boolean purchasePrivacyAgreeFanship,
                                                                       @Query("language") String language,
                                                                       @Query("country") String country);

    @PUT("/globalV2/vam-app/old/v3/user")
    Observable<VApi.Response<Void>> putUserAccountPrivacyAgree(@Query("accountPrivacyAgree") boolean isAgree,
                                                              @Query("language") String language,
                                                              @Query("country") String country);

    @PUT("/globalV2/vam-app/old/v3/user")
    Observable<VApi.Response<Void>> putUserPaidTerms(@Query("paidTerms") boolean paidTerms,
                                                     @Query("language") String language,
                                                     @Query("country") String country);

    /**
     * Unlike its sibling PUT /v3/user calls, this one returns a Single.
     */
    @PUT("/globalV2/vam-app/old/v3/user")
    Single<VApi.Response<Void>> putUserAdTerms(@Query("adTerms") boolean adTerms,
                                               @Query("language") String language,
                                               @Query("country") String country);

    /**
     * No parameters are passed. The request relies on the session that the configured defaults
     * attach.
     */
    @PUT("/globalV2/vam-app/old/user/auth/self")
    Observable<VApi.Response<Void>> putUserAuthentication();

    @GET("/globalV2/vam-app/old/channel/user/{userSeq}")
    Observable<VApi.Response<ChannelRelation>> getChannelRelation(@Path("userSeq") int userSeq);

    //follow

    @GET("/globalV2/vam-app/old/channel/{channelSeq}/subscriber/list")
    Observable<VApi.Response<TopFollowerList>> topFanList(@Path("channelSeq") int channelSeq);

    //chemi

    @GET("/globalV2/vam-app/old/chemi/{channelSeq}")
    Observable<VApi.Response<Chemi>> chemi(@Path("channelSeq") int channelSeq);

    //chart

    @GET("/globalV2/vam-app/old/ranking/list")
    Observable<VApi.Response<ChartBaseModel<ChannelModel>>> vchartChannel(@Query("type") String slotCode,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("maxNumOfRows") int maxNumOfRows,
                                                                          @Query("periodType") String periodType,
                                                                          @Query("countryCode") String countryCode);

    /**
     * Same endpoint as vchartChannel; only the parsed item type differs. The server must return
     * video rows for the slotCode given here.
     */
    @GET("/globalV2/vam-app/old/ranking/list")
    Observable<VApi.Response<ChartBaseModel<VideoModel>>> vchartVideo(@Query("type") String slotCode,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("maxNumOfRows") int maxNumOfRows,
                                                                      @Query("periodType") String periodType,
                                                                      @Query("countryCode") String countryCode);

    /**
     * The explicit Content-Type header goes with the RequestBody. The caller builds the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/old/log/glad")
    Observable<VApi.Response<Unit>> logGlad(@Body RequestBody mobileInfo);

    @GET("/globalV2/vam-app/old/channel/{channelSeq}/myactivity")
    Observable<VApi.Response<MyActivity>> myActivity(@Path("channelSeq") int channelSeq);

    //PacketParadise
    @POST("/globalV2/vam-app/old/pp/networkCheck")
    Observable<VApi.Response<PPReservation>> ppNetworkCheck();

    /**
     * publishUseSeq comes from a PP reservation, such as the one returned by ppNetworkCheck.
     */
    @DELETE("/globalV2/vam-app/old/pp/reservation/{publishUseSeq}")
    Observable<VApi.Response<Void>> deletePpReservation(@Path("publishUseSeq") int publishUseSeq);

    //moment
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/moment")
    Observable<VApi.Response<MomentModel>> uploadMoment(
            @Field("videoSeq") long videoSeq,
            @Field("momentStartSec") float momentStartSec,
            @Field("momentEndSec") float momentEndSec,
            @Field("title") String title,
            @Field("thumb") String thumb);


    /**
     * This has no admin flag. The overload below sends admin explicitly, always as true or false.
     */
    @DELETE("/globalV2/vam-app/old/auth/id")
    Observable<VApi.AuthResponse<PasswordCheckModel>> deleteAuthId();

    @DELETE("/globalV2/vam-app/old/auth/id")
    Observable<VApi.AuthResponse<PasswordCheckModel>> deleteAuthIdOfAdmin(@Query("admin") boolean admin);

    /**
     * Returns Empty, so callers can only tell success from failure.
     */
    @GET("/globalV2/vam-app/old/v2/channel/auth/{channelSeq}")
    Observable<VApi.Response<Empty>> channelAuth(
            @Path("channelSeq") int channelSeq
    );

    // fanship api

    @GET("/globalV2/vam-app/old/fanship/delivery/canModify")
    Observable<VApi.Response<MyFanship.DeliveryAddressModify>> canModifyAddress(@Query("fanshipKitDeliverySeq") String fanshipKitDeliverySeq,
                                                                      @Query("countryCode") String countryCode,
                                                                      @Query("zipCode") String zipCode);

    /**
     * ticketId and countryCode are dropped from the URL when null.
     */
    @GET("/globalV2/vam-app/old/fanship/deliveryFee")
    Single<VApi.Response<DeliveryFee>> deliveryFee(@Query("ticketId") String ticketId,
                                                   @Query("countryCode") String countryCode);

    /**
     * Both lookups hit the same path. One keys by delivery seq, the other by ticketId.
     */
    @GET("/globalV2/vam-app/old/fanship/delivery")
    Observable<VApi.Response<MyFanship.GoodsDelivery>> deliveryStatus(@Query("fanshipKitDeliverySeq") String fanshipKitDeliverySeq);


    @GET("/globalV2/vam-app/old/fanship/delivery")
    Observable<VApi.Response<MyFanship.GoodsDelivery>> deliveryStatusByTicketId(@Query("ticketId") String ticketId);

    /**
     * page is primitive and always sent. keyword is encoded by Retrofit.
     */
    @GET("/globalV2/vam-app/old/delivery/address/search")
    Single<VApi.Response<PostalInfo>> searchZipCode(@Query("query") String keyword,
                                                    @Query("page") int page);

    @GET("/globalV2/vam-app/old/delivery/address/countries")
    Observable<VApi.Response<List<AddressCountryCode>>> getCountries();

    /**
     * This is a POST, yet every field, including name, phone and email, travels as a URL query
     * parameter. The seq is boxed, so null omits it.
     */
    @POST("/globalV2/vam-app/old/fanship/delivery")
    Observable<VApi.Response<MyFanship.DeliveryInputResult>>sendDeliveryInfo(@Query("fanshipKitDeliverySeq") Long fanshipKitDeliverySeq,
                                                                   @Query("countryCode") String countryCode,
                                                                   @Query("zipCode") String zipCode,
                                                                   @Query("address1") String address1,
                                                                   @Query("address2") String address2,
                                                                   @Query("city") String city,
                                                                   @Query("state") String state,
                                                                   @Query("shipToName") String shipToName,
                                                                   @Query("shipToTelNo") String shipToTelNo,
                                                                   @Query("shipToEmail") String shipToEmail,
                                                                   @Query("agreePrivacy") boolean agreePrivacy);

    /**
     * Same as the overload above but keyed by ticketId. Both overloads take all-String plus
     * boolean parameters after the first, so only the first parameter's type (Long or String)
     * picks the overload.
     */
    @POST("/globalV2/vam-app/old/fanship/delivery")
    Observable<VApi.Response<MyFanship.DeliveryInputResult>>sendDeliveryInfo(@Query("ticketId") String ticketId,
                                                                   @Query("countryCode") String countryCode,
                                                                   @Query("zipCode") String zipCode,
                                                                   @Query("address1") String address1,
                                                                   @Query("address2") String address2,
                                                                   @Query("city") String city,
                                                                   @Query("state") String state,
                                                                   @Query("shipToName") String shipToName,
                                                                   @Query("shipToTelNo") String shipToTelNo,
                                                                   @Query("shipToEmail") String shipToEmail,
                                                                   @Query("agreePrivacy") boolean agreePrivacy);

    /**
     * The scheme is forced to HTTPS for this call. The token goes in the query string.
     */
    @POST("/globalV2/vam-app/old/tv/login")
    @Config(scheme = Scheme.Https)
    Observable<VApi.Response<Void>> tvLogin(@Query("authToken")String authToken);

    @GET("/globalV2/vam-app/old/v2/fanship/checkPurchased")
    Single<VApi.Response<CheckPurchased>> checkFanshipPurchased(@Query("ticketId") String ticketId);

    // store
    @GET("/globalV2/vam-app/old/store/vlive/device/list")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<Device>> registeredDeviceList();


    /**
     * DELETE with no parameters applies to the current user's registered devices.
     */
    @DELETE("/globalV2/vam-app/old/store/vlive/device/users")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<Void>> resetRegisteredDevice();

    /**
     * The path has no leading slash. Retrofit resolves it relative to the base URL's path instead
     * of from the host root, unlike every other path here.
     */
    @GET("globalV2/globalV/store/vlive/device/{deviceKey}")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<DeviceInfo>> userDevices(@Path("deviceKey") String deviceKey);

    /**
     * defaultQuery is set to Enabled.False here, unlike the plain HTTPS store calls. Only the
     * listed query parameters are meant to go out, and null ones are omitted.
     */
    @GET("/globalV2/vam-app/old/store/vlive/tickets")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Observable<VApi.StoreResponse<TicketV2>> tickets(@Query("ticketIds") String ticketIds,
                                                   @Query("language") String language,
                                                   @Query("country") String country,
                                                   @Query("currency") String currency);

    /**
     * This overload shares the path with the one above. Because showPurchaseCode is a primitive
     * boolean, it is always sent.
     */
    @GET("/globalV2/vam-app/old/store/vlive/tickets")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Observable<VApi.StoreResponse<TicketV2>> tickets(@Query("productIds") String productIds,
                                                   @Query("categoryId") String categoryId,
                                                   @Query("myPurchaseYn") String myPurchaseYn,
                                                   @Query("language") String language,
                                                   @Query("country") String country,
                                                   @Query("showPurchaseCode") boolean showPurchaseCode,
                                                   @Query("currency") String currency,
                                                   @Query("saleStatuses") String saleStatuses);

    /**
     * The ticket id is in the path, and Retrofit percent-encodes it as a single segment.
     */
    @GET("/globalV2/vam-app/old/store/vlive/tickets/{ticketId}")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<TicketV2>> ticket(@Path("ticketId") String ticketId,
                                                  @Query("myPurchaseYn")String myPurchaseYn,
                                                  @Query("language") String language,
                                                  @Query("country") String country,
                                                  @Query("showPurchaseCode") boolean showPurchaseCode,
                                                  @Query("currency") String currency);

    // store product
    @GET("/globalV2/vam-app/old/store/vlive/products")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<Product>> products(@Query("productIds")String productIds,
                                                     @Query("myPurchaseYn") String myPurchaseYn,
                                                     @Query("language") String language,
                                                     @Query("country") String country);

    /**
     * Unlike products(), this call takes a currency.
     */
    @GET("/globalV2/vam-app/old/store/vlive/products/{productId}")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<Product>> product(@Path("productId")String productId,
                                                    @Query("myPurchaseYn") String myPurchaseYn,
                                                    @Query("language") String language,
                                                    @Query("country") String country,
                                                    @Query("currency") String currency);


    // store fanship
    @GET("/globalV2/vam-app/old/v1.0/fanships")
    Observable<VApi.Response<FanshipList>> fanshipsByProdSeq(@Query("tradeSeqs") String tradeSeqs);

    /**
     * Same FanshipList result as the v1.0 call, but v2 takes a product seq instead of trade seqs.
     */
    @GET("/globalV2/vam-app/old/v2/fanships")
    Observable<VApi.Response<FanshipList>> fanshipsByProductSeq(@Query("fanshipProdSeq") String productSeq);

    // store iab
    @POST("/globalV2/vam-app/old/store/vlive/iab/sync")
    @Config(scheme = Scheme.Https)
    @Headers({"Content-Type: application/json"})
    Single<VApi.StoreResponse<Void>> postIabSync(@Query("language") String language,
                                                 @Query("country") String country,
                                                 @Body RequestBody body);

    /**
     * This is an HTTPS GET. The three values are omitted when null.
     */
    @GET("/globalV2/vam-app/old/store/vlive/iab/coin")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<Coin>> iabCoin(@Query("currency") String currency,
                                                 @Query("language") String language,
                                                 @Query("country") String country);
    /**
     * This call lists its default headers, including the cookie, instead of using the class-wide
     * defaults. Query values stay in the URL while the JSON body carries the rest.
     */
    @POST("/globalV2/vam-app/old/store/vlive/iab/payload")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId})
    @Headers("Content-Type: application/json")
    Observable<VApi.StoreResponse<Payload>> iabPayload(@Query("authCheck") String authCheck,
                                                       @Query("myPurchaseYn") String myPurchaseYn,
                                                       @Query("packageName") String packageName,
                                                       @Query("itemId") String itemId,
                                                       @Query("language") String language,
                                                       @Query("country") String country,
                                                       @Body RequestBody body);

    /**
     * price is a double and is formatted by String.valueOf, so 1.5 goes out as "1.5" and 1000 as
     * "1000.0".
     */
    @POST("/globalV2/vam-app/old/store/vlive/iab/coin/receipt")
    @Config(scheme = Scheme.Https)
    @Headers("Content-Type: application/json")
    Observable<VApi.StoreResponse<SubsReceipt>> iabCoinReceipt(@Query("myPurchaseYn") String myPurchaseYn,
                                                               @Query("itemId") String itemId,
                                                               @Query("currency") String currency,
                                                               @Query("price") double price,
                                                               @Query("coinAmount") int coinAmount,
                                                               @Query("language") String language,
                                                               @Query("country") String country,
                                                               @Body RequestBody body);

    /**
     * Same body and price formatting as iabCoinReceipt, but takes a ticketId instead of a
     * coinAmount.
     */
    @POST("/globalV2/vam-app/old/store/vlive/iab/receipt")
    @Config(scheme = Scheme.Https)
    @Headers("Content-Type: application/json")
    Observable<VApi.StoreResponse<SubsReceipt>> iabReceipt(@Query("myPurchaseYn")String myPurchaseYn,
                                                           @Query("itemId") String itemId,
                                                           @Query("ticketId") String ticketId,
                                                           @Query("currency") String currency,
                                                           @Query("price") double price,
                                                           @Query("language") String language,
                                                           @Query("country") String country,
                                                           @Body RequestBody body);

    /**
     * offset and pageSize are boxed, so null leaves paging to the server. Paging is offset-based,
     * so page 3 of size 20 means offset 40.
     */
    @GET("/globalV2/vam-app/old/store/vlive/user/purchaseList")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Observable<VApi.StoreResponse<ItemPurchase>> lightStickPurchase(@Query("offset") Integer offset,
                                                                    @Query("pageSize") Integer pageSize,
                                                                    @Query("ordering") String ordering,
                                                                    @Query("orderType")String orderType,
                                                                    @Query("ticketSaleType") String ticketSaleType,
                                                                    @Query("categoryId") String categoryId,
                                                                    @Query("inventoryStatuses") String inventoryStatuses,
                                                                    @Query("language") String language,
                                                                    @Query("country") String country);

    /**
     * Same path as lightStickPurchase, but sends "with" instead of ticketSaleType.
     */
    @GET("/globalV2/vam-app/old/store/vlive/user/purchaseList")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Observable<VApi.StoreResponse<ItemPurchase>> fanshipPurchase(@Query("offset") Integer offset,
                                                                    @Query("pageSize") Integer pageSize,
                                                                    @Query("ordering") String ordering,
                                                                    @Query("orderType")String orderType,
                                                                    @Query(value = "categoryId") String categoryId,
                                                                    @Query("inventoryStatuses") String inventoryStatuses,
                                                                    @Query("language") String language,
                                                                    @Query("country") String country,
                                                                    @Query(value = "with") String with);

    /**
     * Same parameters as fanshipPurchase, sent to the inventory path and returned as a Single.
     */
    @GET("/globalV2/vam-app/old/store/vlive/purchase/tickets/inventory")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Single<VApi.StoreResponse<ItemPurchase>> getPurchases (@Query("offset") Integer offset,
                                                       @Query("pageSize") Integer pageSize,
                                                       @Query("ordering") String ordering,
                                                       @Query("orderType")String orderType,
                                                       @Query(value = "categoryId") String categoryId,
                                                       @Query("inventoryStatuses") String inventoryStatuses,
                                                       @Query("language") String language,
                                                       @Query("country") String country,
                                                       @Query(value = "with") String with);

    /**
     * Only the headers listed here are attached by default.
     */
    @GET("/globalV2/vam-app/old/store/vlive/auth/users")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId})
    Observable<VApi.StoreResponse<UserAuthResult>> authUsers(@Query("authCheck") String authCheck,
                                                              @Query("country") String country);

    /**
     * The caller supplies the JSON body. Its response type is UserAuthRequest.
     */
    @POST("/globalV2/vam-app/old/store/vlive/auth/users/parent")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId})
    @Headers("Content-Type: application/json")
    Observable<VApi.StoreResponse<UserAuthRequest>> authUsersParent(@Query("authCheck")String authCheck,
                                                              @Query("country") String country,
                                                              @Body RequestBody body);

    /**
     * There is no country parameter, unlike authUsers and authUsersParent.
     */
    @POST("/globalV2/vam-app/old/store/vlive/auth/users/self")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId})
    @Headers("Content-Type: application/json")
    Observable<VApi.StoreResponse<UserAuthRequest>> userAuthentication(@Query("authCheck") String authCheck,
                                                              @Body RequestBody body);

    /**
     * includeExpired is boxed, so null omits it.
     */
    @GET("/globalV2/vam-app/old/store/vlive/user/orders")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Observable<VApi.StoreResponse<ItemPurchase>> itemPurchase(@Query("offset") Integer offset,
                                                        @Query("pageSize") Integer pageSize,
                                                        @Query("language") String language,
                                                        @Query("country") String country,
                                                        @Query("orderType")String orderType,
                                                        @Query("ticketSaleType")String ticketSaleType,
                                                        @Query("includeExpired")Boolean includeExpired);

    /**
     * Form fields go in the body, while authCheck, language and country stay in the URL. price is
     * sent as a double string, for example "1000.0".
     */
    @POST("/globalV2/vam-app/old/store/vlive/orders/coin/product")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId})
    @FormUrlEncoded
    Observable<VApi.StoreResponse<Purchase>> orderProduct(@Query("authCheck") String authCheck,
                                                        @Field("productId") String productId,
                                                        @Field("policyId") String policyId,
                                                        @Field("currency") String currency,
                                                        @Field("price") double price,
                                                        @Field("platformType") String platformType,
                                                        @Field("myPurchaseYn") String myPurchaseYn,
                                                        @Field("rental") boolean rental,
                                                        @Query("language") String language,
                                                        @Query("country") String country);

    /**
     * Same split between body and URL as orderProduct, without policyId and rental.
     */
    @POST("/globalV2/vam-app/old/store/vlive/orders/coin/ticket")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId})
    @FormUrlEncoded
    Observable<VApi.StoreResponse<Purchase>> orderTicket(@Query("authCheck") String authCheck,
                                                         @Field("ticketId") String ticketId,
                                                         @Field("currency") String currency,
                                                         @Field("price") double price,
                                                         @Field("platformType") String platformType,
                                                         @Field("myPurchaseYn") String myPurchaseYn,
                                                         @Query("language") String language,
                                                         @Query("country") String country);

    @GET("/globalV2/vam-app/old/lightStick/{stickSeq}")
    Observable<VApi.Response<Stick>> lightStick(@Path("stickSeq") int stickSeq);

    /**
     * ids is one preformatted string. The caller chooses the delimiter.
     */
    @GET("/globalV2/vam-app/old/lightStick/listByProductIds")
    Observable<VApi.Response<LightStickList>> lightSticksByProductId(@Query("productIds")String ids);

    @GET("/globalV2/vam-app/old/lightStick/listByStickSeqs")
    Observable<VApi.Response<LightStickList>> lightSticksByStickSeq(@Query("stickSeqs")String ids);

    /**
     * fanshipProdSeq is boxed, so null fetches the collection without that filter.
     */
    @GET("/globalV2/vam-app/old/user/fanship/collection")
    Observable<VApi.Response<PreSaleTicketList>> myFanshipPreSaleTicketList(@Query("collectionType") String collectionType,
                                                                            @Query("pageNo") int pageNo,
                                                                            @Query("maxNumOfRows") int maxNumOfRows,
                                                                            @Query("fanshipProdSeq") Long fanshipProdSeq);
    @GET("/globalV2/vam-app/old/v2/user/fanship")
    Observable<VApi.Response<List<MyFanship>>> myFanship();

    @GET("/globalV2/vam-app/old/v2/fanship/{channelSeq}")
    Observable<VApi.Response<Fanship>> fanship(@Path("channelSeq")int channelSeq);

    /**
     * Same response type as fanship(), under the admin path.
     */
    @GET("/globalV2/vam-app/old/v2/fanship/admin/{channelSeq}")
    Observable<VApi.Response<Fanship>> fanshipForAdmin(@Path("channelSeq")int channelSeq);

    /**
     * This path is under vhs rather than old. The query key is "withs", not "with".
     */
    @GET("/globalV2/vam-app/vhs/store/v1.0/proxy/purchases/usages/coins")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Single<VApi.StoreResponse<OrderResultPurchase>> requestCoinUsage(@Query("language") String language,
                                                                     @Query("country") String country,
                                                                     @Query("pageSize") Integer pageSize,
                                                                     @Query("offset") Integer offset,
                                                                     @Query("platformGroupCode") String groupCode,
                                                                     @Query("withs") String with);

    /**
     * giftSeq is primitive, so it is always in the form body.
     */
    @POST("/globalV2/vam-app/old/store/vlive/gift/coin")
    @Config(scheme = Scheme.Https)
    @FormUrlEncoded
    Observable<VApi.StoreResponse<Coin>> requestGiftCoin(@Field("giftSeq") int giftSeq,
                                                        @Field("platformType") String platformType,
                                                        @Field("myPurchaseYn") String myPurchaseYn,
                                                        @Query("language") String language,
                                                        @Query("country") String country);

    @GET("/globalV2/vam-app/old/store/vlive/user/gift/coin")
    @Config(scheme = Scheme.Https)
    Single<VApi.StoreResponse<GiftCoin>> requestStoreUserGiftCoin(@Query("language") String language,
                                                                  @Query("country") String country);

    /**
     * offset is boxed, so null requests the first page.
     */
    @GET("/globalV2/vam-app/old/store/vlive/user/usage/coin")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Observable<VApi.StoreResponse<CoinUsage>> requestStoreUserUsageCoin(@Query("language") String language,
                                                                        @Query("country") String country,
                                                                        @Query(value = "offset")Integer offset,
                                                                        @Query(value = "platformGroupCode")String groupCode);

    /**
     * includeRefund is primitive and always sent.
     */
    @GET("/globalV2/vam-app/old/store/vlive/user/orders/coin")
    @Config(scheme = Scheme.Https, defaultQuery = Enabled.False)
    Single<VApi.StoreResponse<PurchasesCoin>> requestStoreUsersOrdersCoin(@Query("offset") Integer offset,
                                                                          @Query("pageSize") Integer pageSize,
                                                                          @Query("language") String language,
                                                                          @Query("country") String country,
                                                                          @Query("includeRefund") boolean includeRefund,
                                                                          @Query("platformGroupCode") String groupCode);

    @GET("/globalV2/vam-app/old/store/vlive/user/coin")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<UserCoin>> userCoin();

    /**
     * The same path as myLightStick. This overload filters by product, while the one without
     * parameters sends no query of its own.
     */
    @GET("/globalV2/vam-app/old/store/vlive/user/inventory/products")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<StickRight>> stickRights(@Query("productIds") String productIds,
                                                             @Query("myPurchaseYn") String myPurchaseYn,
                                                             @Query("language") String language,
                                                             @Query("country") String country);

    @GET("/globalV2/vam-app/old/store/vlive/user/inventory/products")
    @Config(scheme = Scheme.Https)
    Observable<VApi.StoreResponse<StickRight>> myLightStick();

    /**
     * The product id goes in the path and is returned as a Single.
     */
    @GET("/globalV2/vam-app/old/purchase/product/{productId}/ready")
    Single<VApi.Response<RentPurchasable>> paidPreviewRentAvailable(@Path("productId") String productId);

    /**
     * The pack code is in the path. The int overload below hits a different path using a pack seq.
     */
    @GET("/globalV2/vam-app/old/sticker/products/packcode/{packCode}")
    Observable<VApi.Response<StickerPackList>> stickerProducts(@Path("packCode") String stickerPackCode,
                                                               @Query("currency") String currency);

    @GET("/globalV2/vam-app/old/sticker/products/{packSeq}")
    Observable<VApi.Response<StickerPackList>> stickerProducts(@Path("packSeq") int packSeq,
                                                               @Query("currency") String currency);

    /**
     * The video seq is sent under the key objectId, with objectType giving its kind.
     */
    @GET("/globalV2/vam-app/old/sticker/suggestionpacks")
    Observable<VApi.Response<SuggestionPacks>> stickerSuggestionPacks(@Query("objectId") long videoSeq,
                                                                      @Query("objectType") String objectType);

    @GET("/globalV2/vam-app/old/sticker/user/products")
    Single<VApi.Response<StickerListProduct>> stickerList();

    /**
     * PUT with no body. The response carries no content beyond success or failure.
     */
    @PUT("/globalV2/vam-app/old/sticker/user/products/{packCode}/display")
    Single<VApi.Response<Unit>> stickerHideOnList(@Path("packCode") String packCode);

    @GET("/globalV2/vam-app/old/fanevents/{eventSeq}/users/me")
    Observable<VApi.Response<MyEventComment>> myEvent(@Path("eventSeq") int eventSeq);

    /**
     * Applies with the channel as a form field. cancelEvent sends the same channel as a query
     * value, because a DELETE here has no form body.
     */
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/fanevents/{eventSeq}/users")
    Observable<VApi.Response<MyEventComment>> applyEvent(@Path("eventSeq") int eventSeq, @Field("channelSeq") int channelSeq);

    @DELETE("/globalV2/vam-app/old/fanevents/{eventSeq}/users")
    Observable<VApi.Response<Empty>> cancelEvent(@Path("eventSeq") int eventSeq, @Query("channelSeq") int channelSeq);


    /**
     * This is parsed as a JPEG Bitmap, not a VApi.Response, so there is no envelope and no status
     * field to check.
     */
    @Config(parserClass = ParserClass.JPEG)
    @GET("/globalV2/vam-app/old/fanevents/{eventSeq}/users/ticket/qr")
    Observable<Bitmap> eventQR(@Path("eventSeq") int eventSeq);

    @GET("/globalV2/vam-app/old/fanevents/{eventSeq}/users/ticket")
    Observable<VApi.Response<FanshipTicket>> eventTicket(@Path("eventSeq") int eventSeq);

    /**
     * Paging uses a cursor. afterId is omitted when null, which requests the first page.
     */
    @GET("/globalV2/vam-app/old/fanevents/{eventSeq}/users")
    Observable<VApi.Response<EventComments>> eventComments(@Path("eventSeq") int eventSeq,
                                                           @Query("after") String afterId,
                                                           @Query("limit") int limit);

    //fanship content
    @GET("/globalV2/vam-app/old/people/{peopleSeq}")
    Single<VApi.Response<PeopleInfoModel>> getPeople(@Path("peopleSeq") int peopleSeq);

    @GET("/globalV2/vam-app/old/people/birth")
    Single<VApi.Response<List<PeopleModel>>> getPeopleBirth();

    /**
     * Overload of getPeopleBirth limited to one channel.
     */
    @GET("/globalV2/vam-app/old/people/birth/{channelSeq}")
    Single<VApi.Response<List<PeopleModel>>> getPeopleBirth(@Path("channelSeq") int channelSeq);

    /**
     * This is raw JSON with no VApi.Response envelope, so the caller parses GlobalStore directly.
     */
    @GET("/globalV2/vam-app/vhs/store/v1.0/home")
    Single<GlobalStore> globalStore();

    /**
     * Also unwrapped. The body is a JSON array.
     */
    @GET("/globalV2/vam-app/vhs/store/v1.0/channels")
    Observable<List<CelebStoreList>> storeList();

    /**
     * Tab.Code is sent through its toString().
     */
    @GET("/globalV2/vam-app/old/v4/vstore")
    Observable<VApi.Response<StoreHome>> storeHome(@Query("tab") Tab.Code tab);

    /**
     * query is pre-encoded as in searchVideo. type and subType are sent through toString() and
     * omitted when null.
     */
    @GET("/globalV2/vam-app/old/v4/vstore/search")
    Observable<VApi.Response<StoreSearch>> storeSearch(@Query("type") Tab.Code type,
                                                       @Query(value = "query", encoded = true) String query,
                                                       @Query("subType") StoreSearchSection.Code subType,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("maxNumOfRows") int maxNumOfRows);

}
