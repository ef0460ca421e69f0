/*
 * Wraps the content service's Rx calls for channel and video search, nickname change, chemi level
 * and activity, gift coins and coin banners into listener callbacks on the main thread. Each call
 * builds its request from the application context. Most calls subscribe on the background
 * scheduler and observe on the main thread themselves, while the gift coin call hands its
 * Observable to ApiClient.deliverStore. On success the response code and message go into a model
 * with S_OK. A VApiException becomes E_API_RETURN_ERROR with a model carrying its code, and any
 * other failure becomes E_FAIL with a null model; coin banners report every failure as E_FAIL.
 * Only the two searches return a handle for cancel.
 */
package com.naver.vapp.model.api;

import android.content.Context;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v.ModelLoadListener;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.chemi.ChemiHistory;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.SearchListModel;
import com.naver.vapp.ui.common.model.SearchResult;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import com.naver.vapp.model.v.common.BannerModelList;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.CoinProduct;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.model.Chemi;
import tv.vlive.model.MyActivity;

import java.util.ArrayList;

/**
 * Listener-style calls of the user API for the older screens; results arrive on the main thread.
 */
public final class ChemiApi {

    /**
     * Used both as the page size asked of the server and as the threshold in deliverSearch, where
     * a page with fewer items than this counts as the last.
     */
    private static final int SEARCH_PAGE_SIZE = 20;
    /** Token of the first video page. */
    private static final String FIRST_VIDEO_TOKEN = "LI1";

    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private ChemiApi() {
    }

    /**
     * Searches channels by name; page counts from 1. The returned request can be passed to cancel.
     */
    public static Object searchChannels(String query, final int page, final ModelLoadListener listener) {
        // The page goes to deliverSearch too, but deliverSearch only reads it for videos, so
        // channel results never get a nextToken.
        Context context = VApplication.getAppContext();
        return deliverSearch(ApiManager.from(context).getContentService()
                .searchChannel(encode(query), page, SEARCH_PAGE_SIZE), false, page, listener);
    }

    /**
     * Searches videos; token is "LI1" for the first page, then the nextToken of the last result.
     */
    public static Object searchVideos(String query, String token, final ModelLoadListener listener) {
        Context context = VApplication.getAppContext();
        // Maps the token back to a page number: "LI1" gives 1, and a later token is the decimal
        // page that deliverSearch wrote, so "2" gives 2. Any other string makes parseInt throw
        // NumberFormatException before a request is made.
        int page = FIRST_VIDEO_TOKEN.equals(token) ? 1 : Integer.parseInt(token);
        return deliverSearch(ApiManager.from(context).getContentService()
                .searchVideo(encode(query), page, SEARCH_PAGE_SIZE), true, page, listener);
    }

    /**
     * Takes the handle returned by a search method; null or any non-Disposable is ignored. Once
     * disposed, the subscription delivers nothing more, so the listener is not called.
     */
    public static void cancel(Object request) {
        if (request instanceof Disposable) {
            ((Disposable) request).dispose();
        }
    }

    /**
     * Shared by both searches: videos picks which list decides isLast and whether a nextToken is
     * written, and page is the page just asked for.
     */
    private static Disposable deliverSearch(Observable<VApi.Response<SearchListModel>> request, final boolean videos,
                                            final int page, final ModelLoadListener listener) {
        // The request runs on the background scheduler and the lambdas below run on the main
        // thread; the returned Disposable is what cancel disposes.
        return request
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    SearchResult result = new SearchResult();
                    // The server's code is kept even on success, so the listener can inspect it
                    // while the result is S_OK.
                    result.code = VResponseModel.VCode.fromNumber(response.code);
                    result.message = response.message;
                    // Without a result both lists stay unset, which makes the page count as last
                    // below.
                    if (response.result != null) {
                        result.channels = response.result.getChannelList();
                        result.videos = response.result.getVideoList();
                    }
                    List<?> items = videos ? result.videos : result.channels;
                    // A page shorter than asked for is the last one.
                    result.isLast = items == null || items.size() < SEARCH_PAGE_SIZE;
                    // Example: video page 1 returning 20 items is not last, so nextToken becomes
                    // "2" and the next searchVideos call parses it to page 2. With 13 items the
                    // page would be last and nextToken would stay unset.
                    if (videos && !result.isLast) {
                        result.nextToken = String.valueOf(page + 1);
                    }
                    listener.onLoadModel(ModelResult.S_OK, result);
                }, throwable -> {
                    // Only a VApiException carries a server code to pass back, so a fresh result
                    // is built around it because no response arrived.
                    if (throwable instanceof VApiException) {
                        SearchResult result = new SearchResult();
                        result.code = VResponseModel.VCode.fromNumber(((VApiException) throwable).getCode());
                        result.message = throwable.getMessage();
                        listener.onLoadModel(ModelResult.E_API_RETURN_ERROR, result);
                    } else {
                        // Transport or parse failures carry no server code, so the listener gets a
                        // null model.
                        listener.onLoadModel(ModelResult.E_FAIL, (ApiResponseModel) null);
                    }
                });
    }

    // The search endpoints take the query already percent-encoded.
    private static String encode(String query) {
        // If the charset were rejected, the query would go out unencoded. UTF-8 is a charset every
        // Java platform must support.
        try {
            return URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return query;
        }
    }

    /**
     * The nickname is sent with the playback locale and region. No handle is returned, so this
     * request cannot be cancelled through this class.
     */
    public static void updateNickname(String nickname, final ModelLoadListener listener) {
        Context context = VApplication.getAppContext();
        ApiManager.from(context).getContentService()
                .putUserNickName(nickname,
                        AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    // Success wraps the code and message in a VEmptyModel, since this call brings
                    // back no other data.
                    listener.onLoadModel(ModelResult.S_OK, toModel(response.code, response.message));
                }, throwable -> {
                    // An API error code is passed on as a response; any other failure has none.
                    if (throwable instanceof VApiException) {
                        listener.onLoadModel(ModelResult.E_API_RETURN_ERROR,
                                toModel(((VApiException) throwable).getCode(), throwable.getMessage()));
                    } else {
                        listener.onLoadModel(ModelResult.E_FAIL, (ApiResponseModel) null);
                    }
                });
    }

    /**
     * The fan's activity counts and recent daily levels in the channel, as a ChemiHistory.
     */
    public static void requestChemiActivity(int channelSeq, final ModelLoadListener listener) {
        // Errors go through onFailure with a fresh ChemiHistory, so an API error still hands the
        // listener a ChemiHistory to cast.
        ApiManager.from(VApplication.getAppContext()).getContentService()
                .myActivity(channelSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    ChemiHistory history = new ChemiHistory();
                    history.code = VResponseModel.VCode.fromNumber(response.code);
                    history.message = response.message;
                    MyActivity activity = response.result;
                    if (activity != null) {
                        // The counts are narrowed to int by casts; baseDate is copied from
                        // recentlyCalcTime.
                        history.liveCount = (int) activity.liveWatchedCount;
                        history.videoCount = (int) activity.vodWatchedCount;
                        history.shareCount = (int) activity.shareCount;
                        history.visitCount = (int) activity.visitCount;
                        history.baseDate = activity.recentlyCalcTime;
                        // dailyScores is only created when recentlyLevel is present, and each
                        // level is added in the server's order.
                        if (activity.recentlyLevel != null) {
                            history.dailyScores = new ArrayList<>();
                            for (float level : activity.recentlyLevel) {
                                history.dailyScores.add(level);
                            }
                        }
                    }
                    // A response without a result still reports S_OK, with only code and message
                    // set.
                    listener.onLoadModel(ModelResult.S_OK, history);
                }, throwable -> onFailure(throwable, new ChemiHistory(), listener));
    }

    /**
     * The fan's chemi level, whether it is calculated, and rank in the channel, as a ChemiStatus.
     */
    public static void requestChemiStatus(int channelSeq, final ModelLoadListener listener) {
        // Same shape as requestChemiActivity, but errors go to onFailure with a fresh ChemiStatus.
        ApiManager.from(VApplication.getAppContext()).getContentService()
                .chemi(channelSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    ChemiStatus status = new ChemiStatus();
                    status.code = VResponseModel.VCode.fromNumber(response.code);
                    status.message = response.message;
                    Chemi chemi = response.result;
                    if (chemi != null) {
                        // detailLevel becomes the score, isCalc says whether a level is available,
                        // and ranking becomes the rank. Without a result these fields keep their
                        // defaults.
                        status.chemiScore = chemi.detailLevel;
                        status.chemiAvailable = chemi.isCalc;
                        status.rank = chemi.ranking;
                    }
                    listener.onLoadModel(ModelResult.S_OK, status);
                }, throwable -> onFailure(throwable, new ChemiStatus(), listener));
    }

    /**
     * An API error code comes back in a model of the requested type, so callers can cast it.
     */
    private static void onFailure(Throwable throwable, VResponseModel model, ModelLoadListener listener) {
        // The model is filled in place and passed on. Each caller passes a new instance, so no
        // earlier result is reused.
        if (throwable instanceof VApiException) {
            model.code = VResponseModel.VCode.fromNumber(((VApiException) throwable).getCode());
            model.message = throwable.getMessage();
            listener.onLoadModel(ModelResult.E_API_RETURN_ERROR, model);
        } else {
            listener.onLoadModel(ModelResult.E_FAIL, (ApiResponseModel) null);
        }
    }

    /**
     * Builds a response model with no data, so listeners of a call with no payload still see the
     * server's code and message.
     */
    private static VResponseModel toModel(int code, String message) {
        VEmptyModel model = new VEmptyModel();
        model.code = VResponseModel.VCode.fromNumber(code);
        model.message = message;
        return model;
    }

    /**
     * Claims the gift coin of giftSeq. The listener gets S_OK with the response, or on a store
     * error code E_API_RETURN_ERROR with a response carrying that code, or E_FAIL with none.
     */
    public static void requestGiftCoin(long giftSeq, final StoreResponseListener<CoinProduct> listener) {
        // giftSeq is narrowed to int for the request; "ANDROID" and "Y" are sent as fixed
        // arguments.
        Context context = VApplication.getAppContext();
        ApiClient.deliverStore(ApiManager.from(context).getContentService()
                .requestGiftCoin((int) giftSeq, "ANDROID", "Y",
                        AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context)), listener);
    }

    /**
     * Loads the banners of the coin screen; a failed request gets E_FAIL and a null model.
     */
    public static void requestCoinBanners(final ModelLoadListener listener) {
        Context context = VApplication.getAppContext();
        // Uses the RxCoinBanner service instead of the content service, with the playback locale
        // and region as language and country.
        ApiManager.from(context).get(RxCoinBanner.class)
                .coinBanners(AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(response -> {
                    // An empty BannerModelList is used when there is no result, so on success the
                    // listener always gets a non-null model carrying the code and message.
                    BannerModelList model = response.result != null ? response.result : new BannerModelList();
                    model.code = VResponseModel.VCode.fromNumber(response.code);
                    model.message = response.message;
                    listener.onLoadModel(ModelResult.S_OK, model);
                }, throwable -> {
                    // Every failure, including one with an API error code, reports E_FAIL with a
                    // null model.
                    listener.onLoadModel(ModelResult.E_FAIL, (ApiResponseModel) null);
                });
    }
}
