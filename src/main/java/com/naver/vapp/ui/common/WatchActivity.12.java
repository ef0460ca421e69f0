package com.naver.vapp.ui.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.AppConfig;
import com.naver.vapp.R;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.ApiModel;
import com.naver.vapp.model.base.StateHolder;
import com.naver.vapp.model.config.ServerConfig;
import com.naver.vapp.model.v.ChemiHistoryResult;
import com.naver.vapp.model.v.ModelCallback;
import com.naver.vapp.model.v.ModelListener;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.video.VideoLoadListener;
import com.naver.vapp.model.v.video.VideoLoadResult;
import com.naver.vapp.network.analytics.activity.ActivityLogParams;
import com.naver.vapp.network.analytics.activity.ActivityLogRequest;
import com.naver.vapp.network.analytics.activity.AnalyticsTracker;
import com.naver.vapp.network.analytics.activity.RetryPolicy;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.CommentModel;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.status.AdPlacement;
import com.naver.vapp.ui.end.status.PlaylistItem;
import com.naver.vapp.ui.end.status.PlaylistStatus;
import com.naver.vapp.ui.end.watch.WatchUi;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.ui.widget.ChatPopup;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.PlaybackNotifier;
import com.naver.vapp.util.VersionUtil;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
    PlaybackNotifier.PlaybackCallback {
  /**
   * Static, so the value is shared by every instance of this activity.
   */
  private static int forcedReloadInterval;

  private CommentModel commentModel;
  private int countdown;
  private ViewGroup playerContentArea;
  private IndicatorView bottomIndicatorView;
  private View followButton;
  private ViewGroup watchInfoLayout;
  private VPlayerSurfaceView playerSurfaceView;
  private IndicatorView commentIndicatorView;
  private ChannelModel channel;
  private FrameLayout overlayLayout;
  private OverlayController overlayBanner;
  private ChatPopup chatPopup;
  private ChatPopup chatPopupOld;
  private View commentPointView;
  private View contentTopView;
  private PlaylistModel playlist;
  private Handler autoReloadHandler;
  private int channelFanCount;
  private LiveStatusType videoLiveStatus;
  private int channelSeq = 0;
  private String channelName = null;
  private String channelProfileImg = null;
  private boolean channelLoaded = false;
  private int viewerCount = 0;
  private int likeCount = 0;
  private int videoSeq = 0;
  private int playlistSeq = 0;
  private int retryCount = 0;
  private LiveStatusType liveStatus = LiveStatusType.RESERVE;
  private ExposeStatusType exposeStatus = ExposeStatusType.EXPOSED;
  private boolean autoPlay = true;
  private boolean vodStatusEnabled = false;
  private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
  private PlaylistType playlistType = PlaylistType.NONE;
  private int statusFlags = 0;
  private boolean adPending = false;
  private TaskRunner endScreen = null;
  private PlaylistPresenter infoPanel = null;
  private Toast followToast = null;
  private Dialog dialog = null;
  private WatchUi watchUi = null;
  private LayerStack<EndState> layerStack = new LayerStack<>();
  private boolean followRequested = false;
  private ProductInfo productInfo = null;
  private boolean paidPlayAllowed = true;
  boolean flagged = false;
  private ArrayList<ActivityLogParams> analyticsParams = new ArrayList<>();
  private boolean adPlaying = false;
  private boolean commentsVisible = true;
  private boolean errorRetryPending = false;
  private boolean dbRunning = false;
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
  private boolean ddRunning = false;
  private Handler bottomHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      loadEndPlaylistStatus();
    }
  };

  private static enum VideoKind {
    VOD,
    LIVE,

    UPCOMING
  }

  private static enum PlayState {
    PLAY,
    PLAY_STREAMING,
    PLAY_FILE,
    FINISH_PLAY,
    PLAY_ERROR;

    /**
     * Enum constants are single shared instances, so this label is shared by every user of the
     * constant, not held per activity. clearLabel leaves "" rather than null.
     */
    private String label = null;

    public void setLabel(String label) {
      this.label = label;
    }

    public String getLabel() {
      return this.label;
    }

    public void clearLabel() {
      this.label = "";
    }
  }

  private static enum InfoTab {
    INFO,
    COMMENTS,
    PLAYLIST
  }

  private class CueBuffer {
    private List<Cue> cues;

    public CueBuffer() {
      cues = new LinkedList<Cue>();
    }

    private void addCue(Cue cue) {
      // At most two cues are kept: the oldest is dropped before a new one goes in, so A, B then C
      // leaves B, C. A cue with empty text clears the list entirely, including the cue that was
      // kept.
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
     * Two cues become one line each, prefixed with "- " and ending in a newline, e.g. "- B\n-
     * C\n". A single cue is returned as plain text, and an empty buffer gives "".
     */
    private String buildText() {
      StringBuilder builder = new StringBuilder();
      if (cues.size() > 1) {
        for (Cue c : cues) {
          builder.append("- ").append(c.text).append("\n");
        }
        builder.trimToSize();
      } else if (cues.size() > 0) {
        builder.append(cues.get(0).text);
      }
      return builder.toString();
    }
  }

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
          VersionUtil.checkSecurity(this);
          blocked = false;
        } catch (VersionUtil.MirroringException e) {
          e.printStackTrace();
          // Playback stops before the dialog opens, so paid content does not keep playing behind
          // it.
          stopPlayer();
          logPreLoad("[PAID_SECURITY]" + e.getMessage());
          DialogHelper.showDialog(this, getString(R.string.buy_error_mirroring) + "(" + e.getMessage() + ")", true);
          paidPlayAllowed = false;
        } catch (VersionUtil.PreviousVersionException e) {
          e.printStackTrace();
          stopPlayer();
          logPreLoad("[PAID_SECURITY]" + e.getMessage());
          DialogHelper.showDialog(this, R.string.previous_version_buy_restrict, true);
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
    video.channelSeq = intent.getIntExtra("channelSeq", -1);
    video.videoSeq = intent.getIntExtra("videoSeq", -1);
    video.screenOrientation = (ScreenOrientationType) intent.getSerializableExtra("orientation");
    if (video.screenOrientation == null) {
      video.screenOrientation = ScreenOrientationType.VERTICAL;
    }
    video.title = intent.getStringExtra("title");
    video.thumb = intent.getStringExtra("thumb");
    video.watchingCount = intent.getIntExtra("watchingCount", 0);
    video.playCount = intent.getIntExtra("playCount", 0);
    video.likeCount = intent.getIntExtra("likeCount", 0);
    video.commentCount = intent.getIntExtra("commentCount", 0);
    video.channelName = intent.getStringExtra("channelName");
    video.channelProfileImg = intent.getStringExtra("channelProfileImg");
    try {
      video.type = VideoModel.VideoType.valueOf(intent.getStringExtra("type"));
    } catch (Exception ignored) {
      video.type = VideoModel.VideoType.LIVE;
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

    ChemiApi.loadChannel(channelSeq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResponse resp, ApiModel model) {
        onChannelLoaded(resp, (ChannelModel) model);
      }

      @Override
      public void onLoadModel(ModelResponse resp, ChemiHistoryResult model) {
        onChannelLoaded(resp, (ChannelModel) model);
      }

      private void onChannelLoaded(ModelResponse resp, ChannelModel model) {
        if (isFinishing()) {
          return;
        }
        if (resp.isSuccess() && model != null) {
          channel = model;
          channelName = model.name;
          channelProfileImg = model.profileImg;
          channelFanCount = model.fanCount;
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
    final int defaultSeq = getVideoSeqOrDefault();
    final int count = likeUpCount;
    if (seq <= 0) {
      return;
    }
    ChemiApi.postLike(seq, defaultSeq, count, new ModelListener() {
      @Override
      public void onLoadModel(ModelResponse resp, ApiModel model) {
        onLikeSent(resp, (ModelCallback) model);
      }

      @Override
      public void onLoadModel(ModelResponse resp,  ChemiHistoryResult model) {
        onLikeSent(resp, (ModelCallback) model);
      }

      private void onLikeSent(ModelResponse resp, ModelCallback modelCallback) {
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

          AnalyticsTracker.INSTANCE.track("content", "like", null,
              count, new RetryPolicy(1, count), false);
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
            followButton.setSelected(isSubscribedChannel());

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
        ActivityLogParams item = analyticsParams.get(i);
        if (item.type == 4) {
          item.target = "follower";
        }
      }

      AnalyticsTracker.INSTANCE.send(new ActivityLogRequest(screenName, analyticsParams, null));
    }
  }

  private void requestChannelInfo() {
    ChemiApi.loadChannelStatus(channelSeq, videoSeq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResponse resp, ApiModel model) {
        onChannelStatus(resp, (ChemiStatus) model);
      }

      @Override
      public void onLoadModel(ModelResponse resp, ChemiHistoryResult model) {
        onChannelStatus(resp, (ChemiStatus) model);
      }

      private void onChannelStatus(ModelResponse resp, ChemiStatus data) {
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

    ChemiApi.loadPlaylistStatus(_seq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResponse resp, ApiModel model) {
        onPlaylistLoaded(resp, (PlaylistStatus) model);
      }

      @Override
      public void onLoadModel(ModelResponse resp, ChemiHistoryResult model) {
        onPlaylistLoaded(resp, (PlaylistStatus) model);
      }

      private void onPlaylistLoaded(ModelResponse resp, PlaylistStatus data) {
        // Replies that arrive after the video has ended or the activity is finishing are ignored.
        if (isFinishing() || videoLiveStatus == LiveStatusType.END) {
          return;
        }

        if (resp.isSuccess() && data != null) {
          final StateHolder<PlaylistItem> itemList = data.items;
          final PlaylistModel pl = playlist;

          if (pl != null && itemList != null) {
            final StateHolder<VideoModel> videoList = pl.videoList;
            mergeVideoStatus(itemList, videoList);
            if (endScreen != null) {
              endScreen.runWith(pl);
            }
            if (infoPanel != null) {
              if (productInfo.ticketMode) {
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
      ChemiApi.loadLiveStatusForced(videoSeq, retryCount, autoPlay, intervalInSeconds, new ModelListener() {
        @Override
        public void onLoadModel(ModelResponse resp, ApiModel model) {
          onLiveStatus(resp, (PlaylistItem) model);
        }

        @Override
        public void onLoadModel(ModelResponse resp, ChemiHistoryResult model) {
          onLiveStatus(resp, (PlaylistItem) model);
        }

        private void onLiveStatus(ModelResponse resp, PlaylistItem data) {
          handleLiveStatusResponse(resp, data);
        }
      });
    } else {
      ChemiApi.loadLiveStatus(videoSeq, retryCount, autoPlay, intervalInSeconds, new ModelListener() {
        @Override
        public void onLoadModel(ModelResponse resp, ApiModel model) {
          onLiveStatus(resp, (PlaylistItem) model);
        }

        @Override
        public void onLoadModel(ModelResponse resp, ChemiHistoryResult model) {
          onLiveStatus(resp, (PlaylistItem) model);
        }

        private void onLiveStatus(ModelResponse resp, PlaylistItem data) {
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
    ChemiApi.loadVideoStatus(false, String.valueOf(videoSeq), 1, intervalInSeconds, new VideoLoadListener() {
      @Override
      public void onLoadModel(ModelResponse resp, ApiModel model) {
        onVideoLoaded(resp, (VideoLoadResult) model);
      }

      private void onVideoLoaded(ModelResponse resp, VideoLoadResult data) {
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

  private abstract class PreAdState extends BaseEndAgency {
    private PreAdState() {
      super();
    }

    /**
     * @param adInfo
     * @return true if pre-roll ad is shown
     */
    protected boolean showPreRollAd(AdPlacement adInfo) {
      // The placement is stored on the activity even when no ad is shown.
      WatchActivity.this.adInfo = adInfo;

      if (!adSkipped && WatchActivity.this.adInfo.isAvailable()) {
        adController.show(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
        return true;
      }

      // With no ad to show, it goes straight to the comment layer and live playback, and returns
      // false.
      WatchActivity.this.showCommentListLayer();
      refreshEndState();
      playLive();
      return false;
    }
  }

  private void loadEndPlaylistStatus() {
    ChemiApi.loadPlaylistStatus(playlistSeq, new ModelListener() {
      @Override
      public void onLoadModel(ModelResponse resp, ApiModel model) {
        onEndPlaylistStatus(resp, (PlaylistStatus) model);
      }

      @Override
      public void onLoadModel(ModelResponse resp, ChemiHistoryResult model) {
        onEndPlaylistStatus(resp, (PlaylistStatus) model);
      }

      private void onEndPlaylistStatus(ModelResponse resp, PlaylistStatus data) {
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

  private void handleLiveStatusResponse(ModelResponse resp, PlaylistItem data) {
    if (isFinishing()) {
      return;
    }
    // The comment model takes the payload before the success check, so it is updated on failures
    // too. Status fields change only when data is non-null.
    commentModel.update(data);

    if (resp.isSuccess()) {
      if (data != null) {

        liveStatus = data.liveStatus;
        exposeStatus = data.exposeStatus;
        viewerCount = data.viewerCount;
        likeCount = data.likeCount;
      }

      logContentView(data);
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


  private void handlePlaylistStatus(PlaylistStatus data) {
    EndState state = layerStack.current();

    final PlaylistStatus endState = data;
    final PlaylistModel pl = playlist;
    if (pl == null || state == null || endState == null) {
      return;
    }
    final StateHolder<PlaylistItem> itemList = endState.items;
    if (itemList == null) {
      return;
    }
    Logger.debug("WatchActivity", "onPlaylistStatusUpdate::baseState=" + state);
    switch (state) {
    // In the preview base states, polling stops and the playlist is left unmerged.
    case BASE_PREVIEW:
    case BASE_NON_PREVIEW:
      stopDdHandler();
      return;
    default:
      break;
    }

    final StateHolder<VideoModel> videoList = pl.videoList;
    mergeVideoStatus(itemList, videoList);

    if (endScreen != null) {
      endScreen.runWith(pl);
    }

    if (infoPanel != null) {
      if (productInfo.ticketMode) {
        infoPanel.bindPlaylist(PlaylistPresenter.create(pl, productInfo.ticket));
      } else {
        infoPanel.bindPlaylist(pl, !adPlaying);
      }
    }

    // every live video of the playlist has ended
    for (VideoModel video : pl.videoList) {
      if (video.type == VideoModel.VideoType.LIVE && !video.status.isEnded()) {
        return;
      }
    }
    // Reached only when no LIVE entry is still running. A playlist with no LIVE videos at all also
    // gets here and is marked as fully ended.
    layerStack.push(EndState.BASE_END_ALL, true);

  }

  private void handlePlaylistStatusFailed(PlaylistStatus data) {
    Logger.debug("WatchActivity", "onPlaylistStatusUpdateFailed state:"
        + (data != null && data.getVCode() != null ? data.getVCode().name() : "null"));
    if (data == null) {
      // A failure with no payload has no code to inspect, so it falls back to the generic error
      // layer.
      layerStack.push(EndState.BASE_ERROR, true);
    } else {
      ChemiHistoryResult.ErrorCode status = data.getVCode();
      // A NO_RIGHT code in a preview base state shows no error, because the preview layer is
      // already on screen. Any other code, or any other state, shows the play error.
      if (!(layerStack.current() == EndState.BASE_NON_PREVIEW || layerStack.current() == EndState.BASE_PREVIEW)
          || status != ChemiHistoryResult.ErrorCode.NO_RIGHT) {
        showPlayError((ChemiHistoryResult) data);
      }
    }
  }
}
