package tv.vlive.api.service;

import android.graphics.Bitmap;

import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v.FanshipTicket;
import com.naver.vapp.model.v.Feed;
import com.naver.vapp.model.v.PPReservation;
import com.naver.vapp.model.v.PeopleInfoModel;
import com.naver.vapp.model.v.PeopleModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.follow.TopFollowerList;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.model.v2.auth.UserAuthPasswordReset;
import com.naver.vapp.model.v2.auth.UserAuthRequest;
import com.naver.vapp.model.v2.auth.UserAuthResult;
import com.naver.vapp.model.v2.chart.ChartBaseModel;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.CoinProduct;
import com.naver.vapp.model.v2.store.CoinUsage;
import com.naver.vapp.model.v2.store.DeliveryFee;
import com.naver.vapp.model.v2.store.DeviceInfo;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.Payload;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.model.v2.store.StickRight;
import com.naver.vapp.model.v2.store.SubsReceipt;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.v2.tag.SearchTag;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.model.v2.v.sticker.PackList;
import com.naver.vapp.model.v2.v.sticker.StickerPackList;
import com.naver.vapp.model.v2.v.sticker.SuggestionPacks;
import com.naver.vapp.model.v2.vfan.CelebVodStatus;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.ui.common.model.SearchListModel;
import com.naver.vapp.ui.common.model.TagListModel;
import com.naver.vapp.ui.common.model.UpcomingListModel;
import com.naver.vapp.ui.common.model.VideoListModel;
import com.naver.vapp.ui.main.model.RehearsalListModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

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

import tv.vlive.api.VApi;
import tv.vlive.api.VApi.AuthResponse;
import tv.vlive.api.VApi.Response;
import tv.vlive.api.VApi.StoreResponse;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.ParserClass;
import tv.vlive.api.core.Scheme;
import tv.vlive.model.ChannelRelation;
import tv.vlive.model.ChannelSubscription;
import tv.vlive.model.ChannelVideoList;
import tv.vlive.model.Channelplus;
import tv.vlive.model.CheckPurchased;
import tv.vlive.model.Chemi;
import tv.vlive.model.Device;
import tv.vlive.model.EmailCheckModel;
import tv.vlive.model.EventComments;
import tv.vlive.model.FanEventList;
import tv.vlive.model.FanshipHome;
import tv.vlive.model.FanshipList;
import tv.vlive.model.GiftCoin;
import tv.vlive.model.LightStickList;
import tv.vlive.model.MyActivity;
import tv.vlive.model.MyEventComment;
import tv.vlive.model.MyFanship;
import tv.vlive.model.PasswordCheckModel;
import tv.vlive.model.Post;
import tv.vlive.model.PreSaleTicketList;
import tv.vlive.model.PurchasesCoin;
import tv.vlive.model.Recent;
import tv.vlive.model.Stick;
import tv.vlive.model.TermsAgree;
import tv.vlive.model.vstore.RentPurchasable;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.StickerListProduct;
import tv.vlive.model.vstore.StoreHome;
import tv.vlive.model.vstore.StoreList;
import tv.vlive.model.vstore.StoreNewRelease;
import tv.vlive.model.vstore.StoreSearch;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.agreement.TermsType;
import tv.vlive.ui.home.delivery.address.CountryCode;
import tv.vlive.ui.home.delivery.address.postal.PostalInfo;
import tv.vlive.ui.model.MomentListModel;
import tv.vlive.ui.model.MomentModel;

@Config
public interface RxContent {
    /**
     * The init call goes over HTTPS, like every store, auth and login call marked with
     * Scheme.Https.
     */
    @GET("/globalV2/globalV/init")
    @Config(scheme = Scheme.Https)
    Observable<InitModel> init();

    /**
     * The token goes in the query string, not the body, even though this is a POST.
     */
    @POST("/globalV2/globalV/tv/login")
    @Config(scheme = Scheme.Https)
    Observable<Response<Empty>> tvLogin(@Query("authToken") String token);

    /**
     * With encoded = true, Retrofit sends the query text as given. Callers must percent-encode it
     * first, or spaces, '&' and non-ASCII text will break or split the query string.
     */
    @GET("/globalV2/globalV/search/channel")
    Observable<Response<SearchListModel>> searchChannel(@Query(value = "query", encoded = true) String queryText, @Query("pageNo") int pageNum, @Query("maxNumOfRows") int contentSize);

    /**
     * Same path as the overloads below. Retrofit tells them apart only by the parameters passed,
     * so which overload is called decides which filters the server gets.
     */
    @GET("/globalV2/globalV/v3/search/video")
    Observable<Response<SearchListModel>> searchVideo(@Query(value = "query", encoded = true) String queryText, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * year is a boxed Integer so it can be null, and Retrofit leaves a null query value out of the
     * URL. A null year therefore means no year filter, not year 0.
     */
    @GET("/globalV2/globalV/v3/search/video")
    Observable<Response<SearchListModel>> searchVideo(@Query("channelSeq") int channelSeq, @Query(value = "query", encoded = true) String queryText, @Query("year") Integer year,
                                                      @Query("category") String category, @Query("sortBy") String sortBy,
                                                      @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * This channel-scoped search sends no year, category or sortBy.
     */
    @GET("/globalV2/globalV/v3/search/video")
    Observable<Response<SearchListModel>> searchVideo(@Query("channelSeq") int channelSeq, @Query(value = "query", encoded = true) String queryText,
                                                      @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * Tag search also takes pre-encoded query text.
     */
    @GET("/globalV2/globalV/search/tag")
    Observable<Response<SearchTag>> searchTag(@Query(value = "query", encoded = true) String queryText, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/v3/upcoming/list")
    Observable<Response<UpcomingListModel>> upcomingList(@Query("pageNo") int pageNum, @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/channel/{channelSeq}/relatedChannels")
    Observable<Response<ChannelListModel>> relatedChannels(@Path("channelSeq") int channelSeq);

    /**
     * Paging follows the same pageNo / maxNumOfRows pair used across most list calls in this
     * interface.
     */
    @GET("/globalV2/globalV/v3/channel/{channelSeq}/upcoming/list")
    Observable<Response<UpcomingListModel>> channelUpcomingList(@Path("channelSeq") int channelSeq, @Query("pageNo") int pageNum, @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/v2/channel/list")
    Observable<Response<ChannelListModel>> channelList(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("sortBy") String sortBy);

    @GET("/globalV2/globalV/v2/channel/new/list")
    Observable<Response<ChannelListModel>> channelNewList();

    /**
     * showStore is always sent because it is a primitive. Passing false still adds showStore=false
     * to the URL.
     */
    @GET("/globalV2/globalV/v3/channel/{channelSeq}/home")
    Observable<Response<FanshipHome>> channelHome(@Path("channelSeq") int channelSeq, @Query("showStore") boolean showStore);

    /**
     * PUT and the DELETE below share one path. Only the HTTP method decides whether the
     * subscription is added or removed.
     */
    @PUT("/globalV2/globalV/channel/{channelSeq}/subscription")
    Observable<Response<ChannelModel>> addChannelSubscription(@Path("channelSeq") int channelSeq);

    @DELETE("/globalV2/globalV/channel/{channelSeq}/subscription")
    Observable<Response<ChannelModel>> removeChannelSubscription(@Path("channelSeq") int channelSeq);

    /**
     * parserClass = Content sets how the response body is parsed. That is why this returns
     * VEmptyModel directly rather than a Response wrapper.
     */
    @POST("/globalV2/globalV/upcoming/{videoSeq}/subscription")
    @Config(parserClass = ParserClass.Content)
    Observable<VEmptyModel> upcomingSubscription(@Path("videoSeq") int videoSeq);

    @DELETE("/globalV2/globalV/upcoming/{videoSeq}/subscription")
    @Config(parserClass = ParserClass.Content)
    Observable<VEmptyModel> upcomingUnsubscription(@Path("videoSeq") int videoSeq);

    /**
     * A Boolean rather than boolean, so passing null drops withUseExpireYmdt from the request.
     */
    @GET("/globalV2/globalV/channel/{channelSeq}/subscription")
    Observable<Response<ChannelSubscription>> channelSubscription(@Path("channelSeq") int channelSeq, @Query("withUseExpireYmdt") Boolean useExpireYmdt);

    @FormUrlEncoded
    @PUT("/globalV2/globalV/auth/password")
    Observable<AuthResponse<PasswordCheckModel>> putAuthPassword(@Field("pwd") String pwd);

    /**
     * Same path as deleteAuthIdOfAdmin. This overload sends no admin flag at all, which is not the
     * same request as admin=false.
     */
    @DELETE("/globalV2/globalV/auth/id")
    Observable<AuthResponse<PasswordCheckModel>> deleteAuthId();

    @DELETE("/globalV2/globalV/auth/id")
    Observable<AuthResponse<PasswordCheckModel>> deleteAuthIdOfAdmin(@Query("admin") boolean admin);

    /**
     * A GET on the same auth/id path as the deletes above, so the HTTP method alone separates the
     * lookup from the removal.
     */
    @GET("/globalV2/globalV/auth/id")
    Observable<AuthResponse<EmailCheckModel>> emailDuplicationCheck(@Query("id") String id);

    /**
     * TermsType is sent as a query value. Retrofit uses the value's string form unless a converter
     * is registered for it.
     */
    @GET("/globalV2/globalV/user/agree")
    Observable<Response<TermsAgree>> agreeTerms(@Query("type") TermsType type, @Query("targetSeq") int targetSeq);

    @PUT("/globalV2/globalV/user/agree")
    Observable<Response<Empty>> putTermsAgree(@Query("termsSeq") int termsSeq, @Query("agree") boolean agree);

    /**
     * All the v3/user PUTs below hit one path, and each changes a single field named by its query
     * key. language and country go with each of them.
     */
    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putPurchasePrivacyAgree(@Query("purchasePrivacyAgree") boolean agree, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserAccountPrivacyAgree(@Query("accountPrivacyAgree") boolean agree, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserAdTerms(@Query("adTerms") boolean agree, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserBirthday(@Query("birthday") String birthday, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserEmail(@Query("email") String email, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserGender(@Query("gender") String gender, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserName(@Query("name") String name, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserNickName(@Query("nickname") String nickname, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserPaidTerms(@Query("paidTerms") boolean agree, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserPersonalTerms(@Query("personalTerms") boolean agree, @Query("language") String language, @Query("country") String country);

    /**
     * profileImg and removeProfileImg are sent together. Both always appear because
     * removeProfileImg is primitive and a non-null profileImg is always written.
     */
    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserProfileImage(@Query("profileImg") String profileImg, @Query("removeProfileImg") boolean removeProfileImg, @Query("language") String language, @Query("country") String country);

    @PUT("/globalV2/globalV/v3/user")
    Observable<Response<VEmptyModel>> putUserPurchasePrivacyAgreeFanship(@Query("purchasePrivacyAgreeFanship") boolean agree, @Query("language") String language, @Query("country") String country);

    /**
     * Shares its path with the call below. The collection type and the bundle or product key
     * choose which list comes back.
     */
    @GET("/globalV2/globalV/user/fanship/collection")
    Observable<Response<FanEventList>> myFanshipEventList(@Query("collectionType") String collectionType, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("fanshipBundleSeq") int fanshipBundleSeq);

    /**
     * The parameter named fanshipBundleSeq is sent under the key fanshipProdSeq, not
     * fanshipBundleSeq.
     */
    @GET("/globalV2/globalV/user/fanship/collection")
    Observable<Response<PreSaleTicketList>> myFanshipPreSaleTicketList(@Query("collectionType") String collectionType, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("fanshipProdSeq") int fanshipBundleSeq);

    @GET("/globalV2/globalV/user/bookmarks/video")
    Observable<Response<VideoListModel>> userSavedVideoList(@Query("pageNo") int pageNum, @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/v2/user/watched/video/list")
    Observable<Response<VideoListModel>> userWatchedVideoList();

    @POST("/globalV2/globalV/user/bookmarks/video")
    Observable<Response<VEmptyModel>> saveVideo(@Query("videoSeq") int videoSeq);

    @DELETE("/globalV2/globalV/user/bookmarks/video/{videoSeq}")
    Observable<Response<VEmptyModel>> deleteVideo(@Path("videoSeq") int videoSeq);

    /**
     * Tab.Code is written into the tab query value through its string form.
     */
    @GET("/globalV2/globalV/v3/vstore")
    Observable<Response<StoreHome>> storeHome(@Query("tab") Tab.Code code);

    @GET("/globalV2/globalV/v2/vstore/list")
    Observable<Response<StoreList>> storeList();

    /**
     * type and subType are enum codes. query is pre-encoded like the other search calls.
     * channelPlus is always sent.
     */
    @GET("/globalV2/globalV/v3/vstore/search")
    Observable<Response<StoreSearch>> storeSearch(@Query("type") Tab.Code sectionCode, @Query(value = "query", encoded = true) String query, @Query("subType") StoreSearchSection.Code subTypeCode, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("channelPlus") boolean channelPlus);

    @GET("/globalV2/globalV/tag/{tagSeq}/list")
    Observable<Response<TagModel>> tagContentList(@Path("tagSeq") int tagSeq, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("tagType") String tagType, @Query("sortBy") String sortBy);

    @GET("/globalV2/globalV/tag/{tagSeq}")
    Observable<Response<TagModel>> tag(@Path("tagSeq") int tagSeq);

    @GET("/globalV2/globalV/tag/group/list")
    Observable<Response<TagListModel>> tagGroupList(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("groupCode") String groupCode);

    /**
     * v4 path returning ChannelVideoList. Boxed year allows it to be left out, as in the filtered
     * video search.
     */
    @GET("/globalV2/globalV/v4/channel/{channelSeq}/video/list")
    Observable<Response<ChannelVideoList>> channelVideoList(@Path("channelSeq") int channelSeq, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("year") Integer year, @Query("category") String category, @Query("sortBy") String sortBy, @Query("period") String period);

    /**
     * v3 overload with the same name and a different path and return type. Which one runs depends
     * only on the arguments passed.
     */
    @GET("/globalV2/globalV/v3/channel/{channelSeq}/video/list")
    Observable<Response<VideoListModel>> channelVideoList(@Path("channelSeq") int channelSeq, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * channelSeqs is a single string. Callers must join multiple sequences into the form the
     * server expects.
     */
    @GET("/globalV2/globalV/channel/subscriptions")
    Observable<Response<ChannelListModel>> getChannelPlusListSubscribedState(@Query("channelSeqs") String channelSeqs);

    /**
     * Each with* flag is a primitive, so all five are always sent. Callers must pass false
     * explicitly for the parts they do not want.
     */
    @GET("/globalV2/globalV/v5/channel/{channelSeq}")
    Observable<Response<ChannelModel>> channel(@Path("channelSeq") int channelSeq,
                                               @Query("withTag") boolean loadTags,
                                               @Query("withSubscriber") boolean loadSubscribers,
                                               @Query("withPopularCountry") boolean loadPopularCountries,
                                               @Query("withUpcomingYn") boolean loadUpcoming,
                                               @Query("withVfanResult") boolean loadRights);

    @GET("/globalV2/globalV/channel/{channelSeq}/about")
    Observable<Response<ChannelModel>> channelAbout(@Path("channelSeq") int channelSeq);

    /**
     * Same about path as channelAbout, plus a fanship bundle key.
     */
    @GET("/globalV2/globalV/channel/{channelSeq}/about")
    Observable<Response<ChannelModel>> fanshipChannelAbout(@Path("channelSeq") int channelSeq, @Query("fanshipBundleSeq") int fanshipBundleSeq);

    @GET("/globalV2/globalV/v2/channel/auth/{channelSeq}")
    Observable<Response<Empty>> channelAuth(@Path("channelSeq") int channelSeq);

    @GET("/globalV2/globalV/channel/{channelSeq}/subscriber/list")
    Observable<Response<TopFollowerList>> topFanList(@Path("channelSeq") int channelSeq);

    @GET("/globalV2/globalV/v2/fanship/{channelSeq}")
    Observable<Response<Fanship>> fanship(@Path("channelSeq") int channelSeq);

    @GET("/globalV2/globalV/v2/fanship/admin/{channelSeq}")
    Observable<Response<Fanship>> fanshipForAdmin(@Path("channelSeq") int channelSeq);

    /**
     * defaultQuery is disabled for this call, so only the parameters listed here are added by this
     * signature. myPurchaseYn is a string flag, not a boolean.
     */
    @GET("/globalV2/globalV/store/vlive/tickets")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<Ticket>> tickets(@Query("productIds") String ids, @Query("categoryId") String categoryId, @Query("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country, @Query("showPurchaseCode") boolean showPurchaseCode, @Query("currency") String currency, @Query("saleStatuses") String saleStatusesParams);

    /**
     * Same path as the overload above, but filters by ticketIds instead of productIds.
     */
    @GET("/globalV2/globalV/store/vlive/tickets")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<Ticket>> tickets(@Query("ticketIds") String ids, @Query("language") String language, @Query("country") String country, @Query("currency") String currency);

    /**
     * ticketId fills the path segment. Retrofit percent-encodes path values unless encoded is set.
     */
    @GET("/globalV2/globalV/store/vlive/tickets/{ticketId}")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<Ticket>> ticket(@Path("ticketId") String ticketId, @Query("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country, @Query("showPurchaseCode") boolean showPurchaseCode, @Query("currency") String currency);

    @GET("/globalV2/globalV/store/vlive/products")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<Product>> products(@Query("productIds") String ids, @Query("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country);

    @GET("/globalV2/globalV/store/vlive/products/{productId}")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<Product>> product(@Path("productId") String productId, @Query("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country, @Query("currency") String currency);

    /**
     * @PARAM : offset(row 시작 위치), pageSize
     */
    @GET("/globalV2/globalV/store/vlive/user/purchaseList")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<ItemPurchase>> fanshipPurchase(@Query("offset") Integer offset, @Query("pageSize") Integer pageSize, @Query("ordering") String ordering, @Query("orderType") String orderType, @Query("categoryId") String categoryId, @Query("inventoryStatuses") String inventoryStatuses, @Query("language") String language, @Query("country") String country, @Query("with") String with);

    /**
     * fanshipProdSeq is a string here, so several values can be passed as one joined string.
     */
    @GET("/globalV2/globalV/v2/fanships")
    Observable<Response<FanshipList>> fanshipsByProductSeq(@Query("fanshipProdSeq") String fanshipProdSeq);

    /**
     * 아티스트 선물코인 요청
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/store/vlive/gift/coin")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<CoinProduct>> requestGiftCoin(@Field("giftSeq") int giftSeq, @Field("platformType") String platformType, @Field("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country);

    /**
     * 아티스트 선물코인 조회
     */
    @GET("/globalV2/globalV/store/vlive/user/gift/coin")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<GiftCoin>> requestStoreUserGiftCoin(@Query("language") String language, @Query("country") String country);

    /**
     * 아티스트 선물코인 사용 내역 조회
     */
    @GET("/globalV2/globalV/store/vlive/user/usage/coin")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<CoinUsage>> requestStoreUserUsageCoin(@Query("language") String language, @Query("country") String country, @Query("offset") Integer offset, @Query("platformGroupCode") String platformGroupCode);

    /**
     * 아티스트 선물코인 구매 내역 조회
     */
    @GET("/globalV2/globalV/store/vlive/user/orders/coin")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<PurchasesCoin>> requestStoreUsersOrdersCoin(@Query("offset") Integer offset, @Query("pageSize") Integer pageSize, @Query("language") String language, @Query("country") String country, @Query("includeRefund") boolean includeRefund, @Query("platformGroupCode") String platformGroupCode);

    /**
     * 유저 별 코인을 조회하는 간단한 API
     */
    @GET("/globalV2/globalV/store/vlive/user/coin")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<UserCoin>> requestUserCoin(@Query("cache") boolean cache, @Query("language") String language, @Query("country") String country);

    /**
     * Same path as requestUserCoin, with no parameters at all.
     */
    @GET("/globalV2/globalV/store/vlive/user/coin")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<UserCoin>> userCoin();

    /**
     * 스토어 코인 상품 구매 API 호출
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/store/vlive/orders/coin/product")
    @Config(defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId}, scheme = Scheme.Https)
    Observable<StoreResponse<Purchase>> orderProduct(@Query("authCheck") String authCheck, @Field("productId") String productId,
                                                     @Field("policyId") String policyId, @Field("currency") String currency,
                                                     @Field("price") double price, @Field("platformType") String platformType,
                                                     @Field("myPurchaseYn") String myPurchaseYn, @Field("rental") boolean rental, @Query("language") String language, @Query("country") String country);

    /**
     * 스토어 코인 상품 구매 API 호출
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/store/vlive/orders/coin/ticket")
    @Config(defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId}, scheme = Scheme.Https)
    Observable<StoreResponse<Purchase>> orderTicket(@Query("authCheck") String authCheck, @Field("ticketId") String ticketId,
                                                    @Field("currency") String currency, @Field("price") double price,
                                                    @Field("platformType") String platformType, @Field("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country);
    
    @GET("/globalV2/globalV/delivery/address/countries")
    Observable<Response<List<CountryCode>>> getCountries();

    /**
     * Same purchaseList path as fanshipPurchase. This overload adds ticketSaleType and has no with
     * parameter.
     */
    @GET("/globalV2/globalV/store/vlive/user/purchaseList")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<ItemPurchase>> lightStickPurchase(@Query("offset") Integer offset, @Query("pageSize") Integer pageSize,
                                                               @Query("ordering") String ordering, @Query("orderType") String orderType,
                                                               @Query("ticketSaleType") String ticketSaleType, @Query("categoryId") String categoryId,
                                                               @Query("inventoryStatuses") String inventoryStatuses,
                                                               @Query("language") String language, @Query("country") String country);

    @GET("/globalV2/globalV/vstore/newRelease")
    Observable<Response<StoreNewRelease>> storeNewRelease();
    
    /**
     * 결제(게이트 웨이) 전용 유저 인증 체크 API
     */
    @GET("/globalV2/globalV/store/vlive/auth/users")
    @Config(defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId}, scheme = Scheme.Https)
    Observable<StoreResponse<UserAuthResult>> authUsers(@Query("authCheck") String authCheck, @Query("country") String country);

    /**
     * The static Content-Type header marks the request as JSON. The RequestBody itself must hold
     * JSON text that matches it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/store/vlive/auth/users/parent")
    @Config(defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId}, scheme = Scheme.Https)
    Observable<StoreResponse<UserAuthRequest>> authUsersParent(@Query("authCheck") String authCheck, @Query("country") String country, @Body RequestBody body);

    /**
     * Same JSON body setup as authUsersParent, without country.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/store/vlive/auth/users/self")
    @Config(defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId}, scheme = Scheme.Https)
    Observable<StoreResponse<UserAuthRequest>> userAuthentication(@Query("authCheck") String authCheck, @Body RequestBody body);

    @PUT("/globalV2/globalV/user/auth/self")
    Observable<Response<Empty>> putUserAuthentication();

    @GET("/globalV2/globalV/store/vlive/iab/coin")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<Coin>> iabCoin(@Query("currency") String currency, @Query("language") String language, @Query("country") String country);

    /**
     * The JSON body carries the payload request, while the identifiers and locale go in the query
     * string.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/store/vlive/iab/payload")
    @Config(defaultHeaders = {Header.UserAgent, Header.Cookie, Header.SplNeoId}, scheme = Scheme.Https)
    Observable<StoreResponse<Payload>> iabPayload(@Query("authCheck") String authCheck, @Query("myPurchaseYn") String myPurchaseYn, @Query("packageName") String packageName, @Query("itemId") String itemId, @Query("language") String language, @Query("country") String country, @Body RequestBody body);
    
    /**
     * price is a double in the query string, so it is sent in Java's decimal form, for example
     * 1.99 or 1.0.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/store/vlive/iab/receipt")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<SubsReceipt>> iabReceipt(@Query("myPurchaseYn") String myPurchaseYn, @Query("itemId") String itemId,
                                                  @Query("ticketId") String ticketId, @Query("currency") String currency,
                                                  @Query("price") double price, @Query("language") String language, @Query("country") String country,
                                                  @Body RequestBody json);
    
    /**
     * Returns Single, so one response or one error is delivered, with no stream of values.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/store/vlive/iab/sync")
    @Config(scheme = Scheme.Https)
    Single<StoreResponse<Empty>> postIabSync(@Query("language") String language, @Query("country") String country, @Body RequestBody json);
    
    /**
     * Coin receipts add coinAmount as an int and send no ticketId.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/store/vlive/iab/coin/receipt")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<SubsReceipt>> iabCoinReceipt(@Query("myPurchaseYn") String myPurchaseYn, @Query("itemId") String itemId,
                                                      @Query("currency") String currency, @Query("price") double price,
                                                      @Query("coinAmount") int coinAmount, @Query("language") String language,
                                                      @Query("country") String country, @Body RequestBody json);
    
    /**
     * productSeq is boxed and may be null to leave it out. Both period and fanclub flags are
     * always sent.
     */
    @GET("/globalV2/globalV/channelplus/{channelSeq}")
    Observable<Response<Channelplus>> channelplus(@Path("channelSeq") int channelSeq, @Query("productSeq") Integer productSeq, @Query("period") boolean loadPeriods, @Query("fanclub") boolean loadFanclub);
    
    @FormUrlEncoded
    @POST("globalV2/globalV/auth/password/authEmail")
    Observable<AuthResponse<UserAuthPasswordReset>> postAuthSendPasswordResetMail(@Field("id") String email);

    /**
     * Parsed with the Content parser, so the result is CelebVodStatus itself rather than a
     * Response wrapper.
     */
    @GET("/globalV2/globalV/celeb/vod/{videoId}/status")
    @Config(parserClass = ParserClass.Content)
    Observable<CelebVodStatus> celebVodStatus(@Path("videoId") String videoId);

    /**
     * videoMasterId and thumbnail are sent pre-encoded. Callers must escape any URL text passed as
     * thumbnail, because '&' or '=' in it would split the query.
     */
    @POST("/globalV2/globalV/chps/vod/completeVideoUpload")
    Observable<tv.vlive.model.Empty> completeUploadVideo(@Query("channelSeq") int channelSeq, @Query(value = "videoMasterId", encoded = true) String videoMasterId, @Query(value = "thumbnail", encoded = true) String thumbnail, @Query("paidYn") String isPaid);
    
    @GET("/globalV2/globalV/lightStick/{stickSeq}")
    Observable<Response<Stick>> lightStick(@Path("stickSeq") int stickSeq);
    
    @GET("/globalV2/globalV/lightStick/listByProductIds")
    Observable<Response<LightStickList>> lightSticksByProductId(@Query("productIds") String productIds);
    
    @GET("/globalV2/globalV/lightStick/listByStickSeqs")
    Observable<Response<LightStickList>> lightSticksByStickSeq(@Query("stickSeqs") String stickSeqs);
    
    @GET("/globalV2/globalV/v5/vstore/{vstoreSeq}/season/{seasonSeq}")
    Observable<Response<SeasonHome>> storeSeason(@Path("vstoreSeq") int vstoreSeq, @Path("seasonSeq") int seasonSeq, @Query("tab") Tab.Code tab);

    @GET("/globalV2/globalV/channel/user/{userSeq}")
    Observable<Response<ChannelRelation>> getChannelRelation(@Path("userSeq") int userSeq);

    @GET("/globalV2/globalV/chemi/{channelSeq}")
    Observable<Response<Chemi>> chemi(@Path("channelSeq") int channelSeq);

    @GET("/globalV2/globalV/v6/recent")
    Observable<Response<Recent>> recent(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * next is a string cursor for the following page. Retrofit leaves it out when null, which can
     * be used to ask for the first page.
     */
    @GET("/globalV2/globalV/feed")
    Single<Response<Feed>> feed(@Query("contentTypes") String contentTypes, @Query("next") String next, @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/post/{postId}")
    Observable<Response<Post>> post(@Path("postId") String postId);

    /**
     * Like and unlike keys travel in one form post. Both long values are always sent because they
     * are primitives.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/likeMoment")
    Observable<Response<Empty>> putMomentLikeOrUnlike(@Field("likeMomentSeq") long momentSeq,
                                                      @Field("unlikeMomentSeq") long unlikeMomentSeq,
                                                      @Field("videoSeq") int videoSeq);
    
    /**
     * recentBefore pages the recent moments by sequence, while hotPageNo pages the hot list
     * separately by page number.
     */
    @GET("/globalV2/globalV/moment/channel/{channelSeq}")
    Observable<Response<MomentListModel>> requestChannelMoments(@Path("channelSeq") int channelSeq,
                                                                @Query("recentBefore") long momentSeq,
                                                                @Query("hotPageNo") int hotPageNo,
                                                                @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/moment/video/{videoSeq}")
    Observable<Response<MomentListModel>> requestVideoMoments(@Path("videoSeq") int videoSeq,
                                                              @Query("recentBefore") long momentSeq,
                                                              @Query("maxNumOfRows") int maxNumOfRows);
    /**
     * First page of the user's moments. The overload below adds recentBefore to load older ones.
     */
    @GET("/globalV2/globalV/moment/my")
    Observable<Response<MomentListModel>> getMyOwnMomentList(@Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/moment/my")
    Observable<Response<MomentListModel>> getMoreMyOwnMomentList(@Query("recentBefore") long momentSeq,
                                                                 @Query("maxNumOfRows") int maxNumOfRows);

    @GET("/globalV2/globalV/moment/{momentSeq}")
    Observable<Response<MomentModel>> getMomentInfo(@Path("momentSeq") long momentSeq);

    @GET("/globalV2/globalV/moment/save")
    Observable<Response<MomentListModel>> getMoreMySavedMomentList(@Query("recentBefore") long momentSeq,
                                                                   @Query("maxNumOfRows") int maxNumOfRows);

    /**
     * Start and end are float seconds, for example 12.5 and 30.0 for a 17.5 second clip.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/moment")
    Observable<Response<MomentModel>> uploadMoment(@Field("videoSeq") int videoSeq,
                                                   @Field("momentStartSec") float startInSeconds,
                                                   @Field("momentEndSec") float endInSeconds,
                                                   @Field("title") String title,
                                                   @Field("thumb") String thumbUrl);

    @FormUrlEncoded
    @POST("/globalV2/globalV/moment/save")
    Observable<Response<Empty>> saveMoment(@Field("momentSeq") long momentSeq);

    @DELETE("/globalV2/globalV/moment/{momentSeq}")
    Observable<Response<Empty>> deleteMoment(@Path("momentSeq") long momentSeq);

    @DELETE("/globalV2/globalV/moment/unsave/{momentSeq}")
    Observable<Response<Empty>> deleteSavedMoment(@Path("momentSeq") long momentSeq);

    /**
     * channelSeq and videoSeq are boxed, so a log entry can leave out either one by passing null.
     */
    @POST("/globalV2/globalV/log/activity")
    Observable<Response<tv.vlive.model.Empty>> logActivity(@Query("activityType") String activityType, @Query("actionFrom") String actionFrom, @Query("channelSeq") Integer channelSeq, @Query("videoSeq") Integer videoSeq);

    /**
     * The parameter is named urlencoded, but the request is declared JSON by its Content-Type
     * header.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/globalV2/globalV/log/glad")
    Observable<Response<Empty>> logGlad(@Body RequestBody urlencoded);
    
    @FormUrlEncoded
    @POST("/globalV2/globalV/pp/reservation")
    Observable<Response<PPReservation>> ppReservation(@Field("streamName") String streamName);

    @DELETE("/globalV2/globalV/pp/reservation/{publishUseSeq}")
    Observable<Response<Empty>> deletePpReservation(@Path("publishUseSeq") int publishUseSeq);

    @GET("/globalV2/globalV/v2/fanship/checkPurchased")
    Single<Response<CheckPurchased>> checkFanshipPurchased(@Query("ticketId") String ticketId);

    @POST("/globalV2/globalV/pp/networkCheck")
    Observable<Response<PPReservation>> ppNetworkCheck();

    @GET("/globalV2/globalV/purchase/product/{productId}/ready")
    Single<Response<RentPurchasable>> paidPreviewRentAvailable(@Path("productId") String productId);

    @GET("/globalV2/globalV/fanship/delivery/canModify")
    Observable<Response<MyFanship.DeliveryAddressModify>> canModifyAddress(@Query("fanshipKitDeliverySeq") String kitDeliverySeq, @Query("countryCode") String countryCode, @Query("zipCode") String zipCode);

    @GET("/globalV2/globalV/delivery/address/search")
    Single<Response<PostalInfo>> searchZipCode(@Query("query") String query, @Query("page") int page);

    @GET("/globalV2/globalV/fanship/delivery")
    Observable<Response<MyFanship.GoodsDelivery>> deliveryStatus(@Query("fanshipKitDeliverySeq") String ticketId);

    @GET("/globalV2/globalV/fanship/delivery")
    Observable<Response<MyFanship.GoodsDelivery>> deliveryStatusByTicketId(@Query("ticketId") String ticketId);

    @GET("/globalV2/globalV/fanship/deliveryFee")
    Single<Response<DeliveryFee>> deliveryFee(@Query("ticketId") String ticketId, @Query("countryCode") String countryCode);

    /**
     * Delivery data goes in the query string, not the body, for this POST. The two overloads
     * differ only by keying on an int kit delivery seq or a string ticketId.
     */
    @POST("/globalV2/globalV/fanship/delivery")
    Observable<Response<MyFanship.DeliveryInputResult>> sendDeliveryInfo(@Query("fanshipKitDeliverySeq") int kitDeliverySeq, @Query("countryCode") String countryCode, @Query("zipCode") String zipCode, @Query("address1") String address1, @Query("address2") String address2, @Query("city") String city, @Query("state") String state, @Query("shipToName") String shipToName, @Query("shipToTelNo") String shipToTelNo, @Query("shipToEmail") String shipToEmail, @Query("agreePrivacy") boolean agree);
    
    @POST("/globalV2/globalV/fanship/delivery")
    Observable<Response<MyFanship.DeliveryInputResult>> sendDeliveryInfo(@Query("ticketId") String ticketId, @Query("countryCode") String countryCode, @Query("zipCode") String zipCode, @Query("address1") String address1, @Query("address2") String address2, @Query("city") String city, @Query("state") String state, @Query("shipToName") String shipToName, @Query("shipToTelNo") String shipToTelNo, @Query("shipToEmail") String shipToEmail, @Query("agreePrivacy") boolean agree);
    
    /**
     * 스티커
     */
    
    @GET("/globalV2/globalV/sticker/products/packcode/{packCode}")
    Observable<Response<StickerPackList>> stickerProducts(@Path("packCode") String packCodes, @Query("currency") String currency);
    
    @GET("/globalV2/globalV/sticker/products/{packSeq}")
    Observable<Response<StickerPackList>> stickerProducts(@Path("packSeq") int packCode, @Query("currency") String currency);
    
    @GET("/globalV2/globalV/sticker/suggestionpacks")
    Observable<Response<SuggestionPacks>> stickerSuggestionPacks(@Query("objectId") int objectId, @Query("objectType") String objectType);
    
    @GET("/globalV2/globalV/sticker/list")
    Observable<Response<PackList>> stickerList(@Query("objectId") int objectId, @Query("objectType") String objectType);
    
    @GET("/globalV2/globalV/sticker/user/products")
    Observable<Response<StickerListProduct>> stickerList();
    
    @PUT("/globalV2/globalV/sticker/user/products/{packCode}/display")
    Observable<Response<Empty>> stickerHideOnList(@Path("packCode") String packCode);

    /**
     * eventSeq is in the path and channelSeq in the form body. Cancelling with the DELETE below
     * sends channelSeq as a query value instead.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/fanevents/{eventSeq}/users")
    Observable<Response<MyEventComment>> applyEvent(@Path("eventSeq") int eventSeq, @Field("channelSeq") int channelSeq);

    @GET("/globalV2/globalV/fanevents/{eventSeq}/users/me")
    Observable<Response<MyEventComment>> myEvent(@Path("eventSeq") int eventSeq);

    /**
     * after is a string cursor and limit caps the number of comments returned.
     */
    @GET("/globalV2/globalV/fanevents/{eventSeq}/users")
    Observable<Response<EventComments>> eventComments(@Path("eventSeq") int eventSeq, @Query("after") String after, @Query("limit") int limit);

    @GET("/globalV2/globalV/fanevents/{eventSeq}/users/ticket")
    Observable<Response<FanshipTicket>> eventTicket(@Path("eventSeq") int eventSeq);

    @DELETE("/globalV2/globalV/fanevents/{eventSeq}/users")
    Observable<Response<Empty>> cancelEvent(@Path("eventSeq") int eventSeq, @Query("channelSeq") int channelSeq);

    /**
     * The JPEG parser turns the response bytes into a Bitmap, so the server must return an image
     * body.
     */
    @GET("/globalV2/globalV/fanevents/{eventSeq}/users/ticket/qr")
    @Config(parserClass = ParserClass.JPEG)
    Observable<Bitmap> eventQR(@Path("eventSeq") int eventSeq);

    @GET("/globalV2/globalV/rehearsal/list")
    @Config(parserClass = ParserClass.Content)
    Single<RehearsalListModel> rehearsalList();

    /**
     * Same inventory path as myLightStick, which sends no filters.
     */
    @GET("/globalV2/globalV/store/vlive/user/inventory/products")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<StickRight>> stickRights(@Query("productIds") String productIds, @Query("myPurchaseYn") String myPurchaseYn, @Query("language") String language, @Query("country") String country);

    @GET("/globalV2/globalV/store/vlive/user/inventory/products")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<StickRight>> myLightStick();

    @GET("/globalV2/globalV/store/vlive/device/list")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<Device>> registeredDeviceList();

    @DELETE("/globalV2/globalV/store/vlive/device/users")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<Empty>> resetRegisteredDevice();

    /**
     * The three ranking calls share one path. Only the generic type of ChartBaseModel differs, so
     * the type argument must match what the server returns for that type value.
     */
    @GET("/globalV2/globalV/ranking/list")
    Observable<Response<ChartBaseModel<ChannelModel>>> vchartChannel(@Query("type") String type, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("periodType") String periodType, @Query("countryCode") String countryCode);

    @GET("/globalV2/globalV/ranking/list")
    Observable<Response<ChartBaseModel<VideoModel>>> vchartPremium(@Query("type") String type, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("periodType") String periodType, @Query("countryCode") String countryCode);

    @GET("/globalV2/globalV/ranking/list")
    Observable<Response<ChartBaseModel<VideoModel>>> vchartVideo(@Query("type") String type, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("periodType") String periodType, @Query("countryCode") String countryCode);

    @GET("/globalV2/globalV/people/{peopleSeq}")
    Single<Response<PeopleInfoModel>> getPeople(@Path("peopleSeq") int peopleSeq);

    @GET("/globalV2/globalV/people/birth")
    Single<Response<List<PeopleModel>>> getPeopleBirth();

    /**
     * The parameter is named memberSeq but fills the channelSeq path segment.
     */
    @GET("/globalV2/globalV/people/birth/{channelSeq}")
    Single<Response<List<PeopleModel>>> getPeopleBirth(@Path("channelSeq") int memberSeq);

    @GET("/globalV2/globalV/v1/playlist/{playlistSeq}/video/list")
    Single<Response<VideoListModel>> getPlaylist(@Path("playlistSeq") int playlistSeq, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("orderByDesc") boolean orderByDesc);

    /**
     * 멤버쉽 채널 가입 채널 리스트 조회
     */
    @GET("/globalV2/globalV/user/channel/following")
    Observable<Response<ChannelListModel>> userChannelFollowing(@Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("order") Enum order);

    /**
     * Single-returning overload of searchVideo. Its targetType filter and VideoListModel result
     * set it apart from the Observable overloads above.
     */
    @GET("/globalV2/globalV/v3/search/video")
    Single<Response<VideoListModel>> searchVideo(@Query("channelSeq") int memberSeq, @Query(value = "query", encoded = true) String query, @Query("pageNo") int pageNo, @Query("maxNumOfRows") int maxNumOfRows, @Query("targetType") String subscribeTargetType);

    @GET("/globalV2/globalV/v2/user/fanship")
    Observable<Response<List<MyFanship>>> myFanship();

    /**
     * includeExpired is boxed, so passing null leaves it out of the request.
     */
    @GET("/globalV2/globalV/store/vlive/user/orders")
    @Config(defaultQuery = Enabled.False, scheme = Scheme.Https)
    Observable<StoreResponse<ItemPurchase>> itemPurchase(@Query("offset") Integer offset, @Query("pageSize") Integer pageSize, @Query("language") String language, @Query("country") String country, @Query("orderType") String orderType, @Query("ticketSaleType") String ticketSaleType, @Query("includeExpired") Boolean includeExpired);

    @GET("/globalV2/globalV/channel/{channelSeq}/myactivity")
    Observable<Response<MyActivity>> myActivity(@Path("channelSeq") int channelSeq);

    @GET("globalV2/globalV/store/vlive/device/{deviceKey}")
    @Config(scheme = Scheme.Https)
    Observable<StoreResponse<DeviceInfo>> userDevices(@Path("deviceKey") String deviceKey);
}
