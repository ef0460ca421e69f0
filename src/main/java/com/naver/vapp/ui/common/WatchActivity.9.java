package com.naver.vapp.ui.common;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.PlaybackNotifier;
import com.naver.vapp.downloader.DownloadManagerProvider;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.model.DownloadItem2;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.comment.CommentPanel;
import com.naver.vapp.ui.common.store.DownloadAllButton;
import com.naver.vapp.ui.common.store.ProductContentView;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.adinfo.AdPlacement;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.end.watch.WatchMessageType;
import com.naver.vapp.ui.end.watch.WatchUi;
import java.util.ArrayList;
import java.util.List;

/**
 * Playback screen that hosts the player, the comment panel and the playlist and product panes.
 * Every playback callback takes a foreground flag: view changes run only when it is true, while
 * player and handler cleanup such as stopPlayer or stopDdHandler runs either way.
 */
public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
														PlaybackNotifier.PlaybackCallback {

	private Animation           animation;
	private int                 layoutHeight;

	// 상위 컨테이너
	private FrameLayout         overlayLayout;
	private ViewGroup           playerContainer;
	private ViewGroup           chatContainer;
	private ViewGroup           bannerContainer;
	private ViewGroup           bannerContainer2;

	private VPlayerSurfaceView  surfaceView;
	private ImageView           captionIcon;
	private ImageView           controlIconView;
	private ImageView           prevButton;
	private ImageView           playButton;
	private ImageView           replayButton;
	private ImageView           pauseButton;
	private IndicatorView       indicatorView;
	private IndicatorView       bottomIndicatorView;
	private TextView            bottomTitleView;
	private ImageView           bottomBadgeImage;

	private ErrorView           errorView;
	private ErrorView           liveErrorView;

	private ViewGroup           bottomContainer2;
	private ControllerSeekbarView controllerSeekbar;
	private ViewGroup           commentContainer;

	private ViewGroup           adContainer;
	private View                dimView;

	private ImageView           closeButton;

	// bottom (comment panel area)
	private ViewGroup           bottomContainer;
	private ViewGroup           bottomContainer3;
	private View                commentDummyBottom;
	private CommentInputView    commentView;
	private ViewGroup           tabContainer;
	private View                containerView;
	private ViewGroup           infoContainer;
	private ImageView           playlistLogoView;
	private TextView            playlistTitleView;
	private View                minimizedPlaylistTitle;
	private ProductContentView  productContentView;
	private View 				infoTab;
	private View 				commentButton;
	private View 				bottomPane;
	private View                bannerView;
	private ImageView           bannerImage;

	private int                 channelSeq           = 0;
	private int                 playlistSeq          = 0;
	private String              channelProfileImg    = null;
	private ChannelModel        channel;
	private VideoModel.VideoType videoType           = VideoModel.VideoType.LIVE;

	private String              referrer            = null;
	private boolean             commentEnabled      = false;
	private int                 viewerCount         = 0;
	private int                 likeCount           = 0;
	private PlaylistModel       playlist;
	private boolean             channelPlusPublic   = false;

	private PlayerUiView        playerUiView        = null;
	private WatchMoreView       moreView            = null;
	private WatchButtonControlsView         buttonControls      = null;
	private AdManager.AdCallback adListener         = null;
	private boolean             adRequested         = false;
	private TaskRunner          endScreen           = null;
	private ProductPaneView     productPane         = null;
	private DownloadAllButton    downloadAllButton;
	private Dialog              dialog              = null;
	private WatchUi             watchUi             = null;
	private PlayerStatus        playerController    = null;
	private LayerStack<EndState>      layerStack          = new LayerStack<>();
	private BaseEndAgency       watchState;

	private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;

	private boolean             autoHideControls = true;
	private boolean				isMinimized = false;		// mini player 인지 여부
	private InfoTab             bottomTab = InfoTab.COMMENTS;
	private int                 bottomPaneVisibility = View.GONE;

	private String              errorMessage = null;
	private boolean             errorRetryable = false;
	private ProductState        autoHideHandler = null;
	private PlayerState         playerState = PlayerState.UNKNOWN;
	boolean                     modeOverridden = false;
	private boolean             initialized = false;
	private boolean             downloadPending = false;
	private boolean             isLikeLimitReached = false;
	private boolean             adShown = false;
	private boolean             adPlaying2 = false;
	private boolean             commentsVisible = true;
	private boolean             exiting = false;
	private Runnable            pendingAction = null;

	/**
	 * The label lives on the enum constant, so each constant holds one label shared by every user
	 * in the process. It starts as null, but clearLabel sets it to an empty string, so callers
	 * must treat both as "no label".
	 */
	private enum PlayState {
		PLAY,
		PLAY_STREAMING,
		PLAY_FILE,
		FINISH_PLAY,
		PLAY_ERROR;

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

	private enum VideoKind {
		VOD,
		LIVE,
		UPCOMING
	}

	private abstract class PreAdState extends BaseEndAgency {
		private PreAdState() {
			super();
		}

		/**
		 * Returns true only when a pre-roll ad was started. Otherwise it goes straight to the
		 * comment list, refreshes the end state and starts live playback. adInfo is stored before
		 * the check, so it is kept even when the ad is skipped. The local adShown hides the
		 * activity field of the same name, and that field is not changed here.
		 */
		protected boolean showPreRollAd(AdPlacement ad) {
			boolean adShown = false;
			adInfo = ad;
			if (!adSkipped && adInfo.hasPreRoll()) {
				adController.showAd(adInfo, AdManager.AdPosition.PRE, false);
				adShown = true;
			} else {
				showCommentListLayer();
				refreshEndState();
				playLive();
			}
			return adShown;
		}
	}

	private enum InfoTab {
		INFO, COMMENTS, PLAYLIST
	}

    /**
     * Clears the override and always refreshes control visibility. Window flags are reapplied only
     * when not minimized, and the choice depends on autoHideControls.
     */
    private void restoreDefaultMode() {
        modeOverridden = false;
        if (!isMinimized) {
            if (autoHideControls) {
                applyWindowFlags(91);
            } else {
                applyWindowFlags(90);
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
		if (downloadPending && autoHideHandler.isLoaded()) {
			if (downloadAllButton == null) {
				// The button is looked up once and then reused.
				downloadAllButton = (DownloadAllButton) findViewById(com.naver.vapp.R.id.container_watch_playlist_download);
			}
			DownloadItem2 download = DownloadManagerProvider.getInstance().findItem(playlistSeq);
			if (download == null || download.getState() != DownloadState.COMPLETE) {
				List<Integer> videos = new ArrayList<>();
				// playlist and its videoList are used without a null check here.
				for (VideoModel video : playlist.videoList) {
					Product product = autoHideHandler.findProduct(video.videoSeq);
					DownloadItem2 item = DownloadManagerProvider.getInstance().findItem(video.videoSeq);
					// A video is offered only if it is not coming soon, its product allows
					// download, is VOD and watchable, and it has no download yet or its download
					// can be retried.
					if (!video.isComingSoon() && product != null && product.hasDownloadRight() && product.isVod() && product.isWatchable() && (item == null || item.isRetryable())) {
						videos.add(video.videoSeq);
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

		updateVideoSize(false);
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

		updateVideoSize(true);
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
		stopDdHandler();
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
		stopDdHandler();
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
				controllerSeekbar.setSeekEnabled(!showReplay);
				playButton.setVisibility(showPlay ? View.VISIBLE : View.GONE);
				replayButton.setVisibility(showReplay ? View.VISIBLE : View.GONE);
				pauseButton.setVisibility(showPause ? View.VISIBLE : View.GONE);
			}
		} else {
			// Non-VOD hides all three buttons but leaves seeking enabled.
			playButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.GONE);
			controllerSeekbar.setSeekEnabled(true);
			replayButton.setVisibility(View.GONE);
		}

		if (foreground) {
			showBuffering(false);
            errorView.hide();
			liveErrorView.hide();
			playerUiView.resetWaiting();
			moreView.setCaptionAndResolutionEnabled(hasSubtitleTracks());
		}

		stopDdHandler();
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
					Logger.d("WatchActivity", e.getMessage());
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
			if (playlist != null && playlist.videoList != null) {
				for (VideoModel v : playlist.videoList) {
					if (v.type != VideoModel.VideoType.VOD && v.status.isEnded()) {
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
								if (!isMinimized && playlist != null && playlist.videoList != null && playlist.videoList.size() > 0) {
									if (!exiting) {
										layerStack.push(EndState.LAYER_LIST_PANE);
										registerTouchListener();
									}
								}
								stopDbHandler();
								startDdHandler();
								refreshCommentsIfPending();
							}
						});
						return;
					}
				}
			}
			stopDdHandler();

			// With a product the plus message is shown. Otherwise the type is chosen as
			// channel-plus public, channel-plus or plain watcher, and channel is read only when
			// channelPlusPublic is false.
			if (autoHideHandler != null && autoHideHandler.hasProduct()) {
				String message = getString(com.naver.vapp.R.string.live_end_no_series);
				watchUi.showVideoUrl(WatchMessageType.WATCHER_VLIVE_PLUS, message, viewerCount, likeCount,
						channelProfileImg, referrer, isSubscribedChannel(), infoViewListener);
			} else {
				watchUi.showVideoId(
						channelPlusPublic ? WatchMessageType.WATCHER_CHPLUS_PUBLIC :
							channel.isChannelPlus() ? WatchMessageType.WATCHER_CHPLUS : WatchMessageType.WATCHER,
						 viewerCount, likeCount,
						channelProfileImg, referrer, isSubscribedChannel(), infoViewListener);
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
			if (playlist != null && playlist.videoList != null && playlist.videoList.size() > 0) {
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

			if (playlist != null && playlist.videoList != null && playlist.videoList.size() > 0) {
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
			buttonControls.dimLikeButtonsOnError();
			closeButton.setEnabled(false);

			// A null or empty message falls back to the temporary-error text. The value is kept in
			// the field, so later errors reuse it unless it is replaced.
			if (TextUtils.isEmpty(errorMessage)) {
				errorMessage = getString(com.naver.vapp.R.string.error_temporary);
			}

			stopDaHandler();
			// Banner views are removed, not just hidden.
			bannerContainer2.removeAllViews();
			if (playlist != null && playlist.videoList != null && playlist.videoList.size() > 0) {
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
			if (playlist != null && playlist.videoList != null && playlist.videoList.size() > 0) {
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
            setControlsVisibility(false, true);
            setCommentVisible(false);
            resetOverlays();
            if (!isMinimized) {
                applyWindowFlags(90);
            }

            // Pops the top layer when the list pane is anywhere in the stack, undoing the push
            // made in onPlaybackEnded.
            if (layerStack.contains(EndState.LAYER_LIST_PANE)) {
            	layerStack.pop();
			}
		}
	}

}
