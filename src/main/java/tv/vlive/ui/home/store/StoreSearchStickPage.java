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
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.Observable;

import java.util.ArrayList;

import tv.vlive.model.Stick;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Light stick tab. All sticks arrive with the initial search result, so it never requests further
 * pages.
 */
public class StoreSearchStickPage extends StoreSearchPage {
    private PaginatedLoader<tv.vlive.model.Stick> loader;

    public StoreSearchStickPage(Context context, StoreSearchFragment fragment, FragmentManager manager, StoreSearchFragment.SectionContext sectionContext) {
        super(context, fragment, manager, sectionContext);
    }

    /**
     * Only runs after onCreate has built the loader. An empty first page becomes a no-result error
     * shown in the error container.
     */
    private void reload() {
        if (loader != null) {
            adapter.clear();
            loader.reset();
            disposables.add(loader.loadNextPage()
                                .doOnNext(next -> {
                                    if (next.size() == 0) {
                                        throw new SearchNoResultException();
                                    }
                                })
                                .subscribe(next -> {
                                    adapter.addAll(next);
                                    errorExecutor.clear();
                                }, error -> {
                                    errorExecutor.handle(error);
                                }));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        // Each tab gets a distinct container id so its error fragment is added to its own
        // container.
        binding.pageOnlyErrorFragment.setId(R.id.store_search_stick_error_fragment);
        errorExecutor = new UIExceptionExecutor(manager, binding.pageOnlyErrorFragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The builder takes the layout manager created here, which is also the one installed on
        // the list below, replacing the one the base class set.
        loader = new PaginatedLoader.Builder<tv.vlive.model.Stick>(layoutManager, 5)
                .setPageSize(10)
                .setPageFunction(page -> {
                    // all sticks come with the first page of the search result
                    if (page.pageIndex == 1) {
                        return Observable.just(sectionContext.lightSticks);
                    }
                    // An empty page ends paging.
                    return Observable.just(new ArrayList<>());
                })
                .setOnResult(results -> {
                    adapter.addAll(results);
                })
                .setBeforeLoad(() -> adapter.add(new tv.vlive.ui.model.More()))
                .setAfterLoad(() -> {
                    // Removes the loading row added at start only if it is still the last item.
                    int index = adapter.getItemCount() - 1;
                    if (adapter.get(index) instanceof tv.vlive.ui.model.More) {
                        adapter.remove(index);
                    }
                })
                .build();
        binding.recyclerView.addOnScrollListener(loader);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener((v, event) -> {
            fragment.hideKeyboard();
            return false;
        });

        // With no sticks the page stays empty until loadContent is called.
        if (sectionContext.lightSticks.size() > 0) {
            reload();
        }
    }
    
    @Override
    public String getTitle() {
        return fragment.getString(R.string.lightstick);
    }

    @Override
    protected void loadContent() {
        reload();
    }

    /**
     * Empty override, so the base class does not dispose its disposables here.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void applyItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // The super call runs first, then top and bottom here replace whatever it set.
        super.applyItemOffsets(outRect, view, parent);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            outRect.top = DimenCalculator.dpToPxCached(14f);
        }
        else {
            outRect.top = 0;
        }
        outRect.bottom = DimenCalculator.dpToPxCached(12f);
    }
}
