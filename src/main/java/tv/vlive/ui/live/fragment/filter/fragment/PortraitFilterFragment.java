package tv.vlive.ui.live.fragment.filter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveFilterPortraitBinding;
import com.naver.vapp.base.widget.FickleViewPager;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.fragment.filter.FilterStatusListener;
import tv.vlive.ui.live.fragment.filter.constant.FilterPage;
import tv.vlive.ui.live.model.EncoderQuality;

/**
 * 세로모드 탭으로 구성된 필터 뷰 (마스크, 배경, 색상, 음성)
 */
public class PortraitFilterFragment extends LiveFragment {
    private FragmentLiveFilterPortraitBinding binding;
    private CompositeDisposable disposables;

    private Adapter pagerAdapter;

    private FilterStatusListener statusListener;

    private ObservableValue<Integer> selectedTab;

    /**
     * Tab order matches the pager pages: mask, background, color, audio. Highlighting also moves
     * the pager, so tab clicks and swipes stay in step.
     */
    private void highlightTab(int index) {
        binding.maskTab.setAlpha(index == 0 ? 1.0f : 0.2f);
        binding.backgroundTab.setAlpha(index == 1 ? 1.0f : 0.2f);
        binding.colorTab.setAlpha(index == 2 ? 1.0f : 0.2f);
        binding.audioTab.setAlpha(index == 3 ? 1.0f : 0.2f);

        binding.viewPager.setCurrentItem(index);
    }

    private void selectPage(int index) {
        selectedTab.setValue(index);
        if (statusListener != null) {
            statusListener.setFilterLevel(index);
        }
    }

    /**
     * Going live forces the audio page and hides the tabs; otherwise FullHigh quality starts on
     * background because mask is refused.
     */
    private void updateForLiveState(boolean isLive) {
        binding.filterMenu.setVisibility(isLive ? View.GONE : View.VISIBLE);
        selectedTab.setValue(isLive ? 3 : liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh ? 1 : 0);
    }

    public void setStatusListener(FilterStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setSelectedTab(int index) {
        selectedTab.setValue(index);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that setSelectedTab works before the view exists.
        selectedTab = ObservableValue.of(0);
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        if (liveContext == null) {
            return;
        }
        pagerAdapter = new Adapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new PageListener());
        // Keeps all four pages alive, so their subscriptions survive paging.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setOnFickleEventCheckListener(event -> {
            // At FullHigh quality on background, only one swipe direction is allowed, so the
            // blocked mask page cannot be reached by swiping.
            if (liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh && selectedTab.getValue() == 1) {
                return FickleViewPager.SwipeDirection.LEFT;
            }
            // Free swiping is allowed only while live; otherwise pages change through the tabs
            // alone.
            if (liveContext.isLive.getValue()) {
                return FickleViewPager.SwipeDirection.ALL;
            }
            return FickleViewPager.SwipeDirection.NONE;
        });

        binding.maskTab.setOnClickListener(v -> {
            // Mask is refused at FullHigh quality; re-setting the same value leaves the current
            // tab unchanged.
            if (liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh) {
                Toast.makeText(getActivity(), R.string.unusable_filter_toast, Toast.LENGTH_SHORT).show();
                selectedTab.getAndSet(selectedTab.getValue());
                return;
            }
            selectPage(0);
        });
        binding.backgroundTab.setOnClickListener(v -> selectPage(1));
        binding.colorTab.setOnClickListener(v -> selectPage(2));
        binding.audioTab.setOnClickListener(v -> selectPage(3));

        binding.loadingView.setVisibility(View.VISIBLE);
        // The spinner hides when the categories arrive; errors are swallowed and leave it showing.
        disposables.add(liveContext.filterCategories.observeWithCurrent().subscribe(loaded -> {
            binding.loadingView.setVisibility(View.GONE);
            if (liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh) {
                // After loading at FullHigh quality, the page moves away from mask: audio while
                // live, otherwise background.
                selectPage(liveContext.isLive.getValue() ? 3 : 1);
            }
        }, e -> {}));

        disposables.add(selectedTab.observeWithCurrent().subscribe(tab -> highlightTab(tab)));

        disposables.add(liveContext.isLive.observeWithCurrent().subscribe(live -> updateForLiveState(live)));
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void onPageScrollStateChanged(int state) {}
        @Override
        public void onPageSelected(int position) {
            // A swipe onto mask at FullHigh quality is sent back to the previously selected page.
            if (liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh && position == 0) {
                Toast.makeText(getActivity(), R.string.unusable_filter_toast, Toast.LENGTH_SHORT).show();
                binding.viewPager.setCurrentItem(selectedTab.getValue());
                return;
            }
            // This only updates the tab; unlike a tab click, the status listener is not told.
            selectedTab.setValue(position);
        }
    }

    private class Adapter extends FragmentPagerAdapter {
        /**
         * Array order decides page position and must match the tab indexes 0 to 3.
         */
        FilterPage.Type[] pageTypes = {
            FilterPage.Type.Mask,
            FilterPage.Type.Background,
            FilterPage.Type.Color,
            FilterPage.Type.Audio
        };
        /**
         * The page fragments are created once per adapter and returned again on every getItem
         * call.
         */
        private PrismFilterFragment maskFragment = PrismFilterFragment.newInstance("mask");
        private PrismFilterFragment bgFragment = PrismFilterFragment.newInstance("bg");
        private PrismFilterFragment colorFragment = PrismFilterFragment.newInstance("color");
        private AudioFilterFragment audioFragment = new AudioFilterFragment();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageTypes.length;
        }

        @Override
        public Fragment getItem(int i) {
            switch (pageTypes[i]) {
                case Mask:
                    return maskFragment;
                case Background:
                    return bgFragment;
                case Color:
                    return colorFragment;
                case Audio:
                    return audioFragment;
                default:
                    return null;
            }
        }
    }
}
