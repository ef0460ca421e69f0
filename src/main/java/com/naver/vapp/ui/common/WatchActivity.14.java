package com.naver.vapp.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.TextView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.ApiModel;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.ModelListener;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.status.VodStatus;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.subtitle.SubtitleDownloader;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.info.VideoInfo;
import com.naver.vapp.ui.end.info.VodEndInfo;
import com.naver.vapp.ui.end.watch.LayoutPresenter;
import com.naver.vapp.ui.end.watch.PlayerController;
import com.naver.vapp.utils.Logger;
import com.naver.vapp.utils.playback.PlaybackCallback;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener, PlaybackCallback {
    private static final String TAG = "WatchActivity";
    private ViewGroup rootLayout;
    private ViewGroup playerLayout;
    private ViewGroup overlayLayout;
    private View controlsView;
    private ViewGroup bottomLayout;
    private View dimView;
    private IndicatorView indicatorView;
    private TextView titleView;
    private View loadingView;
    private View followButton;
    private VPlayerSurfaceView surfaceView;
    private ErrorView errorView;
    private ControllerSeekbarView controllerSeekbar;
    private TouchDetectionView touchDetectionView;
    private IndicatorView bottomIndicatorView;
    private TextView bottomTitleView;
    private ChannelModel channel;
    private OverlayController overlayController;
    private PlaylistModel playlist;
    private VodStatus currentPlayInfo2;
    private Animation animation;
    private int stateCode = 0;
    private boolean isActive = true;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistType playlistType = PlaylistType.NONE;
    private String currentTitle = "";
    private PlayerUiView playerUiView = null;
    private WatchMoreView moreView = null;
    private WatchButtonControlsView buttonControls = null;
    private boolean adSkipped = false;
    private boolean adPending = false;
    private PlayerController playerController = null;
    private LayoutPresenter layoutPresenter = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();
    private VideoModel currentVideo = null;
    private VideoInfo currentPlayInfo = null;
    private int subtitleIndex = -1;
    private boolean isMinimized = false;
    private PlayerType playerType = PlayerType.EXO;
    private boolean isBuffering = false;
    private PlayerState playerState = PlayerState.UNKNOWN;
    private int resumePosition = 0;
    private int lastSeekPosition = 0;
    private boolean isReplayNeeded = false;
    boolean flagA = false;
    private boolean adSkipped2 = false;
    private boolean isFollowBannerShown = false;

    /**
     * Holds at most the two most recent subtitle cues so that overlapping lines can be shown
     * together.
     */
    private class CueBuffer {
        private List<Cue> cues;
        
        private CueBuffer() {
            this.cues = new LinkedList<>();
        }

        /**
         * Drops the oldest cue once two are held, so the list never grows past two. An empty cue
         * clears everything, and the drop happens first either way. For example, [a, b] plus c
         * gives [b, c], and [a, b] plus an empty cue gives [].
         */
        private void addCue(Cue cue) {
            if (this.cues.size() >= 2) {
                this.cues.remove(0);
            }
            if (TextUtils.isEmpty(cue.text)) {
                clearCues();
            } else {
                this.cues.add(cue);
            }
        }

        private void clearCues() {
            this.cues.clear();
        }

        /**
         * Two cues render as "- a\n- b\n", a single cue renders as its bare text, and an empty
         * buffer renders as "".
         */
        private String buildText() {
            StringBuilder stringBuilder = new StringBuilder();
            if (this.cues.size() > 1) {
                for (Cue cue : this.cues) {
                    stringBuilder.append("- ").append(cue.text).append("\n");
                }
                stringBuilder.trimToSize();
            } else if (this.cues.size() > 0) {
                stringBuilder.append(this.cues.get(0).text);
            }
            return stringBuilder.toString();
        }
    }

    private enum VideoKind {
        VOD,
        LIVE,
        UPCOMING
    }

    private enum PlayState {
        PLAY,
        PLAY_STREAMING,
        PLAY_FILE,
        FINISH_PLAY,
        PLAY_ERROR;

        /**
         * Enum constants are single shared instances, so this label is shared by every use of that
         * constant in the process. It stays null until it is set, and clearLabel stores "" rather
         * than null.
         */
        private String label = null;

        public void setLabel(String str) {
            this.label = str;
        }

        public String getLabel() {
            return this.label;
        }

        public void clearLabel() {
            this.label = "";
        }
    }

    private enum InfoTab {
        INFO,
        COMMENTS,
        PLAYLIST
    }
    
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
        public void onModelLoaded(ChemiHistoryResult chemiHistoryResult) {
            super.onModelLoaded(chemiHistoryResult);
            if ((!WatchActivity.this.currentPlayInfo.isAvailable() || WatchActivity.this.adPending || WatchActivity.this.adSkipped) && !WatchActivity.this.isMinimized && !WatchActivity.this.isFollowBannerShown) {
                WatchActivity.this.layerStack.pushLayer(EndState.LAYER_LIST_PANE);
                WatchActivity.this.registerTouchListener();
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
        public PlayerListener getPlayerListener() {
            if (this.playerListener == null || !(this.playerListener instanceof BaseStateListener)) {
                this.playerListener = new BaseStateListener();
            }
            return this.playerListener;
        }

        protected class BaseStateListener extends BaseAgency.BasePlayerListener {
            protected BaseStateListener() {
                super();
            }

            @Override
            public void onPlayerPrepared() {
                // The resume seek only applies to playlists of two or more videos that contain no
                // live entry. A single live entry skips it entirely.
                super.onPlayerPrepared();
                if (WatchActivity.this.playlist != null && WatchActivity.this.playlist.videoList != null && WatchActivity.this.playlist.videoList.size() >= 2) {
                    Iterator<VideoModel> it = WatchActivity.this.playlist.videoList.iterator();
                    while (it.hasNext()) {
                        if (it.next().type == VideoModel.VideoType.LIVE) {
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
            public void onPlayerStateChanged(boolean z, PlayerState playerState) {
                Logger.debug(WatchActivity.TAG, "onStateChanged::playWhenReady=" + z + ", playerState=" + playerState + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + WatchActivity.this.layerStack.getBaseState());
                // isBuffering holds the last playWhenReady value. If only that flag changed and
                // the state is the same, the flag is recorded and nothing else runs.
                if (playerState != WatchActivity.this.playerState || z == WatchActivity.this.isBuffering) {
                    EndState endState = (EndState) WatchActivity.this.layerStack.getBaseState();
                    // When playback ends during normal watching, the list pane opens, except while
                    // minimized.
                    if (!WatchActivity.this.isMinimized && endState == EndState.BASE_WATCHING && playerState == PlayerState.ENDED) {
                        WatchActivity.this.layerStack.pushLayer(EndState.LAYER_LIST_PANE);
                        WatchActivity.this.registerTouchListener();
                    }
                    super.onPlayerStateChanged(z, playerState);
                    return;
                }
                WatchActivity.this.isBuffering = z;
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
                this.pendingRequest = ChemiApi.requestEndVodInfo(videoSeq, new ModelListener() {
                    @Override
                    public void onLoadModel(ModelResponse response, ApiModel apiModel) {
                        handleResult(response, (VodEndInfo) apiModel);
                    }

                    @Override
                    public void onLoadModel(ModelResponse response, ChemiHistoryResult chemiHistoryResult) {
                        handleResult(response, (VodEndInfo) chemiHistoryResult);
                    }

                    public void handleResult(final ModelResponse response, final VodEndInfo detail) {
                        // The pending request is cleared before the finishing check, so no stale
                        // request handle remains even when the activity is closing.
                        VideoIdAgency.this.pendingRequest = null;
                        if (!WatchActivity.this.isFinishing()) {
                            VideoIdAgency.this.runTask(34, new Runnable() {
                                @Override
                                public void run() {
                                    if (response.isSuccess() && detail != null) {
                                        VideoIdAgency.this.handleEndInfo(detail);
                                        return;
                                    }
                                    // The error code is added only when a body came back.
                                    // Otherwise showError receives a null code.
                                    String str = "Failed to call Controller.requestEndVodInfo: " + response.name();
                                    String str2 = null;
                                    if (detail != null) {
                                        str2 = detail.getCode();
                                        str = str + ", code: " + str2;
                                    }
                                    Logger.error(WatchActivity.TAG, str);
                                    WatchActivity.this.showError(str, str2);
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
            if (WatchActivity.this.runWhenConnected(new Runnable() {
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
                            VideoIdAgency.this.pendingRequest = ChemiApi.requestEndPlayInfo(videoSeq, new ModelListener() {
                                @Override
                                public void onLoadModel(ModelResponse response, ApiModel apiModel) {
                                    handleResult(response, (VideoInfo) apiModel);
                                }

                                @Override
                                public void onLoadModel(ModelResponse response, ChemiHistoryResult chemiHistoryResult) {
                                    handleResult(response, (VideoInfo) chemiHistoryResult);
                                }

                                public void handleResult(final ModelResponse response, final VideoInfo videoInfo) {
                                    VideoIdAgency.this.pendingRequest = null;
                                    if (!WatchActivity.this.isFinishing()) {
                                        VideoIdAgency.this.runTask(88, new Runnable() {
                                            @Override
                                            public void run() {
                                                if (response.isSuccess() && videoInfo != null) {
                                                    VideoIdAgency.this.handleEndPlayInfo(videoInfo);
                                                } else if (videoInfo == null || videoInfo.getVCode() != ChemiHistoryResult.VCode.UPCOIMG_VIDEO) {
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
        public void onModelLoaded(ChemiHistoryResult chemiHistoryResult) {
            Logger.debug(WatchActivity.TAG, "VideoIdAgency::postRequestEndPlayInfo");
            if (chemiHistoryResult instanceof VideoInfo) {
                VideoInfo videoInfo = (VideoInfo) chemiHistoryResult;
                // The player is prepared before currentPlayInfo is replaced, and
                // refreshPlaybackInfo then reads the new info.
                WatchActivity.this.playerController.prepare(WatchActivity.this.playerType, WatchActivity.this.surfaceView, getPlayerListener(), WatchActivity.this.subtitleListener, WatchActivity.this.layoutPresenter.getLayout());
                WatchActivity.this.currentPlayInfo = videoInfo;
                WatchActivity.this.refreshPlaybackInfo();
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
                    // 8 is View.GONE, so these views take no layout space while in state 0.
                    WatchActivity.this.dimView.setVisibility(8);
                    WatchActivity.this.indicatorView.hide();
                    WatchActivity.this.bottomIndicatorView.hide();
                    WatchActivity.this.titleView.setVisibility(8);
                    WatchActivity.this.bottomTitleView.setVisibility(8);
                    WatchActivity.this.followButton.setVisibility(8);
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
        public PlayerListener getPlayerListener() {
            if (this.playerListener == null || !(this.playerListener instanceof PlayerEventListener)) {
                this.playerListener = new PlayerEventListener();
            }
            return this.playerListener;
        }

        private class PlayerEventListener implements PlayerListener {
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
            public void onPlayerStateChanged(boolean z, PlayerState playerState) {
                if (!WatchActivity.this.isFinishing()) {
                    Logger.debug(WatchActivity.TAG, "onStateChanged::playerState=" + playerState + ", mPlayerState=" + WatchActivity.this.playerState + ", baseState=" + WatchActivity.this.layerStack.getBaseState());
                    // A change in only the playWhenReady flag, with the same state, is recorded
                    // without refreshing controls or dispatching.
                    if (playerState == WatchActivity.this.playerState && z != WatchActivity.this.isBuffering) {
                        WatchActivity.this.isBuffering = z;
                        return;
                    }
                    WatchActivity.this.playerState = playerState;
                    WatchActivity.this.isBuffering = z;
                    WatchActivity.this.refreshControlVisibility();
                    // The dispatch depends on the base state. Loading goes to onPlayerReady,
                    // watching goes to handleVodPlayerState, and every layer or other state,
                    // including null, goes to handlePlayerStateChange.
                    EndState endState = (EndState) WatchActivity.this.layerStack.getBaseState();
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
            public void onVideoSizeChanged(int i, int i2) {
            }

            @Override
            public void onPlayerError(Exception exception) {
                if (!WatchActivity.this.isFinishing()) {
                    Logger.logEvent("PLAY_VOD", "Error", Logger.getLogPrefix() + exception.getMessage());
                    Logger.debug(WatchActivity.TAG, "onError", exception);
                    // A plain error is shown when the video is published or has no known origin,
                    // and its status is absent or ready. Anything else is shown as still
                    // uploading.
                    if ((WatchActivity.this.currentVideo == null || WatchActivity.this.currentVideo.vodOrigin == null || WatchActivity.this.currentVideo.vodOrigin == VideoModel.VodOrigin.PUBLISHED) && (WatchActivity.this.currentPlayInfo2 == null || WatchActivity.this.currentPlayInfo2.isReady())) {
                        WatchActivity.this.showError(exception == null ? null : exception.getMessage(), null);
                        return;
                    }
                    WatchActivity.this.setErrorMessage(true, true, WatchActivity.this.getString(R.string.ch_vod_uploading), null);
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
                        WatchActivity.this.showSubtitle(SubtitleDownloader.INSTNACE.getSubtitleAt(i));
                    }
                }
            }
        }
    }

}
