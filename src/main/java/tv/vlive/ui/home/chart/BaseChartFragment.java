package tv.vlive.ui.home.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.databinding.FragmentDiscoverChartBinding;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.widget.PullToRefreshLayout;

/**
 * Hosts the chart pages and moves the title bar, tab bar and page headers as the lists scroll.
 */
public class BaseChartFragment extends HomeFragment implements OnChartEventListener {

	public static final int SCROLL_IDLE = 0;
	public static final int SCROLL_DRAGGING = 1;
	public static final int SCROLL_SETTLING = 2;

	protected FragmentDiscoverChartBinding binding;
	public float scrollOffset;
	protected CountryType countryType = CountryType.GLOBAL;
	protected PeriodType periodType = PeriodType.DAILY;
	protected ChartTab.Code tabCode;
	protected PagerPageAdapter pagerAdapter;
	private boolean pullArmed;
	private boolean topLocked;
	private boolean ignoreScroll;

	/**
	 * Clamps negative offsets to zero in place before truncating to int.
	 */
	@Override
	public int getScrollOffset() {
		if (scrollOffset < 0) {
			scrollOffset = 0;
		}
		return (int) scrollOffset;
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		// While refreshing, scroll callbacks are ignored until the next scroll-state change clears
		// the flag.
		ignoreScroll = refreshing;
	}

	@Override
	public void onChartLoaded() {
		scrollOffset = 0;
		binding.chartTitle.setTranslationY(0);
		binding.chartTab.setTranslationY(0);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		binding = FragmentDiscoverChartBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		pullArmed = false;
		binding.backIcon.setOnClickListener((v) -> {
            getActivity().onBackPressed();
        });
		topLocked = false;
		ignoreScroll = false;
	}

	@Override
	public boolean handleBackPress() {
		return super.handleBackPress();
	}

	/**
	 * Pages read scrollOffset when rebound, so the adapter is refreshed to sync their headers.
	 */
	@Override
	public void onOffsetChanged(int offset) {
		scrollOffset = offset;
		pagerAdapter.notifyDataSetChanged();
	}

    private void resetScrollOffset(View headerView) {
        if (binding == null || headerView == null) {
            return;
        }
        scrollOffset = 0;
        headerView.setTranslationY(0);
        binding.chartTitle.setTranslationY(0);
        binding.chartTab.setTranslationY(0);
    }

	@Override
	public void onPeriodSelected(PeriodType periodType) {
		this.periodType = periodType;
	}

	@Override
	public void onCountrySelected(CountryType countryType) {
		this.countryType = countryType;
	}

    // Moves the title, tabs and page header with the list, up to 98dp
    @Override
    public void onListScrolled(RecyclerView recyclerView, View headerView, PullToRefreshLayout refreshLayout, int dx, int dy) {
        if (ignoreScroll) {
            return;
        }
        // Snaps everything back when pulled at the top, locked at the top, or refreshing.
        if ((((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0 && pullArmed)
                || topLocked
                || refreshLayout.isRefreshing()) {
            resetScrollOffset(headerView);
            return;
        }
        // At the first item, a title bar already shifted down more than 48dp means a pull is
        // showing, so the offset resets.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                && binding.chartTitle.getTranslationY() > DimensionUtils.dpToPx(getActivity(), 48f)) {
            resetScrollOffset(headerView);
            return;
        }
        float offset = scrollOffset + dy;
        int height = binding.chartTitle.getMeasuredHeight();
        int offsetThreshold = DimensionUtils.dpToPx(getActivity(), 98f);
        // Scrolling up at the first item with under 48dp of offset snaps to zero;
        // smoothScrollBy(0, 0) does not move the list.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                && offset < DimensionUtils.dpToPx(getActivity(), 48f) && dy < 0) {
            scrollOffset = 0;
			recyclerView.smoothScrollBy(0, 0);
            offset = 0;
        }

        // Clamped to 0..98dp; e.g. offset 120dp becomes 98dp.
        float newOffset = offset < 0 ? 0 : offset;
        newOffset = newOffset > offsetThreshold ? offsetThreshold : newOffset;

        scrollOffset = newOffset;

        // The tab bar moves at most its title-bar height, so it stops while the title can go
        // further.
        if (newOffset > height) {
            binding.chartTab.setTranslationY(-height);
        } else {
            binding.chartTab.setTranslationY(-newOffset);
        }
        headerView.setTranslationY(-newOffset);
        binding.chartTitle.setTranslationY(-newOffset);
    }

    @Override
    public void onListScrollStateChanged(RecyclerView recyclerView, View headerView, int newState) {
        ignoreScroll = false;

        // A list too short to scroll in either direction keeps the header fully shown.
        if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            resetScrollOffset(headerView);
            return;
        }
        if (scrollOffset < DimensionUtils.dpToPx(getActivity(), 48f)
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                && pullArmed && newState == SCROLL_IDLE && !topLocked) {
            pullArmed = false;
        }
        if (topLocked) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                topLocked = false;
            }
        }
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != 0
                && scrollOffset > 0) {
            topLocked = false;
        }
        // After the drag and off-top checks, the lock stays only if the list rests with its first
        // child's top at 0.
        if (topLocked) {
            if (newState == SCROLL_IDLE
                    && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                if (binding != null && recyclerView.getLayoutManager().getChildAt(0).getTop() == 0) {
                    topLocked = true;
                } else {
                    topLocked = false;
                }
            }
        }
        // A fling that settles at the first item with little offset locks the header at the top.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                && scrollOffset < DimensionUtils.dpToPx(getActivity(), 48f)
                && newState == SCROLL_SETTLING) {
            topLocked = true;
        }
    }
}
