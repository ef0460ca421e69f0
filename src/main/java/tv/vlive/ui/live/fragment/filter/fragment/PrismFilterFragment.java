package tv.vlive.ui.live.fragment.filter.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewFilterPageBinding;
import com.naver.vapp.model.v.PrismFilter;
import com.naver.vapp.model.v.PrismFilterCategory;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.disposables.SerialDisposable;

import java.util.List;

import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.fragment.filter.model.FilterCancel;
import tv.vlive.ui.live.fragment.filter.tool.FilterDownloadItem;
import tv.vlive.ui.live.fragment.filter.tool.FilterDownloader;
import tv.vlive.ui.live.fragment.filter.tool.SelectedChecker;
import tv.vlive.ui.live.fragment.filter.viewmodel.FilterCancelViewModel;
import tv.vlive.ui.live.fragment.filter.viewmodel.PrismFilterViewModel;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * 마스크/배경/색상 필터 페이지 처리
 */
public class PrismFilterFragment extends LiveFragment {
    private ViewFilterPageBinding binding;
    private PresenterAdapter adapter;
    private GridLayoutManager layoutManager;
    private SelectedChecker checker;
    private PrismFilterCategory category;
    private String categoryId;
    private final SerialDisposable filtersDisposable = new SerialDisposable();

    /**
     * The category key must be "mask", "bg" or "color" (case is ignored); any other value gives an
     * empty page.
     */
    public static PrismFilterFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("CATEGORY", category);

        PrismFilterFragment fragment = new PrismFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAdapter() {
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter(0));
        adapter.addPresenter(FilterCancelViewModel.class, liveContext);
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

        // Five columns; the spacer at position 0 fills the whole row.
        layoutManager = new GridLayoutManager(liveContext.activity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 5 : 1;
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.bottom = DimenCalculator.dpToPxCached(14f);
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        checker = new SelectedChecker(adapter);

        // Only the selection stream for this page's own category is followed.
        if ("mask".equalsIgnoreCase(categoryId)) {
            disposeOnDestroy(liveContext.selectedMaskFilter.subscribe(checker::updatePrismFilter));
        } else if ("bg".equalsIgnoreCase(categoryId)) {
            disposeOnDestroy(liveContext.selectedBackgroundFilter.subscribe(checker::updatePrismFilter));
        } else if ("color".equalsIgnoreCase(categoryId)) {
            disposeOnDestroy(liveContext.selectedColorFilter.subscribe(checker::updatePrismFilter));
        }
        // Redraws a cell as its download progresses; the subscription is disposed with the
        // fragment.
        disposeOnDestroy(FilterDownloader.getInstance().itemSubject.subscribe(item -> {
            refreshDownloadItem(item);
        }));
    }

    /**
     * Rebuilds the list as the spacer, the cancel item, then the filters, in that order because
     * position 0 is treated as full width.
     */
    private void loadItems() {
        adapter.clear();
        adapter.addObject(new EmptySpace(15f));

        // The cancel item carries this page's category, so clearing applies only to that category.
        PrismFilter clearFilter = new PrismFilter();
        if ("mask".equalsIgnoreCase(categoryId)) {
            clearFilter.categoryId = "mask";
            adapter.addObject(new FilterCancel(clearFilter));
            // Each reload replaces the previous subscription, and each emission rebuilds the list.
            filtersDisposable.set(liveContext.maskFilters.observeWithCurrent().subscribe(filters -> showFilters(clearFilter, filters)));
        } else if ("bg".equalsIgnoreCase(categoryId)) {
            clearFilter.categoryId = "bg";
            adapter.addObject(new FilterCancel(clearFilter));
            filtersDisposable.set(liveContext.backgroundFilters.observeWithCurrent().subscribe(filters -> showFilters(clearFilter, filters)));
        } else if ("color".equalsIgnoreCase(categoryId)) {
            clearFilter.categoryId = "color";
            adapter.addObject(new FilterCancel(clearFilter));
            filtersDisposable.set(liveContext.colorFilters.observeWithCurrent().subscribe(filters -> showFilters(clearFilter, filters)));
        }
    }

    /**
     * Each emission of the filters replaces the list: the spacer, the cancel entry, then the filters.
     */
    private void showFilters(PrismFilter none, List<?> filters) {
        adapter.clear();
        adapter.addObject(new EmptySpace(15f));
        adapter.addObject(new FilterCancel(none));
        adapter.addAll(filters);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewFilterPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // With no arguments or an empty category, the page stays blank and no adapter is set up.
        if (getArguments() != null) {
            categoryId = getArguments().getString("CATEGORY");
        }
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }
        setupAdapter();
        disposeOnDestroy(filtersDisposable);

        // Items load only when the category exists once categories have loaded; load errors are
        // ignored.
        disposeOnDestroy(liveContext.filterCategories.observeWithCurrent().subscribe(loaded -> {
            category = liveContext.findCategory(categoryId);
            if (category == null) {
                return;
            }
            loadItems();
        }, e -> {}));
    }

    /**
     * Only the first cell whose id matches is redrawn.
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
