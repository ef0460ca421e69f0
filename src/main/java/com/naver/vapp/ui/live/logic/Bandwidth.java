package com.naver.vapp.ui.live.logic;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.model.common.PPReservation;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.exception.FailedRequestTestPP;
import com.naver.vapp.ui.live.exception.FailedToEstimateBandwidth;
import com.naver.vapp.ui.live.exception.RetryRequestTestPP;
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishControllerPolicy;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.util.RTMPBandwidthEstimator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Bandwidth {
    private static final String logTag = "Bandwidth";

    private static final String maxResolution = "1200p";

    private static final int estimateSeconds = 10;

    private LiveContext liveContext;
    private AVCaptureMgr captureManager;
    private CompositeDisposable disposables;

    private InitialEstimator initialEstimator;

    private IntervalEstimator intervalEstimator;

    private ObservableEmitter<Integer> estimateEmitter;

    private int checkingDuration;
    private int prepareDuration;

    private Disposable intervalDisposable;
    private Disposable timeoutDisposable;

    public Bandwidth(LiveContext liveContext, AVCaptureMgr captureManager, CompositeDisposable disposables) {
        this.liveContext       = liveContext;
        this.captureManager    = captureManager;
        // The fallback durations are in milliseconds: 30000 ms is 30 s, and 600000 ms is 10 min.
        this.checkingDuration  = GpopValue.optional_publish_checkingDuration.getInt(liveContext.activity, 30 * 1000);
        this.prepareDuration   = GpopValue.optional_publish_prepareDuration.getInt(liveContext.activity, 600 * 1000);
        this.initialEstimator  = new InitialEstimator();
        this.intervalEstimator = new IntervalEstimator();
        this.disposables       = disposables;
    }

    private void onPrepareExpired(final ObservableEmitter emitter, Long __) throws Exception {
        if (emitter.isDisposed() == false) {
            liveContext.postEvent(LiveEvent.SHOW_MESSAGE_EXPIRED);
        }
    }

    private void showRetryDialog(final ObservableEmitter<PPReservation> emitter) {
        // The dialog cannot be dismissed without an answer; the subscription ends if the fragment
        // is destroyed first.
        disposables.add(

                SimpleDialog.builder(liveContext.broadcastFragment)
                        .setMessage(R.string.network_check_retry_message)
                        .setPositiveButtonTitle(R.string.network_check_retry_positive)
                        .setNegativeButtonTitle(R.string.network_check_retry_negative)
                        .setCancelable(false)
                        .show()
                        .takeUntil(liveContext.broadcastFragment.lifecycle().destroyed())
                        .subscribe(
                                answer -> onRetryAnswer(emitter, answer),
                                e -> onDialogError(emitter, e)
                        )

        );
    }

    private void onRetryAnswer(final ObservableEmitter emitter, SimpleDialog.Answer answer) throws Exception {
        if (answer == SimpleDialog.Answer.Positive) {
            emitter.onError(new RetryRequestTestPP());
        } else {
            emitter.onError(new FailedRequestTestPP(liveContext));
        }
    }

    /**
     * Any dialog failure is treated the same as declining the retry.
     */
    private void onDialogError(final ObservableEmitter emitter, Throwable questionThrowable) throws Exception {
        emitter.onError(new FailedRequestTestPP(liveContext));
    }

    private void saveReservation(PPReservation reservation) throws Exception {
        liveContext.reservation.set(reservation);
    }

    private void onNetworkCheckError(final ObservableEmitter emitter, final Observer observer) {
        showRetryDialog(emitter);
    }

    /**
     * A failed request produces no error downstream. Instead it shows the retry dialog, and the
     * user's answer ends the stream with RetryRequestTestPP or FailedRequestTestPP. The stream
     * also stops when the fragment is destroyed.
     */
    private void requestNetworkCheck(final String channelCode, final ObservableEmitter emitter) throws Exception {

        disposables.add(
                ApiManager.from(liveContext.activity)
                        .getLiveService()
                        .ppNetworkCheck(channelCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(liveContext.broadcastFragment.lifecycle().destroyed())
                        .doOnNext(
                                reservation -> saveReservation(reservation)
                        )
                        .onErrorResumeNext(
                                observer -> {
                                    onNetworkCheckError(emitter, observer);
                                }
                        )
                        .subscribe(emitter::onNext)
        );
    }

    public Observable<PPReservation> checkNetwork(String channelCode) {
        return Observable.create(emitter ->
                requestNetworkCheck(channelCode, emitter)
        );
    }

    private void onReservationDeleted(VApi.Response response) throws Exception {
        liveContext.reservation.set(null);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        liveContext.reservation.set(null);
    }

    /**
     * Always yields a response and never an error. On success or failure the stored reservation is
     * cleared; a failure produces an empty Response. With no reservation, nothing is requested.
     */
    public ObservableSource<? extends VApi.Response<?>> deleteReservation() {
        PPReservation reservation = liveContext.reservation.get();

        if (reservation != null) {

            return ApiManager.from(liveContext.activity)
                    .getLiveService()
                    .deletePpReservation(reservation.publishPointUseSeq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(
                            response -> onReservationDeleted(response)
                    )
                    .doOnError(e -> onDeleteError(e))
                    .onErrorReturn(
                            throwable -> new VApi.Response<>()
                    );

        } else {
            return Observable.just(new VApi.Response<>());
        }

    }

    /**
     * Every checkingDuration milliseconds (30000 unless overridden by GpopValue) runs a 10-second
     * estimate that can only raise the initial ABP bitrate. The first tick comes one full period
     * after the call. Calling it again without stopPolling replaces intervalDisposable, and the
     * earlier interval keeps running.
     */
    public void startPolling() {
        intervalDisposable = Observable.interval(checkingDuration, TimeUnit.MILLISECONDS)
                .takeUntil(liveContext.broadcastFragment.lifecycle().destroyed())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        l -> onIntervalTick(l)
                );
    }

    /**
     * Reads the reservation on every tick without a null check, so polling must stop before the
     * reservation is cleared by deleteReservation.
     */
    private void onIntervalTick(Long __) throws Exception {
        PPReservation reservation = liveContext.reservation.get();

        captureManager.startEstimateBandwidth(
                intervalEstimator,
                estimateSeconds,
                reservation.publishUrl,
                reservation.loginId,
                reservation.loginPasswd,
                liveContext.tutorialClipPath
        );
    }

    /**
     * Fires once after prepareDuration milliseconds (600000 unless overridden). It shows the
     * expired message only if the given emitter is still live, and it does not end that emitter.
     */
    public void startPrepareTimer(final ObservableEmitter emitter) {
        timeoutDisposable = Observable.timer(prepareDuration, TimeUnit.MILLISECONDS)
                .takeUntil(liveContext.broadcastFragment.lifecycle().destroyed())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        l -> onPrepareExpired(emitter, l)
                );
    }

    /**
     * Safe to call repeatedly. The field is reset so a later startPolling begins fresh.
     */
    public void stopPolling() {
        if (intervalDisposable != null && intervalDisposable.isDisposed() == false) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    public void stopPrepareTimer() {
        if (timeoutDisposable != null && timeoutDisposable.isDisposed() == false) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    /**
     * Cold Observable: each subscription starts a new estimate with InitialEstimator, and its
     * single result arrives later through estimateEmitter as bits per second.
     */
    public Observable<Integer> estimateBandwidth() {
        return Observable.create(
                emitter ->
                        startInitialEstimate(emitter)
        );
    }

    /**
     * Requires liveContext.reservation to be set, as by a successful checkNetwork. Only one
     * pending emitter is kept, so starting a second estimate before the first ends replaces the
     * earlier emitter, which then never receives a value.
     */
    private void startInitialEstimate(final ObservableEmitter emitter) throws Exception {
        PPReservation reservation = liveContext.reservation.get();
        boolean result = captureManager.startEstimateBandwidth(
                initialEstimator,
                estimateSeconds,
                reservation.publishUrl,
                reservation.loginId,
                reservation.loginPasswd,
                liveContext.tutorialClipPath
        );

        if (result) {
            estimateEmitter = emitter;
        } else {
            RxUtil.emitErrorIfActive(emitter, new FailedToEstimateBandwidth(liveContext));
        }
    }

    public class InitialEstimator implements RTMPBandwidthEstimator.RTMPBWEstimateListener {
        private InitialEstimator() {}

        @Override
        public void onEstimateStart() {

        }

        @Override
        public void onEstimateEnd(double sendBytePerSec) {
            // Converts bytes per second to bits per second; 125000.0 bytes/s becomes 1000000. The
            // int cast truncates any fraction.
            int bps = (int)(sendBytePerSec*8);
            // Emits at most once per started estimate; clearing the field makes later callbacks
            // only log.
            if (estimateEmitter != null) {
                RxUtil.emitNextIfActive(estimateEmitter, bps);
                estimateEmitter = null;
            }
            LogManager.log(logTag, "Estimated Bandwidth : " + bps);
        }

    }

    public class IntervalEstimator implements RTMPBandwidthEstimator.RTMPBWEstimateListener {
        private IntervalEstimator() {}

        @Override
        public void onEstimateStart() {
        }

        @Override
        public void onEstimateEnd(double sendBytePerSec) {
            int bps = (int)(sendBytePerSec*8);
            AdaptiveBitratePublishControllerPolicy abpPolicy = captureManager.getABPPolicy();
            if(abpPolicy != null) {
                // Raise the initial bitrate to the estimate, capped at the maximum bitrate.
                abpPolicy.mInitialVideoBitrate = Math.min(Math.max(abpPolicy.mInitialVideoBitrate, bps), abpPolicy.mMaxVideoBitrate);
                captureManager.setABPPolicy(abpPolicy, liveContext.broadcastFragment);
            }
            LogManager.log(logTag, "Estimated Bandwidth : " + bps);
        }
    }
}
