package tv.vlive.ui.channelhome.tab.fan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ChhomeFanTabFragmentBinding;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.navercorp.vlive.uisupport.base.RxActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.tab.TabFragment;
import tv.vlive.ui.channelhome.tab.common.BoardLanguageSelect;
import tv.vlive.ui.channelhome.tab.common.BoardTab;
import tv.vlive.ui.channelhome.tab.common.FanshipEvent;
import tv.vlive.ui.channelhome.tab.common.FanshipPost;
import tv.vlive.ui.channelhome.tab.home.HomeTabFanshipBannerPresenter;
import tv.vlive.ui.error.EmptyFanPostException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;
import tv.vlive.ui.logic.PostAdapterHelper;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;
import com.naver.vapp.shared.util.Rx;

public class FanTabFragment extends TabFragment {
    private Channel channel;
    private ChhomeFanTabFragmentBinding binding;
    private PaginatedLoader<PostV2> postLoader;
    private UIExceptionExecutor exceptionExecutor;
    private LanguageFilter languageFilter;
    private Disposable loadDisposable;
    private ChannelHomeFragment channelHomeFragment;
    private int totalCount;
    private String nextPageCursor;
    private boolean lastPageLoaded = false;
    private boolean loaded = false;
    private BoardTab boardTab = null;
    private Board board = null;
    private Pageable<CelebChannel> celebChannelPage;
    private Integer pendingBoardId = null;
    private int languageSelectIndex = 0;

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Pull-to-refresh works only while the tab is visible.
        binding.pullToRefresh.setEnabled(isVisible);
    }

    @Override
    protected void onDisplayStateChanged(boolean isDisplayed) {
        // The loaded flag is shared with onViewCreated, so the first load runs only once, from
        // whichever sees the tab displayed first.
        if (!loaded && isDisplayed) {
            loaded = true;
            refreshFanContent();
        }
        // Scroll depth is logged when the tab stops being displayed, and only if some depth was
        // reported.
        if (!isDisplayed && channel != null && scrollReporter != null) {
            if (scrollReporter.getLastReported() > 0) {
                AnalyticsLogger.get().logFanTabScrollDepth(scrollReporter.getLastReported(), channel.isPlusChannel(), channel.getChannelName());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChhomeFanTabFragmentBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getFragmentManager(), binding.errorFragment);
        // The cast assumes the parent is a ChannelHomeFragment; refreshFanContent calls
        // trackScreen on it.
        this.channelHomeFragment = (ChannelHomeFragment) getParentFragment();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadChannelFromArguments();
        setupViews();
        subscribeFanTabEvents();
        if (!loaded && shouldDisplay()) {
            loaded = true;
            refreshFanContent();
        }
    }

    @Override
    public void onPageSelected() {
        // Each time this page is selected, the list is fetched again from the first page.
        refreshFanContent();
    }

    @Override
    protected void onRefresh() {
        // This only scrolls to the top. Reloading is done by the pull-to-refresh listener.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    private void loadChannelFromArguments() {
        try {
            channelModel = ChannelHome.Arguments.fromBundle(getArguments()).getChannelModel();
            if (channelModel == null) {
                throw new IllegalArgumentException();
            }
        } catch (Exception e) {
        }
    }

    private void subscribeFanTabEvents() {
        Fragment parent = getParentFragment();
        if (parent == null || parent instanceof ChannelHomeFragment) {
            disposeOnDestroy(
                    FanshipEvent.observeEvent((ChannelHomeFragment) parent, FanshipEvent.FanTab.class)
                            .subscribe(fanTab -> {
                                if (channel == null || boardTab == null) {
                                    // The channel or tab is not ready yet, so the board ID is kept
                                    // for BoardTab.get. A non-numeric tabName makes
                                    // Integer.valueOf throw, which RxJava passes to the empty
                                    // error handler and this subscription ends.
                                    pendingBoardId = Integer.valueOf(fanTab.tabName);
                                } else {
                                    binding.recyclerView.smoothScrollToPosition(0);
                                    // With no board yet, the current ID is "", so any matching
                                    // board counts as a change.
                                    String current = board == null ? "" : String.valueOf(board.getBoardId());
                                    for (Board fanTabBoard : channel.getFanBoards()) {
                                        if (TextUtils.equals(fanTab.tabName, String.valueOf(fanTabBoard.getBoardId()))) {
                                            // Asking for the board already shown only scrolls to
                                            // the top and does not reload.
                                            if (!TextUtils.equals(current, String.valueOf(fanTabBoard.getBoardId()))) {
                                                boardTab.select(fanTabBoard);
                                                selectBoard(fanTabBoard);
                                                refreshFanContent();
                                            }
                                        }
                                    }
                                }
                            }, e -> {
                            })
            );
        }
    }

    private void setupViews() {
        binding.getRoot().setBackgroundColor(FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel)));
        languageFilter = LocaleManager
                .from(getActivity())
                .getLanguageFilter(V.Preference.LANGUAGE_FILTER.get(getActivity()));
        adapter = new ZenroRex.Builder()
                .setPipeName("channelhome.fantab")
                .addPresenter(new HomeTabFanshipBannerPresenter())
                .addBindingOfType(More.class, R.layout.view_more)
                .addPresenter(JustSpace.presenter())
                .addPresenter(FanshipPost.presenter())
                .addPresenter(BoardLanguageSelect.presenter())
                .addPresenter(BoardTab.presenter())
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postLoader =
                new PaginatedLoader.Builder<PostV2>(layoutManager, 1)
                        .setEndCondition(PaginatedLoader.isEmpty)
                        // After the last page an empty list is returned without a request, so
                        // paging stops through the isEmpty end condition.
                        .setPageFunction(page -> lastPageLoaded ? Observable.<List<PostV2>>just(new ArrayList<>()) : VfanCompat.getFanPosts2(board.getBoardId(),
                                ChannelModelKt.isMediaChannel(channelModel),
                                languageFilter.code, null,
                                null, nextPageCursor)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .takeUntil(lifecycle().destroyed())
                                .map(vFanPageable -> {
                                    // totalCount is replaced by the total of every page loaded,
                                    // not summed across pages.
                                    List<PostV2> posts = vFanPageable.getItems();
                                    totalCount = vFanPageable.totalCount();
                                    if (vFanPageable.hasNextPage()) {
                                        // The "after" value of the next page becomes the cursor
                                        // for the following request.
                                        nextPageCursor = vFanPageable.getNextPage().get("after");
                                    } else {
                                        lastPageLoaded = true;
                                    }
                                    for (PostV2 post : posts) {
                                        post.setChannelInfo(channelModel);
                                    }
                                    return posts;
                                })
                        )
                        .setOnResult(posts -> {
                            // Each later page is appended after the items already shown, using the
                            // board current at load time.
                            List<FanshipPost> fanshipPostList = FanshipPost.from(
                                    posts, channelModel, String.valueOf(board.getBoardId()), board.getFanshipBundleType(), false, PostSource.CHANNEL_FAN, celebChannelPage);
                            PostAdapterHelper.appendPosts(getActivity(), adapter, fanshipPostList, ChannelModelKt.isChannelPlus(channelModel));
                            scrollReporter.addItems(fanshipPostList);
                        })
                        .setBeforeLoad(() -> adapter.add(new More()))
                        .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                        .build();

        binding.pullToRefresh.attachHeaderView(binding.refreshView, null);
        binding.pullToRefresh.setOnRefreshListener(FanTabFragment.this::refreshFanContent);
        binding.pullToRefresh.setEnabled(true);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(postLoader);
        binding.recyclerView.setAdapter(adapter);
        scrollReporter = new GaChannelHomeScrollReporter(5, FanshipPost.class, e ->
               AnalyticsLogger.get().logFanTabScrolled(e, channel.isPlusChannel(), channel.getChannelName()));
        binding.recyclerView.addOnScrollListener(scrollReporter);
        // Scroll events are passed on to scrollListener only while one is set.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollEnded(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(dx, dy);
                }
            }
        });
        binding.gradation.setBackgroundResource(ChannelModelKt.isChannelPlus(channelModel) ?
                R.drawable.fanship_gradation : R.drawable.title_gradation);
        // A change to the language filter preference rebuilds the filter from the stored code and
        // reloads from the first page.
        disposeOnDestroy(V.Preference.LANGUAGE_FILTER.observe()
                .takeUntil(lifecycle().destroyed())
                .subscribe(pref -> {
                    String code = V.Preference.LANGUAGE_FILTER.get(getActivity());
                    languageFilter = LocaleManager
                            .from(getActivity())
                            .getLanguageFilter(code);
                    // The stored code is converted before getFanPosts2 reads languageFilter.code.
                    languageFilter.code = LocaleManager.convertLanguageCodeForLanguageFilterAndService(languageFilter.code);
                    refreshFanContent();
                    // The language change is logged only once a board has been chosen, because the
                    // log reads its bundle type.
                    if (board != null) {
                        AnalyticsLogger.get().logFanTabLanguageChanged(code, ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), GA.FanshipType.parse(board.getFanshipBundleType()));
                    }
                }, e -> {
                })
        );
        disposeOnDestroy(PostManager.from(getContext())
                .events()
                .subscribe(this::onPostEvent)
        );
    }

    private void refreshFanContent() {
        // Runs one reload: reset paging, wait 1 second, fetch the channel, pick a board, fetch the
        // celeb page, load the first page, then rebuild the list. The board and celebChannelPage
        // must be set before the first page loads, because the loader and FanshipPost.from both
        // read them.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        disposeOnDestroy(loadDisposable = Rx.zero()
                .doOnNext(v -> {
                    postLoader.reset();
                    // Clearing the cursor makes the next request start from the first page instead
                    // of continuing after the old "after" value.
                    nextPageCursor = null;
                    lastPageLoaded = false;
                    binding.recyclerView.smoothScrollToPosition(0);
                    // During a pull refresh the pull view shows its own indicator, so the loading
                    // view stays hidden.
                    if (binding.pullToRefresh.isRefreshing()) {
                        // no progress
                    } else {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .flatMap(v -> VfanCompat.getChannel2(channelModel.getChannelSeq())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyed()))
                .doOnNext(channel -> {
                    this.channel = channel;
                    // With two or more fan boards, the tab is built once from the first two
                    // boards, and pendingBoardId lets a board request that came in early choose
                    // the starting board. With one board it is selected directly. With none, no
                    // board is selected here.
                    if (channel.getFanBoards().size() > 1) {
                        if (boardTab == null) {
                            this.boardTab = BoardTab.get(
                                    channel.getFanBoards().get(0),
                                    channel.getFanBoards().get(1), pendingBoardId, e -> {
                                        boardTab.select(e);
                                        selectBoard(e);
                                        refreshFanContent();
                                        GA.FanshipType type = GA.FanshipType.parse(e.getFanshipBundleType());
                                        if (type == GA.FanshipType.Official) {
                                            AnalyticsLogger.get().logOfficialBoardSelected(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), type);
                                        } else {
                                            AnalyticsLogger.get().logFanBoardSelected(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), type);
                                        }
                                    }
                            );
                            // The early request is used up by BoardTab.get, so later events go
                            // through the normal path.
                            pendingBoardId = null;
                            selectBoard(boardTab.selectedBoard);
                        }
                    } else if (channel.getFanBoards().size() == 1) {
                        selectBoard(channel.getFanBoards().get(0));
                    }
                })
                .flatMap(channel -> channelHomeFragment.trackScreen()
                        .doOnNext(pageable -> celebChannelPage = pageable)
                )
                .flatMap(pageable -> postLoader.loadNextPage())
                .doOnNext(posts -> {
                    // Spacers use the same background colour as the root view set in setupViews.
                    int c = FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel));
                    adapter.clear();
                    // The list was just cleared, so the banner listener is added again on every
                    // reload.
                    addFanshipDisplayListener();
                    // The board tab and its 20-high spacer appear only when there is more than one
                    // board to choose from.
                    if (channel.getFanBoards().size() > 1) {
                        adapter.add(JustSpace.ofSpaceColor(20, c));
                        adapter.add(boardTab);
                    }
                    adapter.add(JustSpace.ofSpaceColor(8, c));
                    adapter.add(
                            BoardLanguageSelect.get(
                                    totalCount,
                                    languageFilter,
                                    ChannelModelKt.isChannelPlus(channelModel),
                                    e -> {
                                        LanguageFilterOverlay.showWithFilter(
                                                ((RxActivity) getActivity()),
                                                languageFilter,
                                                ChannelModelKt.isChannelPlus(channelModel)
                                        );
                                        AnalyticsLogger.get().logLanguageFilterClicked(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), GA.FanshipType.parse(board.getFanshipBundleType()));
                                    })
                    );
                    // position of the language select item, whose count is adjusted when posts are removed
                    languageSelectIndex = adapter.size() - 1;
                    int postCount = posts.size();
                    // The header items are already in the adapter, so an empty first page still
                    // shows them while the error handler shows the empty-post message.
                    if (postCount == 0) {
                        throw new EmptyFanPostException(channelModel.getChannelSeq(), channelModel.getName(), languageFilter);
                    }
                    List<FanshipPost> fanshipPostList = FanshipPost.from(
                            posts, channelModel, String.valueOf(board.getBoardId()), board.getFanshipBundleType(),
                            false, PostSource.CHANNEL_FAN, celebChannelPage);
                    PostAdapterHelper.setPosts(getActivity(), adapter, fanshipPostList, ChannelModelKt.isChannelPlus(channelModel));
                    scrollReporter.addItems(fanshipPostList);
                })
                .subscribe(posts -> {
                    // Success and failure both end the pull refresh and hide the loading view, so
                    // neither indicator is left showing.
                    exceptionExecutor.clear();
                    binding.pullToRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    loadDisposable = null;
                }, e -> {
                    exceptionExecutor.handle(e, ChannelModelKt.isChannelPlus(channelModel));
                    binding.pullToRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    loadDisposable = null;
                }));
    }

    private void addFanshipDisplayListener() {
        addFanshipBanner(new onFanshipDisplayListener() {
            @Override
            public void onExposed() {
                AnalyticsLogger.get().logFanshipBannerExposed();
            }

            @Override
            public void onConsumed() {
                AnalyticsLogger.get().logFanshipBannerConsumed();
            }
        });
    }

    private void onPostEvent(PostManager.Event event) {
        switch (event.type) {
            case 1:
                // reload the whole list
                refreshFanContent();
                break;
            case -1:
                // post removed from the list
                int size = PostAdapterHelper.getPostCount(adapter);
                // The result is compared with the count before removal. For example, size 10 and
                // count 9 lower the language select's totalCount by 1. A count of 0 reloads the
                // list instead.
                int count = PostAdapterHelper.removePost(adapter, event.postId);
                if (count == 0) {
                    refreshFanContent();
                } else if (count < size) {
                    if (count < size) {
                        // If the item at languageSelectIndex is not a BoardLanguageSelect, the
                        // cast fails and the count stays unchanged.
                        try {
                            ((BoardLanguageSelect) adapter.get(languageSelectIndex)).totalCount -= size - count;
                            adapter.notifyItemChanged(languageSelectIndex);
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case 0:
                // reload the changed post
                disposeOnDestroy(Rx.zero()
                        .doOnNext(v -> binding.loadingView.setVisibility(View.VISIBLE))
                        .flatMap(v -> PostAdapterHelper.updatePost(adapter, event.postId))
                        .subscribe(posts -> binding.loadingView.setVisibility(View.GONE), e -> binding.loadingView.setVisibility(View.GONE)));
                break;
        }
    }

    /**
     * The parent fragment is always told the new board. A load still in flight is disposed by the
     * refreshFanContent that follows a board switch, not here.
     */
    private void selectBoard(Board board) {
        this.board = board;
        this.channelHomeFragment.setBoard(board);
    }
}
