package tv.vlive.ui.home.channel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentChannelListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.SortType;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.Event;
import tv.vlive.application.TagManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.LoginRequiredException;
import tv.vlive.ui.error.NoChannelListException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.ChannelListPresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.ChannelViewModel;

public class ChannelListFragment extends HomeFragment implements OnSelectedChannelListener {
    private static final String TAG = ChannelListFragment.class.getSimpleName();
    // Tag sequence of the synthetic "all channels" tag
    private final int allTagSeq = -2577;
    private RxContent contentService;
    private LinearLayoutManager layoutManager;
    private PresenterAdapter adapter;
    private FragmentChannelListBinding binding;
    private PaginatedLoader<ChannelModel> pagingLoader;
    private UIExceptionExecutor exceptionExecutor;
    private NoTaggedChannel noTaggedChannel;
    private LoadingContext loadingContext;
    private ChannelListSpaceDecoration spaceDecoration;
    private TagManager tagManager;
    private SelectorFragment selectorFragment;

    private int selectedTagSeq;
    private TagModel selectedTag;
    private boolean tagChanged = false;
    private boolean sortChanged = false;
    private TagModel allTag;
    private ChannelListOption channelOption;
    private List<TagModel> tags = new ArrayList<>();
    private SortType sortType = SortType.POPULAR;
    private OnSelectedChannelListener selectedListener;
    private float scrollOffset = 0;

    private List<ChannelModel> followingChannels;

    /**
     * Following channels are fetched once and cached. Later calls reuse the cache, which
     * onMyChannelChanged keeps up to date.
     */
    private Observable<List<ChannelModel>> loadFollowingChannels() {
        if (followingChannels != null) {
            return Observable.just(followingChannels);
        }
        return ChannelManager.from(getContext()).getAllFollowingChannelList()
                .doOnNext(channels -> {
                    // The cache becomes an empty list when the user follows nothing, so the next
                    // call still skips the fetch.
                    followingChannels = new ArrayList<>();
                    if (channels.size() > 0) {
                        followingChannels.addAll(channels);
                    }
                });
    }

    public ChannelListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentService = ApiManager.from(getActivity()).getContentService();
        tagManager = new TagManager(requireContext());
        channelOption = new ChannelListOption();
        selectedListener = this;
        allTag = createAllTag();
        // A tag passed as CHANNEL_CHART preselects that tag. It is removed from the arguments so a
        // recreated fragment starts on All instead of applying it again.
        if (getArguments() != null) {
            if (getArguments().getParcelable("CHANNEL_CHART") != null) {
                selectedTag = getArguments().getParcelable("CHANNEL_CHART");
                channelOption.selectedTag = selectedTag;
                selectedTagSeq = selectedTag.getTagSeq();
                getArguments().remove("CHANNEL_CHART");
            } else {
                selectedTag = allTag;
                selectedTagSeq = allTagSeq;
            }
        } else {
            selectedTag = allTag;
            selectedTagSeq = allTagSeq;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelListBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorLayout);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
        loadChannels();
    }

    @Override
    public boolean handleBackPress() {
        return dismissSelector() || super.handleBackPress();
    }

    @Override
    public void onPrepareSelect() {
        loadChannels();
    }

    /**
     * Results of the current load, shared between the load chain, the scroll listener and
     * follow-state updates.
     */
    private static class LoadingContext {
        ChannelListModel channelListModel;
        List<ChannelModel> channels;
        int followingCount;

        public boolean hasUnloadedChannels() {
            // True only when more channels are followed than are loaded. It is false when nothing
            // is followed or nothing is loaded yet.
            return followingCount > 0 && channels != null && (followingCount > channels.size());
        }
    }

    @SuppressLint("CheckResult")
    public void trackScreen() {
        // After a login-required error, coming back to the screen asks for login again and reloads
        // once the user signs in.
        if (exceptionExecutor.getException() instanceof LoginRequiredException) {
            LoginManager.observeLoggedIn().subscribe(userModel -> loadChannels(), throwable -> exceptionExecutor.handle(throwable));
        }
    }

    /**
     * 1.http call for channels
     * 2.disposeonDestroy
     */
    public void loadChannels() {
        // The listener is removed before it is added so repeated loads do not attach the same
        // pagingLoader twice.
        binding.recyclerView.removeOnScrollListener(pagingLoader);
        binding.recyclerView.addOnScrollListener(pagingLoader);
        this.disposeOnDestroy(
                NetworkUtil.observeNetworkAvailable()
                        .flatMap(connected -> LoginManager.observeLoggedIn())
                        .doOnNext(user -> {
                            if (!binding.pullToRefresh.isRefreshing()) {
                                binding.loadingView.setVisibility(View.VISIBLE);
                            }
                        })
                        .doOnNext(user -> pagingLoader.reset())
                        .flatMap(user -> pagingLoader.loadNextPage())
                        .doOnNext(channels -> {
                            // followingCount is read from ChannelManager at load time;
                            // LoadingContext.hasUnloadedChannels compares it with the loaded list
                            // size.
                            loadingContext.channels = channels;
                            loadingContext.followingCount = ChannelManager.from(getContext()).getFollowingChannelCount();
                        })
                        .flatMap(channels -> contentService
                                .channelNewList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .takeUntil(lifecycle().ended()))
                        .doOnNext(response -> loadingContext.channelListModel = response.result)
                        .flatMap(response -> tagManager.getTagsOfType(TagModel.Type.FIXED)
                                .takeUntil(lifecycle().destroyEvents()).take(1)
                                .doOnNext(responses -> {
                                    channelOption.tags = responses;
                                    // -2577 is allTagSeq. The synthetic All tag is not in
                                    // channelOption.tags, so only a real tag has its count copied
                                    // into the tag list.
                                    if (selectedTagSeq != -2577)
                                        updateTagChannelCount(channelOption.selectedTag);
                                }))
                        .subscribe(tags -> {
                            adapter.clear();
                            // hasNewChannels decides the layout: a 225dp header and a new-channel
                            // block framed by empty spaces, or a single 90dp spacer and a 48dp
                            // header. The scroll listener and reloadWithFilter rely on this row
                            // order.
                            boolean hasNewChannels = loadingContext.channelListModel != null && loadingContext.channelListModel.getChannelList().size() != 0;
                            if (hasNewChannels) {
                                ViewGroup.LayoutParams lp = binding.headerSpace.getLayoutParams();
                                lp.height = DimensionUtils.dpToPx(getContext(), 225);
                                binding.headerSpace.setLayoutParams(lp);
                                adapter.addObject(new EmptySpace(48f));
                                adapter.addObject(ChannelListPresenter.createModel(loadingContext.channelListModel.getChannelList(),
                                        null));
                                adapter.addObject(new EmptySpace(42f));
                            } else {
                                adapter.addObject(new EmptySpace(90));
                                binding.headerSpace.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 48);
                            }
                            // The decoration is created only once, so hasNewChannels from the
                            // first successful load fixes its spacing for later refreshes.
                            if (spaceDecoration == null) {
                                spaceDecoration = new ChannelListSpaceDecoration(getContext(), hasNewChannels, 20, 21);
                                binding.recyclerView.addItemDecoration(spaceDecoration);
                            }

                            binding.tagTitle.setText(selectedTag.getTagName());
                            Converter.bindCommaSeparatedInteger(binding.channelCountText, selectedTag.getChannelCount());
                            updateTagList(channelOption);
                            binding.filterLayout.setVisibility(View.VISIBLE);
                            appendItems(loadingContext.channels);
                            binding.recyclerView.smoothScrollToPosition(0);
                            binding.loadingView.setVisibility(View.GONE);
                            binding.pullToRefresh.setRefreshing(false);
                            exceptionExecutor.clear();
                        }, throwable -> {
                            exceptionExecutor.clear();
                            binding.pullToRefresh.setRefreshing(false);
                            binding.loadingView.setVisibility(View.GONE);
                            // With no network, the error screen is shown and paging stops. The
                            // list rows are left in place.
                            if (throwable instanceof NoNetworkException) {
                                exceptionExecutor.handle(throwable);
                                binding.recyclerView.removeOnScrollListener(pagingLoader);
                            } else {
                                // A NullPointerException here is shown as an empty list for the
                                // selected tag rather than as a general error.
                                if (throwable instanceof NullPointerException) {
                                    if (selectedTag != null) {
                                        binding.tagTitle.setText(selectedTag.getTagName());
                                        Converter.bindCommaSeparatedInteger(binding.channelCountText, selectedTag.getChannelCount());
                                    }
                                    if (sortType != null) binding.sortText.setText(sortType.getLabel());
                                    throwable = new NoChannelListException(selectedTag);
                                }
                                if (throwable instanceof UIException) {
                                    removeMoreItem();
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        Object object = adapter.getObject(i);
                                        if (object instanceof ChannelModel) {
                                            adapter.removeAllFromIndex(i);
                                            break;
                                        }
                                    }

                                    if (noTaggedChannel == null) {
                                        noTaggedChannel = new NoTaggedChannel((UIException) throwable, selectedTag);
                                        adapter.addObject(noTaggedChannel);
                                    } else {
                                        noTaggedChannel.setError((UIException) throwable);
                                        noTaggedChannel.setTag(selectedTag);
                                        if (adapter.indexOf(noTaggedChannel) > 0) {
                                            adapter.replaceObject(adapter.indexOf(noTaggedChannel), noTaggedChannel);
                                        } else {
                                            adapter.addObject(noTaggedChannel);
                                        }
                                    }
                                } else {
                                    exceptionExecutor.handle(throwable);
                                }
                                binding.recyclerView.removeOnScrollListener(pagingLoader);
                            }
                        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_white));
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class, R.layout.view_search_channel,
                ChannelViewModel.class, (ChannelViewModel.QueryDelegate) () -> ""));
        adapter.addPresenter(new ChannelListPresenter(Color.parseColor("#f1f1f4"), getString(R.string.new_ch).toUpperCase(), false, true));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        adapter.addPresenter(new BindingPresenter(NoTaggedChannel.class, R.layout.view_no_taggedchannel, this));
        layoutManager = new LinearLayoutManager(getActivity());
        pagingLoader = new PaginatedLoader.Builder<ChannelModel>(layoutManager, 1)
                .setPageFunction(this::fetchPage)
                .setOnResult(this::appendItems)
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(this::removeMoreItem)
                .buildWithPageSize();
        loadingContext = new LoadingContext();
        binding.filterLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The refresh header shows its own progress while refreshing.
        binding.pullToRefresh.attachRefreshView(binding.refreshHeader, null);
        binding.pullToRefresh.setOnRefreshListener(this::loadChannels);
        binding.pullToRefresh.setOnHeightListener(height -> {
            binding.recyclerView.setTranslationY(height);
            binding.filterLayout.setTranslationY(height);
        });
        binding.moreButton.setOnClickListener(this::onMoreClicked);
        binding.recyclerView.setOnTouchListener((view, motionEvent) -> binding.pullToRefresh.isRefreshing());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int min = DimensionUtils.dpToPx(getActivity(), 48);
            int max = DimensionUtils.dpToPx(getActivity(), 226);
            int base = max - min;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int i, int dy) {
                // A dy of 0 comes from layout passes such as scrollToPositionWithOffset after a
                // tag or sort change; the accumulated offset is reset so the header starts from
                // zero.
                if (dy == 0 && tagChanged) {
                    sortChanged = false;
                    scrollOffset = 0;
                }

                if (dy == 0 && sortChanged) {
                    tagChanged = false;
                    scrollOffset = 0;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While pull-to-refresh is active the header is moved by the refresh height and
                // offset tracking restarts.
                if (binding.pullToRefresh.isRefreshing()) {
                    int height = binding.pullToRefresh.getLayoutParams().height;
                    binding.stickyHeader.setTranslationY((float) height);
                    scrollOffset = 0;
                }

                // With no new-channel block there is nothing to collapse, so the header stays at
                // zero and the offset math below is skipped.
                if (loadingContext.channelListModel == null || loadingContext.channelListModel.getChannelList().size() == 0) {
                    binding.stickyHeader.setTranslationY(0);
                    return;
                }

                // Positions 0 and 1 are the header items added in loadChannels when new channels
                // exist (an empty space, then the new-channel list); channel rows start after
                // them.
                int INDEX_HEAD = 2;
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // findViewByPosition can return null if the first visible position has no laid-out
                // view; this line assumes a view is present.
                float top = layoutManager.findViewByPosition(firstVisibleItem).getTop();
                float offset = scrollOffset + (float) dy;
                // Scrolling up near the top: the offset is rebuilt from the first visible view's
                // top instead of the running total, so the header cannot drift. Item 0 is the
                // leading empty space, so its offset is minus its top; item 1 is the new-channels
                // block, which starts min pixels (48dp) down.
                if (dy < 0 && firstVisibleItem < INDEX_HEAD) {
                    if (firstVisibleItem == 0) {
                        offset = -top;
                    }
                    if (firstVisibleItem == 1) {
                        offset = min - top;
                    }
                }
                // The sticky header follows the content until it has moved base pixels (226dp -
                // 48dp = 178dp), then stays pinned at -base. Past INDEX_HEAD the header is always
                // fully collapsed.
                if (offset < base && firstVisibleItem < INDEX_HEAD) {
                    binding.stickyHeader.setTranslationY(-offset);
                } else {
                    binding.stickyHeader.setTranslationY(-base);
                }
                // The stored offset never goes below zero, so an overscroll at the top cannot push
                // the header down on the next scroll.
                if (offset < 0) {
                    offset = 0;
                }
                scrollOffset = offset;
            }
        });

        observeFollowingEvents();
        initSelectors();
    }

    private TagModel createAllTag() {
        TagModel allTag = new TagModel();
        allTag.setTagName(getString(R.string.all));
        allTag.setTagSeq(-2577);
        return allTag;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            AnalyticsLogger.screens().sendScreen("Channels");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing happens for a null or empty list. Otherwise the inserted range is the tail of the
     * adapter: with 10 rows after adding 4, rows 6 to 9 are notified.
     */
    private void appendItems(List items) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        adapter.addAll(items);
        adapter.notifyItemRangeInserted(adapter.size() - items.size(), items.size());
    }

    private void updateTagList(ChannelListOption channelOption) {
        // The All tag is always first in the list, so selector index 0 means All and the other
        // indexes follow channelOption.tags.
        tags.clear();
        tags.add(allTag);
        tags.addAll(channelOption.tags);
    }

    @SuppressLint("CheckResult")
    private Observable<List<ChannelModel>> fetchPage(final PaginatedLoader.Page page) {
        // The All tag uses the general channel list and records the total count on it. Other tags
        // use the tag content list, and each channel the user follows is marked subscribed.
        if (selectedTagSeq == allTagSeq) {
            return contentService
                    .channelList(page.pageIndex, page.pageSize, channelOption.sortType.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(this.lifecycle().destroyEvents())
                    .map(response -> {
                        channelOption.selectedTag = allTag;
                        channelOption.selectedTag.setChannelCount(response.result.getCount());
                        return response.result.getChannelList();
                    });
        }
        return loadFollowingChannels().flatMap(followingChannels -> {
            return contentService
                    .tagContentList(selectedTagSeq, page.pageIndex, page.pageSize, TagModel.Type.FIXED.name(), channelOption.sortType.value)
                    .map(response -> extractChannels(response.result))
                    .flatMap(channelList -> {
                        // This is a nested scan, so the cost is page size times number of followed
                        // channels. Channels are matched by channelSeq.
                        for (ChannelModel channel : channelList) {
                            for (ChannelModel followingChannel : followingChannels) {
                                if (followingChannel.getChannelSeq() == channel.getChannelSeq()) {
                                    channel.setSubscribed(true);
                                    break;
                                }
                            }
                        }
                        return Observable.just(channelList);
                    });
        }).subscribeOn(RxSchedulers.background())
          .observeOn(RxSchedulers.mainThread())
          .takeUntil(lifecycle().destroyEvents());
    }

    private void updateTagChannelCount(TagModel selectedTag) {
        for (int i = 0; i < channelOption.tags.size(); i++) {
            if (channelOption.tags.get(i).getTagSeq() == selectedTag.getTagSeq()) {
                channelOption.tags.get(i).setChannelCount(selectedTag.getChannelCount());
                break;
            }
        }
    }

    private void removeMoreItem() {
        // The search runs from the end because the More row is appended last by setBeforeLoad.
        // Only one More row is removed.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            Object object = adapter.getObject(i);
            if (object instanceof More) {
                adapter.remove(i);
                break;
            }
        }
    }

    private void initSelectors() {
        binding.tagTitle.setOnClickListener(v -> {
            int selected = 0;
            // If the current tag is not in the list, the selector opens on index 0, which is All.
            for (int i = 0; i < tags.size(); i++) {
                if (selectedTag.getTagSeq() == tags.get(i).getTagSeq()) {
                    selected = i;
                }
            }

            List<CharSequence> labels = new ArrayList<>();
            for (TagModel tag : tags) {
                labels.add(tag.getTagName());
            }
            selectorFragment = SelectorFragment.newInstance(selected, labels);
            getActivity().findViewById(R.id.front_overlay).bringToFront();
            try {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.front_overlay, selectorFragment)
                        .setCustomAnimations(0, 0, 0, 0)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "ChannelListFragment.initSpinner", e);
            }
            disposeOnDestroy(selectorFragment.selects().subscribe(index -> {
                if (selectedListener != null) {
                    // The tags list must not change while the selector is open, because the index
                    // refers to it.
                    selectedListener.onTagSelected(tags.get(index));
                }
                dismissSelector();
            }));
            disposeOnDestroy(selectorFragment.outsideTouches().subscribe(v1 -> dismissSelector()));
        });
        binding.sortText.setText(sortType.getLabel());

        binding.sortLayout.setOnClickListener(v -> {
            List<CharSequence> labels = new ArrayList<>();
            for (int i = 0; i < SortType.values().length; i++) {
                labels.add(SortType.indexOf(i).getLabel());
            }

            // The sort selector opens on the position of the current label in SortType order.
            selectorFragment = SelectorFragment.newInstance(labels.indexOf(sortType.getLabel()), labels);
            getActivity().findViewById(R.id.front_overlay).bringToFront();
            try {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.front_overlay, selectorFragment)
                        .setCustomAnimations(0, 0, 0, 0)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "ChannelListFragment.onClick", e);
            }

            disposeOnDestroy(selectorFragment
                    .selects()
                    .subscribe(index -> {
                        if (selectedListener != null) {
                            selectedListener.onSortTypeSelected(SortType.indexOf(index));
                        }
                        dismissSelector();
                    }));
            disposeOnDestroy(selectorFragment
                    .outsideTouches()
                    .subscribe(v1 -> dismissSelector()));
        });
    }

    /**
     * Returns true only if a selector was open, so handleBackPress consumes the back press only
     * then. commitAllowingStateLoss lets the selector close even after the state has been saved.
     */
    private boolean dismissSelector() {
        if (selectorFragment == null) {
            return false;
        }
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .remove(selectorFragment)
                .commitAllowingStateLoss();
        selectorFragment = null;
        return true;
    }

    /**
     * Both branches set the selected tag from the response. When the fixed tag list is loaded, its
     * matching entry also gets the new channel count.
     */
    private List<ChannelModel> extractChannels(TagModel result) {
        if (channelOption.tags != null) {
            channelOption.selectedTag = result;
            updateTagChannelCount(result);
        } else {
            channelOption.selectedTag = result;
            channelOption.selectedTag.setChannelCount(result.getChannelCount());
        }
        return result.getChannelList();
    }


    public class NoTaggedChannel {
        private UIException error;
        private TagModel tag;

        NoTaggedChannel(UIException error, TagModel selectedTag) {
            this.error = error;
            this.tag = selectedTag;
        }

        void setError(UIException error) {
            this.error = error;
        }

        /**
         * The row's extra content is hidden for the "no channels" case and shown for other errors,
         * such as no network.
         */
        public int getVisibility() {
            return error instanceof NoChannelListException ? View.GONE : View.VISIBLE;
        }

        public void setTag(TagModel tag) {
            this.tag = tag;
        }

        public String getMessage() {
            return error instanceof NoChannelListException ? String.format(getString(R.string.no_channels_tag), tag.getTagName()) : getString(R.string.no_network_connection);
        }
    }

    private void observeFollowingEvents() {
        LogManager.debug(TAG, "initChannelManager()");
        disposeOnDestroy(RxBus.from(VApplication.getAppContext())
                .filter(o -> o instanceof Event.ChannelFollowingEvent)
                .cast(Event.ChannelFollowingEvent.class)
                .subscribe(event -> ChannelListFragment.this.onMyChannelChanged(event.channelSeq, event.following, event.channelPlus)));
    }

    private void onMoreClicked(View view) {
        Screen.My.pushPlain(getActivity());
    }

    private void onMyChannelChanged(final int channelSeq,
                                    final boolean following,
                                    boolean plus) {
        LogManager.debug(TAG, "onMyChannelChanged: #" + channelSeq + ", following ? " + following);
        // A follow change updates the loaded channel, the following cache and the visible adapter
        // row, so all three agree without a reload.
        ChannelModel channel = ListUtils.findFirst(loadingContext.channels, c -> c.getChannelSeq() == channelSeq);
        if (channel != null && channel.getSubscribed() != following) {
            channel.setSubscribed(following);
        }


        if (followingChannels != null) {
            int idx = ListUtils.indexOfMatch(followingChannels, c -> c.getChannelSeq() == channelSeq);
            if (following) {
                if (idx < 0) {
                    // A newly followed channel is added to the cache only if it is in the loaded
                    // page. Otherwise the cache may miss it until it is fetched again.
                    if (channel != null) {
                        followingChannels.add(channel);
                    }
                } else {
                    followingChannels.get(idx).setSubscribed(true);
                }
            } else {
                if (idx >= 0) {
                    followingChannels.remove(idx);
                }
            }
        }

        for (int i = 0; i < adapter.size(); i++) {
            Object model = adapter.getObject(i);
            if (model instanceof ChannelModel) {
                ChannelModel eachChannel = (ChannelModel) model;
                // Only the first matching row is changed and redrawn, and only if its state
                // differs from the new one.
                if (eachChannel.getChannelSeq() == channelSeq && eachChannel.getSubscribed() != following) {
                    eachChannel.setSubscribed(following);
                    LogManager.debug(TAG, "notify #" + eachChannel.getChannelSeq() + " " + eachChannel.getName());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }


    }

    @Override
    public void onTagSelected(TagModel tag) {
        // Picking the tag that is already selected does nothing, so the list is not reloaded.
        if (selectedTagSeq == tag.getTagSeq())
            return;
        selectedTag = tag;
        layoutManager.scrollToPositionWithOffset(0, 0);
        scrollOffset = 0;
        tagChanged = true;
        reloadWithFilter(tag, null);
        AnalyticsLogger.events().sendTagSelected(tag.getTagName());
    }

    @Override
    public void onSortTypeSelected(SortType sortType) {
        // The check uses channelOption.sortType, which reloadWithFilter updates, so picking the
        // current sort does nothing.
        if (channelOption.sortType == sortType)
            return;
        this.sortType = sortType;
        layoutManager.scrollToPositionWithOffset(0, 0);
        scrollOffset = 0;
        sortChanged = true;
        reloadWithFilter(null, sortType);
        AnalyticsLogger.events().sendSortSelected(sortType.getLabel());
    }

    private void reloadWithFilter(final @Nullable TagModel tag, final @Nullable SortType sortType) {
        if (tag != null) {
            selectedTagSeq = tag.getTagSeq();
            channelOption.selectedTag = tag;
        }
        if (sortType != null) {
            channelOption.sortType = sortType;
        }
        // A one-element array lets the subscriber lambda change this flag, which marks the first
        // result of this reload.
        final boolean[] optionReplaced = {true};

        pagingLoader.reset();
        binding.recyclerView.removeOnScrollListener(pagingLoader);
        // A fresh loader is built for each filter change so page numbering restarts at the first
        // page under the new tag or sort.
        final PaginatedLoader<ChannelModel> pagingLoader = new PaginatedLoader.Builder<ChannelModel>(layoutManager, 1)
                .setPageFunction(this::fetchPage)
                .setOnResult(this::appendItems)
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(this::removeMoreItem)
                .buildWithPageSize();
        this.pagingLoader = pagingLoader;
        this.disposeOnDestroy(
                NetworkUtil.observeNetworkAvailable()
                        .flatMap(connected -> LoginManager.observeLoggedIn())
                        .doOnNext(user -> {
                            if (!binding.pullToRefresh.isRefreshing()) {
                                binding.loadingView.setVisibility(View.VISIBLE);
                            }
                        })
                        .doOnNext(user -> pagingLoader.reset())
                        .flatMap(user -> pagingLoader.loadNextPage())
                        .doOnNext(channels -> {
                            loadingContext.channels = channels;
                        }).subscribe(channels -> {
                    // The old rows are cleared only on the first emission of this loader. With new
                    // channels the adapter starts with an empty space, the new-channel list and a
                    // second empty space, so rows from index 3 are removed; otherwise only the
                    // single empty space at index 0 is kept.
                    if (optionReplaced[0]) {
                        if (loadingContext.channelListModel != null
                                && loadingContext.channelListModel.getChannelList().size() != 0) {
                            adapter.removeAllFromIndex(3);
                        } else {
                            adapter.removeAllFromIndex(1);
                        }
                        optionReplaced[0] = false;
                    }
                    if (tag != null) {
                        binding.tagTitle.setText(tag.getTagName());
                        Converter.bindCommaSeparatedInteger(binding.channelCountText, selectedTag.getChannelCount());
                    }
                    if (sortType != null) {
                        binding.sortText.setText(sortType.getLabel());
                    }
                    // An empty page is turned into NoChannelListException so the error handler
                    // below shows the "no channels for this tag" row instead of a blank list.
                    if (ListUtils.isEmpty(loadingContext.channels)) {
                        throw new NoChannelListException(selectedTag);
                    }
                    appendItems(loadingContext.channels);
                    binding.pullToRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.GONE);
                    exceptionExecutor.clear();
                }, throwable -> {
                    binding.pullToRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    // A NullPointerException from the load chain is treated as "no channels" for
                    // the selected tag, after the filter labels are refreshed so they still show
                    // the new selection.
                    if (throwable instanceof NullPointerException) {
                        if (tag != null) {
                            binding.tagTitle.setText(tag.getTagName());
                            Converter.bindCommaSeparatedInteger(binding.channelCountText, selectedTag.getChannelCount());
                        }
                        if (sortType != null) binding.sortText.setText(sortType.getLabel());
                        throwable = new NoChannelListException(selectedTag);
                    }
                    // For UI errors, the More spinner and every row from the first ChannelModel
                    // onward are removed, and the single NoTaggedChannel row is reused. indexOf >
                    // 0 means the row is still in the adapter; otherwise it is appended again.
                    if (throwable instanceof UIException) {
                        removeMoreItem();
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            Object object = adapter.getObject(i);
                            if (object instanceof ChannelModel) {
                                adapter.removeAllFromIndex(i);
                                break;
                            }
                        }
                        if (noTaggedChannel == null) {
                            noTaggedChannel = new NoTaggedChannel((UIException) throwable, selectedTag);
                            adapter.addObject(noTaggedChannel);
                        } else {
                            noTaggedChannel.setError((UIException) throwable);
                            noTaggedChannel.setTag(selectedTag);
                            if (adapter.indexOf(noTaggedChannel) > 0) {
                                adapter.replaceObject(adapter.indexOf(noTaggedChannel), noTaggedChannel);
                            } else {
                                adapter.addObject(noTaggedChannel);
                            }
                        }
                    } else {
                        exceptionExecutor.handle(throwable);
                    }
                    // After a failure, paging is detached so scrolling does not request further
                    // pages of a failed query.
                    binding.recyclerView.removeOnScrollListener(pagingLoader);
                }));
        // The listener is removed before it is added so the loader is never registered twice.
        binding.recyclerView.removeOnScrollListener(pagingLoader);
        binding.recyclerView.addOnScrollListener(pagingLoader);
    }
}
