package tv.vlive.ui.home.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.vapp.databinding.FragmentSearchResultBinding;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.log.analytics.AnalyticsLogger;

public class SearchResultFragment extends SearchChildFragment {

    private FragmentSearchResultBinding binding;

    private SearchVideosPage videosPage;

    private SearchChannelsPage channelsPage;

    private SearchTagsPage tagsPage;

    private PagerPageAdapter pageAdapter;

    private String query;


    /**
     * Page order fixes the tab order: videos at 0, channels at 1, tags at 2. An offscreen limit of
     * 2 keeps all three pages alive.
     */
    private void setupPages() {
        videosPage = new SearchVideosPage(searchContext, getChildFragmentManager());
        channelsPage = new SearchChannelsPage(searchContext, getChildFragmentManager());
        tagsPage = new SearchTagsPage(searchContext, getChildFragmentManager());
        pageAdapter = new PagerPageAdapter();
        pageAdapter.addPage(videosPage);
        pageAdapter.addPage(channelsPage);
        pageAdapter.addPage(tagsPage);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackPageSelected(pageAdapter.getPage(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabStrip.setViewPager(binding.viewPager);
        // Touching the tabs hides the keyboard; returning false lets the tabs still handle the
        // touch.
        binding.tabStrip.setOnDispatchTouchEventListener(e -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
            }
            return false;
        });
    }

    private void observeContext() {
        disposables.add(searchContext.query
                .subscribe(this::setQuery));
        disposables.add(searchContext.hint
                .subscribe(this::onSearchTextChanged));
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            trackPageSelected(pageAdapter.getPage(binding.viewPager.getCurrentItem()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Takes the context from the parent SearchFragment when none was set; without one no pages
        // are built.
        if (searchContext == null && getParentFragment() instanceof SearchFragment) {
            searchContext = ((SearchFragment) getParentFragment()).getSearchContext();
            disposables = new CompositeDisposable();
        }
        if (searchContext == null) {
            return;
        }
        setupPages();
        observeContext();
    }

    /**
     * Reapplies the current query only to pages whose hasResults() is true, that is, pages holding
     * an error.
     */
    @Override
    public void onPrepareSelect() {
        for (SearchPage page : pageAdapter.getPages(SearchPage.class)) {
            if (page.hasResults()) {
                page.setQuery(query);
            }
        }
    }

    public String getCurrentQuery() {
        return query;
    }

    /**
     * The video screen log fires only for the first query, because on the first query nothing has
     * been selected yet. Every query returns the pager to the video tab.
     */
    public void setQuery(String query) {
        AnalyticsLogger.getInstance().logSearch(query);
        if (TextUtils.isEmpty(this.query)) {
            AnalyticsLogger.logScreen("Search_end_video");
        }

        for (SearchPage page : pageAdapter.getPages(SearchPage.class)) {
            page.setQuery(query);
        }
        this.query = query;
        binding.viewPager.setCurrentItem(0);
    }

    private void trackPageSelected(Object page) {
        if (page instanceof SearchVideosPage) {
            AnalyticsLogger.logScreen("Search_end_video");
        } else if (page instanceof SearchChannelsPage) {
            AnalyticsLogger.logScreen("Search_end_channel");
        } else if (page instanceof SearchTagsPage) {
            AnalyticsLogger.logScreen("Search_end_tag");
        }
    }

    public void onSearchTextChanged(String hint) {

    }
}
