package tv.vlive.ui.home.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentStoreSearchBinding;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Stick;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.StoreSearchProduct;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.search.SearchBar;

/**
 * Store search screen with a search bar, a history list shown while there is no query, and five
 * result tabs that all share one SectionContext.
 */
public class StoreSearchFragment extends HomeFragment implements SearchBar.OnSearchBarListener {

    /**
     * Page size for the combined search request that fills every tab's first page.
     */
    private static final int PAGE_SIZE = 10;

    private FragmentStoreSearchBinding binding;
    private UIExceptionExecutor exceptionExecutor;

    private StoreSearchAllPage allPage;
    private StoreSearchVlivePage vlivePage;
    private StoreSearchStickerPage stickerPage;
    private StoreSearchFanshipPage fanshipPage;
    private StoreSearchStickPage stickPage;
    private StoreSearchHistoryFragment historyFragment;
    private PagerPageAdapter pageAdapter;
    private SectionContext sectionContext;

    private RxContent contentService;
    private Disposable searchDisposable;

    private void showHistory() {
        binding.storeSearchHistoryFragment.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
    }

    private void showResults() {
        binding.storeSearchHistoryFragment.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * One ALL-tab request fills SectionContext, and each page then rebuilds from it. doOnNext runs
     * before the subscriber, so the sections are in place before any loadContent call.
     */
    private void search(String keyword) {
        showResults();
        binding.loadingView.setVisibility(View.VISIBLE);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = NetworkUtil.observeNetworkAvailable()
                .flatMap(networkAvailable -> {
                    // Every emission from observeNetworkAvailable starts a new request, whatever
                    // its boolean value. The keyword is URL-encoded as UTF-8 first.
                    return contentService.storeSearch(Tab.Code.ALL, URLEncoder.encode(keyword, "utf-8"), null, 1, PAGE_SIZE, true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(lifecycle().destroyEvents());
                })
                .map(searchResponse -> searchResponse.result.sections)
                .doOnNext(sectionContext::setSections)
                .subscribe(searchSections -> {
                    // A new result set always opens on the first tab.
                    binding.tabLayout.setSelectedPosition(0);
                    binding.viewPager.setCurrentItem(0);
                    allPage.loadContent();
                    vlivePage.loadContent();
                    stickerPage.loadContent();
                    stickPage.loadContent();
                    fanshipPage.loadContent();
                    exceptionExecutor.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    AnalyticsLogger.sendScreen("Store_search_end");
                }, e -> {
                    exceptionExecutor.handle(e);
                    binding.loadingView.setVisibility(View.GONE);
                });
        disposeOnDestroy(searchDisposable);
    }

    public void resetSearchBar() {
        binding.searchBar.showKeyboard();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // The screen name depends on whether a keyword is set. onClear nulls it, which sends
            // this back to "Store_search".
            if (sectionContext != null && !TextUtils.isEmpty(sectionContext.keyword)) {
                AnalyticsLogger.sendScreen("Store_search_end");
            } else {
                AnalyticsLogger.sendScreen("Store_search");
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getActivity()).getContentService();
        // One SectionContext instance is created and handed to every page. setSections refills it
        // in place, so pages must keep this same reference.
        sectionContext = new SectionContext();
        allPage = new StoreSearchAllPage(getActivity(), this, getChildFragmentManager(), sectionContext);
        vlivePage = new StoreSearchVlivePage(getActivity(), this, getChildFragmentManager(), sectionContext);
        stickerPage = new StoreSearchStickerPage(getActivity(), this, getChildFragmentManager(), sectionContext);
        fanshipPage = new StoreSearchFanshipPage(getActivity(), this, getChildFragmentManager(), sectionContext);
        stickPage = new StoreSearchStickPage(getActivity(), this, getChildFragmentManager(), sectionContext);
        pageAdapter = new PagerPageAdapter();
        // Tab order is All, Fanship, Vlive, Stick, Sticker, which differs from the construction
        // order above.
        pageAdapter.addPage(allPage);
        pageAdapter.addPage(fanshipPage);
        pageAdapter.addPage(vlivePage);
        pageAdapter.addPage(stickPage);
        pageAdapter.addPage(stickerPage);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreSearchBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.storeSearchErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        historyFragment = new StoreSearchHistoryFragment();
        // If the commit throws, the error is logged and the screen continues without a history
        // list.
        try {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.storeSearchHistoryFragment.getId(), historyFragment, null)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "StoreSearchFragment.onViewCreated", e);
        }
        binding.searchBar.setListener(SearchBar.asNewBarListener(this));
        binding.searchBar.setHint(R.string.search_products);
        binding.getRoot().setOnTouchListener(this::onSearchAreaTouch);
        // With five pages, a limit of 4 keeps every page alive, so search() can call loadContent
        // on all of them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(pageAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // While the overlay is showing, touches on the tabs and pager are consumed and only hide
        // the keyboard.
        binding.tabLayout.setOnDispatchTouchEventListener(event -> {
            if (binding.blindView.getVisibility() == View.VISIBLE) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        binding.viewPager.setOnDispatchTouchEventListener(event -> {
            if (binding.blindView.getVisibility() == View.VISIBLE) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // The screen opens with the search bar focused.
        binding.searchBar.showKeyboard();
    }

    @Override
    public void onKeyboardShown() {
        AnalyticsLogger.getInstance().sendSearchInputFocus();
        binding.blindView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHidden() {
        // The overlay stays up while history is showing. It is hidden only when results are
        // visible.
        if (binding.viewPager.getVisibility() == View.VISIBLE) {
            binding.blindView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareSelect() {
        search(sectionContext.keyword);
    }

    @Override
    public void onBack() {
        Screen.onBackPressed(getActivity());
    }

    public com.naver.vapp.ui.home.search.SearchBar trackScreen() {
        return binding.searchBar;
    }

    public void hideKeyboard() {
        binding.searchBar.hideKeyboard();
    }

    @Override
    public void onSearch(String keyword) {
        // The keyword is stored before searching so that pages and onVisibilityChanged see it. It
        // is saved to history afterwards.
        sectionContext.keyword = keyword;
        search(keyword);
        historyFragment.saveKeyword(keyword);
    }

    @Override
    public void onQueryChanged(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showHistory();
        }
    }

    @Override
    public void onClear() {
        showHistory();
        resetSearchBar();
        sectionContext.keyword = null;
    }

    @Override
    public void onFocusChanged(boolean isFocus) {

    }

    /**
     * ACTION_DOWN on the root, which is not taken by a child view, leaves the screen. It is
     * consumed so no further events follow.
     */
    private boolean onSearchAreaTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Screen.onBackPressed(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Parsed search result shared by all pages. Each list holds the items of the matching section.
     */
    public static class SectionContext {

        public String keyword;

        public StoreSearchSection specialSection = null;
        public StoreSearchSection packageSection = null;
        public StoreSearchSection episodeSection = null;
        public StoreSearchSection stickerSection = null;
        public StoreSearchSection lightStickSection = null;
        public StoreSearchSection fanshipSection = null;

        public List<StoreSearchPage.Special> specials = new ArrayList<>();
        public List<StoreSearchPage.Package> packages = new ArrayList<>();
        public List<StoreSearchPage.Episode> episodes = new ArrayList<>();
        public List<Sticker> stickers = new ArrayList<>();
        public List<Stick> lightSticks = new ArrayList<>();
        public List<Fanship> fanships = new ArrayList<>();

        /**
         * Every field is reset first, so a section missing from a new response stays null with an
         * empty list. The lists are cleared rather than replaced, so references held elsewhere
         * stay valid.
         */
        public void setSections(List<StoreSearchSection> sections) {
            specialSection = null;
            packageSection = null;
            episodeSection = null;
            stickerSection = null;
            lightStickSection = null;
            fanshipSection = null;

            specials.clear();
            packages.clear();
            episodes.clear();
            stickers.clear();
            lightSticks.clear();
            fanships.clear();

            for (StoreSearchSection section : sections) {
                StoreSearchSection.Code code = section.code;
                // If a code appears twice, the later section replaces the field but items from
                // both are appended. Unknown codes are ignored.
                if (code == StoreSearchSection.Code.Special) {
                    specialSection = section;
                    for (StoreSearchProduct product : section.products) {
                        specials.add(new StoreSearchPage.Special(product));
                    }
                } else if (code == StoreSearchSection.Code.Package) {
                    packageSection = section;
                    for (StoreSearchProduct product : section.products) {
                        packages.add(new StoreSearchPage.Package(product));
                    }
                } else if (code == StoreSearchSection.Code.Episode) {
                    episodeSection = section;
                    for (StoreSearchProduct product : section.products) {
                        episodes.add(new StoreSearchPage.Episode(product));
                    }
                } else if (code == StoreSearchSection.Code.Sticker) {
                    stickerSection = section;
                    stickers.addAll(section.stickers);
                } else if (code == StoreSearchSection.Code.Fanship) {
                    fanshipSection = section;
                    fanships.addAll(section.fanships);
                } else if (code == StoreSearchSection.Code.Light_Stick) {
                    lightStickSection = section;
                    lightSticks.addAll(section.lightSticks);
                }
            }
        }
    }
}
