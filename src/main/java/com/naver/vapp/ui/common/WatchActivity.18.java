package com.naver.vapp.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.data.AdPlacement;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.playback.PlaybackCallback;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener, PlaybackCallback {

	private Exception lastError;
	private ChannelModel channel;
	private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;

	private PlayerUiView playerUiView = null;

	private AdManager.AdCallback adListener = null;
	private PlayerStatus playerController = null;
	private AdManager adController = null;

	private ControllerSeekbarView controllerSeekbar;
	private ViewGroup commentContainer;
	private ViewGroup adContainer;

	private enum InfoTab {
		INFO,
		COMMENTS,
		PLAYLIST
	};

	private Animation fadeAnimation;

	private enum PlayState {
		PLAY,
		PLAY_STREAMING,
		PLAY_FILE,
		FINISH_PLAY,
		PLAY_ERROR;

		/**
		 * Enum constants are single instances, so this label is shared by every use of the same
		 * constant.
		 */
		private String label = null;

		public void setLabel(String label) {
			this.label = label;
		}

		public String getLabel() {
			return this.label;
		}

		public void clearLabel() {
			// Sets the label to an empty string rather than null, so getLabel returns null only
			// before any setLabel call.
			this.label = "";
		}
	};

	private enum VideoKind {
		VOD, LIVE, UPCOMING
	}

	private int channelSeqNum = 0;
	private int resumePosition = 0;
	boolean flagA = false;

	private abstract class PreAdState extends BaseEndAgency {
		private PreAdState() {
			super();
		}

		// Returns true when a pre-roll ad is shown instead of starting playback.
		protected boolean showPreRollAd(AdPlacement adInfo) {
			WatchActivity.this.adInfo = adInfo;

			// If the ad was skipped or there is none, live playback starts at once.
			if (WatchActivity.this.adSkipped || !WatchActivity.this.adInfo.hasAd()) {
				showCommentListLayer();
				refreshEndState();
				playLive();
				return false;
			} else {
				WatchActivity.this.adController.showAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
				return true;
			}
		}
	}

	/**
	 * Listener for ad playback. Prepare, error and state events drive the seekbar, the buffering
	 * indicator and the ad callback.
	 */
	private class AdPlayerListener implements PlayerListener {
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
		public void onStateChanged(boolean z, PlayerState playerState) {
			Logger.debug("WatchActivity", "onStateChanged::playWhenReady=" + z + ", playerState=" + playerState);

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
