package com.naver.vapp.ui.live.scene;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.exception.FailedToGetLivePP;
import com.naver.vapp.ui.live.exception.LiveException;
import com.naver.vapp.ui.live.exception.RetryBroadcast;
import com.naver.vapp.ui.live.exception.UnexpectedException;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.naver.vapp.ui.live.logic.Live;
import com.naver.vapp.ui.live.tool.Progress;
import com.navercorp.vtech.broadcast.publisher.RTMPListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * 방송을 담당하는 클래스.
 */
public class Broadcast implements Function<Object, ObservableSource<Object>>, Disposable {

    private LiveContext context;
    private Live live;
    private boolean broadcasting = false;
    private Progress progress;

    private ObservableEmitter<Object> countEmitter;
    private ObservableEmitter<Object> startEmitter;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LiveBroadcastFragment fragment;
    private Disposable countEndSubscription;
    private Disposable broadcastingSubscription;
    private Disposable retrySubscription;

    private boolean disposed;

    public Broadcast(final LiveContext context, final Live live) {
        this.context = context;
        this.live = live;
        this.fragment = context.broadcastFragment;
        this.progress = new Progress(context.activity);
    }

    public static Broadcast create(LiveContext context, Live live) {
        return new Broadcast(context, live);
    }

    /**
     * 준비 카운팅이 끝났다
     */
    private void onCountEndEvent(LiveEvent event) throws Exception {
        finishCountEnd();
    }

    /**
     * 카운트 종료를 기다릴 Emitter 를 보관한다
     */
    private void setCountEmitter(ObservableEmitter<Object> countEmitter) throws Exception {
        this.countEmitter = countEmitter;
    }

    /**
     * 멈추기를 눌렀다.
     */
    private void onStopEvent(final LiveEvent event) throws Exception {
        stopBroadcast();
    }

    /**
     * 로딩을 시작한다
     */
    private void startProgress(Scene scene) throws Exception {
        progress.showDialog();
    }

    /**
     * 라이브 종료를 요청한다
     */
    private ObservableSource<Scene> stopLive(Scene scene) throws Exception {
        return live.end2();
    }

    /**
     * Broadcaster 에 대한 릴레이션을 끊는다
     */
    private void unregisterRtmpListener(Scene scene) throws Exception {
        RTMPListener.unregisterListener(fragment);
    }

    /**
     * 방송을 시작한다
     */
    private ObservableSource<Scene> startLiveStream(Object o) throws Exception {
        return live.start2();
    }

    /**
     * 로딩을 멈춘다
     */
    private void stopProgress(Scene scene) throws Exception {
        progress.dismissDialog();
    }

    private void stopProgressOnError(Throwable throwable) throws Exception {
        progress.dismissDialog();
    }

    /**
     * lottie 가 안보이게 한다
     */
    private void hideLottie(Scene scene) throws Exception {
        context.postEvent(LiveEvent.LOTTIE_BROADCAST_HIDE);
    }

    /**
     * 마무리를 한다
     */
    private void completeStop(Scene scene) throws Exception {
        // Completing the start emitter lets the scene chain move on after a stop; it is cleared so
        // a later error path cannot emit twice.
        RxUtil.emitNextAndCompleteIfActive(startEmitter, Scene.Next);
        startEmitter = null;
    }

    /**
     * 문제가 생기면 lottie 를 안보이게 한다
     */
    private void hideLottieOnError(Throwable throwable) throws Exception {
        context.postEvent(LiveEvent.LOTTIE_BROADCAST_HIDE);
    }

    /**
     * 문제가 생겨도 대기하던 Emitter 를 끝내고 로그를 남긴다
     */
    private void onStopError(Throwable throwable) throws Exception {
        // An error during stop still completes the waiting start emitter, so the scene chain is
        // never left hanging.
        RxUtil.emitNextAndCompleteIfActive(startEmitter, Scene.Next);
        startEmitter = null;
        RecordLog.logScreen(Broadcast.class.getName(), "Error with " + throwable.getMessage());
    }

    /**
     * 방송 중이라고 알림을 받았다. 브로캐스팅 Emitter 를 종료한다.
     */
    private void onBroadcastingEvent(ObservableEmitter<Object> broadcastEmitter, LiveEvent event) throws Exception {
        RxUtil.emitNextAndCompleteIfActive(broadcastEmitter, Scene.Next);
        // Disposing here keeps a later BROADCASTING event from reaching this emitter, which has
        // already completed.
        broadcastingSubscription.dispose();
    }

    private void finishCountEnd() {
        RxUtil.emitNextAndCompleteIfActive(countEmitter, Scene.Next);
        // The count-end subscription is dropped after the first end event, so a later count-end
        // event cannot emit on the stored emitter again.
        if (countEndSubscription != null && !countEndSubscription.isDisposed()) {
            countEndSubscription.dispose();
        }
    }

    /**
     * 값에 따라 조건부로 정지를 요청한다
     */
    private void stopBroadcast() {
        RecordLog.logScreen(Broadcast.class.getSimpleName(), "Scene: Stop BroadCast status " + broadcasting);
        if (broadcasting) {
            // Only a started broadcast goes through the server end request; before that, the
            // listener is dropped and the activity simply finishes.
            disposables.add(Observable.just(Scene.Start)
                // 로딩을 띄운다
                .doOnNext(this::startProgress)
                // 라이브 종료를 요청한다.
                .flatMap(this::stopLive)
                // 리스너를 해제한다
                .doOnNext(this::unregisterRtmpListener)
                // 로딩을 멈춘다
                .doOnNext(this::stopProgress)
                // 오류가 나도 로딩을 멈춘다
                .doOnError(this::stopProgressOnError)
                .subscribe(this::completeStop, this::onStopError)
            );
        } else {
            RTMPListener.unregisterListener(fragment);
            context.activity.finish();
        }
    }

    /**
     * 현재 방송이 마무리 되어야 하고 재시작 해야 한다는 신호를 받았다
     */
    private void onRetryEvent(ObservableEmitter<Object> broadcastEmitter, LiveEvent event) throws Exception {
        RxUtil.emitErrorIfActive(broadcastEmitter, new RetryBroadcast());
        // The retry and broadcasting subscriptions are one-shot per attempt; each retry
        // re-subscribes through awaitBroadcastEvents and creates fresh ones.
        retrySubscription.dispose();
        broadcastingSubscription.dispose();
    }

    /**
     * Broadcast 의 라이프 사이클 동안 필요한 이벤트를 구독한다
     */
    private void subscribeBroadcastEvents(ObservableEmitter<Object> broadcastEmitter) throws Exception {

        // 방송이 성공적으로 시작됐을 때
        broadcastingSubscription = context.getEventSubject()
            .filter(event -> event == LiveEvent.BROADCASTING)
            .subscribe(
                event -> onBroadcastingEvent(broadcastEmitter, event)
            );

        // 재시작하라는 요청이 왔을 때
        retrySubscription = context.getEventSubject()
            .filter(event -> event == LiveEvent.RETRY_BROADCAST)
            .subscribe(
                event -> onRetryEvent(broadcastEmitter, event)
            );
    }

    /**
     * Broadcaster 의 결과를 기다린다
     */
    private ObservableSource<Object> awaitBroadcastEvents(Scene scene) throws Exception {
        return Observable.create(this::subscribeBroadcastEvents);
    }

    /**
     * 재시도 다이얼로그에서 오류가 나면 예외를 전달한다
     */
    private void onRetryDialogError(ObservableEmitter<Object> retryEmitter, Throwable throwable) throws Exception {
        RxUtil.emitErrorIfActive(retryEmitter, new UnexpectedException(context));
    }

    /**
     * 재시도 다이얼로그의 응답을 처리한다
     */
    private void onRetryAnswer(ObservableEmitter<Object> retryEmitter, SimpleDialog.Answer answer) throws Exception {

        // 재시도를 누른 경우
        if (answer == SimpleDialog.Answer.Positive) {
            // Emitting Next here makes retryWhen resubscribe the whole start sequence from
            // showLoadingLottie.
            RxUtil.emitNextAndCompleteIfActive(retryEmitter, Scene.Next);
        }
        // 재시도를 하지 않는 경우. 종료한다
        else {
            // Declining turns the retry into a terminal error, which stops retryWhen and reaches
            // onBroadcastError.
            RxUtil.emitErrorIfActive(retryEmitter, new FailedToGetLivePP(context));
        }
    }

    /**
     * 방송했다가 중지되었을 때 현제 유저에게 선택사항을 되묻는 팝업을 띄운다
     */
    private void showRetryDialog(ObservableEmitter<Object> retryEmitter) throws Exception {

        // The dialog cannot be cancelled, so the only outcomes are an answer or the fragment's
        // destroy event ending the stream.
        SimpleDialog.builder(fragment)
            .setMessage(R.string.YX)
            .setPositiveButtonTitle(R.string.GI)
            .setNegativeButtonTitle(R.string.K6)
            .setCancelable(false)
            .show()
            .takeUntil(fragment.lifecycle().destroyEvent())
            .subscribe(
                answer -> onRetryAnswer(retryEmitter, answer),
                throwable -> onRetryDialogError(retryEmitter, throwable)
            );
    }

    /**
     * 오류 일 때는 오류를 던지고 다시 시작하자는 신호가 오면 다시 방송을 시작하게 한다.
     */
    private ObservableSource retryOnRetryBroadcast(Throwable throwable) throws Exception {

        // 다시 시작하는 신호가 아니면 throw 한다.
        if (!(throwable instanceof RetryBroadcast)) {
            // Any error other than RetryBroadcast ends retryWhen and passes through to
            // onBroadcastError unchanged.
            return Observable.error(throwable);
        }

        // 유저에게 다시 시작해도 좋을지 묻는다.
        return Observable.create(this::showRetryDialog);
    }

    /**
     * RetryBroadcast 예외를 retryWhen 연산자로 처리한다.
     */
    private ObservableSource retryWhenRetryable(Observable throwableObservable) throws Exception {

        return throwableObservable
            // 발행에 에러가 발생했을 때 복구를 위해 대체 발행
            .flatMap((Function<Throwable, ObservableSource>) this::retryOnRetryBroadcast);
    }

    /**
     * 방송이 시작 되었다는 표시
     */
    private void markBroadcastStarted(ObservableEmitter<Object> emitter, Object o) throws Exception {
        // Runs on the first item from awaitBroadcastEvents, that is, after BROADCASTING; only from
        // here on does a stop request go through the server end call.
        startEmitter = emitter;
        broadcasting = true;
        context.isCommentAllowed = true;
    }

    /**
     * 방송을 실행하던 중 오류가 발생했다. 오류를 전달한다.
     */
    private void onBroadcastError(ObservableEmitter<Object> emitter, Throwable throwable) throws Exception {
        // Errors outside the LiveException family are wrapped, so downstream always receives a
        // LiveException-type error.
        RxUtil.emitErrorIfActive(emitter, (!(throwable instanceof LiveException)) ? new UnexpectedException(context) : throwable);
    }

    /**
     * 라이브 정보를 불러온다
     */
    private ObservableSource<Scene> loadLive(Scene scene) throws Exception {
        return live.checkAlreadyStarted2();
    }

    /**
     * 조건에 따라 알맞은 PP 를 요청한다.
     */
    private ObservableSource<Scene> selectLiveStart(Scene scene) throws Exception {
        // With the front camera the rehearsal request is used in place of the live one.
        return context.isCameraFront ? live.requestRehearsalPP2() : live.requestLivePP2();
    }

    /**
     * 동영상이 필요하다면 전처리 한다
     */
    private ObservableSource<Scene> prepareLive(Scene scene) throws Exception {
        // 조건에 따라 동영상 포스팅 절차를 거치거나 바로 다음 단계로 넘어간다
        return (context.isCameraFront || (context.isReserved.get().booleanValue() && !context.isTutorialShown)) ? Observable.just(Scene.Next) : live.postWithVideo2();
    }

    /**
     * 방송 시작 카운트다운 애니메이션을 실행한다.
     */
    private void showCountStart(Scene scene) throws Exception {
        context.postEvent(LiveEvent.LOTTIE_BROADCAST_COUNT_START);
    }

    /**
     * 방송 준비 중 로딩 애니메이션을 보여준다.
     */
    private void showLoadingLottie(Scene scene) throws Exception {
        context.postEvent(LiveEvent.LOTTIE_BROADCAST_LOADING);
    }

    /**
     * 카운트다운이 끝나기를 기다린다.
     */
    private ObservableSource<Object> awaitCountEnd(Scene scene) throws Exception {
        // The event filter is subscribed before the emitter is created, so a count-end event can
        // reach finishCountEnd while countEmitter is still null.
        countEndSubscription = context.getEventSubject()
            .filter(event -> event == LiveEvent.LOTTIE_BROADCAST_COUNT_END)
            .subscribe(this::onCountEndEvent);
        return Observable.create(this::setCountEmitter);
    }

    /**
     * 방송 시작 절차를 진행한다.
     */
    private void runBroadcast(ObservableEmitter<Object> emitter) throws Exception {
        // Order matters: each flatMap waits for the previous stage, and retryWhen restarts from
        // the top, so the loading lottie is shown again on every retry.
        disposables.add(Observable.just(Scene.Start)
            .doOnNext(this::showLoadingLottie)
            .flatMap(this::loadLive)
            .flatMap(this::selectLiveStart)
            .flatMap(this::prepareLive)
            .doOnNext(this::showCountStart)
            .flatMap(this::awaitCountEnd)
            .flatMap(this::startLiveStream)
            .doOnNext(this::hideLottie)
            .doOnError(this::hideLottieOnError)
            .flatMap(this::awaitBroadcastEvents)
            .retryWhen(this::retryWhenRetryable)
            .subscribe(
                o -> markBroadcastStarted(emitter, o),
                throwable -> onBroadcastError(emitter, throwable)
            )
        );
    }

    /**
     * 시작
     */
    @Override
    public ObservableSource<Object> apply(Object o) {

        // The stop listener lives for the whole scene and is only released by dispose.
        disposables.add(context.getEventSubject()
            .filter(event -> event == LiveEvent.STOP_BROADCAST)
            .subscribe(this::onStopEvent)
        );

        return Observable.create(this::runBroadcast);
    }

    @Override
    public void dispose() {
        disposables.dispose();
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
