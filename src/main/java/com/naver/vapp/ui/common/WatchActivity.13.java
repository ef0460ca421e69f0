package com.naver.vapp.ui.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.AppConfig;
import com.naver.vapp.language.LanguageTag;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.caption.CaptionInfo;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.BannerController;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.VideoListPaneView;
import com.naver.vapp.ui.end.WaitingView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.data.AdPlacement;
import com.naver.vapp.ui.end.data.PlaylistItem;
import com.naver.vapp.ui.end.data.VideoInfo;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.PlaybackNotifier;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
        PlaybackNotifier.PlaybackCallback {
    // playlist contents
    private int channelSeq = 0;
    private String title = null;
    private int viewerCount = 0;
    private int likeCount = 0;
    private int commentCount = 0;
    private boolean channelPlusPublic = false;
    private int videoSeq = 0;
    private int playlistSeq = 0;
    private PlaylistType playlistType = PlaylistType.NONE;
    private LiveStatusType liveStatus;
    private PlaylistModel playlist;
    private ChannelModel channel;

    // ui views
    private CommentController commentController = null;
    private int currentIndex = 0;
    private PlayerUiView playerUiView = null;
    private IndicatorView indicatorView;
    private IndicatorView bottomIndicatorView;
    private TextView titleView;
    private TextView bottomTitleView;
    private ErrorView liveErrorView;
    private ImageView bottomBadgeImage;
    private ImageView bannerImage;
    private View dimView;
    private View bottomPane;
    private View commentDummyBottom;
    private View liveEndTitleHolder;
    private ViewGroup bottomLayer;
    private ViewGroup commentContainer;
    private BannerController bannerController;

    // ad
    private boolean adSkipped = false;
    private AdManager.AdCallback adListener = null;
    private boolean adPending = false;

    // view agencies
    private BaseEndAgency watchState;
    private TaskRunner endScreen = null;
    private VideoListPaneView videoListPane = null;
    private ProductPaneView productPane = null;
    private PlaylistPresenter infoPanel = null;
    private PlayerStatus playerController = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();

    // state
    private VideoModel currentVideo = null;
    private VideoInfo currentPlayInfo = null;
    private boolean isMinimized = false;
    private boolean isReplayed = false;
    private HandlerThread backgroundThread = null;
    private Handler backgroundHandler = null;
    /**
     * Holds the last playWhenReady flag from the player listeners. Together with playerState it
     * filters repeated state reports.
     */
    private boolean isBuffering = false;
    private PlayerState playerState = PlayerState.UNKNOWN;
    /**
     * Position to seek to when playback starts. It is reset to 0 when a watched video ends or the
     * player is released.
     */
    private int resumePosition = 0;
    private boolean isReplayNeeded = false;
    private Animation fadeAnimation2;

    boolean flagA = false;
    private boolean adShown = false;
    private boolean adPlaying2 = false;
    private boolean adSkipped2 = false;

    private boolean isFollowBannerShown = false;

    private enum InfoTab {
        INFO,
        COMMENTS,
        PLAYLIST,
    }

    private class PreviewPlayerListener implements PlayerListener {

        @Override
        public void onPlayerPrepared() {
            if (isFinishing()) {
                return;
            }
        }

        @Override
        public void onPlayerReady() {
            if (isFinishing()) {
                return;
            }
            playerUiView.hideShutter();
            // seek returns the position actually reached. Storing it back keeps the shown time
            // equal to where playback starts.
            resumePosition = playerController.seek(resumePosition);
            playerUiView.setPreviewDuration(playerController.getDuration());
            playerUiView.setPreviewCurrentTime(resumePosition);
            playerUiView.showPreviewStart();
            resumePlayer();
        }

        @Override
        public void onPlayerError(Exception e) {
            showBuffering(false);
            playerUiView.showPreviewPlayFailure();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, PlayerState playerState) {
            if (playerState == WatchActivity.this.playerState && playWhenReady != isBuffering) {
                isBuffering = playWhenReady;
                return;
            }
            WatchActivity.this.playerState = playerState;
            isBuffering = playWhenReady;
            switch (WatchActivity.this.playerState) {
                case READY:
                    showBuffering(false);
                    break;
                case ENDED:
                    // A finished preview rewinds to 0 and pauses, ready to be started again.
                    playerUiView.showPreviewEnd();
                    playerController.seek(0);
                    pausePlayer();
                    break;
            }
            handleOemRetry();
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onPlayerIdle() {
        }

        @Override
        public void onBufferingUpdate(int percent) {
            if (isFinishing()) {
                return;
            }
            playerUiView.setPreviewCurrentTime(percent);
        }
    }

    private void onLiveStatusUpdate(PlaylistItem result) {
        Logger.log("WatchActivity",
            "onLiveStatusUpdate state:" + ((result == null) ? "null" :
                ((result.exposeStatus != null) ? result.exposeStatus.name() : "null")));
        // A null result is only logged.
        if (result != null) {
            title = result.title;
            viewerCount = result.viewerCount;
            likeCount = result.likeCount;
            commentCount = result.commentCount;

            titleView.setText(title);
            bottomTitleView.setText(title);

            indicatorView.setPlayCount(viewerCount, true);
            bottomIndicatorView.setPlayCount(viewerCount, true);
            indicatorView.setLikeCount(likeCount);
            bottomIndicatorView.setLikeCount(likeCount);

            updateCommentCount(commentCount);

            bannerController.show(result.bannerInfo);
            refreshEndState();

            commentController.setInfo(result.commentInfo);

            // Title, counters, banner and comment info above are refreshed even when no base state
            // exists or liveStatus is missing. Only the state handling below needs both.
            EndState baseState = layerStack.getCurrent();
            if (baseState == null) {
                return;
            }
            Logger.log("WatchActivity", "onLiveStatusUpdate::baseState=" + baseState);

            if (result.liveStatus == null) {
                return;
            }
            // liveStatus keeps its previous value when an update carries none.
            liveStatus = result.liveStatus;

            switch (baseState) {
                case BASE_WATCHING:
                case BASE_BUFFERING:
                case BASE_LOADING:
                case BASE_RESTRICTED:
                    if (result.liveStatus.isEnded()) {
                        logFinishPlay("LIVE_ENDED");
                        bannerImage.setSelected(false);
                        bottomBadgeImage.setSelected(false);

                        // If any playlist video has not ended, the end layer is left to the
                        // deferred callback and the method returns early. That skips
                        // handleOemRetry at the bottom.
                        if (playlist != null && playlist.videoList != null) {
                            for (VideoModel model : playlist.videoList) {
                                if (!model.status.isEnded()) {
                                    loadChannelThen(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This check runs when the channel has loaded, not
                                            // when the callback is created, so a state change in
                                            // between is respected.
                                            if (layerStack.getCurrent() != EndState.BASE_NON_PREVIEW)
                                                layerStack.push(EndState.BASE_END, false);
                                        }
                                    });
                                    return;
                                }
                            }
                            leaveEnd(true, false);
                        }

                        leaveEnd(true, false);
                    }

                    break;

                // Preview and blocked states only stop both handlers and leave the layer stack
                // unchanged.
                case BASE_PREVIEW:
                case BASE_NON_PREVIEW:
                case BASE_NOT_ALLOWED_PLAY:
                case BASE_NOT_EXPOSED:
                    stopDbHandler();
                    stopDdHandler();

                    break;

                case BASE_WAITING:
                    // Going on air moves the base state from waiting to loading and leaves end
                    // mode.
                    if (liveStatus.isOnAir()) {
                        bannerImage.setSelected(true);
                        bottomBadgeImage.setSelected(true);

                        layerStack.push(EndState.BASE_LOADING, false);
                        watchState.exitEndMode();

                        logContentView(VideoKind.LIVE);
                    } else if (liveStatus.isEnded()) {
                        if (result.exposeStatus == ExposeStatusType.CANCEL) {
                            // A cancelled live that belongs to a playlist (positive playlistSeq,
                            // type other than NONE) switches to the multicam waiting view. A
                            // standalone live gets the cancel dialog instead.
                            if (playlistSeq > 0 && playlistType != null && !playlistType.equals(PlaylistType.NONE)) {
                                playerUiView.setWaitingMode(WaitingView.WaitingMode.MULTICAM_CANCELED);
                                stopDbHandler();
                                startDdHandler();
                            } else {
                                playerUiView.setWaitingMode(WaitingView.WaitingMode.CANCELED);
                                showCancelLiveDialog();
                            }
                        } else {
                            // Returns early when another playlist video has not ended. The badges
                            // then stay selected and handleOemRetry is not called.
                            if (playlist != null && playlist.videoList != null) {
                                for (VideoModel model : playlist.videoList) {
                                    if (!model.status.isEnded()) {
                                        loadChannelThen(new Runnable() {
                                            @Override
                                            public void run() {
                                                layerStack.push(EndState.BASE_END, false);
                                            }
                                        });
                                        return;
                                    }
                                }
                            }

                            logFinishPlay("LIVE_ENDED");
                            leaveEnd(true, false);
                        }

                        bannerImage.setSelected(false);
                        bottomBadgeImage.setSelected(false);
                    }
                    break;
            }

            handleOemRetry();
        }
    }

    private void onLiveStatusUpdateFailed(PlaylistItem result) {
        Logger.log("WatchActivity",
            "onLiveStatusUpdateFailed state:" + ((result == null) ? "null" :
                ((result.getVCode() != null) ? result.getVCode().name() : "null")));
        if (result != null) {
            // Two failures are swallowed: NO_RIGHT while a preview state is current, and
            // NOT_REGISTERED_DEVICE while the current video is still waiting. Every other code,
            // including a null one, reaches showPlayError. A null result is only logged.
            ChemiHistoryResult.VCode vCode = result.getVCode();
            if ((layerStack.getCurrent() == EndState.BASE_NON_PREVIEW || layerStack.getCurrent() == EndState.BASE_PREVIEW)
                && vCode == ChemiHistoryResult.VCode.NO_RIGHT) {
                // no right to play while previewing: nothing to show
            } else {
                if ((currentVideo != null && currentVideo.status.isWaiting())
                    && vCode == ChemiHistoryResult.VCode.NOT_REGISTERED_DEVICE) {
                    return;
                }
                showPlayError(result);
            }
        }
    }

    private class ProductInfo {
        private String productId;
        private String packageProductId;
        private VideoModel.StoreProductType storeProductType;
        private VideoModel.ProductType productType;
        private boolean hasProduct = false;

        public ProductInfo() {
        }

        private void setProductInfo(String productId, String packageProductId, VideoModel.StoreProductType storeProductType, VideoModel.ProductType productType) {
            this.productId = productId;
            this.packageProductId = packageProductId;
            this.storeProductType = storeProductType;
            this.productType = productType;
            hasProduct = true;
        }

        private void applyVideoProducts(VideoModel result) {
            // A product exists only for a non-null productType other than NONE. The end screen
            // then runs over the product pane, otherwise over the video list pane.
            if (result.productType != null && result.productType != VideoModel.ProductType.NONE) {
                addFlags2(0);
                productId = result.productId;
                packageProductId = result.packageProductId;
                storeProductType = result.storeProductType;
                productType = result.productType;

                if (!AppConfig.SKIP_SECURITY_CHECK) {
                    // The thread is created once and reused across calls. The check runs at once,
                    // then again every 5000 ms on that thread until checkPaidSecurity returns
                    // true. Nothing is scheduled when AppConfig.SKIP_SECURITY_CHECK is set.
                    if (backgroundThread == null) {
                        backgroundThread = new HandlerThread("SecurityCheckHandler", 5);
                        backgroundThread.start();
                    }
                    backgroundHandler = new Handler(backgroundThread.getLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            if (!checkPaidSecurity()) {
                                backgroundHandler.sendEmptyMessageDelayed(0, 5000);
                            }
                        }
                    };
                    backgroundHandler.sendEmptyMessage(0);
                }

                dimView.setVisibility(View.VISIBLE);

                // The last argument is true unless adPlaying2 is set.
                indicatorView.updateProductViews(productType, channelPlusPublic, !adPlaying2);
                bottomIndicatorView.updateProductViews(productType, channelPlusPublic, !adPlaying2);

                endScreen = new TaskRunner(productPane);
            } else {
                hasProduct = false;
                endScreen = new TaskRunner(videoListPane);
            }
        }

        boolean hasProduct() {
            return hasProduct;
        }

        boolean hasPackageProduct() {
            // True only for a non-null, non-empty packageProductId.
            return !TextUtils.isEmpty(packageProductId);
        }

        private Product product;

        private Ticket ticket;
        Map<Integer, Product> products = new Hashtable<>();


        void setTicket(Ticket ticket) {
            this.ticket = ticket;
            // Related products are keyed by video seq, and a later product with the same seq
            // replaces an earlier one. The map is never cleared here, so entries from an earlier
            // ticket stay, and a null ticket changes nothing. Hashtable refuses null values, so a
            // null entry in relatedProducts throws.
            if (ticket != null && ticket.relatedProducts != null) {
                for (Product product : ticket.relatedProducts) {
                    products.put(product.getVideoSeq(), product);
                }
            }
        }

        /**
         * Returns null when no ticket products are stored or none matches videoSeq.
         */
        Product findProduct(int videoSeq) {
            if (products.size() < 1) {
                return null;
            }
            return products.get(videoSeq);
        }
    }

    private abstract class PreAdState extends BaseEndAgency {
        /**
         * Returns true only when the ad is started. When ads are skipped or the placement is
         * unavailable, the comment layer and live playback start at once. adInfo must not be null.
         */
        protected boolean showPreRollAd(AdPlacement adInfo) {
            boolean playAd = false;
            WatchActivity.this.adInfo = adInfo;
            if (WatchActivity.this.adSkipped || !WatchActivity.this.adInfo.isAvailable()) {
                showCommentListLayer();
                refreshEndState();
                playLive();
            } else {
                adController.showAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                playAd = true;
            }
            return playAd;
        }
    }

    private class PlayerHandler extends VodAgency {

        @Override
        protected void onReleased() {
            // After a release the next start plays from position 0 and is marked for replay.
            resumePosition = 0;
            isReplayNeeded = true;
        }

        @Override
        public void onModelLoaded(ChemiHistoryResult model) {
            super.onModelLoaded(model);
            // currentPlayInfo must be set by now. The list pane is closed when playback cannot
            // start yet or an ad is pending or was skipped, but not while minimized or behind the
            // follow banner.
            if ((!currentPlayInfo.isReady() || adPending || adSkipped)
                && (!isMinimized && !isFollowBannerShown)) {
                layerStack.pop(EndState.LAYER_LIST_PANE);
                registerTouchListener();
            }
        }

        private PlayerHandler() {
        }

        @Override
        public void onEndStateChanged(int endState) {
            super.onEndStateChanged(endState);
            switch (endState) {
                case 0:
                    showAlternateControls();
                    break;

                case 3:
                    setupPlaylistView();
                    break;
            }
        }

        @Override
        public PlayerListener getPlayerListener() {
            // A listener of another type, such as one inherited from the base class, is replaced.
            // Each agency therefore always hands out its own listener subclass.
            if (playerListener == null || !(playerListener instanceof PlaylistStateListener)) {
                playerListener = new PlaylistStateListener();
            }
            return playerListener;
        }

        protected class PlaylistStateListener extends BaseEndAgency.AgencyPlayerListener {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, PlayerState playerState) {
                VideoModel nextVideoModel = null;
                Logger.log("WatchActivity", "onStateChanged::playWhenReady=" + playWhenReady + ", playerState=" + playerState
                    + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + layerStack.getCurrent());
                // A report with the same state and only the playWhenReady flag changed is absorbed
                // here. An exact repeat of state and flag falls through and is handled again.
                if (playerState == WatchActivity.this.playerState && playWhenReady != isBuffering) {
                    isBuffering = playWhenReady;
                    return;
                }
                if (layerStack.getCurrent() == EndState.BASE_WATCHING && playerState == PlayerState.ENDED) {
                    if (!isMinimized) {
                        layerStack.pop(EndState.LAYER_LIST_PANE);
                        registerTouchListener();
                    }

                    // the video after the current one, only when the playlist holds no live video
                    Iterator<VideoModel> iterator = playlist.videoList.iterator();
                    VideoModel candidate = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            nextVideoModel = candidate;
                            break;
                        }
                        VideoModel model = iterator.next();
                        if (model.type == VideoModel.VideoType.LIVE) {
                            break;
                        }
                        if (model.videoSeq == videoSeq && iterator.hasNext()) {
                            candidate = iterator.next();
                            if (candidate.type == VideoModel.VideoType.LIVE) {
                                break;
                            }
                        }
                    }
                    resumePosition = 0;
                    isReplayNeeded = true;
                }
                // The base listener sees ENDED before the switch, so its handling for the finished
                // video runs first.
                super.onPlayerStateChanged(playWhenReady, playerState);
                if (nextVideoModel != null) {
                    // Ad and replay flags are reset so the next video starts like a fresh one.
                    adSkipped2 = false;
                    adShown = false;
                    isReplayed = false;
                    switchVideo(nextVideoModel);

                    if (endScreen != null) {
                        endScreen.setVideoSeq(nextVideoModel.videoSeq);
                    }
                    if (infoPanel != null) {
                        infoPanel.setVideoSeq(nextVideoModel.videoSeq);
                    }
                }
            }
        }
    }

    private class LivePlayerState extends LiveAgency {

        /**
         * Always reports true. When the base class started no ad, the list pane is popped unless
         * the screen is minimized or the follow banner is shown.
         */
        @Override
        protected boolean showPreRollAd(AdPlacement adInfo) {
            if (!super.showPreRollAd(adInfo)) {
                if (!isMinimized && !isFollowBannerShown) {
                    layerStack.pop(EndState.LAYER_LIST_PANE);
                    registerTouchListener();
                }
            }
            return true;
        }

        @Override
        public void onEndStateChanged(int endState) {
            super.onEndStateChanged(endState);
            switch (endState) {
                case 0:
                    showAlternateControls();
                    break;

                case 3:
                    setupPlaylistView();
                    break;
            }
        }

        @Override
        public PlayerListener getPlayerListener() {
            if (playerListener == null || !(playerListener instanceof LiveStateListener)) {
                playerListener = new LiveStateListener();
            }
            return playerListener;
        }

        protected class LiveStateListener extends BaseEndAgency.AgencyPlayerListener {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, PlayerState playerState) {
                Logger.log("WatchActivity", "onStateChanged::playWhenReady=" + playWhenReady + ", playerState=" + playerState
                    + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + layerStack.getCurrent());
                if (playerState == WatchActivity.this.playerState && playWhenReady != isBuffering) {
                    isBuffering = playWhenReady;
                    return;
                }
                EndState baseState = layerStack.getCurrent();
                if (!isMinimized && baseState == EndState.BASE_WATCHING && playerState == PlayerState.ENDED) {
                    layerStack.pop(EndState.LAYER_LIST_PANE);
                    registerTouchListener();
                }
                super.onPlayerStateChanged(playWhenReady, playerState);
            }
        }
    }

    private class ReplayPlayerState extends LiveAgency {
        /**
         * Same rule as the live state: always true, and the list pane closes when no ad started.
         */
        @Override
        protected boolean showPreRollAd(AdPlacement adInfo) {
            if (!super.showPreRollAd(adInfo)) {
                if (!isMinimized && !isFollowBannerShown) {
                    layerStack.pop(EndState.LAYER_LIST_PANE);
                    registerTouchListener();
                }
            }
            return true;
        }

        @Override
        public void onEndStateChanged(int endState) {
            super.onEndStateChanged(endState);
            switch (endState) {
                case 0:
                    showPlaybackControls();
                    break;

                case 3:
                    setupPlaylistView();
                    break;
            }
        }

        @Override
        public PlayerListener getPlayerListener() {
            if (playerListener == null || !(playerListener instanceof ReplayStateListener)) {
                playerListener = new ReplayStateListener();
            }
            return playerListener;
        }

        protected class ReplayStateListener extends BaseEndAgency.AgencyPlayerListener {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, PlayerState playerState) {
                Logger.log("WatchActivity", "onStateChanged::playWhenReady=" + playWhenReady + ", playerState=" + playerState
                    + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + layerStack.getCurrent());
                if (playerState == WatchActivity.this.playerState && playWhenReady != isBuffering) {
                    isBuffering = playWhenReady;
                    return;
                }
                EndState baseState = layerStack.getCurrent();
                if (!isMinimized && baseState == EndState.BASE_WATCHING && playerState == PlayerState.ENDED) {
                    layerStack.pop(EndState.LAYER_LIST_PANE);
                    registerTouchListener();
                }
                super.onPlayerStateChanged(playWhenReady, playerState);
            }
        }
    }

    private enum VideoKind {
        VOD, LIVE, UPCOMING;
    }

    private class CueBuffer {
        private List<Cue> cues = new LinkedList<>();

        private void clearCues() {
            cues.clear();
        }

        /**
         * Keeps at most two cues, dropping the oldest before adding: [a, b] plus c gives [b, c]. A
         * cue with empty text clears everything and is not stored.
         */
        private void addCue(Cue cue) {
            if (cues.size() >= 2) {
                cues.remove(0);
            }
            if (TextUtils.isEmpty(cue.text)) {
                clearCues();
            } else {
                cues.add(cue);
            }
        }

        /**
         * Two cues give "- a\n- b\n" with a trailing newline, one cue gives its bare text, and
         * none gives "". trimToSize only shrinks capacity.
         */
        private String buildText() {
            StringBuilder builder = new StringBuilder();
            if (cues.size() > 1) {
                for (Cue cue : cues) {
                    builder.append("- ").append(cue.text).append("\n");
                }
                builder.trimToSize();
            } else if (cues.size() > 0) {
                builder.append(cues.get(0).text);
            }
            return builder.toString();
        }
    }

    private class CaptionTrack {
        private LanguageTag caption = null;
        private CaptionInfo captionInfo = null;
        private boolean autoPlay = false;

        CaptionTrack(LanguageTag caption, CaptionInfo captionInfo, boolean autoPlay) {
            this.caption = caption;
            this.captionInfo = captionInfo;
            this.autoPlay = autoPlay;
        }
    }

    /**
     * Each constant is a single shared instance, so a label set on it is seen by every user of
     * that constant until changed. clearLabel leaves "", so getLabel returns null only before the
     * first setLabel.
     */
    private enum PlayState {
        PLAY, PLAY_STREAMING, PLAY_FILE, FINISH_PLAY, PLAY_ERROR;

        private String label = null;

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void clearLabel() {
            label = "";
        }
    }
}
