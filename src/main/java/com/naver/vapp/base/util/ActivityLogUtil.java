package com.naver.vapp.base.util;

import android.annotation.SuppressLint;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.common.ActivityType;

import io.reactivex.internal.functions.Functions;

/**
 * Fire-and-forget activity logging; every request subscribes immediately and drops its result, so
 * callers get no completion or failure signal.
 */
public class ActivityLogUtil {

    private static final String TAG = "ActivityLogUtil";

    public static void sendLogActivity(ActivityType actionType, String actionFrom, long channelSeq, long videoSeq) {
        // A null type is ignored silently rather than logged.
        if (actionType == null) {
            return;
        }
        // Only the live and VOD share types are posted; every other type is just logged at debug
        // level.
        switch (actionType) {
            case SHARE_LIVE:
                sendShareVideo(videoSeq, channelSeq, true, actionFrom);
                break;
            case SHARE_VOD:
                sendShareVideo(videoSeq, channelSeq, false, actionFrom);
                break;
            default:
                LogManager.d(ActivityLogUtil.class.getSimpleName(), "sendLogActivity not supported actionType:" + actionType.value);
                break;
        }
    }

    @SuppressLint("CheckResult")
    public static void sendShareChannel(long channelSeq) {
        LogManager.info(TAG, "sendShareChannel channelSeq:" + channelSeq);
        // The "from" value is the last screen reported to analytics, so it reflects whatever
        // screen was tracked most recently, not necessarily the caller.
        String from = GAClientManager.INSTANCE.getLastScreenName();
        ApiManager.from(VApplication.getContext())
                 .getLogService()
                 .postLogActivity(ActivityType.SHARE_CHANNEL_HOME.value, from, channelSeq, -1L)
                 .observeOn(RxSchedulers.getMainScheduler())
                 .subscribeOn(RxSchedulers.getComputationScheduler())
                 .subscribe(__ -> { }, e -> logError(e, "sendShareChannel"));
    }

    @SuppressLint("CheckResult")
    public static void sendShareProduct(long channelSeq) {
        LogManager.info(TAG, "sendShareProduct:" + channelSeq);
        String from = GAClientManager.INSTANCE.getLastScreenName();
        ApiManager.from(VApplication.getContext())
                 .getLogService()
                 .postLogActivity(ActivityType.SHARE_PRODUCT.value, from, channelSeq, -1L)
                 .observeOn(RxSchedulers.getMainScheduler())
                 .subscribeOn(RxSchedulers.getComputationScheduler())
                 .subscribe(__ -> { }, e -> logError(e, "sendShareProduct"));
    }

    @SuppressLint("CheckResult")
    private static void sendShareVideo(long videoSeq, long channelSeq, boolean isLive, String from) {
        LogManager.info(TAG, "sendShareVideo type:" + (isLive ? ActivityType.SHARE_LIVE : ActivityType.SHARE_VOD).value + " videoseq:" + videoSeq + " from:" + from);
        // The same live/VOD choice is made again for the request type, so the logged type and the
        // posted type always match.
        String type = (isLive ? ActivityType.SHARE_LIVE : ActivityType.SHARE_VOD).value;
        ApiManager.from(VApplication.getContext())
                 .getLogService()
                 .postLogActivity(type, from, channelSeq, videoSeq)
                 .observeOn(RxSchedulers.getMainScheduler())
                 .subscribeOn(RxSchedulers.getComputationScheduler())
                 .subscribe(__ -> { }, e -> logError(e, "sendShareVideo"));
    }

    /**
     * Only API exceptions are logged, with their code; any other error is swallowed without a
     * trace.
     */
    private static void logError(Throwable e, String method) {
        if (e instanceof VApiException) {
            LogManager.d(TAG, method + " error -" + ((VApiException) e).getCode());
        }
    }
}
