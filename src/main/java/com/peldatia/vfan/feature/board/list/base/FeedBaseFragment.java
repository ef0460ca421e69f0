package com.peldatia.vfan.feature.board.list.base;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.customview.coordinator.base.ObservableFragment;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.ObjectCreationForSubset1;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.PostActionHelper;
import com.peldatia.vfan.feature.board.PostItem;
import com.peldatia.vfan.feature.board.PostParser;
import com.peldatia.vfan.feature.board.detail.EventType;
import com.peldatia.vfan.feature.board.detail.PostViewActivity;
import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.peldatia.vfan.feature.board.list.slice.BodySlice;
import com.peldatia.vfan.feature.board.list.slice.CelebReactionSlice;
import com.peldatia.vfan.feature.board.list.slice.DoublePhotoSlice;
import com.peldatia.vfan.feature.board.list.slice.EmptySlice;
import com.peldatia.vfan.feature.board.list.slice.ErrorPageSlice;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.list.slice.FeedUsable;
import com.peldatia.vfan.feature.board.list.slice.InfoSlice;
import com.peldatia.vfan.feature.board.list.slice.MultiMediaSlice;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.peldatia.vfan.feature.board.list.slice.SimpleSlice;
import com.peldatia.vfan.feature.board.list.slice.SinglePhotoSlice;
import com.peldatia.vfan.feature.board.list.slice.TranslateSlice;
import com.peldatia.vfan.feature.board.list.slice.VideoSlice;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.peldatia.vfan.feature.board.write.RichEditActivity;
import com.peldatia.vfan.feature.board.write.SortingType;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.channel.ChannelTabFragment;
import com.peldatia.vfan.helper.ProgressDialogHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.NetworkUtility;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.channel.FanBoardFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.widget.PullToRefresh;

/**
 * Base feed list for a channel tab. Each post is kept as a PostWrapper in postWrappers, keyed by
 * PostKeyGenerator, with postIds holding the keys in display order; the adapter holds the flat
 * list of slices built from those posts.
 */
public abstract class FeedBaseFragment extends ChannelTabFragment implements ObservableFragment, FeedRecyclerAdapter.FeedActionListener {
    private static final Logger logger = Logger.getLogger("FeedBaseFragment");
    protected RecyclerView recyclerView;
    protected FeedRecyclerAdapter adapter;
    /**
     * Keys in feed order; rebuildItems walks this list, so a key here without a wrapper is skipped
     * rather than shown.
     */
    protected ArrayList<Integer> postIds;
    protected SparseArray<PostWrapper> postWrappers;
    protected PostApis postApis;
    protected ChannelHomeFragment.OnScrollEventListener scrollEventListener;
    protected SortingType sortingType = SortingType.LATEST;
    protected Board board;
    protected FanCategoryType fanCategory;
    TextView sortingTextView;
    View sortingLayout;
    private PullToRefresh pullToRefresh;
    private boolean refreshEnabled;
    private boolean inErrorState;
    private View sortingErrorLayout;
    private View categoryErrorLayout;
    private TextView actionTextView;
    private SelectorFragment sortingSelector;
    private boolean isCelebCommented;
    private boolean isFromCelebReaction;

    private Handler handler;
    private Page loadedPage;
    /**
     * Null once the last page has loaded, which stops onLoadMore; refresh2 resets it to
     * FIRST_PAGE.
     */
    private Page nextPage = Page.FIRST_PAGE;
    private ChannelTabFragment.RetryListener retryListener;
    private NetworkUtil.NetworkStateChangeListener networkStateListener = new NetworkUtil.NetworkStateChangeListener() {
        @Override
        public void onNetworkStateChanged(NetworkUtil.NetworkState networkState) {
            adapter.setNetworkAvailable(networkState == NetworkUtil.NetworkState.Available);
        }
    };
    private BroadcastReceiver postingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onResume matches only this action, but the check keeps the
            // receiver from acting on anything else.
            if ("com.naver.vapp.channel.posting.COMPLETED".equals(intent.getAction())) {
                PostingObject postingObject = intent.getParcelableExtra("postingData");
                Post post = intent.getParcelableExtra("post_obj");

                // Ignores posts for other boards and posts that arrive while this tab is hidden.
                if (!post.getBoardIds().contains(getBoard().getBoardId()) || !isShowing) {
                    return;
                }
                NotificationManager mNotifyMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotifyMgr.cancel(postingObject.getNotificationId());
                // A post already in the feed is rebuilt in place; a new post makes the whole first
                // page reload.
                boolean update = postWrappers.get(PostKeyGenerator.keyOf(post)) != null;
                if (update) {
                    updatePost(post);
                } else {
                    refresh2(false);
                }
            }
        }
    };
    private PostActionHelper.OnPostActionListener postActionListener = new PostActionHelper.OnPostActionListener() {
        @Override
        public void onReportResult(Post post, boolean success) {
            // Reported posts are dropped from the list at once, without waiting for a reload.
            super.onReportResult(post, success);
            if (success) {
                removePostById(post.getPostId());
            }
        }
    };
    private boolean resultReturned = false;

    // Lets the emotion callbacks in this package reach the private item refresh.
    static void notifyItemChangedOf(FeedBaseFragment fragment, int position) {
        fragment.notifyItemChangedAt(position);
    }

    // Lets the emotion callbacks in this package reach the private post reload.
    static void fetchPostOf(FeedBaseFragment fragment, String postId) {
        fragment.fetchPost(postId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("%s - onCreate()", this.getClass().getSimpleName());

        postIds = new ArrayList<>();
        postWrappers = new SparseArray<>();
        postApis = ApiCaller.getInstance().createApi(PostApis.class);
        handler = new Handler();

        // A saved state wins over the fragment arguments, so a user's sorting choice that turned
        // refresh off survives recreation.
        restoreRefreshState(savedInstanceState);

    }

    private void restoreRefreshState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            refreshEnabled = savedInstanceState.getBoolean("is_refresh_enabled", false);
        } else if (getArguments() != null) {
            refreshEnabled = getArguments().getBoolean("is_refresh_enabled", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_refresh_enabled", refreshEnabled);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vfan_fragment_feed_base, container, false);

        pullToRefresh = view.findViewById(R.id.pull_to_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        sortingErrorLayout = view.findViewById(R.id.sorting_error_layout);
        categoryErrorLayout = view.findViewById(R.id.category_error_layout);
        actionTextView = view.findViewById(R.id.action_text_view);
        actionTextView.setOnClickListener((v) -> openRichEditor());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createAdapter();

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollEventListener != null) {
                    scrollEventListener.onScrollEnded(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollEventListener != null) {
                    scrollEventListener.onScrolled(dx, dy);
                }
            }
        });

        initPullToRefresh(view);
        // Prepares the error view the base tab shows through showErrorPage; it stays hidden until
        // a load fails.
        showError(view, R.string.error_temporary);

        initSortingLayout(view);
    }

    private void initSortingLayout(View view) {
        sortingLayout = view.findViewById(R.id.sorting_layout);
        // Without a category there is no sorting, so the bar is hidden and no click listener is
        // set.
        if (fanCategory == null) {
            sortingLayout.setVisibility(View.GONE);
            return;
        }
        sortingLayout.setOnClickListener((v) -> showSortingSelector());
        sortingTextView = (TextView) view.findViewById(R.id.sorting_text_view);
        sortingTextView.setText(sortingType.labelResId);
    }

    private void showSortingSelector() {
        List<CharSequence> labels = new ArrayList<>();
        for (SortingType type : SortingType.values()) {
            // TOTAL is offered only in the BEST category.
            if (type.equals(SortingType.TOTAL) && !fanCategory.equals(FanCategoryType.BEST))
                continue;
            labels.add(getString(type.labelResId));
        }

        // The ordinal is taken as the selected index, and the chosen index is mapped back through
        // values() below. This only lines up while TOTAL is listed or comes after every other
        // type.
        sortingSelector = SelectorFragment.newInstance(sortingType.ordinal(), labels);
        if (getActivity() instanceof HomeActivity) {
            SelectorFragment.show((HomeActivity) getActivity(), sortingSelector);
        } else if (getActivity() instanceof PostViewActivity) {
            SelectorFragment.show((RxActivity) getActivity(), R.id.front_overlay, true, sortingSelector);
        }
        sortingSelector.selects().subscribe((i) -> {
            sortingType = SortingType.values()[i];
            sortingTextView.setText(sortingType.labelResId);
            sortingSelector.hide();
            sortingSelector = null;
            reload();

            // DAILY and MONTHLY turn pull-to-refresh off; every other sort turns it back on.
            if (sortingType.equals(SortingType.DAILY) || sortingType.equals(SortingType.MONTHLY)) {
                setRefreshEnabled(false);
            } else {
                setRefreshEnabled(true);
            }
        });

        sortingSelector.outsideTouches().subscribe((v) -> {
            SelectorFragment.hide(sortingSelector);
            sortingSelector = null;
        });
    }

    protected void createAdapter() {
        adapter = new FeedRecyclerAdapter.Builder(getContext())
                .setActionListener(this)
                .setHeaderEnabled(isHeaderEnabled())
                .setLeaveMessage(hasLeaveMessage() ? getLeaveMessage() : null)
                .build();
    }

    @NonNull
    private String getEmptyMessage() {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(getString(R.string.no_post));
        // The empty message has two lines: a "no post" line, then a guide that depends on whether
        // the user ranks above celeb.
        messageBuilder.append(System.getProperty("line.separator"));

        if (myInfo.getRole().isAboveCeleb()) {
            messageBuilder.append(getString(R.string.share_myhome_guide));
        } else {
            messageBuilder.append(getString(R.string.no_post_guide, channel.getChannelName()));
        }
        return messageBuilder.toString();
    }


    private void initPullToRefresh(View rootView) {
        DimensionUtils.dpToPx(getActivity(), 8f);
        pullToRefresh.attachRefreshView(rootView.findViewById(R.id.refresh_view), null);
        pullToRefresh.setOnRefreshListener(new PullToRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh2(false);
            }
        });
        // Applies a state that was restored before the view existed; setRefreshEnabled covers
        // later changes.
        pullToRefresh.setEnabled(refreshEnabled);
    }

    protected abstract boolean isHeaderEnabled();

    protected abstract boolean hasLeaveMessage();

    protected String getLeaveMessage() {
        if (myInfo.getRole().isAboveCeleb()) {
            return getString(R.string.comm_fan);
        } else {
            return getString(R.string.leave_message, channel.getChannelName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isCelebCommented = false;
        isFromCelebReaction = false;

        getContext().registerReceiver(postingReceiver, new IntentFilter("com.naver.vapp.channel.posting.COMPLETED"));
        NetworkUtil.addListener(networkStateListener);
        // Coming back from an error reloads from the first page. Otherwise the slices are rebuilt
        // from the kept posts, because myInfo or the translation language may have changed.
        if (inErrorState) {
            reload();
        } else {
            rebuildItems();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        getContext().unregisterReceiver(postingReceiver);
        NetworkUtil.removeListener(networkStateListener);
    }

    /**
     * Rebuilds every slice from postWrappers in postIds order and stores the new slices back on
     * each wrapper, so later indexOf lookups find the live objects.
     */
    private void rebuildItems() {
        adapter.clearItems();

        if (postWrappers == null || postIds == null) {
            return;
        }

        List<FeedUsable> items = new ArrayList<>();

        for (Integer postKey : postIds) {
            PostWrapper postWrapper = postWrappers.get(postKey);
            if (postWrapper == null || postWrapper.getPost() == null) {
                continue;
            }
            List<FeedUsable> sliceList = buildSlices(postWrapper.getPost());
            items.addAll(sliceList);
            postWrapper.setSlices(sliceList);
        }
        adapter.addItems(items);
    }

    @Override
    protected void showErrorPage(View errorView, ChannelTabFragment.RetryListener listener) {
        if (!isAdded()) {
            return;
        }
        // Clears the feed down to a single error item. inErrorState makes appendPage skip its
        // footer update and makes onResume reload.
        synchronized (adapter) {
            inErrorState = true;
            adapter.clearItems();
            adapter.hideHeader();
            adapter.setNextPageStatus(NextPageStatus.NONE);
            adapter.addItem(new ErrorPageSlice(this.errorView, listener));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void hideErrorPage(View rootView) {
        synchronized (adapter) {
            if (inErrorState) {
                inErrorState = false;
                adapter.clearItems();
                adapter.showHeader();
                // Leaves the list empty with the footer at END; bindPosts adds the items right
                // after this.
                adapter.setNextPageStatus(NextPageStatus.END);
                adapter.notifyDataSetChanged();
            }
        }
    }


    protected abstract ApiCall createCall(Page page, ApiOptions apiOptions);

    protected ApiCall createPostCall(String postId, ApiOptions apiOptions) {
        if (!TextUtils.isEmpty(postId)) {
            return ApiCaller.getInstance().createApi(PostApis.class, apiOptions).getPost(postId);
        }
        return null;
    }

    private void loadPage(final Page page, final boolean isRefresh, ApiOptions apiOptions) {
        if (page == null) {
            return;
        }
        // A page other than the first is not requested twice in a row, which guards against
        // repeated scroll triggers. A failed load clears loadedPage so it can be retried.
        if (page != Page.FIRST_PAGE && loadedPage == page) {
            return;
        }
        loadedPage = page;
        logger.debug("%s - loadData(), page: %s", this.getClass().getSimpleName(), page);
        ApiCall call = createCall(page, apiOptions);

        // Without a channel no request is sent; the retry goes to the tab's retryCallback instead
        // of refresh2.
        if (channel == null) {
            if (NetworkUtility.isNetworkConnected()) {
                showMessage(R.string.vfan_error_temporary);
            } else {
                showMessage(R.string.vfan_no_network_connection);
            }

            retryListener = new ChannelTabFragment.RetryListener() {
                @Override
                public void onRetry() {
                    retryCallback.onRetry();
                }
            };

            showErrorPage(recyclerView, retryListener);
            return;
        }


        if (call == null) {
            return;
        }

        final boolean isFirstPage = page == Page.FIRST_PAGE;

        call.enqueue(new ApiCallbackForUiThread() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Every callback returns early once the fragment is no longer visible, so results
                // that arrive after leaving the screen are dropped.
                if (!isVisible()) {
                    return;
                }

                // The blocking dialog appears only for an explicit first-page refresh.
                // Pull-to-refresh shows its own indicator, and later pages mark the footer as
                // loading.
                if (isFirstPage && isRefresh) {
                    ProgressDialogHelper.show(getActivity());
                } else if (!isFirstPage) {
                    adapter.setNextPageStatus(NextPageStatus.LOADING);
                    // The footer is the last adapter item.
                    notifyItemChangedAt(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onSuccess(Object response) {
                Pageable<Post> page = (Pageable<Post>) response;
                handlePage(page);
            }

            public void handlePage(Pageable<Post> page) {
                if (!isVisible()) {
                    return;
                }
                appendPage(page);
            }

            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                if (!isVisible()) {
                    return;
                }

                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss();
                }
                pullToRefresh.setRefreshing(false);
                // A failed first page shows the error page with the retry set by onError or
                // onNetworkDisconnected. A failed later page keeps the footer at LOADING, so
                // scrolling asks again.
                if (!success) {
                    loadedPage = null;
                    if (isFirstPage) {
                        showErrorPage(recyclerView, retryListener);
                    } else {
                        adapter.setNextPageStatus(NextPageStatus.LOADING);
                        notifyItemChangedAt(adapter.getItemCount() - 1);
                    }
                }
            }

            @Override
            public void onNetworkDisconnected() {
                super.onNetworkDisconnected();
                if (!isVisible()) {
                    return;
                }

                showMessage(R.string.vfan_no_network_connection);
                retryListener = new ChannelTabFragment.RetryListener() {
                    @Override
                    public void onRetry() {
                        refresh2(false);
                    }
                };
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (!isVisible()) {
                    return;
                }

                showMessage(R.string.vfan_error_temporary);
                retryListener = new ChannelTabFragment.RetryListener() {
                    @Override
                    public void onRetry() {
                        refresh2(false);
                    }
                };
            }
        });
    }

    private synchronized void appendPage(Pageable<Post> page) {
        if (page.getItems() != null) {
            // The page is treated as the first, and the list cleared, only while nextPage is still
            // FIRST_PAGE, meaning no earlier page has succeeded since refresh2.
            bindPosts(page.getItems(), nextPage == Page.FIRST_PAGE);
        }
        // An empty first page has already put the fragment in an error or empty state, which the
        // footer update must not cover.
        if (!inErrorState) {
            if (page.hasNextPage()) {
                nextPage = page.getNextPage();
                adapter.setNextPageStatus(NextPageStatus.LOADING);
            } else {
                nextPage = null;
                adapter.setNextPageStatus(NextPageStatus.END);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void bindPosts(List<Post> posts, boolean clear) {
        // A null or empty list on a first page shows the category, sorting or empty state; on a
        // later page it changes nothing.
        boolean empty = posts == null || posts.isEmpty();
        if (clear) {
            postWrappers.clear();
            postIds.clear();
            adapter.clearItems();

            categoryErrorLayout.setVisibility(View.GONE);
            sortingErrorLayout.setVisibility(View.GONE);
            if (!empty) {
                // The last refresh time moves only when posts actually arrived.
                setLastRefreshTime(System.currentTimeMillis());
            }
        }
        if (empty) {
            if (clear) {
                if (fanCategory != null) {
                    // Under LATEST an empty category shows the category error, which has a write
                    // button; any other sort shows the sorting error.
                    if (sortingType == SortingType.LATEST) {
                        showCategoryError();
                    } else {
                        showSortingError();
                    }
                } else {
                    showEmptyState();
                }
            }
            return;
        }

        hideErrorPage(recyclerView);

        List<FeedUsable> items = new ArrayList<>();

        for (Post post : posts) {
            List<FeedUsable> sliceList = buildSlices(post);
            items.addAll(sliceList);
            int postKey = PostKeyGenerator.keyOf(post);
            postWrappers.put(postKey, new PostWrapper(post, sliceList));
            postIds.add(postKey);
        }
        // A first page replaces the whole list. A later page is appended, and only its range is
        // announced as inserted.
        if (clear) {
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addItems(items);
            adapter.notifyItemRangeInserted(adapter.getItemCount() - items.size(), items.size());
        }
    }

    private void showCategoryError() {
        actionTextView.setVisibility(View.VISIBLE);
        // The write button is hidden for BEST.
        if (fanCategory.equals(FanCategoryType.BEST)) {
            actionTextView.setVisibility(View.GONE);
        }
        categoryErrorLayout.setVisibility(View.VISIBLE);
        synchronized (adapter) {
            inErrorState = true;

            adapter.clearItems();
            adapter.setNextPageStatus(NextPageStatus.NONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void showSortingError() {
        sortingErrorLayout.setVisibility(View.VISIBLE);
        synchronized (adapter) {
            inErrorState = true;

            adapter.clearItems();
            adapter.setNextPageStatus(NextPageStatus.NONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyState() {
        synchronized (adapter) {
            inErrorState = true;
            adapter.clearItems();
            adapter.setNextPageStatus(NextPageStatus.NONE);
            adapter.addItem(new EmptySlice(getEmptyMessage()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Slice order per post: an optional celeb reaction, info, then a body, then media, optional
     * translation, reaction and divider. The body is inserted at contentIndex, so it sits before
     * the media even though it is added afterward.
     */
    protected List<FeedUsable> buildSlices(Post post) {
        List<FeedUsable> usables = new ArrayList<>();
        if (post == null) {
            return usables;
        }

        List<PostItem> postItems = PostParser.getInstance().parseItems(post);
        int postKey = PostKeyGenerator.keyOf(post);

        if (post.getObjectCreationForSubset1() != null) {
            usables.add(new CelebReactionSlice(postKey, post));
        }
        InfoSlice infoSlice;
        usables.add(infoSlice = new InfoSlice(postKey, post, myInfo,
                isPlusChannel() && getBoardType() == 1 && post.isVisibleToAuthorizedUsers(),
                fanCategory, getBoardType()));
        int contentIndex = usables.size();
        List<FeedPreview> previewList = new ArrayList<>();
        boolean hasPreview = false;
        for (PostItem item : postItems) {
            if (item instanceof FeedPreview) {
                previewList.add((FeedPreview) item);
            }
        }
        if (previewList.size() > 0) {
            hasPreview = true;
            if (previewList.size() == 1) {
                FeedPreview feedPreview = previewList.get(0);
                if (feedPreview.isVideo()) {
                    usables.add(new VideoSlice(postKey, (Video) feedPreview));
                } else {
                    usables.add(new SinglePhotoSlice(postKey, (Photo) feedPreview));
                }
            } else if (previewList.size() == 2) {
                usables.add(new DoublePhotoSlice(postKey, previewList.get(0), previewList.get(1)));
            } else if (previewList.size() > 2) {
                // More than 10 previews sets the multi-media slice's flag. For example, 12
                // previews gives MultiMediaSlice(..., true).
                usables.add(new MultiMediaSlice(postKey, previewList, previewList.size() > 10));
            }
        }

        String body = PostParser.getInstance().toPlainText(postItems);
        if (!body.isEmpty()) {
            usables.add(contentIndex, new BodySlice(postKey, body, hasPreview));
        }

        if (post.isTranslatable(getTranslateLanguage())) {
            usables.add(new TranslateSlice(postKey, post, getTranslateLanguage()));
        }
        usables.add(new ReactionSlice(postKey, post));
        usables.add(new SimpleSlice(postKey, FeedViewType.BOTTOM_DIVIDER));
        return usables;
    }

    protected void refresh2(boolean clear) {
        logger.debug("%s - refresh()", this.getClass().getSimpleName());
        nextPage = Page.FIRST_PAGE;

        // The time is stamped when the request starts, whether or not it succeeds.
        setLastRefreshTime(System.currentTimeMillis());

        loadPage(nextPage, clear, ApiOptions.SAVE_FOR_PRELOAD_API_OPTIONS);
    }

    @Override
    public synchronized void onLoadMore() {
        if (nextPage != null) {
            loadPage(nextPage, false, ApiOptions.SAVE_FOR_PRELOAD_API_OPTIONS);
        }
    }

    /**
     * The feed has no selection mode: rows are tapped, not selected.
     */
    @Override
    public boolean canSelect() {
        return false;
    }

    @Override
    public boolean isPlusChannel() {
        return channel != null && channel.isPlusChannel();
    }

    @Override
    public void updateData(@Nullable Object state) {
        if (state instanceof Post) {
            PostActionHelper.showPostActions(getContext(), channel, myInfo, getBoard().getBoardId(), (Post) state, getBoardType(), postActionListener);
        }
    }

    @Override
    public Post getPost(int position) {
        // The position is mapped through the adapter item to its post key.
        FeedUsable usable = adapter.getItem(position);
        if (usable == null) {
            return null;
        }
        PostWrapper postWrapper = postWrappers.get(usable.getKey());
        if (postWrapper != null) {
            return postWrapper.getPost();
        }
        return null;
    }

    @Override
    public boolean onItemLongClick(int position, View v) {
        FeedUsable usable = adapter.getItem(position);
        if (usable == null) {
            return false;
        }

        if (postWrappers == null || postWrappers.get(usable.getKey()) == null) {
            return false;
        }
        Post post = postWrappers.get(usable.getKey()).getPost();
        if (post == null) return false;
        // Only the AGENCY role can open the menu on a restricted post.
        if (post.isRestricted() && myInfo.getRole() != Role.AGENCY) {
            ToastHelper.show(R.string.vfan_post_is_restricted, 0);
            return true;
        }
        PostActionHelper.showPostActions(getContext(), channel, myInfo, getBoard().getBoardId(), post, getBoardType(), postActionListener);
        return true;
    }

    @Override
    public void onItemClick(int position, View view) {
        FeedUsable usable = adapter.getItem(position);
        if (usable == null) {
            return;
        }
        // Items with no loaded post, such as the write header, are handled by view type alone.
        if (!isPostLoaded(usable)) {
            handleUsableClick(usable);
        } else {
            dispatchSliceClick(position, view, usable);
        }
    }

    private void handleUsableClick(FeedUsable usable) {
        switch (usable.getViewType()) {
            case WRITE:
                openRichEditor();
                break;
            default:
                return;
        }
    }

    private void dispatchSliceClick(int position, View view, FeedUsable usable) {
        Post post = postWrappers.get(usable.getKey()).getPost();
        // A restricted post still allows the menu button; any other tap only shows a toast.
        if (post.isRestricted() && view.getId() != R.id.menu) {
            ToastHelper.show(R.string.vfan_post_is_restricted, 0);
            return;
        }
        // Cases fall through to the next one when the clicked view is not theirs.
        switch (usable.getViewType()) {
            case INFO:
                if (view.getId() == R.id.menu) {
                    PostActionHelper.showPostActions(getActivity(), channel, myInfo, getBoard().getBoardId(), post, getBoardType(), postActionListener);
                    return;
                }
                if (view.getId() == R.id.fan_board_type) {
                    Bundle args = new Bundle();
                    args.putParcelable("channel", channel);
                    args.putParcelable("my_info", myInfo);
                    args.putBoolean("is_refresh_enabled", true);
                    args.putSerializable("categories",
                            FanCategoryType.findByCode(((InfoSlice) usable).getCategory()));

                    Fragment fragment = new FanBoardFragment();
                    fragment.setArguments(args);
                    FragmentActivity activity = getActivity();
                    if (activity instanceof HomeActivity) {
                        Screen.FanBoard.openModalWithBundle(getContext(), args);
                    } else if (activity instanceof PostViewActivity) {
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.category_layout, fragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                    return;
                }
            // A case reached by fall-through just tests its own view id. If no case claims the
            // view, the post opens normally.
            case REACTION:
                if (view.getId() == R.id.comment) {
                    openPostView(post, true, getTranslateLanguage(), false, isCelebCommented);
                    return;
                }
            case CELEB_REACTION:
                if (view.getId() == R.id.celeb_reaction_comment ||
                        view.getId() == R.id.celeb_reaction_direction) {
                    openPostWithCommentMode(post.getPostId());
                    return;
                }
            case TRANSLATE:
                if (view.getId() == R.id.translate) {
                    openPostView(post, false, getTranslateLanguage(), true, isCelebCommented);
                    return;
                }
            default:
                break;
        }
        openPostView(post, false, getTranslateLanguage(), false, isCelebCommented);
    }

    private boolean isPostLoaded(FeedUsable usable) {
        return postWrappers != null && postWrappers.get(usable.getKey()) != null;
    }

    private void openPostWithCommentMode(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }

        logger.debug("%s - getCommentModeAndGotoPostViewActivity(), page: %s", this.getClass().getSimpleName(), nextPage);
        ApiCall call = createPostCall(postId, ApiOptions.DEFAULT_API_OPTIONS);

        if (call == null) {
            return;
        }

        call.enqueue(new ApiCallbackForUiThread() {

            @Override
            public void onSuccess(Object response) {
                Post post = (Post) response;
                handlePost(post);
            }

            public void handlePost(Post post) {
                isCelebCommented = false;
                if (post == null) {
                    return;
                }
                ObjectCreationForSubset1 objectCreationForSubset1 = post.getObjectCreationForSubset1();
                if (objectCreationForSubset1 == null) {
                    return;
                }

                // Several object types, or a single "comment", open the post in celeb-comment
                // mode. A single "emotion" marks the post as coming from a celeb reaction instead.
                List<String> objectTypeList = objectCreationForSubset1.getObjectType();
                int objectTypeCount = objectTypeList.size();
                if (objectTypeCount > 1) {
                    isCelebCommented = true;
                } else if (objectTypeCount == 1) {
                    String objectType = objectTypeList.get(0);
                    if ("emotion".compareTo(objectType) == 0) {
                        isCelebCommented = false;
                        isFromCelebReaction = true;
                    } else if ("comment".compareTo(objectType) == 0) {
                        isCelebCommented = true;
                    } else {
                        isCelebCommented = false;
                    }
                }
                openPostView(post, false /*isComment*/, getTranslateLanguage(), false, isCelebCommented);
            }
        });
    }

    private String getTranslateLanguage() {
        return VSettings.getLanguageCode();
    }

    private void openRichEditor() {
        Intent intent = new Intent(getContext(), RichEditActivity.class);
        intent.putExtra("categories", fanCategory);
        intent.putExtra("from_board_type", getBoardType());
        intent.putExtra("board_id", getBoard().getBoardId());
        intent.putExtra("channel", channel);
        intent.putExtra("my_information", myInfo);
        intent.putExtra("from_where", 2);
        startActivity(intent);
    }

    private void openPostView(Post post, boolean isComment, String language, boolean translate, boolean isCommentMode) {
        Intent intent = new Intent(getContext(), PostViewActivity.class);
        intent.putExtra("from_board_type", getBoardType());
        intent.putExtra("translate_language_code", language);
        intent.putExtra("translate_need", translate);
        intent.putExtra("board_id", getBoard().getBoardId());
        intent.putExtra("post_id", post.getPostId());
        intent.putExtra("channel", channel);
        intent.putExtra("my_information", myInfo);
        intent.putExtra("event_type", isComment ? EventType.COMMENT : EventType.DEFAULT);
        intent.putExtra("from_where", 2);
        intent.putExtra("is_celeb_commeted", isCommentMode);
        intent.putExtra("is_from_celeb_reaction", isFromCelebReaction);
        // Request code 300 is matched in onActivityResult.
        startActivityForResult(intent, 300);
    }

    private void removePostById(String postId) {
        int postKey = PostKeyGenerator.hashKey(postId);
        PostWrapper postWrapper = postWrappers.get(postKey);
        if (postWrapper == null) {
            return;
        }
        // The slices are stored in adapter order, so the first one gives the post's start
        // position. They are removed from last to first so earlier indices stay valid.
        FeedUsable[] uables = postWrapper.getSlices();
        int position = adapter.indexOf(uables[0]);
        if (position < 0) {
            return;
        }
        int length = uables.length;
        for (int i = position + length - 1; i >= position; i--) {
            adapter.removeItem(i);
        }
        adapter.notifyItemRangeRemoved(position, length);
        postWrappers.remove(postKey);
        int index = indexOfPostId(postKey);
        if (index >= 0) {
            postIds.remove(index);
        }
        // Once the last post is removed, the empty or category state is shown.
        if (adapter.getContentItemCount() <= 0) {
            bindPosts(null, true);
        }
    }

    private int indexOfPostId(int postKey) {
        for (int i = 0, size = postIds.size(); i < size; i++) {
            // The Integer is unboxed and compared with the int key by value.
            if (postIds.get(i) == postKey) {
                return i;
            }
        }
        return -1;
    }

    private void fetchPost(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }

        logger.debug("%s - getPost(), page: %s", this.getClass().getSimpleName(), nextPage);
        ApiCall call = createPostCall(postId, ApiOptions.DEFAULT_API_OPTIONS);

        if (call == null) {
            return;
        }

        call.enqueue(new ApiCallbackForUiThread() {

            @Override
            public void onSuccess(Object response) {
                Post post = (Post) response;
                handlePost(post);
            }

            public void handlePost(Post post) {
                updatePost(post);
            }
        });
    }

    private void updatePost(Post post) {
        if (post == null) {
            return;
        }

        int postKey = PostKeyGenerator.keyOf(post);
        PostWrapper postWrapper = postWrappers.get(postKey);
        //해당 페이지 refresh
        if (postWrapper == null) {
            refresh2(false);
            return;
        }
        FeedUsable[] feedUsables = postWrapper.getSlices();
        int removePosition = adapter.indexOf(feedUsables[0]);
        //해당 페이지 refresh
        if (removePosition < 0) {
            refresh2(false);
            return;
        }
        List<FeedUsable> newSlices = buildSlices(post);
        adapter.removeItems(Arrays.asList(feedUsables));
        adapter.insertItems(removePosition, newSlices);
        // The shared prefix is announced as changed and the difference as removed or inserted. For
        // example, 6 old slices and 4 new ones give changed(p, 4) and removed(p + 4, 2).
        if (feedUsables.length > newSlices.size()) {
            adapter.notifyItemRangeChanged(removePosition, newSlices.size());
            adapter.notifyItemRangeRemoved(removePosition + newSlices.size(), feedUsables.length - newSlices.size());
        } else if (feedUsables.length < newSlices.size()) {
            adapter.notifyItemRangeChanged(removePosition, feedUsables.length);
            adapter.notifyItemRangeInserted(removePosition + feedUsables.length, newSlices.size() - feedUsables.length);
        } else {
            adapter.notifyItemRangeChanged(removePosition, feedUsables.length);
        }
        postWrappers.put(postKey, new PostWrapper(post, newSlices));
    }

    private void notifyItemChangedAt(final int position) {
        // Posted to the main thread so the change notice never runs during a layout pass or from
        // inside another adapter callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            // Marks that a result came back, so the onShowFragment that follows skips its full
            // reload and keeps the in-place update.
            resultReturned = true;
            switch (resultCode) {
                // Result 20 means the post was edited: it is rebuilt from the returned copy, then
                // fetched again from the server.
                case 20:
                    if (data != null && data.hasExtra("post_obj")) {
                        Post post = data.getParcelableExtra("post_obj");
                        updatePost(post);
                        if (post != null) {
                            fetchPost(post.getPostId());
                        }
                    }
                    break;
                // Results 21 and 22 remove the post by id; a refetch follows only if a post object
                // was also returned.
                case 21:
                case 22:
                    if (data != null && data.hasExtra("post_id")) {
                        String postId = data.getStringExtra("post_id");
                        removePostById(postId);
                        Post post = data.getParcelableExtra("post_obj");
                        if (post != null) {
                            fetchPost(post.getPostId());
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 301) {
            resultReturned = true;
        }
    }

    @Override
    public void onShowFragment(boolean show) {
        super.onShowFragment(show);
        logger.debug("[%s] onShowFragment", getLogTag());
        // Each returned result suppresses one automatic refresh.
        if (resultReturned) {
            resultReturned = false;
        } else if (show) {
            refresh2(true);
        }
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
    }


    public void reload() {
        refresh2(true);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        if (pullToRefresh != null) {
            pullToRefresh.setEnabled(this.refreshEnabled);
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void setScrollEventListener(ChannelHomeFragment.OnScrollEventListener scrollEventListener) {
        this.scrollEventListener = scrollEventListener;
    }
}
