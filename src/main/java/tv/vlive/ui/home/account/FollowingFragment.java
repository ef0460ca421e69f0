package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentJustListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.NoFollowshipException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.just.JustList;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.home.just.JustTextCount;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.More;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.ChannelViewModel;
import com.naver.vapp.shared.util.Rx;

/**
 * Paged list of the channels the user follows. Above the list sit a spacer and a header showing
 * the count.
 */
public class FollowingFragment extends HomeFragment {
    private static final String TAG = FollowingFragment.class.getSimpleName();
    private PaginatedLoader<ChannelModel> loader;
    private RxContent contentService;
    private FragmentJustListBinding binding;
    private UIExceptionExecutor exceptionExecutor;
    private ZenroRex adapter;
    private int followingCount;
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, ChannelModel> channelsById = new HashMap<>();

    private void openMyChannel() {
        Screen.onBackPressed(getActivity());
    }

    private void subscribeEvents() {
        disposeOnDestroy(
                RxBus.get(VApplication.getAppContext())
                        .filter(o -> o instanceof Event.ChannelFollowingEvent)
                        .cast(Event.ChannelFollowingEvent.class)
                        .subscribe(
                                event -> {
                                    ChannelModel channel = channelsById.get(event.channelSeq);
                                    // A channel not loaded yet triggers a full reload instead of a
                                    // local edit.
                                    if (channel == null) {
                                        loadFollowing();
                                        return;
                                    }
                                    final int index = adapter.indexOf(channel);
                                    if (index >= 0) {
                                        // The model stays in the list when unfollowed and only its
                                        // state flips, so the row can be followed again.
                                        channel.setSubscribed(event.following);
                                        adapter.set(index, channel);
                                    }
                                    final int headerIndex = adapter.indexOfType(JustTextCount.class);
                                    if(headerIndex >= 0) {
                                        // Changes the count by one per event. Two identical events
                                        // would count twice, since the stored subscribed state is
                                        // not checked.
                                        followingCount = event.following ?  followingCount + 1 : followingCount - 1 ;
                                        adapter.set(headerIndex, JustTextCount.of(getString(R.string.channels),  followingCount));
                                    }
                                },
                                e -> Log.e(TAG, e.getMessage())
                        )
        );
    }

    private void setupList() {
        JustList title = new JustList();
        title.title = getString(R.string.mychannel);
        title.onClickListener = view -> openMyChannel();
        binding.setHeader(title);

        contentService = ApiManager.get(getActivity(), RxContent.class);
        adapter = new ZenroRex.Builder()
                .setPipeName("following")
                .addPresenter(JustSpace.presenter())
                .addPresenter(JustTextCount.createPresenter())
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(ChannelModel.class, R.layout.just_channel_follow, ChannelViewModel.class, (ChannelViewModel.QueryDelegate) () -> "")))
                .addBindingOfType(More.class, R.layout.view_more)
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Loads 20 per page and starts the next page 5 items before the end. Paging stops when a
        // page comes back empty.
        loader = new PaginatedLoader.Builder<ChannelModel>(layoutManager, 5)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageSize(20)
                .setPageFunction(page -> contentService.userChannelFollowing(page.pageIndex, page.pageSize, ChannelListModel.Order.UPDATED)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyed())
                        .map(response -> {
                            // Every page overwrites the total with the server count. That total is
                            // what the header shows.
                            followingCount = response.result.getCount();
                            return response.result.getChannelList();
                        })
                )
                .setOnResult(item -> {
                    for (ChannelModel channel : item) {
                        // Every item in this list is followed by definition, so it is marked as
                        // subscribed.
                        channel.setSubscribed(true);
                        channelsById.put(channel.getChannelSeq(), channel);
                        adapter.add(channel);
                    }
                })
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .buildWithPageSize();

        binding.refreshLayout.attachRefreshView(null, binding.headerView);
        binding.refreshLayout.setOnRefreshListener(this::onPrepareSelect);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                // Bounds check guards against layout positions that are stale during adapter
                // changes.
                if (pos >= 0 && pos < adapter.getItemCount()) {
                    if (adapter.get(pos) instanceof ChannelModel) {
                        // 10dp spacing below each channel row only, not below the header or the
                        // placeholder.
                        outRect.bottom = DimensionUtils.dpToPx(getActivity(), 10.0F);
                    }
                }
            }
        });
    }

    private void loadFollowing() {
        disposeOnDestroy(
                Rx.zero()
                        .doOnNext(ignore -> binding.loadingView.setVisibility(View.VISIBLE))
                        .flatMap(pause -> NetworkUtil.observeNetworkAvailable())
                        .doOnNext(networkAvailable -> loader.reset())
                        .flatMap(networkAvailable -> loader.loadNextPage())
                        .subscribe(
                                channels -> {
                                    // Undoes any header scroll offset from the earlier list.
                                    binding.headerView.setTranslationY(0f);
                                    adapter.clear();
                                    channelsById.clear();
                                    adapter.add(JustSpace.create(58));
                                    // The header is added before the empty check, so an empty
                                    // result still shows a count of 0 above the error.
                                    adapter.add(JustTextCount.of(getString(R.string.channels), followingCount));
                                    if (ListUtils.isEmpty(channels)) {
                                        // Throwing inside onNext hands an empty list to the error
                                        // handler, which shows the no-followship view.
                                        throw new NoFollowshipException();
                                    }
                                    for (ChannelModel channel : channels) {
                                        channel.setSubscribed(true);
                                        channelsById.put(channel.getChannelSeq(), channel);
                                        adapter.add(channel);
                                    }
                                    exceptionExecutor.clear();
                                    binding.refreshLayout.setRefreshing(false);
                                    binding.loadingView.setVisibility(View.GONE);
                                },
                                e -> {
                                    exceptionExecutor.handle(e);
                                    binding.refreshLayout.setRefreshing(false);
                                    binding.loadingView.setVisibility(View.GONE);
                                }
                        )
        );
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            AnalyticsLogger.sendScreen("Following_channel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentJustListBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupList();
        subscribeEvents();
        loadFollowing();
    }

    @Override
    public boolean handleBackPress() {
        // With no fragment manager, the back press is left to the base class.
        if (getFragmentManager() == null) {
            return super.handleBackPress();
        }
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onPrepareSelect() {
        loadFollowing();
    }
}
