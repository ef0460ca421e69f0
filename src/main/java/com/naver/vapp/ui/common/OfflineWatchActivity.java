package com.naver.vapp.ui.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.text.Cue;
import com.naver.vapp.AppConfig;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.downloader.PaidLogManager;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.config.ServerConfig;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.play.CaptionModel;
import com.naver.vapp.player.AspectRatioMode;
import com.naver.vapp.player.PlaybackSource;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.StreamType;
import com.naver.vapp.player.VPlayer;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.player.subtitle.SubtitleListener;
import com.naver.vapp.subtitle.SubtitleManager;
import com.naver.vapp.ui.end.BufferingView;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.GradationView;
import com.naver.vapp.ui.end.SeekBar;
import com.naver.vapp.ui.end.StateMachine;
import com.naver.vapp.ui.end.SubtitleView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.ViewState;
import com.naver.vapp.util.Logger;
import com.naver.vapp.shared.analytics.google.CustomDimension;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.shared.util.PreferenceManager;
import com.naver.vapp.utils.SecurityUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.vlive.feature.playback.model.SubtitleTrack;

public class OfflineWatchActivity extends BaseActivity {

    private BufferingView bufferingView = null;
    private GradationView gradationTop = null;
    private GradationView gradationBottom = null;
    private SubtitleView subtitleView = null;
    private ImageView shutterView = null;
    private View captionButtonBottom;
    private TextView resolutionTextBottom;
    private View captionButtonRight;
    private TextView resolutionTextRight;
    private Exception lastError;
    private TextView titleView;
    private View watchContainer;
    private ImageView moreButtonBottom;
    private ImageView moreButtonRight;

    /** bottom more menu layout */
    private ViewGroup bottomMoreControls;
    /** right more menu layout */
    private ViewGroup rightMoreControls;

    private View liveEndTitleHolder;

    private Dialog captionDialog;

    private int lastPosition = 0;
    private boolean endedFlag = false;
    private boolean pausedFlag = false;

    private int quality = 0;
    private int settingValue = 0;
    private String playbackExtra;
    private String sourceKey;
    private PlayerType playerType = PlayerType.EXO;
    private HandlerThread securityThread = null;
    private Handler securityHandler = null;

    private int videoSeq = -1;

    private PlaybackSource playbackSource = null;
    private String downloadKey = null;
    private boolean initialized = false;

    private boolean securityCheckEnabled = true;

    private ArrayList<CustomDimension> logEntries = new ArrayList<CustomDimension>();

    private SubtitleListener subtitleListener = new SubtitleListener() {
        @Override
        public void onCues(List<Cue> cues) {
            // Null or empty cue lists leave the current subtitle in place. When several cues
            // arrive, only the text of the last one is shown.
            if (cues != null && cues.size() > 0) {
                String cueText = null;
                for (Cue cue : cues) {
                    Logger.debug("WatchActivity", "onCues::text=" + cue.text);
                    cueText = cue.text.toString();
                }
                showSubtitle(cueText);
            }
        }
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppConfig.skipSecurity) {
            // FLAG_SECURE is set before any content exists, so no frame of the video can appear in
            // screenshots or on non-secure displays.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // The thread is created only once per activity instance; the handler is rebuilt each
            // time on the existing looper.
            if (securityThread == null) {
                securityThread = new HandlerThread("SecurityCheckHandler", 5);
                securityThread.start();
            }
            // Every message, whatever its 'what', runs one check; onStart and the check itself
            // both use message 0, which is also what onStop removes.
            securityHandler = new Handler(securityThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    checkSecurity();
                }
            };

            // When the first check fails, onCreate stops here with no layout set, so every view
            // field stays null; onStop guards shutterView for that reason, and the check itself
            // has already shown the blocking dialog and turned further checks off.
            if (!checkSecurity()) {
                return;
            }
        }

        setContentView(R.layout.activity_offline_watch);

        bufferingView = (BufferingView) findViewById(R.id.watch_buffering_view);
        gradationTop = (GradationView) findViewById(R.id.watch_gradation_top);
        gradationBottom = (GradationView) findViewById(R.id.watch_gradation_bottom);
        subtitleView = (SubtitleView) findViewById(R.id.watch_subtitle_view);
        shutterView = (ImageView) findViewById(R.id.watch_shutter_view);

        captionButtonBottom = findViewById(R.id.watch_caption_button_bottom);
        resolutionTextBottom = (TextView) findViewById(R.id.tv_watch_resolution_button_bottom);

        captionButtonRight = findViewById(R.id.watch_caption_button_right);
        resolutionTextRight = (TextView) findViewById(R.id.tv_watch_resolution_button_right);

        titleView = (TextView) findViewById(R.id.watch_title_view);

        liveEndTitleHolder = findViewById(R.id.view_live_end_title_holder);

        moreButtonBottom = (ImageView) findViewById(R.id.watch_more_button_bottom);
        moreButtonRight = (ImageView) findViewById(R.id.watch_more_button_right);

        stackLayout = (ViewGroup) findViewById(R.id.watch_stack_layout_view);

        seekbarView = (ControllerSeekbarView) findViewById(R.id.watch_controller_seekbar_view);

        playButton = (ImageView) findViewById(R.id.watch_play_button);
        pauseButton = (ImageView) findViewById(R.id.watch_pause_button);
        replayButton = (ImageView) findViewById(R.id.watch_replay_button);
        playPauseLayout = (ViewGroup) findViewById(R.id.watch_play_pause_layout);
        playerContainer = findViewById(R.id.watch_player_container);

        topControls = (ViewGroup) findViewById(R.id.watch_top_controls);
        bottomButtonControls = (ViewGroup) findViewById(R.id.watch_bottom_button_controls);
        rightButtonControls = (ViewGroup) findViewById(R.id.watch_right_button_controls);
        bottomMoreControls = (ViewGroup) findViewById(R.id.watch_bottom_more_controls);
        rightMoreControls = (ViewGroup) findViewById(R.id.watch_right_more_controls);

        channelProfileContainer = findViewById(R.id.container_channel_profile);
        playerControls = (ViewGroup) findViewById(R.id.watch_player_controls);
        surfaceView = (VPlayerSurfaceView) findViewById(R.id.watch_surface_view);
        surfaceViewHolder = (ViewGroup) findViewById(R.id.watch_surface_view_holder);
        errorView = (ErrorView) findViewById(R.id.watch_error_view);
        touchDetectionView = (TouchDetectionView) findViewById(R.id.watch_touch_detection);
        seekbarView = (ControllerSeekbarView) findViewById(R.id.watch_controller_seekbar_view);

        fullTouchDetectionParent = (ViewGroup) findViewById(R.id.full_watch_touch_detection_parent);
        watchContainer = findViewById(R.id.container_watch);

        bottomButtonControls.setVisibility(View.GONE);
        rightButtonControls.setVisibility(View.GONE);

        bottomMoreControls.setVisibility(View.GONE);
        rightMoreControls.setVisibility(View.GONE);

        // set listener
        errorView.setErrorViewListener(errorListener);
        seekbarView.setOnSeekbarChangeListener(seekBarListener);
        touchDetectionView.setOnTouchDetectionEventListener(touchListener);

        moreButtonBottom.setOnClickListener(clickListener);
        moreButtonRight.setOnClickListener(clickListener);

        captionButtonBottom.setOnClickListener(clickListener);
        captionButtonRight.setOnClickListener(clickListener);

        playButton.setOnClickListener(clickListener);
        pauseButton.setOnClickListener(clickListener);
        replayButton.setOnClickListener(clickListener);

        resetSubtitles();

        // OutOfMemoryError is caught around state registration and the landscape request, so the
        // user gets a toast and the screen closes instead of crashing.
        try {
            stateMachine.register(ViewState.BASE_LOADING, baseStateListener);
            if (targetOrientation == ScreenOrientationType.HORIZONTAL) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, R.string.error_tryagain, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Video sequence numbers below 1, including the -1 default for a missing extra, close
            // the activity before anything is loaded.
            videoSeq = intent.getIntExtra("videoSeq", -1);
            if (videoSeq < 1) {
                finish();
                return;
            }

            // Only videos already known to the download manager can be played here; an unknown
            // sequence closes the screen.
            DownloadItemModel downloadItem = VDownloadManager.getInstance().getDownloadItem(videoSeq);
            if (downloadItem == null) {
                finish();
                return;
            }

            VideoModel videoModel = downloadItem.getVideo();

            // Any orientation other than HORIZONTAL, including null, is treated as vertical.
            if (videoModel.getScreenOrientation() == ScreenOrientationType.HORIZONTAL) {
                applyScreenOrientation(ScreenOrientationType.HORIZONTAL);
                applyRequestedOrientation(ScreenOrientationType.HORIZONTAL);
            } else {
                applyScreenOrientation(ScreenOrientationType.VERTICAL);
                applyRequestedOrientation(ScreenOrientationType.VERTICAL);
            }

            titleView.setText(videoModel.getTitle());

            // Downloaded items are always played as SHLS from the item's local playback URL,
            // whatever the field defaults to.
            sourceType = StreamType.SHLS;
            streamUri = Uri.parse(downloadItem.getDownloadedPath());
            quality = downloadItem.getResolution();
            settingValue = ServerConfig.INSTANCE.getSettingValue();
            playbackExtra = "";
            sourceKey = downloadItem.getRsaKey();

            // This is the second reset in onCreate, so tracks from any earlier state are dropped
            // before the downloaded ones are added.
            resetSubtitles();

            List<CaptionModel> subtitleList = downloadItem.getCaptions();
            if (subtitleList != null && subtitleList.size() > 0) {
                // sort and reload subtitles
                if (subtitleList.size() > 1) {
                    SubtitleTrack.sortVodCaptions(this, subtitleList);
                }

                for (CaptionModel info : subtitleList) {
                    SubtitleTrack track = createSubtitleTrack(info);
                    // Items that produce no track are skipped, so positions in subtitleTracks need
                    // not match positions in the downloaded list.
                    if (track != null) {
                        subtitleTracks.add(track);
                    }
                }
            }

            resolutionTextRight.setText(downloadItem.getResolutionType());
            resolutionTextBottom.setText(downloadItem.getResolutionType());

            // Passing null selects AppConfig.defaultPlayerType.
            setupPlayer(null);

            // These two entries are sent with every offline_watch activity log in onResume.
            logEntries.add(new CustomDimension(1, videoModel.getChannelName()));
            logEntries.add(new CustomDimension(2, "[" + videoModel.getChannelSeq() + "] " + videoModel.getTitle()));
        }

        showControls();

        applyWindowFlags(SET_WINDOW_FLAG);
        initialized = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The initialized guard skips activities that finished early in onCreate, where the
        // security handler may exist but no layout was set.
        if (!isFinishing() && initialized) {
            Logger.debug("WatchActivity", "onStart");
            if (securityHandler != null) {
                securityHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isFinishing() && initialized) {
            Logger.debug("WatchActivity", "onResume");
            // A user pause survives leaving and returning: playback is reloaded only when the
            // pause button was not the last action; otherwise the player stays stopped until play
            // is pressed.
            if (!pausedFlag) {
                startPlayback();
            }
            GAClientManager.INSTANCE.pushScreen("offline_watch", logEntries);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("WatchActivity", "onPause");

        // FINISH_PLAY is logged on every pause; logEvent drops it if no source has been loaded
        // yet.
        logFinishPlay("PAUSED");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("WatchActivity", "onStop");

        if (player != null) {
            // The position is saved before the player is stopped so onStarted can seek back to it
            // after the next load.
            lastPosition = player.getPosition();
        }
        endPlayback();
        // views are missing when onCreate returned before setContentView
        if (shutterView != null) {
            shutterView.setVisibility(View.VISIBLE);
        }
        if (securityHandler != null) {
            securityHandler.removeMessages(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if (securityThread != null) {
            securityThread.quit();
        }
    }

    @Override
    public void onBackPressed() {
        logFinishPlay("BACK_PRESSED");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.applyScreenOrientation(ScreenOrientationType.VERTICAL);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.applyScreenOrientation(ScreenOrientationType.HORIZONTAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches that no child consumed toggle the overlay. ACTION_DOWN always reports true, so
        // the window keeps sending the rest of the gesture here.
        boolean result = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (result == false) {
                if (overlayVisible) {
                    setOverlayVisible(false);
                } else {
                    setOverlayVisible(true);
                }
                return true;
            } else
                return true;
        }

        return result;
    }

    /**
     * Returns true only when both checks pass. On either failure it tears down the player, logs
     * the error code, shows a dialog and disables further checks, so the failure path runs at most
     * once per activity.
     */
    private boolean checkSecurity() {
        boolean result = false;
        if (securityCheckEnabled) {
            try {
                SecurityUtils.assertSecureDisplay(this);
                SecurityUtils.checkBlockedProcesses();
                // Each passing check schedules the next one five seconds later on the security
                // thread, so checks repeat for as long as they keep passing; onStop removes the
                // pending message and onStart posts a fresh one.
                securityHandler.sendEmptyMessageDelayed(0, 5000);
                result = true;
            } catch (SecurityUtils.SecurityDenialException e) {
                e.printStackTrace();
                final String errorCode = e.getMessage();
                // The check runs on the security thread; the teardown and dialog run on the UI
                // thread (at once when already there).
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The player is paused, stopped and released in this order before the
                        // dialog appears, so no frames keep playing behind it.
                        if (player != null) {
                            player.pause();
                            player.stop();
                            player.release();
                        }
                        sendSecurityLog(errorCode);
                        VDialogHelper.showMessageFinishDialog(OfflineWatchActivity.this, getString(R.string.buy_error_mirroring) + "(" + errorCode + ")", true);
                    }
                });
                // Clearing this flag makes every later call return false without checking again,
                // which ends the five-second chain because nothing schedules another message.
                securityCheckEnabled = false;
            } catch (SecurityUtils.NotValidVersionException e) {
                e.printStackTrace();
                final String errorCode = e.getMessage();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.pause();
                            player.stop();
                            player.release();
                        }
                        sendSecurityLog(errorCode);
                        VDialogHelper.showResourceMessageDialog(OfflineWatchActivity.this, R.string.previous_version_play_restrict, true);
                    }
                });
                securityCheckEnabled = false;
            }
        }
        return result;
    }

    private void applyRequestedOrientation(ScreenOrientationType orientation) {
        if (orientation == ScreenOrientationType.VERTICAL) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == ScreenOrientationType.HORIZONTAL) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private void applyScreenOrientation(ScreenOrientationType orientation) {
        screenOrientation = orientation;
        gradationTop.setScreenMode(screenOrientation, false);
        gradationBottom.setScreenMode(screenOrientation, false);
        subtitleView.setScreenMode(screenOrientation, false);
        errorView.setScreenOrientation(screenOrientation);
        seekbarView.setScreenMode(screenOrientation, false);

        updateStackLayoutMargin(screenOrientation, false, true);

        // 라이브 종료 후 타이틀
        Resources resource = getResources();
        // The same margins are used in both orientations: the landscape top-margin dimension is
        // applied even when the screen is vertical.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) liveEndTitleHolder.getLayoutParams();
        int leftRightMargin = (int) resource.getDimension(R.dimen.view_live_end_title_holder_left_margin);
        int verticalTopMargin = (int) resource.getDimension(R.dimen.view_offline_live_end_title_holder_top_margin_landscape);

        params.setMargins(leftRightMargin, verticalTopMargin, leftRightMargin, 0);

        // Redraws the current base state silently, so buttons follow the new orientation without
        // showing the buffering view or the error view again.
        refreshBaseState();
    }

    /**
     * The bottom margin is picked from six dimensions. When minimized, orientation is ignored and
     * only isSeekbar counts; otherwise VERTICAL uses the portrait pair and every other value uses
     * the landscape pair.
     */
    private void updateStackLayoutMargin(ScreenOrientationType orientation, boolean minimize, boolean isSeekbar) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) stackLayout.getLayoutParams();
        Resources resource = getResources();

        if (minimize) {
            if (isSeekbar) {
                params.bottomMargin = resource.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_minimized_with_seekbar);
            } else {
                params.bottomMargin = resource.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_minimized);
            }
        } else {
            if (orientation == ScreenOrientationType.VERTICAL) {
                if (isSeekbar) {
                    params.bottomMargin = resource.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_portrait_with_seekbar);
                } else {
                    params.bottomMargin = resource.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_portrait);
                }
            } else {
                if (isSeekbar) {
                    params.bottomMargin = resource.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_landscape_with_seekbar);
                } else {
                    params.bottomMargin = resource.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_landscape);
                }
            }
        }

        stackLayout.requestLayout();
    }

    /**
     * The buffering view is shown even when there is no player or URI to load, and the screen is
     * kept on in both cases.
     */
    private void startPlayback() {
        setBufferingVisible(true);
        if (player != null && streamUri != null) {
            Logger.event("Offline:PLAY_VOD", "Init",
                Logger.getPrefix() +
                "Q:" + quality + " URL:" + streamUri.toString() + " vid:" + videoSeq + " proxy:LIVE_STREAMER");
            // A new source object is built on every start, so the log methods always read the
            // fileId and URI of the load in progress.
            playbackSource = new PlaybackSource(VideoModel.VideoType.VOD, sourceType, streamUri, null, null, surfaceView, quality, settingValue, playbackExtra, true, sourceKey);
            // Marking the source local makes logEvent report PLAY as a file play instead of a
            // streaming play.
            playbackSource.local = true;
            playbackSource.title = PlaybackSource.sanitizeTitle(titleView.getText().toString());
            player.load(playbackSource);
        }
        setKeepScreenOn(true);
    }

    private void resumePlayback() {
        if (player != null) {
            player.play();
            setKeepScreenOn(true);
        }
    }

    private void pausePlayback() {
        if (player != null) {
            player.pause();
            setKeepScreenOn(false);
        }
    }

    private void stopPlayback() {
        endPlayback();
    }

    private void endPlayback() {
        // 'Ended' is logged only if the view was not already in BASE_END. The category is
        // PLAY_LIVE only for HLS; offline items are SHLS, so they log as PLAY_VOD.
        if (stateMachine.current() != ViewState.BASE_END) {
            Logger.event(sourceType == StreamType.HLS ? "PLAY_LIVE" : "PLAY_VOD", "Ended", Logger.getPrefix());
        }
        if (player != null) {
            player.stop();
        }
        setKeepScreenOn(false);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    protected class PlayerEventListener implements PlayerListener {

        @Override
        public void onPrepared() {

        }

        @Override
        public void onStarted() {
            if (lastError != null) {
                Logger.event(Logger.LogLevel.INFO, "PLAY_VOD_" + player.getPlayerName(), "Succeeded_Play",
                    Logger.getPrefix() + lastError.getMessage());
            }
            lastError = null;
            logPlayStart();
            stateMachine.setState(ViewState.BASE_WATCHING, false);
            shutterView.setVisibility(View.GONE);
            // The resume position is copied before seeking so the seek bar shows it right away. A
            // position of 0 skips the seek and plays from the start.
            if (player != null) {
                int position = lastPosition;
                if (lastPosition != 0) {
                    player.seekTo(lastPosition);
                }
                seekbarView.setDuration(player.getDuration());
                seekbarView.setCurrentPlayTime(position);
                // The state the user chose wins after every load: a paused session is paused again
                // right after the automatic start.
                if (pausedFlag)
                    pausePlayback();
                else
                    resumePlayback();
                // Runs after every start, so a caption choice saved in preferences is reapplied
                // whenever the video is reloaded.
                restoreCaptionLanguage();
            }
        }

        @Override
        public void onStateChanged(boolean playWhenReady, PlayerState playerState) {
            Logger.debug("WatchActivity", "onStateChanged::playerState=" + playerState + ", mLastPlayerState=" + String.valueOf(OfflineWatchActivity.this.playerState) + ", baseState=" + String.valueOf(stateMachine.current()));
            // The outer playerState is updated before refreshBaseState, because updatePlayButtons
            // reads it to decide whether the buttons can be shown.
            OfflineWatchActivity.this.playerState = playerState;
            refreshBaseState();

            // Player states are only acted on in WATCHING or BUFFERING; in other base states, such
            // as error, they only update the stored state.
            ViewState viewState = stateMachine.current();
            if (viewState == ViewState.BASE_WATCHING) {
                handlePlayerState(playerState);
            } else if (viewState == ViewState.BASE_BUFFERING) {
                handleBufferingState(playerState);
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.debug("WatchActivity", "onError", e);
            onLoadingError((e == null) ? null : Log.getStackTraceString(e), null);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {

        }

        @Override
        public void onSeekComplete() {

        }

        @Override
        public void onPositionChanged(int position) {
            seekbarView.setCurrentPlayTime(position);
            if (player != null) {
                // Buffered time is derived as a percentage of the duration; for example, a 200000
                // ms duration at 45 percent gives 90000 ms. The int product can overflow only
                // above about 21 million seconds.
                int downloadTime = (player.getDuration() * player.getBufferedPercent()) / 100;
                seekbarView.setDownloadProgress(downloadTime);
            }
            // Index -1 means captions off, so the cue lookup is skipped.
            if (selectedSubtitleIndex != -1) {
                String cueText = SubtitleManager.INSTNACE.getCueText(position);
                showSubtitle(cueText);
            }
        }
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTracking(SeekBar seekBar) {
            // Only onSeekEnd moves the player; start and progress events pass true, which
            // seekPlayer ignores, so dragging does not seek on every step.
            seekPlayer(true, seekBar.getProgress());
        }

        @Override
        public void onStopTracking(SeekBar seekBar) {
            seekPlayer(false, seekBar.getProgress());
        }

        @Override
        public void onTracking(SeekBar seekBar) {
            seekPlayer(true, seekBar.getProgress());
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.watch_play_button:
                case R.id.watch_replay_button:
                    // Play and replay share this path. Replay works because the ENDED handling has
                    // already rewound to 0, so resuming starts from the beginning.
                    endedFlag = false;
                    if (player != null) {
                        resumePlayback();
                    }
                    pauseButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    replayButton.setVisibility(View.GONE);
                    pausedFlag = false;
                    break;

                // pausedFlag is not set here, so a later onStop and onResume reloads and plays
                // again; only a pause during onStarted, from a restored flag, stays paused.
                case R.id.watch_pause_button:
                    if (player != null) {
                        pausePlayback();
                    }
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    replayButton.setVisibility(View.GONE);
                    break;

                case R.id.watch_more_button_bottom:
                case R.id.watch_more_button_right:
                    // The more menu is opened as a pushed layer; baseStateListener shows it on
                    // entry and hides it on exit, so taps outside and the touch listener close it
                    // with pop().
                    stateMachine.push(ViewState.LAYER_MORE_MENU);
                    break;

                case R.id.watch_caption_button_bottom:
                case R.id.watch_caption_button_right:
                    showCaptionDialog();
                    break;

            }
        }
    };

    // state machine stuff
    private StateMachine.StateListener<ViewState> baseStateListener = new StateMachine.StateListener<ViewState>() {

        @Override
        public void onStateSelected(ViewState state) {
            applyBaseState(state, false);
        }

        @Override
        public void onStateEnter(ViewState state, ViewState previousState) {
            switch (state) {
                case LAYER_MORE_MENU:
                    showMoreMenu();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStateExit(ViewState state, ViewState previousState) {
            switch (state) {
                case LAYER_MORE_MENU:
                    hideMoreMenu();
                    break;
                default:
                    break;
            }
        }
    };

    private TouchDetectionView.OnTouchDetectionEventListener touchListener = new TouchDetectionView.OnTouchDetectionEventListener() {
        @Override
        public void onTouchDetected(MotionEvent event) {
            // When a layer is open, a tap closes it. The only exception is a comment list with the
            // overlay hidden: the tap shows the overlay first and leaves the layer open.
            ViewState viewState = stateMachine.top();
            if (ViewState.isLayer(viewState)) {
                if (viewState == ViewState.LAYER_COMMENT_LIST && overlayVisible == false) {
                    setOverlayVisible(true);
                } else {
                    stateMachine.pop();
                }
            } else {
                if (overlayVisible == false) {
                    setOverlayVisible(true);
                }
            }

        }
    };

    private ErrorView.ErrorViewListener errorListener = new ErrorView.ErrorViewListener() {

        @Override
        public void onRetry() {
            // Retry switches to buffering, stops the player and loads the source again; with
            // autoplay on, playback restarts once the load completes.
            stateMachine.setState(ViewState.BASE_BUFFERING, false);
            refreshBaseState();
            stopPlayback();
            startPlayback();
        }
    };

    private PlayerState playerState = PlayerState.UNKNOWN;

    private boolean overlayVisible = true;

    private ViewGroup fullTouchDetectionParent;
    private View channelProfileContainer;

    private TouchDetectionView touchDetectionView;
    private ControllerSeekbarView seekbarView;

    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView replayButton;

    private ViewGroup playPauseLayout;
    private View playerContainer;
    private ViewGroup topControls;
    private ViewGroup bottomButtonControls;
    private ViewGroup rightButtonControls;

    private ViewGroup stackLayout;
    private ViewGroup playerControls;

    private Uri streamUri = null;
    private VPlayerSurfaceView surfaceView;
    private ViewGroup surfaceViewHolder;
    private ErrorView errorView;

    private int selectedSubtitleIndex = -1;

    private String errorMessage = null;

    private StreamType sourceType = StreamType.MP4;
    private StateMachine<ViewState> stateMachine = new StateMachine<ViewState>();
    private ScreenOrientationType screenOrientation = ScreenOrientationType.VERTICAL;
    private ScreenOrientationType targetOrientation = ScreenOrientationType.VERTICAL;
    private final ArrayList<SubtitleTrack> subtitleTracks = new ArrayList<SubtitleTrack>();

    private VPlayer player;
    /**
     * Private request codes for applyWindowFlags; they only need to be distinct from each other,
     * and any other value does nothing.
     */
    private static final int FULLSCREEN_WINDOW_FLAG = 90;
    private static final int RESET_WINDOW_FLAG = 91;
    private static final int SET_WINDOW_FLAG = 93;

    /**
     * The log message is held on the shared enum constant, so it lasts only between setLogMessage
     * and the clearLogMessage at the end of logEvent. Callers are expected to use it from one
     * thread.
     */
    private enum PlaybackEvent {
        PLAY,
        PLAY_STREAMING,
        PLAY_FILE,
        FINISH_PLAY,
        PLAY_ERROR;

        private String logMessage = null;

        public void setLogMessage(String logMessage) {
            this.logMessage = logMessage;
        }

        public String getLogMessage() {
            return logMessage;
        }

        public void clearLogMessage() {
            // Clearing sets an empty string, not null, so later reads never return null after the
            // first log.
            this.logMessage = "";
        }
    }

    /**
     * The user always sees the generic temporary-error text, with the code added on its own line
     * only when one is given. The raw error text goes to the play-error log only.
     */
    private void onLoadingError(String error, String errorCode) {
        Logger.debug("WatchActivity", "onLoadingError msg:" + error + "\ncode:" + errorCode);
        errorMessage = getResources().getString(R.string.error_temporary);
        if (!TextUtils.isEmpty(errorCode)) {
            errorMessage = errorMessage + "\n(" + errorCode + ")";
        }
        logPlayError(error);
        errorView.show(errorMessage, true);
    }

    protected void setupPlayer(PlayerType playerType) {
        PlayerType defaultPlayerType = AppConfig.defaultPlayerType;
        if (playerType == null) {
            playerType = defaultPlayerType;
        }
        this.playerType = playerType;
        // An existing player is released through the shared instance before a new one is fetched,
        // so only one VPlayer is configured at a time.
        if (player != null) {
            VPlayer.releaseInstance();
        }

        player = VPlayer.getInstance();
        player.setPlayerType(playerType);
        // Autoplay means load() alone starts playback; onStarted then applies the saved pause
        // state.
        player.setAutoPlay(true);
        player.setLooping(false);
        player.setScaleMode(AspectRatioMode.KEEP_ASPECT_RATIO_FIT_INSIDE_VIEW);
        player.setMuted(false);
        player.setPlayerListener(new PlayerEventListener());
        player.setSubtitleListener(subtitleListener);
        player.setVolume(1.0f);
        player.setSurfaceView(surfaceView);
    }


    ////////////////////////////////////////////////////////
    // subtitle
    ////////////////////////////////////////////////////////

    private SubtitleTrack createSubtitleTrack(CaptionModel data) {
        if (data != null) {
            SubtitleTrack track = SubtitleTrack.fromCaptionModel(data);

            StringBuilder builder = new StringBuilder();
            try {
                String path = data.getDownloadedCaptionPath().replace("file://", "");
                File subtitleFile = new File(path);
                FileReader fr = new FileReader(subtitleFile);
                BufferedReader in = new BufferedReader(fr);
                String line;
                // Every line is stored with a trailing newline, including the last one.
                while ((line = in.readLine()) != null) {
                    builder.append(line).append("\n");
                }
                in.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                SubtitleManager.INSTNACE.saveTrack(track, builder.toString(), false);
            }

            return track;
        }
        return null;
    }

    private void resetSubtitles() {
        selectedSubtitleIndex = -1;
        subtitleTracks.clear();
        SubtitleManager.INSTNACE.clear();
    }

    /**
     * Dialog indexes are offset by one because entry 0 is 'off'; index 2 saves the language of
     * subtitleTracks[1].
     */
    private void setCaptionLanguage(int selectedIndex) {
        if (selectedIndex == 0) {
            PreferenceManager.putString(this, "SETTING_CAPTION_LANGUAGE", "off");
        } else {
            PreferenceManager.putString(this, "SETTING_CAPTION_LANGUAGE", subtitleTracks.get(selectedIndex - 1).getLocaleTag());
        }
    }

    private boolean hasSubtitles() {
        return subtitleTracks.size() > 0;
    }

    private void selectSubtitleLanguage(int index) {
        Logger.debug("WatchActivity", "selectSubtitleLanguage::" + index);
        selectedSubtitleIndex = index;
        // -1 hides captions right away. Any other index first clears the current text, then
        // selects the track on a background thread; a bad index is logged there rather than
        // thrown.
        if (selectedSubtitleIndex == -1) {
            showSubtitle(null);
        } else {
            showSubtitle(null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SubtitleTrack item = subtitleTracks.get(selectedSubtitleIndex);
                        SubtitleManager.INSTNACE.select(item);

                    } catch (RuntimeException e) {
                        Logger.error("WatchActivity", "Failed to select a subtitle language!", e);
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the first track whose locale matches exactly, or -1 for a null locale or no match.
     */
    private int findSubtitleIndex(Locale locale) {
        if (locale == null) {
            return -1;
        }
        for (int i = 0; i < subtitleTracks.size(); i++) {
            if (locale.equals(subtitleTracks.get(i).getLocale())) {
                return i;
            }
        }
        return -1;
    }

    private void seekPlayer(boolean isChanging, int position) {
        // Seeking also clears the ended flag, so after a seek past the end the play button shows
        // instead of replay.
        if (!isChanging) {
            if (player != null) {
                endedFlag = false;
                player.seekTo(position);
            }
        }
    }

    private void logFinishPlay(String logMessage) {
        PlaybackEvent.FINISH_PLAY.setLogMessage(logMessage);
        logEvent(PlaybackEvent.FINISH_PLAY);
    }

    private void logPlayError(String errorMessage) {
        PlaybackEvent.PLAY_ERROR.setLogMessage(errorMessage);
        logEvent(PlaybackEvent.PLAY_ERROR);
    }

    private void logPlayStart() {
        PlaybackEvent.PLAY.clearLogMessage();
        logEvent(PlaybackEvent.PLAY);
    }

    private void sendSecurityLog(String logMessage) {
        Logger.debug("WatchActivity", "sendSecurityPaidLog");
        PaidLogManager.INSTANCE.logPlayError(downloadKey, videoSeq, "PRE_LOAD_VALUE", "PRE_LOAD_URL", logMessage);
    }

    /**
     * Nothing is logged until a source with a model has been loaded and a player exists, so early
     * pause or back events are dropped.
     */
    private void logEvent(PlaybackEvent event) {
        if (playbackSource == null || playbackSource.model == null || player == null) {
            return;
        }

        Logger.debug("WatchActivity", "sendPaidLog::" + event);

        switch (event) {
            case PLAY:
                // PLAY is only sent on to PLAY_FILE or PLAY_STREAMING, so it is never logged under
                // its own name; its message is copied only for streaming.
                if (playbackSource.local) {
                    logEvent(PlaybackEvent.PLAY_FILE);
                } else {
                    PlaybackEvent.PLAY_STREAMING.setLogMessage(event.getLogMessage());
                    logEvent(PlaybackEvent.PLAY_STREAMING);
                }
                event.clearLogMessage();
                return;

            case PLAY_STREAMING:
                PaidLogManager.INSTANCE.logPlayStreaming(downloadKey, videoSeq, playbackSource.uri.toString(), event.getLogMessage());
                break;

            case PLAY_FILE:
                PaidLogManager.INSTANCE.logPlayFile(downloadKey, videoSeq, String.valueOf(playbackSource.fileId), playbackSource.uri.toString());
                break;

            case FINISH_PLAY:
                // The position is sent in seconds: 83500 ms becomes 83.5.
                PaidLogManager.INSTANCE.logFinishPlay(downloadKey, videoSeq, String.valueOf(playbackSource.fileId), playbackSource.uri.toString(), player.getPosition() / 1000f, event.getLogMessage());
                break;

            case PLAY_ERROR:
                PaidLogManager.INSTANCE.logPlayError(downloadKey, videoSeq, String.valueOf(playbackSource.fileId), playbackSource.uri.toString(), event.getLogMessage());
                break;

            default:
                break;
        }
        event.clearLogMessage();
    }

    private void handlePlayerState(PlayerState playerState) {
        if (playerState == PlayerState.BUFFERING) {
            stateMachine.setState(ViewState.BASE_BUFFERING, false);
        } else if (playerState == PlayerState.ENDED) {
            // 종료
            logFinishPlay("OFFLINE_VOD_ENDED");

            endedFlag = true;
            // On end, the player is rewound to 0 and paused, and replay is shown; the overlay is
            // forced visible so the replay button can be reached.
            player.seekTo(0);
            pausePlayback();
            pauseButton.setVisibility(View.GONE);
            replayButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            if (!overlayVisible) {
                setOverlayVisible(true);
            }
            seekbarView.setCurrentPlayTime(0);
        }
    }

    private void handleBufferingState(PlayerState playerState) {
        // Leaving buffering happens on READY or ENDED; an end reached while buffering rewinds and
        // pauses, but does not set endedFlag or show the replay button.
        if ((playerState == PlayerState.READY) || (playerState == PlayerState.ENDED)) {
            stateMachine.setState(ViewState.BASE_WATCHING, false);

            if (playerState == PlayerState.ENDED) {
                // 종료
                logFinishPlay("OFFLINE_VOD_ENDED");
                player.seekTo(0);
                player.pause();
            }
        }
    }

    private void restoreCaptionLanguage() {
        String savedLanguage = PreferenceManager.getString(this, "SETTING_CAPTION_LANGUAGE", null);
        // An explicit 'off' disables captions. Otherwise the saved language, or the device locale
        // when none is saved, is looked up, with Locale.US as fallback; if neither is found, -1
        // turns captions off.
        if (!TextUtils.isEmpty(savedLanguage) && "off".equals(savedLanguage)) {
            selectSubtitleLanguage(-1);
        } else {
            Locale defaultLocale = TextUtils.isEmpty(savedLanguage)
                ? Locale.getDefault()
                : Locale.forLanguageTag(savedLanguage.replace('_', '-'));
            int defaultIndex = findSubtitleIndex(defaultLocale);
            if (defaultIndex == -1) {
                defaultIndex = findSubtitleIndex(Locale.US);
            }
            selectSubtitleLanguage(defaultIndex);
        }
    }

    private void showSubtitle(String text) {
        // Text is shown only while a track is selected; null or empty text hides the view and
        // clears it.
        if (selectedSubtitleIndex != -1 && !TextUtils.isEmpty(text)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(text);
        } else {
            subtitleView.setVisibility(View.GONE);
            subtitleView.setText("");
        }
    }

    /**
     * Posted to the UI thread because this is called from player callbacks, which may not run
     * there.
     */
    private void setKeepScreenOn(final boolean value) {
        if (watchContainer != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    watchContainer.setKeepScreenOn(value);
                }
            });
        }
    }

    private void showCaptionDialog() {
        if (!isFinishing()) {
            ArrayList<CaptionDialog.CaptionItem> captionDialogList = new ArrayList<CaptionDialog.CaptionItem>();

            CaptionDialog.CaptionItem item = new CaptionDialog.CaptionItem(getResources().getString(R.string.captions_off));
            captionDialogList.add(item);

            if (subtitleTracks != null) {
                for (SubtitleTrack track : subtitleTracks) {
                    item = new CaptionDialog.CaptionItem(track.getLabel());
                    captionDialogList.add(item);
                }
            }
            // The dialog's index is one higher than the track index, since row 0 is the 'off'
            // entry, so -1 selects 'off'.
            captionDialog = new CaptionDialog(this, captionDialogList, (selectedSubtitleIndex + 1), new CaptionDialog.OnCaptionSelectedListener() {

                @Override
                public void onCaptionSelected(int selectedIndex) {
                    selectSubtitleLanguage(selectedIndex - 1);
                    setCaptionLanguage(selectedIndex);
                }
            }).show();
        }

    }

    private void showBottomMoreMenu() {
        bottomMoreControls.setVisibility(View.VISIBLE);
        captionButtonBottom.setEnabled(hasSubtitles());
        rightMoreControls.setVisibility(View.GONE);
    }

    private void showRightMoreMenu() {
        bottomMoreControls.setVisibility(View.GONE);
        rightMoreControls.setVisibility(View.VISIBLE);
        captionButtonRight.setEnabled(hasSubtitles());
    }

    private void showMoreMenu() {
        findViewById(R.id.watch_container_more_menu).setVisibility(View.VISIBLE);
        if (screenOrientation == ScreenOrientationType.VERTICAL) {
            showBottomMoreMenu();
        } else {
            // 가로 방향의 Layout
            showRightMoreMenu();
        }
    }

    private void hideMoreMenu() {
        findViewById(R.id.watch_container_more_menu).setVisibility(View.GONE);
        bottomMoreControls.setVisibility(View.GONE);
        rightMoreControls.setVisibility(View.GONE);
    }

    public void onClickOutsideMoreView(View v) {
        stateMachine.pop();
    }

    private void showControls() {
        Resources resources = getResources();

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playPauseLayout.getLayoutParams();
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.play_pause_margin_bottom_full);

        topControls.setVisibility(View.VISIBLE);
        if (screenOrientation == ScreenOrientationType.VERTICAL) {
            // In portrait, the bottom buttons stay hidden while a comment-input layer is on the
            // stack.
            bottomButtonControls.setVisibility(!stateMachine.contains(ViewState.LAYER_COMMENT_INPUT) ? View.VISIBLE : View.GONE);
            rightButtonControls.setVisibility(View.GONE);
        } else {
            bottomButtonControls.setVisibility(View.GONE);
            rightButtonControls.setVisibility(View.VISIBLE);
        }

        playPauseLayout.setLayoutParams(params);
        playPauseLayout.setVisibility(View.VISIBLE);
        seekbarView.setVisibility(View.VISIBLE);

    }

    private void updatePlayButtons(boolean silent) {
        // Buttons are left as they are while the player is idle or preparing, because isPlaying is
        // not meaningful yet. Replay shows only when stopped after an end.
        if (player != null && playerState != PlayerState.IDLE && playerState != PlayerState.PREPARING) {
            playButton.setVisibility(player.isPlaying() || endedFlag ? View.GONE : View.VISIBLE);
            replayButton.setVisibility(!player.isPlaying() && endedFlag ? View.VISIBLE : View.GONE);
            pauseButton.setVisibility(player.isPlaying() ? View.VISIBLE : View.GONE);
        }

        if (!silent) {
            setBufferingVisible(false);
            errorView.hide();
        }
    }

    private void showBufferingState(boolean silent) {
        if (!silent) {
            setBufferingVisible(true);
            errorView.hide();
        }
    }

    private void showErrorState(boolean silent) {
        if (!silent) {
            setBufferingVisible(false);
            errorView.show(errorMessage, true);
        }
    }

    /**
     * Silent mode updates only the buttons and skips the buffering and error views;
     * refreshBaseState always uses silent mode.
     */
    private void applyBaseState(ViewState viewState, boolean silent) {
        if (viewState == null) {
            return;
        }
        switch (viewState) {
            case BASE_WATCHING:
                updatePlayButtons(silent);
                break;
            case BASE_BUFFERING:
                showBufferingState(silent);
                break;
            case BASE_ERROR:
                showErrorState(silent);
                break;
            default:
                break;
        }
    }

    private void refreshBaseState() {
        if (stateMachine != null) {
            applyBaseState(stateMachine.current(), true);
        }
    }

    private void hideOverlay() {
        applyWindowFlags(FULLSCREEN_WINDOW_FLAG);
        touchDetectionView.applyBackgroundColor(getResources().getColor(R.color.end_touch_dectection_default_background_color));
        fadeOut(gradationTop);
        fadeOut(gradationBottom);
        fadeOut(topControls);
        if (screenOrientation == ScreenOrientationType.VERTICAL) {
            fadeOut(bottomButtonControls);
        } else {
            fadeOut(rightButtonControls);
        }
        fadeOut(channelProfileContainer);
        fadeOut(playerControls);
    }

    private void showOverlay() {
        applyWindowFlags(RESET_WINDOW_FLAG);
        touchDetectionView.clearBackgroundColor();
        fadeIn(gradationTop);
        fadeIn(gradationBottom);
        fadeIn(topControls);
        if (screenOrientation == ScreenOrientationType.VERTICAL) {
            fadeIn(bottomButtonControls);
        } else {
            fadeIn(rightButtonControls);
        }
        fadeIn(channelProfileContainer);
        fadeIn(playerControls);
    }

    protected void fadeIn(final View view) {
        if (view != null) {
            // The view is made visible at animation start, so a view hidden by fadeOut can be
            // shown again.
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.f, 1.f);
            animator.setDuration(200);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            animator.start();
        }
    }

    protected void fadeOut(final View view) {
        if (view != null) {
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.f, 0.f);
            animator.setDuration(200);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                // GONE is set only when the fade ends; a cancelled fade leaves the view visible at
                // partial alpha.
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            animator.start();
        }
    }

    private void setOverlayVisible(boolean visible) {
        // Calls that do not change the state are ignored, so fades and window flags are not
        // reapplied.
        if (overlayVisible != visible) {
            overlayVisible = visible;
            if (overlayVisible) {
                showOverlay();
            } else {
                hideOverlay();
            }
        }
    }

    private void setBufferingVisible(boolean visible) {
        Logger.debug("WatchActivity", "showBuffering - " + visible);
        if (visible) {
            bufferingView.startBuffering();
        } else {
            bufferingView.stopBuffering();
        }
    }

    private void updateSurfaceSize(boolean immersive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When not immersive, the -1 values set MATCH_PARENT.
            int width = -1;
            int height = -1;
            if (immersive) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                // When the current configuration does not match the target orientation, the real
                // display size is swapped so the holder fits the target; for example, 1080x1920
                // read in portrait becomes 1920x1080 for a landscape target.
                boolean orientationMatches = (getResources().getConfiguration().orientation ==
                    (targetOrientation == ScreenOrientationType.HORIZONTAL ?
                        Configuration.ORIENTATION_LANDSCAPE :
                        Configuration.ORIENTATION_PORTRAIT));
                if (!orientationMatches) {
                    width = metrics.heightPixels;
                    height = metrics.widthPixels;
                } else {
                    width = metrics.widthPixels;
                    height = metrics.heightPixels;
                }
            }

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) surfaceViewHolder.getLayoutParams();
            // Layout is requested only when the size actually changes.
            if (p.width != width || p.height != height) {
                p.width = width;
                p.height = height;
                surfaceViewHolder.requestLayout();
            }
        }
    }

    private void setSystemUiVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int visibility = getWindow().getDecorView().getSystemUiVisibility();
            int uiOptions;
            if (visible) {
                uiOptions = visibility & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_FULLSCREEN & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                uiOptions = visibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            // System UI is only updated when the computed flags differ from the current ones.
            if (uiOptions != visibility) {
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyWindowFlags(int flag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            switch (flag) {
                case FULLSCREEN_WINDOW_FLAG:
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setSystemUiVisible(false);
                    break;
                case RESET_WINDOW_FLAG:
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setSystemUiVisible(true);
                    break;
                case SET_WINDOW_FLAG:
                    // The translucent status bar and the action bar overlay let the content draw
                    // under the system bars; the surface is then sized to the full real display.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().setFeatureInt(Window.FEATURE_ACTION_BAR_OVERLAY, 1);
                    getWindow().getDecorView().requestFitSystemWindows();
                    updateSurfaceSize(true);
                    break;
                default:
                    break;
            }
        }
    }
}
