package com.naver.vapp.broadcast;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.BuildConfig;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.alert.broadcast.BitrateDialog;
import com.naver.vapp.alert.broadcast.HighQualityDialog;
import com.naver.vapp.alert.broadcast.QualityDialog;
import com.naver.vapp.alert.broadcast.StorageDialog;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.snshelper.FacebookAuthWrapper;
import com.naver.vapp.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.broadcast.bitrate.BitrateInfo;
import com.naver.vapp.broadcast.config.BroadcastConfig;
import com.naver.vapp.broadcast.config.BroadcastInfo;
import com.naver.vapp.ui.live.tool.Resource;
import com.naver.vapp.broadcast.monitor.BroadcastMonitor;
import com.naver.vapp.broadcast.monitor.DefaultBroadcastMonitor;
import com.naver.vapp.broadcast.option.BroadcastOptions;
import com.navercorp.vtech.broadcast.publisher.RTMPListener;
import com.naver.vapp.broadcast.record.RecordManager;
import com.naver.vapp.broadcast.view.BroadcastEndView;
import com.naver.vapp.broadcast.view.BroadcastTimeView;
import com.naver.vapp.media.encoder.EncoderPreset;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.api.LiveApi;
import com.naver.vapp.model.common.BaseModel;
import com.naver.vapp.model.config.ServerEnvironment;
import com.naver.vapp.model.config.StreamSettings;
import com.naver.vapp.model.config.SubStream;
import com.naver.vapp.model.v.ApiListener;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentApiResponseModelListener;
import com.naver.vapp.model.v.comment.CommentBaseApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModelListener;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.shared.util.CurrentDevice;
import com.naver.vapp.model.store.sticker.ObjectType;
import app.core.analytics.log.click.sender.ClickLogSender;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.broadcast.comment.CommentController;
import com.naver.vapp.broadcast.comment.CommentInputView;
import com.naver.vapp.ui.comment.CommentItemView;
import com.naver.vapp.ui.comment.CommentViewType;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.BaseLiveActivity;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.filter.FilterController;
import com.naver.vapp.ui.common.filter.file.FilterFiles;
import com.naver.vapp.ui.common.filter.view.FilterViews;
import tv.vlive.model.UploadImage;
import com.naver.vapp.ui.end.BroadcastBufferingView;
import com.naver.vapp.ui.end.BroadcastUiStateType;
import com.naver.vapp.ui.end.BroadcastLoadingProgressView;
import com.naver.vapp.ui.end.CameraLensView;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.GradationView;
import com.naver.vapp.ui.end.LayerController;
import com.naver.vapp.ui.end.LayoutSelector;
import com.naver.vapp.ui.end.RotateView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.model.v.LiveEnd;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.ui.widget.ThumbnailPicker;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.util.FeverMonitor;
import com.naver.vapp.utils.ImageChooserUtil;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.shared.util.PreferenceManager;
import com.naver.vapp.shared.util.KeyboardWatcher;
import com.naver.vapp.utils.permission.OnPermissionResultCheckListener;
import com.naver.vapp.utils.permission.Permission;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.naver.vapp.utils.permission.OnRequestPermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Screen that sets up, runs and ends a live or rehearsal broadcast. The base layer (setting,
 * prepare, loading, on-air, buffering, error, end) drives which controls show, and overlay layers
 * (title, thumbnail, comments, filter) stack on top of it.
 */
@TargetApi(18)
public class BroadcastActivity extends BaseLiveActivity implements ViewTreeObserver.OnGlobalLayoutListener, RecordManager.OutputListener {
    /**
     * Groups the layer timers so they can be started, cancelled and given a callback together.
     * While paused is true, startAll and cancelAll do nothing.
     */
    private class TimerGroup
    {
        private List<TimerController> timers = null;
        private boolean paused = false;

        private TimerGroup()
        {
            this.timers = BroadcastActivity.createLayerTimers();
        }

        public void setCallbackAll(BroadcastActivity.OnTimeoutListener callback)
        {
            for (TimerController timer : this.timers) {
                timer.setCallback(callback);
            }
        }

        void startAll()
        {
            if (!this.paused) {
                for (TimerController timer : this.timers) {
                    timer.start();
                }
            }
        }

        void cancelAll()
        {
            if (!this.paused) {
                for (TimerController timer : this.timers) {
                    timer.cancel();
                }
            }
        }
    }

    /**
     * Requested stream quality. High selects ENCODER_PRESET_2000 and the high stream settings;
     * Normal selects ENCODER_PRESET_1200 and the normal settings.
     */
    public enum Quality
    {
        High, Normal
    }

    /**
     * One-shot timer that fires its callback 5000 ms after start on the handler's thread. Calling
     * start again restarts the countdown rather than queueing a second message.
     */
    private static class DelayedLayerTimer
            implements BroadcastActivity.TimerController
    {
        private BroadcastActivity.OnTimeoutListener callback;
        private TimerHandler handler = new TimerHandler();
        private boolean running = false;

        @Override
        public void setCallback(BroadcastActivity.OnTimeoutListener callback) {
            this.callback = callback;
        }

        @Override
        public void start()
        {
            // Clearing the pending message first means repeated starts push the timeout back
            // instead of firing more than once.
            this.handler.removeMessages(160);
            this.handler.sendEmptyMessageDelayed(160, 5000L);
            this.running = true;
        }

        @Override
        public void cancel()
        {
            if (this.running) {
                this.handler.removeMessages(160);
            }
            this.running = false;
        }

        private class TimerHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 160:
                        // Checking running drops a message that was already delivered after cancel
                        // was called.
                        if ((DelayedLayerTimer.this.running) && (DelayedLayerTimer.this.callback != null)) {
                            DelayedLayerTimer.this.callback.onTimeout();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private interface OnTimeoutListener
    {
        void onTimeout();
    }

    private interface TimerController
    {
        void start();

        void setCallback(BroadcastActivity.OnTimeoutListener callback);

        void cancel();
    }

    /**
     * Builds the list of timers for TimerGroup. There is currently a single delayed timer.
     */
    private static List<TimerController> createLayerTimers()
    {
        List<TimerController> timers = new ArrayList<TimerController>();
        timers.add(new DelayedLayerTimer());
        return timers;
    }

    private RotateView rotateView;
    private AspectRatioFrameLayout cameraView;
    private ErrorView errorView;
    private CameraLensView cameraLensView;
    private TextView snsShareText;
    private ImageView facebookButton;
    private ImageView twitterButton;
    private ImageView thumbnailInput;
    private ImageView rotateButtonBottom;
    private ImageView rotateButtonRight;
    private ImageView chatButtonBottom;
    private ImageView chatButtonRight;
    private View filterButtonBottom;
    private View filterButtonRight;
    private View lensButtonBottom;
    private View lensButtonRight;
    private View flashButtonBottom;
    private View flashButtonRight;
    private ImageView lensIconBottom;
    private ImageView lensIconRight;
    private ImageView radioButtonBottom;
    private ImageView radioButtonRight;
    private ImageView goButtonBottom;
    private ImageView goButtonRight;
    private ImageView stopButtonBottom;
    private ImageView stopButtonRight;
    private ViewGroup snsShareControls;
    private EditText titleInput;
    private TextView titleView;
    private BroadcastEndView liveEndView;
    private RelativeLayout rootLayout;
    private BroadcastTimeView timeView;
    private ViewGroup topControls;
    private ViewGroup bottomControls;
    private ViewGroup rightControls;
    private ViewGroup thumbnailInputControls;
    private ViewGroup settingInputControls;
    private ViewGroup settingNextControls;
    private ViewGroup settingNextButton;
    private TouchDetectionView touchDetection;
    private ImageView liveBadge;
    private ViewGroup commentListView;
    private BroadcastLoadingProgressView loadingProgressView;
    private BroadcastBufferingView bufferingView;
    private View subCamBorder;
    private GradationView gradationTop;
    private View inlineProgress;
    private View pipGuidePortrait;
    private View pipGuideLandscape;
    private View filterPortrait;
    private View filterLandscape;
    private View filterAudioPortrait;
    private View filterAudioLandscape;
    private FilterController filterController;
    private Animation snsFadeAnimation;
    /**
     * Lens-switch throttle. It starts at 0 so the first switch is never blocked, and becomes
     * lensThrottleMs once a filter has been applied.
     */
    private long lensThrottle = 0L;
    private long lensThrottleMs = 1000L;
    private long lastLensTime = System.currentTimeMillis();
    private RecordManager recordManager;
    private ArrayList<AuthChannel> channels;
    private AuthChannel selectedChannel;
    private BroadcastStarter starter;
    private BroadcastMonitor broadcastMonitor;
    private LayerController<BroadcastUiStateType> layerController;
    private FacebookAuthWrapper facebookAuthHelper;
    private TwitterAuthWrapper twitterAuthHelper;
    private String facebookToken;
    private String twitterToken;
    private String twitterSecret;
    private boolean pendingTwitterShare;
    private boolean pendingFacebookShare;
    private Quality videoQuality = null;
    private EncoderPreset encoderPreset;
    private StreamSettings streamSettings;
    private boolean liveStarted;

    private int screenTopOffset = 0;
    private ScreenOrientationType screenOrientation;
    private boolean facebookShared;
    private boolean twitterShared;
    private boolean upcomingLive = false;
    private boolean reservedLive = false;
    private boolean radioMode = false;
    private boolean filterWasVisible = false;
    private String broadcastTitle;
    private Uri thumbnailUri;
    private File thumbnailFile;
    private String thumbnailUrl;
    private String recordDir;
    private boolean unsupported = false;
    private RecordManager.CameraInfo mainCamera = null;
    private RecordManager.CameraInfo subCamera = null;
    private String errorMessage;
    private FeverMonitor feverMonitor = null;
    private FeverMonitor.Listener feverListener = null;
    private int watchCount;
    private int likeCount;
    private long pausedAt;
    /**
     * -1 until the keyboard height has been measured in onGlobalLayout.
     */
    private int keyboardHeight = -1;
    /**
     * Height gap between the window and the visible frame when no keyboard is open. It is
     * subtracted from later gaps so that bars like navigation do not count as keyboard height.
     */
    private int keyboardBaseline = 0;
    private int[] channelSeqs = null;
    private boolean onlyPaidUser = false;
    private View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.broadcast_title_view:
                    // Title edits are allowed only from the prepare base. Reserved lives keep
                    // their server-side title, so only a toast is shown.
                    if (BroadcastActivity.this.layerController.getBaseLayer() == BroadcastUiStateType.BASE_PREPARE) {
                        if (BroadcastActivity.this.reservedLive) {
                            Toast.makeText(BroadcastActivity.this, R.string.alert_chage_title, Toast.LENGTH_SHORT).show();
                        } else {
                            BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_SETTING, false);
                            BroadcastActivity.this.layerController.pushLayer(BroadcastUiStateType.LAYER_TITLE_INPUT);
                        }
                    }
                    break;
                case R.id.broadcast_sns_facebook_button:
                    BroadcastActivity.this.toggleFacebookShare(true);
                    break;
                case R.id.broadcast_sns_twitter_button:
                    BroadcastActivity.this.toggleTwitterShare(true);
                    break;
                case R.id.broadcast_setting_thumbnail_input:
                    // The title overlay is closed before the thumbnail overlay opens, so the two
                    // inputs never stack.
                    if (BroadcastActivity.this.layerController.getTopLayer() == BroadcastUiStateType.LAYER_TITLE_INPUT) {
                        BroadcastActivity.this.layerController.popLayer();
                    }
                    BroadcastActivity.this.layerController.pushLayer(BroadcastUiStateType.LAYER_THUMBNAIL_INPUT);
                    break;
                case R.id.broadcast_setting_title_input:
                    BroadcastActivity.this.layerController.pushLayer(BroadcastUiStateType.LAYER_TITLE_INPUT);
                    break;
                case R.id.broadcast_setting_next_button:
                    // An empty field keeps the previous title. setBroadcastTitle then falls back
                    // to a channel-based or "no title" default.
                    if (!TextUtils.isEmpty(BroadcastActivity.this.titleInput.getText())) {
                        String title = BroadcastActivity.this.titleInput.getText().toString();
                        if (!title.equals(BroadcastActivity.this.broadcastTitle)) {
                            BroadcastActivity.this.broadcastTitle = title;
                        }
                    }
                    BroadcastActivity.this.setBroadcastTitle(BroadcastActivity.this.broadcastTitle);

                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_PREPARE, true);
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnClickListener guideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on the PiP guide closes an open filter panel first. Otherwise it swaps main
            // and sub camera and drops the filter selection, because the filter belonged to the
            // old main view.
            if (BroadcastActivity.this.layerController.getTopLayer() == BroadcastUiStateType.LAYER_FILTER) {
                BroadcastActivity.this.layerController.popLayer();
            } else {
                filterController.resetSelection(true);
                recordManager.switchMainView();
                if(BuildConfig.DEBUG) {
                    Toast.makeText(BroadcastActivity.this, "switchmainview", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private View.OnClickListener bottomButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.broadcast_lens_button_bottom:
                case R.id.broadcast_lens_button_right:
                    // Throttle switches only while a filter is applied (filterIndex > 0).
                    // Switching with a filter active re-creates filter state, so taps closer than
                    // lensThrottle apart are ignored.
                    if(filterController.filterIndex > 0) {
                        long now = System.currentTimeMillis();

                        if(now - lastLensTime < lensThrottle)
                            return;

                        lastLensTime = now;
                        lensThrottle = lensThrottleMs;
                    }
                    findViewById(R.id.ext_cam_new_badge_bottom).setVisibility(View.GONE);
                    findViewById(R.id.ext_cam_new_badge_right).setVisibility(View.GONE);
                    BroadcastActivity.this.switchRecordingMode();
                    break;
                case R.id.broadcast_stop_button_bottom:
                case R.id.broadcast_stop_button_right:
                    // While a base layer is shown, stopping asks for confirmation. From any other
                    // state the activity simply closes.
                    if (isBase(BroadcastActivity.this.layerController.getBaseLayer()))
                        BroadcastActivity.this.showEndLiveDialog();
                    else {
                        BroadcastActivity.this.finish();
                    }
                    FilterViews.release();
                    break;
                case R.id.broadcast_go_button_bottom:
                case R.id.broadcast_go_button_right:
                    BitrateInfo state = BroadcastActivity.this.recordManager.getBitrateInfo();

                    StatFs storageStat = null;
                    // Free space is measured on external storage when it is mounted, and on the
                    // system root otherwise.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        storageStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    } else {
                        storageStat = new StatFs(Environment.getRootDirectory().getPath());
                    }

                    // keep a 50 MB reserve free
                    long availableBytes = storageStat.getBlockSizeLong() * storageStat.getFreeBlocksLong() - 52428800L;
                    // Clamped at 0 so free space below the reserve shows as "no space" rather than
                    // a negative number.
                    if (availableBytes < 0L) {
                        availableBytes = 0L;
                    }

                    // bytes needed for one hour of recording
                    if (availableBytes < (state.videoBitrate + state.audioBitrate) / 8 * 60 * 60) {
                        (new StorageDialog(BroadcastActivity.this)).show(state, availableBytes, new StorageDialog.Listener() {
                            @Override
                            public void onGoToSettings() {
                                Intent intent = new Intent("android.settings.MEMORY_CARD_SETTINGS");
                                BroadcastActivity.this.startActivityForResult(intent, 0);
                            }

                            @Override
                            public void onContinue() {
                                BroadcastActivity.this.requestStartBroadcast();
                            }
                        });
                    } else {
                        BroadcastActivity.this.requestStartBroadcast();
                    }
                    break;
                case R.id.broadcast_flash_button_bottom:
                case R.id.broadcast_flash_button_right:
                    BroadcastActivity.this.recordManager.toggleFlash();
                    BroadcastActivity.this.refreshLayer();
                    break;
                case R.id.broadcast_radio_button_bottom:
                case R.id.broadcast_radio_button_right:
                    BroadcastActivity.this.toggleRadioMode();
                    BroadcastActivity.this.refreshLayer();
                    break;
                case R.id.broadcast_filter_button_bottom:
                case R.id.broadcast_filter_button_right:
                    BroadcastActivity.this.layerController.pushLayer(BroadcastUiStateType.LAYER_FILTER);
                    break;
                case R.id.broadcast_chat_button_bottom:
                case R.id.broadcast_chat_button_right:
                    BroadcastActivity.this.toggleCommentList();
                    break;
                case R.id.broadcast_rotate_button_bottom:
                case R.id.broadcast_rotate_button_right:
                    BroadcastActivity.this.rotateView.rotate(BroadcastActivity.this.screenOrientation == ScreenOrientationType.VERTICAL, new Runnable() {
                        @Override
                        public void run() {
                            BroadcastActivity.this.toggleOrientation();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    private BroadcastEndView.EndListener endListener = new BroadcastEndView.EndListener() {
        @Override
        public void onCloseClicked() {
            finish();
        }

        @Override
        public void onProfileClicked() {
            BaseActivity activity = ActivityUtils.getCurrentActivity();
            if (activity instanceof HomeActivity) {
                finish();
                // Navigation goes through the current activity and only happens when it is
                // HomeActivity. Otherwise the tap is ignored and this screen stays open.
                Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(selectedChannel.channelSeq, ChannelHome.TAB_VIDEO));
                ClickLogSender.getInstance().sendChannelClick(selectedChannel.name);
            }
        }

        @Override
        public void onLiveProfileClicked() {
            if (onlyPaidUser) {
                BaseActivity activity = ActivityUtils.getCurrentActivity();
                if (activity instanceof HomeActivity) {
                    finish();
                    Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(selectedChannel.channelSeq, ChannelHome.TAB_VIDEO));
                    ClickLogSender.getInstance().sendChannelClick(selectedChannel.name);
                }
            }
        }

        // Renames the fixed recording output.mp4 to a dated name and registers it with the media
        // scanner. recordDir is cleared whether the rename succeeds or fails, so a second save
        // returns false.
        @Override
        public boolean isSaved() {
            if (!TextUtils.isEmpty(recordDir)) {
                File file = new File(recordDir, "output.mp4");
                File f = new File(recordDir, getRecordFileName() + ".mp4");
                if (file.renameTo(f)) {
                    String filepath = f.getAbsolutePath();
                    ImageChooserUtil.scanMediaFile(BroadcastActivity.this, Uri.parse(filepath));
                    recordDir = null;
                    return true;
                }
                recordDir = null;
            }
            return false;
        }
    };

    private CommentInputView.Listener commentInputListener = new CommentInputView.Listener() {
        @Override
        public void onStickerShown() {
        }

        @Override
        public void onSend(String message, StickerModel sticker) {
            commentController.sendComment(getVideoSeq(), String.valueOf(getVideoSeq()), message, sticker);
        }

        @Override
        public void onInputClosed() {
            if (BroadcastActivity.this.layerController.getTopLayer() == BroadcastUiStateType.LAYER_COMMENT_INPUT)
                BroadcastActivity.this.layerController.popLayer();
        }

        @Override
        public void onInputFocused(boolean emptyInput) {
            BroadcastActivity.this.layerController.pushLayer(BroadcastUiStateType.LAYER_COMMENT_INPUT);
        }
    };

    private LayerController.Listener<BroadcastUiStateType> layerListener = new LayerController.Listener<BroadcastUiStateType>() {
        @Override
        public void onBaseChanged(BroadcastUiStateType current) {
            // Buffering starts the layer timers and every other base cancels them. BASE_PREPARE
            // deliberately falls through to the default case after resetting the broadcast
            // monitor.
            switch (current) {
                case BASE_BUFFERING:
                    timerGroup.startAll();
                    break;
                case BASE_PREPARE:
                    broadcastMonitor.reset();
                default:
                    timerGroup.cancelAll();
                    break;
            }

            BroadcastActivity.this.updateLayerState(current, false);
        }

        @Override
        public void onLayerAdded(BroadcastUiStateType current, BroadcastUiStateType previous) {
            switch (current) {
                case LAYER_TITLE_INPUT:
                    touchDetection.applyBackgroundColor(ContextCompat.getColor(BroadcastActivity.this, R.color.end_touch_dectection_default_background_color));
                    setTitleInputFocus(true);
                    break;
                case LAYER_THUMBNAIL_INPUT:
                    // Coming from the title overlay, only the keyboard is released: touch
                    // detection is already active and stays active for the thumbnail overlay.
                    if (previous == BroadcastUiStateType.LAYER_TITLE_INPUT)
                        setTitleInputFocus(false);
                    else {
                        touchDetection.applyBackgroundColor(ContextCompat.getColor(BroadcastActivity.this, R.color.end_touch_dectection_default_background_color));
                    }
                    BroadcastActivity.this.showThumbnailInput();
                    break;
                case LAYER_COMMENT_LIST:
                    if (!BroadcastActivity.this.isChatHidden())
                        BroadcastActivity.this.setCommentListVisible(true);
                    break;
                case LAYER_COMMENT_INPUT:
                    if (!BroadcastActivity.this.isChatHidden()) {
                        touchDetection.applyBackgroundColor(ContextCompat.getColor(BroadcastActivity.this, R.color.end_touch_dectection_default_background_color));
                    }
                    break;
                case LAYER_FILTER:
                    filterController.prepareShow();
                    touchDetection.applyBackgroundColor(ContextCompat.getColor(BroadcastActivity.this, R.color.end_touch_dectection_default_background_color));
                    // Comments are hidden while the filter panel is open, and filterWasVisible
                    // records that they must be restored when the panel closes.
                    if(BroadcastActivity.this.commentListView.getVisibility() == View.VISIBLE) {
                        BroadcastActivity.this.commentListView.setVisibility(View.GONE);

                        commentInput.hide();

                        BroadcastActivity.this.filterWasVisible = true;
                    }

                    if(BroadcastActivity.this.screenOrientation == ScreenOrientationType.VERTICAL) {
                        if(radioMode) {
                            filterAudioPortrait.setVisibility(View.VISIBLE);
                            filterAudioLandscape.setVisibility(View.GONE);
                            filterController.showAudioFilter(true);
                        } else {
                            filterPortrait.setVisibility(View.VISIBLE);
                            filterLandscape.setVisibility(View.GONE);
                            filterController.scrollToSelection();
                            if (filterController.hasSelection()) {
                                filterController.showFilter( true, true);
                            } else {
                                filterController.showFilter( true, false);
                            }
                        }
                    } else {
                        if(radioMode) {
                            filterAudioPortrait.setVisibility(View.GONE);
                            filterAudioLandscape.setVisibility(View.VISIBLE);
                            filterController.showAudioFilter(false);
                        } else {
                            filterPortrait.setVisibility(View.GONE);
                            filterLandscape.setVisibility(View.VISIBLE);
                            if (filterController.hasSelection()) {
                                filterController.showFilter( false, true);
                            } else {
                                filterController.showFilter( false, false);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            BroadcastActivity.this.refreshLayer();
        }

        @Override
        public void onLayerRemoved(BroadcastUiStateType previous, BroadcastUiStateType current) {
            switch (previous) {
                case LAYER_TITLE_INPUT:
                    touchDetection.clearBackgroundColor();
                    setTitleInputFocus(false);
                    break;
                case LAYER_THUMBNAIL_INPUT:
                    // When the thumbnail overlay closes back onto the title overlay, the title
                    // keeps its touch detection and regains the keyboard.
                    if (current == BroadcastUiStateType.LAYER_TITLE_INPUT)
                        setTitleInputFocus(true);
                    else {
                        touchDetection.clearBackgroundColor();
                    }
                    thumbnailInputControls.setVisibility(View.GONE);
                    break;
                case LAYER_COMMENT_LIST:
                    BroadcastActivity.this.setCommentListVisible(false);
                    break;
                case LAYER_COMMENT_INPUT:
                    touchDetection.clearBackgroundColor();

                    commentInput.show();
                    break;
                case LAYER_FILTER:
                    touchDetection.clearBackgroundColor();
                    BroadcastActivity.this.restoreHiddenButtons(true);

                    filterPortrait.setVisibility(View.GONE);
                    filterLandscape.setVisibility(View.GONE);
                    filterController.hideFilter();

                    filterAudioPortrait.setVisibility(View.GONE);
                    filterAudioLandscape.setVisibility(View.GONE);

                    // Restore comments only if the filter panel itself hid them.
                    if(BroadcastActivity.this.commentListView.getVisibility() == View.GONE && BroadcastActivity.this.filterWasVisible) {
                        BroadcastActivity.this.commentListView.setVisibility(View.VISIBLE);

                        commentInput.show();

                        BroadcastActivity.this.filterWasVisible = false;
                    }
                    filterController.refreshRequired = true;
                    break;
                default:
                    break;
            }
            BroadcastActivity.this.refreshLayer();
        }
    };
    private TouchDetectionView.OnTouchDetectionEventListener touchListener = new TouchDetectionView.OnTouchDetectionEventListener() {
        @Override
        public void onTouchDetected(MotionEvent event) {
            // A tap outside an overlay closes just the topmost overlay.
            if (isOverlay(BroadcastActivity.this.layerController.getTopLayer()))
                BroadcastActivity.this.layerController.popLayer();
        }
    };
    private boolean broadcastFlag = false;
    private Toast radioToast = null;
    private RTMPListener.RTMPEventListener rtmpListener = new RTMPListener.RTMPEventListener() {
        @Override
        public void onStart(int code) {
        }

        @Override
        public void onStop(int code) {
        }

        @Override
        public void onProxyStatus(boolean connected, int code) {
        }

        @Override
        public void onError(int error, int extra) {
            // Errors are ignored until broadcasting becomes true in handleStartResponse. Unknown
            // codes pass a null name but still end the broadcast.
            if (BroadcastActivity.this.broadcasting) {
                String errorName = null;
                switch (error) {
                    case 0:
                        errorName = "RTMP_ERROR_FAILED_CONNECT";
                        if (BuildConfig.DEBUG)
                            Toast.makeText(BroadcastActivity.this, "RTMPListener.onError(): " + errorName, Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        errorName = "RTMP_ERROR_FAILED_SEND_PACKET";
                        if (BuildConfig.DEBUG)
                            Toast.makeText(BroadcastActivity.this, "RTMPListener.onError(): " + errorName, Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        errorName = "RTMP_ERROR_DISCONNECTED";
                        if (BuildConfig.DEBUG)
                            Toast.makeText(BroadcastActivity.this, "RTMPListener.onError(): " + errorName, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                BroadcastActivity.this.handleRtmpError(errorName, Integer.toString(error));
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            if (BroadcastActivity.this.broadcasting) {
                int code;
                int warning;
                int start;
                switch (what) {
                    case 2:
                        if (BuildConfig.DEBUG) {
                            Toast.makeText(BroadcastActivity.this, "RTMPListener.onInfo(): RTMP_INFO_RECONNECTING", Toast.LENGTH_LONG).show();
                        }
                        LogManager.info("BROADCAST", "Reconnecting");
                        BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_BUFFERING, false);
                        break;
                    case 0:
                        if (BuildConfig.DEBUG) {
                            Toast.makeText(BroadcastActivity.this, "RTMPListener.onInfo(): RTMP_INFO_CONNECTING", Toast.LENGTH_LONG).show();
                        }
                        LogManager.info("BROADCAST", "Connecting");
                        break;
                    case 1:
                        if (BuildConfig.DEBUG) {
                            Toast.makeText(BroadcastActivity.this, "RTMPListener.onInfo(): RTMP_INFO_CONNECTED", Toast.LENGTH_LONG).show();
                        }
                        LogManager.info("BROADCAST", "Connected");
                        if (BroadcastActivity.this.broadcasting)
                            BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_ONAIR, false);
                        break;
                    case 3:
                        // Variable names do not match their meaning here. warning holds the
                        // disconnect threshold, code the buffering-start threshold and start the
                        // buffering-end threshold. extra is the current buffer level.
                        warning = ServerEnvironment.INSTANCE.getDisconnectThreshold();
                        code = ServerEnvironment.INSTANCE.getBufferingStartThreshold();
                        start = ServerEnvironment.INSTANCE.getBufferingEndThreshold();
                        // At or above the disconnect threshold the broadcast ends. From the
                        // buffering-start threshold up to that, the base switches to buffering. At
                        // or below the buffering-end threshold, it returns to on-air. Between
                        // buffering-end and buffering-start the current state is kept
                        // (hysteresis).
                        if (extra >= warning) {
                            finishBroadcast(false);
                            BroadcastActivity.this.showNetworkErrorDialog();
                        } else if (extra < code) {
                            if (extra <= start)
                                if (BroadcastActivity.this.layerController.getBaseLayer() != BroadcastUiStateType.BASE_ONAIR) {
                                    LogManager.info("BROADCAST", "Buffering_Ended");
                                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_ONAIR, false);
                                }
                        }
                        else if (BroadcastActivity.this.layerController.getBaseLayer() != BroadcastUiStateType.BASE_BUFFERING) {
                            LogManager.info("BROADCAST", "Buffering_Started");
                            BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_BUFFERING, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private RecordManager.ErrorListener recordErrorListener = new RecordManager.ErrorListener() {
        @Override
        public void onError() {
            BroadcastActivity.this.handleCameraError();
        }
    };
    private Toast generalToast = null;
    private RecordManager.ExtCameraListener extCameraListener = new RecordManager.ExtCameraListener() {
        @Override
        public void onReady(int deviceType) {
        }

        @Override
        public void onAttachRequested(int deviceType, int connectionType, String deviceName) {
        }

        @Override
        public void onAttach(final int deviceType, int connectionType, String deviceName) {
            LogManager.debug("BroadcastActivity", "ExtCameraConnectionListener.onAttach : " + deviceName);
            // Device type 2 is skipped once the base is live. The remaining work is posted to the
            // UI thread because the listener may be called from elsewhere.
            if (!isLive(layerController.getBaseLayer()) || deviceType != 2) {
                BroadcastActivity.this.cameraView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (BroadcastActivity.this.isFinishing()) {
                            return;
                        }
                        if(layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
                            layerController.popLayer();

                        // Filters are dropped on camera attach because the main view may change.
                        if(filterController.filterIndex > 0) {
                            recordManager.setFilter(null, false);
                            filterController.clearFilter();
                        }
                        filterController.resetSelection(true);

                        // Device type 3 becomes the single main camera immediately on attach.
                        if (deviceType == 3) {
                            BroadcastActivity.this.dismissProgressDialog();
                            BroadcastActivity.this.dismissLayoutSelector();

                            RecordManager.CameraInfo m = recordManager.getCameraInfos().get(deviceType);
                            BroadcastActivity.this.applyRecordMode(RecordManager.Mode.SINGLE_MODE, m, null);
                            BroadcastActivity.this.showToast(R.string.otg_toast_connect);
                            BroadcastActivity.this.refreshLayer();
                        } else if (deviceType == 2) {
                        }
                    }
                });
            }
        }

        @Override
        public void onDetach(final int deviceType, int connectionType) {
            LogManager.debug("BroadcastActivity", "onDetach..camInfoType : " + deviceType);
            // During a live broadcast a type-2 device is disconnected; outside a live broadcast it
            // is released.
            if (isLive(layerController.getBaseLayer())) {
                if (deviceType == 2) {
                    recordManager.disconnectExtCamera();
                }
            }
            else if (deviceType == 2) {
                recordManager.releaseExtCamera();
            }

            BroadcastActivity.this.cameraView.post(new Runnable() {
                @Override
                public void run() {
                    if(layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
                        layerController.popLayer();

                    filterController.resetSelection(true);
                    BroadcastActivity.this.dismissProgressDialog();
                    BroadcastActivity.this.dismissLayoutSelector();

                    boolean isUsing = BroadcastActivity.this.isCameraTypeInUse(deviceType);
                    LogManager.debug("BroadcastActivity", "onDetach..isUsing : " + isUsing);
                    // If the detached camera was in use, fall back to single mode on subCamera and
                    // make it the main camera.
                    if (isUsing) {
                        subCamBorder.setVisibility(View.GONE);
                        applyRecordMode(RecordManager.Mode.SINGLE_MODE, subCamera, null);
                        mainCamera = subCamera;
                    }

                    if (deviceType != 2)
                        showToast(R.string.otg_toast_disconnect);
                    refreshLayer();
                }
            });
        }

        @Override
        public void onShowKeypad(int connectionType) {
            LogManager.debug("BroadcastActivity", "onShowKeypad");
            BroadcastActivity.this.showToast(R.string.otg_toast_connect);
            BroadcastActivity.this.showCameraSelector();
        }

        @Override
        public void onCameraListChanged() {
            BroadcastActivity.this.dismissProgressDialog();

            BroadcastActivity.this.resetBroadcastFlag();
            BroadcastActivity.this.updateExtCamBadge(BroadcastActivity.this.hasExternalCamera());
        }

        @Override
        public void onReceiveStatus(int deviceType, int connectionType, RecordManager.ExtCameraListener.Status status) {
            LogManager.debug("BroadcastActivity", "recvStatus : " + status.name());
        }

        @Override
        public void onStatusCode(int number, int deviceType) {
        }
    };
    private Dialog progressDialog = null;
    private BroadcastActivity.TimerGroup timerGroup = null;
    private LayoutSelector layoutSelector = null;
    private HashSet<View> hiddenButtons = new HashSet<>();
    private Object pendingCommentRequest = null;
    protected CommentController.Listener commentListener = new CommentController.Listener() {
        @Override
        public void onLoadMore(long page) {
            // Only one comment page request may be in flight at a time. Later load-more calls are
            // dropped until the response arrives.
            if (BroadcastActivity.this.pendingCommentRequest != null) {
                return;
            }

            BroadcastActivity.this.pendingCommentRequest = LiveApi.requestCommentList(false, String.valueOf(getVideoSeq()), page, VSettings.getLanguage(), new CommentApiResponseModelListener(){

                @Override
                public void onLoadModel(ModelResult response, BaseModel model) {
                    onLoadModel(response, (CommentApiResponseModel) model);
                }

                @Override
                public void onLoadModel(ModelResult response, CommentApiResponseModel model) {
                    if (isFinishing()) return;
                    if (response.isSuccess() && !model.isError()) {
                        commentController.addComments(model.result);
                    }
                    // Cleared even when the request fails, so a later load-more can try again.
                    BroadcastActivity.this.pendingCommentRequest = null;
                }
            });
        }

        @Override
        public boolean isVod() {
            return false;
        }

        @Override
        public void onUserClicked(int userNo) {
            BroadcastActivity.this.showUserComments(userNo);
        }

        @Override
        public void onReportBlocked() {
            new VDialogBuilder(BroadcastActivity.this).setMessage(R.string.report_block_comment).setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            // Block guide duration in ms: 86,400,000 is 24 hours after a report block, and 60,000
            // is 1 minute after a plain block.
            commentInput.showBlockGuide(R.string.block_guidetext, 86400000);
        }

        @Override
        public void onBlocked() {
            new VDialogBuilder(BroadcastActivity.this).setMessage(R.string.comment_block).setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            commentInput.showBlockGuide(R.string.block_guidetext, 60000);
        }

        @Override
        public void onListClicked() {
            BroadcastActivity.this.onCommentAreaClicked();
        }

        @Override
        public boolean isOnlyPaidUser() {
            return BroadcastActivity.this.onlyPaidUser;
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            BroadcastActivity.this.onStickerSelected(sticker);
        }

        @Override
        public void onDirectPage(int directPage) {
        }

        @Override
        public void onTranslate(final CommentItemView comment, final CommentModel commentModel) {
            final Object request = LiveApi.requestTranslation(String.valueOf(getVideoSeq()), commentModel.commentNo, commentModel.lang, VSettings.getLanguage(), new TranslationApiResponseModelListener(){

                @Override
                public void onLoadModel(ModelResult response, BaseModel model) {
                    onLoadModel(response, (TranslationApiResponseModel) model);
                }

                @Override
                public void onLoadModel(ModelResult response, TranslationApiResponseModel model) {
                    if (response.isSuccess() && !model.isError()) {
                        commentModel.applyTranslatedModel(model.result);
                    } else if(model != null && CommentBaseApiResponseModel.CommentCode.IMPOSSIBLE_TRANSLATE == model.getCommentCode()) {
                        commentModel.applyTranslatedImpossible();
                    } else {
                        commentModel.setTranslating(false);
                    }
                    comment.bind(commentModel, true);
                }
            });

            // The "translating" state is only shown if the request was actually issued.
            if(request != null) {
                commentModel.setTranslating(true);
                comment.bind(commentModel, true);
            }
        }
    };
    private boolean broadcasting = false;

    /**
     * A "rehearsal" intent extra selects RehearsalStarter; a missing intent or extra selects
     * LiveStarter.
     */
    private BroadcastStarter createStarter(Intent intent)
    {
        boolean rehearsal = intent != null ? intent.getBooleanExtra("rehearsal", false) : false;
        return rehearsal ? new RehearsalStarter() : new LiveStarter();
    }

    public ScreenOrientationType getScreenOrientation() {
        return this.screenOrientation;
    }

    public BroadcastActivity()
    {
        // RecordManager loads native code. If that fails, the screen switches to an
        // unsupported-device message and recordManager stays null.
        try {
            this.recordManager = new RecordManager();
        } catch (UnsatisfiedLinkError e) {
            this.unsupported = true;
        }

        this.layerController = new LayerController<>();
        this.screenOrientation = ScreenOrientationType.VERTICAL;
        this.encoderPreset = EncoderPreset.ENCODER_PRESET_1200;
        this.streamSettings = ServerEnvironment.INSTANCE.getHighStreamSettings();
        this.facebookShared = false;
        this.twitterShared = false;
        this.broadcastTitle = null;
        this.commentController = null;
        this.thumbnailUri = null;
        this.thumbnailFile = null;
        this.thumbnailUrl = null;
        this.recordDir = null;
        this.errorMessage = null;
        this.watchCount = 0;
        this.likeCount = 0;
        this.pausedAt = 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The base class may already be finishing this activity, in which case no views are built.
        if (isFinishing()) return;
        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception localException) {
        }
        setContentView(R.layout.activity_broadcast);

        this.broadcasting = false;
        this.starter = createStarter(getIntent());
        if (this.recordManager != null) {
            this.recordManager.setConnectivityManager(((ConnectivityManager)getSystemService("connectivity")));
            this.recordManager.setAsyncEncoding(false);
        }
        setVideoSeq(0);

        this.rootLayout = ((RelativeLayout)findViewById(R.id.root_layout));
        this.filterPortrait = findViewById(R.id.broadcast_filter_port);
        this.filterLandscape = findViewById(R.id.broadcast_filter_land);
        this.filterAudioPortrait = findViewById(R.id.broadcast_filter_audio_port);
        this.filterAudioLandscape = findViewById(R.id.broadcast_filter_audio_land);

        this.filterController = new FilterController(this, findViewById(android.R.id.content), recordManager);

        this.pipGuidePortrait = findViewById(R.id.broad_cast_filter_guide_pip_port);
        this.pipGuideLandscape = findViewById(R.id.broad_cast_filter_guide_pip_land);
        this.cameraView = ((AspectRatioFrameLayout)findViewById(R.id.broadcast_camera_view));
        // Portrait preview uses a 9:16 aspect ratio (0.5625 = 9/16).
        this.cameraView.setResizeMode(1);
        this.cameraView.setAspectRatio(0.5625F);
        this.gradationTop = ((GradationView)findViewById(R.id.broadcast_gradation_top));
        this.topControls = ((ViewGroup)findViewById(R.id.broadcast_top_controls));
        this.bottomControls = ((ViewGroup)findViewById(R.id.broadcast_bottom_button_controls));
        this.rightControls = ((ViewGroup)findViewById(R.id.broadcast_right_button_controls));
        this.settingInputControls = ((ViewGroup)findViewById(R.id.broadcast_setting_input_controls));
        this.settingNextControls = ((ViewGroup)findViewById(R.id.broadcast_setting_next_controls));
        this.settingNextButton = ((ViewGroup)findViewById(R.id.broadcast_setting_next_button));
        this.snsShareControls = ((ViewGroup)findViewById(R.id.broadcast_sns_share_controls));
        this.thumbnailInputControls = ((ViewGroup)findViewById(R.id.broadcast_thumbnail_input_controls));
        this.commentListView = ((ViewGroup)findViewById(R.id.broadcast_comment_list_view));

        this.commentController = new CommentController(this, this.commentListView, CommentViewType.PORTRATE, commentConfig);
        this.commentController.setReplay(false);
        this.commentController.setListener(this.commentListener);
        this.loadingProgressView = ((BroadcastLoadingProgressView)findViewById(R.id.broadcast_loading_progress_view));
        this.bufferingView = ((BroadcastBufferingView)findViewById(R.id.broadcast_buffering_view));
        this.errorView = ((ErrorView)findViewById(R.id.broadcast_error_view));
        this.errorView.setClickable(true);
        this.liveBadge = ((ImageView)findViewById(R.id.broadcast_badge_live));
        this.liveBadge.setSelected(true);
        this.timeView = ((BroadcastTimeView)findViewById(R.id.broadcast_indicator_view));
        this.titleView = ((TextView)findViewById(R.id.broadcast_title_view));
        this.liveEndView = ((BroadcastEndView)findViewById(R.id.broadcast_live_end_view));
        this.commentDummyBottom = findViewById(R.id.broadcast_comment_dummy_bottom);
        RelativeLayout commentInput_layout = (RelativeLayout)findViewById(R.id.broadcast_comment_input_view);
        RelativeLayout stickerContainer = (RelativeLayout)findViewById(R.id.broadcast_comment_sticker_preview);
        this.commentInput = new CommentInputView(commentInput_layout, stickerContainer, getVideoSeq(), ObjectType.VIDEO, this.commentInputListener);
        this.commentInput.setStickerEnabled(true);
        this.rotateView = ((RotateView)findViewById(R.id.broadcast_rotate_view));
        this.cameraLensView = ((CameraLensView)findViewById(R.id.broadcast_camera_lens_view));
        this.touchDetection = ((TouchDetectionView)findViewById(R.id.broadcast_touch_detection));

        this.subCamBorder = findViewById(R.id.subcam_border);
        this.subCamBorder.setVisibility(View.GONE);
        this.snsShareText = ((TextView)findViewById(R.id.broadcast_sns_share_text));
        this.facebookButton = ((ImageView)findViewById(R.id.broadcast_sns_facebook_button));
        this.twitterButton = ((ImageView)findViewById(R.id.broadcast_sns_twitter_button));
        this.thumbnailInput = ((ImageView)findViewById(R.id.broadcast_setting_thumbnail_input));
        this.titleInput = ((EditText)findViewById(R.id.broadcast_setting_title_input));
        this.rotateButtonBottom = ((ImageView)findViewById(R.id.broadcast_rotate_button_bottom));
        this.rotateButtonRight = ((ImageView)findViewById(R.id.broadcast_rotate_button_right));
        this.chatButtonBottom = ((ImageView)findViewById(R.id.broadcast_chat_button_bottom));
        this.chatButtonRight = ((ImageView)findViewById(R.id.broadcast_chat_button_right));
        this.filterButtonBottom = findViewById(R.id.broadcast_filter_button_bottom);
        this.filterButtonRight = findViewById(R.id.broadcast_filter_button_right);
        this.lensButtonBottom = findViewById(R.id.broadcast_lens_button_bottom);
        this.lensButtonRight = findViewById(R.id.broadcast_lens_button_right);
        this.flashButtonBottom = findViewById(R.id.broadcast_flash_button_bottom);
        this.flashButtonRight = findViewById(R.id.broadcast_flash_button_right);
        this.lensIconBottom = ((ImageView)findViewById(R.id.broadcast_lens_icon_bottom));
        this.lensIconRight = ((ImageView)findViewById(R.id.broadcast_lens_icon_right));
        this.radioButtonBottom = ((ImageView)findViewById(R.id.broadcast_radio_button_bottom));
        this.radioButtonRight = ((ImageView)findViewById(R.id.broadcast_radio_button_right));

        this.goButtonBottom = ((ImageView)findViewById(R.id.broadcast_go_button_bottom));
        this.goButtonRight = ((ImageView)findViewById(R.id.broadcast_go_button_right));
        this.stopButtonBottom = ((ImageView)findViewById(R.id.broadcast_stop_button_bottom));
        this.stopButtonRight = ((ImageView)findViewById(R.id.broadcast_stop_button_right));

        setShareButtonsEnabled(false);

        this.touchDetection.setOnTouchDetectionEventListener(this.touchListener);
        this.titleView.setOnClickListener(this.titleClickListener);
        this.settingNextButton.setOnClickListener(this.titleClickListener);
        String countryInfo = CurrentDevice.getInstance().getCountryCode();
        // Social sharing buttons are hidden when the country code is "cn".
        if ((countryInfo != null) && (countryInfo.equalsIgnoreCase("cn"))) {
            this.facebookButton.setVisibility(View.GONE);
            this.twitterButton.setVisibility(View.GONE);
        } else {
            this.facebookButton.setOnClickListener(this.titleClickListener);
            this.twitterButton.setOnClickListener(this.titleClickListener);
        }
        this.thumbnailInput.setOnClickListener(this.titleClickListener);
        this.titleInput.setOnClickListener(this.titleClickListener);

        this.titleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if ( actionId == EditorInfo.IME_ACTION_DONE) {
                    CharSequence s = v.getText();
                    if (!TextUtils.isEmpty(s))
                    {
                        BroadcastActivity.this.broadcastTitle = s.toString().trim();

                        BroadcastActivity.this.titleView.setText(BroadcastActivity.this.broadcastTitle);
                    }
                    else {
                        BroadcastActivity.this.setBroadcastTitle(null);
                    }
                    BroadcastActivity.this.layerController.popLayer();
                    handled = true;
                }
                return handled;
            }
        });
        InputFilter[] filters = new InputFilter[1];
        // Title input is limited to 100 characters, the same limit LiveStarter applies to the
        // title it sends.
        filters[0] = new InputFilter.LengthFilter(100);
        this.titleInput.setFilters(filters);
        this.rotateButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.rotateButtonRight.setOnClickListener(this.bottomButtonListener);
        this.chatButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.chatButtonRight.setOnClickListener(this.bottomButtonListener);
        this.filterButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.filterButtonRight.setOnClickListener(this.bottomButtonListener);
        this.lensButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.lensButtonRight.setOnClickListener(this.bottomButtonListener);
        this.flashButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.flashButtonRight.setOnClickListener(this.bottomButtonListener);
        this.radioButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.radioButtonRight.setOnClickListener(this.bottomButtonListener);

        this.goButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.goButtonRight.setOnClickListener(this.bottomButtonListener);
        this.stopButtonBottom.setOnClickListener(this.bottomButtonListener);
        this.stopButtonRight.setOnClickListener(this.bottomButtonListener);

        this.chatButtonBottom.setActivated(true);
        this.chatButtonRight.setActivated(true);
        this.snsFadeAnimation = AnimationUtils.loadAnimation(this, R.anim.sns_share_fade_in_fade_out);
        this.snsFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BroadcastActivity.this.snsShareText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BroadcastActivity.this.snsShareText.setVisibility(View.GONE);
            }
        });
        this.timerGroup = new BroadcastActivity.TimerGroup();
        this.timerGroup.setCallbackAll(new BroadcastActivity.OnTimeoutListener() {
            @Override
            public void onTimeout() {
            }
        });

        if (this.unsupported) {
            this.topControls.setVisibility(View.INVISIBLE);
            this.bottomControls.setVisibility(View.INVISIBLE);
            this.errorView.setClickable(true);
            this.errorView.show(getResources().getString(R.string.broadcast_not_supported_error_message), false);
        } else {
            this.layerController.init(BroadcastUiStateType.BASE_SETTING, this.layerListener);
            // A saved share preference is re-applied without a toast, and only for real lives. It
            // is posted so that it runs after the layout exists.
            if ((PreferenceManager.getBoolean(this, "SETTING_SHARE_FACEBOOK", false)) && ((this.starter instanceof LiveStarter))) {
                this.facebookButton.post(new Runnable() {
                    @Override
                    public void run() {
                        BroadcastActivity.this.toggleFacebookShare(false);
                    }
                });
            }
            if ((PreferenceManager.getBoolean(this, "SETTING_SHARE_TWITTER", false)) && ((this.starter instanceof LiveStarter))) {
                this.twitterToken = PreferenceManager.getString(this, "AUTH_TWITTER_TOKEN", null);
                this.twitterSecret = PreferenceManager.getString(this, "AUTH_TWITTER_SECRET", null);
                this.twitterButton.post(new Runnable() {
                    @Override
                    public void run() {
                        BroadcastActivity.this.toggleTwitterShare(false);
                    }
                });
            }
            Intent intent = getIntent();
            if (intent != null) {
                // "upcoming" defaults to true. startFlow uses it to refuse a video that is no
                // longer livable.
                this.upcomingLive = intent.getBooleanExtra("upcoming", true);
                this.reservedLive = intent.getBooleanExtra("reserved", false);
                this.onlyPaidUser = intent.getBooleanExtra("onlypaiduser", false);

                setVideoSeq(intent.getIntExtra("videoSeq", 0));

                String title = "";
                // A reserved live has exactly one channel, looked up by upcoming_channelseq, and
                // keeps the title passed in the intent.
                if (this.reservedLive) {
                    int upcomingChannelSeq = intent.getIntExtra("upcoming_channelseq", 0);

                    AuthChannel reservedChannel = findChannel(upcomingChannelSeq);
                    if (reservedChannel != null) {
                        this.channels = new ArrayList<>();
                        this.channels.add(reservedChannel);
                    }
                    title = intent.getStringExtra("title");
                }
                else {
                    this.channels = intent.getParcelableArrayListExtra("channellist");
                }

                if ((this.channels != null) && (this.channels.size() > 0)) {
                    this.channelSeqs = new int[this.channels.size()];
                    for (int i = 0; i < this.channels.size(); i++) {
                        AuthChannel channel = this.channels.get(i);
                        // The last channel whose paid-plus flag matches onlyPaidUser is selected.
                        // channelSeqs collects every channel in list order.
                        if ((this.onlyPaidUser) && (channel.isChannelPlus())) {
                            this.selectedChannel = channel;
                        } else if ((!this.onlyPaidUser) && (!channel.isChannelPlus())) {
                            this.selectedChannel = channel;
                        }
                        this.channelSeqs[i] = channels.get(i).channelSeq;
                    }
                    if ((this.selectedChannel != null) && (TextUtils.isEmpty(title))) {
                        title = String.format(getResources().getString(R.string.broadcast_title_default_postfix), this.selectedChannel.name);
                    }
                }
                setBroadcastTitle(title);

                if (this.selectedChannel != null) {
                    setChannelSeq(selectedChannel.channelSeq);
                    setChannelName(this.selectedChannel.name);
                    setChannelProfileImage(this.selectedChannel.profileImg);
                }
            }

            timeView.setPlayCountVisibility(onlyPaidUser ? View.GONE : View.VISIBLE);
            subCamBorder.setOnClickListener(guideClickListener);
            pipGuidePortrait.setOnClickListener(guideClickListener);
            pipGuideLandscape.setOnClickListener(guideClickListener);
            this.feverListener = new FeverMonitor.Listener() {
                @Override
                public int getTemperature() {
                    return recordManager.getDeviceTemperature();
                }

                @Override
                public void onFever() {
                    if(encoderPreset != EncoderPreset.ENCODER_PRESET_500) {
                        Toast.makeText(BroadcastActivity.this, R.string.broadcating_phone_fever,
                            Toast.LENGTH_LONG).show();
                    }
                }
            };
            // Fever monitor is set up with a threshold of 24 and 5 and an interval of 1000; the
            // listener reads the temperature from the record manager. The warning toast is skipped
            // at ENCODER_PRESET_500.
            this.feverMonitor = new FeverMonitor(this, 24, 5, 1000, this.feverListener);
            this.broadcastMonitor = new DefaultBroadcastMonitor(this);
            setVideoQuality(Quality.High);

            switchToPortrait();
            requestLiveInfo(null);
            requestCapturePermissions();
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (isFinishing()) return;
        GAClientManager.INSTANCE.sendScreen("broadcast", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        PermissionManager.dispatchResult(this, requestCode, permissions, grantResults, new OnPermissionResultCheckListener()
        {
            @Override
            public void onPartiallyGranted(PermissionGroup type, List<Permission> deniedPermissions) {
                BroadcastActivity.this.finish();
            }

            @Override
            public void onPermissionDenied(PermissionGroup type, List<Permission> deniedPermissions)
            {
                List<Permission> cantAskPermission = deniedPermissions;
                VDialogHelper.showPermissionsDeniedDialog(BroadcastActivity.this, cantAskPermission, new VDialogHelper.OnDialogDeniedListener()
                {
                    @Override
                    public void onConfirm() {
                        BroadcastActivity.this.finish();
                    }

                    @Override
                    public void onDismiss() {
                        BroadcastActivity.this.finish();
                    }
                });
            }

            @Override
            public void onAllGranted(PermissionGroup type)
            {
                BroadcastActivity.this.initCapture();
            }

            @Override
            public void onUnknownGroup() {
                BroadcastActivity.this.finish();
            }
        });
    }

    private void requestCapturePermissions()
    {
        PermissionManager.checkAndRequest(this, PermissionGroup.Broadcast, new OnRequestPermissionListener()
        {
            @Override
            public void onGranted() {
                BroadcastActivity.this.initCapture();
            }
        });
    }

    /**
     * Runs once capture permissions are granted. It registers the RTMP listener, then prepares the
     * recorder, starts the preview and picks the default camera. Any failure ends in the camera
     * error path.
     */
    private void initCapture()
    {
        RTMPListener.registerListener(this.rtmpListener);
        try
        {
            // Storage limits in bytes: 30 MB and 20 MB.
            this.recordManager.setStorageLimits(31457280L, 20971520L);

            this.recordManager.prepare(this, this.cameraView, this.recordErrorListener, this.extCameraListener, this.filterController.getFilterRenderer(), this.filterController.getFilterSurface(), this, BroadcastConfig.create(), this.radioMode);
            // Reconnect up to 5 times, 3000 ms apart. Key frame every 3000 ms.
            this.recordManager.setReconnectPolicy(5, 3000);
            this.recordManager.setKeyFrameInterval(3000);
            this.recordManager.startPreview();
            this.recordManager.registerCaptureDevice(RecordManager.CaptureType.GOPRO, 2000, 2000);

            this.filterController.init();
            this.subCamera = this.mainCamera = this.recordManager.getDefaultCamera();
            LogManager.debug("BroadcastActivity", "AVCaptureMgr version : " + this.recordManager.getVersion());
            // Reserved lives skip the setting step and go straight to prepare.
            if (this.reservedLive)
                this.layerController.setBaseLayer(BroadcastUiStateType.BASE_PREPARE, true);
        } catch (Exception e) {
            e.printStackTrace();

            handleCameraError();
            if (BuildConfig.DEBUG)
                Toast.makeText(this, "Failed to call AVCaptureMgr.prepare(): " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (!this.unsupported && !isFinishing()) {
            recordManager.resume();
            this.feverMonitor.resume();
            // If the app was away from the foreground for more than 60 s during on-air, the
            // broadcast is ended on return.
            if (this.layerController.getBaseLayer() == BroadcastUiStateType.BASE_ONAIR) {
                long duration = System.currentTimeMillis() - this.pausedAt;

                if (duration > 60000L) {
                    finishBroadcast(false);
                }
            }
            this.timerGroup.cancelAll();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (!this.unsupported) {
            if (null != this.recordManager) {
                recordManager.pause();
                this.feverMonitor.pause();
                if (this.layerController.getBaseLayer() == BroadcastUiStateType.BASE_ONAIR)
                    this.pausedAt = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!this.unsupported) {
            if (null != this.recordManager) {
                this.recordManager.disconnectExtCamera();
                this.recordManager.unregisterCaptureDevice(RecordManager.CaptureType.GOPRO);
                releaseBroadcast();
                // After the broadcast ends, an unsaved output.mp4 is deleted.
                if (((this.layerController.getBaseLayer() == BroadcastUiStateType.BASE_END) || (this.layerController.getBaseLayer() == BroadcastUiStateType.BASE_QUICK_END)) && (!TextUtils.isEmpty(this.recordDir)))
                    (new File(this.recordDir, "output.mp4")).delete();
                if (NeoIdIdProvier.FACEBOOK == NeoIdIdProvier.fromName(LoginManager.getSnsType()))
                    FacebookAuthWrapper.getInstance().logout(null);
                try
                {
                    System.gc();
                    Runtime.getRuntime().gc();
                } catch (Exception localException) {
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == 1) {
            switchToPortrait();
        } else if (newConfig.orientation == 2) {
            switchToLandscape();
        }
        updateSubCamLayout();
    }

    @Override
    public void onBackPressed()
    {
        if (this.unsupported) {
            super.onBackPressed();
        } else {
            BroadcastUiStateType current = this.layerController.getTopLayer();
            if (isOverlay(current)) {
                this.layerController.popLayer();
            }
            else {
                // With the comment list on top, back behaves as it would for the layer under the
                // list.
                if (current == BroadcastUiStateType.LAYER_COMMENT_LIST) {
                    BroadcastUiStateType previous = this.layerController.getPreviousLayer();
                    if (previous != null) {
                        current = previous;
                    }
                }
                if ((this.liveEndView.getVisibility() != View.VISIBLE) && (isBase(current)) && (current != BroadcastUiStateType.BASE_ERROR)) {
                    showEndLiveDialog();
                } else {
                    FilterViews.release();
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        boolean consumed = true;

        // A multi-touch gesture over the comment list goes to the camera view, so pinch reaches
        // the preview instead of the list.
        if ((ev.getPointerCount() > 1) && (this.layerController.getTopLayer() == BroadcastUiStateType.LAYER_COMMENT_LIST)) {
            this.cameraView.dispatchTouchEvent(ev);
        } else {
            consumed = super.dispatchTouchEvent(ev);
        }
        return consumed;
    }

    /**
     * The camera view is hidden while the rotation is applied. The requested orientation is 0 for
     * landscape and 1 for portrait, and onConfigurationChanged shows the view again.
     */
    private void toggleOrientation()
    {
        this.cameraView.setVisibility(View.GONE);

        int requestedOrientation = this.screenOrientation == ScreenOrientationType.VERTICAL ? 0 : 1;

        setRequestedOrientation(requestedOrientation);
        this.filterController.resetSelection(true);
        this.recordManager.setOrientation(requestedOrientation);
    }

    private void switchToLandscape() {
        this.screenOrientation = ScreenOrientationType.HORIZONTAL;
        this.gradationTop.setScreenMode(this.screenOrientation, false);
        this.errorView.setScreenOrientation(this.screenOrientation);
        this.liveEndView.setScreenOrientation(this.screenOrientation);

        this.commentInput.setLayout(CommentViewType.LANDSCAPE);
        this.commentController.setLayout(CommentViewType.LANDSCAPE);

        Resources res = getResources();
        ((ViewGroup.MarginLayoutParams)this.topControls.getLayoutParams()).rightMargin = ((int)res.getDimension(R.dimen.view_live_end_title_holder_right_margin_landscape));

        ((LinearLayout.LayoutParams)this.titleView.getLayoutParams()).rightMargin = ((int)res.getDimension(R.dimen.view_live_title_view_right_margin_landscape));
        // Landscape uses a 16:9 aspect ratio (1.77777).
        this.cameraView.setResizeMode(2);
        this.cameraView.setAspectRatio(1.77777F);
        this.cameraView.setVisibility(View.VISIBLE);
        refreshLayer();
    }

    private void switchToPortrait() {
        this.screenOrientation = ScreenOrientationType.VERTICAL;
        this.gradationTop.setScreenMode(this.screenOrientation, false);
        this.errorView.setScreenOrientation(this.screenOrientation);
        this.liveEndView.setScreenOrientation(this.screenOrientation);

        this.commentInput.setLayout(CommentViewType.PORTRATE);
        this.commentController.setLayout(CommentViewType.PORTRATE);
        this.cameraView.setResizeMode(1);
        this.cameraView.setAspectRatio(0.5625F);
        this.cameraView.setVisibility(View.VISIBLE);

        Resources res = getResources();
        ((ViewGroup.MarginLayoutParams)this.topControls.getLayoutParams()).rightMargin = ((int)res.getDimension(R.dimen.view_live_end_title_holder_right_margin_portrait));

        ((LinearLayout.LayoutParams)this.titleView.getLayoutParams()).rightMargin = ((int)res.getDimension(R.dimen.view_live_title_view_right_margin_potrait));

        refreshLayer();
    }

    @Override
    protected void onStatusBarHeightChanged(int offset) {
        this.screenTopOffset = offset;
        ((ViewGroup.MarginLayoutParams)this.topControls.getLayoutParams()).topMargin = offset;
        this.topControls.requestLayout();
        ((ViewGroup.MarginLayoutParams)this.goButtonRight.getLayoutParams()).topMargin = offset;
        this.goButtonRight.requestLayout();
        ((ViewGroup.MarginLayoutParams)this.stopButtonRight.getLayoutParams()).topMargin = offset;
        this.stopButtonRight.requestLayout();
        this.liveEndView.offsetCloseButton(offset);
    }

    @Override
    public void onKeyboardShown() {
        refreshLayer();
    }

    @Override
    public void onKeyboardHidden() {
        BroadcastUiStateType current = this.layerController.getTopLayer();

        if ((current == BroadcastUiStateType.LAYER_TITLE_INPUT) || (current == BroadcastUiStateType.LAYER_COMMENT_INPUT)) {
            this.layerController.popLayer();
        } else {
            refreshLayer();
        }

        // Layout is requested 200 ms later so the top controls settle after the keyboard has gone.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run() {
                BroadcastActivity.this.topControls.requestLayout();
            }
        }, 200L);
    }

    @Override
    protected void onLiveStatusLoaded(EndLiveStatusModel liveStatus)
    {
        this.broadcastTitle = liveStatus.title;
        this.titleView.setText(this.broadcastTitle);
        this.timeView.setPlayCount((int) liveStatus.watchedCount, false);
        this.timeView.setLikeCount((int) liveStatus.likeCount);
        this.timeView.setCommentCount((int) liveStatus.commentCount);
        this.commentController.setCommentInfo(liveStatus.commentResponse);

        // If the server reports the live as ending while a base layer is shown, the broadcast is
        // ended locally too.
        if ((liveStatus.status != null) && (liveStatus.status.isEnding()) && (isBase(this.layerController.getBaseLayer()))) {
            finishBroadcast(false);
        }
    }

    @Override
    protected void onLiveStatusRefreshed(EndLiveStatusModel liveStatus) {
    }

    private void launchStarter() {
        this.starter.startFlow();
    }

    /**
     * Label such as "2000p" or "1200l": the preset bitrate followed by p for portrait or l for
     * landscape. Any preset other than 500 or 2000 is reported as 1200.
     */
    private String getEncoderPresetLabel() {
        String label = "1200";
        if (this.encoderPreset == EncoderPreset.ENCODER_PRESET_500) {
            label = "500";
        } else if (this.encoderPreset == EncoderPreset.ENCODER_PRESET_2000) {
            label = "2000";
        }
        return label + (this.screenOrientation == ScreenOrientationType.VERTICAL ? "p" : "l");
    }

    public void finishBroadcast(boolean dueToError) {
        String networkLabel = "[" + NetworkUtil.getNetworkTypeName() + "] ";
        int bps = this.recordManager.getAverageBitrate();
        GAClientManager.INSTANCE.sendEvent(new Event("Upload Speed", networkLabel + "Avg. Bitrate(kbps)", "Before leave Broadcast", bps, null, null));

        this.starter.onStop(dueToError);
    }

    private void showEndLiveDialog() {
        Resources res = getResources();

        VDialogBuilder builder = new VDialogBuilder(this);
        builder.setTitle(res.getString(R.string.broadcast_dialog_end_live_title));
        builder.setMessage(res.getString(R.string.broadcast_dialog_end_live_message));
        builder.setPositiveButton(res.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                BroadcastActivity.this.finishBroadcast(false);
            }
        });
        builder.setNegativeButton(res.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The title is trimmed. If it is null or empty, it becomes "<channel> postfix", or the
     * no-title string when there is no channel name.
     */
    private void setBroadcastTitle(String title) {
        if (title != null) {
            this.broadcastTitle = title.trim();
        } else {
            this.broadcastTitle = null;
        }

        if (TextUtils.isEmpty(this.broadcastTitle)) {
            String channelName = getChannelName();
            if (TextUtils.isEmpty(channelName)) {
                this.broadcastTitle = getResources().getString(R.string.no_title);
            } else {
                this.broadcastTitle = String.format(getResources().getString(R.string.broadcast_title_default_postfix), new Object[] { channelName });
            }
        }
        this.titleView.setText(this.broadcastTitle);
    }

    private void toggleFacebookShare(final boolean showMessage) {
        if (this.facebookShared) {
            this.facebookShared = false;
            updateFacebookShareState(false, showMessage);
        }
        else if (!TextUtils.isEmpty(this.facebookToken)) {
            this.facebookShared = true;
            updateFacebookShareState(true, showMessage);
            FacebookAuthWrapper.getInstance().login(this, (code, entity) -> { if (code == 0) this.facebookToken = entity.accessToken; });
        } else if (this.twitterAuthHelper != null){
            this.pendingFacebookShare = true;
        } else {
            this.facebookAuthHelper = FacebookAuthWrapper.getInstance();
            this.facebookAuthHelper.login(this, new SnsAuthWrapper.SnsAuthListener() {
                @Override
                public void onResult(int resultCode, SnsAuthWrapper.SnsAuthEntity result) {
                    if (resultCode == 0) {
                        BroadcastActivity.this.facebookShared = true;
                        BroadcastActivity.this.updateFacebookShareState(true, showMessage);
                        BroadcastActivity.this.facebookToken = result.accessToken;

                        LogManager.debug("BroadcastActivity", "Facebook share on");
                    } else {
                        Toast.makeText(BroadcastActivity.this, R.string.broadcast_auto_share_failed, Toast.LENGTH_SHORT).show();

                        LogManager.debug("BroadcastActivity", "Facebook share failed");
                    }

                    BroadcastActivity.this.facebookAuthHelper = null;

                    if (BroadcastActivity.this.pendingTwitterShare) {
                        BroadcastActivity.this.pendingTwitterShare = false;
                        BroadcastActivity.this.toggleTwitterShare(true);
                    }
                }
            });
        }
    }

    private void updateFacebookShareState(boolean selected, boolean showMessage) {
        Resources res = getResources();
        if (showMessage) {
            String animMsg = selected ? String.format(res.getString(R.string.sharing_on), new Object[] { res.getString(R.string.facebook) }) : String.format(res.getString(R.string.sharing_off), new Object[] { res.getString(R.string.facebook) });

            this.snsShareText.setText(animMsg);
            this.snsShareText.startAnimation(this.snsFadeAnimation);
        }
        this.facebookButton.setSelected(selected);

        PreferenceManager.putBoolean(this, "SETTING_SHARE_FACEBOOK", selected);
    }

    private void toggleTwitterShare(final boolean showMessage) {
        if (this.twitterShared) {
            this.twitterShared = false;
            updateTwitterShareState(false, showMessage);
        } else if (!TextUtils.isEmpty(this.twitterToken)) {
            this.twitterShared = true;
            updateTwitterShareState(true, showMessage);
        } else if (this.facebookAuthHelper != null) {
            this.pendingTwitterShare = true;
        } else {
            this.twitterAuthHelper = TwitterAuthWrapper.getInstance();
            this.twitterAuthHelper.login(this, new SnsAuthWrapper.SnsAuthListener() {
                @Override
                public void onResult(int resultCode, SnsAuthWrapper.SnsAuthEntity result) {
                    if (resultCode == 0) {
                        BroadcastActivity.this.twitterToken = result.accessToken;
                        BroadcastActivity.this.twitterSecret = result.tokenSecret;

                        PreferenceManager.putString(BroadcastActivity.this, "AUTH_TWITTER_TOKEN", BroadcastActivity.this.twitterToken);
                        PreferenceManager.putString(BroadcastActivity.this, "AUTH_TWITTER_SECRET", BroadcastActivity.this.twitterSecret);
                        BroadcastActivity.this.twitterShared = true;
                        BroadcastActivity.this.updateTwitterShareState(true, showMessage);
                        LogManager.debug("BroadcastActivity", "Twitter share on");
                    } else if (resultCode == 1) {
                        Toast.makeText(BroadcastActivity.this, R.string.broadcast_auto_share_failed, Toast.LENGTH_SHORT).show();
                    }

                    BroadcastActivity.this.twitterAuthHelper = null;

                    if (BroadcastActivity.this.pendingFacebookShare) {
                        BroadcastActivity.this.pendingFacebookShare = false;
                        BroadcastActivity.this.toggleFacebookShare(true);
                    }
                }
            });
        }
    }

    private void updateTwitterShareState(boolean selected, boolean showMessage) {
        Resources res = getResources();
        if (showMessage) {
            String animMsg = selected ? String.format(res.getString(R.string.sharing_on), new Object[] { res.getString(R.string.twitter) }) : String.format(res.getString(R.string.sharing_off), new Object[] { res.getString(R.string.twitter) });

            this.snsShareText.setText(animMsg);
            this.snsShareText.startAnimation(this.snsFadeAnimation);
        }
        this.twitterButton.setSelected(selected);

        PreferenceManager.putBoolean(this, "SETTING_SHARE_TWITTER", selected);
    }

    private void pickThumbnailFromCamera() {
        File imagePath = ImageChooserUtil.createImageFile(ImageChooserUtil.APP_FOLDER);

        if (imagePath == null) {
            VDialogHelper.showResourceOkDialog(this, R.string.access_file_denied);
        } else {
            this.thumbnailUri = Uri.fromFile(imagePath);
            ImageChooserUtil.startCameraCapture(this, imagePath, 1);
        }
    }

    private void pickThumbnailFromGallery() {
        ImageChooserUtil.pickImage(this, 2);
    }

    /**
     * Returns true if an upload was started. On success the starter launches; the local thumbnail
     * file is deleted afterwards in either case.
     */
    private boolean uploadThumbnailImage()
    {
        boolean result = false;

        if (this.thumbnailFile != null) {
            result = true;

            LiveApi.uploadImage("LIVE", this.thumbnailFile, new ApiListener<UploadImage>() {
                @Override
                public void onResult(ModelResult response, UploadImage model) {
                    if (isFinishing()) return;
                    if (response.isSuccess()) {
                        BroadcastActivity.this.thumbnailUrl = model.image;
                        BroadcastActivity.this.launchStarter();
                    } else {
                        LogManager.error("BroadcastActivity", "Failed to call Controller.requestEtcImageUpload!");

                        BroadcastActivity.this.handleRtmpError(model != null ? response.getMessage() : "requestEtcImageUpload", String.valueOf(response.getErrorCode()));
                    }

                    if (BroadcastActivity.this.thumbnailFile != null) {
                        BroadcastActivity.this.thumbnailFile.delete();
                        BroadcastActivity.this.thumbnailFile = null;
                    }
                }
            });
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Social login helpers see results first, and anything they consume stops here.
        if ((this.facebookAuthHelper != null) && (this.facebookAuthHelper.handleActivityResult(requestCode, resultCode, data))) {
            return;
        }
        if ((this.twitterAuthHelper != null) && (this.twitterAuthHelper.onActivityResult(requestCode, resultCode, data))) {
            return;
        }

        switch (requestCode) {
            case 1:
                if (resultCode == -1) {
                    ImageChooserUtil.startProfileCrop(this, this.thumbnailUri, this.thumbnailUri, 3);

                    this.thumbnailUri = null;
                }
            // Camera results fall through into the default case, which does nothing more; the crop
            // result arrives later as code 3.
            case 0:
            default:
                break;

            case 2:
                if (resultCode == -1) {
                    Uri targetUri = null;
                    File imagePath = ImageChooserUtil.createImageFile(ImageChooserUtil.APP_FOLDER);
                    if (imagePath != null) {
                        targetUri = Uri.fromFile(imagePath);
                    }
                    ImageChooserUtil.startProfileCrop(this, data.getData(), targetUri, 4);
                }
                break;

            case 3:
            case 4:
                if (resultCode == -1) {
                    ImageChooserUtil.scanMediaFile(this, data.getData());

                    Uri uri = data.getData();
                    if (uri != null) {
                        this.thumbnailFile = ImageChooserUtil.resizeForUpload(this, uri);

                        if (this.thumbnailFile != null)
                            this.thumbnailInput.setImageURI(Uri.parse(this.thumbnailFile.getAbsolutePath()));
                    }
                }
                break;
        }
    }

    private void showThumbnailInput()
    {
        // The picker is created once and reused on later opens.
        if (this.thumbnailInputControls.getChildCount() == 0) {
            ThumbnailPicker thumbnailInput = new ThumbnailPicker(this, false, new ThumbnailPicker.Listener() {
                @Override
                public void onDismiss() {
                }

                @Override
                public void onCameraSelected() {
                    BroadcastActivity.this.pickThumbnailFromCamera();
                    BroadcastActivity.this.layerController.popLayer();
                }

                @Override
                public void onGallerySelected() {
                    BroadcastActivity.this.pickThumbnailFromGallery();
                    BroadcastActivity.this.layerController.popLayer();
                }
            });
            this.thumbnailInputControls.addView(thumbnailInput, -1, -2);
        }
        this.thumbnailInputControls.setVisibility(View.VISIBLE);
    }

    public void resetBroadcastFlag() {
        this.broadcastFlag = false;
    }

    /**
     * Lays out the comment area and the control visibility for the given base layer. initialPhase
     * true, as used by refreshLayer, only re-applies layout and never shows or hides the loading,
     * error or end views.
     */
    private void updateLayerState(BroadcastUiStateType state, boolean initialPhase)
    {
        BroadcastUiStateType current = this.layerController.getBaseLayer();
        if (isBase(current)) {
            int commentInputHeight = 0;
            // The comment spacer takes height only while the comment input overlay is closed.
            if (!this.layerController.hasLayer(BroadcastUiStateType.LAYER_COMMENT_INPUT)) {
                commentInputHeight = this.screenOrientation == ScreenOrientationType.VERTICAL ? getResources().getDimensionPixelSize(R.dimen.view_comment_input_margin_bottom_portrait) : getResources().getDimensionPixelSize(R.dimen.view_comment_input_margin_bottom_landscape);
            }

            ViewGroup.LayoutParams paramsInputSpacer = this.commentDummyBottom.getLayoutParams();
            if (paramsInputSpacer.height != commentInputHeight) {
                paramsInputSpacer.height = commentInputHeight;
                this.commentDummyBottom.requestLayout();
            }

            int commentListHeight = 0;

            if (this.screenOrientation == ScreenOrientationType.VERTICAL) {
                commentListHeight = getResources().getDimensionPixelSize(R.dimen.view_comment_list_height_portrait);
            } else {
                commentListHeight = getResources().getDimensionPixelSize(R.dimen.view_comment_list_height_landscape);
            }

            ViewGroup.MarginLayoutParams paramsCommentList = (ViewGroup.MarginLayoutParams)this.commentListView.getLayoutParams();
            if (paramsCommentList.height != commentListHeight) {
                paramsCommentList.height = commentListHeight;
                this.commentListView.requestLayout();
            }

            // Bottom margins are reduced by the status-bar offset so the list does not move when
            // the top inset changes.
            int commentListBottomMargin = getResources().getDimensionPixelSize(R.dimen.view_comment_list_margin_bottom_portrait) - this.screenTopOffset;

            ViewGroup.MarginLayoutParams paramsView = (ViewGroup.MarginLayoutParams)((ViewGroup)this.commentListView.getParent()).getLayoutParams();
            if (paramsView.bottomMargin != commentListBottomMargin) {
                paramsView.bottomMargin = commentListBottomMargin;
                this.commentListView.getParent().requestLayout();
            }

            int commentStickerPreviewBottomMargin = getResources().getDimensionPixelSize(R.dimen.view_comment_sticker_preview_bottom_margin) - this.screenTopOffset;

            View stickerOffsetView = findViewById(R.id.broadcast_comment_sticker_preview);

            ViewGroup.MarginLayoutParams paramsOffsetView = (ViewGroup.MarginLayoutParams)stickerOffsetView.getLayoutParams();

            if (paramsOffsetView.bottomMargin != commentStickerPreviewBottomMargin) {
                paramsOffsetView.bottomMargin = commentStickerPreviewBottomMargin;
                stickerOffsetView.requestLayout();
            }
        }

        updateExtCamBadge(hasExternalCamera());

        switch (state) {
            case BASE_SETTING:
                this.topControls.setVisibility(View.GONE);
                this.settingInputControls.setVisibility(View.VISIBLE);
                if (this.layerController.hasLayer(BroadcastUiStateType.LAYER_TITLE_INPUT))
                    this.settingNextControls.setVisibility(View.GONE);
                else {
                    this.settingNextControls.setVisibility(View.VISIBLE);
                }
                this.snsShareControls.setVisibility(View.VISIBLE);
                this.bottomControls.setVisibility(View.GONE);
                this.rightControls.setVisibility(View.GONE);
                this.starter.onLayerChanged(0);
                break;
            case BASE_LOADING:
                this.topControls.setVisibility(View.VISIBLE);
                this.liveBadge.setSelected(true);
                this.titleView.setTextColor(ContextCompat.getColor(this, R.color.end_title_view_text_color_enabled));
                this.timeView.setVisibility(View.VISIBLE);

                this.settingInputControls.setVisibility(View.GONE);
                this.settingNextControls.setVisibility(View.GONE);
                this.snsShareControls.setVisibility(View.GONE);
                this.thumbnailInputControls.setVisibility(View.GONE);
                if (!initialPhase) {
                    this.loadingProgressView.show();
                    this.errorView.hide();
                }
                if (this.bufferingView.isShowing())
                    this.bufferingView.hide();
                break;
            case BASE_PREPARE:
                this.topControls.setVisibility(View.VISIBLE);
                this.liveBadge.setSelected(false);
                this.titleView.setTextColor(ContextCompat.getColor(this, R.color.end_title_view_text_color_disabled));
                this.timeView.setVisibility(View.GONE);

                this.settingInputControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_TITLE_INPUT) ? View.VISIBLE : View.GONE);
                this.settingNextControls.setVisibility(View.GONE);
                this.snsShareControls.setVisibility(View.GONE);

                this.radioButtonBottom.setActivated(this.radioMode);
                this.radioButtonRight.setActivated(this.radioMode);

                if (this.loadingProgressView.isShown()) {
                    this.loadingProgressView.hide(null);
                    this.errorView.hide();
                }
                if (this.bufferingView.isShowing()) {
                    this.bufferingView.hide();
                }
                if (this.screenOrientation == ScreenOrientationType.VERTICAL) {
                    this.bottomControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_TITLE_INPUT) ? View.GONE : View.VISIBLE);
                    this.rightControls.setVisibility(View.GONE);
                    this.rotateButtonBottom.setVisibility(View.VISIBLE);
                    this.chatButtonBottom.setVisibility(View.GONE);
                    this.goButtonBottom.setVisibility(View.VISIBLE);
                    this.stopButtonBottom.setVisibility(View.GONE);
                    this.rightControls.setVisibility(View.GONE);

                    this.lensButtonBottom.setVisibility(!radioMode && recordManager.hasMultipleCameras() ? View.VISIBLE : View.GONE);
                    this.flashButtonBottom.setVisibility(getLensButtonVisibility());
                    this.flashButtonBottom.setActivated(this.recordManager.isFlashOn());
                    this.flashButtonRight.setVisibility(getLensButtonVisibility());
                    this.flashButtonRight.setActivated(this.recordManager.isFlashOn());
                    if(this.layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
                       hideBottomButtons();
                } else {
                    this.bottomControls.setVisibility(View.GONE);
                    this.rightControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_TITLE_INPUT) ? View.GONE : View.VISIBLE);
                    // This overrides the line above, so in landscape the right controls are always
                    // visible here.
                    this.rightControls.setVisibility(View.VISIBLE);
                    this.rotateButtonRight.setVisibility(View.VISIBLE);
                    this.chatButtonRight.setVisibility(View.GONE);
                    this.goButtonRight.setVisibility(View.VISIBLE);
                    this.stopButtonRight.setVisibility(View.GONE);
                    this.rotateButtonRight.setVisibility(View.VISIBLE);

                    this.lensButtonRight.setVisibility(!radioMode && recordManager.hasMultipleCameras() ? View.VISIBLE : View.GONE);
                    this.flashButtonBottom.setVisibility(getLensButtonVisibility());
                    this.flashButtonBottom.setActivated(this.recordManager.isFlashOn());
                    this.flashButtonRight.setVisibility(getLensButtonVisibility());
                    this.flashButtonRight.setActivated(this.recordManager.isFlashOn());
                    if(this.layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
                        hideRightButtons();
                }
                break;
            case BASE_ONAIR:
                this.topControls.setVisibility(View.VISIBLE);
                this.liveBadge.setSelected(true);
                this.titleView.setTextColor(ContextCompat.getColor(this, R.color.end_title_view_text_color_enabled));
                this.timeView.setVisibility(View.VISIBLE);
                this.settingInputControls.setVisibility(View.GONE);
                this.settingNextControls.setVisibility(View.GONE);
                this.snsShareControls.setVisibility(View.GONE);
                this.thumbnailInputControls.setVisibility(View.GONE);
                this.radioButtonBottom.setActivated(this.radioMode);
                this.radioButtonRight.setActivated(this.radioMode);

                if (this.screenOrientation == ScreenOrientationType.VERTICAL) {
                    this.bottomControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_COMMENT_INPUT) ? View.GONE : View.VISIBLE);
                    this.rightControls.setVisibility(View.GONE);
                    this.rotateButtonBottom.setVisibility(View.GONE);
                    this.chatButtonBottom.setVisibility(View.VISIBLE);
                    this.goButtonBottom.setVisibility(View.GONE);
                    this.stopButtonBottom.setVisibility(View.VISIBLE);

                    this.lensButtonBottom.setVisibility(!radioMode && recordManager.hasMultipleCameras() ? View.VISIBLE : View.GONE);
                    this.flashButtonBottom.setVisibility(getLensButtonVisibility());
                    this.flashButtonBottom.setActivated(this.recordManager.isFlashOn());
                    this.flashButtonRight.setVisibility(getLensButtonVisibility());
                    this.flashButtonRight.setActivated(this.recordManager.isFlashOn());
                    this.rightControls.setVisibility(View.GONE);
                    if(this.layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
                        hideBottomButtons();
                } else {
                    this.rightControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_COMMENT_INPUT) ? View.GONE : View.VISIBLE);
                    this.bottomControls.setVisibility(View.GONE);
                    this.rotateButtonRight.setVisibility(View.GONE);
                    this.chatButtonRight.setVisibility(View.VISIBLE);
                    this.goButtonRight.setVisibility(View.GONE);
                    this.stopButtonRight.setVisibility(View.VISIBLE);

                    this.lensButtonRight.setVisibility(!radioMode && recordManager.hasMultipleCameras() ? View.VISIBLE : View.GONE);
                    this.flashButtonBottom.setVisibility(getLensButtonVisibility());
                    this.flashButtonBottom.setActivated(this.recordManager.isFlashOn());
                    this.flashButtonRight.setVisibility(getLensButtonVisibility());
                    this.flashButtonRight.setActivated(this.recordManager.isFlashOn());
                    if(this.layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
                        hideRightButtons();
                }

                if (!initialPhase) {
                    this.loadingProgressView.hide(null);
                    this.errorView.hide();
                }
                if (this.bufferingView.isShowing()) {
                    this.bufferingView.hide();
                }
                this.starter.onLayerChanged(1);
                break;
            case BASE_BUFFERING:
                if (this.screenOrientation == ScreenOrientationType.VERTICAL) {
                    this.bottomControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_COMMENT_INPUT) ? View.GONE : View.VISIBLE);
                    this.rightControls.setVisibility(View.GONE);
                    this.rotateButtonBottom.setVisibility(View.GONE);
                    this.chatButtonBottom.setVisibility(View.VISIBLE);
                    this.goButtonBottom.setVisibility(View.GONE);
                    this.stopButtonBottom.setVisibility(View.VISIBLE);

                    this.lensButtonBottom.setVisibility(!radioMode && recordManager.hasMultipleCameras() ? View.VISIBLE : View.GONE);
                    this.flashButtonBottom.setVisibility(getLensButtonVisibility());
                    this.flashButtonBottom.setActivated(this.recordManager.isFlashOn());
                    this.flashButtonRight.setVisibility(getLensButtonVisibility());
                    this.flashButtonRight.setActivated(this.recordManager.isFlashOn());
                    this.rightControls.setVisibility(View.GONE);
                }
                else {
                    this.rightControls.setVisibility(this.layerController.hasLayer(BroadcastUiStateType.LAYER_COMMENT_INPUT) ? View.GONE : View.VISIBLE);
                    this.bottomControls.setVisibility(View.GONE);
                    this.rotateButtonRight.setVisibility(View.GONE);
                    this.chatButtonRight.setVisibility(View.VISIBLE);
                    this.goButtonRight.setVisibility(View.GONE);
                    this.stopButtonRight.setVisibility(View.VISIBLE);

                    this.lensButtonRight.setVisibility(!radioMode && recordManager.hasMultipleCameras() ? View.VISIBLE : View.GONE);
                    this.flashButtonBottom.setVisibility(getLensButtonVisibility());
                    this.flashButtonBottom.setActivated(this.recordManager.isFlashOn());
                    this.flashButtonRight.setVisibility(getLensButtonVisibility());
                    this.flashButtonRight.setActivated(this.recordManager.isFlashOn());
                }
                if (!initialPhase) {
                    this.loadingProgressView.hide(null);
                    this.errorView.hide();
                }
                this.bufferingView.show();
                break;
            case BASE_ERROR:
                if (!initialPhase) {
                    this.loadingProgressView.hide(null);
                    this.errorView.show(this.errorMessage, false);
                }
                if (this.bufferingView.isShowing()) {
                    this.bufferingView.hide();
                }
                LogManager.info("BROADCAST", "Error");
                break;
            case BASE_END:
                if (!initialPhase) {
                    this.loadingProgressView.hide(null);
                    this.errorView.hide();

                    this.liveEndView.showEndWithDefaultDescription(this.onlyPaidUser, this.watchCount, this.likeCount, getChannelProfileImage(), getChannelName(), false, this.endListener);
                }

                if (this.bufferingView.isShowing()) {
                    this.bufferingView.hide();
                }
                LogManager.info("BROADCAST", "Ended");
                break;
            case BASE_QUICK_END:
                if (!initialPhase) {
                    this.loadingProgressView.hide(null);
                    this.errorView.hide();
                    this.liveEndView.showEnd(this.onlyPaidUser, getString(R.string.live_end_description), this.watchCount, this.likeCount, getChannelProfileImage(), getChannelName(), false, true, this.endListener);
                }

                if (this.bufferingView.isShowing()) {
                    this.bufferingView.hide();
                }
                LogManager.info("BROADCAST", "Ended");
                break;
            default:
                break;
        }
    }

    private void refreshLayer() {
        if (this.layerController != null)
            updateLayerState(this.layerController.getBaseLayer(), true);
    }

    private void setTitleInputFocus(boolean gain)
    {
        BroadcastUiStateType current = this.layerController.getBaseLayer();
        if (isEditable(current)) {
            InputMethodManager imm = (InputMethodManager)getSystemService("input_method");
            if (gain) {
                this.titleInput.setFocusableInTouchMode(true);
                this.titleInput.requestFocus();
                imm.showSoftInput(this.titleInput, 0);
            } else {
                this.titleInput.clearFocus();
                this.titleInput.setFocusableInTouchMode(false);
                imm.hideSoftInputFromWindow(this.titleInput.getWindowToken(), 0);
            }
        }

        // On the prepare base, opening the title input prefills the current title with the cursor
        // at the end.
        if ((current == BroadcastUiStateType.BASE_PREPARE) && (gain)) {
            this.titleInput.setText(this.broadcastTitle);
            this.titleInput.setSelection(this.titleInput.length());
        }
    }

    private void toggleRadioMode() {
        this.radioMode = (!this.radioMode);
        if(this.radioMode) {
            // Radio mode turns off any video filter. Leaving radio mode rebuilds the filter from
            // filterIndex's directory and its "<index>.json" file.
            if(this.filterController.filterIndex > 0) {
                recordManager.setFilter(null, false);

                this.filterController.resetSelection(false);
            }

            this.subCamBorder.setVisibility(View.GONE);
        } else {
            if(this.filterController.filterIndex > 0)
                recordManager.setFilter(this.filterController.createFilter(FilterFiles.getFilterDirectory(getApplicationContext(), this.filterController.filterIndex), this.filterController.filterIndex + ".json"), false);

            if(this.filterController.hasSubCamera())
                this.subCamBorder.setVisibility(View.VISIBLE);
        }

        this.filterController.setRadioMode(this.radioMode);

        // Radio mode shows a still overlay and forces the flash off.
        if(this.radioMode)
            recordManager.setOverlay(1000, Resource.portraitImageFiles, Resource.landscapeImageFiles);
        else
            recordManager.clearOverlay();

        if(this.radioMode && recordManager.isFlashOn())
            recordManager.setFlash(false);
        else if(!this.radioMode && recordManager.isFlashSupported() && recordManager.isFlashOn())
            recordManager.setFlash(true);

        if(this.radioMode) {
            String message = getString(R.string.radiomode_toast);

            if(this.radioToast != null) this.radioToast.cancel();

            this.radioToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            this.radioToast.show();
        }
    }

    private void toggleCommentList() {
        if (this.layerController.getTopLayer() == BroadcastUiStateType.LAYER_COMMENT_LIST)
            this.layerController.popLayer();
        else
            this.layerController.pushLayer(BroadcastUiStateType.LAYER_COMMENT_LIST);
    }

    private void setCommentListVisible(boolean visible) {
        setCommentListShown(visible);
        if (visible) {
            this.commentListView.setVisibility(View.VISIBLE);

            this.commentInput.show();
        } else {
            this.commentListView.setVisibility(View.GONE);

            this.commentInput.hide();
        }

        this.chatButtonBottom.setActivated(!visible);
        this.chatButtonRight.setActivated(!visible);
    }

    private void handleCameraError() {
        this.errorMessage = getResources().getString(R.string.broadcast_camera_error_message);
        finishBroadcast(true);
    }

    private void updateExtCamBadge(boolean hasExtCam) {
        if (hasExtCam) {
            if (PreferenceManager.getBoolean(this, "has_ext_cam_connected_before", false)) {
                findViewById(R.id.ext_cam_new_badge_bottom).setVisibility(View.GONE);
                findViewById(R.id.ext_cam_new_badge_right).setVisibility(View.GONE);
            }
            else {
                findViewById(R.id.ext_cam_new_badge_bottom).setVisibility(View.VISIBLE);
                findViewById(R.id.ext_cam_new_badge_right).setVisibility(View.VISIBLE);

                PreferenceManager.putBoolean(this, "has_ext_cam_connected_before", true);
            }

            this.lensIconBottom.setImageResource(R.drawable.broadcast_btn_lens_ext_cam);
            this.lensIconRight.setImageResource(R.drawable.broadcast_btn_lens_ext_cam);
        } else {
            this.lensIconBottom.setImageResource(R.drawable.broadcast_btn_lens);
            this.lensIconRight.setImageResource(R.drawable.broadcast_btn_lens);
        }
    }

    /**
     * Ignored after a quick end. Without network, the user gets the network dialog and a plain
     * end. A code "0" after the live has started ends quietly; anything else ends with the error
     * screen.
     */
    private void handleRtmpError(String errorName, String errorCode) {
        if (this.layerController.getBaseLayer() == BroadcastUiStateType.BASE_QUICK_END) {
            return;
        }
        String errorMessage = getResources().getString(R.string.error_temporary);

        if (!TextUtils.isEmpty(errorCode)) {
            errorMessage = errorMessage + "\n(" + errorCode + ")";
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            showNetworkErrorDialog();
            finishBroadcast(false);
        } else {
            this.errorMessage = errorMessage;

            if ((this.liveStarted) && (TextUtils.equals(errorCode, "0")))
                finishBroadcast(false);
            else
                finishBroadcast(true);
        }
    }

    @Override
    protected void onCommentAreaClicked() {
        BroadcastUiStateType current = this.layerController.getTopLayer();
        if (current == BroadcastUiStateType.LAYER_COMMENT_INPUT)
            this.commentInput.show();
        else if(this.layerController.hasLayer(BroadcastUiStateType.LAYER_FILTER))
            this.layerController.popLayer();
    }

    private abstract class BroadcastStarter
    {
        String encoderLabel;
        String startDate;
        String endDate;
        String facebookToken;
        String twitterToken;
        String twitterSecret;

        /**
         * New broadcasts (videoSeq < 1) start directly. Existing upcoming videos are checked
         * first, and one that is no longer livable ends the screen.
         */
        void startFlow() {
            if (BroadcastActivity.this.getVideoSeq() < 1) {
                prepareStart();
            } else {
                LiveApi.requestLiveStatus(getVideoSeq(), getVideoType(), false, 0, new ApiListener<EndLiveStatusModel>() {
                    @Override
                    public void onResult(ModelResult response, EndLiveStatusModel model) {
                        if (BroadcastActivity.this.isFinishing()) return;
                        if ((response.isSuccess()) && (model != null) && (BroadcastActivity.this.upcomingLive) && (!model.status.isLivable())) {
                            VDialogBuilder builder = new VDialogBuilder(BroadcastActivity.this);
                            builder.setMessage(R.string.broadcast_started);
                            builder.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    BroadcastActivity.this.finish();
                                }
                            });
                            builder.setCancelable(false);
                            builder.create().show();
                        } else {
                            BroadcastActivity.BroadcastStarter.this.prepareStart();
                        }
                    }
                });
            }
        }

        /**
         * Sets the shared start fields: a window from now to now + 1 day formatted in GMT+9, and
         * share tokens only for the networks switched on.
         */
        public void prepareStart() {
            this.encoderLabel = getEncoderPresetLabel();

            Calendar calendar = Calendar.getInstance();
            Date startDate = calendar.getTime();
            calendar.add(5, 1);
            Date endDate = calendar.getTime();

            TimeZone timeZone = TimeZone.getTimeZone("GMT+9");
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            dateFormatter.setTimeZone(timeZone);
            this.startDate = dateFormatter.format(startDate);
            this.endDate = dateFormatter.format(endDate);

            this.twitterSecret = (this.twitterToken = this.facebookToken = null);
            this.facebookToken = (BroadcastActivity.this.facebookShared ? BroadcastActivity.this.facebookToken : null);
            this.twitterToken = (BroadcastActivity.this.twitterShared ? BroadcastActivity.this.twitterToken : null);
            this.twitterSecret = (BroadcastActivity.this.twitterShared ? BroadcastActivity.this.twitterSecret : null);
        }

        abstract int getStartCode(LiveStart startInfo);

        /**
         * On success the server video sequence is adopted and recording starts. Preset dimensions
         * are swapped for portrait, so width and height always follow the screen orientation.
         */
        void handleStartResponse(ModelResult response, LiveStart model) {
            if (BroadcastActivity.this.isFinishing()) return;
            if (response.isSuccess()) {
                BroadcastActivity.this.liveStarted = true;
                BroadcastActivity.this.setVideoSeq(getStartCode(model));

                BroadcastActivity.this.commentInput.setVideoSeq(getVideoSeq());
                BroadcastActivity.this.commentController.start(String.valueOf(getVideoSeq()), BroadcastActivity.this.getChannelSeq(), BroadcastActivity.this.getChannelName());

                BroadcastActivity.this.recordManager.setOrientation(BroadcastActivity.this.screenOrientation == ScreenOrientationType.VERTICAL ? 1 : 0);
                BroadcastActivity.this.recordDir = BroadcastActivity.this.getRecordDirectory();
                String recordPath = BroadcastActivity.this.recordDir + "/output.mp4";

                int width;
                int height;

                if(BroadcastActivity.this.screenOrientation == ScreenOrientationType.HORIZONTAL) {
                    width = BroadcastActivity.this.encoderPreset.recordWidth;
                    height = BroadcastActivity.this.encoderPreset.recordHeight;
                } else {
                    width = BroadcastActivity.this.encoderPreset.recordHeight;
                    height = BroadcastActivity.this.encoderPreset.recordWidth;
                }

                RecordManager.StartResult result = BroadcastActivity.this.recordManager.startBroadcast(model.publishUrl, model.loginId, model.loginPasswd, recordPath, BroadcastActivity.this.encoderPreset.getRecordBitrate(BroadcastActivity.this.onlyPaidUser), width, height);

                // A start with low storage still goes on air but warns the user.
                if ((result == RecordManager.StartResult.OK) || (result == RecordManager.StartResult.OK_NOTENOUGH_STORAGE)) {
                    BroadcastActivity.this.titleView.setVisibility(View.GONE);
                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_ONAIR, true);

                    BroadcastActivity.this.timeView.startTimer();
                    BroadcastActivity.this.startTimerFlow();

                    BroadcastActivity.this.layerController.pushLayer(BroadcastUiStateType.LAYER_COMMENT_LIST);

                    BroadcastActivity.this.feverMonitor.start();
                    BroadcastActivity.this.broadcastMonitor.start();
                    BroadcastActivity.this.broadcasting = true;

                    if (result == RecordManager.StartResult.OK_NOTENOUGH_STORAGE) {
                        Toast.makeText(BroadcastActivity.this, R.string.no_storage_toast, Toast.LENGTH_SHORT).show();
                    }

                    sendStartStats(true);
                } else {
                    handleStartFailure();
                }
            } else {
                VDialogBuilder builder = new VDialogBuilder(BroadcastActivity.this);
                builder.setMessage(R.string.error_tryagain);
                builder.setPositiveButton2(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BroadcastActivity.this.starter.prepareStart();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_PREPARE, true);
                    }
                });
                builder.setCancelable(false).setCanceledOnTouchOutside(false);
                Dialog dialog = builder.create();
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                }
            }
        }

        /**
         * End counts come from the server when it answers, and from local counters otherwise.
         */
        void handleEndResponse(ModelResult response, LiveEnd model, final boolean showError)
        {
            if (BroadcastActivity.this.isFinishing()) return;

            if (response.isSuccess() && (model != null)) {
                BroadcastActivity.this.watchCount = (int) model.watchedCount;
                BroadcastActivity.this.likeCount = (int) model.likeCount;
            } else {
                BroadcastActivity.this.watchCount = BroadcastActivity.this.getWatchCount();
                BroadcastActivity.this.likeCount = BroadcastActivity.this.getLikeCount();
            }

            BroadcastActivity.this.liveEndView.setBufferingVisible(false);

            BroadcastUiStateType endLayer = showError ? BroadcastUiStateType.BASE_ERROR : BroadcastUiStateType.BASE_END;

            BroadcastActivity.this.layerController.setBaseLayer(endLayer, true);

        }

        void handleStartFailure() {
            LogManager.error("BroadcastActivity", "Failed to call AVCaptureMgr.startBroadcast()");
            BroadcastActivity.this.handleRtmpError("Failed to call AVCaptureMgr.startBroadcast()", null);
            sendStartStats(false);
        }

        private void sendStartStats(boolean success) {
            ArrayList<CustomDimension> params = new ArrayList<>();
            if (!TextUtils.isEmpty(BroadcastActivity.this.getChannelName())) {
                params.add(new CustomDimension(1, BroadcastActivity.this.getChannelName()));
            }
            if (BroadcastActivity.this.getChannelSeq() > 0) {
                params.add(new CustomDimension(9, String.valueOf(BroadcastActivity.this.getChannelSeq())));
            }
            if (!TextUtils.isEmpty(BroadcastActivity.this.broadcastTitle)) {
                params.add(new CustomDimension(2, BroadcastActivity.this.broadcastTitle));
            }
            if (BroadcastActivity.this.getVideoSeq() > 0) {
                params.add(new CustomDimension(11, String.valueOf(BroadcastActivity.this.getVideoSeq())));
            }
            String action = success ? "success" : "fail";
            GAClientManager.INSTANCE.sendEvent(new Event("broadcast", "broadcast", action, 0L, params, null), true);
        }

        public abstract void onLayerChanged(int state);

        public abstract void onStop(boolean showError);
    }

    private class RehearsalStarter extends BroadcastActivity.BroadcastStarter {
        private RehearsalStarter() {
            super();
        }

        @Override
        public void onStop(final boolean showError) {
            BroadcastActivity.this.timerGroup.cancelAll();
            BroadcastActivity.this.timerGroup.setCallbackAll(null);
            BroadcastActivity.this.timeView.hideTimer();
            BroadcastActivity.this.stopTimerFlow();
            // The end API is called only if start succeeded. Otherwise the end is shown at once.
            if (BroadcastActivity.this.liveStarted) {
                BroadcastActivity.this.liveEndView.setBufferingVisible(true);
                LiveApi.requestEndRehearsal(getVideoSeq(), new ApiListener<LiveEnd>() {
                    @Override
                    public void onResult(ModelResult response, LiveEnd model) {
                        BroadcastActivity.RehearsalStarter.this.handleEndResponse(response, model, showError);
                    }
                });
            } else {
                BroadcastActivity.this.likeCount = 0;
                BroadcastActivity.this.likeCount = 0;

                if (showError)
                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_ERROR, true);
                else {
                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_QUICK_END, false);
                }
            }
            BroadcastActivity.this.releaseBroadcast();
        }

        @Override
        public void prepareStart() {
            BroadcastActivity.this.setRehearsalMode(true);

            BroadcastActivity.this.facebookShared = false;
            BroadcastActivity.this.twitterShared = false;

            super.prepareStart();

            LiveApi.requestStartRehearsal(getVideoSeq(), BroadcastActivity.this.channelSeqs, BroadcastActivity.this.broadcastTitle, BroadcastActivity.this.thumbnailUrl, this.startDate, this.endDate, BroadcastActivity.this.screenOrientation, this.encoderLabel, new ApiListener<LiveStart>() {
                @Override
                public void onResult(ModelResult response, LiveStart model) {
                    BroadcastActivity.RehearsalStarter.this.handleStartResponse(response, model);
                }
            });
        }

        @Override
        public void onLayerChanged(int state)
        {
            switch (state) {
                case 0:
                    facebookButton.setVisibility(View.GONE);
                    twitterButton.setVisibility(View.GONE);
                    commentInput.hide();
                    chatButtonBottom.setVisibility(View.INVISIBLE);
                    chatButtonRight.setVisibility(View.INVISIBLE);
                    findViewById(R.id.broadcast_badge_live).setVisibility(View.GONE);
                    findViewById(R.id.broadcast_badge_rehearsal).setVisibility(View.VISIBLE);
                    findViewById(R.id.broadcast_rehearsal_watermark).setVisibility(View.VISIBLE);
                    goButtonBottom.setImageResource(R.drawable.broadcast_btn_rehearsal);
                    goButtonRight.setImageResource(R.drawable.broadcast_btn_rehearsal);
                    break;
                case 1:
                    findViewById(R.id.broadcast_badge_rehearsal).setSelected(true);
                    commentInput.hide();
                    chatButtonBottom.setVisibility(View.INVISIBLE);
                    chatButtonRight.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        int getStartCode(LiveStart model) {
            return model.rehearsalSeq;
        }
    }

    private class LiveStarter extends BroadcastActivity.BroadcastStarter {
        private Object pendingRequest = null;
        private LiveStarter() {
            super();
        }

        @Override
        public void onStop(final boolean showError) {
            BroadcastActivity.this.timerGroup.cancelAll();
            BroadcastActivity.this.timerGroup.setCallbackAll(null);

            BroadcastActivity.this.timeView.hideTimer();
            BroadcastActivity.this.stopTimerFlow();

            if (BroadcastActivity.this.liveStarted) {
                BroadcastActivity.this.liveEndView.setBufferingVisible(true);
                LiveApi.requestEndLive(getVideoSeq(), new ApiListener<LiveEnd>() {
                    @Override
                    public void onResult(ModelResult response, LiveEnd model) {
                        BroadcastActivity.LiveStarter.this.handleEndResponse(response, model, showError);
                    }
                });
            } else {
                BroadcastActivity.this.likeCount = 0;
                BroadcastActivity.this.likeCount = 0;

                if (showError) {
                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_ERROR, true);
                } else {
                    BroadcastActivity.this.layerController.setBaseLayer(BroadcastUiStateType.BASE_QUICK_END, false);
                }
            }
            BroadcastActivity.this.releaseBroadcast();
        }

        @Override
        public void prepareStart() {
            // Repeated starts are ignored while a start request is pending or after the live has
            // begun.
            if ((this.pendingRequest != null) || (BroadcastActivity.this.liveStarted)) return;

            super.prepareStart();
            // Title is cut to at most 100 characters before sending.
            String title = BroadcastActivity.this.broadcastTitle.substring(0, Math.min(100, BroadcastActivity.this.broadcastTitle.length()));

            this.pendingRequest = LiveApi.requestStartLive(getVideoSeq(), BroadcastActivity.this.channelSeqs, title, BroadcastActivity.this.thumbnailUrl, this.startDate, this.endDate, BroadcastActivity.this.screenOrientation, BroadcastActivity.this.onlyPaidUser, this.encoderLabel, this.facebookToken, this.twitterToken, this.twitterSecret, new ApiListener<LiveStart>() {
                @Override
                public void onResult(ModelResult response, LiveStart model) {
                    BroadcastActivity.LiveStarter.this.handleStartResponse(response, model);
                    BroadcastActivity.LiveStarter.this.pendingRequest = null;
                }
            });
        }

        @Override
        public void onLayerChanged(int state)
        {
        }

        @Override
        int getStartCode(LiveStart model) {
            return model.videoSeq;
        }
    }

    /**
     * Measures keyboard height once. A small gap updates the baseline; the first large gap, minus
     * the baseline, becomes the keyboard height, and then the listener is removed.
     */
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int windowHeight = getWindow().getDecorView().getHeight();
        int windowWidth = getWindow().getDecorView().getWidth();
        int usableHeight = r.bottom;
        int usableWidth = r.right;

        int heightDifference = windowHeight - r.bottom;
        if(heightDifference < KeyboardWatcher.minKeyboardHeight) {
            keyboardBaseline = heightDifference;
        } else {
            int heightOverlapping = Math.max(usableHeight - windowHeight, 0);
            int widthOverlapping = Math.max(usableWidth - windowWidth, 0);

            if(heightOverlapping * widthOverlapping == 0) {
                if(keyboardHeight != heightDifference) {
                    keyboardHeight = heightDifference - keyboardBaseline;

                    commentInput.setKeyboardHeight(keyboardHeight);
                }

                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }

    }

    private void switchRecordingMode() {
        if (this.hasExternalCamera()) {
            this.showCameraSelector();
        }
        else {
            // Without external cameras, the lens button toggles between camera entries 0 and 1.
            if (this.mainCamera.getType() == 1) {
                this.mainCamera = this.recordManager.getCameraInfos().get(0);
            } else {
                this.mainCamera = this.recordManager.getCameraInfos().get(1);
            }

            this.applyRecordMode(RecordManager.Mode.SINGLE_MODE, this.mainCamera, null);
        }

        this.refreshLayer();
    }

    private void showCameraSelector() {
        this.dismissProgressDialog();
        final List<LayoutSelector.Item> items = LayoutSelector.Item.createItems(
                this.recordManager.getCameraInfos(), this.recordManager.getMainCamera(), this.recordManager.getSubCamera());
        final RecordManager.Mode mode = this.recordManager.getMode();
        layoutSelector = new LayoutSelector(this, mode, items, new LayoutSelector.Listener() {
            @Override
            public void onSelected(RecordManager.Mode selectedMode, LayoutSelector.Item mainItem,
                          LayoutSelector.Item subItem) {
                RecordManager.CameraInfo main = null;
                RecordManager.CameraInfo sub = null;
                if(mainItem != null)
                    main = mainItem.getCameraInfo();
                if(subItem != null)
                    sub = subItem.getCameraInfo();
                if ((mode != selectedMode)
                        || (main != recordManager.getMainCamera())
                        || (sub != recordManager.getSubCamera())) {
                    if(selectedMode == RecordManager.Mode.SINGLE_MODE &&
                            mode == RecordManager.Mode.SINGLE_MODE) {
                        // Moving between a built-in camera (type 0/1) and any other type clears
                        // the filter selection.
                        if ((recordManager.getMainCamera().getType() == 0 || recordManager.getMainCamera().getType() == 1) &&
                                (main.getType() != 0 && main.getType() != 1)) {
                            filterController.resetSelection(false);
                        }

                        if ((recordManager.getMainCamera().getType() != 0 && recordManager.getMainCamera().getType() != 1) &&
                                (main.getType() == 0 || main.getType() == 1)) {
                            filterController.resetSelection(false);
                        }
                    } else if(selectedMode == RecordManager.Mode.SINGLE_MODE &&
                            (mode == RecordManager.Mode.DUAL_PIP_MODE || mode == RecordManager.Mode.DUAL_SPLIT_MODE)) {
                        if(main.isExternal()) {
                            filterController.resetSelection(false);
                        }
                    }

                    applyRecordMode(selectedMode, main, sub);
                    updateSubCamLayout();
                    refreshLayer();
                }
            }
        });

        int defaultSelection = this.recordManager.getMainCamera() != null
                && this.recordManager.getMainCamera().isExternal() ? 0 : 1;

        layoutSelector.setDefaultTab(defaultSelection);
        layoutSelector.show();
    }

    /**
     * Places the PiP rectangle from preset dimensions with a 15-unit inset. In landscape the
     * preset width and height are swapped. Other orientation values give an empty rect.
     */
    private void computePipRect(int orientation, RectF pipViewRect) {
        float windowWidth = CurrentScreen.getInstance().getScreenWidth();
        float windowHeight = CurrentScreen.getInstance().getScreenHeight();

        EncoderPreset encoderPreset = this.encoderPreset;
        float viewT = 0.0F;
        float viewW;
        float viewH;
        float viewL;
        if(orientation == 1) {
            // portrait
            viewW = encoderPreset.pipWidth * windowWidth / encoderPreset.videoWidth;
            viewH = encoderPreset.pipHeight * windowHeight / encoderPreset.videoHeight;

            viewL = encoderPreset.videoWidth * (windowWidth - (encoderPreset.pipWidth + 15)) / windowWidth;
            viewT = encoderPreset.videoHeight * (windowHeight - (encoderPreset.pipHeight + 15)) / windowHeight;
        } else if(orientation == 2) {
            // landscape
            viewW = encoderPreset.pipWidth * windowWidth / encoderPreset.videoWidth;
            viewH = encoderPreset.pipHeight * windowHeight / encoderPreset.videoHeight;

            viewL = encoderPreset.videoHeight * (windowWidth - (encoderPreset.pipHeight + 15)) / windowWidth;
            viewT = encoderPreset.videoWidth * (windowHeight - (encoderPreset.pipWidth + 15)) / windowHeight;
        } else {
            viewL = 0.0F;
            viewH = 0.0F;
            viewW = 0.0F;
        }

        pipViewRect.set(viewL, viewT, viewW + viewL, viewH + viewT);
    }

    private void updateSubCamBorder(RecordManager.Mode mode) {
        if(mode != RecordManager.Mode.DUAL_PIP_MODE) {
            this.subCamBorder.setVisibility(View.GONE);
        } else {
            RectF others = new RectF();

            computePipRect(this.screenOrientation == ScreenOrientationType.VERTICAL ? 1 : 2, others);

            float w = others.width();
            float h = others.height();
            float m = DimenCalculator.dpToPx(15.0F);

            final RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams)this.subCamBorder.getLayoutParams();

            viewParams.width = (int)w;
            viewParams.height = (int)h;
            viewParams.topMargin = (int)0.0F;
            viewParams.rightMargin = (int)m;
            viewParams.bottomMargin = (int)m;

            this.subCamBorder.setVisibility(View.VISIBLE);
            this.subCamBorder.requestLayout();
        }
    }

    private void applyRecordMode(RecordManager.Mode mode, RecordManager.CameraInfo main,
                                 RecordManager.CameraInfo sub) {
        String m = main != null ? main.getName() : null;
        String s = sub != null ? sub.getName() : null;

        if(BuildConfig.DEBUG) {
            String msg = "mode : " + mode.name() + ", main : " + m + ", sub: " + s;

            LogManager.debug("BroadcastActivity", msg);
            Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }

        if(mode == RecordManager.Mode.SINGLE_MODE)
            updateLensIcon(main);

        this.recordManager.setCameraMode(mode, main, sub);
    }

    /**
     * Remembers which buttons were visible before hiding them, so restoreHiddenButtons brings back
     * only those.
     */
    public void hideBottomButtons() {
        this.hiddenButtons.clear();

        if(this.rotateButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.rotateButtonBottom);
        if(this.chatButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.chatButtonBottom);
        if(this.filterButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.filterButtonBottom);
        if(this.lensButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.lensButtonBottom);
        if(this.radioButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.radioButtonBottom);
        if(this.goButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.goButtonBottom);
        if(this.stopButtonBottom.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.stopButtonBottom);

        for(View view : this.hiddenButtons) {
            view.setVisibility(View.GONE);
        }
    }

    public void hideRightButtons() {
        this.hiddenButtons.clear();

        if(this.rotateButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.rotateButtonRight);
        if(this.chatButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.chatButtonRight);
        if(this.filterButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.filterButtonRight);
        if(this.lensButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.lensButtonRight);
        if(this.radioButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.radioButtonRight);
        if(this.goButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.goButtonRight);
        if(this.stopButtonRight.getVisibility() == View.VISIBLE)
            this.hiddenButtons.add(this.stopButtonRight);

        for(View view : this.hiddenButtons) {
            view.setVisibility(View.GONE);
        }
    }

    public void restoreHiddenButtons(boolean withAnim) {
        for(View view : this.hiddenButtons) {
            if(view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);

                if(withAnim)
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_fade_in));
            }
        }
        this.hiddenButtons.clear();
    }

    /**
     * Flash is shown only outside radio mode, when flash is supported and a type-0 camera is the
     * main or sub camera.
     */
    private int getLensButtonVisibility() {
        int visibility = View.GONE;

        if(!this.radioMode && this.recordManager.isFlashSupported()) {
            if(this.recordManager.getMainCamera() != null && this.recordManager.getMainCamera().getType() == 0) visibility = View.VISIBLE;
            if(this.recordManager.getSubCamera() != null && this.recordManager.getSubCamera().getType() == 0) visibility = View.VISIBLE;
        }
        return visibility;
    }

    private void applyDualPipLayout() {
        int type = this.screenOrientation == ScreenOrientationType.VERTICAL ? 1 : 2;

        if(type == 1) {
            this.recordManager.setPipRect(this.encoderPreset.pipX, this.encoderPreset.pipY,
                    this.encoderPreset.pipWidth, this.encoderPreset.pipHeight, 1);
        } else {
            this.recordManager.setPipRect(this.encoderPreset.pipY, this.encoderPreset.pipX,
                    this.encoderPreset.pipHeight, this.encoderPreset.pipWidth, 1);
        }
    }

    private void updateSubCamLayout() {
        RecordManager.Mode mode = this.recordManager.getMode();

        if(mode == RecordManager.Mode.SINGLE_MODE) {
            this.pipGuidePortrait.setVisibility(View.GONE);
            this.pipGuideLandscape.setVisibility(View.GONE);
            this.subCamBorder.setVisibility(View.GONE);
        } else if(mode == RecordManager.Mode.DUAL_PIP_MODE) {
            applyDualPipLayout();

            updateSubCamBorder(mode);

            this.pipGuidePortrait.setVisibility(View.GONE);
            this.pipGuideLandscape.setVisibility(View.GONE);
        } else {
            this.subCamBorder.setVisibility(View.GONE);

            this.pipGuidePortrait.setVisibility(View.VISIBLE);
            this.pipGuideLandscape.setVisibility(View.VISIBLE);
        }
    }

    private void updateLensIcon(RecordManager.CameraInfo cam) {
        RecordManager.CameraInfo main = this.recordManager.getMainCamera();

        if(cam == null || main == null) return;

        int mainCamType = main.getType();
        int updateCamType = cam.getType();
        boolean isUsbCamUsed = (mainCamType == 2 || mainCamType == 3);
        boolean willUsbCamUsed = (updateCamType == 3 || updateCamType == 2);

        if (mainCamType == 0 && updateCamType == 1) {
            this.cameraLensView.playSwitchAnimation(1);
        } else if (mainCamType == 0 && willUsbCamUsed) {
            this.cameraLensView.playSwitchAnimation(4);
        } else if (mainCamType == 1 && updateCamType == 0) {
            this.cameraLensView.playSwitchAnimation(0);
        } else if (mainCamType == 1 && willUsbCamUsed) {
            this.cameraLensView.playSwitchAnimation(2);
        } else if (isUsbCamUsed && updateCamType == 0) {
            this.cameraLensView.playSwitchAnimation(5);
        } else if (isUsbCamUsed && updateCamType == 1) {
            this.cameraLensView.playSwitchAnimation(3);
        }
    }

    /**
     * Type 3 always counts as external. Type 2 counts only once broadcastFlag is set, and
     * resetBroadcastFlag clears it on camera list changes.
     */
    private boolean hasExternalCamera() {
        boolean hasExternalCam = false;
        for(RecordManager.CameraInfo camera : this.recordManager.getCameraInfos().values()) {
            if(camera.getType() == 2 && this.broadcastFlag) {
                hasExternalCam = true;
                break;
            } else if(camera.getType() == 3) {
                hasExternalCam = true;
                break;
            }
        }
        return hasExternalCam;
    }

    private boolean isCameraTypeInUse(int type) {
        RecordManager.CameraInfo usedCameraInfo = this.recordManager.getMainCamera();
        RecordManager.CameraInfo assistantCameraInfo = this.recordManager.getSubCamera();
        boolean isUsing = false;
        if ((usedCameraInfo != null) && (usedCameraInfo.getType() == type)) {
            isUsing = true;
        } else if ((assistantCameraInfo != null) && (assistantCameraInfo.getType() == type)) {
            isUsing = true;
        }
        return isUsing;
    }

    private void dismissLayoutSelector() {
        if ((this.layoutSelector != null) && (this.layoutSelector.isShowing())) {
            this.layoutSelector.dismiss();
            this.layoutSelector = null;
        }
    }

    private void dismissProgressDialog() {
        if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    private void showToast(int resId) {
        if (this.generalToast != null) {
            this.generalToast.cancel();
        }
        this.generalToast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        this.generalToast.show();
    }

    private void showInlineProgress() {
        if (this.inlineProgress == null) {
            this.inlineProgress = findViewById(R.id.inline_progress);
        }
        if (this.inlineProgress != null)
            this.inlineProgress.setVisibility(View.VISIBLE);
    }

    private void hideInlineProgress() {
        if (this.inlineProgress != null)
            this.inlineProgress.setVisibility(View.GONE);
    }

    @Override
    public void onStickerSelected(final Sticker stickerInfo) {
        if (stickerInfo != null) {
            showInlineProgress();
            StickerManager.getInstance().findStickerPack(getVideoSeq(), ObjectType.VIDEO, false, stickerInfo.packSeq, new StickerManager.Callback<StickerPack>() {
                @Override
                public void onResult(Result<StickerPack> stickerResult) {
                    if (BroadcastActivity.this.isFinishing()) return;
                    BroadcastActivity.this.hideInlineProgress();
                    if (stickerResult.isEmpty()) {
                        Toast.makeText(BroadcastActivity.this.getApplicationContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    } else if (stickerResult.getValue() != null) {
                        BroadcastActivity.this.commentInput.showStickerPack(stickerInfo.packSeq);
                    } else {
                        Toast.makeText(BroadcastActivity.this.getApplicationContext(), R.string.broadcast_disable, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onRecordFinished() {
    }

    @Override
    public void onStorageLow(boolean visible) {
        if (visible)
            Toast.makeText(this, R.string.no_storage_toast, Toast.LENGTH_SHORT).show();
    }

    private void requestStartBroadcast() {
        if (!NetworkUtil.isNetworkAvailable()) {
            new VDialogBuilder(this).setMessage(R.string.no_network_connection).setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            this.layerController.setBaseLayer(BroadcastUiStateType.BASE_LOADING, false);
            if (!uploadThumbnailImage())
                launchStarter();
        }
    }

    private void showQualityToast(Quality quality)
    {
        if (quality == Quality.High) {
            Toast.makeText(this, R.string.video_quality_hd, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, R.string.video_quality_normal, Toast.LENGTH_SHORT).show();
    }

    /**
     * The broadcast monitor and fever monitor stop even if stopBroadcast throws.
     */
    public void releaseBroadcast()
    {
        RTMPListener.unregisterListener(this.rtmpListener);
        try {
            this.recordManager.stopBroadcast();
        } catch (Exception e) {
            return;
        } finally {
            this.broadcastMonitor.stop();
            this.feverMonitor.stop();
        }
    }

    public void setVideoQuality(Quality quality) {
        // The encoder is reset only when quality changes during a started live and the buffering
        // base is present.
        if ((this.videoQuality != null) && (this.videoQuality != quality) && (this.liveStarted) && (this.layerController.hasLayer(BroadcastUiStateType.BASE_BUFFERING))) {
            this.recordManager.resetEncoder();
        }

        BroadcastOptions options = new BroadcastOptions();
        this.videoQuality = quality;
        this.encoderPreset = (quality == Quality.High ? EncoderPreset.ENCODER_PRESET_2000 : EncoderPreset.ENCODER_PRESET_1200);

        this.streamSettings = (quality == Quality.High ? ServerEnvironment.INSTANCE.getHighStreamSettings() : ServerEnvironment.INSTANCE.getNormalStreamSettings());
        options.encoderBitrate = this.encoderPreset.bitrate;
        options.frameRate = this.encoderPreset.frameRate;
        options.minBitrate = this.streamSettings.minBitrate;
        options.maxBitrate = (this.onlyPaidUser ? this.streamSettings.paidMaxBitrate : this.streamSettings.maxBitrate);
        options.audioBitrate = this.streamSettings.audioBitrate;
        options.audioSampleRate = this.streamSettings.audioSampleRate;
        options.audioChannels = this.streamSettings.audioChannels;

        options.initialBitrate = this.streamSettings.initialBitrate;
        options.keyFrameInterval = this.streamSettings.keyFrameInterval;
        options.bitrateStepUp = this.streamSettings.bitrateStepUp;
        options.bitrateStepDown = this.streamSettings.bitrateStepDown;
        options.stepUpInterval = this.streamSettings.stepUpInterval;
        options.stepDownInterval = this.streamSettings.stepDownInterval;
        options.bufferLowThreshold = this.streamSettings.bufferLowThreshold;
        options.bufferHighThreshold = this.streamSettings.bufferHighThreshold;
        options.reconnectCount = this.streamSettings.reconnectCount;
        options.reconnectInterval = this.streamSettings.reconnectInterval;
        options.connectTimeout = this.streamSettings.connectTimeout;
        options.sendTimeout = this.streamSettings.sendTimeout;
        options.statsInterval = this.streamSettings.statsInterval;
        BroadcastOptions.Stream mainStream = options.new Stream();
        // Main stream is id 1 at the max bitrate. Sub streams follow as ids 2, 3, …
        mainStream.id = 1;
        mainStream.bitrate = options.maxBitrate;
        mainStream.frameRate = options.frameRate;
        mainStream.keyFrameInterval = options.keyFrameInterval;
        mainStream.enabled = 1;

        options.streams.add(mainStream);

        if ((this.streamSettings.subStreams != null) && (this.streamSettings.subStreams.size() > 0)) {
            for (int i = 0; i < this.streamSettings.subStreams.size(); i++) {
                SubStream s = this.streamSettings.subStreams.get(i);
                BroadcastOptions.Stream stream = options.new Stream();
                stream.id = (i + 2);
                stream.bitrate = s.bitrate;
                stream.frameRate = s.frameRate;
                stream.keyFrameInterval = s.keyFrameInterval;
                stream.enabled = 1;
                options.streams.add(stream);
            }
        }

        this.recordManager.setKeyFrameInterval(this.encoderPreset.keyFrameInterval);

        this.recordManager.setBroadcastOptions(options, this.broadcastMonitor);
        updateSubCamLayout();
    }

    public boolean checkBitrateAndStart(final int mainbps) {
        // If measured bandwidth is below the normal max bitrate, the broadcast is released and the
        // screen closes after a dialog.
        if(mainbps < ServerEnvironment.INSTANCE.getNormalStreamSettings().maxBitrate) {
            releaseBroadcast();

            (new BitrateDialog(this)).show(new BitrateDialog.Listener() {
                @Override
                public void onConfirm() {
                    BroadcastActivity.this.finish();
                }
            });
            return false;
        }

        if(!ServerEnvironment.INSTANCE.isHighQualityEnabled()) {
            setVideoQuality(Quality.Normal);

            showQualityToast(Quality.Normal);
            return true;
        }

        StreamSettings settings = ServerEnvironment.INSTANCE.getHighStreamSettings();
        final Quality initial;
        int promise = settings.minBitrate;

        // High quality is pre-selected when bandwidth exceeds the midpoint of min and max. For
        // example, min 1000 and max 3000 give a cut-off of 2000.
        if(mainbps > (promise + (this.onlyPaidUser ? settings.paidMaxBitrate : settings.maxBitrate)) / 2) {
            initial = Quality.High;
        } else {
            initial = Quality.Normal;
        }

        QualityDialog dialog = new QualityDialog(this);
        dialog.show(initial, new QualityDialog.Listener() {
            @Override
            public void onQualitySelected(Quality selected) {
                Quality currentQuality = initial;

                // Upgrading from a Normal suggestion needs a second confirmation, where changed =
                // true keeps Normal.
                if(currentQuality == Quality.Normal && selected == Quality.High) {
                    new HighQualityDialog(BroadcastActivity.this).show(new HighQualityDialog.Listener() {
                        @Override
                        public void onChoice(boolean changed) {
                            if(changed) {
                                setVideoQuality(Quality.Normal);

                                showQualityToast(Quality.Normal);
                            } else {
                                setVideoQuality(Quality.High);

                                showQualityToast(Quality.High);
                            }
                        }
                    });
                } else {
                    setVideoQuality(selected);

                    showQualityToast(selected);
                }
            }
        });
        return true;
    }

    public void setShareButtonsEnabled(boolean enable) {
        this.goButtonBottom.setEnabled(enable);
        this.goButtonRight.setEnabled(enable);
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public RecordManager getRecordManager() {
        return this.recordManager;
    }

    public StreamSettings getStreamSettings() {
        return this.streamSettings;
    }

    public BroadcastInfo buildBroadcastInfo()
    {
        Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        // Start/end window runs from now to one day later, in local time.
        calendar.add(5, 1);
        Date endDate = calendar.getTime();

        BroadcastInfo.Builder builder = new BroadcastInfo.Builder();
        builder.setVideoSeq(getVideoSeq()).setChannelSeqs(this.channelSeqs).setTitle(this.broadcastTitle).setThumbnailUrl(this.thumbnailUrl).setStartDate(startDate).setEndDate(endDate).setOrientation(this.screenOrientation);
        return builder.build();
    }

    public void showNetworkErrorDialog() {
        Resources res = getResources();
        String message = res.getString(R.string.error_network_connect) + "\n";
        message = message + res.getString(R.string.live_broadcast_end);
        VDialogBuilder builder = new VDialogBuilder(this);
        builder.setMessage(message);
        builder.setPositiveButton(res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
        this.timerGroup.cancelAll();
        this.timerGroup.setCallbackAll(null);
    }

    private static boolean isBase(BroadcastUiStateType layer) {
        return layer != null && layer.name().startsWith("BASE_") && layer != BroadcastUiStateType.BASE_END && layer != BroadcastUiStateType.BASE_QUICK_END;
    }

    private static boolean isOverlay(BroadcastUiStateType layer) {
        return layer != null && layer.name().startsWith("LAYER_") && layer != BroadcastUiStateType.LAYER_COMMENT_LIST;
    }

    private static boolean isEditable(BroadcastUiStateType layer) {
        return layer == BroadcastUiStateType.BASE_SETTING || layer == BroadcastUiStateType.BASE_PREPARE;
    }

    private static boolean isLive(BroadcastUiStateType layer) {
        return layer == BroadcastUiStateType.BASE_ONAIR || layer == BroadcastUiStateType.BASE_BUFFERING;
    }

    private static AuthChannel findChannel(int channelSeq) {
        for (AuthChannel channel : LoginManager.getAllChannels()) {
            if (channel.channelSeq == channelSeq) {
                return channel;
            }
        }
        return null;
    }
}
