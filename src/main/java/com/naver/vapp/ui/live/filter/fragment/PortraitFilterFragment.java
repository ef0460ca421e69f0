package com.naver.vapp.ui.live.filter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.base.widget.FickleViewPager;
import com.naver.vapp.databinding.FragmentLiveFilterPortraitBinding;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.ui.live.filter.FilterStatusListener;
import com.naver.vapp.ui.live.filter.constant.FilterPage;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Hosts the three filter pages in a pager with one tab each. currentPage is the single value that
 * both the tab highlighting and the pager position follow.
 */
public class PortraitFilterFragment extends LiveFragment {

    private FragmentLiveFilterPortraitBinding binding;

    private Adapter pagerAdapter;

    private CompositeDisposable disposables;
    private FilterStatusListener statusListener;

    /**
     * Holds a pager position. It starts at 0 in onCreate, before any view exists.
     */
    private ObservableValue<Integer> currentPage;

    // Swiping between pages is only allowed in radio mode.
    private FickleViewPager.SwipeDirection setSwipeEnableIfLandscape(MotionEvent event) {
        // The event is not inspected. The result depends only on the current radio mode value.
        FickleViewPager.SwipeDirection direction =
                liveContext.isChatOn.getValue()
                        ? FickleViewPager.SwipeDirection.ALL
                        : FickleViewPager.SwipeDirection.NONE;
        return direction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentPage = ObservableValue.create(0);

        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveFilterPortraitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a live context nothing is bound: no adapter, listeners or subscriptions are set
        // up.
        if (liveContext == null) return;

        pagerAdapter = new Adapter(getChildFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new PageListener());
        // A limit of 3 covers all three pages, so none are torn down when switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setOnFickleEventCheckListener(event -> setSwipeEnableIfLandscape(event));
        binding.backgroundTab.setOnClickListener(this::onBackgroundClick);
        binding.colorTab.setOnClickListener(this::onColorClick);
        binding.audioTab.setOnClickListener(this::onAudioClick);

        // Stays visible until the first filter category emission. Errors are ignored, so after an
        // error it stays shown.
        binding.loadingView.setVisibility(View.VISIBLE);

        disposables.add(
                liveContext.filterCategories.observeWithCurrent()
                        .subscribe(
                                this::onFiltersLoaded,
                                throwable -> {
                                    // errors are ignored
                                }));

        disposables.add(currentPage.observeWithCurrent().subscribe(this::onPageChanged));

        // Radio mode hides the tab menu and forces the Audio page. Leaving radio mode returns to
        // Background.
        disposables.add(liveContext.isChatOn.observeWithCurrent().subscribe(this::onRadioModeChanged));
    }

    private void onBackgroundClick(View view) {
        // Enum ordinals are used as pager positions, so Adapter.pageTypes must list the types in
        // enum declaration order.
        selectPage(FilterPage.Type.Background.ordinal());
    }

    private void onColorClick(View view) {
        selectPage(FilterPage.Type.Color.ordinal());
    }

    private void onAudioClick(View view) {
        selectPage(FilterPage.Type.Audio.ordinal());
    }

    /**
     * The category list itself is not used; only its arrival matters. Radio mode picks the start
     * page, and the status listener is told of it.
     */
    private void onFiltersLoaded(List categories) throws Exception {
        binding.loadingView.setVisibility(View.GONE);
        boolean radioMode = liveContext.isChatOn.getValue();
        selectPage(radioMode ? FilterPage.Type.Audio.ordinal() : FilterPage.Type.Background.ordinal());
    }

    /**
     * The selected tab is fully opaque and the others are at 0.2. Setting the pager to its current
     * item fires no page-selected callback, so the round trip through PageListener ends here.
     */
    private void onPageChanged(int position) {
        binding.backgroundTab.setAlpha(position == FilterPage.Type.Background.ordinal() ? 1f : 0.2f);
        binding.colorTab.setAlpha(position == FilterPage.Type.Color.ordinal() ? 1f : 0.2f);
        binding.audioTab.setAlpha(position == FilterPage.Type.Audio.ordinal() ? 1f : 0.2f);

        binding.viewPager.setCurrentItem(position);
    }

    private void onRadioModeChanged(boolean mode) {
        binding.filterMenu.setVisibility(mode ? View.GONE : View.VISIBLE);
        FilterPage.Type pageType = mode ? FilterPage.Type.Audio : FilterPage.Type.Background;
        // Sets currentPage directly, so unlike selectPage the status listener is not notified.
        currentPage.setValue(pageType.ordinal());
    }

    public void setStatusListener(FilterStatusListener listener) {
        statusListener = listener;
    }

    /**
     * 초기 페이지를 지정한다.
     *
     * @param pos 0 : Background, 1 : Color, 2 : Audio
     */
    public void setCurrentPage(int pos) {
        // The listener is not notified. ViewPager clamps a position outside 0..2 to the nearest
        // page.
        currentPage.setValue(pos);
    }

    /**
     * User-driven selection: updates the page and reports it to the status listener if one is set.
     */
    public void selectPage(int pos) {
        currentPage.setValue(pos);
        if (null != statusListener) statusListener.onFilterPageSelected(pos);
    }

    public class Adapter extends FragmentPagerAdapter {

        public FilterPage.Type[] pageTypes =
                new FilterPage.Type[] {
                    FilterPage.Type.Background, FilterPage.Type.Color, FilterPage.Type.Audio
                };

        private PrismFilterFragment backgroundFragment;
        private PrismFilterFragment colorFragment;
        private AudioFilterFragment audioFragment;

        public Adapter(FragmentManager fm) {
            super(fm);

            // Page fragments are created once with the adapter. FragmentPagerAdapter calls getItem
            // only when the child manager holds no fragment for that position.
            backgroundFragment = PrismFilterFragment.newInstance("bg");
            colorFragment = PrismFilterFragment.newInstance("color");
            audioFragment = new AudioFilterFragment();
        }

        @Override
        public int getCount() {
            return pageTypes.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Indexed through pageTypes, so a position outside 0..2 throws
            // ArrayIndexOutOfBoundsException.
            switch (pageTypes[position]) {
                case Background:
                    return backgroundFragment;
                case Color:
                    return colorFragment;
                case Audio:
                    return audioFragment;
                default:
                    return null;
            }
        }
    }

    public class PageListener implements ViewPager.OnPageChangeListener {
        private PageListener() {}

        @Override
        public void onPageScrolled(int position, float v, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Swipes update currentPage so the tab highlighting follows, but they do not reach the
            // status listener.
            currentPage.setValue(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }
}
