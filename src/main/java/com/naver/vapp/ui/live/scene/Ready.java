package com.naver.vapp.ui.live.scene;

import android.content.pm.ActivityInfo;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.live.logic.Bandwidth;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * StepReady
 */
public class Ready implements Function<Object, ObservableSource<Object>>, Disposable {

    private LiveContext context;
    private Bandwidth bandwidth;
    private Disposable readySubscription;

    public Ready(final LiveContext context, final Bandwidth bandwidth) {
        this.context = context;
        this.bandwidth = bandwidth;
    }

    public static Ready create(LiveContext context, Bandwidth bandwidth) {
        return new Ready(context, bandwidth);
    }

    private void runReady(final ObservableEmitter<Object> emitter) throws Exception {
        // The prepare timer receives the emitter, so it can end this scene before START_BROADCAST
        // arrives.
        bandwidth.startPrepareTimer(emitter);

        // 조건을 만족하면 거울 모드 안내를 표시한다
        if(V.Preference.frontCameraMirrorMode.get(context.activity) && V.Preference.mirrorCautionEnabled.get(context.activity) && context.focusIndex.get() == 1){
            context.postEvent(LiveEvent.SHOW_MIRROR_CAUTION);
        }
        // 준비가 끝났음을 알린다.
        context.postEvent(LiveEvent.READY);
        // The subscription is made after READY is posted, so a START_BROADCAST posted
        // synchronously during READY handling would be missed.
        readySubscription = context.getEventSubject()
            .filter(event -> event == LiveEvent.START_BROADCAST)
            .doOnNext(this::clearMirrorFlag)
            .doOnNext(this::startBandwidth)
            .doOnNext(this::applyOrientation)
            .doOnNext(this::disableOrientation)
            .subscribe(o -> RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next));
    }

    private void clearMirrorFlag(LiveEvent event) throws Exception {
        context.isPreviewVisible.setValue(false);
    }

    /**
     * 준비 타이머를 멈춘다.
     */
    private void startBandwidth(LiveEvent event) throws Exception {
        bandwidth.stopPrepareTimer();
    }


    /**
     * 화면을 화면 모드에 맞춰 바꾼다
     */
    private void applyOrientation(LiveEvent event) throws Exception {
        final ScreenOrientation orientation = context.screenOrientation.get();
        // Any value other than the three checked ones falls through to reverse landscape.
        if (orientation == ScreenOrientation.Portrait) {
            context.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == ScreenOrientation.Landscape) {
            context.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == ScreenOrientation.ReversePortrait) {
            context.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        } else {
            context.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * 라이브 중간에 방향이 바뀌지 않도록 화면을 얼린다.
     */
    private void disableOrientation(LiveEvent event) throws Exception {
        context.postEvent(LiveEvent.DISABLE_ORIENTATION);
    }

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        return Observable.create(this::runReady);
    }

    @Override
    public void dispose() {

        if (readySubscription != null) {
            readySubscription.dispose();
        }
        readySubscription = null;
    }

    @Override
    public boolean isDisposed() {
        // Reports false once disposed, because dispose clears the field.
        return (readySubscription != null) && readySubscription.isDisposed();
    }
}
