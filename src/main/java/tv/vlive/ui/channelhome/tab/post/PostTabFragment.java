package tv.vlive.ui.channelhome.tab.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.model.vfan.share.Board;
import com.naver.vapp.model.vfan.share.Category;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.ChhomePostTabFragmentBinding;
import com.naver.vapp.model.v.common.ChannelModelKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.gfp.AdDisplay;
import tv.vlive.feature.gfp.AdHelper;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.tab.TabFragment;
import tv.vlive.ui.channelhome.tab.common.BoardTab;
import tv.vlive.ui.channelhome.tab.common.FanshipEvent;
import tv.vlive.ui.channelhome.tab.common.FanshipPost;
import tv.vlive.ui.channelhome.tab.home.HomeTabFanshipBannerPresenter;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.EmptyPostException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.feed.AdDisplayViewModel;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.logic.PostAdapterHelper;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;
import com.naver.vapp.shared.util.Rx;

@SuppressWarnings("unchecked")
public class PostTabFragment extends TabFragment {
    
    public static class CategoryFilter {
        /**
         * Sentinel postCategorySeq meaning "all categories". isAllCategories checks for this
         * value.
         */
        public static final int ALL = -1;

        private static final String defaultLocale = "en";

        @StringRes
        private static final int viewAllLabelRes = R.string.post_view_all;
        
        private final int postCategorySeq;
        private final String name;
        private final String locale;

        CategoryFilter(int postCategorySeq, String name, String locale) {
            this.postCategorySeq = postCategorySeq;
            this.name = name;
            this.locale = locale;
        }
        
        /**
         * The default filter uses the "view all" label. showCategorySelector relies on that label
         * to preselect entry 0.
         */
        private static CategoryFilter createDefault() {
            return new CategoryFilter(ALL, VApplication.getInstance().getString(viewAllLabelRes), defaultLocale);
        }

        public String getLocale() {
            return locale;
        }

        public String getName2() {
            return name;
        }

        public int getPostCategorySeq() {
            return postCategorySeq;
        }
        
    }

    private void setupFanshipDisplayListener() {
        addFanshipBanner(new onFanshipDisplayListener() {
            @Override
            public void onExposed() {
                AnalyticsLogger.get().fanshipBannerExposed();
            }

            @Override
            public void onConsumed() {
                AnalyticsLogger.get().fanshipBannerConsumed();
            }
        });
    }

    private ChhomePostTabFragmentBinding binding;
    private UIExceptionExecutor exceptionExecutor;
    private LanguageFilter languageFilter;
    private PaginatedLoader<PostV2> paginatedLoader;
    private ChannelHomeFragment channelHomeFragment;
    private List<Category> categories;
    private Channel channel;
    private Pageable<CelebChannel> celebChannels;
    
    private boolean loaded = false;
    private String nextCursor = null;
    private boolean lastPageLoaded = false;
    private Disposable loadDisposable;
    private BoardTab boardTab = null;
    private Board board = null;
    private Integer pendingBoardId = null;
    private CategoryFilter categoryFilter = CategoryFilter.createDefault();

    /**
     * Any failure, including a null channel model, is swallowed here. The fields keep whatever
     * values they already had.
     */
    private void parseArguments() {
        try {
            final Bundle bundle = getArguments();
            ChannelHome.Arguments arguments = ChannelHome.Arguments.fromBundle(bundle);
            channelModel = arguments.getChannelModel();
            channel = arguments.getChannel();

            if (channelModel == null) {
                throw new IllegalArgumentException();
            }
        } catch (Exception e) {
        }
    }
    
    private void subscribeFanshipTabEvents() {
        Fragment parent = getParentFragment();

        // A null parent passes this check and is cast as null.
        if (parent == null || parent instanceof ChannelHomeFragment) {
            disposeOnDestroy(FanshipEvent.observeEvent((ChannelHomeFragment) parent, FanshipEvent.PostTab.class)
                    .subscribe(tab -> {
                                // tab.title holds a board id as a decimal string, and tab.position
                                // holds a post category seq. A non-numeric title makes
                                // Integer.valueOf throw.
                                Category category = channel.getCategoryByBoardIdAndPostCategorySeq(Integer.valueOf(tab.title), tab.position);
                                // The old seq is read before categoryFilter is replaced; it is
                                // needed below to detect a no-op selection.
                                int oldPostCategorySeq = categoryFilter.postCategorySeq;
                                categoryFilter = category == null ?
                                        CategoryFilter.createDefault() :
                                        new CategoryFilter(category.getPostCategorySeq(),
                                                category.getName(), category.getLocale());
                                
                                // Boards aren't ready yet, so the id is parked for the board tab
                                // that loadPosts builds.
                                if (channel.getCelebBoards() == null || board == null) {
                                    pendingBoardId = Integer.valueOf(tab.title);
                                } else {
                                    binding.recyclerView.smoothScrollToPosition(0);
                                    final String selectedBoardId = board == null ? "" : String.valueOf(board.getBoardId());
                                    
                                    // The loop variable hides the field `board`. selectedBoardId
                                    // was taken from the field before the loop.
                                    for (Board board : channel.getCelebBoards()) {
                                        final String boardId = String.valueOf(board.getBoardId());
                                        if (TextUtils.equals(tab.title, boardId)) {
                                            // Same board and same category means nothing changes,
                                            // so there is no reload.
                                            if (TextUtils.equals(selectedBoardId, boardId) && 
                                                    oldPostCategorySeq == tab.position) {
                                                continue;
                                            }

                                            if (boardTab != null) {
                                                boardTab.select(board);
                                            }
                                            selectBoard(board);
                                            loadPosts();
                                        }
                                    }
                                }
                            },
                            Functions.emptyConsumer()));
        }

    }

    private List<CharSequence> getCategoryNames() {
        final ArrayList<CharSequence> result = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            result.add(categories.get(i).getName());
        }
        return result;
    }
    
    private void setupList() {
        binding.getRoot().setBackgroundColor(FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel)));

        languageFilter = LocaleManager.from(getActivity()).getLanguageFilter(V.Preference.LANGUAGE_FILTER.get(getActivity()));
        final ZenroRex.Builder builder = new ZenroRex.Builder();
        disposeOnDestroy((adapter = builder.setPipeName("channelhome.posttab")
                .addPresenter(new HomeTabFanshipBannerPresenter())
                .addBindingOfType(More.class, R.layout.view_more)
                .addViewModelOfType(AdDisplay.class, R.layout.view_display_ad, () -> {
                    return new AdDisplayViewModel(() -> {
                        // The divider is added only when the ad sits past index 0. It goes
                        // directly below the ad.
                        final int index = adapter.indexOf(AdDisplay.class);
                        if (index > 0) {
                            final boolean isChannelPlus = ChannelModelKt.isChannelPlus(channelModel);
                            adapter.add(index + 1, JustSpace.ofSpaceColorBottom(1, FanshipColor.getPostDividerColor(getContext(), isChannelPlus), 15));
                        }
                    });
                })
                .addBindingOfType(CategoryFilter.class, R.layout.view_category_item)
                .addPresenter(JustSpace.createPresenter())
                .addPresenter(BoardTab.presenter())
                .addPresenter(FanshipPost.presenter())
                .build()
        )
        .ofType(CategoryFilter.class)
                .subscribe(this::showCategorySelector));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        paginatedLoader = new PaginatedLoader.Builder<PostV2>(linearLayoutManager, 1)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction(size -> {
                    // After the last page an empty list is returned without a request, so paging
                    // stops through the isEmpty end condition.
                    if (lastPageLoaded) {
                        return Observable.<List<PostV2>>just(new ArrayList<>());
                    }
                    return VfanCompat.getCelebPosts2(board.getBoardId(), ChannelModelKt.isMediaChannel(channelModel),
                            languageFilter.code, isAllCategories() ? null : categoryFilter.postCategorySeq, 
                            isAllCategories() ? null : categoryFilter.locale, nextCursor)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(lifecycle().destroy())
                            .map(pageable -> {
                                // The cursor only moves forward when the server reports a next
                                // page.
                                if (pageable.hasNextPage()) {
                                    nextCursor = pageable.getNextPage().get("after");
                                } else {
                                    lastPageLoaded = true;
                                }
                                for (PostV2 post : pageable.getItems()) {
                                    // Each post gets the channel info before it reaches the
                                    // adapter.
                                    post.setChannelInfo(channelModel);
                                }
                                return pageable.getItems();
                            });
                })
                .setOnResult(posts -> {
                    final List<FanshipPost> items = FanshipPost.from(posts, channelModel, String.valueOf(board.getBoardId()), board.getFanshipBundleType(), 
                            true, PostSource.CHANNEL_POST, celebChannels);
                    PostAdapterHelper.addPostsWithLeadingSpace(getActivity(), adapter, items, ChannelModelKt.isChannelPlus(channelModel));
                    scrollReporter.addItems(items);
                })
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .buildWithPageSize();

        binding.pullToRefresh.attachHeaderView(binding.refreshView, null);
        binding.pullToRefresh.setOnRefreshListener(() -> {
            loadPosts();
        });
        
        // Item animations are turned off.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addOnScrollListener(paginatedLoader);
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
        binding.recyclerView.setAdapter(adapter);
        scrollReporter = new GaChannelHomeScrollReporter(5, FanshipPost.class,
                size -> AnalyticsLogger.get().postScrollDepth(size, channel.isPlusChannel(), channel.getChannelName()));
        binding.recyclerView.addOnScrollListener(scrollReporter);

        binding.gradation.setBackgroundResource(ChannelModelKt.isChannelPlus(channelModel) ?
                R.drawable.fanship_gradation : R.drawable.title_gradation);

        disposeOnDestroy(PostManager.from(getContext()).events().subscribe(this::onPostEvent));
    }

    private boolean isAllCategories() {
        // A null filter or the ALL seq both mean no category filter. The API then gets null for
        // both the seq and the locale.
        return categoryFilter == null || categoryFilter.postCategorySeq == -1;
    }

    private void loadPosts() {
        // Only one load runs at a time; calls made while a load is in flight are ignored. Both
        // terminal callbacks reset loadDisposable to null, and selectBoard clears it on a board
        // switch, so the next call can start.
        if (loadDisposable == null || loadDisposable.isDisposed()) {
            disposeOnDestroy(loadDisposable = Rx.zero()
                    .doOnNext(t -> {
                        // The loader and cursor are reset before the fetch, so a reload always
                        // starts from the first page rather than continuing after the old cursor.
                        paginatedLoader.reset();
                        nextCursor = null;
                        lastPageLoaded = false;
                        if (!binding.pullToRefresh.isRefreshing()) {
                            binding.loadingView.setVisibility(View.VISIBLE);
                        }
                    })
                    .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .doOnNext(t -> {
                        // Prepare tab UI
                        if (channel.getCelebBoards().size() > 1) {
                            if (boardTab == null) {
                                // The board tab is built once, and only when there are two or more
                                // boards. pendingBoardId carries a tab event that arrived before
                                // the boards were ready, and is cleared once it has been used.
                                boardTab = BoardTab.get(channel.getCelebBoards().get(0), channel.getCelebBoards().get(1), pendingBoardId, tab -> {
                                    boardTab.select(tab);
                                    selectBoard(tab);
                                    categoryFilter = CategoryFilter.createDefault();
                                    loadPosts();
                                    
                                    GA.FanshipType fanshipType = GA.FanshipType.parse(tab.getFanshipBundleType());
                                    if (fanshipType == GA.FanshipType.Official) {
                                        AnalyticsLogger.get().officialBoardSelected(ChannelModelKt.isChannelPlus(channelModel),
                                                channelModel.getName(), fanshipType);
                                    } else {
                                        AnalyticsLogger.get().fanshipBoardSelected(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), fanshipType);
                                    }
                                });
                                pendingBoardId = null;
                                selectBoard(boardTab.selectedBoard);
                            }
                        } else if (channel.getCelebBoards().size() == 1) {
                            selectBoard(channel.getCelebBoards().get(0));
                        }
                    }).doOnNext(t -> categories = board.getPostCategories())
                    .flatMap(t -> channelHomeFragment.trackScreen().doOnNext(channels -> celebChannels = channels))
                    .flatMap(ignored -> paginatedLoader.loadNextPage())
                    .doOnNext(posts -> {
                        channelHomeFragment.setPostTab(categoryFilter.postCategorySeq);

                        @ColorInt final int bgColor2 = FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel));

                        // The list is rebuilt from scratch on every load. Header rows (board tab,
                        // category filter) go in before the empty check, so they stay on screen
                        // when the error view reports no posts.
                        adapter.clear();
                        // Runs on every load because adapter.clear() above drops the banner along
                        // with everything else.
                        setupFanshipDisplayListener();
                        if (channel.getCelebBoards().size() > 1) {
                            adapter.add(JustSpace.ofSpaceColor(20, bgColor2));
                            adapter.add(boardTab);
                        }
                        if (!ListUtils.isEmpty(categories)) {
                            adapter.add(categoryFilter);
                        }

                        if (posts.size() == 0) {
                            // The error callback receives this, and exceptionExecutor turns it
                            // into the empty state.
                            throw new EmptyPostException();
                        }
                        adapter.add(JustSpace.ofSpaceColor(6, bgColor2));
                        final List<FanshipPost> items = FanshipPost.from(posts, channelModel, String.valueOf(board.getBoardId()), board.getFanshipBundleType(),
                                true, PostSource.CHANNEL_POST, celebChannels);
                        PostAdapterHelper.addAllPostsWithSpacing(getActivity(), adapter, items, ChannelModelKt.isChannelPlus(channelModel));

                        scrollReporter.addItems(items);
                        insertAdBanner(FanshipPost.class, adapter);
                    })
                    .subscribe(ignored -> {
                        // Success and error paths both hide the refresh and loading indicators and
                        // release loadDisposable. If either skipped that, later loads would be
                        // blocked.
                        exceptionExecutor.clear();
                        binding.pullToRefresh.setRefreshing(false);
                        binding.loadingView.setVisibility(View.GONE);
                        loadDisposable = null;
                    }, t -> {
                        exceptionExecutor.handle(t, ChannelModelKt.isChannelPlus(channelModel));
                        binding.pullToRefresh.setRefreshing(false);
                        binding.loadingView.setVisibility(View.GONE);
                        loadDisposable = null;
                    }));
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Pull-to-refresh is enabled only while the tab is visible.
        binding.pullToRefresh.setEnabled(visible);
    }

    @Override
    protected void onDisplayStateChanged(boolean isDisplayed) {
        // The shared `loaded` flag makes the first display and onViewCreated trigger the initial
        // load only once between them.
        if (!loaded && isDisplayed) {
            loaded = true;
            loadPosts();
        }
        
        // On hide, the exit is reported only when some scroll depth was recorded.
        if (!isDisplayed && scrollReporter != null) {
            if (scrollReporter.getLastReported() > 0) {
                AnalyticsLogger.get().postTabExit(scrollReporter.getLastReported(), channel.isPlusChannel(), channel.getChannelName());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChhomePostTabFragmentBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getFragmentManager(), binding.errorFragment);
        channelHomeFragment = ((ChannelHomeFragment) getParentFragment());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // parseArguments must run before setupList, which reads channelModel.
        parseArguments();
        setupList();
        subscribeFanshipTabEvents();
        if (!loaded && shouldDisplay()) {
            loaded = true;
            loadPosts();
        }
    }

    @Override
    public void onPageSelected() {
        // This is safe to call while loading; loadPosts ignores calls made while a load is in
        // flight.
        loadPosts();
    }

    @Override
    protected void onRefresh() {
        // Scrolls to the top only; data is reloaded through pull-to-refresh or loadPosts.
        binding.recyclerView.smoothScrollToPosition(0);
    }
    
    private void onPostEvent(PostManager.Event event) {
        switch (event.type) {
            case -1:
                // The post is removed in place when the adapter holds it. When nothing was
                // removed, the case falls through to a full reload.
                if (PostAdapterHelper.removePostById(adapter, event.postId) != 0) {
                    break;
                }
                // fall through
            case 1:
            case 4:
                loadPosts();
                break;
            case 0:
                // Refreshes a single post in place, without reloading the list.
                disposeOnDestroy(Rx.zero()
                        .doOnNext(t -> binding.loadingView.setVisibility(View.VISIBLE))
                        .flatMap(t -> PostAdapterHelper.refreshPostById(adapter, event.postId))
                        .subscribe(posts -> binding.loadingView.setVisibility(View.GONE)
                        , t -> binding.loadingView.setVisibility(View.GONE)));
                break;
        }
    }

    private void selectBoard(Board board) {
        // Only a switch to a different board cancels the load in flight, so its result can't
        // render posts of the previous board. The first selection (no board yet) and reselecting
        // the same board never cancel. This matters because loadPosts itself calls selectBoard
        // mid-chain and must not dispose its own load.
        if (this.board != null && board != this.board) {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
                loadDisposable = null;
            }
        }
        
        this.board = board;
        channelHomeFragment.setFanshipBoard(board);
    }
    
    private void insertAdBanner(Class<?> postType, ZenroRex adapter) {
        if (AdHelper.isAdAllowed() && channelModel.getBannerAdEnabled()) {
            int insertPosition = -1;
            // The ad goes right after the fifth item whose class is exactly postType; subclasses
            // don't count. Example: three header rows and spacers at 0 to 5, with posts at 6, 8,
            // 10, 12 and 14, put the ad at 15. With fewer than five posts, no ad is added.
            if (adapter.getItemCount() >= 5) {
                int countPost = 0;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.get(i).getClass() == postType) {
                        countPost++;
                        if (countPost == 5) {
                            insertPosition = i + 1;
                            break;
                        }
                    }
                }

                if (insertPosition > 0) {
                    AdDisplay displayItem;
                    displayItem = new AdDisplay(ChannelModelKt.isChannelPlus(channelModel) ? 2 : 0,
                            "channels_video",
                            channelModel.getAdCpId(),
                            channelModel.getChannelSeq(),
                            channelModel.getChannelCode(),
                            "channel",
                            channelModel.getName());
                    adapter.add(insertPosition, displayItem);
                    // The JustSpace that followed the fifth post is dropped. The ad's view model
                    // adds its own divider after the ad (see setupList).
                    if (adapter.getItemCount() > insertPosition + 1) {
                        if (adapter.get(insertPosition + 1).getClass() == JustSpace.class) {
                            adapter.remove(insertPosition + 1);
                        }
                    }
                }
            }
        }
    }

    private void showCategorySelector(CategoryFilter selectedFilter) {
        final FragmentActivity activity = getActivity();
        // The selector can only be shown from a HomeActivity; from other activities this does
        // nothing.
        if (!(activity instanceof HomeActivity)) {
            return;
        }

        List<CharSequence> names = getCategoryNames();
        // Index 0 is the "view all" entry, so selector index n maps to categories.get(n - 1).
        names.add(0, getString(R.string.post_view_all));
        final SelectorFragment selectorFragment = SelectorFragment
                .newInstance(names.indexOf(selectedFilter.name),
                        ChannelModelKt.isChannelPlus(channelModel), names);
        selectorFragment.setHideOnTouchOutside(true);
        SelectorFragment.show((HomeActivity) activity, selectorFragment);

        Disposable selectDisposable = selectorFragment.selects()
                .subscribe(which -> {
                    selectorFragment.hide();
                    // Negative indexes are ignored; the selector is only hidden.
                    if (which < 0) {
                        return;
                    }
                    if (which == 0) {
                        categoryFilter = CategoryFilter.createDefault();
                        if (board != null) {
                            AnalyticsLogger.get().allCategoriesSelected(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(),
                                    GA.FanshipType.parse(board.getFanshipBundleType()));
                        }
                    } else {
                        final Category category = categories.get(which - 1);
                        categoryFilter = new CategoryFilter(category.getPostCategorySeq(),
                                category.getName(), category.getLocale());
                        if (board != null) {
                            AnalyticsLogger.get().categorySelected(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), 
                                    GA.FanshipType.parse(board.getFanshipBundleType()), category.getName());
                        }
                    }

                    loadPosts();
                }, t -> {
                    // Any selector error hides it and shows a generic toast; the current filter is
                    // kept.
                    selectorFragment.hide();
                    Toast.makeText(getActivity(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                });
        disposeOnDestroy(selectDisposable,
                selectorFragment.outsideTouches().subscribe(v -> {
                    selectorFragment.hide();
                }));
    }
}
