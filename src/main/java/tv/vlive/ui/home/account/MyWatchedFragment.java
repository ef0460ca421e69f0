package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.ui.error.NoWatchedVideoException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.support.VerticalSpaceDecoration;
import tv.vlive.ui.viewmodel.VideoViewModel;

/**
 * Shows the watched-videos list in one request, without paging. A leading EmptySpace and a
 * trailing Empty row frame the list.
 */
public class MyWatchedFragment extends HomeFragment {

    private static final int EMPTY_SPACE_HEIGHT = 54;

    private FragmentBackTitleAccountBinding binding;
    private ZenroRex adapter;
    private UIExceptionExecutor exceptionExecutor;
    private RxContent contentService;

    /**
     * The adapter is rebuilt from scratch on each result. This is why reloading in onPrepareSelect
     * does not duplicate rows.
     */
    private Consumer<List<VideoModel>> listConsumer = list -> {
        adapter.clear();
        adapter.add(new EmptySpace(EMPTY_SPACE_HEIGHT));
        adapter.addAll(list);
        // The trailing Empty row is drawn with the view_my_watched_maxlimit layout.
        adapter.add(new Empty());
        binding.loadingView.setVisibility(View.GONE);
        exceptionExecutor.clear();
    };

    private Consumer<Throwable> errorConsumer = error -> {
        Throwable throwable = error;
        // A NullPointerException is taken to mean there were no watched videos, and is shown as
        // NoWatchedVideoException. This covers a response with a null result, which makes the map
        // step in fetchWatchedVideos throw.
        if (error instanceof NullPointerException) {
            throwable = new NoWatchedVideoException();
        }
        exceptionExecutor.handle(throwable);
        binding.loadingView.setVisibility(View.GONE);
    };

    private Observable<List<VideoModel>> fetchWatchedVideos() {
        return contentService.userWatchedVideoList()
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(lifecycle().destroyEvents())
                .map(response -> response.result.getVideoList());
    }

    private void initViews() {
        binding.titleLayout.titleTextView.setText(getString(R.string.my_watched));
        binding.titleLayout.backButton.setOnClickListener(v -> Screen.onBackPressed(getActivity()));

        adapter = new ZenroRex.Builder()
                .addPresenter(new EmptySpacePresenter())
                .addPresenter(new UkeLegacyPresenter(new ViewModelPresenter(VideoModel.class, R.layout.view_search_video, VideoViewModel.class)))
                .addBindingOfType(Empty.class, R.layout.view_my_watched_maxlimit)
                .build();
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout.getRoot()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalSpaceDecoration(getActivity(), 9f, 9f));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadWatchedVideos() {
        this.disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .doOnNext(v -> binding.loadingView.setVisibility(View.VISIBLE))
                .flatMap(notUsed -> fetchWatchedVideos())
                .subscribe(listConsumer, errorConsumer));
    }

    @Override
    public void onVisibilityChanged(boolean invisibleToVisible) {
        if (invisibleToVisible) {
            AnalyticsLogger.logScreen("Watched_video");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getActivity()).getContentService();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    /**
     * super.onViewCreated is not called here, unlike in MyPostFragment.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews();
        loadWatchedVideos();
        setScreen(BAScreen.MyWatched);
    }

    @Override
    public void onPrepareSelect() {
        loadWatchedVideos();
    }
}
