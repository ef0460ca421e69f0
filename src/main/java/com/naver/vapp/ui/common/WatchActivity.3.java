package com.naver.vapp.ui.common;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.AppConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.config.ServerConfig;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.v.sticker.ObjectType;
import com.naver.vapp.network.analytics.log.ActivityLogParams;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.comment.CommentLayoutType;
import com.naver.vapp.ui.common.model.CommentModel;
import com.naver.vapp.ui.common.store.ProductPaneView;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.VideoListPaneView;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.adinfo.AdPlacement;
import com.naver.vapp.ui.end.watch.LayoutPresenter;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.end.watch.WatchUi;
import com.naver.vapp.ui.widget.LikeView;
import com.naver.vapp.util.LifecycleHelper;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.PreferenceUtils;
import com.naver.vapp.util.RootUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener,
		LifecycleHelper.PlaybackCallback {
	private static int sInstanceCount;
	private Animation closeRightAnim;
	private View commentDummyBottom;
	private CommentInputView commentView;
	private CommentModel commentModel;
	private int countdown;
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
	private View infoTab;
	private View commentButton;
	private View bottomPane;
	private View bannerView;
	private TextView debugTextView;
	private TextView playerStateView;
	private ImageView liveBadge;
	private View indicatorContainer;
	private IndicatorView indicatorView;
	private TextView titleView;
	private View liveEndTitleHolder;
	private LikeView likeView;
	private View channelProfileContainer;
	private ImageView channelProfileImage;
	private ViewGroup adContainer;
	private View playerContainer;
	private VPlayerSurfaceView surfaceView;
	private ViewGroup surfaceViewHolder;
	private ErrorView errorView;
	private ErrorView multicamErrorView;
	private ControllerSeekbarView controllerSeekbar;
	private TouchDetectionView touchDetectionView;
	private ImageView shareButtonMinimized;
	private ImageView maximizeButton;
	private ImageView playButton;
	private ImageView pauseButton;
	private ImageView replayButton;
	private ImageView moreButtonMinimized;
	private IndicatorView minimizedIndicatorView;
	private TextView minimizedTitleView;
	private ImageView closeButton;
	private ChannelModel channel;
	private FrameLayout noticeCoachHolder;
	private OverlayController overlayController;
	private View containerWatch;
	private StateHandler watchState;
	private PlaylistModel playlist;
	private Animation fadeAnimation;
	private Animation openRightAnim;
	private Animation fadeAnimation2;
	private int channelSeq = 0;
	private String channelName = null;
	private String channelProfileImg = null;
	private String title = null;
	private int viewerCount = 0;
	private int likeCount = 0;
	private int commentCount = 0;
	private int videoSeq = 0;
	private int playlistSeq = 0;
	private boolean autoPlay = true;
	private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
	private PlaylistType playlistType = PlaylistType.NONE;
	private String videoId = "";
	private CommentController commentController = null;
	private int currentIndex = 0;
	private PlayerUiView playerUiView = null;
	private WatchMoreView moreView = null;
	private WatchButtonControlsView buttonControls = null;
	private boolean adSkipped = false;
	private AdManager.AdCallback adListener = null;
	private VideoListPaneView videoListPane = null;
	private ProductPaneView productPane = null;
	private WatchUi watchUi = null;
	private PlayerStatus playerController = null;
	private LayoutPresenter layoutPresenter = null;
	private AdManager adController = null;
	private LayerStack<EndState> layerStack = new LayerStack<>();
	private VideoModel currentVideo = null;
	private ScreenOrientationType screenOrientation = ScreenOrientationType.VERTICAL;
	private boolean isMinimized = false;
	private ProductInfo productInfo = null;
	private int resumePosition = 0;
	private int lastSeekPosition = 0;
	private boolean startFromBeginning = false;
	boolean isRestored = false;
	private ArrayList<ActivityLogParams> analyticsParams = new ArrayList<>();
	private boolean isRehearsal = false;
	private boolean fromCustomScheme = false;
	private boolean multicamClicked = false;
	private boolean isFreeVideo = false;
	private boolean isFollowBannerShown = false;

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

	private enum PlayState {
		PLAY,
		PLAY_STREAMING,
		PLAY_FILE,
		FINISH_PLAY,
		PLAY_ERROR;

		/**
		 * Enum constants are single shared instances, so a label set here is seen by every user of
		 * that state until it is changed. It starts as null, but clearLabel leaves "" instead.
		 */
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
	}

	private enum VideoKind {
		VOD,
		LIVE,
		UPCOMING
	}

	private abstract class AdAwareStateHandler extends StateHandler {
		private AdAwareStateHandler() {
			super();
		}

		// Plays the pre-roll ad first if one is due, otherwise starts playback directly.
		protected boolean handleAdPlacement(AdPlacement placement) {
			boolean adRequested = false;
			WatchActivity.this.adPlacement = placement;
			// Once adSkipped is set by onAdComplete, later placements never request a pre-roll
			// again.
			if (!WatchActivity.this.adSkipped && WatchActivity.this.adPlacement.hasPreRoll()) {
				WatchActivity.this.adController.requestAd(WatchActivity.this.adPlacement, AdManager.AdPosition.PRE, false);
				adRequested = true;
			} else {
				WatchActivity.this.showCommentListLayer();
				WatchActivity.this.refreshEndState();
				WatchActivity.this.playLive();
			}
			return adRequested;
		}
	}

	private enum InfoTab {
		INFO,
		COMMENTS,
		PLAYLIST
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
		commentController.setListener(commentControllerListener);

		surfaceView = (VPlayerSurfaceView) findViewById(R.id.watch_surface_view);
		surfaceViewHolder = (ViewGroup) findViewById(R.id.watch_surface_view_holder);
		errorView = (ErrorView) findViewById(R.id.watch_error_view);
		multicamErrorView = (ErrorView) findViewById(R.id.watch_multicam_error_view);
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
		controllerSeekbar.setOnSeekbarChangeListener(seekbarChangeListener);
		touchDetectionView.setOnTouchDetectionEventListener(touchDetectionListener);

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
		buttonControls.setExpanded(true);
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

		multicamClicked = PreferenceUtils.getBoolean(this, "MULTICAM_CLICKED", false);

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

			watchState = createStateHandler(isRehearsal, type, playlistType, playlistSeq, videoId);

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
						&& WatchActivity.this.playlist.videoList != null && WatchActivity.this.playlist.videoList.size() > 0
						&& !WatchActivity.this.isFollowBannerShown) {
					WatchActivity.this.layerStack.open(EndState.LAYER_LIST_PANE);
					WatchActivity.this.registerTouchListener();
				}
				WatchActivity.this.refreshEndState();
				WatchActivity.this.showCommentListLayer();
				WatchActivity.this.setControlsVisibility(true, true);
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

		analyticsParams.add(new ActivityLogParams(1, channelName));
		// With channelSeq 12 and title "Show" this gives "[12] Show". With no intent it gives
		// "[-1] null".
		analyticsParams.add(new ActivityLogParams(2, "[" + channelSeq + "] " + title));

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
		final int height = RootUtil.getTopInset(this);
		setContentTopMargin(height);
	}

	private CommentLayoutType getCommentLayoutType() {
		// Minimized mode takes precedence over orientation.
		return isMinimized ? CommentLayoutType.MINIMIZED
				: currentOrientation == ScreenOrientationType.HORIZONTAL ? CommentLayoutType.LANDSCAPE
				: CommentLayoutType.PORTRATE;
	}

	private void resetComments() {
		// Both containers are emptied first so views from the old controller do not stay next to
		// the new one.
		commentListContainer.removeAllViews();
		landscapeCommentContainer.removeAllViews();
		// The layout type reflects the current minimized and orientation state, not the PORTRATE
		// used in onCreate.
		commentController = new CommentController(this, commentListContainer, getCommentLayoutType(), commentModel);
		commentController.setListener(commentControllerListener);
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
		restorePlayback();
		restoreScreen();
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
}
