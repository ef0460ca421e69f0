package tv.vlive.ui.live.logic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.utils.ImageChooserUtil;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vtech.broadcast.publisher.RTMPMetaInfo;
import com.navercorp.vtech.broadcast.publisher.RTMPTimeoutPolicy;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaFrameRect;
import com.navercorp.vtech.broadcast.record.gles.multi.IMediaOverlayMgr;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.player.log.FieldTestLogInfo;
import tv.vlive.model.Stick;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveApi;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.exception.AlreadyStarted;
import tv.vlive.ui.live.exception.FailedToEndLivePP;
import tv.vlive.ui.live.exception.FailedToGetLivePP;
import tv.vlive.ui.live.exception.UnexpectedException;
import tv.vlive.ui.live.scene.Scene;
import com.naver.vapp.ui.live.tool.VEncodePreset;
import tv.vlive.util.Logger;
import tv.vlive.util.RxUtil;

/**
 * Runs the broadcast lifecycle: get the publish point, start streaming and local recording, poll
 * live status, and end.
 */
public class Live implements Logic {

    private Logger logger = Logger.forTag("LiveLogic");

    private static final String VIDEO_DIR_NAME = "V";
    private static final String OUTPUT_FILE_NAME = "output.mp4";

    private Disposable statusDisposable;

    private LiveContext liveContext;
    private AVCaptureMgr captureMgr;

    private CompositeDisposable disposables;

    private String outputPath;

    private EndLiveStatusModel endStatusModel;

    private int statusCount = 0;

    public Live(LiveContext liveContext, AVCaptureMgr captureMgr, RxLifecycle lifecycle) {
        this.liveContext = liveContext;
        this.captureMgr = captureMgr;
        this.disposables = new CompositeDisposable();
        // Polling restarts on every resume and stops on stop or destroy, so the API is not polled
        // while in the background.
        this.disposables.add(lifecycle.resumeEvents().subscribe(aBoolean -> {
            logger.info("lifecycle.onResume:" + aBoolean.toString());
            startIntervalStatus();
        }));

        this.disposables.add(Observable.merge(lifecycle.stopEvents(), lifecycle.destroyEvents()).subscribe(aBoolean -> {
            logger.info("lifecycle.onStop&onDestroy:" + aBoolean.toString());
            stopIntervalStatus();
        }));
    }

    private String getOutputDir() {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // Without mounted external storage this falls back to the system root, where mkdirs
            // may fail; the path is returned anyway.
            path = Environment.getRootDirectory().getAbsolutePath();
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }

        path = path + VIDEO_DIR_NAME;

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return path;
    }

    private void saveRecordedFile() {
        String dirPath = getOutputDir();

        if (TextUtils.isEmpty(dirPath)) {
            return;
        }

        File srcFile = new File(dirPath, OUTPUT_FILE_NAME);
        File dstFile = new File(dirPath, ImageChooserUtil.generateFileName() + ".mp4");

        // The fixed output.mp4 is renamed to a unique name so the next broadcast does not
        // overwrite it. On failure the file stays and no toast is shown.
        if (srcFile.renameTo(dstFile)) {
            String path = dstFile.getAbsolutePath();
            ImageChooserUtil.scanMediaFile(liveContext.activity, Uri.parse(path));
            if (!liveContext.activity.isFinishing()) {
                String message = liveContext.activity.getString(R.string.save_live_saved);
                Toast.makeText(liveContext.activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startIntervalStatus() {
        logger.info("startIntervalStatus()");
        // Stops any running poll first so that repeated resumes never leave two polls running.
        stopIntervalStatus();
        statusDisposable = startStatusPolling();
        logger.info("startIntervalStatus: checkListStatusStream - " + statusDisposable);
    }

    private void startStatusTimer() {
        logger.info("status()");
        // Ticks once per second and increments statusCount into selectedIndex. This ticker is only
        // disposed in end().
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> liveContext.selectedIndex.setValue(++statusCount)));
        startIntervalStatus();
    }

    private void stopIntervalStatus() {
        logger.info("stopIntervalStatus()");
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
            statusDisposable = null;
            logger.info("stopIntervalStatus: checkListStatusStream dispose");
        }
    }

    /**
     * API를 호출해서 Live Publish Point를 요청한다. <br/>
     * 오류 시 사용자에게 Retry or Cancel을 물어 본다.
     *
     * @return 성공 시 {@link Scene#Next}를 내보내는 Observable
     */
    public Observable<Scene> requestLivePP() {
        logger.info("requestLivePP()");
        return Observable.create(emitter -> {
            // Each failure shows a Retry/Cancel dialog. Retry resubscribes the request; cancel or
            // a dialog error ends the chain with FailedToGetLivePP.
            LiveApi.startLive(liveContext)
                    .retryWhen(observable -> observable.flatMap(throwable ->
                            Observable.create(emitter1 ->
                                    SimpleDialog.builder(liveContext.activity)
                                            .setMessage(R.string.video_pp_fail)
                                            .setPositiveText(R.string.retry)
                                            .setNegativeText(R.string.cancel)
                                            .show()
                                            .takeUntil(liveContext.activity.lifecycle().destroyEvents())
                                            .subscribe(answer -> {
                                                if (answer == SimpleDialog.Answer.Positive) {
                                                    // retry
                                                    RxUtil.emitNextAndComplete(emitter1, Scene.Next);
                                                } else {
                                                    // cancel
                                                    RxUtil.emitError(emitter1, new FailedToGetLivePP(liveContext));
                                                }
                                            }, ex -> RxUtil.emitError(emitter1, new UnexpectedException(liveContext))))
                    ))
                    .subscribe(response -> {
                        liveContext.liveStart.setValue(response.result);
                        liveContext.videoSeq.setValue(response.result.videoSeq);
                        RxUtil.emitNextAndComplete(emitter, Scene.Next);
                    }, throwable -> RxUtil.emitError(emitter, new FailedToGetLivePP(liveContext)));
        });
    }

    /**
     * 이미 시작된 생방송인지 확인한다. <br/>
     * 예약 방송이고 상태가 방송 가능하지 않으면 {@link AlreadyStarted} 오류를 보낸다.
     *
     * @return {@link Scene#Next}를 내보내는 Observable
     */
    public Observable<Scene> checkAlreadyStarted() {
        logger.info("checkAlreadyStarted()");
        return Observable.create(emitter -> {
            // A failed status lookup is ignored and the flow continues.
            LiveApi.liveStatus(liveContext)
                    .subscribe(statusModel -> {
                        // Both error and Next are emitted; after the error the Next is dropped
                        // because the emitter has already ended.
                        if (liveContext.reserved.getValue() && !statusModel.status.isLivable()) {
                            RecordLog.logMessage("Live", "checkAlreadyStarted true");
                            RxUtil.emitError(emitter, new AlreadyStarted(liveContext));
                        }
                        RxUtil.emitNextAndComplete(emitter, Scene.Next);
                    }, throwable -> RxUtil.emitNextAndComplete(emitter, Scene.Next));
        });
    }

    private void applyWatermark() {
        IMediaOverlayMgr overlayMgr = captureMgr.getPostPreviewMediaOverlayMgr();
        IMediaFrameRect frameRect = null;

        try {
            VEncodePreset preset = liveContext.encodePreset.getValue();
            String watermarkFileName = preset.getWatermarkFileName(liveContext.channelPlusPublic.getValue());
            InputStream is = liveContext.activity.getAssets().open(watermarkFileName);
            Bitmap watermark = BitmapFactory.decodeStream(is);
            frameRect = overlayMgr.create(watermark);

            // The bitmap is recycled right after the overlay is created from it, and is then only
            // used to read its width.
            watermark.recycle();

            boolean portrait = liveContext.screenOrientation.getValue().isPortrait();
            float yOffset = 7;
            float xOffset = 0;

            // Positions are computed for a 720- or 1280-wide output, or 1080/1920 for the two
            // higher presets, then scaled from the preset frame. For example outputWidth 1280 and
            // orientedWidth 640 give scale 2.
            float outputWidth = portrait ? 720 : 1280;

            if (preset == VEncodePreset.ENCODER_PRESET_4000 || preset == VEncodePreset.ENCODER_PRESET_1080_HEVC_HIGH) {
                outputWidth = portrait ? 1080 : 1920;
            }

            if (!portrait) {
                yOffset = 0;
                xOffset = 7;
            }

            // In portrait the preset's output width is the horizontal side; in landscape its
            // height is.
            float orientedWidth = portrait ? preset.mOutputWidth : preset.mOutputHeight;

            float scale = outputWidth / orientedWidth;

            frameRect.setX((orientedWidth - watermark.getWidth() - xOffset - preset.mRightMargin) * scale);
            frameRect.setY((yOffset + preset.mBottomMargin) * scale);

            frameRect.setScale(scale);
        } catch (Exception e) {
            logger.error("Failed to create a watermark");

            // A partly built overlay is removed so that no half-placed watermark stays on the
            // preview. Errors during removal are ignored.
            if (overlayMgr != null && frameRect != null) {
                try {
                    overlayMgr.remove(frameRect);
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * {@link LiveContext}에 저장된 Publish Point(PP)로 방송을 시작하고 로컬 파일에 녹화한다. <br/>
     * 성공하면 상태 조회를 시작한다.
     *
     * @return 성공 시 {@link Scene#Next}를 내보내는 Observable
     */
    public Observable<Scene> start() {
        logger.info("start()");
        return Observable.create(emitter -> {
            this.liveContext.initFieldTestLog();
            LiveStart start = liveContext.liveStart.getValue();
            // Recording always goes to the same output.mp4; saveRecordedFile() renames it when the
            // broadcast ends.
            outputPath = getOutputDir() + "/" + OUTPUT_FILE_NAME;
            applyWatermark();

            RTMPMetaInfo metaInfo = new RTMPMetaInfo("VLIVE", captureMgr.getVersion());
            RTMPTimeoutPolicy timeoutPolicy = new RTMPTimeoutPolicy();
            AVCaptureMgr.BroadcastResult result = captureMgr.startBroadcast(metaInfo, timeoutPolicy,
                    start.publishUrl, start.loginId, start.loginPasswd, outputPath);
            // Rehearsals have no positive videoSeq, so rehearsalSeq is logged instead.
            RecordLog.logMessage("Live", "start -> seq:" + (start.videoSeq > 0 ? start.videoSeq : start.rehearsalSeq) + " publshUrl:" + start.publishUrl);

            if (liveContext.fieldTestLogInfo != null) {
                disposables.add(liveContext.fieldTestLogInfo.getNetworkStateObservable(liveContext.activity.getApplicationContext())
                        .subscribe(networkEventPayload -> {
                            liveContext.fieldTestLogInfo.type = "Broadcast";
                            liveContext.fieldTestLogInfo.protocol = liveContext.encodePreset.getValue().name();
                            liveContext.fieldTestLogInfo.quality = liveContext.encoderQuality.getValue().name();
                            liveContext.fieldTestLogInfo.setUrl(Uri.parse(start.publishUrl));
                            liveContext.fieldTestLogInfo.videoSeq = start.videoSeq > 0 ? start.videoSeq : start.rehearsalSeq;
                            liveContext.fieldTestLogInfo.videoTitle = liveContext.title.getValue();
                        }));
            }

            // OK_NOTENOUGH_STORAGE still counts as started, so streaming goes on even if local
            // recording may be limited.
            if (result != AVCaptureMgr.BroadcastResult.OK && result != AVCaptureMgr.BroadcastResult.OK_NOTENOUGH_STORAGE) {
                RxUtil.emitError(emitter, new UnexpectedException(liveContext));
            } else {
                startStatusTimer();
                RxUtil.emitNextAndComplete(emitter, Scene.Next);
            }
        });
    }

    /**
     * API를 호출해서 {@link LiveContext}에 리허설용 Publish Point(PP)를 설정한다. <br>
     * 오류 시 사용자에게 Retry or Cancel을 물어 본다.
     */
    public Observable<Scene> requestRehearsalPP() {
        logger.info("requestRehearsalPP()");
        return Observable.create(emitter -> {
            LiveApi.startRehearsal(liveContext)
                    .retryWhen(observable -> observable.flatMap(throwable ->
                            Observable.create(emitter1 ->
                                    SimpleDialog.builder(liveContext.activity)
                                            .setMessage(R.string.video_pp_fail)
                                            .setPositiveText(R.string.retry)
                                            .setNegativeText(R.string.cancel)
                                            .show()
                                            .takeUntil(liveContext.activity.lifecycle().destroyEvents())
                                            .subscribe(answer -> {
                                                if (answer == SimpleDialog.Answer.Positive) {
                                                    // retry
                                                    RxUtil.emitNextAndComplete(emitter1, Scene.Next);
                                                } else {
                                                    // cancel
                                                    RxUtil.emitError(emitter1, new FailedToGetLivePP(liveContext));
                                                }
                                            }, ex -> RxUtil.emitError(emitter1, new UnexpectedException(liveContext))))
                    ))
                    .subscribe(response -> {
                        liveContext.liveStart.setValue(response.result);
                        liveContext.videoSeq.setValue(response.result.videoSeq);
                        RxUtil.emitNextAndComplete(emitter, Scene.Next);
                    }, throwable -> RxUtil.emitError(emitter, new FailedToGetLivePP(liveContext)));
        });
    }

    /**
     * API를 호출해서 생방송(방송) 혹은 예약방송(리허설)을 종료 시킨다.
     */
    public Observable<Scene> end() {
        logger.info("end()");
        return Observable.create(emitter -> {
            Observable.just(liveContext)
                    .flatMap(liveContext -> liveContext.isRehearsal ? LiveApi.endRehearsal(liveContext) : LiveApi.endLive(liveContext))
                    .doOnNext(listStatusModel -> captureMgr.stopBroadcast())
                    .doOnNext(listStatusModel -> {
                        try {
                            // A failure to save the recording must not block ending the broadcast.
                            saveRecordedFile();
                        } catch (Exception e) {
                            // Skip saving the broadcasted file
                        }
                        stopIntervalStatus();

                        // FieldTest End Action
                        if (liveContext.fieldTestLogInfo != null) {
                            liveContext.fieldTestLogInfo.sendLog();
                            liveContext.fieldTestLogInfo = null;
                        }
                    })
                    .doOnNext(listStatusModel -> disposables.dispose())
                    .doOnError(throwable -> {
                        stopIntervalStatus();
                        disposables.dispose();
                    })
                    .subscribe(listStatusModel -> RxUtil.emitNextAndComplete(emitter, Scene.Next), throwable ->
                            RxUtil.emitError(emitter, new FailedToEndLivePP(liveContext)));
        });
    }

    private Disposable startStatusPolling() {
        int statusInterval = GpopValue.optional_network_polling_live_status.getInt(liveContext.activity, 5 * 1000);
        int liveSeq = liveContext.videoSeq.getValue();

        // Without a video sequence (as in rehearsal) there is nothing to poll, and null is stored
        // as the poll handle.
        if (liveSeq <= 0) {
            return null;
        }

        // The first poll runs at once, then every statusInterval ms (default 5 s).
        return Observable.interval(0, statusInterval, TimeUnit.MILLISECONDS)
                // poll to retrieve the status of the live
                .flatMap(aLong -> ApiManager.from(liveContext.activity).getPlaybackService()
                        .liveStatus(liveSeq, false, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                )
                .doOnNext(payload -> {
                    liveContext.durationMillis.setValue(Long.valueOf(payload.watchedCount));
                    liveContext.bytesSent.setValue(Long.valueOf(payload.likeCount));
                    liveContext.totalBytes.setValue(Long.valueOf(payload.commentCount));

                    long totalCount = 0;
                    // In recording mode the counts are not taken from the server. Each stick gets
                    // the running startTimeMillis value, raised by 1,000,000 each step, or by
                    // 5,000,000 once it is above 1,000,000.
                    if (liveContext.isRecording) {
                        for (Stick stick : liveContext.stickCounts.keySet()) {
                            stick.likeCount = liveContext.startTimeMillis;

                            long increment = liveContext.startTimeMillis > 1000000 ? 5000000 : 1000000;

                            liveContext.startTimeMillis += increment;
                            liveContext.stickCounts.get(stick).setValue(liveContext.startTimeMillis);
                            totalCount += liveContext.startTimeMillis;
                        }
                    } else {
                        if (payload.lightSticks != null) {
                            for (Stick value : payload.lightSticks) {
                                for (Stick key : liveContext.stickCounts.keySet()) {
                                    // Server counts are matched to local sticks by stickSeq;
                                    // sticks the server omits keep their previous value.
                                    if (key.stickSeq == value.stickSeq) {
                                        liveContext.stickCounts.get(key).setValue(value.likeCount);
                                        totalCount += value.likeCount;
                                    }
                                }
                            }
                        }
                    }
                    liveContext.lastUpdateMillis.setValue(totalCount);
                })
                .doOnNext(payload -> {
                    LiveStatusType status = payload.status;
                    // Any ended or converting state means the broadcast is over on the server, so
                    // the UI is told to stop.
                    if (status == LiveStatusType.END || status == LiveStatusType.ENDING ||
                            status == LiveStatusType.CONVERTING || status == LiveStatusType.CONVERTED) {
                        liveContext.sendEvent(LiveEvent.STOP_BROADCAST);
                        RecordLog.logMessage("Live", "startIntervalStatus stop status:" + payload.status);
                    }
                })
                .subscribe(payload -> {
                    // do nothing.
                }, throwable -> {
                    // Retry after one polling interval if an error occurred
                    disposables.add(Observable.timer(statusInterval, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> startIntervalStatus()));
                });
    }
}
