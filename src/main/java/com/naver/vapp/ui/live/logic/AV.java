package com.naver.vapp.ui.live.logic;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.model.gpop.AbpStep;
import com.naver.vapp.model.gpop.PublishQualityPolicy;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.EncoderQuality;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.live.filter.AudioFilter;
import com.naver.vapp.ui.live.filter.tool.FilterFileSystem;
import com.naver.vapp.ui.live.tool.ExtCameraConnectionEmptyAdapter;
import com.naver.vapp.ui.live.tool.Resource;
import com.naver.vapp.ui.live.tool.VEncodePreset;
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishControllerPolicy;
import com.navercorp.vtech.broadcast.encoder.EncodePreset;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.CAMInfo;
import com.navercorp.vtech.broadcast.record.filter.ShaderFilterInfo;
import com.navercorp.vtech.broadcast.record.filter.parsor.StickerMetaInfoLoader;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AV implements Logic {
    private LiveContext liveContext;
    private AVCaptureMgr captureManager;
    private StickerMetaInfoLoader stickerMetaInfoLoader;
    private CompositeDisposable disposables;
    private boolean captureStarted;
    private final SerialDisposable focusIndexDisposable = new SerialDisposable();

    public AV(LiveContext liveContext, AVCaptureMgr captureManager) {
        this.liveContext = liveContext;
        this.captureManager = captureManager;
        this.stickerMetaInfoLoader = new StickerMetaInfoLoader();
        this.disposables = new CompositeDisposable();
        addDisposables(focusIndexDisposable);

        // Every PREPARE event runs startCapture, but only the first run adds the
        // subscriptions.
        addDisposables(liveContext.getEventSubject()
                .filter(liveEvent -> liveEvent == LiveEvent.PREPARE)
                .subscribe(this::onPrepareEvent)
        );
    }

    private void onPrepareEvent(LiveEvent liveEvent) throws Exception {
        startCapture();
    }

    private void prepareCapture(FrameLayout cameraView) throws Exception {
        captureManager.setABPDebugMode(V.Config.devOrDebugBuild);
        captureManager.setConnectivityManager((ConnectivityManager) liveContext.activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        captureManager.setSensorManager((SensorManager) liveContext.activity.getSystemService(Context.SENSOR_SERVICE));
        // Both values are byte counts: 30 MiB is 31,457,280 and 20 MiB is 20,971,520.
        captureManager.setFileRecodingPolicy(30L * 1024 * 1024, 20L * 1024 * 1024);
        captureManager.setAVCaptureErrorListener(liveContext.broadcastFragment);
        captureManager.setExtCameraConnectionListener(new ExtCameraConnectionEmptyAdapter());
        captureManager.setStickerTriggerStatusListener(liveContext.broadcastFragment);
        captureManager.setStickerUsageStatusListener(liveContext.broadcastFragment);
        captureManager.setBroadcastStatusListener(liveContext.broadcastFragment, false);
        captureManager.setCaptureDeviceStatusListener(new AVCaptureMgr.CaptureDeviceStatusListener() {
            @Override
            public void onOpened(CAMInfo captureInfo) {
                liveContext.isFlashOn.setValue(!liveContext.isChatOn.getValue()
                        && captureManager.isSupportFlash());

                liveContext.isRadioOn.setValue(captureManager.isFlashOn());
            }

            @Override
            public void onClosed(CAMInfo captureInfo) {

            }
        });

        captureManager.setHFlipFrontCameraPostPreview(!V.Preference.frontCameraMirrorMode.get(liveContext.activity));
        // The null check comes before the comparison. FullHigh passes 1 as the last prepare
        // argument; every other quality, or none, passes 0.
        boolean acceleratedZoomingMic = liveContext.encoderQuality.getValue() != null
                && liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh;

        captureManager.prepare(cameraView, 0, false,
                1,
                acceleratedZoomingMic ? 1 : 0);

        captureManager.setTimeoutForStickerUsage(3000);

        liveContext.isChatOn.setValue(captureManager.isRadioMode());

        // Camera index 1 is chosen before changeCamera subscribes, so that subscription drives the
        // first camera switch.
        liveContext.focusIndex.setValue(1);
        focusIndexDisposable.set(liveContext.focusIndex.subscribe(this::changeCamera));
    }

    private void changeCamera(Integer cameraType) {
        List<CAMInfo> camInfoList = captureManager.getAvailableCamList();
        // cameraType is used as a position in the available camera list; only a null entry at that
        // position is skipped.
        CAMInfo targetCamInfo = camInfoList.get(cameraType);
        if (targetCamInfo != null) {
            captureManager.changeViewMode(AVCaptureMgr.ViewMode.SINGLE_MODE, targetCamInfo, null);
        }
    }

    private void startCapture() {
        if (captureStarted) {
            return;
        }
        captureStarted = true;
        subscribeEvents();
        // Errors from prepareCapture are logged and shown to the user as a toast.
        addDisposables(liveContext.previewContainer
                .observeWithCurrent()
                .subscribe(this::prepareCapture, throwable -> {
                    RecordLog.logScreen("AV", "prepareCapture error: " + throwable);
                    Toast.makeText(liveContext.activity, R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));

        // Only true values pass the filter, so this subscriber always receives true.
        addDisposables(liveContext.isChatOn
                .filter(chatOn -> chatOn)
                .subscribe(hFlip -> setHFlipFrontCamera(hFlip)));
    }

    private void setHFlipFrontCamera(Boolean hFlip) {
        captureManager.setHFlipFrontCameraPostPreview(hFlip);
    }


    private void applyFilter(PrismFilter filter) {
        // Mask and bg share the sticker path. An empty itemId clears the sticker only when the
        // current default filter has the same category, so clearing bg leaves an active mask
        // untouched.
        if ("mask".equalsIgnoreCase(filter.categoryId) || "bg".equalsIgnoreCase(filter.categoryId)) {
            if (TextUtils.isEmpty(filter.itemId)) {
                PrismFilter oldFilter = liveContext.defaultFilter.getValue();
                if (!TextUtils.equals(oldFilter.categoryId, filter.categoryId)) {
                    return;
                }
                captureManager.setSticker(null, false);
                liveContext.defaultFilter.setValue(new PrismFilter());
                endAdvertisement(oldFilter);
            } else {
                String targetPath = FilterFileSystem.getPath2(liveContext.activity, filter.itemId);
                String dir = null;
                String path = null;
                // Each subdirectory overwrites dir; the break leaves only the inner loop, so later
                // subdirectories are still scanned.
                for (File sub : new File(targetPath).listFiles()) {
                    if (sub.isDirectory()) {
                        dir = sub.getAbsolutePath();
                        for (File json : sub.listFiles()) {
                            if (isJsonFile(json.getName())) {
                                path = json.getAbsolutePath();
                                break;
                            }
                        }
                    }
                }

                // If no subdirectory or no json file is found, nothing changes: the sticker, the
                // default filter and the ad state stay as they were.
                if (dir != null && path != null) {
                    StickerMetaInfo info = stickerMetaInfoLoader.parseFromPath(dir, path);
                    captureManager.setSticker(info, false);
                    // The ad for the old filter is ended before the default filter is replaced,
                    // and only then is the new one started.
                    endAdvertisement(liveContext.defaultFilter.getValue());
                    liveContext.defaultFilter.setValue(filter);
                    startAdvertisement(filter);
                }
            }
            // The face, mouth and blink guides are hidden after any mask or bg change, including a
            // clear that returned early above.
            liveContext.postEvent(LiveEvent.HIDE_FACE_GUIDE);
            liveContext.postEvent(LiveEvent.HIDE_MOUTH_GUIDE);
            liveContext.postEvent(LiveEvent.HIDE_BLINK_EYE_GUIDE);
        } else if ("color".equalsIgnoreCase(filter.categoryId)) {
            if (!TextUtils.isEmpty(filter.itemId)) {
                String targetPath = FilterFileSystem.getPath2(liveContext.activity, filter.itemId);
                String lutPath = null;
                // The first png found becomes the LUT; if there is none, lutPath stays null.
                for (File png : new File(targetPath).listFiles()) {
                    if (isPngFile(png.getName())) {
                        lutPath = png.getAbsolutePath();
                        break;
                    }
                }

                // The shader type is matched to filter.type by name, ignoring case. With no match,
                // no color filter is applied and the previous one stays.
                ShaderFilterInfo.ShaderTypes type = null;
                for (ShaderFilterInfo.ShaderTypes shaderTypes : ShaderFilterInfo.ShaderTypes.values()) {
                    if (shaderTypes.name().equalsIgnoreCase(filter.type)) {
                        type = shaderTypes;
                        break;
                    }
                }
                if (type != null) {
                    captureManager.applyColorFilter(type, lutPath, false);
                }
            } else {
                // 선택 안 함.
                captureManager.applyColorFilter(ShaderFilterInfo.ShaderTypes.None, "none", false);
            }
        }
    }



    private void startAdvertisement(PrismFilter filter) {
        // Ad start and end are reported only for advertisement filters and only once liveStart
        // exists; success and error results are both ignored.
        if (filter == null || !filter.advertisement) {
            return;
        }

        if (liveContext.liveStart.getValue() == null) {
            return;
        }

        addDisposables(ApiManager.from(liveContext.activity).getLiveService()
                .startAdfilter(filter.itemId, liveContext.liveStart.getValue().videoSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidBaseResponse -> {

                }, throwable -> {

                }));
    }

    private void endAdvertisement(PrismFilter filter) {
        if (filter == null || !filter.advertisement) {
            return;
        }

        if (liveContext.liveStart.getValue() == null) {
            return;
        }

        addDisposables(ApiManager.from(liveContext.activity).getLiveService()
                .endAdfilter(filter.itemId, liveContext.liveStart.getValue().videoSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidBaseResponse -> {

                }, throwable -> {

                }));
    }

    private void applyScreenOrientation(ScreenOrientation orientation) {
        DisplayMetrics displayMetrics = liveContext.activity.getResources().getDisplayMetrics();
        int minimumDeviveSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int maximumDeviceSize = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        float minAspectRatio = 9f / 16f;
        // This is true when the screen is longer than 16:9. For 1080x2340, 1080 / 0.5625 = 1920 <
        // 2340, so it is true. For 1080x1920, 1920 is not less than 1920, so an exact 16:9 screen
        // counts as not over.
        boolean overMaximumSize = (float) minimumDeviveSize / minAspectRatio < (float) maximumDeviceSize;

        if (orientation == ScreenOrientation.Portrait) {
            liveContext.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Portrait uses resize mode 2 on screens longer than 16:9; landscape reverses this and uses 1
            // on those screens.
            liveContext.resizeMode.setValue(overMaximumSize ? 2 : 1);
            liveContext.aspectRatio.setValue(minAspectRatio);
        } else if (orientation == ScreenOrientation.ReversePortrait) {
            liveContext.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            liveContext.resizeMode.setValue(overMaximumSize ? 2 : 1);
            liveContext.aspectRatio.setValue(minAspectRatio);
        } else if (orientation == ScreenOrientation.Landscape) {
            liveContext.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            liveContext.resizeMode.setValue(overMaximumSize ? 1 : 2);
            liveContext.aspectRatio.setValue(1.77777f);
        } else {
            liveContext.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            liveContext.resizeMode.setValue(overMaximumSize ? 1 : 2);
            liveContext.aspectRatio.setValue(1.77777f);
        }

        // The capture manager gets the degree of the requested orientation even though the
        // activity may not have rotated yet.
        captureManager.updateOrientation(orientation.getDegree());

        // The orientation is pinned, then handed back to the sensor after one second, but only
        // while the preview is visible.
        if (liveContext.isPreviewVisible.getValue()) {
            addDisposables(Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::unlockOrientation));
        }
    }

    private void unlockOrientation(Long aLong) throws Exception {
        // Visibility is checked again because the preview may have been hidden during the
        // one-second wait.
        if(liveContext.isPreviewVisible.getValue()) {
            liveContext.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void applyEncoderQuality(EncoderQuality quality) {
        // This runs on every quality emission, before any resolution or preset change below.
        captureManager.emptyBuffer();
        // Only FullHigh changes the resolution, and only once a preview container exists; other
        // qualities leave the resolution as it is.
        if (quality == EncoderQuality.FullHigh && liveContext.previewContainer.getValue() != null) {
            captureManager.changeVideoResolution(1);
        }
        AdaptiveBitratePublishControllerPolicy policy = new AdaptiveBitratePublishControllerPolicy();

        PublishQualityPolicy publishQualityPolicy;
        VEncodePreset encodePreset;
        // HEVC presets need encoder support and both context flags; if any of the three is false,
        // the H264 presets are used instead.
        if (EncodePreset.checkHEVCEncoder() && liveContext.isFlashEnabled&& liveContext.isHevcEnabled) {
            switch (quality) {
                case Normal:
                    encodePreset = VEncodePreset.ENCODER_PRESET_HEVC_NORMAL;
                    publishQualityPolicy = liveContext.hevcNormalPolicy;
                    break;

                case High:
                    encodePreset = VEncodePreset.ENCODER_PRESET_720_HEVC_HIGH;
                    publishQualityPolicy = liveContext.hevcHighPolicy;
                    break;

                case FullHigh:
                    encodePreset = VEncodePreset.ENCODER_PRESET_1080_HEVC_HIGH;
                    publishQualityPolicy = liveContext.hevcFullHighPolicy;
                    break;

                default:
                    encodePreset = VEncodePreset.ENCODER_PRESET_HEVC_NORMAL;
                    publishQualityPolicy = liveContext.hevcNormalPolicy;
                    break;
            }

            RecordLog.logScreen("AV", "INIT : HEVC ENCODE PRESET : " + encodePreset);

        } else {
            // H264 로 설정
            switch (quality) {
                case Normal:
                    encodePreset = VEncodePreset.ENCODER_PRESET_1200;
                    publishQualityPolicy = liveContext.normalPolicy;
                    break;
                case High:
                    encodePreset = VEncodePreset.ENCODER_PRESET_2000;
                    publishQualityPolicy = liveContext.highPolicy;
                    break;
                case FullHigh:
                    encodePreset = VEncodePreset.ENCODER_PRESET_4000;
                    publishQualityPolicy = liveContext.fullHighPolicy;
                    break;
                default:
                    encodePreset = VEncodePreset.ENCODER_PRESET_1200;
                    publishQualityPolicy = liveContext.normalPolicy;
                    break;
            }
            RecordLog.logScreen("AV", "INIT : H264 ENCODE PRESET : " + encodePreset);
        }

        // The initial bitrates come from the preset; the limits and step rules come from the
        // matching server policy for the same codec and quality.
        policy.mInitialVideoBitrate = encodePreset.mVideoBitrate;
        policy.mInitialAudioBitrate = encodePreset.mAudioBitrate;
        policy.mMaxVideoBitrate = publishQualityPolicy.maxVideoBitrate;
        // The minimum video bitrate depends on payRequired: paid lives use the premium floor,
        // others the normal floor. The same value also becomes the bitrate of the first step.
        policy.mMinVideoBitrate = liveContext.payRequired.getValue() ? publishQualityPolicy.minVideoBitratePremium : publishQualityPolicy.minVideoBitrateNormal;
        policy.mVideoBitrateStep = publishQualityPolicy.videoBitrateStep;
        policy.mABPExcuteIntervalMS = publishQualityPolicy.abpExcuteIntervalMS;
        policy.mTargetBitrateWeight = publishQualityPolicy.targetBitrateWeight;
        policy.mDefaultFPS = publishQualityPolicy.defaultFPS;
        policy.mMinFPS = publishQualityPolicy.minFPS;
        policy.mVideoFPSStep = publishQualityPolicy.videoFPSStep;
        policy.mBitrateDownThresholdMS = publishQualityPolicy.excuteABPThresholdMS;
        policy.mAudioBufferDropThresholdMS = publishQualityPolicy.audioBufferDropThresholdMS;
        policy.mMinBitrateUpThreshold = publishQualityPolicy.minBitrateUpThreshold;
        policy.mMaxBitrateUpThreshold = publishQualityPolicy.maxBitrateUpThreshold;
        policy.mBitrateUpThresholdMultiplier = publishQualityPolicy.bitrateUpThresholdMultiplier;
        policy.mBitrateUpDurationThresholdMS = publishQualityPolicy.bitrateUpDurationThresholdMS;
        policy.mBitrateUpContinueThresholdMS = publishQualityPolicy.bitrateUpContinueThresholdMS;
        policy.mBWStableThresholdMS = publishQualityPolicy.bwStableThresholdMS;
        policy.mTuningBitrateStepRange = publishQualityPolicy.tuningBitrateStepRange;
        policy.mTuningThresholdWeight = publishQualityPolicy.tuningThresholdWeight;
        // The step table always opens with index 1 at the minimum video bitrate and minimum FPS,
        // whatever the server sends; server steps follow from index 2, so three server steps get
        // indices 2, 3 and 4.
        AdaptiveBitratePublishControllerPolicy.ABPStep firstStep = policy.new ABPStep();
        firstStep.mIndex = 1;
        firstStep.mVideoBitrate = policy.mMinVideoBitrate; // min 값 출발은 고정
        firstStep.mAudioBitrate = policy.mInitialAudioBitrate;
        firstStep.mVideoFPS = policy.mMinFPS;
        firstStep.mVideoKeyFrameIntervalDuration = 1;
        policy.mStepTable.add(firstStep);
        List<AbpStep> stepTable = publishQualityPolicy.abpStep;
        // A null or empty server step list leaves a table with only the fixed first step.
        if (stepTable != null && stepTable.size() > 0) {
            for (int i = 0; i < publishQualityPolicy.abpStep.size(); i++) {
                AbpStep customStep = publishQualityPolicy.abpStep.get(i);
                AdaptiveBitratePublishControllerPolicy.ABPStep policyStep = policy.new ABPStep();
                policyStep.mIndex = i + 2;
                policyStep.mVideoBitrate = customStep.videoBitrate;
                policyStep.mAudioBitrate = customStep.audioBitrate;
                policyStep.mVideoFPS = customStep.videoFPS;
                policyStep.mVideoKeyFrameIntervalDuration = 1;
                policy.mStepTable.add(policyStep);
            }
        }
        
        captureManager.setMainEncoderPreset(encodePreset.mEncodePreset);
        captureManager.setEnableSecondEncoder(false);
        captureManager.setABPPolicy(policy, liveContext.broadcastFragment);
        RecordLog.logScreen("AV", "EncoderPreset:" + GsonUtil.toJson(encodePreset) + "\n" +
                "ABPPolicy" + GsonUtil.toJson(policy));
        liveContext.encodePreset.setValue(encodePreset);
        // An unknown quality shows the same toast as Normal, just as it falls back to the Normal
        // preset above.
        switch (quality) {
            case Normal:
                Toast.makeText(liveContext.activity, R.string.jY, Toast.LENGTH_SHORT).show();
                break;
            case High:
                Toast.makeText(liveContext.activity, R.string.hY, Toast.LENGTH_SHORT).show();
                break;
            case FullHigh:
                Toast.makeText(liveContext.activity, R.string.fY, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(liveContext.activity, R.string.jY, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void applyAudioFilter(AudioFilter audioFilter) {
        // An id of -1 hides the voice guide; the pitch is applied in every case.
        if (audioFilter.id == -1) {
            liveContext.postEvent(LiveEvent.HIDE_VOICE_GUIDE);
        } else {
            liveContext.postEvent(LiveEvent.SHOW_VOICE_GUIDE);
        }
        captureManager.setAudioPitch(audioFilter.pitch);
    }

    private void subscribeEvents() {
        addDisposables(liveContext.encoderQuality.subscribe(this::applyEncoderQuality));
        addDisposables(liveContext.screenOrientation.subscribe(this::applyScreenOrientation));
        addDisposables(liveContext.selectedFilter.subscribe(this::applyFilter));
        addDisposables(liveContext.previewFilter.subscribe(this::applyFilter));
        addDisposables(liveContext.selectedAudioFilter.subscribe(this::applyAudioFilter));
        addDisposables(liveContext.getEventSubject()
                .filter(liveEvent -> liveEvent == LiveEvent.TOGGLE_FLASH)
                .subscribe(this::onToggleFlashEvent)
        );
        addDisposables(liveContext.getEventSubject()
                .filter(liveEvent -> liveEvent == LiveEvent.TOGGLE_RADIO)
                .subscribe(this::onToggleRadioEvent)
        );
    }

    private void onToggleFlashEvent(LiveEvent liveEvent) throws Exception {
        toggleFlash();
    }

    private void toggleFlash() {
        // The flash toggles only while isFlashOn holds true; otherwise the event does nothing.
        if (liveContext.isFlashOn.getValue()) {
            captureManager.toggleFlashMode();
            liveContext.isRadioOn.setValue(captureManager.isFlashOn());
        }
    }

    private void onToggleRadioEvent(LiveEvent liveEvent) throws Exception {
        // The toggle is posted to the UI thread because the event may arrive on another thread.
        liveContext.activity.runOnUiThread(() -> toggleRadioMode());
    }

    private void toggleRadioMode() {
        // The target radio mode is the opposite of the current isChatOn value, which is then
        // updated to match.
        boolean toRadioMode = !liveContext.isChatOn.getValue();
        if (toRadioMode) {
            captureManager.enableRadioModeFromAsset(1000, Resource.portraitImageFiles, Resource.landscapeImageFiles);
            Toast.makeText(liveContext.activity, R.string.gH, Toast.LENGTH_SHORT).show();
        } else {
            captureManager.disableRadioMode();
        }
        liveContext.isChatOn.setValue(toRadioMode);

        liveContext.isRadioOn.setValue(captureManager.isFlashOn());
        // The flash flags are read back from the capture manager after the mode change, so the
        // radio image mode never reports flash support.
        liveContext.isFlashOn.setValue(!captureManager.isRadioMode() && captureManager.isSupportFlash());

    }

    private static boolean hasExtension(String path, String extension) {
        String ext = getFileExtension(path);
        return ext != null && ext.equalsIgnoreCase(extension);
    }

    private static String getFileExtension(String path) {
        // The path is split on a literal dot. "a.json" gives "json"; a name with no dot gives
        // null. A trailing dot also gives null, because split drops the empty last part.
        String[] splitPath = path.split("\\.");
        if (splitPath.length == 1) {
            return null;
        } else {
            return splitPath[splitPath.length - 1];
        }
    }

    private static boolean isJsonFile(String path) {
        return hasExtension(path, "json");
    }

    private static boolean isPngFile(String path) {
        return hasExtension(path, "png");
    }

    public void dispose() {
        // This disposes every subscription here, including pending ad requests and the one-second
        // unlock timer.
        disposables.dispose();
    }

    public void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }
}
