package com.naver.vapp.ui.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldatia.vfan.feature.channel.ChannelHomeActivity;
import com.naver.vapp.R;
import com.naver.vapp.coin.BalanceListener;
import com.naver.vapp.coin.CoinManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.network.analytics.events.ActivityLogParams;
import com.naver.vapp.network.analytics.events.ActivityLogRequest;
import com.naver.vapp.network.analytics.events.AnalyticsTracker;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.comment.CommentPanel;
import com.naver.vapp.ui.common.store.DownloadAllButton;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndController;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.adinfo.AdPlacement;
import com.naver.vapp.ui.end.watch.LayoutPresenter;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.utils.DisplayUtils;
import com.naver.vapp.ui.widget.LikeView;
import com.naver.vapp.util.ImageLoader2;
import com.naver.vapp.util.LifecycleHelper;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.NetworkUtils;
import java.util.ArrayList;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleHelper.PlaybackCallback {

    // Playback state carrying an optional label.
    private enum PlayState {
        PLAY,
        PLAY_STREAMING,
        PLAY_FILE,
        FINISH_PLAY,
        PLAY_ERROR;

        private String label = null;

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void clearLabel() {
            this.label = "";
        }
    }

    private enum VideoKind {
        VOD, LIVE, UPCOMING
    }

    private abstract class PreRollAgency extends BaseEndAgency {
        private PreRollAgency() {
            super();
        }

        // Plays the pre-roll ad if there is one, otherwise goes straight to the content.
        protected boolean onAdPlacementLoaded(AdPlacement placement) {
            boolean adStarted = false;
            // The placement is stored even when it has no pre-roll or the ad was skipped.
            WatchActivity.this.adInfo = placement;
            // Returns true only when a pre-roll was started. Otherwise ad views are cleared and
            // the content is prepared, then started, in that order.
            if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.hasPreRoll()) {
                WatchActivity.this.adController.playAd(WatchActivity.this.adInfo, AdManager.RollType.PRE, false);
                adStarted = true;
            } else {
                WatchActivity.this.clearAdViews();
                WatchActivity.this.prepareContent();
                WatchActivity.this.startContent();
            }
            return adStarted;
        }
    }

    private enum InfoTab {
        INFO,
        COMMENTS,
        PLAYLIST
    }

    private Animation closeRightAnim;

    private Animation commentAnimation;

    private CommentInputView commentView;

    private LifecycleHelper lifecycleHelper;
    private ViewGroup topContainer;
    private ViewGroup bottomContainer;
    private ViewGroup bottomContainer2;
    private ViewGroup bottomContainer3;
    private ViewGroup overlayContainer;
    private ImageView thumbnailImageView;
    private ImageView bannerChannelProfile;
    private View bannerView;
    private TextView bannerTextView;
    private View dimView;

    private IndicatorView indicatorView;

    private View liveEndTitleHolder;

    private LikeView likeView;

    private View followButton;

    private ImageView captionButtonImage;

    private ViewGroup adContainer;

    private View containerView;

    private VPlayerSurfaceView surfaceView;

    private ErrorView errorView;

    private ErrorView liveErrorView;

    private ControllerSeekbarView controllerSeekbar;

    private ViewGroup bannerContainer2;

    private IndicatorView bottomIndicatorView;

    private TextView bottomTitleView;

    private ChannelModel channel;

    private DownloadAllButton downloadAllButton;

    private EndController endController;

    private BaseEndAgency watchState;

    private PlaylistModel playlist;

    private int channelSeq = 0;

    private String referrer = null;

    private String channelProfileImg = null;

    private boolean commentEnabled = false;

    private int playlistSeq = 0;

    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;

    private PlaylistType playlistType = PlaylistType.NONE;

    private CommentController commentController = null;

    private PlayerUiView playerUiView = null;

    private WatchButtonControlsView buttonControls = null;

    private boolean adPlaying = false;
    private boolean adSkipped = false;
    private boolean adPending = false;

    private TaskRunner endScreen = null;
    private ProductPaneView productPane = null;
    private ListView playlistListView = null;

    private PlayerStatus playerController = null;
    private LayoutPresenter layoutPresenter = null;

    private AdManager adController = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();

    private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;
    // Orientation the screen returns to when leaving the minimized mode
    private ScreenOrientationType screenOrientation = ScreenOrientationType.VERTICAL;

    private boolean autoHideControls = true;
    private boolean isMinimized = false;

    private InfoTab bottomTab = InfoTab.COMMENTS;
    private int bottomPaneVisibility = View.GONE;

    private ProductInfo autoHideHandler = null;

    private Handler backgroundHandler = null;

    private Uri videoUri = null;

    private int resumePosition = 0;

    private int bottomMarginNormal = -1;
    private int bottomMarginTop = -1;

    boolean restoreOnFocusLoss = false;

    private ArrayList<ActivityLogParams> analyticsParams = new ArrayList<>();

    private boolean isCommentsLoaded = false;

    private boolean hasShownPlaylist = false;

    private boolean commentsVisible = true;

    private boolean isFollowBannerShown = false;

    private boolean exiting = false;

    private boolean isPurchased = false;

    private Product pendingProduct = null;
    private Ticket pendingTicket = null;

    private BalanceListener coinListener = new BalanceListener() {
        @Override
        public void onBalanceChanged(int balance) {
            WatchActivity.this.myCoinCount = balance;
            WatchActivity.this.productContentView.setMyCoin(balance);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request 41 return here without reaching super.onActivityResult; only other
        // request codes are passed on.
        if (requestCode == 41) {
            if (resultCode == RESULT_OK) {
                if (pendingProduct != null || pendingTicket != null) {
                    // Posted to the decor view so the retry runs after the current result has been
                    // delivered, not inside this callback.
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            // Retries the pending purchase once the coin balance has been refreshed.
                            if (!WatchActivity.this.isFinishing()) {
                                // A one-shot listener: it removes itself on its first callback, so
                                // the purchase is retried at most once per result. It is added
                                // before fetchBalance() so that an immediate balance callback is
                                // not missed.
                                CoinManager.INSTANCE.addListener(new BalanceListener() {
                                    @Override
                                    public void onBalanceChanged(int balance) {
                                        CoinManager.INSTANCE.removeListener(this);

                                        if (!WatchActivity.this.isFinishing()) {
                                            // A pending product takes precedence over a pending
                                            // ticket.
                                            if (pendingProduct != null) {
                                                purchaseProduct(pendingProduct);
                                            } else {
                                                purchaseTicket(pendingTicket);
                                            }
                                        }
                                    }
                                });
                                CoinManager.INSTANCE.fetchBalance();
                            }
                        }
                    });
                }
            } else {
                pendingProduct = null;
                pendingTicket = null;
            }
        } else {
            // The returned pack code replaces whatever was typed in the comment input.
            if (requestCode == 176 && resultCode == RESULT_OK && data != null) {
                String packCode = data.getStringExtra("INTENT_EXTRA_PACK_CODE");
                commentView.clearInput();
                commentView.setPendingText(packCode, true);
                this.isPurchased = true;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.isFinishing()) {
            return;
        }

        Logger.debug("WatchActivity", "onResume");

        AnalyticsTracker.INSTANCE.logScreen(pageName, this.analyticsParams);

        // If checkPaidSecurity() returns true, resume stops here, so the base state handling,
        // network registration and coin listener below are all skipped.
        if (checkPaidSecurity()) {
            return;
        }

        if (layerStack.getBase() != null) {
            Logger.debug("WatchActivity", "baseState=" + layerStack.getBase());

            switch (layerStack.getBase()) {
                case BASE_PREVIEW:
                    dimView.setVisibility(View.VISIBLE);
                    indicatorView.show();
                    bottomIndicatorView.show();

                    // The preview base is reset to BASE_INIT after the dim and indicators are
                    // shown, then end mode is left.
                    layerStack.setBase(EndState.BASE_INIT, false);
                    this.watchState.exitEndMode();
                    break;
                case BASE_NON_PREVIEW:
                    layerStack.setBase(EndState.BASE_INIT, false);
                    this.watchState.exitEndMode();
                    break;
                case BASE_END:
                    refreshCommentsIfPending();
                    break;
                case BASE_END_ALL:
                    break;
                // These cases fall through on purpose. Without a video URI the load is retried.
                // With one, control falls into the watching cases. Unless an ad is playing, it
                // then falls into default and leaves end mode.
                case BASE_INIT:
                case BASE_LOADING:
                    if (videoUri == null) {
                        this.retryLoad();
                        break;
                    }
                // While an ad plays, the surface is attached again and the player restarted
                // instead of leaving end mode.
                case BASE_WATCHING:
                case BASE_BUFFERING:
                    if (adPlaying) {
                        playerController.attachSurface(surfaceView);
                        startPlayer();
                        break;
                    }
                default:
                    this.watchState.exitEndMode();
                    break;
            }
        }

        NetworkUtils.register(trackListener);

        refreshControlVisibility();

        // The heartbeat runs only when there is a product; onStop() stops it under the same
        // condition.
        if (this.autoHideHandler != null) {
            if (this.autoHideHandler.hasProduct()) {
                scheduleHeartbeat(true);
            }
        }

        CoinManager.INSTANCE.addListener(this.coinListener);

        this.applyCaptionState(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        Logger.debug("WatchActivity", "onPause");

        if (!this.isFinishing()) {
            // The position is kept only for ads and VOD, and not while finishing; live content
            // always restarts from the live edge and keeps no position.
            if (this.adPlaying || this.videoType == VideoModel.VideoType.VOD) {
                resumePosition = playerController.currentPosition();
            }
        }

        // Matches the addListener() call in onResume().
        CoinManager.INSTANCE.removeListener(this.coinListener);

        this.layoutPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();

        Logger.debug("WatchActivity", "onStop");

        this.leaveEnd(false, false);
        this.logFinishPlay("PAUSED");

        if (this.playerUiView != null) {
            this.playerUiView.showShutter();
        }

        if (layerStack != null) {
            // Remember the comment input state so that it can be restored later.
            if (layerStack.contains(EndState.LAYER_COMMENT_INPUT)) {
                if (this.commentView.isEditing()) {
                    this.isFollowBannerShown = true;
                } else if (this.commentView.isOpen()) {
                    this.exiting = true;
                }
            }

            // While watching live, the Db handler stops only when the controls are hidden. For
            // other types, the Da handler stops when isDbRunning() is true.
            if (layerStack.getBase() == EndState.BASE_WATCHING) {
                if (videoType == VideoModel.VideoType.LIVE) {
                    if (this.isControlsHidden()) {
                        stopDbHandler();
                    }
                } else {
                    if (isDbRunning()) {
                        stopDaHandler();
                    }
                }
            }

            // After a live end, the Dd handler stops only for a positive playlist sequence.
            if (layerStack.getBase() == EndState.BASE_END && videoType == VideoModel.VideoType.LIVE) {
                if (playlistSeq > 0 && isDdRunning()) {
                    stopDdHandler();
                }
            }
        }

        this.cancelAutoReload();

        NetworkUtils.unregister(this.trackListener);

        if (this.likeView != null) {
            this.likeView.reset();
        }

        if (this.autoHideHandler != null) {
            if (this.autoHideHandler.hasProduct()) {
                scheduleHeartbeat(false);
            }
        }

        AnalyticsTracker.INSTANCE.flush();

        if (this.backgroundHandler != null) {
            // Drops pending messages with what 0 so nothing posted before stop runs in the
            // background.
            this.backgroundHandler.removeMessages(0);
        }
    }

    /**
     * The first message goes out 1000 ms after enabling. Disabling removes any pending message
     * with what 0.
     */
    private void scheduleHeartbeat(boolean enable) {
        if (this.bandwidthHandler != null) {
            if (enable) {
                this.bandwidthHandler.sendEmptyMessageDelayed(0, 1000L);
            } else {
                this.bandwidthHandler.removeMessages(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The lifecycle helper is released before super.onDestroy(), and the player and comment
        // view after it.
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.release();
        }

        super.onDestroy();

        Logger.debug("WatchActivity", "onDestroy");

        this.stopPlayer();

        if (this.commentView != null) {
            this.commentView.release();
        }
    }

    @Override
    public void startActivity(Intent intent) {

        // The component is read before the intent is handed on. Implicit intents have no component
        // and never finish this activity.
        ComponentName cn = intent.getComponent();

        super.startActivity(intent);

        if (cn != null) {
            if (cn.getClassName() != null) {
                // Opening the channel home closes the player, so only one of the two stays on the
                // back stack.
                if (cn.getClassName().equals(ChannelHomeActivity.class.getName())) {
                    Logger.debug("WatchActivity", "Finishes WatchActivity after starting to the ChannelHomeActivity");
                    WatchActivity.this.finish();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (this.isFinishing()) {
            return;
        }

        // Other orientation values leave the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout();
        }
    }

    @Override
    public void onBackPressed() {

        EndState top = layerStack.getTop();

        Logger.debug("WatchActivity", "onBackPressed : " + top);

        // A layer on top is closed first; otherwise the activity handles back as usual.
        if (top != null && EndState.isLayer(top)) {
            // The comment input layer is closed through the comment view rather than popped from
            // the stack directly.
            if (top == EndState.LAYER_COMMENT_INPUT) {
                commentView.hide();
            } else {
                layerStack.pop();
            }
        } else {
            // The finish reason is logged before super.onBackPressed() can finish the activity.
            this.logFinishPlay("BACK_PRESSED");
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While an ad plays, the ad controller sees each touch first. A touch it consumes is
        // reported as handled without reaching the views.
        if (adPlaying) {
            if (!adController.handleTouch(ev)) {
                final Rect adRect = new Rect();

                boolean visible = false;
                adContainer.getGlobalVisibleRect(adRect);

                // A tap inside the ad area toggles the full screen UI.
                if (ev.getAction() == MotionEvent.ACTION_DOWN
                        && ev.getX() > adRect.left
                        && ev.getX() < adRect.right
                        && ev.getY() > adRect.top
                        && ev.getY() < adRect.bottom) {
                    visible = isSystemUiVisible();
                    if (!isMinimized) {
                        setFullscreenUi(!visible);
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                } else {
                    return super.dispatchTouchEvent(ev);
                }
            }
        } else {
            final boolean handled = super.dispatchTouchEvent(ev);

            // Only ACTION_DOWN can change the controls. Other actions return the views' own
            // result.
            if (ev.getAction() != MotionEvent.ACTION_DOWN) {
                return handled;
            }

            // A touch down that no view consumed closes the keyboard or toggles the controls.
            if (!handled) {
                if (layerStack.getTop() == EndState.LAYER_COMMENT_INPUT) {
                    commentView.hide();
                } else if (layerStack.getTop() == EndState.LAYER_COMMENT_LIST && !autoHideControls) {
                    setControlsVisible(true);
                } else {
                    if (autoHideControls) {
                        setControlsVisible(false);
                    } else {
                        setControlsVisible(true);
                    }
                }
            }
        }

        // An unhandled ACTION_DOWN is still reported as consumed, as is any ad touch that toggled
        // the full screen UI.
        return true;
    }

    private void applyOrientation(ScreenOrientationType requested) {

        // Nothing is requested when the orientation already matches. Types other than VERTICAL and
        // HORIZONTAL are ignored. The layout itself is applied later, when
        // onConfigurationChanged() reports the new orientation.
        if (requested != orientation) {
            if (requested == ScreenOrientationType.VERTICAL) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (requested == ScreenOrientationType.HORIZONTAL) {
                // Sensor landscape lets the device turn to either landscape side.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    private void applyLandscapeLayout() {

        // Rotating to landscape pauses the ad; the portrait path instead passes the minimized
        // state to the ad controller.
        adController.pause();

        orientation = ScreenOrientationType.HORIZONTAL;

        playerUiView.setScreenMode(orientation, isMinimized);

        errorView.setScreenOrientation(orientation);
        liveErrorView.setScreenOrientation(orientation);

        controllerSeekbar.updateOrientation(orientation, isMinimized);

        updateStackMargin(orientation, isMinimized, videoType == VideoModel.VideoType.VOD);

        refreshControlVisibility();

        playerUiView.refreshWaitingOrientation(orientation);

        // Reopens the comment list if the bottom pane should be visible but its container was
        // hidden during the rotation.
        if (bottomPaneVisibility == View.VISIBLE && bottomContainer.getVisibility() != View.VISIBLE) {
            toggleCommentList();
        }

        Resources resources = getResources();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.liveEndTitleHolder.getLayoutParams();
        params.setMargins((int) resources.getDimension(R.dimen.view_live_end_title_holder_left_margin),
                (int) resources.getDimension(R.dimen.view_live_end_title_holder_top_margin_landscape),
                (int) resources.getDimension(R.dimen.view_live_end_title_holder_right_margin_landscape),
                0);
    }

    private void applyPortraitLayout() {

        adController.setMinimized(isMinimized);

        orientation = ScreenOrientationType.VERTICAL;

        playerUiView.setScreenMode(orientation, isMinimized);

        errorView.setScreenOrientation(orientation);
        liveErrorView.setScreenOrientation(orientation);

        controllerSeekbar.updateOrientation(orientation, isMinimized);

        updateStackMargin(orientation, isMinimized, videoType == VideoModel.VideoType.VOD);

        Resources resources = getResources();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.liveEndTitleHolder.getLayoutParams();
        params.setMargins((int) resources.getDimension(R.dimen.view_live_end_title_holder_left_margin),
                (int) resources.getDimension(R.dimen.view_live_end_title_holder_top_margin_portrait),
                (int) resources.getDimension(R.dimen.view_live_end_title_holder_right_margin_portrait),
                0);

        refreshControlVisibility();
    }

    private void enterMinimizedMode() {

        isMinimized = true;

        this.applyWindowFlags(92);

        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        params.height = DisplayUtils.dimenToPx(this, R.dimen.end_watch_player_height_minimized);

        commentView.setPanelMode(CommentPanel.MINIMIZED);

        commentView.hide();

        // Minimized mode is portrait only. When a rotation is needed, the layout calls in the else
        // branch are left to applyPortraitLayout().
        if (orientation != ScreenOrientationType.VERTICAL) {
            applyOrientation(ScreenOrientationType.VERTICAL);
        } else {
            playerUiView.setScreenMode(orientation, isMinimized);

            controllerSeekbar.updateOrientation(orientation, isMinimized);

            updateStackMargin(orientation, isMinimized, videoType == VideoModel.VideoType.VOD);

            refreshControlVisibility();
        }

        CommentPanel panelMode = resolveCommentMode();

        this.commentController.attach(this.bannerContainer2, getResources().getDimensionPixelSize(R.dimen.view_comment_minimode_padding_bottom), panelMode);

        setControlsVisible2(true);

        // Move the like view from the full screen container into the minimized one.
        if (!this.isCommentsLoaded) {
            attachLikeView(R.id.watch_like_container_minimized);
            buttonControls.setLikeVaseThemeColor();

            ViewGroup likeContainer;
            ViewGroup parent = (ViewGroup) likeView.getParent();
            if (parent != null) {
                parent.removeView(likeView);
            }

            likeContainer = this.findViewById(R.id.watch_frame_container_like_minimized);
            likeContainer.removeAllViews();
            likeContainer.addView(likeView);
        }

        this.playerUiView.minimize();

        if (autoHideHandler.hasProduct()) {
            // The playlist or info tab is opened automatically at most once per activity, the
            // first time the player is minimized.
            if (!hasShownPlaylist) {

                if (playlist != null && playlist.isPlaylistable()) {
                    this.handlePlaylistStatus(InfoTab.PLAYLIST);
                } else {
                    this.handlePlaylistStatus(InfoTab.INFO);
                }
                hasShownPlaylist = true;
            }
        } else {

            // Without a product, only a multicam playlist with a positive sequence is opened
            // automatically.
            if (playlistSeq > 0 && playlistType != null && playlistType == PlaylistType.MULTICAM
                    && !hasShownPlaylist) {

                this.handlePlaylistStatus(InfoTab.PLAYLIST);
                hasShownPlaylist = true;
            }
        }

        // The follow banner shows only in the comments tab, with comments enabled and visible,
        // comments not yet loaded, and not for a channel-plus channel.
        if (this.commentEnabled && this.commentsVisible && !this.isCommentsLoaded && this.bottomTab == InfoTab.COMMENTS && !channel.isChannelPlus()) {
            this.bannerView.setVisibility(View.VISIBLE);
        } else {
            this.bannerView.setVisibility(View.GONE);
        }

        this.adController.resume();

        if (layerStack.contains(EndState.LAYER_LIST_PANE)) {
            layerStack.pop();
        }

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);

        this.commentView.setBottomMargin(this.bottomMarginTop);
    }

    private void updateLikeContainer() {
        if (this.isMinimized) {
            attachLikeView(R.id.watch_like_container_minimized);
        } else if (this.screenOrientation == ScreenOrientationType.HORIZONTAL) {
            attachLikeView(R.id.watch_like_container_right);
        } else {
            attachLikeView(R.id.watch_like_container_bottom);
        }
    }

    private void attachLikeView(int resourceId) {
        ViewGroup likeContainer = this.findViewById(resourceId);
        this.buttonControls.setLikeVaseView(likeContainer);
    }

    private void exitMinimizedMode() {

        isMinimized = false;

        // Flag 91 is skipped while the base state is still BASE_INIT; flag 93 is always applied.
        if (layerStack.getBase() != EndState.BASE_INIT) {
            this.applyWindowFlags(91);
        }
        this.applyWindowFlags(93);

        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // With the comment list open, outside ad and init states, the input is hidden and its
        // panel matches the current orientation; otherwise the input is shown.
        if (layerStack.contains(EndState.LAYER_COMMENT_LIST) && layerStack.getBase() != EndState.BASE_AD
                && layerStack.getBase() != EndState.BASE_INIT) {
            if (orientation == ScreenOrientationType.HORIZONTAL) {
                commentView.setPanelMode(CommentPanel.LANDSCAPE);
            } else {
                commentView.setPanelMode(CommentPanel.PORTRATE);
            }
            commentView.hide();
        } else {
            commentView.show();
        }

        // Rotates back to the orientation saved in screenOrientation. If it already matches, the
        // layout is refreshed directly.
        if (orientation != screenOrientation) {
            applyOrientation(screenOrientation);
        } else {
            playerUiView.setScreenMode(orientation, isMinimized);

            controllerSeekbar.updateOrientation(orientation, isMinimized);

            updateStackMargin(orientation, isMinimized, videoType == VideoModel.VideoType.VOD);

            refreshControlVisibility();
        }

        this.commentController.attach(this.bottomContainer, 0, resolveCommentMode());

        // Move the like view back into the full screen container.
        if (!this.isCommentsLoaded) {
            updateLikeContainer();
            this.buttonControls.setLikeVaseWhite();
            ViewGroup likeContainer;
            ViewGroup parent = (ViewGroup) likeView.getParent();
            if (parent != null) {
                parent.removeView(likeView);
            }

            likeContainer = this.findViewById(R.id.watch_frame_container_like_full);
            likeContainer.removeAllViews();
            likeContainer.addView(likeView);
        }

        this.playerUiView.maximize();
        this.adController.restore();

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);

        this.commentView.setBottomMargin(this.bottomMarginNormal);
    }

    /**
     * Sets the bottom margin of the stack layout for the given screen mode.
     */
    private void updateStackMargin(ScreenOrientationType orientation, boolean bMinimized, boolean bVod) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.bottomContainer2.getLayoutParams();
        int rule;
        final Resources resources = getResources();

        if (bMinimized) {
            if (bVod) {
                rule = resources.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_minimized_with_seekbar);
            } else {
                rule = resources.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_minimized);
            }
            params.bottomMargin = rule;
        } else {
            if (orientation == ScreenOrientationType.VERTICAL) {
                if (bVod) {
                    rule = resources.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_portrait_with_seekbar);
                } else {
                    rule = resources.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_portrait);
                }
                params.bottomMargin = rule;
            } else {
                if (bVod) {
                    rule = resources.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_landscape_with_seekbar);
                } else {
                    rule = resources.getDimensionPixelSize(R.dimen.view_stack_layout_margin_bottom_landscape);
                }
                params.bottomMargin = rule;
            }
        }

        // The margin was changed on the existing params, so a layout pass is requested for it to
        // take effect.
        this.bottomContainer2.requestLayout();
    }

    /**
     * The cast requires topContainer to sit in a RelativeLayout.
     */
    private void setContentTopMargin(int topMargin) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.topContainer.getLayoutParams();
        params.topMargin = topMargin;
        topContainer.requestLayout();
    }

    /**
     * Control visibility is left alone while the comment input is open.
     */
    @Override
    public void onFocusGained() {
        if (!commentView.isOpen()) {
            refreshControlVisibility();
        }
    }

    @Override
    public void onFocusLost() {
        // An open comment input is closed first; the default mode is restored only when no input
        // was open.
        if (commentView.isOpen()) {
            commentView.hide();
        } else {
            if (restoreOnFocusLoss) {
                restoreDefaultMode();
            }
        }
    }

    /**
     * Updates the channel profile images, the follow button and the follow banner.
     */
    private void refreshFollowState() {
        ImageLoader2.load(channelProfileImg,
                this.captionButtonImage,
                R.drawable.main_profile_noimg,
                R.drawable.main_profile_noimg,
                DisplayUtils.dpToPx(23.0F),
                ImageLoader2.ImageSize.SMALL_SQUARE
        );

        ImageLoader2.load(channelProfileImg,
                this.bannerChannelProfile,
                R.drawable.main_profile_noimg,
                R.drawable.main_profile_noimg,
                DisplayUtils.dpToPx(23.0F),
                ImageLoader2.ImageSize.SMALL_SQUARE
        );

        this.followButton.setSelected(isSubscribedChannel());

        // Following the channel turns commentsVisible off; nothing here turns it back on.
        if (isSubscribedChannel()) {
            this.commentsVisible = false;
            this.bannerView.setVisibility(View.GONE);
        } else {
            // The banner is only updated while minimized, in the comments tab, with comments not
            // yet loaded; otherwise its visibility is left as it was.
            if (!this.isCommentsLoaded && this.isMinimized) {
                if (this.bottomTab == InfoTab.COMMENTS) {
                    if (this.commentEnabled && this.commentsVisible && !channel.isChannelPlus()) {
                        this.bannerView.setVisibility(View.VISIBLE);
                    } else {
                        this.bannerView.setVisibility(View.GONE);
                    }
                }
            }
        }

        TextView tvBannerText = findViewById(R.id.tv_watch_banner_text);
        tvBannerText.setText(referrer);

        // Each call appends another entry; earlier ones stay in the list and are sent again with
        // later screen logs.
        this.analyticsParams.add(new ActivityLogParams(4, isSubscribedChannel() ? "follower" : "unfollower"));
        AnalyticsTracker.INSTANCE.logEvent(new ActivityLogRequest(pageName, this.analyticsParams, null));
    }
}
