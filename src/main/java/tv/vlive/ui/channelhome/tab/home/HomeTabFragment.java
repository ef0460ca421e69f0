package tv.vlive.ui.channelhome.tab.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.model.vfan.share.Board;
import com.naver.vapp.model.vfan.share.Category;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.naver.support.autoplay.AutoPlay;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeCondition;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.ChhomeHomeTabFragmentBinding;
import com.naver.vapp.model.v.PeopleModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PostManager;
import tv.vlive.database.EventNoticeDB;
import tv.vlive.feature.gfp.AdDisplay;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.feature.playback.autoplay.AutoPlayUtils;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Chemi;
import tv.vlive.model.ClipItem;
import tv.vlive.model.FanshipHome;
import tv.vlive.model.PlaylistItem;
import tv.vlive.model.PostSource;
import tv.vlive.model.StoreCollectionItem;
import tv.vlive.model.StoreCollectionType;
import tv.vlive.model.Tag;
import tv.vlive.model.TagList;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.tab.TabFragment;
import tv.vlive.ui.channelhome.tab.common.FanshipEvent;
import tv.vlive.ui.channelhome.tab.common.FanshipPost;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.channelhome.videolist.ChannelClipListFragment;
import tv.vlive.ui.channelhome.videolist.ChannelPlayListFragment;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.feed.AdDisplayViewModel;
import tv.vlive.ui.home.feed.BirthdayBannerEvent;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.logic.PostAdapterHelper;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import tv.vlive.ui.presenter.uke.PlaylistPresenter;
import com.naver.vapp.ui.globaltab.discover.VideoPresenter;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.TagLayout;
import com.naver.vapp.shared.util.Rx;

public class HomeTabFragment extends TabFragment {

    public static class Header {

        private String text;

        public Header(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    private Memory memory;
    private Layout layout;
    private RxContent contentApi;
    private Pageable<CelebChannel> celebChannels;
    private FanshipHome fanshipHome;
    private Channel channel;
    private Chemi chemi;
    private List<PeopleModel> peoples;
    private Event event;
    private ChhomeHomeTabFragmentBinding binding;
    private boolean dataLoaded = false;
    private AutoPlay autoPlay;
    private UIExceptionExecutor errorExecutor;
	private HomeTabGaReporter gaReporter;
    private ChannelHomeFragment parentFragment;
    private Disposable homeDataDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChhomeHomeTabFragmentBinding.inflate(inflater, container, false);
        errorExecutor = new UIExceptionExecutor(getFragmentManager(), binding.errorFragment);
        contentApi = ApiManager.get(getActivity(), RxContent.class);
        autoPlay = AutoPlayUtils.createAutoPlay(binding.recyclerView);
        parentFragment = (ChannelHomeFragment) getParentFragment();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateBannerWidth();
        setupAdapter();
        // Home data loads only once through this path. onDisplayStateChanged shares the dataLoaded
        // flag, so whichever runs first with the tab displayed starts the load, and the other
        // skips it.
        if (!dataLoaded && shouldDisplay()) {
            dataLoaded = true;
            loadHomeData();
        }
    }

    private void setupAdapter() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ZenroRex.Builder builder = new ZenroRex.Builder()
                .setPipeName("channelhome.hometab")
                .addPresenter(new HomeTabFanshipBannerPresenter())
                .addPresenter(new HomeTabNewVideos.Presenter(channelModel))
                .addPresenter(new VideoPresenter((item, index, direction) ->
                    index == memory.titlePosition && VideoPresenter.emptyPlaylistCondition.matches(item, index, direction),
                        ChannelModelKt.isChannelPlus(channelModel) ? R.layout.view_video_fanship : R.layout.view_video
                ))
                .addPresenter(new PlaylistPresenter())
                .addPresenter(new HomeTabClipPresenter())
                .addPresenter(new HomeTabNoContentPresenter())
                .addPresenter(new HomeTabTagPresenter(UkeConditionFactory.instanceOf(TagList.class),
                    (boardId, tag, style) -> {
                        // Taps are ignored when the tag or style is missing. CHANNEL and FANSHIP
                        // tags open the post tab filtered by category, while WORLD_CLASS tags open
                        // a playlist.
                        if (tag != null && style != null) {
                            switch (style) {
                                case CHANNEL:
                                case FANSHIP: {
                                    int categoryId = tag.getId();
                                    FanshipEvent.sendPostTab((ChannelHomeFragment) getParentFragment(),
                                        new FanshipEvent.PostTab.Builder().setTitle(String.valueOf(boardId)).setPosition(categoryId).build());
                                    // Analytics are sent only when the board id matches one of the
                                    // channel's celeb boards.
                                    Board board = findCelebBoard(boardId);
                                    if (board == null) {
                                        return;
                                    }
                                    AnalyticsLogger.getInstance().sendPostCategoryClick(ChannelModelKt.isChannelPlus(channelModel),
                                        channelModel.getName(),
                                        GA.FanshipType.parse(board.getFanshipBundleType()), tag.getTitle());
                                    break;
                                }
                                case WORLD_CLASS:
                                    openTagPlaylist(tag);
                                    break;
                                default:
                                    break;
                            }
                        }
                    },
                    (layout, position) -> {
                        layout.expandTags();
                        Board board = findCelebBoard(position);
                        if (board == null) {
                            return;
                        }
                        AnalyticsLogger.getInstance().sendPostCategoryMoreClick(ChannelModelKt.isChannelPlus(channelModel),
                            channelModel.getName(),
                            GA.FanshipType.parse(board.getFanshipBundleType()));
                    }))
                .addPresenter(new StoreCollectionPresenter(UkeConditionFactory.instanceOf(StoreCollectionItem.class),
                    ChannelModelKt.isChannelPlus(channelModel),
                    integer -> {
                        // StoreCollectionPresenter reports an adapter position whose row must be
                        // re-bound.
                        adapter.notifyItemChanged(integer);
                        return Unit.INSTANCE;
                    }, channelModel))
                .addPresenter(FanshipPost.presenter())
                .addPresenter(JustSpace.presenter())
                .addPresenter(new EmptySpacePresenter(ContextCompat.getColor(context, R.color.color_28282e)))
                .addPresenter(new HomeTabInfoPresenter())
                .addViewModelOfType(AdDisplay.class, R.layout.view_display_ad, AdDisplayViewModel::new)
                .addBindingOfType(HomeTabBannerItem.class, R.layout.view_home_tab_banner)
                .addBindingOfType(Header.class, R.layout.view_header)
                .addViewModelClassOfType(HomeTabListTitle.class, R.layout.view_home_tab_list_title, HomeTabListTitle.ViewModel.class)
                .addViewModelClassOfType(HomeTabNotice.class, R.layout.view_home_notice, HomeTabNotice.ViewModel.class)
                .addViewModelClassOfType(HomeTabNoticeMore.class, R.layout.view_home_notice_more, HomeTabNoticeMore.ViewModel.class);

        // This is the complement of the VideoPresenter condition above. Every other VideoModel
        // gets the popular-video layout. Because the check is by index, memory.titlePosition must
        // be updated on each build before items are bound.
        UkeCondition popularVideoCondition = (item, index, direction) -> index != memory.titlePosition && item instanceof VideoModel;
        int popularVideoItemLayoutId = ChannelModelKt.isChannelPlus(channelModel)
                ? R.layout.view_home_tab_popular_video_fanship
                : R.layout.view_home_tab_popular_video;
        adapter = builder.addViewModelClass(popularVideoCondition, popularVideoItemLayoutId, VideoViewModel.class).build();

        disposeOnDestroy(
                adapter.ofTypeEqualTo(String.class, "refresh_notice")
                        .subscribe(v -> layout.removeNotices(), Functions.emptyConsumer()),
                adapter.ofType(ClipItem.class)
                        .subscribe(this::openClipSearch, Functions.emptyConsumer())
        );

        disposeOnDestroy(adapter
                .ofType(BirthdayBannerEvent.ClickEvent.class)
                .subscribe(event -> {
                        FanshipEvent.sendFanTab((ChannelHomeFragment) getParentFragment(), "");
                },  Functions.emptyConsumer())
        );

        binding.pullToRefresh.attachHeaderView(binding.refreshView, null);
        // Pull-to-refresh re-runs the full load, which clears and rebuilds the list.
        binding.pullToRefresh.setOnRefreshListener(() -> loadHomeData());
        // There is no item animator, because every build clears and re-adds all rows.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setBackgroundColor(FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.gradation.setBackgroundResource(ChannelModelKt.isChannelPlus(channelModel) ? R.drawable.fanship_gradation : R.drawable.title_gradation);

	    // The listener is invoked for each section that HomeTabGaReporter decides to report, and
	    // it sends one item-view event per call.
	    gaReporter = new HomeTabGaReporter((position, type) -> {
		    AnalyticsLogger.getInstance().sendHomeTabItemView(type, channel.isPlusChannel(), channel.getChannelName());
	    });

	    binding.recyclerView.addOnScrollListener(gaReporter);
        disposeOnDestroy(PostManager.from(context)
                .events()
                .subscribe(this::onPostEvent));
    }

    private void loadHomeData() {
        // Each emission from observeNetworkAvailable starts a new fetch that is zipped with the
        // parent's screen tracking. The list is rebuilt only when both have produced a value.
        if (homeDataDisposable != null) {
            homeDataDisposable.dispose();
        }
        homeDataDisposable = NetworkUtil.observeNetworkAvailable()
            .doOnNext(isAvailable -> {
                // The full-screen loader is skipped while the pull-to-refresh spinner is already
                // showing.
                if (!binding.pullToRefresh.isRefreshing()) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            })
            .flatMap(isAvailable -> Observable.zip(
                    parentFragment.trackScreen(),
                    fetchChannelHome(channelModel.getChannelSeq()).toObservable(),
                    Pair::create
            ))
            .subscribe(pair -> {
                // layout.build reads celebChannels and fanshipHome, so both must be assigned
                // before it runs.
                celebChannels = pair.first;
                fanshipHome = pair.second;
                layout.build();
                errorExecutor.clear();
                binding.pullToRefresh.setRefreshing(false);
                binding.loadingView.setVisibility(View.GONE);
            }, throwable -> {
                errorExecutor.handle(throwable, ChannelModelKt.isChannelPlus(channelModel));
                binding.pullToRefresh.setRefreshing(false);
                binding.loadingView.setVisibility(View.GONE);
            });
        disposeOnDestroy(homeDataDisposable);
    }

    private Single<FanshipHome> fetchChannelHome(int channelSeq) {
        // The request runs in the background and its result is delivered on the main thread.
        // singleOrError turns a stream that completes with no value, or with more than one value,
        // into an error that reaches the error handler.
        return contentApi.channelHome(channelSeq, true)
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .map(map -> map.result)
            .singleOrError();
    }

    private void updateDisplayState() {
        addFanshipBanner(new onFanshipDisplayListener() {
            @Override
            public void onExposed() {
                AnalyticsLogger.getInstance().sendFanshipBannerView();
            }

            @Override
            public void onConsumed() {
                AnalyticsLogger.getInstance().sendFanshipBannerConsumed();
            }
        });
    }

    /**
     * This reads the fragment arguments. channelModel has to be assigned before the Layout
     * constructor runs, because that constructor reads it to pick a background colour. Any
     * exception here, including the IllegalArgumentException thrown for a missing channelModel or
     * chemi, is swallowed, and fields not yet assigned stay null.
     */
    private void updateBannerWidth() {
        try {
            ChannelHome.Arguments args = ChannelHome.Arguments.fromBundle(getArguments());
            channelModel = args.getChannelModel();
            channel = args.getChannel();
            chemi = args.getChemi();
            peoples = args.getBirthdayPersons();
            layout = new Layout();
            memory = new Memory();
            event = new Event(args.isFollowing());

            if (channelModel == null || chemi == null) {
                throw new IllegalArgumentException();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Pull-to-refresh works only while the tab is visible, so a swipe cannot trigger a reload
        // on a hidden tab.
        binding.pullToRefresh.setEnabled(visible);
    }

    @Override
    protected void onDisplayStateChanged(boolean visible) {
        if (!dataLoaded && visible && binding != null) {
            dataLoaded = true;
            loadHomeData();
        }
        if (binding != null) {
            // Auto-play follows the display state. binding is null before onCreateView.
            autoPlay.setEnabled(visible);
        }
	    if (!visible && gaReporter != null) {
		    // The last-item event is sent only after the reporter has seen a visible item past
		    // position 0.
		    if (gaReporter.getLastPosition() > 0) {
			    AnalyticsLogger.getInstance().sendHomeTabLastItem(gaReporter.getReportedType(), channel.isPlusChannel(), channel.getChannelName());
		    }

	    }
        if (visible) {
            tv.vlive.application.Event.postHomeCoachMarkOverlay(true);
        }
    }

    @Override
    public void onPageSelected() {
        // Selecting the page always reloads, regardless of dataLoaded.
        loadHomeData();
    }

    @Override
    protected void onRefresh() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    private class Layout {

        private int backgroundColor = 0;

        private int noticeStart = 0;
        private int noticeEnd = 0;
        private EventNoticeDB noticeDb;

        private Layout() {
            if (getActivity() == null) {
                return;
            }
            noticeDb = new EventNoticeDB(getActivity());
            backgroundColor = FanshipColor.getBgColor3(getActivity(), ChannelModelKt.isChannelPlus(channelModel));
        }

        private void clearList() {
            adapter.clear();
        }

        private void build() {
            // build always starts from an empty adapter, so every call rebuilds the whole list
            // from the current fanshipHome.
            clearList();
            updateDisplayState();
            addInfo();
            addSpacer();
            // The notice block starts directly after the info row and the spacer. setNoticeStart
            // inserts at explicit indices from this point, so removeNotices can later delete
            // exactly that range.
            setNoticeStart(adapter.size());
            addBanner();
            addClip();
            int addCount = 0;
            addCount += addNewVideos();
            // For media channels, store products come before the celeb boards when a recent
            // product exists and after them otherwise. The same rule applies around the boards in
            // the other branch.
            if (ChannelModelKt.isMediaChannel(channelModel)) {
                if (fanshipHome.store != null && fanshipHome.store.getExistRecentProduct()) {
                    addCount += addStoreProducts();
                }
                // Media channels show up to 10 posts per celeb board and no fan boards. Other
                // channels show up to 5 posts per board for both board kinds.
                addCount += addBoards(fanshipHome.celebBoardList, true, channel.getCelebBoards(), 10);
                if (fanshipHome.store != null && !fanshipHome.store.getExistRecentProduct()) {
                    addCount += addStoreProducts();
                }
            } else {
                addCount += addPopularVideos();
                addCount += addPlaylist();
                if (fanshipHome.store != null && fanshipHome.store.getExistRecentProduct()) {
                    addCount += addStoreProducts();
                }
                addCount += addBoards(fanshipHome.celebBoardList, true, channel.getCelebBoards(), 5);
                addCount += addBoards(fanshipHome.fanBoardList, false, channel.getFanBoards(), 5);
                if (fanshipHome.store != null && !fanshipHome.store.getExistRecentProduct()) {
                    addCount += addStoreProducts();
                }
            }

            // addCount counts only content sections, not the info row, notices, banner or clip.
            // When it is zero, a no-content row is added after a post to the view queue, so that
            // it can use the measured height of the root view.
            if (addCount == 0) {
                binding.recyclerView.post(() -> {
                    adapter.add(new HomeTabNoContent(ChannelModelKt.isChannelPlus(channelModel), binding.getRoot().getHeight()));
                });
            }
        }

        private void addInfo() {
            adapter.add(new HomeTabInfo(channelModel, chemi, event.subscribed.getValue(), peoples));
        }

        private void addSpacer() {
            // The spacer is 20 when there are no birthday persons, 25 when there are birthday
            // persons but no notices, and 10 when there are both.
            int spacerHeight = ListUtils.isEmpty(peoples) ? 20 : (ListUtils.isEmpty(fanshipHome.noticeList) ? 25 : 10);
            adapter.add(JustSpace.create(spacerHeight));
        }

        private int addNewVideos() {
            if (fanshipHome.newVideoList == null || fanshipHome.newVideoList.size() == 0) {
                return 0;
            }
            // Rental labels are converted on the list itself before any of its items are added.
            VideoModelKt.convertShowRentalText(fanshipHome.newVideoList, true);

            // One new video is shown as a title plus a plain video row. Two or more are shown as a
            // single HomeTabNewVideos row.
            if (fanshipHome.newVideoList.size() == 1) {
                adapter.add(JustSpace.createColored(8, backgroundColor));
                String title = getString(R.string.channel_home_newvideos);
                adapter.add(new HomeTabListTitle(channelModel, title, false, v -> {
                    FanshipEvent.sendVideoTab((ChannelHomeFragment)getParentFragment(), VideoTabFragment.VideoMinSortType.NEWEST);
                    AnalyticsLogger.getInstance().sendNewVideosMoreClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                }));
                // This is the index the next add will occupy, which is the single new video.
                // VideoPresenter relies on it.
                memory.titlePosition = adapter.size();

                adapter.add(fanshipHome.newVideoList.get(0));
            } else {
                adapter.add(new HomeTabNewVideos((ChannelHomeFragment) getParentFragment(), channelModel, fanshipHome.newVideoList));
            }
            addBannerAd(fanshipHome.newVideoList);
            // The return value counts videos, not rows added.
            return fanshipHome.newVideoList.size();
        }

        private int addPopularVideos() {
            int addCount = 0;
            // Fewer than 3 popular videos skips the whole section, and it contributes 0 to
            // addCount.
            if (fanshipHome.popularVideoList == null || fanshipHome.popularVideoList.size() < 3) {
                return addCount;
            }
            // The 8-unit coloured gap is added only when a banner ad has already been inserted
            // above.
            if (fanshipHome.bannerAdded) {
                adapter.add(JustSpace.createColored(8, backgroundColor));
            }
            adapter.add(new HomeTabListTitle(channelModel, getString(R.string.channel_home_popularvideos_daily), v -> {
                FanshipEvent.sendVideoTab((ChannelHomeFragment)getParentFragment(), VideoTabFragment.VideoMinSortType.PLAY_COUNT);
                AnalyticsLogger.getInstance().sendPopularVideosMoreClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
            }));
            for (VideoModel model : fanshipHome.popularVideoList) {
                adapter.add(JustSpace.create(18));
                adapter.add(model);
                addCount++;
            }
            addBannerAd(fanshipHome.popularVideoList);
            adapter.add(JustSpace.create(24));

            return addCount;
        }

        private void removeNotices() {
            // An empty range, where start equals end, means no notices are shown.
            if (noticeStart >= noticeEnd) {
                return;
            }
            // Rows are removed from the end towards the start, so indices not yet removed stay
            // valid.
            for (int i = noticeEnd - 1; i >= noticeStart; i--) {
                adapter.remove(i);
            }
            // This re-inserts notices at the same start. Event notices whose scheme is now in
            // noticeDb are filtered out.
            setNoticeStart(noticeStart);
        }

        private void setNoticeStart(int start) {
            noticeStart = start;
            noticeEnd = start;
            List<FanshipHome.Notice> noticeList = new ArrayList<>();
            if (noticeDb != null) {
                // An event notice is shown only until its scheme is recorded in noticeDb. Other
                // notice types always pass. Without a database, all notices pass.
                for (FanshipHome.Notice notice : fanshipHome.noticeList) {
                    if ("event".equalsIgnoreCase(notice.type)) {
                        if (noticeDb.find(notice.scheme) == null) {
                            noticeList.add(notice);
                        }
                    } else {
                        noticeList.add(notice);
                    }
                }
            } else {
                noticeList.addAll(fanshipHome.noticeList);
            }
            if (ListUtils.isEmpty(noticeList)) {
                return;
            }
            // For 1 notice the block is one TopBottom row. For 2 it is Top, a 1-unit gap and
            // Bottom. For 3 or more it is Top, gap, Middle, gap and a More row that expands the
            // rest. A 24-unit spacer always closes the block. noticeEnd stays one past the last
            // row of the block.
            if (noticeList.size() == 1) {
                adapter.add(noticeEnd++, new HomeTabNotice(noticeList.get(0), HomeTabNotice.Background.TopBottom, ChannelModelKt.isChannelPlus(channelModel)));
            } else if (noticeList.size() == 2) {
                adapter.add(noticeEnd++, new HomeTabNotice(noticeList.get(0), HomeTabNotice.Background.Top, ChannelModelKt.isChannelPlus(channelModel)));
                adapter.add(noticeEnd++, JustSpace.create(1));
                adapter.add(noticeEnd++, new HomeTabNotice(noticeList.get(1), HomeTabNotice.Background.Bottom, ChannelModelKt.isChannelPlus(channelModel)));
            } else {
                // This is a worked example with 4 notices. The initial block is Top, gap, Middle,
                // gap, More and the spacer, so noticeEnd is start+6. Expanding removes More
                // (start+5) and adds Middle, gap and Bottom (start+8).
                final int count = noticeList.size();
                adapter.add(noticeEnd++, new HomeTabNotice(noticeList.get(0), HomeTabNotice.Background.Top, ChannelModelKt.isChannelPlus(channelModel)));
                adapter.add(noticeEnd++, JustSpace.create(1));
                adapter.add(noticeEnd++, new HomeTabNotice(noticeList.get(1), HomeTabNotice.Background.Middle, ChannelModelKt.isChannelPlus(channelModel)));
                adapter.add(noticeEnd++, JustSpace.create(1));
                adapter.add(noticeEnd++, new HomeTabNoticeMore(ChannelModelKt.isChannelPlus(channelModel), data -> {
                    // The More row replaces itself with notices 2 to count-1, separated by gaps.
                    // Only the last of these gets the Bottom background.
                    int index = adapter.indexOf(data);
                    adapter.remove(index);
                    noticeEnd--;

                    for (int i = 2; i < count; i++) {
                        FanshipHome.Notice notice = noticeList.get(i);
                        adapter.add(index++, new HomeTabNotice(notice, i == (count - 1) ? HomeTabNotice.Background.Bottom : HomeTabNotice.Background.Middle, ChannelModelKt.isChannelPlus(channelModel)));
                        noticeEnd++;
                        if (i < count - 1) {
                            adapter.add(index++, JustSpace.create(1));
                            noticeEnd++;
                        }
                    }
                }));
            }
            adapter.add(noticeEnd++, JustSpace.create(24));
        }

        private void addBanner() {
            if (fanshipHome.banner == null) {
                return;
            }
            adapter.add(new HomeTabBannerItem(fanshipHome.banner.imageUrl, fanshipHome.banner.linkUrl));
        }

        private void addClip() {
            if (fanshipHome.clip != null && !ListUtils.isEmpty(fanshipHome.clip.getClipItem())) {
                adapter.add(JustSpace.createColored(5, backgroundColor));
                adapter.add(fanshipHome.clip);
            }
        }

        private int addPlaylist() {
            if (fanshipHome.playlist == null || ListUtils.isEmpty(fanshipHome.playlist.getList())) {
                return 0;
            }

            List<Tag> tagList = new ArrayList<>();
            adapter.add(JustSpace.createColored(8, backgroundColor));
            int color = getResources().getColor(TagLayout.Style.WORLD_CLASS.getLayoutBg());
            adapter.add(JustSpace.createColored(18, color));
            adapter.add(new Header(fanshipHome.playlist.getTitle()));
            adapter.add(JustSpace.createColored(24, color));
            for (PlaylistItem item : fanshipHome.playlist.getList()) {
                tagList.add(new Tag(item.getPlaylistSeq(), item.getTitle()));
            }
            // A board id of -1 marks the playlist tag list, which is drawn in the WORLD_CLASS
            // style. Taps on it go to openTagPlaylist.
            adapter.add(new TagList(-1, TagLayout.Style.WORLD_CLASS, tagList));
            adapter.add(JustSpace.createColored(24, color));
            // A playlist section counts as 1 toward addCount, whatever the number of playlists.
            return 1;
        }

        private int addStoreProducts() {
            final List products = fanshipHome.store.getProducts();
            if (ListUtils.isEmpty(products)) return 0;

            String title = getString(R.string.main_store);
            final int colorRes = ChannelModelKt.isChannelPlus(channelModel) ? R.color.fanship_background_color : R.color.color_f1f1f4;
            // The archive tab opened by "more" is chosen from the type of the first product only.
            @NotNull final Tab.Code code = toTabCode(((StoreCollectionItem) products.get(0)).getType());
            // The "more" action is enabled only when there is more than one product.
            final HomeTabListTitle more = new HomeTabListTitle(channelModel, title, products.size() > 1,
	            v -> Screen.Archive.pushWithBundle(getContext(),
                    ArchiveFragment.createArguments(channelModel.getVstoreSeq(), 0, code)), true);

            adapter.add(more);
            adapter.add(JustSpace.createColored(6,
                ContextCompat.getColor(requireContext(), colorRes)));
            adapter.addAll(products);
            adapter.add(JustSpace.createColored(10,
                ContextCompat.getColor(requireContext(), colorRes)));

            return products.size();
        }

        private void addBannerAd(List<?> list) {
            // Only one banner ad is inserted per fanshipHome. The bannerAdded flag is kept on that
            // object, so a rebuild from newly fetched data starts unflagged. The ad type depends
            // on whether the list has at most one item and on whether the channel is a plus
            // channel.
            if (AdHelper.isAdAllowed() && channelModel.getBannerAdEnabled() && !fanshipHome.bannerAdded
                    && !ListUtils.isEmpty(list)) {
                int adType = list.size() <= 1 ? (ChannelModelKt.isChannelPlus(channelModel) ? 4 : 0)
                        : (ChannelModelKt.isChannelPlus(channelModel) ? 2 : 3);
                adapter.add(new AdDisplay(adType, "channels_home", channelModel.getAdCpId(),
                        channelModel.getChannelSeq(), channelModel.getChannelCode(), "channel", channelModel.getName()));
                fanshipHome.bannerAdded = true;
            }
        }

        private int addBoards(List<FanshipHome.Board> boardList, boolean createPost, List<Board> boards , int postLimit) {
            int addCount = 0;
            if (boardList == null || boardList.size() == 0) {
                return addCount;
            }
            for (FanshipHome.Board board : boardList) {
                if (board.postList == null || board.postList.size() == 0) {
                    continue;
                }
                // When the channel has exactly one board of this kind, the board name is left out
                // of the section title.
                String boardName = boards.size() == 1 ?
                        "" : board.boardTitle;
                String title = TextUtils.isEmpty(boardName) ?
                        getString(createPost ? R.string.tab_post : R.string.tab_fan) :
                        boardName + " " + getString(createPost ? R.string.tab_post : R.string.tab_fan);
                String fanBundleType = findFanBundleType(board, boards);
                adapter.add(JustSpace.createColored(8, backgroundColor));
                adapter.add(new HomeTabListTitle(channelModel, title, v -> {
                    ChannelHomeFragment parentFragment = (ChannelHomeFragment)getParentFragment();
                    if (createPost) {
                        FanshipEvent.sendPostTab(parentFragment, new FanshipEvent.PostTab.Builder().setTitle(board.boardId).build());
                        AnalyticsLogger.getInstance().sendPostBoardMoreClick(ChannelModelKt.isChannelPlus(channelModel),
                            channelModel.getName(),
                            GA.FanshipType.parse(fanBundleType));
                    } else {
                        FanshipEvent.sendFanTab(parentFragment, board.boardId);
                        AnalyticsLogger.getInstance().sendFanBoardMoreClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                    }
                }));
                adapter.add(JustSpace.create(4));
                // The subscription state is synced onto channelModel before the posts are built
                // from it.
                channelModel.setSubscribed(event.subscribed.getValue());
                // Posts are capped at postLimit per board. Only the posts actually added are
                // counted.
                addCount += PostAdapterHelper.addPostsWithSpacingLimited(getActivity(), adapter,
                    FanshipPost.from(board.postList, channelModel, board.boardId, fanBundleType, createPost, PostSource.CHANNEL_HOME, celebChannels),
                    ChannelModelKt.isChannelPlus(channelModel), postLimit);
                List<Category> categories = findCategories(board, boards);
                // The string board id is parsed to an int for the tag list, and the same id comes
                // back in tag clicks.
                addCategoryTags(categories, Integer.valueOf(board.boardId));
                addBannerAd(board.postList);
                adapter.add(JustSpace.create(6));
            }

            return addCount;
        }
    }

    /**
     * Memory holds positions that outlive a single build step and are read by the adapter
     * conditions.
     */
    private class Memory {

        // Adapter position of the single new video item
        int titlePosition = 0;
    }

    private class Event {

        ObservableValue<Boolean> subscribed;

        /**
         * Only follow changes for this channel that differ from the current value are applied.
         * Both the observable value and channelModel are updated.
         */
        private void subscribeFollowEvents() {
            disposeOnDestroy(RxBus.observe(VApplication.getAppContext())
                    .filter(event -> event instanceof tv.vlive.application.Event.ChannelFollowingEvent)
                    .cast(tv.vlive.application.Event.ChannelFollowingEvent.class)
                    .filter(event -> event.channelSeq == channelModel.getChannelSeq())
                    .filter(event -> event.following != subscribed.getValue())
                    .subscribe(event -> {
                        subscribed.setValue(event.following);
                        channelModel.setSubscribed(event.following);
                    }, error -> {}));
        }

        private Event(boolean subscribed) {
            this.subscribed = new ObservableValue<>(subscribed);
            subscribeFollowEvents();
        }
    }

    @Nullable
    private Board findCelebBoard(int boardId) {
        List<Board> boards = channel.getCelebBoards();
        if (ListUtils.isEmpty(boards)) {
            return null;
        }
        for (Board board : boards) {
            if (board.getBoardId() == boardId) {
                return board;
            }
        }

        return null;
    }

    /**
     * Board ids are matched as strings, ignoring case. A null result means no matching board.
     */
    private String findFanBundleType(FanshipHome.Board fanBoard, List<Board> boards) {
        for (Board board : boards) {
            if (fanBoard.boardId.equalsIgnoreCase(String.valueOf(board.getBoardId()))) {
                return board.getFanshipBundleType();
            }
        }

        return null;
    }

    private List<Category> findCategories(FanshipHome.Board fanBoard, List<Board> boards) {
        for (Board board : boards) {
            if (fanBoard.boardId.equalsIgnoreCase(String.valueOf(board.getBoardId()))) {
                return board.getPostCategories();
            }
        }

        return null;
    }

    /**
     * The category tags follow a thin divider and are wrapped in spacers coloured for the channel
     * style.
     */
    private void addCategoryTags(List<Category> categories, int boardId) {
        if (ListUtils.isEmpty(categories)) {
            return;
        }
        Resources resources = getResources();
        int color;
        if (ChannelModelKt.isChannelPlus(channelModel)) {
            color = resources.getColor(TagLayout.Style.FANSHIP.getLayoutBg());
        } else {
            color = resources.getColor(TagLayout.Style.CHANNEL.getLayoutBg());
        }
        adapter.add(new EmptySpace(1.0F, resources.getColor(R.color.color_0df1f1f4), 15, 15, true));
        adapter.add(JustSpace.createColored(24, color));
        List<Tag> tags = new ArrayList<>();
        for (Category category : categories) {
            tags.add(new Tag(category.getPostCategorySeq(), category.getName()));
        }
        adapter.add(new TagList(boardId, ChannelModelKt.isChannelPlus(channelModel) ? TagLayout.Style.FANSHIP : TagLayout.Style.CHANNEL,
                tags));
        adapter.add(JustSpace.createColored(18, color));
    }

    /**
     * Unknown store collection types fall back to the ALL tab.
     */
    @NotNull
    private Tab.Code toTabCode(StoreCollectionType type) {
        Tab.Code code;
        switch (type) {
            case FANSHIP:
                code = Tab.Code.FANSHIP;
                break;
            case STICKER:
                code = Tab.Code.STICKER;
                break;
            case VLIVE_PLUS:
                code = Tab.Code.VLIVE_PLUS;
                break;
            case LIGHT_STICK:
                code = Tab.Code.LIGHT_STICK;
                break;
            default:
                code = Tab.Code.ALL;
                break;
        }
        return code;
    }

    private void openTagPlaylist(Tag tag) {
        String name = tag.getTitle();
        // Tags without a title are ignored.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Screen.Playlist.pushWithBundle(getActivity(), ChannelPlayListFragment.newArguments(tag.getId(), channelModel.getName(), name, ChannelModelKt.isChannelPlus(channelModel)));
        AnalyticsLogger.getInstance().sendPlaylistClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), name);
    }

    private void openClipSearch(@NonNull ClipItem clipItem) {
        if (clipItem.getKeyword() == null) {
            return;
        }
        Screen.ClipSearch.pushWithBundle(getActivity(), ChannelClipListFragment.newArguments(channelModel.getChannelSeq(), channelModel.getName(), clipItem.getKeyword(), ChannelModelKt.isChannelPlus(channelModel)));
        AnalyticsLogger.getInstance().sendClipKeywordClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName(), clipItem.getKeyword());
    }

    private void onPostEvent(PostManager.Event event) {
        // Event types -1 and 1 reload the whole tab. Type 0 refreshes only the affected post in
        // place. Other types are ignored.
        switch (event.type) {
            case -1:
            case 1:
                loadHomeData();
                break;
            case 0:
                disposeOnDestroy(Rx.zero()
                    .doOnNext(unused -> binding.loadingView.setVisibility(View.VISIBLE))
                    .flatMap((unused)-> PostAdapterHelper.refreshPostById(adapter, event.postId))
                    .subscribe(ret -> binding.loadingView.setVisibility(View.GONE),
                        error -> {
                            binding.loadingView.setVisibility(View.GONE);
                        }));
                break;
        }
    }

	/**
	 * HomeTabGaReporter reports which home-tab section the user scrolls through. With first == 0,
	 * every classified item in range is reported. After that, only a change of section type is
	 * reported, at the last classified position.
	 */
	private class HomeTabGaReporter extends RecyclerView.OnScrollListener {

		private GA.HomeTabItemType currentType = GA.HomeTabItemType.None;
		private GA.HomeTabItemType reportedType = GA.HomeTabItemType.None;
		private boolean newsReported = false;
		private int fanTitlePosition = -1;
		private int postTitlePosition = -1;
        private int lastPosition = -1;
		private GA.HomeTabItemType fanType = GA.HomeTabItemType.Fan_Basic;
		private GA.HomeTabItemType postType = GA.HomeTabItemType.Post_Basic;
		private HomeTabGaReporterLister lister;


		public HomeTabGaReporter(@NonNull HomeTabGaReporterLister lister) {
			this.lister = lister;
		}

		/**
		 * While the fanType field is Fan_Basic, this returns Fan_Official only when there are fan
		 * boards and the plus channel has chats. Otherwise it returns Fan_Basic.
		 */
		private GA.HomeTabItemType fanItemType() {
			GA.HomeTabItemType fanType = GA.HomeTabItemType.Fan_Basic;
			if (fanshipHome != null
				&& !ListUtils.isEmpty(fanshipHome.fanBoardList)
				&& channel.isPlusChannel()
				&& !ListUtils.isEmpty(channel.getChats())) {
				if (this.fanType == GA.HomeTabItemType.Fan_Basic) {
					fanType = GA.HomeTabItemType.Fan_Official;
				} else if (this.fanType == GA.HomeTabItemType.Fan_Ongoing) {
					fanType = GA.HomeTabItemType.Fan_Official;
				} else {
					fanType = GA.HomeTabItemType.Fan_Ongoing;
				}
			}
			return fanType;
		}

		private GA.HomeTabItemType postItemType() {
			GA.HomeTabItemType postType = GA.HomeTabItemType.Post_Basic;
			if (fanshipHome != null
				&& !ListUtils.isEmpty(fanshipHome.celebBoardList)
				&& channel.isPlusChannel()
				&& !ListUtils.isEmpty(channel.getChats())) {
				if (this.postType == GA.HomeTabItemType.Post_Basic) {
					postType = GA.HomeTabItemType.Post_Official;
				} else if (this.postType == GA.HomeTabItemType.Post_Ongoing) {
					postType = GA.HomeTabItemType.Post_Official;
				} else {
					postType = GA.HomeTabItemType.Post_Ongoing;
				}
			}
			return postType;
		}

		private void reportRange(Context context, ZenroRex adapter, int first, int last) {
			int lastReported = -1;
            lastPosition = last;
			for (int i = first; i <= last; i++) {
				if (adapter.get(i) instanceof HomeTabNotice) {
					currentType = GA.HomeTabItemType.News;
					// The news section is reported once per pass from the top. A scan starting
					// below the top clears the flag again.
					if (!newsReported && first == 0) {
						newsReported = true;
						reportedType = currentType;
						lister.onReport(i, currentType);
					} else if (first != 0) {
						newsReported = false;
					}
				} else if (adapter.get(i) instanceof HomeTabNewVideos) {
					currentType = GA.HomeTabItemType.New_videos;
					if (first == 0) {
						reportedType = currentType;
						lister.onReport(i, currentType);
					}
				} else if (adapter.get(i) instanceof HomeTabListTitle) {
					HomeTabListTitle title = (HomeTabListTitle) adapter.get(i);
					// Titles are classified by matching localized string resources inside the
					// title text. Changing those strings changes the classification.
					if (title.title.contains(context.getString(R.string.channel_home_popularvideos))) {
						currentType = GA.HomeTabItemType.Popular_videos;
					} else if (title.title.contains(context.getString(R.string.tab_post))) {
						currentType = postItemType();
						postTitlePosition = i;
					} else if (title.title.contains(context.getString(R.string.tab_fan))) {
						currentType = fanItemType();
						fanTitlePosition = i;
					}
					if (first == 0) {
						reportedType = currentType;
						lister.onReport(i, currentType);
					}
				} else if (adapter.get(i) instanceof HomeTabNewVideos) {
					currentType = GA.HomeTabItemType.New_videos;
					if (first == 0) {
						reportedType = currentType;
						lister.onReport(i, currentType);
					}
				} else if (adapter.get(i) instanceof VideoModel) {
					currentType = GA.HomeTabItemType.Popular_videos;
					if (first == 0) {
						reportedType = currentType;
						lister.onReport(i, currentType);
					}
				} else if (adapter.get(i) instanceof FanshipPost) {
					// Post rows take their type from the nearest title above them. They count as
					// posts when they lie after the post title and before the fan title, or when
					// there is no fan title. The fan check runs second, so it wins whenever both
					// titles are above the row.
					if (postTitlePosition > 0 && i > postTitlePosition
						&& (fanTitlePosition > 0 && i < fanTitlePosition
						|| fanTitlePosition < 0)) {
						currentType = postItemType();
					}
					if (fanTitlePosition > 0 && i > fanTitlePosition
						&& (postTitlePosition > 0 && i > postTitlePosition
						|| postTitlePosition < 0)) {
						currentType = fanItemType();
					}
					if (first == 0) {
						reportedType = currentType;
						lister.onReport(i, currentType);
					}
				} else {
					// Unclassified rows, such as spacers and ads, do not move lastReported.
					continue;
				}
				lastReported = i;
			}
			if (reportedType == currentType) {
				return;
			}
			if (first != 0) {
				lister.onReport(lastReported, currentType);
			}
			reportedType = currentType;
		}

		public GA.HomeTabItemType getReportedType() {
			return reportedType;
		}

        public int getLastPosition() {
            return lastPosition;
        }

        @Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			int last = layoutManager.findLastVisibleItemPosition();
			// Nothing is reported until a row past position 0 is visible.
			if (last <= 0) {
				return;
			}
			ZenroRex adapter = (ZenroRex) recyclerView.getAdapter();
			if (adapter == null) {
				return;
			}
			// The first scroll scans from the top. Later scrolls scan only from the previous last
			// visible position.
			if (lastPosition < 0) {
				reportRange(recyclerView.getContext(), adapter, 0, last);
			} else {
				reportRange(recyclerView.getContext(), adapter, lastPosition, last);
			}
		}
	}

	interface HomeTabGaReporterLister {

		void onReport(int position, GA.HomeTabItemType tab);

	}

}
