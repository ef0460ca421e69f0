package com.naver.vapp.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.BaseModel;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.ModelListener;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.common.store.DownloadAllButton;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.ui.end.VideoListPaneView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.data.AdPlacement;
import com.naver.vapp.ui.end.data.EndVodInfoModel;
import com.naver.vapp.ui.end.data.VideoInfo;
import com.naver.vapp.util.LifecycleHelper;
import com.naver.vapp.util.Logger;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
        LifecycleHelper.PlaybackCallback {
    private ImageView bannerImage;
    private ImageView bottomBadgeImage;
    private IndicatorView bottomIndicatorView;
    private TextView bottomTitleView;
    private ErrorView errorView;
    private Animation fadeAnimation2;
    private ImageView playlistLogoView;
    private TextView playlistTitleView;
    private ViewGroup overlayContainer;

    private CommentController commentController = null;
    /**
     * Zero means unknown. End info fills it in only while it is zero or below.
     */
    private int channelSeq = 0;
    private String title = null;
    private int viewerCount = 0;
    private int likeCount = 0;
    private int commentCount = 0;
    private boolean channelPlusPublic = false;
    private int videoSeq = 0;
    private int currentIndex = 0;
    private int retryCount = 0;
    /**
     * Playback starts automatically unless this is turned off.
     */
    private boolean autoPlay = true;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistType playlistType = PlaylistType.NONE;
    private int playlistSeq = 0;
    private PlaylistModel playlist;

    // Keeps at most the last two caption cues; an empty cue clears the buffer.
    private class CueBuffer {
        private List<Cue> cues;
        
        CueBuffer(){
            cues = new LinkedList<Cue>();
        }

        /**
         * The oldest cue is dropped before the emptiness check, so the list never exceeds two
         * entries. An empty cue then wipes whatever survived.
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

        private void clearCues() {
            cues.clear();
        }
        /**
         * Two cues give "- A\n- B\n", each line prefixed and newline-terminated. One cue gives its
         * text unchanged, and no cues give "".
         */
        private String buildText() {
            StringBuilder builder = new StringBuilder();
            if (cues.size() > 1) {
                for (Cue cue : cues) {
                    builder.append("- ").append(cue.text).append("\n");
                }
                // This only shrinks the builder's capacity, so the returned text is unchanged.
                builder.trimToSize();
            } else if (cues.size() > 0) {
                builder.append((cues.get(0)).text);
            }
            return builder.toString();
        }
    }
    private PlayerUiView playerUiView = null;
    private VideoListPaneView videoListPane = null;

    private TextView titleView;
    private IndicatorView indicatorView;
    private ImageView controlIconView;
    private ImageView prevButton;
    private ImageView captionIcon;

    private PlaylistPresenter infoPanel = null;
    private AdManager adController = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();

    private VideoModel currentVideo = null;
    private VideoInfo currentPlayInfo = null;
    private ScreenOrientationType screenOrientation = ScreenOrientationType.VERTICAL;
    private boolean isMinimized = false;

    private ProductInfo autoHideHandler = null;
    boolean flagA = false;
    private ChannelModel channel;
    private LifecycleHelper lifecycleHelper;
    private DownloadAllButton downloadAllButton;
    private boolean canRequestWithPlaylist = false;
    private boolean isLikeLimitReached = false;
    private boolean adShown = false;
    private boolean adSkipped = false;
    private boolean adPending = false;
    private boolean adSkipped2 = false;
    private boolean adPlaying2 = false;
    private PlayerListener playerListener = new PlayerEventHandler();

    private enum VideoKind {
        VOD, LIVE, UPCOMING
    }

    private abstract class PreAdState extends BaseEndAgency {

        private PreAdState() {
            super();
        }

        // Shows the pre-roll ad when one is available; otherwise starts playback right away.
        protected boolean showPreRollAd(AdPlacement info) {
            // True only when the ad was handed to the ad controller. On false, playback has
            // already been started.
            boolean adShown = false;
            // The placement is stored on the activity even when the ad is skipped.
            WatchActivity.this.adInfo = info;
            if (adSkipped || !WatchActivity.this.adInfo.isAvailable()) {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.refreshEndState();
                WatchActivity.this.playLive();
            } else {
                adController.show(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                adShown = true;
            }
            return adShown;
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
                    WatchActivity.this.stopDaHandler();
                    return;
                }
                layerStack.push(EndState.BASE_ERROR, true);
            }
            // The DA handler is stopped on every path, with or without an error.
            WatchActivity.this.stopDaHandler();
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
                this.pendingRequest = ChemiApi.requestEndVodInfo(playlistSeq, videoSeq, withPlaylist, new ModelListener() {
                    @Override
                    public void onLoadModel(ModelResponse response, BaseModel model) {
                        this.handleEndInfo(response, (EndVodInfoModel) model);
                    }

                    @Override
                    public void onLoadModel(ModelResponse response, ChemiHistoryResult result) {
                        this.handleEndInfo(response, (EndVodInfoModel) result);
                    }

                    public void handleEndInfo(ModelResponse response, final EndVodInfoModel endInfoResult) {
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
                                        WatchActivity.this.showError(message, code);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        @Override
        public void onEndModelChanged(ChemiHistoryResult endInfo) {
            Logger.debug("WatchActivity", "VodAgency::postRequestEndInfo");
            // A missing end model shows the error layer. A model without a video shows an error
            // message instead.
            if (endInfo == null) {
                layerStack.push(EndState.BASE_ERROR, true);
            } else {
                VideoModel model = WatchActivity.this.extractVideo(endInfo);
                if (model == null) {
                    Logger.error("WatchActivity", "EndVodInfoModel.result is invalid!");
                    WatchActivity.this.showError("EndVodInfoModel.result is invalid!", null);
                } else {
                    // A channel seq already set on the activity wins over the one in the model.
                    // The model's value only fills in a missing one.
                    if (WatchActivity.this.channelSeq <= 0) {
                        WatchActivity.this.channelSeq = model.channelSeq;
                    }

                    WatchActivity.this.commentController.setChannelSeq(WatchActivity.this.channelSeq);
                    // A successful load resets the retry counter.
                    WatchActivity.this.retryCount = 0;
                    WatchActivity.this.title = model.title;
                    WatchActivity.this.viewerCount = model.playCount;
                    WatchActivity.this.likeCount = model.likeCount;
                    WatchActivity.this.commentCount = model.commentCount;
                    // The like limit is considered reached exactly when the VOD origin is
                    // PUBLISHED.
                    WatchActivity.this.isLikeLimitReached = VideoModel.VodOrigin.PUBLISHED.equals(model.vodOrigin);
                    WatchActivity.this.titleView.setText(WatchActivity.this.title);
                    WatchActivity.this.bottomTitleView.setText(WatchActivity.this.title);
                    WatchActivity.this.indicatorView.setPlayCount(WatchActivity.this.viewerCount, true);
                    WatchActivity.this.bottomIndicatorView.setPlayCount(WatchActivity.this.viewerCount, true);
                    WatchActivity.this.indicatorView.updateLikeCount(WatchActivity.this.likeCount, true);
                    WatchActivity.this.bottomIndicatorView.updateLikeCount(WatchActivity.this.likeCount, true);
                    WatchActivity.this.indicatorView.updateProductViews(model.productType, model.isChannelPlusPublic(), !adPlaying2);
                    WatchActivity.this.bottomIndicatorView.updateProductViews(model.productType, model.isChannelPlusPublic(), !adPlaying2);
                    WatchActivity.this.updateCommentCount(WatchActivity.this.commentCount);
                    WatchActivity.this.bannerImage.setImageResource(R.drawable.main_badge_replay);
                    WatchActivity.this.bottomBadgeImage.setImageResource(R.drawable.main_badge_replay);
                    WatchActivity.this.bannerController.setNotice(model.noticeModel);
                    if (model.productType == VideoModel.ProductType.NONE) {
                        autoHideHandler.hasProduct = false;
                    }

                    this.showWhenResumed();
                    // Not-exposed videos stop here, with no playlist, orientation or rights
                    // handling.
                    if (model.exposeStatusType == ExposeStatusType.NOT_EXPOSED) {
                        layerStack.push(EndState.BASE_NOT_EXPOSED, true);
                    } else if (model.playlist != null && model.playlist.type != WatchActivity.this.playlistType) {
                        // A playlist seq from the model is adopted only when none is known yet.
                        if (WatchActivity.this.playlistSeq <= 0 && model.playlist.playlistSeq > 0) {
                            WatchActivity.this.playlistSeq = model.playlist.playlistSeq;
                        }

                        adSkipped2 = false;
                        adShown = false;
                        switchVideo(model);
                    } else {
                        autoHideHandler.applyVideoProducts(model);
                        channelPlusPublic = model.isChannelPlusPublic();
                        WatchActivity.this.resetComments();
                        // Without an orientation from the server the player falls back to
                        // VERTICAL. A VideoIdAgency leaves minimized mode and every other agency
                        // enters it.
                        if (model.screenOrientation == null) {
                            WatchActivity.this.screenOrientation = ScreenOrientationType.VERTICAL;
                            if (this instanceof VideoIdAgency) {
                                WatchActivity.this.exitMinimizedMode();
                            } else {
                                WatchActivity.this.enterMinimizedMode();
                            }
                        } else {
                            WatchActivity.this.screenOrientation = model.screenOrientation;
                            // With a known orientation the current minimized state is kept as it
                            // is.
                            if (WatchActivity.this.isMinimized) {
                                WatchActivity.this.enterMinimizedMode();
                            } else {
                                WatchActivity.this.exitMinimizedMode();
                            }
                        }

                        if (model.playlist != null) {
                            WatchActivity.this.playlist = model.playlist;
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

                            WatchActivity.this.playlistTitleView.setText(WatchActivity.this.playlist.title);
                            WatchActivity.this.playlistLogoView.setVisibility(View.VISIBLE);
                            WatchActivity.this.playlistLogoView.setImageResource(WatchActivity.this.playlist.type == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m : R.drawable.playlist_logo_m_min);
                        }

                        // currentVideo and endVideo must be set before validation, because both
                        // validation callbacks read endVideo.noticeModel.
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
            WatchActivity.this.bannerController.setNotice(this.endVideo.noticeModel);
            this.showWhenResumed();
            this.refreshEndType();
            WatchActivity.this.startDaHandler();
            WatchActivity.this.refreshCommentsIfPending();
            WatchActivity.this.logContentView(VideoKind.VOD);
        }

        @Override
        public void onRightsValidated() {
            Logger.debug("WatchActivity", "VodAgency::postRequestValidated");
            super.onRightsValidated();
            WatchActivity.this.bannerController.setNotice(this.endVideo.noticeModel);
            this.showWhenResumed();
            this.refreshEndType();
            WatchActivity.this.startDaHandler();
            WatchActivity.this.refreshCommentsIfPending();
            WatchActivity.this.logContentView(VideoKind.VOD);
        }

        @Override
        public void refreshEndType() {
            Logger.debug("WatchActivity", "VodAgency::requestEndPlayInfo");
            // runWhenConnected is given this same method to run again later. Work continues only
            // when it returns true and the paid security check passes.
            if (WatchActivity.this.runWhenConnected(new Runnable() {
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
                                VodAgency.this.pendingRequest = ChemiApi.requestEndPlayInfo(videoSeq, new ModelListener() {
                                    @Override
                                    public void onLoadModel(ModelResponse response, BaseModel model) {
                                        this.handleVideoInfo(response, (VideoInfo) model);
                                    }

                                    @Override
                                    public void onLoadModel(ModelResponse response, ChemiHistoryResult result) {
                                        this.handleVideoInfo(response, (VideoInfo) result);
                                    }

                                    public void handleVideoInfo(final ModelResponse response, final VideoInfo info) {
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
                                VodAgency.this.pendingRequest = ChemiApi.requestEndLiveInfo(videoSeq, new ModelListener() {
                                    @Override
                                    public void onLoadModel(ModelResponse response, BaseModel model) {
                                        this.handleVideoInfo(response, (VideoInfo) model);
                                    }

                                    @Override
                                    public void onLoadModel(ModelResponse response, ChemiHistoryResult result) {
                                        this.handleVideoInfo(response, (VideoInfo) result);
                                    }

                                    public void handleVideoInfo(final ModelResponse response, final VideoInfo info) {
                                        VodAgency.this.pendingRequest = null;
                                        if (!WatchActivity.this.isFinishing()) {
                                            VodAgency.this.postMessage(88, new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (response.isSuccess() && info != null) {
                                                        VodAgency.this.onModelLoaded(info);
                                                    } else if (info != null && info.getVCode() == ChemiHistoryResult.VCode.UPCOIMG_VIDEO) {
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
        public void onModelLoaded(ChemiHistoryResult result) {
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
                    startPlayback();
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

    /**
     * Enum constants are shared singletons, so a label set here is seen by every user of that
     * constant until it is changed.
     */
    private enum PlayState {
        PLAY, PLAY_STREAMING, PLAY_FILE, FINISH_PLAY, PLAY_ERROR;

        private String label = null;

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Clearing leaves "" rather than the initial null.
         */
        public void clearLabel() {
            this.label = "";
        }
    }

    private enum InfoTab {
        INFO, COMMENTS, PLAYLIST
    }
}
