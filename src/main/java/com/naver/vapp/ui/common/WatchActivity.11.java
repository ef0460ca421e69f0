package com.naver.vapp.ui.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.naver.vapp.R;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.downloader.DownloadActions;
import com.naver.vapp.downloader.DownloadManagerProvider;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.PaidLogger;
import com.naver.vapp.downloader.model.DownloadItem2;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.v.sticker.ObjectType;
import com.naver.vapp.network.analytics.firebase.FirebaseLogger;
import com.naver.vapp.network.analytics.tracker.ActivityLogParams;
import com.naver.vapp.network.analytics.tracker.AnalyticsTracker;
import com.naver.vapp.player.PlayerSource;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.sticker.DownloadResult;
import com.naver.vapp.sticker.StickerDownloadManager;
import com.naver.vapp.sticker.model.StickerDownloadState;
import com.naver.vapp.sticker.model.StickerItem;
import com.naver.vapp.ui.channel.ChannelRegistry;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.common.store.DownloadAllButton;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.VideoListPaneView;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.model.AdPlacement;
import com.naver.vapp.ui.end.model.PlaylistItem;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.widget.LikeView;
import com.naver.vapp.util.KeyboardHelper;
import com.naver.vapp.util.Logger;
import java.util.ArrayList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
        KeyboardHelper.PlaybackCallback {
    private View infoTab;
    private View commentButton;
    private TextView titleView;
    private CommentInputView commentView;
    private ImageView captionButtonImage;
    private IndicatorView indicatorView;
    private TaskRunner endScreen = null;
    private WatchButtonControlsView buttonControls = null;
    private ListView playlistListView = null;
    private View minimizedPlaylistTitle;
    private PlaylistPresenter infoPanel = null;
    private VideoListPaneView videoListPane = null;
    private ProductPaneView productPane = null;
    private OverlayController bannerController;
    private LayerStack<EndState> layerStack = new LayerStack<>();
    private ImageView channelProfileImage;
    private View liveEndTitleHolder;
    private View headerView;
    private ViewGroup tabContainer;
    private DownloadAllButton downloadAllButton;
    private View bottomPane;
    private View followButton;
    private LikeView likeView;
    private ViewGroup adContainer;

    private int channelSeq = 0;
    private int videoSeq = 0;
    private int playlistSeq = 0;

    private int linkedVideoSeq = 0;
    private boolean autoPlay = true;
    private boolean controlsVisible = false;

    private ChannelModel channel;
    private PlaylistType playlistType = PlaylistType.NONE;
    private PlaylistModel playlist;
    private String currentTitle = "";

    private CommentController commentController = null;

    private VideoModel currentVideo = null;
    private boolean isMinimized = false;
    private boolean isReplayed = false;

    private String errorMessage = null;
    private boolean errorRetryable = false;

    private ProductInfo autoHideHandler = null;
    private PlayerSource currentPlayer = null;

    private VPlayerSurfaceView playerView;
    private BaseEndAgency watchState;
    private ViewGroup contentContainer;

    private PlayerStatus playerController = null;

    private boolean adStarted = false;
    private boolean adSkipped = false;
    private AdManager.AdCallback adCallback = null;
    private boolean adFinished = false;

    private int bufferingCount = 0;
    /**
     * -1 means the keyboard height for that layout has not been measured yet.
     */
    private int bottomMarginNormal = -1;
    private int bottomMarginTop = -1;

    boolean flagA = false;

    private ArrayList<ActivityLogParams> analyticsParams = new ArrayList<>();
    private boolean isLikeLimitReached = false;
    private boolean adShown = false;
    private boolean playStarted = false;
    private boolean adSkipped2 = false;

    private boolean destroyed = false;
    private boolean dbRunning = false;
    /**
     * Both handlers run on the main thread and use only message 0, so removing that message before
     * sending keeps at most one queued.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            WatchActivity.this.onRefresh();
        }
    };
    private boolean ddRunning = false;
    private Handler delayedHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            WatchActivity.this.onDelayedTask();
        }
    };

    /**
     * A null response, or a code not listed here, maps to the temporary-error text. Only the
     * message is chosen here; the layer is chosen by the caller.
     */
    public static int toErrorMessageResId(StoreResponse response) {
        int resId = R.string.error_temporary;
        if (response != null) {
            StoreResponse.StoreCode storeCode = response.getStoreCode();
            if (storeCode == StoreResponse.StoreCode.RESTRICTED_COUNTRY) {
                resId = R.string.error_closed_video;
            } else if (storeCode == StoreResponse.StoreCode.ACCESS_DENYED
                    || storeCode == StoreResponse.StoreCode.ACCESS_DENYED_2) {
                resId = R.string.video_error_closed;
            } else if (storeCode == StoreResponse.StoreCode.NO_MORE_CONSUME
                    || storeCode == StoreResponse.StoreCode.NOT_CONSUMABLE
                    || storeCode == StoreResponse.StoreCode.NO_RIGHTS
                    || storeCode == StoreResponse.StoreCode.NO_RIGHT_TO_CONSUME) {
                resId = R.string.buy_guide;
            } else if (storeCode == StoreResponse.StoreCode.EXCEED_DEVICE_LIMIT
                    || storeCode == StoreResponse.StoreCode.NOT_REGISTERED) {
                resId = R.string.buy_device_error;
            }
        }

        return resId;
    }

    private void showStoreError(StoreResponse response) {

        // A null response shows the generic error layer and leaves errorMessage and errorRetryable
        // unchanged.
        if (response == null) {
            layerStack.push(EndState.BASE_ERROR, true);
        } else {

            int msgId = toErrorMessageResId(response);

            // The message is prefixed with the video number, e.g. "[1234]" followed by the
            // resolved text. It is stored in errorMessage only when a text resource was found.
            String message = "[" + String.valueOf(videoSeq) + "]"
                    + (msgId != 0 ? getString(msgId) : "Failed to call Controller.requestEndVodPlayInfo");

            if (msgId == 0) {
                message += ", code: " + response.getStoreCode().value;
            } else {
                errorMessage = message;
            }

            Logger.debug("WatchActivity", message);

            // Only the listed codes set errorRetryable to false. The default case pushes the
            // generic error layer and leaves errorRetryable as it was.
            switch (response.getStoreCode()) {
                case ACCESS_DENYED:
                case ACCESS_DENYED_2:
                case RESTRICTED_COUNTRY:
                case EXCEED_DEVICE_LIMIT:
                case NOT_REGISTERED: {
                    errorRetryable = false;
                    layerStack.push(EndState.BASE_NOT_ALLOWED_PLAY, true);
                    break;
                }

                case NO_RIGHTS:
                    errorRetryable = false;
                    // Requires currentVideo to be set. A video that allows preview gets the
                    // preview layer instead of the blocked one.
                    if (currentVideo.vodPreviewYn) {
                        layerStack.push(EndState.BASE_PREVIEW, true);
                    } else {
                        layerStack.push(EndState.BASE_NON_PREVIEW, true);
                    }
                    break;

                case NO_MORE_CONSUME:
                case NOT_CONSUMABLE:
                case NO_RIGHT_TO_CONSUME:
                    errorRetryable = false;
                    layerStack.push(EndState.BASE_NON_PREVIEW, true);
                    break;

                default: {
                    layerStack.push(EndState.BASE_ERROR, true);
                    break;
                }
            }

        }

    }

    private void showPlayError(ChemiHistoryResult p) {
        if (p == null) {
            layerStack.push(EndState.BASE_ERROR, true);
        } else {

            int msgId = DownloadActions.toErrorResId(p);

            String message = "[" + String.valueOf(videoSeq) + "]"
                    + (msgId != 0 ? getString(msgId) : "Failed to call Controller.requestEndVodPlayInfo");

            if (msgId == 0) {
                message += ", code: " + p.getCode();
            } else {
                errorMessage = message;
            }

            Logger.debug("WatchActivity", message);

            // The player is stopped before any error layer is pushed, including when the code is
            // unknown.
            stopPlayer();

            // A result without a V code always shows the generic error layer.
            if (p.getVCode() == null) {

                layerStack.push(EndState.BASE_ERROR, true);

            } else {
                switch (p.getVCode()) {
                    case RESTRICTED_COUNTRY:
                    case EXCEED_LIMITED_DEVICES:
                    case EXCEED_LIVE_LIMITED_DEVICES:
                    case NOT_REGISTERED_DEVICE: {
                        errorRetryable = false;
                        layerStack.push(EndState.BASE_NOT_ALLOWED_PLAY, true);
                        break;
                    }

                    case NO_RIGHT:
                        errorRetryable = false;

                        // Only a PlaylistItem carries a notice. It is handed to commentController,
                        // which must already exist.
                        if (p instanceof PlaylistItem) {
                            commentController.setNoRightsNotice(((PlaylistItem) p).notice);
                        }

                        if (currentVideo.vodPreviewYn) {
                            layerStack.push(EndState.BASE_PREVIEW, true);
                        } else {
                            layerStack.push(EndState.BASE_NON_PREVIEW, true);
                        }
                        break;

                    default: {
                        layerStack.push(EndState.BASE_ERROR, true);
                        break;
                    }
                }

            }
        }

    }

    private enum VideoKind {
        VOD, LIVE, UPCOMING
    }

    private void showProductInfo(boolean productLink) {
        headerView.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);
        channelProfileImage.setVisibility(View.GONE);
        infoTab.setVisibility(View.VISIBLE);
        commentButton.setVisibility(View.VISIBLE);

        buttonControls.setProductInfoView(productLink);
    }

    private void showPlaybackControls() {
        headerView.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);

        channelProfileImage.setVisibility(View.GONE);
        minimizedPlaylistTitle.setVisibility(View.VISIBLE);

        commentButton.setVisibility(View.VISIBLE);
        bottomPane.setVisibility(View.VISIBLE);
        buttonControls.n();
    }

    private void showAlternateControls() {
        headerView.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);

        channelProfileImage.setVisibility(View.GONE);
        minimizedPlaylistTitle.setVisibility(View.VISIBLE);

        commentButton.setVisibility(View.VISIBLE);
        bottomPane.setVisibility(View.VISIBLE);
        buttonControls.o();
    }

    private void setupPlaylistView() {
        // The list, adapter and click handling are created once. Later calls only run the refresh
        // at the end.
        if (playlistListView == null) {
            playlistListView = (ListView) findViewById(R.id.lv_watch_playlist_minimized);
            infoPanel = new PlaylistPresenter(this, new ArrayList<PlaylistPresenter.PlaylistEntry>());
            infoPanel.setListener(productListener);

            infoPanel.setCurrentVideoSeq(videoSeq);
            playlistListView.setAdapter(infoPanel);
            playlistListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PlaylistPresenter.PlaylistEntry entry = (PlaylistPresenter.PlaylistEntry) infoPanel.getItem(position);
                    // A click on the video that is already playing is ignored.
                    if (entry != null && entry.video.videoSeq != videoSeq) {
                        infoPanel.setCurrentVideoSeq(entry.video.videoSeq);

                        if (autoHideHandler.hasProduct) {
                            infoPanel.setItems(PlaylistPresenter.buildItems(playlist, autoHideHandler.ticket));
                        } else {
                            infoPanel.setPlaylist(playlist, !playStarted);
                        }

                        // Ad and replay flags are reset before extractVideo so that the newly
                        // picked video starts with fresh ad handling.
                        adSkipped2 = false;
                        adShown = false;
                        isReplayed = false;
                        extractVideo(entry.video);
                        watchState.onReleased();
                    }
                }
            });

            if (autoHideHandler.hasProduct()) {
                // 패키지 다운로드 버튼
                if (autoHideHandler.hasPackageProduct()) {
                    if (downloadAllButton == null) {
                        downloadAllButton = (DownloadAllButton) findViewById(R.id.container_watch_playlist_download);
                    }

                    DownloadItem2 item = DownloadManagerProvider.getManager().getItem(playlistSeq);
                    // The download-all button is set up only while the playlist's own download is
                    // missing or not complete.
                    if (item == null || item.getState() != DownloadState.COMPLETE) {
                        List<Integer> videoSeqList = new ArrayList<>();
                        if (playlist != null && playlist.videoList != null) {
                            for (VideoModel video : playlist.videoList) {
                                Product product = autoHideHandler.findProduct(video.videoSeq);
                                DownloadItem2 videoItem = DownloadManagerProvider.getManager()
                                        .getItem(video.videoSeq);
                                // A video qualifies only if it is released, has a product with
                                // download rights that is a watchable VOD, and is either not
                                // downloaded yet or still downloadable.
                                if (!video.isComingSoon() && product != null && product.hasDownloadRight()
                                        && product.isVod() && product.isWatchable() && (videoItem == null
                                        || videoItem.isDownloadable())) {
                                    videoSeqList.add(video.videoSeq);
                                }
                            }
                        }
                        downloadAllButton.setActivity(this);
                        downloadAllButton.setTargets(playlistSeq, videoSeqList);
                        downloadAllButton.refresh();
                    }
                }

                infoPanel.setItems(PlaylistPresenter.buildItems(playlist, autoHideHandler.ticket));
            } else {
                infoPanel.setPlaylist(playlist, !playStarted);
            }

            // Posted so it runs after this method returns and the items set below are in the
            // adapter. It selects the row whose index matches the current video's position in
            // playlist.videoList.
            playlistListView.post(new Runnable() {
                public void run() {
                    if (playlist != null) {
                        int index = 0;
                        for (VideoModel video : playlist.videoList) {
                            if (videoSeq == video.videoSeq) {
                                playlistListView.setSelection(index);
                                break;
                            }
                            ++index;
                        }
                    }
                }
            });
        }

        // Runs on every call so that the highlighted video and the items follow the current
        // videoSeq and playStarted.
        infoPanel.setCurrentVideoSeq(videoSeq);

        if (autoHideHandler.hasProduct) {
            infoPanel.setItems(PlaylistPresenter.buildItems(playlist, autoHideHandler.ticket));
        } else {
            infoPanel.setPlaylist(playlist, !playStarted);
        }
    }

    
    private void logContentView(VideoKind videoKind) {
        {
            Bundle param = new Bundle();
            param.putInt("Channel_ID", channelSeq);
            param.putInt("fb_content_id", videoSeq);
            switch (videoKind) {
                case VOD:
                    // A VOD is reported as "replay" while isLikeLimitReached is set.
                    param.putString("fb_content_type", isLikeLimitReached ? "replay" : "vod");
                    // screenName must be set before track(), which reads it for the screen event.
                    screenName = "watch_vod";
                    break;
                case LIVE:
                    param.putString("fb_content_type", "live");
                    screenName = "watch_live";
                    break;
                case UPCOMING:
                    param.putString("fb_content_type", "upcoming");
                    screenName = "watch_upcoming";
                    break;
            }

            FirebaseLogger.INSTANCE.logEvent(this, "fb_mobile_content_view", param);
            AnalyticsTracker.INSTANCE.track(screenName, analyticsParams);
        }
    }


    /**
     * Each constant is a single shared instance, so a label set here is seen by every caller until
     * sendPaidLog clears it; set it right before sending.
     */
    private enum PlayState {
        PLAY ,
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

    private void logFinishPlay(String label) {
        PlayState.FINISH_PLAY.setLabel(label);
        sendPaidLog(PlayState.FINISH_PLAY);
    }

    private void logPlayError(String label) {
        PlayState.PLAY_ERROR.setLabel(label);
        sendPaidLog(PlayState.PLAY_ERROR);
    }

    private void logPlayStart(String label) {
        PlayState.PLAY.setLabel(label);
        sendPaidLog(PlayState.PLAY);
    }

    /**
     * After clearing, the PLAY that is sent carries an empty label (""), not null, so the
     * streaming log gets an empty label.
     */
    private void resetPlayLog() {
        PlayState.PLAY.clearLabel();
        sendPaidLog(PlayState.PLAY);
    }

    private void logPreLoad(String code) {
        // The preload log is sent only when a product is attached.
        if (autoHideHandler != null && autoHideHandler.hasProduct()) {
            Logger.info("WatchActivity", "sendSecurityPaidLog");

            PaidLogger.INSTANCE.logEvent(autoHideHandler.productId, videoSeq,
                    "PRE_LOAD_VALUE", "PRE_LOAD_URL", code);

        }
    }

    private void sendPaidLog(PlayState state) {
        // Paid logs are sent only for product videos that have a player. Otherwise nothing is
        // logged and the label is left as it was.
        if (autoHideHandler != null && autoHideHandler.hasProduct()) {

            if (currentPlayer != null && currentPlayer.player != null) {

                Logger.info("WatchActivity", "sendPaidLog::" + state);

                String fileUrl = currentPlayer.uri.toString();
                if (fileUrl == null || fileUrl.startsWith("/")) {
                    if (fileUrl == null) {
                        fileUrl = "NOT DEFINED";
                    } else if (fileUrl.endsWith(".m3u8")) {
                        fileUrl = "http:/";
                    } else {
                        fileUrl = "file:/" + fileUrl;
                    }
                }

                // PLAY is never logged itself. It is re-sent as PLAY_FILE when the source is
                // local, otherwise as PLAY_STREAMING carrying PLAY's label.
                switch (state) {
                    case PLAY:
                        if (currentPlayer.local) {
                            sendPaidLog(PlayState.PLAY_FILE);
                        } else {
                            PlayState.PLAY_STREAMING.setLabel(state.getLabel());
                            sendPaidLog(PlayState.PLAY_STREAMING);
                        }
                        // The early return skips the clear at the end, so PLAY's label is cleared
                        // here. The nested call has already cleared the label of the state it
                        // sent.
                        state.clearLabel();
                        return;

                    case PLAY_STREAMING:
                        PaidLogger.INSTANCE.logStreamPlay(autoHideHandler.productId, videoSeq, fileUrl,
                                state.getLabel());
                        break;
                    case PLAY_FILE:
                        PaidLogger.INSTANCE.logFilePlay(autoHideHandler.productId, videoSeq,
                                String.valueOf(currentPlayer.position), fileUrl);
                        break;
                    case FINISH_PLAY:
                        // The finish log is sent only after playback has started. The player
                        // position is divided by 1000f, so 12500 is sent as 12.5.
                        if (playStarted) {
                            PaidLogger.INSTANCE.logPlayFinished(autoHideHandler.productId, videoSeq,
                                    String.valueOf(currentPlayer.position), fileUrl, playerController.getPosition() / 1000f,
                                    state.getLabel());
                        }
                        break;
                    case PLAY_ERROR:
                        PaidLogger.INSTANCE
                                .logEvent(autoHideHandler.productId, videoSeq, String.valueOf(currentPlayer.position),
                                        fileUrl, state.getLabel());
                        break;
                }

                state.clearLabel();
            }
        }
    }

    private enum InfoTab {
        INFO,
        COMMENTS,
        PLAYLIST
    }

    public void pauseWatchSession() {
        if (bannerController != null) {
            bannerController.pause();
        }
    }

    public void resumeWatchSession() {
        if (bannerController != null) {
            bannerController.resume();
        }
    }

    private View contentTopView;

    private void showInlineProgress() {
        if (contentTopView == null) {
            contentTopView = findViewById(R.id.inline_progress);
        }

        if (contentTopView != null) {
            contentTopView.setVisibility(View.VISIBLE);
        }
    }

    private void hideInlineProgress() {
        if (contentTopView != null) {
            contentTopView.setVisibility(View.GONE);
        }
    }

    private abstract class PreAdState extends BaseEndAgency {

        private PreAdState() {
            super();
        }

        protected boolean showPreRollAd(AdPlacement placement) {
            boolean played = false;

            // The placement is stored even when no ad plays.
            WatchActivity.this.adInfo = placement;

            if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.isAvailable()) {
                WatchActivity.this.adController.play(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                played = true;
            } else {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.refreshEndState();
                WatchActivity.this.playLive();
            }

            return played;
        }
    }

    public void downloadSticker(final StickerItem item) {
        if (item != null) {
            // Progress is shown before the asynchronous download; every result path below hides it
            // again.
            showInlineProgress();

            StickerDownloadManager.getInstance()
                    .download(videoSeq, ObjectType.VIDEO, item.stickerId, false,
                            new StickerDownloadManager.DownloadStateCallback<StickerDownloadState>() {
                                @Override
                                public void onResult(DownloadResult<StickerDownloadState> result) {
                                    // Results that arrive after the activity starts finishing are
                                    // dropped, so nothing is shown on a closing screen.
                                    if (!WatchActivity.this.isFinishing()) {
                                        WatchActivity.this.hideInlineProgress();
                                        // There are three outcomes: an error shows a toast, data
                                        // sends the sticker, and no data shows the sticker error
                                        // dialog.
                                        if (result.hasError()) {
                                            Toast.makeText(WatchActivity.this, R.string.error_temporary,
                                                    Toast.LENGTH_SHORT).show();
                                        } else if (result.getData() != null) {
                                            WatchActivity.this.commentView.sendSticker(item.stickerId);
                                        } else {
                                            DialogHelper
                                                    .showStickerError(WatchActivity.this, item.stickerId);
                                        }
                                    }
                                }
                            });
        }

    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = getWindow().getDecorView().getHeight();
        int width = getWindow().getDecorView().getWidth();
        int bottom = rect.bottom;
        int right = rect.right;
        // Keyboard height is the decor height minus the visible frame's bottom. A value below
        // KeyboardHelper.minKeyboardHeight is kept as a baseline inset, and the listener stays
        // registered.
        int keyboardHeight = height - rect.bottom;
        if (keyboardHeight < KeyboardHelper.minKeyboardHeight) {
            bufferingCount = keyboardHeight;
        } else if ((bottom - height) * (right - width) == 0) {
            if (bottomMarginTop != keyboardHeight && isMinimized) {
                // The stored height excludes the baseline inset. For example, decor 2000, frame
                // bottom 1100 and inset 100 give keyboardHeight 900 and a stored height of 800.
                // Minimized and normal layouts keep separate values.
                bottomMarginTop = keyboardHeight - bufferingCount;
                commentView.setKeyboardHeight(bottomMarginTop);
            } else if (bottomMarginNormal != keyboardHeight && !isMinimized) {
                bottomMarginNormal = keyboardHeight - bufferingCount;
                commentView.setKeyboardHeight(bottomMarginNormal);
            }
            // Only one full measurement is taken per registration; later layout changes are not
            // measured.
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void fadeIn(final View view) {
        if (view != null) {
            ValueAnimator running = (ValueAnimator) view.getTag(R.id.animation);
            // Cancel the previous fade before starting a new one. A cancel also fires
            // onAnimationEnd, so a cancelled fade-out hides the view and clears the tag before the
            // new fade-in shows it again.
            if (running != null) {
                running.cancel();
            }
            // Alpha always restarts from fully transparent, even if an interrupted fade-out left
            // the view partly visible.
            final ValueAnimator fade = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
            fade.setDuration(200L);
            fade.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The tag is set when the animator starts, so the next fade can find and
                    // cancel it.
                    view.setTag(R.id.animation, fade);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    view.setTag(R.id.animation, null);
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
            fade.start();
        }
    }

    private void fadeOut(final View view) {
        if (view != null) {
            ValueAnimator running = (ValueAnimator) view.getTag(R.id.animation);
            if (running != null) {
                running.cancel();
            }
            final ValueAnimator fade = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
            fade.setDuration(200L);
            fade.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The view stays visible during the fade-out and is set to GONE only in
                    // onAnimationEnd.
                    view.setTag(R.id.animation, fade);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    view.setTag(R.id.animation, null);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
            fade.start();
        }
    }

    private boolean isRegisteredChannel() {
        return ChannelRegistry.INSTANCE.contains(channelSeq);
    }

    // Falls back to the current video when no linked video is set.
    private int getEffectiveVideoSeq() {
        return linkedVideoSeq == 0 ? videoSeq : linkedVideoSeq;
    }

    /**
     * Showing the controls also sets autoPlay and queues an immediate refresh whether or not
     * refreshing is active. Hiding them does not remove a queued refresh.
     */
    private void setControlsShown(boolean shown) {
        if (!destroyed) {
            this.autoPlay = shown;
            controlsVisible = shown;
            if (shown) {
                refreshHandler.removeMessages(0);
                refreshHandler.sendEmptyMessage(0);
            }
        }
    }

    private boolean isRefreshActive() {
        // Reports false once destroyed, whatever dbRunning holds.
        return destroyed ? false : dbRunning;
    }

    private void startDelayedTask() {
        // Ignored while a delayed task is already running. Unlike refresh, this does not check
        // destroyed.
        if (!ddRunning) {
            ddRunning = true;
            delayedHandler.removeMessages(0);
            delayedHandler.sendEmptyMessage(0);
        }
    }

    private void stopDelayedTask() {
        ddRunning = false;
        delayedHandler.removeMessages(0);
    }

    private boolean isDelayedTaskActive() {
        return destroyed ? false : ddRunning;
    }

    private void startRefresh() {
        // Does nothing after destroy or while a refresh is already running; use forceRefresh to
        // restart it.
        if (!destroyed && !dbRunning) {
            dbRunning = true;
            refreshHandler.removeMessages(0);
            refreshHandler.sendEmptyMessage(0);
        }
    }

    private void stopRefresh() {
        // After destroy this is ignored and dbRunning keeps its last value; isRefreshActive
        // reports false anyway.
        if (!destroyed) {
            dbRunning = false;
            refreshHandler.removeMessages(0);
        }
    }

    private boolean isRefreshRunning() {
        // Unlike isRefreshActive, this ignores destroyed.
        return dbRunning;
    }

    private void forceRefresh() {
        // Restarts the refresh immediately even when one is already running, replacing any queued
        // message.
        if (!destroyed) {
            dbRunning = true;
            refreshHandler.removeMessages(0);
            refreshHandler.sendEmptyMessage(0);
        }
    }

    private void cancelRefresh() {
        if (!destroyed) {
            dbRunning = false;
            refreshHandler.removeMessages(0);
        }
    }

}
