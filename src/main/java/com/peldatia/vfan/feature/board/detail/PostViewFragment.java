package com.peldatia.vfan.feature.board.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.HotNewsList;
import com.peldatia.vfan.entity.board.Notice;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.entity.board.PostTranslateInfo;
import com.peldatia.vfan.entity.board.ReactionCount;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.entity.board.WordsCheckParam;
import com.peldatia.vfan.entity.board.WordsCheckResult;
import com.peldatia.vfan.feature.board.CommentActionHelper;
import com.peldatia.vfan.feature.board.PostActionHelper;
import com.peldatia.vfan.feature.board.PostItem;
import com.peldatia.vfan.feature.board.PostParser;
import com.peldatia.vfan.feature.board.detail.entity.CommentLoaderViewItem;
import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.peldatia.vfan.feature.board.list.slice.EmptyComment;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.naver.vapp.ui.mediaviewer.MediaViewerActivity;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VFanEndpageToolbar;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.naver.vapp.shared.util.ShareUrlHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.ui.mediaviewer.download.DownloadItem;
import com.naver.vapp.ui.mediaviewer.download.DownloadItemType;
import com.peldatia.vfan.helper.download.DownloadService;
import com.peldatia.vfan.util.NetworkUtility;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentPostViewBinding;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.model.VideoListModel;
import com.naver.vapp.utils.FragmentUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.Event;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.comment.CommentAdapterHandler;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAClassTrackingUtils;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ChannelHomeEntryFragment;
import tv.vlive.ui.channelhome.ContentVersion;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;
import tv.vlive.ui.model.ChannelInfo;
import tv.vlive.ui.model.HotNewsViewModel;
import tv.vlive.ui.model.Info;
import tv.vlive.ui.model.PostContentModel;
import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.ui.presenter.CommentPresenter;
import tv.vlive.ui.presenter.RelatedVideoPresenter;
import tv.vlive.ui.presenter.UnsentCommentPresenter;
import tv.vlive.ui.presenter.uke.PostContentPresenter;
import tv.vlive.ui.presenter.uke.PostViewVideoPresenter;
import tv.vlive.ui.presenter.uke.ReplyPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterface;
import tv.vlive.ui.share.SimpleShareListener;
import tv.vlive.ui.viewmodel.ChannelInfoViewModel;
import tv.vlive.ui.viewmodel.CommentLoaderViewItemViewModel;
import tv.vlive.ui.viewmodel.EmptyCommentViewModel;
import tv.vlive.ui.viewmodel.InfoViewModel;
import tv.vlive.ui.viewmodel.ReactionSliceViewModel;
import tv.vlive.ui.viewmodel.uke.PhotoViewModel;
import com.naver.vapp.shared.util.ToastUtil;

public class PostViewFragment extends HomeFragment {
    public static final int EVENT_CHANNEL_HOME = 0;
    public static final int EVENT_POST_MENU = 1;
    public static final int EVENT_CLOSE = 2;
    public static final int EVENT_FOLLOW_CHANNEL = 3;
    public static final int EVENT_POST_LIKE = 4;
    public static final int EVENT_WRITE_COMMENT = 5;
    public static final int EVENT_SHARE = 6;
    public static final int EVENT_HOT_NEWS = 7;
    public static final int EVENT_COMMENT_TRANSLATE = 8;
    public static final int EVENT_COMMENT_REPLIES = 9;
    public static final int EVENT_COMMENT_LIKE = 10;
    public static final int EVENT_COMMENT_UNFOLD = 11;
    public static final int EVENT_COMMENT_MENU = 12;
    public static final int EVENT_COMMENT_MENTION = 13;
    public static final int EVENT_COMMENT_CELEB_MENU = 14;
    public static final int EVENT_REPLY_TRANSLATE = 15;
    public static final int EVENT_REPLY_LIKE = 16;
    public static final int EVENT_LOAD_PREVIOUS_COMMENTS = 17;
    public static final int EVENT_LANGUAGE_FILTER = 18;
    public static final int EVENT_UNSENT_COMMENT_MENTION = 19;
    public static final int EVENT_UNSENT_COMMENT_RETRY = 20;
    public static final int EVENT_UNSENT_COMMENT_TRANSLATE = 21;
    public static final int EVENT_MEDIA_AUTOPLAY = 22;
    public static final int EVENT_PHOTO_CLICK = 23;
    public static final int EVENT_VIDEO_CLICK = 24;
    public static final int EVENT_TRANSLATE_POST = 25;
    public static final int EVENT_VIDEO_SELECTED = 26;
    private static final int SCROLL_DELAY_MS = 200;

    private static final String TAG = PostViewFragment.class.getSimpleName();

    private FragmentPostViewBinding binding;
    private UkeCommentAdapter feedAdapter;
    private ArrayList<Comment> pendingComments;
    private String pendingLikeCommentId = null;

    private int boardType;
    private int channelSeq;
    @Nullable private Channel channel;
    private MyInfo myInfo;
    private String postId;
    @Nullable private Post post;
    private boolean isPlusChannel;

    private boolean postDeleted;
    private boolean isSending = false;
    private boolean isCelebCommented;
    private boolean translateNeeded;
    private boolean showLoading = true;
    private boolean hasLoadError;
    private boolean skipNextResume;
    private boolean reactionInProgress;

    private int boardId;
    private int fromWhere;
    private String translateLanguageCode;

    private CommentApis commentApis;
    private ChannelApis channelApis;
    private PostApis postApis;
    private RxContent rxContent;

    private UIExceptionExecutor exceptionExecutor;

    private CommentManager commentManager;
    private CommentManager.CommentLoadListener commentLoadListener = new CommentManager.CommentLoadListener() {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoaded(boolean hasCache) {
            if (hasCache) {
                scrollToBottom(0);
            }
        }

        @Override
        public void onLoadError() {
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onContentShown() {
        }
    };
    private VFanEndpageToolbar toolbar;
    private ChannelManager channelManager;
    private Dialog retryDialog;
    private CompositeDisposable disposables;

    private VFanEndpageToolbar.ButtonClickListener toolbarButtonListener = new VFanEndpageToolbar.ButtonClickListener() {
        @Override
        public void onButtonClick() {
            binding.messageWriteView.closeOpenPanels();
            if (getActivity() != null) {
                getActivity().finish();
            }
            if (isFanTab()) {
                AnalyticsLogger.getInstance().fanViewBack(channel.isPlusChannel(), channel.getChannelName());
            } else {
                AnalyticsLogger.getInstance().postViewBack(channel.isPlusChannel(), channel.getChannelName());
            }
        }
    };
    private boolean celebCommentMode;
    private View.OnClickListener editClickListener =
            view -> scrollToBottom(SCROLL_DELAY_MS);

    /**
     * Stores the translation under translateLanguageCode and marks the post translated before
     * rebuilding the rows.
     */
    private class GetTranslatedBodyApiCallback extends ApiCallbackForUiThread<PostTranslateInfo> {

        @Override
        public void onSuccess(PostTranslateInfo postTranslateInfo) {
            // Ignored once the fragment is detached, so no rows are rebuilt for a closed screen.
            if (getActivity() == null) {
                return;
            }
            post.setPostTranslateInfo(translateLanguageCode, postTranslateInfo);
            post.setTranslated(true);
            refreshTranslatedItems();
        }
    }

    private PostContentWebViewHolder.PostContentWebViewListener webViewListener =
            new PostContentWebViewHolder.PostContentWebViewListener() {
        @Override
        public boolean shouldOverrideUrl(WebView webView, String url) {
            // Returning false lets the web view handle a null URL or a detached fragment by
            // itself.
            if (url == null || getActivity() == null) {
                return false;
            }
            // Scheme links run inside the app, vlive.tv links open in the in-app browser, and all
            // others open externally. Returning true stops the web view from loading the URL
            // itself.
            if (url.startsWith("globalv://")) {
                VSchemeWrapper.run(url, getActivity());
            } else {
                if (url.contains("vlive.tv")) {
                    ActivityUtils.openWebView(getActivity(), url);
                } else {
                    ActivityUtils.openUrlExternally(getActivity(), url);
                }
            }
            return true;
        }
        @Override
        public boolean onJsMessage(String s) {
            return false;
        }

        @Override
        public void onContentRendered() {
            if (binding.recyclerProgress.getVisibility() != View.GONE) {
                binding.recyclerProgress.setVisibility(View.GONE);
            }

            // The flag is cleared so that a later page finish does not append a second reaction
            // slice.
            if (isRabbitContent) {
                loadAfterRefresh(true);
                isRabbitContent = false;
            }
        }

        @Override
        public PostContentWebViewHolder.PostContentVideoListener getVideoListener() {
            // Created lazily once and reused for later requests.
            if (videoView == null) {
                videoView = new PostContentVideoCustomView(getActivity());
            }
            return videoView;
        }

        @Override
        public void onPageLoadStarted() {
        }

        @Override
        public void onImageLongClick(String imageUrl) {
            final Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // Saving asks for album permission before the download service starts.
                new VDialogBuilder(activity)
                        .setMessage(R.string.save_live)
                        .setPositiveButton2(R.string.ok, (dialog, which) -> {
                            // The activity may have started finishing while the dialog was open.
                            if (activity.isFinishing()) {
                                return;
                            }
                            dialog.dismiss();
                            PermissionManager.checkAndRequest(
                                    activity, PermissionGroup.Album,
                                    () -> {
                                        DownloadItem item = new DownloadItem(DownloadItemType.PHOTO, imageUrl);
                                        Intent intent = new Intent(getContext(), DownloadService.class);
                                        intent.setAction("com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START");
                                        intent.putExtra("download_item", item);
                                        activity.startService(intent);
                                    });
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }

        @Override
        public void onLoadError(String url, int errorCode, String message) {
            if (binding.recyclerProgress.getVisibility() != View.GONE) {
                binding.recyclerProgress.setVisibility(View.GONE);
            }
            loadAfterRefresh(false);
        }
    };

    private PostContentVideoCustomView videoView;

    private boolean isRabbitContent;

    private void initAdapter() {
        feedAdapter = new UkeCommentAdapter(
                new ZenroRex.Builder()
                .setPipeName("postview")
                .addPresenter(new PostContentPresenter(webViewListener))
                .addBindingOfType(Notice.class, R.layout.view_notice)
                .addBindingOfType(PostBody.class, R.layout.view_post_item_body)
                .addViewModelClassOfType(Photo.class, R.layout.view_feed_item_single_photo, PhotoViewModel.class)
                .addPresenter(new PostViewVideoPresenter(channelSeq))
                .addViewModelClassOfType(Info.class, R.layout.view_post_info, InfoViewModel.class)
                .addViewModelClassOfType(ChannelInfo.class, R.layout.view_post_channel_info, ChannelInfoViewModel.class)
                .addPresenter(new UkeLegacyPresenter(new RelatedVideoPresenter()))
                .addViewModelClassOfType(ReactionSlice.class, R.layout.view_post_reaction, ReactionSliceViewModel.class)
                .addViewModelClassOfType(PostV2.class, R.layout.view_hotnews, HotNewsViewModel.class)
                .addPresenter(new CommentPresenter(isPlusChannel))
                .addPresenter(new ReplyPresenter(isPlusChannel))
                .addPresenter(new UnsentCommentPresenter(isPlusChannel))
                .addViewModelClass(
                        (item, position, viewType) -> item instanceof CommentLoaderViewItem && ((CommentLoaderViewItem) item).getPostDetailViewType() == PostViewType.COMMENT_LOADER,
                        R.layout.view_post_loader,
                        CommentLoaderViewItemViewModel.class
                )
                .addBindingPresenter(
                        (item, position, viewType) -> item instanceof CommentLoaderViewItem && ((CommentLoaderViewItem) item).getPostDetailViewType() == PostViewType.COMMENT_LOADING,
                        R.layout.view_post_loading
                )
                .addViewModelClassOfType(EmptyComment.class, R.layout.view_empty_comment, EmptyCommentViewModel.class)
                .build()
        );

        disposeOnDestroy(
                feedAdapter.getZenroRex().ofType(UkeEvent.class).subscribe(
                        (UkeEvent event) -> {
                            handleEvent(event);
                        }, Functions.emptyConsumer()
                )
        );
    }

    /**
     * Collects photo and video previews in adapter order for the media viewer's pages.
     */
    private ArrayList<FeedPreview> collectFeedPreviews() {
        ArrayList<FeedPreview> previews = new ArrayList<>();
        for (int i = 0; i < feedAdapter.size(); ++i) {
            Object item = feedAdapter.getItem(i);
            if (item instanceof FeedPreview) {
                previews.add((FeedPreview) item);
            }
        }
        return previews;
    }

    private void setupViews() {
        if (getActivity() == null) {
            return;
        }
        readArguments();
        setupToolbar();

        contentState = new Context();

        pendingComments = new ArrayList<>();

        disposables = new CompositeDisposable();

        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorView);

        rxContent = ApiManager.from(getActivity()).getContentService();

        postApis = ApiCaller.getInstance().createApi(PostApis.class);
        commentApis = ApiCaller.getInstance().createApi(CommentApis.class);
        channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);

        channelManager = ChannelManager.from(getActivity());

        binding.messageWriteView.setStickerPreviewHolder(binding.stickerPreviewHolder);
        binding.messageWriteView.setDummyKeyboardView(binding.dummyKeyboard);
        binding.messageWriteView.setMessageSendExecutor(messageSendExecutor);
        // The click listener runs whether or not the input can be typed in.
        binding.messageWriteView.setMessageViewEditTextOnClickListener(new MessageWriteView.MessageViewEditTextOnClickListener() {
            @Override
            public void onClickWhenDisabled() {
                editClickListener.onClick(binding.messageWriteView);
            }

            @Override
            public void onClickWhenEnabled() {
                editClickListener.onClick(binding.messageWriteView);
            }
        });
        binding.messageWriteView.setEnabled(false); // default disabled
        binding.messageWriteView.setObjectTarget(ObjectType.CHANNEL, channelSeq);

        binding.pullToRefresh.attachRefreshView(binding.refreshView, toolbar);
        binding.pullToRefresh.setOnRefreshListener(this::onPrepareSelect);
        binding.pullToRefresh.setOnHeightListener(newHeight -> {
            binding.recyclerView.setTranslationY(newHeight);
        });

        initAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(feedAdapter.getZenroRex());
        int topPadding = DimensionUtils.dpToPx(getActivity(), 8.0f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                // Detached views (position -1) and the last row get no offset. Because pos is
                // below size - 1, pos + 1 is always a valid position.
                if (pos < 0 || pos >= feedAdapter.size() - 1) {
                    return;
                }
                Object item = feedAdapter.getItem(pos);
                if (item instanceof ReactionSlice) {
                    outRect.bottom = topPadding;
                } else if (item instanceof RelatedVideoPresenter.Model) {
                    outRect.bottom = topPadding;
                }
                // Hot news followed by the comment loader gets a gap, as do reaction and
                // related-video rows.
                if (item instanceof PostV2
                        && feedAdapter.getItem(pos + 1) instanceof CommentLoaderViewItem) {
                    outRect.bottom = topPadding;
                }
            }
        });

        setupFilterOverlays();

        commentManager = new CommentManager(getActivity(), postId, commentApis, feedAdapter, binding.messageWriteView, binding.recyclerView, false);
        commentManager.setLoadListener(commentLoadListener);

        if (isCelebCommented) {
            commentManager.setMode(CommentManager.Mode.CELEB);
            celebCommentMode = true;
        }

        // Consumed by the next onResume, so that the initial load is not repeated.
        skipNextResume = true;

        subscribePostEvents();
    }

    private void setupFilterOverlays() {
        if (getActivity() != null) {
            LanguageFilterOverlay.showFilterOverlay((RxActivity) getActivity(), getActivity().getSupportFragmentManager(), R.id.front_overlay);
        }

        // Celeb filter selected: comments are refreshed only when not already in celeb mode. A
        // non-celeb filter acts here only when leaving celeb mode; other language changes arrive
        // through the preference stream below.
        disposables.add(LanguageFilterOverlay.choices((RxActivity) getActivity())
                .takeUntil(lifecycle().destroy())
                .subscribe(
                        eventModel -> {
                            if ("celeb".equalsIgnoreCase(eventModel.filter.code)) {
                                if (commentManager.getMode() != CommentManager.Mode.CELEB) {
                                    commentManager.refresh(false);
                                }
                            } else if (commentManager.getMode() == CommentManager.Mode.CELEB) {
                                feedAdapter.setLanguageFilter(eventModel.filter);
                                commentManager.applyLanguageFilter(feedAdapter.getLanguageFilter());
                                commentManager.refresh(false);
                            }
                        }
                ));

        disposables.add(V.Preference.COMMENT_LANGUAGE.observe()
                .takeUntil(lifecycle().destroy())
                .map(value -> V.Preference.COMMENT_LANGUAGE.get(getActivity()))
                .filter(code -> !"celeb".equalsIgnoreCase(code))
                .subscribe(code -> {
                    // Leaves celeb mode before the new language filter is applied.
                    if (commentManager.getMode() == CommentManager.Mode.CELEB) {
                        commentManager.refresh(false);
                    }
                    LanguageFilter languageFilter = LocaleManager.from(getActivity()).getLanguageFilterForComment(code);
                    feedAdapter.setLanguageFilter(languageFilter);
                    commentManager.applyLanguageFilter(feedAdapter.getLanguageFilter());
                    loadComments();
                }, error -> {
                }));
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            boardType = args.getInt("from_board_type", -1);
            boardId = args.getInt("board_id", -1);
            postId = args.getString("post_id");
            channel = args.getParcelable("channel");
            channelSeq = args.getInt("channel_seq", -1);
            myInfo = args.getParcelable("my_information");
            fromWhere = args.getInt("from_where", -1);
            translateNeeded = args.getBoolean("translate_need", false);
            isCelebCommented = args.getBoolean("is_celeb_commeted", false);
            translateLanguageCode = args.getString("translate_language_code");
            // When channel_seq is missing it is taken from channel. isPlusChannel also reads
            // channel, so any non-null arguments must include a channel.
            if (channelSeq == -1) {
                channelSeq = channel.getChannelSeq();
            }
            isPlusChannel = channel.isPlusChannel();
        }
    }

    private void subscribePostEvents() {
        VfanCompat.registerPostingReceiver(this, channelSeq);

        disposeOnDestroy(
                PostManager.from(getContext()).addEvents()
                        .subscribe(
                                event -> loadPost(),
                                Functions.emptyConsumer()
                        )
        );
    }

    private void setupToolbar() {
        if (getActivity() == null) {
            return;
        }
        VfanBaseToolbar.ToolbarType type = isPlusChannel
                ? VfanBaseToolbar.ToolbarType.CHANNEL_PLUS
                : VfanBaseToolbar.ToolbarType.CHANNEL;
        VFanEndpageToolbar baseToolbar = binding.endpageToolbar.toolbar;
        toolbar = (VFanEndpageToolbar) ((BaseToolBarActivity) getActivity()).applyToolbar(baseToolbar, type);
        toolbar.setButtonClickListener(toolbarButtonListener);
        toolbar.setCloseButtonVisible(true);
        // boardType 1 is the post board; 0 is the fan board (see isFanTab).
        toolbar.setTitle(boardType == 1 ? R.string.tab_post : R.string.tab_fan);
        toolbar.setTitleViewClickListener(v -> {
            if (binding.recyclerView != null && binding.recyclerView.getLayoutManager() != null) {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        });
        toolbar.setSubtitle(channel != null ? channel.getChannelName() : null);
    }

    private boolean isFanTab() {
        return boardType == 0;
    }

    private boolean isLastItemVisible() {
        LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (lm == null) {
            return false;
        }
        int lastVisible = lm.findLastVisibleItemPosition();
        return lastVisible >= feedAdapter.getFooterCount() - 1;
    }

    /**
     * Clears the adapter and rebuilds the whole page. RABBIT content is rendered by the web view,
     * so its reaction slice and comments are added later in loadAfterRefresh, once the page
     * finishes or fails.
     */
    private void loadPost() {
        // The spinner is shown only on the first load or after an error, the cases in which
        // showLoading is true.
        if (showLoading && (binding.recyclerProgress.getVisibility() != View.VISIBLE)) {
            binding.recyclerProgress.setVisibility(View.VISIBLE);
        }

        disposeOnDestroy(
                NetworkUtil.observeNetworkAvailable()
                        .flatMap(ignored -> VfanCompat.getPost2(postId))
                        .subscribe(
                                post -> {
                                    this.post = post;

                                    binding.pullToRefresh.setRefreshing(false);
                                    exceptionExecutor.clear();

                                    // Old rows are detached before the list is cleared and
                                    // rebuilt.
                                    binding.recyclerView.removeAllViewsInLayout();
                                    feedAdapter.clear();
                                    if (ContentVersion.RABBIT.equals(post.getContentVersion())) {
                                        isRabbitContent = true;
                                        // For RABBIT content the translate flag comes from the
                                        // arguments; for other content it comes from the post
                                        // itself.
                                        feedAdapter.addItem(new Info(post, this.channel, boardType, translateLanguageCode, translateNeeded));
                                        addContentModel();
                                    } else {
                                        List<PostItem> postItems = PostParser.getInstance().parseItems(post);
                                        feedAdapter.addItem(new Info(post, this.channel, boardType, translateLanguageCode, post.isTranslated()));
                                        if (post.isNoticeStatus()) {
                                            feedAdapter.addItem(new Notice());
                                        }
                                        // setItems appends, so the order becomes Info, an optional
                                        // Notice, the parsed items, then the ReactionSlice.
                                        feedAdapter.setItems(postItems);

                                        int key = PostKeyGenerator.keyOf(post);
                                        feedAdapter.addItem(new ReactionSlice(key, post));

                                        // The post's comment count is handed to the comment
                                        // manager before comments are requested.
                                        commentManager.setPendingCount(post.getCommentCount());
                                        binding.messageWriteView.setEnabled(!post.isRestricted());
                                        loadComments();
                                    }
                                },
                                this::handleLoadError
                        ));
    }

    /**
     * Batches a comment refresh with, at most once, a translated-body request. translateNeeded is
     * cleared as soon as that request is queued, so later reloads do not fetch the translation
     * again.
     */
    private void loadComments() {
        BatchService batchService = ApiBatchCaller.getInstance().createService();
        CommentManager.CommentApiRequest commentRequest = commentManager.buildRequest(CommentManager.CommentLoadType.REFRESH, celebCommentMode);
        batchService.addCall(commentRequest.call, commentRequest.callback);
        if (translateNeeded && !TextUtils.isEmpty(translateLanguageCode)) {
            translateNeeded = false;
            // The field expression embeds the language code, e.g. "en" gives body.translate("en").
            batchService.addCall(postApis.getTranslatedBody(postId, String.format("body.translate(\"%s\")", translateLanguageCode)), new GetTranslatedBodyApiCallback());
        }

        batchService.execute(new ApiCallbackForProgress(getContext()) {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(boolean success) {
                if (PostViewFragment.this.getActivity() == null)
                    return;

                if (binding.recyclerProgress.getVisibility() != View.GONE) {
                    binding.recyclerProgress.setVisibility(View.GONE);
                }

                // After a completed batch, later reloads show no spinner until handleLoadError
                // sets showLoading again.
                showLoading = false;
                if (success) {
                    // Celeb-only comment loading applies to loads up to the first successful one;
                    // after that, normal mode is used.
                    celebCommentMode = false;
                } else {
                    if (NetworkUtility.isNetworkConnected()) {
                        handleLoadError(new Exception());
                    } else {
                        handleLoadError(new NoNetworkException());
                    }
                }
            }
        });
    }

    private void addContentModel() {
        PostContentModel model = new PostContentModel(postId, channel.getChannelCode(), post.getWrittenIn(), translateNeeded, channel.isMediaChannel(), false);
        feedAdapter.addItem(model);
    }

    /**
     * Rebuilds the parsed post items (photos, videos and bodies) after the translation state
     * changes. The parsed block is assumed to be one contiguous run that starts at the first
     * Photo, Video or PostBody in the adapter. Example: for [Info, PostBody, Photo, PostBody,
     * ReactionSlice], start is 1, size is 3 and existingBodyIndexes is [0, 2].
     */
    private void refreshTranslatedItems() {
        List<Integer> existingBodyIndexes = new ArrayList<>();
        // MAX_VALUE means no post item has been seen yet; the first match lowers it to that item's
        // position.
        int start = Integer.MAX_VALUE;
        int size = 0;
        for (int i = 0; i < feedAdapter.size(); ++i) {
            Object item = feedAdapter.getItem(i);
            if (item instanceof Photo || item instanceof Video || item instanceof PostBody) {
                if (start > i) {
                    start = i;
                }
                if (item instanceof PostBody) {
                    // Offsets are stored relative to start so they can be compared with indexes in
                    // the freshly parsed list.
                    existingBodyIndexes.add(i - start);
                }
                ++size;
            }
        }
        // No parsed items are listed, e.g. when the body is rendered by the web view, so there is
        // nothing to replace.
        if (size == 0) {
            return;
        }
        List<PostItem> items = PostParser.getInstance().parseItems(post);
        List<Integer> bodyIndexes = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i) instanceof PostBody) {
                bodyIndexes.add(i);
            }
        }
        // When the counts match, rows are replaced in place, so neighbouring rows keep their
        // positions.
        if (size == items.size()) {
            // Same body layout: only bodies change. In the example above, new bodies at [0, 2]
            // replace adapter positions 1 and 3.
            if (existingBodyIndexes.equals(bodyIndexes)) {
                // replace only PostBody at the same position
                for (int i = 0; i < bodyIndexes.size(); ++i) {
                    int bodyIndex = bodyIndexes.get(i);
                    PostItem translated = items.get(bodyIndex);
                    feedAdapter.setItem(start + bodyIndex, translated);
                }
            } else {
                // replace every item in order
                for (int i = 0; i < size; ++i) {
                    PostItem translated = items.get(i);
                    feedAdapter.setItem(start + i, translated);
                }
            }
        } else {
            // The end bound is inclusive, so start..start+size-1 removes exactly size items. The
            // new list is then inserted at the same place, e.g. 3 old rows out and 4 new rows in
            // from position 1.
            feedAdapter.removeRange(start, start + size - 1);
            feedAdapter.insertItems(start, items);
        }
    }

    private void finishFromScheme() {
        // Only a post opened from a scheme leads on to channel home when closed.
        if (fromWhere == PostSource.SCHEME.ordinal()) {
            // a post opened from a scheme leads back to the channel home
            RxBus.from(VApplication.getAppContext()).send(new Event.PostToChannelHome(channel.getChannelSeq()));
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void navigateToChannelHome() {
        // The fan board does nothing here.
        if (isFanTab()) {
            return;
        }
        // Channel home is opened only if it is not already in the top activity.
        if (!FragmentUtils.hasFragment(ActivityUtils.getCurrentActivity(), ChannelHomeEntryFragment.class)) {
            RxBus.from(VApplication.getAppContext()).send(new Event.PostToChannelHome(channel.getChannelSeq()));
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    private void showLanguageOverlay() {
        binding.messageWriteView.closeOpenPanels();
        binding.messageWriteView.hidePanels();

        if (getActivity() != null) {
            getActivity().findViewById(R.id.front_overlay).bringToFront();
        }
        LanguageFilterOverlay.showWithFilterOptions(
                (RxActivity) getActivity(),
                feedAdapter.getLanguageFilter(),
                !channel.isMediaChannel(),
                false
        );
    }

    private void sharePost() {
        String postShareUrl;
        if (boardType == 1) {
            postShareUrl = ShareUrlHelper.buildCelebPostUrl(channel.getChannelCode(), post.getPostId());
        } else {
            postShareUrl = ShareUrlHelper.buildFanPostUrl(channel.getChannelCode(), post.getPostId());
        }

        if (postShareUrl != null) {
            new ShareDialogHelper(getActivity(),
                    new ShareInterface() {
                        @Override
                        public String getUrl() {
                            return postShareUrl;
                        }

                        @Override
                        public String getTitle() {
                            return "";
                        }
                    },
                    new SimpleShareListener() {
                        @Override
                        public void onSuccess(String s) {
                            if (getActivity() == null)
                                return;

                            if (postActionListener != null){
                                postActionListener.onShareCompleted(post);
                            }
                        }
                    }).show();
        }
        if (isFanTab()) {
            AnalyticsLogger.getInstance().fanViewShare(channel.isPlusChannel(), channel.getChannelName());
        } else {
            AnalyticsLogger.getInstance().postViewShare(channel.isPlusChannel(), channel.getChannelName());
        }
    }

    private class UkeCommentAdapter implements CommentAdapterHandler {

        private ZenroRex zenroRex;
        private LanguageFilter languageFilter;

        /**
         * Starts with the stored comment language. An empty preference passes null, which
         * setLanguageFilter turns into the default filter.
         */
        UkeCommentAdapter(ZenroRex zenroRex) {
            this.zenroRex = zenroRex;
            String code = V.Preference.COMMENT_LANGUAGE.get(getContext());
            if (!TextUtils.isEmpty(code)) {
                LanguageFilter filter = LocaleManager.from(getContext()).getLanguageFilter(code);
                setLanguageFilter(filter);
            } else {
                setLanguageFilter((LanguageFilter) null);
            }
        }

        @Override
        public void setItems(List items) {
            zenroRex.addAll(items);
        }

        @Override
        public void insertItem(int position, Object item) {
            zenroRex.add(position, item);
        }

        public boolean removeObject(Object item) {
            return zenroRex.remove(item);
        }

        /**
         * Takes the item out, as its callers (CommentManager.removeComment) expect.
         */
        @Override
        public boolean containsItem(Object item) {
            return removeObject(item);
        }

        @Override
        public void clear() {
            zenroRex.clear();
        }

        /**
         * Only signals a removal at the given position. Callers take the item out of the list
         * first.
         */
        @Override
        public void refreshItem(int position) {
            zenroRex.notifyItemRemoved(position);
        }

        public ZenroRex getZenroRex() {
            return this.zenroRex;
        }

        @Override
        public Object removeItem(int position) {
            return zenroRex.remove(position);
        }

        @Override
        public int size() {
            return zenroRex.size();
        }

        @Override
        public void insertItems(int position, List items) {
            zenroRex.addAll(position, items);
        }

        @Override
        public void addItem(Object item) {
            zenroRex.add(item);
        }

        @Override
        public LanguageFilter getLanguageFilter() {
            return languageFilter;
        }

        @Override
        public void refresh() {
            zenroRex.notifyDataSetChanged();
        }

        @Override
        public void setItem(int position, Object item) {
            zenroRex.set(position, item);
        }

        /**
         * Removes every item whose adapter position lies between localStart and localEnd, with
         * both ends included.
         */
        @Override
        public void removeRange(int localStart, int localEnd) {
            zenroRex.removeAllMatching(
                    (item, adapterPosition, viewType)
                            -> adapterPosition >= localStart && adapterPosition <= localEnd
            );
        }

        /**
         * Only asks the adapter to rebind the row at the given position. Every caller passes a row
         * index.
         */
        @Override
        public void setMode(int viewId) {
            zenroRex.notifyItemChanged(viewId);
        }

        /**
         * Returns the position of the first item whose detail view type matches, or -1 when none
         * matches.
         */
        @Override
        public int getViewTypeOf(PostViewType type) {
            for (int i = 0; i < zenroRex.size(); i++) {
                Object item = zenroRex.get(i);
                if (item instanceof PostViewUsable) {
                    if (((PostViewUsable) item).getPostDetailViewType().equals(type)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /**
         * Returns the adapter's total item count, so getFooterCount() - 1 is the position of the
         * last row.
         */
        @Override
        public int getFooterCount() {
            return zenroRex.getItemCount();
        }

        /**
         * Only signals an insertion at the given index. It is called right after an item has been
         * appended.
         */
        @Override
        public void removeAt(int index) {
            zenroRex.notifyItemInserted(index);
        }

        @Override
        public int indexOf(Object o) {
            return zenroRex.indexOf(o);
        }

        @Override
        public Object getItem(int position) {
            return zenroRex.get(position);
        }

        /**
         * Returns the position of the first Comment, or -1 when none is listed. It does not return
         * a total.
         */
        @Override
        public int getItemCount() {
            for (int i = 0; i < zenroRex.size(); i++) {
                Object item = zenroRex.get(i);
                if (item instanceof Comment) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * A null filter is replaced by the default one. If the fragment has no context at that
         * moment, the previous filter stays in place.
         */
        @Override
        public void setLanguageFilter(LanguageFilter languageFilter) {
            if (languageFilter == null) {
                if (getContext() != null) {
                    this.languageFilter = LanguageFilterOverlay.commentAllFilter(getContext());
                }
            } else {
                this.languageFilter = languageFilter;
            }
        }

        @Override
        public void move(int from, int to) {
            zenroRex.notifyItemMoved(from, to);
        }
    }

    /**
     * Two requests go out. The enqueued call updates the post counts and the reaction slice by
     * itself when it returns. The returned observable lets the caller apply a second result and
     * then continue, e.g. reload comments.
     */
    private Observable<ReactionCount> fetchReactionCount() {
        postApis.getPostReactionCount(postId)
                .enqueue(new ApiCallbackForUiThread<ReactionCount>() {
                    @Override
                    public void onSuccess(ReactionCount result) {
                        if (getActivity() == null) {
                            return;
                        }

                        applyReactionCount(result);
                        refreshReactionSlice();
                    }
                });

        return VfanCompat.getPostReactionCount2(postId);
    }

    /**
     * Rebinds the reaction row with the current post counts. If no reaction row is listed, it does
     * nothing.
     */
    private void refreshReactionSlice() {
        int viewId = feedAdapter.getViewTypeOf(PostViewType.REACTION);
        if (viewId > -1) {
            ((ReactionSlice) feedAdapter.getItem(viewId)).updateFrom(post);
            feedAdapter.setMode(viewId);
        }
    }
    /**
     * Holds extra sections fetched for media channels. They are filled before being added to the
     * adapter.
     */
    public static class Context {
        private RelatedVideoPresenter.Model relatedVideos;
        private List<PostV2> hotNewsList;
        private ChannelInfo channelInfo;

        public void clear() {
            relatedVideos = null;
            hotNewsList = null;
            channelInfo = null;
        }
    }



    /**
     * Carries a row action from the adapter: type is one of the EVENT_ constants and data is the
     * item concerned.
     */
    public static class UkeEvent {
        public Object data;
        public int type;

        public UkeEvent(Object eventData, int eventType) {
            data = eventData;
            type = eventType;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PostEvent {
    }

    private Context contentState;

    public static PostViewFragment newInstance(Bundle args) {
        PostViewFragment postViewFragment = new PostViewFragment();
        postViewFragment.setArguments(args);
        return postViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void resetSendingState() {
        isSending = false;
        binding.messageWriteView.closeOpenPanels();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
        // Other screens are told whether this post was removed or may have changed.
        if (postDeleted) {
            PostManager.from(getActivity()).notifyRemoved(postId);
        } else {
            PostManager.from(getActivity()).notifyUpdated(postId);
        }
    }

    /**
     * The first resume after setupViews is skipped because onViewCreated already loads the post.
     * Later resumes with a loaded post, e.g. returning from the reply screen, refresh counts and
     * comments instead of rebuilding the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!skipNextResume && post != null) {
            commentManager.clear();

            disposeOnDestroy(
                    fetchReactionCount()
                            .subscribe(
                                    (reactionCount) -> {

                                        applyReactionCount(reactionCount);
                                        refreshReactionSlice();

                                        // Uses post, which only loadPost assigns.
                                        commentManager.setPendingCount(post.getCommentCount());
                                        loadComments();
                                    },
                                    this::handleLoadError));
        }
        skipNextResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            PlaybackView.pause(getActivity());
        }
    }

    @Override
    public void onStop() {
        // binding is null if the view was never created.
        if (binding != null) {
            binding.messageWriteView.resetInputState();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views must be set up before the first load, because loadPost uses the adapter and the
        // comment manager.
        setupViews();
        loadPost();
        logSceneEnter(!isFanTab());
    }

    @Override
    public boolean handleBackPress() {
        if (getActivity() == null || binding == null) {
            return super.handleBackPress();
        }

        // An open overlay is closed first. It is removed with state loss allowed, so a back press
        // after state saving does not throw.
        Fragment overlayFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.front_overlay);
        if (overlayFragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .remove(overlayFragment)
                    .commitAllowingStateLoss();
            return true;
        }

        // The input view gets the next chance to consume the back press, e.g. by closing a panel.
        if (binding.messageWriteView.handleBackPressed()) {
            return true;
        }

        binding.messageWriteView.closeOpenPanels();

        return super.handleBackPress();
    }

    @Override
    public void onPrepareSelect() {
        commentManager.clear();
        loadPost();
    }

    /**
     * Runs once the web view finishes or fails for RABBIT content. It adds the reaction slice and
     * comment state that loadPost skipped for that content.
     */
    private void loadAfterRefresh(boolean success) {
        int key = PostKeyGenerator.keyOf(post);
        feedAdapter.addItem(new ReactionSlice(key, post));
        commentManager.setPendingCount(post.getCommentCount());
        binding.messageWriteView.setEnabled(!post.isRestricted());

        if (success) {

            // Media channels additionally fetch channel videos and hot news before comments load.
            // Other channels go straight to comments.
            if (channel.isMediaChannel()) {
                disposeOnDestroy(
                        rxContent.channelVideoList(channel.getChannelSeq(), 1, 10)
                                .subscribeOn(RxSchedulers.io())
                                .map(data -> data.result)
                                .onErrorReturnItem(new VideoListModel())
                                .doOnNext(
                                        videoListModel -> {
                                            if (videoListModel.getVideoList() != null && videoListModel.getVideoList().size() > 0) {
                                                contentState.relatedVideos = new RelatedVideoPresenter.Model(videoListModel.getVideoList());
                                            }
                                        })

                                // media channels load the hot news before the items are added to the adapter
                                .flatMap(videoListModel ->
                                        VfanCompat.getHotNewsList2(String.valueOf(channelSeq), postId)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                )
                                .doOnNext(
                                        hotNewsList -> {
                                            contentState.hotNewsList = hotNewsList.hotNewsList;
                                        })
                                .onErrorReturnItem(new HotNewsList())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        hotNewsList -> {
                                            // The hot news count is read from contentState, which
                                            // the doOnNext above filled.
                                            boolean hasHotNews = (contentState.hotNewsList != null && contentState.hotNewsList.size() > 0);
                                            // Related videos are shown only when there are more
                                            // than 2 of them, e.g. 3 or more.
                                            boolean hasRelatedVideos = (contentState.relatedVideos != null && contentState.relatedVideos.videos.size() > 2);
                                            // The channel info row appears only if at least one of
                                            // the two sections follows it.
                                            if (hasHotNews || hasRelatedVideos) {
                                                contentState.channelInfo = new ChannelInfo(channel, myInfo);
                                                feedAdapter.addItem(contentState.channelInfo);
                                            }
                                            // When related videos sit above the hot news, the
                                            // first hot news item drops its top line.
                                            if (hasHotNews && hasRelatedVideos) {
                                                contentState.hotNewsList.get(0).setOffTopLine();
                                            }
                                            if (hasRelatedVideos) {
                                                feedAdapter.addItem(contentState.relatedVideos);
                                            }
                                            if (hasHotNews) {
                                                feedAdapter.setItems(contentState.hotNewsList);
                                            }

                                            loadComments();
                                        }));
            } else {
                loadComments();
            }
        } else {
            // hasLoadError means handleLoadError already showed an error screen. The flag is
            // consumed here instead of showing a second error.
            if (!hasLoadError) {
                binding.pullToRefresh.setRefreshing(false);
                exceptionExecutor.handle(new Exception());
                feedAdapter.clear();
            } else {
                hasLoadError = false;
            }
        }
    }

    /**
     * The scene id and classifier depend on whether this is the post board or the fan board.
     */
    private void logSceneEnter(boolean isPostBoard) {
        String fromSource = BAClassTrackingUtils.INSTANCE.getScreenName(this);
        new BALog()
                .setSceneId(isPostBoard ? "post_end" : "fan_end")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier(isPostBoard ? "post_end" : "fan_end")
                .putExtra("channel_id", channelSeq)
                .putExtra("from_source", fromSource)
                .send();
    }

    private void logCommentEvent(boolean isPostBoard) {
        new BALog()
                .setSceneId(isPostBoard ? "post_end" : "fan_end")
                .setAction(BAAction.OCCUR)
                .setClassifier(isPostBoard ? "post_comment" : "fan_comment")
                .putExtra(isPostBoard ? "post_id" : "fanpost_id", postId)
                .putExtra("channel_id", channelSeq)
                .send();
    }

    private void openReplyView(Comment comment) {
        Intent intent = new Intent(getActivity(), ReplyViewActivity.class);
        intent.putExtra("from_board_type", boardType);
        intent.putExtra("board_id", boardId);
        intent.putExtra("comment_id", comment.getCommentId());
        intent.putExtra("my_information", myInfo);
        intent.putExtra("channel", channel);
        intent.putExtra("channel_seq", channelSeq);
        intent.putExtra("from_where", PostSource.CHANNEL_HOME.ordinal());
        intent.putExtra("is_plus_channel", isPlusChannel);
        startActivity(intent);
        AnalyticsLogger.getInstance().viewReplies(channel.isPlusChannel(), channel.getChannelName());
    }

    private void scrollToBottom(int delay) {
        binding.recyclerView.postDelayed(() -> {
            LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (lm == null) {
                return;
            }

            lm.scrollToPositionWithOffset(feedAdapter.getFooterCount() - 1, 0);
        }, delay);
    }

    private void unfoldComment(Comment comment) {
        comment.setFold(false);
        int viewId = feedAdapter.indexOf(comment);
        if(viewId != -1) {
            feedAdapter.setMode(viewId);
        }
    }

    /**
     * Sets hasLoadError and showLoading, so the next load shows the spinner and loadAfterRefresh
     * does not report the error a second time.
     */
    private void handleLoadError(Throwable e) {

        binding.pullToRefresh.setRefreshing(false);
        hasLoadError = true;
        showLoading = true;

        if (binding.recyclerProgress.getVisibility() != View.GONE) {
            binding.recyclerProgress.setVisibility(View.GONE);
        }

        // The list is cleared first, so the error view or the finishing screen never shows stale
        // rows.
        feedAdapter.clear();
        if (e instanceof VfanCompat.VfanException) {
            ApiError apiError = ((VfanCompat.VfanException) e).error;
            // error code 1000: the post does not exist or is blocked
            if ("1000".equals(apiError.getErrorCode())) {
                ToastHelper.show(((VfanCompat.VfanException) e).error.getErrorMessage(), Toast.LENGTH_SHORT);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return;
            }
        }

        exceptionExecutor.handle(e);
    }


    private PostActionHelper.OnPostActionListener postActionListener = new PostActionHelper.OnPostActionListener() {

        @Override
        public void onDeleteResult(Post post, boolean result, String message) {
            if(getActivity() == null)
                return;
            super.onDeleteResult(post, result, message);
            if (result) {
                postDeleted = true;
                getActivity().finish();
            }
        }
    };

    private void showCommentActions(Comment comment, boolean celebMode) {
        binding.messageWriteView.closeOpenPanels();
        CommentActionHelper.showActionMenu(
                getContext(),
                channel,
                myInfo,
                comment,
                commentActionListener,
                celebMode,
                boardType
        );
    }

    private CommentActionHelper.OnCommentActionListener commentActionListener = new CommentActionHelper.OnCommentActionListener() {
        @Override
        public void onDeleteResult(Comment comment, boolean result) {
            if (getActivity() == null)
                return;

            super.onDeleteResult(comment, result);
            if (!result) {
                return;
            }
            commentManager.removeComment(comment);
            // The deleted comment takes its replies with it. A comment with 3 replies lowers the
            // post count by 4.
            int removed = 1 + comment.getCommentCount();
            post.decreaseCommentCount(removed);

            // Rebinds the reaction row so it shows the lowered count.
            int viewId = feedAdapter.getViewTypeOf(PostViewType.REACTION);
            if (viewId >= 0) {
                ((ReactionSlice) feedAdapter.getItem(viewId)).updateFrom(post);
                feedAdapter.setMode(viewId);
            }
        }
    };

    private void showRetryDialog(final UnsentComment comment) {
        DialogInterface.OnClickListener retryListener = (dialog, which) -> {
            sendUnsentComment(comment);
            dialog.dismiss();
        };
        DialogInterface.OnClickListener deleteListener = (dialog, which) -> {
            // The index is taken before removal so that the notification points at the old row.
            int viewId = feedAdapter.indexOf(comment);
            feedAdapter.removeObject(comment);
            feedAdapter.refreshItem(viewId);
            dialog.dismiss();
        };
        retryDialog = new VDialogBuilder(getActivity())
                .setMessage(R.string.vfan_comment_create_retry)
                .setPositiveButton2(R.string.retry, retryListener)
                .setNegativeButton(R.string.delete, deleteListener)
                .setOnCancelListener((DialogInterface.OnCancelListener) dialogInterface
                        -> dialogInterface.dismiss())
                .show();
    }

    private void handleEvent(UkeEvent event) {
        switch (event.type) {
            case EVENT_CHANNEL_HOME:
                navigateToChannelHome();
                break;
            case EVENT_POST_MENU:
                binding.messageWriteView.closeOpenPanels();
                PostActionHelper.showPostMenu(getContext(), channel, myInfo, post, boardType, postActionListener, boardId);
                break;
            case EVENT_CLOSE:
                finishFromScheme();
                break;
            case EVENT_FOLLOW_CHANNEL:
                followChannel((ChannelInfo) event.data);
                break;
            case EVENT_POST_LIKE:
                toggleReaction((ReactionSlice) event.data);
                break;
            case EVENT_WRITE_COMMENT:
                binding.messageWriteView.showKeyboard();
                break;
            case EVENT_SHARE:
                binding.messageWriteView.closeOpenPanels();
                sharePost();
                break;
            case EVENT_HOT_NEWS:
                openPostFromHotNews((PostV2) event.data);
                break;
            case EVENT_COMMENT_TRANSLATE:
            case EVENT_REPLY_TRANSLATE:
            case EVENT_UNSENT_COMMENT_TRANSLATE:
                commentManager.toggleTranslation((Comment) event.data);
                break;
            case EVENT_COMMENT_REPLIES:
                openReplyView((Comment) event.data);
                break;
            case EVENT_COMMENT_LIKE:
            case EVENT_REPLY_LIKE:
                toggleCommentLike((Comment) event.data);
                break;
            case EVENT_COMMENT_UNFOLD:
                unfoldComment((Comment) event.data);
                break;
            case EVENT_COMMENT_MENU:
                binding.messageWriteView.closeOpenPanels();
                showCommentActions((Comment) event.data, false);
                break;
            case EVENT_COMMENT_MENTION:
            case EVENT_UNSENT_COMMENT_MENTION:
                showMentionInput((Comment) event.data);
                break;
            case EVENT_COMMENT_CELEB_MENU:
                binding.messageWriteView.closeOpenPanels();
                showCommentActions((Comment) event.data, true);
                break;
            case EVENT_LOAD_PREVIOUS_COMMENTS:
                commentManager.loadComments(CommentManager.CommentLoadType.PREV, false);
                break;
            case EVENT_LANGUAGE_FILTER:
                showLanguageOverlay();
                break;
            case EVENT_UNSENT_COMMENT_RETRY:
                binding.messageWriteView.closeOpenPanels();
                showRetryDialog((UnsentComment) event.data);
                break;
            case EVENT_MEDIA_AUTOPLAY:
                openMediaViewer((FeedPreview) event.data, true);
                break;
            case EVENT_PHOTO_CLICK:
            case EVENT_VIDEO_CLICK:
                openMediaViewer((FeedPreview) event.data, false);
                break;
            case EVENT_TRANSLATE_POST:
                onInfoAction((InfoViewModel) event.data);
                break;
            case EVENT_VIDEO_SELECTED:
                deselectOtherVideos((Video) event.data);
                break;
        }
    }

    private void fetchPostAndNotify(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }

        ApiCaller.getInstance()
                .createApi(PostApis.class, ApiOptions.DEFAULT_API_OPTIONS)
                .getPost(postId)
                .enqueue(new ApiCallbackForUiThread<Post>() {
                    @Override
                    public void onSuccess(Post p) {
                        if (getActivity() == null)
                            return;

                        super.onSuccess(p);
                        PostManager.from(getContext()).notifyUpdated(p.getPostId());
                    }

                    @Override
                    public void onError(ApiError error) {
                        if (getActivity() == null)
                            return;

                        super.onError(error);

                    }
                });
    }

    /**
     * pendingLikeCommentId blocks a second tap on the same comment while its request runs. A
     * comment that is no longer listed is ignored.
     */
    private void toggleCommentLike(Comment comment) {
        int viewId = feedAdapter.indexOf(comment);
        if (!comment.getCommentId().equals(pendingLikeCommentId) && viewId != -1) {
            if (!comment.isLiked()) {
                // A viewer emotion on an unliked comment means a create call is already in flight,
                // because onPreExecute sets the temporary placeholder.
                if (comment.getEmotionByViewer() != null) {
                    return;
                }
                postApis.createEmotion("comment", comment.getCommentId())
                        .enqueue(new ApiCallbackForUiThread<Emotion>() {
                        @Override
                        public void onSuccess(Emotion result) {
                            if (getActivity() == null) {
                                return;
                            }
                            comment.setEmotionByViewer(result);
                        }

                        @Override
                        public void onPostExecute(boolean result) {
                            if (getActivity() == null) {
                                return;
                            }
                            super.onPostExecute(result);

                            // Clears the pending id whether the call succeeded or not, so the
                            // comment can be tapped again.
                            pendingLikeCommentId = null;
                            if (!result) {
                                comment.setEmotionByViewer(null);
                                ToastHelper.show(R.string.vfan_post_like_failure, Toast.LENGTH_SHORT);
                            }
                            comment.setEmotionCount(comment.getEmotionCount() + 1);
                            comment.setLiked(true);
                            feedAdapter.setMode(viewId);
                        }

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();

                            pendingLikeCommentId = comment.getCommentId();
                            // The temporary emotion marks the create call as in flight until the
                            // real emotion arrives in onSuccess.
                            comment.setEmotionByViewer(Emotion.TEMPORARY_EMOTION_FOR_APICALL);
                        }
                    });
            } else {
                Emotion emotion = comment.getEmotionByViewer();
                // Unliking is refused while no real emotion id is known, e.g. while the create
                // call still holds the placeholder.
                if (emotion == null || emotion.equals(Emotion.TEMPORARY_EMOTION_FOR_APICALL)) {
                    return;
                }
                postApis.deleteEmotion(emotion.getEmotionId()).enqueue(new ApiCallbackForUiThread<Void>() {
                    @Override
                    public void onPostExecute(boolean result) {
                        if (getActivity() == null) {
                            return;
                        }
                        super.onPostExecute(result);
                        pendingLikeCommentId = null;
                        if (!result) {
                            // A failed delete restores the emotion that was cleared in
                            // onPreExecute.
                            comment.setEmotionByViewer(emotion);
                            ToastHelper.show(R.string.vfan_post_like_cancel_failure, Toast.LENGTH_SHORT);
                        }
                        comment.setEmotionCount(comment.getEmotionCount() - 1);
                        comment.setLiked(false);
                        feedAdapter.setMode(viewId);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();

                        pendingLikeCommentId = comment.getCommentId();
                        comment.setEmotionByViewer(null);
                    }
                });
            }
            if (isFanTab()) {
                AnalyticsLogger.getInstance().fanViewCommentLike(channel.isPlusChannel(), channel.getChannelName());
            } else {
                AnalyticsLogger.getInstance().postViewCommentLike(channel.isPlusChannel(), channel.getChannelName());
            }
        }
    }

    /**
     * Rebinds every other Video row so only the selected one stays selected. A video that is no
     * longer listed is ignored.
     */
    private void deselectOtherVideos(Video selected) {
        int selectedPosition = feedAdapter.indexOf(selected);
        if (selectedPosition == -1) {
            return;
        }
        int size = feedAdapter.size();
        for (int i = 0; i < size; ++i) {
            if (feedAdapter.getItem(i) instanceof Video) {
                if (i != selectedPosition) {
                    feedAdapter.setMode(i);
                }
            }
        }
    }

    private void openMediaViewer(final FeedPreview viewItem, boolean autoplay) {
        ArrayList<FeedPreview> previews = collectFeedPreviews();
        // The index counts previews only, not adapter positions, and is -1 if the item is no
        // longer listed.
        int position = previews.indexOf(viewItem);
        Intent intent = new Intent(getActivity(), MediaViewerActivity.class);
        intent.putParcelableArrayListExtra("pages", previews);
        intent.putExtra("index", position);
        intent.putExtra("channel_seq", channelSeq);
        intent.putExtra("autoplay", autoplay);
        startActivityForResult(intent, 301);
    }

    private void removeInfoItem(InfoViewModel viewModel, int viewId) {
        if(viewId < 0) {
            return;
        }
        viewModel.toggleInfo();

        feedAdapter.setMode(viewId);
    }

    /**
     * Sends a comment while a local placeholder row is shown. position is set in onPreExecute and
     * reused in onPostExecute to rebind that row.
     */
    private synchronized void sendUnsentComment(final UnsentComment unsentComment) {
        String languageCode = CountryLanguageSettings.getInstance().getLanguage();
        commentApis.createComment(
                postId,
                new CommentParam(unsentComment.getBody(), unsentComment.getSticker(), channelSeq),
                languageCode
        ).enqueue(new ApiCallbackForUiThread<Void>() {
            private int position;

            @Override
            public void onNetworkDisconnected() {
                if(getActivity() == null)
                    return;
                super.onNetworkDisconnected();

                ToastHelper.show(R.string.error_network, Toast.LENGTH_SHORT);
            }

            @Override
            public void onPostExecute(boolean result) {
                // Runs before the detach check, so the sending flag is released even if the screen
                // is gone.
                resetSendingState();
                if (getActivity() == null) {
                    return;
                }

                super.onPostExecute(result);

                // The row's sending state follows the call result.
                unsentComment.setSending(result);
                feedAdapter.setMode(position);

                if (result) {
                    commentManager.onRoleChanged(myInfo.getRole());

                    // Counts are refetched so the reaction slice shows the new comment count. The
                    // pending entry is dropped only after that.
                    disposeOnDestroy(fetchReactionCount()
                            .subscribe((reactionCount) -> {
                                pendingComments.remove(unsentComment);

                                applyReactionCount(reactionCount);
                                refreshReactionSlice();

                                scrollToBottom(SCROLL_DELAY_MS);
                            }, error -> handleLoadError(error)));
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // No placeholder row is added while the activity is finishing.
                if (getActivity() != null && getActivity().isFinishing()) {
                    resetSendingState();
                    return;
                }

                // The row is marked failed up front; it stays marked that way unless the request
                // completes.
                unsentComment.setFailed(true);
                int viewId = feedAdapter.indexOf(unsentComment);
                // A positive index means this comment is already listed, as on a retry. It is
                // moved to the end instead of being listed twice.
                if (viewId > 0) {
                    // a previously failed copy is already listed: move it to the end
                    feedAdapter.removeObject(unsentComment);
                    feedAdapter.addItem(unsentComment);
                    this.position = feedAdapter.getFooterCount() - 1;
                    feedAdapter.move(viewId, position);
                } else {
                    feedAdapter.addItem(unsentComment);
                    this.position = feedAdapter.getFooterCount() - 1;
                    feedAdapter.removeAt(position);
                }
                commentManager.addUnsentComment(unsentComment);
            }
        });
    }

    private void applyReactionCount(ReactionCount reactionCount) {
        if (post != null) {
            post.setEmotionCount(reactionCount.getEmotionCount());
            post.setCommentCount(reactionCount.getCommentCount());
        }
    }

    private void followChannel(ChannelInfo model) {
        if (getActivity() == null) {
            return;
        }
        // The row shows as followed before the request completes, and every ChannelInfo row is
        // rebound.
        model.myInfo.setIsSubscription(true);
        int viewId = 0;
        int length = feedAdapter.size();
        while (viewId < length) {
            Object item = feedAdapter.getItem(viewId);
            if (item instanceof ChannelInfo) {
                feedAdapter.setMode(viewId);
            }
            ++viewId;
        }
        Observable<ChannelModel> follow = channelManager.followWithGuide(getActivity(), model.channel.getChannelSeq());
        disposeOnDestroy(
                follow.subscribe((channel) -> {
                    // The cached channel is evicted so later reads show the new subscription.
                    VfanCompat.evictCache(model.channel.getChannelSeq());
                    RxBus.from(VApplication.getAppContext()).send(
                            new Event.ChannelFollowingEvent(model.channel.getChannelSeq(), true, model.channel.isPlusChannel())
                    );
                })
        );
    }

    private void openPostFromHotNews(PostV2 postV2) {
        tv.vlive.model.Post vposts = postV2.toVPost(channelSeq);
        Bundle extras = new Bundle();
        extras.putInt("from_where", fromWhere);
        if (getActivity() != null) {
            disposables.add(
                    PostManager.from(getActivity())
                            .show(getActivity(), vposts, null, extras, boardType == 1)
                            .subscribe(
                                    Functions.emptyConsumer(),
                                    error -> {
                                        LogManager.error(TAG, error.toString());
                                        if (error instanceof NoNetworkException) {
                                            ToastUtil.showResourceToast(R.string.no_network_connection, Toast.LENGTH_SHORT);
                                        } else {
                                            Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            )
            );
            // This screen finishes right away, so the opened post replaces it.
            getActivity().finish();
        }
    }

    private void showMentionInput(Comment comment) {
        // Only celebs and above may mention an author. A null myInfo is not blocked here.
        if (myInfo != null && !myInfo.getRole().isAboveCeleb()) {
            return;
        }
        Author author = comment.getAuthor();
        // An author who is already referenced in the input is not inserted a second time.
        if (!binding.messageWriteView.isMemberReferred(String.valueOf(author.getUserSeq()))) {
            binding.messageWriteView.mentionMember(String.valueOf(author.getUserSeq()), author.getNickname());
            // The list follows the input only when the user is already at the bottom.
            if (isLastItemVisible()) {
                scrollToBottom(SCROLL_DELAY_MS);
            }
        }
    }

    /**
     * reactionInProgress allows only one like or unlike request at a time; onSuccess or onError
     * clears it.
     */
    private void toggleReaction(final ReactionSlice item) {
        if (reactionInProgress) {
            return;
        }
        reactionInProgress = true;
        // The row position is captured now and reused by the callbacks to rebind the same row.
        final int viewId = feedAdapter.indexOf(item);
        if (item.hasEmotionState()) {
            if (!post.hasEmotion()) {
                return;
            }
            postApis.deleteEmotion(post.getEmotion().getEmotionId())
                    .enqueue(new ApiCallbackForUiThread<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            if (getActivity() == null) {
                                return;
                            }
                            reactionInProgress = false;
                            item.setHasEmotion(false);
                            item.setEmotionCount(item.getEmotionCount() - 1);
                            post.setEmotion(null);
                            post.setEmotionCount(post.getEmotionCount() - 1);
                        }

                        @Override
                        public void onError(ApiError error) {
                            if (getActivity() == null)
                                return;
                            reactionInProgress = false;
                            ToastHelper.show(R.string.vfan_post_like_cancel_failure, Toast.LENGTH_SHORT);
                            item.setEmotionCount(item.getEmotionCount() + 1);
                            feedAdapter.setMode(viewId);
                        }

                        @Override
                        public void onPostExecute(boolean result) {
                            if (getActivity() == null)
                                return;
                            if (result) {
                                // After a successful change, the post is refetched so that other
                                // screens get an update notice.
                                fetchPostAndNotify(post.getPostId());
                                feedAdapter.setMode(viewId);
                            }
                        }
                    });
        } else {
            postApis.createEmotion("post", post.getPostId())
                    .enqueue(new ApiCallbackForUiThread<Emotion>() {
                        @Override
                        public void onSuccess(Emotion result) {
                            if (getActivity() == null) {
                                return;
                            }
                            reactionInProgress = false;
                            item.setHasEmotion(true);
                            item.setEmotionCount(item.getEmotionCount() + 1);
                            post.setEmotion(result);
                            post.setEmotionCount(post.getEmotionCount() + 1);
                        }

                        @Override
                        public void onError(ApiError error) {
                            if (getActivity() == null)
                                return;
                            reactionInProgress = false;
                            ToastHelper.show(R.string.vfan_post_like_failure, Toast.LENGTH_SHORT);
                            item.setEmotionCount(item.getEmotionCount() - 1);

                            feedAdapter.setMode(viewId);
                        }

                        @Override
                        public void onPostExecute(boolean result) {
                            if (getActivity() == null)
                                return;
                            if (result) {
                                fetchPostAndNotify(post.getPostId());
                                feedAdapter.setMode(viewId);
                            }
                        }
                    });
        }

        if (isFanTab()) {
            AnalyticsLogger.getInstance().fanViewLike(channel.isPlusChannel(), channel.getChannelName());
        } else {
            AnalyticsLogger.getInstance().postViewLike(channel.isPlusChannel(), channel.getChannelName());
        }
    }

    private void onInfoAction(InfoViewModel viewModel) {
        PostContentModel postContentModel = null;
        int viewId = -1;
        int contentViewId = -1;
        // If several Info or PostContentModel items are listed, the last of each wins.
        for(int i = 0, l = feedAdapter.size(); i < l; ++i) {
            Object object = feedAdapter.getItem(i);
            if(object instanceof Info) {
                viewId = i;
            } else if (object instanceof PostContentModel) {
                postContentModel = (PostContentModel) object;
                contentViewId = i;
            }
        }
        if (ContentVersion.RABBIT.equals(post.getContentVersion())) {
            if (postContentModel != null) {
                // The content model must sit below the top row before the translate toggle is
                // applied.
                if(contentViewId > 0) {
                    postContentModel.setTranslate(!postContentModel.isTranslate());
                    feedAdapter.setMode(contentViewId);
                    removeInfoItem(viewModel, viewId);
                }
            }
        } else {
            applyTranslation(viewModel, viewId);
        }
        AnalyticsLogger.getInstance().postViewTranslate(channel.isPlusChannel(), channel.getChannelName());
    }

    private void applyTranslation(@NonNull final InfoViewModel viewModel, final int viewId) {
        // When setTranslated returns true, the content is refreshed locally without a request.
        if (post.setTranslated(!post.isTranslated())) {
            refreshTranslatedItems();
            removeInfoItem(viewModel, viewId);
            return;
        }

        // Otherwise the translation is fetched. GetTranslatedBodyApiCallback stores it and
        // refreshes the rows, and the info row is toggled only on success.
        ApiBatchCaller.getInstance().createService().addCall(postApis.getTranslatedBody(postId, String.format("body.translate(\"%s\")", translateLanguageCode)), new GetTranslatedBodyApiCallback()).execute(new ApiCallbackForUiThread() {
            @Override
            public void onPostExecute(boolean result) {
                if (getActivity() == null) {
                    return;
                }
                super.onPostExecute(result);

                if (!result) {
                    Toast.makeText(getContext(), R.string.vfan_postview_load_fail, Toast.LENGTH_SHORT).show();
                } else {
                    removeInfoItem(viewModel, viewId);
                }
            }
        });
    }

    private void checkWordsThenSend(final UnsentComment comment) {
        // the words are checked by the server before the comment is sent
        channelApis.checkCommentWords(channel.getChannelSeq(), new WordsCheckParam(comment.getBody()))
                .enqueue(new ApiCallbackForProgress<WordsCheckResult>(getActivity()) {

            @Override
            public void onSuccess(WordsCheckResult wordsCheckResult) {
                if (PostViewFragment.this.getActivity() == null) {
                    return;
                }
                binding.messageWriteView.resetInput();
                if (wordsCheckResult.getResult()) {
                    sendUnsentComment(comment);
                } else {
                    resetSendingState();
                    ToastHelper.show(wordsCheckResult.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onNetworkDisconnected() {
                if (PostViewFragment.this.getActivity() == null)
                    return;
                super.onNetworkDisconnected();
                resetSendingState();

                ToastHelper.show(R.string.error_network, Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(ApiError error) {
                if (PostViewFragment.this.getActivity() == null)
                    return;
                super.onError(error);
                resetSendingState();
            }

        });
    }

    private MessageWriteView.MessageSendExecutor messageSendExecutor = new MessageWriteView.MessageSendExecutor() {
        @Override
        public void execute() {
            // isSending stays true until resetSendingState runs after a send or its word check
            // ends. While it is set, further taps are ignored.
            if (isSending) {
                return;
            }
            // Restricted users see the restriction message instead of sending.
            if (myInfo.getRestricted() != null) {
                ToastHelper.show(myInfo.getRestricted().getWriteContent(), Toast.LENGTH_SHORT);
                return;
            }
            CharSequence message = binding.messageWriteView.getMessage();
            StickerModel stickerModel = binding.messageWriteView.getVSticker();
            Sticker sticker = null;
            if (stickerModel != null) {
                sticker = Sticker.create(stickerModel.getStickerId(), stickerModel.getPackSeq(), stickerModel.getPackCode());
                sticker.animated = stickerModel.getAnimation();
            }
            // Nothing is sent when there is neither text nor a sticker.
            if (message.length() == 0 && sticker == null) {
                return;
            }

            UnsentComment comment = new UnsentComment(
                    message.toString(),
                    sticker,
                    new Author(myInfo),
                    false
            );

            // CHECK ROLE
            Role role = myInfo.getRole();
            if (role == null) {
                return;
            }

            isSending = true;
            // Other roles go through the server word check first, and the text is cleared only
            // once that check returns.
            if (role.isAboveCeleb()) {
                // celebs and above skip the word check
                binding.messageWriteView.resetInput();
                sendUnsentComment(comment);
            } else {
                checkWordsThenSend(comment);
            }

            if (isFanTab()) {
                AnalyticsLogger.getInstance().fanViewComment(channel.isPlusChannel(), channel.getChannelName());
                logCommentEvent(false);
            } else {
                AnalyticsLogger.getInstance().postViewComment(channel.isPlusChannel(), channel.getChannelName());
                logCommentEvent(true);
            }
        }

    };
}
