package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.AdapterLogListener;
import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for provider adapters: tracks major states with timestamps, a load timeout on the main
 * thread, and impression monitoring via ViewLocationMonitor.
 */
public abstract class GfpAdAdapter {
    public static final String GFP_NO = "gfp_no";
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String VIDEO_SKIP_MIN = "video_skip_min";

    private final static String LOG_TAG = GfpAdAdapter.class.getSimpleName();
    private static final int ACTIVE_VIEW_TIME_0S = 0;
    private static final int ACTIVE_VIEW_TIME_1S = 1000;
    private static final int ACTIVE_VIEW_TIME_2S = 2000;
    private static final int ACTIVE_VIEW_RANGE_50P = 50;
    private static final int ACTIVE_VIEW_RANGE_100P = 100;

    @VisibleForTesting
    public final Handler handler;
    @VisibleForTesting
    public Runnable timeoutRunnable;
    /**
     * Starts as DESTROYED, but the constructor immediately moves it to PICKED.
     */
    @VisibleForTesting
    public String currMajorState = "DESTROYED";
    @VisibleForTesting
    public Long pickedTimeMillis = null;
    @VisibleForTesting
    public Long loadedTimeMillis = null;
    @VisibleForTesting
    public Long renderedTimeMillis = null;
    public ViewLocationMonitor viewLocationMonitor;

    @VisibleForTesting
    public ViewLocationMonitor.OnAttachListener onAttachListener;
    @VisibleForTesting
    public ViewLocationMonitor.OnImpressListener onImpressListener;
    @VisibleForTesting
    public ViewLocationMonitor.OnActiveViewListener onActiveViewListener;

    public final AtomicBoolean isAlreadyAttached;
    public final AtomicBoolean isAlreadyRenderedImpression;
    public final AtomicBoolean isAlreadyViewableImpression;

    public final AdModel ad;
    public AdInfoModel adInfo;
    public final Context context;
    public final AdParam adParam;
    public final Bundle extraParameters;
    public final EventReporter eventReporter;

    public final List<StateLogCreator.StateLog> stateLogList = new ArrayList<>();

    public AdapterLogListener adapterLogListener;
    public ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;

    public abstract void adError(@NonNull GfpError gfpError);

    public abstract void onRequestAd();

    public GfpAdAdapter(@NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull AdModel ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters) {
        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.extraParameters = extraParameters;
        this.handler = new Handler(Looper.getMainLooper());
        this.isAlreadyAttached = new AtomicBoolean(false);
        this.isAlreadyRenderedImpression = new AtomicBoolean(false);
        this.isAlreadyViewableImpression = new AtomicBoolean(false);

        // Records the pick time that load error and ack impression durations are measured from.
        saveMajorStateLog("PICKED");
    }

    @CallSuper
    public void destroy() {
        // Also clears all timestamps and removes any pending timeout before the monitor stops.
        saveMajorStateLog("DESTROYED");

        if (viewLocationMonitor != null) {
            stopViewLocationMonitor();
        }
        viewLocationMonitor = null;

        // Resets the once-only flags so impressions could be counted again after reuse.
        isAlreadyAttached.set(false);
        isAlreadyRenderedImpression.set(false);
        isAlreadyViewableImpression.set(false);

        adapterLogListener = null;
    }

    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    /**
     * Parameter checking must succeed before the timeout is armed; a failure reports a param error
     * and onRequestAd is never called.
     */
    public final void internalRequestAd() {
        try {
            onCheckAndSetAdParam();
        } catch (InvalidParamException e) {
            adError(new GfpError(GfpErrorType.LOAD_PARAM_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
            return;
        }

        // report a no-fill error if the adapter does not respond within the timeout
        setTimeoutSetting(adInfo.getTimeout(), () -> {
            String adapterName = getClass().getSimpleName();
            GfpError gfpError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_ADAPTER_LOAD_TIMEOUT",
                    String.format("%s failed to respond in a timely manner.", adapterName));
            gfpError.setStat(EventTrackingStatType.TIMEOUT);
            adError(gfpError);
        });
        onRequestAd();
    }

    ///////////////////
    // STATUS LOG
    ///////////////////
    @NonNull
    public String getCurrentMajorStatus() {
        return currMajorState;
    }


    public long getLoadErrorTimeMillis() {
        // Time since PICKED, or 0 if never picked or already destroyed.
        return pickedTimeMillis != null ? System.currentTimeMillis() - pickedTimeMillis : 0;
    }

    public long getAckImpressionTimeMillis() {
        // Load latency; 0 unless both PICKED and LOADED were recorded since the last reset.
        return (loadedTimeMillis != null && pickedTimeMillis != null) ? loadedTimeMillis - pickedTimeMillis : 0;
    }

    public long getStartErrorTimeMillis() {
        return renderedTimeMillis != null ? System.currentTimeMillis() - renderedTimeMillis : 0;
    }

    public void setAdapterLogListener(@NonNull AdapterLogListener adapterLogListener) {
        this.adapterLogListener = adapterLogListener;
    }


    /**
     * LOADED cancels the load timeout; DESTROYED and any unknown state clear all timestamps and
     * cancel it too.
     */
    public void saveMajorStateLog(String majorState) {
        currMajorState = majorState;
        long nowMillis = System.currentTimeMillis();
        switch (majorState) {
            case "PICKED":
                pickedTimeMillis = nowMillis;
                break;
            case "LOADED":
                loadedTimeMillis = nowMillis;
                removeTimeoutSetting();
                break;
            case "RENDERED":
                renderedTimeMillis = nowMillis;
                break;
            case "DESTROYED":
            default:
                pickedTimeMillis = null;
                loadedTimeMillis = null;
                renderedTimeMillis = null;
                removeTimeoutSetting();
                break;
        }
        // Every state change is appended to the log and also sent to the listener if one is set.
        StateLogCreator.StateLog stateLog = StateLogCreator.createAdapterStateLog(majorState, getClass().getSimpleName());
        stateLogList.add(stateLog);

        if (adapterLogListener != null) {
            adapterLogListener.onChangedAdapterState(stateLog);
        }
    }

    public void saveStateLog(String state) {
        StateLogCreator.StateLog stateLog = StateLogCreator.createAdapterStateLog(state, getClass().getSimpleName());
        stateLogList.add(stateLog);

        if (adapterLogListener != null) {
            adapterLogListener.onChangedAdapterState(stateLog);
        }
    }

    public void saveErrorStatusLog(String state, @NonNull GfpError gfpError) {
        StateLogCreator.StateLog stateLog = StateLogCreator.createAdapterStateLog(state, getClass().getSimpleName(), gfpError);
        stateLogList.add(stateLog);

        if (adapterLogListener != null) {
            adapterLogListener.onChangedAdapterState(stateLog);
        }
    }

    ///////////////////
    // TIMEOUT
    ///////////////////

    @VisibleForTesting
    public final void setTimeoutSetting(long timeout, @NonNull Runnable runnable) {
        if (timeout > 0) {
            // Only the latest runnable is kept; posting twice leaves the earlier one unremovable
            // by removeTimeoutSetting.
            timeoutRunnable = runnable;
            handler.postDelayed(runnable, timeout);
        }
    }

    public final void removeTimeoutSetting() {
        // Safe to call before any timeout was set; removing a null runnable does nothing.
        handler.removeCallbacks(timeoutRunnable);
    }


    ///////////////////
    // IMPRESSION
    ///////////////////
    @CallSuper
    public void onCheckAndSetAdParam() throws InvalidParamException {
        // Must run before internalRequestAd arms the timeout, which reads adInfo.
        if (ad.getAdInfo() == null) {
            throw new InvalidParamException("AdInfo is null.");
        }
        adInfo = ad.getAdInfo();
    }

    /**
     * Listeners are created here but only attached in startViewLocationMonitor, so this must be
     * called first.
     */
    public final void initViewLocationMonitor(@NonNull View originalView) {
        // make ViewLocationMonitor instance using the given view.
        this.viewLocationMonitor = new ViewLocationMonitor(originalView, handler);
        this.onAttachListener = new ViewLocationMonitor.OnAttachListener() {
            @Override
            public void onAttached() {
                GfpLogger.d(LOG_TAG, "OnAttachListener: onAttached");
                GfpAdAdapter.this.onAttached();
            }
        };

        this.onImpressListener = new ViewLocationMonitor.OnImpressListener() {
            @Override
            public void onImpress100p() {
                GfpLogger.d(LOG_TAG, "OnImpressListener: onImpress100p");
                GfpAdAdapter.this.onImpress100p();
            }

            @Override
            public void onImpress1px() {
                GfpLogger.d(LOG_TAG, "OnImpressListener: onImpress1px");
                GfpAdAdapter.this.onImpress1px();
            }
        };

        this.onActiveViewListener = new ViewLocationMonitor.OnActiveViewListener() {
            @Override
            public void onActiveView() {
                GfpLogger.d(LOG_TAG, "OnActiveViewListener: onActiveView");
                GfpAdAdapter.this.onActiveView();
            }

            @Override
            public void onEnterActiveZone(boolean b) {
                GfpLogger.d(LOG_TAG, "OnActiveViewListener: onEnterActiveZone");
            }
        };
    }

    @CallSuper
    public void onAttached() {
        isAlreadyAttached.set(true);
    }

    public void onImpress100p() {
    }

    @CallSuper
    public void onImpress1px() {
        isAlreadyRenderedImpression.set(true);
    }

    @CallSuper
    public void onActiveView() {
        // A viewable impression is final, so monitoring stops and its listeners are detached.
        isAlreadyViewableImpression.set(true);

        stopViewLocationMonitor();
    }

    public final void startViewLocationMonitor() {
        int activeViewRange;
        int activeViewCheckTime;
        switch (activeViewImpressionType) {
            // Any type not listed falls back to 50 percent visible for 1 second.
            default:
            case IMP_50P_1S:
                activeViewRange = ACTIVE_VIEW_RANGE_50P;
                activeViewCheckTime = ACTIVE_VIEW_TIME_1S;
                break;
            case IMP_50P_2S:
                activeViewRange = ACTIVE_VIEW_RANGE_50P;
                activeViewCheckTime = ACTIVE_VIEW_TIME_2S;
                break;
            case IMP_100P_0S:
                activeViewRange = ACTIVE_VIEW_RANGE_100P;
                activeViewCheckTime = ACTIVE_VIEW_TIME_0S;
                break;
        }

        // Does nothing if initViewLocationMonitor was never called or destroy already ran.
        if (viewLocationMonitor != null) {
            viewLocationMonitor.setOnAttachListener(onAttachListener);
            viewLocationMonitor.setOnImpressListener(onImpressListener);
            viewLocationMonitor.setOnActiveViewListener(onActiveViewListener, activeViewRange);
            viewLocationMonitor.setActiveViewCheckTime(activeViewCheckTime);
            viewLocationMonitor.start();
        }
    }

    public final void stopViewLocationMonitor() {
        if (viewLocationMonitor != null) {
            viewLocationMonitor.stop();

            // Listeners are cleared after stop so no late callback reaches the adapter.
            viewLocationMonitor.setOnActiveViewListener(null, 0);
            viewLocationMonitor.setOnImpressListener(null);
            viewLocationMonitor.setOnAttachListener(null);
        }
    }

    public final boolean isActive() {
        return !currMajorState.equals("DESTROYED");
    }

}
