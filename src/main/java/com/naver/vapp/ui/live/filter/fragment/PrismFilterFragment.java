package com.naver.vapp.ui.live.filter.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewFilterPageBinding;
import com.naver.vapp.model.common.FilterDownloadItem;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.model.common.PrismFilterCategory;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.live.filter.model.FilterCancel;
import com.naver.vapp.ui.live.filter.tool.FilterDownloader;
import com.naver.vapp.ui.live.filter.tool.SelectedChecker;
import com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel;
import com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel;
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter;
import com.naver.vapp.ui.uke.model.EmptySpace;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.SerialDisposable;

import java.util.List;

/**
 * One grid page of filters for a single category, "bg" or "color", chosen by the CATEGORY
 * argument.
 */
public class PrismFilterFragment extends LiveFragment {

    private ViewFilterPageBinding binding;

    private PresenterAdapter adapter;

    private String categoryId;
    private PrismFilterCategory category;
    private GridLayoutManager layoutManager;

    private SelectedChecker selectedChecker;

    private final SerialDisposable filtersDisposable = new SerialDisposable();

    /**
     * The category id is kept in the arguments so it survives fragment recreation.
     */
    public static PrismFilterFragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY", categoryId);

        PrismFilterFragment fragment = new PrismFilterFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewFilterPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (null != getArguments()) {
            categoryId = getArguments().getString("CATEGORY");
        }

        // With no category, the list is never set up and no data is observed.
        if (TextUtils.isEmpty(categoryId)) return;

        setupList();
        disposeOnDestroy(filtersDisposable);

        disposeOnDestroy(
                liveContext
                        .filterCategories
                        .observeWithCurrent()
                        .subscribe(
                                categories -> {
                                    this.onCategoryLoaded(categories);
                                },
                                (Throwable throwable) -> {
                                    // errors are ignored
                                }));
    }

    private void setupList() {
        adapter = new PresenterAdapter();

        adapter.addPresenter(new EmptySpaceLagacyPresenter(0));
        adapter.addPresenter(FilterCancelViewModel.class, liveContext);

        // Color filters get their own item layout and every other category shares this one. Both
        // bind to PrismFilterViewModel.
        adapter.addPresenter(
                new ViewModelPresenter(
                        Filter.cls(PrismFilter.class).when(filter -> !"color".equalsIgnoreCase(filter.categoryId)).set(),
                        R.layout.Ah,
                        PrismFilterViewModel.class,
                        liveContext));

        adapter.addPresenter(
                new ViewModelPresenter(
                        Filter.cls(PrismFilter.class).when(filter -> "color".equalsIgnoreCase(filter.categoryId)).set(),
                        R.layout.Bh,
                        PrismFilterViewModel.class,
                        liveContext));

        // Five columns. Position 0 holds the leading EmptySpace row and spans all five.
        layoutManager = new GridLayoutManager(liveContext.activity, 5);
        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position == 0 ? 5 : 1;
                    }
                });

        binding.recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            @NonNull Rect outRect,
                            @NonNull View view,
                            @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        // The leading spacer gets no bottom gap. A detached view reports
                        // NO_POSITION (-1) and is skipped too.
                        if (position > 0) {
                            outRect.bottom = DimenCalculator.dpToPxCached(14.0f);
                        }
                    }
                });

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        selectedChecker = new SelectedChecker(adapter);

        // Only this page's own selection stream drives the checker (bg: selectedFilter, color:
        // previewFilter, as LandscapeFilterFragment pairs them), so a bg selection repaints
        // only bg rows.
        if ("bg".equalsIgnoreCase(categoryId)) {
            disposeOnDestroy(liveContext.selectedFilter.subscribe(selectedChecker::selectFilter));
        } else if ("color".equalsIgnoreCase(categoryId)) {
            disposeOnDestroy(liveContext.previewFilter.subscribe(selectedChecker::selectFilter));
        }
        // Every download state change arrives here and repaints the matching row.
        disposeOnDestroy(FilterDownloader.getInstance().itemSubject.subscribe(this::updateDownloadItem));
    }

    private void onCategoryLoaded(List categories) throws Exception {
        // An unknown category leaves the list as it is.
        if (null == (category = liveContext.findCategoryById(categoryId))) return;

        reloadItems();
    }

    /**
     * Rebuilds the list: a 15 dp spacer, then a cancel entry wrapping an empty filter tagged with
     * this page's category, then the filters as they arrive.
     */
    private void reloadItems() {
        adapter.clear();
        adapter.addObject(new EmptySpace(15.0f));

        PrismFilter none = new PrismFilter();

        if ("bg".equalsIgnoreCase(categoryId)) {
            none.categoryId = "bg";

            adapter.addObject(new FilterCancel(none));

            filtersDisposable.set(liveContext.prismFilters.observeWithCurrent().subscribe(filters -> showFilters(none, filters)));
        } else if ("color".equalsIgnoreCase(categoryId)) {
            none.categoryId = "color";

            adapter.addObject(new FilterCancel(none));

            filtersDisposable.set(liveContext.favoritePrismFilters.observeWithCurrent().subscribe(filters -> showFilters(none, filters)));
        }
    }

    /**
     * Each emission of the filters replaces the list: the spacer, the cancel entry, then the filters.
     */
    private void showFilters(PrismFilter none, List<?> filters) {
        adapter.clear();
        adapter.addObject(new EmptySpace(15.0f));
        adapter.addObject(new FilterCancel(none));
        adapter.addAll(filters);
    }

    /**
     * Only the first row with a matching id is refreshed. Rows that are not FilterDownloadItem are
     * skipped.
     */
    private void updateDownloadItem(FilterDownloadItem item) {
        for (int pos = 0; pos < adapter.size(); pos++) {
            Object object = adapter.getObject(pos);
            if (!(object instanceof FilterDownloadItem)) {
                continue;
            }

            FilterDownloadItem changedItem = (FilterDownloadItem) object;
            if (TextUtils.equals(changedItem.getId(), item.getId())) {
                adapter.notifyItemChanged(pos);
                break;
            }
        }
    }
}
