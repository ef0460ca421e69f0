package tv.vlive.ui.fanship.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.PostActionHelper;
import com.peldatia.vfan.feature.board.detail.PostContentVideoCustomView;
import com.peldatia.vfan.feature.board.detail.PostContentWebViewHolder;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.peldatia.vfan.helper.ShareUrlHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.helper.download.DownloadItem;
import com.peldatia.vfan.helper.download.DownloadItemType;
import com.peldatia.vfan.helper.download.DownloadService;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentEventPostViewBinding;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.FragmentUtils;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.ApplyStatus;
import tv.vlive.model.EventComment;
import tv.vlive.model.MyEventComment;
import tv.vlive.model.WinStatus;
import tv.vlive.ui.channelhome.ChannelHomeEntryFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.error.UnknownException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Info;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.PostContentModel;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterface;
import tv.vlive.ui.share.SimpleShareListener;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.EventCommentViewModel;
import tv.vlive.ui.viewmodel.InfoViewModel;
import tv.vlive.ui.viewmodel.ReactionSliceViewModel;

/**
 * 특정 이벤트 게시물로부터 진입된 게시물뷰화면
 */
public class FanshipEventPostFragment extends HomeFragment {

    /**
     * Delay before repeating the scroll when the applied item is the last row, so the second
     * scroll runs after the first has settled.
     */
    private static final int SCROLL_DELAY_MS = 100;

    /**
     * Field state below is owned by the main thread; every network chain observes on the main
     * scheduler before touching it.
     */
    private FragmentEventPostViewBinding binding;
    private PaginatedLoader<EventComment> commentLoader;
    private RxContent contentService;
    private ZenroRex adapter;
    private UIExceptionExecutor exceptionExecutor;
    /**
     * True until the first page finished loading after a resume; gates loadEventItems so the apply
     * block and comments are added once per post load.
     */
    private boolean shouldLoadComments;
    /**
     * Guards against double submission: cleared before the apply request and set back only on an
     * apply error or a cancel answered with code 1000.
     */
    private boolean canApply = true;
    private WebViewListener webViewListener;
    private PostContentVideoCustomView videoView;
    /**
     * Cursor for the next comment page, taken from the previous response; null asks for the first
     * page, so it is reset together with commentLoader everywhere.
     */
    private String commentAfter;
    private Data data;

    public static FanshipEventPostFragment newInstance(Bundle args) {
        FanshipEventPostFragment fragment = new FanshipEventPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventPostViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Each resume rebuilds the list from scratch, so the comment cursor and loader must be reset
     * before loadPost clears the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        shouldLoadComments = true;
        commentLoader.reset();
        commentAfter = null;
        loadPost();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initialize();
    }

    @Override
    public void onPrepareSelect() {
        loadPost();
    }

    /**
     * Must run after onCreateView, because it reads binding; data is built here, so getArguments
     * is already set by newInstance.
     */
    private void initialize() {
        data = new Data();
        webViewListener = new WebViewListener();
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorLayout);
        adapter = new ZenroRex.Builder()
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(PostContentModel.class,
                        R.layout.view_post_content_webview,
                        webViewListener)))
                .addViewModelClassOfType(ReactionSlice.class, R.layout.view_post_reaction, ReactionSliceViewModel.class)
                .addViewModelClassOfType(Info.class, R.layout.view_post_info, InfoViewModel.class)
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .addBindingOfType(More.class, R.layout.view_more)
                .addViewModelClassOfType(FanshipEventPostApply.class, R.layout.view_fanship_event_post_apply, FanshipEventPostApply.ViewModel.class)
                .addViewModelClassOfType(FanshipEventPostApplied.class, R.layout.view_fanship_event_post_applied, FanshipEventPostApplied.ViewModel.class)
                .addViewModelClassOfType(EventComment.class, R.layout.view_fanship_event_post_comment, EventCommentViewModel.class)
                .build();

        // The apply row emits a named "apply" string event rather than a typed one.
        disposeOnDestroy(adapter.namedEvents(String.class, "apply")
                .subscribe(ignore -> applyEvent()));

        disposeOnDestroy(adapter.events(FanshipEventPostApplied.class)
                .subscribe(this::onAppliedClicked));
        disposeOnDestroy(adapter.events(PostViewFragment.UkeEvent.class)
                .subscribe(this::handleUkeEvent));
        disposeOnDestroy(RxView.clicks(binding.closeImageView)
                .subscribe(ignore -> closeAndLog()));

        shouldLoadComments = true;
        contentService = ApiManager.from(getActivity()).getContentService();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // Requests the next page when within 5 rows of the end; the page size of 15 matches the
        // count passed to eventComments, and an empty page ends loading.
        commentLoader = new PaginatedLoader.Builder<>(layoutManager, 5)
                .setPageSize(15)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction(p -> contentService.eventComments(data.post.getEventInfo().getEventSeq(),
                        commentAfter, 15)
                        .subscribeOn(RxSchedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .doOnNext(r -> commentAfter = r.result.nextParam.after)
                        .map(r -> r.result.users))
                .setOnResult(users -> adapter.addAll(buildCommentItems(users)))
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> {
                    final int lastPosition = adapter.getItemCount() - 1;
                    if (adapter.get(lastPosition) instanceof More) {
                        adapter.remove(lastPosition);
                    }
                })
                .buildWithPageSize();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(commentLoader);
        binding.recyclerView.setHasFixedSize(true);
        updateTabTitle();
    }

    /**
     * Board type 1 shows the post tab title, any other value, including the -1 default, the fan
     * tab title.
     */
    private void updateTabTitle() {
        binding.titleTextView.setText(data.boardType == 1 ? R.string.tab_post : R.string.tab_fan);
        binding.titleChannelTextView.setText(data.channel != null ? data.channel.getChannelName() : "");
    }

    /**
     * Shows only the header, info and web content; the event rows are added later by
     * loadEventItems once the web page finishes loading.
     */
    private void loadPost() {
        adapter.clear();
        disposeOnDestroy(checkNetwork()
                .flatMap(b -> VfanCompat.getPost2(data.postId)
                        .subscribeOn(RxSchedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .doOnNext(post -> data.post = post)
                .subscribe(post -> {
                    // Thrown inside onNext, so it reaches the error consumer and is shown through
                    // showLoadError like a network failure.
                    if (data.post.getEventInfo() == null) {
                        throw new IllegalStateException("EventInfo is null");
                    }
                    adapter.add(new EmptySpace(44f));
                    adapter.add(new Info(data.post, data.channel, data.boardType, VSettings.getLanguageCode(), data.translateNeeded));
                    adapter.add(new PostContentModel(data.postId, data.channel.getChannelCode(), data.post.getWrittenIn(), data.translateNeeded, data.channel.isMediaChannel(), true));
                }, e -> showLoadError(e)));
    }

    /**
     * Adds, in order: the apply row, the reaction row, the applied row when the user has applied,
     * then the first comment page. addAppliedItem and removeCommentItems rely on this order.
     */
    private void loadEventItems() {
        disposeOnDestroy(checkNetwork()
                .flatMap(b -> requestMyEvent())
                .doOnNext(r -> {
                    data.myComment = r.result;
                    // The server record lacks the local display name and profile image, so they
                    // are filled in from the login state.
                    data.myComment.nickName = LoginManager.getDisplayId();
                    data.myComment.profileImg = LoginManager.getProfileImage();
                })
                .flatMap(r -> commentLoader.loadNextPage())
                .subscribe(comments -> {
                    adapter.add(new FanshipEventPostApply(data.myComment.applyStatus,
                            data.post.getEventInfo().getWinType(),
                            data.post.getEventInfo().getApplyTimeStatus(),
                            data.myInfo));

                    // Hiding applicants also zeroes the comment count shown on the reaction row.
                    if (!data.post.getEventInfo().isShowApplicants()) {
                        data.post.setCommentCount(0);
                    }

                    adapter.add(new ReactionSlice(PostKeyGenerator.generate(data.post), data.post));

                    if (data.myComment.applyStatus != ApplyStatus.NONE) {
                        adapter.add(new FanshipEventPostApplied(data.myComment, data.post.getEventInfo().getApplyTimeStatus()));
                    }

                    addCommentItems(comments);
                }, e -> showErrorToast(e)));
    }

    private Observable<Boolean> checkNetwork() {
        return NetworkUtil.observeNetworkAvailable();
    }

    /**
     * Reloads the first comment page after applying, because the list now includes the user's own
     * entry.
     */
    private void applyEvent() {
        if (!canApply) {
            return;
        }
        canApply = false;
        AnalyticsLogger.get().logEventApply(data.channel.isPlusChannel(), data.channel.getChannelName());
        binding.progressBar.setVisibility(View.VISIBLE);
        commentLoader.reset();
        commentAfter = null;
        disposeOnDestroy(checkNetwork()
                .flatMap(b -> requestApplyEvent())
                .doOnError(e -> canApply = true)
                .doOnNext(r -> {
                    data.myComment.applyStatus = r.result.applyStatus;
                    data.myComment.applyAt = r.result.applyAt;
                })
                .flatMap(r -> commentLoader.loadNextPage())
                .subscribe(comments -> {
                    binding.progressBar.setVisibility(View.GONE);
                    // Replace the apply row first, then insert the applied row after the reaction
                    // row, then swap the comments; the scroll target exists only after this.
                    updateApplyItem();
                    addAppliedItem();
                    removeCommentItems();
                    addCommentItems(comments);
                    scrollToAppliedItem();
                }, e -> {
                    binding.progressBar.setVisibility(View.GONE);
                    showErrorToast(e);
                }));
    }

    /**
     * Unlike applyEvent there is no in-flight guard; the local status becomes NONE whatever
     * response code the server returns.
     */
    private void cancelApply() {
        AnalyticsLogger.get().logEventApplyCancel(data.channel.isPlusChannel(), data.channel.getChannelName());
        binding.progressBar.setVisibility(View.VISIBLE);
        commentLoader.reset();
        commentAfter = null;
        disposeOnDestroy(checkNetwork()
                .flatMap(b -> requestCancelEvent())
                .doOnNext(r -> {
                    if (r.code == 1000) {
                        canApply = true;
                    }
                })
                .doOnNext(r -> data.myComment.applyStatus = ApplyStatus.NONE)
                .flatMap(r -> commentLoader.loadNextPage())
                .subscribe(comments -> {
                    binding.progressBar.setVisibility(View.GONE);
                    updateApplyItem();
                    removeAppliedItem();
                    removeCommentItems();
                    addCommentItems(comments);
                }, e -> {
                    binding.progressBar.setVisibility(View.GONE);
                    showErrorToast(e);
                }));
    }

    private Observable<VApi.Response<MyEventComment>> requestMyEvent() {
        return contentService.myEvent(data.post.getEventInfo().getEventSeq())
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    private Observable<VApi.Response<MyEventComment>> requestApplyEvent() {
        return contentService.applyEvent(data.post.getEventInfo().getEventSeq(), data.channel.getChannelSeq())
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    private Observable<VApi.Response<Empty>> requestCancelEvent() {
        return contentService.cancelEvent(data.post.getEventInfo().getEventSeq(), data.channel.getChannelSeq())
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Inserted right after the reaction row; if no reaction row exists, indexOf gives -1 and the
     * item goes to position 0.
     */
    private void addAppliedItem() {
        int headerIndex = adapter.indexOf(ReactionSlice.class);
        adapter.add(headerIndex + 1, new FanshipEventPostApplied(data.myComment, data.post.getEventInfo().getApplyTimeStatus()));
    }

    private void removeAppliedItem() {
        adapter.removeAll(FanshipEventPostApplied.class);
    }

    /**
     * The 8dp separator is added only when comments will follow and applicants are visible, so
     * removeCommentItems can drop it with them.
     */
    private void addCommentItems(List<EventComment> comments) {
        if (!ListUtils.isEmpty(comments) && data.post.getEventInfo().isShowApplicants()) {
            adapter.add(new EmptySpace(8f, Color.parseColor("#f1f1f4")));
            adapter.addAll(buildCommentItems(comments));
        }
    }

    /**
     * Each comment is followed by a 1dp divider, except between a pair where either is the current
     * user's. The last comment always gets one. Example: for [A, me, B] the result is A, me, B,
     * divider.
     */
    private List<Object> buildCommentItems(List<EventComment> comments) {
        ArrayList<Object> list = new ArrayList<>();
        if (ListUtils.isEmpty(comments)) {
            return list;
        }
        int size = comments.size();
        for (int i = 0; i < size; i++) {
            EventComment current = comments.get(i);
            list.add(current);
            boolean shouldAddDivider = true;
            if (i < size - 1) {
                EventComment next = comments.get(i + 1);
                if (isMyComment(current.userSeq) || isMyComment(next.userSeq)) {
                    shouldAddDivider = false;
                }
            }
            if (shouldAddDivider) {
                list.add(new EmptySpace(1f, Color.parseColor("#f1f1f4"), 15));
            }
        }
        return list;
    }

    private void removeCommentItems() {
        // Deletes from the end back to one row before the first comment, which is the separator
        // added by addCommentItems.
        int firstLoaderIndex = adapter.indexOf(EventComment.class);
        if (firstLoaderIndex == -1) {
            return;
        }
        for (int index = adapter.size() - 1; index >= firstLoaderIndex - 1; index--) {
            adapter.remove(index);
        }
    }

    private void showLoadError(Throwable e) {
        binding.progressBar.setVisibility(View.GONE);
        exceptionExecutor.handle(e);
        adapter.clear();
        commentLoader.reset();
        commentAfter = null;
    }

    private void showErrorToast(Throwable e) {
        binding.progressBar.setVisibility(View.GONE);
        int messageId = (e instanceof NoNetworkException) ? R.string.no_network_connection : R.string.error_temporary;
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
        commentLoader.reset();
        commentAfter = null;
    }

    private void closeAndLog() {
        finishActivity();
        if (data.channel != null) {
            AnalyticsLogger.get().logEventPostClose(data.channel.isPlusChannel(), data.channel.getChannelName());
        }
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void sharePost() {
        if (data.channel == null) {
            return;
        }
        final String url = ShareUrlHelper.getPostUrl(data.channel.getChannelCode(), data.post.getPostId());
        if (!TextUtils.isEmpty(url)) {
            new ShareDialogHelper(getContext(), new ShareInterface() {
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
                public void onSuccess(String method) {}
            }).show();
        }
        AnalyticsLogger.get().logEventPostShare(data.channel.isPlusChannel(), data.channel.getChannelName());
    }

    private void handleUkeEvent(PostViewFragment.UkeEvent ukeEvent) {
        switch (ukeEvent.type) {
            case 0:
                goToChannelHome();
                break;
            case 1:
                PostActionHelper.showPostMenu(getContext(),
                        data.channel,
                        data.myInfo,
                        data.post,
                        data.boardType,
                        postActionListener,
                        data.boardId);
                break;
            case 4:
                onReactionClicked((ReactionSlice) ukeEvent.data);
                break;
            case 25:
                refreshInfoItems((InfoViewModel) ukeEvent.data);
                break;
            case 6:
                sharePost();
                break;
            default:
                break;
        }
    }

    private void onReactionClicked(ReactionSlice item) {
        int position = adapter.indexOf(item);
        if (data.channel != null) {
            AnalyticsLogger.get().logEventPostLike(data.channel.isPlusChannel(), data.channel.getChannelName());
        }
        // Optimistic update: the row changes at once, and the error handler rolls back the liked
        // flag and count.
        if (item.isLiked()) {
            // cancel
            item.setLiked(false);
            item.setLikeCount(item.getLikeCount() - 1);
            adapter.notifyItemChanged(position);
            // If there is no server emotion to delete, only the local state changes.
            if (!data.post.hasEmotion()) {
                return;
            }
            disposeOnDestroy(VfanCompat.deleteEmotion2(data.post.getEmotion().getEmotionId())
                    .subscribe(r -> {
                        data.post.setEmotion(null);
                        data.post.setEmotionCount(data.post.getEmotionCount() - 1);
                        refreshPost(data.post.getPostId());
                        adapter.notifyItemChanged(position);
                    }, e -> {
                        ToastHelper.show(R.string.vfan_post_like_cancel_failure, Toast.LENGTH_SHORT);
                        item.setLiked(true);
                        item.setLikeCount(item.getLikeCount() + 1);
                        adapter.notifyItemChanged(position);
                    }));
        } else {
            // like
            item.setLiked(true);
            item.setLikeCount(item.getLikeCount() + 1);
            adapter.notifyItemChanged(position);
            // An existing server emotion means the like is already recorded, so no create request
            // is sent.
            if (data.post.hasEmotion()) {
                return;
            }
            disposeOnDestroy(VfanCompat.createEmotion2("post", data.post.getPostId())
                    .subscribe(r -> {
                        data.post.setEmotion(r);
                        data.post.setEmotionCount(data.post.getEmotionCount() + 1);
                        refreshPost(data.post.getPostId());
                        adapter.notifyItemChanged(position);
                    }, t -> {
                        ToastHelper.show(R.string.vfan_post_like_failure, Toast.LENGTH_SHORT);
                        item.setLiked(false);
                        item.setLikeCount(item.getLikeCount() - 1);
                        adapter.notifyItemChanged(position);
                    }));
        }
    }

    /**
     * Asks for channel home navigation only when the previous activity is not already showing it,
     * then always closes this screen.
     */
    private void goToChannelHome() {
        if (!FragmentUtils.isTopFragment(ActivityUtils.getPreviousActivity(), ChannelHomeEntryFragment.class)) {
            RxBus.from(VApplication.getAppContext())
                    .send(new Event.PostToChannelHome(data.channel.getChannelSeq()));
        }
        finishActivity();
    }

    private void refreshPost(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        disposeOnDestroy(VfanCompat.getPost2(postId)
                .subscribe(r -> PostManager.from(getContext()).notifyUpdated(r.getPostId()),
                        e -> {}));
    }

    /**
     * Toggles translation on every Info and PostContentModel row; the Info toggle is applied
     * through the view model passed in the event.
     */
    private void refreshInfoItems(InfoViewModel target) {
        int size = adapter.size();
        for (int i = 0; i < size; i++) {
            Object current = adapter.get(i);
            if (current instanceof Info) {
                target.toggleInfo();
                adapter.notifyItemChanged(i);
            } else if (current instanceof PostContentModel) {
                PostContentModel model = (PostContentModel) current;
                model.setTranslate(!model.isTranslate());
                adapter.notifyItemChanged(i);
            }
        }
        AnalyticsLogger.get().logEventPostTranslate(data.channel.isPlusChannel(), data.channel.getChannelName());
    }

    private boolean isMyComment(String userSeq) {
        // userSeq is parsed as a decimal int; a null or non-numeric value throws
        // NumberFormatException.
        return LoginManager.getUserSeq() == Integer.valueOf(userSeq).intValue();
    }

    /**
     * A known win status leads to the fanship page; while it is still unknown, tapping the applied
     * row cancels the application.
     */
    private void onAppliedClicked(FanshipEventPostApplied item) {
        AnalyticsLogger.get().logEventAppliedClick(data.channel.isPlusChannel(), data.channel.getChannelName());
        if (item.myComment.winStatus != WinStatus.UNKNOWN) {
            RxBus.from(VApplication.getAppContext())
                    .send(new Event.GoToMyFanship(data.channel.getChannelSeq()));
            finishActivity();
        } else {
            cancelApply();
        }
    }

    /**
     * When the target is the last row the first smooth scroll can stop short, so it is repeated
     * after SCROLL_DELAY_MS.
     */
    private void scrollToAppliedItem() {
        final int appliedIndex = adapter.indexOf(FanshipEventPostApplied.class);
        binding.recyclerView.smoothScrollToPosition(appliedIndex);
        if (appliedIndex == adapter.getItemCount() - 1) {
            new Handler().postDelayed(() -> binding.recyclerView.smoothScrollToPosition(appliedIndex), SCROLL_DELAY_MS);
        }
    }

    /**
     * Replaces the apply row in place; it must already be in the adapter, because loadEventItems
     * adds it.
     */
    private void updateApplyItem() {
        int headerIndex = adapter.indexOf(FanshipEventPostApply.class);
        adapter.set(headerIndex, new FanshipEventPostApply(data.myComment.applyStatus,
                data.post.getEventInfo().getWinType(),
                data.post.getEventInfo().getApplyTimeStatus(),
                data.myInfo));
    }

    private PostActionHelper.OnPostActionListener postActionListener = new PostActionHelper.OnPostActionListener() {
        @Override
        public void onDeleteResult(Post post, boolean result, String ignore) {
            super.onDeleteResult(post, result, ignore);
            if (result) {
                PostManager.from(getActivity()).notifyRemoved(post.getPostId());
                finishActivity();
            }
        }
    };

    /**
     * Built from the fragment arguments; every field keeps its default when there are no
     * arguments. channel may be null, which some callers check and others do not.
     */
    private class Data {
        private String postId;
        private boolean translateNeeded;
        private int boardType;
        private Channel channel;
        private Post post;
        private MyInfo myInfo;
        private MyEventComment myComment;
        private int boardId;

        Data() {
            final Bundle args = getArguments();
            if (args == null) {
                return;
            }
            postId = args.getString("post_id");
            translateNeeded = args.getBoolean("translate_need", false);
            // -1 when absent, which updateTabTitle shows as the fan tab.
            boardType = args.getInt("from_board_type", -1);
            channel = args.getParcelable("channel");
            myInfo = args.getParcelable("my_information");
            boardId = args.getInt("board_id");
        }
    }

    private class WebViewListener implements PostContentWebViewHolder.PostContentWebViewListener {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the app handled the link; app scheme links, vlive.tv hosts and
            // all other URLs go to three different handlers.
            if (url == null || getContext() == null) {
                return false;
            }

            if (url.startsWith("globalv://")) {
                VSchemeWrapper.run(url, getContext());
            } else if (isVliveHost(url)) {
                ActivityUtils.openWebPage(getContext(), url);
            } else {
                ActivityUtils.openUrlExternally(getContext(), url);
            }
            return true;
        }

        private boolean isVliveHost(String url) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.US);
            // Matches the host itself or a subdomain; a host such as "evilvlive.tv" does not
            // match, because of the leading dot.
            return host.equals("vlive.tv") || host.endsWith(".vlive.tv");
        }

        @Override
        public void onPageStarted() {
            if (binding.progressBar.getVisibility() != View.VISIBLE) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished() {
            if (binding.progressBar.getVisibility() != View.GONE) {
                binding.progressBar.setVisibility(View.GONE);
            }
            // Event rows wait for the web content, so they appear below the rendered post and load
            // once per resume.
            if (shouldLoadComments) {
                loadEventItems();
                shouldLoadComments = false;
            }
        }

        @Override
        public PostContentWebViewHolder.PostContentVideoListener getVideoListener() {
            // Created once on first request and reused afterwards.
            if (videoView == null) {
                videoView = new PostContentVideoCustomView(getActivity());
            }
            return videoView;
        }

        @Override
        public boolean handleWebAction(String webAction) {
            switch (webAction) {
                case "goToProfile":
                    Screen.EditProfile.openModalPlain(getActivity());
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onSaveImage(final String imageUrl) {
            final Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            new VDialogBuilder(activity)
                    .setMessage(R.string.save_live)
                    .setPositiveButton2(R.string.ok, (di, which) -> {
                        // The activity may start finishing while the dialog is open, so this is
                        // checked again before starting the download.
                        if (activity.isFinishing()) {
                            return;
                        }
                        di.dismiss();
                        PermissionManager.checkAndRequest(activity, PermissionGroup.Album, () -> {
                            DownloadItem downloadItem = new DownloadItem(DownloadItemType.PHOTO, imageUrl);
                            Intent intent = new Intent(getContext(), DownloadService.class);
                            intent.setAction("com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START");
                            intent.putExtra("download_item", downloadItem);
                            activity.startService(intent);
                        });
                    })
                    .setNegativeButton(R.string.cancel, (di, which) -> di.dismiss())
                    .show();
        }

        @Override
        public void onReceivedError(String ignore1, int ignore2, String ignore3) {
            if (binding.progressBar.getVisibility() != View.GONE) {
                binding.progressBar.setVisibility(View.GONE);
            }

            exceptionExecutor.handle(new UnknownException());
        }
    }
}
