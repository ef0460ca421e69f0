package com.peldatia.vfan.feature.board.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.caller.batch.ApiBatchCaller;
import com.peldatia.vfan.api.caller.batch.BatchService;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.customview.ErrorView;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostTranslateInfo;
import com.peldatia.vfan.entity.board.ReactionCount;
import com.peldatia.vfan.entity.board.WordsCheckParam;
import com.peldatia.vfan.entity.board.WordsCheckResult;
import com.peldatia.vfan.feature.board.CommentActionHelper;
import com.peldatia.vfan.feature.board.PostActionHelper;
import com.peldatia.vfan.feature.board.PostParser;
import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.list.slice.InfoSlice;
import com.peldatia.vfan.feature.board.list.slice.NoticeSlice;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.peldatia.vfan.feature.board.list.slice.TranslateSlice;
import com.naver.vapp.ui.mediaviewer.MediaViewerActivity;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VFanEndpageToolbar;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.naver.vapp.shared.util.ShareUrlHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.NetworkUtility;
import com.google.android.material.snackbar.Snackbar;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.shared.util.RxBus;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.FragmentUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.application.Event;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.PostSource;
import tv.vlive.ui.channelhome.ChannelHomeEntryFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;
import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.ui.presenter.RelatedVideoPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterface;
import tv.vlive.ui.share.SimpleShareListener;
import tv.vlive.ui.widget.PullToRefresh;
import tv.vlive.ui.widget.RefreshView;
import tv.vlive.util.Keyboard;

public class PostViewActivity extends BaseToolBarActivity implements PostViewHandler, CommentManager.CommentLoadListener {
	private static final Logger logger = Logger.getLogger("PostViewActivity");

	private PostViewRecyclerAdapter adapter;
	private MessageWriteView messageWriteView;
	private ErrorView errorView;
	private PullToRefresh refreshLayout;
	private RecyclerView recyclerView;
	private VFanEndpageToolbar toolbar;
	private EventType eventType;
	private Channel channel;
	private MyInfo myInfo;
	private String postId;
	private int channelSeq;
	private int boardType;
	private int fromWhere;
	private int boardId;
	private PostApis postApis;
	private CommentApis commentApis;
	private ChannelApis channelApis;
	private Post post;
	private boolean postRemoved;
	private boolean postNotFound = false;
	private boolean skipRefresh;
	private boolean celebCommented;
	private boolean returnedFromMediaViewer = false;
	private CompositeDisposable disposables;
	private String translateLanguageCode;
	private boolean translateNeed;
	private CommentManager commentManager;
	private String userName;
	private ArrayList<Comment> pendingComments;
	private boolean plusChannel;
	private boolean needCelebLoad;
	private boolean fromCelebReaction;

	private VFanEndpageToolbar.ButtonClickListener toolbarClickListener = new VFanEndpageToolbar.ButtonClickListener() {
		@Override
		public void onButtonClick() {
			messageWriteView.closeOpenPanels();
			PostViewActivity.this.finish();

			if (isFanBoard()) {
				AnalyticsLogger.events().fanPostEndBack(channel.isPlusChannel(), channel.getChannelName());
			} else {
				AnalyticsLogger.events().postEndBack(channel.isPlusChannel(), channel.getChannelName());
			}
		}
	};

	private BroadcastReceiver postingReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.naver.vapp.channel.posting.COMPLETED".equals(action)) {
				Post modifiedPost = intent.getParcelableExtra("post_obj");
				// Only edits to this screen's post trigger a reload; edits to other posts are
				// ignored.
				if (TextUtils.equals(PostViewActivity.this.postId, modifiedPost.getPostId())) {
					ToastHelper.show(R.string.vfan_post_action_edit_success, 0);
					PostViewActivity.this.loadPost(true);
				}
			}
		}
	};
	private String likingCommentId = null;
	private MessageWriteView.MessageSendExecutor messageSendExecutor = new MessageWriteView.MessageSendExecutor() {
		@Override
		public void execute() {
			// A restricted member gets the restriction message instead of sending, and the input
			// is kept.
			if (myInfo.getRestricted() != null) {
				ToastHelper.showText(myInfo.getRestricted().getWriteContent(), 0);
				return;
			}
			CharSequence message = messageWriteView.getMessage();
			StickerModel stickerModel = messageWriteView.getVSticker();
			Sticker vSticker = null;
			if (stickerModel != null) {
				vSticker = Sticker.create(stickerModel.getStickerId(), stickerModel.getPackSeq(), stickerModel.getPackCode());
				vSticker.animated = stickerModel.getAnimation();
			}
			// An empty text with no sticker sends nothing; a sticker alone is a valid comment.
			if (message.length() == 0 && vSticker == null) {
				return;
			}
			UnsentComment unsentComment = new UnsentComment(message.toString(), vSticker, new Author(myInfo), false);
			// Users above celeb role skip the word check and post at once; everyone else goes
			// through checkCommentWords first, and the input is cleared only after the check
			// answers.
			if (myInfo.getRole().isAboveCeleb()) {
				messageWriteView.resetInput();
				postComment(unsentComment);
			} else {
				checkWordsAndPost(unsentComment);
			}

			if(isFanBoard()) {
				AnalyticsLogger.events().fanPostEndCommentSend(channel.isPlusChannel(), channel.getChannelName());
			} else {
				AnalyticsLogger.events().postEndCommentSend(channel.isPlusChannel(), channel.getChannelName());
			}
		}
	};
	private View.OnClickListener editTextClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			scrollToBottomDelayed(200);
		}
	};
	private PostActionHelper.OnPostActionListener postActionListener = new PostActionHelper.OnPostActionListener() {
		@Override
		public void onDeleteResult(Post post, boolean deleted, String reason) {
			super.onDeleteResult(post, deleted, reason);

			if (deleted) {
				postRemoved = true;
				finish();
			}
		}
	};
	private CommentActionHelper.OnCommentActionListener commentActionListener = new CommentActionHelper.OnCommentActionListener() {
		@Override
		public void onDeleteResult(Comment comment, boolean deleted) {
			super.onDeleteResult(comment, deleted);

			if (!deleted) {
				return;
			}
			commentManager.removeComment(comment);
			int commentCount = comment.getCommentCount();
			// The server count includes the comment itself and its replies, so a comment with 3
			// replies lowers the post count by 4.
			post.decreaseCommentCount(commentCount + 1);
			int reactionSliceIndex = adapter.indexOfViewType(PostViewType.REACTION);
			if (reactionSliceIndex >= 0) {
				((ReactionSlice) adapter.getItem(reactionSliceIndex)).updateFrom(post);
				adapter.notifyItemChanged(reactionSliceIndex);
			}
		}
	};

	private void validateArguments() throws IllegalArgumentException {
		if (TextUtils.isEmpty(postId) || boardType < 0) {
			throw new IllegalArgumentException(
					"essential parameter is empty. (postId: " + postId + ", boardType: " + boardType + ")");
		}
		// Either value is enough: a channel seq loads the channel directly, a board id finds it
		// through a channel search.
		if (channelSeq < 0 && boardId < 0) {
			throw new IllegalArgumentException("cannot onLoad channel information. (channelSeq: " + channelSeq + ", boardId: " + boardId + ")");
		}
	}

	private void loadChannelByBoardId() {
		logger.debug("getChannelByBoardId()");
		// The board id is sent with a "board." prefix; only the first channel returned is used,
		// and an empty result leaves the screen unchanged.
		channelApis.getSearchChannelsByBoardIds("board." + boardId).enqueue(new ApiCallbackForProgress<Pageable<MicroChannel>>(this) {
			@Override
			public void onSuccess(Pageable<MicroChannel> response) {
				if (response.getItems().isEmpty()) {
					return;
				}
				MicroChannel microChannel = response.getItems().get(0);
				disposables.add(VfanCompat.getChannel2(microChannel.getChannelSeq())
						.subscribeOn(RxSchedulers.io())
						.observeOn(RxSchedulers.mainThread())
						.subscribe(channel -> {
							applyChannel(channel);
							setupToolbar();
							if (myInfo == null) {
								loadMemberInfo();
							} else {
								loadPost(true);
							}
						}, error -> onError(new ApiError())));
			}

			@Override
			public void onError(ApiError error) {
				ToastHelper.show(R.string.vfan_postview_load_fail, 0);
			}

			@Override
			public void onPermissionDenied() {
				super.onPermissionDenied();
				redirectToFanship();
			}

			@Override
			public void onPostExecute(boolean success) {
				super.onPostExecute(success);
				if (!success) {
					refreshLayout.setVisibility(success ? View.VISIBLE : View.GONE);
					errorView.setVisibility(success ? View.GONE : View.VISIBLE);
				}
			}
		});
	}

	private void loadChannelEssentialData() {
		logger.debug("getChannelEssentialData()");
		ApiBatchCaller.getInstance()
				.createService()
				.addCall(channelApis.getChannel(channelSeq), new ApiCallbackForUiThread<Channel>() {
					@Override
					public void onError(ApiError error) {
						ToastHelper.show(R.string.vfan_postview_load_fail, 0);
						finish();
					}

					@Override
					public void onPermissionDenied() {
						super.onPermissionDenied();
						redirectToFanship();
					}

					@Override
					public void onSuccess(Channel response) {
						applyChannel(response);
						setupToolbar();
					}
				})
				.addCall(channelApis.getMyInfo(channelSeq), new ApiCallbackForUiThread<MyInfo>() {
					@Override
					public void onPermissionDenied() {
						super.onPermissionDenied();
						redirectToFanship();
					}

					@Override
					public void onSuccess(MyInfo response) {
						myInfo = response;
					}
				})
				.execute(new ApiCallbackForProgress(this) {
					@Override
					public void onPostExecute(boolean success) {
						super.onPostExecute(success);
						// The batch can succeed as a whole while one call failed, so channel and
						// member info are checked too before the post is loaded.
						if (!success || channel == null || myInfo == null) {
							refreshLayout.setVisibility(success ? View.VISIBLE : View.GONE);
							errorView.setVisibility(success ? View.GONE : View.VISIBLE);
						} else {
							loadPost(true);
						}
					}
				});
	}

	private void loadMemberInfo() {
		logger.debug("getMemberInfo()");

		channelApis.getMyInfo(channel.getChannelSeq()).enqueue(new ApiCallbackForProgress<MyInfo>(this) {
			@Override
			public void onPermissionDenied() {
				super.onPermissionDenied();
				redirectToFanship();
			}

			@Override
			public void onPostExecute(boolean success) {
				super.onPostExecute(success);
				refreshLayout.setVisibility(success ? View.VISIBLE : View.GONE);
				errorView.setVisibility(success ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onSuccess(MyInfo response) {
				myInfo = response;
				loadPost(true);
			}
		});
	}

	private void setupLanguageFilter() {
		LanguageFilterOverlay.showFilterOverlay(this, getSupportFragmentManager(), R.id.front_overlay);
		// Choosing the celeb filter switches the comment list to celeb mode; any other choice
		// leaves celeb mode and applies the chosen language filter.
		disposables.add(LanguageFilterOverlay.choices(this).takeUntil(lifecycle().destroyEvent()).subscribe(choice -> {
			if ("celeb".equalsIgnoreCase(choice.filter.code)) {
				if (commentManager.getMode() != CommentManager.Mode.CELEB) {
					commentManager.refresh(false);
				}
			} else {
				if (commentManager.getMode() == CommentManager.Mode.CELEB) {
					adapter.setLanguageFilter(choice.filter);
					commentManager.applyLanguageFilter(adapter.getLanguageFilter());
					commentManager.refresh(false);
				}
			}
		}));
		disposables.add(V.Preference.COMMENT_LANGUAGE.changes().takeUntil(lifecycle().destroyEvent())
				.map(it -> V.Preference.COMMENT_LANGUAGE.get(this))
				.filter(code -> !"celeb".equalsIgnoreCase(code))
				.subscribe(code -> {
					LanguageFilter languageFilter = LocaleManager.from(this).getLanguageFilterForComment(code);
					adapter.setLanguageFilter(languageFilter);
					commentManager.applyLanguageFilter(adapter.getLanguageFilter());
					if (commentManager.getMode() == CommentManager.Mode.CELEB) {
						commentManager.refresh(false);
					}
					loadData();
				}, error -> {}));
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		boardType = intent.getIntExtra("from_board_type", -1);
		boardId = intent.getIntExtra("board_id", -1);
		postId = intent.getStringExtra("post_id");
		channel = intent.getParcelableExtra("channel");
		channelSeq = intent.getIntExtra("channel_seq", -1);
		plusChannel = intent.getBooleanExtra("is_plus_channel", false);
		myInfo = intent.getParcelableExtra("my_information");
		eventType = (EventType) intent.getSerializableExtra("event_type");
		fromWhere = intent.getIntExtra("from_where", -1);
		userName = intent.getStringExtra("user_name");
		translateLanguageCode = intent.getStringExtra("translate_language_code");
		translateNeed = intent.getBooleanExtra("translate_need", false);

		celebCommented = intent.getBooleanExtra("is_celeb_commeted", false);
		fromCelebReaction = intent.getBooleanExtra("is_from_celeb_reaction", false);
		if (channel != null) {
			applyChannel(channel);
		}
	}

	private void setupToolbar() {
		toolbar = (VFanEndpageToolbar)initToolbarWithLine(plusChannel ? VfanBaseToolbar.ToolbarType.CHANNEL_PLUS : VfanBaseToolbar.ToolbarType.CHANNEL, false);
		toolbar.setButtonClickListener(toolbarClickListener);
		toolbar.setCloseButtonVisible(true);
		toolbar.setTitle(isFanBoard() ? R.string.tab_fan : R.string.tab_post);
		toolbar.setTitleViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (recyclerView != null) {
					((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
				}
			}
		});
		toolbar.setSubtitle(channel != null ? channel.getChannelName() : null);
	}

	private void setupViews() {
		adapter = new PostViewRecyclerAdapter(this);
		adapter.setViewHandler(this);

		refreshLayout = (PullToRefresh)findViewById(R.id.pull_to_refresh_layout);
		refreshLayout.attachRefreshView((PullToRefresh.RefreshView)findViewById(R.id.refresh_view), toolbar);

		refreshLayout.setOnRefreshListener(new PullToRefresh.OnRefreshListener() {
			@Override
			public void onRefresh() {
				commentManager.clear();
				loadPost(false);
			}
		});
		recyclerView = (RecyclerView)findViewById(R.id.recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		final int spacing = DimensionUtils.dpToPx(this, 8);
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int position = parent.getChildLayoutPosition(view);
				// Positions outside the adapter range, such as views being removed, get no extra
				// spacing.
				if (position < 0 || position >= adapter.getItemCount()) {
					return;
				}
				PostViewUsable slice = adapter.getItem(position);
				if (slice instanceof ReactionSlice) {
					outRect.bottom = spacing;
				} else if (slice instanceof RelatedVideoPresenter.Model) {
					outRect.bottom = spacing;
				}
			}
		});

		messageWriteView = (MessageWriteView)findViewById(R.id.message_write_view);
		messageWriteView.setStickerPreviewHolder(findViewById(R.id.sticker_preview_holder));
		messageWriteView.setDummyKeyboardView(findViewById(R.id.dummy_keyboard));
		messageWriteView.setMessageSendExecutor(messageSendExecutor);
		// The click listener runs whether or not the input can be typed in.
		messageWriteView.setMessageViewEditTextOnClickListener(new MessageWriteView.MessageViewEditTextOnClickListener() {
			@Override
			public void onClickWhenDisabled() {
				editTextClickListener.onClick(messageWriteView);
			}

			@Override
			public void onClickWhenEnabled() {
				editTextClickListener.onClick(messageWriteView);
			}
		});
		messageWriteView.setEnabled(false);

		errorView = (ErrorView)findViewById(R.id.error_view);
		errorView.setErrorText(R.string.error_temporary);
		errorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
	}

	private boolean isFanBoard() {
		return boardType == 0;
	}

	private boolean isLastItemVisible() {
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// True also when the list is empty, since -1 is not less than 0 - 1.
		return layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
	}

	private void openShareDialog() {
		String shareUrl = null;
		// Board type 1 uses the post share link and every other type the fan post link.
		if (boardType == 1) {
			shareUrl = ShareUrlHelper.buildCelebPostUrl(channel.getChannelCode(), post.getPostId());
		} else {
			shareUrl = ShareUrlHelper.buildFanPostUrl(channel.getChannelCode(), post.getPostId());
		}
		if (shareUrl != null) {
			final String url = shareUrl;
			new ShareDialogHelper(this, new ShareInterface() {
				@Override
				public String getUrl() {
					return url;
				}

				@Override
				public String getTitle() {
					return "";
				}
			}, new SimpleShareListener() {
				@Override
				public void onSuccess(String kind) {
					if (postActionListener != null) {
						postActionListener.onShareCompleted(post);
					}
				}
			}).show();
		}

		if (isFanBoard()) {
			AnalyticsLogger.events().fanPostEndShare(channel.isPlusChannel(), channel.getChannelName());
		} else {
			AnalyticsLogger.events().postEndShare(channel.isPlusChannel(), channel.getChannelName());
		}

	}

	private void refreshReactionCount() {
		postApis.getPostReactionCount(postId).enqueue(new ApiCallbackForUiThread<ReactionCount>() {
			@Override
			public void onSuccess(ReactionCount result) {
				post.setEmotionCount(result.getEmotionCount());
				post.setCommentCount(result.getCommentCount());
				int reactionSliceIndex = adapter.indexOfViewType(PostViewType.REACTION);
				if (reactionSliceIndex > -1) {
					((ReactionSlice) adapter.getItem(reactionSliceIndex)).updateFrom(post);
					adapter.notifyItemChanged(reactionSliceIndex);
				}
			}
		});
	}

	/**
	 * Chooses the loading path: with both channel and member info from the intent, the post loads
	 * at once; with a positive channel seq, channel and member info are loaded first; otherwise
	 * the channel is found by board id.
	 */
	private void loadData() {
		if (channel != null && myInfo != null) {
			setupToolbar();
			loadPost(true);
		} else if (channelSeq > 0) {
			loadChannelEssentialData();
		} else {
			loadChannelByBoardId();
		}
	}

	private void scrollToBottom() {
		scrollToBottomDelayed(0);
	}

	private void stopPlayback() {
		PlaybackView.release(this);
		removeItemAt(-1);
	}

	public void redirectToFanship() {
		if(plusChannel) {
			Screen.FanshipDetail.openModalWithBundle(this, FanshipDetailFragment.createArgs(channelSeq));
			if (channel != null) {
				AnalyticsLogger.events().sendFanshipRedirect("PostViewActivity", channel.getChannelName());
			}
		} else {
			ToastHelper.show(R.string.vfan_postview_load_fail, 0);
		}

		finish();
	}

	/**
	 * The result code tells the caller what happened: 21 means the post was deleted, 20 means it
	 * may have changed. A post the server reported as missing sets no result.
	 */
	@Override
	public void finish() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("post_obj", post);
		resultIntent.putExtra("post_id", postId);
		if (postRemoved) {
			setResult(21, resultIntent);
			PostManager.from(this).notifyRemoved(postId);
		} else if (!postNotFound) {
			setResult(20, resultIntent);
			PostManager.from(this).notifyUpdated(postId);
		}
		// The close event is sent on every finish, including early exits from onCreate.
		RxBus.forLifecycle(VApplication.getInstance()).post("CLOSE_POST");
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 310:
				// Code 30 returns an edited comment, which replaces the old one in both the
				// adapter and the comment manager; a comment no longer in the list is ignored.
				if (resultCode == 30 && data != null && data.hasExtra("comment_obj")) {
					Comment newComment = data.getParcelableExtra("comment_obj");
					Comment oldComment = adapter.findCommentById(newComment.getCommentId());
					if (oldComment != null) {
						int oldCommentIndex = adapter.indexOfItem(oldComment);
						adapter.setItem(oldCommentIndex, newComment);
						adapter.notifyItemChanged(oldCommentIndex);
						commentManager.replaceComment(oldComment, newComment);
					}
				}
				break;
			case 301:
				returnedFromMediaViewer = true;
				if (resultCode == 40) {
					String videoId = data.getStringExtra("video_id");
					// Code 40 returns the video id and the position to resume it at, in the unit
					// the media viewer uses.
					long seekTo = data.getLongExtra("video_seek_pos", 0l);
					adapter.setVideoSeekPosition(videoId, seekTo);
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {

		Fragment overlayFragment = getSupportFragmentManager().findFragmentById(R.id.front_overlay);
		if (overlayFragment != null) {
			// An open overlay such as the language filter is closed first; back does nothing else
			// then.
			getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
					.remove(overlayFragment)
					.commitAllowingStateLoss();
			return;
		}

		if (messageWriteView != null && messageWriteView.handleBackPressed()) {
			return;
		}
		messageWriteView.closeOpenPanels();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
		disposables = new CompositeDisposable();
		readIntentExtras();
		// A missing post id or board type, or having neither a channel seq nor a board id, ends
		// the screen before any view is set up.
		try {
			validateArguments();
		} catch (IllegalArgumentException e) {
			logger.error(e);
			ToastHelper.show(R.string.vfan_postview_load_fail, 0);
			finish();
			return;
		}
		postApis = ApiCaller.getInstance().createApi(PostApis.class);
		commentApis = ApiCaller.getInstance().createApi(CommentApis.class);
		channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);
		setContentView(R.layout.vfan_activity_post_view);
		setupToolbar();
		setupViews();
		setupLanguageFilter();

		messageWriteView.setObjectTarget(ObjectType.CHANNEL, channelSeq);
		commentManager = new CommentManager(this, postId, commentApis, adapter, messageWriteView, recyclerView, false);
		commentManager.setLoadListener(this);

		if (celebCommented || eventType == EventType.COMMENT_MENTIONED_BY_CELEB) {
			commentManager.setMode(CommentManager.Mode.CELEB);
		}

		needCelebLoad = eventType == EventType.COMMENT_MENTIONED_BY_CELEB
				|| eventType == EventType.COMMENT
				|| celebCommented;
		skipRefresh = true;
		loadData();
		pendingComments = new ArrayList<>();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (disposables != null && !disposables.isDisposed()) {
			disposables.dispose();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The receiver is registered in onResume and unregistered here, so it only listens while
		// the screen is in the foreground.
		unregisterReceiver(postingReceiver);
		stopPlayback();
		Keyboard.hideActivityKeyboard(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		registerReceiver(postingReceiver, new IntentFilter("com.naver.vapp.channel.posting.COMPLETED"));

		// onCreate sets skipRefresh so the first resume does not load twice, and returning from
		// the media viewer keeps the current list and video position instead of reloading.
		if (postApis != null && !skipRefresh && !returnedFromMediaViewer) {
			commentManager.clear();
			this.loadPost(false);
		}
		// Both flags hold for a single resume only.
		skipRefresh = false;
		returnedFromMediaViewer = false;
	}

	@Override
	public Post getPost() {
		return post;
	}


	private class GetPostApiCallback extends ApiCallbackForUiThread<Post> {
		private boolean isRefresh;

		public GetPostApiCallback(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		public void onSuccess(Post response) {
			post = response;

			adapter.clear();
			adapter.addItems(buildSlices(post));
			adapter.notifyDataSetChanged();

			messageWriteView.setEnabled(!post.isRestricted());

			refreshLayout.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);

			// The event type from the intent applies to the first load only.
			eventType = null;
			commentManager.setPendingCount(post.getCommentCount());
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			// Error code 1000 ends the screen and marks the post as not found, so finish sets no
			// result; other errors show the error state.
			if ("1000".equals(error.getErrorCode())) {
				ToastHelper.showText(error.getErrorMessage(), 0);
				postNotFound = true;
				finish();
			} else {
				retryLoad();
			}
		}

		@Override
		public void onNetworkDisconnected() {
			super.onNetworkDisconnected();
			ToastHelper.show(R.string.error_network, 0);
			retryLoad();
		}

		@Override
		public void onPermissionDenied() {
			super.onPermissionDenied();
			redirectToFanship();
		}

		private void retryLoad() {
			showErrorState(isRefresh);
		}
	}

	private class GetTranslatedBodyApiCallback extends ApiCallbackForUiThread<PostTranslateInfo> {

		@Override
		public void onSuccess(PostTranslateInfo response) {
			post.setPostTranslateInfo(translateLanguageCode, response);
			post.setTranslated(true);
			// Only the leading post slices are replaced; comments that follow them in the adapter
			// are kept in place.
			int availableSliceCountFromBegining = adapter.getCommentStartPosition();
			adapter.removeRange(0, availableSliceCountFromBegining);
			adapter.insertItems(0, buildSlices(post));
			adapter.notifyDataSetChanged();
		}

	}

	private void showErrorState(boolean isRefresh) {
		if (NetworkUtility.isNetworkConnected()) {
			errorView.setErrorText(R.string.error_temporary);
		} else {
			errorView.setErrorText(R.string.no_network_connection);
		}
		if (isRefresh) {
			refreshLayout.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		} else {
			refreshLayout.setRefreshing(false);

			Snackbar.make(messageWriteView,
					R.string.vfan_error_get_contents,
					Snackbar.LENGTH_SHORT)
					.setAction(R.string.vfan_retry, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadPost(isRefresh);
						}
					})
					.setDuration(Snackbar.LENGTH_INDEFINITE)
					.show();
		}
	}

	private void scrollToBottomDelayed(int delayMillis) {
		recyclerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
			}
		}, delayMillis);
	}

	public void stopRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	private void openReply(Comment comment) {
		Intent intent = new Intent(this, ReplyViewActivity.class);
		intent.putExtra("from_board_type", boardType);
		intent.putExtra("board_id", boardId);
		intent.putExtra("comment_id", comment.getCommentId());
		intent.putExtra("my_information", myInfo);
		intent.putExtra("channel", channel);
		intent.putExtra("channel_seq", channelSeq);
		intent.putExtra("from_where", PostSource.CHANNEL_HOME.ordinal());
		intent.putExtra("is_plus_channel", plusChannel);
		intent.putExtra("is_media_channel", channel.isMediaChannel());
		startActivity(intent);
		AnalyticsLogger.events().postEndReply(channel.isPlusChannel(), channel.getChannelName());
	}

	/**
	 * The post, the first page of comments and, when asked, the translated body load in one batch.
	 * A pull-to-refresh passes false, so no progress dialog is shown and a failure shows a
	 * snackbar rather than the full error view.
	 */
	private void loadPost(boolean showProgressbar) {
		CommentManager.CommentApiRequest request = commentManager.buildRequest(CommentManager.CommentLoadType.REFRESH, needCelebLoad);

		BatchService batch = ApiBatchCaller.getInstance().createService();
		batch.addCall(postApis.getPost(postId), new GetPostApiCallback(showProgressbar));
		batch.addCall(request.call, request.callback);
		if (translateNeed && !TextUtils.isEmpty(translateLanguageCode)) {
			batch.addCall(postApis.getTranslatedBody(postId, String.format("body.translate(\"%s\")", translateLanguageCode)),
					new GetTranslatedBodyApiCallback());
		}

		batch.execute(new ApiCallbackForProgress(this) {
			@Override
			public void onPostExecute(boolean success) {
				super.onPostExecute(success);
				if (success) {
					// The celeb comment load is asked for only until the first successful load.
					needCelebLoad = false;
				} else {
					showErrorState(showProgressbar);
				}
			}

			@Override
			public void onPreExecute() {
				if (showProgressbar) {
					super.onPreExecute();
				}
			}
		});
	}

	private void fetchPost(String postId) {
		if (TextUtils.isEmpty(postId)) {
			return;
		}
		ApiOptions apiOptions = ApiOptions.DEFAULT_API_OPTIONS;
		ApiCaller.getInstance().createApi(PostApis.class, apiOptions)
				.getPost(postId).enqueue(new ApiCallbackForUiThread<Post>() {
			@Override
			public void onSuccess(Post response) {
				super.onSuccess(response);
			}

			@Override
			public void onError(ApiError error) {
				super.onError(error);
			}
		});
	}

	private void applyChannel(Channel channel) {
		this.channel = channel;
		channelSeq = channel.getChannelSeq();
		plusChannel = channel.isPlusChannel();

		if (isFanBoard()) {
			AnalyticsLogger.screens().sendScreen("Channel_fan_postend", channel.getChannelName(), plusChannel);
		} else {
			AnalyticsLogger.screens().sendScreen("Channel_post_postend", channel.getChannelName(), plusChannel);
		}

	}

	private synchronized void postComment(final UnsentComment pendingUnsentComment) {
		final String lang = CountryLanguageSettings.getInstance().getLanguage();

		int emptyCommentIndex = adapter.indexOfViewType(PostViewType.EMPTY_COMMENT);
		if (emptyCommentIndex != -1) {
			adapter.removeItem(emptyCommentIndex);
			adapter.notifyItemRemoved(emptyCommentIndex);
		}

		CommentParam params = new CommentParam(pendingUnsentComment.getBody(), pendingUnsentComment.getSticker(), channelSeq);
		commentApis.createComment(postId, params, lang).enqueue(new ApiCallbackForUiThread<Void>() {

			private int position;

			@Override
			public void onNetworkDisconnected() {
				super.onNetworkDisconnected();
				if (isFinishing()) {
					return;
				}
				ToastHelper.show(R.string.error_network, 0);
			}

			@Override
			public void onPostExecute(boolean success) {
				super.onPostExecute(success);
				if (isFinishing()) {
					return;
				}

				pendingUnsentComment.setSent(success);
				Role role = myInfo.getRole();
				adapter.notifyItemChanged(position);

				if (success) {
					commentManager.onRoleChanged(myInfo.getRole());

					refreshReactionCount();
					// Only a successful send drops the comment from the pending list; a failed one
					// stays there so it can be retried.
					pendingComments.remove(pendingUnsentComment);

					if (myInfo.getRole().isAboveCeleb()){
						AnalyticsLogger.events().celebCommentWrite(channel.getChannelName(), channel.isPlusChannel());
					} else {
						AnalyticsLogger.events().commentWrite(channel.getChannelName(), channel.isPlusChannel());
					}
				}
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();

				if (isFinishing()) {
					return;
				}
				pendingUnsentComment.setSending(true);
				int currentPosition = adapter.indexOfItem(pendingUnsentComment);
				// A comment already in the list (a retry) is moved to the end so the sending
				// comment is always last; a new one is appended. Position 0 is the info slice, so
				// a found unsent comment is never at 0.
				if (currentPosition > 0) {
					adapter.removeItemObject(pendingUnsentComment);
					adapter.addItem(pendingUnsentComment);
					position = adapter.getItemCount() - 1;
					adapter.notifyItemMoved(currentPosition, position);
				} else {
					adapter.addItem(pendingUnsentComment);
					position = adapter.getItemCount() - 1;
					adapter.notifyItemInserted(position);
				}
				commentManager.addUnsentComment(pendingUnsentComment);

				scrollToBottom();
			}
		});
	}

	private List<PostViewUsable> buildSlices(Post post) {
		List<PostViewUsable> slices = new ArrayList<>();
		int postKey = PostKeyGenerator.keyOf(post);

		// The restricted-view marker applies only to posts on plus channels with board type 1 that
		// are visible to authorized users only.
		InfoSlice infoSlice = new InfoSlice(postKey, post, myInfo,
				isPlusChannel() && boardType == 1 && post.isVisibleToAuthorizedUsers(), boardType, channel);

		slices.add(infoSlice);
		if (post.isNoticeStatus()) {
			slices.add(new NoticeSlice());
		}
		slices.addAll(PostParser.getInstance().parseItems(post));
		// The translate slice is shown for translatable posts on non-media channels, and always on
		// the fan board.
		if (post.isTranslatable(translateLanguageCode) && (channel != null && !channel.isMediaChannel() || isFanBoard())) {
			slices.add(new TranslateSlice(postKey, post, translateLanguageCode));
		}

		ReactionSlice reactionSlice = new ReactionSlice(postKey, post);
		slices.add(reactionSlice);
		return slices;
	}

	@Override
	public void onItemChildClick(int position, View v) {
		if (position == -1) {
			return;
		}
		PostViewUsable slice = adapter.getItem(position);
		if (slice == null) {
			return;
		}
		switch (slice.getPostDetailViewType()) {
			case INFO:
				messageWriteView.closeOpenPanels();
				if (!isFanBoard()) {
					if (!FragmentUtils.hasFragment(ActivityUtils.getCurrentActivity(), ChannelHomeEntryFragment.class)) {
						RxBus.forLifecycle(VApplication.getInstance()).post(new Event.PostToChannelHome(channel.getChannelSeq()));
					}
					finish();
				}
				break;

			case PHOTO:
				openPhotoViewer((FeedPreview)slice);
				break;

			case VIDEO:
				// The video view puts its playback flag in the tag as a Boolean; any other tag
				// would fail this cast.
				boolean isPlaybackEnabled = (boolean)v.getTag();
				openVideoViewer((FeedPreview)slice, isPlaybackEnabled);
				break;

			case TRANSLATE:
				if (v.getId() == R.id.translate) {
					// setTranslated returns whether the translated body is already available; if
					// it is, the slices are rebuilt from it, otherwise a translating state is
					// shown and the body is fetched.
					boolean isSetTranslated = post.setTranslated(!post.isTranslated());
					if (isSetTranslated) {
						int availableSliceCountFromBegining = adapter.getCommentStartPosition();
						adapter.removeRange(0, availableSliceCountFromBegining);
						adapter.insertItems(0, buildSlices(post));
						adapter.notifyDataSetChanged();
					} else {
						post.setTranslateStatus(Post.TranslateStatus.TRANSLATING);

						int availableSliceCountFromBegining = adapter.getCommentStartPosition();
						adapter.removeRange(0, availableSliceCountFromBegining);
						adapter.insertItems(0, buildSlices(post));
						adapter.notifyDataSetChanged();

						ApiBatchCaller.getInstance().createService().addCall(postApis.getTranslatedBody(postId, String.format("body.translate(\"%s\")", translateLanguageCode)), new GetTranslatedBodyApiCallback())
								.execute(new ApiCallbackForUiThread() {
									@Override
									public void onPostExecute(boolean success) {
										super.onPostExecute(success);
										if (!success) {
											ToastHelper.show(R.string.vfan_postview_load_fail, 0);
										}
									}
								});
					}
					AnalyticsLogger.events().postEndTranslate(channel.isPlusChannel(), channel.getChannelName());
				}
				break;

			case REACTION:
				if (v.getId() == R.id.emotion && v instanceof CheckBox) {
					boolean checked = ((CheckBox)v).isChecked();
					toggleEmotion(position, (ReactionSlice)slice, checked);
				} else if (v.getId() == R.id.comment) {
						messageWriteView.showKeyboard();
				} else if (v.getId() == R.id.share_image_view) {
					messageWriteView.closeOpenPanels();
					openShareDialog();
				}

				break;

			case COMMENT:
			case COMMENT_CELEB:
			case REPLY:
			case REPLY_CELEB:
				if (v.getId() == R.id.comment_like_view) {
					toggleCommentLike((CommentLikeView)v, (Comment)slice);

				} else if (v.getId() == R.id.comment_reply_view) {
					openReply((Comment)slice);

				} else if (v.getId() == R.id.name) {
						onNameClicked((Comment)slice);

				} else if (v.getId() == R.id.translate) {
					commentManager.toggleTranslation((Comment)slice);

				} else if (v.getId() == R.id.profile_image_view) {
					messageWriteView.closeOpenPanels();

				} else if (v.getId() == R.id.share_image_view) {
					if (slice.getPostDetailViewType() == PostViewType.COMMENT
							|| slice.getPostDetailViewType() == PostViewType.COMMENT_CELEB) {
						messageWriteView.closeOpenPanels();
						CommentActionHelper
								.showActionMenu(this, channel, myInfo, (Comment)adapter.getItem(position), commentActionListener, false, boardType);
					} else if (slice.getPostDetailViewType() == PostViewType.REPLY
							|| slice.getPostDetailViewType() == PostViewType.REPLY_CELEB) {
						messageWriteView.closeOpenPanels();
						CommentActionHelper
								.showActionMenu(this, channel, myInfo, (Comment)adapter.getItem(position), commentActionListener, true, boardType);
					}
				}
				break;

			case COMMENT_UNSENT:
			case COMMENT_UNSENT_CELEB:
				if (v.getId() == R.id.retry_image_view) {
					messageWriteView.closeOpenPanels();
					showRetryDialog(position, (UnsentComment)slice);
				}
				break;

			case COMMENT_LOADER:
				if (v.getId() == R.id.previous_comment_loader_view) {
					commentManager.loadComments(CommentManager.CommentLoadType.PREV, false);
				} else if (v.getId() == R.id.filter_button) {
					messageWriteView.closeOpenPanels();
					messageWriteView.hidePanels();
					LanguageFilterOverlay.showWithFilterOptions(this, adapter.getLanguageFilter(), !channel.isMediaChannel(), false);
				}
				break;
		}
	}

	private void toggleEmotion(final int position, final ReactionSlice slice, boolean emotion) {
		// A repeated event with the same checked state is ignored, so the count cannot drift by
		// more than one.
		if (slice.hasEmotionState() == emotion) {
			return;
		}
		// The reaction slice is updated before the request so the UI responds at once; onError
		// rolls the count and check state back by one.
		if (!emotion) {
			slice.setHasEmotion(false);
			slice.setEmotionCount(slice.getEmotionCount() - 1);
			adapter.notifyItemChanged(position);
			// If the post holds no emotion object there is no id to delete, so only the local
			// slice changes and no request is sent.
			if (!post.hasEmotion()) {
				logger.debug("cannot delete emotion. post.emotion is null!");
				return;
			}
			postApis.deleteEmotion(post.getEmotion().getEmotionId()).enqueue(new ApiCallbackForUiThread<Void>() {
				@Override
				public void onSuccess(Void response) {
					post.setEmotion(null);
					post.setEmotionCount(post.getEmotionCount() - 1);
				}

				@Override
				public void onError(ApiError error) {
					ToastHelper.show(R.string.vfan_post_like_cancel_failure, 0);
					slice.setHasEmotion(true);
					slice.setEmotionCount(slice.getEmotionCount() + 1);
					adapter.notifyItemChanged(position);
				}

				@Override
				public void onPostExecute(boolean success) {
					if (success) {
						fetchPost(post.getPostId());
						adapter.notifyItemChanged(position);
					}
				}
			});
		} else {
			slice.setHasEmotion(true);
			slice.setEmotionCount(slice.getEmotionCount() + 1);
			adapter.notifyItemChanged(position);
			if (post.hasEmotion()) {
				logger.debug("cannot create emotion. post.emotion already exists!");
				return;
			}
			postApis.createEmotion("post", post.getPostId()).enqueue(new ApiCallbackForUiThread<Emotion>() {
				@Override
				public void onSuccess(Emotion response) {
					post.setEmotion(response);
					post.setEmotionCount(post.getEmotionCount() + 1);
				}

				@Override
				public void onError(ApiError error) {
					ToastHelper.show(R.string.vfan_post_like_failure, 0);
					slice.setHasEmotion(false);
					slice.setEmotionCount(slice.getEmotionCount() - 1);
					adapter.notifyItemChanged(position);
				}

				@Override
				public void onPostExecute(boolean success) {
					if (success) {
						fetchPost(post.getPostId());
						adapter.notifyItemChanged(position);
					}
				}
			});
		}

		if (isFanBoard()) {
			AnalyticsLogger.events().fanPostEndLike(channel.isPlusChannel(), channel.getChannelName());
		} else {
			AnalyticsLogger.events().postEndLike(channel.isPlusChannel(), channel.getChannelName());
		}
	}

	private void onNameClicked(Comment comment) {
		// Only users above celeb role, or when member info is not loaded yet, can add a mention by
		// tapping a name; a name already mentioned is not added again.
		if (myInfo != null && !myInfo.getRole().isAboveCeleb()) {
			return;
		}
		Author author = comment.getAuthor();
		if (messageWriteView.isMemberReferred(String.valueOf(author.getUserSeq()))) {
			return;
		}
		messageWriteView.mentionMember(String.valueOf(author.getUserSeq()), author.getNickname());
		if (isLastItemVisible()) {
			scrollToBottomDelayed(200);
		}
	}

	private void toggleCommentLike(final CommentLikeView likeView, final Comment comment) {
		// While a like or unlike request for this comment is in flight, further taps on it are
		// ignored; likingCommentId is cleared in onPostExecute on both success and failure.
		if (comment.getCommentId().equals(likingCommentId)) {
			return;
		}
		boolean isLikeAction = !likeView.isSelected();

		if (isLikeAction) {
			if (comment.getEmotionByViewer() != null) {
				return;
			}
			postApis.createEmotion("comment", comment.getCommentId()).enqueue(new ApiCallbackForUiThread<Emotion>() {
				@Override
				public void onSuccess(Emotion response) {
					comment.setEmotionByViewer(response);
				}

				@Override
				public void onPostExecute(boolean success) {
					super.onPostExecute(success);
					likingCommentId = null;
					if (!success) {
						comment.setEmotionCount(comment.getEmotionCount() - 1);
						comment.setEmotionByViewer(null);
						ToastHelper.show(R.string.vfan_post_like_failure, 0);
					}
					int commentPosition = adapter.indexOfItem(comment);
					// The check is > 0 because position 0 is always the post info slice, never a
					// comment.
					if (commentPosition > 0) {
						adapter.notifyItemChanged(commentPosition);
					}
					likeView.setClickable(true);
				}

				@Override
				public void onPreExecute() {
					super.onPreExecute();
					likingCommentId = comment.getCommentId();
					comment.setEmotionCount(comment.getEmotionCount() + 1);
					// A placeholder emotion marks the optimistic like until the server returns the
					// real one; unliking is refused while the placeholder is set, because it has
					// no server id to delete.
					comment.setEmotionByViewer(Emotion.TEMPORARY_EMOTION_FOR_APICALL);
					likeView.setClickable(false);
					likeView.setLikeCount(comment.getEmotionCount());
					likeView.setIsLiked(true);
				}
			});
		} else {
			final Emotion emotion = comment.getEmotionByViewer();
			if (emotion == null || emotion.equals(Emotion.TEMPORARY_EMOTION_FOR_APICALL)) {
				return;
			}
			postApis.deleteEmotion(emotion.getEmotionId()).enqueue(new ApiCallbackForUiThread<Void>() {
				@Override
				public void onPreExecute() {
					super.onPreExecute();
					likingCommentId = comment.getCommentId();
					comment.setEmotionCount(comment.getEmotionCount() - 1);
					comment.setEmotionByViewer(null);
					likeView.setClickable(false);
					likeView.setLikeCount(comment.getEmotionCount());
					likeView.setIsLiked(false);
				}

				@Override
				public void onPostExecute(boolean success) {
					super.onPostExecute(success);
					likingCommentId = null;
					if (!success) {
						comment.setEmotionCount(comment.getEmotionCount() + 1);
						comment.setEmotionByViewer(emotion);
						ToastHelper.show(R.string.vfan_post_like_cancel_failure, 0);
					}
					int commentPosition = adapter.indexOfItem(comment);
					if (commentPosition > 0) {
						adapter.notifyItemChanged(commentPosition);
					}
					likeView.setClickable(true);
				}
			});
		}

		if (isFanBoard()) {
			AnalyticsLogger.events().fanPostEndCommentLike(channel.isPlusChannel(), channel.getChannelName());
		} else {
			AnalyticsLogger.events().postEndCommentLike(channel.isPlusChannel(), channel.getChannelName());
		}
	}

	private void showRetryDialog(final int position, final UnsentComment unsentComment) {
		DialogInterface.OnClickListener retryClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				postComment(unsentComment);
				dialog.dismiss();
			}
		};
		DialogInterface.OnClickListener removeClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The row is removed from the adapter only; the comment stays in the pending list.
				adapter.removeItemObject(unsentComment);
				adapter.notifyItemRemoved(position);
				dialog.dismiss();
			}
		};

		new VDialogBuilder(this).setMessage(R.string.vfan_comment_create_retry)
				.setPositiveButton2(R.string.retry, retryClickListener)
				.setNegativeButton(R.string.delete, removeClickListener)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				}).show();
	}

	private void checkWordsAndPost(final UnsentComment unsentComment) {
		WordsCheckParam checkParams = new WordsCheckParam(unsentComment.getBody());
		channelApis.checkCommentWords(channel.getChannelSeq(), checkParams).enqueue(new ApiCallbackForProgress<WordsCheckResult>(this) {
			@Override
			public void onSuccess(WordsCheckResult response) {
				messageWriteView.resetInput();
				if (response.getResult()) {
					postComment(unsentComment);
				} else {
					ToastHelper.showText(response.getMessage(), 0);
				}
			}

			@Override
			public void onNetworkDisconnected() {
				super.onNetworkDisconnected();
				ToastHelper.show(R.string.error_network, 0);
			}
		});
	}

	@Override
	public boolean onItemLongClick(int position, View view) {
		final PostViewUsable slice = adapter.getItem(position);
		if (!slice.isLongClickableInPostView()) {
			return true;
		}
		if (slice.getPostDetailViewType() != PostViewType.COMMENT
				&& slice.getPostDetailViewType() != PostViewType.COMMENT_CELEB
				&& slice.getPostDetailViewType() != PostViewType.REPLY
				&& slice.getPostDetailViewType() != PostViewType.REPLY_CELEB) {
			PostActionHelper.showPostMenu(this, channel, myInfo, post, boardType, postActionListener, boardId);
			messageWriteView.closeOpenPanels();
		}


		return true;
	}

	@Override
	public void onUserClick(@Nullable Object target) {
		if(target instanceof Post) {
			PostActionHelper.showPostActions(PostViewActivity.this, channel, myInfo, boardId, post, boardType, postActionListener);
		} else if(target instanceof Comment) {
			CommentActionHelper.showReportDialog(PostViewActivity.this, (Comment)target, commentActionListener, false);
		}

	}

	public boolean isPlusChannel() {
		return plusChannel;
	}

	@Override
	public boolean isEditable() {
		return isPlusChannel();
	}

	private void openPhotoViewer(FeedPreview photoSlice) {
		openVideoViewer(photoSlice, false);
	}

	private void openVideoViewer(FeedPreview previewSlice, boolean feed) {
		ArrayList<FeedPreview> relatedVideoSliceList = adapter.getMediaPreviews();
		int position = relatedVideoSliceList.indexOf(previewSlice);
		Intent intent = new Intent(this, MediaViewerActivity.class);

		intent.putParcelableArrayListExtra("pages", relatedVideoSliceList);
		intent.putExtra("index", position);
		intent.putExtra("channel_seq", channelSeq);
		intent.putExtra("autoplay", feed);
		startActivityForResult(intent, 301);
	}

	public void onLoadStarted() {

	}

	public void onEmptyCelebComments() {
		logger.debug("onEmptyResponseForCelebComments()");
		new VDialogBuilder(this).setMessage(R.string.vfan_comment_no_celeb_comments)
				.setPositiveButton2(R.string.vfan_dialog_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public void onCommentsLoaded(boolean scrollToBottom) {
		refreshLayout.setRefreshing(false);
		if (scrollToBottom) {
			scrollToBottomDelayed(0);
		}
	}

	public void onLoadFinished() {

	}

	/**
	 * A tap on a row as a whole (the video row's player); the rows act on their own child views
	 * through onItemChildClick, so nothing more is done here.
	 */
	@Override
	public void onItemClick(int position) {
	}

	public void removeItemAt(int position) {
		// stopPlayback passes -1, which names no row.
		if (position >= 0 && position < adapter.getItemCount()) {
			adapter.removeItem(position);
		}
	}

	// CommentManager.CommentLoadListener
	@Override
	public void onLoaded(boolean isReload) {
		onCommentsLoaded(isReload);
	}

	@Override
	public void onLoadError() {
		stopRefreshing();
	}

	/**
	 * Called when the celeb comment page comes back empty.
	 */
	@Override
	public void onLoadStart() {
		onEmptyCelebComments();
	}

	@Override
	public void onEmpty() {
		onLoadFinished();
	}

	@Override
	public void onContentShown() {
		onLoadStarted();
	}
}
