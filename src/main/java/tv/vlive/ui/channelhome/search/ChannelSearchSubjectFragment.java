package tv.vlive.ui.channelhome.search;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelSearchSubjectBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.SearchNoPaidResultException;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.uke.SearchVideoViewModel;

// 채널 탭별 카테고리(재생, 좋아요수 등) 검색 결과
public class ChannelSearchSubjectFragment extends HomeFragment implements ChannelSearchContext.Delegate {
    private static final String ARG_CHANNEL_SEQ = "CHANNEL_SEQ";
    private static final String ARG_CHANNEL_NAME = "CHANNEL_NAME";
    private static final String ARG_STORE_SEQ = "STORE_SEQ";
    private static final String ARG_CHANNEL_PLUS = "CHANNEL_PLUS";
    private static final String ARG_CHANNEL_SEARCH_TYPE = "CHANNEL_SEARCH_TYPE";
    private static final String ARG_FANSHIP_TYPE = "FANSHIP_TYPE";

    private int channelSeq;
    private String channelName;
    private int storeSeq;
    private boolean channelPlus;
    private GA.FanshipType fanshipType;

    private FragmentChannelSearchSubjectBinding binding;
    private PaginatedLoader<VideoModel> videoLoader;
    private ZenroRex adapter;

    private ChannelSearchType searchType;
    private ChannelSearchContext searchContext;
    private ChannelSearchContext.Year year;
    private RxContent contentService;
    private UIExceptionExecutor exceptionExecutor;
    private ChannelSearchYearFragment yearFragment;
    private ArrayList<Integer> yearList;
    boolean firstYearSelect = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelSeq = getArguments().getInt(ARG_CHANNEL_SEQ);
            channelName = getArguments().getString(ARG_CHANNEL_NAME);
            storeSeq = getArguments().getInt(ARG_STORE_SEQ);
            channelPlus = getArguments().getBoolean(ARG_CHANNEL_PLUS);
            // The enum is stored by ordinal in createArguments, so reordering ChannelSearchType
            // constants changes which type a saved argument restores to.
            searchType = ChannelSearchType.values()[getArguments().getInt(ARG_CHANNEL_SEARCH_TYPE)];
            fanshipType = GA.FanshipType.values()[getArguments().getInt(ARG_FANSHIP_TYPE)];
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelSearchSubjectBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setTheme(new FanshipColorTheme(channelPlus));
        searchContext = new ChannelSearchContext(this, channelSeq, channelName, channelPlus, storeSeq, fanshipType);
        return binding.getRoot();
    }

    public void openScreen() {
        Screen.onBackPressed(getActivity());
    }

    public void showYearPicker() {
        showYearFragment();
    }

    @Override
    public void onVisibilityChanged(boolean beingVisible) {
        if (beingVisible) {
            AnalyticsLogger.screen().channelBrowse(channelPlus, channelName, searchType.convertGABrowseVideoType());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        contentService = ApiManager.from(getActivity()).getContentService();
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorFragmentContainer);

        adapter = new ZenroRex.Builder()
                .addPresenter(JustSpace.createPresenter())
                .addPresenter(SearchVideoViewModel.createPresenter(channelPlus))
                .addBindingOfType(More.class, R.layout.view_more)
                .build();
        if (getArguments() != null) {
            binding.setSubtitle(searchType.getLabel(getActivity()));
            binding.setTitle(channelName);
        }
        // 유료 타입은 plusType 으로, 그 외 정렬 기준은 sortType 으로 전달 (BY_YEAR 는 둘 다 없음)
        String plusType = null;
        String sortType = null;

        // VLIVE_PLUS and V_EXCLUSIVE send their own name as plusType, FANSHIP sends
        // "CHANNEL_PLUS", BY_YEAR sends neither value, and every other type sends its name as
        // sortType.
        if (searchType == ChannelSearchType.VLIVE_PLUS || searchType == ChannelSearchType.V_EXCLUSIVE)
            plusType = searchType.name();
        else if (searchType != ChannelSearchType.FANSHIP) {
            if (searchType != ChannelSearchType.BY_YEAR)
                sortType = searchType.name();
        } else
            plusType = "CHANNEL_PLUS";

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // The lambda below needs effectively final copies, because plusType and sortType are
        // reassigned above.
        String finalPlusType = plusType;
        String finalSortType = sortType;

        // Each page request reads the year field when it runs, so a reset after onYearSelected
        // fetches the newly chosen year; a year of 0 is sent as null, meaning all years.
        videoLoader = new PaginatedLoader.Builder<VideoModel>(layoutManager, 5)
                .setEndCondition(PaginatedLoader.hasFewerItemsThan)
                .setPageFunction(page -> contentService.searchVideo(channelSeq, null, (year != null && year.year != 0) ? year.year : null, finalPlusType, finalSortType, page.pageIndex, page.pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(response -> {
                            // A missing result or video list is turned into an error, so
                            // loadVideos shows the empty state rather than an empty list. Only
                            // VLIVE_PLUS and FANSHIP get the paid-content variant.
                            if (response.result == null || response.result.getVideoList() == null)
                                if (searchType == ChannelSearchType.VLIVE_PLUS || searchType == ChannelSearchType.FANSHIP)
                                    throw new SearchNoPaidResultException(searchType.ordinal());
                                else
                                    throw new SearchNoResultException();
                        })
                        .doOnNext(response -> {
                            // The year list is refreshed only while no specific year is chosen, so
                            // the picker keeps offering every year after the results are narrowed
                            // to one.
                            if (year == null || year.year <= 0) {
                                if (response.result.mYearList != null) {
                                    yearList = new ArrayList<>(response.result.mYearList);
                                } else {
                                    yearList = new ArrayList<>();
                                }
                            }
                        })
                        .map(response -> response.result.getVideoList()))
                .setOnResult(items -> adapter.addAll(items))
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .buildWithPageSize();

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // The position can be -1 for a view being removed, so it is bounds-checked before
                // the item is read. Only video rows get the bottom gap.
                if (pos >= 0 && pos < adapter.getItemCount() && adapter.get(pos) instanceof VideoModel) {
                    outRect.bottom = DimenCalculator.dpToPxCached(18.0F);
                }
            }
        });
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addOnScrollListener(videoLoader);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.pullToRefreshLayout.attachHeaderView(binding.refreshView, null);
        binding.pullToRefreshLayout.setOnRefreshListener(this::onPrepareSelect);
        searchContext.getEventSubject()
                .filter(event -> event instanceof ChannelSearchContext.HideYear)
                .subscribe(event -> {
                    dismissYearFragment();
                });
        searchContext.getEventSubject()
                .filter(event -> event instanceof ChannelSearchContext.Year)
                .cast(ChannelSearchContext.Year.class)
                .subscribe(this::onYearSelected);
        // Year 0 stands for all years. Selecting it triggers the first load through
        // onYearSelected; that first selection is not logged as a user event.
        searchContext.selectYear(0);
    }

    @Override
    public boolean handleBackPress() {
        // Back first closes an open year picker and consumes the press.
        if (yearFragment != null) {
            dismissYearFragment();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onPrepareSelect() {
        // A pull-to-refresh reloads with the current year, which must already be set; selectYear
        // in onViewCreated guarantees that.
        loadVideos(year);
    }

    @Override
    public ChannelSearchContext getSearchContext() {
        return searchContext;
    }

    private void dismissYearFragment() {
        if (yearFragment != null) {
            yearFragment.dismiss();
            yearFragment = null;
        }
    }

    private void showYearFragment() {
        if (yearFragment != null && yearFragment.isVisible()) {
            yearFragment.dismiss();
        }
        Bundle bundle = new Bundle();
        // year must be non-null here. It is set on the first selection in onViewCreated, before
        // the picker can be opened.
        bundle.putInt("YEAR", year.year);
        bundle.putIntegerArrayList("YEAR_LIST", yearList);

        yearFragment = new ChannelSearchYearFragment();
        yearFragment.setArguments(bundle);
        yearFragment.show(getChildFragmentManager(), "ChannelSearchYearFragment");
    }

    public static Bundle createArguments(int channelSeq, String channelName, int storeSeq, boolean channelPlus, ChannelSearchType searchType, GA.FanshipType fanshipType) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_CHANNEL_SEQ, channelSeq);
        arguments.putString(ARG_CHANNEL_NAME, channelName);
        arguments.putInt(ARG_STORE_SEQ, storeSeq);
        arguments.putBoolean(ARG_CHANNEL_PLUS, channelPlus);
        arguments.putInt(ARG_CHANNEL_SEARCH_TYPE, searchType.ordinal());
        arguments.putInt(ARG_FANSHIP_TYPE, fanshipType.ordinal());
        return arguments;
    }

    @SuppressLint("CheckResult")
    private void loadVideos(ChannelSearchContext.Year year) {
        // This text names the year in the no-result message; 0 shows the all-years label.
        binding.setErrorMessage(year.year == 0 ? getString(R.string.s_ch_browse_allyears) : String.valueOf(year.year));
        binding.loadingView.setVisibility(View.VISIBLE);
        NetworkUtil.observeNetworkAvailable()
                .doOnNext(n -> videoLoader.reset())
                .flatMap(n -> videoLoader.loadNextPage())
                .doOnNext(videos -> {
                    binding.loadingView.setVisibility(View.GONE);
                })
                .doOnError(e -> {
                    binding.loadingView.setVisibility(View.GONE);
                })
                .subscribe(
                        videos -> {
                            // Clearing before adding replaces the previous results. The leading
                            // JustSpace gives a top gap of 6.
                            adapter.clear();
                            adapter.add(JustSpace.create(6));
                            adapter.addAll(videos);
                            exceptionExecutor.clear();
                            binding.pullToRefreshLayout.setRefreshing(false);
                        },
                        error -> {
                            if (error instanceof SearchNoPaidResultException || error instanceof SearchNoResultException) {
                                // On an empty result, pressableLayout is shown only when a
                                // specific year is selected, i.e. year > 0.
                                binding.pressableLayout.setVisibility(ChannelSearchSubjectFragment.this.year != null && ChannelSearchSubjectFragment.this.year.year > 0 ? View.VISIBLE : View.GONE);
                            }
                            exceptionExecutor.handle(error, searchContext.channelPlus);
                            binding.pullToRefreshLayout.setRefreshing(false);
                        }
                );
    }

    public void onYearSelected(ChannelSearchContext.Year year) {
        this.year = year;
        // The first selection is the automatic all-years one from onViewCreated, so only later
        // selections are logged.
        if (! firstYearSelect) {
            AnalyticsLogger.event().channelBrowseYear( year.year == 0 ? "All Years" : String.valueOf(year.year), channelName, channelPlus) ;
        }
        firstYearSelect = false;
        loadVideos(year);
    }
}
