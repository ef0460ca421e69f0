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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;

import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Sticker tab. The first page comes from the initial search, and later pages are fetched from the
 * store search for the sticker tab only.
 */
public class StoreSearchStickerPage extends StoreSearchPage {
    private PaginatedLoader<Sticker> loader;

    public StoreSearchStickerPage(Context context, StoreSearchFragment fragment, FragmentManager manager, StoreSearchFragment.SectionContext sectionContext) {
        super(context, fragment, manager, sectionContext);
    }

    @SuppressLint("CheckResult")
    private void reload() {
        if (loader != null) {
            adapter.clear();
            loader.reset();
            // Unlike the stick page, this subscription is not added to disposables.
            loader.loadNextPage()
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
                  });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        binding.pageOnlyErrorFragment.setId(R.id.store_search_sticker_error_fragment);
        errorExecutor = new UIExceptionExecutor(manager, binding.pageOnlyErrorFragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        loader = new PaginatedLoader.Builder<Sticker>(layoutManager, 5)
                .setPageSize(10)
                .setPageFunction(page -> {
                    // the first page is already part of the search result
                    if (page.pageIndex == 1) {
                        return Observable.just(sectionContext.stickers);
                    }
                    // page.pageIndex is passed through unchanged, so page 2 is the first page
                    // requested from the network.
                    return ApiManager.from(context).getContentService()
                                     .storeSearch(Tab.Code.STICKER, URLEncoder.encode(sectionContext.keyword, "utf-8"), null, page.pageIndex, page.pageSize, false)
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .map(response -> {
                                         // A response without a sticker section yields an empty
                                         // page, which stops paging.
                                         for (StoreSearchSection section : response.result.sections) {
                                             if (section.code == StoreSearchSection.Code.Sticker) {
                                                 return section.stickers;
                                             }
                                         }
                                         return new ArrayList<>();
                                     });
                })
                .setOnResult(results -> {
                    adapter.addAll(results);
                })
                .setBeforeLoad(() -> adapter.add(new tv.vlive.ui.model.More()))
                .setAfterLoad(() -> {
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

        if (sectionContext.stickers.size() > 0) {
            reload();
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.stickers_eng).toUpperCase();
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
        // Only the top of the first row is replaced, and the bottom spacing from the base class is
        // kept.
        super.applyItemOffsets(outRect, view, parent);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            outRect.top = DimenCalculator.dpToPxCached(14f);
        }
    }
}
