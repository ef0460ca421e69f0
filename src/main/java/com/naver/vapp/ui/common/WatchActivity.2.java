package com.naver.vapp.ui.common;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.auth.AuthManager;
import com.naver.vapp.dialog.AlertDialogBuilder;
import com.naver.vapp.feature.sticker.StickerItem;
import com.naver.vapp.livestreamer.LiveStreamerMgr;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.load.VideoLoadListener;
import com.naver.vapp.model.v.load.VideoLoadResult;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.network.analytics.event.AnalyticsTracker;
import com.naver.vapp.network.analytics.event.RetryPolicy;
import com.naver.vapp.player.PlayerListener;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.common.store.ProductContentView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.adinfo.AdPlacement;
import com.naver.vapp.ui.end.watch.InfoView;
import com.naver.vapp.ui.end.watch.WatchUi;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.NetworkUtils;
import com.naver.vapp.util.PlaybackMonitor;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
		PlaybackMonitor.PlaybackCallback {
	private static final String TAG = "WatchActivity";

	protected static final int MSG_BANDWIDTH_CHECK = 0;
	protected static final int MSG_BUFFERING_TIMEOUT = 1;
	protected static final int MSG_ENDING_TIMEOUT = 2;

	/**
	 * 플레이 상태
	 */
	private enum PlayState {

		PLAY,
		PLAY_STREAMING,
		PLAY_FILE,
		FINISH_PLAY,
		PLAY_ERROR;

		/**
		 * Enum constants are single shared instances, so a label set here is seen by every user of
		 * that PlayState until it is changed or cleared.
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

	}// PlayState

	/**
	 * 방송상태 값
	 */
	private enum VideoKind {
		VOD, LIVE, UPCOMING
	}

	private enum InfoTab {
		INFO, COMMENTS, PLAYLIST
	}

	// ================================================================================
	// Variable
	// ================================================================================
	private CommentInputView commentView;
	private ViewGroup commentLayer;
	private ViewGroup playerLayer;
	private ViewGroup controlLayer;
	private ViewGroup bottomLayer;
	private View infoTab;
	private View commentButton;
	private View bottomPane;
	private View headerView;
	private ViewGroup tabContainer;
	private ImageView channelProfileImage;
	private ImageView bannerChannelProfile;
	private View bannerView;
	private ImageView thumbnailImage;
	private ImageView profileImage;
	private ImageView badgeImage;
	private ViewGroup bannerContainer2;
	private ViewGroup infoContainer;
	private ImageView bottomBadgeImage;
	private IndicatorView bottomIndicatorView;
	private ImageView closeButton;
	private View minimizedPlaylistTitle;
	private ProductContentView productContentView;
	private TextView playlistTitleView;
	private ImageView playlistLogoView;
	private ChannelModel channel;
	private View dimView;
	private boolean autoPlayEnabled;
	private Animation fadeAnimation;
	int			channelSeq							= 0;
	String		referrer							= null;
	boolean		channelPlusPublic					= false;
	int			videoSeq							= 0;
	LiveStatusType liveStatus2 = LiveStatusType.RESERVE;
	boolean autoPlay = true;
	VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
	PlaylistType playlistType = PlaylistType.NONE;
	private CommentController commentController = null;
	/**
	 * 진행 중인 케미 요청, 완료되면 null
	 */
	private Object lock = null;
	/**
	 * 플레이어 컨트롤 뷰
	 */
	private PlayerUiView playerUiView = null;
	/**
	 * 광고 재생여부
	 */
	private boolean adPlaying = false;
	/**
	 * {@link AdManager.AdCallback}
	 */
	private AdManager.AdCallback adListener = null;
	private boolean adPending = false;

	/**
	 * WatchUi {@link WatchUi}
	 */
	private WatchUi watchUi = null;
	/**
	 * AdManager {@link AdManager}
	 */
	private AdManager adController = null;

	/**
	 * LayerStack {@link LayerStack}
	 */
	private LayerStack<EndState> layerStack = new LayerStack<EndState>();
	/**
	 * 재생할 비디오
	 */
	private VideoModel currentVideo = null;
	private boolean autoHideControls = true;
	/**
	 * 최소화 플래그
	 */
	private boolean isMinimized = false;
	/**
	 * 에러 메시지
	 */
	private String errorMessage = null;
	/**
	 * 재시도 여부
	 */
	private boolean errorRetryable = false;
	private ProductInfo productInfo = null;
	boolean keyboardHandledManually = false;
	private boolean adPlaying2 = false;
	private PlayerListener playerListener = new PlayerEventHandler();

	private class CueBuffer {

		private List<Cue> cues = new LinkedList<Cue>();

		// 최근 두 개의 자막만 유지한다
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
		 * Two cues are shown as "- " lines, each ending in a newline. A single cue is shown as
		 * plain text, and no cues give an empty string.
		 */
		private String buildText() {
			StringBuilder sb = new StringBuilder();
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

	private abstract class PreAdState extends BaseEndAgency {
		private PreAdState() {
			super();
		}

		protected boolean showPreRollAd(final AdPlacement adInfo) {
			boolean isShown = false;
			// adInfo is stored on the activity even when no ad is shown.
			WatchActivity.this.adInfo = adInfo;
			// The return value is whether a pre-roll ad was started. If the ad was skipped or none
			// is present, the comment list is shown and live playback starts right away.
			if (!adSkipped && WatchActivity.this.adInfo.hasPreRollAd()) {
				adController.showAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
				isShown = true;
			} else {
				showCommentListLayer();
				refreshEndState();
				playLive();
			}
			return isShown;
		}
	}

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
			Navigator.startChannel(WatchActivity.this, channelSeq, referrer,
					channel != null ? channel.isChannelPlus() : channelPlusPublic, false);
			finish();
		}

		@Override
		public void onProductClicked() {
			// This requires productInfo to be set before the product view is clicked.
			Navigator.startProduct(WatchActivity.this, productInfo.productId, productInfo.packageProductId,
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
		public void onSendRequested(String message, StickerItem sticker) {
			if (message == null && sticker == null) {
				return;
			}
			commentController.sendComment(videoSeq, String.valueOf(videoSeq), message, sticker);
			AnalyticsTracker.INSTANCE.sendEvent("content", "comment",
					null, 1L, new RetryPolicy(2, 1.0F), false);
		}
		@Override
		public void onInputStarted() {
			if (!isMinimized) {
				applyWindowFlags(91);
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
				Logger.track(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Play", Logger.getLogPrefix());
				break;
			case BASE_BUFFERING:
				Logger.track(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Buffering", Logger.getLogPrefix());
				break;
			case BASE_ERROR:
				Logger.track(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Error", Logger.getLogPrefix());
				break;
			case BASE_END:
				Logger.track(videoType == VideoModel.VideoType.LIVE ? "PLAY_LIVE" : "PLAY_VOD", "Ended", Logger.getLogPrefix());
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
				onCommentListOpened();
				break;
			case LAYER_COMMENT_INPUT:
				onCommentInputOpened();
				break;
			case LAYER_MORE_MENU:
				onMoreMenuOpened();
				break;
			case LAYER_LIST_PANE:
				onListPaneOpened();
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
				onCommentListClosed();
				break;
			case LAYER_COMMENT_INPUT:
				onCommentInputClosed();
				break;
			case LAYER_MORE_MENU:
				onMoreMenuClosed();
				break;
			case LAYER_LIST_PANE:
				onListPaneClosed();
				break;
			default:
			}
		}
	};

	private boolean	touchIgnored	= false;
	private TouchDetectionView.TouchListener touchListener = new TouchDetectionView.TouchListener() {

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
						Logger.track("PLAY", "Speed", Logger.getLogPrefix() + log);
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
							if (!NetworkUtils.isConnected()) {
								errorMessage = getResources().getString(R.string.no_network_connection);
							}
							errorRetryable = true;
							layerStack.setBaseState(EndState.BASE_ERROR, true);
						}
					}
				}
				break;

			case MSG_ENDING_TIMEOUT:
				updateEndingMessage();
				break;
			}
		}

	};

	/**
	 * 에러시 다시시도하는 리스너
	 */
	private ErrorView.ErrorListener errorViewListener = new ErrorView.ErrorListener() {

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
				Navigator.startSubscription((Context) WatchActivity.this, channelSeq);
			} else {
				Navigator.startVideoSubscription(WatchActivity.this, currentVideo);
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

			lock = ChemiApi.request(false, String.valueOf(videoSeq), chemiType, new VideoLoadListener() {

				@Override
				public void onLoadModel(ModelResponse response, VideoLoadResult content) {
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
			new AlertDialogBuilder(WatchActivity.this)
					.setMessage(R.string.comment_block)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();

			commentView.showBlockGuide(R.string.block_guidetext, 60000);
		}

		@Override
		public void onReportBlocked() {
			new AlertDialogBuilder(WatchActivity.this)
					.setMessage(R.string.report_block_comment)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();

			commentView.showBlockGuide(R.string.block_guidetext, 86400000);
		}

		@Override
		public void onBackRequested() {
			handleBackPress();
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
		public void onStickerSelected(StickerItem sticker) {

			onCommentUpdate(sticker);
		}

		@Override
		public boolean isCommentAllowed() {

			// While adPlaying2 is set, commenting is allowed only on a channelPlusPublic channel
			// where the user is neither following nor a member. Otherwise comments are always
			// allowed.
			if (adPlaying2) {
				if (channelPlusPublic
						&& !FollowManager.INSTANCE.isFollowing(channelSeq)
						&& !AuthManager.isMember(channelSeq)) {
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
			handleUpdateMessage();
		}

	};
	private boolean refreshScheduled = false;
	private Handler refreshHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			handleRefreshMessage();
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
		productContentView.initialize();

		bottomBadgeImage = (ImageView) rootView.findViewById(R.id.watch_badge_live_minimized);
		bottomIndicatorView = (IndicatorView) rootView.findViewById(R.id.watch_indicator_view_minimized);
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
}
