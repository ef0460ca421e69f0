package tv.vlive.feature.vast;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.ad.AdDataModel;
import com.naver.vapp.model.ad.VastAdNodeModel;
import com.naver.vapp.model.ad.VastModel;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import tv.vlive.api.service.RxVast;
import tv.vlive.application.ApiManager;
import tv.vlive.util.Logger;

/**
 * <pre>
 * 한국향.
 * VAST API & 로깅
 *
 * + 로깅 타입 :
 *   IMPRESSION : 배너 광고가 처음 노출 되는 시점 (pre, mid, post..?)
 *   START : 동영상 광고가 시작 할때
 *   FIRST_QUARTILE : 재생되는 광고의 25%가 소진 되었을때
 *   MIDPOINT : 재생되는 광고의 50%가 소진 되었을때
 *   THIRD_QUARTILE : 재생되는 광고의 75%가 소진 되었을때
 *   COMPLETE : 재생되는 광고의 100%가 소진 되었을때
 *   PROGRESS : 시간기준 옵션이 있는 경우 해당시간이 지나면.
 *   SKIP : 동영상 광고가 재생되는 도중에 Skip 버튼이 클릭 되었을때
 *   CLICK_TRACKING : 배너 광고 클릭시
 * </pre>
 */
public class VastApi {
    private final Context context;
    private final Logger logger;
    private final RxVast vastService;
    private String advertisingId;

    public VastApi(@NonNull Context context) {
        this(context, "VastApi");
    }

    public VastApi(@NonNull Context context, @NonNull String tag) {
        logger = Logger.create(tag).build();
        this.context = context;
        vastService = ApiManager.from(context).getVastService();
    }

    /**
     * VAST 를 다운로드 한다. VAST 광고가 아니면 그대로 돌려준다.
     *
     * @param endPoint API 요청 url
     * @param adData {@link AdDataModel}
     * @return {@link AdDataModel} with populated 'vastModel' field.
     */
    public Observable<AdDataModel> loadAdData(String endPoint, final AdDataModel adData) {
        // A null adData goes on to requestVastForAd, which returns an IllegalArgumentException
        // error.
        if (adData != null && !adData.isVast) {
            return Observable.just(adData);
        }
        return requestVastForAd(endPoint, adData).map(vastModel -> {
            adData.vastModel = vastModel;
            return adData;
        });
    }

    /**
     * VAST 요청.
     *
     * @param endPoint API 요청 url
     * @param adData {@link AdDataModel}
     * @return {@link VastModel}
     */
    public Observable<VastModel> requestVastForAd(String endPoint, final AdDataModel adData) {
        // The endpoint, adData and its vip are all required; any missing one gives an error
        // observable, not an exception.
        if (TextUtils.isEmpty(endPoint) || adData == null || TextUtils.isEmpty(adData.vip)) {
            return Observable.error(new IllegalArgumentException());
        }
        return getAdvertisingId().map(adId -> {
            Uri.Builder builder = Uri.parse(endPoint).buildUpon()
                    .appendQueryParameter("plyr", "V_MA")
                    .appendQueryParameter("vip", adData.vip);
            // The dvid parameter is left out when no advertising ID could be read.
            if (!TextUtils.isEmpty(adId)) {
                builder.appendQueryParameter("dvid", adId);
            }
            return builder.build().toString();
        }).flatMap(this::requestVast);
    }

    public Observable<VastModel> requestVast(String endPoint) {
        return vastService.vast(endPoint).subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread())
                .doOnNext(model -> onResult(model, "requestVast"))
                .doOnError(e -> onError(e, "requestVast"));
    }

    /**
     * Empty hooks run on each result and error; subclasses may override them.
     */
    public void onResult(Object result, String from) {
    }

    public void onError(Throwable e, String from) {
    }

    public Observable<String> getAdvertisingId() {
        // The cached ID is returned directly; until the first lookup completes, each call looks it
        // up again.
        if (advertisingId != null) {
            return Observable.just(advertisingId);
        }
        return Observable
                .create(e -> {
                    String adId;
                    try {
                        AdvertisingIdClient.Info info =
                                AdvertisingIdClient.getAdvertisingIdInfo(context);
                        adId = info.getId();
                    } catch (Exception ex) {
                        // A failed lookup yields an empty ID, which is cached too, so no later
                        // lookup is tried.
                        adId = "";
                    }
                    e.onNext(adId);
                    e.onComplete();
                })
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .cast(String.class)
                .doOnNext(id -> advertisingId = id);
    }

    ///////////////////////////////////////////////////////////////////////////
    // AD Tracking
    ///////////////////////////////////////////////////////////////////////////

    public void sendLog(LogType type, VastAdNodeModel adNode) {
        // An index of -1 means no progress index; PROGRESS with it sends nothing.
        sendLog(type, adNode, -1);
    }

    public void sendLog(LogType type, VastAdNodeModel model, int index) {
        if (model == null) {
            return;
        }
        logger.info("sendAdLog: " + type + " #" + index);
        switch (type) {
            case IMPRESSION: sendUrls(model.impressions); break;
            case START: sendUrls(model.trackingEvents.start); break;
            case FIRST_QUARTILE: sendUrls(model.trackingEvents.firstQuartile); break;
            case MIDPOINT: sendUrls(model.trackingEvents.midpoint); break;
            case THIRD_QUARTILE: sendUrls(model.trackingEvents.thirdQuartile); break;
            case COMPLETE: sendUrls(model.trackingEvents.complete); break;
            case PROGRESS: {
                // An index outside the URL list is skipped, so progress offsets without a matching
                // URL send nothing.
                if (ListUtils.isValidIndex(model.trackingEvents.progressUrls, index)) {
                    sendAdLog(model.trackingEvents.progressUrls.get(index));
                }
            }
            break;
            case SKIP: sendUrls(model.trackingEvents.skip); break;
            case CLICK_TRACKING: sendUrls(model.clickTrackings); break;
        }
    }

    private void sendUrls(List<String> urls) {
        if (urls == null) {
            return;
        }

        logger.info("sendAdLog: " + urls);
        for (String url : urls) {
            sendAdLog(url);
        }
    }

    /**
     * Fire-and-forget: the subscription is not kept, so the request cannot be cancelled.
     */
    private void sendAdLog(String url) {
        if (url == null) {
            return;
        }
        logger.info("sendAdLog: " + url);
        getAdvertisingId()
                .map(u -> {
                    // Reads the cached field instead of the mapped value, which holds the same ID
                    // once the lookup has completed.
                    if (!TextUtils.isEmpty(advertisingId)) {
                        return Uri.parse(url).buildUpon()
                                .appendQueryParameter("dvid", advertisingId).build().toString();
                    }
                    return url;
                })
                .flatMap(u ->
                        vastService.get(u)
                                .subscribeOn(RxSchedulers.io())
                                .observeOn(RxSchedulers.mainThread()))
                .subscribe(o -> onResult(o, "sendAdLog"), e -> onError(e, "sendAdLog"));
    }


    public enum LogType {
        /**
         * 배너 광고가 처음 노출 되는 시점 (pre, mid, post..?)
         */
        IMPRESSION,
        /**
         * 동영상 광고가 시작 할때
         */
        START,
        /**
         * 재생되는 광고의 25%가 소진 되었을때
         */
        FIRST_QUARTILE,
        /**
         * 재생되는 광고의 50%가 소진 되었을때
         */
        MIDPOINT,
        /**
         * 재생되는 광고의 75%가 소진 되었을때
         */
        THIRD_QUARTILE,
        /**
         * 재생되는 광고의 100%가 소진 되었을때
         */
        COMPLETE,
        /**
         * 시간기준 옵션이 있는 경우 해당시간이 지나면.
         */
        PROGRESS,
        /**
         * 동영상 광고가 재생되는 도중에 Skip 버튼이 클릭 되었을때
         */
        SKIP,
        /**
         * 배너 광고 클릭시
         */
        CLICK_TRACKING,
    }
}
