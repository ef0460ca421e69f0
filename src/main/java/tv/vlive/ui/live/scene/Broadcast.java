package tv.vlive.ui.live.scene;

import com.naver.vapp.R;
import com.navercorp.vtech.broadcast.publisher.RTMPListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.exception.FailedToGetLivePP;
import tv.vlive.ui.live.exception.LiveException;
import tv.vlive.ui.live.exception.RetryBroadcast;
import tv.vlive.ui.live.exception.UnexpectedException;
import tv.vlive.ui.live.logic.Live;
import com.naver.vapp.ui.live.tool.Progress;
import tv.vlive.util.RxUtil;

/**
 * Scene that starts the live stream: checks for an existing start, gets the PP, waits for the
 * countdown, starts and waits for the BROADCASTING event. Its observable completes only when the
 * broadcast is stopped.
 */
public class Broadcast implements Function<Object, ObservableSource<Object>> {
    private LiveContext context;
    private Live live;
    private ObservableEmitter<Object> countdownEmitter;
    private ObservableEmitter<Object> broadcastEmitter;
    private Disposable countdownDisposable;
    private Disposable broadcastingDisposable;
    private Disposable retryDisposable;
    private boolean isBroadcasting = false;
    private Progress progress;

    public Broadcast(LiveContext context, Live live) {
        this.context = context;
        this.live = live;
        this.progress = new Progress(context.activity);
    }

    public static Broadcast create(LiveContext context, Live live) {
        return new Broadcast(context, live);
    }

    @Override
    public ObservableSource<Object> apply(Object o) {
        // Each call adds another STOP_BROADCAST subscriber, so apply is expected to run once per
        // instance.
        context.getEventSubject()
                .filter(event -> event == LiveEvent.STOP_BROADCAST)
                .subscribe(event -> stopBroadcast());
        return Observable
                .create(emitter -> Observable
                        .just(Scene.Start)
                        .doOnNext(scene -> context.sendEvent(LiveEvent.LOTTIE_BROADCAST_LOADING))
                        .flatMap(scene -> live.checkAlreadyStarted())
                        .flatMap(scene ->
                                context.isRehearsal ? live.requestRehearsalPP() : live.requestLivePP())
                        .doOnNext(scene -> context.sendEvent(LiveEvent.LOTTIE_BROADCAST_COUNT_START))
                        .flatMap(scene -> {
                            // The chain pauses here until the countdown animation sends
                            // LOTTIE_BROADCAST_COUNT_END, which onCountdownEnd turns into a Next.
                            countdownDisposable = context.getEventSubject()
                                    .filter(event -> event == LiveEvent.LOTTIE_BROADCAST_COUNT_END)
                                    .subscribe(event -> onCountdownEnd());
                            return Observable.create(countEmitter -> countdownEmitter = countEmitter);
                        })
                        .flatMap(countdown -> live.start())
                        .doOnNext(scene -> {
                            // The loading animation is hidden on both success and error, so a
                            // failed start does not leave it on screen.
                            context.sendEvent(LiveEvent.LOTTIE_BROADCAST_HIDE);
                        }).doOnError(e -> {
                            context.sendEvent(LiveEvent.LOTTIE_BROADCAST_HIDE);
                        })
                        .flatMap(scene -> Observable.create(stateEmitter -> {
                            // Whichever of BROADCASTING or RETRY_BROADCAST comes first settles
                            // this stage; each listener disposes itself after firing once, and a
                            // retry also disposes the broadcasting listener of this attempt.
                            broadcastingDisposable = context.getEventSubject()
                                    .filter(event -> event == LiveEvent.BROADCASTING)
                                    .subscribe(event -> {
                                        RxUtil.emitNextAndComplete(stateEmitter, Scene.Next);
                                        broadcastingDisposable.dispose();
                                    });
                            retryDisposable = context.getEventSubject()
                                    .filter(event -> event == LiveEvent.RETRY_BROADCAST)
                                    .subscribe(event -> {
                                        RxUtil.emitError(stateEmitter, new RetryBroadcast());
                                        retryDisposable.dispose();
                                        broadcastingDisposable.dispose();
                                    });
                        }))
                        // a retry request asks the user whether to try again
                        .retryWhen(observable -> observable.flatMap(e -> {
                            if (!(e instanceof RetryBroadcast)) {
                                return Observable.error(e);
                            } else {
                                // Declining or cancelling the dialog ends with FailedToGetLivePP,
                                // and a dialog error ends with UnexpectedException. The dialog is
                                // dropped once the activity is destroyed.
                                return Observable.create(dialogEmitter -> SimpleDialog.builder(context.activity)
                                        .setMessage(R.string.video_pp_fail)
                                        .setPositiveText(R.string.retry)
                                        .setNegativeText(R.string.cancel)
                                        .setCancelable(false)
                                        .show()
                                        .takeUntil(context.activity.lifecycle().destroyed())
                                        .subscribe(answer -> {
                                            if (answer == SimpleDialog.Answer.Positive) {
                                                RxUtil.emitNextAndComplete(dialogEmitter, Scene.Next);
                                            } else {
                                                RxUtil.emitError(dialogEmitter, new FailedToGetLivePP(context));
                                            }
                                        }, dialogError -> RxUtil.emitError(dialogEmitter, new UnexpectedException(context))));
                            }
                        }))
                        .subscribe(started -> {
                            // The outer emitter is kept but not completed here; stopBroadcast
                            // completes it later, which lets the scene sequence move on.
                            broadcastEmitter = emitter;
                            isBroadcasting = true;
                            context.isReady = true;
                        }, e -> RxUtil.emitError(
                                emitter, !(e instanceof LiveException) ? new UnexpectedException(context) : e))
                );
    }

    private void stopBroadcast() {
        RecordLog.logMessage(Broadcast.class.getSimpleName(),
                "Scene: Stop BroadCast status " + isBroadcasting);
        // While not broadcasting there is no stream to end and no pending emitter, so the activity
        // is just closed.
        if (isBroadcasting) {
            Observable
                    .just(Scene.Start)
                    .doOnNext(scene -> progress.showDialog())
                    .flatMap(scene -> live.end())
                    .doOnNext(scene -> RTMPListener.unregisterListener(context.activity))
                    .doOnNext(scene -> progress.dismissDialog())
                    .doOnError(e -> progress.dismissDialog())
                    .subscribe(scene -> {
                        // Next is sent even if end2 fails, so the scene sequence still moves on
                        // after a stop. The emitter is then cleared.
                        RxUtil.emitNextAndComplete(broadcastEmitter, Scene.Next);
                        broadcastEmitter = null;
                    }, e -> {
                        RxUtil.emitNextAndComplete(broadcastEmitter, Scene.Next);
                        broadcastEmitter = null;
                        RecordLog.logMessage(Broadcast.class.getName(),
                                "Error with " + e.getMessage());
                    });
        } else {
            RTMPListener.unregisterListener(context.activity);
            context.activity.finish();
        }
    }

    private void onCountdownEnd() {
        // Resumes the chain that is waiting on the countdown.
        RxUtil.emitNextAndComplete(countdownEmitter, Scene.Next);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }
}
