package com.naver.vapp.ui.live.scene;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.LiveParams;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.live.exception.UnexpectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Step.Initialize
 */
public class Initialize implements Function<Object, ObservableSource<Object>>, Disposable {

    private LiveContext context;
    private Disposable subscription;

    public Initialize(final LiveContext context) {
        this.context = context;
    }

    /**
     * 생성
     */
    public static Initialize create(LiveContext context) {
        return new Initialize(context);
    }

    /**
     * 라이브 진입 정보를 읽는다
     */
    private void readLiveParams() {

        // 인텐트가 없다 아무것도 읽지 않는다
        final Intent intent = context.activity.getIntent();
        // Any missing or unparsable input leaves the context values untouched, not cleared.
        if (intent == null) {
            return;
        }

        // 매개변수가 없다 아무것도 읽지 않는다
        final String jsonParams = intent.getStringExtra("Params");
        if (TextUtils.isEmpty(jsonParams)) {
            return;
        }

        // 매개변수의 값이 비정상이다 아무것도 읽지 않는다
        final LiveParams liveParams = MoshiUtil.fromJson(jsonParams, LiveParams.class);
        if (liveParams == null) {
            return;
        }

        // 매개변수들을 읽어 들인다
        context.title.setValue(liveParams.title);
        context.videoSeq.setValue(liveParams.videoSeq);
        context.previousVideoSeq.setValue(liveParams.previousVideoSeq);
        context.isReserved.setValue(liveParams.isReserved);
    }

    private void runInitialize(final ObservableEmitter<Object> emitter) throws Exception {
        // Waits for the preview container first, so PREPARE and the parameter reads happen only
        // after it exists.
        subscription = Observable.just(Scene.Start)
            // 서피스뷰가 우선 준비되기를 기다린다
            .flatMap(this::prepareLayout)
            // surfaceview 가 준비되었다고 일단 알린다
            .doOnNext(this::notifyPrepare)
            // 세로 모드를 거치고
            .doOnNext(this::setPortraitOrientation)
            // 라이브 정보를 받을 수 있는 준비가 되었다면 시도한다
            .doOnNext(this::applyLiveParams)
            .subscribe(
                o -> RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next),
                error -> onInitializeError(emitter, error)
            );
    }

    /**
     * 카메라를 표시할 뷰가 준비되었는가
     */
    private ObservableSource<FrameLayout> prepareLayout(final Scene scene) throws Exception {
        return context.previewContainer.observeWithCurrent();
    }

    /**
     * 카메라를 표시할 뷰가 준비되었다고 일단 알린다
     */
    private void notifyPrepare(final FrameLayout container) throws Exception {
        context.postEvent(LiveEvent.PREPARE);
    }

    /**
     * 세로형으로 화면을 유지하도록 한다
     */
    private void setPortraitOrientation(final FrameLayout container) throws Exception {
        // 화면 방향을 Portrait 로 설정한다
        ScreenOrientation uiMode = context.screenOrientation.getAndSet(ScreenOrientation.Portrait);
    }

    private void applyLiveParams(final FrameLayout container) throws Exception {
        readLiveParams();
    }

    private void onInitializeError(final ObservableEmitter<Object> emitter, final Throwable error) throws Exception {
        // Every initialization error is replaced with UnexpectedException, so the cause is not
        // passed on.
        RxUtil.emitErrorIfActive(emitter, new UnexpectedException(context));
    }

    @Override
    public ObservableSource<Object> apply(final Object o) throws Exception {
        return Observable.create(this::runInitialize);
    }

    @Override
    public void dispose() {
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = null;
    }

    @Override
    public boolean isDisposed() {
        // Reports false after dispose because the field is cleared to null.
        return (subscription != null) && subscription.isDisposed();
    }
}
