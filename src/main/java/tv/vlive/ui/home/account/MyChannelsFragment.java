package tv.vlive.ui.home.account;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentMyChannelsBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.List;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.channel.ChannelListOption;
import tv.vlive.ui.home.follow.FixBelowTopListener;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.MyChannelViewModel;

/**
 * Followed-channels list with paging, a live follower count, and an error view when nothing is
 * followed.
 */
public class MyChannelsFragment extends HomeFragment {

    private FragmentMyChannelsBinding binding;
    private LoadingConext loadingContext;
    private ChannelManager channelManager;
    private UIExceptionExecutor exceptionExecutor;
    private PresenterAdapter adapter;
    private PaginatedLoader<ChannelModel> channelLoader;
    private ChannelListOption channelOption;

    private boolean pendingRefresh = false;

    private Disposable loadDisposable;

    private void setupList() {
        updateHeader();
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new ViewModelPresenter(
                ChannelModel.class, R.layout.view_mychannels_item,
                MyChannelViewModel.class, this));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Pages load through the scroll listener; the second argument is passed to the loader
        // builder along with the layout manager.
        channelLoader = new PaginatedLoader.Builder<ChannelModel>(layoutManager, 5)
                .setInitialPage(PaginatedLoader.Page.DEFAULT_START_PAGE)
                .setPageFunction(page -> channelManager.getFollowingChannelList(page.pageIndex, page.pageSize, ChannelListModel.Order.LATEST, true)
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .takeUntil(lifecycle().destroyEvents())
                        .map(channels -> {
                            loadingContext.count = channelManager.getFollowingChannelCount();
                            for (ChannelModel channel : channels) {
                                // Everything in this list is followed, so each entry is marked
                                // subscribed before binding.
                                channel.setSubscribed(true);
                            }
                            return channels;
                        }))
                .setOnResult(channels -> {
                    adapter.addAll(channels);
                })
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(() -> {
                    int position = adapter.getItemCount() - 1;
                    if (adapter.getObject(position) instanceof More) {
                        adapter.remove(position);
                    }
                })
                .build();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(channelLoader);
        binding.recyclerView.addOnScrollListener(new FixBelowTopListener(binding.titleLayout, binding.titleTotalLayout));
        binding.recyclerView.setAdapter(adapter);

        binding.backImageView.setOnClickListener(v -> Screen.onBackPressed(getActivity()));

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Out-of-range or unbound views get no offset; only channel rows get the 15dp
                // bottom gap.
                if (position >= 0 && position < adapter.getItemCount()) {
                    Object object = adapter.getObject(position);
                    if (object instanceof ChannelModel) {
                        outRect.bottom = DimenCalculator.dpToPxCached(15.0F);
                    }
                }
            }
        });
        // Follow/unfollow elsewhere adjusts the displayed count at once and flags a full reload
        // for the next time the screen is shown.
        disposeOnDestroy(RxBus.get(VApplication.getAppContext())
                .filter(o -> (o instanceof Event.ChannelFollowingEvent))
                .cast(Event.ChannelFollowingEvent.class)
                .subscribe(event -> {
                    pendingRefresh = true;
                    if (event.following) {
                        loadingContext.count++;
                        binding.totalCount.setText(String.valueOf(NumberFormat.getInstance().format(loadingContext.count)));
                    } else {
                        loadingContext.count--;
                        binding.totalCount.setText(String.valueOf(NumberFormat.getInstance().format(loadingContext.count)));
                    }
                 }
                )
        );
    }

    /**
     * Restarts loading from scratch: any previous load is dropped and the loader is reset on each
     * network-available emission.
     */
    private void loadChannels() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadingContext = new LoadingConext();
        loadDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(networkAvailable -> binding.loadingView.setVisibility(View.VISIBLE))
                .doOnNext(networkAvailable -> channelLoader.reset())
                .flatMap(networkAvailable -> channelLoader.loadNextPage())
                .doOnNext(channels -> loadingContext.channels = channels)
                .flatMap(this::validateChannels)
                .subscribe(b -> {
                    exceptionExecutor.clear();
                    adapter.clear();
                    binding.totalCount.setText(String.valueOf(NumberFormat.getInstance().format(loadingContext.count)));
                    adapter.addObject(new EmptySpace(55f));
                    adapter.addObject(new EmptySpace(55f));
                    adapter.addAll(loadingContext.channels);

                    binding.totalLayout.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.titleLayout.setTranslationY(0);
                    pendingRefresh = false;
                },
                e -> {
                    adapter.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.titleLayout.setTranslationY(0);
                    binding.totalLayout.setVisibility(View.GONE);
                    exceptionExecutor.clear();
                    exceptionExecutor.handle(e);
                    pendingRefresh = false;
                });
    }

    public void updateHeader() {
        binding.titleTextView.setText(getString(R.string.mychannel).toUpperCase());
        binding.titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Reloads only when a follow change happened while hidden, so plain tab switches do not
        // refetch.
        if (pendingRefresh) {
            if (visible) {
                loadChannels();
                AnalyticsLogger.logScreen("Following_channel");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelOption = new ChannelListOption();
        channelManager = ChannelManager.from(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyChannelsBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.followErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupList();
        loadChannels();
    }

    /**
     * Pops a child back stack entry if present before falling back to the default back handling.
     */
    @Override
    public boolean handleBackPress() {
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
            return true;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    public void onPrepareSelect() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadChannels();
    }

    // Fails with an API exception when no channel is followed
    public Observable<Boolean> validateChannels(List<ChannelModel> channels) {
        // An empty or null list is reported as error 9202 so the error path shows the empty state.
        return Observable.create(emitter -> {
            if (channels == null || channels.size() == 0) {
                emitter.onError(new VApiException(9202, "no followship"));
            } else {
                emitter.onNext(true);
            }
        });
    }


    /**
     * Holds one load's first page and total count; replaced on every loadChannels so a restarted
     * load starts from fresh values.
     */
    private static class LoadingConext {

        List<ChannelModel> channels;
        int count;
    }

}
