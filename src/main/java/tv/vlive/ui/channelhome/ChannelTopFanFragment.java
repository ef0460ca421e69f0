package tv.vlive.ui.channelhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMyChannelsBinding;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.common.UserType;
import com.naver.vapp.model.v.follow.UserInfo;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.follow.FixBelowTopListener;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.viewmodel.TopFollowerViewModel;

/**
 * 채널 top fan 리스트
 */
public class ChannelTopFanFragment extends HomeFragment {

    private static final String REPRESENTATIVE_COLOR_KEY = "representative_color";
    private PresenterAdapter adapter;
    private RxContent contentService;
    private Disposable refreshDisposable;
    private LoadingContext loadingContext;
    private UIExceptionExecutor exceptionExecutor;
    private FragmentMyChannelsBinding binding;
    private int channelSeq;
    private String channelName;
    private String representativeColor;

    /**
     * Fails if the fragment was created without the bundle from newArguments.
     */
    private void readArguments() {
        Bundle args = getArguments();
        channelSeq = args.getInt("channel_seq");
        channelName = args.getString("channel_name");
        representativeColor = args.getString(REPRESENTATIVE_COLOR_KEY);
    }

    /**
     * Keys must match those read in readArguments.
     */
    public static Bundle newArguments(int channelSeq, String channelName, String representativeColor) {
        Bundle args = new Bundle();
        args.putInt("channel_seq", channelSeq);
        args.putString("channel_name", channelName);
        args.putString("representative_color", representativeColor);
        return args;
    }

    public void updateHeader() {
        binding.titleTextView.setText(getString(R.string.top_follower));
        binding.channelName.setText(channelName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getActivity()).getContentService();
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
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reads arguments and builds the adapter, so it has to run before loadTopFans.
        trackScreen();

        loadTopFans();
    }

    /**
     * Drops any running load before starting a new one, so two responses never fill the list at
     * once.
     */
    @Override
    public void onPrepareSelect() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }

        loadTopFans();
    }

    public void trackScreen() {
        readArguments();
        updateHeader();

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new ViewModelPresenter(UserInfo.class, R.layout.view_top_follower_item, TopFollowerViewModel.class, this));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addOnScrollListener(new FixBelowTopListener(binding.titleLayout, binding.titleTotalLayout));
        binding.recyclerView.setAdapter(adapter);
        binding.backImageView.setOnClickListener(view -> Screen.onBackPressed(getActivity()));
    }

    public void loadTopFans() {
        loadingContext = new LoadingContext();
        // One request per call (onViewCreated, then each onPrepareSelect); the response replaces
        // the rows already in the adapter.
        refreshDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(t -> binding.loadingView.setVisibility(View.VISIBLE))
                .flatMap(t ->
                        contentService.topFanList(channelSeq)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .takeUntil(lifecycle().destroyEvents())
                )
                .doOnNext(response -> {
                    loadingContext.recentCalcTime = response.result.recentlyCalcTime;
                    loadingContext.totalCount = response.result.totalCount;
                    loadingContext.followers = response.result.userWithChemiList;
                }).subscribe(response -> {
                    exceptionExecutor.clear();
                    binding.totalCount.setText(String.valueOf(NumberFormat.getInstance().format(loadingContext.totalCount)));
                    binding.dateText.setText(TimeUtils.formatLocalizedDateTime(loadingContext.recentCalcTime));
                    binding.totalLayout.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.dateText.setVisibility(View.VISIBLE);
                    binding.placeholderView.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.VISIBLE);
                    // Two spacer rows of 55 and 46 come before the fans, leaving room for the
                    // header above the list.
                    adapter.clear();
                    adapter.addObject(new EmptySpace(55));
                    adapter.addObject(new EmptySpace(46));
                    adapter.addAll(loadingContext.followers);
                    // Cleared so onDestroy and onPrepareSelect do not dispose an already finished
                    // load.
                    refreshDisposable = null;
                    binding.titleTotalLayout.setTranslationY(0);
                }, throwable -> {
                    binding.loadingView.setVisibility(View.GONE);
                    exceptionExecutor.handle(throwable);
                    refreshDisposable = null;
                    binding.titleTotalLayout.setTranslationY(0);
                });
    }

    public void onTopFollowerClick(UserInfo userModel) {
        if (getActivity() == null) {
            return;
        }
        // Plain users get the ranking dialog; anything else is looked up as a channel.
        if(userModel.userType == UserType.USER) {
            FanEntry fanEntry = new FanEntry(userModel);
            FanRankingDialogHelper.showFanRankingDialog(getActivity(), fanEntry);
        } else {
            disposeOnDestroy(contentService.getChannelRelation(userModel.userSeq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(lifecycle().destroyEvents())
                    .subscribe(response -> {
                        // A premium channel the user does not subscribe to opens its fanship
                        // detail page instead of the channel home; lookup errors are ignored.
                        if (response.result.channelPlusType == ChannelPlusType.PREMIUM && !response.result.subscribed) {
                            Screen.FanshipDetail.pushWithBundle(getContext(), FanshipDetailFragment.createArgs(response.result.channelSeq));
                        } else {
                            Screen.ChannelHome.pushWithBundle(getContext(), ChannelHome.createArguments(response.result.channelSeq));
                        }
                    }, throwable -> {
                    }));
        }
    }

    /**
     * Values from the latest top fan response, kept for the UI update.
     */
    private static class LoadingContext {
        String recentCalcTime;

        int totalCount;

        List<UserInfo> followers;
    }
}
