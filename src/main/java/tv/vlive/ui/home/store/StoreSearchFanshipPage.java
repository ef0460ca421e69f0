package tv.vlive.ui.home.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;

import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Fanship tab of the store search. Page 1 reuses the fanships already parsed into the shared
 * SectionContext. Later pages query the fanship tab directly.
 */
public class StoreSearchFanshipPage extends StoreSearchPage {

    private PaginatedLoader<Fanship> loader;

    public StoreSearchFanshipPage(Context context, StoreSearchFragment fragment, FragmentManager manager, StoreSearchFragment.SectionContext sectionContext) {
        super(context, fragment, manager, sectionContext);
    }

    @SuppressLint("CheckResult")
    private void loadFanships() {
        // loader is only created in onCreate, so a loadContent call before that does nothing.
        if (loader == null) {
            return;
        }
        // Clearing the adapter and resetting the loader makes a new keyword start again from page
        // 1 instead of appending to the old results.
        adapter.clear();
        loader.reset();
        loader.loadNextPage()
                .doOnNext(fanships -> {
                    // An empty first page becomes SearchNoResultException, so errorExecutor shows
                    // the no-result state rather than a blank list.
                    if (fanships.size() == 0) {
                        throw new SearchNoResultException();
                    }
                })
                .subscribe(fanships -> {
                            adapter.addAll(fanships);
                            errorExecutor.clear();
                        },
                        e -> errorExecutor.handle(e));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        binding.pageOnlyErrorFragment.setId(R.id.store_search_fanship_error_fragment);
        errorExecutor = new UIExceptionExecutor(manager, binding.pageOnlyErrorFragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        loader = new PaginatedLoader.Builder<Fanship>(layoutManager, 5)
                .setPageSize(10)
                .setPageFunction(page -> {
                    // The first page comes from the combined search result
                    if (page.pageIndex == 1) {
                        return Observable.just(sectionContext.fanships);
                    }
                    return ApiManager.from(context).getContentService()
                            .storeSearch(Tab.Code.FANSHIP, URLEncoder.encode(sectionContext.keyword, "utf-8"), null, page.pageIndex, page.pageSize, true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(searchResponse -> {
                                // A response can hold several sections and only the Fanship one is
                                // used. If it is absent, the page is empty.
                                for (StoreSearchSection section : searchResponse.result.sections) {
                                    if (section.code == StoreSearchSection.Code.Fanship) {
                                        return section.fanships;
                                    }
                                }
                                return new ArrayList<>();
                            });
                })
                .setOnResult(fanships -> {
                    adapter.addAll(fanships);
                })
                .setBeforeLoad(() -> adapter.add(new tv.vlive.ui.model.More()))
                .setAfterLoad(() -> {
                    // BeforeLoad always adds one More row, so the list is not empty here. The row
                    // is removed only while it is still the last item.
                    int itemCount = adapter.getItemCount();
                    int index = itemCount - 1;
                    if (adapter.get(index) instanceof tv.vlive.ui.model.More) {
                        adapter.remove(index);
                    }
                })
                .buildWithPageSize();
        // The loader is also the scroll listener, so further pages are requested as the list
        // scrolls.
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Returning false lets the RecyclerView still scroll after the keyboard is hidden.
        binding.recyclerView.setOnTouchListener((v, event) -> {
            fragment.hideKeyboard();
            return false;
        });
        if (sectionContext.fanships.size() > 0) {
            loadFanships();
        }
    }

    @Override
    public void onDestory() {
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.fanship);
    }

    @Override
    protected void loadContent() {
        loadFanships();
    }

    @Override
    public void applyItemOffsets(Rect outRect, View view, RecyclerView parent) {
        super.applyItemOffsets(outRect, view, parent);
        // NO_POSITION views, such as ones being removed, get no extra spacing. Only the first item
        // gets the 24dp top gap.
        int position = parent.getChildAdapterPosition(view);
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            outRect.top = DimenCalculator.dpToPxCached(24.0F);
        }
    }
}
