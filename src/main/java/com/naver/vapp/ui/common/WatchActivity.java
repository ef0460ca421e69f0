package com.naver.vapp.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.callback.BalanceListener;
import com.naver.vapp.callback.ProductListener;
import com.naver.vapp.event.PlayEvent;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.play.PlayInfo;
import com.naver.vapp.model.v.play.PlayItem;
import com.naver.vapp.model.v.play.PlaySource;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.network.log.param.ActivityLogParams;
import com.naver.vapp.player.PlayerEngine;
import com.naver.vapp.ui.common.PlayerEventListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.StreamFormat;
import com.naver.vapp.player.SubtitleRenderer;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.player.track.TrackInfo;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentSession;
import com.naver.vapp.ui.common.model.WatchDataModel;
import com.naver.vapp.ui.common.store.DownloadAllButton;
import com.naver.vapp.ui.common.store.ProductContentView;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.dialog.ChannelProfileDialog;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndController;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.SeekBar;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.VideoListAdapter;
import com.naver.vapp.ui.end.VideoListPaneView;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.WatchViewHelper;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.info.AdPlacement;
import com.naver.vapp.ui.end.info.PlaybackInfo;
import com.naver.vapp.ui.end.watch.PlayerController;
import com.naver.vapp.ui.end.watch.WatchPlayerHelper;
import com.naver.vapp.ui.end.watch.WatchStatistics;
import com.naver.vapp.ui.end.watch.WatchUi;
import com.naver.vapp.ui.widget.ChatPopupImpl;
import com.naver.vapp.ui.widget.LikeView;
import com.naver.vapp.util.NetworkObserver;
import com.naver.vapp.util.PlaybackNotifier;
import com.naver.vapp.util.PreferenceUtils;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
        PlaybackNotifier.PlaybackCallback {

    // Keeps at most the last two subtitle cues and joins them into one caption text.
    private class CueBuffer {
        private List<Cue> cues = new LinkedList<>();

        /**
         * Adds one cue to the buffer, or clears the buffer when the cue has no text.
         */
        private void addCue(Cue cue) {
            // At two cues the oldest is dropped first, so the buffer never holds more than two and
            // a third cue replaces the first.
            if (cues.size() >= 2) {
                cues.remove(0);
            }
            // A cue with empty text clears the whole buffer, so the caption goes blank rather than
            // showing a stale line. The removal above is then moot.
            if (TextUtils.isEmpty(cue.text)) {
                clearCues();
            }
            else {
                cues.add(cue);
            }
        }

        private void clearCues() {
            cues.clear();
        }

        /**
         * Builds the caption from the buffered cues. Two cues "A" and "B" give "- A\n- B\n", one
         * cue "A" gives "A", and an empty buffer gives "".
         */
        private String buildText() {
            StringBuilder builder = new StringBuilder();
            if (cues.size() > 1) {
                for (Cue cue: cues) {
                    builder.append("- ").append(cue.text).append("\n");
                }
                // This only shrinks the builder's capacity, so the trailing newline after the last
                // cue stays in the text.
                builder.trimToSize();
            }
            else if (cues.size() > 0) {
                builder.append(cues.get(0).text);
            }
            return builder.toString();
        }
    }

    /**
     * Holds a play event with its item and a forced flag, queued in pendingEvents to be handled
     * later.
     */
    private class PendingEvent {
        private PlayEvent event = null;
        private PlayItem item = null;
        private boolean forced = false;

        PendingEvent(PlayEvent event, PlayItem item, boolean forced) {
            this.event = event;
            this.item = item;
            this.forced = forced;
        }
    }

    /**
     * Enum constants are single shared objects, so a label set here is seen by every user of that
     * constant until it is changed. clearLabel leaves "" rather than null.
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
            this.label = "";
        }
    }

    private abstract class PreAdState extends BaseEndAgency {
        private PreAdState() {
            super();
        }

        /**
         * Returns false when playback starts at once, and true when a pre-roll ad was requested
         * instead. adInfo is stored before the check either way. When adSkipped is set,
         * hasPreRollAd is never called.
         */
        protected boolean showPreRollAd(AdPlacement ad) {
            adInfo = ad;
            // Without a pre-roll, the comment layer and end state are refreshed before live
            // playback starts, so the UI is in place when the stream comes up.
            if (adSkipped || !adInfo.hasPreRollAd()) {
                showCommentListLayer();
                refreshEndState();
                playLive();
                return false;
            } else {
                adController.requestAd(adInfo, AdManager.AdPosition.PRE, false);
                return true;
            }
        }
    }

    private enum InfoTab {
        INFO, COMMENTS, PLAYLIST;
    }

    /**
     * Static, so the count is shared by every WatchActivity in the process rather than kept per
     * instance.
     */
    private static int sInstanceCount = 0;
    private Animation closeRightAnim;
    private Animation openRightAnim;
    private View contentTopView;
    private CommentController commentController;
    private WatchDataModel watchModel;
    private int countdown;
    private PlaybackNotifier playbackNotifier;
    private ViewGroup playerContainer;
    private ViewGroup chatContainer;
    private ViewGroup bottomContainer2;
    private ViewGroup bottomContainer3;
    private ViewGroup bottomContainer;
    private ViewGroup commentContainer;
    private ViewGroup bottomLayer;
    private View divider;
    private ViewGroup commentMinimized;
    private ViewGroup viewInfo;
    private View commentDummyBottom;
    private View overlayLayer;
    private View channelView;
    private View remoteVideoLayer;
    private ViewGroup playListLayer;
    private ImageView removeButton;
    private ImageView scheduleButton;
    private View bannerView;
    private TextView channelName;
    private TextView currentTime;
    private ImageView pip;
    private View moreButtonLayer;
    private IndicatorView openedTime;
    private TextView myCoinText;
    private View tabLayout;
    private LikeView likeView;
    private View multicamView;
    private ImageView moreButtonMinimized;
    private ViewGroup rightContainer;
    private View bufferingLayout;
    private VPlayerSurfaceView surfaceView;
    private ViewGroup surfaceLayout;
    private ErrorView errorView;
    private ErrorView errorView2;
    private ControllerSeekbarView controllerSeekbar;
    private TouchDetectionView bottomPane;
    private ImageView chatButton;
    private ImageView resolutionButton;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView replayButton;
    private ImageView moreButton;
    private ViewGroup controlsContainer;
    private ViewGroup minimizedContainer;
    private ImageView bufferingImage;
    private IndicatorView indicatorView;
    private TextView bufferingText;
    private ImageView bannerImage;
    private View premiumLayer;
    private ProductContentView productContentView;
    private TextView titleView;
    private ImageView channelImage;
    private ChannelModel channel;
    private Exception lastError;
    private int myCoinCount;
    private String encodedVideoId;
    private DownloadAllButton downloadAllButton;
    private FrameLayout overlayLayout;
    private WatchViewHelper viewHelper;
    private ChatPopupImpl chatPopup;
    private ChatPopupImpl chatPopupOld;
    private View dimView;
    private View loadingView;
    private BaseEndAgency watchState;
    private PlaylistModel playlist;
    private PlayInfo currentPlayInfo2;
    private Handler autoReloadHandler;
    private String currentVideoId;
    private String currentVideoKey;
    private boolean commentEnabled;
    private int screenState;
    private LiveStatusType liveStatus;
    private Animation fadeAnimation;
    private Animation fadeAnimation2;
    private Animation commentAnimation;
    private int channelSeq = 0;
    private String referrer = null;
    private String channelProfileImg = null;
    private boolean channelPlusPublic = false;
    private String title = null;
    private int viewerCount = 0;
    private int likeCount = 0;
    private int commentCount = 0;
    private boolean controlsVisible = false;
    private int videoSeq = 0;
    private int playlistSeq = 0;
    private int retryCount = 0;
    private LiveStatusType liveStatus2 = LiveStatusType.RESERVE;
    private ExposeStatusType exposeStatus = ExposeStatusType.EXPOSED;
    private boolean autoPlay = true;
    private boolean isFinished = false;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistType playlistType = PlaylistType.NONE;
    private String currentTitle = "";
    private CommentSession commentSession = null;
    private int commentOffset = 0;
    private Object lock = null;
    private PlayerUiView playerUiView = null;
    private WatchMoreView moreView = null;
    private WatchButtonControlsView buttonControls = null;
    private boolean adLoaded = false;
    private boolean adSkipped = false;
    private AdManager.AdSession adSession = null;
    private boolean adRequested = false;
    private EndController endController = null;
    private VideoListPaneView videoListPane = null;
    private ProductPaneView productPane = null;
    private ListView videoListView = null;
    private VideoListAdapter videoListAdapter = null;
    private Toast toast = null;
    private Dialog dialog = null;
    private WatchUi watchUi = null;
    private PlayerController playerController = null;
    private WatchPlayerHelper playerHelper = null;
    private AdManager adController = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();
    private VideoModel currentVideo = null;
    private AdPlacement adInfo = null;
    private PlaybackInfo currentPlayInfo = null;
    private List<PlaySource> playSources = new ArrayList<>();
    private int surfaceWidth = -1;
    private int surfaceHeight = -1;
    private ScreenOrientationType screenOrientation = ScreenOrientationType.VERTICAL;
    private ScreenOrientationType lastScreenOrientation = ScreenOrientationType.VERTICAL;
    private boolean isVertical = true;
    private boolean isFullScreen = false;
    private InfoTab selectedTab = InfoTab.COMMENTS;
    private List<TrackInfo> trackList = null;
    /**
     * Final list, so the same instance lives as long as the activity and only its contents change.
     */
    private final ArrayList<PendingEvent> pendingEvents = new ArrayList<>();
    private boolean isReplayed = false;
    private int bottomPaneVisibility = View.GONE;
    private boolean followRequested = false;
    private String errorMessage = null;
    private boolean isErrorShown = false;
    private String myPremiumCoinAgreement = null;
    private PurchaseState autoHideHandler = null;
    private boolean isFirstPlay = true;
    private HandlerThread workerThread = null;
    private Handler workerHandler = null;
    private PlayerEngine player = null;
    private PlayerType playerType = PlayerType.EXO;
    private Uri videoUri = null;
    private StreamFormat streamFormat = StreamFormat.MP4;
    private boolean isPrepared = false;
    private int topMargin = 48;
    private boolean isSeeking = false;
    private PlayerState playerState = PlayerState.UNKNOWN;
    private int resumePosition = 0;
    private int playedDuration = 0;
    private boolean isReplayNeeded = false;
    private WatchStatistics watchStatistics = new WatchStatistics();
    private int bufferingCount = 0;
    private int selectedCaptionIndex = -1;
    private int selectedQualityIndex = -1;
    boolean activated = false;
    private ArrayList<ActivityLogParams> analyticsParams = new ArrayList<ActivityLogParams>();
    private boolean isCommentsLoaded = false;
    private boolean canRequestWithPlaylist = false;
    private boolean initialized = false;
    private boolean hasShownPlaylist = false;
    private boolean downloadPending = false;
    private boolean isLikeLimitReached = false;
    private boolean adShown = false;
    private boolean adPlaying2 = false;
    private boolean adSkipped2 = false;
    private boolean commentsVisible = true;
    private boolean commentListShown = false;
    private boolean isPurchased = false;
    private boolean isFollowBannerShown = false;
    private boolean exiting = false;
    private Product pendingProduct = null;
    private Ticket pendingTicket = null;
    private Runnable pendingAction = null;
    private PlayerEventListener playerListener = new PlayerListener();
    private CueBuffer cueBuffer = new CueBuffer();

    private SubtitleRenderer.Subtitle2Listener subtitleListener = new SubtitleRenderer.Subtitle2Listener() {
        @Override
        public void onCues(List<Cue> cues) {
            // A null or empty batch returns early, so the caption shown last stays on screen.
            if (cues == null || cues.size() <= 0) {
                return;
            }
            String text = null;
            // Every cue passes through the buffer, but only the text built after the last one is
            // shown. A batch made only of empty cues shows "".
            for (Cue cue: cues) {
                cueBuffer.addCue(cue);
                text = cueBuffer.buildText();
            }
            showSubtitle(text);
        }
    };

    private SeekBar.OnSeekBarListener seekListener = new SeekBar.OnSeekBarListener() {
        @Override
        public void onSeekStart(SeekBar seekBar) {
            // Start and ongoing drags pass true and the release passes false, so the subtitle
            // selection knows when the drag has ended.
            applySubtitleSelection(true, seekBar.getProgress());
        }

        @Override
        public void onSeekEnd(SeekBar seekBar) {
            applySubtitleSelection(false, seekBar.getProgress());
        }

        @Override
        public void onSeeking(SeekBar seekBar) {
            applySubtitleSelection(true, seekBar.getProgress());
        }
    };

    private NetworkObserver.Listener trackListener = new NetworkObserver.Listener() {
        @Override
        public void onNetworkChanged(NetworkObserver.NetworkType networkType) {
            playerController.refreshNetwork();
            // Only a drop to no connection during playback is handled here. Regaining a connection
            // just refreshes the controller.
            if (!isConnected() && playerController.isPlaying()) {
                pausePlayer();

                // VOD pauses and offers a retry that clicks play, and the play handler checks
                // connectivity again.
                if (VideoModel.VideoType.VOD.equals(videoType)) {
                    refreshControlVisibility();
                    showNetworkChangedDialog(new Runnable() {
                        @Override
                        public void run() {
                            playButton.performClick();
                        }
                    });
                } else {
                    // Live shows the restricted state at once. The dialog's action then moves to
                    // buffering and stops and resets the player, because a live stream cannot
                    // resume from the pause point.
                    showNetworkChangedDialog(new Runnable() {
                        @Override
                        public void run() {
                            layerStack.setState(EndState.BASE_BUFFERING, false);
                            refreshControlVisibility();
                            stopAndReset();
                        }
                    });
                    layerStack.setState(EndState.BASE_RESTRICTED, true);
                    refreshControlVisibility();
                }
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch(v.getId()) {
                case R.id.watch_replay_button:
                    // When no ad can be shown this case has no break and falls through into the
                    // play case below, so replay then behaves like play.
                    if (currentPlayInfo.canShowAd()) {
                        // The skip and shown flags are cleared so the replay gets a fresh pre-roll
                        // request.
                        adSkipped = false;
                        adSkipped2 = false;
                        adShown = false;
                        adController.requestAd(currentPlayInfo, AdManager.AdPosition.PRE, true);
                        break;
                    }
                // Only VOD reacts beyond clearing adShown. A live stream ignores the play button
                // here.
                case R.id.watch_play_button:
                    adShown = false;
                    if (videoType == VideoModel.VideoType.VOD) {
                        if (!isConnected()) {
                            // When offline, the dialog's action clicks play again, which repeats
                            // this connectivity check before anything resumes.
                            showNetworkChangedDialog(new Runnable() {
                                @Override
                                public void run() {
                                    playButton.performClick();
                                }
                            });
                        }
                        else {
                            // Playing again after the end counts as a new view, so stats are sent
                            // before resuming.
                            if (playerState == PlayerState.ENDED) {
                                isReplayed = false;
                                sendViewStats();
                            }
                            resumePlayer();
                            pauseButton.setVisibility(View.VISIBLE);
                            playButton.setVisibility(View.GONE);
                            controllerSeekbar.show(true);
                            replayButton.setVisibility(View.GONE);
                            adSkipped2 = false;
                        }
                    }
                    break;
                case R.id.watch_pause_button:
                    if (videoType == VideoModel.VideoType.VOD) {
                        pausePlayer();
                        pauseButton.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                        controllerSeekbar.show(true);
                        replayButton.setVisibility(View.GONE);
                        // adSkipped2 is set on pause and cleared again when play resumes.
                        adSkipped2 = true;
                    }
                    break;
                case R.id.watch_chat_button_bottom:
                case R.id.watch_chat_button_right:
                    commentListShown = true;
                    toggleCommentList();
                    break;
                case R.id.watch_more_button_bottom:
                case R.id.watch_more_button_right:
                case R.id.watch_more_button_minimized:
                    // When the comment input layer is present, the top layer is popped before the
                    // more menu is toggled.
                    if (layerStack.contains(EndState.LAYER_COMMENT_INPUT)) {
                        layerStack.popLayer();
                    }
                    layerStack.toggleLayer(EndState.LAYER_MORE_MENU);
                    break;
                case R.id.watch_minimize_button_right:
                case R.id.watch_minimize_button_bottom:
                    // The bottom pane's visibility is saved before the layers are cleared, so
                    // maximizing can bring the comment list back.
                    bottomPaneVisibility = bottomContainer.getVisibility();
                    layerStack.clearLayers();
                    enterMinimizedMode();
                    break;
                case R.id.container_channel_profile:
                    new ChannelProfileDialog.Builder(WatchActivity.this)
                        .setChannelSeq(channelSeq)
                        .setListener(new ChannelProfileDialog.OnResultListener() {
                            @Override
                            public void onResult(DialogInterface dialog, int which, Object state) {
                                // Any result other than 2 hides the comments.
                                if (which != 2) {
                                    commentsVisible = false;
                                }
                            }
                        }).show();
                    break;
                case R.id.watch_share_button_bottom:
                case R.id.watch_share_button_right:
                case R.id.watch_share_button_minimized:
                    showShareDialog();
                    break;
                case R.id.watch_caption_button_bottom:
                case R.id.watch_caption_button_right:
                case R.id.watch_caption_button_minimized:
                    showCaptionList();
                    break;
                case R.id.watch_resolution_button_bottom:
                case R.id.watch_resolution_button_right:
                case R.id.watch_resolution_button_minimized:
                    showResolutionDialog();
                    break;
                case R.id.watch_like_button_bottom:
                case R.id.watch_like_button_right:
                    // The bottom and right buttons reset the minimized flag and then fall through
                    // into the minimized case.
                    likeView.setMinimized(false);
                case R.id.watch_like_button_minimized:
                    if (adPlaying2) {
                        // A like counts only while adPlaying2 is set, fewer than 5 likes are
                        // pending, and no like animation is running. Other taps do nothing.
                        if (buttonControls.getLikeCount() < 5 && !likeView.isRunning()) {

                            buttonControls.resetLikes();
                            likeView.start();
                            // The minimized flag is set after start, so only the minimized button
                            // shows the animation in minimized form.
                            if (v.getId() == R.id.watch_like_button_minimized) {
                                likeView.setMinimized(true);
                            }

                            likeCount = likeCount + 1;
                        }
                    }
                    break;
                case R.id.watch_multicam_button_bottom:
                case R.id.watch_multicam_button_right:
                    initialized = true;
                    // Stored in preferences, so the click is remembered across launches.
                    PreferenceUtils.putBoolean(WatchActivity.this, "MULTICAM_CLICKED", true);
                    cancelAutoHide();
                    if (layerStack.contains(EndState.LAYER_COMMENT_INPUT)) {
                        layerStack.popLayer();
                    }
                    layerStack.pushLayer(EndState.LAYER_LIST_PANE);
                    requestPlaylistStatus();
                    break;
                case R.id.watch_minimized_mode_tab_info:
                    handlePlaylistStatus(InfoTab.INFO);
                    break;
                case R.id.watch_minimized_mode_tab_comments:
                    handlePlaylistStatus(InfoTab.COMMENTS);
                    break;
                case R.id.watch_minimized_mode_tab_playlist:
                    handlePlaylistStatus(InfoTab.PLAYLIST);
                    requestPlaylistStatus();
                    break;
                case R.id.watch_banner:
                    showFollowAlert(WatchActivity.this);
                    break;
                case R.id.btn_watch_banner_cancel:
                    commentsVisible = false;
                    bannerView.setVisibility(View.GONE);
                    break;
                case R.id.container_watch_banner_follow:
                    bannerView.setVisibility(View.GONE);
                    // The banner hides on every tap, but the follow request is sent only once
                    // while followRequested stays set.
                    if (!followRequested) {
                        commentsVisible = false;
                        requestChannelFollow();
                    }
                    break;
                case R.id.watch_maximize_button:
                    layerStack.clearLayers();
                    exitMinimizedMode();
                    // The comment list is reopened only if it was visible before minimizing and is
                    // not visible now. This avoids toggling it closed.
                    if (bottomPaneVisibility == View.VISIBLE &&
                            bottomContainer.getVisibility() != View.VISIBLE) {
                        toggleCommentList();
                    }
                    break;
                default: break;
            }
        }
    };

    private BalanceListener coinListener = new BalanceListener() {
        @Override
        public void onBalanceChanged(int coin) {
            // The balance is cached and pushed to the product view, so both show the same coin
            // count.
            myCoinCount = coin;
            productContentView.setMyCoin(coin);
        }
    };

    private ProductListener productListener = new ProductListener() {
        @Override
        public void onViewClicked(int viewId) {
            switch (viewId) {
                case R.id.tv_premium_my_coin:
                    Navigator.openMyCoin(WatchActivity.this);
                    break;
                case R.id.tv_premium_help:
                    Navigator.openPremiumHelp((Context) WatchActivity.this);
                    break;
                default: break;
            }
        }

        @Override
        public void onProductClicked(Product product) {
            // autoHideHandler must already be set here. Without a ticket the click does nothing.
            if (autoHideHandler.ticket != null) {
                Navigator.openProductDetail(WatchActivity.this, product.productId, autoHideHandler.ticket.ticketId,
                        VideoModel.StoreProductType.TICKET);
            }
        }

        @Override
        public void onAdditionProductClicked(AdditionProduct product) {

        }

        @Override
        public void onPurchaseClicked(Product product) {
            purchaseProduct(product);
        }

        @Override
        public void onTicketClicked(Ticket ticket) {
            // Ticket-only detail, so the product id is passed as "".
            Navigator.openProductDetail(WatchActivity.this, "", ticket.ticketId, VideoModel.StoreProductType.TICKET);
        }

        @Override
        public void onTicketPurchaseClicked(Ticket ticket) {
            purchaseTicket(ticket);
        }

        @Override
        public void onVideoClicked(VideoModel video) {
            // Null videos, sequence numbers below 1 and the video already playing are ignored.
            if (video != null && video.videoSeq >= 1 && video.videoSeq != videoSeq) {
                if (playlist != null && playlist.isPlaylistable()) {
                    handlePlaylistStatus(InfoTab.PLAYLIST);
                    // Switching inside a PLAYLIST-type playlist starts the new video from 0 and
                    // flags a replay.
                    if (playlist.type == PlaylistType.PLAYLIST) {
                        resumePosition = 0;
                        isReplayNeeded = true;
                    }
                }
                // Coming from a preview also restarts from 0, so the preview position is not
                // carried over.
                if (layerStack.getBaseState() == EndState.BASE_PREVIEW) {
                    resumePosition = 0;
                }
                // The seek bar is reset before switching, so the old position never shows against
                // the new video.
                controllerSeekbar.reset();
                switchVideo(video);
            }
        }

        @Override
        public void onPlayClicked(final Product product) {
            // Products without a video sequence number of at least 1 cannot be played and are
            // ignored.
            if (product == null || product.getVideoSeq() < 1) {
                return;
            }
            // Free products without streaming right are "purchased" first, then played.
            if (product.isFree() && !product.hasStreamingRight()) {
                // The current play is logged as finished by the user before the purchase starts.
                // The first price policy is used, so pricePolicies must not be empty.
                logFinishPlay("USER_ACTION");
                requestProductPurchase(product, product.pricePolicies.get(0), new Runnable() {
                    @Override
                    public void run() {
                        // Playback waits for the purchase callback, so it runs only after the
                        // purchase request has finished.
                        playProduct(product);
                    }
                });
            }
            else {
                // Other products go through onVideoClicked, so its null, sequence and same-video
                // checks apply here as well.
                onVideoClicked(product.makeVideoModel());
            }
        }

        @Override
        public void onDownloadClicked(final Product product) {
            downloadProduct(product);
        }
    };

}
