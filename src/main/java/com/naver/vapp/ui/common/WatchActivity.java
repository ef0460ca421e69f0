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
import com.google.android.exoplayer2.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.store.OnCoinChangeListener;
import com.naver.vapp.callback.ProductListener;
import com.naver.vapp.ui.playback.PlaybackClickEvent;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v.play.PlayInfo;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.media.nplayer.NPlayer;
import com.naver.vapp.ui.common.PlayerEventListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.StreamFormat;
import com.naver.vapp.player.SubtitleRenderer;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.media.nplayer.TrackInfo;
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
import com.naver.vapp.ui.end.watch.WatchPlayerHelper;
import com.naver.vapp.ui.end.watch.WatchStatistics;
import com.naver.vapp.ui.end.watch.WatchUi;
import com.naver.vapp.ui.widget.ChatPopupImpl;
import com.naver.vapp.ui.widget.LikeView;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.util.PlaybackNotifier;
import com.naver.vapp.shared.util.PreferenceManager;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.livestreamer.LiveStreamerMgr;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.load.VideoLoadListener;
import com.naver.vapp.model.v.load.VideoLoadResult;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.ui.end.watch.CommentInputView;
import com.naver.vapp.ui.end.watch.InfoView;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.PlaybackMonitor;
import java.util.concurrent.TimeoutException;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import com.naver.vapp.AppConfig;
import com.naver.vapp.model.config.ServerConfig;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.ui.comment.CommentLayoutType;
import com.naver.vapp.ui.common.model.CommentModel;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.watch.LayoutPresenter;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.util.LifecycleHelper;
import com.naver.vapp.utils.DeviceInfoUtil;
import java.io.Serializable;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import com.naver.vapp.store.CoinManager;
import com.naver.vapp.ui.comment.CommentPanel;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.DownloadDBManager;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.playinfo.DownloadPlayInfo;
import com.naver.vapp.model.v.playinfo.PlayInfoSelector;
import com.naver.vapp.model.v.playinfo.StreamPlayInfo;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.VideoInfo;
import com.naver.vapp.ui.widget.BubbleTooltip;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist.Variant;
import com.naver.vapp.subtitle.SubtitleManager;
import com.naver.vapp.caption.TrackSorter;
import tv.vlive.feature.playback.model.SubtitleTrack;
import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.base.LanguageUtils;
import com.naver.vapp.model.base.StringModel;
import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.play.CaptionModel;
import com.naver.vapp.model.v.play.LiveStream;
import com.naver.vapp.model.v.play.StreamInfo;
import com.naver.vapp.model.v.play.StreamSelector;
import com.naver.vapp.model.v.play.VodStream;
import com.naver.vapp.player.PlaybackRequest;
import com.naver.vapp.player.VariantLoader;
import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.ui.widget.PopupMarkView;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.BaseExpandableListAdapter;
import com.naver.vapp.util.VersionUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.naver.vapp.model.api.ApiClient;
import com.naver.vapp.model.common.BaseModel;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.purchase.PurchaseManager;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.model.v.stream.StreamSource;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import com.naver.vapp.ui.end.PlaylistAdapter;
import com.naver.vapp.ui.popup.RelatedChannelDialog;
import com.naver.vapp.ui.end.watch.WatchMessageType;
import android.util.DisplayMetrics;
import android.view.Window;
import com.naver.vapp.player.HlsChunkSource;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.peldatia.vfan.helper.RedirectHelper;
import com.peldatia.vfan.feature.channel.ChannelTabType;
import io.reactivex.disposables.Disposable;
import com.naver.vapp.ui.comment.CommentViewMode;
import com.naver.vapp.ui.end.TouchOverlay;
import com.naver.vapp.ui.end.item.VideoItem;
import com.naver.vapp.ui.end.item.VideoListItem;
import com.naver.vapp.ui.widget.PopupWidget;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.AdapterView;
import com.naver.vapp.downloader.PaidLogManager;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.network.analytics.firebase.FirebaseLogger;
import com.naver.vapp.sticker.DownloadResult;
import com.naver.vapp.sticker.StickerDownloadManager;
import com.naver.vapp.sticker.model.StickerDownloadState;
import com.naver.vapp.shared.util.KeyboardWatcher;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.WaitingView;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import com.naver.vapp.ui.end.model.EndVodInfoModel;
import com.naver.vapp.ui.end.model.EndCountModel;
import com.naver.vapp.ui.end.model.EndLiveInfoModel;
import com.naver.vapp.ui.end.watch.StatsCollector;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.naver.vapp.ui.end.watch.WatchControllerBase;

public class WatchActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener,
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

		public CueBuffer() {
			this.cues = new LinkedList<Cue>();
		}
    }

    /**
     * Holds a play event with its item and a forced flag, queued in pendingEvents to be handled
     * later.
     */
    private class PendingEvent {
        private PlaybackClickEvent event = null;
        private VideoModel item = null;
        private boolean forced = false;

        PendingEvent(PlaybackClickEvent event, VideoModel item, boolean forced) {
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
	private CommentController commentController = null;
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
	private String channelName = null;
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
	private View bottomPane;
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

    private boolean commentEnabled = false;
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
	private PlayerStatus playerController = null;
    private WatchPlayerHelper playerHelper = null;
    private AdManager adController = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();
    private VideoModel currentVideo = null;
    private AdPlacement adInfo = null;
	private VideoInfo currentPlayInfo = null;
    private List<PlaybackSource> playSources = new ArrayList<>();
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

    private ProductInfo autoHideHandler = null;
    private boolean isFirstPlay = true;
    private HandlerThread workerThread = null;
    private Handler workerHandler = null;
    private NPlayer player = null;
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
	private ArrayList<CustomDimension> analyticsParams = new ArrayList<>();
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
    private String screenName = null;
    private boolean commentListShown = false;
    private boolean isPurchased = false;
    private boolean isFollowBannerShown = false;
    private boolean exiting = false;
    private Product pendingProduct = null;
    private Ticket pendingTicket = null;
    private Runnable pendingAction = null;
	private PlayerEventListener playerListener = new PreviewPlayerListener();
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

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTracking(SeekBar seekBar) {
            // Start and ongoing drags pass true and the release passes false, so the subtitle
            // selection knows when the drag has ended.
            applyPosition(true, seekBar.getProgress());
        }

        @Override
        public void onStopTracking(SeekBar seekBar) {
            applyPosition(false, seekBar.getProgress());
        }

        @Override
        public void onTracking(SeekBar seekBar) {
            applyPosition(true, seekBar.getProgress());
        }
    };

    private NetworkUtil.NetworkStateChangeListener trackListener = new NetworkUtil.NetworkStateChangeListener() {
        @Override
        public void onNetworkStateChanged(NetworkUtil.NetworkState networkType) {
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
                            controllerSeekbar.setVisibility(View.VISIBLE);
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
                        controllerSeekbar.setVisibility(View.VISIBLE);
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
                    PreferenceManager.putBoolean(WatchActivity.this, "MULTICAM_CLICKED", true);
                    cancelAutoHide();
                    if (layerStack.contains(EndState.LAYER_COMMENT_INPUT)) {
                        layerStack.popLayer();
                    }
                    layerStack.pushLayer(EndState.LAYER_LIST_PANE);
                    requestPlaylistStatus();
                    break;
                case R.id.watch_minimized_mode_tab_info:
                    setBottomTab(InfoTab.INFO);
                    break;
                case R.id.watch_minimized_mode_tab_comments:
                    setBottomTab(InfoTab.COMMENTS);
                    break;
                case R.id.watch_minimized_mode_tab_playlist:
                    setBottomTab(InfoTab.PLAYLIST);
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

    private OnCoinChangeListener coinListener = new OnCoinChangeListener() {
        @Override
        public void onCoinChanged(int coin) {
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
                    ActivityUtils.openHelpPage((Context) WatchActivity.this);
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
            if (video != null && video.getVideoSeq() >= 1 && video.getVideoSeq() != videoSeq) {
                if (playlist != null && !playlist.getVideoList().isEmpty()) {
                    setBottomTab(InfoTab.PLAYLIST);
                    // Switching inside a PLAYLIST-type playlist starts the new video from 0 and
                    // flags a replay.
                    if (playlist.getType() == PlaylistType.PLAYLIST) {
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
                controllerSeekbar.setDuration(0);
                controllerSeekbar.setCurrentPlayTime(0);
                changeVideo(video);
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
            requestDownload(product);
        }
    };
	private static final String TAG = "WatchActivity";

	protected static final int MSG_BANDWIDTH_CHECK = 0;
	protected static final int MSG_BUFFERING_TIMEOUT = 1;
	protected static final int MSG_ENDING_TIMEOUT = 2;

	/**
	 * 방송상태 값
	 */
	private enum VideoKind {
		VOD, LIVE, UPCOMING
	}

	// ================================================================================
	// Variable
	// ================================================================================
	private CommentInputView commentView;
	private ViewGroup commentLayer;
	private ViewGroup playerLayer;
	private ViewGroup controlLayer;
	private View infoTab;
	private View commentButton;
	private View headerView;
	private ViewGroup tabContainer;
	private ImageView channelProfileImage;
	private ImageView bannerChannelProfile;
	private ImageView thumbnailImage;
	private ImageView profileImage;
	private ImageView badgeImage;
	private ViewGroup bannerContainer2;
	private ViewGroup infoContainer;
	private ImageView bottomBadgeImage;
	private IndicatorView bottomIndicatorView;
	private ImageView closeButton;
	private View minimizedPlaylistTitle;
	private TextView playlistTitleView;
	private ImageView playlistLogoView;
	private boolean autoPlayEnabled;
	/**
	 * 광고 재생여부
	 */
	private boolean adPlaying = false;
	/**
	 * {@link AdManager.AdCallback}
	 */
	private AdManager.AdCallback adListener = null;
	private boolean adPending = false;
	private boolean autoHideControls = true;
	/**
	 * 최소화 플래그
	 */
	private boolean isMinimized = false;
	/**
	 * 재시도 여부
	 */
	private boolean errorRetryable = false;
	private ProductInfo productInfo = null;
	boolean keyboardHandledManually = false;

	// ================================================================================
	// Listener
	// ================================================================================
	private InfoView.InfoListener infoViewListener = new InfoView.InfoListener() {

		@Override
		public void onCloseRequested() {
			finish();
		}

		@Override
		public void onInfoClicked() {
		}

		@Override
		public void onChannelClicked() {
			// If the channel model has not loaded, channelPlusPublic is used instead. This screen
			// finishes after handing off to the channel screen.
			RedirectHelper.startChannelActivity(WatchActivity.this, channelSeq, ChannelTabType.HOME);
			finish();
		}

		@Override
		public void onProductClicked() {
			// This requires productInfo to be set before the product view is clicked.
			Navigator.openProductDetail(WatchActivity.this, productInfo.productId, productInfo.packageProductId,
					productInfo.storeProductType);
		}

		@Override
		public void onProfileTextBound(TextView profileTextView) {
		}

	};

	/**
	 * 코멘트 입력 커스텀 뷰 리스너
	 */
	private CommentInputView.CommentInputListener commentInputListener = new CommentInputView.CommentInputListener() {
		@Override
		public void onSendRequested(String message, Sticker sticker) {
			if (message == null && sticker == null) {
				return;
			}
			commentController.sendComment(videoSeq, String.valueOf(videoSeq), message, sticker);
			GAClientManager.INSTANCE.sendEvent(new Event("content", "comment", null, 1L, null, null));
		}
		@Override
		public void onInputStarted() {
			if (!isMinimized) {
				setWindowMode(91);
			}
			if (!isMinimized) {
				if (autoHideControls) {
					// autoPlayEnabled records that the controls were shown for input.
					// onInputFinished checks it to hide them again, and otherwise fades the live
					// comment layer back in.
					autoPlayEnabled = true;
					showControls(false, false);
				} else if (videoType == VideoModel.VideoType.LIVE) {
					fadeOut(commentLayer);
				}
			}
		}
		@Override
		public void onInputFinished() {
			// The input layer is popped only if it is topmost, so a layer opened over it is not
			// removed by mistake.
			if (layerStack.getTopLayer() == EndState.LAYER_COMMENT_INPUT) {
				layerStack.popLayer();
			}
			if (!isMinimized) {
				if (autoPlayEnabled) {
					autoPlayEnabled = false;
					hideControls(false, false);
				} else if (videoType == VideoModel.VideoType.LIVE) {
					fadeIn(commentLayer);
				}
			}
		}
		@Override
		public void onInputModeChanged(boolean visible) {
			// This pushes the input layer at most once, however many times the mode toggles.
			if (!layerStack.containsLayer(EndState.LAYER_COMMENT_INPUT)) {
				layerStack.pushLayer(EndState.LAYER_COMMENT_INPUT);
			}
			commentController.setInputActive(visible);
		}
	};

	/**
	 * {@link EndState} LayerStack Listener
	 */
	private LayerStack.LayerListener<EndState> layerListener = new LayerStack.LayerListener<EndState>() {
		@Override
		public void onBaseStateChanged(EndState endState) {
			// This tracks the new base state as a LIVE or VOD play event and then updates control
			// visibility. Nothing is done once the activity is finishing.
			trackPlayerState(endState);
		}
		@Override
		public void onLayerRemoved(EndState currentState, EndState nextState) {
			onLayerClosed(currentState, nextState);
		}
		@Override
		public void onLayerAdded(EndState currentState, EndState nextState) {
			onLayerOpened(currentState, nextState);
		}

		/**
		 * {@link EndState} 트래킹
		 *
		 * @param state {@link EndState}
		 */
		public void trackPlayerState(EndState state) {
			if (isFinishing()) {
				return;
			}
			switch (state) {
			case BASE_WATCHING:
				Logger.event(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Play", Logger.getPrefix());
				break;
			case BASE_BUFFERING:
				Logger.event(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Buffering", Logger.getPrefix());
				break;
			case BASE_ERROR:
				Logger.event(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Error", Logger.getPrefix());
				break;
			case BASE_END:
				Logger.event(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Ended", Logger.getPrefix());
				break;
			default:
			}
			updateControlVisibilities(state, true);
		}

		public void onLayerOpened(EndState layer, EndState other) {
			if (isFinishing()) {
				return;
			}
			switch (layer) {
			case LAYER_COMMENT_LIST:
				setCommentVisibility(true);
				break;
			case LAYER_COMMENT_INPUT:
				commentView.show();
				break;
			case LAYER_MORE_MENU:
				showMoreMenu();
				break;
			case LAYER_LIST_PANE:
				initPlaylistView();
				break;
			default:
			}
		}

		public void onLayerClosed(EndState layer, EndState other) {
			if (isFinishing()) {
				return;
			}
			switch (layer) {
			case LAYER_COMMENT_LIST:
				setCommentVisibility(false);
				break;
			case LAYER_COMMENT_INPUT:
				commentView.hide();
				break;
			case LAYER_MORE_MENU:
				dismissMoreView();
				break;
			case LAYER_LIST_PANE:
				restoreControls();
				break;
			default:
			}
		}
	};

	private boolean	touchIgnored	= false;
	private TouchDetectionView.OnTouchDetectionEventListener touchListener = new TouchDetectionView.OnTouchDetectionEventListener() {

		@Override
		public void onTouchDetected(MotionEvent event) {
			if (layerStack == null) {
				return;
			}
			// On a touch-down while a layer is on top, the touch is consumed to close that layer
			// and never reaches the player controls. Comment input closes the keyboard input. The
			// comment list only shows the controls when they don't auto-hide. Any other layer is
			// popped.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				EndState top = layerStack.getTopLayer();
				if (top == null) {
					return;
				} else {
					if (EndState.isLayer(top)) {
						if (top == EndState.LAYER_COMMENT_INPUT) {
							commentView.closeInput();
							return;
						} else if (top == EndState.LAYER_COMMENT_LIST && !autoHideControls) {
							setControlsVisible(true);
							return;
						} else {
							layerStack.popLayer();
							return;
						}
					}
				}
			}
			// A base state on top, or any event other than a touch-down, falls through to the
			// player UI first.
			if (playerUiView.dispatchTouchEvent(event)) {
				return;
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A touch-down the player UI did not handle shows the controls, but not during an
				// ad or when controls auto-hide.
				if (!autoHideControls && !adPlaying) {
					setControlsVisible(true);
				}
				return;
			}
		}

	};

	private boolean isTouchTimerActive = false;

	/**
	 * 터치 타이머가 끝나면 열려 있는 리스트 영역을 닫는다
	 */
	private Handler	touchTimerHandler		= new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 17:
				// This is ignored unless the touch timer is active, so a message that arrives late
				// after the timer is turned off does nothing.
				if (isTouchTimerActive) {
					if (layerStack.containsLayer(EndState.LAYER_LIST_PANE)) {
						layerStack.popLayer();
					}
				}
				break;
			}

		}

	};

	/**
	 * LiveStreamer 관련 네트워크 상태 체크를 위해 사용
	 */
	private Handler	bandwidthHandler		= new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_BANDWIDTH_CHECK:
				if (!isFinishing()) {
					try {
						// The estimate is in kilobits per second, so dividing by 8 gives kilobytes
						// per second, truncated to a whole number. For example, 8000 kbps is
						// logged as 1000KB(S) and 0.98MB(S).
						long downloadKbps = LiveStreamerMgr.INSTANCE.getEstimatedBandwidthKbps() / 8;
						String log = String.format("Download BandWidth : %dKB(S), %.2fMB(S)", downloadKbps, downloadKbps / 1024.0d);
						Logger.event("PLAY", "Speed", Logger.getPrefix() + log);
					} catch (Exception e) {
						Logger.error(TAG, "MSG_CHECK_DOWN_BANDWIDTH", e);
					}
					if (bandwidthHandler != null) {
						// This reschedules the same check after 1000 ms (0 is
						// MSG_BANDWIDTH_CHECK). The loop keeps running until a message arrives
						// while the activity is finishing.
						bandwidthHandler.sendEmptyMessageDelayed(0, 1000);
					}
				}
				break;
			}
		}

	};

	private Handler	timerHandler			= new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			Logger.debug(TAG, "TIMER_HANDLER");
			switch (msg.what) {
			case MSG_BUFFERING_TIMEOUT:
				EndState state = layerStack.getBaseState();
				Logger.debug(TAG, "MSG_BUFFERING_TIMEOUT::" + state);
				// An ad that is still playing takes priority. It is stopped and reported as
				// failed, and the video's own state is left alone.
				if (adPlaying) {
					Logger.info(TAG, "Ad timeout!");
					adController.stopAd();
					if (adListener != null) {
						adListener.onAdFailed();
					}
				} else if (state == EndState.BASE_PREVIEW) {
					playerListener.onError(new TimeoutException());
				} else {
					// If no base state has been set yet, the timeout is treated as if the player
					// were buffering.
					if (state == null) {
						state = EndState.BASE_BUFFERING;
					}
					// Only loading states end up as an error, so a timeout arriving after playback
					// has started does nothing.
					if (state.isLoadingState()) {
						logPlayError("TIME_OUT");
						// When a live broadcast is already ending, a stall counts as the end of
						// the broadcast, not a failure.
						if (liveStatus2 != null
								&& liveStatus2.isEnding()
								&& videoType == VideoModel.VideoType.LIVE) {
							// 방송 종료를 통한 에러 종료
							logFinishPlay("LIVE_ENDED");

							// 방송 종료
							leaveEnd(true, false);
						} else {
							logFinishPlay("ERROR");

							errorMessage = getResources().getString(R.string.error_temporary);
							// The no-network message replaces the generic one, and either error
							// can be retried.
							if (!NetworkUtil.isNetworkAvailable()) {
								errorMessage = getResources().getString(R.string.no_network_connection);
							}
							errorRetryable = true;
							layerStack.setBaseState(EndState.BASE_ERROR, true);
						}
					}
				}
				break;

			case MSG_ENDING_TIMEOUT:
				updateBufferingMessage();
				break;
			}
		}

	};

	/**
	 * 에러시 다시시도하는 리스너
	 */
	private ErrorView.ErrorViewListener errorViewListener = new ErrorView.ErrorViewListener() {

		@Override
		public void onRetry() {
			// When offline, the retry steps run only after the network dialog's callback.
			// Otherwise they run at once. In both cases the base state goes back to buffering
			// before stopAndReset.
			if (!isConnected()) {
				// Network Off
				showNetworkChangedDialog(new Runnable() {

					@Override
					public void run() {
						layerStack.setBaseState(EndState.BASE_BUFFERING, false);
						refreshControlVisibility();
						// This is set before stopAndReset so that the reset sees the pending ad.
						adPending = true;
						stopAndReset();
					}

				});
			} else {
				layerStack.setBaseState(EndState.BASE_BUFFERING, false);
				refreshControlVisibility();
				adPending = true;
				stopAndReset();
			}
		}

	};

	private boolean	errorRetryPending		= false;
	private PlayerUiView.PreviewListener playerUiListener = new PlayerUiView.PreviewListener() {

		@Override
		public void onReplayRequested() {
			resumePlayer();
		}

		@Override
		public void onPlayRequested() {
			resumePlayer();
		}

		@Override
		public void onPauseRequested() {
			pausePlayer();
		}

		@Override
		public void onSubscribeRequested(int channelSeq) {
			// The video-specific subscription screen is preferred whenever a current video is
			// known.
			if (currentVideo == null) {
				VDialogHelper.showChplusSubscribeDialog(WatchActivity.this, channelSeq);
			} else {
				VDialogHelper.showChplusSubscribeDialog(WatchActivity.this, currentVideo.getChannelSeq());
			}
		}

		@Override
		public void onBuyRequested(Product paidProduct) {

			purchaseProduct(productInfo.product);
		}

	};

	/**
	 * 댓글 리스너
	 */
	private CommentController.CommentItemListener commentItemListener = new CommentController.CommentItemListener() {

		@Override
		public void onChemiRequested(int chemiType) {

			// 이전 요청이 끝나기 전에는 다시 요청하지 않는다
			if (lock != null) {
				return;
			}

			lock = ApiClient.request(false, String.valueOf(videoSeq), chemiType, new VideoLoadListener() {

				@Override
				public void onLoadModel(ModelResult response, VideoLoadResult content) {
					// If the activity is finishing, the method returns before clearing the lock,
					// so no new request can start afterwards.
					if (isFinishing()) {
						return;
					}

					if (response.isSuccess()) {
						if (!content.isError()) {
							commentController.setChemiResult(content.result);
						}
					}

					lock = null;
				}

			});
		}

		@Override
		public void onCommentCountChanged(int commentCount) {
			updateCommentCount(commentCount);
		}

		@Override
		public void onCommentBlocked() {
			new VDialogBuilder(WatchActivity.this)
					.setMessage(R.string.comment_block)
					.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();

			commentView.showBlockGuide(R.string.block_guidetext, 60000);
		}

		@Override
		public void onReportBlocked() {
			new VDialogBuilder(WatchActivity.this)
					.setMessage(R.string.report_block_comment)
					.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();

			commentView.showBlockGuide(R.string.block_guidetext, 86400000);
		}

		@Override
		public void onBackRequested() {
			onBackPressed();
		}

		@Override
		public void onPauseRequested() {
			pauseWatchSession();
		}

		@Override
		public void onResumeRequested() {
			resumeWatchSession();
		}

		@Override
		public void onStickerSelected(Sticker sticker) {

			downloadSticker(sticker);
		}

		@Override
		public boolean isCommentAllowed() {

			// While adPlaying2 is set, commenting is allowed only on a channelPlusPublic channel
			// where the user is neither following nor a member. Otherwise comments are always
			// allowed.
			if (adPlaying2) {
				if (channelPlusPublic
						&& !FollowManager.INSTANCE.isFollowing(channelSeq)
						&& !LoginManager.isInAnyChannel(channelSeq)) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}

		@Override
		public boolean isChannelPlusPublic() {
			return channelPlusPublic;
		}

	};

	private boolean	destroyed				= false;
	private boolean updateScheduled = false;
	private Handler updateHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			refreshControlVisibility();
		}

	};
	private boolean refreshScheduled = false;
	private Handler refreshHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			refreshData();
		}

	};

	/**
	 * 리소스 바인드
	 *
	 * @param rootView  최소화 레이아웃
	 */
	private void bindMinimizedViews(View rootView) {
		bannerContainer2 = (ViewGroup) rootView.findViewById(R.id.watch_comment_list_view_minimized);
		
		infoContainer = (ViewGroup) rootView.findViewById(R.id.watch_playlist_view_minimized);
		productContentView = (ProductContentView) rootView.findViewById(R.id.watch_info_view_minimized);
		productContentView.setListener(productListener);

		bottomBadgeImage = (ImageView) rootView.findViewById(R.id.watch_badge_live_minimized);
		minimizedIndicatorView = bottomIndicatorView = (IndicatorView) rootView.findViewById(R.id.watch_indicator_view_minimized);
		closeButton = (ImageView) rootView.findViewById(R.id.watch_like_button_minimized);

		minimizedPlaylistTitle = rootView.findViewById(R.id.watch_playlist_title_minimized);
		playlistTitleView = (TextView) rootView.findViewById(R.id.tv_watch_playlist_title_minimized);
		playlistLogoView = (ImageView) rootView.findViewById(R.id.iv_watch_playlist_logo_minimized);

		infoTab = rootView.findViewById(R.id.watch_minimized_mode_tab_info);
		commentButton = rootView.findViewById(R.id.watch_minimized_mode_tab_comments);
		bottomPane = rootView.findViewById(R.id.watch_minimized_mode_tab_playlist);

		headerView = rootView.findViewById(R.id.watch_minimized_mode_tab_separator);
		tabContainer = (ViewGroup) rootView.findViewById(R.id.watch_minimized_mode_tab_group);

		channelProfileImage = (ImageView) rootView.findViewById(R.id.watch_minimized_mode_no_tab_gradation);
		bannerChannelProfile = (ImageView) rootView.findViewById(R.id.iv_watch_banner_channel_profile);

		bannerView = rootView.findViewById(R.id.watch_banner);
		
	}
	private CommentModel commentModel;
	private LifecycleHelper lifecycleHelper;
	private ViewGroup minimizedModePanel;
	private ViewGroup topControls;
	private ViewGroup bottomButtonControls;
	private ViewGroup rightButtonControls;
	private ViewGroup commentListContainer;
	private ViewGroup stackLayout;
	private ViewGroup playerControls;
	private View topControlsMinimized;
	private ViewGroup playPauseLayout;
	private ViewGroup touchDetectionParent;
	private TextView debugTextView;
	private TextView playerStateView;
	private ImageView liveBadge;
	private View indicatorContainer;
	private View liveEndTitleHolder;
	private View channelProfileContainer;
	private ViewGroup adContainer;
	private ViewGroup surfaceViewHolder;
	private ErrorView multicamErrorView;
	private TouchDetectionView touchDetectionView;
	private ImageView shareButtonMinimized;
	private ImageView maximizeButton;
	private IndicatorView minimizedIndicatorView;
	private TextView minimizedTitleView;
	private FrameLayout noticeCoachHolder;
	private OverlayController overlayController;
	private View containerWatch;
	private String videoId = "";
	private int currentIndex = 0;
	private LayoutPresenter layoutPresenter = null;
	private int lastSeekPosition = 0;
	private boolean startFromBeginning = false;
	boolean isRestored = false;
	private boolean isRehearsal = false;
	private boolean fromCustomScheme = false;
	private boolean multicamClicked = false;
	private boolean isFreeVideo = false;

	/**
	 * Keeps the two most recent caption cues.
	 */
	private class CaptionBuffer {
		private List<Cue> cues = new LinkedList<>();

		private void add(Cue cue) {
			// The oldest cue is dropped before the empty check, so the buffer never holds more
			// than two cues, and an empty cue still clears everything.
			if (cues.size() >= 2) {
				cues.remove(0);
			}
			// An empty or null cue text ends the caption and clears the buffer instead of being
			// stored.
			if (TextUtils.isEmpty(cue.text)) {
				clear();
			} else {
				cues.add(cue);
			}
		}

		private void clear() {
			cues.clear();
		}

		/**
		 * With two cues "A" and "B" this returns "- A\n- B\n". One cue comes back as its plain
		 * text, and no cues give "".
		 */
		private String getText() {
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

	private abstract class AdAwareStateHandler extends BaseEndAgency {
		private AdAwareStateHandler() {
			super();
		}

		// Plays the pre-roll ad first if one is due, otherwise starts playback directly.
		protected boolean handleAdPlacement(AdPlacement placement) {
			boolean adRequested = false;
			WatchActivity.this.adInfo = placement;
			// Once adSkipped is set by onAdComplete, later placements never request a pre-roll
			// again.
			if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.hasPreRoll()) {
				WatchActivity.this.adController.requestAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
				adRequested = true;
			} else {
				WatchActivity.this.showCommentListLayer();
				WatchActivity.this.refreshEndState();
				WatchActivity.this.playLive();
			}
			return adRequested;
		}
	}

	private void bindTopControlViews(View view) {
		this.debugTextView = (TextView) view.findViewById(R.id.watch_debug_text_view);
		this.playerStateView = (TextView) view.findViewById(R.id.watch_player_state_view);
		this.liveBadge = (ImageView) view.findViewById(R.id.watch_badge_live);
		this.indicatorContainer = view.findViewById(R.id.watch_container_indicator);
		this.indicatorView = (IndicatorView) view.findViewById(R.id.watch_indicator_view);
		this.titleView = (TextView) view.findViewById(R.id.watch_title_view);
		this.liveEndTitleHolder = view.findViewById(R.id.view_live_end_title_holder);
	}

	private void bindControlViews(View view) {
		this.stackLayout = (ViewGroup) view.findViewById(R.id.watch_stack_layout_view);
		this.controllerSeekbar = (ControllerSeekbarView) view.findViewById(R.id.watch_controller_seekbar_view);
		this.moreButtonMinimized = (ImageView) view.findViewById(R.id.watch_more_button_minimized);
		this.shareButtonMinimized = (ImageView) view.findViewById(R.id.watch_share_button_minimized);
		this.maximizeButton = (ImageView) view.findViewById(R.id.watch_maximize_button);
		this.playButton = (ImageView) view.findViewById(R.id.watch_play_button);
		this.pauseButton = (ImageView) view.findViewById(R.id.watch_pause_button);
		this.replayButton = (ImageView) view.findViewById(R.id.watch_replay_button);
		this.playPauseLayout = (ViewGroup) view.findViewById(R.id.watch_play_pause_layout);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// super.onCreate may already have called finish(). Returning early keeps the views from
		// being set up for a closing activity.
		if (isFinishing()) {
			return;
		}

		// Static, so every new instance overwrites the value for all instances.
		sInstanceCount = ServerConfig.INSTANCE.getInstanceCount();
		countdown = 1;

		// The model is built before the intent is read, so it is keyed for the default LIVE type.
		// resetComments re-keys it once the real type is known.
		commentModel = new CommentModel(ServerConfig.INSTANCE.getCommentPath(videoType),
				ServerConfig.INSTANCE.getCommentParams(videoType));

		lifecycleHelper = new LifecycleHelper(this, this);

		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.control_open_bottom);
		openRightAnim = AnimationUtils.loadAnimation(this, R.anim.control_open_right);
		fadeAnimation2 = AnimationUtils.loadAnimation(this, R.anim.control_close_bottom);
		closeRightAnim = AnimationUtils.loadAnimation(this, R.anim.control_close_right);

		Intent intent = getIntent();

		productInfo = new ProductInfo();
		if (intent != null) {
			String productId = intent.getStringExtra("productId");
			String packageProductId = intent.getStringExtra("package_productId");
			Serializable sType = intent.getSerializableExtra("storeType");
			VideoModel.StoreProductType storeType = null;
			if (sType != null) {
				// The extra must hold this enum type; any other serializable value throws
				// ClassCastException.
				storeType = (VideoModel.StoreProductType) sType;
			}
			Serializable pType = intent.getSerializableExtra("productType");
			VideoModel.ProductType productType = null;
			if (pType != null) {
				productType = (VideoModel.ProductType) pType;
			}
			// Any product id, a store type, or a product type other than NONE marks the video as
			// paid.
			if (!TextUtils.isEmpty(productId) || !TextUtils.isEmpty(packageProductId) || storeType != null
					|| (productType != null && productType != VideoModel.ProductType.NONE)) {
				isFreeVideo = false;
				productInfo.setProductInfo(productId, packageProductId, storeType, productType);
				if (!AppConfig.isDebugBuild) {
					// Outside debug builds, paid videos block screenshots and screen recording of
					// this window.
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
				}
			}
		}
		setContentView(R.layout.activity_watch);

		// -1 marks an unknown sequence. The intent reads below fall back to the same value.
		channelSeq = -1;
		videoSeq = -1;
		playlistSeq = -1;

		moreView = (WatchMoreView) findViewById(R.id.watch_container_more);
		buttonControls = (WatchButtonControlsView) findViewById(R.id.watch_container_button_controls);

		// Making a stub visible inflates it, so each stub must be shown before its bind call, or
		// the lookups return null.
		findViewById(R.id.stub_watch_minimized_mode_panel).setVisibility(View.VISIBLE);
		bindMinimizedViews(getWindow().getDecorView());
		findViewById(R.id.stub_watch_top_controls).setVisibility(View.VISIBLE);
		bindTopControlViews(getWindow().getDecorView());
		findViewById(R.id.stub_watch_player_controls).setVisibility(View.VISIBLE);
		bindControlViews(getWindow().getDecorView());

		playerUiView = (PlayerUiView) findViewById(R.id.watch_container_player_ui);
		playerContainer = findViewById(R.id.watch_player_container);
		minimizedModePanel = (ViewGroup) findViewById(R.id.watch_minimized_mode_panel);
		topControls = (ViewGroup) findViewById(R.id.watch_top_controls);
		bottomButtonControls = (ViewGroup) findViewById(R.id.watch_bottom_button_controls);
		// Both button bars start hidden.
		bottomButtonControls.setVisibility(View.GONE);
		rightButtonControls = (ViewGroup) findViewById(R.id.watch_right_button_controls);
		rightButtonControls.setVisibility(View.GONE);
		commentListContainer = (ViewGroup) findViewById(R.id.watch_comment_list_view);
		playerControls = (ViewGroup) findViewById(R.id.watch_player_controls);
		topControlsMinimized = findViewById(R.id.watch_top_controls_minimized);

		commentController = new CommentController(this, commentListContainer, CommentLayoutType.PORTRATE, commentModel);
		commentController.setListener(commentItemListener);

		surfaceView = (VPlayerSurfaceView) findViewById(R.id.watch_surface_view);
		surfaceViewHolder = (ViewGroup) findViewById(R.id.watch_surface_view_holder);
		errorView = (ErrorView) findViewById(R.id.watch_error_view);
		liveErrorView = multicamErrorView = (ErrorView) findViewById(R.id.watch_multicam_error_view);
		minimizedTitleView = (TextView) findViewById(R.id.watch_title_view_minimized);
		commentDummyBottom = findViewById(R.id.watch_comment_dummy_bottom);
		RelativeLayout commentInputLayout = (RelativeLayout) findViewById(R.id.watch_comment_input_view);
		RelativeLayout stickerPreviewHolder = (RelativeLayout) findViewById(R.id.watch_comment_sticker_preview_holder);
		touchDetectionView = (TouchDetectionView) findViewById(R.id.watch_touch_detection);
		likeView = (LikeView) findViewById(R.id.watch_like_animation_view);
		channelProfileContainer = findViewById(R.id.container_channel_profile);
		channelProfileImage = (ImageView) findViewById(R.id.iv_channel_profile);
		adContainer = (ViewGroup) findViewById(R.id.ad_container);
		videoListPane = (VideoListPaneView) findViewById(R.id.watch_stub_playlist_pane);
		productPane = (ProductPaneView) findViewById(R.id.watch_stub_playlist_product_pane);
		noticeCoachHolder = (FrameLayout) findViewById(R.id.notice_coach_holder);
		watchUi = (WatchUi) findViewById(R.id.watch_ui);
		overlayController = new OverlayController();

		playerUiView.setText(getString(R.string.broadcast_ending_message));
		errorView.setErrorViewListener(errorViewListener);
		multicamErrorView.setErrorViewListener(errorViewListener);
		controllerSeekbar.setOnSeekbarChangeListener(seekListener);
		touchDetectionView.setOnTouchDetectionEventListener(touchListener);

		closeButton.setOnClickListener(clickListener);
		moreButtonMinimized.setOnClickListener(clickListener);
		shareButtonMinimized.setOnClickListener(clickListener);
		infoTab.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);
		bottomPane.setOnClickListener(clickListener);
		maximizeButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		pauseButton.setOnClickListener(clickListener);
		replayButton.setOnClickListener(clickListener);
		channelProfileContainer.setOnClickListener(clickListener);
		bannerView.setOnClickListener(clickListener);
		moreView.setOnItemClickListener(clickListener);
		buttonControls.setOnItemClickListener(clickListener);
		buttonControls.expand();
		bannerView.findViewById(R.id.container_watch_banner_follow).setOnClickListener(clickListener);
		findViewById(R.id.btn_watch_banner_cancel).setOnClickListener(clickListener);

		touchDetectionParent = (ViewGroup) findViewById(R.id.full_watch_touch_detection_parent);
		likeView.setOnLikeHeartFinishedListener(new LikeView.OnLikeHeartFinishedListener() {
			@Override
			public void onLikeHeartFinished(int count) {
				// The like is sent with the tap count once the heart animation ends.
				WatchActivity.this.sendLike(count);
			}
		});

		containerWatch = findViewById(R.id.container_watch);
		minimizedModePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the minimized panel closes the comment input.
				WatchActivity.this.commentView.dismiss();
			}
		});

		multicamClicked = PreferenceManager.getBoolean(this, "MULTICAM_CLICKED", false);

		if (intent != null) {
			channelSeq = intent.getIntExtra("channelSeq", -1);
			videoSeq = intent.getIntExtra("videoSeq", -1);
			playlistSeq = intent.getIntExtra("playlistSeq", -1);

			videoId = intent.getStringExtra("videoId");
			fromCustomScheme = intent.getBooleanExtra("fromCustomScheme", false);

			// A missing or null orientation extra falls back to VERTICAL.
			screenOrientation = (ScreenOrientationType) intent.getSerializableExtra("orientation");
			if (screenOrientation == null) {
				screenOrientation = ScreenOrientationType.VERTICAL;
			}

			title = intent.getStringExtra("title");
			channelName = intent.getStringExtra("channelName");
			channelProfileImg = intent.getStringExtra("channelProfileImg");

			VideoModel.VideoType type;
			try {
				// A missing type throws NullPointerException and an unknown name throws
				// IllegalArgumentException; both fall back to LIVE.
				type = VideoModel.VideoType.valueOf(intent.getStringExtra("type"));
			} catch (Exception e) {
				type = VideoModel.VideoType.LIVE;
			}
			videoType = type;

			int liveWatchCount = intent.getIntExtra("watchingCount", 0);
			int videoPlayCount = intent.getIntExtra("playCount", 0);
			// LIVE shows the current watcher count. Every other type shows the total play count.
			viewerCount = type != VideoModel.VideoType.LIVE ? videoPlayCount : liveWatchCount;
			likeCount = intent.getIntExtra("likeCount", 0);
			commentCount = intent.getIntExtra("commentCount", 0);

			playlistType = PlaylistType.NONE;
			// Reads the same intent through getIntent() again.
			currentVideo = createVideoModel(getIntent());
			isRehearsal = intent.getBooleanExtra("rehearsal", false);

			watchState = createWatchState(isRehearsal, type, playlistType, playlistSeq, videoId);

			lastSeekPosition = intent.getIntExtra("timeStamp", 0);
			// A timestamp of 0 or less, or a missing one, starts from the beginning. The flag is
			// only ever set here, never cleared.
			if (lastSeekPosition < 1) {
				startFromBeginning = true;
			}
			titleView.setText(title);
			minimizedTitleView.setText(title);
			indicatorView.setPlayCount(viewerCount, type == VideoModel.VideoType.LIVE);
			minimizedIndicatorView.setPlayCount(viewerCount, type == VideoModel.VideoType.LIVE);
			indicatorView.setLikeCount(likeCount);
			minimizedIndicatorView.setLikeCount(likeCount);

			updateCommentCount(commentCount);
		}

		// Created after the intent is read, so it gets the real videoSeq, or -1 when there is no
		// intent.
		commentView = new CommentInputView(commentInputLayout, stickerPreviewHolder, videoSeq,
				ObjectType.VIDEO, commentInputListener);

		refreshCommentViews();

		layoutPresenter = new LayoutPresenter();

		playerController = new PlayerStatus();

		adListener = new AdManager.AdCallback() {
			@Override
			public void onPlayAd(String id) {
				WatchActivity.this.playAd(id);
			}

			@Override
			public void onAdPause() {
				WatchActivity.this.pausePlayer();
			}

			@Override
			public void onAdComplete() {
				// Marks the pre-roll as done, so handleAdPlacement will not request it again.
				WatchActivity.this.adSkipped = true;

				// Resumes at the timestamp from the intent unless that timestamp was below 1.
				if (!WatchActivity.this.startFromBeginning) {
					WatchActivity.this.resumePosition = WatchActivity.this.lastSeekPosition;
				} else {
					WatchActivity.this.resumePosition = 0;
				}
				// The list pane opens only in full mode, with a non-empty playlist, and while the
				// follow banner is hidden.
				if (!WatchActivity.this.isMinimized && WatchActivity.this.playlist != null
						&& WatchActivity.this.playlist.getVideoList() != null && WatchActivity.this.playlist.getVideoList().size() > 0
						&& !WatchActivity.this.isFollowBannerShown) {
					WatchActivity.this.layerStack.open(EndState.LAYER_LIST_PANE);
					WatchActivity.this.scheduleAutoHide();
				}
				WatchActivity.this.refreshEndState();
				WatchActivity.this.showCommentListLayer();
				WatchActivity.this.setControlsVisible(true, true);
				// The player is chosen by videoType, so LIVE and VOD resume through different
				// paths.
				if (WatchActivity.this.videoType == VideoModel.VideoType.LIVE) {
					WatchActivity.this.playLive();
				} else {
					WatchActivity.this.playVod();
				}
			}
		};

		adController = new AdManager(this, adContainer, adListener);

		try {
			layerStack.register(EndState.BASE_INIT, layerListener);

			// Only vertical videos apply the portrait layout here. Other orientations request
			// sensor landscape and let the system rotate.
			if (screenOrientation == ScreenOrientationType.VERTICAL) {
				applyPortraitLayout();
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		} catch (OutOfMemoryError e) {
			Toast.makeText(this, R.string.error_tryagain, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		analyticsParams.add(new CustomDimension(1, channelName));
		// With channelSeq 12 and title "Show" this gives "[12] Show". With no intent it gives
		// "[-1] null".
		analyticsParams.add(new CustomDimension(2, "[" + channelSeq + "] " + title));

		// Rehearsals and VODs rebuild the comment controller so the model uses the comment keys
		// for the real type.
		if (isRehearsal || videoType == VideoModel.VideoType.VOD) {
			resetComments();
		}
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Skips the inset work for an activity that is already closing.
		if (this.isFinishing()) {
			return;
		}

		// Below KitKat, no top margin is applied.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}

		// Content starts below the status bar inset.
		final int height = DeviceInfoUtil.getStatusBarHeight(this);
		setContentTopMargin(height);
	}

	private CommentPanel resolveCommentMode() {
		return isMinimized ? CommentPanel.MINIMIZED
				: orientation == ScreenOrientationType.HORIZONTAL ? CommentPanel.LANDSCAPE
				: CommentPanel.PORTRATE;
	}

	/** Puts the comment area in the container of the current mode. */
	private void refreshCommentViews() {
		if (isMinimized) {
			commentController.attach(bannerContainer2,
					getResources().getDimensionPixelSize(R.dimen.view_comment_minimode_padding_bottom), resolveCommentMode());
		} else {
			commentController.attach(commentListContainer, 0, resolveCommentMode());
		}
	}

	private void onCommentVisibilityChanged(boolean visible) {
		commentsVisible = visible;
	}

	private void refreshControlVisibility() {
		updateControlVisibilities(layerStack.getCurrent(), false);
	}

	private CommentLayoutType getCommentLayoutType() {
		// Minimized mode takes precedence over orientation.
		return isMinimized ? CommentLayoutType.MINIMIZED
				: orientation == ScreenOrientationType.HORIZONTAL ? CommentLayoutType.LANDSCAPE
				: CommentLayoutType.PORTRATE;
	}

	private void resetComments() {
		// Both containers are emptied first so views from the old controller do not stay next to
		// the new one.
		commentListContainer.removeAllViews();
		bannerContainer2.removeAllViews();
		// The layout type reflects the current minimized and orientation state, not the PORTRATE
		// used in onCreate.
		commentController = new CommentController(this, commentListContainer, getCommentLayoutType(), commentModel);
		commentController.setListener(commentItemListener);
		VideoModel.VideoType type = this.videoType;
		commentController.setVideoInfo(String.valueOf(videoSeq), channelSeq, title);
		commentModel.setKeys(ServerConfig.INSTANCE.getCommentPath(type), ServerConfig.INSTANCE.getCommentParams(type));
		refreshCommentViews();
	}

	private void resetPlayer() {
		// Does nothing while minimized; the buffering view, comments and seekbar are reset only in
		// full mode.
		if (!isMinimized) {
			watchUi.showBuffering();
			surfaceView.setVisibility(View.INVISIBLE);
			resetComments();
			// Zeroes both the duration and the position so the seekbar shows no stale progress
			// from the previous video.
			controllerSeekbar.setDuration(0);
			controllerSeekbar.setCurrentPlayTime(0);
		}
	}

	private void showPlayerSurface() {
		watchUi.hideBuffering();
		surfaceView.setVisibility(View.VISIBLE);
	}

	private void showPausedState() {
		watchUi.showBufferingOverlay();
	}

	private void showEndedState() {
		watchUi.hideBufferingOverlay();
	}

	private void refreshCommentsIfPending() {
		// The flag is cleared before posting, so the reset runs at most once per banner showing.
		if (isFollowBannerShown) {
			isFollowBannerShown = false;
			// Posting delays the reset until after the current main-thread message has finished.
			new Handler(getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					WatchActivity.this.commentView.reset();
				}
			});
		}
	}

	@Override
	public void onStart() {
		Logger.debug("WatchActivity", "onStart");
		super.onStart();
		if (this.isFinishing()) {
			return;
		}
		// Playback is restored before the screen state.
		resumePlayer();
		restoreDefaultMode();
		// The handler may be null here; message 0 is only sent when one exists.
		if (this.backgroundHandler != null) {
			this.backgroundHandler.sendEmptyMessage(0);
		}
		// The listener is added on every onStart.
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
		if (commentView != null) {
			// Right after a purchase the input view is left hidden once, and the flag is consumed.
			if (isPurchased) {
				isPurchased = false;
			} else {
				commentView.show();
			}
		}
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
                WatchActivity.this.adController.requestAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                adStarted = true;
            } else {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.refreshEndState();
                WatchActivity.this.playLive();
            }
            return adStarted;
        }
    }
    private ViewGroup topContainer;
    private ViewGroup overlayContainer;
    private ImageView thumbnailImageView;
    private TextView bannerTextView;

    private View followButton;

    private ImageView captionButtonImage;

    private View containerView;

    private ErrorView liveErrorView;

    private TextView bottomTitleView;

    private TaskRunner endScreen = null;
    private ListView playlistListView = null;

    private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;

    private InfoTab bottomTab = InfoTab.COMMENTS;

    private Handler backgroundHandler = null;

    private int bottomMarginNormal = -1;
    private int bottomMarginTop = -1;

    boolean restoreOnFocusLoss = false;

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
                                CoinManager.INSTANCE.addListener(new OnCoinChangeListener() {
                                    @Override
                                    public void onCoinChanged(int balance) {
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

        GAClientManager.INSTANCE.pushScreenLegacy(screenName, this.analyticsParams);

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

        NetworkUtil.addListener(trackListener);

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
            // other types, the Da handler stops when isRefreshActive() is true.
            if (layerStack.getBase() == EndState.BASE_WATCHING) {
                if (videoType == VideoModel.VideoType.LIVE) {
                    if (!this.controlsVisible) {
                        stopRefresh();
                    }
                } else {
                    if (isRefreshActive()) {
                        cancelRefresh();
                    }
                }
            }

            // After a live end, the Dd handler stops only for a positive playlist sequence.
            if (layerStack.getBase() == EndState.BASE_END && videoType == VideoModel.VideoType.LIVE) {
                if (playlistSeq > 0 && isDelayedTaskActive()) {
                    stopDelayedTask();
                }
            }
        }

        this.stopWatchTimer();

        NetworkUtil.removeListener(this.trackListener);

        if (this.likeView != null) {
            this.likeView.reset();
        }

        if (this.autoHideHandler != null) {
            if (this.autoHideHandler.hasProduct()) {
                scheduleHeartbeat(false);
            }
        }

        AnalyticsLogger.INSTANCE.flush();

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
        if (this.backgroundThread != null) {
            this.backgroundThread.quit();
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
                    visible = areSystemBarsVisible();
                    if (!isMinimized) {
                        setSystemBarsVisible(!visible);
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

        controllerSeekbar.setScreenMode(orientation, isMinimized);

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

        controllerSeekbar.setScreenMode(orientation, isMinimized);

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

        this.setWindowMode(92);

        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.end_watch_player_height_minimized);

        commentView.setPanelMode(CommentPanel.MINIMIZED);

        commentView.hide();

        // Minimized mode is portrait only. When a rotation is needed, the layout calls in the else
        // branch are left to applyPortraitLayout().
        if (orientation != ScreenOrientationType.VERTICAL) {
            applyOrientation(ScreenOrientationType.VERTICAL);
        } else {
            playerUiView.setScreenMode(orientation, isMinimized);

            controllerSeekbar.setScreenMode(orientation, isMinimized);

            updateStackMargin(orientation, isMinimized, videoType == VideoModel.VideoType.VOD);

            refreshControlVisibility();
        }

        CommentPanel panelMode = resolveCommentMode();

        this.commentController.attach(this.bannerContainer2, getResources().getDimensionPixelSize(R.dimen.view_comment_minimode_padding_bottom), panelMode);

        setControlsShown(true);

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

                if (playlist != null && !playlist.getVideoList().isEmpty()) {
                    this.setBottomTab(InfoTab.PLAYLIST);
                } else {
                    this.setBottomTab(InfoTab.INFO);
                }
                hasShownPlaylist = true;
            }
        } else {

            // Without a product, only a multicam playlist with a positive sequence is opened
            // automatically.
            if (playlistSeq > 0 && playlistType != null && playlistType == PlaylistType.MULTICAM
                    && !hasShownPlaylist) {

                this.setBottomTab(InfoTab.PLAYLIST);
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
            this.setWindowMode(91);
        }
        this.setWindowMode(93);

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

            controllerSeekbar.setScreenMode(orientation, isMinimized);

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

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.stackLayout.getLayoutParams();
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
        this.stackLayout.requestLayout();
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
        ImageUtil.loadSizedImageWithResourcePlaceholder(channelProfileImg,
                this.captionButtonImage, R.drawable.main_profile_noimg, DimenCalculator.dpToPx(23.0F), DimenCalculator.dpToPx(23.0F), 0,
                ImageUtil.ImageType.SMALL_SQUARE);

        ImageUtil.loadSizedImageWithResourcePlaceholder(channelProfileImg,
                this.bannerChannelProfile, R.drawable.main_profile_noimg, DimenCalculator.dpToPx(23.0F), DimenCalculator.dpToPx(23.0F), 0,
                ImageUtil.ImageType.SMALL_SQUARE);

        this.followButton.setSelected(isRegisteredChannel());

        // Following the channel turns commentsVisible off; nothing here turns it back on.
        if (isRegisteredChannel()) {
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
        this.analyticsParams.add(new CustomDimension(4, isRegisteredChannel() ? "follower" : "unfollower"));
        GAClientManager.INSTANCE.pushScreenLegacy(screenName, this.analyticsParams);
    }
	private ViewGroup bannerContainer;
	private ImageView controlIconView;
	private List<VodStream> downloadItems = new ArrayList<VodStream>();
	private int selectedIndex = -1;
	private OverlayController bannerController;
	private PlaybackMonitor playbackMonitor;
    private StreamFormat mediaFormat = StreamFormat.MP4;

	boolean flagA = false;

	/**
	 * 댓글이 업데이트 되었을때 불린다.
	 */
	private void onCommentUpdate(final VideoLoadResult result) {
		Logger.debug("WatchActivity", "onCommentUpdate:" + (result != null && !result.isError()));
		if (layerStack == null || layerStack.getBase() == null) {
			return;
		}
		// Preview bases stop the DB handler and still apply comments. Hidden, disallowed and
		// restricted bases return before any comment or count update.
		switch (layerStack.getBase()) {
		case BASE_PREVIEW:
		case BASE_NON_PREVIEW:
			stopRefresh();
			break;
		case BASE_NOT_EXPOSED:
		case BASE_NOT_ALLOWED_PLAY:
		case BASE_RESTRICTED:
			return;
		default: // do nothing
		}
		// The handler is also stopped for any base while the preview flag is off, so preview bases
		// may stop it twice.
		if (!adPlaying2) {
			stopRefresh();
		}

		if (commentController != null && result != null) {
			commentController.update(result);
		}

		// A null result, or a result missing its data or summary, ends here without changing
		// commentCount.
		try {
			if (!result.isError()) {
				commentCount = result.data.summary.commentCount;
				updateCommentCount(this.commentCount);
			}
		} catch (NullPointerException e) {
		}

	}

	private void updateCommentCount(final int commentCount) {
		if (indicatorView != null) {
			indicatorView.setCommentCount(commentCount);
		}
		if (bottomIndicatorView != null) {
			bottomIndicatorView.setCommentCount(commentCount);
		}
	}

	/**
	 * 모델을 머지하는 메소드
	 */
	private void mergeVideoStatus(List<EndLiveStatusModel> dbList, List<VideoModel> loadList) {
		// Items are paired by videoSeq. Only the first matching model takes each item's values,
		// and viewCount fills both watchingCount and playCount.
		for (EndLiveStatusModel db : dbList) {
			for (VideoModel model : loadList) {
				if (db.videoSeq == model.getVideoSeq()) {
					model.setStatus(db.status);
					model.setExposeStatus(db.exposeStatus);
										model.setPlayCount(db.watchedCount);
					model.setLikeCount(db.likeCount);
					model.setCommentCount(db.commentCount);
					model.setNotice(db.notice);
					break;
				}
			}
		}
	}

	private void retryLoad() {
		// While offline, the retry button reopens this dialog and cancel finishes the screen. Once
		// online, the current state reloads.
		if (!NetworkUtil.isNetworkAvailable()) {
			VDialogHelper.showNetworkErrorDialog(this, R.string.retry, new Runnable() {
				@Override
				public void run() {
					retryLoad();
				}
			}, new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}).show();
		} else {
			watchState.reload();
		}
	}

	/**
	 * 방송 종료 상태를 처리한다.
	 *
	 * @param showEndView
	 *            종료 화면 표시 여부
	 * @param error
	 *            true 에러 발생
	 */
	private void leaveEnd(final boolean showEndView, boolean error) {
		Logger.debug("WatchActivity", "leaveEnd showEndView:" + showEndView + " error:" + error);
		if (this.indicatorView != null) {
			this.indicatorView.hideTimer();
		}

		// The state handler is told to leave before timers and the heartbeat stop and before
		// playback ends.
		if (watchState != null) {
			watchState.onLeaveEnd(showEndView, error);
		}

		if (timerHandler != null) {
			timerHandler.removeMessages(1);
		}

		if (autoHideHandler != null && autoHideHandler.hasProduct()) {
			scheduleHeartbeat(false);
		}

		endPlayback();
	}

	/**
	 * 3분 후 라이브 취소 안내 다이얼로그를 띄운다.
	 */
	private void showCancelLiveDialog() {
		// The delay is 3 * 60 * 1000 = 180000 ms. The Handler uses the looper of the thread that
		// calls this method.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				final VDialogBuilder builder = new VDialogBuilder(WatchActivity.this);
				builder.setMessage(getString(R.string.cancel_live) + " " + getString(R.string.watch_live_cancelled_subtitle));
				builder.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						leaveEnd(false, false);
						finish();
					}

				});
				// Dismissing by back press leaves the screen the same way the OK button does.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(final DialogInterface dialog) {
						leaveEnd(false, false);
						finish();
					}
				});
				final Dialog dialog = builder.create();
				try {
					dialog.show();
				} catch (WindowManager.BadTokenException e) {
					// nothing
				}
				// The auto-leave timer starts even when the dialog could not be shown.
				scheduleAutoLeave();
			}
		}, 3 * 60 * 1000);
	}

	/**
	 * 다이얼로그의 버튼이 클릭 되지 않았을 때 5초 후 자동으로 종료한다.
	 */
	private void scheduleAutoLeave() {
		// Auto-leave applies only outside a playlist, five seconds after the dialog.
		if (playlistType == null || playlistType == PlaylistType.NONE) {
			logFinishPlay("BROADCAST_CANCELED");

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Logger.debug("WatchActivity", "autoLeaveEnd");
					leaveEnd(false, false);
					finish();
				}
			}, 5 * 1000);
		}
	}

	private boolean isConnected() {
		// Once mobile data is allowed, this returns true without checking any connection.
		if (VSettings.isMobileDataAllowed()) {
			return true;
		}
		return NetworkUtil.isWifiConnected();
	}

	private void showNetworkChangedDialog(final Runnable onConfirm) {
		// Only one network dialog is open at a time.
		if (dialog == null || !dialog.isShowing()) {
			final VDialogBuilder builder = new VDialogBuilder(WatchActivity.this);
			builder.setMessage(R.string.alert_changed_network);
			builder.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					layerStack.update(EndState.BASE_BUFFERING, false);
					dialogInterface.dismiss();

					// Confirming saves mobile-data permission before onConfirm runs, so later
					// isConnected checks pass. onConfirm must not be null.
					VSettings.setMobileDataAllowed(true);

					onConfirm.run();
					dialog = null;
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					layerStack.update(EndState.BASE_BUFFERING, false);
					dialogInterface.dismiss();
					dialog.dismiss();
					dialog = null;
				}
			});
			try {
				dialog = builder.show();
			} catch (final WindowManager.BadTokenException e) {
				e.printStackTrace();
			}
			// The player is paused even when the dialog failed to show.
			pausePlayer();
		}
	}

	private void hideOverlay() {
		this.overlayLayout.setVisibility(View.GONE);
	}

	private void showMoreTooltip() {
		/* 노출 조건 체크 */
		if (!bannerController.canShowMoreTooltip()) {
			return;
		}

		if (layerStack.contains(EndState.LAYER_LIST_PANE)) {
			// While the list pane is open, the tooltip is deferred. An action already pending is
			// kept, not replaced.
			if (pendingAction == null) {
				pendingAction = new Runnable() {
					@Override
					public void run() {
						showMoreTooltip();
					}
				};
			}
			return;
		}

		/* 말풍선 위치 및 노출 대상 결정 */
		BubbleTooltip.Anchor position = null;
		View moreButton = null;
		// The anchor follows the layout: the control icon when minimized, the right-hand button in
		// landscape, the bottom button otherwise.
		if (isMinimized) {
			position = BubbleTooltip.Anchor.MARK_RIGHT_TOP;
			moreButton = controlIconView;
		} else {
			if (orientation == ScreenOrientationType.HORIZONTAL) {
				position = BubbleTooltip.Anchor.MARK_RIGHT;
				moreButton = buttonControls.getMoreButtonRight();
			} else {
				position = BubbleTooltip.Anchor.MARK_RIGHT_BOTTOM;
				moreButton = buttonControls.getMoreButtonBottom();
			}
		}

		/* 이미 다른 위치에 보여지고 있을 경우 */
		if (chatPopupOld != null) {
			if (chatPopupOld.getAnchor() == position) {
				return;
			} else {
				overlayLayout.removeAllViews();
				chatPopupOld = null;
			}
		}

		final View moreButton1 = moreButton;
		View.OnClickListener onClickOnMore = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isFinishing()) {
					return;
				}
				bannerController.setTooltipShown();
				overlayLayout.setVisibility(View.GONE);
				moreButton1.performClick();
				chatPopupOld = null;
			}
		};

		chatPopupOld = new BubbleTooltip();
		chatPopupOld.show(position, R.string.onboarding_more, overlayLayout, moreButton, onClickOnMore, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isFinishing()) {
					return;
				}
				bannerController.setTooltipShown();
				overlayLayout.setVisibility(View.GONE);
				chatPopupOld = null;
			}
		});
	}

	/**
	 * 안내 말풍선을 감춘다.
	 */
	private void resetOverlays() {
		hideOverlay();
		hideChatPopup();
	}

	/**
	 * 리스트 패널이 닫혀 있을 때 안내 말풍선의 노출 상태를 갱신한다.
	 */
	private void refreshEndState() {
		if (layerStack.contains(EndState.LAYER_LIST_PANE)) {
			// Unlike the tooltip path, this replaces any action already pending.
			pendingAction = new Runnable() {
				@Override
				public void run() {
					refreshEndState();
				}
			};
			return;
		}

		if (adPlaying) {
			return;
		}

		if (layerStack.getBase() == EndState.BASE_AD) {
			return;
		}

		// Bubbles appear only when the bottom panel is hidden and the player is full size.
		// Otherwise the comment overlay state is applied and the chat bubble is hidden.
		if (bottomContainer.getVisibility() != View.VISIBLE && !isMinimized) {
			if (bannerController.canShowChatPopup()) {
				showChatPopup();
			} else if (bannerController.canShowMoreTooltip()) {
				showMoreTooltip();
			}
		} else {
			commentController.applyOverlayState(bannerController.getOverlayState());
			hideChatPopup();
		}

	}

	/**
	 * 다운로드 완료 여부
	 */
	private boolean isDownloadComplete() {
		final DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(videoSeq);
		return item != null && item.getDownloadState() == DownloadState.COMPLETE;
	}

	private DownloadPlayInfo getCompletedDownload() {
		DownloadPlayInfo info = null;
		final DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(videoSeq);
		// Besides returning the item, this sets the video key, empties encodedVideoId and leaves
		// downloadItems holding only this item. Without a completed download it returns null and
		// changes nothing.
		if (item != null && item.getDownloadState() == DownloadState.COMPLETE) {
			info = new DownloadPlayInfo(item);

			currentVideoKey = item.getRsaKey();
			encodedVideoId = "";
			downloadItems.clear();
			downloadItems.add(info);
		}
		return info;
	}

	private void playAd(final String adUrl) {
		Logger.debug("WatchActivity", "playAd::" + adUrl);
		// The ad flag is set before setup so refreshEndState skips bubbles while the ad plays.
		adPlaying = true;
		playerController.setup(playerType, surfaceView, new AdPlayerListener(), subtitleListener, layoutPresenter.getLayoutType());
		adContainer.setVisibility(View.VISIBLE);
		bottomLayer.setVisibility(View.GONE);
		layerStack.update(EndState.BASE_AD, false);
		videoUri = Uri.parse(adUrl);
		mediaFormat = resolveVideoType(videoUri);
		setControlsVisible(false);
		startPlayer();
	}

	private void applyEndVodPlayInfo() {
		Logger.info("WatchActivity", "EndVodPlayInfoModel.result is invalid!");

		if (currentPlayInfo.hasPreview()) {
			adPlaying2 = false;
			layerStack.update(EndState.BASE_PREVIEW, true);
			playerController.setup(playerType, surfaceView, playerListener, subtitleListener, layoutPresenter.getLayoutType());
		}

		List<StreamPlayInfo> infoList = currentPlayInfo.getPlayInfoList();
		if (infoList == null || infoList.size() < 1) {
			Logger.error("WatchActivity", "EndVodPlayInfoModel.result is invalid!");
			showLoadingError("EndVodPlayInfoModel.result is invalid!", null);
		} else {
			// selectedIndex and the resolution label change only when a preferred stream is found.
			// The first-stream fallback leaves both as they were.
			StreamPlayInfo info = PlayInfoSelector.selectPreferred(infoList);

			if (info == null) {
				info = PlayInfoSelector.selectFirst(infoList);
			} else {
				selectedIndex = infoList.indexOf(info);
				moreView.setResolutionText(info.getResolutionName());
			}

			currentPlayInfo2 = info;
			// Playback starts only for a stream with a non-empty URL.
			if (info != null && !TextUtils.isEmpty(info.getUrl())) {
				videoUri = Uri.parse(info.getUrl());
				mediaFormat = resolveVideoType(videoUri);
				startPlayer();
			}
		}
	}
/**
 * Screen that plays a live or VOD video, with its ads, captions, chat popup and end-page layers,
 * and receives layout and playback callbacks.
 */

    private static final int SUBTITLE_OFF_POSITION = 0;
    private static final String PREF_CAPTION_LANGUAGE = "SETTING_CAPTION_LANGUAGE";
    private static final String PREF_CAPTION_LANGUAGE_OFF = "off";

    private static final int MESSAGE_CHECK_HLS = 2;

    private ViewGroup contentContainer;
    private ViewGroup errorContainer;

    private TextView captionView;
    private Object payload = null;
    private PlaybackRequest currentPlayer = null;
    private boolean drm = false;
    private StreamInfo currentStream;
    private ProductInfo productChecker = null;
    private AdManager.AdCallback adCallback = null;
    private boolean adCompleted = false;

    /**
     * 자막
     */
    private List<PlayerTrack> subtitleTracks = null;
    private final ArrayList<CaptionTrack> captionTracks = new ArrayList<>();
    private int subtitleIndex = -1;

    boolean flag = false;

    /**
     * Pairs a caption language with its caption info. autoPlay starts false and is set to true
     * once the caption file is fetched in downloadCaption.
     */
    private class CaptionTrack {
        private SubtitleTrack caption = null;
        private CaptionModel captionInfo = null;
        private boolean autoPlay = false;

        CaptionTrack(SubtitleTrack caption, CaptionModel captionInfo, boolean autoPlay) {
            this.caption = caption;
            this.captionInfo = captionInfo;
            this.autoPlay = autoPlay;
        }
    }

    /**
     * Starts VOD playback. Offline info goes straight to applyEndVodPlayInfo. Otherwise the player
     * is set up, caption tracks are rebuilt, and a completed download is played directly. Failing
     * that, stream variants are loaded, after first fetching the encryption key when the user has
     * a product.
     */
    private void playVod() {
        Logger.debug("WatchActivity", "playVod");

        showPlayerSurface();

        adController.reset();
        adPlaying = false;

        if (currentPlayInfo.isOffline()) {
            applyEndVodPlayInfo();
        } else {
            playerController.init(playerType, surfaceView, watchState.getPlayerListener(), subtitleListener, layoutPresenter.getViewMode());
            playerController.setStartPosition(0);

            setControlsVisible(true);

            adContainer.setVisibility(View.GONE);
            bottomLayer.setVisibility(View.VISIBLE);

            layerStack.push(EndState.BASE_LOADING, false);


            // Must run before caption tracks are added. It empties captionTracks and resets
            // subtitleIndex to -1, so calling playVod again does not duplicate tracks.
            this.resetDownloads();

            final List<CaptionModel> captions = currentPlayInfo.captionList == null ? null : currentPlayInfo.captionList.items;
            if (captions != null && captions.size() > 0) {
                // Sorting is skipped for a single caption, where order cannot change.
                if (captions.size() > 1) {
                    SubtitleTrack.sortVodCaptions(WatchActivity.this, captions);
                }
                for (CaptionModel info : captions) {
                    SubtitleTrack language = SubtitleTrack.fromCaptionModel(info);
                    if (language != null) {
                        captionTracks.add(new CaptionTrack(language, info, false));
                    }
                }
            }

            /**
             * 다운로드 트랙 처리
             */
            final VodStream quality = this.getCompletedDownload();
            // A completed download always plays at index 0, without loading variants or requesting
            // a key.
            if (quality != null) {
                this.currentStream = quality;
                selectedIndex = 0;
                moreView.setResolutionText(quality.getResolutionName());

                this.videoUri = Uri.parse(quality.getUrl());
                this.mediaFormat = resolveVideoType(videoUri);
                drm = quality.isDrm();
                // 재생
                startPlayer();
            }
            /**
             * 정상 재생.
             */
            else {
                // With no media files, or with the OEM player, playback is handed to
                // applyEndVodPlayInfo instead of the variant loader.
                if (currentPlayInfo.mediaFiles == null || currentPlayInfo.mediaFiles.size() < 1 || playerType == PlayerType.OEM) {
                    applyEndVodPlayInfo();
                }
                else if (TextUtils.isEmpty(currentPlayInfo.mediaFiles.get(0).checksum)) {
                    String message = "EndVodPlayInfoModel.result is invalid!";
                    logPlayStart(message);
                    Logger.error("WatchActivity", "EndVodPlayInfoModel.result is invalid!");
                    showLoadingError(message, null);
                } else {
                    encodedVideoId = currentPlayInfo.getEncodedVideoId();

                    VariantLoader queue = new VariantLoader(currentPlayInfo.mediaFiles.get(0));
                    queue.setListener(new VariantLoader.Listener() {
                        @Override
                        public boolean onResult(int what, Object result) {
                            // 화면이 이미 종료된 상태라면
                            if (isFinishing()) {
                                return false;
                            }
                            switch (what) {
                                // Schedules a single MESSAGE_CHECK_HLS five seconds later. A
                                // pending one is removed first, so repeated results only push the
                                // check back.
                                case 225: {
                                    if (!isFinishing()) {
                                        timerHandler.removeMessages(MESSAGE_CHECK_HLS);
                                        timerHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_HLS, 5 * 1000);
                                        break;
                                    }
                                    return true;
                                }
                                // The variant list has arrived, so the pending check is cancelled.
                                // If the result is not a list, an error is shown and nothing
                                // plays.
                                case 226: {
                                    timerHandler.removeMessages(MESSAGE_CHECK_HLS);
                                    try {
                                        downloadItems = (ArrayList<VodStream>) result;
                                    } catch(Exception e) {
                                        showLoadingError("Internal Error", null);
                                        return true;
                                    }
                                    // Auto selection is preferred. When it falls back to the
                                    // highest stream, selectedIndex and the resolution text are
                                    // left unchanged. Playback starts only if the chosen stream
                                    // has a non-empty URL.
                                    VodStream item = (VodStream) StreamSelector.selectAuto(downloadItems);
                                    if (item == null) {
                                        item = (VodStream) StreamSelector.selectHighest(downloadItems);
                                    } else {
                                        selectedIndex = downloadItems.indexOf(item);
                                        moreView.setResolutionText(item.getResolutionName());
                                    }

                                    currentStream = item;

                                    /**
                                     * 비디오 재생
                                     */
                                    if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                                        videoUri = Uri.parse(item.getUrl());
                                        mediaFormat = resolveVideoType(videoUri);
                                        drm = item.isDrm();

                                        // 재생
                                        startPlayer();
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onError(String errorTitle, String errorMessage) {
                            if (!isFinishing()) {
                                showLoadingError(errorTitle, errorMessage);
                            }
                        }
                    });

                    // Orders variants by ascending resolution and decides which variants the
                    // loader keeps.
                    queue.setFilter(new VariantLoader.VariantFilter() {

                        @Override
                        public int compare(Object lhs, Object rhs) {
                            VodStream l = (VodStream) lhs;
                            VodStream r = (VodStream) rhs;
                            return compareResolution(l, r);
                        }

                        public int compareResolution(VodStream lhs, VodStream rhs) {
                            return (lhs.getResolution() < rhs.getResolution() ? -1 : (lhs.getResolution() == rhs.getResolution() ? 0 : 1));
                        }

                        @Override
                        public boolean accept(Variant variant) {
                            // Variants with no format, or with a height of zero or less, are
                            // always dropped.
                            if (variant == null || variant.format == null) {
                                return false;
                            }
                            int videoQuality = variant.format.height;
                            if (videoQuality <= 0) {
                                return false;
                            }
                            // 연결 정보가 없으면 모두 허용.
                            if (ModelManager.INSTANCE.getInitModel() == null) {
                                Logger.warn("WatchActivity", "Conn info is null");
                                return true;
                            }
                            // 전송규격 리스트가 없으면 모두 허용.
                            List<Integer> chemiQualities = ModelManager.INSTANCE.getInitModel().getQualityList();
                            if (chemiQualities == null) {
                                Logger.warn("WatchActivity", "conninfo.qualityList is null");
                                return true;
                            }
                            // 상품이 있는 경우 모두 허용.
                            if (productChecker.hasProduct()) {
                                return true;
                            }
                            // 상품이 없는 사용자라면 전송가능한 규격만 선택할 수 있도록 리스트을 바탕으로 검색 실행.
                            for (Integer chemi : chemiQualities) {
                                if (videoQuality == chemi) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });

                    // With a product, queue.load runs only after the key is parsed.
                    // currentVideoKey must be set before loading, because resolveVideoType picks
                    // SHLS over HLS when the key is not empty.
                    if (productChecker.hasProduct()) {
                        currentVideoId = currentPlayInfo.getEncKeyUrl();
                        if (TextUtils.isEmpty(currentVideoId)) {
                            String message = "EMPTY_ENCKEY";
                            logPlayStart(message);
                            layerStack.push(EndState.BASE_ERROR, true);
                        } else {
                            ApiClient.requestString(currentVideoId, new ModelListener() {

                                @Override
                                public void onLoadModel(ModelResult response, BaseModel model) {
                                    handleResponse(response, (StringModel) model);
                                }

                                public void handleResponse(ModelResult response, StringModel item) {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (!response.isSuccess() || item == null || TextUtils.isEmpty(item.content)) {
                                        String message = "FAILED_TO_GET_ENCKEY";
                                        logPlayStart(message);
                                        layerStack.push(EndState.BASE_ERROR, true);
                                    } else {
                                        // 암호화 키 JSON 처리.
                                        try {
                                            // Expects an object "data" holding a string "value".
                                            // Any parse failure is logged and pushes the error
                                            // layer, and loading never starts.
                                            JSONObject data = new JSONObject(item.content);
                                            JSONObject values = data.getJSONObject("data");

                                            if (values == null) {
                                                throw new JSONException("FAILED_TO_FIND_ENCKEY");
                                            }

                                            currentVideoKey = values.getString("value");
                                            // 데이터 처리 재개
                                            queue.load();

                                        } catch (JSONException e) {
                                            e.printStackTrace();

                                            logPlayStart(e.getMessage());
                                            layerStack.push(EndState.BASE_ERROR, true);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // 무료 서비스
                    else {
                        queue.load();
                    }
                }
            }
        }
    }

    /**
     * Starts live playback from adInfo.streams. An empty or missing stream list shows an error
     * instead of playing.
     */
    private void playLive() {
        Logger.debug("WatchActivity", "playLive");
        showPlayerSurface();
        adController.reset();

        // initialize player controller and port view
        playerController.init(playerType, surfaceView, watchState.getPlayerListener(), subtitleListener, layoutPresenter.getViewMode());

        adPlaying = false;
        setControlsVisible(true);
        adContainer.setVisibility(View.GONE);
        bottomLayer.setVisibility(View.VISIBLE);

        layerStack.push(EndState.BASE_LOADING, false);
        List<LiveStream> items = adInfo.streams;
        boolean itemsEmpty = (items == null || items.size() < 1);
        if (!itemsEmpty) {
            LiveStream item = (LiveStream) StreamSelector.selectAuto(items);
            String url;
            // Without an auto choice the highest stream is used, and selectedIndex and the
            // resolution text are left unchanged.
            if (item == null) { // 자동 선택되지 않았다면, 최대 descript 를 기본 선택.
                item = (LiveStream) StreamSelector.selectHighest(items);
                url = item.getUrl();
            } else { // 자동 선택 되었다면 별도로 처리.
                url = item.getUrl();
                selectedIndex = items.indexOf(item);
                moreView.setResolutionText(item.getResolutionName());
            }
            currentStream = item;
            // An empty URL leaves the loading layer up without starting the player.
            if (!TextUtils.isEmpty(url)) {
                videoUri = Uri.parse(url);
                mediaFormat = resolveVideoType(videoUri);
                // 재생.
                encodedVideoId = ((LiveStream) currentStream).getEncodedVideoId();

                startPlayer();
            }
        } else {
            String message = "EndLivePlayInfoModel.result is invalid!";
            Logger.error("WatchActivity", message);
            showLoadingError(message, null);
        }
    }

    /**
     * Clears any old popup from the overlay, then creates the chat tip once: only while no popup
     * is shown, and for live video only when chat is enabled. Always returns true.
     */
    private boolean showChatPopup() {
        if (overlayLayout != null) {
            if (chatPopupOld != null) {
                // try to remove it first
                overlayLayout.removeAllViews();
                chatPopupOld = null;
            }
        }

        if (chatPopup == null && (videoType != VideoModel.VideoType.LIVE || commentController.isChatEnabled())) {
            commentController.setCommentMode(bannerController.getCommentMode());

            final PopupMarkView.MarkPosition position;
            final View anchor;
            if (orientation == ScreenOrientationType.HORIZONTAL) {
                position = PopupMarkView.MarkPosition.MARK_RIGHT;
                anchor = buttonControls.getChatButtonRight();
            } else {
                position = PopupMarkView.MarkPosition.MARK_LEFT_BOTTOM;
                anchor = buttonControls.getChatButtonBottom();
            }

            // Tapping the tip closes it and then forwards the tap to the chat button it points at.
            // The second listener only closes it.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerController.closeTip();
                    hideChatPopup();
                    anchor.performClick();
                }
            };

            chatPopup = new PopupMarkView();
            chatPopup.show(position, com.naver.vapp.R.string.tip_notice, overlayLayout, anchor, listener, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerController.closeTip();
                    hideChatPopup();
                }
            });
        }

        return true;
    }

    /**
     * Does nothing when no popup is shown. Otherwise the popup view is removed and the whole
     * overlay is hidden.
     */
    public void hideChatPopup() {
        if (chatPopup != null) {
            FrameLayout layout = overlayLayout;
            layout.removeView(chatPopup.getView());
            chatPopup = null;
            layout.setVisibility(View.GONE);
        }
    }

    private void stopAndReset() {
        endPlayback();
        watchState.exitEndMode();
    }

    private void restartPlayer() {
        endPlayback();
        startPlayer();
    }

    /**
     * Runs only when checkPaidSecurity returns false. The screen is kept on even if there is no
     * videoUri to play.
     */
    private void startPlayer() {
        if (!checkPaidSecurity()) {
            showBuffering(true);

            if (videoUri != null) {
                int videoQuality = computeQuality();
                if (!adPlaying && videoType == VideoModel.VideoType.LIVE) {
                    Logger.event("PLAY_LIVE", "Init", Logger.getPrefix() + "Q:" + videoQuality + " URL:" + videoUri.toString() + " vid:" + videoSeq);
                } else {
                    Logger.event("PLAY_VOD", "Init", Logger.getPrefix() + "Q:" + videoQuality + " URL:" + videoUri.toString() + " vid:" + videoSeq);
                }

                int defaultBuffer = 0;

                // 생방송 이면서, 광고가 재생중이지 않을 때.
                if (!adPlaying && videoType == VideoModel.VideoType.LIVE) {
                    defaultBuffer = ServerConfig.INSTANCE.getLiveBufferSize();
                    currentPlayer = new PlaybackRequest(
                            videoType, mediaFormat, videoUri, null,
                            captionView, surfaceView, videoQuality, defaultBuffer, encodedVideoId,
                            (currentPlayInfo == null || !currentPlayInfo.isOffline()) && productChecker.hasProduct(),
                            currentVideoKey);
                }
                // 그외는 모두 동영상.
                else {
                    defaultBuffer = ServerConfig.INSTANCE.getVodBufferSize();
                    currentPlayer = new PlaybackRequest(VideoModel.VideoType.VOD, mediaFormat, videoUri, null,
                            captionView, surfaceView, videoQuality, defaultBuffer, encodedVideoId,
                            (currentPlayInfo == null || !currentPlayInfo.isOffline()) && productChecker.hasProduct(),
                            currentVideoKey, drm);
                    currentPlayer.metadata = PlaybackRequest.createMetadata(title);
                }

                playerController.play(currentPlayer);
            }

            setKeepScreenOn(true);
        }
    }

    /**
     * For live without an ad, quality is width plus height. A 1280x720 stream gives 2000. Fixed
     * values are used only when both sides are zero or less. For everything else it is the
     * stream's own quality, or 0 with no stream.
     */
    private int computeQuality() {
        int videoQuality = 0;
        if (!adPlaying && videoType == VideoModel.VideoType.LIVE) {
            StreamInfo item = currentStream;
            LiveStream bitrate = (LiveStream) item;
            double width = 0;
            double height = 0;
            if (bitrate != null) {
                width = bitrate.getWidth();
                height = bitrate.getHeight();
            }
            if (width <= 0 && height <= 0) {
                PublishingPointType pointtype = adInfo.publishingPointType;
                if (pointtype == PublishingPointType.BIG_EVENT) {
                    videoQuality = 2192;
                } else if (pointtype == PublishingPointType.GENERAL) {
                    videoQuality = 2128;
                } else {
                    videoQuality = 2128;
                }
            } else {
                videoQuality = (int)(width + height);
            }
        } else {
            StreamInfo stream = currentStream;
            if (stream != null) {
                videoQuality = stream.getQuality();
            }
        }
        return videoQuality;
    }

    private void resumePlayer() {
        if (playerController != null) {
            playerController.resume();
            setKeepScreenOn(true);
        }
    }

    private void pausePlayer() {
        if (playerController != null) {
            playerController.pause();
            showBuffering(false);
            setKeepScreenOn(false);
        }
    }

    private void endPlayback() {
        if (playerController != null) {
            // "Ended" is reported unless the end layer is already on top. Only HLS is reported as
            // live, so SHLS and MP4 report as VOD.
            if (layerStack != null && layerStack.peek() != EndState.BASE_END) {
                String type = mediaFormat == StreamFormat.HLS ? "PLAY_LIVE" : "PLAY_VOD";
                Logger.event(type, "Ended", Logger.getPrefix());
            }
            playerController.stop();
            setKeepScreenOn(false);
        }
    }

    /**
     * Stops before releasing, so the end report and the screen-on reset still happen.
     */
    private void stopPlayer() {
        if (playerController != null) {
            endPlayback();
            playerController.release();
        }
    }

    /**
     * Any URI containing ".m3u8", in any case (for example a path ending "Index.M3U8"), is HLS
     * without a key and SHLS with one. Everything else, including a null URI, is MP4.
     */
    private StreamFormat resolveVideoType(Uri videoUri) {
        StreamFormat type = StreamFormat.MP4;
        try {
            if (videoUri.toString().toLowerCase(Locale.US).contains(".m3u8")) {
                type = TextUtils.isEmpty(currentVideoKey) ? StreamFormat.HLS : StreamFormat.SHLS;
            }
        } catch (NullPointerException e) {
            // ignore
        }
        return type;
    }

    /**
     * Fetches a caption file. On success the track is marked autoPlay, and the file is saved on a
     * background thread and attached to a completed download of this video. The download is
     * updated only when addCaption reports a change. On failure a toast is shown and subtitles are
     * turned off on the main thread.
     */
    private void downloadCaption(CaptionTrack track) {
        if (track != null) {
            final SubtitleTrack language = track.caption;
            final CaptionModel caption = track.captionInfo;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ApiClient.requestString(caption.source, new ModelListener() {
                        @Override
                        public void onLoadModel(ModelResult response, BaseModel model) {
                            handleResponse(response, (StringModel) model);
                        }

                        public void handleResponse(ModelResult response, final StringModel item) {
                            if (isFinishing()) {
                                return;
                            }
                            if (response.isSuccess()) {
                                track.autoPlay = true;
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SubtitleManager.INSTNACE.saveTrack(language, item.content, true);
                                        final DownloadItemModel download = VDownloadManager.getInstance().getDownloadItem(videoSeq);
                                        if (download != null && download.isDownloadComplete()) {
                                            if (download.updateCaption(caption, item.content)) {
                                                new DownloadDBManager(WatchActivity.this, LoginManager.getUserSeq()).updateItem(download);
                                            }
                                        }
                                    }
                                });
                                thread.start();
                            } else {
                                Toast.makeText(WatchActivity.this, com.naver.vapp.R.string.error_caption, Toast.LENGTH_SHORT).show();
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        selectSubtitle(-1);
                                    }
                                });
                            }
                        }
                    } );
                }
            });
        }
    }

    private void resetDownloads() {
        subtitleIndex = -1;
        captionTracks.clear();
        SubtitleManager.INSTNACE.clear();
    }

    /**
     * Position 0 means off. Other positions are offset by one into subtitleTracks for live or
     * captionTracks for VOD, so position 2 maps to index 1. Live saves the locale string, and VOD
     * saves the caption's language code.
     */
    private void saveCaptionSelection(int position) {
        if (position == SUBTITLE_OFF_POSITION) {
            PreferenceManager.putString(this, PREF_CAPTION_LANGUAGE, PREF_CAPTION_LANGUAGE_OFF);
        } else if (VideoModel.VideoType.LIVE.equals(videoType)) {
            final PlayerTrack track = subtitleTracks.get(position - 1);
            final Locale locale = LanguageUtils.toLocale(track.languageCode);
            if (track != null) {
                if (locale != null) {
                    PreferenceManager.putString(this, PREF_CAPTION_LANGUAGE, locale.toString());
                } else {
                    Logger.error("WatchActivity", "SaveSubtitleSelection : " + track.languageCode);
                }
            }
        }
        // only one case is left which is VOD
        else {
            final CaptionTrack track = captionTracks.get(position - 1);
            PreferenceManager.putString(this, PREF_CAPTION_LANGUAGE, track.caption.getLanguage());
        }
    }
    private ViewGroup rootLayer;

    private PlaylistPresenter infoPanel = null;

    private Animation animation;
    private boolean viewStatsSent = false;

    /**
     * 48 is the initial value. 49 sends an OEM player's ENDED event to the retry path.
     */
    private int errorCode = 48;

    boolean stateFlag = false;

    private boolean purchaseCompleted = false;

    private boolean vodEnded = false;
    private boolean replayShown = false;

    private void handleOemRetry()
    {
    }

    /**
     * With keepCurrent true nothing changes. Otherwise the end-of-video flag is cleared and the
     * player seeks to position.
     */
    private void applyPosition(boolean keepCurrent, int position)
    {
        if (!keepCurrent)
        {
            vodEnded = false;
            playerController.setCurrentTime(position);
        }
    }

    /**
     * Live video uses the player's tracks, which may be null. Other types use captionTracks.
     */
    private boolean hasSubtitleTracks()
    {
        if (videoType == VideoModel.VideoType.LIVE)
        {
            return (subtitleTracks != null && subtitleTracks.size() > 0);
        }
        else
        {
            return captionTracks.size() > 0;
        }
    }

    /**
     * Sends at most one play-history record per VOD. The flag is set before sending, so a failed
     * send is not retried. playProduct clears it when moving through a playlist.
     */
    private void sendViewStats()
    {
        if (videoType == VideoModel.VideoType.VOD && !viewStatsSent)
        {
            viewStatsSent = true;

            try
            {
                JSONObject params = new JSONObject();
                params.put("sid", AppConfig.SERVICE_ID);
                params.put("pt", "v_a");

                String pv = "unknown";
                try
                {
                    // Any failure reading the package version leaves "unknown" in the record.
                    pv = getPackageManager().getPackageInfo("com.naver.vapp", 0).versionName;
                }
                catch (Exception ignore)
                {
                }
                params.put("pv", pv);
                String country = null;
                if (ModelManager.INSTANCE.getInitModel() != null)
                    country = ModelManager.INSTANCE.getInitModel().getGcc();
                // A single space is sent instead of null when no country code is known.
                params.put("cc", country != null ? country : " ");

                params.put("vid", currentPlayInfo.source.videoId);
                params.put("inout", "in");
                params.put("d", Build.MODEL);
                params.put("os", "android");
                params.put("osv", Build.VERSION.RELEASE);
                params.put("u", "v");
                params.put("stp", 0);

                String action = params.toString();

                // Only the request matters. Both listener overloads send the result to a method
                // that ignores it.
                ApiClient.sendPlayHistory(videoSeq, channelSeq, action, new ModelListener()
                {
                    @Override
                    public void onLoadModel(ModelResult response, BaseModel result)
                    {
                        onModelResult(response, result);
                    }

                    public void onLoadModel(ModelResult response, VResponseModel result)
                    {
                        onModelResult(response, (BaseModel) result);
                    }

                    public void onModelResult(ModelResult response, BaseModel result)
                    {
                        // the result is not used
                    }
                });
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                Logger.error("WatchActivity", e.getMessage(), e);
            }
        }
    }

    /**
     * Returns an index into subtitleTracks for live video and into captionTracks otherwise, or -1
     * for a null language or no match. Locale.equals compares language, country and variant, so
     * Locale.US ("en", "US") does not match a track whose code gives plain "en".
     */
    private int findSubtitleIndex(Locale language)
    {
        if (language == null)
        {
            return -1;
        }

        if (videoType == VideoModel.VideoType.LIVE)
        {
            if (subtitleTracks != null)
            {
                for (int index = 0, length2 = subtitleTracks.size(); index < length2; ++index)
                {
                    PlayerTrack track = subtitleTracks.get(index);
                    if (track == null)
                    {
                        continue;
                    }

                    if (language.equals(LanguageUtils.toLocale(track.languageCode)))
                    {
                        return index;
                    }
                }
            }
        }
        else
        {
            for (int index = 0, length2 = captionTracks.size(); index < length2; ++index)
            {
                if (language.equals(captionTracks.get(index).caption.getLocale()))
                {
                    return index;
                }
            }
        }

        return -1;
    }

    private void selectSubtitle(int subtitleTrackIndex)
    {
        Logger.debug("WatchActivity", "selectSubtitleLanguage::" + subtitleTrackIndex);
        subtitleIndex = subtitleTrackIndex;
        if (subtitleIndex == -1)
        {
            // -1 deselects the player's subtitle track.
            playerController.selectSubtitleTrack(-1);

            showSubtitle(null);
        }
        else
        {
            // Any caption still on screen is cleared before the new track is loaded.
            showSubtitle(null);
            if (videoType == VideoModel.VideoType.LIVE)
            {
                List<PlayerTrack> tracks = playerController.getSubtitleTracks();
                if (tracks != null)
                {
                    try
                    {
                        // subtitleTracks is a sorted copy, so its indexes can differ from the
                        // player's own list. The chosen track is matched by language code to find
                        // the player's index. With no match the index stays -1, which turns the
                        // track off.
                        final PlayerTrack selectedTrack = subtitleTracks.get(subtitleTrackIndex);

                        int index = -1;
                        for (PlayerTrack track : tracks)
                        {
                            if (track.languageCode.equals(selectedTrack.languageCode))
                            {
                                index = tracks.indexOf(track);
                                break;
                            }
                        }

                        playerController.selectSubtitleTrack(index);
                    }
                    catch (Exception e)
                    {
                        Logger.error("WatchActivity", "Failed to select a subtitle language!", e);
                    }
                }
            }
            else
            {
                // Caption loading runs on its own thread, not the caller's.
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            // This reads the subtitleIndex field when the thread runs, not the
                            // argument passed in.
                            final CaptionTrack selectedTrack = captionTracks.get(subtitleIndex);
                            if (selectedTrack == null)
                            {
                                Toast.makeText(WatchActivity.this, R.string.error_caption, Toast.LENGTH_SHORT).show();

                                // Turning captions off touches the player and views, so it is
                                // posted to the main looper. It is skipped once the activity is
                                // finishing.
                                new Handler(Looper.getMainLooper()).post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (!isFinishing())
                                        {
                                            selectSubtitle(-1); // turn off
                                        }
                                    }
                                });
                            }
                            else if (selectedTrack.autoPlay)
                            {
                                SubtitleManager.INSTNACE.select(selectedTrack.caption);
                            }
                            else
                            {
                                // Caption 다운로드
                                downloadCaption(selectedTrack);
                            }
                        }
                        catch (Exception e)
                        {
                            Logger.error("WatchActivity", "Failed to select a subtitle language!", e);
                        }
                    }
                }).start();
            }
        }
    }

    private void onPlayerReady(PlayerState state)
    {
        watchState.setStatus(1);

        if (state == PlayerState.READY)
        {
            layerStack.show(EndState.BASE_WATCHING, false);
        }
    }

    // VOD 플레이어 상태.
    private void handleVodPlayerState(PlayerState state)
    {
        watchState.setStatus(2);

        if (state == PlayerState.BUFFERING)
        {
            layerStack.show(EndState.BASE_BUFFERING, false);
        }
        else if (videoType == VideoModel.VideoType.VOD && state == PlayerState.ENDED)
        { // 다시보기가 끝날 경우.
            // An OEM player reaching ENDED while errorCode is 49 is not treated as the end of the
            // video. errorCode goes back to its initial 48, so the next ENDED takes the normal
            // path.
            if (playerType == PlayerType.OEM && errorCode == 49)
            {
                handleOemRetry();
                errorCode = 48;
            }
            else
            {
                logFinishPlay("VOD_ENDED");
                vodEnded = true;

                // Rewinding to 0 before pausing makes the replay button start from the beginning.
                playerController.setCurrentTime(0);

                // pause
                pausePlayer();

                // Show replay icon.
                pauseButton.setVisibility(View.GONE);
                replayShown = true;
                replayButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);

                // Seeking stays off while the replay state is shown. applyPosition clears vodEnded
                // when a new position is set.
                controllerSeekbar.setEnabled(false);

                if (!autoHideControls)
                    setControlsVisible(true);

                // The seekbar time is left alone while an ad is playing.
                if (!adPlaying)
                    controllerSeekbar.setCurrentPlayTime(0);
            }
        }
    }

    // Live 또는 Upcoming 플레이어 상태
    private void handlePlayerStateChange(PlayerState state)
    {
        // READY and ENDED both return to the watching layer. Every other state is ignored here.
        if (state == PlayerState.READY || state == PlayerState.ENDED)
        {
            layerStack.show(EndState.BASE_WATCHING, false);

            if (videoType == VideoModel.VideoType.VOD && state == PlayerState.ENDED)
            { // 다시보기가 끝날 경우.
                logFinishPlay("VOD_ENDED");

                playerController.setCurrentTime(0);

                // pause
                pausePlayer();
            }
        }
    }

    private void loadSubtitleTracks()
    {
        List<PlayerTrack> availableSubtitleTracks = playerController.getSubtitleTracks();
        if (availableSubtitleTracks != null && availableSubtitleTracks.size() > 0)
        {
            // The copy can be sorted without reordering the player's own list. The track objects
            // are shared, so the display names set below show in both lists.
            subtitleTracks = new ArrayList<PlayerTrack>();
            subtitleTracks.addAll(availableSubtitleTracks);
        }
        else
        {
            subtitleTracks = null;
        }

        if (subtitleTracks != null)
        {
            for (PlayerTrack track : subtitleTracks)
            {
                if (track != null)
                {
                    String displayLanguage = LanguageUtils.getDisplayName(track.languageCode);
                    if (!TextUtils.isEmpty(displayLanguage))
                        track.displayName = displayLanguage;
                }
            }

            // Sorting is skipped for a single track. Indexes returned by findSubtitleIndex refer
            // to this sorted order.
            if (subtitleTracks.size() > 1)
                TrackSorter.sort(subtitleTracks);
        }

        String captionLanguageStr = PreferenceManager.getString(WatchActivity.this, "SETTING_CAPTION_LANGUAGE", null);
        // A stored "off" turns captions off. A stored language with no matching track falls back
        // to US English. If that is missing too, findSubtitleIndex gives -1 and captions end up
        // off.
        if (!TextUtils.isEmpty(captionLanguageStr) && "off".equals(captionLanguageStr))
        {
            selectSubtitle(-1);
        }
        else if (!TextUtils.isEmpty(captionLanguageStr))
        {
            Locale captionLocale = LanguageUtils.toLocale(captionLanguageStr);
            int newSelection = findSubtitleIndex(captionLocale);
            if (newSelection == -1)
                selectSubtitle(findSubtitleIndex(Locale.US));
            else
                selectSubtitle(newSelection);
        }
        else
        {
            // With no stored preference the device locale is tried first, with the same US English
            // fallback.
            Locale locale = Locale.getDefault();
            int newSelection = findSubtitleIndex(locale);
            if (newSelection == -1)
                selectSubtitle(findSubtitleIndex(Locale.US));
            else
                selectSubtitle(newSelection);
        }
    }

    // 자막 처리
    private void showSubtitle(String subtitleString)
    {
        // Text is shown only while a track is selected and the string is not empty. Otherwise any
        // caption on screen is cleared.
        if (subtitleIndex != -1 && !TextUtils.isEmpty(subtitleString))
        {
            playerUiView.showSubtitle(subtitleString);
        }
        else
        {
            playerUiView.hideSubtitle();
        }
    }

    /**
     * View changes must run on the UI thread, so the call is posted there. Nothing happens while
     * containerWatch is null.
     */
    private void setKeepScreenOn(final boolean keepOn)
    {
        if (containerWatch != null)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    containerWatch.setKeepScreenOn(keepOn);
                }
            });
        }
    }

    /**
     * Closes the store layer and resets the seekbar. In a playable playlist the view-stats flag is
     * reset so the new video is counted. A PLAYLIST type also starts from position 0 with replay
     * requested.
     */
    private void playProduct(Product product)
    {
        layerStack.pop(EndState.LAYER_LIST_PANE);
        // The seekbar is reset before the new video starts.
        controllerSeekbar.setDuration(0);
        controllerSeekbar.setCurrentPlayTime(0);
        if (playlist != null && !playlist.getVideoList().isEmpty())
        {
            viewStatsSent = false;
            setBottomTab(InfoTab.PLAYLIST);
            if (playlist.getType() == PlaylistType.PLAYLIST)
            {
                resumePosition = 0;
                isReplayNeeded = true;
            }
        }
        loadVideo(product.makeVideoModel());
    }

    private void requestDownload(Product product)
    {
        layerStack.pop(EndState.LAYER_LIST_PANE);
        startDownload(product);
    }

    /**
     * Checks run in this order: purchasable app version, rooting, then price. Only the first price
     * policy is used. A product with no policies does nothing.
     */
    private void purchaseProduct(final Product product)
    {
        if (product != null)
        {
            if (!VersionUtil.isPurchasableVersion())
            {
                VDialogHelper.showResourceMessageDialog(this, R.string.previous_version_buy_restrict, false);
            }
            else if (DeviceInfoUtil.isRooted())
            {
                VDialogHelper.showMessageFinishDialog(this,
                        getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
            }
            else if (product.pricePolicies != null && product.pricePolicies.size() >= 1)
            {
                final ProductPricePolicy policy = product.pricePolicies.get(0);
                if (!isAtLeastMode((int) Math.ceil(policy.policyPrice)))
                {
                    // The product is kept while the coin-shortage dialog is shown and cleared once
                    // a purchase goes ahead.
                    pendingProduct = product;
                    DialogHelper.showCoinShortage(this);
                }
                else
                {
                    pendingProduct = null;
                    // A free product skips the confirmation dialog and starts playing as soon as
                    // the purchase succeeds.
                    if (policy.policyPrice == 0)
                    {
                        requestProductPurchase(product, policy, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                playProduct(product);
                            }
                        });
                    }
                    else
                    {
                        // For a paid product it is fetched again so the confirmation can list
                        // related tickets. Without them the plain confirmation is shown.
                        ApiClient.requestProduct(product.productId, false, new StoreResponseListener<Product>()
                        {
                            @Override
                            public void onLoadModel(ModelResult modelResponse, StoreResponse<Product> response)
                            {
                                dismissProgress();
                                if (modelResponse.isSuccess() && response != null && response.getResult() != null
                                        && response.getResult().relatedTickets != null
                                        && response.getResult().relatedTickets.size() > 0)
                                {
                                    List<Ticket> relatedTickets = response.getResult().relatedTickets;
                                    DialogHelper.confirmProductPurchaseWithTickets(WatchActivity.this, new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            requestProductPurchase(product, policy, null);
                                        }
                                    }, product.title, policy.policyPrice, relatedTickets);
                                }
                                else
                                {
                                    DialogHelper.confirmProductPurchase(WatchActivity.this, new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            requestProductPurchase(product, policy, null);
                                        }
                                    }, product.title, policy.policyPrice);
                                }
                            }
                        });
                        // The loading dialog is shown after the request is issued. The listener
                        // hides it whatever the result.
                        showProgress();
                    }
                }
            }
        }
    }

    /**
     * On success the purchases are applied to productInfo and the content and playlist views are
     * rebound. With no onPurchased the completion dialog is shown; with one, that runnable
     * replaces the dialog. Purchase progress is hidden on both success and failure.
     */
    private void requestProductPurchase(final Product product, ProductPricePolicy policy, final Runnable onPurchased)
    {
        ApiClient.purchaseProduct(product.productId, policy.policyId, policy.policyPriceCurrency,
                policy.policyPrice, new StoreResponseListener<Purchase>()
        {
            @Override
            public void onLoadModel(ModelResult modelResponse, StoreResponse<Purchase> response)
            {
                if (modelResponse.isSuccess() && response.isSuccess())
                {
                    PurchaseManager.applyPurchases(productInfo.product, productInfo.tickets,
                            response.getResult().purchaseProducts);
                    productContentView.updateProduct(productInfo.product, productInfo.ticket);
                    purchaseCompleted = true;
                    if (infoPanel != null)
                    {
                        infoPanel.setItems(PlaylistPresenter.createItems(playlist, productInfo.product));
                    }
                    if (onPurchased == null)
                    {
                        DialogHelper.showPurchaseComplete(WatchActivity.this, product.getEventTitle(),
                                product.getEventUrl(), new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                layerStack.pop(EndState.LAYER_LIST_PANE);
                                // Watch state is refreshed only when the bought product is the one
                                // on screen.
                                if (product.productId.equals(productInfo.productId))
                                {
                                    if (playlist != null && !playlist.getVideoList().isEmpty())
                                    {
                                        setBottomTab(InfoTab.PLAYLIST);
                                    }
                                    watchState.refresh();
                                }
                                // A free product also starts playback right away. pricePolicies
                                // must hold at least one entry here.
                                if (product.pricePolicies.get(0).policyPrice == 0)
                                {
                                    if (playlist != null && !playlist.getVideoList().isEmpty())
                                    {
                                        setBottomTab(InfoTab.PLAYLIST);
                                    }
                                    loadVideo(product.makeVideoModel());
                                }
                            }
                        });
                    }
                    else
                    {
                        onPurchased.run();
                    }
                }
                else
                {
                    DialogHelper.showPurchaseError(WatchActivity.this, false);
                }
                dismissProgress();
            }
        });
        showProgress();
    }

    /**
     * Same order of checks as purchaseProduct, using the ticket price.
     */
    private void purchaseTicket(final Ticket ticket)
    {
        if (ticket != null)
        {
            if (!VersionUtil.isPurchasableVersion())
            {
                VDialogHelper.showResourceMessageDialog(this, R.string.previous_version_buy_restrict, false);
            }
            else if (DeviceInfoUtil.isRooted())
            {
                VDialogHelper.showMessageFinishDialog(this,
                        getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
            }
            else if (!isAtLeastMode((int) Math.ceil(ticket.ticketPrice)))
            {
                pendingTicket = ticket;
                DialogHelper.showCoinShortage(this);
            }
            else
            {
                pendingTicket = null;
                // whether a paid related product is already owned
                boolean hasPaidRights = false;
                // The result is passed to the confirmation dialog. Only a related product that has
                // rights and is not free sets it.
                if (ticket.relatedProducts != null && ticket.relatedProducts.size() > 0)
                {
                    for (Product product : ticket.relatedProducts)
                    {
                        if (product.hasRights() && !product.isFree())
                        {
                            hasPaidRights = true;
                            break;
                        }
                    }
                }
                DialogHelper.confirmTicketPurchase(this, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (ticket == null)
                        {
                            DialogHelper.showPurchaseError(WatchActivity.this, false);
                        }
                        else
                        {
                            // The streaming right is captured before buying, so the completion
                            // handler can tell whether this purchase granted it.
                            final boolean hasStreamingRight = productInfo.product.hasStreamingRight();
                            ApiClient.purchaseTicket(ticket.ticketId, ticket.ticketPriceCurrency, ticket.ticketPrice,
                                    new StoreResponseListener<Purchase>()
                            {
                                @Override
                                public void onLoadModel(ModelResult modelResponse, StoreResponse<Purchase> response)
                                {
                                    if (modelResponse.isSuccess() && response.isSuccess())
                                    {
                                        DialogHelper.showPurchaseComplete(WatchActivity.this, ticket.getEventTitle(),
                                                ticket.getEventUrl(), new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                layerStack.pop(EndState.LAYER_LIST_PANE);
                                                bottomTab = InfoTab.PLAYLIST;
                                                refreshControlVisibility();
                                                // Streaming starts only when it was not allowed
                                                // before and a related product matching the current
                                                // product now has the streaming right.
                                                if (!hasStreamingRight && ticket.relatedProducts != null)
                                                {
                                                    for (Product product : ticket.relatedProducts)
                                                    {
                                                        if (product.productId.equals(productInfo.productId)
                                                                && product.hasStreamingRight())
                                                        {
                                                            watchState.startStreaming();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        // Purchases are applied as soon as the completion dialog
                                        // has been requested, so views and playlist items update
                                        // right away.
                                        PurchaseManager.applyPurchases(ticket, productInfo.tickets,
                                                response.getResult().purchaseProducts);
                                        productContentView.updateProduct(productInfo.product, productInfo.ticket);
                                        purchaseCompleted = true;
                                        if (infoPanel != null)
                                        {
                                            infoPanel.setItems(PlaylistPresenter.createItems(playlist,
                                                    productInfo.tickets));
                                        }
                                    }
                                    else
                                    {
                                        DialogHelper.showPurchaseError(WatchActivity.this, false);
                                    }
                                    dismissProgress();
                                }
                            });
                            showProgress();
                        }
                    }
                }, ticket.title, ticket.ticketPrice, hasPaidRights);
            }
        }
    }

    /**
     * Rooted devices are blocked. A free product without a download right is first bought at its
     * first price policy, then this runs again through requestDownload.
     */
    private void startDownload(final Product product)
    {
        if (DeviceInfoUtil.isRooted())
        {
            VDialogHelper.showMessageFinishDialog(this,
                    getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
        }
        else if (product.isFree() && !product.hasDownloadRight())
        {
            requestProductPurchase(product, product.pricePolicies.get(0), new Runnable()
            {
                @Override
                public void run()
                {
                    requestDownload(product);
                }
            });
        }
        else
        {
            VideoModel model = product.makeVideoModel();
            // Only a model with videoSeq of 1 or more can be downloaded.
            if (model != null && model.getVideoSeq() >= 1)
            {
                DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(model.getVideoSeq());
                if (item == null)
                {
                    DownloadUtil.showVideoDownloadDialog(this, product);
                }
                else
                {
                    // A running download is paused and a paused one resumed. NONE and ERROR_PAUSED
                    // start over. Any other state does nothing.
                    switch (item.getDownloadState())
                    {
                        case NONE:
                            DownloadUtil.showVideoDownloadDialog(this, product);
                            break;
                        case DOWNLOADING:
                            DownloadUtil.showCancelWaitDialog((Context) this, model.getVideoSeq(),
                                    (BaseExpandableListAdapter) null);
                            break;
                        case PAUSED:
                            DownloadUtil.showContinueDownloadDialog((Context) this, model.getVideoSeq(),
                                    (BaseExpandableListAdapter) null);
                            break;
                        case ERROR_PAUSED:
                            DownloadUtil.showVideoDownloadDialog(this, product);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
    private StreamSource selectedStream;

    // 화면 컨테이너
    private ViewGroup headerContainer;
    private ImageView captionIcon;
    private ImageView prevButton;

    private enum ContentType {
        VOD,
        LIVE,
        UPCOMING
    }

    private abstract class AdCheckingState extends BaseEndAgency {
        private AdCheckingState() {
            super();
        }

        // Plays the pre-roll ad when one is available; otherwise goes on with playback.
        protected boolean handleAdPlacement(AdPlacement placement) {
            boolean adRequested = false;
            // The placement is stored even when no ad plays, because the resolution dialog reads
            // the live streams from adInfo later.
            WatchActivity.this.adInfo = placement;
            // Returns true only when the pre-roll was requested. Otherwise the ad player is
            // released before the content player is prepared and its layer shown.
            if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.hasPreRollAd()) {
                WatchActivity.this.adController.requestAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                adRequested = true;
            } else {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.refreshEndState();
                WatchActivity.this.playLive();
            }
            return adRequested;
        }
    }
    boolean commentInputClosed = false;
    private boolean uiLocked = false;

    private void showFollowAlert(Activity activity) {
        if (channel.getHasRelatedChannel()) {

            RelatedChannelDialog.Builder option = new RelatedChannelDialog.Builder(activity);

            option.setMode(1).setChannelSeq(channelSeq).setListener(new RelatedChannelDialog.OnResultListener() {

                @Override
                public void onResult(DialogInterface dialog, int which, Object object) {

                    // Any result other than 2 hides the comments.
                    if (which != 2) {

                        commentsVisible = false;
                    }
                }
            }).show();
        } else {

            Dialog alertDialog = buildAlertDialog(activity, activity.getString(R.string.follow_alert), R.string.no, R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Accepting leaves this screen: the channel is opened and this activity
                    // finishes.
                    RedirectHelper.startChannelActivity(WatchActivity.this, channelSeq, ChannelTabType.HOME);
                    finish();
                }
            });

            alertDialog.show();
        }
    }

    /**
     * clickListener1 handles the negative button and clickListener2 the positive one; the dialog
     * is cancelable.
     */
    private static Dialog buildAlertDialog(Context context, String message, int negativeMsg, int positiveMsg,
                                           DialogInterface.OnClickListener clickListener1, DialogInterface.OnClickListener clickListener2) {

        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setCancelable(true).setMessage(message).setNegativeButton(negativeMsg, clickListener1).setPositiveButton2(positiveMsg, clickListener2);

        return builder.create();
    }

    private void setBottomTab(InfoTab tab) {
        bottomTab = tab;
        refreshControlVisibility();
    }

    private void applyCaptionState(boolean hasCaption) {
        // Nothing happens without a handler that has a product; in that case the coin state is
        // cleared only when there is no caption, then updated either way.
        if (autoHideHandler != null && autoHideHandler.hasProduct()) {
            if (!hasCaption) {
                CoinManager.INSTANCE.reset();
            }
            CoinManager.INSTANCE.fetchBalance();
        }
    }

    private boolean isAtLeastMode(int mode) {
        // True when the coin count is at least the given mode value.
        return myCoinCount >= mode;
    }

    private void showShareDialog() {
        if (isFinishing()) {
            return;
        }
        VideoModel video = currentVideo;
        ShareDialogHelper shareDialog = new ShareDialogHelper(this, ShareInterfaceUtil.createVideoShare(video));
        shareDialog.show();
        // Kept in the shared dialog field so later dialogs can find and dismiss it.
        dialog = shareDialog.getDialog();

        // Tracking labels: live on air gives "watch_live", other live videos (including unknown
        // status) "watch_upcoming", everything else "watch_vod".
        if (VideoModel.VideoType.LIVE.equals(video.getType())) {
            if (liveStatus != null && liveStatus.isOnAir()) {
                GAClientManager.INSTANCE.sendEvent(new Event("watch_live", "share", String.valueOf(video.getVideoSeq())));
            } else {
                GAClientManager.INSTANCE.sendEvent(new Event("watch_upcoming", "share", String.valueOf(video.getVideoSeq())));
            }
        } else {
            GAClientManager.INSTANCE.sendEvent(new Event("watch_vod", "share", String.valueOf(video.getVideoSeq())));
        }
    }

    private ArrayList<CaptionDialog.CaptionItem> buildCaptionOptions() {
        ArrayList<CaptionDialog.CaptionItem> list = new ArrayList<>();
        // Entry 0 is always the "off" option, so track n appears at position n + 1.
        list.add(new CaptionDialog.CaptionItem(getResources().getString(R.string.captions_off)));

        // Live video lists the player's subtitle tracks; other types list captionTracks and need
        // each track's caption and captionInfo to be non-null.
        if (videoType == VideoModel.VideoType.LIVE) {
            if (subtitleTracks != null) {
                for (PlayerTrack info : subtitleTracks) {
                    list.add(new CaptionDialog.CaptionItem(info.name));
                }
            }
        } else if (captionTracks != null) {
            for (CaptionTrack track : captionTracks) {
                String title = track.caption.getDisplayLabel();
                CaptionModel.CaptionType type = track.captionInfo.type;
                String locale = track.captionInfo.locale;
                list.add(new CaptionDialog.CaptionItem(title, type, locale));
            }
        }

        return list;
    }

    private void showCaptionList() {
        if (isFinishing()) {
            return;
        }
        ArrayList<CaptionDialog.CaptionItem> options = buildCaptionOptions();
        try {
            CaptionDialog.OnCaptionSelectedListener listener = new CaptionDialog.OnCaptionSelectedListener() {
                @Override
                public void onCaptionSelected(int position) {
                    // The options are rebuilt at selection time and compared with those the dialog
                    // showed. If the tracks changed in between, the position may point at a
                    // different track, so the selection is dropped.
                    List<CaptionDialog.CaptionItem> list = buildCaptionOptions();
                    if (!options.equals(list)) {
                        Logger.debug("WatchActivity", "CaptionList Expired!");
                        return;
                    }
                    // Position 0 is "captions off", so position - 1 gives the track index and -1
                    // means no subtitle; the saved value keeps the raw dialog position.
                    selectSubtitle(position - 1);
                    saveCaptionSelection(position);
                }
            };
            // subtitleIndex -1 maps to position 0, the "off" entry, as the initially checked item.
            dialog = new CaptionDialog(this, options, subtitleIndex + 1, listener).show();
        } catch (Exception e) {
            Logger.debug("WatchActivity", Log.getStackTraceString(e));
        }

    }

    @SuppressLint("InflateParams")
    private void showResolutionDialog() {
        if (isFinishing()) {
            return;
        }

        // The count includes one slot for the auto option. With 3 streams it is 4, which switches
        // to the grid layout below.
        int resolutionCount = 0;

        if (videoType == VideoModel.VideoType.LIVE) {
            if (adInfo != null) {
                resolutionCount = adInfo.getStreamCount();
            }
            resolutionCount = resolutionCount + 1;
        } else {
            // VOD counts download items when there are any, otherwise the streams of the current
            // play info.
            if (downloadItems.size() > 0) {
                resolutionCount = downloadItems.size();
            } else {
                if (currentPlayInfo != null) {
                    resolutionCount = currentPlayInfo.getStreamCount();
                }
            }
            resolutionCount = resolutionCount + 1;
        }

        ViewGroup resolutionView;

        if (resolutionCount >= 4) {
            resolutionView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.inc_dialog_resolution_grid, null);
        } else {
            resolutionView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.inc_dialog_resolution_linear, null);
        }

        ViewGroup container = resolutionView;

        // 화질 선택 이벤트 설정
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Ids are -1 for auto and otherwise the index in the source stream list, so
                // tapping the option already in use does nothing.
                if (selectedIndex == id) {
                    // 현재 선택된 것
                    return;
                }

                selectedIndex = id;

                if (container != null) {
                    int childCount = container.getChildCount();

                    View child;
                    for (int i = 0; i < childCount; i++) {
                        // The auto option is always child 0, so the item whose id is n sits one
                        // position later; hence the +1 when marking the selected child.
                        child = container.getChildAt(i);
                        child.setSelected(selectedIndex + 1 == i);
                    }
                }

                TextView textView = (TextView) v;
                CharSequence resolutionText = textView.getText();
                moreView.setResolutionText(resolutionText);

                String selectedUrl = null;
                String newVideoId = null;

                try {
                    // Auto picks the default stream and clears any stored preference; an explicit
                    // choice below records that stream as preferred instead.
                    if (selectedIndex == -1) {
                        if (videoType == VideoModel.VideoType.LIVE && adInfo.getStreamCount() > 0) {
                            LiveStream selectedItem;
                            selectedItem = (LiveStream) StreamSelector.selectDefault(adInfo.streams);
                            selectedStream = selectedItem;

                            selectedUrl = selectedItem.getUrl();
                            newVideoId = selectedItem.getVideoId();
                        } else {
                            if (playerType == PlayerType.EXO && downloadItems.size() > 0) {
                                VodStream downloadItem = (VodStream) StreamSelector.selectDefault(downloadItems);
                                selectedUrl = downloadItem.getUrl();
                                selectedStream = downloadItem;
                            } else {

                                if (currentPlayInfo.getStreamCount() > 0) {
                                    VodStream vodStream = (VodStream) StreamSelector.selectDefault(currentPlayInfo.getStreams());
                                    selectedUrl = vodStream.getUrl();
                                    selectedStream = vodStream;
                                }
                            }
                        }

                        StreamSelector.setPreferred((StreamSource) null);
                    } else {
                        // 선택된 항목이 있음
                        if (videoType == VideoModel.VideoType.LIVE) {
                            if (adInfo.getStreamCount() > 0) {
                                LiveStream selectedItem;
                                selectedItem = adInfo.streams.get(selectedIndex);
                                selectedStream = selectedItem;
                                selectedUrl = selectedItem.getUrl();
                                newVideoId = selectedItem.getVideoId();
                                StreamSelector.setPreferred(selectedItem);
                            }
                        } else {
                            if (playerType == PlayerType.EXO && downloadItems.size() > 0) {
                                VodStream selectedItem;
                                selectedItem = downloadItems.get(selectedIndex);
                                selectedUrl = selectedItem.getUrl();
                                selectedStream = selectedItem;
                                StreamSelector.setPreferred(selectedItem);
                            } else {
                                VodStream selectedItem;
                                if (currentPlayInfo.getStreamCount() > 0) {
                                    selectedItem = currentPlayInfo.getStreams().get(selectedIndex);
                                    selectedUrl = selectedItem.getUrl();
                                    selectedStream = selectedItem;
                                    StreamSelector.setPreferred(selectedItem);
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }

                if (!TextUtils.isEmpty(selectedUrl)) {
                    // For VOD the current position is kept and a replay is flagged so the new
                    // stream resumes there; live streams restart without a position.
                    if (videoType == VideoModel.VideoType.VOD) {
                        resumePosition = playerController.getCurrentPosition();
                        isReplayNeeded = true;
                    }

                    videoUri = Uri.parse(selectedUrl);
                    mediaFormat = resolveVideoType(videoUri);

                    // Only live streams supply a video id; when none comes back the previous
                    // encodedVideoId is kept.
                    if (!TextUtils.isEmpty(newVideoId)) {
                        encodedVideoId = newVideoId;
                    }

                    errorCode = 49;

                    // The buffering state is set before startPlayer so the buffering layer is
                    // already up when the new stream begins loading.
                    layerStack.setState(EndState.BASE_BUFFERING, false);

                    startPlayer();
                }

                // The dialog closes whether or not the stream changed, and the more menu is popped
                // only if it is the top layer.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }

                if (layerStack.getTopLayer() == EndState.LAYER_MORE_MENU) {
                    layerStack.popLayer();
                }
            }
        };

        LayoutInflater inflater = LayoutInflater.from(this);

        // 자동 선택 옵션 추가
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
        TextView button = (TextView) layout.getChildAt(0);
        button.setOnClickListener(listener);
        button.setId(-1);
        button.setText(R.string.watch_resolution_auto);
        layout.setSelected(selectedIndex == -1);
        resolutionView.addView(layout);

        if (videoType == VideoModel.VideoType.LIVE) {
            if (adInfo != null) {
                for (int i = 0; i < adInfo.getStreamCount(); i++) {
                    LiveStream currentItem = adInfo.streams.get(i);
                    if (currentItem == null) {
                        continue;
                    }

                    layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
                    button = (TextView) layout.getChildAt(0);
                    button.setOnClickListener(listener);
                    // The id is the list index, not the child position, so the click handler can
                    // index the same list even when null entries were skipped.
                    button.setId(i);
                    button.setText(currentItem.getLabel());

                    layout.setSelected(selectedIndex == i);
                    resolutionView.addView(layout);
                }
            }
        } else {
            if (currentPlayInfo != null) {
                if (downloadItems.size() > 0) {
                    for (int i = 0; i < downloadItems.size(); i++) {
                        try {
                            VodStream downloadItem = downloadItems.get(i);
                            if (downloadItem == null) {
                                continue;
                            }

                            layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
                            button = (TextView) layout.getChildAt(0);
                            button.setOnClickListener(listener);
                            button.setId(i);
                            button.setText(downloadItem.getResolutionName());

                            layout.setSelected(selectedIndex == i);
                            resolutionView.addView(layout);
                        } catch (NullPointerException e) {
                        }
                    }
                } else {
                    VideoInfo info = currentPlayInfo;
                    for (int i = 0; i < info.getStreamCount(); i++) {
                        try {
                            VodStream downloadItem = info.playInfo.streams.get(i);
                            if (downloadItem == null) {
                                continue;
                            }

                            layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
                            button = (TextView) layout.getChildAt(0);
                            button.setOnClickListener(listener);
                            button.setId(i);
                            button.setText(downloadItem.getResolutionName());

                            layout.setSelected(selectedIndex == i);
                            resolutionView.addView(layout);
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }
        }

        VDialogBuilder builder = new VDialogBuilder(this);
        builder.setTitle(getResources().getString(R.string.resolution));
        builder.setCustomView(resolutionView);
        dialog = builder.show();
    }

    private void hideControls() {
        // While the UI is locked, only visibility is refreshed; the comment view and chat popup
        // stay as they are.
        if (uiLocked) {
            refreshControlVisibility();
            return;
        }
        animateCommentVisibility(true);
        hideChatPopup();
        refreshControlVisibility();
    }

    private void resetTouchDetection() {
        if (uiLocked) {
            refreshControlVisibility();
            return;
        } else {
            touchDetectionView.clearBackgroundColor();
            refreshControlVisibility();
        }
    }

    private void updateMoreMenuMinimized() {
        // The second argument is true only when the base state is neither WAITING nor END and
        // adPlaying2 is set.
        if (!(layerStack.getBaseState() == EndState.BASE_WAITING || layerStack.getBaseState() == EndState.BASE_END ||
                !adPlaying2)) {
            moreView.showMinimizedControls(hasSubtitleTracks(), true);
        } else {
            moreView.showMinimizedControls(hasSubtitleTracks(), false);
        }
    }

    private void updateMoreMenuPortrait() {
        if (!(layerStack.getBaseState() == EndState.BASE_WAITING || layerStack.getBaseState() == EndState.BASE_END ||
                !adPlaying2)) {
            moreView.showBottomControls(hasSubtitleTracks(), true);
        } else {
            moreView.showBottomControls(hasSubtitleTracks(), false);
        }
    }

    private void updateMoreMenuLandscape() {
        if (!(layerStack.getBaseState() == EndState.BASE_WAITING || layerStack.getBaseState() == EndState.BASE_END ||
                !adPlaying2)) {
            moreView.showRightControls(hasSubtitleTracks(), true);
        } else {
            moreView.showRightControls(hasSubtitleTracks(), false);
        }
    }

    private void showMoreMenu() {
        findViewById(R.id.watch_container_more_menu).setVisibility(View.VISIBLE);

        // The minimized layout takes precedence over orientation.
        if (isMinimized) {
            updateMoreMenuMinimized();
        } else if (orientation == ScreenOrientationType.VERTICAL) {
            updateMoreMenuPortrait();
        } else {
            updateMoreMenuLandscape();
        }
    }

    private void initPlaylistView() {
        if (endScreen == null) {
            return;
        }
        endScreen.setCurrentVideoSeq(videoSeq);
        endScreen.setPlaylist(playlist);

        // With no playlist, the title and logo are left as they were.
        if (playlist != null) {
            playlistTitleView.setText(playlist.getTitle());
            playlistLogoView.setVisibility(View.VISIBLE);
            playlistLogoView.setImageResource(
                    playlist.getType() == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m : R.drawable.playlist_logo_m_min);
        }

        endScreen.setListener(new PlaylistAdapter.Listener() {
            @Override
            public void onClose() {
                layerStack.popLayer();
                if (endScreen.isExpanded()) {
                    endScreen.collapse();
                }
            }

            @Override
            public void onVideoSelected(VideoModel video) {
                // Selecting the video already playing is ignored.
                if (videoSeq != video.getVideoSeq()) {

                    // Ad and replay flags are reset so the new video goes through the ad check
                    // again.
                    adSkipped2 = false;
                    adShown = false;

                    isReplayed = false;

                    endScreen.setCurrentVideoSeq(video.getVideoSeq());

                    // The resume position is dropped only when leaving a preview; otherwise it
                    // carries over.
                    if (layerStack.getBaseState() == EndState.BASE_PREVIEW) {
                        resumePosition = 0;
                    }

                    // The video is switched before the current state is released.
                    changeVideo(video);
                    watchState.onReleased();
                }
            }

            @Override
            public void onProductSelected(Product product) {
                // A free product without a streaming right is purchased first with its first price
                // policy, so it needs at least one, and plays once the purchase completes;
                // anything else is opened as a plain video.
                if (product != null && !product.hasStreamingRight() && product.isFree()) {
                    requestProductPurchase(product, product.pricePolicies.get(0), new Runnable() {
                        @Override
                        public void run() {
                            playProduct(product);
                        }
                    });
                } else {
                    onVideoSelected(product.makeVideoModel());
                }
            }

            @Override
            public void onInteraction() {
                cancelAutoHide();
            }

            @Override
            public void onProductDetail(Product product) {
                productListener.open(product);
            }
        });

        // On first setup the mini-orientation controls are applied and showing the end screen is
        // delayed 200 ms; later calls show it at once.
        if (!initialized) {
            applyOrientationToControlsMini();
            buttonControls.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endScreen.show();
                }
            }, 200L);
        } else {
            endScreen.show();
        }
    }

    private void restoreControls() {
        if (uiLocked) {
            refreshControlVisibility();
            return;
        }

        animateCommentVisibility(false);
        refreshControlVisibility();
    }

    // Closes the open comment input first; otherwise returns to the default mode.
    private void onTouchUp() {
        if (!uiLocked) {
            touchDetectionView.clearBackgroundColor();
            // An active lifecycle or expanded comment input is only collapsed, and the flag
            // records it; the default mode is restored only when neither holds.
            if (lifecycleHelper.isActive() || commentView.isExpanded()) {
                commentView.collapse();
                commentInputClosed = true;
                return;
            }
            restoreDefaultMode();
            return;
        }
        // While the UI is locked a touch only refreshes control visibility.
        refreshControlVisibility();
    }
	private int                 layoutHeight;
	boolean                     modeOverridden = false;

    /**
     * Clears the override and always refreshes control visibility. Window flags are reapplied only
     * when not minimized, and the choice depends on autoHideControls.
     */
    private void restoreDefaultMode() {
        modeOverridden = false;
        if (!isMinimized) {
            if (autoHideControls) {
                setWindowMode(91);
            } else {
                setWindowMode(90);
            }
        }
        refreshControlVisibility();
    }

	private void dismissMoreView() {
		moreView.hideAllControls();
	}

	// Runs the pending action after a delay and, until initialized, re-applies the controls' orientation.
	private void schedulePendingTasks() {
		endScreen.clear();
		if (pendingAction != null) {
			endScreen.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Checked again at run time because pendingAction may be cleared or replaced
					// during the 500 ms wait. It runs whatever is set at that moment and is nulled
					// only after run returns, so it fires once.
					if (pendingAction != null) {
						pendingAction.run();
						pendingAction = null;
					}
				}
			}, 500L);
		}
		// Applies the current configuration orientation 100 ms later, and only until the screen is
		// marked initialized.
		if (!initialized) {
			endScreen.postDelayed(new Runnable() {
				@Override
				public void run() {
					applyOrientationToControls();
				}
			}, 100L);
		}
	}

	public void onClickOutsideMoreView(View view) {
		// Pops whatever layer is on top, whichever view was tapped outside.
		layerStack.pop();
	}

	private void applyOrientationToControls() {
		int O = getResources().getConfiguration().orientation;
		buttonControls.applyOrientation(O);
	}
	private void applyOrientationToControlsMini() {
		int O = getResources().getConfiguration().orientation;
		buttonControls.applyMiniOrientation(O);
	}

	private void updateDownloadAllButton() {
		// Acts only while a refresh is pending and products are loaded. The pending flag is
		// cleared even when the playlist download is already COMPLETE, and in that case the button
		// is left untouched.
		if (downloadPending && (autoHideHandler.product != null || autoHideHandler.ticket != null)) {
			if (downloadAllButton == null) {
				// The button is looked up once and then reused.
				downloadAllButton = (DownloadAllButton) findViewById(com.naver.vapp.R.id.container_watch_playlist_download);
			}
			DownloadItemModel download = VDownloadManager.getInstance().getDownloadItem(playlistSeq);
			if (download == null || download.getDownloadState() != DownloadState.COMPLETE) {
				List<Integer> videos = new ArrayList<>();
				// playlist and its videoList are used without a null check here.
				for (VideoModel video : playlist.getVideoList()) {
					Product product = autoHideHandler.findProduct(video.getVideoSeq());
					DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(video.getVideoSeq());
					// A video is offered only if it is not coming soon, its product allows
					// download, is VOD and watchable, and it has no download yet or its download
					// can be retried.
					if (!VideoModelKt.isComingSoon(video) && product != null && product.hasDownloadRight() && product.isVod() && product.isWatchable() && (item == null || item.getDownloadState() == DownloadState.ERROR_PAUSED)) {
						videos.add(video.getVideoSeq());
					}
				}
				downloadAllButton.setActivity(this);
				downloadAllButton.setTargets(playlistSeq, videos);
				downloadAllButton.refresh();
			}
			downloadPending = false;
		}
	}

	/**
	 * Mini-player layout. Exactly one bottom tab shows its content, and the selected state of the
	 * three tab buttons follows bottomTab.
	 */
	private void applyMiniLayout() {
		Resources R = getResources();
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)commentContainer.getLayoutParams();

		bannerContainer.setVisibility(View.VISIBLE);
        watchState.setLayoutMode(3);

		if (bottomTab == InfoTab.COMMENTS) {
			infoTab.setSelected(false);
			commentButton.setSelected(true);
			bottomPane.setSelected(false);

			commentView.setMode(CommentPanel.MINIMIZED);
			commentView.show();
			bannerContainer2.setVisibility(View.VISIBLE);
			productContentView.setVisibility(View.GONE);
			infoContainer.setVisibility(View.GONE);
			minimizedPlaylistTitle.setVisibility(View.GONE);
		} else if (bottomTab == InfoTab.PLAYLIST) {
			infoTab.setSelected(false);
			commentButton.setSelected(false);
			bottomPane.setSelected(true);
			commentView.hide();
			bannerContainer2.setVisibility(View.GONE);
			productContentView.setVisibility(View.GONE);
			infoContainer.setVisibility(View.VISIBLE);
			minimizedPlaylistTitle.setVisibility(View.VISIBLE);
			updateDownloadAllButton();
		} else if (bottomTab == InfoTab.INFO) {
			infoTab.setSelected(true);
			commentButton.setSelected(false);
			bottomPane.setSelected(false);
			productContentView.setVisibility(View.VISIBLE);
			commentView.hide();
			bannerContainer2.setVisibility(View.GONE);
			infoContainer.setVisibility(View.GONE);
			minimizedPlaylistTitle.setVisibility(View.GONE);
		}

		if (VideoModel.VideoType.LIVE.equals(videoType)) {
			bottomBadgeImage.setVisibility(View.VISIBLE);
		} else {
			bottomBadgeImage.setVisibility(View.GONE);
		}
		bottomContainer2.setVisibility(View.GONE);
		playerContainer.setVisibility(View.GONE);
		chatContainer.setVisibility(View.GONE);
		// The banner shows only on the comments tab with comments enabled and visible, for a
		// channel that is not channel-plus. channel is read only when the first three conditions
		// hold.
		if (commentEnabled &&
				commentsVisible &&
				bottomTab == InfoTab.COMMENTS &&
				!channel.isChannelPlus()) {
			bannerView.setVisibility(View.VISIBLE);
		} else {
			bannerView.setVisibility(View.GONE);
		}

		// lp is reused for three views and recast from each view's own params before use.
		lp.bottomMargin = R.getDimensionPixelSize(com.naver.vapp.R.dimen.play_pause_margin_bottom_mini);
		commentContainer.setLayoutParams(lp);
		// The seek bar and its container are shown only for VOD.
		boolean seekbar = (videoType == VideoModel.VideoType.VOD);
		commentContainer.setVisibility(seekbar ? View.VISIBLE : View.GONE);
		controllerSeekbar.setVisibility(seekbar ? View.VISIBLE : View.GONE);
		lp = (ViewGroup.MarginLayoutParams)bottomContainer.getLayoutParams();
		if (orientation == ScreenOrientationType.VERTICAL) {
			lp.height = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_height_portrait);
			lp.bottomMargin = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_margin_bottom_portrait);
		} else {
			lp.height = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_height_landscape);
			lp.bottomMargin = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_margin_bottom_landscape);
		}
		bottomContainer.requestLayout();

		// The mini layout leaves no gap under the comment input. A layout pass is requested only
		// when the height actually changes.
		int commentInputMargin = 0;
		lp = (ViewGroup.MarginLayoutParams)commentDummyBottom.getLayoutParams();
		if (lp.height != commentInputMargin) {
			lp.height = commentInputMargin;
			commentDummyBottom.requestLayout();
		}

		resizeVideoLayout(false);
	}

	/**
	 * Full-screen layout. It mirrors applyMiniLayout but also accounts for the open comment input
	 * layer and the orientation.
	 */
	private void applyFullLayout() {
		Resources R = getResources();
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)commentContainer.getLayoutParams();

		lp.bottomMargin = R.getDimensionPixelSize(com.naver.vapp.R.dimen.play_pause_margin_bottom_full);
		bannerContainer.setVisibility(View.GONE);

		controlIconView.setVisibility(View.GONE);
		prevButton.setVisibility(View.GONE);
		captionIcon.setVisibility(View.GONE);

		// bottomContainer2 is not shown while the init or ad layer is on top. It is not hidden
		// here either, so it keeps its earlier state.
		if (layerStack.peek() == EndState.BASE_INIT ||
				layerStack.peek() == EndState.BASE_AD) {
			// do nothing
		} else {
			bottomContainer2.setVisibility(View.VISIBLE);
		}

		if (VideoModel.VideoType.LIVE.equals(videoType) || isLikeLimitReached) {
			bannerImage.setVisibility(View.VISIBLE);
		} else {
			bannerImage.setVisibility(View.GONE);
		}

		// Portrait uses the player container, hidden while the comment input is open. Landscape
		// uses the chat container instead.
		if (orientation == ScreenOrientationType.VERTICAL) {
			playerContainer.setVisibility(layerStack.contains(EndState.LAYER_COMMENT_INPUT) ? View.GONE : View.VISIBLE);
			chatContainer.setVisibility(View.GONE);
		} else {
			playerContainer.setVisibility(View.GONE);
			chatContainer.setVisibility(View.VISIBLE);
		}

		commentContainer.setLayoutParams(lp);
		// Even for VOD, the seek bar is hidden while the comment input layer is open.
		boolean seekbar = (videoType == VideoModel.VideoType.VOD) && !layerStack.contains(EndState.LAYER_COMMENT_INPUT);
		commentContainer.setVisibility(seekbar ? View.VISIBLE : View.GONE);
		controllerSeekbar.setVisibility(seekbar ? View.VISIBLE : View.GONE);

		// 모든 곳에 같은 사이즈 적용.
		int bottomHeight, bottomMargin;
        if (orientation == ScreenOrientationType.VERTICAL) {
            bottomHeight = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_height_portrait);
            bottomMargin = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_margin_bottom_portrait);
        } else {
            bottomHeight = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_height_landscape);
            bottomMargin = R.getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_list_margin_bottom_landscape);
        }
		lp = (ViewGroup.MarginLayoutParams)bottomContainer.getLayoutParams();
		// Changes only when size or margin differ, so an unchanged size triggers no new layout
		// pass.
		if (lp.height != bottomHeight || lp.bottomMargin != bottomMargin) {
			lp.height = bottomHeight;
			lp.bottomMargin = bottomMargin;
			bottomContainer.requestLayout();
		}

		// The gap under the comment input stays 0 while the input layer is open or the player is
		// minimized. Otherwise it uses the portrait or landscape size, or the larger seek-bar
		// variant when the seek bar is shown or the top layer asks for that margin.
		int commentInputMargin = 0;
		if (!layerStack.contains(EndState.LAYER_COMMENT_INPUT)) {
			if (!isMinimized) {
				if (orientation == ScreenOrientationType.VERTICAL) {
					if (seekbar || layerStack.peek().needsSeekbarMargin()) {
						commentInputMargin = getResources().getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_input_margin_bottom_portrait_with_seekbar);
					} else {
						commentInputMargin = getResources().getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_input_margin_bottom_portrait);
					}
				} else {
					if (seekbar || layerStack.peek().needsSeekbarMargin()) {
						commentInputMargin = getResources().getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_input_margin_bottom_landscape_with_seekbar);
					} else {
						commentInputMargin = getResources().getDimensionPixelSize(com.naver.vapp.R.dimen.view_comment_input_margin_bottom_landscape);
					}
				}
			}
		}

		lp = (ViewGroup.MarginLayoutParams)commentDummyBottom.getLayoutParams();
		if (lp.height != commentInputMargin) {
			lp.height = commentInputMargin;
			commentDummyBottom.requestLayout();
		}

		resizeVideoLayout(true);
	}

	private void onPlaybackStarted(boolean foreground) {
		if (foreground) {
			resetPlayer();
			updateLikeContainer();

			// Turning auto-hide off here changes the flags later chosen by restoreDefaultMode and
			// keeps bottomContainer3 hidden in onPlaybackReady.
			autoHideControls = false;

            bottomContainer2.setVisibility(View.GONE);
			bottomContainer3.setVisibility(View.GONE);
			buttonControls.hide();
		}
	}

	private void onPlaybackStopped(boolean foreground) {
		showPlayerSurface();

		// Indicators are reset with the third argument false even in the background.
		indicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, false);
		bottomIndicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, false);

		if (foreground) {
            bottomPaneVisibility = View.VISIBLE;
            playerUiView.setWaitingOrientation(orientation);
			bottomContainer3.setVisibility(View.GONE);
            setControlsVisible(true);
			buttonControls.show();
			showBuffering(false);
            errorView.hide();
			liveErrorView.hide();
		}
		stopDelayedTask();
	}

	private void onPlaybackReady(boolean foreground) {
		if (foreground) {
			showBuffering(true);
			playerUiView.showLoadingState();

			errorView.hide();
			liveErrorView.hide();

			closeButton.setEnabled(true);

			buttonControls.enableLikeButtons();
			moreView.enableMinimizeBottom();

			// Dim view and indicators are skipped for VideoIdAgency. The indicator flag is true
			// unless an ad is playing.
			if (!(watchState instanceof VideoIdAgency)) {
				dimView.setVisibility(View.VISIBLE);
				indicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, !adPlaying2);
				bottomIndicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, !adPlaying2);
			}
		}
		// Always recomputed, in the background too: visible only for VOD with auto-hide on.
		bottomContainer3.setVisibility((videoType == VideoModel.VideoType.VOD) && autoHideControls ? View.VISIBLE : View.GONE);
		stopDelayedTask();
	}

	private void updatePlayControls(boolean foreground) {
		if (videoType == VideoModel.VideoType.VOD) {
			// While the player is IDLE or PREPARING, the VOD buttons keep their current state.
			if (playerState == PlayerState.IDLE || playerState == PlayerState.PREPARING) {
				// do nothing
			} else {
				// At most one of play, replay or pause shows. Playing shows pause. Stopped after
				// an ad shows replay and disables seeking. Otherwise play shows.
				boolean showPlay = !adShown && !playerController.isPlaying();
				boolean showReplay = adShown && !playerController.isPlaying();
				boolean showPause = playerController.isPlaying();
				controllerSeekbar.setEnabled(!showReplay);
				playButton.setVisibility(showPlay ? View.VISIBLE : View.GONE);
				replayButton.setVisibility(showReplay ? View.VISIBLE : View.GONE);
				pauseButton.setVisibility(showPause ? View.VISIBLE : View.GONE);
			}
		} else {
			// Non-VOD hides all three buttons but leaves seeking enabled.
			playButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.GONE);
			controllerSeekbar.setEnabled(true);
			replayButton.setVisibility(View.GONE);
		}

		if (foreground) {
			showBuffering(false);
            errorView.hide();
			liveErrorView.hide();
			playerUiView.resetWaiting();
			moreView.setCaptionAndResolutionEnabled(hasSubtitleTracks());
		}

		stopDelayedTask();
	}

	private void onBuffering(boolean foreground) {
		if (foreground) {
            playerUiView.resetWaiting();
			showBuffering(true);
            errorView.hide();
			liveErrorView.hide();
		}
	}

	private void onPlaybackEnded(boolean foreground) {
		showPlayerSurface();

		if (foreground) {
			showBuffering(false);
			playerUiView.hideLoadingState();
			errorView.hide();
			liveErrorView.hide();

			moreView.disableCaptionAndResolution();
			buttonControls.dimLikeButtonsUnlocked();
			// dialog is nulled in finally, so a failed dismiss is not retried on the next call.
			if(dialog != null) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					Logger.debug("WatchActivity", e.getMessage());
				} finally {
					dialog = null;
				}
			}
			hideChatPopup();
			// The overlay is cleared only when it is visible and has children.
			if (overlayLayout.getVisibility() != View.GONE && overlayLayout.getChildCount() > 0) {
				overlayLayout.removeAllViews();
				overlayLayout.setVisibility(View.GONE);
			}

			// The first entry that is VOD or not yet ended switches to the playlist view and
			// returns, which skips stopDdHandler and the end message below. Ended live entries are
			// skipped. If no entry qualifies, the end message is shown.
			if (playlist != null && playlist.getVideoList() != null) {
				for (VideoModel v : playlist.getVideoList()) {
					if (v.getType() != VideoModel.VideoType.VOD && v.getStatus().isEnded()) {
						// skip - continue
					} else {
						// playable item. show playlist.
						loadChannelThen(new Runnable() {
							@Override
							public void run() {
								// The channel load may complete after the activity has started
								// finishing.
								if (isFinishing()) {
									return;
								}
								refreshFollowState();
								if (autoHideHandler.hasProduct()) {
									liveErrorView.show(getString(com.naver.vapp.R.string.live_end_pl), false);
								} else {
									liveErrorView.show(getString(com.naver.vapp.R.string.live_broadcast_end), false);
								}
								surfaceView.setVisibility(View.INVISIBLE);
								// The list pane is pushed only in full mode, for a non-empty
								// playlist, and when not exiting.
								if (!isMinimized && playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() > 0) {
									if (!exiting) {
										layerStack.push(EndState.LAYER_LIST_PANE);
										scheduleAutoHide();
									}
								}
								stopRefresh();
								startDelayedTask();
								refreshCommentsIfPending();
							}
						});
						return;
					}
				}
			}
			stopDelayedTask();

			// With a product the plus message is shown. Otherwise the type is chosen as
			// channel-plus public, channel-plus or plain watcher, and channel is read only when
			// channelPlusPublic is false.
			if (autoHideHandler != null && autoHideHandler.hasProduct()) {
				String message = getString(com.naver.vapp.R.string.live_end_no_series);
				watchUi.showVideoUrl(WatchMessageType.WATCHER_VLIVE_PLUS, message, viewerCount, likeCount,
						channelProfileImg, referrer, isRegisteredChannel(), infoViewListener);
			} else {
				watchUi.showVideoId(
						channelPlusPublic ? WatchMessageType.WATCHER_CHPLUS_PUBLIC :
							channel.isChannelPlus() ? WatchMessageType.WATCHER_CHPLUS : WatchMessageType.WATCHER,
						 viewerCount, likeCount,
						channelProfileImg, referrer, isRegisteredChannel(), infoViewListener);
			}
		}
	}

	private void onNetworkError(boolean foreground) {
		// The player is stopped even in the background. The error offered in the foreground is
		// retryable.
		stopPlayer();

		if (foreground) {
			showBuffering(false);
			playerUiView.hideShutter();
			playerUiView.resetWaiting();
			buttonControls.expand();
			watchState.cancel();

			// A playlist with entries uses liveErrorView, otherwise errorView. The other error
			// handlers follow the same rule.
			if (playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() > 0) {
				liveErrorView.show(getString(com.naver.vapp.R.string.no_network_connection), true);
			} else {
				errorView.show(getString(com.naver.vapp.R.string.no_network_connection), true);
			}
		}
	}

	private void onVideoClosed(boolean foreground) {
		stopPlayer();
		showPlayerSurface();

		if (foreground) {
			showBuffering(false);
			playerUiView.hideShutter();
			playerUiView.resetWaiting();
			watchState.cancel();

			commentView.showBlockedMessage(com.naver.vapp.R.string.block_guidetext);
			prevButton.setEnabled(false);
			moreView.disableShareAndResolution();
			buttonControls.dimLikeButtonsWhenUnlocked();
			closeButton.setEnabled(false);

			if (channelPlusPublic) {
				dimView.setVisibility(View.GONE);
				indicatorView.hide();
				bottomIndicatorView.hide();
			} else {
				dimView.setVisibility(View.VISIBLE);
				indicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, !adPlaying2);
				bottomIndicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, !adPlaying2);
			}

			if (playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() > 0) {
				// A closed video is shown as not retryable.
				liveErrorView.show(getString(com.naver.vapp.R.string.video_error_closed), false);
			} else {
				errorView.show(getString(com.naver.vapp.R.string.video_error_closed), false);
			}
			bottomContainer3.setVisibility(View.GONE);
		}
	}

	private void onPlayError(boolean foreground) {
		resetPlayState();
		showPlayerSurface();

		if (foreground) {
			showBuffering(false);
			playerUiView.hideShutter();
			playerUiView.resetWaiting();

			commentView.showBlockedMessage(com.naver.vapp.R.string.block_guidetext);
			prevButton.setEnabled(false);
			moreView.disableShareAndResolutionRight();
			buttonControls.dimLikeButtonsForced();
			closeButton.setEnabled(false);

			// A null or empty message falls back to the temporary-error text. The value is kept in
			// the field, so later errors reuse it unless it is replaced.
			if (TextUtils.isEmpty(errorMessage)) {
				errorMessage = getString(com.naver.vapp.R.string.error_temporary);
			}

			cancelRefresh();
			// Banner views are removed, not just hidden.
			bannerContainer2.removeAllViews();
			if (playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() > 0) {
				liveErrorView.show(errorMessage, errorRetryable);
			} else {
				errorView.show(errorMessage, errorRetryable);
			}
			bottomContainer3.setVisibility(View.GONE);
		}
	}

	private void onLoadError(boolean foreground) {
		resetPlayState();
		showPlayerSurface();

		// Unlike the other handlers, buffering is hidden here even in the background.
		showBuffering(false);

		if (foreground) {
			endPlayback();
			stopPlayer();

			playerUiView.hideShutter();
			playerUiView.resetWaiting();
			buttonControls.reveal();
			watchState.cancel();

			moreView.disableCaptionAndResolutionMinimized();

			if (TextUtils.isEmpty(errorMessage)) {
				errorMessage = getString(com.naver.vapp.R.string.error_temporary);
			}
			if (playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() > 0) {
				liveErrorView.show(errorMessage, errorRetryable);
			} else {
				errorView.show(errorMessage, errorRetryable);
			}
			bottomContainer3.setVisibility(View.GONE);
		}
	}

	private void onReset(boolean foreground) {
		showPlayerSurface();

		if (foreground) {
            playerUiView.resetWaiting();
			bottomContainer3.setVisibility(View.GONE);
			buttonControls.collapse();
			errorView.hide();
			liveErrorView.hide();
			showBuffering(false);
            setControlsVisible(false, true);
            setCommentVisibility(false);
            resetOverlays();
            if (!isMinimized) {
                setWindowMode(90);
            }

            // Pops the top layer when the list pane is anywhere in the stack, undoing the push
            // made in onPlaybackEnded.
            if (layerStack.contains(EndState.LAYER_LIST_PANE)) {
            	layerStack.pop();
			}
		}
	}
    private Animation commentFadeOutAnimation;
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
    private ImageView infoProfileImage;
    private View infoView;
    private TextView titleText;
    private TextView subtitleText;
    private View indicatorLayout;
    private TextView liveBadgeText;
    private View menuButton;
    private View videoFrame;
    private ViewGroup videoLayout;
    private ErrorView bottomErrorView;
    private ChannelModel mChannel;
    private PopupWidget popupWidget;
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
    private boolean quickBufferingTimeout = false;
    private TouchOverlay touchOverlay = null;
    private PlayerStatus playerStatus = null;
    private VideoModel mVideoModel = null;
    private ScreenOrientationType mScreenOrientation = ScreenOrientationType.VERTICAL;
    private ScreenOrientationType mRequestedOrientation = ScreenOrientationType.VERTICAL;
    private boolean minimized = false;
    private boolean errorRecoverable = false;
    private String purchaseThumbnail = null;
    private ProductInfo purchaseInfo = null;
    boolean active = false;
    private boolean autoHideScheduled = false;
    private boolean watchTimeReached = false;

    private class PendingResult {
        private Disposable requestTask = null;
        private VResponseModel response = null;
        private boolean flag = false;

        PendingResult(Disposable requestTask, VResponseModel response, boolean flag) {
            this.requestTask = requestTask;
            this.response = response;
            this.flag = flag;
        }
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
            playerUiView.clearPreviewState();
            playerUiView.setPreviewDuration(0);
            errorView.hide();
            bottomErrorView.hide();
            moreView.hideAllControls();
            indicatorLayout.setVisibility(View.GONE);
            indicatorView.hide();
            bottomIndicatorView.hide();
            buttonControls.lockButtons();
            closeButton.setEnabled(false);
            playbackControls.setVisibility(View.GONE);
        }
        playerUiView.setListener(playerUiListener);
        if (mChannelPlusPublic) {
            commentController.setGuideMessage(R.string.ch_plus_chatting_guide);
            playerUiView.showChannelNonPreview(mChannelSeq, mVideoModel.getThumb());
        } else {
            commentController.setGuideMessage(R.string.buy_chatting_guide);
            playerUiView.showChannelNonPreview(channelSeq, purchaseThumbnail);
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
        playerUiView.resetPreviewState();
        if (stateChanged) {
            watchState.endScreenShown();
            errorView.hide();
            bottomErrorView.hide();
            moreView.hideAllControls();
            buttonControls.hideForState(1);
            closeButton.setEnabled(false);
            playbackControls.setVisibility(View.GONE);
        }
        indicatorLayout.setVisibility(View.GONE);
        indicatorView.hide();
        bottomIndicatorView.hide();
        playerUiView.setListener(playerUiListener);
        if (mChannelPlusPublic) {
            commentController.setGuideMessage(R.string.ch_plus_chatting_guide);
            playerUiView.showChannelPreview(mChannelSeq);
        } else {
            commentController.setGuideMessage(R.string.buy_chatting_guide);
            playerUiView.showChannelPreview(channelSeq);
        }
    }

    private void updateControlVisibilities(EndState currentState, boolean stateChanged) {
        Logger.debug("WatchActivity",
                "updateControlVisibilities::currentState=" + currentState + ", stateChanged=" + stateChanged + ", Minimized=" + minimized);
        // A null state changes nothing. The layout is applied before the per-state handler runs.
        if (currentState != null) {
            if (minimized) {
                applyMiniLayout();
            } else {
                applyFullLayout();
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
                    onPlaybackEnded(stateChanged);
                    break;
                case BASE_INIT:
                    onReset(stateChanged);
                    break;
                case BASE_LOADING:
                    onPlaybackReady(stateChanged);
                    break;
                case BASE_WATCHING:
                    updatePlayControls(stateChanged);
                    break;
                case BASE_BUFFERING:
                    onBuffering(stateChanged);
                    break;
                case BASE_NOT_ALLOWED_PLAY:
                    onPlayError(stateChanged);
                    break;
                case BASE_NOT_EXPOSED:
                    onVideoClosed(stateChanged);
                    break;
                case BASE_RESTRICTED:
                    onNetworkError(stateChanged);
                    break;
                case BASE_ERROR:
                    onLoadError(stateChanged);
                    break;
                case BASE_WAITING:
                    onPlaybackStopped(stateChanged);
                    break;
                case BASE_AD:
                    onPlaybackStarted(stateChanged);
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
        touchTimerHandler.removeMessages(17);
        touchTimerHandler.sendEmptyMessageDelayed(17, 3000L);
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
        touchTimerHandler.removeMessages(17);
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
            touchDetectionView.applyBackgroundColor(getResources().getColor(R.color.end_touch_dectection_default_background_color));
        }
        playerUiView.fadeOutGradation();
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
            // VideoIdAgency leaves the menu button alone.
            if (!(watchState instanceof VideoIdAgency)) {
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
            touchDetectionView.clearBackgroundColor();
        }
        playerUiView.fadeInGradation();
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
            if (!(watchState instanceof VideoIdAgency)) {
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
            commentLayout.setVisibility(View.GONE);
            commentFadeOutAnimation = null;
            buttonControls.setChatActivated(!visible);
        }
    }

    private void animateCommentVisibility(boolean visible) {
        boolean enabled = false;
        onCommentVisibilityChanged(visible);
        if (visible) {
            commentLayout.setVisibility(View.VISIBLE);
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
                loadCommentList();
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
                    WatchActivity.this.commentLayout.setVisibility(View.GONE);
                    WatchActivity.this.commentFadeOutAnimation = null;
                }
            });
            commentLayout.startAnimation(commentFadeOutAnimation);
        }
        // enabled is always false, so the comment button is disabled while comments show and
        // enabled while hidden.
        buttonControls.setChatActivated(!visible ? true : enabled);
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
        if (!updatePlaylist && NetworkUtil.isNetworkAvailable() && ending == 0) {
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
                timerHandler.removeMessages(2);
                timerHandler.sendEmptyMessageDelayed(2, 5000L);
            } else {
                playerUiView.setText(getString(R.string.broadcast_ending_message));
            }
            timerHandler.removeMessages(1);
            timerHandler.sendEmptyMessageDelayed(1, !quickBufferingTimeout && layerStack.getBaseState() != EndState.BASE_PREVIEW ? 30000L : 10000L);
            playerUiView.showBuffering();
        } else {
            timerHandler.removeMessages(1);
            timerHandler.removeMessages(2);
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || (getWindow().getDecorView().getSystemUiVisibility() & 2) == 0;
    }

    // 90/91 enter/leave full screen, 92/93 clear/set translucent status bar
    private void setWindowMode(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            switch (mode) {
                case 90:
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setSystemBarsVisible(false);
                    break;
                case 91:
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setSystemBarsVisible(true);
                    break;
                case 92:
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setFeatureInt(9, 0);
                    getWindow().getDecorView().requestFitSystemWindows();
                    break;
                case 93:
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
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
        if (!NetworkUtil.isNetworkAvailable()) {
            errorMessage = getResources().getString(R.string.no_network_connection);
        }
        layerStack.setBaseState(EndState.BASE_ERROR, true);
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

    /** The watch time for a counted view was reached: the view is reported once. */
    private void onWatchTimeReached() {
        watchTimeReached = true;
        sendViewStats();
    }

    /** Ends the watching session of the current video, logged with the reason. */
    private void stopWatching(String reason) {
        stopWatchTimer();
        logFinishPlay(reason);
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
        resetPlayer();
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

    private BaseEndAgency createWatchState(boolean special, VideoModel.VideoType type, PlaylistType playlistType, int playlistSeq, String externalId) {
        BaseEndAgency state;
        // getWatchType only returns 240 to 247, all handled here, so state is never null. Each new
        // state starts at server index 0.
        switch (getWatchType(special, type, playlistType, playlistSeq, externalId)) {
            case 240:
                state = new LivePlayerState();
                break;
            case 241:
                state = new RehearsalEndAgency();
                break;
            case 242:
                state = new WatchStateHandler();
                break;
            case 243:
                state = new ReplayPlayerState();
                break;
            case 244:
                state = new PlayerHandler();
                break;
            case 245:
                state = new LiveAgency();
                break;
            case 246:
                state = new VodAgency();
                break;
            case 247:
                state = new VideoIdAgency();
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
            mVideoSeq = model.getVideoSeq();
            this.mVideoType = model.getType();
            // Profile images and channelInfoLoaded are reset only when the channel differs, so a
            // different channel's info is not reused.
            if (model.getChannelSeq() != mChannelSeq) {
                channelInfoLoaded = false;
                profileImage.setImageResource(R.drawable.main_profile_noimg);
                infoProfileImage.setImageResource(R.drawable.main_profile_noimg);
            }
            // Without a playlist on the model, the previous playlist type and seq stay in effect
            // for the comparison below.
            if (model.getPlaylist() != null) {
                this.mPlaylistType = model.getPlaylist().getType();
                mPlaySeq = model.getPlaylist().getPlaylistSeq();
            }
            // watchState is rebuilt only when the video type or playlist type changes.
            // mExternalVideoId is passed through, so a non-empty id always yields
            // VideoIdAgency.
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
        if (!commentEnabled) {
            loadChannelThen(new Runnable() {
                @Override
                public void run() {
                    WatchActivity.this.showBuffering(true);
                    WatchActivity.this.layerStack.setBaseState(EndState.BASE_LOADING, true);
                    task.run();
                }
            });
            showBuffering(true);
        } else if (!NetworkUtil.isNetworkAvailable()) {
            // Offline: retry sets BASE_LOADING and runs task, and the other choice finishes the
            // activity.
            VDialogHelper.showNetworkErrorDialog(this, R.string.retry, new Runnable() {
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

    private int linkedVideoSeq = 0;

    private VPlayerSurfaceView playerView;

    private boolean adStarted = false;
    private boolean adFinished = false;
    private boolean playStarted = false;
    private boolean dbRunning = false;
    private boolean ddRunning = false;
    private Handler delayedHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            WatchActivity.this.loadEndPlaylistStatus();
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
                    if (currentVideo.getVodPreviewYn()) {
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

    private void showPlayError(VResponseModel p) {
        if (p == null) {
            layerStack.push(EndState.BASE_ERROR, true);
        } else {

            int msgId = DownloadUtil.getErrorMessageRes(p.getVCode());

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

                        // Only a EndLiveStatusModel carries a notice. It is handed to commentController,
                        // which must already exist.
                        if (p instanceof EndLiveStatusModel) {
                            commentController.setNoRightsNotice(((EndLiveStatusModel) p).notice);
                        }

                        if (currentVideo.getVodPreviewYn()) {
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
        buttonControls.setPlaylistIcons();
    }

    private void showAlternateControls() {
        headerView.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);

        channelProfileImage.setVisibility(View.GONE);
        minimizedPlaylistTitle.setVisibility(View.VISIBLE);

        commentButton.setVisibility(View.VISIBLE);
        bottomPane.setVisibility(View.VISIBLE);
        buttonControls.setMulticamIcons();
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
                    if (entry != null && entry.video.getVideoSeq() != videoSeq) {
                        infoPanel.setCurrentVideoSeq(entry.video.getVideoSeq());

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
                        changeVideo(entry.video);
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

                    DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(playlistSeq);
                    // The download-all button is set up only while the playlist's own download is
                    // missing or not complete.
                    if (item == null || item.getDownloadState() != DownloadState.COMPLETE) {
                        List<Integer> videoSeqList = new ArrayList<>();
                        if (playlist != null && playlist.getVideoList() != null) {
                            for (VideoModel video : playlist.getVideoList()) {
                                Product product = autoHideHandler.findProduct(video.getVideoSeq());
                                DownloadItemModel videoItem = VDownloadManager.getInstance().getDownloadItem(video.getVideoSeq());
                                // A video qualifies only if it is released, has a product with
                                // download rights that is a watchable VOD, and is either not
                                // downloaded yet or still downloadable.
                                if (!VideoModelKt.isComingSoon(video) && product != null && product.hasDownloadRight()
                                        && product.isVod() && product.isWatchable() && (videoItem == null
                                        || videoItem.getDownloadState() == DownloadState.NONE)) {
                                    videoSeqList.add(video.getVideoSeq());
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
                        for (VideoModel video : playlist.getVideoList()) {
                            if (videoSeq == video.getVideoSeq()) {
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
            GAClientManager.INSTANCE.pushScreenLegacy(screenName, analyticsParams);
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

            PaidLogManager.INSTANCE.logPlayError(autoHideHandler.productId, videoSeq,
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
                        PaidLogManager.INSTANCE.logPlayStreaming(autoHideHandler.productId, videoSeq, fileUrl,
                                state.getLabel());
                        break;
                    case PLAY_FILE:
                        PaidLogManager.INSTANCE.logPlayFile(autoHideHandler.productId, videoSeq,
                                String.valueOf(currentPlayer.position), fileUrl);
                        break;
                    case FINISH_PLAY:
                        // The finish log is sent only after playback has started. The player
                        // position is divided by 1000f, so 12500 is sent as 12.5.
                        if (playStarted) {
                            PaidLogManager.INSTANCE.logFinishPlay(autoHideHandler.productId, videoSeq,
                                    String.valueOf(currentPlayer.position), fileUrl, playerController.getPosition() / 1000f,
                                    state.getLabel());
                        }
                        break;
                    case PLAY_ERROR:
                        PaidLogManager.INSTANCE
                                .logPlayError(autoHideHandler.productId, videoSeq, String.valueOf(currentPlayer.position),
                                        fileUrl, state.getLabel());
                        break;
                }

                state.clearLabel();
            }
        }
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

    public void downloadSticker(final Sticker item) {
        if (item != null) {
            // Progress is shown before the asynchronous download; every result path below hides it
            // again.
            showInlineProgress();

            StickerDownloadManager.getInstance()
                    .download(videoSeq, ObjectType.VIDEO, item.getId(), false,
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
                                            WatchActivity.this.commentView.sendSticker(item.getId());
                                        } else {
                                            DialogHelper
                                                    .showStickerError(WatchActivity.this, item.getId());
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
        if (keyboardHeight < KeyboardWatcher.minKeyboardHeight) {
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
        return FollowManager.INSTANCE.isFollowing(channelSeq);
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
  /**
   * Static, so the value is shared by every instance of this activity.
   */
  private static int forcedReloadInterval;
  private ViewGroup playerContentArea;
  private ViewGroup watchInfoLayout;
  private VPlayerSurfaceView playerSurfaceView;
  private IndicatorView commentIndicatorView;
  private OverlayController overlayBanner;
  private View commentPointView;
  private int channelFanCount;
  private LiveStatusType videoLiveStatus;
  private boolean channelLoaded = false;
  private boolean vodStatusEnabled = false;
  private int statusFlags = 0;
  private Toast followToast = null;
  private boolean paidPlayAllowed = true;
  boolean flagged = false;
  /**
   * Both handlers run on the main looper, so every refresh and every UI update they trigger stays
   * on the UI thread. The message contents are ignored.
   */
  private Handler dbHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      refreshData();
    }
  };
  private Handler bottomHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      loadEndPlaylistStatus();
    }
  };

  private void addStatusFlags(int flags) {
    this.statusFlags |= flags;
  }

  private void resetPlayState() {
    statusFlags = 0;
    // The countdown restarts at 1 rather than 0 so that a forced reload is not already due.
    countdown = 1;
  }

  /**
   * @return true if paid playback has to be blocked
   */
  private boolean checkPaidSecurity() {
    // Starts out blocked. It is unblocked when the bypass flag is set, when there is no product,
    // or when the security check passes. After a failed check, paidPlayAllowed is cleared, so
    // later calls return true without checking again.
    boolean blocked = true;
    if (paidPlayAllowed) {
      if (AppConfig.bypassPaidSecurity) {
        blocked = false;
      } else if (productInfo != null && productInfo.hasProduct()) {
        try {
          SecurityUtils.enforceSecurity(this);
          blocked = false;
        } catch (SecurityUtils.SecurityDenialException e) {
          e.printStackTrace();
          // Playback stops before the dialog opens, so paid content does not keep playing behind
          // it.
          stopPlayer();
          logPreLoad("[PAID_SECURITY]" + e.getMessage());
          VDialogHelper.showMessageFinishDialog(this, getString(R.string.buy_error_mirroring) + "(" + e.getMessage() + ")", true);
          paidPlayAllowed = false;
        } catch (SecurityUtils.NotValidVersionException e) {
          e.printStackTrace();
          stopPlayer();
          logPreLoad("[PAID_SECURITY]" + e.getMessage());
          VDialogHelper.showResourceMessageDialog(this, R.string.previous_version_buy_restrict, true);
          paidPlayAllowed = false;
        }
      } else {
        blocked = false;
      }
    }
    return blocked;
  }

  /**
   * Missing extras fall back to defaults: -1 for seqs, 0 for counts and VERTICAL orientation. A
   * missing or unknown type makes valueOf throw, which falls back to LIVE.
   */
  private VideoModel createVideoModel(Intent intent) {
    VideoModel video = new VideoModel();
    video.setChannelSeq(intent.getIntExtra("channelSeq", -1));
    video.setVideoSeq(intent.getIntExtra("videoSeq", -1));
    video.setScreenOrientation((ScreenOrientationType) intent.getSerializableExtra("orientation"));
    if (video.getScreenOrientation() == null) {
      video.setScreenOrientation(ScreenOrientationType.VERTICAL);
    }
    video.setTitle(intent.getStringExtra("title"));
    video.setThumb(intent.getStringExtra("thumb"));
    video.setPlayCount(intent.getIntExtra("playCount", 0));
    video.setLikeCount(intent.getIntExtra("likeCount", 0));
    video.setCommentCount(intent.getIntExtra("commentCount", 0));
    video.setChannelName(intent.getStringExtra("channelName"));
    video.setChannelProfileImg(intent.getStringExtra("channelProfileImg"));
    try {
      video.setType(VideoModel.VideoType.valueOf(intent.getStringExtra("type")));
    } catch (Exception ignored) {
      video.setType(VideoModel.VideoType.LIVE);
    }
    return video;
  }

  /**
   * Runs `then` right away when the channel is already loaded or there is no valid channel seq.
   * Otherwise it runs after the response, even a failed one, but not once the activity is
   * finishing. channelLoaded is set only on success, so a failed load is tried again on the next
   * call.
   */
  private void loadChannelThen(final Runnable then) {
    if (channelLoaded || channelSeq <= 0) {
      if (then != null) {
        then.run();
      }
      return;
    }

    ApiClient.loadChannel(channelSeq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResult resp, BaseModel model) {
        onChannelLoaded(resp, ((ApiClient.ChannelResult) model).channel);
      }

      public void onLoadModel(ModelResult resp, VResponseModel model) {
        onChannelLoaded(resp, ((ApiClient.ChannelResult) model).channel);
      }

      private void onChannelLoaded(ModelResult resp, ChannelModel model) {
        if (isFinishing()) {
          return;
        }
        if (resp.isSuccess() && model != null) {
          channel = model;
          channelName = model.getName();
          channelProfileImg = model.getProfileImg();
          channelFanCount = model.getFanCount();
          channelLoaded = true;
        }
        if (then != null) {
          then.run();
        }
      }
    });
  }

  private void sendLike(int likeUpCount) {
    // The seq is captured now, so if videoSeq changes before the response arrives, the like still
    // goes to this video.
    final int seq = videoSeq;
    final int defaultSeq = getEffectiveVideoSeq();
    final int count = likeUpCount;
    if (seq <= 0) {
      return;
    }
    ApiClient.postLike(seq, defaultSeq, count, new ModelListener() {
      @Override
      public void onLoadModel(ModelResult resp, BaseModel model) {
        onLikeSent(resp, model);
      }

      public void onLoadModel(ModelResult resp,  VResponseModel model) {
        onLikeSent(resp, (BaseModel) model);
      }

      private void onLikeSent(ModelResult resp, BaseModel modelCallback) {
        if (isFinishing()) {
          return;
        }

        if (resp.isSuccess()) {
          // The new total builds on the count already displayed, not on the likeCount field. For
          // example, 10 shown plus a count of 3 sets both indicators to 13.
          int likeCount = WatchActivity.this.bottomIndicatorView.getLikeCount();
          likeCount += count;
          WatchActivity.this.bottomIndicatorView.setLikeCount(likeCount);
          WatchActivity.this.commentIndicatorView.setLikeCount(likeCount);

          GAClientManager.INSTANCE.sendEvent(new Event("content", "like", null, count, null, null));
        }
      }
    });
  }

  private void requestChannelFollow() {
    // The guard drops taps while a follow request is in flight. The callback clears it whatever
    // the result, and codes other than the two handled here only clear the guard.
    if (false == followRequested) {
      followRequested = true;

      FollowManager.FollowListener listener = new FollowManager.FollowListener() {

        @Override
        public void onFollowResult(int result, ChannelModel model) {
          if (isFinishing()) {
            return;
          }

          if (result == 161) {
            followButton.setSelected(isRegisteredChannel());

          } else if (result == 162) {
            if (followToast != null) {
              followToast.cancel();
            }

            followToast = Toast.makeText(WatchActivity.this, R.string.following_failed, Toast.LENGTH_SHORT);
            followToast.show();

          }
          followRequested = false;
          commentsVisible = false;

        }
      };
      FollowManager.INSTANCE.follow(this, channelSeq, true, listener);
      // Analytics entries of type 4 are retargeted before sending. The log goes out as soon as the
      // request is made, without waiting for the follow result.
      for (int i = 0; i < analyticsParams.size(); i++) {
        CustomDimension item = analyticsParams.get(i);
        if (item.index == 4) {
          analyticsParams.set(i, new CustomDimension(4, "follower"));
        }
      }

      GAClientManager.INSTANCE.pushScreenLegacy(screenName, analyticsParams);
    }
  }

  private void requestChannelInfo() {
    ApiClient.loadChannelStatus(channelSeq, videoSeq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResult resp, BaseModel model) {
        onChannelStatus(resp, (ChemiStatus) model);
      }

      public void onLoadModel(ModelResult resp, VResponseModel model) {
        onChannelStatus(resp, (ChemiStatus) model);
      }

      private void onChannelStatus(ModelResult resp, ChemiStatus data) {
        if (resp.isSuccess()) {
          errorRetryPending = true;
          autoReloadHandler = null;
        }
      }
    });
  }

  private void requestPlaylistStatus() {
    // The seq is read once, so the merge uses the playlist that was current when the request was
    // made.
    final int _seq = playlistSeq;

    if (_seq <= 0) {
      return;
    }

    ApiClient.loadPlaylistStatus(_seq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResult resp, BaseModel model) {
        onPlaylistLoaded(resp, (EndPlaylistStatusModel) model);
      }

      public void onLoadModel(ModelResult resp, VResponseModel model) {
        onPlaylistLoaded(resp, (EndPlaylistStatusModel) model);
      }

      private void onPlaylistLoaded(ModelResult resp, EndPlaylistStatusModel data) {
        // Replies that arrive after the video has ended or the activity is finishing are ignored.
        if (isFinishing() || videoLiveStatus == LiveStatusType.END) {
          return;
        }

        if (resp.isSuccess() && data != null) {
          final List<EndLiveStatusModel> itemList = data.videoList;
          final PlaylistModel pl = playlist;

          if (pl != null && itemList != null) {
            final List<VideoModel> videoList = pl.getVideoList();
            mergeVideoStatus(itemList, videoList);
            if (endScreen != null) {
              endScreen.runWith(pl);
            }
            if (infoPanel != null) {
              if (productInfo.ticket != null) {
                infoPanel.bindPlaylist(PlaylistPresenter.create(pl, productInfo.ticket));
              } else {
                infoPanel.bindPlaylist(pl, !adPlaying);
              }
            }
          }
        }
      }
    });
  }

  /**
   * Called from dbHandler messages. LIVE videos poll live status, and every other type polls the
   * comment list.
   */
  private void refreshData() {
    if (videoType == VideoModel.VideoType.LIVE) {
      loadLiveStatus();
    } else {
      loadCommentList();
    }

  }

  private void loadLiveStatus() {
    int interval = commentModel.getInterval();

    // The interval is in milliseconds and is divided as an integer before adjustment, so 4500
    // becomes 4 seconds.
    int intervalInSeconds = ServerConfig.INSTANCE.adjustTime(interval / 1000);

    if ((statusFlags & 0) != 0) {
      countdown -= commentModel.getInterval();
    }

    if ((statusFlags & 0) != 0 && countdown <= 0) {
      countdown = forcedReloadInterval;
      ApiClient.loadLiveStatusForced(videoSeq, retryCount, autoPlay, intervalInSeconds, new ModelListener() {
        @Override
        public void onLoadModel(ModelResult resp, BaseModel model) {
          onLiveStatus(resp, (EndLiveStatusModel) model);
        }

        public void onLoadModel(ModelResult resp, VResponseModel model) {
          onLiveStatus(resp, (EndLiveStatusModel) model);
        }

        private void onLiveStatus(ModelResult resp, EndLiveStatusModel data) {
          handleLiveStatusResponse(resp, data);
        }
      });
    } else {
      ApiClient.loadLiveStatus(videoSeq, retryCount, autoPlay, intervalInSeconds, new ModelListener() {
        @Override
        public void onLoadModel(ModelResult resp, BaseModel model) {
          onLiveStatus(resp, (EndLiveStatusModel) model);
        }

        public void onLoadModel(ModelResult resp, VResponseModel model) {
          onLiveStatus(resp, (EndLiveStatusModel) model);
        }

        private void onLiveStatus(ModelResult resp, EndLiveStatusModel data) {
          handleLiveStatusResponse(resp, data);
        }
      });
    }


  }

  private void loadCommentList() {
    // Returning here schedules nothing, so polling stops until it is started again.
    if (vodStatusEnabled == false) {
      return;
    }
    int interval = commentModel.getInterval();
    int intervalInSeconds = ServerConfig.INSTANCE.adjustTime(interval / 1000);
    ApiClient.loadVideoStatus(false, String.valueOf(videoSeq), 1, intervalInSeconds, new VideoLoadListener() {
      @Override
      public void onLoadModel(ModelResult resp, BaseModel model) {
        onVideoLoaded(resp, (VideoLoadResult) model);
      }

      private void onVideoLoaded(ModelResult resp, VideoLoadResult data) {
        if (isFinishing()) {
          return;
        }
        commentModel.update(data);

        boolean success = resp.isSuccess() && !data.isError();
        if (success) {
          onCommentUpdate(data);
        } else {
          Logger.warn("WatchActivity", "Failed to call Controller.requestCommentList\nresult:" + (resp != null ? resp.getMessage() : "null"));
        }
        // The delay is read after update(data), so a new interval from the server applies to the
        // next poll.
        if (dbRunning) {
          dbHandler.sendEmptyMessageDelayed(0, commentModel.getInterval());
        }
      }
    });
  }

  private void loadEndPlaylistStatus() {
    ApiClient.loadPlaylistStatus(playlistSeq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResult resp, BaseModel model) {
        onEndPlaylistStatus(resp, (EndPlaylistStatusModel) model);
      }

      public void onLoadModel(ModelResult resp, VResponseModel model) {
        onEndPlaylistStatus(resp, (EndPlaylistStatusModel) model);
      }

      private void onEndPlaylistStatus(ModelResult resp, EndPlaylistStatusModel data) {
        if (!isFinishing()) {
          if (resp.isSuccess()) {
            handlePlaylistStatus(data);
          } else {
            handlePlaylistStatusFailed(data);
            Logger.warn("WatchActivity", "Failed to call Controller.requestEndPlaylistStatus!" + "\nresult:"
                + (resp != null ? resp.getMessage() : "null"));
          }
          // Polling continues after failures as well, at the server-configured interval, for as
          // long as ddRunning stays set.
          if (ddRunning) {
            bottomHandler.sendEmptyMessageDelayed(0,
                ServerConfig.INSTANCE.getPollInterval());
          }
        }
      }
    });
  }

  private void handleLiveStatusResponse(ModelResult resp, EndLiveStatusModel data) {
    if (isFinishing()) {
      return;
    }
    // The comment model takes the payload before the success check, so it is updated on failures
    // too. Status fields change only when data is non-null.
    commentModel.update(data);

    if (resp.isSuccess()) {
      if (data != null) {

        liveStatus = data.status;
        exposeStatus = data.exposeStatus;
        viewerCount = (int) data.watchedCount;
        likeCount = (int) data.likeCount;
      }

      logContentView(data != null && data.status != null && data.status.isOnAir() ? VideoKind.LIVE : VideoKind.UPCOMING);
    } else {

      onLiveStatusUpdateFailed(data);
      Logger.warn("WatchActivity", "Failed to call Controller.requestEndLiveStatus!" + "\nresult:"
          + (resp != null ? resp.getMessage() : "null"));
    }
    // Each response schedules the next poll, success or not, so only one request is outstanding at
    // a time. Clearing dbRunning stops the loop after the current reply.
    if (dbRunning) {
      dbHandler.sendEmptyMessageDelayed(0, commentModel.getInterval());
    }
  }


  private void handlePlaylistStatus(EndPlaylistStatusModel data) {
    EndState state = layerStack.current();

    final EndPlaylistStatusModel endState = data;
    final PlaylistModel pl = playlist;
    if (pl == null || state == null || endState == null) {
      return;
    }
    final List<EndLiveStatusModel> itemList = endState.videoList;
    if (itemList == null) {
      return;
    }
    Logger.debug("WatchActivity", "onPlaylistStatusUpdate::baseState=" + state);
    switch (state) {
    // In the preview base states, polling stops and the playlist is left unmerged.
    case BASE_PREVIEW:
    case BASE_NON_PREVIEW:
      stopDelayedTask();
      return;
    default:
      break;
    }

    final List<VideoModel> videoList = pl.getVideoList();
    mergeVideoStatus(itemList, videoList);

    if (endScreen != null) {
      endScreen.runWith(pl);
    }

    if (infoPanel != null) {
      if (productInfo.ticket != null) {
        infoPanel.bindPlaylist(PlaylistPresenter.create(pl, productInfo.ticket));
      } else {
        infoPanel.bindPlaylist(pl, !adPlaying);
      }
    }

    // every live video of the playlist has ended
    for (VideoModel video : pl.getVideoList()) {
      if (video.getType() == VideoModel.VideoType.LIVE && !video.getStatus().isEnded()) {
        return;
      }
    }
    // Reached only when no LIVE entry is still running. A playlist with no LIVE videos at all also
    // gets here and is marked as fully ended.
    layerStack.push(EndState.BASE_END_ALL, true);

  }

  private void handlePlaylistStatusFailed(EndPlaylistStatusModel data) {
    Logger.debug("WatchActivity", "onPlaylistStatusUpdateFailed state:"
        + (data != null && data.getVCode() != null ? data.getVCode().name() : "null"));
    if (data == null) {
      // A failure with no payload has no code to inspect, so it falls back to the generic error
      // layer.
      layerStack.push(EndState.BASE_ERROR, true);
    } else {
      VResponseModel.VCode status = data.getVCode();
      // A NO_RIGHT code in a preview base state shows no error, because the preview layer is
      // already on screen. Any other code, or any other state, shows the play error.
      if (!(layerStack.current() == EndState.BASE_NON_PREVIEW || layerStack.current() == EndState.BASE_PREVIEW)
          || status != VResponseModel.VCode.NO_RIGHT) {
        showPlayError((VResponseModel) data);
      }
    }
  }
    private HandlerThread backgroundThread = null;
    /**
     * Holds the last playWhenReady flag from the player listeners. Together with playerState it
     * filters repeated state reports.
     */
    private boolean isBuffering = false;

    private class PreviewPlayerListener implements PlayerEventListener {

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

    private void onLiveStatusUpdate(EndLiveStatusModel result) {
        Logger.log("WatchActivity",
            "onLiveStatusUpdate state:" + ((result == null) ? "null" :
                ((result.exposeStatus != null) ? result.exposeStatus.name() : "null")));
        // A null result is only logged.
        if (result != null) {
            title = result.title;
            viewerCount = (int) result.watchedCount;
            likeCount = (int) result.likeCount;
            commentCount = (int) result.commentCount;

            titleView.setText(title);
            bottomTitleView.setText(title);

            indicatorView.setPlayCount(viewerCount, true);
            bottomIndicatorView.setPlayCount(viewerCount, true);
            indicatorView.setLikeCount(likeCount);
            bottomIndicatorView.setLikeCount(likeCount);

            updateCommentCount(commentCount);

            bannerController.show(result);
            refreshEndState();

            commentController.setInfo(result.commentResponse);

            // Title, counters, banner and comment info above are refreshed even when no base state
            // exists or liveStatus is missing. Only the state handling below needs both.
            EndState baseState = layerStack.getCurrent();
            if (baseState == null) {
                return;
            }
            Logger.log("WatchActivity", "onLiveStatusUpdate::baseState=" + baseState);

            if (result.status == null) {
                return;
            }
            // liveStatus keeps its previous value when an update carries none.
            liveStatus = result.status;

            switch (baseState) {
                case BASE_WATCHING:
                case BASE_BUFFERING:
                case BASE_LOADING:
                case BASE_RESTRICTED:
                    if (result.status.isEnded()) {
                        logFinishPlay("LIVE_ENDED");
                        bannerImage.setSelected(false);
                        bottomBadgeImage.setSelected(false);

                        // If any playlist video has not ended, the end layer is left to the
                        // deferred callback and the method returns early. That skips
                        // handleOemRetry at the bottom.
                        if (playlist != null && playlist.getVideoList() != null) {
                            for (VideoModel model : playlist.getVideoList()) {
                                if (!model.getStatus().isEnded()) {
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
                    stopRefresh();
                    stopDelayedTask();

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
                                stopRefresh();
                                startDelayedTask();
                            } else {
                                playerUiView.setWaitingMode(WaitingView.WaitingMode.CANCELED);
                                showCancelLiveDialog();
                            }
                        } else {
                            // Returns early when another playlist video has not ended. The badges
                            // then stay selected and handleOemRetry is not called.
                            if (playlist != null && playlist.getVideoList() != null) {
                                for (VideoModel model : playlist.getVideoList()) {
                                    if (!model.getStatus().isEnded()) {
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

    private void onLiveStatusUpdateFailed(EndLiveStatusModel result) {
        Logger.log("WatchActivity",
            "onLiveStatusUpdateFailed state:" + ((result == null) ? "null" :
                ((result.getVCode() != null) ? result.getVCode().name() : "null")));
        if (result != null) {
            // Two failures are swallowed: NO_RIGHT while a preview state is current, and
            // NOT_REGISTERED_DEVICE while the current video is still waiting. Every other code,
            // including a null one, reaches showPlayError. A null result is only logged.
            VResponseModel.VCode vCode = result.getVCode();
            if ((layerStack.getCurrent() == EndState.BASE_NON_PREVIEW || layerStack.getCurrent() == EndState.BASE_PREVIEW)
                && vCode == VResponseModel.VCode.NO_RIGHT) {
                // no right to play while previewing: nothing to show
            } else {
                if ((currentVideo != null && currentVideo.getStatus().isWaiting())
                    && vCode == VResponseModel.VCode.NOT_REGISTERED_DEVICE) {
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
            if (result.getProductType() != null && result.getProductType() != VideoModel.ProductType.NONE) {
                addStatusFlags(0);
                productId = result.getProductId();
                packageProductId = result.getPackageProductId();
                storeProductType = result.getStoreProductType();
                productType = result.getProductType();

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
        private List<Ticket> tickets = new ArrayList<>();
        Map<Integer, Product> products = new Hashtable<>();


        void setTicket(Ticket ticket) {
            this.ticket = ticket;
            if (ticket != null && !tickets.contains(ticket)) {
                tickets.add(ticket);
            }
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

    private class PlayerHandler extends VodAgency {

        @Override
        public void onReleased() {
            // After a release the next start plays from position 0 and is marked for replay.
            resumePosition = 0;
            isReplayNeeded = true;
        }

        @Override
        public void onModelLoaded(VResponseModel model) {
            super.onModelLoaded(model);
            // currentPlayInfo must be set by now. The list pane is closed when playback cannot
            // start yet or an ad is pending or was skipped, but not while minimized or behind the
            // follow banner.
            if ((!currentPlayInfo.isReady() || adPending || adSkipped)
                && (!isMinimized && !isFollowBannerShown)) {
                layerStack.pop(EndState.LAYER_LIST_PANE);
                scheduleAutoHide();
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
        public PlayerEventListener getPlayerListener() {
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
                        scheduleAutoHide();
                    }

                    // the video after the current one, only when the playlist holds no live video
                    Iterator<VideoModel> iterator = playlist.getVideoList().iterator();
                    VideoModel candidate = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            nextVideoModel = candidate;
                            break;
                        }
                        VideoModel model = iterator.next();
                        if (model.getType() == VideoModel.VideoType.LIVE) {
                            break;
                        }
                        if (model.getVideoSeq() == videoSeq && iterator.hasNext()) {
                            candidate = iterator.next();
                            if (candidate.getType() == VideoModel.VideoType.LIVE) {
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
                    changeVideo(nextVideoModel);

                    if (endScreen != null) {
                        endScreen.setVideoSeq(nextVideoModel.getVideoSeq());
                    }
                    if (infoPanel != null) {
                        infoPanel.setVideoSeq(nextVideoModel.getVideoSeq());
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
                    scheduleAutoHide();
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
        public PlayerEventListener getPlayerListener() {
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
                    scheduleAutoHide();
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
                    scheduleAutoHide();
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
        public PlayerEventListener getPlayerListener() {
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
                    scheduleAutoHide();
                }
                super.onPlayerStateChanged(playWhenReady, playerState);
            }
        }
    }
    private ViewGroup rootLayout;
    private ViewGroup playerLayout;
    private View controlsView;
    private ViewGroup bottomLayout;
    private int stateCode = 0;
    private boolean isActive = true;
    
    private class WatchStateHandler extends VodAgency {
        private WatchStateHandler() {
            super();
        }

        /**
         * Requires currentPlayInfo to be set before this runs. The list pane is pushed when
         * playback is unavailable or an ad is pending or skipped, but never while minimized or
         * while the follow banner is showing.
         */
        @Override
        public void onModelLoaded(VResponseModel chemiHistoryResult) {
            super.onModelLoaded(chemiHistoryResult);
            if ((!WatchActivity.this.currentPlayInfo.isAvailable() || WatchActivity.this.adPending || WatchActivity.this.adSkipped) && !WatchActivity.this.isMinimized && !WatchActivity.this.isFollowBannerShown) {
                WatchActivity.this.layerStack.pushLayer(EndState.LAYER_LIST_PANE);
                WatchActivity.this.scheduleAutoHide();
            }
        }

        @Override
        public void onEndStateChanged(int i) {
            super.onEndStateChanged(i);
            // Only states 0 and 3 are acted on here. Every other state gets just the base
            // handling.
            switch (i) {
                case 0:
                    WatchActivity.this.showPlaybackControls();
                    return;
                case 3:
                    WatchActivity.this.setupPlaylistView();
                    return;
                default:
                    return;
            }
        }

        /**
         * Replaces the inherited listener if it is missing or of another type, so this agency
         * always hands out its own listener kind.
         */
        @Override
        public PlayerEventListener getPlayerListener() {
            if (this.playerListener == null || !(this.playerListener instanceof BaseStateListener)) {
                this.playerListener = new BaseStateListener();
            }
            return this.playerListener;
        }

        protected class BaseStateListener extends BaseEndAgency.AgencyPlayerListener {
            protected BaseStateListener() {
                super();
            }

            @Override
            public void onPlayerPrepared() {
                // The resume seek only applies to playlists of two or more videos that contain no
                // live entry. A single live entry skips it entirely.
                super.onPlayerPrepared();
                if (WatchActivity.this.playlist != null && WatchActivity.this.playlist.getVideoList() != null && WatchActivity.this.playlist.getVideoList().size() >= 2) {
                    Iterator<VideoModel> it = WatchActivity.this.playlist.getVideoList().iterator();
                    while (it.hasNext()) {
                        if (it.next().getType() == VideoModel.VideoType.LIVE) {
                            return;
                        }
                    }
                    // The first prepare takes the last seek position. isReplayNeeded then stops
                    // later prepares from overwriting resumePosition.
                    if (!WatchActivity.this.isReplayNeeded) {
                        WatchActivity.this.resumePosition = WatchActivity.this.lastSeekPosition;
                        WatchActivity.this.isReplayNeeded = true;
                    }
                    // Stores the position that seekTo returns, so later prepares resume from where
                    // the player actually landed.
                    WatchActivity.this.resumePosition = WatchActivity.this.playerController.seekTo(WatchActivity.this.resumePosition);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, PlayerState playerState) {
                Logger.debug(WatchActivity.TAG, "onStateChanged::playWhenReady=" + playWhenReady + ", playerState=" + playerState + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + WatchActivity.this.layerStack.getBaseState());
                // isBuffering holds the last playWhenReady value. If only that flag changed and
                // the state is the same, the flag is recorded and nothing else runs.
                if (playerState != WatchActivity.this.playerState || playWhenReady == WatchActivity.this.isBuffering) {
                    EndState endState = WatchActivity.this.layerStack.getBaseState();
                    // When playback ends during normal watching, the list pane opens, except while
                    // minimized.
                    if (!WatchActivity.this.isMinimized && endState == EndState.BASE_WATCHING && playerState == PlayerState.ENDED) {
                        WatchActivity.this.layerStack.pushLayer(EndState.LAYER_LIST_PANE);
                        WatchActivity.this.scheduleAutoHide();
                    }
                    super.onPlayerStateChanged(playWhenReady, playerState);
                    return;
                }
                WatchActivity.this.isBuffering = playWhenReady;
            }
        }
    }

    private class VideoIdAgency extends VodAgency {
        private VideoIdAgency() {
            super();
        }

        /**
         * currentTitle is used as the video sequence. An empty one goes to onInvalidVideoSeq
         * without any request.
         */
        @Override
        public void exitEndMode() {
            Logger.debug(WatchActivity.TAG, "VideoIdAgency::requestEndInfo");
            String videoSeq = WatchActivity.this.currentTitle;
            if (TextUtils.isEmpty(videoSeq)) {
                onInvalidVideoSeq();
            } else {
                this.pendingRequest = ApiClient.requestEndVodInfo(videoSeq, new ModelListener() {
                    @Override
                    public void onLoadModel(ModelResult response, BaseModel apiModel) {
                        handleResult(response, (EndVodInfoModel) apiModel);
                    }

                    public void onLoadModel(ModelResult response, VResponseModel chemiHistoryResult) {
                        handleResult(response, (EndVodInfoModel) chemiHistoryResult);
                    }

                    public void handleResult(final ModelResult response, final EndVodInfoModel detail) {
                        // The pending request is cleared before the finishing check, so no stale
                        // request handle remains even when the activity is closing.
                        VideoIdAgency.this.pendingRequest = null;
                        if (!WatchActivity.this.isFinishing()) {
                            VideoIdAgency.this.runTask(34, new Runnable() {
                                @Override
                                public void run() {
                                    if (response.isSuccess() && detail != null) {
                                        VideoIdAgency.this.onEndModelChanged(detail);
                                        return;
                                    }
                                    // The error code is added only when a body came back.
                                    // Otherwise showError receives a null code.
                                    String message = "Failed to call Controller.requestEndVodInfo: " + response.name();
                                    String code = null;
                                    if (detail != null) {
                                        code = detail.getCode();
                                        message = message + ", code: " + code;
                                    }
                                    Logger.error(WatchActivity.TAG, message);
                                    WatchActivity.this.showLoadingError(message, code);
                                }
                            });
                        }
                    }
                });
            }
        }

        @Override
        public void refreshEndType() {
            Logger.debug(WatchActivity.TAG, "VideoIdAgency::requestEndPlayInfo");
            // runWhenConnected gets a runnable that re-enters this method. The request only goes
            // ahead when it returns true and checkPaidSecurity returns false.
            if (WatchActivity.this.ensurePlayable(new Runnable() {
                @Override
                public void run() {
                    VideoIdAgency.this.refreshEndType();
                }
            }) && !WatchActivity.this.checkPaidSecurity()) {
                String videoSeq = WatchActivity.this.currentTitle;
                // Only VOD videos with a non-empty sequence are requested. Every other case is
                // reported as an invalid sequence.
                if (WatchActivity.this.videoType != VideoModel.VideoType.VOD) {
                    onInvalidVideoSeq();
                } else if (TextUtils.isEmpty(videoSeq)) {
                    onInvalidVideoSeq();
                } else {
                    runTask(87, new Runnable() {
                        @Override
                        public void run() {
                            VideoIdAgency.this.pendingRequest = ApiClient.requestEndPlayInfo(videoSeq, new ModelListener() {
                                @Override
                                public void onLoadModel(ModelResult response, BaseModel apiModel) {
                                    handleResult(response, (VideoInfo) apiModel);
                                }

                                public void onLoadModel(ModelResult response, VResponseModel chemiHistoryResult) {
                                    handleResult(response, (VideoInfo) chemiHistoryResult);
                                }

                                public void handleResult(final ModelResult response, final VideoInfo videoInfo) {
                                    VideoIdAgency.this.pendingRequest = null;
                                    if (!WatchActivity.this.isFinishing()) {
                                        VideoIdAgency.this.runTask(88, new Runnable() {
                                            @Override
                                            public void run() {
                                                if (response.isSuccess() && videoInfo != null) {
                                                    VideoIdAgency.this.onModelLoaded(videoInfo);
                                                } else if (videoInfo == null || videoInfo.getVCode() != VResponseModel.VCode.UPCOIMG_VIDEO) {
                                                    WatchActivity.this.showPlayError(videoInfo);
                                                } else {
                                                    WatchActivity.this.playerUiView.setOnAirDate("");
                                                    WatchActivity.this.layerStack.setBaseState(EndState.BASE_WAITING, false);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }

        /**
         * Unlike WatchStateHandler, this override does not call super. Non-VideoInfo results are
         * ignored.
         */
        @Override
        public void onModelLoaded(VResponseModel chemiHistoryResult) {
            Logger.debug(WatchActivity.TAG, "VideoIdAgency::postRequestEndPlayInfo");
            if (chemiHistoryResult instanceof VideoInfo) {
                VideoInfo videoInfo = (VideoInfo) chemiHistoryResult;
                // The player is prepared before currentPlayInfo is replaced, and
                // refreshPlaybackInfo then reads the new info.
                WatchActivity.this.playerController.prepare(WatchActivity.this.playerType, WatchActivity.this.surfaceView, getPlayerListener(), WatchActivity.this.subtitleListener, WatchActivity.this.layoutPresenter.getLayout());
                WatchActivity.this.currentPlayInfo = videoInfo;
                WatchActivity.this.applyEndVodPlayInfo();
                WatchActivity.this.adPending = false;
            }
        }

        @Override
        public void onEndStateChanged(int i) {
            super.onEndStateChanged(i);
            switch (i) {
                case 0:
                    WatchActivity.this.moreView.disableShareButtons();
                    WatchActivity.this.moreView.lockMinimize();
                    WatchActivity.this.buttonControls.lockButtons();
                    // These views take no layout space while in state 0.
                    WatchActivity.this.dimView.setVisibility(View.GONE);
                    WatchActivity.this.indicatorView.hide();
                    WatchActivity.this.bottomIndicatorView.hide();
                    WatchActivity.this.titleView.setVisibility(View.GONE);
                    WatchActivity.this.bottomTitleView.setVisibility(View.GONE);
                    WatchActivity.this.followButton.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }

        /**
         * Replaces the inherited listener if it is missing or of another type, so this agency
         * always uses PlayerEventListener.
         */
        @Override
        public com.naver.vapp.ui.common.PlayerEventListener getPlayerListener() {
            if (this.playerListener == null || !(this.playerListener instanceof PlayerEventListener)) {
                this.playerListener = new PlayerEventListener();
            }
            return this.playerListener;
        }

        private class PlayerEventListener implements com.naver.vapp.ui.common.PlayerEventListener {
            private PlayerEventListener() {
            }

            @Override
            public void onPlayerCreated() {
                Logger.debug(WatchActivity.TAG, "onPlayerCreated");
                if (WatchActivity.this.isFinishing()) {
                }
            }

            @Override
            public void onPlayerPrepared() {
                Logger.debug(WatchActivity.TAG, "onPlayerPrepared");
                if (!WatchActivity.this.isFinishing()) {
                    // Order matters here. The seek runs before the seekbar is filled in, so the
                    // bar shows the position that seekTo actually returned rather than the
                    // requested one.
                    WatchActivity.this.loadSubtitleTracks();
                    WatchActivity.this.playerUiView.hideShutter();
                    WatchActivity.this.resumePosition = WatchActivity.this.playerController.seekTo(WatchActivity.this.resumePosition);
                    WatchActivity.this.controllerSeekbar.setDuration(WatchActivity.this.playerController.getDuration());
                    WatchActivity.this.controllerSeekbar.setCurrentPlayTime(WatchActivity.this.resumePosition);
                    // adSkipped2 leaves the player prepared but paused at the resume position.
                    if (WatchActivity.this.adSkipped2) {
                        WatchActivity.this.pausePlayer();
                        return;
                    }
                    WatchActivity.this.resumePlayer();
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, PlayerState playerState) {
                if (!WatchActivity.this.isFinishing()) {
                    Logger.debug(WatchActivity.TAG, "onStateChanged::playerState=" + playerState + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + WatchActivity.this.layerStack.getBaseState());
                    // A change in only the playWhenReady flag, with the same state, is recorded
                    // without refreshing controls or dispatching.
                    if (playerState == WatchActivity.this.playerState && playWhenReady != WatchActivity.this.isBuffering) {
                        WatchActivity.this.isBuffering = playWhenReady;
                        return;
                    }
                    WatchActivity.this.playerState = playerState;
                    WatchActivity.this.isBuffering = playWhenReady;
                    WatchActivity.this.refreshControlVisibility();
                    // The dispatch depends on the base state. Loading goes to onPlayerReady,
                    // watching goes to handleVodPlayerState, and every layer or other state,
                    // including null, goes to handlePlayerStateChange.
                    EndState endState = WatchActivity.this.layerStack.getBaseState();
                    if (endState != null) {
                        if (endState == EndState.BASE_LOADING) {
                            WatchActivity.this.onPlayerReady(playerState);
                        } else if (endState == EndState.BASE_WATCHING) {
                            WatchActivity.this.handleVodPlayerState(playerState);
                        } else if (endState.isLayer()) {
                            WatchActivity.this.handlePlayerStateChange(playerState);
                        } else {
                            WatchActivity.this.handlePlayerStateChange(playerState);
                        }
                    } else {
                        WatchActivity.this.handlePlayerStateChange(playerState);
                    }
                    // Runs after every dispatched state change, whatever the base state.
                    WatchActivity.this.handleOemRetry();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onPlayerError(Exception exception) {
                if (!WatchActivity.this.isFinishing()) {
                    Logger.event("PLAY_VOD", "Error", Logger.getPrefix() + exception.getMessage());
                    Logger.debug(WatchActivity.TAG, "onError", exception);
                    // A plain error is shown when the video is published or has no known origin,
                    // and its status is absent or ready. Anything else is shown as still
                    // uploading.
                    if ((WatchActivity.this.currentVideo == null || WatchActivity.this.currentVideo.getVodOrigin().isEmpty() || VideoModelKt.isReplay(WatchActivity.this.currentVideo)) && (WatchActivity.this.currentPlayInfo2 == null || WatchActivity.this.currentPlayInfo2.isReady())) {
                        WatchActivity.this.showLoadingError(exception == null ? null : exception.getMessage(), null);
                        return;
                    }
                    WatchActivity.this.showLoadingError(true, true, WatchActivity.this.getString(R.string.ch_vod_uploading), null);
                }
            }

            @Override
            public void onPlayerIdle() {
            }

            @Override
            public void onBufferingUpdate(int i) {
                if (!WatchActivity.this.isFinishing()) {
                    WatchActivity.this.controllerSeekbar.setCurrentPlayTime(i);
                    WatchActivity.this.controllerSeekbar.setDownloadProgress(WatchActivity.this.playerController.getBufferedPercent());
                    // -1 means no subtitle track is selected, so no lookup is made.
                    if (WatchActivity.this.subtitleIndex != -1) {
                        WatchActivity.this.showSubtitle(SubtitleManager.INSTNACE.getCueText(i));
                    }
                }
            }
        }
    }

    private class VodAgency extends BaseEndAgency {
        private VideoModel endVideo = null;

        private VodAgency() {
            super();
        }

        @Override
        public void enterEndMode() {
            Logger.debug("WatchActivity", "VodAgency::enterEnd");
            // Pending requests are cancelled and the player reset before the end info is requested
            // again. The request runs later, through a posted message.
            this.cancelRequests();
            WatchActivity.this.resetPlayer();
            postMessage(32, new Runnable() {
                @Override
                public void run() {
                    VodAgency.this.exitEndMode();
                }
            });
        }


        @Override
        public void onFlagsChanged(boolean showLiveEndView, boolean error) {
            Logger.debug("WatchActivity", "VodAgency::leaveEnd::showLiveEndView=" + showLiveEndView + ", error=" + error);
            this.cancelRequests();
            // An error during the preview layer is reported to the player as a timeout rather than
            // pushing the error layer.
            if (error) {
                if (layerStack.peek() == EndState.BASE_PREVIEW) {
                    playerListener.onPlayerError(new TimeoutException());
                    WatchActivity.this.cancelRefresh();
                    return;
                }
                layerStack.push(EndState.BASE_ERROR, true);
            }
            // The DA handler is stopped on every path, with or without an error.
            WatchActivity.this.cancelRefresh();
        }

        @Override
        public void exitEndMode() {
            Logger.debug("WatchActivity", "VodAgency::requestEndInfo");
            int videoSeq = WatchActivity.this.videoSeq;
            int playlistSeq = WatchActivity.this.playlistSeq;
            // The playlist is only asked for when no playlist seq is known yet and the flag allows
            // it. A playlistSeq of 5 always sends false.
            boolean withPlaylist = playlistSeq <= 0 && canRequestWithPlaylist;
            // A videoSeq of zero or below sends no request at all, so no end info ever arrives.
            if (videoSeq > 0) {
                this.pendingRequest = ApiClient.requestEndVodInfo(playlistSeq, videoSeq, withPlaylist, new ModelListener() {
                    @Override
                    public void onLoadModel(ModelResult response, BaseModel model) {
                        this.handleEndInfo(response, (EndVodInfoModel) model);
                    }

                    public void onLoadModel(ModelResult response, VResponseModel result) {
                        this.handleEndInfo(response, (EndVodInfoModel) result);
                    }

                    public void handleEndInfo(ModelResult response, final EndVodInfoModel endInfoResult) {
                        // Cleared before posting, so a later cancelRequests no longer holds a
                        // request that has already completed.
                        VodAgency.this.pendingRequest = null;
                        // Results that arrive after the activity starts finishing are dropped
                        // without any UI update.
                        if (!WatchActivity.this.isFinishing()) {
                            VodAgency.this.postMessage(34, new Runnable() {
                                @Override
                                public void run() {
                                    // Failures build a message from the response name, with the
                                    // server code appended when a model came back.
                                    if (response.isSuccess() && endInfoResult != null) {
                                        VodAgency.this.onEndModelChanged(endInfoResult);
                                    } else {
                                        String message = "Failed to call Controller.requestEndVodInfo: " + response.name();
                                        String code = null;
                                        if (endInfoResult != null) {
                                            code = endInfoResult.getCode();
                                            message = message + ", code: " + code;
                                        }
                                        Logger.error("WatchActivity", message);
                                        WatchActivity.this.showLoadingError(message, code);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        @Override
        public void onEndModelChanged(VResponseModel endInfo) {
            Logger.debug("WatchActivity", "VodAgency::postRequestEndInfo");
            // A missing end model shows the error layer. A model without a video shows an error
            // message instead.
            if (endInfo == null) {
                layerStack.push(EndState.BASE_ERROR, true);
            } else {
                VideoModel model = endInfo instanceof EndVodInfoModel ? ((EndVodInfoModel) endInfo).result : null;
                if (model == null) {
                    Logger.error("WatchActivity", "EndVodInfoModel.result is invalid!");
                    WatchActivity.this.showLoadingError("EndVodInfoModel.result is invalid!", null);
                } else {
                    // A channel seq already set on the activity wins over the one in the model.
                    // The model's value only fills in a missing one.
                    if (WatchActivity.this.channelSeq <= 0) {
                        WatchActivity.this.channelSeq = model.getChannelSeq();
                    }

                    WatchActivity.this.commentController.setChannelSeq(WatchActivity.this.channelSeq);
                    // A successful load resets the retry counter.
                    WatchActivity.this.retryCount = 0;
                    WatchActivity.this.title = model.getTitle();
                    WatchActivity.this.viewerCount = (int) model.getPlayCount();
                    WatchActivity.this.likeCount = (int) model.getLikeCount();
                    WatchActivity.this.commentCount = (int) model.getCommentCount();
                    // The like limit is considered reached exactly when the VOD origin is
                    // PUBLISHED.
                    WatchActivity.this.isLikeLimitReached = VideoModelKt.isReplay(model);
                    WatchActivity.this.titleView.setText(WatchActivity.this.title);
                    WatchActivity.this.bottomTitleView.setText(WatchActivity.this.title);
                    WatchActivity.this.indicatorView.setPlayCount(WatchActivity.this.viewerCount, true);
                    WatchActivity.this.bottomIndicatorView.setPlayCount(WatchActivity.this.viewerCount, true);
                    WatchActivity.this.indicatorView.updateLikeCount(WatchActivity.this.likeCount, true);
                    WatchActivity.this.bottomIndicatorView.updateLikeCount(WatchActivity.this.likeCount, true);
                    WatchActivity.this.indicatorView.updateProductViews(model.getProductType(), model.getChannelPlusPublicYn(), !adPlaying2);
                    WatchActivity.this.bottomIndicatorView.updateProductViews(model.getProductType(), model.getChannelPlusPublicYn(), !adPlaying2);
                    WatchActivity.this.updateCommentCount(WatchActivity.this.commentCount);
                    WatchActivity.this.bannerImage.setImageResource(R.drawable.main_badge_replay);
                    WatchActivity.this.bottomBadgeImage.setImageResource(R.drawable.main_badge_replay);
                    WatchActivity.this.bannerController.setNotice(model.getNotice());
                    if (model.getProductType() == VideoModel.ProductType.NONE) {
                        autoHideHandler.hasProduct = false;
                    }

                    this.showWhenResumed();
                    // Not-exposed videos stop here, with no playlist, orientation or rights
                    // handling.
                    if (model.getExposeStatus() == ExposeStatusType.NOT_EXPOSED) {
                        layerStack.push(EndState.BASE_NOT_EXPOSED, true);
                    } else if (model.getPlaylist() != null && model.getPlaylist().getType() != WatchActivity.this.playlistType) {
                        // A playlist seq from the model is adopted only when none is known yet.
                        if (WatchActivity.this.playlistSeq <= 0 && model.getPlaylist().getPlaylistSeq() > 0) {
                            WatchActivity.this.playlistSeq = model.getPlaylist().getPlaylistSeq();
                        }

                        adSkipped2 = false;
                        adShown = false;
                        changeVideo(model);
                    } else {
                        autoHideHandler.applyVideoProducts(model);
                        channelPlusPublic = model.getChannelPlusPublicYn();
                        WatchActivity.this.resetComments();
                        // Without an orientation from the server the player falls back to
                        // VERTICAL. A VideoIdAgency leaves minimized mode and every other agency
                        // enters it.
                        if (model.getScreenOrientation() == null) {
                            WatchActivity.this.screenOrientation = ScreenOrientationType.VERTICAL;
                            if (this instanceof VideoIdAgency) {
                                WatchActivity.this.exitMinimizedMode();
                            } else {
                                WatchActivity.this.enterMinimizedMode();
                            }
                        } else {
                            WatchActivity.this.screenOrientation = model.getScreenOrientation();
                            // With a known orientation the current minimized state is kept as it
                            // is.
                            if (WatchActivity.this.isMinimized) {
                                WatchActivity.this.enterMinimizedMode();
                            } else {
                                WatchActivity.this.exitMinimizedMode();
                            }
                        }

                        if (model.getPlaylist() != null) {
                            WatchActivity.this.playlist = model.getPlaylist();
                            if (videoListPane != null) {
                                WatchActivity.this.videoListPane.setPlaylistModel(WatchActivity.this.playlist);
                            }

                            if (WatchActivity.this.infoPanel != null) {
                                // With products, the playlist panel is built together with the
                                // product ticket. Otherwise the playlist is set directly and
                                // hidden while a second ad plays.
                                if (autoHideHandler.hasProduct) {
                                    WatchActivity.this.infoPanel.setPlaylist(PlaylistPresenter.create(WatchActivity.this.playlist, autoHideHandler.ticket));
                                } else {
                                    WatchActivity.this.infoPanel.setPlaylist(WatchActivity.this.playlist, !adPlaying2);
                                }
                            }

                            WatchActivity.this.playlistTitleView.setText(WatchActivity.this.playlist.getTitle());
                            WatchActivity.this.playlistLogoView.setVisibility(View.VISIBLE);
                            WatchActivity.this.playlistLogoView.setImageResource(WatchActivity.this.playlist.getType() == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m : R.drawable.playlist_logo_m_min);
                        }

                        // currentVideo and endVideo must be set before validation, because both
                        // validation callbacks read endVideo.getNotice().
                        WatchActivity.this.currentVideo = model;
                        this.endVideo = WatchActivity.this.currentVideo;
                        this.requestValidateRights();
                    }
                }
            }
        }

        /**
         * Follows the same steps as onRightsValidated, so a bypassed check leads to the same
         * screen as a passed one.
         */
        @Override
        public void bypassValidate() {
            Logger.debug("WatchActivity", "VodAgency::postRequestBypassValidate");
            super.bypassValidate();
            WatchActivity.this.bannerController.setNotice(this.endVideo.getNotice());
            this.showWhenResumed();
            this.refreshEndType();
            WatchActivity.this.forceRefresh();
            WatchActivity.this.refreshCommentsIfPending();
            WatchActivity.this.logContentView(VideoKind.VOD);
        }

        @Override
        public void onRightsValidated() {
            Logger.debug("WatchActivity", "VodAgency::postRequestValidated");
            super.onRightsValidated();
            WatchActivity.this.bannerController.setNotice(this.endVideo.getNotice());
            this.showWhenResumed();
            this.refreshEndType();
            WatchActivity.this.forceRefresh();
            WatchActivity.this.refreshCommentsIfPending();
            WatchActivity.this.logContentView(VideoKind.VOD);
        }

        @Override
        public void refreshEndType() {
            Logger.debug("WatchActivity", "VodAgency::requestEndPlayInfo");
            // runWhenConnected is given this same method to run again later. Work continues only
            // when it returns true and the paid security check passes.
            if (WatchActivity.this.ensurePlayable(new Runnable() {
                @Override
                public void run() {
                    VodAgency.this.refreshEndType();
                }
            }) && !WatchActivity.this.checkPaidSecurity()) {
                // The seq is captured now, so the delayed request uses the value from this call
                // even if the field changes before the message runs.
                final int videoSeq = WatchActivity.this.videoSeq;
                // Any type other than VOD and any seq of zero or below are both treated as an
                // invalid seq.
                if (WatchActivity.this.videoType != VideoModel.VideoType.VOD) {

                    this.onInvalidVideoSeq();
                } else if (videoSeq <= 0) {
                    this.onInvalidVideoSeq();
                } else {
                    postMessage(87, new Runnable() {
                        @Override
                        public void run() {
                            // A completed download asks for play info, and anything else asks for
                            // live info. Both hand a successful result to onModelLoaded.
                            if (isDownloadComplete()) {
                                VodAgency.this.pendingRequest = ApiClient.requestEndPlayInfo(videoSeq, new ModelListener() {
                                    @Override
                                    public void onLoadModel(ModelResult response, BaseModel model) {
                                        this.handleVideoInfo(response, (VideoInfo) model);
                                    }

                                    public void onLoadModel(ModelResult response, VResponseModel result) {
                                        this.handleVideoInfo(response, (VideoInfo) result);
                                    }

                                    public void handleVideoInfo(final ModelResult response, final VideoInfo info) {
                                        VodAgency.this.pendingRequest = null;
                                        if (!WatchActivity.this.isFinishing()) {
                                            VodAgency.this.postMessage(88, new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (response.isSuccess() && info != null) {
                                                        VodAgency.this.onModelLoaded(info);
                                                    } else {
                                                        showPlayError(info);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            } else {
                                VodAgency.this.pendingRequest = ApiClient.requestEndLiveInfo(videoSeq, new ModelListener() {
                                    @Override
                                    public void onLoadModel(ModelResult response, BaseModel model) {
                                        this.handleVideoInfo(response, (VideoInfo) model);
                                    }

                                    public void onLoadModel(ModelResult response, VResponseModel result) {
                                        this.handleVideoInfo(response, (VideoInfo) result);
                                    }

                                    public void handleVideoInfo(final ModelResult response, final VideoInfo info) {
                                        VodAgency.this.pendingRequest = null;
                                        if (!WatchActivity.this.isFinishing()) {
                                            VodAgency.this.postMessage(88, new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (response.isSuccess() && info != null) {
                                                        VodAgency.this.onModelLoaded(info);
                                                    } else if (info != null && info.getVCode() == VResponseModel.VCode.UPCOIMG_VIDEO) {
                                                        playerUiView.setOnAirDate("");
                                                        indicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, !adPlaying2);
                                                        bottomIndicatorView.updateProductViews(autoHideHandler.productType, channelPlusPublic, !adPlaying2);
                                                        layerStack.push(EndState.BASE_WAITING, false);
                                                    } else {
                                                        showPlayError(info);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }


        @Override
        public void onModelLoaded(VResponseModel result) {
            Logger.debug("WatchActivity", "VodAgency::postRequestEndPlayInfo");
            // A null result also fails this check and ends on the error layer.
            if (!(result instanceof VideoInfo)) {
                layerStack.push(EndState.BASE_ERROR, true);
            } else {
                WatchActivity.this.currentPlayInfo = (VideoInfo) result;

                // The pre-roll is shown only once, and not while an ad is pending or after one was
                // skipped. Every other case starts playback directly and clears the pending flag.
                if (currentPlayInfo.hasAd() && !adPending && !adSkipped) {
                    adController.show(currentPlayInfo, AdManager.AdPosition.PRE, false);
                } else {
                    refreshEndState();
                    startPlayer();
                    adPending = false;
                }
            }
        }

        @Override
        public void onEndStateChanged(int state) {
            Logger.debug("WatchActivity", "VodAgency::changeUiState::state=" + state);
            // Only state 3 changes the UI, by showing the control, previous and caption icons.
            // Other states leave the views as they are.
            switch (state) {
                case 3:
                    WatchActivity.this.controlIconView.setVisibility(View.VISIBLE);
                    WatchActivity.this.prevButton.setVisibility(View.VISIBLE);
                    WatchActivity.this.captionIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

  private int masterSeq = 0;

  private StatsCollector statsCollector = new StatsCollector();

  boolean isStarted = false;

  private class LiveAgency extends PreAdState {

    /**
     * The Info.
     */
    private VideoModel endInfo = null;

    @Override
    public void enterEndMode() {
      Logger.debug("WatchActivity", "LiveAgency::enterEnd");
      // Pending requests and the player are reset before the end info is fetched again, so a late
      // response from the previous request cannot act on the new one.
      cancelRequests();
      resetPlayer();

      sendMessage(32, new Runnable() {
        @Override
        public void run() {
          exitEndMode();
        }
      });
    }

    @Override
    public void onFlagsChanged(final boolean showLiveEndView, final boolean error) {
      Logger.debug("WatchActivity", "LiveAgency::leaveEnd::" + "showLiveEndView=" + showLiveEndView + ", error="
                        + error);
      cancelRequests();
      stopRefresh();

      final int seq = videoSeq;
      // Only event 32 carrying an EndCountModel is handled, and nothing is applied once the
      // activity is finishing. On a failed status the previous viewer and like counts are kept.
      statsCollector.addListener(new StatsCollector.StatsListener() {
        @Override
        public void onEvent(int event, ModelResult status, Object obj) {
          switch (event) {
            case 32:
              if (!isFinishing() && obj != null && obj instanceof EndCountModel) {
                EndCountModel endCount = (EndCountModel) obj;
                if (showLiveEndView) {
                  viewerCount = status.isSuccess() && endCount != null ? endCount.viewerCount
                                                                         : viewerCount;
                  likeCount = status.isSuccess() && endCount != null ? endCount.likeCount
                                                                       : likeCount;

                  layerStack.setState(error ? EndState.BASE_ERROR : EndState.BASE_END, true);
                } else {
                  if (error) {
                    layerStack.setState(EndState.BASE_ERROR, true);
                  }
                }
              }
              break;
          }
        }
      });
      statsCollector.logEnd(videoSeq, getEffectiveVideoSeq());
    }

    @Override
    public void exitEndMode() {
      Logger.debug("WatchActivity", "LiveAgency::requestEndInfo");
      resetPlayState();

      // The sequence numbers are copied at request time, so the request keeps the values it was
      // built with even if the fields change.
      final int videoSeq = WatchActivity.this.videoSeq;
      final int playlistSeq = WatchActivity.this.playlistSeq;
      // The playlist is requested with the end info only when no playlist sequence is known yet
      // and the flag allows it.
      final boolean requestPlaylist =
          playlistSeq <= 0 && WatchActivity.this.canRequestWithPlaylist;
      // With no positive video sequence no request is sent, and the play state stays reset.
      if (videoSeq > 0) {
        pendingRequest =
            ApiClient.requestEndInfo(playlistSeq, videoSeq, requestPlaylist, new ModelListener() {
              @Override
              public void onLoadModel(final ModelResult response, BaseModel apiModel) {
                handleEndInfo(response, (EndLiveInfoModel) apiModel);
              }

              public void onLoadModel(ModelResult response, VResponseModel result) {
                handleEndInfo(response, (EndLiveInfoModel) result);
              }

              public void handleEndInfo(final ModelResult response, final EndLiveInfoModel info) {
                // The pending request is cleared first. The result is handled on message 33 only
                // while the activity is not finishing. The error text includes the response name
                // and, when a model came back, its code.
                pendingRequest = null;
                if (!isFinishing()) {
                  sendMessage(33, new Runnable() {

                    @Override
                    public void run() {
                      if (response.isSuccess() && info != null) {
                        onEndModelChanged(info);
                      } else {
                        String errorMessage =
                            "Failed to call Controller.requestEndLiveInfo: " + response.name();
                        String errorCode = null;
                        if (info != null) {
                          errorCode = info.getCode();
                          errorMessage += ", code: " + errorCode;
                        }
                        Logger.error("WatchActivity", errorMessage);
                        showLoadingError(errorMessage, errorCode);
                      }
                    }
                  });
                }
              }
            });
      }
    }

    @Override
    public void onEndModelChanged(VResponseModel result) {

      Logger.debug("WatchActivity", "LiveAgency::postRequestEndInfo");

      if (result != null && result instanceof EndLiveInfoModel) {

        VideoModel info = ((EndLiveInfoModel) result).result;
        if (info == null) {
          Logger.error("WatchActivity", "EndLiveInfoModel.result is invalid!");
          showLoadingError("EndLiveInfoModel.result is invalid!", null);
        } else {
          // A channel sequence that is already known is kept. The one from the response fills it
          // only when it is missing.
          if (channelSeq <= 0) {
            channelSeq = info.getChannelSeq();
          }

          masterSeq = info.getVideoSeq();

          title = info.getTitle();

          viewerCount = (int) info.getPlayCount();
          likeCount = (int) info.getLikeCount();
          commentCount = (int) info.getCommentCount();
          titleView.setText(title);
          bottomTitleView.setText(title);

          indicatorView.setPlayCount(viewerCount, true);
          bottomIndicatorView.setPlayCount(viewerCount, true);

          indicatorView.updateLikeCount((int) info.getLikeCount(), true);
          bottomIndicatorView.updateLikeCount((int) info.getLikeCount(), true);

          indicatorView.updateProductViews(info.getProductType(), info.getChannelPlusPublicYn(), !adPlaying2);
          bottomIndicatorView.updateProductViews(info.getProductType(), info.getChannelPlusPublicYn(), !adPlaying2);

          updateCommentCount(commentCount);
          commentController.setChannelSeq(channelSeq);

          bannerController.setNotice(info.getNotice());

          refreshEndState();

          // A VOD, or a playlist of a different type than the current one, goes to switchVideo,
          // and none of the live setup below runs.
          if (info.getType() == VideoModel.VideoType.VOD) {
            changeVideo(info);
          } else if (info.getPlaylist() != null && info.getPlaylist().getType() != playlistType) {
            // A playlist sequence from the response is adopted only if none is set and it is
            // positive.
            if (playlistSeq <= 0 && info.getPlaylist().getPlaylistSeq() > 0) {
              playlistSeq = info.getPlaylist().getPlaylistSeq();
            }
            changeVideo(info);
          } else {
            // A live model without a status cannot be validated, so the error state is shown over
            // the player surface.
            if (info.getStatus() == null) {
              showPlayerSurface();
              layerStack.setState(EndState.BASE_ERROR, true);
            } else {

              autoHideHandler.applyVideoProducts(info);

              channelPlusPublic = info.getChannelPlusPublicYn();

              currentVideo = info;
              endInfo = info;

              resetComments();

              bannerImage.setImageResource(R.drawable.end_badge_live);
              bottomBadgeImage.setImageResource(R.drawable.end_badge_live_minimized);

              // Without an orientation the video is treated as vertical and the minimized layout
              // is forced. Otherwise the current minimized state is kept.
              if (info.getScreenOrientation() == null) {
                screenOrientation = ScreenOrientationType.VERTICAL;
                setWindowMode(91);
                enterMinimizedMode();
              } else {
                screenOrientation = info.getScreenOrientation();
                if (isMinimized) {
                  enterMinimizedMode();
                } else {
                  exitMinimizedMode();
                }
              }

              if (info.getPlaylist() != null) {

                playlist = info.getPlaylist();

                if (endScreen != null) {
                  endScreen.setVideoSeq(videoSeq);
                  endScreen.setPlaylist(playlist);
                }

                if (infoPanel != null) {
                  // When products are attached, the panel shows a single built item instead of the
                  // playlist.
                  if (autoHideHandler.hasProduct) {
                    infoPanel.showItem(PlaylistPresenter.buildItem(playlist, autoHideHandler.ticket));
                  } else {
                    infoPanel.showPlaylist(playlist, !adPlaying2);
                  }
                }

                playlistTitleView.setText(playlist.getTitle());

                playlistLogoView.setVisibility(View.VISIBLE);
                playlistLogoView.setImageResource(
                    playlist.getType() == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m
                                                           : R.drawable.playlist_logo_m_min);
              }

              // This runs again so the end views reflect the playlist and orientation applied
              // above.
              refreshEndState();

              sendMessage(51, new Runnable() {
                @Override
                public void run() {
                  // videoSeq here is the field as read when message 51 runs, not a value captured
                  // when the message was posted.
                  pendingRequest =
                      ApiClient.requestVideoInfo(videoSeq, getEffectiveVideoSeq(), false, 0,
                          new ModelListener() {
                            @Override
                            public void onLoadModel(final ModelResult response,
                                                    BaseModel apiModel) {
                              handlePlaylistItem(response, (EndLiveStatusModel) apiModel);
                            }

                            public void onLoadModel(final ModelResult response,
                                                    VResponseModel result) {
                              handlePlaylistItem(response, (EndLiveStatusModel) result);
                            }

                            public void handlePlaylistItem(final ModelResult response,
                                                           final EndLiveStatusModel item) {

                              pendingRequest = null;
                              sendMessage(52, new Runnable() {
                                @Override
                                public void run() {
                                  // A successful video-info response moves on to rights
                                  // validation. Anything else, including a null response, shows
                                  // the play error.
                                  if (response != null && response.isSuccess()) {
                                    watchState.requestValidateRights();
                                  } else {
                                    showPlayError(item);
                                  }
                                }
                              });
                            }
                          });
                }
              });
            }
          }
        }
      } else {
        layerStack.setState(EndState.BASE_ERROR, true);
      }
    }

    @Override
    public void onRightsValidated() {
      Logger.debug("WatchActivity", "LiveAgency::postRequestValidated");
      super.onRightsValidated();

      statsCollector.addListener(new StatsCollector.StatsListener() {
        @Override
        public void onEvent(int event, ModelResult status, Object obj) {
          switch (event) {
            // Event 34 starts the db handler unless the paid-security check takes over. Event 49
            // switches to the error state.
            case 34:
              if (!checkPaidSecurity()) {
                startRefresh();
              }
              break;
            case 49:
              layerStack.setState(EndState.BASE_ERROR, true);
              break;
          }
        }
      });

      // endInfo is set in onEndModelChanged, so this relies on that having run first.
      final LiveStatusType status = endInfo.getStatus();
      if (status.isWaiting()) {

        // A channel-plus-only video without a follow or membership stops at the non-preview state,
        // and none of the status handling below runs.
        if (currentVideo.getChannelPlusPublicYn() && !FollowManager.INSTANCE.isFollowing(channelSeq)
            && !LoginManager.isInAnyChannel(channelSeq)) {
          layerStack.setState(EndState.BASE_NON_PREVIEW, true);
          return;
        } else {
          addStatusFlags(0);
        }

        switch (endInfo.getExposeStatus()) {
          case EXPOSED: {
            playerUiView.setWaitingMode(WaitingView.WaitingMode.COMING_SOON);

            logContentView(VideoKind.UPCOMING);
            if (!commentListShown) {
              if (videoType == VideoModel.VideoType.LIVE && !isMinimized) {
                layerStack.openLayer(EndState.LAYER_COMMENT_LIST);
              }
            }
          }
          break;
          case NOT_EXPOSED:
            layerStack.setState(EndState.BASE_NOT_EXPOSED, true);
            break;
          case CANCEL:
            // Inside a playlist of a real type, a cancel is shown as a multicam cancel with no
            // dialog. A standalone live shows the cancel dialog.
            if (playlistSeq > 0 && playlistType != null && !playlistType.equals(PlaylistType.NONE)) {
              playerUiView.setWaitingMode(WaitingView.WaitingMode.MULTICAM_CANCELED);
            } else {
              playerUiView.setWaitingMode(WaitingView.WaitingMode.CANCELED);
              showCancelLiveDialog();
            }
            break;
        }

        // The list pane opens only when not minimized, when the playlist has videos and when the
        // follow banner is not showing.
        if (!isMinimized) {
          if (playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() > 0
              && !isFollowBannerShown) {
            layerStack.showLayer(EndState.LAYER_LIST_PANE);
            scheduleAutoHide();
          }
        }

        bannerController.setNotice(endInfo.getNotice());
        refreshEndState();

        bannerImage.setSelected(false);
        bottomBadgeImage.setSelected(false);
        playerUiView.setOnAirDate(com.naver.vapp.shared.util.TimeUtils.formatOnAirDate(WatchActivity.this, endInfo.getOnAirStartAt()));

        // NOT_EXPOSED has already set its own state, so waiting is not set over it.
        if (endInfo.getExposeStatus() != ExposeStatusType.NOT_EXPOSED) {
          layerStack.setState(EndState.BASE_WAITING, false);
        }

        statsCollector.logStatus(videoSeq, getEffectiveVideoSeq(), channelSeq, false);
      }

      // This check is separate from the waiting one, so a waiting video also falls through to the
      // else branch below.
      if (status.isEnded()) {
        bannerImage.setSelected(false);
        bottomBadgeImage.setSelected(false);

        // This is deferred until the activity is resumed. The flag passed with BASE_END is true
        // only when every playlist video has ended, or when there is no playlist.
        runWhenResumed(new Runnable() {
          @Override
          public void run() {
            boolean nowOnAir = false;
            if (playlist != null && playlist.getVideoList() != null) {
              for (VideoModel video : playlist.getVideoList()) {
                if (!video.getStatus().isEnded()) {
                  nowOnAir = true;
                  break;
                }
              }

              layerStack.setState(EndState.BASE_END, !nowOnAir);
            } else {
              layerStack.setState(EndState.BASE_END, true);
            }
          }
        });
      } else {
        if (status.isOnAir()) {
          addStatusFlags(0);

          bannerImage.setSelected(true);
          bottomBadgeImage.setSelected(true);

          statsCollector.logStatus(videoSeq, getEffectiveVideoSeq(), channelSeq, true);

          logContentView(VideoKind.LIVE);

          refreshEndType();
        }

        // This runs for every status that is not ended, including waiting.
        refreshCommentsIfPending();
      }
    }

    @Override
    public void refreshEndType() {
      Logger.debug("WatchActivity", "LiveAgency::requestEndPlayInfo");
      // When not connected, runWhenConnected queues this same method to run later and returns
      // false, so nothing else happens now.
      if (!ensurePlayable(new Runnable() {
        @Override
        public void run() {
          refreshEndType();
        }
      })) {
        return;
      }

      if (checkPaidSecurity()) {
        return;
      }

      // The sequence is captured now and checked when message 69 runs. A non-positive value leads
      // to onInvalidVideoSeq instead of a request.
      final int seq = videoSeq;
      if (videoType != VideoModel.VideoType.LIVE) {
        onInvalidVideoSeq();
      } else {
        sendMessage(69, new Runnable() {
          @Override
          public void run() {
            if (seq > 0) {
              pendingRequest = ApiClient.requestEndPlayInfo(seq, new ModelListener() {
                @Override
                public void onLoadModel(final ModelResult response, BaseModel apiModel) {
                  handlePlayInfo(response, (AdPlacement) apiModel);
                }

                public void onLoadModel(final ModelResult response, VResponseModel result) {
                  handlePlayInfo(response, (AdPlacement) result);
                }

                public void handlePlayInfo(final ModelResult response,
                                           final AdPlacement placement) {
                  pendingRequest = null;

                  if (!isFinishing()) {
                    if (response.isSuccess() && placement != null) {
                      onModelLoaded(placement);
                    } else {
                      showPlayError(placement);
                    }
                  }
                }
              });
            } else {
              onInvalidVideoSeq();
            }
          }
        });
      }
    }

    @Override
    public void onModelLoaded(final VResponseModel result) {

      Logger.debug("WatchActivity", "LiveAgency::postRequestEndPlayInfo");

      // Only AdPlacement results are used and anything else is ignored. The ad is shown from
      // message 128.
      if (result instanceof AdPlacement) {
        sendMessage(128, new Runnable() {
          @Override
          public void run() {
            showPreRollAd((AdPlacement) result);
          }
        });
      }
    }

    @Override
    public void onEndStateChanged(int endState) {
      Logger.debug("WatchActivity", "LiveAgency::changeUiState::state=" + endState);
      // Only state 3 is handled, making the control, previous and caption views visible. Other
      // states change nothing here.
      switch (endState) {
        case 3:
          controlIconView.setVisibility(View.VISIBLE);
          prevButton.setVisibility(View.VISIBLE);
          captionIcon.setVisibility(View.VISIBLE);
          break;
      }
    }
  }
    private AdManager adManager = null;
    private String chatGuideCode = null;
    /**
     * This makes sure lastSeekPosition is applied to resumePosition only on the first VOD
     * preparation.
     */
    private boolean seekRestored = false;

    private class RehearsalEndAgency extends PreAdState {
        private RehearsalEndAgency() {
            super();
        }

        @Override
        public void enterEndMode() {
            WatchActivity.this.destroyed = true;
            WatchActivity.this.showPlayerSurface();
            showWhenResumed();
            WatchActivity.this.bannerImage.setSelected(true);
            WatchActivity.this.bottomBadgeImage.setSelected(true);
            refreshEndType();
        }

        @Override
        public void onFlagsChanged(boolean smartCache, boolean restricted) {}

        @Override
        public void exitEndMode() {}

        @Override
        public void onEndModelChanged(VResponseModel model) {}

        @Override
        public void refreshEndType() {
            // The runnable passed here re-enters this method. The ad request is only issued on the
            // branch where runWhenConnected returns true.
            if (WatchActivity.this.ensurePlayable(new Runnable() {
                @Override
                public void run() {
                    RehearsalEndAgency.this.refreshEndType();
                }
            })) {
                int seq = WatchActivity.this.videoSeq;
                // A videoSeq of zero or below, including the field's default of 0, never reaches
                // the API and is reported as invalid.
                if (seq > 0) {
                    // The request is kept in pendingRequest so that release() can cancel it. The
                    // callback clears it again once a response arrives.
                    pendingRequest = ApiClient.requestAdInfo(seq, new ModelListener() {
                        @Override
                        public void onLoadModel(ModelResult response, BaseModel model) {
                            handleModel(response, (AdPlacement) model);
                        }

                        public void onLoadModel(ModelResult response, VResponseModel model) {
                            handleModel(response, (AdPlacement) model);
                        }

                        public void handleModel(ModelResult response, AdPlacement model) {
                            RehearsalEndAgency.this.pendingRequest = null;
                            // A response that arrives after the activity started finishing is
                            // dropped, so neither an ad nor an error is shown.
                            if (!WatchActivity.this.isFinishing()) {
                                if (response.isSuccess() && model != null) {
                                    RehearsalEndAgency.this.onModelLoaded(model);
                                } else {
                                    // This branch is taken on a failed response and also on a null
                                    // model, so showPlayError can receive null.
                                    WatchActivity.this.showPlayError(model);
                                }
                            }
                        }
                    });
                } else {
                    onInvalidVideoSeq();
                }
            }
        }

        @Override
        public void onModelLoaded(final VResponseModel model) {
            // Only AdPlacement results lead to the pre-roll step, and any other model type is
            // ignored. The call is deferred through execute rather than made inline.
            if (model instanceof AdPlacement) {
                execute(128, new Runnable() {
                    @Override
                    public void run() {
                        RehearsalEndAgency.this.showPreRollAd((AdPlacement) model);
                    }
                });
            }
        }

        @Override
        public void onEndStateChanged(int state) {
            // State values other than 0 to 3 leave the UI unchanged.
            switch (state) {
                case 0:
                    WatchActivity.this.bannerImage.setImageResource(com.naver.vapp.R.drawable.end_badge_rehearsal);
                    WatchActivity.this.bottomBadgeImage.setImageResource(com.naver.vapp.R.drawable.end_badge_rehearsal);
                    break;
                case 1:
                    WatchActivity.this.commentView.disable();
                    WatchActivity.this.likeView.setVisibility(View.INVISIBLE);
                    WatchActivity.this.closeButton.setVisibility(View.INVISIBLE);
                    WatchActivity.this.prevButton.setVisibility(View.INVISIBLE);
                    WatchActivity.this.buttonControls.hideForState(state);
                    WatchActivity.this.moreView.hideShareAndResolutionForState(state);
                    break;
                case 2:
                    WatchActivity.this.bannerImage.setSelected(true);
                    WatchActivity.this.bottomBadgeImage.setSelected(true);
                    break;
                case 3:
                    WatchActivity.this.controlIconView.setVisibility(View.VISIBLE);
                    WatchActivity.this.captionIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    public abstract class BaseEndAgency extends WatchControllerBase {
        public void enterEndMode() {}

        public void exitEndMode() {}

        public void onEndModelChanged(VResponseModel model) {}

        public void requestValidateRights() {
            Logger.debug("WatchActivity", "BaseEndTypeAgency::requestValidateRights");
            // Rights are only fetched when a product holder exists and reports a product. Without
            // one, the play state is reset and playback is treated as validated immediately.
            if (WatchActivity.this.autoHideHandler != null && WatchActivity.this.autoHideHandler.hasProduct()) {
                execute(16, new Runnable() {
                    @Override
                    public void run() {
                        BaseEndAgency.this.fetchRights();
                    }
                });
            } else {
                WatchActivity.this.resetPlayState();
                WatchActivity.this.adPlaying2 = true;
                onRightsValidated();
            }
        }

        /**
         * This is the preview path for content without a streaming right. It clears adPlaying2
         * but, unlike onRightsValidated, does not enable comments, menu, controls or the close
         * button.
         */
        public void bypassValidate() {
            Logger.debug("WatchActivity", "BaseEndTypeAgency::postRequestBypassValidate");
            WatchActivity.this.adPlaying2 = false;
        }

        public void onRightsValidated() {
            Logger.debug("WatchActivity", "BaseEndTypeAgency::postRequestValidated");
            WatchActivity.this.adPlaying2 = true;
            WatchActivity.this.commentView.enable();
            WatchActivity.this.moreView.enableMinimizeBottom();
            WatchActivity.this.buttonControls.enableLikeButtons();
            WatchActivity.this.closeButton.setEnabled(true);
        }

        /**
         * The product must be non-null, because its thumbUrl is read first. In the channel-plus
         * branch, currentVideo must also be non-null. The non-preview layer is pushed only after
         * the guide and the preview overlay are set up.
         */
        public void onRightsValidateFailed(Product product) {
            Logger.debug("WatchActivity", "BaseEndTypeAgency::postRequestValidateFailed::product=" + product);
            WatchActivity.this.chatGuideCode = product.thumbUrl;
            WatchActivity.this.playerUiView.setListener(WatchActivity.this.playerUiListener);
            if (WatchActivity.this.channelPlusPublic) {
                WatchActivity.this.commentView.setGuide(com.naver.vapp.R.string.ch_plus_chatting_guide);
                WatchActivity.this.playerUiView.showChannelNonPreview(WatchActivity.this.channelSeq,
                        WatchActivity.this.currentVideo.getThumb());
            } else {
                WatchActivity.this.commentView.setGuide(com.naver.vapp.R.string.buy_chatting_guide);
                WatchActivity.this.playerUiView.showProductNonPreview(product, WatchActivity.this.chatGuideCode);
            }
            WatchActivity.this.layerStack.push(EndState.BASE_NON_PREVIEW, true);
        }

        public void refreshEndType() {}

        public void onModelLoaded(VResponseModel model) {}

        public void onFlagsChanged(boolean smartCache, boolean restricted) {}

        public void onEndStateChanged(int state) {}

        private void fetchRights() {
            // adPlaying2 stays false while rights are being fetched. Only onRightsValidated or
            // requestValidateRights' direct path sets it back to true.
            WatchActivity.this.adPlaying2 = false;
            // A package product is checked through its ticket and related products. Otherwise the
            // single product is requested by productId.
            if (WatchActivity.this.autoHideHandler.hasPackageProduct()) {
                pendingRequest = ApiClient.requestTicket(true, WatchActivity.this.autoHideHandler.packageProductId,
                        new StoreResponseListener<Ticket>() {
                    @Override
                    public void onLoadModel(final ModelResult response, final StoreResponse<Ticket> model) {
                        // The response is handled inside a task queued with execute instead of
                        // directly in the listener. pendingRequest is cleared first so that
                        // release() will not cancel a finished request.
                        BaseEndAgency.this.pendingRequest = null;
                        BaseEndAgency.this.execute(17, new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccess() && model.isSuccess()) {
                                    WatchActivity.this.autoHideHandler.setTicket(model.getResult());
                                    // The first related product with a matching productId replaces
                                    // the held product. If none matches, the previous product
                                    // stays in place. Each related product must have a non-null
                                    // productId.
                                    for (Product product : model.getResult().relatedProducts) {
                                        if (product.productId.equals(WatchActivity.this.autoHideHandler.productId)) {
                                            WatchActivity.this.autoHideHandler.product = product;
                                            break;
                                        }
                                    }
                                    WatchActivity.this.productContentView.setModel(
                                            WatchActivity.this.autoHideHandler.ticket);
                                    BaseEndAgency.this.validateTicket(model.getResult(),
                                            WatchActivity.this.autoHideHandler.productId);
                                    return;
                                }
                                WatchActivity.this.showStoreError(model);
                            }
                        });
                    }
                });
            } else {
                // With no package product and no productId, rights are granted at once. The early
                // return also skips showing the buffering indicator.
                if (TextUtils.isEmpty(WatchActivity.this.autoHideHandler.productId)) {
                    onRightsValidated();
                    return;
                }
                pendingRequest = ApiClient.requestProduct(WatchActivity.this.autoHideHandler.productId, true,
                        new StoreResponseListener<Product>() {
                    @Override
                    public void onLoadModel(final ModelResult response, final StoreResponse<Product> model) {
                        BaseEndAgency.this.pendingRequest = null;
                        BaseEndAgency.this.execute(17, new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccess() && model.isSuccess()) {
                                    WatchActivity.this.autoHideHandler.product = model.getResult();
                                    WatchActivity.this.productContentView.setModel(
                                            WatchActivity.this.autoHideHandler.product);
                                    BaseEndAgency.this.validateProduct(model.getResult());
                                } else {
                                    WatchActivity.this.showStoreError(model);
                                }
                            }
                        });
                    }
                });
            }
            // The buffering indicator is shown as soon as a request is issued, before any response
            // is handled.
            WatchActivity.this.showBuffering(true);
        }

        private void validateTicket(Ticket ticket, String productId) {
            Logger.debug("WatchActivity", "BaseEndTypeAgency::validateRights::Ticket");
            // An empty productId or a missing ticket pushes the error layer, and product info is
            // not shown.
            if (TextUtils.isEmpty(productId) || ticket == null) {
                WatchActivity.this.layerStack.push(EndState.BASE_ERROR, true);
            } else {
                WatchActivity.this.showProductInfo(WatchActivity.this.playlist != null);

                if (ticket != null && WatchActivity.this.endScreen != null) {
                    WatchActivity.this.endScreen.setTicket(ticket);
                }

                // Only the related product whose id matches decides the outcome. If none matches
                // after the loop, the error layer is pushed.
                for (Product product : ticket.relatedProducts) {
                    if (product.productId.equals(productId)) {
                        if (!product.hasStreamingRight()) {
                            // Without a streaming right, a video that allows preview plays through
                            // bypassValidate. Otherwise buffering is hidden and the non-preview
                            // layer is shown. currentVideo must be non-null here.
                            if (WatchActivity.this.currentVideo.getVodPreviewYn()) {
                                bypassValidate();
                            } else {
                                WatchActivity.this.showBuffering(false);

                                onRightsValidateFailed(product);
                            }
                        } else {
                            onRightsValidated();
                        }
                        return;
                    }
                }
                WatchActivity.this.layerStack.push(EndState.BASE_ERROR, true);
            }
        }

        private void validateProduct(Product product) {
            Logger.debug("WatchActivity", "BaseEndTypeAgency::validateRights::Product");
            // This mirrors validateTicket for a single product. A null product pushes the error
            // layer, and a missing streaming right falls back to preview or non-preview.
            if (product == null) {
                WatchActivity.this.layerStack.push(EndState.BASE_ERROR, true);
            } else {
                WatchActivity.this.showProductInfo(WatchActivity.this.playlist != null);

                if (!product.hasStreamingRight()) {
                    if (WatchActivity.this.currentVideo.getVodPreviewYn()) {
                        bypassValidate();
                    } else {
                        onRightsValidateFailed(product);
                    }
                } else {
                    onRightsValidated();
                }
            }
        }

        protected void onInvalidVideoSeq() {
            Logger.error("WatchActivity", "The value of videoSeq is invalid!");
            WatchActivity.this.showLoadingError("The value of videoSeq is invalid!", null);
        }

        protected void showWhenResumed() {
            // When comments are disabled, the refresh waits until loadChannelThen runs it. The
            // isFinishing check is repeated inside because the activity may finish in the
            // meantime.
            if (WatchActivity.this.commentEnabled) {
                if (!WatchActivity.this.isFinishing()) {
                    WatchActivity.this.refreshFollowState();
                }
            } else {
                runWhenResumed(new Runnable() {
                    @Override
                    public void run() {
                        if (!WatchActivity.this.isFinishing()) {
                            WatchActivity.this.refreshFollowState();
                        }
                    }
                });
            }
        }

        /**
         * With comments enabled, the runnable runs synchronously on the caller's thread. Otherwise
         * it is handed to loadChannelThen.
         */
        protected void runWhenResumed(Runnable r) {
            if (WatchActivity.this.commentEnabled) {
                r.run();
            } else {
                WatchActivity.this.loadChannelThen(r);
            }
        }

        public PlayerEventListener getPlayerListener() {
            // The listener is created once and reused, so every player created through this agency
            // reports to the same instance.
            if (playerListener == null) {
                playerListener = new PlayerListener();
            }
            return playerListener;
        }

        protected void onClear() {}

        /**
         * This cancels any outstanding API request and drops queued tasks, so no deferred runnable
         * from this agency runs afterwards.
         */
        protected void release() {
            ChemiApi.cancel(pendingRequest);
            taskQueue.clear();
        }

        protected class PlayerListener implements PlayerEventListener {
            @Override
            public void onPlayerCreated() {
                Logger.debug("WatchActivity", "onPlayerCreated");

                // Tracks collected for a previous player are discarded when a new player is
                // created. This only happens when the list exists.
                if (!WatchActivity.this.isFinishing() && WatchActivity.this.subtitleTracks != null) {
                    WatchActivity.this.subtitleTracks.clear();
                }
            }

            @Override
            public void onPlayerPrepared() {
                Logger.debug("WatchActivity", "onPlayerPrepared");
                if (!WatchActivity.this.isFinishing()) {
                    // A non-null lastError means a previous attempt failed and a fallback player
                    // was created. Its success is reported once, and lastError is cleared so the
                    // report is not repeated.
                    if (WatchActivity.this.lastError != null) {
                        Logger.event(Logger.LogLevel.INFO,
                                (WatchActivity.this.videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE_" : "PLAY_VOD_")
                                + WatchActivity.this.playerController.getPlayerName(), "Succeeded_Play",
                                Logger.getPrefix() + WatchActivity.this.lastError.getMessage());
                    }
                    WatchActivity.this.lastError = null;
                    WatchActivity.this.sendViewStats();
                    WatchActivity.this.resetPlayLog();
                    WatchActivity.this.loadSubtitleTracks();

                    WatchActivity.this.playerUiView.resetPreviewState();

                    if (WatchActivity.this.bannerController != null && WatchActivity.this.bannerController.isShowing()) {
                        WatchActivity.this.showMoreTooltip();
                    }

                    if (WatchActivity.this.videoType == VideoModel.VideoType.VOD) {
                        // The last seek position is applied only on the first preparation.
                        if (!WatchActivity.this.seekRestored) {
                            WatchActivity.this.resumePosition = WatchActivity.this.lastSeekPosition;
                            WatchActivity.this.seekRestored = true;
                        }
                        // seekTo's return value becomes the resume position, so the seekbar shows
                        // where the player actually landed.
                        WatchActivity.this.resumePosition =
                                WatchActivity.this.playerController.seekTo(WatchActivity.this.resumePosition);
                        WatchActivity.this.controllerSeekbar.setDuration(WatchActivity.this.playerController.getDuration());
                        WatchActivity.this.controllerSeekbar.setCurrentPlayTime(WatchActivity.this.resumePosition);
                    }

                    // A VOD with adSkipped2 set is prepared but left paused. Every other case
                    // resumes playback.
                    if (WatchActivity.this.videoType == VideoModel.VideoType.VOD && WatchActivity.this.adSkipped2) {
                        WatchActivity.this.pausePlayer();
                    } else {
                        WatchActivity.this.resumePlayer();
                    }
                }
            }

            @Override
            public void onStateChanged(boolean buffering, PlayerState state) {
                if (WatchActivity.this.isFinishing()) {
                    return;
                }
                Logger.debug("WatchActivity", "onStateChanged::playerState=" + state + ", mPlayerState="
                        + WatchActivity.this.playerState + ", baseState=" + WatchActivity.this.layerStack.getBaseState());

                // When only the buffering flag changes for the same player state, just the flag is
                // recorded and nothing is refreshed or dispatched. A repeat of the same state and
                // the same buffering value falls through and is handled again.
                if (state == WatchActivity.this.playerState && buffering != WatchActivity.this.isBuffering) {
                    WatchActivity.this.isBuffering = buffering;
                    return;
                }

                WatchActivity.this.playerState = state;
                WatchActivity.this.isBuffering = buffering;

                WatchActivity.this.refreshControlVisibility();

                // The loading base state waits for the player to become ready, and the watching
                // state uses the VOD handling. Error states, other states and a missing base state
                // all use the generic handler. handleOemRetry runs after every dispatch.
                EndState baseState = WatchActivity.this.layerStack.getBaseState();
                if (baseState != null) {
                    if (baseState == EndState.BASE_LOADING) {
                        WatchActivity.this.onPlayerReady(state);
                    } else if (baseState == EndState.BASE_WATCHING) {
                        WatchActivity.this.handleVodPlayerState(state);
                    } else if (baseState.isError()) {
                        WatchActivity.this.handlePlayerStateChange(state);
                    } else {
                        WatchActivity.this.handlePlayerStateChange(state);
                    }
                } else {
                    WatchActivity.this.handlePlayerStateChange(state);
                }
                WatchActivity.this.handleOemRetry();
            }

            @Override
            public void onError(Exception e) {
                if (WatchActivity.this.isFinishing()) {
                    return;
                }

                if (e instanceof ExoPlaybackException) {
                    Throwable cause = e.getCause();
                    // A live stream that fell behind its window is restarted at once. Nothing is
                    // logged as a play start and no error screen is shown.
                    if (cause != null && cause instanceof BehindLiveWindowException) {
                        e.printStackTrace();
                        WatchActivity.this.restartPlayer();
                        return;
                    }
                }

                WatchActivity.this.logPlayStart(e.getMessage());

                // A decoder that fails to initialize is retried with the OEM player.
                if (e instanceof ExoPlaybackException
                        && e.getCause() instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // lastError is kept so that onPlayerPrepared can report the recovery. After
                    // the OEM player replaces the failed one, VOD reapplies its play info, and
                    // live playback is simply started again.
                    WatchActivity.this.lastError = e;
                    WatchActivity.this.playerController.createPlayer(PlayerType.OEM, WatchActivity.this.surfaceView,
                            WatchActivity.this.watchState.getPlayerListener(), WatchActivity.this.subtitleListener,
                            WatchActivity.this.layoutPresenter.getSurfaceLayout());
                    if (WatchActivity.this.videoType == VideoModel.VideoType.VOD) {
                        WatchActivity.this.applyEndVodPlayInfo();
                    } else {
                        WatchActivity.this.startPlayer();
                    }
                } else {
                    Logger.event((WatchActivity.this.videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD"),
                            "Error", Logger.getPrefix() + e.getMessage());
                    Logger.debug("WatchActivity", "onError", e);
                    WatchActivity.this.logPlayError(Log.getStackTraceString(e));
                    LiveStatusType status = WatchActivity.this.liveStatus2;
                    // A live stream whose status is already ending is handed to onFlagsChanged
                    // instead of the error view.
                    if (status != null && status.isEnding()
                            && WatchActivity.this.videoType == VideoModel.VideoType.LIVE) {
                        BaseEndAgency.this.onFlagsChanged(true, false);
                    } else {
                        WatchActivity.this.showLoadingError(e == null ? null : e.getMessage(), null);
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onPlayStarted() {
                Logger.event(WatchActivity.this.videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD",
                        "Started", Logger.getPrefix());
                // The auto reload is not started while an error retry is pending.
                if (!WatchActivity.this.errorRetryPending) {
                    WatchActivity.this.startWatchTimer();
                }
            }

            @Override
            public void onProgress(int position) {
                if (WatchActivity.this.isFinishing()) {
                    return;
                }
                WatchActivity.this.controllerSeekbar.setCurrentPlayTime(position);
                // Buffered progress and subtitles apply to VOD only, while the play time is
                // updated for every video type.
                if (WatchActivity.this.videoType == VideoModel.VideoType.VOD) {
                    WatchActivity.this.controllerSeekbar.setDownloadProgress(
                            WatchActivity.this.playerController.getBufferedPosition());

                    // A subtitleIndex of -1, the initial value, skips the subtitle lookup.
                    if (WatchActivity.this.subtitleIndex != -1) {
                        String subtitle = SubtitleManager.INSTNACE.getCueText(position);
                        WatchActivity.this.showSubtitle(subtitle);
                    }
                }
            }
        }
    }

	private int channelSeqNum = 0;

	/**
	 * Listener for ad playback. Prepare, error and state events drive the seekbar, the buffering
	 * indicator and the ad callback.
	 */
	private class AdPlayerListener implements PlayerEventListener {
		@Override
		public void onPlayerCreated() {
			Logger.debug("WatchActivity", "onPlayerCreated");
			if (WatchActivity.this.isFinishing()) {
				return;
			}

		}

		@Override
		public void onPlayerPrepared() {
			Logger.debug("WatchActivity", "AdVPlayerEventListener::onPlayerPrepared::mLastPlayPosition="
					+ WatchActivity.this.resumePosition);
			// Views are not touched once the activity is finishing.
			if (WatchActivity.this.isFinishing()) {
				return;
			}

			WatchActivity.this.lastError = null;

			WatchActivity.this.playerUiView.hideShutter();
			// The position returned by seekTo replaces resumePosition, so the seekbar below shows
			// that value rather than the requested one.
			WatchActivity.this.resumePosition = WatchActivity.this.playerController.seekTo(WatchActivity.this.resumePosition);
			WatchActivity.this.controllerSeekbar.setDuration(WatchActivity.this.playerController.getDuration());
			WatchActivity.this.controllerSeekbar.setCurrentPlayTime(WatchActivity.this.resumePosition);
			WatchActivity.this.resumePlayer();
		}

		@Override
		public void onError(Exception exception) {
			Logger.debug("WatchActivity", "onError::" + exception);
			if (WatchActivity.this.isFinishing()) {
				return;
			}

			// An error ends the ad the same way reaching ENDED does. The ad controller is told
			// first, then the callback if one is set.
			WatchActivity.this.adController.onPlayerError();

			if (WatchActivity.this.adListener != null) {
				WatchActivity.this.adListener.onAdFinished();
			}
		}

		@Override
		public void onStateChanged(boolean playWhenReady, PlayerState playerState) {
			Logger.debug("WatchActivity", "onStateChanged::playWhenReady=" + playWhenReady + ", playerState=" + playerState);

			// States other than READY and BUFFERING leave the buffering indicator as it is.
			switch (playerState) {
			case READY:
				WatchActivity.this.showBuffering(false);
				break;
			case BUFFERING:
				WatchActivity.this.showBuffering(true);
				break;
			default:
				break;
			}
			if (playerState == PlayerState.ENDED) {
				// Reset so the next prepare does not seek back to the ad's end position.
				WatchActivity.this.resumePosition = 0;
				WatchActivity.this.adContainer.setVisibility(View.GONE);

				if (WatchActivity.this.adListener != null) {
					WatchActivity.this.adListener.onAdFinished();
				}
			}
		}

		@Override
		public void onVideoSizeChanged(int width, int height) {
		}

		@Override
		public void onRenderedFirstFrame() {
			WatchActivity.this.adController.onFirstFrameRendered();
		}

		@Override
		public void onProgressUpdate(int progress) {
			WatchActivity.this.adController.onProgressUpdate(progress, WatchActivity.this.playerController.getCurrentPosition(),
					WatchActivity.this.videoType);
		}
	}
}
