package com.naver.vapp.ui.live.scene;

import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.exception.UnexpectedException;
import com.naver.vapp.ui.live.logic.Bandwidth;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Scene step that stops bandwidth polling and then emits Scene.Next once, completing the stream;
 * any failure surfaces as UnexpectedException.
 */
public class StopEstimateBandwidth implements Function<Object, ObservableSource<Object>>, Disposable {

    private LiveContext liveContext;
    private Bandwidth bandwidth;
    private Disposable estimateSubscription;

    public StopEstimateBandwidth(LiveContext liveContext, Bandwidth bandwidth) {
        this.liveContext = liveContext;
        this.bandwidth = bandwidth;
    }

    public static StopEstimateBandwidth create(LiveContext liveContext , Bandwidth bandwidth) {
        return new StopEstimateBandwidth(liveContext, bandwidth);
    }

    /**
     * The inner subscription is kept so dispose() can cancel it; a second apply() overwrites it,
     * so only the latest one is tracked.
     */
    private void startEstimate(final ObservableEmitter<Object> subscriber) throws Exception {
        estimateSubscription = Observable.just(Scene.Start)
                .doOnNext(this::stopBandwidth)
                .subscribe(scene -> {
                    // Emits only if the downstream is still subscribed, so a disposed chain gets
                    // neither Next nor completion.
                    RxUtil.emitNextAndCompleteIfActive(subscriber, Scene.Next);
                }, e -> onEstimateError(subscriber, e));
    }

    private void stopBandwidth(Scene scene) throws Exception {
        bandwidth.stopPolling();
    }

    /**
     * The original throwable is dropped; callers only see UnexpectedException carrying the live
     * context.
     */
    private void onEstimateError(final ObservableEmitter<Object> observableEmitter, Throwable throwable) throws Exception {
        RxUtil.emitErrorIfActive(observableEmitter, new UnexpectedException(liveContext));
    }

    @Override
    public ObservableSource<Object> apply(Object scene) throws Exception {

        // Deferred: polling stops only when the returned observable is subscribed, not when
        // apply() is called.
        return Observable.create((ObservableEmitter<Object> subscriber) -> {
            startEstimate(subscriber);
        });
    }

    @Override
    public void dispose() {
        if (estimateSubscription != null) {
            estimateSubscription.dispose();
        }
        estimateSubscription = null;
    }

    @Override
    public boolean isDisposed() {
        // Reports false before the first subscription and after dispose(), because both leave the
        // field null.
        return estimateSubscription != null && estimateSubscription.isDisposed();
    }
}
