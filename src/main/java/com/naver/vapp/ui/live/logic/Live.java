package com.naver.vapp.ui.live.logic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.model.common.LiveEnd;
import com.naver.vapp.model.common.LiveStart;
import com.naver.vapp.model.common.LiveStatusType;
import com.naver.vapp.model.live.OnAirStatusModel;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.ui.common.ImageChooserUtil2;
import com.naver.vapp.ui.live.LiveApi;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.exception.AlreadyStarted;
import com.naver.vapp.ui.live.exception.FailedPostWithVideo;
import com.naver.vapp.ui.live.exception.FailedToEndLivePP;
import com.naver.vapp.ui.live.exception.FailedToGetLivePP;
import com.naver.vapp.ui.live.exception.UnexpectedException;
import com.naver.vapp.ui.live.scene.Scene;
import com.naver.vapp.ui.live.tool.VEncodePreset;
import com.navercorp.vtech.broadcast.publisher.RTMPMetaInfo;
import com.navercorp.vtech.broadcast.publisher.RTMPTimeoutPolicy;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaFrameRect;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaOverlayMgr;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Drives the broadcast steps of a live or rehearsal session. Each public step returns an
 * Observable that emits Scene.Next once and completes, or emits one error, so callers can chain
 * the steps in order.
 */
public class Live implements Logic {
    private LiveContext context;
    private Logger logger = Logger.forTag("LiveLogic");
    private AVCaptureMgr captureManager;
    private CompositeDisposable disposables;
    private Disposable statusDisposable;

    private int elapsedSeconds = 0;
    private String outputFilePath;

    public Live(
            LiveContext context,
            AVCaptureMgr captureManager,
            RxLifecycle lifecycle
    ) {
        this.context = context;
        this.captureManager = captureManager;

        this.disposables = new CompositeDisposable();

        // Status polling is restarted on every resume and stopped on both stop and destroy, so no
        // polling runs while the screen is not visible.
        disposables.add(lifecycle.resumeEvents()
                .subscribe(this::onResume));
        disposables.add(Observable.merge(lifecycle.stopEvents(), lifecycle.destroyEvents())
                .subscribe(this::onStop));
    }

    /**
     * 방송 상태 응답으로 시청수, 좋아요수, 댓글수, 응원봉 수를 갱신한다.
     */
    private void updateLiveCounts(OnAirStatusModel liveStatus) throws Exception {
        context.likeCount.setValue(liveStatus.getWatchedCount());
        context.viewCount.setValue(liveStatus.getLikeCount());
        context.commentCount.setValue(liveStatus.getCommentCount());

        long lightCountSum = 0;
        // When isInitialized is set, the stick counts come from sessionStartTime rather than the
        // server response. Each stick takes the running value and then advances it by 1,000,000,
        // or by 5,000,000 once it is above 1,000,000. For example, starting from 0 the values are
        // 1,000,000, then 2,000,000, then 7,000,000.
        if (context.isInitialized) {
            for (Stick stickModel : context.stickCounts.keySet()) {
                stickModel.likeCount = context.sessionStartTime;
                context.sessionStartTime += (context.sessionStartTime > 1000000 ? 5000000 : 1000000);
                context.stickCounts.get(stickModel).setValue(context.sessionStartTime);
                lightCountSum += context.sessionStartTime;
            }
        } else if (liveStatus.getLightSticks() != null) {
            for (Stick stickModel : liveStatus.getLightSticks()) {
                for (Stick item : context.stickCounts.keySet()) {
                    if (item.stickSeq == stickModel.stickSeq) {
                        context.stickCounts.get(item).setValue(stickModel.likeCount);
                        lightCountSum += stickModel.likeCount;
                    }
                }
            }
        }
        // shareCount is the sum of all stick counts applied in this update.
        context.shareCount.setValue(lightCountSum);
    }

    /// 방송 시작
    public Observable<Scene> start2() {
        RecordLog.logScreen("Live", "start()");

         // Work runs only on subscription, and each new subscription starts the broadcast again.
         return Observable.create(e -> startBroadcast(e));
    }

    /// 예약 방송이 이미 시작되었는지 확인
    public Observable<Scene> checkAlreadyStarted2() {
        logger.debug("checkAlreadyStarted()");

        return Observable.create(e -> checkAlreadyStartedOnServer(e));
    }

    /// 라이브 시작에 필요한 값 요청
    public Observable<Scene> requestLivePP2() {
        logger.debug("requestLivePP()");

        return Observable.create(e -> doRequestLivePP(e));
    }

    // 리허설 시작에 필요한 값 요청
    public Observable<Scene> requestRehearsalPP2() {
        logger.debug("requestRehearsalPP()");

        return Observable.create(e -> doRequestRehearsalPP(e));
    }

    // 방송 영상 업로드 요청
    public Observable<Scene> postWithVideo2() {
        RecordLog.logScreen("Live", "postWithVideo()");

        return Observable.create(e -> doPostWithVideo(e));
    }

    // 종료
    public Observable<Scene> end2() {
        logger.debug("end()");

        return Observable.create(e -> endLive(e));
    }

    // 리허설 Pre-Production 정보 요청
    private void doRequestRehearsalPP(ObservableEmitter emitter) throws Exception {
        // Every failure shows a retry dialog. A positive answer emits Next, which makes retryWhen
        // resubscribe and request again. A negative answer errors the dialog stream, which ends
        // the retries and reports FailedToGetLivePP.
        LiveApi.startRehearsal2(context)
                .retryWhen(observable -> retryOnDialog(observable))
                .subscribe((data) -> onRehearsalStarted(emitter, data),
                        (e) -> emitGetLivePPError(emitter, e));
    }

    /// 방송 업로드 요청
    private void doPostWithVideo(ObservableEmitter emitter) throws Exception {
        LiveApi.postWithVideo(context)
                .subscribe(responseBodyResponse -> onPostResponse(emitter, responseBodyResponse),
                        (err) -> emitPostError(emitter, err));
    }

    // 라이브 Pre-Production 정보 요청
    private void doRequestLivePP(ObservableEmitter emitter) throws Exception {
        // Same retry-by-dialog loop as the rehearsal request, but with the live-specific dialog.
        LiveApi.startLive(context)
                .retryWhen(retryOnDialog -> retryLivePPOnDialog(retryOnDialog))
                .subscribe((data) -> onLivePPReceived(emitter, data),
                        (err) -> emitLivePPError(emitter, err));
    }

    // 방송 방송 시작 (녹화 시작 혹은 라이브 시작)
    private void startBroadcast(ObservableEmitter emitter) throws Exception {
        LiveStart liveStart = context.liveStart.getValue();

        // The local recording path is kept in a field because storeToMovies2 copies this file to
        // the gallery when the broadcast ends.
        outputFilePath = StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.LIVE)
                + File.separator
                + ImageChooserUtil2.createTimestampName()
                + ".mp4";

        RecordLog.logScreen("Live", "outputFilePath:\"" + outputFilePath + "\"");

        // 방송 시작 직전에 워터마킹
        applyWatermark();

        RecordLog.logScreen("Live", "avCaptureManager.startBroadcast()");
        RTMPMetaInfo meta = new RTMPMetaInfo("VLIVE", captureManager.getVersion());
        RTMPTimeoutPolicy policy = new RTMPTimeoutPolicy();

        AVCaptureMgr.BroadcastResult result = captureManager.startBroadcast(
                meta,
                policy,
                liveStart.publishUrl,
                liveStart.loginId,
                liveStart.loginPasswd,
                outputFilePath);

        // Logs videoSeq when it is positive, otherwise rehearsalSeq.
        RecordLog.logScreen("Live",
                "start -> seq:"
                        + (liveStart.videoSeq > 0
                        ? liveStart.videoSeq
                        : liveStart.rehearsalSeq)
                        + " publshUrl:"
                        + liveStart.publishUrl
        );

        // OK_NOTENOUGH_STORAGE still counts as a successful start; any other result fails the step
        // without starting the timers.
        if (result == AVCaptureMgr.BroadcastResult.OK ||
                result == AVCaptureMgr.BroadcastResult.OK_NOTENOUGH_STORAGE) {

            startStatusUpdates();
            RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next);

        } else {
            RxUtil.emitErrorIfActive(emitter, new UnexpectedException(context));
        }
    }

    // 예약 방송이 이미 시작 가능한 상태가 아닌지 서버에 확인
    private void checkAlreadyStartedOnServer(ObservableEmitter emitter) throws Exception {
        LiveApi.getOnAirStatus(context)
                .subscribe(model -> onCheckAlreadyStarted(emitter, model),
                        throwable -> RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next));
    }

    /// 방송 종료 (녹화 종료 혹은 라이브 종료)
    private void endLive(ObservableEmitter emitter) throws Exception {
        // The order matters. The end API is called first. Only after it responds is capture
        // stopped, then the recording is saved and polling stopped, then all subscriptions are
        // disposed. An API error skips capture stop and saving but still disposes everything.
        Observable.just(context)
                .flatMap(context -> selectLiveApi(context))
                .doOnNext(response -> stopBroadcast(response))
                .doOnNext(response -> finishStoring(response))
                .doOnNext(object -> disposeAll(object))
                .doOnError(error -> disposeOnError(error))
                .subscribe((response) -> onLiveEnded(emitter, response),
                        (err) -> emitEndLiveError(emitter, err));
    }

    private void updateElapsedTime(Long tickCount) throws Exception {
        // Called once per second on the main thread, so statusCode holds the elapsed seconds since
        // the broadcast started.
        context.statusCode.setValue(++elapsedSeconds);
    }

    // 인코딩 설정과 화면 방향에 맞춰 방송 화면에 워터마크를 넣는다.
    private void applyWatermark() {
        IMediaOverlayMgr mediaOverlayMgr = captureManager.getPostPreviewMediaOverlayMgr();
        IMediaFrameRect watermarkFrame = null;
        try {
            VEncodePreset preset = context.encodePreset.getValue();
            String file = preset.getWatermarkFileName(context.payRequired.getValue());
            Bitmap watermarkBitmap = BitmapFactory.decodeStream(
                    context.activity.getAssets().open(file)
            );
            watermarkFrame = mediaOverlayMgr.create(watermarkBitmap);
            watermarkBitmap.recycle();

            boolean isPortrait = context.screenOrientation.getValue().isPortrait();

            // frameSurface is the frame size along the watermark axis: 720 or 1280, or 1080 or
            // 1920 for the two high presets. surfaceWHRate maps output pixels to frame pixels. For
            // example, with a 720 frame and an output size of 360, the rate is 2, so a right
            // margin of 10 becomes 20 frame pixels.
            float frameSurface = isPortrait ? 720f : 1280f;
            if (preset == VEncodePreset.ENCODER_PRESET_4000 ||
                    preset == VEncodePreset.ENCODER_PRESET_1080_HEVC_HIGH)
                frameSurface = isPortrait ? 1080f : 1920f;

            // The fixed 7-pixel offset goes to x in landscape and to y in portrait.
            float addX = isPortrait ? 0f : 7f;
            float addY = isPortrait ? 7f : 0f;

            float outputSize = isPortrait ? preset.mOutputWidth : preset.mOutputHeight;
            float surfaceWHRate = frameSurface / outputSize;
            float x = (outputSize - watermarkBitmap.getWidth() - addX - preset.mRightMargin) * surfaceWHRate;
            float y = (addY + preset.mBottomMargin) * surfaceWHRate;

            watermarkFrame.setX(x);
            watermarkFrame.setY(y);
            watermarkFrame.setScale(surfaceWHRate);

        } catch (Exception e) {
            RecordLog.logScreen("Live", "Failed to create a watermark");
            // On failure any overlay that was already created is removed, so a half-placed
            // watermark is never shown. Errors from the removal itself are ignored.
            if (mediaOverlayMgr != null && watermarkFrame != null) {
                try {
                    mediaOverlayMgr.remove(watermarkFrame);
                } catch (Exception e1) {
                }
            }
        }
    }

    /// 방송 시작 후 경과 시간 카운트와 방송 상태 polling을 시작한다.
    private void startStatusUpdates() {
        // 라이브 정보 주기적으로 요청
        // 1. 방송 정보 및 라이브 별 좋아요 수
        logger.debug("status()");

        disposables.add(
                Observable.interval(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateElapsedTime));

        // Starts server status polling alongside the one-second elapsed-time counter.
        restartStatusUpdatesOnce();
    }

    // 방송 상태를 주기적으로 확인한다.
    private void restartStatusUpdatesOnce() {
        logger.debug("startIntervalStatus()");

        // Any existing poll is stopped first, so at most one status subscription runs at a time.
        stopIntervalStatus2();

        statusDisposable = pollOnAirStatus();

        logger.debug("startIntervalStatus: checkListStatusStream - " + statusDisposable);
    }

    /// 주기적으로 라이브 상태 업데이트
    private Disposable pollOnAirStatus() {

        // The polling period comes from remote config and defaults to 5000 ms.
        int pollingInterval = GpopValue.optional_network_polling_live_status.getInt(context.activity, 5000);

        long videoSeq = context.videoSeq.getValue();
        // Without a positive videoSeq there is nothing to poll, and null is returned;
        // stopIntervalStatus2 tolerates a null disposable.
        if (videoSeq <= 0) return null;

        // The initial delay of 0 makes the first status request go out immediately.
        return Observable.interval(0, pollingInterval, TimeUnit.MILLISECONDS)
                .flatMap((ignored) -> requestOnAirStatus(videoSeq, ignored))
                .doOnNext(this::updateLiveCounts)
                .doOnNext(this::stopIfEnded)
                .subscribe(
                        response -> { /* do nothing */ },
                        error -> scheduleStatusRetry(pollingInterval, error));
    }

    private void stopIntervalStatus2() {
        // dispose
        logger.debug("stopIntervalStatus()");

        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
            statusDisposable = null;
            logger.debug("stopIntervalStatus: checkListStatusStream dispose");
        }

    }

    private ObservableSource<?> selectLiveApi(LiveContext context) throws Exception {
        // A front-camera session is ended as a rehearsal, and a rear-camera session as a real live
        // broadcast.
        return (context.isCameraFront) ?
                // 전면카메라로 진입 시 리허설
                LiveApi.endRehearsal2(context)
                :
                // 후면카메라로 진입 시 본 방송
                LiveApi.endLive2(context);
    }

    private void stopBroadcast(Object object) throws Exception {
        captureManager.stopBroadcast();
    }


    private void finishStoring(Object object) throws Exception {
        // 녹화된 동영상을 갤러리에 저장하고 상태 polling을 멈춘다.

        try {
            // A failed gallery copy is swallowed so that polling is still stopped and the end flow
            // continues.
            storeToMovies2();
        } catch (Exception e) {
        }

        stopIntervalStatus2();
    }

    // 방송이 끝났으므로 갤러리 앱에 업데이트
    private void storeToMovies2() {
        Uri result = ImageChooserUtil2.moveToGallery(context.activity, Uri.fromFile(new File(outputFilePath)));

        if (result != null) {
            RecordLog.logScreen("Live", "storeToMovies() success");
        } else {
            RecordLog.logScreen("Live", "storeToMovies() failed");
        }

        // 저장 결과 메시지 표시
        if (!context.activity.isFinishing()) {
            context.statusMessage.setValue(result != null
                    ? context.activity.getString(R.string.xJ)
                    : context.activity.getString(R.string.wJ));
        }
    }

    /// 라이브 상태 업데이트 요청
    private ObservableSource<OnAirStatusModel> requestOnAirStatus(final long videoSeq, Long ignored) throws Exception {
        return ApiManager.from(context.activity)
                .getLiveService()
                .onAirStatus(
                        context.memberId,
                        videoSeq,
                        CountryLanguageSettings.getInstance(VApplication.getContext()).getLocaleString(),
                        false,
                        1
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /////////////////////////////////////////// exception/////////////////////////////////////////////////////////

    private void emitGetLivePPError(ObservableEmitter questionEmitter, Throwable e) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new FailedToGetLivePP(context));
    }

    private void emitPostError(ObservableEmitter questionEmitter, Throwable e) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new FailedPostWithVideo(context));
    }

    private void emitEndLiveError(ObservableEmitter questionEmitter, Throwable e) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new FailedToEndLivePP(context));
    }

    private void emitLivePPError(ObservableEmitter questionEmitter, Throwable e) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new FailedToGetLivePP(context));
    }

    private void emitRetryError(ObservableEmitter questionEmitter, Throwable error) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new UnexpectedException(context));
    }

    private void emitDialogError(ObservableEmitter questionEmitter, Throwable error) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new UnexpectedException(context));
    }

    private void emitUnexpectedException(ObservableEmitter questionEmitter, Throwable error) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new UnexpectedException(context));
    }

    ///////////////////////////////////////////핸들러//////////////////////////////////////////////////

    private void onResume(final Integer ignored) throws Exception {
        logger.debug("lifecycle.onResume:" + ignored.toString());
        restartStatusUpdatesOnce();
    }

    private void onStop(final Integer ignored) throws Exception {
        logger.debug("lifecycle.onStop&onDestroy:" + ignored.toString());
        stopIntervalStatus2();
    }

    private void onRehearsalStarted(ObservableEmitter emitter, LiveStart data) throws Exception {
        RecordLog.logScreen("Live",
                "requestRehearsalPP -> videoSeq:"
                        + data.videoSeq
                        + ",publishUrl:\""
                        + data.publishUrl
                        + "\"");

        context.liveStart.setValue(data);
        context.videoSeq.setValue(data.videoSeq);

        RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next);
    }

    private void onLivePPReceived(ObservableEmitter emitter, LiveStart data) throws Exception {
        RecordLog.logScreen("Live",
                "requestLivePP -> videoSeq:"
                        + data.videoSeq
                        + ",publishUrl:\""
                        + data.publishUrl
                        + "\"");

        context.liveStart.setValue(data);
        context.videoSeq.setValue(data.videoSeq);

        RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next);
    }

    private void onCheckAlreadyStarted(ObservableEmitter questionEmitter, OnAirStatusModel responseModel) throws Exception {
        // 예약 방송이 시작 가능한 상태가 아니면 에러를 보낸다.
        if (context.isReserved.getValue() && !responseModel.getStatus().isLivable()) {
            RecordLog.logScreen("Live", "checkAlreadyStarted true");

            RxUtil.emitErrorIfActive(questionEmitter, new AlreadyStarted(context));
        }

        RxUtil.emitNextAndCompleteIfActive(questionEmitter, Scene.Next);
    }

    private void onPostResponse(
            ObservableEmitter questionEmitter,
            Response responseBodyResponse
    ) throws Exception {
        // Only HTTP 201 counts as success. Any other code shows a non-cancelable dialog, and
        // whatever the answer, the step fails with FailedPostWithVideo.
        if (responseBodyResponse.code() == 201) {
            RxUtil.emitNextAndCompleteIfActive(questionEmitter, Scene.Next);
        } else {
            disposables.add(SimpleDialog.builder(context.broadcastFragment)
                    .setMessage(R.string.b5)
                    .setCancelable(false)
                    .show()
                    .subscribe((answer) -> onPostDialogAnswer(questionEmitter, answer),
                            (e) -> emitDialogError(questionEmitter, e)));
        }
    }

    private void onPostDialogAnswer(ObservableEmitter questionEmitter, SimpleDialog.Answer answer) throws Exception {
        RxUtil.emitErrorIfActive(questionEmitter, new FailedPostWithVideo(context));
    }

    private void onLiveEnded(ObservableEmitter questionEmitter, Object data) throws Exception {
        // 서버에서 받아온 상태를 최종 업데이트한다
        if (data instanceof LiveEnd) {
            context.likeCount.setValue(((LiveEnd) data).getWatchedCount());
            context.viewCount.setValue(((LiveEnd) data).getLikeCount());
        }

        RxUtil.emitNextAndCompleteIfActive(questionEmitter, Scene.Next);
    }

    private void onRehearsalDialogAnswer(ObservableEmitter questionEmitter, SimpleDialog.Answer answer) throws Exception {
        if (answer == SimpleDialog.Answer.Positive) {
            RxUtil.emitNextAndCompleteIfActive(questionEmitter, Scene.Next);
        } else {
            RxUtil.emitErrorIfActive(questionEmitter, new FailedToGetLivePP(context));
        }
    }

    /**
     * Waits one polling period and then restarts polling from scratch.
     */
    private void scheduleStatusRetry(final int pollingInterval, Throwable error) throws Exception {
        disposables.add(
                Observable.timer(pollingInterval, TimeUnit.MILLISECONDS)
                        .subscribe(tick -> restartIntervalStatus(tick)));
    }

    private void disposeOnError(Throwable error) throws Exception {
        stopIntervalStatus2();
        disposables.dispose();
    }

    private void disposeAll(Object object) throws Exception {
        disposables.dispose();
    }

    private void stopIfEnded(OnAirStatusModel responseModel) throws Exception {
        if (responseModel.getStatus() == LiveStatusType.ENDED
                || responseModel.getStatus() == LiveStatusType.CANCELED) {

            // Only posts a stop event. Polling itself keeps running until the end flow stops it.
            context.postEvent(LiveEvent.STOP_BROADCAST);
            RecordLog.logScreen("Live", "startIntervalStatus stop status:" + responseModel.getStatus());
        }
    }

    private void restartIntervalStatus(Long ignored) throws Exception {
        restartStatusUpdatesOnce();
    }

    // 다이얼로그 호출
    private ObservableSource showLivePPDialogOnError(Throwable error) throws Exception {
        return Observable.create(emitter -> showLivePPRetryDialog(emitter));
    }

    private ObservableSource showDialogOnError(Throwable error) throws Exception {
        return Observable.create(emitter -> showRehearsalRetryDialog(emitter));
    }

    // 라이브 PP 재시도 다이얼로그
    private void showLivePPRetryDialog(ObservableEmitter questionEmitter) throws Exception {
        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.YX)
                .setPositiveButtonTitle(R.string.GI)
                .setNegativeButtonTitle(R.string.K6)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvents())
                .subscribe((answer) -> onLivePPDialogAnswer(questionEmitter, answer),
                        (e) -> emitRetryError(questionEmitter, e));
    }

    // 리허설 PP 재시도 다이얼로그
    private void showRehearsalRetryDialog(ObservableEmitter questionEmitter) throws Exception {
        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.YX)
                .setPositiveButtonTitle(R.string.GI)
                .setNegativeButtonTitle(R.string.K6)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvents())
                .subscribe((answer) -> onRehearsalDialogAnswer(questionEmitter, answer),
                        (error) -> emitUnexpectedException(questionEmitter, error));
    }


    private void onLivePPDialogAnswer(ObservableEmitter questionEmitter, SimpleDialog.Answer answer) throws Exception {
        if (answer == SimpleDialog.Answer.Positive) {
            RxUtil.emitNextAndCompleteIfActive(questionEmitter, Scene.Next);
        } else {
            RxUtil.emitErrorIfActive(questionEmitter, new FailedToGetLivePP(context));
        }
    }

    private ObservableSource retryOnDialog(Observable throwableObservable) throws Exception {
        return throwableObservable
                .flatMap((Function<Throwable, ObservableSource>) (error) -> showDialogOnError(error));
    }

    private ObservableSource retryLivePPOnDialog(Observable throwableObservable) throws Exception {
        return throwableObservable
                .flatMap((Function<Throwable, ObservableSource>) (error) -> showLivePPDialogOnError(error));
    }
}
