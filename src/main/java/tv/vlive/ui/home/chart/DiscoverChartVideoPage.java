package tv.vlive.ui.home.chart;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.databinding.ChartPageListBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.ui.error.NoChartDataException;
import tv.vlive.ui.home.HomeFragment;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.model.common.ChartType;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Video ranking chart built on BaseChartVideoPage; it adds paginated loading of the VIDEO chart
 * type.
 */
public class DiscoverChartVideoPage extends BaseChartVideoPage {

    private PaginatedLoader<RankingModel<VideoModel>> pageLoader;
    private Disposable chartDisposable;

    public DiscoverChartVideoPage(Context context, HomeFragment fragment,
                                  FragmentManager fragmentManager, OnChartEventListener listener) {
        super(context, fragment, fragmentManager, listener);
    }

    private void setupLoader() {
        // The page function reads periodType and countryType for each request, so a reload after a
        // change queries the new filters.
        this.pageLoader = new PaginatedLoader.Builder<RankingModel<VideoModel>>(layoutManager, 1)
            .setPageFunction(pageRequest -> {
                return contentService.vchartVideo(ChartType.VIDEO.name(), pageRequest.pageIndex, pageRequest.pageSize,
                    this.periodType.apiValue,
                    this.countryType.code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(homeFragment.lifecycle().destroyEvents())
                    .map(result -> {
                        return result.result.rankingList;
                    });
            })
            .setOnResult((list) -> {
                // Every page is added to videos, but rows are added to the adapter only while the
                // total is at most 100.
                videos.addAll(extractVideos(list));
                if (videos.size() <= 100) {
                    presenterAdapter.addAll(extractVideos(list));
                    presenterAdapter.addObject(new EmptySpace(18));
                }
            })
            .setBeforeLoad(() -> {
                // The trailing EmptySpace is removed before More is added, so the padding always
                // stays last.
                if (presenterAdapter.size() > 0 &&
                    (presenterAdapter.getObject(presenterAdapter.getItemCount() - 1) instanceof com.naver.vapp.base.uke.legacy.EmptySpace)) {
                    presenterAdapter.remove(presenterAdapter.getItemCount() - 1);
                }
                presenterAdapter.addObject(new More());
            })
            .setAfterLoad(() -> {
                int lastIndex = presenterAdapter.getItemCount() - 1;
                // This relies on at least the More row being present; getObject is called without
                // a size check.
                if (presenterAdapter.getObject(lastIndex) instanceof More) {
                    presenterAdapter.remove(lastIndex);
                }
            })
            .buildWithPageSize();

        binding.recyclerView.addOnScrollListener(pageLoader);
        binding.pullToRefreshLayout.setOnRefreshListener(() -> loadChartData());
        binding.periodSpinner.setOnClickListener(v -> setPeriodType(periodType));
        binding.countrySpinner.setOnClickListener(v -> setCountryType(countryType));

        bindCountrySpinner(binding, context);
        bindPeriodSpinner(binding, context);
    }

    private void loadChartData() {
        if (binding == null) {
            return;
        }

        if (context != null && binding != null) {
            binding.periodTitleText.setText(context.getString(periodType.labelRes));
            binding.countryTitleText.setText(context.getString(countryType.labelResId));
            binding.errorView.setVisibility(View.GONE);
        }

        if (chartDisposable != null) {
            chartDisposable.dispose();
        }
        addDisposables(chartDisposable = NetworkUtil.observeNetworkAvailable()
            .doOnNext(connected -> {
                if (!binding.pullToRefreshLayout.isRefreshing())
                    binding.loadingView.setVisibility(View.VISIBLE);
                // Each emission resets the collected list and the loader, so reloads start at page
                // one without duplicates.
                videos.clear();
                pageLoader.reset();
            })
            .flatMap(connected -> pageLoader.loadNextPage())
            .subscribe(
                data -> {
                    binding.errorFragment.setVisibility(View.GONE);
                    videos.addAll(extractVideos(data));
                    presenterAdapter.clear();
                    presenterAdapter.addObject(new EmptySpace(40));
                    presenterAdapter.addObject(new EmptySpace(106));
                    presenterAdapter.addObject(new BoldSpace(8));
                    presenterAdapter.addAll(videos);
                    presenterAdapter.addObject(new EmptySpace(18));
                    binding.pullToRefreshLayout.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    exceptionExecutor.clear();
                    // An empty ranking list makes get(0) throw; the error branch shows a
                    // NullPointerException or IndexOutOfBoundsException as NoChartDataException.
                    setHeaderText(data.get(0).logdate);
                    if (chartListener != null) {
                        chartListener.onChartLoaded();
                    }
                    binding.headerLayout.setTranslationY(0);
                },
                throwable -> {
                    if (chartListener != null) {
                        chartListener.onChartLoaded();
                    }
                    binding.headerLayout.setTranslationY(0);
                    binding.pullToRefreshLayout.setRefreshing(false);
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
    public void onCreate(ChartPageListBinding binding) {
        // super.onCreate is expected to supply the binding and layout manager that setupLoader
        // uses.
        super.onCreate(binding);
        setupLoader();
        loadChartData();
    }

    public void refresh() {
        loadChartData();
    }

    @Override
    public void setPeriodType(PeriodType periodType) {
        this.periodType = periodType;
        chartListener.onPeriodSelected(periodType);
        loadChartData();
    }

    @Override
    public void setCountryType(CountryType countryType) {
        this.countryType = countryType;
        chartListener.onCountrySelected(countryType);
        loadChartData();
    }

    public void changeChart(PeriodType type, CountryType countryType, float offset) {
        if (binding != null && binding.pullToRefreshLayout.isRefreshing()) {
            chartListener.onChartLoaded();
            binding.headerLayout.setTranslationY(0);
        }
        // A null current value counts as changed, which makes the first call load.
        boolean periodChanged = this.periodType == null || this.periodType != type;
        boolean countryChanged = this.countryType == null || this.countryType != countryType;

        // With unchanged filters and existing data, only the header offset is synced and nothing
        // is reloaded.
        if (!periodChanged && !countryChanged && videos != null && videos.size() != 0) {
            if (binding != null) {
                boolean pageFullscrolled = scrollHeader(layoutManager, context, binding.recyclerView, offset);
                chartListener.setRefreshing(headerHidden);
                if (pageFullscrolled) {
                    chartListener.onOffsetChanged(headerMaxScroll);
                    binding.headerLayout.setTranslationY(-headerMaxScroll);
                } else {
                    // The listener receives the offset capped at headerMaxScroll; the header
                    // moves by the uncapped value.
                    if ((int) offset >= headerMaxScroll)
                        chartListener.onOffsetChanged(headerMaxScroll);
                    else
                        chartListener.onOffsetChanged((int) offset);

                    binding.headerLayout.setTranslationY(-(int) offset);

                }
            }
            return;
        }
        if (this.periodType == type && this.countryType == countryType
            && videos != null && (videos == null || videos.size() != 0)) {
            return;
        }

        this.periodType = type;
        this.countryType = countryType;
        // spinner text
        updatePeriodLabel(type);
        updateCountryLabel(countryType);

        loadChartData();
    }

    @Override
    protected void onCountryChanged(CountryType country) {
        // Choosing the value already in use does nothing, so the page does not reload.
        if (this.countryType == country)
            return;
        super.onCountryChanged(country);
        setCountryType(country);
    }

    @Override
    protected void onPeriodChanged(PeriodType period) {
        if (this.periodType == period)
            return;
        super.onPeriodChanged(period);
        setPeriodType(period);
    }
}
