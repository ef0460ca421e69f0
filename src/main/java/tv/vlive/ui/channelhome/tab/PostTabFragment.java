/*
 * Shows a channel's posts in a paginated, pull-to-refresh list inside a channel-home tab. The
 * first load runs when the view exists and the tab is visible. reload resets paging, loads the
 * channel and then asks PaginatedLoader for the first page, which calls back into fetchPosts with
 * the stored nextPage. Later pages are appended while a More row is shown. PostManager events
 * update, reload or remove single rows, and failures replace the list with a retry message.
 */
package tv.vlive.ui.channelhome.tab;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.helper.ProgressDialogHelper;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.model.Post;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.PostPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.widget.PullToRefresh;
import tv.vlive.util.Logger;
import tv.vlive.util.RxUtil;

public class PostTabFragment extends TabFragment {
    private Logger logger = Logger.get(PostTabFragment.class);

    private LinearLayoutManager layoutManager;
    private PullToRefresh refreshLayout;
    private RecyclerView recyclerView;
    private PresenterAdapter adapter;
    private ChannelHome.Arguments arguments;
    private ChannelModel channelModel;
    /**
     * Set by onChannelLoaded. fetchPosts and isSameChannel read it, so they can only run after a
     * channel load.
     */
    private Channel channel;
    /**
     * Guards the first load: onViewCreated and onTabVisibilityChanged each call reload only while
     * this is false.
     */
    private boolean loaded;
    /**
     * Set by pull-to-refresh so that reload skips the progress dialog. reload clears it again.
     */
    private boolean forceRefresh;

    private PaginatedLoader<PostV2> paginatedLoader;
    /**
     * Page cursor for the next fetch. reload sets it back to the first page, and handlePageable
     * advances it after each response.
     */
    private Page nextPage = Page.FIRST_PAGE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            arguments = ChannelHome.Arguments.fromBundle(getArguments());
            channelModel = arguments.getChannelModel();

            // A missing channel model is turned into an exception, so it takes the same showError
            // path as an unreadable bundle.
            if (channelModel == null) {
                throw new IllegalArgumentException();
            }

        } catch (Exception e) {
            showError(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chhome_post_tab_fragment, container, false);
        refreshLayout = view.findViewById(R.id.pull_to_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Events pass to onPostEvent only while canHandleEvent allows them. The subscription is
        // kept through addDisposables.
        addDisposables(
                PostManager.from(getActivity()).events()
                        .filter(event -> canHandleEvent(event))
                        .subscribe(event -> onPostEvent(event))
        );

        setupList();

        // Loads now only if the tab is already visible. Otherwise onTabVisibilityChanged does the
        // first load.
        if (!loaded && isTabVisible()) {
            loaded = true;
            reload();
        }
    }

    private boolean canHandleEvent(PostManager.Event event) throws Exception {
        // The event itself is not inspected. Every event passes while LoginManager.hasChannel is
        // true for this channel.
        return LoginManager.hasChannel(channelModel.getChannelSeq());
    }

    private void onPostEvent(PostManager.Event event) throws Exception {
        // Types 1 and 0 refresh a post already in the list, or reload everything when it is not
        // there. Type -1 removes the row and shows the no-upload message once the list is empty.
        if (event.type == 1 ||
                event.type == 0) {
            int index = indexOfPost(event.postId);

            if (index != -1) {
                loadPost(event.postId);
            } else {
                reload();
            }

        } else if (event.type == -1) {
            logger.info("REMOVED: " + event.postId);

            int index = indexOfPost(event.postId);
            adapter.remove(index);

            if (adapter.getItemCount() == 0) {
                adapter.addObject(new HomeTabFragment.MessageWithoutRetry(
                        getString(R.string.no_upload)));
            }
        }
    }

    private int indexOfPost(String id) {
        // Scans only rows that are Post instances, so message and More rows are skipped. Returns
        // -1 when no post has the id.
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.getObject(i) instanceof Post) {
                if (id.equals(((Post) adapter.getObject(i)).postId)) {
                    return i;
                }
            }
        }

        return -1;
    }

    private void loadPost(String id) {
        RxContent api = ApiManager.get(getActivity(), RxContent.class);

        // The fetched post replaces its row only if it belongs to the loaded channel. Errors that
        // are not retried end in a debug log line.
        addDisposables(
                RxUtil.applySchedulers(api.post(id))
                        .onErrorResumeNext(e -> retryLoadPost(api, id, e))
                        .map(response -> toPost(response))
                        .filter(post -> isSameChannel(post))
                        .subscribe(
                                post -> updatePost(post),
                                e -> logLoadError(id, e))
        );
    }

    // On API error 9201, requests the post once more a second later.
    private static ObservableSource retryLoadPost(RxContent api, String id, Throwable e) throws Exception {
        // Any other error passes through unchanged. The retried request has no handler of its own,
        // so a second failure goes straight to logLoadError.
        ObservableSource result = Observable.error(e);

        if (e instanceof VApiException) {
            if (((VApiException) e).getCode() == 9201) {
                result = Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .flatMap(tick -> fetchPost(api, id, tick));
            }
        }

        return result;
    }

    private static ObservableSource fetchPost(RxContent api, String id, Long tick) throws Exception {
        return RxUtil.applySchedulers(api.post(id));
    }

    private static Post toPost(VApi.Response response) throws Exception {
        return (Post) response.result;
    }

    private boolean isSameChannel(Post post) throws Exception {
        return post.channelSeq == channel.getChannelSeq();
    }

    private void updatePost(Post post) throws Exception {
        // Replaces and redraws each row whose id matches. The loop goes on after a match, so
        // duplicate rows are all updated.
        for (int i = 0; i < adapter.size(); i++) {
            if (((Post) adapter.getObject(i)).postId.equals(post.postId)) {
                adapter.replaceObject(i, post);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private static void logLoadError(String id, Throwable e) throws Exception {
        LogManager.debug(PostTabFragment.class.getSimpleName(),
                "Failed to add (or update) post! id=" + id + ", e=" + e);
    }

    private void setupList() {
        // One presenter per row type: posts, a retry message whose tap reloads, a plain message
        // and the More loading row.
        adapter = new PresenterAdapter();
        adapter.addPresenter(new PostPresenter(channelModel, PostPresenter.Source.CHANNEL_POST, null, this));
        adapter.addPresenter(new BindingPresenter(HomeTabFragment.MessageWithRetry.class,
                R.layout.chhome_message_with_retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        }));
        adapter.addPresenter(new BindingPresenter(HomeTabFragment.MessageWithoutRetry.class, R.layout.chhome_message_without_retry));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));

        layoutManager = new LinearLayoutManager(getActivity());

        // Pages hold 20 items. The loader callback ignores its page argument and fetches nextPage
        // instead.
        paginatedLoader = new PaginatedLoader.Builder<>(layoutManager, 5)
                .pageSize(20)
                .policy(PaginatedLoader.DEFAULT_POLICY)
                .loader(page -> loadNextPage(page))
                .onLoaded(posts -> appendPosts(posts))
                .onLoadingStarted(() -> showLoadingMore())
                .onLoadingFinished(() -> removeLoadingMore())
                .build();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(paginatedLoader);

        final int offset = DimensionUtils.dpToPx(getActivity(), 8.0F);

        // Each row gets an 8 dp top gap, and the last row also gets a bottom gap. adapter.size()
        // is read at layout time, so appended rows move the last-row gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                final int position = parent.getChildLayoutPosition(view);
                outRect.top = offset;

                if (position == adapter.size() - 1) {
                    outRect.bottom = offset;
                }
            }
        });

        // Forwards scroll state and deltas to scrollListener, and forwards nothing while it is
        // null.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(dx, dy);
                }
            }
        });

        // Runs from onViewCreated, where getView() already returns the inflated layout.
        refreshLayout.attachRefreshView((PullToRefresh.RefreshView) getView().findViewById(R.id.refresh_view), null);
        refreshLayout.setOnRefreshListener(() -> onRefresh());
        refreshLayout.setOnHeightListener(height -> updateRefreshOffset(offset, height));
        refreshLayout.setEnabled(true);
    }

    private ObservableSource loadNextPage(PaginatedLoader.Page page) throws Exception {
        return fetchPosts(nextPage);
    }

    private void appendPosts(List posts) throws Exception {
        adapter.addAll(toPosts(posts));
    }

    private void showLoadingMore() {
        adapter.addObject(new More());
    }

    private void removeLoadingMore() {
        // Removes the last row only when it is the More placeholder.
        int lastIndex = adapter.getItemCount() - 1;

        if (adapter.getObject(lastIndex) instanceof More) {
            adapter.remove(lastIndex);
        }
    }

    // Moves the list down by the part of the refresh view height beyond the offset
    private void updateRefreshOffset(int offset, int oh) {
        // Example: offset 21 and height 50 give a translation of 29. Any height below the offset
        // gives 0.
        int top = oh < offset ? 0 : oh - offset;
        recyclerView.setTranslationY(top);
    }

    private void onRefresh() {
        forceRefresh = true;
        reload();
    }

    private List<Post> toPosts(List<PostV2> items) {
        List<Post> posts = new ArrayList<>();

        for (PostV2 item : items) {
            // Converts each PostV2 with this channel's seq and keeps the order.
            posts.add(item.toVPost(channelModel.getChannelSeq()));
        }

        return posts;
    }

    private void reload() {
        // Paging and the page cursor are reset first, so the first request always asks for
        // Page.FIRST_PAGE.
        paginatedLoader.reset();
        nextPage = Page.FIRST_PAGE;

        // Pull-to-refresh already shows its own indicator, so the dialog is shown only for other
        // reloads.
        if (!forceRefresh) {
            ProgressDialogHelper.show(getActivity());
        }

        forceRefresh = false;

        // Loads the channel on the io scheduler and stores it, then requests the first page. The
        // results replace the whole list.
        addDisposables(
                VfanCompat.loadChannel(channelModel.getChannelSeq())
                        .subscribeOn(RxSchedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .flatMap(channel -> onChannelLoaded(channel))
                        .subscribe(posts -> onPostsLoaded(posts), e -> onLoadFailed(e))
        );
    }

    private ObservableSource onChannelLoaded(Channel channel) throws Exception {
        this.channel = channel;
        return paginatedLoader.loadFirstPage();
    }

    private void onPostsLoaded(List posts) throws Exception {
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        // Clears all rows, then adds either the no-upload message or the converted posts, and ends
        // the pull indicator.
        adapter.clear();

        if (posts.isEmpty()) {
            adapter.addObject(new HomeTabFragment.MessageWithoutRetry(getString(R.string.no_upload)));
        } else {
            adapter.addAll(toPosts(posts));
        }

        refreshLayout.setRefreshing(false);
    }

    private void onLoadFailed(Throwable e) throws Exception {
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        // Shows the retry message and also stops the pull indicator.
        showError(e);
        refreshLayout.setRefreshing(false);
    }

    private Observable<List<PostV2>> fetchPosts(Page page) {
        // takeUntil stops emissions once lifecycle().destroyed() emits. The map records the next
        // cursor before passing the items on.
        return RxUtil.applySchedulers(VfanCompat.loadPosts(channel.getCelebBoard().getBoardId(), page))
                .takeUntil(lifecycle().destroyed())
                .map(pageable -> handlePageable(pageable));
    }

    private List handlePageable(Pageable pageable) throws Exception {
        nextPage = pageable.getNextPage();
        return pageable.getItems();
    }

    @Override
    protected void onTabVisibilityChanged(boolean visible) {
        if (!loaded && visible) {
            loaded = true;
            reload();
        }
    }

    @Override
    protected void onIdleStateChanged(boolean idle) {
        super.onIdleStateChanged(idle);
        // Pull-to-refresh is enabled only while the tab reports it is idle.
        refreshLayout.setEnabled(idle);
    }

    @Override
    protected void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    private void showError(Throwable e) {
        // Resets paging and replaces all rows with one retry message. The temporary-error text is
        // used when the network is available and the no-connection text otherwise.
        paginatedLoader.reset();
        adapter.clear();
        adapter.addObject(new HomeTabFragment.MessageWithRetry(
                getString(NetworkUtil.isNetworkAvailable() ?
                        R.string.error_temporary :
                        R.string.no_network_connection)));
    }
}
