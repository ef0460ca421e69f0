package tv.vlive.ui.live.fragment.filter.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveFilterLandscapeBinding;
import com.naver.vapp.model.v.PrismFilter;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.fragment.filter.FilterStatusListener;
import tv.vlive.ui.live.fragment.filter.model.FilterCancel;
import tv.vlive.ui.live.fragment.filter.tool.FilterDownloadItem;
import tv.vlive.ui.live.fragment.filter.tool.FilterDownloader;
import tv.vlive.ui.live.fragment.filter.tool.SelectedChecker;
import tv.vlive.ui.live.fragment.filter.viewmodel.AudioFilterViewModel;
import tv.vlive.ui.live.fragment.filter.viewmodel.FilterCancelViewModel;
import tv.vlive.ui.live.fragment.filter.viewmodel.PrismFilterViewModel;
import com.naver.vapp.ui.live.filter.AudioFilter;
import tv.vlive.ui.live.model.EncoderQuality;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * 가로모드 탭으로 구성된 필터 뷰 (마스크, 배경, 색상, 음성)
 */
public class LandscapeFilterFragment extends LiveFragment {
    private FragmentLiveFilterLandscapeBinding binding;
    private PresenterAdapter adapter;
    private CompositeDisposable disposables;
    private final SerialDisposable pageDisposable = new SerialDisposable();

    private FilterStatusListener statusListener;

    private SelectedChecker maskChecker;
    private SelectedChecker bgChecker;
    private SelectedChecker colorChecker;
    private SelectedChecker audioChecker;

    private ObservableValue<Integer> selectedTab = ObservableValue.of(0);

    /**
     * Tabs are ordered mask 0, background 1, color 2, audio 3; the chosen tab is fully opaque and
     * the rest are dimmed to 0.2.
     */
    private void highlightTab(int index) {
        binding.maskTab.setAlpha(index == 0 ? 1.0f : 0.2f);
        binding.backgroundTab.setAlpha(index == 1 ? 1.0f : 0.2f);
        binding.colorTab.setAlpha(index == 2 ? 1.0f : 0.2f);
        binding.audioTab.setAlpha(index == 3 ? 1.0f : 0.2f);

        // The list is rebuilt on every tab change, starting from the spacer that the span lookup
        // keeps full width.
        adapter.clear();
        adapter.addObject(new EmptySpace(15f));
        if (index == 0) {
            // The subscription of the earlier tab is disposed here; the filter also drops emissions
            // that arrive after the user has moved to another tab.
            pageDisposable.set(liveContext.maskFilters.observeWithCurrent()
                    .filter(filters -> selectedTab.getValue() == 0)
                    .subscribe(filters -> {
                        adapter.addObject(new FilterCancel(new PrismFilter("mask")));
                        adapter.addAll(filters);
                    }));
        }
        else if (index == 1) {
            pageDisposable.set(liveContext.backgroundFilters.observeWithCurrent()
                    .filter(filters -> selectedTab.getValue() == 1)
                    .subscribe(filters -> {
                        adapter.addObject(new FilterCancel(new PrismFilter("bg")));
                        adapter.addAll(filters);
                    }));
        }
        else if (index == 2) {
            pageDisposable.set(liveContext.colorFilters.observeWithCurrent()
                    .filter(filters -> selectedTab.getValue() == 2)
                    .subscribe(filters -> {
                        adapter.addObject(new FilterCancel(new PrismFilter("color")));
                        adapter.addAll(filters);
                    }));
        }
        else if (index == 3) {
            pageDisposable.set(liveContext.audioFilters.observeWithCurrent()
                    .filter(filters -> selectedTab.getValue() == 3)
                    .subscribe(filters -> {
                        adapter.addObject(new FilterCancel(new AudioFilter()));
                        adapter.addAll(filters);
                    }));
        }
    }

    /**
     * Changes the tab and reports the new level to the listener; setSelectedTab changes only the
     * tab and does not notify.
     */
    private void selectPage(int index) {
        selectedTab.setValue(index);
        if (statusListener != null) {
            statusListener.setFilterLevel(index);
        }
    }

    /**
     * While live only the audio tab is shown with the tab bar hidden; otherwise FullHigh quality
     * starts on background, because mask is refused at that quality.
     */
    private void updateForLiveState(boolean isLive) {
        binding.filterMenu.setVisibility(isLive ? View.GONE : View.VISIBLE);
        selectedTab.setValue(isLive ? 3 : liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh ? 1 : 0);
    }

    public void setStatusListener(FilterStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveFilterLandscapeBinding.inflate(inflater, container, false);
        // Created with the view but disposed only in onDestroy.
        disposables = new CompositeDisposable();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        pageDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter(0));
        // Prism filters are split by category: color items use their own layout, and all others
        // use the plain filter layout.
        adapter.addPresenter(new ViewModelPresenter(
                Filter.cls(PrismFilter.class).when(filter -> !"color".equalsIgnoreCase(filter.categoryId)).set(),
                R.layout.view_prism_filter,
                PrismFilterViewModel.class,
                liveContext));
        adapter.addPresenter(new ViewModelPresenter(
                Filter.cls(PrismFilter.class).when(filter -> "color".equalsIgnoreCase(filter.categoryId)).set(),
                R.layout.view_prism_filter_color,
                PrismFilterViewModel.class,
                liveContext));
        adapter.addPresenter(AudioFilterViewModel.class, liveContext);
        adapter.addPresenter(FilterCancelViewModel.class, liveContext);

        // Two columns; the spacer at position 0 spans both.
        GridLayoutManager filterLayout = new GridLayoutManager(getActivity(), 2);
        filterLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.bottom = DimenCalculator.dpToPxCached(15f);
                }
            }
        });
        // Animations are turned off because the whole list is cleared and refilled on each tab
        // switch.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(filterLayout);
        binding.recyclerView.setAdapter(adapter);

        binding.maskTab.setOnClickListener(v -> {
            // Mask filters cannot be used at FullHigh quality. Re-setting the current value keeps
            // the tab where it is.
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

        // There is one checker per category, all sharing the one adapter that holds whichever tab
        // is showing.
        maskChecker = new SelectedChecker(adapter);
        bgChecker = new SelectedChecker(adapter);
        colorChecker = new SelectedChecker(adapter);
        audioChecker = new SelectedChecker(adapter);

        liveContext.selectedMaskFilter.subscribe(maskChecker::updatePrismFilter);
        liveContext.selectedBackgroundFilter.subscribe(bgChecker::updatePrismFilter);
        liveContext.selectedColorFilter.subscribe(colorChecker::updatePrismFilter);
        liveContext.selectedAudioFilter.subscribe(audioChecker::updateAudioFilter);

        // The spinner stays until the filter categories have loaded; a load error is ignored and
        // leaves it visible.
        binding.loadingView.setVisibility(View.VISIBLE);
        disposables.add(liveContext.filterCategories.observeWithCurrent().subscribe(loaded -> {
            binding.loadingView.setVisibility(View.GONE);
            if (liveContext.encoderQuality.getValue() == EncoderQuality.FullHigh) {
                // Once loaded at FullHigh quality, the page moves off the mask tab: audio while
                // live, otherwise background.
                selectPage(liveContext.isLive.getValue() ? 3 : 1);
            }
        }, e -> {}));

        // Emits the current tab straight away, so the first list is built here.
        disposables.add(selectedTab.observeWithCurrent().subscribe(tab -> highlightTab(tab)));

        // Registered after the tab subscription so that the live state can override the tab chosen
        // at start.
        disposables.add(liveContext.isLive.observeWithCurrent().subscribe(live -> updateForLiveState(live)));

        // Keeps a download item's cell in step with its progress.
        disposables.add(FilterDownloader.getInstance().itemSubject.subscribe(item -> {
            refreshDownloadItem(item);
        }));
    }

    public void setSelectedTab(int index) {
        selectedTab.setValue(index);
    }

    /**
     * Only the first item whose id matches is refreshed; if none matches, nothing happens.
     */
    private void refreshDownloadItem(FilterDownloadItem item) {
        for (int i = 0; i < adapter.size(); i++) {
            Object obj = adapter.getObject(i);
            if (obj instanceof FilterDownloadItem) {
                FilterDownloadItem adapterItem = (FilterDownloadItem) obj;
                if (TextUtils.equals(adapterItem.getId(), item.getId())) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
