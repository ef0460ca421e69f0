package com.naver.vapp.ui.end;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.util.Logger;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v2.store.Product;

import java.util.List;

/**
 * 플레이어 위에 표시되는 대기, 버퍼링, 자막, 프리뷰 UI 를 담는 뷰.
 */
public class PlayerUiView extends LinearLayout implements ProductPurchasePresenter.BuyStateListener {
	private final static String tag = PlayerUiView.class.getSimpleName();

	private WaitingView waitingView = null;
	private BufferingView bufferingView = null;
	private GradationView topGradation = null;
	private GradationView bottomGradation = null;
	private SubtitleView subtitleView = null;
	private ImageView shutterView = null;

	private NetworkImageView thumbImageView = null;
	private View premiumContainer = null;
	private View overlayView = null;
	private ImageView badgeView = null;
	private TextView premiumDescription = null;
	private View previewBottomPane = null;
	private ImageButton playControlButton = null;
	private TextView previewStatusText = null;
	private View previewTimeBar = null;
	private TextView currentTimeText = null;
	private TextView totalTimeText = null;
	private Button buyButton = null;
	private Button buyMinimizedButton = null;

	/**
	 * Preview target is either a channel (channelMode true, channelSeq set) or a product
	 * (channelMode false, product set); the show methods use these to skip a repeated request for
	 * the same target.
	 */
	private boolean channelMode = false;
	/**
	 * -1 means no channel; the buy click handler treats any value above -1 as a subscribe target
	 * and checks it before product.
	 */
	private int channelSeq = -1;
	private Product product = null;
	private ProductPurchasePresenter previewController = null;
	private boolean minimizedMode = false;
	private PreviewListener listener = null;
	/**
	 * Play control state: 0 paused or not started, 1 playing, 2 ended. The play button click picks
	 * its listener call from this value.
	 */
	private int playState = 0;


	public PlayerUiView(final Context context) {
		this(context, null);
	}

	public PlayerUiView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlayerUiView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		Logger.debug(tag, "init");
		// The layout is attached to this view, so every findViewById below must resolve or the
		// listener setup at the end throws.
		LayoutInflater.from(context).inflate(R.layout.activity_watch_player_ui, this, true);
		waitingView = (WaitingView) findViewById(R.id.watch_waiting_view);
		bufferingView = (BufferingView) findViewById(R.id.watch_buffering_view);
		topGradation = (GradationView) findViewById(R.id.watch_gradation_top);
		bottomGradation = (GradationView) findViewById(R.id.watch_gradation_bottom);
		subtitleView = (SubtitleView) findViewById(R.id.watch_subtitle_view);
		shutterView = (ImageView) findViewById(R.id.watch_shutter_view);

		thumbImageView = (NetworkImageView) findViewById(R.id.niv_watch_thumb);
		overlayView = findViewById(R.id.view_watch_player_overlay);
		premiumContainer = findViewById(R.id.container_watch_player_premium);
		badgeView = (ImageView) findViewById(R.id.iv_watch_player_badge);
		premiumDescription = (TextView) findViewById(R.id.tv_watch_player_premium_description);
		previewBottomPane = findViewById(R.id.container_preview_bottom_pane);
		playControlButton = (ImageButton) findViewById(R.id.btn_watch_player_play_control);
		previewStatusText = (TextView) findViewById(R.id.tv_watch_player_preview_status);
		previewTimeBar = findViewById(R.id.container_watch_player_preview_time_bar);
		currentTimeText = (TextView) findViewById(R.id.tv_watch_player_preview_current_time);
		totalTimeText = (TextView) findViewById(R.id.tv_watch_player_preview_total_time);
		buyButton = (Button) findViewById(R.id.btn_premium_buy);
		buyMinimizedButton = (Button) findViewById(R.id.btn_premium_buy_minimized);

		buyButton.setOnClickListener(clickListener);
		buyMinimizedButton.setOnClickListener(clickListener);
		playControlButton.setOnClickListener(clickListener);
	}

	public void setListener(final PreviewListener listener) {
		this.listener = listener;
	}

	/**
	 * Only margins and text sizes are switched here; the preview bottom pane margins are restored
	 * later by setScreenMode through rotateToPortrait or rotateToLandscape.
	 */
	public void maximize() {
		Logger.debug(tag, "maximize");
		minimizedMode = false;

		waitingView.maximize();

		final Resources resources = getResources();
		buyButton.setVisibility(View.VISIBLE);
		buyMinimizedButton.setVisibility(View.GONE);

		// Margins are changed only when the parent hands out MarginLayoutParams; other parent
		// types keep their margin.
		final android.view.ViewGroup.LayoutParams premiumDescriptionParams = premiumDescription.getLayoutParams();
		if (premiumDescriptionParams instanceof android.view.ViewGroup.MarginLayoutParams) {
			final android.view.ViewGroup.MarginLayoutParams premiumDescriptionMarginParams = (android.view.ViewGroup.MarginLayoutParams) premiumDescriptionParams;
			premiumDescriptionMarginParams.topMargin = resources.getDimensionPixelSize(R.dimen.tv_premium_description_top_margin_maximized);
			premiumDescription.setLayoutParams(premiumDescriptionMarginParams);
		}
		premiumDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_premium_description_text_size_maximized));
		// Badge size is changed in place without setLayoutParams, so it takes effect at the next
		// layout pass started by another change.
		ViewGroup.LayoutParams badgeLayoutParams = badgeView.getLayoutParams();
		badgeLayoutParams.width = resources.getDimensionPixelSize(R.dimen.iv_watch_player_badge_width_maximized);
		badgeLayoutParams.height = resources.getDimensionPixelSize(R.dimen.iv_watch_player_badge_height_maximized);
		previewStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_preview_status_text_size_maximized));
		currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_preview_status_text_size_maximized));
		totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_preview_status_text_size_maximized));
	}

	public void minimize() {
		Logger.debug(tag, "minimize");
		minimizedMode = true;

		waitingView.minimize();

		final Resources resources = getResources();
		buyButton.setVisibility(View.GONE);
		buyMinimizedButton.setVisibility(View.VISIBLE);

		final android.view.ViewGroup.LayoutParams premiumDescriptionParams = premiumDescription.getLayoutParams();
		if (premiumDescriptionParams instanceof android.view.ViewGroup.MarginLayoutParams) {
			final android.view.ViewGroup.MarginLayoutParams premiumDescriptionMarginParams = (android.view.ViewGroup.MarginLayoutParams) premiumDescriptionParams;
			premiumDescriptionMarginParams.topMargin = resources.getDimensionPixelSize(R.dimen.tv_premium_description_top_margin_minimized);
			premiumDescription.setLayoutParams(premiumDescriptionMarginParams);
		}
		premiumDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_premium_description_text_size_minimized));
		ViewGroup.LayoutParams badgeLayoutParams = badgeView.getLayoutParams();
		badgeLayoutParams.width = resources.getDimensionPixelSize(R.dimen.iv_watch_player_badge_width_minimized);
		badgeLayoutParams.height = resources.getDimensionPixelSize(R.dimen.iv_watch_player_badge_height_minimized);
		previewStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_preview_status_text_size_minimized));
		currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,	resources.getDimensionPixelSize(R.dimen.tv_preview_status_text_size_minimized));
		totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.tv_preview_status_text_size_minimized));

		// Minimized mode uses its own bottom pane margins; orientation margins are not applied
		// while minimized.
		final android.view.ViewGroup.LayoutParams previewBottomPaneParams = previewBottomPane.getLayoutParams();
		if (previewBottomPaneParams instanceof android.view.ViewGroup.MarginLayoutParams) {
			final android.view.ViewGroup.MarginLayoutParams previewBottomPaneMarginParams = (android.view.ViewGroup.MarginLayoutParams) previewBottomPaneParams;
			previewBottomPaneMarginParams.leftMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_left_margin_minimized);
			previewBottomPaneMarginParams.rightMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_right_margin_minimized);
			previewBottomPaneMarginParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_bottom_margin_minimized);
			previewBottomPane.setLayoutParams(previewBottomPaneMarginParams);
		}
	}

	/**
	 * The orientation margins for the bottom pane are applied only when not minimized, so
	 * minimize() keeps its margins until the next non-minimized call.
	 */
	public void setScreenMode(final ScreenOrientationType scrOrientation, final boolean minimizedMode) {
		Logger.debug(tag, "setScreenMode::screenOrientation=" + scrOrientation + ", minimizedMode=" + minimizedMode);
		topGradation.setScreenMode(scrOrientation, minimizedMode);
		bottomGradation.setScreenMode(scrOrientation, minimizedMode);

		subtitleView.setScreenMode(scrOrientation, minimizedMode);

		if (minimizedMode == false) {
			if (scrOrientation == ScreenOrientationType.VERTICAL) {
				rotateToPortrait();
			} else {
				rotateToLandscape();
			}
		}
	}

	public void rotateToPortrait() {
		Logger.debug(tag, "rotateToPortrait");
		final Resources resources = getResources();
		final android.view.ViewGroup.LayoutParams previewBottomPaneParams = previewBottomPane.getLayoutParams();
		if (previewBottomPaneParams instanceof android.view.ViewGroup.MarginLayoutParams) {
			final android.view.ViewGroup.MarginLayoutParams previewBottomPaneMarginParams = (android.view.ViewGroup.MarginLayoutParams) previewBottomPaneParams;
			previewBottomPaneMarginParams.leftMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_left_margin_portrait);
			previewBottomPaneMarginParams.rightMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_right_margin_portrait);
			previewBottomPaneMarginParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_bottom_margin_portrait);
			previewBottomPane.setLayoutParams(previewBottomPaneMarginParams);
		}
	}

	public void rotateToLandscape() {
		Logger.debug(tag, "rotateToLandscape");
		final Resources resources = getResources();
		final android.view.ViewGroup.LayoutParams previewBottomPaneParams = previewBottomPane.getLayoutParams();
		if (previewBottomPaneParams instanceof android.view.ViewGroup.MarginLayoutParams) {
			final android.view.ViewGroup.MarginLayoutParams previewBottomPaneMarginParams = (android.view.ViewGroup.MarginLayoutParams) previewBottomPaneParams;
			previewBottomPaneMarginParams.leftMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_left_margin_landscape);
			previewBottomPaneMarginParams.rightMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_right_margin_landscape);
			previewBottomPaneMarginParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.container_preview_bottom_pane_bottom_margin_landscape);
			previewBottomPane.setLayoutParams(previewBottomPaneMarginParams);
		}
	}

	public void fadeInGradation() {
		Logger.debug(tag, "fadeInGradation");
		fadeIn(topGradation);
		fadeIn(bottomGradation);
	}

	public void fadeOutGradation() {
		Logger.debug(tag, "fadeOutGradation");
		fadeOut(topGradation);
		fadeOut(bottomGradation);
	}

	public void showSubtitle(final String text) {
		Logger.debug(tag, "showSubtitle::text=" + text);
		subtitleView.setVisibility(VISIBLE);
		subtitleView.setText(text);
	}

	public void hideSubtitle() {
		Logger.debug(tag, "hideSubtitle");
		subtitleView.setVisibility(GONE);
		subtitleView.setText("");
	}

	public void showShutter() {
		shutterView.setVisibility(VISIBLE);
	}

	public void hideShutter () {
		shutterView.setVisibility(GONE);
	}

	public void setWaitingMode(final WaitingView.WaitingMode waitingMode) {
		waitingView.setWaitingMode(waitingMode);
	}

	public void setWaitingOrientation(final ScreenOrientationType orientationType) {
		waitingView.show(orientationType);
	}

	public void resetWaiting() {
		waitingView.hide();
	}

	public void refreshWaitingOrientation(final ScreenOrientationType orientationType) {
		// Only a waiting view already on screen is reoriented; a hidden one keeps its orientation
		// until setWaitingOrientation shows it.
		if (waitingView.isShown() == true) {
			waitingView.changeOrientation(orientationType);
		}
	}

	public void setOnAirDate(final String onAirDate) {
		waitingView.setOnAirDate(onAirDate);
	}

	public void setText(final String text) {
		bufferingView.setText(text);
	}

	public void showBuffering() {
		bufferingView.startBuffering();
	}

	public void hideBuffering() {
		bufferingView.stopBuffering();
	}

	/**
	 * Both loading states hide the waiting view and drop the preview target, so the next show call
	 * redraws the preview even for the same product or channel.
	 */
	public void showLoadingState() {
		showShutter();
		resetWaiting();
		resetPreviewState();
		clearPreviewState();
	}

	public void hideLoadingState() {
		hideShutter();
		resetWaiting();
		resetPreviewState();
		clearPreviewState();
	}

	public void showProductPreview(final Product product) {
		Logger.debug(tag, "onShownPreviewUi::product=" + product);
		resetWaiting();

		// The same product shown again is ignored so the current playback state and pane are kept.
		// The product argument must be non-null here whenever a product is already held.
		if ((this.channelMode == false) && (this.product != null) && (this.product.productId.equals(product.productId))) {
			return;
		}

		// Drops the previous target and hides the premium pane before the new one is drawn.
		clearPreviewState();

		channelMode = false;
		this.product = product;
		shutterView.setVisibility(GONE);
		premiumContainer.setVisibility(VISIBLE);
		buyButton.setText(R.string.buy);
		buyMinimizedButton.setText(R.string.buy);
		// Only the button matching the current size mode is made visible; the other keeps whatever
		// visibility maximize or minimize gave it.
		if (minimizedMode == true) {
			buyMinimizedButton.setVisibility(View.VISIBLE);
		} else {
			buyButton.setVisibility(View.VISIBLE);
		}
		overlayView.setVisibility(GONE);
		badgeView.setVisibility(GONE);
		badgeView.setImageResource(R.drawable.vlive_plus_b);
		premiumDescription.setText(R.string.vlive_plus_preview_end_message);
		premiumDescription.setVisibility(GONE);
		playControlButton.setVisibility(VISIBLE);
		previewStatusText.setVisibility(GONE);
		previewTimeBar.setVisibility(VISIBLE);
	}

	public void showChannelPreview(final int channelSeq) {
		Logger.debug(tag, "onShownPreviewUi::channelSeq=" + channelSeq);
		resetWaiting();

		// Same channel shown again is ignored, keeping its playback state.
		if ((this.channelMode == true) && (this.channelSeq == channelSeq)) {
			return;
		}

		clearPreviewState();

		channelMode = true;
		this.channelSeq = channelSeq;
		shutterView.setVisibility(GONE);
		premiumContainer.setVisibility(VISIBLE);
		buyButton.setText(R.string.subscribe);
		buyMinimizedButton.setText(R.string.subscribe);
		if (minimizedMode == true) {
			buyMinimizedButton.setVisibility(View.VISIBLE);
		} else {
			buyButton.setVisibility(View.VISIBLE);
		}
		overlayView.setVisibility(GONE);
		badgeView.setVisibility(GONE);
		badgeView.setImageResource(R.drawable.chplus_l);
		premiumDescription.setText(R.string.preview_end_message);
		premiumDescription.setVisibility(GONE);
		playControlButton.setVisibility(VISIBLE);
		previewStatusText.setVisibility(GONE);
		previewTimeBar.setVisibility(VISIBLE);
	}

	public void showPreviewStart() {
		Logger.debug(tag, "onShownPreviewStartUi");
		this.showPlaying();
	}

	public void showPreviewEnd() {
		Logger.debug(tag, "onShownPreviewEndUi");
		this.showEnded();
	}

	public void showProductNonPreview(final Product product, final String imageUrl) {
		Logger.debug(tag, "onShownNonPreviewUi::product=" + product + ", imageUrl=" + imageUrl);
		resetWaiting();

		// Only the early-return check needs product non-null; past it a null product leaves the
		// preview pane cleared with nothing drawn.
		if ((this.channelMode == false) && (this.product != null) && (this.product.productId.equals(product.productId))) {
			return;
		}

		resetPreviewState();

		if (product != null) {
			channelMode = false;
			this.product = product;
			// 구매 가능 상태를 조회해 onBuyStates 로 결과를 받음
			this.previewController = new ProductPurchasePresenter(product);
			this.previewController.setListener(this);
			this.previewController.start();

			if (TextUtils.isEmpty(imageUrl) == false) {
				ImageUtil.loadImage(imageUrl, thumbImageView, R.drawable.live_end_bg_default_icon, R.drawable.live_end_bg_default_icon, ImageUtil.ImageType.FULL);
			}
		}
	}

	public void showChannelNonPreview(final int channelSeq, final String imageUrl) {
		Logger.debug(tag, "onShownNonPreviewUi::channelSeq=" + channelSeq + ", imageUrl=" + imageUrl);
		resetWaiting();

		if ((this.channelMode == true) && (this.channelSeq == channelSeq)) {
			return;
		}

		resetPreviewState();

		// A negative channelSeq leaves the view cleared, matching the -1 "no channel" value.
		if (channelSeq >= 0) {
			channelMode = true;
			this.channelSeq = channelSeq;
			shutterView.setVisibility(GONE);
			premiumContainer.setVisibility(VISIBLE);
			thumbImageView.setVisibility(View.VISIBLE);
			buyButton.setText(R.string.subscribe);
			buyMinimizedButton.setText(R.string.subscribe);
			if (minimizedMode == true) {
				buyMinimizedButton.setVisibility(View.VISIBLE);
			} else {
				buyButton.setVisibility(View.VISIBLE);
			}
			overlayView.setVisibility(View.VISIBLE);
			badgeView.setImageResource(R.drawable.chplus_l);
			badgeView.setVisibility(View.VISIBLE);
			premiumDescription.setText(R.string.preview_no_message);
			premiumDescription.setVisibility(View.VISIBLE);
			previewBottomPane.setVisibility(View.VISIBLE);
			playControlButton.setVisibility(View.GONE);
			previewStatusText.setText(R.string.preview_no);
			previewStatusText.setVisibility(View.VISIBLE);
			previewTimeBar.setVisibility(View.GONE);

			if (TextUtils.isEmpty(imageUrl) == false) {
				ImageUtil.loadImage(imageUrl, thumbImageView, R.drawable.live_end_bg_default_icon, R.drawable.live_end_bg_default_icon, ImageUtil.ImageType.FULL);
			}
		}
	}

	/**
	 * Duration goes through the same formatter as the current time, so both labels share a format.
	 */
	public void setPreviewDuration(final int duration) {
		Logger.debug(tag, "onSetPreviewDuration::duration=" + duration);

		final String durationString = TimeUtils.formatTime(duration);
		totalTimeText.setText(durationString);
	}

	/**
	 * Every progress tick also switches to the playing look; showPlaying returns early when
	 * already playing, so repeated ticks do no redraw.
	 */
	public void setPreviewCurrentTime(final int msec) {
		Logger.debug(tag, "onSetPreviewCurrentTime::msec=" + msec);

		final String currentTime = TimeUtils.formatTime(msec);
		currentTimeText.setText(currentTime);
		this.showPlaying();
	}

	public void showPreviewPlayFailure() {
		Logger.debug(tag, "onFailedPlayPreview");
		overlayView.setVisibility(VISIBLE);
		badgeView.setVisibility(VISIBLE);
		// The failure text depends on channelMode, so it must be called after a channel or product
		// preview has been shown.
		premiumDescription.setText(channelMode ? R.string.preview_fail_message: R.string.vlive_plus_preview_fail_message);
		premiumDescription.setVisibility(VISIBLE);
		previewStatusText.setText(R.string.preview_fail);
		previewStatusText.setVisibility(VISIBLE);
		previewTimeBar.setVisibility(GONE);
	}

	/**
	 * Kept identical to clearPreviewState: both drop the target, hide the pane and thumbnail, and
	 * load a null URL so the placeholder replaces any previous image.
	 */
	public void resetPreviewState() {
		Logger.debug(tag, "onHiddenPreviewUi");
		this.product = null;
		this.channelSeq = -1;
		premiumContainer.setVisibility(GONE);
		thumbImageView.setVisibility(GONE);
		ImageUtil.loadImage(null, thumbImageView, R.drawable.live_end_bg_default_icon, R.drawable.live_end_bg_default_icon, ImageUtil.ImageType.FULL);
	}

	public void clearPreviewState() {
		Logger.debug(tag, "onHiddenPreviewUi");
		this.product = null;
		this.channelSeq = -1;
		premiumContainer.setVisibility(GONE);
		thumbImageView.setVisibility(GONE);
		ImageUtil.loadImage(null, thumbImageView, R.drawable.live_end_bg_default_icon, R.drawable.live_end_bg_default_icon, ImageUtil.ImageType.FULL);
	}

	/**
	 * Guarded by playState so ticks from setPreviewCurrentTime do not reset the overlay each time.
	 */
	private void showPlaying() {
		Logger.debug(tag, "onPlay");
		if (this.playState == 1) {
			return;
		}

		playControlButton.setImageResource(R.drawable.watch_btn_vod_pause);
		playState = 1;

		overlayView.setVisibility(GONE);
		badgeView.setVisibility(GONE);
		premiumDescription.setVisibility(GONE);
		previewStatusText.setVisibility(GONE);
		previewTimeBar.setVisibility(VISIBLE);
	}

	/**
	 * Only the icon and state change; overlay and time bar stay as they are while paused.
	 */
	private void showPaused() {
		Logger.debug(tag, "onPause");
		playControlButton.setImageResource(R.drawable.watch_btn_vod_play);
		playState = 0;
	}

	private void replayPreview() {
		Logger.debug(tag, "onReplay");
		this.showPlaying();
	}

	/**
	 * Sets state 2 so the next play button press requests a replay instead of play.
	 */
	private void showEnded() {
		Logger.debug(tag, "onEnd");
		playControlButton.setImageResource(R.drawable.watch_btn_vod_replay);
		playState = 2;

		overlayView.setVisibility(VISIBLE);
		badgeView.setVisibility(VISIBLE);
		premiumDescription.setVisibility(VISIBLE);
		previewStatusText.setVisibility(VISIBLE);
		previewTimeBar.setVisibility(GONE);
	}

	/**
	 * The view is made visible at animation start so the fade from alpha 0 is seen; a null target
	 * is ignored.
	 */
	private void fadeIn(final View target) {
		if (target != null) {
			final ValueAnimator valueAnimator = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f);
			valueAnimator.setDuration(200);
			valueAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(final Animator animation) {
					target.setVisibility(VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			valueAnimator.start();
		}
	}

	/**
	 * The view is set GONE only at animation end; a cancelled fade leaves it visible with partial
	 * alpha.
	 */
	private void fadeOut(final View target) {
		if (target != null) {
			final ValueAnimator valueAnimator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
			valueAnimator.setDuration(200);
			valueAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					target.setVisibility(GONE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			valueAnimator.start();
		}
	}


	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(final View view) {
			// Clicks are dropped while no listener is set, and the view state does not change
			// either.
			if (listener != null) {
				switch (view.getId()) {
					case R.id.btn_premium_buy:
					case R.id.btn_premium_buy_minimized:
						// Channel takes precedence; when neither a channel nor a product is set
						// the click does nothing.
						if (channelSeq > -1) {
							listener.onSubscribeRequested(channelSeq);
						} else if (product != null) {
							listener.onBuyRequested(product);
						}
						break;
					case R.id.btn_watch_player_play_control:
						// The listener is told first, then the UI moves to the next state;
						// playState 0 -> 1, 1 -> 0, 2 -> 1.
						if (playState == 0) {
							listener.onPlayRequested();
							showPlaying();
						} else if (playState == 1) {
							listener.onPauseRequested();
							showPaused();
						} else if (playState == 2) {
							listener.onReplayRequested();
							replayPreview();
						}
						break;

				}
			}
		}
	};

	@Override
	public void onBuyStates(List<ProductPurchasePresenter.BuyState> buyStates) {
		// States are applied in list order, so a later state overwrites the views set by an
		// earlier one.
		for (ProductPurchasePresenter.BuyState buyState : buyStates) {
			applyBuyState(buyState);
		}
	}

	private void applyBuyState(final ProductPurchasePresenter.BuyState buyState) {
		// The thumbnail is shown for every buy state, including ones not handled by the switch.
		thumbImageView.setVisibility(View.VISIBLE);

		switch (buyState) {
			// No purchase possible: the description is shown without the badge, and the bottom
			// pane with the buy control is hidden.
			case RESTRICTED_TO_BUY:
			case ENDED_TO_BUY:
				shutterView.setVisibility(GONE);
				premiumContainer.setVisibility(View.VISIBLE);
				overlayView.setVisibility(View.VISIBLE);
				badgeView.setVisibility(View.GONE);
				premiumDescription.setText(R.string.no_sale_2);
				premiumDescription.setVisibility(View.VISIBLE);
				previewBottomPane.setVisibility(View.GONE);
				break;

			// Purchasable with no preview: badge, message and "no preview" status are shown, and
			// the play control and time bar are hidden.
			case BUYABLE:
				shutterView.setVisibility(GONE);
				premiumContainer.setVisibility(View.VISIBLE);
				buyButton.setText(R.string.buy);
				buyMinimizedButton.setText(R.string.buy);
				if (minimizedMode == true) {
					buyMinimizedButton.setVisibility(View.VISIBLE);
				} else {
					buyButton.setVisibility(View.VISIBLE);

				}
				overlayView.setVisibility(View.VISIBLE);
				badgeView.setImageResource(R.drawable.vlive_plus_b);
				badgeView.setVisibility(View.VISIBLE);
				premiumDescription.setText(R.string.vlive_plus_preview_no_message);
				premiumDescription.setVisibility(View.VISIBLE);
				previewBottomPane.setVisibility(View.VISIBLE);
				playControlButton.setVisibility(View.GONE);
				previewStatusText.setText(R.string.preview_no);
				previewStatusText.setVisibility(View.VISIBLE);
				previewTimeBar.setVisibility(View.GONE);
				break;
		}
	}

	public interface PreviewListener {
		void onPlayRequested();
		void onPauseRequested();
		void onReplayRequested();
		void onBuyRequested(Product product);
		void onSubscribeRequested(int channelSeq);
	}
}
