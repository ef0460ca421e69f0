package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.util.StateLogCreator;

public final class NativeAdMediator extends AdMediator<GfpNativeAdAdapter, GfpNativeAdOptions> {

    private static final String LOG_TAG = "NativeAdMediator";

    @VisibleForTesting
    public final GfpNativeAdImpl nativeAdImpl;

    public NativeAdMediator(@NonNull Context context,
                            @NonNull AdParam adParam,
                            @NonNull GfpNativeAdImpl nativeAdImpl) {

        super(context, adParam);

        this.nativeAdImpl = nativeAdImpl;
    }

    @Override
    public final long getRequestTimeout() {
        // Zero or a negative per-ad timeout falls back to the native ad timeout from the ad
        // manager; for example, 0 gives the manager's value and 5000 gives 5000 ms.
        if (nativeAdImpl.getTimeoutMillis() > 0) {
            return nativeAdImpl.getTimeoutMillis();
        }
        return adManager.getNativeAdRequestTimeout();
    }

    @Override
    public void onChangedMediationState(@NonNull StateLogCreator.StateLog stateLog) {
        // Each state is kept in the mediator's own list and also passed on to nativeAdImpl, so
        // both hold the same history.
        stateLogList.add(stateLog);
        nativeAdImpl.changedState(stateLog);
    }

    @Override
    public final void onFailed(@NonNull GfpError gfpError) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());

        nativeAdImpl.failedToLoad(gfpError);
    }

    @Override
    public void onFailedToLogEvent(final String eventName, final String logUrl) {
        nativeAdImpl.failedToLog(eventName, logUrl);
    }

    @Override
    public void onSuccessToLogEvent(final String eventName) {
        nativeAdImpl.successToLog(eventName);
    }

    @Override
    public void onPickedAdapter(@NonNull GfpNativeAdAdapter nativeAdapter) {
        // A new strategy is set for each picked adapter before requestAd, so the request always
        // goes through the adapter just chosen.
        adapterProcessor.setAdapterStrategy(
                new NativeAdapterStrategy(nativeAdapter, mutableParam, nativeAdImpl));

        adapterProcessor.requestAd();
    }

}
