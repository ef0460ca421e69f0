package com.naver.vapp.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.auth.AuthManager;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.ApiModel;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.ModelListener;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.VideoListPaneView;
import com.naver.vapp.ui.end.WaitingView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.model.AdPlacement;
import com.naver.vapp.ui.end.model.EndCountModel;
import com.naver.vapp.ui.end.model.EndLiveInfoModel;
import com.naver.vapp.ui.end.model.PlaylistItem;
import com.naver.vapp.ui.end.watch.StatsCollector;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.util.EventNotifier;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.TimeFormatter;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements
    EventNotifier.PlaybackCallback, ViewTreeObserver.OnGlobalLayoutListener {

  private ImageView controlIconView;

  private ImageView prevButton;

  private ImageView captionIcon;

  private ViewGroup overlayContainer;

  private ImageView bannerImage;

  private TextView titleView;

  private ImageView bottomBadgeImage;

  private TextView bottomTitleView;

  private ImageView playlistLogoView;

  private TextView playlistTitleView;

  private ChannelModel channel;

  private FrameLayout overlayLayout;

  private View commentDummyBottom;

  private View dimView;

  private Animation fadeAnimation2;
  private OverlayController bannerController;

  private enum VideoKind {VOD, LIVE, UPCOMING}

  private enum PlayState {

    PLAY,
    PLAY_STREAMING,
    PLAY_FILE,
    FINISH_PLAY,
    PLAY_ERROR;

    /**
     * Enum constants are single shared instances, so a label set here is seen wherever the
     * constant is used. It starts as null but clearLabel leaves "", so readers must handle both.
     */
    private String label = null;

    public void setLabel(String str) {
      label = str;
    }

    public String getLabel() {
      return label;
    }

    public void clearLabel() {
      label = "";
    }
  }

  private int channelSeq = 0;
  private String title = null;
  private int viewerCount = 0;
  private int likeCount = 0;
  private int commentCount = 0;
  private boolean channelPlusPublic = false;

  private int videoSeq = 0;
  private int playlistSeq = 0;

  private int masterSeq = 0;
  private boolean autoPlay = true;

  private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;

  private CommentController commentController = null;

  private int layoutHeight = 0;

  private PlaylistModel playlist;
  private PlaylistType playlistType = PlaylistType.NONE;
  private IndicatorView indicatorView;
  private IndicatorView bottomIndicatorView;

  private PlayerUiView playerUiView = null;

  private enum InfoTab {INFO, COMMENTS, PLAYLIST}

  private boolean adPlaying = false;

  private TaskRunner endScreen = null;

  private VideoListPaneView videoListPane = null;

  private ProductPaneView productPane = null;

  private PlaylistPresenter infoPanel = null;

  private LayerStack<EndState> layerStack = new LayerStack<>();

  private VideoModel currentVideo = null;

  private ScreenOrientationType screenOrientation = ScreenOrientationType.VERTICAL;

  /**
   * Buffer of the most recent subtitle cues.
   */
  private class CueBuffer {

    /**
     * The Cues.
     */
    private List<Cue> cues = new LinkedList<>();

    /**
     * Add cue.
     *
     * @param cue the cue
     */
    private void addCue(Cue cue) {
      // At most two cues are kept. The oldest is dropped before the new cue is looked at, so even
      // an empty cue shrinks the buffer before it clears it.
      if (cues.size() >= 2) {
        cues.remove(0);
      }
      // A cue with null or empty text empties the buffer instead of being stored.
      if (TextUtils.isEmpty(cue.text)) {
        clearCues();
      } else {
        cues.add(cue);
      }
    }

    /**
     * Clear cues.
     */
    private void clearCues() {
      cues.clear();
    }

    /**
     * Build text string.
     *
     * @return the string
     */
    private String buildText() {
      StringBuilder sb = new StringBuilder();
      // With two cues each line gets a prefix, so "A" and "B" give "- A\n- B\n". trimToSize only
      // shrinks capacity, so the trailing newline stays.
      if (cues.size() > 1) {
        for (Cue cue : cues) {
          sb.append("- ").append(cue.text).append("\n");
        }
        sb.trimToSize();
      } else if (cues.size() > 0) {
        sb.append(cues.get(0).text);
      }
      return sb.toString();
    }
  }

  private boolean isMinimized = false;

  private ProductInfo autoHideHandler = null;

  private StatsCollector statsCollector = new StatsCollector();

  boolean isStarted = false;

  private abstract class PreAdState extends BaseEndAgency {

    /**
     * Returns true only when the pre-roll ad is handed to the ad controller. When ads were skipped
     * or are unavailable, it goes straight to the comment layer and live playback and returns
     * false. The placement is stored on the activity before the check, so it is kept in both
     * cases. adInfo must not be null.
     */
    protected boolean showPreRollAd(AdPlacement adInfo) {
      boolean result = false;
      WatchActivity.this.adInfo = adInfo;
      if (adSkipped || !WatchActivity.this.adInfo.isAvailable()) {
        showCommentListLayer();
        refreshEndState();
        playLive();
      } else {
        result = true;
        adController.showAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
      }
      return result;
    }
  }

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
      stopDbHandler();

      final int seq = videoSeq;
      // Only event 32 carrying an EndCountModel is handled, and nothing is applied once the
      // activity is finishing. On a failed status the previous viewer and like counts are kept.
      statsCollector.addListener(new StatsCollector.StatsListener() {
        @Override
        public void onEvent(int event, ModelResponse status, Object obj) {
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
      statsCollector.logEnd(videoSeq, getVideoSeqOrDefault());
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
            ChemiApi.requestEndInfo(playlistSeq, videoSeq, requestPlaylist, new ModelListener() {
              @Override
              public void onLoadModel(final ModelResponse response, ApiModel apiModel) {
                handleEndInfo(response, (EndLiveInfoModel) apiModel);
              }

              @Override
              public void onLoadModel(ModelResponse response, ChemiHistoryResult result) {
                handleEndInfo(response, (EndLiveInfoModel) result);
              }

              public void handleEndInfo(final ModelResponse response, final EndLiveInfoModel info) {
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
                        showError(errorMessage, errorCode);
                      }
                    }
                  });
                }
              }
            });
      }
    }

    @Override
    public void onEndModelChanged(ChemiHistoryResult result) {

      Logger.debug("WatchActivity", "LiveAgency::postRequestEndInfo");

      if (result != null && result instanceof EndLiveInfoModel) {

        VideoModel info = ((EndLiveInfoModel) result).video;
        if (info == null) {
          Logger.error("WatchActivity", "EndLiveInfoModel.result is invalid!");
          showError("EndLiveInfoModel.result is invalid!", null);
        } else {
          // A channel sequence that is already known is kept. The one from the response fills it
          // only when it is missing.
          if (channelSeq <= 0) {
            channelSeq = info.channelSeq;
          }

          masterSeq = info.masterSeq;

          title = info.title;

          viewerCount = info.watchingCount;
          likeCount = info.likeCount;
          commentCount = info.commentCount;
          titleView.setText(title);
          bottomTitleView.setText(title);

          indicatorView.setPlayCount(viewerCount, true);
          bottomIndicatorView.setPlayCount(viewerCount, true);

          indicatorView.updateLikeCount(info.likeCount, true);
          bottomIndicatorView.updateLikeCount(info.likeCount, true);

          indicatorView.updateProductViews(info.productType, info.isChannelPlusPublic(), !adPlaying2);
          bottomIndicatorView.updateProductViews(info.productType, info.isChannelPlusPublic(), !adPlaying2);

          updateCommentCount(commentCount);
          commentController.setChannelSeq(channelSeq);

          bannerController.setNotice(info.noticeModel);

          updateEndViews();

          // A VOD, or a playlist of a different type than the current one, goes to switchVideo,
          // and none of the live setup below runs.
          if (info.type == VideoModel.VideoType.VOD) {
            switchVideo(info);
          } else if (info.playlist != null && info.playlist.type != playlistType) {
            // A playlist sequence from the response is adopted only if none is set and it is
            // positive.
            if (playlistSeq <= 0 && info.playlist.playlistSeq > 0) {
              playlistSeq = info.playlist.playlistSeq;
            }
            switchVideo(info);
          } else {
            // A live model without a status cannot be validated, so the error state is shown over
            // the player surface.
            if (info.status == null) {
              showPlayerSurface();
              layerStack.setState(EndState.BASE_ERROR, true);
            } else {

              autoHideHandler.applyVideoProducts(info);

              channelPlusPublic = info.isChannelPlusPublic();

              currentVideo = info;
              endInfo = info;

              resetComments();

              bannerImage.setImageResource(R.drawable.end_badge_live);
              bottomBadgeImage.setImageResource(R.drawable.end_badge_live_minimized);

              // Without an orientation the video is treated as vertical and the minimized layout
              // is forced. Otherwise the current minimized state is kept.
              if (info.screenOrientation == null) {
                screenOrientation = ScreenOrientationType.VERTICAL;
                applyWindowFlags(91);
                enterMinimizedMode();
              } else {
                screenOrientation = info.screenOrientation;
                if (isMinimized) {
                  enterMinimizedMode();
                } else {
                  exitMinimizedMode();
                }
              }

              if (info.playlist != null) {

                playlist = info.playlist;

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

                playlistTitleView.setText(playlist.title);

                playlistLogoView.setVisibility(View.VISIBLE);
                playlistLogoView.setImageResource(
                    playlist.type == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m
                                                           : R.drawable.playlist_logo_m_min);
              }

              // This runs again so the end views reflect the playlist and orientation applied
              // above.
              updateEndViews();

              sendMessage(51, new Runnable() {
                @Override
                public void run() {
                  // videoSeq here is the field as read when message 51 runs, not a value captured
                  // when the message was posted.
                  pendingRequest =
                      ChemiApi.requestVideoInfo(videoSeq, getVideoSeqOrDefault(), false, 0,
                          new ModelListener() {
                            @Override
                            public void onLoadModel(final ModelResponse response,
                                                    ApiModel apiModel) {
                              handlePlaylistItem(response, (PlaylistItem) apiModel);
                            }

                            @Override
                            public void onLoadModel(final ModelResponse response,
                                                    ChemiHistoryResult result) {
                              handlePlaylistItem(response, (PlaylistItem) result);
                            }

                            public void handlePlaylistItem(final ModelResponse response,
                                                           final PlaylistItem item) {

                              pendingRequest = null;
                              sendMessage(52, new Runnable() {
                                @Override
                                public void run() {
                                  // A successful video-info response moves on to rights
                                  // validation. Anything else, including a null response, shows
                                  // the play error.
                                  if (response != null && response.isSuccess()) {
                                    requestValidation();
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
        public void onEvent(int event, ModelResponse status, Object obj) {
          switch (event) {
            // Event 34 starts the db handler unless the paid-security check takes over. Event 49
            // switches to the error state.
            case 34:
              if (!checkPaidSecurity()) {
                startDbHandler();
              }
              break;
            case 49:
              layerStack.setState(EndState.BASE_ERROR, true);
              break;
          }
        }
      });

      // endInfo is set in onEndModelChanged, so this relies on that having run first.
      final LiveStatusType status = endInfo.status;
      if (status.isWaiting()) {

        // A channel-plus-only video without a follow or membership stops at the non-preview state,
        // and none of the status handling below runs.
        if (currentVideo.isChannelPlusPublic() && !FollowManager.INSTANCE.isFollowing(channelSeq)
            && !AuthManager.isMember(channelSeq)) {
          layerStack.setState(EndState.BASE_NON_PREVIEW, true);
          return;
        } else {
          addFlags2(0);
        }

        switch (endInfo.exposeStatusType) {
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
          if (playlist != null && playlist.videoList != null && playlist.videoList.size() > 0
              && !isFollowBannerShown) {
            layerStack.showLayer(EndState.LAYER_LIST_PANE);
            registerTouchListener();
          }
        }

        bannerController.setNotice(endInfo.noticeModel);
        refreshEndState();

        bannerImage.setSelected(false);
        bottomBadgeImage.setSelected(false);
        playerUiView.setOnAirDate(TimeFormatter.format(endInfo.onAirStartAt, false));

        // NOT_EXPOSED has already set its own state, so waiting is not set over it.
        if (endInfo.exposeStatusType != ExposeStatusType.NOT_EXPOSED) {
          layerStack.setState(EndState.BASE_WAITING, false);
        }

        statsCollector.logStatus(videoSeq, getVideoSeqOrDefault(), channelSeq, false);
      }

      // This check is separate from the waiting one, so a waiting video also falls through to the
      // else branch below.
      if (status.isEnded()) {
        bannerImage.setSelected(false);
        bottomBadgeImage.setSelected(false);

        // This is deferred until the activity is resumed. The flag passed with BASE_END is true
        // only when every playlist video has ended, or when there is no playlist.
        sendRunnableWhenResumed(new Runnable() {
          @Override
          public void run() {
            boolean nowOnAir = false;
            if (playlist != null && playlist.videoList != null) {
              for (VideoModel video : playlist.videoList) {
                if (!video.status.isEnded()) {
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
          addFlags2(0);

          bannerImage.setSelected(true);
          bottomBadgeImage.setSelected(true);

          statsCollector.logStatus(videoSeq, getVideoSeqOrDefault(), channelSeq, true);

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
      if (!runWhenConnected(new Runnable() {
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
              pendingRequest = ChemiApi.requestEndPlayInfo(seq, new ModelListener() {
                @Override
                public void onLoadModel(final ModelResponse response, ApiModel apiModel) {
                  handlePlayInfo(response, (AdPlacement) apiModel);
                }

                @Override
                public void onLoadModel(final ModelResponse response, ChemiHistoryResult result) {
                  handlePlayInfo(response, (AdPlacement) result);
                }

                public void handlePlayInfo(final ModelResponse response,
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
    public void onModelLoaded(final ChemiHistoryResult result) {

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

  private boolean canRequestWithPlaylist = false;

  private boolean adPlaying2 = false;

  private boolean commentListShown = false;

  private boolean isFollowBannerShown = false;
}
