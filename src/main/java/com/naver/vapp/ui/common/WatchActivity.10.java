package com.naver.vapp.ui.common;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.naver.vapp.R;
import com.naver.vapp.dialog.Dialogs;
import com.naver.vapp.model.v.BaseModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.response.WatchResponse;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.request.RequestTask;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentViewMode;
import com.naver.vapp.ui.end.EndController;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.TouchOverlay;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.item.AdPlacement;
import com.naver.vapp.ui.end.item.VideoItem;
import com.naver.vapp.ui.end.item.VideoListItem;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.end.watch.WatchMode;
import com.naver.vapp.ui.widget.PopupWidget;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.NetworkObserver;
import com.naver.vapp.util.NetworkUtils;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
        NetworkObserver.PlaybackCallback {
    private Animation commentFadeOutAnimation;
    private CommentController commentController;
    private ViewGroup headerLayout;
    private ViewGroup portraitControls;
    private ViewGroup landscapeControls;
    private ViewGroup commentLayout;
    private ViewGroup playbackControls;
    private View controlsDimView;
    private View overlayView;
    private View footerView;
    private View dividerView;
    private View shadowView;
    private ViewGroup channelInfoLayout;
    private ImageView thumbnailImage;
    private ImageView infoProfileImage;
    private View infoView;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView badgeImage;
    private View indicatorLayout;
    private IndicatorView indicatorView;
    private TextView liveBadgeText;
    private View menuButton;
    private ImageView profileImage;
    private View videoFrame;
    private VPlayerSurfaceView surfaceView;
    private ViewGroup videoLayout;
    private ErrorView errorView;
    private ErrorView bottomErrorView;
    private TouchDetectionView touchDetectionView;
    private IndicatorView bottomIndicatorView;
    private ImageView closeButton;
    private ChannelModel mChannel;
    private PopupWidget popupWidget;
    private RelayWatchler watchState;
    private Handler autoReloadHandler;
    private int mChannelSeq = 0;
    private boolean channelInfoLoaded = false;
    private boolean mChannelPlusPublic = false;
    private int mVideoSeq = 0;
    private int mPlaySeq = 0;
    private LiveStatusType mStatus = LiveStatusType.RESERVE;
    private boolean firstPlay = true;
    private VideoModel.VideoType mVideoType = VideoModel.VideoType.LIVE;
    private PlaylistType mPlaylistType = PlaylistType.NONE;
    private String mExternalVideoId = "";
    private PlayerUiView playerUiView = null;
    private WatchMoreView moreView = null;
    private WatchButtonControlsView buttonControls = null;
    private boolean quickBufferingTimeout = false;
    private TouchOverlay touchOverlay = null;
    private EndController endController = null;
    private PlayerStatus playerStatus = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();
    private VideoModel mVideoModel = null;
    private ScreenOrientationType mScreenOrientation = ScreenOrientationType.VERTICAL;
    private ScreenOrientationType mRequestedOrientation = ScreenOrientationType.VERTICAL;
    private boolean controlsVisible = true;
    private boolean minimized = false;
    private String errorMessage = null;
    private boolean errorRecoverable = false;
    private String purchaseThumbnail = null;
    private PurchaseInfo purchaseInfo = null;
    private PlayerState playerState = PlayerState.UNKNOWN;
    private int resumePosition = 0;
    boolean active = false;
    private boolean adPlaying2 = false;
    private boolean autoHideScheduled = false;
    private boolean watchTimeReached = false;

    private class PendingResult {
        private RequestTask requestTask = null;
        private WatchResponse response = null;
        private boolean flag = false;

        PendingResult(RequestTask requestTask, WatchResponse response, boolean flag) {
            this.requestTask = requestTask;
            this.response = response;
            this.flag = flag;
        }
    }

    /**
     * The message is a field on the enum constant, so it is shared by every holder of that
     * constant. It starts as null, but clearMessage leaves "" rather than null.
     */
    private enum PlayState {
        PLAY,
        PLAY_STREAMING,
        PLAY_FILE,
        FINISH_PLAY,
        PLAY_ERROR;

        private String message = null;

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void clearMessage() {
            message = "";
        }
    }

    private enum VideoKind {
        VOD,
        LIVE,
        UPCOMING
    }

    private abstract class PreAdState extends RelayWatchler {
        private PreAdState() {
            super();
        }

        /**
         * Returns true only when a pre-roll ad is shown; otherwise playback starts immediately.
         * adInfo is overwritten on every call. The ad must be non-null unless adSkipped is set,
         * since hasAd is only reached when adSkipped is false.
         */
        protected boolean showPreRollAd(AdPlacement ad) {
            boolean isPlaying = false;
            WatchActivity.this.adInfo = ad;
            if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.hasAd()) {
                WatchActivity.this.adController.showAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                isPlaying = true;
            } else {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.prepareWatching();
                WatchActivity.this.playLive();
            }
            return isPlaying;
        }
    }

    private enum InfoTab {
        INFO,
        COMMENTS,
        PLAYLIST
    }

    /**
     * Stops the player and shows the lock. The channel-plus branch needs mVideoModel non-null; the
     * purchase branch needs purchaseInfo non-null. 8 is View.GONE.
     */
    private void showNonPreviewState(boolean stateChanged) {
        stopPlayer();
        adPlaying2 = false;
        showBuffering(false);
        showPlayerSurface();
        if (stateChanged) {
            watchState.endScreenShown();
            playerUiView.resetProgress();
            playerUiView.resetDuration();
            errorView.hide();
            bottomErrorView.hide();
            moreView.hide();
            indicatorLayout.setVisibility(8);
            indicatorView.hide();
            bottomIndicatorView.hide();
            buttonControls.disableAll();
            closeButton.setEnabled(false);
            playbackControls.setVisibility(8);
        }
        playerUiView.setListener(playerUiListener);
        if (mChannelPlusPublic) {
            commentController.setGuideMessage(R.string.ch_plus_chatting_guide);
            playerUiView.showLockView(mChannelSeq, mVideoModel.thumb);
        } else {
            commentController.setGuideMessage(R.string.buy_chatting_guide);
            playerUiView.showLockView(purchaseInfo.channelSeq, purchaseThumbnail);
        }
    }

    /**
     * Unlike the non-preview state, the player is not stopped. Indicators are hidden on every
     * call, not only on a state change.
     */
    private void showPreviewState(boolean stateChanged) {
        adPlaying2 = false;
        showBuffering(false);
        showPlayerSurface();
        resetPlayerView();
        if (stateChanged) {
            watchState.endScreenShown();
            errorView.hide();
            bottomErrorView.hide();
            moreView.hideForPreview();
            buttonControls.disableForPreview();
            closeButton.setEnabled(false);
            playbackControls.setVisibility(8);
        }
        indicatorLayout.setVisibility(8);
        indicatorView.hide();
        bottomIndicatorView.hide();
        playerUiView.setListener(playerUiListener);
        if (mChannelPlusPublic) {
            commentController.setGuideMessage(R.string.ch_plus_chatting_guide);
            playerUiView.showLockView(mChannelSeq);
        } else {
            commentController.setGuideMessage(R.string.buy_chatting_guide);
            playerUiView.showLockView(purchaseInfo.channelSeq);
        }
    }

    private void updateControlVisibilities(EndState currentState, boolean stateChanged) {
        Logger.debug("WatchActivity",
                "updateControlVisibilities::currentState=" + currentState + ", stateChanged=" + stateChanged + ", Minimized=" + minimized);
        // A null state changes nothing. The layout is applied before the per-state handler runs.
        if (currentState != null) {
            if (minimized) {
                applyMinimizedLayout();
            } else {
                applyNormalLayout();
            }
            switch (currentState) {
                case BASE_PREVIEW:
                    showPreviewState(stateChanged);
                    break;
                case BASE_NON_PREVIEW:
                    showNonPreviewState(stateChanged);
                    break;
                case BASE_END:
                case BASE_END_ALL:
                    showEndState(stateChanged);
                    break;
                case BASE_INIT:
                    showInitState(stateChanged);
                    break;
                case BASE_LOADING:
                    showLoadingState(stateChanged);
                    break;
                case BASE_WATCHING:
                    showWatchingState(stateChanged);
                    break;
                case BASE_BUFFERING:
                    showBufferingState(stateChanged);
                    break;
                case BASE_NOT_ALLOWED_PLAY:
                    showNotAllowedPlayState(stateChanged);
                    break;
                case BASE_NOT_EXPOSED:
                    showNotExposedState(stateChanged);
                    break;
                case BASE_RESTRICTED:
                    showRestrictedState(stateChanged);
                    break;
                case BASE_ERROR:
                    showErrorState(stateChanged);
                    break;
                case BASE_WAITING:
                    showWaitingState(stateChanged);
                    break;
                case BASE_AD:
                    showAdState(stateChanged);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any pending auto-hide is removed first, so only one is queued; it fires after 3000 ms. The
     * touch listener returns false so the touch still reaches other handlers.
     */
    private void scheduleAutoHide() {
        controlsHandler.removeMessages(17);
        controlsHandler.sendEmptyMessageDelayed(17, 3000L);
        touchOverlay.setTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                WatchActivity.this.autoHideScheduled = false;
                WatchActivity.this.cancelAutoHide();
                return false;
            }
        });
        autoHideScheduled = true;
    }

    private void cancelAutoHide() {
        autoHideScheduled = false;
        controlsHandler.removeMessages(17);
    }

    private void refreshEndState() {
        if (layerStack != null) {
            // stateChanged false re-applies only the per-call parts and skips the one-time resets.
            updateControlVisibilities(layerStack.getBaseState(), false);
        }
    }

    /**
     * Controls fade even while minimized, but header, badge, orientation controls and menu are
     * touched only when not minimized.
     */
    private void hideControls(boolean changeWindow, boolean includeHeader) {
        if (!minimized && changeWindow) {
            setWindowMode(90);
        }
        if (changeWindow) {
            touchDetectionView.setDetectionBackground(getResources().getColor(R.color.end_touch_dectection_default_background_color));
        }
        playerUiView.hideControls();
        if (!minimized) {
            if (includeHeader) {
                fadeOut(headerLayout);
            }
            // The header fades here in every case except live with changeWindow, where it fades
            // only if includeHeader is set.
            if (mVideoType == VideoModel.VideoType.LIVE && changeWindow) {
                fadeOut(liveBadgeText);
            } else {
                fadeOut(headerLayout);
            }
            if (mScreenOrientation == ScreenOrientationType.VERTICAL) {
                fadeOut(portraitControls);
            } else {
                fadeOut(landscapeControls);
            }
            // ExternalVodWatchler leaves the menu button alone.
            if (!(watchState instanceof ExternalVodWatchler)) {
                fadeOut(menuButton);
            }
        }
        fadeOut(controlsDimView);
        fadeOut(playbackControls);
    }

    private void showControls(boolean changeWindow, boolean includeHeader) {
        if (!minimized && changeWindow) {
            setWindowMode(91);
        }
        if (changeWindow) {
            touchDetectionView.clearDetectionBackground();
        }
        playerUiView.showControls();
        if (!minimized) {
            if (includeHeader) {
                fadeIn(headerLayout);
            }
            if (mVideoType == VideoModel.VideoType.LIVE && changeWindow) {
                fadeIn(liveBadgeText);
            } else {
                fadeIn(headerLayout);
            }
            if (mScreenOrientation == ScreenOrientationType.VERTICAL) {
                fadeIn(portraitControls);
            } else {
                fadeIn(landscapeControls);
            }
            if (!(watchState instanceof ExternalVodWatchler)) {
                fadeIn(menuButton);
            }
        }
        fadeIn(controlsDimView);
        // Playback controls stay hidden in states without playable media: preview, lock, not
        // allowed, not exposed, error and waiting.
        EndState baseState = layerStack.getBaseState();
        if (baseState != null) {
            switch (baseState) {
                case BASE_PREVIEW:
                case BASE_NON_PREVIEW:
                case BASE_NOT_ALLOWED_PLAY:
                case BASE_NOT_EXPOSED:
                case BASE_ERROR:
                case BASE_WAITING:
                    break;
                default:
                    fadeIn(playbackControls);
                    break;
            }
        }
    }

    private void setControlsVisible(boolean visible) {
        setControlsVisible(visible, false);
    }

    private void setControlsVisible(boolean visible, boolean includeHeader) {
        // Does nothing if the visibility is unchanged, so fades and window mode are not re-run.
        if (this.controlsVisible != visible) {
            this.controlsVisible = visible;
            if (visible) {
                showControls(true, includeHeader);
            } else {
                hideControls(true, includeHeader);
            }
        }
    }

    private void toggleCommentList() {
        if (layerStack.getTopLayer() == EndState.LAYER_COMMENT_LIST) {
            layerStack.popLayer();
        } else {
            layerStack.pushLayer(EndState.LAYER_COMMENT_LIST);
        }
    }

    /**
     * Showing animates; hiding is immediate. Comment content is kept while minimized.
     */
    private void setCommentVisibility(boolean visible) {
        if (visible) {
            animateCommentVisibility(visible);
        } else {
            onCommentVisibilityChanged(visible);
            if (!minimized) {
                commentController.clear();
            }
            commentLayout.setVisibility(8);
            commentFadeOutAnimation = null;
            buttonControls.setCommentButtonEnabled(!visible);
        }
    }

    private void animateCommentVisibility(boolean visible) {
        boolean enabled = false;
        onCommentVisibilityChanged(visible);
        if (visible) {
            commentLayout.setVisibility(0);
            if (minimized) {
                commentController.setViewMode(CommentViewMode.MINIMIZED);
            } else if (mScreenOrientation == ScreenOrientationType.HORIZONTAL) {
                commentController.setViewMode(CommentViewMode.LANDSCAPE);
            } else {
                commentController.setViewMode(CommentViewMode.PORTRATE);
            }
            commentController.closeInput();
            // Only VOD loads comments when the list is shown.
            if (VideoModel.VideoType.VOD.equals(mVideoType)) {
                loadVodComments();
            }
        } else {
            // The layout is hidden only when the fade ends. commentFadeOutAnimation is non-null
            // while the fade runs.
            commentFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.comment_view_fade_out);
            commentFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!WatchActivity.this.minimized) {
                        WatchActivity.this.commentController.clear();
                    }
                    WatchActivity.this.commentLayout.setVisibility(8);
                    WatchActivity.this.commentFadeOutAnimation = null;
                }
            });
            commentLayout.startAnimation(commentFadeOutAnimation);
        }
        // enabled is always false, so the comment button is disabled while comments show and
        // enabled while hidden.
        buttonControls.setCommentButtonEnabled(!visible ? true : enabled);
    }

    /**
     * A missing chunk source counts as still updating. watching_error appears only when the
     * playlist stopped updating, the network is up and the broadcast is neither ending nor ended.
     * A null status counts as not ending.
     */
    private void updateBufferingMessage() {
        HlsChunkSource source = playerStatus.getChunkSource();
        boolean updatePlaylist = source != null ? source.getUpdatePlaylist() : true;
        LiveStatusType status = this.mStatus;
        int ending = status == null || !status.isEnding() && !status.isEnded() ? 0 : 1;
        if (!updatePlaylist && NetworkUtils.isConnected() && ending == 0) {
            playerUiView.setText(getString(R.string.watching_error));
        } else {
            playerUiView.setText(getString(R.string.broadcast_ending_message));
        }
    }

    /**
     * Message 2 is armed only for live, at 5 s. Message 1 fires after 30 s, or after 10 s when
     * quickBufferingTimeout is set or the base state is BASE_PREVIEW. Each is removed before
     * re-posting, so at most one of each is queued. Hiding cancels both.
     */
    private void showBuffering(boolean show) {
        Logger.debug("WatchActivity", "showBuffering - " + show);
        if (show) {
            if (mVideoType == VideoModel.VideoType.LIVE) {
                playerUiView.setText(getString(R.string.broadcast_ending_message));
                bufferingHandler.removeMessages(2);
                bufferingHandler.sendEmptyMessageDelayed(2, 5000L);
            } else {
                playerUiView.setText(getString(R.string.broadcast_ending_message));
            }
            bufferingHandler.removeMessages(1);
            bufferingHandler.sendEmptyMessageDelayed(1, !quickBufferingTimeout && layerStack.getBaseState() != EndState.BASE_PREVIEW ? 30000L : 10000L);
            playerUiView.showBuffering();
        } else {
            bufferingHandler.removeMessages(1);
            bufferingHandler.removeMessages(2);
            playerUiView.hideBuffering();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags can be lost while the window is unfocused, so they are re-applied when
        // focus returns. This relies on EndState declaration order: only states declared after
        // BASE_INIT qualify. Bars stay shown while minimized or while controls are visible.
        if (hasFocus && layerStack != null && layerStack.getBaseState() != null && layerStack.getBaseState().ordinal() > EndState.BASE_INIT.ordinal()) {
            setSystemBarsVisible(minimized || controlsVisible);
        }
    }

    /**
     * Only runs on API 19+. Full screen takes the real display size, which includes the system bar
     * areas. Otherwise width and height are -1 (MATCH_PARENT).
     */
    private void resizeVideoLayout(boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= 19) {
            int width;
            int height;
            if (fullScreen) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                // Configuration.orientation is 2 for landscape and 1 for portrait. If the device
                // has not yet rotated to the requested orientation, the sides are swapped. For
                // example, HORIZONTAL requested on a 1080x1920 portrait display gives a 1920x1080
                // layout.
                if (getResources().getConfiguration().orientation != (mRequestedOrientation == ScreenOrientationType.HORIZONTAL ? 2 : 1)) {
                    width = metrics.heightPixels;
                    height = metrics.widthPixels;
                } else {
                    width = metrics.widthPixels;
                    height = metrics.heightPixels;
                }
            } else {
                height = -1;
                width = -1;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) videoLayout.getLayoutParams();
            // Layout is requested only when the size actually changes, which avoids an extra
            // layout pass.
            if (layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                videoLayout.requestLayout();
            }
        }
    }

    /**
     * Flags 2, 4 and 0x1000 are SYSTEM_UI_FLAG_HIDE_NAVIGATION, SYSTEM_UI_FLAG_FULLSCREEN and
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY. They are set or cleared together, and the decor view is
     * written only when the value changes.
     */
    private void setSystemBarsVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= 19) {
            int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            int newVisibility;
            if (visible) {
                newVisibility = systemUiVisibility & ~2 & ~4 & ~0x1000;
            } else {
                newVisibility = systemUiVisibility | 2 | 4 | 0x1000;
            }
            if (newVisibility != systemUiVisibility) {
                getWindow().getDecorView().setSystemUiVisibility(newVisibility);
            }
        }
    }

    private boolean areSystemBarsVisible() {
        // Only the hide-navigation bit is checked. Below API 19 the bars always count as visible.
        return Build.VERSION.SDK_INT < 19 || (getWindow().getDecorView().getSystemUiVisibility() & 2) == 0;
    }

    // 90/91 enter/leave full screen, 92/93 clear/set translucent status bar
    private void setWindowMode(int mode) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            switch (mode) {
                case 90:
                    window.addFlags(1024);
                    setSystemBarsVisible(false);
                    break;
                case 91:
                    window.clearFlags(1024);
                    setSystemBarsVisible(true);
                    break;
                case 92:
                    window.clearFlags(67108864);
                    window.setFeatureInt(9, 0);
                    getWindow().getDecorView().requestFitSystemWindows();
                    break;
                case 93:
                    window.addFlags(67108864);
                    window.setFeatureInt(9, 1);
                    getWindow().getDecorView().requestFitSystemWindows();
                    break;
                default:
                    break;
            }
        }
    }

    private void showLoadingError(String message, String code) {
        showLoadingError(false, true, message, code);
    }

    /**
     * With useMessage false, the given message is replaced by the default. A code is appended in
     * parentheses, e.g. message "Temporary error" with code "E01" gives "Temporary error\n(E01)".
     */
    private void showLoadingError(boolean useMessage, boolean errorRecoverable, String message, String code) {
        Logger.debug("WatchActivity", "onLoadingError msg:" + message + "\ncode:" + code);
        String defaultMessage = getResources().getString(R.string.error_temporary);
        if (!useMessage) {
            message = defaultMessage;
        }
        errorMessage = !TextUtils.isEmpty(code) ? message + "\n(" + code + ")" : message;
        this.errorRecoverable = errorRecoverable;
        // The offline text replaces everything, including the code, so this check must stay after
        // the message is composed.
        if (!NetworkUtils.isConnected()) {
            errorMessage = getResources().getString(R.string.no_network_connection);
        }
        updateErrorState(false, true);
    }

    /**
     * Only one timer exists at a time, and none is armed once watchTimeReached is set. The delay
     * is 60 s for live and 15 s otherwise.
     */
    private void startWatchTimer() {
        if (autoReloadHandler == null && !watchTimeReached) {
            int delay = VideoModel.VideoType.LIVE.equals(mVideoType) ? 60000 : 15000;
            autoReloadHandler = new Handler();
            autoReloadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the callback if the activity is already finishing.
                    if (!WatchActivity.this.isFinishing()) {
                        WatchActivity.this.onWatchTimeReached();
                    }
                }
            }, delay);
        }
    }

    /**
     * A VOD that ended with less than 15000 played still counts as reached, using the same
     * threshold as the VOD timer.
     */
    private void stopWatchTimer() {
        if (mVideoType == VideoModel.VideoType.VOD && playerStatus.getPlayedTime() < 15000 && playerState == PlayerState.ENDED) {
            onWatchTimeReached();
        }
        if (autoReloadHandler != null) {
            // The handler is dropped so startWatchTimer can arm a new one.
            autoReloadHandler.removeCallbacksAndMessages(null);
            autoReloadHandler = null;
        }
    }

    private void handleScreenTap() {
        // Taps close comment input first, then the more menu, and only otherwise toggle controls.
        if (layerStack.getTopLayer() == EndState.LAYER_COMMENT_INPUT) {
            commentController.closeInput();
        } else if (layerStack.getTopLayer() == EndState.LAYER_MORE_MENU) {
            layerStack.popLayer();
        } else if (!minimized) {
            setControlsVisible(!controlsVisible);
        }
    }

    private void showCommentListLayer() {
        // The comment list layer is pushed only for live and only when not minimized.
        if (mVideoType == VideoModel.VideoType.LIVE && !minimized) {
            layerStack.pushLayer(EndState.LAYER_COMMENT_LIST);
        }
    }

    private void changeVideo(VideoModel model) {
        // The position is saved before resetPlayback so it survives the switch. Preview positions
        // are not kept.
        if (layerStack.getBaseState() != EndState.BASE_PREVIEW) {
            resumePosition = playerStatus.getCurrentPosition();
        }
        resetPlayback();
        loadVideo(model);
    }

    // 240 live, 241 special, 242 vod, 243/244 playlist, 245/246 multicam, 247 external
    private int getWatchType(boolean special, VideoModel.VideoType type, PlaylistType playlistType, int playlistSeq, String externalId) {
        int watchType;
        if (!TextUtils.isEmpty(externalId)) {
            watchType = 247;
        } else if (special) {
            watchType = 241;
        } else {
            if (playlistType != null && playlistType != PlaylistType.NONE && playlistSeq > 0) {
                if (playlistType == PlaylistType.MULTICAM) {
                    return type == VideoModel.VideoType.LIVE ? 245 : 246;
                }
                if (playlistType == PlaylistType.PLAYLIST) {
                    return type == VideoModel.VideoType.LIVE ? 243 : 244;
                }
            }
            watchType = type == VideoModel.VideoType.VOD ? 242 : 240;
        }
        return watchType;
    }

    private RelayWatchler createWatchState(boolean special, VideoModel.VideoType type, PlaylistType playlistType, int playlistSeq, String externalId) {
        RelayWatchler state;
        // getWatchType only returns 240 to 247, all handled here, so state is never null. Each new
        // state starts at server index 0.
        switch (getWatchType(special, type, playlistType, playlistSeq, externalId)) {
            case 240:
                state = new LiveWatchler();
                break;
            case 241:
                state = new BaseEndAgency();
                break;
            case 242:
                state = new VodWatchler();
                break;
            case 243:
                state = new LivePlaylistWatchler();
                break;
            case 244:
                state = new VodPlaylistWatchler();
                break;
            case 245:
                state = new LiveMulticamWatchler();
                break;
            case 246:
                state = new VodMulticamWatchler();
                break;
            case 247:
                state = new ExternalVodWatchler();
                break;
            default:
                state = null;
                break;
        }
        if (state != null) {
            state.setServerIndex(0);
        }
        return state;
    }

    private VideoModel extractVideoModel(BaseModel item) {
        // Any other item type yields null.
        return item == null ? null
                : item instanceof VideoItem ? ((VideoItem) item).video
                : item instanceof VideoListItem ? ((VideoListItem) item).video
                : item instanceof VideoModel ? (VideoModel) item : null;
    }

    /**
     * The current state and watching session are stopped before any fields change. With a null
     * model, the same watchState is simply restarted.
     */
    private synchronized void loadVideo(VideoModel model) {
        watchState.stop(false, false);
        stopWatching("USER_ACTION");
        if (model != null) {
            VideoModel.VideoType previousType = this.mVideoType;
            PlaylistType previousPlaylistType = this.mPlaylistType;
            mVideoSeq = model.videoSeq;
            this.mVideoType = model.type;
            // Profile images and channelInfoLoaded are reset only when the channel differs, so a
            // different channel's info is not reused.
            if (model.channelSeq != mChannelSeq) {
                channelInfoLoaded = false;
                profileImage.setImageResource(R.drawable.main_profile_noimg);
                infoProfileImage.setImageResource(R.drawable.main_profile_noimg);
            }
            // Without a playlist on the model, the previous playlist type and seq stay in effect
            // for the comparison below.
            if (model.playlist != null) {
                this.mPlaylistType = model.playlist.type;
                mPlaySeq = model.playlist.playlistSeq;
            }
            // watchState is rebuilt only when the video type or playlist type changes.
            // mExternalVideoId is passed through, so a non-empty id always yields
            // ExternalVodWatchler.
            if (previousType != this.mVideoType || previousPlaylistType != this.mPlaylistType) {
                watchState = createWatchState(false, this.mVideoType, this.mPlaylistType, mPlaySeq, mExternalVideoId);
            }
        }
        watchState.start();
    }

    /**
     * Returns true only when ready and connected; the caller runs task itself only then. When not
     * ready, task is deferred, and buffering is shown now and again when the task runs.
     */
    private boolean ensurePlayable(final Runnable task) {
        boolean playable = false;
        if (!isReady()) {
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    WatchActivity.this.showBuffering(true);
                    WatchActivity.this.layerStack.setBaseState(EndState.BASE_LOADING, true);
                    task.run();
                }
            });
            showBuffering(true);
        } else if (!NetworkUtils.isConnected()) {
            // Offline: retry sets BASE_LOADING and runs task, and the other choice finishes the
            // activity.
            Dialogs.createRetryDialog(this, R.string.retry, new Runnable() {
                @Override
                public void run() {
                    WatchActivity.this.layerStack.setBaseState(EndState.BASE_LOADING, true);
                    task.run();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    WatchActivity.this.finish();
                }
            }).show();
        } else {
            playable = true;
        }
        return playable;
    }
}
