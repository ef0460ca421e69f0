package tv.vlive.ui.home.chart;

import android.content.Context;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ChartPageListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v2.chart.ChartBaseModel;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;

/**
 * Chart page listing channels; scroll and pull events are forwarded to the owning fragment.
 */
public class BaseChartChannelPage extends ChartPage {
	
	protected ChartPageListBinding binding;
	protected List<ChartBaseModel<ChannelModel>> channels;
	protected LinearLayoutManager layoutManager;
    protected OnChartEventListener chartListener;
    protected HomeFragment homeFragment;
	
	/**
	 * Presenters are registered before the adapter is attached in setupList, so the empty-space
	 * row comes first.
	 */
	public BaseChartChannelPage(Context context, HomeFragment homeFragment, FragmentManager fm, OnChartEventListener chartListener) {
		super(homeFragment, fm);
		addEmptySpacePresenter();
		addChannelPresenters();
        this.chartListener = chartListener;
        this.homeFragment = homeFragment;
	}
	
	/**
	 * Needs binding set, so it only runs from onCreate.
	 */
	private void setupList() {
		layoutManager = new LinearLayoutManager(context);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(presenterAdapter);
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                chartListener.onListScrolled(recyclerView, binding.headerLayout, binding.pullToRefreshLayout, dx, dy);
            }
		});
		binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// Once the header has scrolled 98dp or more, any touch cancels a running refresh;
				// the non-zero check adds nothing beyond the threshold.
				if (chartListener.getScrollOffset()
						>= DimensionUtils.dpToPx(context, 98f) && chartListener.getScrollOffset() != 0) {
                    binding.pullToRefreshLayout.setRefreshing(false);
				}
				// Never consumes the touch, so the list still scrolls normally.
				return false;
			}

			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {

			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

			}
		});
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                chartListener.onListScrollStateChanged(recyclerView, binding.headerLayout, newState);
            }
		});
		
		binding.pullToRefreshLayout.attachPullHeader(binding.pullHeader, binding.pullIndicator);
		// Only at the top does a pull translate the list and header down by the pulled height.
		binding.pullToRefreshLayout.setOnHeightListener((height) -> {
            if (null != chartListener && chartListener.getScrollOffset() == 0) {
                chartListener.onChartLoaded();
				binding.recyclerView.setTranslationY(height);
				binding.headerLayout.setTranslationY(height);
            }
		});

        bindCountrySpinner(binding, context);
		bindPeriodSpinner(binding, context);
	}

	@Override
	public String getTitle() {
        return context.getString(R.string.channels_eng);
	}
	
	@Override
	public void onCreate(ChartPageListBinding binding) {
		this.binding = binding;
        this.binding.errorFragment.setId(R.id.chart_channel_error_fragment);
		this.exceptionExecutor = new UIExceptionExecutor(fragmentManager, this.binding.errorFragment);
		this.channels = new ArrayList<>();
		setupList();
	}

    public void setPeriodType(PeriodType periodType) {
        this.periodType = periodType;
    }

	public void setCountryType(CountryType countryType) {
		this.countryType = countryType;
	}

	public void updatePeriodLabel(PeriodType periodType) {
        if (context != null && binding != null) {
            binding.periodTitleText.setText(context.getString(periodType.labelRes));
        }
    }

	public void updateCountryLabel(CountryType countryType) {
        if (context != null && binding != null) {
            binding.countryTitleText.setText(context.getString(countryType.labelResId));
        }
    }

    public void setChartFilter(PeriodType periodType, CountryType countryType) {
        this.periodType = periodType;
        this.countryType = countryType;

        updatePeriodLabel(periodType);
        updateCountryLabel(countryType);
    }

    public void setHeaderText(String text) {
        if (context != null && binding != null) {
            binding.headerText.setText(text);
        }
    }

    /**
     * Offset is negated so the header moves up as the list scrolls.
     */
    public void setHeaderTranslation(float offset) {
        if (binding != null) {
            binding.headerLayout.setTranslationY(-offset);
        }
    }


    public void dismissSelector() {
		if (binding != null) {
			binding.recyclerView.stopScroll();
		}
	}
}
