package tv.vlive.ui.home.chart;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.databinding.ChartPageListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v2.chart.ChartBaseModel;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.ApiManager;
import tv.vlive.ui.error.NoChartDataException;
import tv.vlive.ui.home.HomeFragment;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.model.common.ChartType;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.RisingChannelsListPresenter;

public class DiscoverChartChannelPage extends BaseChartChannelPage {

    private Disposable chartDisposable;

    public DiscoverChartChannelPage(Context context, HomeFragment fragment, FragmentManager fragmentManager, OnChartEventListener listener) {
        super(context, fragment, fragmentManager, listener);
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::loadChart);
    }

    /**
     * Shows the current labels, then waits for network availability and fetches the chart. Every
     * emission triggers a new fetch.
     */
    private void loadChart() {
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
                .doOnNext(available -> {
                    // A pull-to-refresh already shows its own indicator, so the progress view is
                    // shown only for other loads.
                    if (!binding.refreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .flatMap(available -> fetchChart(periodType, countryType))
                .map(channelModelChartBaseModel -> {
                    List<ChartBaseModel<ChannelModel>> models = new ArrayList<>();
                    models.add(channelModelChartBaseModel);
                    return models;
                })
                .doOnNext(channelModelChartBaseModels -> {
                    // An empty ranking clears the cached channels and is reported to the
                    // subscriber as no chart data.
                    if (channelModelChartBaseModels.get(0).rankingList == null || channelModelChartBaseModels.get(0).rankingList.size() == 0) {
                        channels.clear();
                        throw new NoChartDataException();
                    } else {
                        channels.addAll(channelModelChartBaseModels);
                    }
                })
                .subscribe(channelModelChartBaseModels -> {
                            binding.emptyView.setVisibility(View.GONE);
                            bindChartData(channelModelChartBaseModels);
                            exceptionExecutor.clear();
                            binding.refreshLayout.setRefreshing(false);
                            binding.loadingView.setVisibility(View.GONE);
                            if (chartListener != null) {
                                chartListener.onChartLoaded();
                            }
                            binding.headerLayout.setTranslationY(0);
                        },
                        e -> {
                            if (chartListener != null) {
                                chartListener.onChartLoaded();
                            }
                            binding.headerLayout.setTranslationY(0);
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setRefreshing(false);
                            binding.loadingView.setVisibility(View.GONE);
                            // A NullPointerException from missing response fields is reported as
                            // no chart data instead.
                            if (e instanceof NullPointerException) {
                                e = new NoChartDataException();
                            }
                            binding.errorView.setVisibility(View.VISIBLE);
                            exceptionExecutor.handle(e);
                        }));
    }

    @Override
    public void onCreate(ChartPageListBinding binding) {
        super.onCreate(binding);
        setupRefresh();
        loadChart();
    }

    /**
     * Rebuilds the adapter rows in this order: two spacers, a bold gap, the rankings, an info row,
     * then rising channels. This assumes the list is not empty and that the first model has
     * rankings.
     */
    public void bindChartData(final List<ChartBaseModel<ChannelModel>> channels) {
        if (channels == null) {
            return;
        }
        // The cached list is replaced only when it is empty and the new list has rankings.
        if (this.channels.size() == 0 && channels.get(0).rankingList != null && channels.get(0).rankingList.size() > 0) {
            this.channels = channels;
        }

        presenterAdapter.clear();

        // 목록 항목 구성
        presenterAdapter.addObject(new EmptySpace(defaultSpaceHeight));
        presenterAdapter.addObject(new EmptySpace(listSpaceHeight));
        presenterAdapter.addObject(new BoldSpace(8));
        presenterAdapter.addAll(channels.get(0).rankingList);
        presenterAdapter.addObject(new Empty());
        presenterAdapter.addObject(RisingChannelsListPresenter.createModel(channels.get(0).getRisingChannelContainer().channelRankList));

        if (binding != null) {
            if (channels.get(0).rankingList.get(0).logdate != null) {
                // 최신 업데이트 날짜
                setHeaderText(channels.get(0).rankingList.get(0).logdate);
            } else {
                setHeaderText("");
            }
        }
    }

    public void refresh() {
        loadChart();
    }

    private Observable<ChartBaseModel<ChannelModel>> fetchChart(PeriodType periodType, CountryType countryType) {
        // Requests rankings with the arguments 1 and 10 for the selected period and country.
        // Results arrive on the main thread and stop at lifecycle event 6.
        return ApiManager.from(context).getContentService().vchartChannel(
                ChartType.CHANNEL.name(),
                1,
                10,
                periodType.apiValue,
                countryType.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(homeFragment.lifecycle().destroyEvents())
                .map(channelModelRxContentResult -> channelModelRxContentResult.result);
    }

    @Override
    public void setPeriodType(PeriodType periodType) {
        this.periodType = periodType;
        chartListener.onPeriodSelected(periodType);
        loadChart();
    }

    @Override
    public void setCountryType(CountryType countryType) {
        this.countryType = countryType;
        chartListener.onCountrySelected(countryType);
        loadChart();
    }

    /**
     * Scrolls the header when the filters match and data is cached. Otherwise stores the new
     * filters, updates the labels and reloads.
     */
    public void updateChart(PeriodType periodType, CountryType countryType, float offset) {
        if (binding != null && binding.refreshLayout.isRefreshing()) {
            chartListener.onChartLoaded();
            binding.headerLayout.setTranslationY(0);
        }

        boolean requireLoadChart = this.periodType == null || this.periodType != periodType || this.countryType == null || this.countryType != countryType;
        if (!requireLoadChart && (!(channels == null) && !(channels.size() == 0))) {
            if (binding != null) {
                boolean headerScrolled = scrollHeader(layoutManager, context, binding.recyclerView, offset);
                chartListener.setRefreshing(headerHidden);
                int translation = (int) offset;
                if (headerScrolled) {
                    translation = headerMaxScroll;
                    binding.headerLayout.setTranslationY(-translation);
                } else {
                    // The offset reported to the listener is capped at headerMaxScroll.
                    if (translation >= headerMaxScroll) {
                        chartListener.onOffsetChanged(headerMaxScroll);
                    } else {
                        chartListener.onOffsetChanged(translation);
                    }
                }
                binding.headerLayout.setTranslationY(-translation);
            }

        } else {
            if (this.periodType != periodType || this.countryType != countryType || this.channels == null || (this.channels != null && this.channels.size() == 0)) {
                this.periodType = periodType;
                this.countryType = countryType;
                updatePeriodLabel(periodType);
                updateCountryLabel(countryType);
                loadChart();
            }
        }
    }
    @Override
    protected void onCountryChanged(CountryType country) {
        // Picking the country that is already selected does not reload.
        if (this.countryType == country) {
            return;
        }
        super.onCountryChanged(country);
        setCountryType(country);
    }

    @Override
    protected void onPeriodChanged(PeriodType periodType) {
        if (this.periodType == periodType) {
            return;
        }
        super.onPeriodChanged(periodType);
        setPeriodType(periodType);
    }
}
