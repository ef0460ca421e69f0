package tv.vlive.ui.comment;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.LEFT;
import static androidx.constraintlayout.widget.ConstraintSet.RIGHT;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentChatBinding;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.ui.comment.CommentInputWrapper;
import com.naver.vapp.ui.comment.CommentViewType;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.database.VNoticeDBManager;
import com.naver.vapp.utils.DeviceInfoUtil;
import app.notice.check.NoticeUtils;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;
import com.navercorp.vlive.uisupport.utils.KeyboardWatcher;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.Event;
import tv.vlive.feature.comment.CboxCommentProvider;
import tv.vlive.feature.comment.CommentProvider;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;
import tv.vlive.ui.live.LiveActivity;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

public abstract class ChatFragment extends RxFragment {

	private static final Logger logger = Logger.create(ChatFragment.class);
	private FragmentChatBinding binding;

	private ChatContext chatContext;
	private static final CommentViewType defaultViewType = CommentViewType.LANDSCAPE;
	private CommentInputWrapper inputWrapper;
	private ChatView chatView;
	private CommentProvider commentProvider;

	private Dialog dialog;

	private int landscapeKeyboardHeight = -1;
	private int portraitKeyboardHeight = -1;
	private GestureDetector gestureDetector;
	private Boolean portrait;

	private ObservableValue<State> chatState;
	private ObservableValue<Boolean> chatVisible;
	private ObservableValue<Boolean> noticeVisible;
	private boolean stickerWasOpen;
	private boolean keyboardWasOpen;

	private final CommentInputWrapper.CommentInputWrapperListener inputListener = new CommentInputWrapper.CommentInputWrapperListener2() {
		@Override
		public void onCommentSubmitted(String comment, StickerModel stickerModel) {
			Sticker sticker = null;
			if (stickerModel != null) {
				sticker = Sticker.create(stickerModel.getStickerId(), stickerModel.getPackSeq(), stickerModel.getPackCode());
				sticker.animated = stickerModel.getAnimation();
			}
			if (comment == null && sticker == null) {
				return;
			}
			logger.verbose("onSendComment: '" + comment + "', sticker=" + sticker);
			// -1 means no channel is known yet, and comments are dropped until one arrives.
			int channelSeq = chatContext.channelSeq.getValue();
			if (channelSeq == -1) {
				return;
			}
			CommentModel commentModel = new CommentModel(comment, sticker, LoginManager.getUserSeq());
			if (commentProvider.usesChannelSeq()) {
				commentModel.setChannelSeq(channelSeq);
			}
			chatView.sendNewComment(commentModel);
			onCommentSent(commentModel);
		}

		@Override
		public void onClosed() {
			logger.info("onClosed");
			chatView.resumeAutoScroll();
			// A value of 1 means the sticker pane, not a keyboard, was open, so the panel mode
			// returns to 0 when the input closes.
			if (chatContext.keyboardHeight.getValue() == 1) {
				setPanelMode(0);
			}
			resetLayout();
		}

		@Override
		public boolean isStickerPackAvailable(int packSeq) {
			if (isStickerHandled(packSeq)) {
				return true;
			}
			Screen.Sticker.openModalWithBundle(getActivity(), StickerFragment.createArgsBySeq(packSeq));
			AnalyticsLogger.getInstance().logStickerClick("ChatFragment");
			closeCommentInput();
			return true;
		}

		@Override
		public boolean isKeyboardOpen() {
			if (isPurchaseBlocked()) {
				return true;
			}
			Screen.Purchases.openModalWithBundle(getActivity(),
					PurchasesFragment.createArguments(3, false));
			closeCommentInput();
			return true;
		}

		@SuppressLint("CheckResult")
		@Override
		public boolean isPanelOpen() {
			if (isStickerBlocked()) {
				return true;
			}
			dialog = new VDialogBuilder(getActivity())
					.setMessage(R.string.move_store)
					.setPositiveButton2(R.string.move_ok, (di, i) -> {
						di.dismiss();
						VStore.show(getActivity(), Tab.Code.STICKER);
					})
					.setNegativeButton(R.string.cancel, (di, i) -> {
						di.dismiss();
					})
					.setOnCancelListener(di -> { })
					.show();
			return true;
		}

		@Override
		public void onInputDismissed() { }

		@Override
		public void onKeyboardVisibilityChanged(boolean keyboard) {
			logger.info("onBeforeShowKeypadOrStickerPane: " + (keyboard ? "keyboard" : "sticker"));
			updateLayout(null, null, true, keyboard);
		}

		@Override
		public void onInputStateChanged(boolean keyboard) {
			logger.info("onKeyboardOpened: " + (keyboard ? "keyboard" : "sticker"));
			// Panel mode 1 marks the sticker pane. It is set only when no keyboard height is
			// recorded yet.
			if (!keyboard && !chatContext.isKeyboardShown()) {
				setPanelMode(1);
			}
		}
	};

	private final ChatView.Listener chatViewListener = new ChatView.Listener() {
		@Override
		public void onCommentCountChanged(long timestamp) {
			ChatFragment.this.onTimestamp(timestamp);
		}

		@Override
		public boolean onCommentAction(View view, int action, @Nullable CommentModel cm) {
			// Action 3 is a tap on a sticker, 4 a tap on empty space, and 5 an action on a
			// comment, which is delegated to the subclass.
			if (action == 3) {
				// sticker tapped
				if (view instanceof CommentView) {
					CommentView.Model model = ((CommentView) view).getModel();
					if (model != null) {
						fetchStickerPack(model.getSticker());
						return true;
					}
				}
			} else if (action == 4) {
				// close the input first, otherwise leave the maximized chat
				if (inputWrapper != null && (inputWrapper.isKeyboardShown() || inputWrapper.isStickerPaneShown())) {
					inputWrapper.closePanels();
					return true;
				}
				if (chatContext.isMaximized.getValue()) {
					onInputDismissed();
				}
				return true;
			} else if (action == 5) {
				return ChatFragment.this.onCommentAction(cm);
			}
			return false;
		}

		@Override
		public void onAction(int action) {
			if (action == 1) {
				new VDialogBuilder(getActivity())
						.setMessage(R.string.report_block_comment)
						.setPositiveButton2(R.string.ok, (di, w) -> di.dismiss())
						.show();
				if (inputWrapper != null) {
					// Blocking disables input for 24 hours (86,400,000 ms). The other block at
					// action 2 lasts one minute.
					inputWrapper.showGuideTextForDuration(R.string.block_guidetext, 1000 * 3600 * 24);
				}
			} else if (action == 2) {
				new VDialogBuilder(getActivity())
						.setMessage(R.string.comment_block)
						.setPositiveButton2(R.string.ok, (di, w) -> di.dismiss())
						.show();
				if (inputWrapper != null) {
					inputWrapper.showGuideTextForDuration(R.string.block_guidetext, 1000 * 60);
				}
			} else if (action == 4) {
				NoticeLegacy n = chatContext.getNotice();
				if (n != null) {
					// A dismissed notice is saved by key so it is not offered again, then hidden.
					VNoticeDBManager.INSTANCE.insertNotice(n.key);
				}
				noticeVisible.setValue(false);
			}
		}
	};

	/**
	 * The chat is shown only when the fragment is resumed, the state is RUN, and the context says
	 * it is visible. All three are rechecked on each lifecycle or visibility change.
	 */
	private boolean shouldShowChat() {
		if (!lifecycle().isResumed()) {
			return false;
		}
		if (!chatState.getValue().isRunning()) {
			return false;
		}
		return chatContext.isVisible.getValue();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!V.Config.USE_INSETS || binding == null) {
			return;
		}
		binding.chatOverlay.requestApplyInsets();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		traceLifecycle(false);
		chatState = ObservableValue.of(State.NONE);
		chatVisible = ObservableValue.of(false);
		noticeVisible = ObservableValue.of(false);
		chatContext = createChatContext();
		disposeOnDestroy(Event.subscribe(getActivity(), Event.EnterPictureInPicture.class, v -> closeCommentInput()));
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
		return binding.getRoot();
	}

	private void initWrappers() {
		logger.info("initWrappers");
		long cycleTime = chatContext.isLive.getValue() ? CaptionTextFormatter.getLiveCommentInterval(getActivity())
				: CaptionTextFormatter.getVodCommentInterval(getActivity());
		int videoSeq = chatContext.videoSeq.getValue();
		int channelSeq = chatContext.channelSeq.getValue();

		commentProvider = new CboxCommentProvider(getActivity(), videoSeq, channelSeq,
				chatContext.isChannelPlus.getValue(),
				chatContext.isAdmin.getValue(),
				chatContext.hasRights.getValue());
		commentProvider.setFilter(chatContext.languageFilter.getValue());

		chatView.setListener(chatViewListener);
		chatView.setCommentProvider(commentProvider);
		chatView.applyPollInterval(cycleTime, CaptionTextFormatter.getCommentPollCount(getActivity()));
		chatView.setChatContext(chatContext);

		// An input is created only outside LiveActivity, and only for a player source that cannot
		// seek. Everywhere else inputWrapper stays null and the chat is read-only.
		if (!(BaseActivity.getBaseActivity(getContext()) instanceof LiveActivity)) {
			if (V2PlaybackContext.getInstance(getContext()).getPlayerSource() != null
					&& !V2PlaybackContext.getInstance(getContext()).isSeekable()) {
				inputWrapper = new CommentInputWrapper(binding.inputViewHolder, binding.stickerPreviewHolder,
						chatContext, ObjectType.VIDEO, inputListener);
				// The input bar is shown with its keyboard and sticker pane closed, then its state
				// is set. This wrapper has no view type and opens the keyboard only on a tap.
				inputWrapper.showInput();
				updateInputView();
			}
		}

		NoticeLegacy notice = chatContext.getNotice();
		chatView.setNotice(notice);
		// A stored notice takes the banner slot at once. Otherwise the shopping banner is offered
		// later, but not while seeking.
		if (notice != null) {
			noticeVisible.setValue(true);
			AnimationUtils.animateVisibility(binding.bannerView, false, 0);
		} else if (!V2PlaybackContext.getInstance(getContext()).seeking.getValue()) {
			showNoticeAfterDelay();
		}

		// READY is set before RUN so the state subscriber resets the layout first, and only then
		// decides whether the chat is shown.
		chatState.setValue(State.READY);
		// Polling follows the fragment lifecycle from here on and does not start before the
		// provider is attached.
		lifecycle().doOnResume(() -> chatView.startPolling());
		lifecycle().doOnPause(() -> chatView.stopPolling());
		chatState.setValue(State.RUN);
	}

	private void showNoticeAfterDelay() {
		if (chatContext.shoppingBanner.getValue() != null
				&& !TextUtils.isEmpty(chatContext.shoppingBanner.getValue().getLandingUrl())) {
			// The banner appears 400 ms after setup. The timer is disposed with the fragment, so
			// the callback never touches a destroyed binding.
			disposeOnDestroy(
					Observable.timer(400, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
							.subscribe(aLong -> {
								binding.bannerView.setChatContext(chatContext);
								AnimationUtils.animateVisibility(binding.bannerView, true);
							})
			);
		}
	}

	protected boolean shouldAutoOpenKeyboard() {
		return true;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		chatView = binding.chatListView;
		binding.setRxLifecycle(lifecycle());
		AnimationUtils.animateVisibility(view, false, 0l);

		disposeOnDestroy(
				chatVisible
						.doOnNext(v -> logger.verbose(v ? "show" : "hide"))
						.subscribe(v -> {
							if (!v) {
								closeCommentInput();
							}
							AnimationUtils.animateVisibility(binding.getRoot(), v);
						})
		);

		disposeOnDestroy(
				chatState.subscribe(state -> {
					switch (state) {
						case READY:
							resetLayout();
							break;
						case RUN:
							chatVisible.setValue(shouldShowChat());
							break;
					}
				})
		);

		gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the detector receive the rest of the gesture, so it
				// can report the tap-up.
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				logger.verbose("Touch outside!!");
				if (inputWrapper != null) {
					inputWrapper.closePanels();
				}
				if (V.Config.USE_INSETS) {
					binding.inputViewHolder.requestApplyInsets();
				}
				return true;
			}
		});
		binding.chatListHolder.setOnTouchListener((v, event) -> {
			// Touches on the list are taken only while the keyboard or sticker pane is up. A
			// single tap then closes the input, and other touches pass through to the list.
			if (chatState.getValue().isRunning() && chatContext.isKeyboardShown()) {
				gestureDetector.onTouchEvent(event);
				return true;
			}
			return false;
		});

		disposeOnDestroy(
				noticeVisible.subscribe(v -> {
					updateLayoutAnimated(true);
				})
		);

		// Keyboard height codes: 0 means nothing is open, 1 means the sticker pane is open, and
		// anything above 1 is a real keyboard height in pixels.
		disposeOnDestroy(
				chatContext.keyboardHeight
						.subscribe(h -> {
							boolean newSticker = h == 1;
							boolean hasKeyboard = h > 0;
							boolean newKeyboard = h > 1;
							// A closed panel that was a keyboard a moment ago still animates, so
							// the layout slides back down rather than jumping.
							boolean dummy = !hasKeyboard && keyboardWasOpen;
							logger.info(newSticker ? "Sticker opened" : (newKeyboard ? "Keyboard opened" :
									(stickerWasOpen ? "Sticker closed" : "Keyboard closed")));

							if (chatState.getValue().isActive()) {
								// The height is measured only for a real keyboard. When it
								// changed, updateKeyboardHeight already passed it to the input, so
								// the orientation branch below is skipped to avoid overwriting it
								// with a stale stored value.
								boolean newHeight = newKeyboard && updateKeyboardHeight();
								boolean isPortrait = isPortrait();
								// On rotation the stored height for the new orientation is reused.
								// It is -1 until a keyboard has been measured in that orientation.
								if (!newHeight && !ObjectUtils.equal(portrait, isPortrait)) {
									logger.verbose("lastOrientation="
											+ portrait
											+ ", isPortrait=" + isPortrait +
											", height-port=" + portraitKeyboardHeight +
											", height-land=" + landscapeKeyboardHeight);
									if (inputWrapper != null) {
										inputWrapper.setStickerPaneHeight(isPortrait ? portraitKeyboardHeight : landscapeKeyboardHeight);
									}
									portrait = isPortrait;
								}

								if (!hasKeyboard && inputWrapper != null) {
									inputWrapper.closePanels();
								}
								chatView.resumeAutoScroll();
								updateLayout(null, null, hasKeyboard, newKeyboard || dummy);
								if (V.Config.USE_INSETS) binding.getRoot().requestApplyInsets();
							}
							// These flags are updated even while the chat is inactive, so the next
							// event still knows what was open before it.
							stickerWasOpen = newSticker;
							keyboardWasOpen = newKeyboard;
						})
		);

		disposeOnDestroy(
				chatContext.isMaximized.observeWithCurrent()
						.subscribe(m -> {
							if (chatState.getValue().isActive()) {
								chatView.stopScroll();
								if (!m) {
									chatView.scrollToLatest();
								}
								updateLayout(null, m, null, false);
							}
						})
		);

		// The wrappers are built once, for the first real video seq (not -1) seen while the state
		// is still NONE. initWrappers leaves the state at RUN, so later seq changes are ignored.
		disposeOnDestroy(
				chatContext.videoSeq.observeWithCurrent()
						.filter(v -> v != -1)
						.filter(v -> !chatState.getValue().isActive())
						.subscribe(v -> initWrappers())
		);

		disposeOnDestroy(
				Observable.merge(chatContext.notice, chatContext.shoppingBanner, noticeVisible)
						.filter(v -> chatState.getValue().isRunning())
						.subscribe(v -> {
							NoticeLegacy n = chatContext.getNotice();
							if (NoticeUtils.isCached(n)) {
								chatView.setNotice(null);
								noticeVisible.setValue(false);
							} else if (!noticeVisible.getValue()){
								noticeVisible.setValue(true);
								chatView.setNotice(n);
								AnimationUtils.animateVisibility(binding.bannerView, false, 0l);
							}
						})
		);

		disposeOnDestroy(
				chatContext.isVisible.observeWithCurrent()
						.map(v -> shouldShowChat())
						.subscribe(chatVisible::setValue),
				lifecycle().subscribe(__ -> chatVisible.setValue(shouldShowChat()))
		);

		disposeOnDestroy(
				chatContext.loggedIn.subscribe(v -> updateInputView())
		);

		disposeOnDestroy(
				Event.observe(getActivity(), Event.Sticker.class)
						.flatMap(sticker -> {
							if (lifecycle().isResumed()) {
								return Observable.just(sticker);
							}
							return lifecycle().resumes().take(1).flatMap(__ -> Observable.just(sticker));
						})
						.subscribe(sticker -> {
							logger.debug("sticker purchased: " + sticker.packCode);
							if (inputWrapper != null) {
								inputWrapper.showStickerPackForced(sticker.packCode, true);
							}
						}, e -> logger.info("sticker down error : " + e))
		);

		disposeOnDestroy(
				configuration().subscribe(c -> refreshLayout())
		);
	}

	private void updateInputView() {
		if (inputWrapper == null) {
			return;
		}
		if (!chatContext.loggedIn.getValue()) {
			inputWrapper.showGuideText(R.string.end_comment_message);
		} else if (!chatContext.hasRights.getValue()) {
			if (chatContext.isPaidVideo.getValue()) {
				inputWrapper.showGuideText(R.string.buy_chatting_guide);
			} else {
				inputWrapper.showGuideText(R.string.ch_plus_chatting_guide);
			}
		} else {
			inputWrapper.clearInput();
		}
	}

	/**
	 * While maximized, configuration changes leave the layout untouched.
	 */
	private void refreshLayout() {
		if (chatContext.isMaximized.getValue()) {
			return;
		}
		updateLayout(null, chatContext.isMaximized.getValue(), null, false);
	}

	protected int estimateKeyboardHeight() {
		Rect rect = new Rect();
		View view = getActivity().getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(rect);
		int viewHeight = view.getHeight();
		int viewWidth = view.getWidth();
		int rectBottom = rect.bottom;
		int rectRight = rect.right;
		// The keyboard height is the part of the decor view below the visible frame. For example,
		// a 2000 px view with the frame bottom at 1200 gives 800 px. Anything under the watcher
		// minimum counts as no keyboard.
		int keypadHeight = viewHeight - rectBottom;
		logger.verbose("estimateKeyboardHeight: keyboard-height="
				+ keypadHeight + ", rect=" + rect
				+ ", decorView=" + viewWidth + "x" + viewHeight);
		if (keypadHeight < KeyboardWatcher.minKeyboardHeight) {
			return 0;
		}

		// If the visible frame extends past the view both below and to the right, the product is
		// non-zero and the reading is treated as no keyboard.
		if (Math.max(rectBottom - viewHeight, 0)
				* Math.max(rectRight - viewWidth, 0) != 0) {
			return 0;
		}

		int navHeight = DeviceInfoUtil.getNavigationBarHeight(getActivity());
		// In portrait the navigation bar sits inside the measured gap, so it is subtracted. For
		// example, 800 - 48 = 752.
		keypadHeight -= isPortrait() ? navHeight : 0;
		return keypadHeight;
	}

	private boolean updateKeyboardHeight() {
		int newHeight = estimateKeyboardHeight();
		if (newHeight < KeyboardWatcher.minKeyboardHeight) {
			return false;
		}
		int port = portraitKeyboardHeight;
		int land = landscapeKeyboardHeight;
		if (isPortrait()) {
			port = newHeight;
		} else {
			land = newHeight;
		}
		logger.info("updateKeyboardHeight: isPortrait=" + isPortrait()
				+ ", port=" + port + "/" + portraitKeyboardHeight
				+ ", land=" + land + "/" + landscapeKeyboardHeight);
		// It reports a change only when the stored height for the current orientation actually
		// differs. The other orientation's stored height is kept.
		if (port == portraitKeyboardHeight && land == landscapeKeyboardHeight) {
			return false;
		}
		portraitKeyboardHeight = port;
		landscapeKeyboardHeight = land;
		portrait = isPortrait();
		if (inputWrapper != null) {
			inputWrapper.setStickerPaneHeight(newHeight);
		}
		return true;
	}

	private void resetLayout() {
		updateLayoutAnimated(false);
	}

	private void updateLayoutAnimated(boolean animate) {
		updateLayout(null, null, null, animate);
	}

	private void updateLayout(@Nullable Boolean portrait,
			@Nullable Boolean maximized,
			@Nullable Boolean keyboardShown,
			boolean animate) {
		logger.info("updateLayout: portrait=" + portrait
				+ ", maximized=" + maximized
				+ ", keyboard=" + keyboardShown
				+ ", withAnimation=" + animate);

		// An explicit argument wins, then the video's own orientation, then the device
		// orientation.
		portrait = portrait != null ? portrait
				: chatContext.isPortraitVideo.getValue() != null ? chatContext.isPortraitVideo.getValue() : isPortrait();
		maximized = maximized != null ? maximized : chatContext.isMaximized.getValue();
		keyboardShown = keyboardShown != null ? keyboardShown : chatContext.isKeyboardShown();

		Rect margin = new Rect();
		applyMargins(margin, binding.chatListHolder, portrait, maximized, keyboardShown);
		logger.verbose("updateLayout: portrait=" + portrait
				+ ", maximized=" + maximized
				+ ", keyboard=" + keyboardShown
				+ ", withAnimation=" + animate
				+ ", margin=" + margin);

		if (inputWrapper != null && inputWrapper.getCommentInput() != null) {
			inputWrapper.getCommentInput().setInputViewMarginLeft(margin.left);
		}

		ConstraintSet cs = new ConstraintSet();
		cs.clone(binding.chatOverlay);

		cs.setMargin(R.id.chat_list_holder, LEFT, margin.left);
		cs.setMargin(R.id.chat_list_holder, RIGHT, margin.right);
		cs.setMargin(R.id.chat_list_holder, TOP, margin.top);

		if (inputWrapper != null) {
			// The list's bottom gap is 10 dp when a notice is showing and 17 dp otherwise. Without
			// an input it is 0.
			cs.setMargin(R.id.chat_list_holder, BOTTOM, dpToPx(noticeVisible.getValue() ? 10 : 17));
		} else {
			cs.setMargin(R.id.chat_list_holder, BOTTOM, 0);
		}

		cs.setMargin(R.id.input_view_holder, BOTTOM, margin.bottom);
		// The sticker preview stays attached to the top of the input, so it moves with the input's
		// bottom margin.
		cs.connect(R.id.sticker_preview_holder, BOTTOM, R.id.input_view_holder, TOP, 0);

		cs.applyTo(binding.chatOverlay);
	}

	protected int dpToPx(int dp) {
		return DimensionUtils.dpToPx(getActivity(), dp);
	}

	/**
	 * Whether the screen is in portrait now (anything but landscape counts as portrait).
	 */
	protected boolean isPortrait() {
		return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * The subclass fills rc with the margins for the given state. left, right and top go to the
	 * list, and bottom goes to the input holder.
	 */
	protected abstract void applyMargins(Rect rc,
			View view,
			boolean isPortrait,
			boolean maximized,
			boolean keyboard);

	/**
	 * Returns true only if something was open and has now been closed.
	 */
	public boolean closeCommentInput() {
		if (inputWrapper == null) {
			return false;
		}
		if (inputWrapper.isKeyboardShown() || inputWrapper.isStickerPaneShown()) {
			inputWrapper.closePanels();
			return true;
		}
		return false;
	}

	private void fetchStickerPack(final Sticker sticker) {
		if (sticker == null) {
			return;
		}
		if (getActivity() != null && getActivity() instanceof LiveActivity) {
			return;
		}
		int videoSeq = chatContext.videoSeq.getValue();
		if (videoSeq == -1) {
			return;
		}
		StickerManager.getInstance().requestStickerPackByName(videoSeq,
				ObjectType.VIDEO,
				sticker.packCode,
				false,
				new StickerManager.Callback<StickerPack>() {
			@Override
			public void onResult(Result<StickerPack> result) {
				// The result is dropped if the fragment is no longer resumed, because a toast or
				// dialog would outlive the screen.
				if (!lifecycle().isResumed()) {
					return;
				}
				if (result.isEmpty()) {
					Toast.makeText(getActivity(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
					return;
				}
				StickerPack pack = result.getValue();
				// A null pack means the user does not own it, so the product dialog is offered
				// instead.
				if (pack == null) {
					VDialogHelper.loadStickerProduct((BaseActivity) getActivity(), sticker.packCode, (dialog, which) -> {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							onStickerUnavailable();
						}
					});
				} else {
					if (inputWrapper != null) {
						if (!inputWrapper.isStickerPaneShown()) {
							inputWrapper.showStickerPack(sticker.packCode);
						}
					}
				}
			}
		});
	}

	protected void onStickerUnavailable() {

	}

	protected void onCommentSent(CommentModel cm) {

	}

	protected boolean onCommentAction(@Nullable CommentModel cm) {
		return false;
	}

	protected abstract void onTimestamp(long timestamp);

	@Override
	public void onStart() {
		super.onStart();
		refreshLayout();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The store dialog is dismissed on stop so it does not leak past the activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		closeCommentInput();
	}

	@Override
	public void onDestroyView() {
		chatView.setListener(null);
		if (inputWrapper != null) {
			inputWrapper.onDestroy();
			inputWrapper = null;
		}
		super.onDestroyView();
	}

	public boolean isChatEnabled() {
		return chatContext != null && chatContext.isKeyboardShown();
	}

	protected boolean isPurchaseBlocked() {
		return false;
	}

	protected boolean isStickerBlocked() {
		return false;
	}

	protected boolean isStickerHandled(int packSeq) {
		return false;
	}

	protected abstract void setPanelMode(int panel);

	protected abstract ChatContext createChatContext();

	protected abstract void onInputDismissed();

	/**
	 * NONE means not set up, READY means the layout is prepared, and RUN means polling and
	 * visible. Active means READY or RUN.
	 */
	private enum State {
		NONE, READY, RUN;

		public boolean isRunning() {
			return this == RUN;
		}

		public boolean isActive() {
			return this != NONE;
		}
	}
}
