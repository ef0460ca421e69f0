package com.naver.vapp.ui.common;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.BehindLiveWindowException;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.ApiModel;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.ModelListener;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.PlayerEventListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.subtitle.SubtitleDownloader;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.common.store.ProductContentView;
import com.naver.vapp.ui.end.BannerController;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndScreenController;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.model.AdPlacement;
import com.naver.vapp.ui.end.watch.PlayerController;
import com.naver.vapp.ui.end.watch.PlayerLayoutPresenter;
import com.naver.vapp.ui.end.watch.WatchControllerBase;
import com.naver.vapp.ui.widget.LikeView;
import com.naver.vapp.utils.Logger;
import com.naver.vapp.utils.PlaybackNotifier;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
        PlaybackNotifier.PlaybackCallback {
    private static int sInstanceCount;
    private Animation closeRightAnim;
    private CommentInputView commentView;
    private ViewGroup playerContainer;
    private ViewGroup contentContainer;
    private ViewGroup tabContainer;
    private ViewGroup bottomLayer;
    private ViewGroup commentContainer;
    private ViewGroup bannerContainer;
    private ViewGroup bottomContainer2;
    private ViewGroup bottomContainer3;
    private TextView captionView;
    private ImageView bannerImage;
    private View dimView;
    private LikeView likeView;
    private VPlayerSurfaceView surfaceView;
    private ErrorView errorView;
    private ErrorView liveErrorView;
    private ControllerSeekbarView controllerSeekbar;
    private TouchDetectionView touchDetectionView;
    private ImageView prevButton;
    private ImageView captionIcon;
    private ImageView controlIconView;
    private ImageView bottomBadgeImage;
    private ImageView closeButton;
    private ProductContentView productContentView;
    private ChannelModel channel;
    private Exception lastError;
    private FrameLayout overlayLayout;
    private BannerController bannerController;
    private BaseEndAgency watchState;
    private PlaylistModel playlist;
    private Animation fadeAnimation;
    private int channelSeq = 0;
    private boolean commentEnabled = false;
    private boolean channelPlusPublic = false;
    private int videoSeq = 0;
    private LiveStatusType liveStatus2 = LiveStatusType.RESERVE;
    private boolean autoPlay = true;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistType playlistType = PlaylistType.NONE;
    private String currentTitle = "";
    private int currentIndex = 0;
    private PlayerUiView playerUiView = null;
    private WatchMoreView moreView = null;
    private WatchButtonControlsView buttonControls = null;
    private boolean adSkipped = false;
    private EndScreenController endScreen = null;
    private PlayerController playerController = null;
    private PlayerLayoutPresenter layoutPresenter = null;
    private AdManager adManager = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();
    private VideoModel currentVideo = null;
    private AdPlacement adInfo = null;
    /**
     * -1 means no subtitle is selected, and onProgress then skips the subtitle lookup.
     */
    private int subtitleIndex = -1;
    private List<PlayerTrack> subtitleTracks = null;
    private String chatGuideCode = null;
    private ProductInfo autoHideHandler = null;
    private boolean isBuffering = false;
    private PlayerState playerState = PlayerState.UNKNOWN;
    private int resumePosition = 0;
    private int lastSeekPosition = 0;
    /**
     * This makes sure lastSeekPosition is applied to resumePosition only on the first VOD
     * preparation.
     */
    private boolean seekRestored = false;
    boolean stateFlag = false;
    private boolean adPlaying2 = false;
    private boolean adSkipped2 = false;
    private boolean errorRetryPending = false;
    private boolean destroyed = false;

    private class CueBuffer {
        private List<Cue> cues = new LinkedList<>();

        private void addCue(Cue cue) {
            // The buffer keeps at most two cues. The oldest one is dropped before the new cue is
            // looked at, so even an empty cue that then clears everything first evicts one.
            if (cues.size() >= 2) {
                cues.remove(0);
            }
            // A cue with empty or null text clears the whole buffer instead of being stored, so
            // the caption area goes blank.
            if (TextUtils.isEmpty(cue.text)) {
                clearCues();
            } else {
                cues.add(cue);
            }
        }

        private void clearCues() {
            cues.clear();
        }

        private String buildText() {
            StringBuilder builder = new StringBuilder();
            // With two cues, each one becomes a line such as "- first\n- second\n", and the
            // trailing newline is kept. trimToSize only shrinks the builder's capacity, not its
            // text. A single cue is shown bare, and an empty buffer yields "".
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

    private enum PlayState {
        PLAY,
        PLAY_STREAMING,
        PLAY_FILE,
        FINISH_PLAY,
        PLAY_ERROR;

        /**
         * Enum constants are single shared instances, so this label is shared by every user of the
         * constant. It is null until set, and clearLabel leaves it as "" rather than null.
         */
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

    private enum VideoKind {
        VOD,
        LIVE,
        UPCOMING
    }

    private enum InfoTab {
        INFO,
        COMMENTS,
        PLAYLIST
    }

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
        public void onEndModelChanged(ChemiHistoryResult model) {}

        @Override
        public void refreshEndType() {
            // The runnable passed here re-enters this method. The ad request is only issued on the
            // branch where runWhenConnected returns true.
            if (WatchActivity.this.runWhenConnected(new Runnable() {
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
                    pendingRequest = ChemiApi.requestAdInfo(seq, new ModelListener() {
                        @Override
                        public void onLoadModel(ModelResponse response, ApiModel model) {
                            handleModel(response, (AdPlacement) model);
                        }

                        @Override
                        public void onLoadModel(ModelResponse response, ChemiHistoryResult model) {
                            handleModel(response, (AdPlacement) model);
                        }

                        public void handleModel(ModelResponse response, AdPlacement model) {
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
        public void onModelLoaded(final ChemiHistoryResult model) {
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

    private abstract class PreAdState extends BaseEndAgency {
        private PreAdState() {
            super();
        }

        /**
         * adInfo is stored before the decision, so later code sees the placement even when no ad
         * plays. The placement must be non-null because hasPreRoll is called on it. This returns
         * true only when the pre-roll was handed to the ad manager. Otherwise the comment list,
         * the end state and live playback are started right away.
         */
        protected boolean showPreRollAd(AdPlacement placement) {
            boolean adShowing = false;
            WatchActivity.this.adInfo = placement;
            if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.hasPreRoll()) {
                WatchActivity.this.adManager.playAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                adShowing = true;
            } else {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.refreshEndState();
                WatchActivity.this.playLive();
            }
            return adShowing;
        }
    }

    public abstract class BaseEndAgency extends WatchControllerBase {
        public void enterEndMode() {}

        public void exitEndMode() {}

        public void onEndModelChanged(ChemiHistoryResult model) {}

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
            WatchActivity.this.moreView.enableMenu();
            WatchActivity.this.buttonControls.enableControls();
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
                        WatchActivity.this.currentVideo.thumb);
            } else {
                WatchActivity.this.commentView.setGuide(com.naver.vapp.R.string.buy_chatting_guide);
                WatchActivity.this.playerUiView.showProductNonPreview(product, WatchActivity.this.chatGuideCode);
            }
            WatchActivity.this.layerStack.push(EndState.BASE_NON_PREVIEW, true);
        }

        public void refreshEndType() {}

        public void onModelLoaded(ChemiHistoryResult model) {}

        public void onFlagsChanged(boolean smartCache, boolean restricted) {}

        public void onEndStateChanged(int state) {}

        private void fetchRights() {
            // adPlaying2 stays false while rights are being fetched. Only onRightsValidated or
            // requestValidateRights' direct path sets it back to true.
            WatchActivity.this.adPlaying2 = false;
            // A package product is checked through its ticket and related products. Otherwise the
            // single product is requested by productId.
            if (WatchActivity.this.autoHideHandler.hasPackageProduct()) {
                pendingRequest = ChemiApi.requestTicket(true, WatchActivity.this.autoHideHandler.packageProductId,
                        new StoreResponseListener<Ticket>() {
                    @Override
                    public void onLoadModel(final ModelResponse response, final StoreResponse<Ticket> model) {
                        // The response is handled inside a task queued with execute instead of
                        // directly in the listener. pendingRequest is cleared first so that
                        // release() will not cancel a finished request.
                        BaseEndAgency.this.pendingRequest = null;
                        BaseEndAgency.this.execute(17, new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccess() && model.isSuccess()) {
                                    WatchActivity.this.autoHideHandler.setTicket((Ticket) model.getResult());
                                    // The first related product with a matching productId replaces
                                    // the held product. If none matches, the previous product
                                    // stays in place. Each related product must have a non-null
                                    // productId.
                                    for (Product product : ((Ticket) model.getResult()).relatedProducts) {
                                        if (product.productId.equals(WatchActivity.this.autoHideHandler.productId)) {
                                            WatchActivity.this.autoHideHandler.product = product;
                                            break;
                                        }
                                    }
                                    WatchActivity.this.productContentView.setTicket(
                                            WatchActivity.this.autoHideHandler.ticket,
                                            WatchActivity.this.autoHideHandler.productId);
                                    BaseEndAgency.this.validateTicket((Ticket) model.getResult(),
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
                pendingRequest = ChemiApi.requestProduct(WatchActivity.this.autoHideHandler.productId, true,
                        new StoreResponseListener<Product>() {
                    @Override
                    public void onLoadModel(final ModelResponse response, final StoreResponse<Product> model) {
                        BaseEndAgency.this.pendingRequest = null;
                        BaseEndAgency.this.execute(17, new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccess() && model.isSuccess()) {
                                    WatchActivity.this.autoHideHandler.product = (Product) model.getResult();
                                    WatchActivity.this.productContentView.setModel(
                                            WatchActivity.this.autoHideHandler.product);
                                    BaseEndAgency.this.validateProduct((Product) model.getResult());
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
                            if (WatchActivity.this.currentVideo.vodPreviewYn) {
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
                    if (WatchActivity.this.currentVideo.vodPreviewYn) {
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
            WatchActivity.this.showError("The value of videoSeq is invalid!", null);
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
                        Logger.sendEvent(Logger.Level.INFO,
                                (WatchActivity.this.videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE_" : "PLAY_VOD_")
                                + WatchActivity.this.playerController.getPlayerName(), "Succeeded_Play",
                                Logger.getLogHeader() + WatchActivity.this.lastError.getMessage());
                    }
                    WatchActivity.this.lastError = null;
                    WatchActivity.this.sendViewStats();
                    WatchActivity.this.resetPlayLog();
                    WatchActivity.this.loadSubtitleTracks();

                    WatchActivity.this.playerUiView.reset();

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
                        && e.getCause() instanceof MediaCodecTrackRenderer.DecoderInitializationException) {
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
                    Logger.sendEvent((WatchActivity.this.videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD"),
                            "Error", Logger.getLogHeader() + e.getMessage());
                    Logger.debug("WatchActivity", "onError", e);
                    WatchActivity.this.logPlayError(Log.getStackTraceString(e));
                    LiveStatusType status = WatchActivity.this.liveStatus2;
                    // A live stream whose status is already ending is handed to onFlagsChanged
                    // instead of the error view.
                    if (status != null && status.isEnding()
                            && WatchActivity.this.videoType == VideoModel.VideoType.LIVE) {
                        BaseEndAgency.this.onFlagsChanged(true, false);
                    } else {
                        WatchActivity.this.showError(e == null ? null : e.getMessage(), null);
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onPlayStarted() {
                Logger.sendEvent(WatchActivity.this.videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD",
                        "Started", Logger.getLogHeader());
                // The auto reload is not started while an error retry is pending.
                if (!WatchActivity.this.errorRetryPending) {
                    WatchActivity.this.startAutoReload();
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
                        String subtitle = SubtitleDownloader.INSTNACE.getSubtitleAt(position);
                        WatchActivity.this.showSubtitle(subtitle);
                    }
                }
            }
        }
    }
}
