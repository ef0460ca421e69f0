package com.naver.gfpsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;


import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.Provider;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StateLogCreator;
import com.naver.gfpsdk.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * {@link AdParam}정보대로 Waterfall 을 요청하고, {@link MediationListener}
 * 로 여러가지 정보에 대한 콜백을 전달한다. Waterfall 요청후 다른종류의{ack(광고 미노출, 로드에러 통계 정산용), 상태로그} 정산을 위한
 * 모델 변환기능도 포함한다.
 */
public final class MediationProcessor<T extends GfpAdAdapter> {

    private static final String LOG_TAG = "MediationProcessor";

    @VisibleForTesting
    public final WaterfallOperation waterfallOperation;
    @VisibleForTesting
    public final Queue<AdModel> adQueue;

    @VisibleForTesting
    public Set<Class<? extends T>> adapterClasses;
    @VisibleForTesting
    public MediationListener<T> mediationListener;
    @VisibleForTesting
    public final Handler handler;
    @VisibleForTesting
    public Runnable requestTimeoutRunnable;
    @VisibleForTesting
    public Long executedTimeMillis = null;

    @VisibleForTesting
    public MediationLogListener mediationLogListener;
    @VisibleForTesting
    public EventTrackingContainerModel gfpEventContainer;
    @VisibleForTesting
    public EventReporter eventReporter;
    @VisibleForTesting
    public final Bundle extraParameters;

    private final Context context;
    private final AdParam adParam;

    public final List<StateLogCreator.StateLog> stateLogList = new ArrayList<>();

    public MediationProcessor(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.waterfallOperation = new WaterfallOperation(adParam);
        this.adQueue = new LinkedList<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.extraParameters = new Bundle();
    }

    /**
     * MediationProcessor 모든 자원을 정리합니다.
     */
    public final void cancel() {
        // Only a waterfall request still in state 0 is cancelled and reported as a cancelled ad
        // call; later states skip straight to releasing resources.
        if (waterfallOperation.getState() == 0) {
            waterfallOperation.cancel();
            // This must run before mediationListener is nulled below; otherwise the cancel
            // callback would go to the fallback listener instead of the caller's listener.
            getMediationListener().onCancelledAdCall();
        }
        // Clearing the queue and the pending timeout stops any further adapter picks or a late
        // timeout error after cancellation.
        clearAdQueue();
        removeRequestTimeoutSetting();
        this.extraParameters.clear();
        this.mediationLogListener = null;
        this.mediationListener = null;
        this.gfpEventContainer = null;
        this.eventReporter = null;
    }

    /**
     * 광고 큐를 초기화 합니다.
     */
    public final void clearAdQueue() {
        adQueue.clear();
    }

    @NonNull
    @VisibleForTesting
    public EventReporter createEventReporter(@NonNull AdModel ad) {

        EventTrackingContainerModel gfpAdContainer;

        if (ad.getEventTracking() == null) {
            GfpLogger.d(LOG_TAG, "ad event track info is null");
            // An ad without tracking info gets an empty container, so EventReporter never receives
            // a null ad container.
            gfpAdContainer = new EventTrackingContainerModel(new SparseArray<>());
        } else {
            gfpAdContainer = ad.getEventTracking().getEventTrackingContainer();
        }

        String encrypted = ad.getEncrypted();
        if (StringUtils.isBlank(encrypted)) {
            GfpLogger.e(LOG_TAG, "encrypted string is blank");
            // A blank encrypted value is replaced with an empty string, so the reporter always
            // gets a non-null string.
            encrypted = "";
        }

        // Uses the waterfall-level container set in onReceivedWaterfallResponse; if this runs
        // before that, gfpEventContainer is still null.
        return new EventReporter(gfpEventContainer, gfpAdContainer, encrypted,
                new InnerLogApiListener(this.mediationLogListener));

    }

    @VisibleForTesting
    public void errorDuringAdapterPick(@NonNull GfpError mediationError) {

        saveErrorStateLog("OCCURRED_MEDIATION_ERROR", mediationError);

        if (eventReporter != null) {
            // A pick error is reported with zero running time, unlike the timeout path, which
            // measures the time elapsed since execute.
            eventReporter.fireLoadErrorEvent(0L, mediationError);
        }

        getMediationListener().onErrorDuringAdapterPick(mediationError);
    }

    /**
     * Mediation 과정을 실행시킨다.
     *
     * @param adapters 사용될 {@link GfpAdAdapter} 클래스들
     * @param requestTimeoutMillis 광고 요청 타임아웃 시간(millisecond)
     * @param mediationListener {@link MediationListener}
     */
    public final void execute(@NonNull Set<Class<? extends T>> adapters,
            long requestTimeoutMillis,
            @NonNull MediationListener<T> mediationListener) {

        this.adapterClasses = adapters;
        this.mediationListener = mediationListener;
        this.executedTimeMillis = System.currentTimeMillis();

        // The request is logged even when no adapters are registered, so the state log always
        // begins with the requested list.
        saveRequestedWaterfallListStateLog(waterfallOperation.getAdParam(), adapters);

        if (CollectionUtils.isEmpty(adapterClasses)) {
            GfpLogger.e(LOG_TAG, "adapterClasses is empty.");

            GfpError gfpError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_REGISTERED_PROVIDER",
                    "There is no adapter available.");
            failedToMediate(gfpError);
            return;
        }

        // The timeout is armed only after the adapter check, so an immediate failure with no
        // adapters never leaves a pending timeout.
        setRequestTimeoutSetting(requestTimeoutMillis);

        waterfallOperation.execute(new OperationListener<WaterfallResponse>() {

            @Override
            public void completed(@Nullable WaterfallResponse response) {
                // A null response and an empty ad list are treated alike, as an invalid property
                // error, not as no-fill.
                if (response == null || CollectionUtils.isEmpty(response.getAds())) {
                    GfpLogger.e(LOG_TAG, "ads is empty.");

                    GfpError gfpError = new GfpError(GfpErrorType.INIT_ERROR, "GFP_RECEIVED_INVALID_PROPERTY",
                            "Ads is empty.");

                    failedToMediate(gfpError);
                    return;
                }

                saveReceivedWaterfallListStateLog(response);
                onReceivedWaterfallResponse(response);
            }

            @Override
            public void failed(GfpError error) {
                failedToMediate(error);
            }
        });
    }

    @VisibleForTesting
    public void failedToMediate(@NonNull GfpError mediationError) {
        saveErrorStateLog("OCCURRED_MEDIATION_ERROR", mediationError);
        getMediationListener().onFailedToMediate(mediationError);
    }

    @VisibleForTesting
    public T getAdapter(@NonNull final Context context,
            @NonNull final AdParam adParam,
            @NonNull final AdModel ad,
            @NonNull final EventReporter eventReporter) throws NotFoundAdapterException {

        final RenderType renderType = RenderType.valueOfRenderTypeName(ad.getRenderType());
        final CreativeType creativeType = CreativeType.valueOfCreativeTypeName(ad.getCreativeType());

        try {
            for (Class<? extends T> adapterClass : adapterClasses) {

                // Null entries in the adapter set are skipped rather than failing the whole
                // search.
                if (adapterClass == null) {
                    continue;
                }

                Provider annotation = adapterClass.getAnnotation(Provider.class);

                // The first adapter whose Provider annotation lists the render type and names the
                // same creative type wins, so iteration order of the set decides ties.
                if (annotation != null &&
                        renderType != null &&
                        Observable.fromArray(annotation.value()).contains(renderType).blockingGet() &&
                        annotation.type() == creativeType) {

                    // Each adapter must declare a constructor with exactly these five parameter
                    // types; a class without one raises NoSuchMethodException, which is turned
                    // into NotFoundAdapterException below.
                    return adapterClass
                            .getDeclaredConstructor(
                                    Context.class,
                                    AdParam.class,
                                    AdModel.class,
                                    EventReporter.class,
                                    Bundle.class)
                            .newInstance(context, adParam, ad, eventReporter, extraParameters);

                }

            }
        } catch (IncompatibleClassChangeError error) {
            // Errors from reflection or class loading are caught so that a broken adapter becomes
            // a normal "adapter not found" failure instead of a crash.
            GfpLogger.e(LOG_TAG, "IncompatibleClassChangeError: %s", error.getMessage(), error);
            throw new NotFoundAdapterException(renderType, creativeType);

        } catch (AssertionError error) {
            GfpLogger.e(LOG_TAG, "AssertionError: %s", error.getMessage(), error);
            throw new NotFoundAdapterException(renderType, creativeType);

        } catch (Exception error) {
            GfpLogger.e(LOG_TAG, "Exception: %s", error.getMessage(), error);
            throw new NotFoundAdapterException(renderType, creativeType);
        }

        throw new NotFoundAdapterException(renderType, creativeType);
    }

    @VisibleForTesting
    public final MediationListener<T> getMediationListener() {

        if (mediationListener == null) {
            // When no listener is set, or after cancel nulled it, a fallback is created lazily, so
            // callers can always invoke getMediationListener() without a null check.
            mediationListener = new MediationListener<T>() {

                @Override
                public void onReceivedWaterfallResponse(@NonNull WaterfallResponse model) {
                    MediationListener.super.onReceivedWaterfallResponse(model);
                }

                @Override
                public void onPickedAdapter(@NonNull T adapter) {
                    // no-op
                }

                @Override
                public void onErrorDuringAdapterPick(@NonNull GfpError mediationError) {
                    // no-op
                }

                @Override
                public void onFailedToMediate(@NonNull GfpError mediationError) {
                    // no-op
                }

                @Override
                public void onCancelledAdCall() {
                    MediationListener.super.onCancelledAdCall();
                }

            };
        }

        return mediationListener;
    }

    @VisibleForTesting
    public final void onReceivedWaterfallResponse(@NonNull WaterfallResponse response) {

        // Any queue left from an earlier response is dropped, so only this response's ads are
        // tried, in response order.
        adQueue.clear();
        adQueue.addAll(response.getAds());

        // These values are stored in the shared Bundle before any adapter is built, because every
        // adapter constructed in getAdapter receives this same Bundle.
        extraParameters.putInt("gfp_no", response.getRandomNumber());
        extraParameters.putInt("video_skip_min", response.getVideoSkipMin());
        extraParameters.putInt("video_skip_after", response.getVideoSkipAfter());

        if (response.getEventTracking() == null) {
            GfpLogger.w(LOG_TAG, "event tracking is null");
            gfpEventContainer = new EventTrackingContainerModel(new SparseArray<>());
        } else {
            gfpEventContainer = response.getEventTracking().getEventTrackingContainer();
        }

        getMediationListener().onReceivedWaterfallResponse(response);

        // Starts the waterfall with the first ad; later ads are only tried when processNextAd is
        // called again.
        processNextAd();
    }

    public final void processNextAd() {

        // An empty queue, whether from the start or after every ad failed, ends mediation as a
        // no-fill.
        if (adQueue.isEmpty()) {
            GfpError loadError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL", "Ads is empty.");
            failedToMediate(loadError);
            return;
        }

        tryToPickAdapter();
    }

    @VisibleForTesting
    public void reachedToEmptyRenderType() {

        GfpError noFillError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL", "Empty render type.");

        saveErrorStateLog("REACHED_TO_EMPTY_RENDER_TYPE", noFillError);

        if (eventReporter != null) {
            // An empty render type still fires the ack, attached, rendered and viewable events
            // with null arguments, so the slot is counted even though nothing is shown.
            eventReporter.fireAckImpEvent(null, null, 0L);
            eventReporter.fireAttachedEvent(null, null);
            eventReporter.fireRenderedImpressionEvent(null, null);
            eventReporter.fireViewableImpressionEvent(null, null);
        }

        getMediationListener().onFailedToMediate(noFillError);
    }

    /**
     * 광고 요청 타임아웃 설정을 벗겨냅니다.
     */
    public void removeRequestTimeoutSetting() {
        // Called from cancel even when execute never ran; in that case the runnable is null.
        handler.removeCallbacks(requestTimeoutRunnable);
    }

    @VisibleForTesting
    public void saveErrorStateLog(String mediationState, @NonNull GfpError error) {
        final StateLogCreator.StateLog stateLog = StateLogCreator.createMediationStateLog(mediationState, error);

        stateLogList.add(stateLog);

        if (mediationLogListener != null) {
            mediationLogListener.onChangedMediationState(stateLog);
        }
    }

    @VisibleForTesting
    public void saveReceivedWaterfallListStateLog(@NonNull WaterfallResponse adModel) {
        final StateLogCreator.StateLog stateLog = StateLogCreator.createMediationStateLog(adModel);

        stateLogList.add(stateLog);

        if (mediationLogListener != null) {
            mediationLogListener.onChangedMediationState(stateLog);
        }
    }

    @VisibleForTesting
    public void saveRequestedWaterfallListStateLog(@NonNull AdParam adParam, @NonNull Set<Class<? extends T>> adapters) {
        final StateLogCreator.StateLog stateLog = StateLogCreator.createMediationStateLog(adParam, adapters);

        stateLogList.add(stateLog);

        if (mediationLogListener != null) {
            mediationLogListener.onChangedMediationState(stateLog);
        }
    }

    @VisibleForTesting
    public void saveTriedToPickAdapterStateLog(AdModel ad) {
        final StateLogCreator.StateLog stateLog = StateLogCreator.createMediationStateLog(ad);

        stateLogList.add(stateLog);

        if (mediationLogListener != null) {
            mediationLogListener.onChangedMediationState(stateLog);
        }
    }

    public void setMediationLogListener(@NonNull MediationLogListener mediationLogListener) {
        this.mediationLogListener = mediationLogListener;
    }

    @VisibleForTesting
    public void setRequestTimeoutSetting(long requestTimeoutMillis) {
        requestTimeoutRunnable = () -> {
            // The timeout error is tagged with the TIMEOUT stat so that the load error event
            // separates it from other failures.
            GfpError timeoutError = new GfpError(GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR, "GFP_REQUEST_TIMEOUT");
            timeoutError.setStat(EventTrackingStatType.TIMEOUT);
            if (eventReporter != null) {
                long runningTime = 0L;
                if (executedTimeMillis != null) {
                    final long now = System.currentTimeMillis();
                    // For example, execute at 1 000 ms and a timeout firing at 4 000 ms report 3
                    // 000 ms.
                    runningTime = now - executedTimeMillis;     // 광고 요청에서 부터 타임아웃 실행된 시간까지 소요된 시간
                }
                eventReporter.fireLoadErrorEvent(runningTime, timeoutError);
            }
            failedToMediate(timeoutError);
        };
        // Posted on the main looper, so the timeout runs on the UI thread and is cleared only by
        // removeRequestTimeoutSetting.
        handler.postDelayed(requestTimeoutRunnable, requestTimeoutMillis);
    }

    @VisibleForTesting
    public void tryToPickAdapter() {
        // poll returns null on an empty queue; validateAd then rejects it as "Ad is null."
        final AdModel ad = adQueue.poll();

        // The attempt is logged before validation, so even an invalid or null ad appears in the
        // state log.
        saveTriedToPickAdapterStateLog(ad);

        try {
            validateAd(ad);
        } catch (InvalidParamException e) {
            GfpError gfpError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage());
            errorDuringAdapterPick(gfpError);
            return;
        }

        // Replaced for every ad tried; error and empty-render events are always attributed to the
        // most recent ad.
        eventReporter = createEventReporter(ad);

        RenderType renderType = RenderType.valueOfRenderTypeName(ad.getRenderType());
        // EMPTY is checked after validation, so it passes as a valid render type but ends
        // mediation without looking up an adapter.
        if (RenderType.EMPTY == renderType) {
            reachedToEmptyRenderType();
            return;
        }

        try {
            T adapter = getAdapter(context, adParam, ad, eventReporter);

            getMediationListener().onPickedAdapter(adapter);
        } catch (NotFoundAdapterException e) {
            GfpLogger.e(LOG_TAG, e.getMessage());
            GfpError mediationError = null;

            // The error subcode names the creative type of the ad that found no matching adapter,
            // so the cause of a failure can be told apart in reporting.
            switch (e.getCreativeType()) {
                case BANNER:
                    mediationError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_FOUND_BANNER_ADAPTER", e.getMessage());
                    break;
                case VIDEO:
                    mediationError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_FOUND_VIDEO_ADAPTER", e.getMessage());
                    break;
                case NATIVE:
                    mediationError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_FOUND_NATIVE_ADAPTER", e.getMessage());
                    break;
                case COMBINED:
                    mediationError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_FOUND_COMBINED_ADAPTER", e.getMessage());
                    break;
                default:
                    mediationError = new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_FOUND_UNKNOWN_ADAPTER", e.getMessage());
            }

            errorDuringAdapterPick(mediationError);
        }
    }

    @VisibleForTesting
    public void validateAd(@Nullable AdModel ad) throws InvalidParamException {
        if (ad == null) {
            throw new InvalidParamException("Ad is null.");
        }

        // All four checks must pass before getAdapter runs, so the render and creative types it
        // reads are known to be valid names.
        if (ad.getAdInfo() == null) {
            throw new InvalidParamException("Invalid ad info.");
        }

        if (RenderType.valueOfRenderTypeName(ad.getRenderType()) == null) {
            throw new InvalidParamException("Invalid render type.");
        }

        if (CreativeType.valueOfCreativeTypeName(ad.getCreativeType()) == null) {
            throw new InvalidParamException("Invalid creative type.");
        }
    }

    /**
     * 이벤트 리포팅 API 결과 리스너
     */
    @VisibleForTesting
    public static class InnerLogApiListener implements EventReporter.LogApiListener {

        private final MediationLogListener mediationLogListener;

        public InnerLogApiListener(MediationLogListener mediationLogListener) {
            this.mediationLogListener = mediationLogListener;
        }

        @Override
        public void onFailed(String eventName, String eventUrl) {
            // The log listener may be null, because MediationProcessor passes its own field, which
            // stays unset until setMediationLogListener is called.
            if (this.mediationLogListener != null) {
                this.mediationLogListener.onFailedToLogEvent(eventName, eventUrl);
            }
        }

        @Override
        public void onSuccess(String eventName) {
            if (this.mediationLogListener != null) {
                this.mediationLogListener.onSuccessToLogEvent(eventName);
            }
        }
    }

}
