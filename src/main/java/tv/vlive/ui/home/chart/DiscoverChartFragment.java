package tv.vlive.ui.home.chart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.vapp.R;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Hosts the video, channel and premium pages at pager positions 0, 1 and 2, in the order of
 * ChartTab.Code.
 */
public class DiscoverChartFragment extends BaseChartFragment {

    private DiscoverChartVideoPage videoPage;
    private DiscoverChartChannelPage channelPage;
    private DiscoverChartPremiumPage premiumPage;
    private int initialChart = -1;
    private int currentPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleTextView.setText(getString(R.string.eng_chart));

        if (getArguments() != null) {
            initialChart = getArguments().getInt("CHART");
            String period = getArguments().getString("PERIOD");
            if (!TextUtils.isEmpty(period)) {
                // Any period that is not empty and is not "Weekly" becomes DAILY. An empty period
                // keeps the inherited value.
                if (period.equals("Weekly")) {
                    periodType = PeriodType.WEEKLY;
                } else if (period.equals("Daily")) {
                    periodType = PeriodType.DAILY;
                } else {
                    periodType = PeriodType.DAILY;
                }
            }
        }

        videoPage = new DiscoverChartVideoPage(getActivity(), this, getChildFragmentManager(), this);
        channelPage = new DiscoverChartChannelPage(getActivity(), this, getChildFragmentManager(), this);
        premiumPage = new DiscoverChartPremiumPage(getActivity(), this, getChildFragmentManager(), this);

        videoPage.setChartFilter(periodType, countryType);
        channelPage.setChartFilter(periodType, countryType);
        premiumPage.setSelection(periodType, countryType);

        pagerAdapter = new PagerPageAdapter();
        pagerAdapter.addPage(videoPage);
        pagerAdapter.addPage(channelPage);
        pagerAdapter.addPage(premiumPage);

        // A limit of 3 keeps all three pages alive, so their loaded data and scroll state survive
        // tab switches.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 0) {
                    // Reselecting the active tab returns early, so applyTab and screen logging are
                    // skipped.
                    if (tabCode == ChartTab.Code.VIDEO) {
                        return;
                    }
                    videoPage.setHeaderTranslation(scrollOffset);
                    channelPage.dismissSelector();
                    premiumPage.stopListScroll();
                    tabCode = ChartTab.Code.VIDEO;
                    AnalyticsLogger.logScreen("Charts_videos");
                } else if (position == 1) {
                    if (tabCode == ChartTab.Code.CHANNEL) {
                        return;
                    }
                    channelPage.setHeaderTranslation(scrollOffset);
                    videoPage.dismissSelector();
                    premiumPage.stopListScroll();
                    tabCode = ChartTab.Code.CHANNEL;
                    AnalyticsLogger.logScreen("Charts_channels");
                } else if (position == 2) {
                    if (tabCode == ChartTab.Code.PREMIUM) {
                        return;
                    }
                    premiumPage.setHeaderOffset(scrollOffset);
                    videoPage.dismissSelector();
                    channelPage.dismissSelector();
                    tabCode = ChartTab.Code.PREMIUM;
                    AnalyticsLogger.logScreen("Charts_premium");
                }
                applyTab(tabCode);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.chartTabContents.setViewPager(binding.viewPager);

        // The CHART argument is used directly as the pager position. Pages are already registered,
        // so setCurrentItem fires onPageSelected.
        if (initialChart != -1) {
            currentPosition = initialChart;
            binding.viewPager.setCurrentItem(initialChart);
        }
    }

    private void applyTab(ChartTab.Code tabCode) {
        switch (tabCode) {
            case VIDEO: {
                videoPage.changeChart(
                        periodType,
                        countryType,
                    scrollOffset);
                break;
            }
            case CHANNEL: {
                channelPage.updateChart(
                        periodType,
                        countryType,
                    scrollOffset);
                break;
            }
            case PREMIUM: {
                premiumPage.changeChart(
                        periodType,
                        countryType,
                    scrollOffset);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPrepareSelect() {
        // Refreshes only the page currently showing, then lets the base class run.
        switch (currentPosition) {
            case 0: {
                videoPage.refresh();
                break;
            }
            case 1: {
                channelPage.refresh();
                break;
            }
            case 2: {
                premiumPage.refresh();
                break;
            }
        }

        super.onPrepareSelect();
    }
}
