package tv.vlive.ui.home.chart;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ChartPageListBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.error.NoChartDataException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.model.common.ChartType;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Chart page for the premium ranking: loads ranked videos page by page through a PaginatedLoader
 * and moves the header and pull-to-refresh views with the list scroll.
 */
public class DiscoverChartPremiumPage extends ChartPage {

    private ChartPageListBinding binding;
    private LinearLayoutManager layoutManager;
    private PaginatedLoader<RankingModel<VideoModel>> loader;
    private Disposable chartDisposable;

    private OnChartEventListener listener;
    /**
     * 차트 영상 데이터
     */
    private List<VideoModel> videoList;

    private HomeFragment fragment2;

    public DiscoverChartPremiumPage(Context context, HomeFragment fragment, FragmentManager fragmentManager,
                                    OnChartEventListener listener) {
        super(fragment, fragmentManager);
        addEmptySpacePresenter();
        addPremiumPresenters();
        this.listener = listener;
        fragment2 = fragment;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        this.videoList = new ArrayList<>();
        // The loader shares the layout manager with the RecyclerView, so it must be built before
        // that manager is attached; the page function reads periodType and countryType at request
        // time, so changing them and calling loadChartData requests with the new values.
        loader = new PaginatedLoader.Builder<RankingModel<VideoModel>>(layoutManager, 1)
                .setPageFunction(pageRequest -> {
                    return contentService.vchartVideo(ChartType.PREMIUM.name(), pageRequest.pageIndex, pageRequest.pageSize,
                            this.periodType.apiValue,
                            this.countryType.code)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(fragment2.lifecycle().destroyEvents())
                            .map(result -> result.result.rankingList);
                })
                .setOnResult((list) -> {
                    // Every page is added to videoList, but rows reach the adapter only while the
                    // running total stays at or under 100. For example, with pages of 50, the
                    // third page lifts the total to 150 and none of its rows are shown.
                    videoList.addAll(extractVideos(list));
                    if (videoList.size() <= 100) {
                        // extractVideos runs a second time here, so the adapter receives a list
                        // separate from the one added to videoList.
                        presenterAdapter.addAll(extractVideos(list));
                        // Trailing bottom padding; setBeforeLoad removes it before the next page
                        // so the padding never ends up between rows.
                        presenterAdapter.addObject(new EmptySpace(18));
                    }
                })
                .setBeforeLoad(() -> {
                    // The size check keeps getObject from being called on an empty adapter; only a
                    // trailing EmptySpace is removed.
                    if (presenterAdapter.size() > 0 &&
                            (presenterAdapter.getObject(presenterAdapter.getItemCount() - 1) instanceof com.naver.vapp.base.uke.legacy.EmptySpace)) {
                        presenterAdapter.remove(presenterAdapter.getItemCount() - 1);
                    }
                    // More acts as the loading row at the end of the list while the page request
                    // is in flight.
                    presenterAdapter.addObject(new More());
                })
                .setAfterLoad(() -> {
                    int size = presenterAdapter.getItemCount();
                    int lastIndex = size - 1;
                    // getObject is called without a size check, so this relies on the adapter
                    // still holding at least the More row that was added before the load.
                    if (presenterAdapter.getObject(lastIndex) instanceof More)
                        presenterAdapter.remove(lastIndex);
                })
                .buildWithPageSize();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(presenterAdapter);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onListScrolled(recyclerView, binding.headerLayout, binding.pullToRefreshLayout, dx, dy);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                listener.onListScrollStateChanged(recyclerView, binding.headerLayout, newState);
            }
        });
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // While the list is scrolled at least 98dp, touches cancel any pull-to-refresh in
                // progress. The inner nonzero test always passes once the outer one does.
                // Returning false never steals the touch from the list.
                if (listener.getScrollOffset() >= DimensionUtils.dpToPx(context, 98.0F)) {
                    if (listener.getScrollOffset() != 0) {
                        binding.pullToRefreshLayout.setRefreshing(false);
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        binding.pullToRefreshLayout.attachPullHeader(binding.pullHeader, binding.pullIndicator);
        binding.pullToRefreshLayout.setOnRefreshListener(() -> {
            loadChartData();
        });
        // pullRefreshLayout height change
        binding.pullToRefreshLayout.setOnHeightListener(height -> {
            // The list and header follow the pull height only when the list sits at the top;
            // otherwise the pull would move content that is already scrolled.
            if (listener != null && listener.getScrollOffset() == 0) {
                listener.onChartLoaded();
                binding.recyclerView.setTranslationY(height);
                binding.headerLayout.setTranslationY(height);
            }
        });

        binding.periodSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPeriod(periodType);
            }
        });

        binding.countrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCountry(countryType);
            }
        });

        bindCountrySpinner(binding, context);
        bindPeriodSpinner(binding, context);
    }

    /**
     * Reloads the chart from the first page. It does nothing before onCreate has supplied the
     * binding.
     */
    private void loadChartData() {
        if (binding == null) {
            return;
        }

        if (context != null && binding != null) {
            binding.periodTitleText.setText(context.getString(periodType.labelRes));
            binding.countryTitleText.setText(context.getString(countryType.labelResId));
            binding.errorView.setVisibility(View.GONE);
        }

        // Each network-available emission clears the collected videos and resets the loader, so a
        // reconnect starts again from page one and does not append a duplicate first page.
        if (chartDisposable != null) {
            chartDisposable.dispose();
        }
        addDisposables(chartDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(connected -> {
                    if (!binding.pullToRefreshLayout.isRefreshing())
                        binding.loadingView.setVisibility(View.VISIBLE);
                    videoList.clear();
                    loader.reset();
                })
                .flatMap(connected -> loader.loadNextPage())
                .subscribe(
                        data -> {
                            binding.errorFragment.setVisibility(View.GONE);
                            videoList.addAll(extractVideos(data));
                            // The adapter is rebuilt from scratch: top spacers, then the videos,
                            // then bottom padding, which matches the layout the pager callbacks
                            // expect.
                            presenterAdapter.clear();
                            presenterAdapter.addObject(new EmptySpace(40));
                            presenterAdapter.addObject(new EmptySpace(106));
                            presenterAdapter.addObject(new BoldSpace(8));
                            presenterAdapter.addAll(videoList);
                            presenterAdapter.addObject(new EmptySpace(18));
                            binding.pullToRefreshLayout.setRefreshing(false);
                            binding.loadingView.setVisibility(View.GONE);
                            exceptionExecutor.clear();
                            // data.get(0) throws when the ranking list is empty or missing; that
                            // error goes to the error branch, where a NullPointerException or
                            // IndexOutOfBoundsException is shown as NoChartDataException.
                            if (data.get(0).logdate != null) {
                                setSubtitle(data.get(0).logdate);
                            }
                            if (listener != null) {
                                listener.onChartLoaded();
                            }
                            binding.headerLayout.setTranslationY(0);
                        },
                        throwable -> {
                            binding.pullToRefreshLayout.setRefreshing(false);
                            if (listener != null) {
                                listener.onChartLoaded();
                            }
                            binding.headerLayout.setTranslationY(0);
                            binding.errorFragment.setVisibility(View.VISIBLE);
                            binding.loadingView.setVisibility(View.GONE);
                            binding.errorView.setVisibility(View.VISIBLE);
                            exceptionExecutor.handle(
                                    throwable instanceof NullPointerException || throwable instanceof IndexOutOfBoundsException
                                            ? new NoChartDataException() : throwable);
                        }
                )
        );
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.premium_chart).toUpperCase();
    }

    public void refresh() {
        loadChartData();
    }

    public void stopListScroll() {
        if (binding != null)
            binding.recyclerView.stopScroll();
    }

    @Override
    public void onCreate(ChartPageListBinding binding) {
        this.binding = binding;
        // The error container needs its own id, presumably so UIExceptionExecutor can place error
        // content into it through the FragmentManager.
        binding.errorFragment.setId(R.id.chart_premium_error_fragment);
        exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.errorFragment);
        // Setup comes first because loadChartData uses the loader and videoList created there.
        setupRecyclerView();
        loadChartData();
    }


    public void setPeriod(PeriodType periodType) {
        this.periodType = periodType;
        listener.onPeriodSelected(periodType);
        loadChartData();
    }

    public void setCountry(CountryType countryType) {
        this.countryType = countryType;
        listener.onCountrySelected(countryType);
        loadChartData();
    }

    public void setCountryText(CountryType countryType) {
        if (context != null && binding != null) {
            binding.countryTitleText.setText(context.getString(countryType.labelResId));
        }
    }

    public void setPeriodText(PeriodType periodType) {
        if (context != null && binding != null)
            binding.periodTitleText.setText(context.getString(periodType.labelRes));
    }

    /**
     * When the period and country are unchanged and data is already loaded, only the header offset
     * is synced. Otherwise the new selection is stored and the chart reloads.
     */
    public void changeChart(PeriodType type, CountryType countryType, float offset) {
        if (binding != null && binding.pullToRefreshLayout.isRefreshing()) {
            listener.onChartLoaded();
            binding.headerLayout.setTranslationY(0);
        }
        // A null current value always counts as changed, so the first call loads data.
        boolean periodChanged = this.periodType == null || this.periodType != type;
        boolean countryChanged = this.countryType == null || this.countryType != countryType;

        if (!periodChanged && !countryChanged && videoList != null && videoList.size() != 0) {
            if (binding != null) {
                boolean pageFullscrolled = scrollHeader(layoutManager, context, binding.recyclerView, offset);
                listener.setRefreshing(headerHidden);
                if (pageFullscrolled) {
                    listener.onOffsetChanged(headerMaxScroll);
                    binding.headerLayout.setTranslationY(-headerMaxScroll);
                } else {
                    // The offset given to the listener is capped at headerMaxScroll, but the
                    // header itself moves by the full offset.
                    if ((int) offset >= headerMaxScroll)
                        listener.onOffsetChanged(headerMaxScroll);
                    else
                        listener.onOffsetChanged((int) offset);

                    binding.headerLayout.setTranslationY(-(int) offset);

                }
            }
            return;
        }
        // Reached only when something changed or the list is empty. For equal selections it
        // returns when videoList is non-null and not empty.
        if (this.periodType == type && this.countryType == countryType
                && videoList != null && (videoList == null || videoList.size() != 0)) {
            return;
        }

        this.periodType = type;
        this.countryType = countryType;

        // spinner text
        setPeriodText(type);
        setCountryText(countryType);

        loadChartData();
    }

    @Override
    protected void onCountryChanged(CountryType country) {
        super.onCountryChanged(country);
        setCountry(country);
    }

    @Override
    protected void onPeriodChanged(PeriodType period) {
        super.onPeriodChanged(period);
        setPeriod(period);
    }

    /**
     * Updates the state and the spinner labels without reloading and without notifying the
     * listener.
     */
    public void setSelection(PeriodType dateSelected, CountryType countrySelected) {
        this.periodType = dateSelected;
        this.countryType = countrySelected;
        setPeriodText(dateSelected);
        setCountryText(countrySelected);
    }

    public void setSubtitle(String subtitle) {
        if (context != null && binding != null) {
            binding.subtitleText.setText(subtitle);
        }
    }

    public void setHeaderOffset(float offset) {
        if (binding != null) {
            binding.headerLayout.setTranslationY(-offset);
        }
    }
}
