package com.naver.vapp.utils;

import android.annotation.SuppressLint;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.ActivityType;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.internal.functions.Functions;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;

public class ActivityLogUtil {
    private static final String logTag = ActivityLogUtil.class.getSimpleName();

    /**
     * Fire-and-forget; the result is not kept, and success is ignored.
     */
    @SuppressLint("CheckResult")
    public static void sendShareChannel(int channelSeq) {
        LogManager.info(logTag, "sendShareChannel channelSeq:" + channelSeq);
        String screen = GAClientManager.INSTANCE.getScreenName();
        ApiManager.from(VApplication.getAppContext())
                .getLogService()
                .postLogActivity(ActivityType.SHARE_CHANNEL_HOME.value, screen, channelSeq, -1)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .subscribe(response -> { }, e -> logError(e, "sendShareChannel"));
    }

    @SuppressLint("CheckResult")
    public static void sendShareProduct(int productSeq) {
        LogManager.info(logTag, "sendShareProduct:" + productSeq);
        String screen = GAClientManager.INSTANCE.getScreenName();
        ApiManager.from(VApplication.getAppContext())
                .getLogService()
                .postLogActivity(ActivityType.SHARE_PRODUCT.value, screen,
                        productSeq, -1)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .subscribe(response -> { }, e -> logError(e, "sendShareProduct"));
    }

    /**
     * Only VApiException errors are logged, with their code; other failures are dropped silently.
     */
    private static void logError(Throwable e, String tag) {
        if (e instanceof VApiException) {
            LogManager.error(logTag, tag + " error -" + ((VApiException) e).getCode());
        }
    }

    /**
     * Live and VOD shares differ only in the action type sent; channel and video numbers are both
     * passed.
     */
    @SuppressLint("CheckResult")
    private static void sendShareVideo(int videoSeq, int channelSeq, boolean isLive,
            String screen) {
        LogManager.info(logTag, "sendShareVideo type:" +
                (isLive ? ActivityType.SHARE_LIVE.value :
                        ActivityType.SHARE_VOD.value) + " videoseq:" + videoSeq +
                " from:" + screen);
        String action = (isLive ? ActivityType.SHARE_LIVE :
                ActivityType.SHARE_VOD).value;
        ApiManager.from(VApplication.getAppContext())
                .getLogService()
                .postLogActivity(action, screen,
                        channelSeq, videoSeq)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .subscribe(response -> { },
                        e -> logError(e, "sendShareVideo"));
    }

    /**
     * Only SHARE_VOD and SHARE_LIVE are sent here; a null type is ignored and any other type only
     * logs an error.
     */
    public static void sendLogActivity(ActivityType actionType, String screenName,
            int channelSeq, int videoSeq) {
        if (actionType == null) {
            return;
        }
        switch (actionType) {
            case SHARE_VOD: {
                sendShareVideo(videoSeq, channelSeq, false, screenName);
                break;
            }
            case SHARE_LIVE: {
                sendShareVideo(videoSeq, channelSeq, true, screenName);
                break;
            }
            default:
                LogManager.error(ActivityLogUtil.class.getSimpleName(),
                        "sendLogActivity not supported actionType:" + actionType.value);
                break;
        }
    }

}
