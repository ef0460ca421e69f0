package com.naver.vapp.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.dialog.AlertDialogBuilder;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.downloader.DownloadManagerProvider;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.model.DownloadItem2;
import com.naver.vapp.model.list.StateHolder;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.playinfo.DownloadPlayInfo;
import com.naver.vapp.model.v.playinfo.PlayInfo;
import com.naver.vapp.model.v.playinfo.PlayInfoSelector;
import com.naver.vapp.model.v.playinfo.StreamPlayInfo;
import com.naver.vapp.model.v.result.VideoLoadResult;
import com.naver.vapp.player.PlayerCallback;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.player.VideoType;
import com.naver.vapp.settings.NotificationSettings;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.common.model.CommentModel;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.model.AdPlacement;
import com.naver.vapp.ui.end.model.PlaylistItem;
import com.naver.vapp.ui.end.model.VideoInfo;
import com.naver.vapp.ui.end.watch.LayoutPresenter;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.widget.BubbleTooltip;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.NetworkUtils;
import com.naver.vapp.util.PlaybackMonitor;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
		PlaybackMonitor.PlaybackCallback {
	private static int sInstanceCount = 0;

	private ChannelModel channel = null;
	private int channelSeq = 0;
	private int commentCount = 0;
	private int videoSeq = 0;
	private PlaylistType playlistType = PlaylistType.NONE;
	private CommentController commentController = null;
	private int currentIndex = 0;
	private Object lock = null;
	private WatchMoreView moreView = null;
	private WatchButtonControlsView buttonControls = null;
	private boolean adPlaying = false;
	private ProductPaneView productPane = null;
	private Dialog dialog = null;
	private ViewGroup topContainer;
	private ViewGroup adContainer;
	private ViewGroup bottomContainer;
	private ViewGroup bottomContainer3;
	private ViewGroup chatContainer;
	private ViewGroup bannerContainer;
	private ViewGroup bottomLayer;

	private PlayerStatus playerController = null;
	private View containerView;
	private VPlayerSurfaceView surfaceView;
	private LayoutPresenter layoutPresenter = null;
	private LayerStack<EndState> layerStack = new LayerStack<EndState>();
	private BaseEndAgency watchState;
	private PlayInfo currentPlayInfo2;
	private VideoInfo currentPlayInfo = null;
	private IndicatorView indicatorView;
	private IndicatorView bottomIndicatorView;
	private ImageView controlIconView;
	private List<DownloadPlayInfo> downloadItems = new ArrayList<DownloadPlayInfo>();
	private int selectedIndex = -1;
	private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;

	private boolean isMinimized = false;
	private ProductInfo autoHideHandler = null;

	private BubbleTooltip chatPopupOld;
	private FrameLayout overlayLayout;
	private OverlayController bannerController;

	private Animation commentAnimation;
	private CommentInputView commentView;
	private View commentDummyBottom;
	private CommentModel commentModel;
	private PlaybackMonitor playbackMonitor;

	private PlayerType playerType = PlayerType.EXO;
	private Uri videoUri = null;
	private VideoType mediaFormat = VideoType.MP4;

	boolean flagA = false;

	private boolean adPlaying2 = false;
	private Runnable pendingAction = null;
	private String encodedVideoId;
	private String currentVideoKey;
	private int countdown;
	/** 플레이어 이벤트 리스너 */
	private PlayerCallback playerListener = new PlayerListener();

	/**
	 * 재생 상태
	 */
	private enum PlayState {
		PLAY, PLAY_STREAMING, PLAY_FILE, FINISH_PLAY, PLAY_ERROR;
		private String label = null;

		/**
		 * An enum constant exists once per process, so a label set here is seen by every user of
		 * that state until it is changed or cleared.
		 */
		public void setLabel(final String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}

		/**
		 * Clearing stores an empty string, so after this getLabel no longer returns null.
		 */
		public void clearLabel() {
			this.label = "";
		}
	}

	/**
	 * 비디오의 상태에 따른 분류.
	 */
	private enum VideoKind {
		/** 영상 재생 */
		VOD,
		/** 생방송 재생 */
		LIVE,
		/** 방송 예정 */
		UPCOMING
	}

	/**
	 * Cue 를 버퍼링하여 일정한 형식의 텍스트 단위로 돌려주는 클래스.
	 */
	private class CueBuffer {
		private List<Cue> cues;

		public CueBuffer() {
			this.cues = new LinkedList<Cue>();
		}

		/**
		 * Keeps at most two cues: the oldest is dropped before anything is added, and a cue with
		 * empty text clears the whole buffer instead of being stored.
		 */
		private void addCue(final Cue cue) {
			if (cues.size() >= 2) {
				cues.remove(0);
			}
			if (TextUtils.isEmpty(cue.text)) {
				clearCues();
			} else {
				cues.add(cue);
			}
		}

		@SuppressWarnings("unused")
		private String buildText() {
			StringBuilder builder = new StringBuilder();
			if (cues.size() > 1) {
				for (Cue c : cues) {
					builder.append("- ").append(c.text).append("\n");
				}
				builder.trimToSize();
			} else if ((cues.size() > 0)) {
				builder.append(cues.get(0).text);
			}
			return builder.toString();
		}

		private void clearCues() {
			cues.clear();
		}
	}

	/**
	 * 프리롤 광고 재생 여부를 판단하는 대리자
	 */
	private abstract class PreAdState extends BaseEndAgency {
		private PreAdState() {
			super();
		}

		/**
		 * Returns true only when a pre-roll was started. Otherwise the comment list, overlay state
		 * and live playback are started at once.
		 */
		protected boolean showPreRollAd(AdPlacement info) {
			adInfo = info;
			boolean preRollPlayed = false;
			if (!adSkipped && adInfo.hasPreRoll()) {
				preRollPlayed = true;
				adController.play(adInfo, AdManager.AdPosition.PRE, false);
			} else {
				WatchActivity.this.showCommentListLayer();
				WatchActivity.this.refreshEndState();
				WatchActivity.this.playLive();
			}
			return preRollPlayed;
		}
	}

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
			stopDbHandler();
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
			stopDbHandler();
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
	private void mergeVideoStatus(StateHolder<PlaylistItem> dbList, StateHolder<VideoModel> loadList) {
		// Items are paired by videoSeq. Only the first matching model takes each item's values,
		// and viewCount fills both watchingCount and playCount.
		for (PlaylistItem db : dbList) {
			for (VideoModel model : loadList) {
				if (db.videoSeq == model.videoSeq) {
					model.status = db.status;
					model.exposeStatusType = db.exposeStatusType;
					model.watchingCount = db.viewCount;
					model.playCount = db.viewCount;
					model.likeCount = db.likeCount;
					model.commentCount = db.commentCount;
					model.noticeModel = db.noticeModel;
					break;
				}
			}
		}
	}

	private void retryLoad() {
		// While offline, the retry button reopens this dialog and cancel finishes the screen. Once
		// online, the current state reloads.
		if (!NetworkUtils.isNetworkAvailable()) {
			DialogHelper.createRetryDialog(this, R.string.retry, new Runnable() {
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
			this.indicatorView.reset();
		}

		// The state handler is told to leave before timers and the heartbeat stop and before
		// playback ends.
		if (watchState != null) {
			watchState.onLeaveEnd(showEndView, error);
		}

		if (timerHandler != null) {
			timerHandler.removeMessages(1);
		}

		if (autoHideHandler != null && autoHideHandler.isActive()) {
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
				final AlertDialogBuilder builder = new AlertDialogBuilder(WatchActivity.this);
				builder.setMessage(getString(R.string.cancel_live) + " " + getString(R.string.watch_live_cancelled_subtitle));
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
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
		if (NotificationSettings.isMobileNetworkAllowed()) {
			return true;
		}
		return NetworkUtils.isWifiConnected();
	}

	private void showNetworkChangedDialog(final Runnable onConfirm) {
		// Only one network dialog is open at a time.
		if (dialog == null || !dialog.isShowing()) {
			final AlertDialogBuilder builder = new AlertDialogBuilder(WatchActivity.this);
			builder.setMessage(R.string.alert_changed_network);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					layerStack.update(EndState.BASE_BUFFERING, false);
					arg0.dismiss();

					// Confirming saves mobile-data permission before onConfirm runs, so later
					// isConnected checks pass. onConfirm must not be null.
					NotificationSettings.setMobileNetworkAllowed(true);

					onConfirm.run();
					dialog = null;
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					layerStack.update(EndState.BASE_BUFFERING, false);
					arg0.dismiss();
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
		final DownloadItem2 item = DownloadManagerProvider.getInstance().findByVideoSeq(videoSeq);
		return item != null && item.getState() == DownloadState.COMPLETE;
	}

	private DownloadPlayInfo getCompletedDownload() {
		DownloadPlayInfo info = null;
		final DownloadItem2 item = DownloadManagerProvider.getInstance().findByVideoSeq(videoSeq);
		// Besides returning the item, this sets the video key, empties encodedVideoId and leaves
		// downloadItems holding only this item. Without a completed download it returns null and
		// changes nothing.
		if (item != null && item.getState() == DownloadState.COMPLETE) {
			info = new DownloadPlayInfo(item);

			currentVideoKey = item.getKey();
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

		StateHolder<StreamPlayInfo> infoList = currentPlayInfo.getPlayInfoList();
		if (infoList == null || infoList.size() < 1) {
			Logger.error("WatchActivity", "EndVodPlayInfoModel.result is invalid!");
			showError("EndVodPlayInfoModel.result is invalid!", null);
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
}
