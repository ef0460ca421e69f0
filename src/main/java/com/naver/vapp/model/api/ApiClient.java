package com.naver.vapp.model.api;

import android.content.Context;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.base.StringModel;
import com.naver.vapp.model.common.BaseModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.load.VideoLoadListener;
import com.naver.vapp.model.v.load.VideoLoadResult;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.Metadata;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.model.v2.store.Status;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.ChemiUserModel;
import com.naver.vapp.ui.end.info.AdPlacement;
import com.naver.vapp.ui.end.model.EndLiveInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.model.EndVodInfoModel;
import com.naver.vapp.ui.end.model.VideoInfo;
import com.naver.vapp.utils.CurrencyUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxPlayback;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.model.VodStatus;

/**
 * The watch screen's server calls in listener form over the playback services in use. Each listener gets the
 * response as a VResponseModel (S_OK), a model carrying the API's error code (E_API_RETURN_ERROR), or null
 * (E_FAIL); store calls answer a StoreResponse as ChemiApi.requestGiftCoin does. Each call returns its request,
 * which ChemiApi.cancel stops.
 */
public class ApiClient {

    /** A channel as a response. */
    public static class ChannelResult extends VEmptyModel {
        public ChannelModel channel;
    }

    /** Info of the VOD videoSeq, with its playlist when withPlaylist. */
    public static Object requestEndVodInfo(int playlistSeq, int videoSeq, boolean withPlaylist, ModelListener listener) {
        return deliver(playback().vod(videoSeq, withPlaylist ? playlistSeq : null, deviceId(), deviceName()),
                response -> {
                    EndVodInfoModel model = new EndVodInfoModel();
                    model.result = response.result;
                    return withCode(model, response);
                }, new EndVodInfoModel(), listener);
    }

    /** Info of the VOD of a partner video id. */
    public static Object requestEndVodInfo(String videoId, ModelListener listener) {
        return deliver(playback().vodById(videoId, deviceId(), deviceName()), response -> {
            EndVodInfoModel model = new EndVodInfoModel();
            model.result = response.result;
            return withCode(model, response);
        }, new EndVodInfoModel(), listener);
    }

    public static Object requestEndLiveInfo(int videoSeq, ModelListener listener) {
        return requestEndInfo(0, videoSeq, false, listener);
    }

    /** Info of the live videoSeq, with its playlist when requestPlaylist. */
    public static Object requestEndInfo(int playlistSeq, int videoSeq, boolean requestPlaylist, ModelListener listener) {
        return deliver(playback().live(videoSeq, requestPlaylist ? playlistSeq : null, deviceId(), deviceName()),
                response -> {
                    EndLiveInfoModel model = new EndLiveInfoModel();
                    model.result = response.result;
                    return withCode(model, response);
                }, new EndLiveInfoModel(), listener);
    }

    /** Play info (streams, captions, ads) of the VOD videoSeq, as the screen's VideoInfo. */
    public static Object requestEndPlayInfo(int videoSeq, ModelListener listener) {
        return deliver(watch().vodPlayInfo(videoSeq, deviceId(), deviceName(), true, false, null),
                body -> parse(body, new VideoInfo()), new VideoInfo(), listener);
    }

    /** Play info of the VOD of a partner video id. */
    public static Object requestEndPlayInfo(String videoId, ModelListener listener) {
        return deliver(watch().vodPlayInfoById(videoId, deviceId(), deviceName(), 0),
                body -> parse(body, new VideoInfo()), new VideoInfo(), listener);
    }

    /** Play info (streams, ad settings) of the live videoSeq, as the screen's AdPlacement. */
    public static Object requestAdInfo(int videoSeq, ModelListener listener) {
        return deliver(watch().livePlayInfo(videoSeq, deviceId(), deviceName(), true),
                body -> parse(body, new AdPlacement()), new AdPlacement(), listener);
    }

    /** Status of every video of a playlist. */
    public static Object loadPlaylistStatus(int playlistSeq, ModelListener listener) {
        return deliver(playback().playlistStatus(playlistSeq, deviceId(), deviceName()),
                model -> model, new EndPlaylistStatusModel(), listener);
    }

    /** Current status of the live videoSeq. */
    public static Object loadLiveStatus(int videoSeq, int retryCount, boolean autoPlay, int intervalInSeconds,
                                        ModelListener listener) {
        return deliver(playback().liveStatus(videoSeq, false, null), model -> model, new EndLiveStatusModel(), listener);
    }

    /** Current status of the live videoSeq, with its recent comments. */
    public static Object loadLiveStatusForced(int videoSeq, int retryCount, boolean autoPlay, int intervalInSeconds,
                                              ModelListener listener) {
        return deliver(playback().liveStatus(videoSeq, true, null), model -> model, new EndLiveStatusModel(), listener);
    }

    /** Current status of the video videoSeq (a live, or a video of a live playlist). */
    public static Object requestVideoInfo(int videoSeq, int masterSeq, boolean forced, int retryCount,
                                          ModelListener listener) {
        return loadLiveStatus(videoSeq, retryCount, false, 0, listener);
    }

    /** The channel channelSeq, in a ChannelResult. */
    public static Object loadChannel(int channelSeq, ModelListener listener) {
        return deliver(playback().channel(channelSeq, 0), response -> {
            ChannelResult model = new ChannelResult();
            model.channel = response.result;
            return withCode(model, response);
        }, new ChannelResult(), listener);
    }

    /** Counts the fan's visit of videoSeq in the channel's chemi and answers the fan's chemi there. */
    public static Object loadChannelStatus(int channelSeq, int videoSeq, ModelListener listener) {
        return deliver(playback().chemiVideo(channelSeq, videoSeq), response -> {
            ChemiStatus model = toChemiStatus(response.result);
            return withCode(model, response);
        }, new ChemiStatus(), listener);
    }

    /** Sends count likes for the video. */
    public static Object postLike(int videoSeq, int channelSeq, int count, ModelListener listener) {
        return deliver(playback().like(videoSeq, count, channelSeq), model -> model, new VEmptyModel(), listener);
    }

    /** Records a VOD play; action is the play log (JSON) the server keeps. */
    public static Object sendPlayHistory(int videoSeq, int channelSeq, String action, ModelListener listener) {
        Map<String, String> fields = new HashMap<>();
        fields.put("p", action);
        fields.put("channelSeq", String.valueOf(channelSeq));
        return deliver(playback().vodPlay(videoSeq, fields), model -> model, new VEmptyModel(), listener);
    }

    /** Reads a text resource (an encryption key, a caption file) at url. */
    public static Object requestString(String url, ModelListener listener) {
        return deliver(ApiManager.from(context()).getHttpService().downloadText(url),
                body -> {
                    StringModel model = new StringModel(body);
                    model.code = VResponseModel.VCode.SUCCESS;
                    return model;
                }, new StringModel(null), listener);
    }

    /**
     * Counts the fan's activity (chemiType) on the video and answers the fan's chemi; the two values go to the
     * chemi call in the order PlaybackApi.requestChemiUser sends them.
     */
    public static Object request(boolean forced, String videoSeq, int chemiType, final VideoLoadListener listener) {
        return playback().chemiVideo(Integer.parseInt(videoSeq), chemiType)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    VideoLoadResult model = withCode(new VideoLoadResult(), response);
                    model.result = toChemiStatus(response.result);
                    listener.onLoadModel(ModelResult.S_OK, model);
                }, e -> listener.onLoadModel(failure(e), (VideoLoadResult) withError(e, new VideoLoadResult())));
    }

    /** Current like and comment counts of the VOD videoSeq. */
    public static Object loadVideoStatus(boolean forced, String videoSeq, int pageNo, int intervalInSeconds,
                                         final VideoLoadListener listener) {
        return playback().vodStatus(Integer.parseInt(videoSeq))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    VideoLoadResult model = withCode(new VideoLoadResult(), response);
                    VodStatus status = response.result;
                    if (status != null) {
                        model.data = new VideoLoadResult.Data();
                        model.data.summary = new VideoLoadResult.Summary();
                        model.data.summary.commentCount = (int) status.commentCount;
                        model.data.summary.likeCount = (int) status.likeCount;
                    }
                    listener.onLoadModel(ModelResult.S_OK, model);
                }, e -> listener.onLoadModel(failure(e), (VideoLoadResult) withError(e, new VideoLoadResult())));
    }

    /** The product productId, with whether the user bought it when myPurchase. */
    public static Object requestProduct(String productId, boolean myPurchase, StoreResponseListener<Product> listener) {
        return deliverStore(content().product(productId, myPurchase ? "Y" : "N", language(), country(), currency()),
                listener);
    }

    /** The ticket ticketId, with whether the user bought it when myPurchase. */
    public static Object requestTicket(boolean myPurchase, String ticketId, StoreResponseListener<Ticket> listener) {
        return deliverStore(content().ticket(ticketId, myPurchase ? "Y" : "N", language(), country(), true, currency()),
                listener);
    }

    /** Buys the product with coins at the price of its policy policyId. */
    public static Object purchaseProduct(String productId, String policyId, String currency, float price,
                                         StoreResponseListener<Purchase> listener) {
        return deliverStore(content().orderProduct("Y", productId, policyId, currency, price, "ANDROID", "Y", false,
                language(), country()), listener);
    }

    /** Buys the ticket with coins at its price. */
    public static Object purchaseTicket(String ticketId, String currency, float price,
                                        StoreResponseListener<Purchase> listener) {
        return deliverStore(content().orderTicket("Y", ticketId, currency, price, "ANDROID", "Y", language(), country()),
                listener);
    }

    static <T> Disposable deliverStore(Observable<VApi.StoreResponse<T>> request,
                                       final StoreResponseListener<T> listener) {
        return request
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> listener.onLoadModel(ModelResult.S_OK, toStoreResponse(response)), e -> {
                    if (e instanceof VStoreApiException) {
                        listener.onLoadModel(ModelResult.E_API_RETURN_ERROR,
                                toStoreResponse((VApi.StoreResponse<T>) ((VStoreApiException) e).response));
                    } else {
                        listener.onLoadModel(ModelResult.E_FAIL, null);
                    }
                });
    }

    private static <T> StoreResponse<T> toStoreResponse(VApi.StoreResponse<T> response) {
        StoreResponse<T> model = new StoreResponse<>();
        model.message = response.message;
        model.results = response.results;
        if (response.status != null) {
            model.status = new Status();
            model.status.code = response.status.code;
            model.status.message = response.status.message;
            model.code = response.status.code;
        }
        if (response.metadata != null) {
            model.metadata = new Metadata();
            model.metadata.totalCount = response.metadata.totalCount;
            model.metadata.resultsType = response.metadata.resultsType;
        }
        return model;
    }

    private static ChemiStatus toChemiStatus(ChemiUserModel chemi) {
        ChemiStatus status = new ChemiStatus();
        if (chemi != null) {
            status.chemiScore = chemi.getDetailLevel();
            status.chemiAvailable = chemi.isCalc();
            status.rank = chemi.getRanking();
        }
        return status;
    }

    @SuppressWarnings("unchecked")
    private static <T> Disposable deliver(Observable<T> request, Function<T, ? extends BaseModel> convert,
                                          final VResponseModel errorModel, final ModelListener listener) {
        return request
                .map(convert)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(model -> listener.onLoadModel(ModelResult.S_OK, model),
                        e -> listener.onLoadModel(failure(e), withError(e, errorModel)));
    }

    /** Reads a response body (code, message, result) into the model; an error code fails as VApiException. */
    private static <M extends VResponseModel> M parse(String body, M model) throws IOException, VApiException {
        JsonParser parser = new JsonFactory().createParser(body);
        try {
            if (parser.nextToken() == JsonToken.START_OBJECT) {
                model.loadJson(parser);
            }
        } finally {
            parser.close();
        }
        if (model.isError()) {
            throw new VApiException(model.getVCode() == null ? 0 : model.getVCode().value, model.getMessage());
        }
        return model;
    }

    private static <M extends VResponseModel> M withCode(M model, VApi.Response<?> response) {
        model.code = VResponseModel.VCode.fromNumber(response.code);
        model.message = response.message;
        return model;
    }

    /** The model with the API's error code, or null when the request failed without one. */
    private static VResponseModel withError(Throwable e, VResponseModel model) {
        if (e instanceof VApiException) {
            model.code = VResponseModel.VCode.fromNumber(((VApiException) e).getCode());
            model.message = e.getMessage();
            return model;
        }
        return null;
    }

    private static ModelResult failure(Throwable e) {
        return e instanceof VApiException ? ModelResult.E_API_RETURN_ERROR : ModelResult.E_FAIL;
    }

    private static RxContent content() {
        return ApiManager.from(context()).getContentService();
    }

    private static RxWatch watch() {
        return ApiManager.from(context()).get(RxWatch.class);
    }

    private static RxPlayback playback() {
        return ApiManager.from(context()).getPlaybackService();
    }

    private static Context context() {
        return VApplication.getAppContext();
    }

    private static String language() {
        return CaptionTextFormatter.getLanguage(context());
    }

    private static String country() {
        return CaptionTextFormatter.getCountryCode(context());
    }

    private static String currency() {
        return CurrencyUtils.getInstance2().getDefaultCurrencyCode();
    }

    private static String deviceId() {
        return CaptionTextFormatter.getDeviceId(context());
    }

    private static String deviceName() {
        return CaptionTextFormatter.getDeviceModel(context());
    }
}
