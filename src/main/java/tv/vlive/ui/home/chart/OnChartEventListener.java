package tv.vlive.ui.home.chart;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import tv.vlive.ui.widget.PullToRefreshLayout;

/**
 * Callbacks from a chart page to its host for scroll, header offset, filter choices and the end of
 * a load.
 */
public interface OnChartEventListener {

    void onOffsetChanged(int offset);

    void onListScrollStateChanged(RecyclerView recyclerView, @Nullable View header, int newState);

    void onListScrolled(RecyclerView recyclerView, @Nullable View header, PullToRefreshLayout pullToRefreshLayout, int dx, int dy);

    void onCountrySelected(CountryType countryType);

    void onPeriodSelected(PeriodType periodType);

    int getScrollOffset();

    void setRefreshing(boolean refreshing);

    /**
     * Called after every load, whether it succeeds or fails, and when a refresh is interrupted, so
     * the host can end its loading state.
     */
    void onChartLoaded();
}
