/*
 * Wraps the playback, content and HTTP services in RxJava observables that a player's setup steps
 * can chain together. These cover product and ticket lookups, video, live and playlist metadata,
 * play info, rights and security checks, and logging calls whose result does not matter. Nearly
 * every network call is subscribed on the background scheduler and observed on the main thread,
 * then passes through logSuccess and logFailure under a per-call tag. The check methods either
 * emit their input unchanged or fail with a playback exception, so a caller can flatMap them one
 * after another and stop at the first failure. The only mutable state is the cached advertising ID
 * and a store service that is created when first needed.
 */
package tv.vlive.feature.playback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.RightType;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.model.ChemiUserModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.InvalidResponseException;
import tv.vlive.api.exception.VApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxHttp;
import tv.vlive.api.service.RxPlayback;
import tv.vlive.api.service.RxStore;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.feature.playback.zentemex.VPlayInfo;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.feature.playback.zentemex.error.CanceledException;
import tv.vlive.feature.playback.zentemex.error.NotExposedException;
import tv.vlive.feature.playback.zentemex.error.PlaybackException;
import tv.vlive.feature.playback.zentemex.error.SecurityException;
import tv.vlive.model.Empty;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Stick;
import tv.vlive.model.VideoList;
import tv.vlive.model.VodStatus;
import tv.vlive.ui.model.DeviceInfo;

public final class PlaybackApi {
    /**
     * Tag used by the one-argument constructor when the caller gives none.
     */
    private static final String LOG_TAG = "PlaybackApi";
    private static final boolean verboseEnabled = false;

    private static final boolean traceEnabled = false;

    private final String tagName;

    public Context getContext() {
        return context;
    }

    /**
     * Needed by almost every request: it supplies the device id and model, language, country code
     * and security checks, and feeds ChannelManager, the advertising ID lookup and the store
     * service.
     */
    private final Context context;

    /**
     * Services are fetched once from ApiManager in the constructor and reused by every call on
     * this instance.
     */
    private final RxPlayback playbackService;
    private final RxContent contentService;
    private final RxHttp httpService;
    /**
     * Not final: it stays null until fetchStickRight first needs it, and is then reused by later
     * stick requests.
     */
    private RxStore rxStore;

    /**
     * One shared instance is returned for every free video, and for paid videos that have no
     * product id, so a change made to it by one caller is seen by all later callers.
     */
    private static final Product FREE_PRODUCT;

    static {
        // It carries the download, streaming and stream-down rights, so free content goes through
        // the same product checks as bought content.
        FREE_PRODUCT = new Product();
        FREE_PRODUCT.productId = "free";
        FREE_PRODUCT.rights = new ArrayList<>();
        FREE_PRODUCT.rights.add(RightType.DOWNLOAD);
        FREE_PRODUCT.rights.add(RightType.STREAMING);
        FREE_PRODUCT.rights.add(RightType.STREAM_DOWN);
    }

    public PlaybackApi(@NonNull Context context) {
        this(context, LOG_TAG);
    }

    /**
     * All services are resolved here, so ApiManager must be reachable from the given context
     * before any request is built.
     */
    public PlaybackApi(@NonNull Context context, @NonNull String tag) {
        tagName = tag;
        this.context = context;
        ApiManager apiManager = ApiManager.from(context);
        playbackService = apiManager.getPlaybackService();
        contentService = apiManager.getContentService();
        httpService = apiManager.getHttpService();
    }

    /**
     * Looks up one product by id, sending the fixed "Y" flag with the device language, country
     * code and default currency code. Only the first result is emitted, so if the server returns
     * several products the rest are dropped.
     */
    public Observable<Product> requestProduct(@NonNull String productId) {
        return contentService.product(productId,
                "Y",
                CaptionTextFormatter.getLanguage(context),
                CaptionTextFormatter.getCountryCode(context),
                CurrencyUtils.getInstance2().getDefaultCurrencyCode())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(response -> {
                    List<Product> results = response.results;
                    // An exception thrown inside flatMap reaches subscribers as onError, so a null
                    // or empty result list fails the stream instead of completing it empty.
                    if (results == null || results.isEmpty()) {
                        throw new InvalidResponseException();
                    }
                    return Observable.just(response.results.get(0));
                })
                .doOnNext(product -> logSuccess(product, "requestProduct"))
                .doOnError(e -> logFailure(e, "requestProduct"));
    }

    /**
     * Takes one id or a comma-joined list of ids, as built by fetchProductsForVideos, and emits
     * the whole result list as one item. Unlike requestProduct, it sends no currency code.
     * Successes and failures are logged under the "requestProduct" tag.
     */
    public Observable<List<Product>> requestProducts(@NonNull String productId) {
        return contentService.products(productId,
                "Y",
                CaptionTextFormatter.getLanguage(context),
                CaptionTextFormatter.getCountryCode(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(response -> {
                    List<Product> results = response.results;
                    if (results == null || results.isEmpty()) {
                        throw new InvalidResponseException();
                    }
                    return Observable.just(response.results);
                })
                .doOnNext(product -> logSuccess(product, "requestProduct"))
                .doOnError(e -> logFailure(e, "requestProduct"));
    }

    /**
     * Fetches the package ticket with an extra true flag and the default currency. It emits only
     * the first ticket and fails with InvalidResponseException when the server returns none.
     */
    public Observable<Ticket> requestTicket(@NonNull String packageProductId) {
        return contentService.ticket(packageProductId,
                "Y",
                CaptionTextFormatter.getLanguage(context),
                CaptionTextFormatter.getCountryCode(context),
                true,
                CurrencyUtils.getInstance2().getDefaultCurrencyCode())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(response -> {
                    List<Ticket> results = response.results;
                    if (results == null || results.isEmpty()) {
                        throw new InvalidResponseException();
                    }
                    return Observable.just(response.results.get(0));
                })
                .doOnNext(ticket -> logSuccess(ticket, "requestTicket"))
                .doOnError(e -> logFailure(e, "requestTicket"));
    }

    /**
     * Gathers every product a playlist video may need. When the video has no playlist type or
     * cannot be played as a playlist, the stream completes without emitting anything.
     */
    public Observable<List<Product>> getPlaylistProducts(VideoModel video) {
        if (VideoModelKt.getPlaylistType(video) == PlaylistType.NONE || !VideoModelKt.isPlaylistable(video)) {
            return Observable.empty();
        }

        // With a package product, the ticket's related products come first. If the playlist also
        // has videos, zip pairs that single list with the single per-video list and emits one
        // joined list. For example, related [P1] and videos with products A and B give [P1, A, B].
        if (!TextUtils.isEmpty(video.getPackageProductId())) {
            return requestTicket(video.getPackageProductId())
                    .map(ticket -> ticket.relatedProducts)
                    .flatMap(relatedProduct -> ListUtils.isEmpty(video.getPlaylist().getVideoList()) ? Observable.just(relatedProduct) : Observable.zip(Observable.just(relatedProduct), fetchProductsForVideos(video.getPlaylist().getVideoList()), (relatedProducts, productsForVideos) -> {
                        List<Product> result = new ArrayList<>(relatedProducts);
                        result.addAll(productsForVideos);
                        return result;
                    }));
        } else {
            // Without a package product, only the per-video products are requested.
            return fetchProductsForVideos(video.getPlaylist().getVideoList());
        }
    }

    /**
     * Free videos never hit the network and get FREE_PRODUCT straight away. A paid video is
     * resolved through requestProduct only when it has a product id.
     */
    public Observable<Product> getVideoProduct(VideoModel video) {
        if (!VideoModelKt.isPaidVideo(video)) {
            return Observable.just(FREE_PRODUCT);
        }

        if (!TextUtils.isEmpty(video.getProductId())) {
            return requestProduct(video.getProductId());
        } else {
            // a paid video without a product id is treated as free
            return Observable.just(FREE_PRODUCT);
        }
    }

    /**
     * Builds one comma-separated id string in list order and asks for all of those products in a
     * single request. Videos with an empty product id are skipped, and duplicate ids are kept.
     */
    public Observable<List<Product>> fetchProductsForVideos(List<VideoModel> videos) {
        List<Product> products = new ArrayList<>();
        StringBuilder productIds = new StringBuilder();

        for (VideoModel video : videos) {
            if (TextUtils.isEmpty(video.getProductId())) {
                continue;
            }

            // The first id has no leading comma. For example, ids "10", "", "12" give "10,12",
            // because the empty one is skipped by the check above.
            if (productIds.length() == 0) {
                productIds.append(video.getProductId());
            } else {
                productIds.append(",").append(video.getProductId());
            }
        }
        return requestProducts(productIds.toString());
    }

    /**
     * The wrapped result is logged first and then unwrapped, so subscribers get the VodStatus
     * itself.
     */
    public Observable<VodStatus> requestVodStatus(int videoSeq) {
        return playbackService.vodStatus(videoSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(response -> logSuccess(response.result, "requestVodStatus"))
                .doOnError(e -> logFailure(e, "requestVodStatus"))
                .map(response -> response.result);
    }

    /**
     * Throws directly instead of returning Observable.error. Inside a flatMap this still becomes
     * onError, but a direct caller must catch it. A cancel status only fails once the live has
     * ended; a live that has not ended passes even when marked canceled.
     */
    public Observable<EndLiveStatusModel> checkLiveNotCanceled(EndLiveStatusModel status) throws CanceledException {
        if (status.status.isEnded() && status.exposeStatus == ExposeStatusType.CANCEL) {
            throw new CanceledException();
        }

        return Observable.just(status);
    }

    /**
     * defer reads network state when someone subscribes, not when this method is called, so a
     * stream that is re-subscribed sees the current state.
     */
    public Observable<Boolean> isNetworkAvailable() {
        return Observable.defer(() -> Observable.just(NetworkUtil.isNetworkAvailable()));
    }

    /**
     * Resolves a rights code by one of three paths. If the video is not channel-plus public, the
     * code is 1000 without a request. For a live video, a bought channel plus gives 1000,
     * otherwise the channel subscription picks 1000 or 3000. For a VOD, the server's code is used.
     */
    public Observable<Integer> getFanshipRightsCode(VideoModel video, boolean isLive) {
        if (!video.getChannelPlusPublicYn()) {
            return Observable.just(1000);
        } else if (isLive) {
            if (CaptionTextFormatter.isChannelPlusBought(context, video.getChannelSeq())) {
                return Observable.just(1000);
            } else {
                return ChannelManager.from(context)
                        .isSubscribed(video.getChannelSeq())
                        .map(subscribed -> subscribed ? 1000 : 3000);
            }
        }

        return playbackService.videoAuth(video.getVideoSeq())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(status -> logSuccess(status, "fanshipRights"))
                .doOnError(e -> logFailure(e, "fanshipRights"))
                .map(model -> model.code.value)
                .onErrorResumeNext(this::mapVApiErrorCode);
    }

    /**
     * Sends liveSeq in both of its first two arguments. Success becomes true and any failure
     * becomes false, so this stream never errors and cannot break a chain that ends playback.
     */
    public Observable<Boolean> sendLiveLeave(int liveSeq) {
        return playbackService.liveLeave(liveSeq,
                liveSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext((VEmptyModel) -> logSuccess(VEmptyModel, "sendLiveLeave"))
                .doOnError(e -> logFailure(e, "sendLiveLeave"))
                .map((VEmptyModel) -> true)
                .onErrorReturn((Throwable e) -> false);
    }

    /**
     * Deferred like isNetworkAvailable, so login state is read at subscription time.
     */
    public Observable<Boolean> isLoggedIn() {
        return Observable.defer(() -> Observable.just(LoginManager.isLoggedIn()));
    }

    /**
     * Uses the same three paths as getFanshipRightsCode. For VODs, however, it asks the
     * channel-auth endpoint by channel sequence instead of the video-auth endpoint by video
     * sequence.
     */
    public Observable<Integer> getChannelPlusRightsCode(VideoModel video, boolean isLive) {
        if (!video.getChannelPlusPublicYn()) {
            return Observable.just(1000);
        } else if (isLive) {
            if (CaptionTextFormatter.isChannelPlusBought(context, video.getChannelSeq())) {
                return Observable.just(1000);
            } else {
                return ChannelManager.from(context)
                        .isSubscribed(video.getChannelSeq())
                        .map(subscribed -> subscribed ? 1000 : 3000);
            }
        }

        return playbackService.channelAuth(video.getChannelSeq())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(model -> logSuccess(model, "channelPlusRights"))
                .doOnError(e -> logFailure(e, "channelPlusRights"))
                .map(model -> model.code.value)
                .onErrorResumeNext(this::mapVApiErrorCode);
    }

    /**
     * The trailing false, null and 0 arguments are fixed here, so every caller sends the same
     * values for them.
     */
    public Observable<EndLiveStatusModel> requestPremiumLiveStatus(int liveVideoSeq) {
        return playbackService.paidLiveStatus(liveVideoSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context),
                false,
                null, 0)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(status -> logSuccess(status, "requestPremiumLiveStatus"))
                .doOnError(e -> logFailure(e, "requestPremiumLiveStatus"));
    }

    public Observable<EndLivePlayInfoModel> requestRehearsalPlayInfo(int liveVideoSeq) {
        return playbackService.rehearsalPlayInfo(liveVideoSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(playInfo -> logSuccess(playInfo, "requestRehearsalPlayInfo"))
                .doOnError(e -> logFailure(e, "requestRehearsalPlayInfo"));
    }

    /**
     * When the video is null or has no recommendations, this emits "" and sends nothing. Otherwise
     * it collects the recommended video seqs in list order and sends them in one exposure request.
     */
    public Observable<Object> sendRecommendedVideosExposure(VideoModel video) {
        if (video == null || ListUtils.isEmpty(video.getRecommendedVideoList())) {
            return Observable.just("");
        }

        List<Integer> videoSeqs = new ArrayList<>();

        for (VideoModel rvideo : video.getRecommendedVideoList()) {
            videoSeqs.add(rvideo.getVideoSeq());
        }

        return sendExposureLogForList(video.getVideoSeq(), videoSeqs);
    }

    /**
     * A channelPlusSeq of -1 means "none" and is sent as null. Any other value, including 0, is
     * sent as given.
     */
    public Observable<VideoModel> requestLiveVideo(int channelSeq, int channelPlusSeq) {
        Integer cpSeq = channelPlusSeq == -1 ? null : channelPlusSeq;
        return playbackService.live(channelSeq,
                cpSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(model -> model.result)
                .doOnNext(video -> logSuccess(video, "requestLiveVideo"))
                .doOnError(e -> logFailure(e, "requestLiveVideo"));
    }

    public Observable<EndLiveStatusModel> requestLiveStatus(int videoSeq) {
        return playbackService.liveStatus(videoSeq, false, null)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(status -> logSuccess(status, "requestLiveStatus"))
                .doOnError(e -> logFailure(e, "requestLiveStatus"));
    }

    public Observable<List<DeviceInfo>> requestPaidLiveDevices(int videoSeq) {
        // The result is unwrapped before the scheduler operators. subscribeOn still moves the
        // whole upstream to the background, so the map runs off the main thread.
        return playbackService.paidLiveDevices(videoSeq)
                .map(model -> model.result)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(devices -> logSuccess(devices, "requestPaidLiveDevices"))
                .doOnError(e -> logFailure(e, "requestPaidLiveDevices"));
    }

    public Observable<EndPlaylistStatusModel> requestPlaylistStatus(int videoSeq) {
        return playbackService.playlistStatus(videoSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(status -> logSuccess(status, "playlistStatus"))
                .doOnError(e -> logFailure(e, "playlistStatus"));
    }

    /**
     * Cache of the last advertising ID that was not empty. It is written only on success, so a
     * failed lookup is tried again on the next call.
     */
    private String advertisingId;

    /**
     * Returns the cached value at once when there is one. Otherwise it runs the advertising ID
     * lookup on the background scheduler, because that client call blocks and must not run on the
     * main thread.
     */
    public Observable<String> getAdvertisingId() {
        if (advertisingId != null) {
            return Observable.just(advertisingId);
        }

        return Observable.create(emitter -> {
            // Starts as "", so any failure in the lookup below still yields one emission instead
            // of an error.
            String adid = "";
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                adid = adInfo.getId();
            } catch (Exception exception) {
                // unavailable; an empty id is emitted
            }
            // Checking isDisposed avoids emitting to a subscriber that has already disposed while
            // the blocking lookup ran.
            if (!emitter.isDisposed()) {
                emitter.onNext(adid);
                emitter.onComplete();
            }
        })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .cast(String.class)
                .doOnNext(adid -> {
                    // Empty ids are never cached, so an empty cached value can never be returned
                    // without a fresh lookup.
                    if (!adid.isEmpty()) {
                        advertisingId = adid;
                    }
                });
    }

    public Observable<VideoModel> requestVodVideo2(int videoSeq, int channelPlusSeq) {
        // Same -1 rule as requestLiveVideo: -1 is sent as null and every other value is sent as
        // is.
        Integer cpSeq = channelPlusSeq == -1 ? null : channelPlusSeq;
        return playbackService.vod(videoSeq,
                cpSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(model -> model.result)
                .doOnNext(video -> logSuccess(video, "requestVodVideo"))
                .doOnError(e -> logFailure(e, "requestVodVideo"));
    }

    public Observable<VideoModel> requestVodVideoById(String videoId) {
        return playbackService.vodById(videoId,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(model -> model.result)
                .doOnNext(video -> logSuccess(video, "requestVodVideo(by videoId)"))
                .doOnError(e -> logFailure(e, "requestVodVideo(by videoId)"));
    }

    public Observable<EndLivePlayInfoModel> requestLivePlayInfo(int videoSeq) {
        // The trailing true flag is fixed for every live play-info request.
        return playbackService.livePlayInfo(videoSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context),
                true)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(playInfo -> logSuccess(playInfo, "requestLivePlayInfo"))
                .doOnError(e -> logFailure(e, "requestLivePlayInfo"));
    }

    /**
     * Turns a code from getFanshipRightsCode or getChannelPlusRightsCode into pass or fail. Only
     * 1000 emits true. 3000 and every other value fail with AccessDeniedException(2). For example,
     * an unsubscribed channel-plus live gives 3000 and is denied.
     */
    public Observable<Object> checkRightsCode(int rights) {
        switch (rights) {
            case 1000:
                return Observable.just(true);

            case 3000:
            return Observable.error(new AccessDeniedException(2));

            default:
                return Observable.error(new AccessDeniedException(2));
        }
    }

    public Observable<Object> sendRecommendationPlayForVideos(VideoModel originVideo, VideoModel recommendation, boolean isManual) {
        // Only a list of type 3 built from the origin video sends a log. Any other type emits ""
        // and sends nothing.
        VideoList videoList = VideoList.from(originVideo);
        if (videoList.type != 3) {
            return Observable.just("");
        }

        // Finds the recommendation by video seq. If it is not in the list, the index falls back to
        // 0, so for example a recommendation missing from the list is logged at position 0 instead
        // of -1.
        int index = videoList.indexOf(recommendation, ModelComparators.VIDEO_SEQ);

        if (index < 0) {
            index = 0;
        }
        return sendRecommendationPlayLog(originVideo.getVideoSeq(), recommendation.getVideoSeq(), index, isManual);
    }

    /**
     * Reports "click" for a manual choice and "auto" otherwise. A failure is replaced with an
     * empty model, so the caller always gets exactly one item and never an error.
     */
    public Observable<Object> sendRecommendationPlayLog(int originalVideoSeq, int videoSeq, int position, boolean isManual) {
        return playbackService.recommendationPlay(originalVideoSeq, String.valueOf(videoSeq), position, isManual ? "click" : "auto")
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(VEmptyModel -> logSuccess(VEmptyModel, "sendCommendationPlayLog"))
                .doOnError(e -> logFailure(e, "sendCommendationPlayLog"))
                .onErrorReturn(e -> new VEmptyModel())
                .cast(Object.class);
    }

    /**
     * Joins the seqs with commas, putting a comma before every id except the first. For example,
     * 7, 9 and 12 become "7,9,12", and passing no seqs sends an empty id string.
     */
    public Observable<Object> sendExposureLog(int originalVideoSeq, int... videoSeqs) {
        StringBuilder ids = new StringBuilder();
        for (int videoSeq : videoSeqs) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(videoSeq);
        }

        // As with the play log, failures become an empty model, so exposure logging never breaks
        // the caller's chain.
        return playbackService.recommendationExposure(originalVideoSeq, ids.toString())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(emptyModel -> logSuccess(emptyModel, "sendRecommendationExposureLog"))
                .doOnError(e -> logFailure(e, "sendRecommendationExposureLog"))
                .onErrorReturn(e -> new VEmptyModel())
                .cast(Object.class);
    }

    public Observable<Object> sendExposureLogForList(int originalVideoSeq, List<Integer> videoSeqs) {
        // Converts the boxed list to an int array so both entry points share one request path.
        return sendExposureLog(originalVideoSeq, ListUtils.toIntArray(videoSeqs));
    }

    /**
     * Reports a missing streaming right as Observable.error with code 1, whereas checkProductRight
     * throws; code chaining the two must handle both styles.
     */
    public Observable<Product> checkStreamingRight(Product product) {
        if (!product.hasStreamingRight()) {
            return Observable.error(new AccessDeniedException(1));
        }

        return Observable.just(product);
    }

    /**
     * Playback security requires API level 17 or higher; checkSecurityPolicy fails with code 1
     * below that.
     */
    public boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Strict mode adds the digital-pen and mirroring checks on top of the basic checks.
     */
    public Observable<Object> checkSecurityStrict() {
        return checkSecurity(true);
    }

    /**
     * A VOD in preview mode passes whatever rights the product has. Any other case without a
     * streaming right throws a code-less AccessDeniedException synchronously rather than returning
     * an error stream.
     */
    public Observable<Product> checkProductRight(VideoModel video, Product product) throws AccessDeniedException {
        if (video.getType() == VideoModel.VideoType.VOD && video.getVodPreviewYn()) {
            return Observable.just(product);
        }

        if (!product.hasStreamingRight()) {
            throw new AccessDeniedException();
        }

        return Observable.just(product);
    }

    public Observable<EndVodPlayInfoModel> requestDownloadVodPlayInfo(int videoSeq) {
        return playbackService.vodDownPlayInfo(videoSeq, CaptionTextFormatter.getDeviceId(context), CaptionTextFormatter.getDeviceModel(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(playInfo -> logSuccess(playInfo, "requestDownloadVodPlayInfo"))
                .doOnError(e -> logFailure(e, "requestDownloadVodPlayInfo"));
    }

    /**
     * Free videos and previews need no key and get "". A paid video without a key URL fails with
     * code 1 and "EMPTY_ENCKEY". Otherwise the key text is downloaded and its data.value field is
     * emitted; for example {"data":{"value":"k"}} yields "k".
     */
    public Observable<String> requestEncryptionKey(EndVodPlayInfoModel playInfo, VideoModel video) {
        if (!VideoModelKt.isPaidVideo(video) || playInfo.isPreview()) {
            return Observable.just("");
        }

        if (TextUtils.isEmpty(playInfo.getEnKeyUrl())) {
            return Observable.error(new AccessDeniedException(1, "EMPTY_ENCKEY"));
        }

        return httpService
                .downloadText(playInfo.getEnKeyUrl())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(text -> logSuccess(text, "encryptionKey"))
                .doOnError(e -> logFailure(e, "encryptionKey"))
                .doOnError(e -> {
                    throw new AccessDeniedException(1, "FAILED_TO_GET_ENCKEY");
                })
                .map(text -> {
                    try {
                        JSONObject keyObject = new JSONObject(text);
                        return keyObject.getJSONObject("data").getString("value");
                    } catch (JSONException e) {
                        // Malformed JSON, or a missing data or value field, becomes a code 1
                        // denial that carries the parser message.
                        throw new AccessDeniedException(1, e.getMessage());
                    }
                });
    }

    /**
     * Basic mode runs the SDK, app and display checks but skips the pen and mirroring checks.
     */
    public Observable<Object> checkSecurityBasic() {
        return checkSecurity(false);
    }

    /**
     * Free videos skip the security checks entirely. Paid videos run the strict check and, if it
     * passes, the emitted true is replaced by the video so the chain goes on with the model.
     */
    public Observable<VideoModel> checkSecurityForPaidVideo(VideoModel video) {
        if (!VideoModelKt.isPaidVideo(video)) {
            return Observable.just(video);
        } else {
            return checkSecurityStrict()
                    .map(new ModelPassThrough(video));
        }
    }

    public Observable<VPlayInfo> requestVodPlayInfoForPrism(int videoSeq, boolean isPreview, String inferenceType) {
        // isPreview is sent twice, first negated, so exactly one of the two flags is true on every
        // request. The result is logged while still wrapped and unwrapped last.
        return playbackService.vodPlayInfoForPrism(videoSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context),
                !isPreview,
                isPreview,
                inferenceType)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(playInfo -> logSuccess(playInfo, "requestVodPlayInfoForPrism"))
                .doOnError(e -> logFailure(e, "requestVodPlayInfoForPrism"))
                .map(model -> model.result);
    }

    /**
     * Builds the play-log properties from optional values. A negative rcck, a null rcckType or a
     * null timeCode leaves its key out. For example, rcck -1, type null and timeCode 30 send only
     * channelSeq and viewCount=30. The timeCode is sent under the "viewCount" key.
     */
    public Observable<Boolean> sendVodPlay(VideoModel video, int rcck, String rcckType, Integer timeCode) {
        Map<String, String> properties = new HashMap<>();
        properties.put("channelSeq", Integer.toString(video.getChannelSeq()));
        if (rcck >= 0) {
            properties.put("rcck", Integer.toString(rcck));
        }

        if (rcckType != null) {
            properties.put("viewType", rcckType);
        }

        if (timeCode != null) {
            properties.put("viewCount", timeCode.toString());
        }

        return playbackService.vodPlay(video.getVideoSeq(), properties)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(VEmptyModel -> logSuccess(VEmptyModel, "sendVodPlay"))
                .doOnError(e -> logFailure(e, "sendVodPlay"))
                .map((VEmptyModel) -> true)
                .onErrorReturn((Throwable e) -> false);
    }

    /**
     * Runs checkSecurityPolicy off the main thread and reports the outcome as a stream: true then
     * complete, or the PlaybackException it threw as onError. The isDisposed checks stop either
     * signal from reaching a subscriber that has left.
     */
    private Observable<Object> checkSecurity(boolean strict) {
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            try {
                checkSecurityPolicy(strict);
                if (!emitter.isDisposed()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            } catch (Exception exception) {
                if (!emitter.isDisposed()) {
                    emitter.onError(exception);
                }
            }
        })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(o -> logSuccess(o, "checkSecurity"))
                .doOnError(e -> logFailure(e, "checkSecurity"));
    }

    /**
     * Runs the checks in a fixed order, and the first failure decides the code. An old SDK or an
     * invalid version gives 1, an app security denial gives 2, and a display denial gives 3. In
     * strict mode, a digital pen or mirroring gives 4. It can also be called directly and throws
     * synchronously.
     */
    public void checkSecurityPolicy(boolean strict) throws PlaybackException {
        if (!isSdkSupported()) {
            throw new SecurityException(1);
        }

        try {
            CaptionTextFormatter.verifySecurity(context);
        } catch (SecurityUtils.NotValidVersionException exception) {
            throw new SecurityException(1);
        } catch (SecurityUtils.SecurityDenialException exception) {
            // Denials keep the message from the security check so it can be shown or logged; the
            // version case above carries only the code.
            throw new SecurityException(exception.getMessage(), 2);
        }

        try {
            CaptionTextFormatter.verifyDisplaySecurity(context);
        } catch (SecurityUtils.SecurityDenialException exception) {
            throw new SecurityException(exception.getMessage(), 3);
        }

        if (strict) {
            if (CaptionTextFormatter.hasDigitalPen(context)) {
                throw new SecurityException(4);
            }

            if (CaptionTextFormatter.hasMirroring(context)) {
                throw new SecurityException(4);
            }
        }
    }

    /**
     * liveSeq is sent twice, like in sendLiveLeave. rcck and timeCode go through as given, even
     * when null. Any failure becomes false.
     */
    public Observable<Boolean> sendLiveJoin(int liveSeq, int videoSeq, String rcck, Integer timeCode) {
        return playbackService.liveJoin(liveSeq, liveSeq, videoSeq, rcck, timeCode)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(VEmptyModel -> logSuccess(VEmptyModel, "sendLiveJoin"))
                .doOnError(e -> logFailure(e, "sendLiveJoin"))
                .map((VEmptyModel) -> true)
                .onErrorReturn((Throwable e) -> false);
    }

    /**
     * Used with onErrorResumeNext in the rights-code methods. Only a VApiException is turned into
     * a normal item with its server code; every other throwable stays an error.
     */
    public Observable<Integer> mapVApiErrorCode(Throwable e) {
        if (e instanceof VApiException) {
            return Observable.just(((VApiException)e).getCode());
        } else {
            return Observable.error(e);
        }
    }

    public Observable<EndVodPlayInfoModel> requestVodPlayInfoSimple(int videoSeq, boolean isPreview) {
        // Passes a null inference type, so the simple form never asks for one.
        return requestVodPlayInfo2(videoSeq, isPreview, null);
    }

    /**
     * Shares the preview flag pairing of requestVodPlayInfoForPrism but emits the play-info model
     * itself, without unwrapping.
     */
    public Observable<EndVodPlayInfoModel> requestVodPlayInfo2(int videoSeq, boolean isPreview, String inferenceType) {
        return playbackService.vodPlayInfo(videoSeq,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context),
                !isPreview,
                isPreview,
                inferenceType)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(playInfo -> logSuccess(playInfo, "requestVodPlayInfo"))
                .doOnError(e -> logFailure(e, "requestVodPlayInfo"));
    }

    public Observable<EndVodPlayInfoModel> requestVodPlayInfoById(String videoId, int requestCaption) {
        // requestCaption is forwarded as an int unchanged; this method does not interpret it.
        return playbackService.vodPlayInfoById(videoId,
                CaptionTextFormatter.getDeviceId(context),
                CaptionTextFormatter.getDeviceModel(context),
                requestCaption)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(playInfo -> logSuccess(playInfo, "requestVodPlayInfo(by videoId)"))
                .doOnError(e -> logFailure(e, "requestVodPlayInfo(by videoId)"));
    }

    public Observable<ChannelModel> requestChannel(int channelSeq, int maxMoments) {
        // Unwraps the channel before the scheduler operators; maxMoments is passed through as
        // given.
        return playbackService.channel(channelSeq, maxMoments)
                .map(model -> model.result)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(model -> logSuccess(model, "channel"))
                .doOnError(e -> logFailure(e, "channel"));
    }

    /**
     * The parameter order differs from the service call: this method takes video then channel, but
     * the service receives channel then video. Errors are passed on here, unlike the play and
     * exposure logs.
     */
    public Observable<Object> sendLike(int type, int videoSeq, int channelSeq) {
        return playbackService.like(type, channelSeq, videoSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .cast(Object.class)
                .doOnNext(o -> logSuccess(o, "like"))
                .doOnError(e -> logFailure(e, "like"));
    }

    public Observable<String> sendStickLike(int channelSeq, int videoSeq, int clicks, int type, String key) {
        // Emits only the chk string from the stick-like result, not the whole model.
        return playbackService.stickLike(channelSeq, videoSeq, clicks, type, key)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(model -> model.result.getChk())
                .doOnNext(o -> logSuccess(o, "like(stick)"))
                .doOnError(e -> logFailure(e, "like(stick)"));
    }

    /**
     * Uses the products already present on the stick when it has any, and sends no request in that
     * case.
     */
    public Observable<Stick> checkStickRight(Stick stick) {
        return fetchStickRight(stick, false);
    }

    /**
     * Returns the stick as it is when it already has products, unless forceFetch is set. Otherwise
     * it fetches the light stick from the store and merges the result with the caller's stick.
     * Errors never reach the caller, and a local like count higher than the server's is kept.
     */
    public Observable<Stick> fetchStickRight(Stick stick, boolean forceFetch) {
        if (!ListUtils.isEmpty(stick.products) && !forceFetch) {
            return Observable.just(stick);
        }

        // The store service is created once and then shared by every later stick request on this
        // instance.
        if(rxStore == null) {
            rxStore = new RxStore(getContext(), contentService);
        }

        // The like count is captured before the request, so a server count that lags behind a
        // local increment does not lower the displayed value.
        long likeCountBak = stick.likeCount;
        return rxStore.lightStick(stick.stickSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(model -> model.result)
                .map(result -> {
                    logSuccess(result, "checkRight(Stick)...");
                    // The comparator returns 1 only when the fetched value is null and the
                    // caller's stick has a value, and 0 otherwise; ObjectUtils.mergeFields decides
                    // the merge from it.
                    return ObjectUtils.mergeFields(result, stick, null, (object, other) -> {
                        if (object == null && other != null) {
                            return 1;
                        }

                        return 0;
                    });
                })
                .doOnNext(result -> logSuccess(result, "checkRight(Stick)"))
                .doOnError(e -> logFailure(e, "checkRight(Stick)"))
                .onErrorReturn(new StickFallback(stick))
                .doOnNext(result -> {
                    // For example, a local count of 120 against a server count of 118 keeps 120.
                    // After the fallback, the stick is compared with itself and stays unchanged.
                    if (likeCountBak > result.likeCount){
                        result.likeCount = likeCountBak;
                    }
                });
    }

    /**
     * Ignores the item being tested and checks the device country code each time,
     * case-insensitively, so "kr" and "KR" both match.
     */
    public Predicate<?> koreaRegionPredicate() {
        return o -> "KR".equalsIgnoreCase(CaptionTextFormatter.getCountryCode(context));
    }

    /**
     * Only NOT_EXPOSED fails here; any other expose status, including CANCEL, passes. The
     * exception is thrown directly rather than returned as an error stream.
     */
    public Observable<VideoModel> checkExposed(VideoModel video) throws NotExposedException {
        if (video.getExposeStatus() == ExposeStatusType.NOT_EXPOSED) {
            throw new NotExposedException();
        }

        return Observable.just(video);
    }

    /**
     * Unlike checkLiveNotCanceled, any video with CANCEL status fails here, whether or not it has
     * ended.
     */
    public Observable<VideoModel> checkNotCanceled(VideoModel video) throws CanceledException {
        if (video.getExposeStatus() == ExposeStatusType.CANCEL) {
            throw new CanceledException();
        }

        return Observable.just(video);
    }

    public Observable<ChemiUserModel> requestChemiUser(int videoSeq, int reqType) {
        // The user model is unwrapped before the scheduler operators, so subscribers get the user
        // model rather than the response.
        return playbackService
                .chemiVideo(videoSeq, reqType)
                .map(model -> model.result)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(response -> logSuccess(response, "chemi"))
                .doOnError(exception -> logFailure(exception, "chemi"));
    }

    /** Checks the advertise item named by a live status against the ad filter; an error is passed on. */
    public Observable<VApi.Response<Empty>> checkAdvertiseItem(String itemId, int videoSeq) {
        return playbackService
                .statusAdfilter(itemId, videoSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(response -> logSuccess(response, "checkAdvertiseItem"))
                .doOnError(e -> logFailure(e, "checkAdvertiseItem"));
    }

    public Observable<Boolean> sendAdFilterLog(String impressionId, int filtered) {

        // Uses the same status ad-filter endpoint as checkAdvertiseItem, with the impression id
        // and the filtered value as its two arguments. Success becomes true and failure false, so
        // logging never fails the caller.
        return playbackService
                .statusAdfilter(impressionId, filtered)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnNext(response -> logSuccess(response, "sendAdFilterLog"))
                .doOnError(e -> logFailure(e, "sendAdFilterLog"))
                .map(model -> true)
                .onErrorReturn(e -> false);
    }

    /**
     * Called by every chain in this class with the emitted value and a tag.
     */
    public void logSuccess(Object result, String tag) {
    }

    /**
     * Called by every chain in this class with the error and the same tag used for its success.
     */
    public void logFailure(Throwable e, String tag) {
    }

    /** Ends a check stream with the video it checked: whatever the check emits maps to the video. */
    static class ModelPassThrough implements io.reactivex.functions.Function<Object, VideoModel> {
        private final VideoModel video;

        ModelPassThrough(VideoModel video) {
            this.video = video;
        }

        @Override
        public VideoModel apply(Object ignored) {
            return video;
        }
    }

    /** On a failed stick request, the stick the caller already has is used as the result. */
    static class StickFallback implements io.reactivex.functions.Function<Throwable, Stick> {
        private final Stick stick;

        StickFallback(Stick stick) {
            this.stick = stick;
        }

        @Override
        public Stick apply(Throwable error) {
            return stick;
        }
    }
}
