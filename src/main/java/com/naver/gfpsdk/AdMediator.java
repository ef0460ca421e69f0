package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.util.StateLogCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Drives one ad load. MediationProcessor picks adapters in turn, AdapterProcessor runs the current
 * one, and state logs collect every step for error reporting.
 */
public abstract class AdMediator<T1 extends GfpAdAdapter, T2> implements MediationListener<T1>, MediationLogListener, AdapterProcessorListener {
    private static final String LOG_TAG = AdMediator.class.getSimpleName();
    public final List<StateLogCreator.StateLog> stateLogList = new ArrayList<>();
    public final Context context;
    public final AdParam adParam;
    @Nullable
    public T2 mutableParam;
    public final AdManager adManager;
    public final AdapterProcessor adapterProcessor;
    public final MediationProcessor<T1> mediationProcessor;

    public AdMediator(@NonNull final Context context, @NonNull final AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.mediationProcessor = new MediationProcessor<>(context, adParam);
        this.adapterProcessor = new AdapterProcessor(this);
        // AdManager.init must already have run, or construction throws GfpInitializationException.
        this.adManager = AdManager.getInstance();
    }

    @CallSuper
    public void destroy() {
        // Mediation is cancelled first so no further adapter is picked while the current adapter
        // is being cancelled.
        mediationProcessor.cancel();
        adapterProcessor.cancel();
    }

    @Nullable
    public final String getAdProviderName() {
        return adapterProcessor.getAdProviderName();
    }

    @NonNull
    public CreativeType getCreativeType(@NonNull GfpAdAdapter gfpAdAdapter) {
        // Combined adapters report their own creative type. Unmatched adapter types map to
        // UNKNOWN.
        if (gfpAdAdapter instanceof GfpBannerAdAdapter) {
            return CreativeType.BANNER;
        } else if (gfpAdAdapter instanceof GfpVideoAdAdapter) {
            return CreativeType.VIDEO;
        } else if (gfpAdAdapter instanceof GfpNativeAdAdapter) {
            return CreativeType.NATIVE;
        } else if (gfpAdAdapter instanceof GfpCombinedAdAdapter) {
            return ((GfpCombinedAdAdapter) gfpAdAdapter).getCreativeType();
        } else {
            return CreativeType.UNKNOWN;
        }
    }

    /**
     * Errors are gathered from the current load's mediation and adapter error logs, in the order
     * they were logged.
     */
    public List<GfpError> getErrorList() {
        List<GfpError> errorList = new ArrayList<>();
        for (StateLogCreator.StateLog stateLog : stateLogList) {
            if (stateLog instanceof StateLogCreator.MediationErrorStateLog) {
                errorList.add(((StateLogCreator.MediationErrorStateLog) stateLog).getError());
            } else if (stateLog instanceof StateLogCreator.AdapterErrorStateLog) {
                errorList.add(((StateLogCreator.AdapterErrorStateLog) stateLog).getError());
            }
        }
        return errorList;
    }

    public abstract long getRequestTimeout();

    @CallSuper
    public void loadAd(@NonNull Set<Class<? extends T1>> adapterClassSet, @NonNull T2 mutableParam) {
        // Logs from a previous load are cleared so getErrorList reports only this attempt.
        stateLogList.clear();
        this.mutableParam = mutableParam;
        mediationProcessor.setMediationLogListener(this);
        mediationProcessor.execute(adapterClassSet, getRequestTimeout(), this);
    }

    @CallSuper
    @Override
    public void onChangedState(@NonNull StateLogCreator.StateLog stateLog) {
        stateLogList.add(stateLog);
    }

    @Override
    public final void onErrorDuringAdapterPick(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        processNextAd();
    }

    @CallSuper
    @Override
    public void onFailedToLoad(@NonNull GfpError error) {
        // A failed adapter falls through to the next candidate. The whole load fails only via
        // onFailedToMediate.
        processNextAd();
    }

    @Override
    public final void onFailedToMediate(@NonNull GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // Processors are torn down before the failure is reported, so no later adapter result
        // reaches the subclass.
        destroy();
        onFailed(error);
    }

    public abstract void onFailed(@NonNull GfpError error);

    @CallSuper
    @Override
    public void onSuccessToLoad(@NonNull GfpAd gfpAdAdapter) {
        // On success, the remaining candidates and the request timeout are dropped so neither a
        // later adapter nor the timeout fires.
        mediationProcessor.clearAdQueue();
        mediationProcessor.removeRequestTimeoutSetting();
    }

    public final void processNextAd() {
        // The current adapter is cancelled before the next is started, so two adapters never run
        // at once.
        adapterProcessor.cancel();
        mediationProcessor.processNextAd();
    }
}
