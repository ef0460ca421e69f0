package tv.vlive.ui.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.Flags;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.snshelper.FacebookAuthWrapper;
import com.naver.vapp.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.databinding.ActivityLiveBinding;
import com.naver.vapp.model.v.LiveStartable;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.model.v.common.AuthVideo;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.KeyboardWatcher;
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishControllerPolicy;
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishListener;
import com.navercorp.vtech.broadcast.publisher.RTMPListener;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;
import com.navercorp.vtech.util.ISoLoader;
import com.navercorp.vtech.util.SoLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.debug.DebugToast;
import tv.vlive.feature.playback.player.log.FieldTestLogInfo;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.gpop.PublishQualityPolicy;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.exception.LiveException;
import tv.vlive.ui.live.fragment.AnimationFragment;
import tv.vlive.ui.live.fragment.CameraFragment;
import tv.vlive.ui.live.fragment.ChatFragment;
import tv.vlive.ui.live.fragment.EditFragment;
import tv.vlive.ui.live.fragment.EndFragment;
import tv.vlive.ui.live.fragment.FilterGuideFragment;
import tv.vlive.ui.live.fragment.ImageChoiceFragment;
import tv.vlive.ui.live.fragment.OptionFragment;
import tv.vlive.ui.live.fragment.StatusFragment;
import tv.vlive.ui.live.fragment.filter.FilterFragment;
import tv.vlive.ui.live.fragment.menu.MenuFragment;
import tv.vlive.ui.live.logic.AV;
import tv.vlive.ui.live.logic.Bandwidth;
import tv.vlive.ui.live.logic.Live;
import tv.vlive.ui.live.model.RequestPermissionResult;
import tv.vlive.ui.live.model.ScreenOrientation;
import tv.vlive.ui.live.scene.Broadcast;
import tv.vlive.ui.live.scene.DecideEncoderQuality;
import tv.vlive.ui.live.scene.End;
import tv.vlive.ui.live.scene.Initialize;
import tv.vlive.ui.live.scene.Ready;
import tv.vlive.ui.live.scene.RequestPermissions;
import tv.vlive.ui.live.scene.Scene;
import tv.vlive.ui.live.scene.StartEstimateBandwidth;
import tv.vlive.ui.live.scene.StopEstimateBandwidth;
import tv.vlive.ui.live.scene.UploadThumbnailImage;
import com.naver.vapp.ui.live.tool.ActivityChecker;
import tv.vlive.util.DecorViewUtil;
import tv.vlive.util.RxAnimation;
import tv.vlive.util.gson.GsonUtil;

public class LiveActivity extends BaseActivity
        implements AVCaptureMgr.BroadcastStatusListener, AVCaptureMgr.AVCaptureErrorListener,
        AVCaptureMgr.StickerTriggerStatusListener, AVCaptureMgr.StickerUsageStatusListener,
        RTMPListener.RTMPEventListener, AdaptiveBitratePublishListener, ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = LiveActivity.class.getSimpleName();
    private AVCaptureMgr captureMgr;
    private AV av;
    private Bandwidth bandwidth;
    private Live live;
    private CompositeDisposable disposables;
    private boolean expiredPending;

    private CameraFragment cameraFragment;
    private StatusFragment statusFragment;
    private FilterGuideFragment filterGuideFragment;
    private MenuFragment menuFragment;
    private ChatFragment chatFragment;
    private EditFragment editFragment;
    private OptionFragment optionFragment;
    private FilterFragment filterFragment;
    private AnimationFragment animationFragment;
    private ImageChoiceFragment imageChoiceFragment;

    private StickerMetaInfo stickerInfo;
    private boolean lossStopped;
    private boolean windowFocused;

    private DecorViewUtil decorViewUtil;
    private List<FrameDrop> frameDrops;

    private ActivityLiveBinding binding;
    private OrientationEventListener orientationListener;
    private ContentObserver rotationObserver;

    private long lastPauseTime;

    private Class sceneClass;

    private LiveContext liveContext;

    private static final int ANIMATION_DURATION = 500;
    private static final int SCENE_TIME = 3;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live);
        disposables = new CompositeDisposable();
        lastPauseTime = 0;
        lossStopped = false;
        expiredPending = false;

        // A recreated activity starts with a null liveContext, so any restore from saved state
        // finishes immediately rather than running without parameters.
        if (savedInstanceState != null) {
            if (liveContext == null) {
                finish();
                return;
            }
        }

        try {
            ISoLoader soLoader = SoLoader.getSoLoader();
            soLoader.setLoadLibraryListener(soLoader::loadLibraryStatic);
            for (String nativeLibs : soLoader.getNeedLibrariesNecessary()) {
                soLoader.loadLibraryStatic(nativeLibs);
            }

            // Any library still listed as needed after the load loop counts as a failure and lands
            // in the same unsupported dialog as a load exception.
            if (soLoader.getNeedLibrariesNecessary().size() != 0) {
                RecordLog.logMessage(TAG, "onCreate getNeedLibrariesNecessary size != 0");
                throw new Exception();
            }

        } catch (Exception | LinkageError e) {
            disposables.add(SimpleDialog
                    .builder(this)
                    .setMessage(R.string.broadcast_not_supported_error_message)
                    .setCancelable(false)
                    .show()
                    .subscribe(answer -> finish()));

            LogManager.error(TAG, "LoadLibrary error - ", e);
            // Returning here leaves captureMgr null, which onDestroy and onWindowFocusChanged test
            // to skip their teardown and focus handling.
            return;
        }

        captureMgr = new AVCaptureMgr(this);
        decorViewUtil = new DecorViewUtil(getWindow().getDecorView());
        frameDrops = new ArrayList<>();
        LiveParams params = null;
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(IN_PARAMS))) {
            params = GsonUtil.fromJson(intent.getStringExtra(IN_PARAMS), LiveParams.class);
        }

        if (params == null) {
            disposables.add(SimpleDialog
                    .builder(this)
                    .setMessage(R.string.error_temporary)
                    .setCancelable(false)
                    .show()
                    .subscribe((answer) -> finish()));

            RecordLog.logMessage(TAG, "onCreate params is null");
            // Returning here leaves liveContext null while captureMgr is set, so onDestroy skips
            // clearLocalMedia but still runs the rest of its teardown.
            return;
        }

        liveContext = new LiveContext(this, params);
        av = new AV(liveContext, captureMgr);
        bandwidth = new Bandwidth(liveContext, captureMgr, disposables);
        live = new Live(liveContext, captureMgr, lifecycle());

        cameraFragment = new CameraFragment();
        chatFragment = new ChatFragment();
        filterGuideFragment = new FilterGuideFragment();
        statusFragment = new StatusFragment();
        menuFragment = new MenuFragment();
        editFragment = new EditFragment();
        animationFragment = new AnimationFragment();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.camera_fragment, cameraFragment)
                .replace(R.id.chat_fragment, chatFragment)
                .replace(R.id.filter_guide_fragment, filterGuideFragment)
                .replace(R.id.status_fragment, statusFragment)
                .replace(R.id.menu_fragment, menuFragment)
                .replace(R.id.edit_fragment, editFragment)
                .replace(R.id.animation_fragment, animationFragment)
                .commitAllowingStateLoss();

        RTMPListener.registerListener(this);

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.SHOW_OPTION || event == LiveEvent.HIDE_OPTION)
                .filter(event -> optionFragment != null || event != LiveEvent.HIDE_OPTION)
                .subscribe(this::handleOption)
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.SHOW_FILTER || event == LiveEvent.HIDE_FILTER)
                .filter(event -> filterFragment != null || event != LiveEvent.HIDE_FILTER)
                .subscribe(this::handleFilter)
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.TOGGLE_CHAT).subscribe(event -> toggleChat())
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.SHOW_CHAT || event == LiveEvent.HIDE_CHAT)
                .subscribe(this::handleChat)
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.SHOW_IMAGE_CHOICE
                        || event == LiveEvent.HIDE_IMAGE_CHOICE)
                .filter(event -> imageChoiceFragment != null
                        || event != LiveEvent.HIDE_IMAGE_CHOICE)
                .subscribe(this::handleImageChoice)
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.START_BROADCAST)
                .subscribe(event -> {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .hide(editFragment)
                            .commitAllowingStateLoss();

                    RecordLog.logMessage(TAG, "Custom Action: Go Live");
                })
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.SHOW_MESSAGE_EXPIRED)
                .subscribe(event -> showExpiredDialog())
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.END)
                .subscribe(event -> {
                    RecordLog.logMessage(TAG, "Scene: End Of Live");

                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .hide(statusFragment)
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .hide(menuFragment)
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .replace(R.id.end_fragment, new EndFragment())
                            .commitAllowingStateLoss();
                }));

        // HAS_FOCUS is sent after the system bars reappear, so routing it through
        // onWindowFocusChanged hides the navigation again.
        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.HAS_FOCUS)
                .subscribe(event -> onWindowFocusChanged(true))
        );

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.SHOW_MIRROR_CAUTION)
                .subscribe(event -> {
                    binding.mirrorCautionContainer.setVisibility(View.VISIBLE);

                    final int height = binding.mirrorCautionPanel.getMeasuredHeight();
                    // The caution panel slides up from below its own height, and the touch
                    // listener to dismiss it is only installed ANIMATION_SHOW_TIME seconds after
                    // the animation.
                    RxAnimation.slideTranslationY(binding.mirrorCautionPanel, height, 0, ANIMATION_DURATION)
                            .delay(ANIMATION_SHOW_TIME, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe(animator -> {
                                // the first touch anywhere slides the caution back out
                                binding.mirrorCautionContainer.setOnTouchListener((view, motionEvent) -> {
                                    binding.mirrorCautionContainer.setOnTouchListener(null);
                                    RxAnimation.slideTranslationY(binding.mirrorCautionPanel, 0, height, ANIMATION_DURATION)
                                            .subscribe(animator1 -> binding.mirrorCautionContainer.setVisibility(View.GONE));
                                    // Returning false lets the touch continue to the views
                                    // underneath the caution container.
                                    return false;
                                });
                            });
                })
        );

        disposables.add(RxView.clicks(binding.mirrorCautionNeverShow).subscribe((value) -> {
            binding.mirrorCautionContainer.setVisibility(View.GONE);
            V.Preference.mirrorCaution.set(this, false);
        }));

        // When the system UI leaves fullscreen while the window has focus, the navigation is
        // hidden again three seconds later through HAS_FOCUS.
        binding.getRoot().setOnSystemUiVisibilityChangeListener(i -> {
            if (!Flags.hasFlags(i, View.SYSTEM_UI_FLAG_FULLSCREEN)) {
                if (windowFocused) {
                    disposables.add(Observable.timer(3, TimeUnit.SECONDS)
                            .observeOn(RxSchedulers.mainThreadScheduler())
                            .subscribe((tick)-> liveContext.sendEvent(LiveEvent.HAS_FOCUS))
                    );
                }
            }
        });

        // Scenes start only after every event subscription above is in place, so no event emitted
        // by early scenes is missed.
        startScenes();
        AnalyticsLogger.getInstance().sendLiveEnter();
        logPrepareScene();
    }

    @Override
    protected void onDestroy() {
        if (rotationObserver != null) {
            getContentResolver().unregisterContentObserver(rotationObserver);
        }
        if (captureMgr == null) {
            super.onDestroy();
            return;
        }

        if (liveContext != null) {
            liveContext.clearLocalMedia();
        }

        // Teardown order: restore fullscreen flags, drop listeners, stop external camera
        // monitoring and the broadcast, then dispose all subscriptions.
        decorViewUtil.setFullscreen();
        RTMPListener.unregisterListener(this);

        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        captureMgr.unregExtCamMonitoring();
        captureMgr.stopBroadcast();
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean handled = FacebookAuthWrapper.getInstance().handleActivityResult(requestCode, resultCode, data);
        if (handled) {
            return;
        }

        handled = TwitterAuthWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (handled) {
            return;
        }

        // Results not consumed by the Facebook or Twitter wrappers are forwarded to the scenes
        // through liveActivityResult.
        liveContext.liveActivityResult.setValue(new LiveActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onBackPressed() {

        RecordLog.logMessage(TAG, "Custom Action: BackPressed");

        // Back closes overlays first, in the order option, filter, image choice, then chat input;
        // only after that does it ask to end a live broadcast or leave.
        if (optionFragment != null && optionFragment.isVisible()) {
            liveContext.sendEvent(LiveEvent.HIDE_OPTION);
            return;
        }

        if (filterFragment != null && filterFragment.isVisible()) {
            liveContext.sendEvent(LiveEvent.HIDE_FILTER);
            return;
        }

        if (imageChoiceFragment != null && imageChoiceFragment.isVisible()) {
            liveContext.sendEvent(LiveEvent.HIDE_IMAGE_CHOICE);
            return;
        }

        if (chatFragment != null && chatFragment.isChatInputVisible()) {
            if (chatFragment.isCommentsBottom()) {
                return;
            }
        }

        // During Broadcast, back never closes the activity directly; it asks for confirmation and
        // sends STOP_BROADCAST on a positive answer.
        if (sceneClass == Broadcast.class) {
            disposables.add(SimpleDialog.builder(this)
                    .setTitle(R.string.broadcast_dialog_end_live_title)
                    .setMessage(R.string.broadcast_dialog_end_live_message)
                    .setPositiveText(R.string.yes)
                    .setNegativeText(R.string.no)
                    .show()
                    .subscribe(answer -> {
                        if (answer == SimpleDialog.Answer.Positive) {
                            liveContext.sendEvent(LiveEvent.STOP_BROADCAST);
                        }
                    }));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void OnAVCaptureError() {
        RecordLog.logMessage(TAG, "OnAVCaptureError");

        if (liveContext.fieldTestLogInfo != null) {
            liveContext.fieldTestLogInfo.onError();
        }
    }

    @Override
    public void onStart(int session_id) {
        RecordLog.logMessage(TAG, "onStart id:" + session_id);

        if (liveContext.fieldTestLogInfo != null) {
            liveContext.fieldTestLogInfo.onFirstFrameDrown();

            AdaptiveBitratePublishControllerPolicy policy = captureMgr.getABPPolicy();
            // The initial total bitrate for the field test log is the sum of the initial audio and
            // video bitrates from the ABP policy.
            long bitrate = policy.mInitialAudioBitrate + policy.mInitialVideoBitrate;
            liveContext.fieldTestLogInfo.onVideoBitrateChanged(bitrate);
        }
    }

    @Override
    public void onStop(int session_id) {
        RecordLog.logMessage(TAG, "onStop id:" + session_id);
    }

    @Override
    public void onError(int err, int info) {
        // RTMP and ABP callbacks are ignored outside the Broadcast scene, so bandwidth estimation
        // and setup do not trigger broadcast messages.
        if (sceneClass != Broadcast.class) {
            return;
        }

        RecordLog.logMessage(TAG, "onError err:" + err + " " + "info:" + info);

        if (liveContext.fieldTestLogInfo != null) {
            liveContext.fieldTestLogInfo.onError();
        }

        switch (err) {
            case RTMP_ERROR_FAILED_CONNECT:
                // Reasons 81 to 86 inclusive form the authentication failure range.
                if (info >= RTMP_FAILED_REASON_MASK_AUTH_START
                        && info <= RTMP_FAILED_REASON_MASK_AUTH_MAX) {
                    String errLog = "RTMP_FAILED_CONNECT : Auth Error" + " " + "info " + info;
                    DebugToast.show(this, "RTMPListener.onError(): RTMP_ERROR_FAILED_CONNECT", Toast.LENGTH_LONG);
                } else {
                    String errLog = "RTMP_FAILED_CONNECT : " + "info " + info;
                    DebugToast.show(this, "RTMPListener.onError(): RTMP_ERROR_FAILED_CONNECT", Toast.LENGTH_LONG);
                }

                break;
            case RTMP_ERROR_DISCONNECTED:
                DebugToast.show(this, "RTMPListener.onError(): RTMP_ERROR_DISCONNECTED" , Toast.LENGTH_LONG);
                break;
            case RTMP_ERROR_FAILED_SEND_PACKET:
                DebugToast.show(this, "RTMPListener.onError(): RTMP_ERROR_FAILED_SEND_PACKET", Toast.LENGTH_LONG);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInfo(int err, int info) {
        if (sceneClass != Broadcast.class) {
            return;
        }

        RecordLog.logMessage(TAG, "onInfo info:" + err + " " + "param:" + info);

        switch (err) {
            case RTMP_INFO_CONNECTING:
                DebugToast.show(this, "RTMPListener.onInfo(): RTMP_INFO_CONNECTING", Toast.LENGTH_LONG);
                LogManager.info(BROADCAST_TAG, "Connecting" + LogManager.getNetworkTypeName());
                break;

            case RTMP_INFO_CONNECTED:
                DebugToast.show(this, "RTMPListener.onInfo(): RTMP_INFO_CONNECTED", Toast.LENGTH_LONG);
                LogManager.info(BROADCAST_TAG, "Connected" + LogManager.getNetworkTypeName());
                liveContext.sendEvent(LiveEvent.HIDE_MESSAGE);
                break;

            case RTMP_INFO_RECONNECTING:
                DebugToast.create(this, "RTMPListener.onInfo(): RTMP_INFO_RECONNECTING", Toast.LENGTH_LONG)
                        .display();
                LogManager.info(BROADCAST_TAG, "Reconnecting" + LogManager.getNetworkTypeName());

                if (liveContext.fieldTestLogInfo != null) {
                    liveContext.fieldTestLogInfo.onBuffering();
                }
                liveContext.sendEvent(LiveEvent.SHOW_MESSAGE_UNSTABLE);
                break;

            case RTMP_INFO_UNSTABLE:
                // Thresholds come from GpopValue with defaults of 60000, 4000 and 2000. Example
                // with defaults: info 65000 stops the broadcast, 5000 shows the unstable message,
                // 1500 hides it, and 3000 leaves the message as it is.
                int limit = GpopValue.optional_publish_limit.getInt(this, 60 * 1000);
                int max = GpopValue.optional_publish_max.getInt(this, 4 * 1000);
                int min = GpopValue.optional_publish_min.getInt(this, 2 * 1000);

                if (info >= limit) {
                    liveContext.sendEvent(LiveEvent.STOP_BROADCAST);
                } else if (info >= max) {
                    liveContext.sendEvent(LiveEvent.SHOW_MESSAGE_UNSTABLE);
                } else if (info <= min) {
                    liveContext.sendEvent(LiveEvent.HIDE_MESSAGE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFlush(int msec) {
        if (sceneClass != Broadcast.class) {
            return;
        }

        PublishQualityPolicy policy;
        // The mapping is crossed: High selects fullHighPolicy and FullHigh selects highPolicy, and
        // any other quality also falls back to fullHighPolicy.
        switch (liveContext.encoderQuality.getValue()) {
            case High:
                policy = liveContext.fullHighPolicy;
                break;
            case FullHigh:
                policy = liveContext.highPolicy;
                break;
            case Normal:
                policy = liveContext.normalPolicy;
                break;
            default:
                policy = liveContext.fullHighPolicy;
        }

        frameDrops.add(new FrameDrop(msec));
        // drop the oldest entries until the list spans no more than stopDurationMS
        while (true) {
            // The list is never empty here because an entry was just added; the loop removes the
            // oldest drop while the span from oldest to newest timestamp exceeds stopDurationMS.
            // Example: drops at 0, 4000 and 9000 ms with stopDurationMS 5000 removes the 0 entry,
            // then stops since 9000 - 4000 = 5000 is not greater.
            FrameDrop oldest = frameDrops.get(0);
            if ((frameDrops.get(frameDrops.size() - 1).timestamp - oldest.timestamp) > policy.stopDurationMS) {
                frameDrops.remove(0);
            } else {
                break;
            }
            // A window reduced to a single drop returns without summing, so one isolated drop can
            // never stop the broadcast on its own.
            if (frameDrops.size() <= 1) {
                return;
            }
        }

        long totalLossDurationMS = 0;
        for (FrameDrop frameDrop : frameDrops) {
            totalLossDurationMS += frameDrop.duration;
        }

        // lossStopped makes the quality dialog and STOP_BROADCAST fire at most once per activity;
        // it is never reset after being set.
        if ((totalLossDurationMS > policy.lossDurationMS) && !lossStopped) {
            RecordLog.logMessage(TAG, "onFlush StopBroadcast totalLossDurationMS" + totalLossDurationMS);
            SimpleDialog.builder(this)
                    .setMessage(R.string.video_quality_low)
                    .setCancelable(false)
                    .show()
                    .subscribe();
            lossStopped = true;
            liveContext.sendEvent(LiveEvent.STOP_BROADCAST);
        }
    }

    @Override
    public void onProxyStatus(boolean connectResult, int serverCode) {
        if (sceneClass != Broadcast.class) {
            return;
        }

        RecordLog.logMessage(TAG, "onProxyStatus result:" + connectResult + " " + "code:" + serverCode);

        if (connectResult) {
            liveContext.sendEvent(LiveEvent.BROADCASTING);
        } else {
            if (!liveContext.isRehearsal) {
                if ((serverCode == PS_DEAD || serverCode == PS_DUPLICATED_BROADCAST || serverCode == PS_CHANNELPLUS_VIEWER_NOT_ALLOWED)) {
                    // For these three codes, outside rehearsal, the live status is checked after
                    // SCENE_TIME seconds; an ended, ending, converting or converted video stops
                    // quietly instead of showing the error code.
                    disposables.add(Observable.timer(SCENE_TIME, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(tick -> {
                                LiveContext liveContext = this.liveContext;
                                // The local copy pins the activity's liveContext at the moment the
                                // timer fires, and liveStart must already hold a value, which is
                                // the case once the Broadcast scene is active.
                                return LiveApi.liveStatusById(liveContext, liveContext.liveStart.getValue().videoSeq);
                            })
                            .subscribe(model -> {
                                        if (model.status == LiveStatusType.END
                                                || model.status == LiveStatusType.ENDING
                                                || model.status == LiveStatusType.CONVERTING
                                                || model.status == LiveStatusType.CONVERTED) {
                                            liveContext.sendEvent(LiveEvent.STOP_BROADCAST);
                                        } else {
                                            showErrorDialog(serverCode);
                                        }
                                    },
                                    throwable -> showErrorDialog(serverCode)));
                } else {
                    showErrorDialog(serverCode);
                }
            } else {
                showErrorDialog(serverCode);
            }
        }
    }

    @Override
    public void onTimeout() {
        RecordLog.logMessage("TEST", "Sticker가 정상적으로 실행되지 않음!!!! (Camera Preview Callback이 호출되지 않는 문제 발생!!!)");
    }

    @Override
    public void onInitFaceTrackerSDK(boolean success) {
        if (success) {
            RecordLog.logMessage("TEST", "Initialized Face Tracking SDK Loading Success !!!");
        } else {
            RecordLog.logMessage("TEST", "Initialized Face Tracking SDK Loading Failed (Must be License Problem) !!!");
        }
    }

    @Override
    public void onLoadedSticker(StickerMetaInfo stickerMetaInfo) {
        stickerInfo = stickerMetaInfo;
    }

    @Override
    public void onStickerTriggerStatus(boolean faceExist, boolean mouthTrigger, boolean eyeTrigger) {
        if (stickerInfo == null) {
            return;
        }

        if (stickerInfo.needFaceDetection()) {
            if (!faceExist) {
                liveContext.sendEvent(LiveEvent.SHOW_FACE_GUIDE);
                liveContext.sendEvent(LiveEvent.HIDE_MOUTH_GUIDE);
                return;
            } else {
                liveContext.sendEvent(LiveEvent.HIDE_FACE_GUIDE);
            }
        }

        if (stickerInfo.needMouthTrigger()) {
            if (mouthTrigger) {
                liveContext.sendEvent(LiveEvent.HIDE_MOUTH_GUIDE);
            } else {
                liveContext.sendEvent(LiveEvent.SHOW_MOUTH_GUIDE);
            }
        }

        if (stickerInfo.needEyeTrigger()) {
            if (eyeTrigger) {
                liveContext.sendEvent(LiveEvent.HIDE_BLINK_EYE_GUIDE);
            } else {
                liveContext.sendEvent(LiveEvent.SHOW_BLINK_EYE_GUIDE);
            }
        }
    }

    @Override
    public void onStickerRepeatHasFinished() {
        LogManager.info("TEST", "감정 sticker 재생이 완료되었습니다.");
        captureMgr.setSticker(null, false);
    }

    @Override
    public void onFileRecodingStart() {
        RecordLog.logMessage(TAG, "onFileRecodingStart");

    }

    @Override
    public void onFileRecodingClose(boolean dueToNotEnoughMemory) {
        RecordLog.logMessage(TAG, "onFileRecodingClose notEnoughMemory:" + dueToNotEnoughMemory);

        if (dueToNotEnoughMemory) {
            Toast.makeText(LiveActivity.this, R.string.no_storage_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int height = getWindow().getDecorView().getHeight();
        int width = getWindow().getDecorView().getWidth();

        int visibleBottom = r.bottom;
        int visibleRight = r.right;
        int heightDiff = height - visibleBottom;

        // A bottom inset smaller than the minimum keyboard height is treated as system bars and
        // stored as yOffset; larger ones count as a keyboard.
        if (heightDiff < KeyboardWatcher.minKeyboardHeight) {
            liveContext.yOffset.setValue(heightDiff);
            return;
        }

        int diffBottom = Math.max(visibleBottom - height, 0);
        int diffRight = Math.max(visibleRight - width, 0);

        // The product is nonzero only when the visible frame extends past both the bottom and the
        // right edge; that case is ignored.
        if (diffBottom * diffRight != 0) {
            return;
        }

        if (liveContext.xOffset.getValue() != heightDiff) {
            // xOffset stores the keyboard height minus the system bar inset recorded in yOffset.
            liveContext.xOffset.setValue(heightDiff-liveContext.yOffset.getValue());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (captureMgr == null) {
            return;
        }

        if (hasFocus) {
            decorViewUtil.setHideNavigation();
        }

        windowFocused = hasFocus;
    }

    @Override
    public void onChangedABPState(ABPState state, int videoBitrate) {
        if (sceneClass != Broadcast.class) {
            return;
        }

        if (liveContext.fieldTestLogInfo != null) {
            liveContext.fieldTestLogInfo.onVideoBitrateChanged(videoBitrate);
        }

        // Only when the bitrate is not rising or stable is it compared with the policy bounds; a
        // bitrate at or below the minimum shows the unstable message.
        if (state != ABPState.ABP_STATE_BITRATE_UP && state != ABPState.ABP_STATE_BITRATE_STABLE) {
            AdaptiveBitratePublishControllerPolicy policy = captureMgr.getABPPolicy();
            if (videoBitrate >= policy.mMaxVideoBitrate) {
                liveContext.sendEvent(LiveEvent.HIDE_MESSAGE);
            } else if (videoBitrate <= policy.mMinVideoBitrate) {
                liveContext.sendEvent(LiveEvent.SHOW_MESSAGE_UNSTABLE);
            } else {
                liveContext.sendEvent(LiveEvent.HIDE_MESSAGE);
            }

        } else {
            liveContext.sendEvent(LiveEvent.HIDE_MESSAGE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (liveContext != null) {
            // isMuted may hold null, hence the null check before unboxing.
            if (liveContext.isMuted.getValue() != null && liveContext.isMuted.getValue()) {
                liveContext.sendEvent(LiveEvent.TOGGLE_FLASH);
            }
        }

        if (captureMgr != null) {
            captureMgr.pause();
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }

        // Marks the pause moment so showErrorDialog suppresses dialogs until three seconds after
        // the next resume.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (captureMgr != null) {
            captureMgr.resume();
        }
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        // Clears lastPauseTime three seconds after resume; until then showErrorDialog stays
        // silent.
        disposables.add(Observable
                .timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    lastPauseTime = 0;
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (expiredPending) {
            showExpiredDialog();
        }
    }

    private void showExpiredDialog() {
        // The expired dialog needs the app in foreground and the activity started; otherwise it is
        // deferred and onStart shows it.
        if (VApplication.isForeground() && lifecycle().isStarted()) {
            disposables.add(SimpleDialog.builder(liveContext.activity)
                    .setMessage(R.string.video_expired)
                    .show()
                    .takeUntil(liveContext.activity.lifecycle().destroyed())
                    .subscribe(e -> ActivityChecker.finishActivity(liveContext.activity)));
        } else {
            expiredPending = true;
        }
    }

    private void showErrorDialog(int errCode) {
        // lastPauseTime is zero only when the activity has not been paused or has been resumed for
        // at least three seconds, so errors arriving around a pause are not shown as dialogs.
        if (lastPauseTime == 0) {
            addDisposables(SimpleDialog.builder(this)
                    .setMessage(getString(R.string.error_temporary) + "\n(Code : "+ errCode + ")")
                    .show()
                    .subscribe((answer) -> {
                        liveContext.sendEvent(LiveEvent.STOP_BROADCAST);
                    }));
        }
    }

    private void setupOrientation() {
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int degrees) {
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                switch (rotation) {
                    case Surface.ROTATION_0:
                        liveContext.screenOrientation.setValue(ScreenOrientation.Portrait);
                        break;
                    case Surface.ROTATION_90:
                        liveContext.screenOrientation.setValue(ScreenOrientation.Landscape);
                        break;
                    case Surface.ROTATION_180:
                        liveContext.screenOrientation.setValue(ScreenOrientation.ReversePortrait);
                        break;
                    case Surface.ROTATION_270:
                        liveContext.screenOrientation.setValue(ScreenOrientation.ReverseLandscape);
                        break;
                }
            }
        };

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        // The requested orientation follows the system auto-rotate setting: sensor-driven when it
        // is 1, locked otherwise.
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }

        rotationObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);

                // Changes to auto-rotate are applied only while the Ready scene is active.
                if (sceneClass != Ready.class) {
                    return;
                }

                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    liveContext.isAutoFocus.setValue(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                }
            }
        };

        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, rotationObserver);

        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.DISABLE_ORIENTATION)
                .subscribe(event -> {
                    if (orientationListener != null) {
                        orientationListener.disable();
                    }
                }, (error) -> {}));
    }

    private void toggleChat() {
        final Fragment chatFragment = this.chatFragment;
        if (chatFragment != null && chatFragment.isVisible()) {
            liveContext.sendEvent(LiveEvent.HIDE_CHAT);
        }
        else {
            liveContext.sendEvent(LiveEvent.SHOW_CHAT);
        }
    }

    private void handleOption(LiveEvent event) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (event == LiveEvent.SHOW_OPTION) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            if (optionFragment == null) {
                optionFragment = new OptionFragment();
                transaction.replace(R.id.option_fragment, optionFragment);
            } else {
                transaction.show(optionFragment);
            }
            transaction.hide(menuFragment);
        }
        else if (event == LiveEvent.HIDE_OPTION) {
            // The option fragment is removed and the field cleared, so the next SHOW_OPTION
            // creates a new one; filter and image choice are only hidden and reused.
            transaction.remove(optionFragment);
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.show(menuFragment);
            optionFragment = null;
        }
        transaction.commitAllowingStateLoss();
    }

    private void handleFilter(LiveEvent event) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (event == LiveEvent.SHOW_FILTER) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            if (filterFragment == null) {
                filterFragment = new FilterFragment();
                transaction.replace(R.id.filter_fragment, filterFragment);
            } else {
                transaction.show(filterFragment);
            }
            transaction.hide(menuFragment);
        }
        else if (event == LiveEvent.HIDE_FILTER) {
            transaction.hide(filterFragment);
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.show(menuFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void handleChat(LiveEvent event) {
        if (event == LiveEvent.SHOW_CHAT) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);

            final ChatFragment chatFragment = this.chatFragment;
            if (chatFragment == null) {
                this.chatFragment = new ChatFragment();
                transaction.replace(R.id.chat_fragment, this.chatFragment);
            }
            else {
                transaction.show(chatFragment);
            }
            transaction.commitAllowingStateLoss();
        }
        else if (event == LiveEvent.HIDE_CHAT) {
            final ChatFragment chatFragment = this.chatFragment;
            if (chatFragment == null) {
                return;
            }
            chatFragment.isCommentsBottom();
            getSupportFragmentManager().beginTransaction()
                    .hide(this.chatFragment)
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .commitAllowingStateLoss();
        }
    }

    private void handleImageChoice(LiveEvent event) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (event == LiveEvent.SHOW_IMAGE_CHOICE) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            if (imageChoiceFragment == null) {
                imageChoiceFragment = new ImageChoiceFragment();
                transaction.replace(R.id.image_choice_fragment, imageChoiceFragment);
            } else {
                transaction.show(imageChoiceFragment);
            }
            transaction.hide(menuFragment);
        }
        else if (event == LiveEvent.HIDE_IMAGE_CHOICE) {
            transaction.hide(imageChoiceFragment);
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.show(menuFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Scenes run strictly in sequence; sceneClass is set before each scene starts so callbacks can
     * check the current stage. Any error stops the chain, and LiveException handles itself.
     */
    private void startScenes() {
        final Disposable scene = Observable.just(Scene.Start)
                .doOnNext((scene2) -> {
                    RecordLog.logMessage(TAG, "Scene: RequestPermissions");
                })
                .doOnNext((scene2) -> sceneClass = RequestPermissions.class)
                .flatMap(RequestPermissions.create(liveContext))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: Initialize");
                })
                .doOnNext((value) -> sceneClass = Initialize.class)
                .doOnNext((value) -> setupOrientation())
                .flatMap(Initialize.create(liveContext))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: StartEstimateBandwidth");
                })
                .doOnNext((value) -> sceneClass = StartEstimateBandwidth.class)
                .flatMap(StartEstimateBandwidth.Companion.create(liveContext, bandwidth))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: DecideEncoderQuality");
                })
                .doOnNext((value) -> sceneClass = DecideEncoderQuality.class)
                .flatMap(DecideEncoderQuality.create(liveContext))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: Prepare");
                })
                .doOnNext((value) -> sceneClass = Ready.class)
                .flatMap(Ready.create(liveContext, bandwidth))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: StopEstimateBandwidth");
                })
                .doOnNext((value) -> sceneClass = StopEstimateBandwidth.class)
                .flatMap(StopEstimateBandwidth.create(liveContext, bandwidth))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: UploadThumbnailImage");
                })
                .doOnNext((value) -> sceneClass = UploadThumbnailImage.class)
                .flatMap(UploadThumbnailImage.create(liveContext))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: Broadcast");
                })
                .doOnNext((value) -> sceneClass = Broadcast.class)
                .flatMap(Broadcast.create(liveContext, live))
                .doOnNext((value) -> {
                    RecordLog.logMessage(TAG, "Scene: End");
                })
                .doOnNext((value) -> sceneClass = End.class)
                .flatMap(End.create(liveContext))
                .subscribe((value) -> {}, (error) -> {
                    RecordLog.logError(TAG, "tableOfContents error:", error);

                    if (error instanceof LiveException) {
                        ((LiveException) error).handle();
                    } else {
                        error.printStackTrace();
                    }
                });

        disposables.add(scene);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        liveContext.requestPermissionResult.setValue(new RequestPermissionResult(requestCode, permissions, grantResults));
    }

    @Override
    public void onAudioFramePublishPtsUs(long l) {

    }

    @Override
    public void onAudioRestartFramePtsUs(long l) {

    }

    /**
     * A frame drop records its duration in milliseconds and the wall-clock time at which it was
     * reported.
     */
    private static class FrameDrop {
        private long timestamp = System.currentTimeMillis();
        private int duration;
        FrameDrop(int value) {
            this.duration = value;
        }
    }

    public LiveContext onLogout() {
        return liveContext;
    }

    private void logPrepareScene() {
        if (liveContext.isRehearsal) {
            return;
        }

        new BALog()
                .setSceneId("live_prepare")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("live_prepare")
                .send();
    }

    private static final String IN_PARAMS = "Params";
    private static final String BROADCAST_TAG = "BROADCAST";
    private static final int RTMP_INFO_CONNECTING = 0;
    private static final int RTMP_INFO_CONNECTED = 1;
    private static final int RTMP_INFO_RECONNECTING = 2;
    private static final int RTMP_INFO_UNSTABLE = 3;
    private static final int RTMP_ERROR_FAILED_CONNECT = 0;
    private static final int RTMP_ERROR_FAILED_SEND_PACKET = 1;
    private static final int RTMP_ERROR_DISCONNECTED = 2;
    private static final int RTMP_FAILED_REASON_MASK_AUTH_START = 81;
    private static final int RTMP_FAILED_REASON_MASK_AUTH_MAX = 86;
    private static final int ANIMATION_SHOW_TIME = 3;

    private static final int PS_DEAD = 1202;
    private static final int PS_DUPLICATED_BROADCAST = 1203;
    private static final int PS_CHANNELPLUS_VIEWER_NOT_ALLOWED = 1301;

    @SuppressLint("ObsoleteSdkInt")
    public static void startFromLive(Context context, @NonNull LiveStartable.Live live, boolean isRehearsal, boolean hevc, String fromWhere) {
        // This entry requires API 21, while startFromAuthChannels requires only API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(context, R.string.alert_star_updateversion, Toast.LENGTH_SHORT).show();
            return;
        }

        LiveParams params = new LiveParams();
        params.title = live.title;
        params.thumb = live.thumb;
        params.channelName = live.channelName;
        params.previousVideoSeq = live.videoSeq;
        // For a public channel plus live the channel sequence goes to channelplusChannelSeq and
        // channelSeq is set to -1; otherwise the reverse.
        params.channelSeq = live.channelPlusPublicYn ? -1 : live.channelSeq;
        params.channelplusChannelSeq = live.channelPlusPublicYn ? live.channelSeq : -1;
        params.isChannelPlusPublic = live.channelPlusPublicYn;
        params.isReserved = live.upcomingYn;
        params.isUser = !LoginManager.hasInAuthChannels();
        params.isRehearsal = isRehearsal;
        params.isHevc = hevc;
        params.fromWhere = fromWhere;

        launch(context, params);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void startFromAuthChannels(Context context, List<AuthChannelWrapper> wrappers, AuthVideo authVideo, boolean isRehearsal, boolean hevc, String fromWhere) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Toast.makeText(context, R.string.alert_star_updateversion, Toast.LENGTH_SHORT).show();
            return;
        }

        LiveParams params = new LiveParams();
        params.videoSeq = -1;
        boolean allChannelPlusPublic = true;
        boolean selected = false;
        // The last wrapper of each kind wins for channel sequence and name. profileImg keeps
        // updating until the first channel plus wrapper is seen, then stays fixed.
        for (AuthChannelWrapper wrapper : wrappers) {
            if (wrapper.authChannel.isChannelPlus()) {
                params.channelplusChannelSeq = wrapper.authChannel.channelSeq;
            } else {
                allChannelPlusPublic = false;
                params.channelSeq = wrapper.authChannel.channelSeq;
            }
            if (!selected) {
                if (wrapper.authChannel.isChannelPlus()) {
                    selected = true;
                    params.profileImg = wrapper.authChannel.profileImg;
                } else {
                    params.profileImg = wrapper.authChannel.profileImg;
                }
            }
            params.channelName = wrapper.authChannel.name;
        }
        // isChannelPlusPublic is true only when every wrapper is channel plus, and also when the
        // list is empty.
        params.isChannelPlusPublic = allChannelPlusPublic;
        params.isReserved = false;
        params.isUser = !LoginManager.hasInAuthChannels();
        params.isRehearsal = isRehearsal;
        params.isHevc = hevc;
        params.wrappers = wrappers;
        params.authVideo = authVideo;

        launch(context, params);
    }

    private static void launch(Context context, LiveParams params) {
        // All players are stopped before launching so playback does not overlap the capture
        // session.
        PlayerManager.stopPlayer();

        final Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(IN_PARAMS, GsonUtil.toJson(params));
        context.startActivity(intent);
    }
}
