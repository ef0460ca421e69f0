package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMyMomentBinding;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.HomeFragment;

/**
 * Hosts the own and saved moment pages in a pager and slides the shared header up as either list
 * scrolls.
 */
public class MyMomentFragment extends HomeFragment implements OnMomentScrollChangedListener {

    private FragmentMyMomentBinding binding;

    private PagerPageAdapter pagerAdapter;
    private MyOwnMomentPage ownMomentPage;
    private MySavedMomentPage savedMomentPage;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Header offset in pixels, kept between 0 and the measured title bar height.
     */
    private int scrollOffset = 0;
    private int previousScrollOffset = 0;

    /**
     * 0 is the own page and 1 the saved page, matching the order pages are added to the adapter.
     */
    private int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentMyMomentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is built only in onViewCreated, so it can still be null if the view was
        // never created.
        if (pagerAdapter != null) {
            for (PagerPage page : pagerAdapter.getPages()) {
                // Releases each page's subscriptions; pages do not dispose themselves.
                page.onDestory();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        trackScreen();
    }

    @Override
    public void onPrepareSelect() {
        // A value other than 0 or 1 loads nothing.
        switch (currentPage) {
            case 0:
                // Requires onViewCreated to have run, since the pages are created there.
                ownMomentPage.loadMyMoments();
                break;
            case 1:
                savedMomentPage.loadSavedMoments();
                break;
        }
    }

    private void trackScreen() {
        AnalyticsLogger.logScreen("My_moment");

        binding.title.setTitle(R.string.moment_my_menu);

        // Both pages share the child fragment manager and report scrolls back to this fragment.
        ownMomentPage = new MyOwnMomentPage(getActivity(), getChildFragmentManager(), this);
        savedMomentPage = new MySavedMomentPage(getActivity(), getChildFragmentManager(), this);

        pagerAdapter = new PagerPageAdapter();
        pagerAdapter.addPage(ownMomentPage);
        pagerAdapter.addPage(savedMomentPage);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild a page and its
        // loaders.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Halts a fling on the page being left so it does not keep moving the shared
                // header.
                ownMomentPage.stopScroll();
                savedMomentPage.stopScroll();

                if (position == 0) {
                    // The header is reset when the list is not at its top or its translation is
                    // zero.
                    if (ownMomentPage.getRecyclerView().canScrollVertically(-1)
                            || ownMomentPage.getRecyclerView().getTranslationY() == 0) {

                        scrollOffset = 0;
                        // The 100 ms delay lets the pager settle before the header is shown again.
                        binding.appbarLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.appbarLayout.setTranslationY(0f);
                            }
                        }, 100L);
                    }
                    currentPage = 0;
                    AnalyticsLogger.getInstance().logMyOwnMomentTab();
                } else {
                    if (savedMomentPage.getRecyclerView().canScrollVertically(-1)
                            || savedMomentPage.getRecyclerView().getTranslationY() == 0) {

                        scrollOffset = 0;
                        binding.appbarLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.appbarLayout.setTranslationY(0f);
                            }
                        }, 100L);
                    }
                    AnalyticsLogger.getInstance().logMySavedMomentTab();
                    currentPage = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // The tab strip takes its titles from the pager's adapter.
        binding.tabStripView.setViewPager(binding.viewPager);

        disposeOnDestroy(RxView.clicks(binding.title.getBackButton())
                .subscribe(v -> getActivity().onBackPressed())
        );
        // Selecting the item already current does not call onPageSelected, so currentPage keeps
        // its initial 0.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onMomentScrolled(int position, RecyclerView recyclerView, View v, int dx, int dy) {

        // The header can move up by at most the title bar height, so only the title bar hides.
        int translationY = binding.title.getMeasuredHeight();
        // dy is positive when scrolling down; for example a previous offset of 40 and dy 30 with a
        // 56 px title bar gives 56 after clamping.
        scrollOffset = previousScrollOffset + dy;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        if (scrollOffset > translationY) {
            scrollOffset = translationY;
        }
        // Negative translation moves the header up by the offset.
        binding.appbarLayout.setTranslationY(-scrollOffset);
        previousScrollOffset = scrollOffset;
    }

    @Override
    public void onMomentPageChanged(int position) {

        // The page position is stored as the new offset base, so page 0 restarts from 0.
        previousScrollOffset = position;
        if (position == 0) {
            binding.appbarLayout.setTranslationY(0);
        }
    }

    @Override
    public void onMomentScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
