package tv.vlive.ui.live.logic;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.model.v.PPReservation;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishControllerPolicy;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.util.RTMPBandwidthEstimator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.exception.FailedRequestTestPP;
import tv.vlive.ui.live.exception.FailedToEstimateBandwidth;
import tv.vlive.ui.live.exception.RetryRequestTestPP;
import tv.vlive.util.RxUtil;

/**
 * Runs the publish-point network check, the one-shot bandwidth estimate before broadcasting, the
 * periodic re-estimate during it, and the prepare-expiry timer.
 */
public class Bandwidth {

    private static final String TAG = "Bandwidth";
    private static final String DEFAULT_RESOLUTION = "1200p";
    private static final int ESTIMATE_SAMPLE_COUNT = 10;

    private Disposable intervalSubscription;
    private Disposable timerSubscription;


    private LiveContext liveContext;
    private AVCaptureMgr captureMgr;
    private InitialEstimator initialEstimator;
    private IntervalEstimator intervalEstimator;
    private ObservableEmitter<Integer> bandwidthEmitter;
    private CompositeDisposable disposables;

    private int checkingDuration;
    private int prepareDuration;


    public Bandwidth(LiveContext liveContext, AVCaptureMgr captureMgr, CompositeDisposable disposables) {
        this.liveContext = liveContext;
        this.captureMgr = captureMgr;

        // Both durations are in milliseconds and come from remote config; defaults are 30 s
        // between re-estimates and 10 min before the prepare timer fires.
        this.checkingDuration = GpopValue.optional_publish_checkingDuration.getInt(liveContext.activity, 30000);
        this.prepareDuration = GpopValue.optional_publish_prepareDuration.getInt(liveContext.activity, 10 * 60 * 1000);

        this.initialEstimator = new InitialEstimator();

        this.intervalEstimator = new IntervalEstimator();

        this.disposables = disposables;
    }

    private class InitialEstimator implements RTMPBandwidthEstimator.RTMPBWEstimateListener {

        @Override
        public void onEstimateStart() {
        }

        @Override
        public void onEstimateEnd(double value) {
            // The estimator value is multiplied by 8 and truncated to int; for example 250.9
            // becomes 2007.
            int milli = (int) (value * 8);

            // Only the first estimate after estimateInitialBandwidth() reaches a subscriber;
            // clearing the emitter makes later callbacks just log.
            if (bandwidthEmitter != null) {
                RxUtil.emitNextAndComplete(bandwidthEmitter, milli);
                bandwidthEmitter = null;
            }

            LogManager.debug(TAG, "Estimated Bandwidth : " + milli);
        }
    }

    private class IntervalEstimator implements RTMPBandwidthEstimator.RTMPBWEstimateListener {

        @Override
        public void onEstimateStart() {
        }

        @Override
        public void onEstimateEnd(double value) {
            int milli = (int) (value * 8);

            // Raises the ABP initial bitrate to the measured value but never above
            // mMaxVideoBitrate. For example initial 1500, measured 2000, max 1800 gives 1800.
            AdaptiveBitratePublishControllerPolicy controllerPolicy = captureMgr.getABPPolicy();
            if (controllerPolicy != null) {
                controllerPolicy.mInitialVideoBitrate = Math.max(controllerPolicy.mInitialVideoBitrate, milli);
                controllerPolicy.mInitialVideoBitrate = Math.min(controllerPolicy.mInitialVideoBitrate, controllerPolicy.mMaxVideoBitrate);
                captureMgr.setABPPolicy(controllerPolicy, liveContext.activity);
            }

            LogManager.debug(TAG, "Estimated Bandwidth : " + milli);
        }
    }

    public void startIntervalEstimation() {
        // The first estimate runs after one full checkingDuration, then repeats every
        // checkingDuration until the activity is destroyed or stopIntervalEstimation() is called.
        intervalSubscription = Observable.interval(checkingDuration, TimeUnit.MILLISECONDS)
                .takeUntil(liveContext.activity.lifecycle().destroyEvents())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Assumes the reservation is set, as requestNetworkCheck() does on success; a
                    // null reservation would throw here.
                    PPReservation reservation = liveContext.ppReservation.getValue();
                    captureMgr.startEstimateBandwidth(intervalEstimator, ESTIMATE_SAMPLE_COUNT, reservation.publishUrl, reservation.loginId, reservation.loginPasswd, liveContext.tutorialClipPath);
                });
    }

    public void stopIntervalEstimation() {
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            intervalSubscription.dispose();
            intervalSubscription = null;
        }
    }

    public void stopTimerEstimation() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * Emits one value and completes when InitialEstimator reports, or errors at once if the
     * estimate cannot start. If the capture manager never calls back, this never terminates.
     */
    public Observable<Integer> estimateInitialBandwidth() {
        return Observable.create(emitter -> {
            PPReservation reservation = liveContext.ppReservation.getValue();
            boolean estimated = captureMgr.startEstimateBandwidth(
                    initialEstimator, ESTIMATE_SAMPLE_COUNT, reservation.publishUrl, reservation.loginId, reservation.loginPasswd, liveContext.tutorialClipPath);
            if (estimated) {
                // Any earlier pending emitter is overwritten, so only the latest subscriber gets
                // the result.
                bandwidthEmitter = emitter;
            } else {
                RxUtil.emitError(emitter, new FailedToEstimateBandwidth(liveContext));
            }
        });
    }

    /**
     * The expiry message is sent only if the passed emitter is still live when prepareDuration
     * elapses.
     */
    public void startPrepareTimer(ObservableEmitter emitter) {
        timerSubscription = Observable.timer(prepareDuration, TimeUnit.MILLISECONDS).takeUntil(liveContext.activity.lifecycle().destroyEvents()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (!emitter.isDisposed()) {
                        liveContext.sendEvent(LiveEvent.SHOW_MESSAGE_EXPIRED);
                    }
                });
    }

    private void showPpFailDialog(ObservableEmitter<VApi.Response<PPReservation>> emitter) {
        // Retry and cancel both end the emitter with an error; the caller tells them apart by
        // exception type. Non-cancelable, so one button must be chosen.
        disposables.add(SimpleDialog.builder(liveContext.activity).setMessage(R.string.video_pp_fail).setPositiveText(R.string.retry).setNegativeText(R.string.cancel).setCancelable(false).show()
                .takeUntil(liveContext.activity.lifecycle().destroyEvents())
                .subscribe(answer -> {
                    if (answer == SimpleDialog.Answer.Positive) {
                        emitter.onError(new RetryRequestTestPP());
                    } else {
                        emitter.onError(new FailedRequestTestPP(liveContext));
                    }
                }, ex -> {
                    emitter.onError(new FailedRequestTestPP(liveContext));
                }));
    }

    /**
     * Test the condition of the network and server are enough or not.
     */
    public Observable<VApi.Response<PPReservation>> requestNetworkCheck() {
        // Emits each successful response after saving its reservation. On failure it emits nothing
        // and the dialog decides the error. It never completes.
        return Observable.create(emitter -> {
            disposables.add(ApiManager.from(liveContext.activity).getContentService()
                    .ppNetworkCheck()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(liveContext.activity.lifecycle().destroyEvents())
                    .doOnNext(response -> liveContext.ppReservation.setValue(response.result))
                    .onErrorResumeNext(observer -> {
                        showPpFailDialog(emitter);
                    })
                    .subscribe(emitter::onNext));
        });
    }

    /**
     * 현재 Publish Point 예약을 삭제한다. 실패해도 빈 응답을 내보낸다.
     */
    public Observable<VApi.Response<Empty>> deletePpReservation() {
        PPReservation pp = this.liveContext.ppReservation.getValue();
        if (pp == null) {
            // With no reservation there is nothing to delete, so an empty response is returned
            // without a network call.
            return Observable.just(new VApi.Response<>());
        }

        return ApiManager.from(liveContext.activity).getContentService()
                .deletePpReservation(pp.publishPointUseSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // The local reservation is cleared on success and on failure alike, so a
                    // failed delete is not retried here.
                    liveContext.ppReservation.setValue(null);
                })
                .doOnError(throwable -> {
                    liveContext.ppReservation.setValue(null);
                })
                .onErrorReturn(throwable -> new VApi.Response<>());
    }
}
