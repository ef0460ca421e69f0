package tv.vlive.ui.home.chart;

import android.content.Context;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.databinding.ChartPageListBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Chart page listing videos; mirrors the channel page with its own error container id.
 */
public class BaseChartVideoPage extends ChartPage {
	protected ChartPageListBinding binding;
	protected PaginatedLoader<RankingModel<VideoModel>> videoLoader;
	protected List<VideoModel> videos;
	protected LinearLayoutManager layoutManager;
    protected OnChartEventListener chartListener;
    protected HomeFragment homeFragment;
	
	public BaseChartVideoPage(Context context, HomeFragment homeFragment, FragmentManager fm, OnChartEventListener chartListener) {
		super(homeFragment, fm);
		addEmptySpacePresenter();
		addVideoPresenters();
        this.chartListener = chartListener;
        this.homeFragment = homeFragment;
	}

	private void setupList() {
		// layoutManager is created in onCreate just before this, so it is not null here.
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(presenterAdapter);
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				chartListener.onListScrolled(recyclerView, binding.headerLayout, binding.pullToRefreshLayout, dx, dy);
			}
		});
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				chartListener.onListScrollStateChanged(recyclerView, binding.headerLayout, newState);
			}
		});
		binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// Unlike the channel page, any non-zero offset cancels a refresh on touch.
				if (chartListener.getScrollOffset() != 0) {
                    binding.pullToRefreshLayout.setRefreshing(false);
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
		return context.getString(R.string.videos_eng);
	}

	@Override
	public void onCreate(ChartPageListBinding binding) {
		this.binding = binding;
        // Distinct from the channel page's id, so each page's error fragment finds its own
        // container.
        this.binding.errorFragment.setId(R.id.chart_video_error_fragment);
		this.exceptionExecutor = new UIExceptionExecutor(fragmentManager, this.binding.errorFragment);
		layoutManager = new LinearLayoutManager(context);
		videos = new ArrayList<>();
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
