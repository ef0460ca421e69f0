package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.provider.VideoAdapterListener;
import com.naver.gfpsdk.util.StateLogCreator;

public final class VideoAdapterStrategy extends AdapterStrategy<GfpVideoAdAdapter> implements VideoAdapterListener {

    private final GfpVideoAdManager videoAdManager;
    private final GfpVideoAdOptions videoAdOptions;

    public VideoAdapterStrategy(
            @NonNull GfpVideoAdAdapter adapter,
            @NonNull GfpVideoAdOptions videoAdOptions,
            @NonNull GfpVideoAdManager videoAdManager
    ) {
        super(adapter);
        this.videoAdOptions = videoAdOptions;
        this.videoAdManager = videoAdManager;
    }

    @Override
    public boolean handleClick(@NonNull GfpVideoAdAdapter adapter, @NonNull String... clickOverlay) {
        // The manager is asked first. Because of the ||, the processor listener is consulted only
        // when the manager did not handle the click.
        boolean isClick = videoAdManager.handleClick(clickOverlay);
        // adapterProcessorListener may be null, so each forward to it in this class is guarded.
        if (adapterProcessorListener != null) {
            isClick = isClick || adapterProcessorListener.handleClick(clickOverlay);
        }

        return isClick;
    }

    @Override
    public void requestAd(@NonNull AdapterProcessorListener listener) {
        super.requestAd(listener);
        adapter.requestAd(videoAdOptions, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
        videoAdManager.adClicked(adapter.getQoeInfo());

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
        // Pause, resume, skip, start and completion go only to the manager. The processor listener
        // is not told.
        videoAdManager.adCompleted(adapter.getQoeInfo());
    }

    @Override
    public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
        // The manager receives the player controller before the processor listener learns of the
        // successful load.
        videoAdManager.successToLoad(adapter.getPlayerController(), adapter.getQoeInfo());

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onSuccessToLoad(videoAdManager);
        }
    }

    @Override
    public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
        videoAdManager.adPaused(adapter.getQoeInfo());
    }

    @Override
    public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
        videoAdManager.adResumed(adapter.getQoeInfo());
    }

    @Override
    public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
        videoAdManager.adSkipped(adapter.getQoeInfo());
    }

    @Override
    public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
        videoAdManager.adStarted(adapter.getQoeInfo());
    }

    @Override
    public void onChangedAdapterState(@NonNull StateLogCreator.StateLog stateLog) {
        videoAdManager.changedState(stateLog);

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedState(stateLog);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
        // Load errors go only to the processor listener, while start errors below also reach the
        // manager.
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {
        videoAdManager.adError(error);

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(error);
        }
    }
}
