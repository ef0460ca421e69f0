package tv.vlive.ui.home.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.model.Stick;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.StoreSearchProduct;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.viewmodel.StickViewModel;
import tv.vlive.ui.viewmodel.StickerViewModel;

/**
 * Base for one tab of the store search results. Subclasses fill the shared adapter in loadContent;
 * sections are shown two items at a time with a "more" row that expands them in place.
 */
public abstract class StoreSearchPage implements PagerPage<PageOnlyListBinding> {
    /**
     * Page size used when a "more" row fetches further results; the requested page number is
     * derived from it.
     */
    private static final int pageSize = 10;
    protected FragmentManager manager;
    protected StoreSearchFragment fragment;
    protected PageOnlyListBinding binding;
    protected ZenroRex adapter;
    protected RxContent contentService;
    protected UIExceptionExecutor errorExecutor;
    protected Context context;
    StoreSearchFragment.SectionContext sectionContext;
    protected CompositeDisposable disposables;

    public StoreSearchPage(Context context, StoreSearchFragment fragment, FragmentManager manager, StoreSearchFragment.SectionContext sectionContext) {
        this.context = context;
        this.fragment = fragment;
        this.manager = manager;
        this.sectionContext = sectionContext;
        this.contentService = ApiManager.from(context).getContentService();
        disposables = new CompositeDisposable();
        // Each row model class maps to one presenter, so a model type added to the adapter without
        // a presenter here cannot be bound. Presenters built with "this" can call back into this
        // page, for example onProductClick and appendItems.
        adapter = new ZenroRex.Builder()
                                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(More.class, R.layout.view_store_search_more, this)))
                                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(ProductSummary.class, R.layout.view_store_search_title)))
                                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(Special.class, R.layout.view_store_search_special, this) {
                                    @Override
                                    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
                                        super.onBindViewHolder(holder, item);
                                        Special data = (Special) item;
                                        // Sends a list impression event each time the row is
                                        // bound, so scrolling a row back into view reports it
                                        // again.
                                        GAEcommerce.List.addImpressionSearchProduct(data.product).send3();
                                    }
                                }))
                                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(Package.class, R.layout.view_store_search_package, this) {
                                    @Override
                                    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
                                        super.onBindViewHolder(holder, item);
                                        Package data = (Package) item;
                                        GAEcommerce.List.addImpressionSearchProduct(data.product).send3();
                                    }
                                }))
                                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(Episode.class, R.layout.view_store_search_episode, this) {
                                    @Override
                                    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
                                        super.onBindViewHolder(holder, item);
                                        Episode data = (Episode) item;
                                        GAEcommerce.List.addImpressionSearchProduct(data.product).send3();
                                    }
                                }))
                                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(Sticker.class, R.layout.view_store_search_sticker, StickerViewModel.class)))
                                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(tv.vlive.ui.model.More.class, R.layout.view_more)))
                                .addViewModelClassOfType(Fanship.class, R.layout.view_store_search_fanship, Fanship.ViewModel.class)
                                .addViewModelClassOfType(Stick.class, R.layout.view_stick_list, StickViewModel.class)
                                .build();
        // Presenters read this extra to tag where the items were shown.
        adapter.getPipe().put("entryPoint", "StoreSearch");
    }
    
    @Override
    public int getLayoutResourceId() {
        return R.layout.page_only_list;
    }
    
    @SuppressLint("ClickableViewAccessibility")
    private void setupRecyclerView() {
        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Spacing depends on the neighbouring row types, so it is computed per item in
        // applyItemOffsets, which subclasses override.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                applyItemOffsets(outRect, view, parent);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Returning false only observes the touch, so scrolling and clicks still reach the list.
        binding.recyclerView.setOnTouchListener((v, event) -> {
            fragment.hideKeyboard();
            return false;
        });
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        this.binding = binding;
        setupRecyclerView();
    }

    @Override
    public void onDestory() {
        disposables.dispose();
    }

    private void loadMoreItems(final View view, More data) {
        final LoadingView loadingView = (LoadingView) ((ViewGroup) view.getParent()).findViewById(R.id.loading_view);
        // Items already held are counted as whole pages, e.g. 12 items with a page size of 10
        // gives 12 / 10 + 1 = 2. A partial last page is therefore requested again, and the items
        // already held from it are dropped from the response.
        int page = data.items.size() / pageSize + 1;
        StoreSearchSection.Code sectionCode = data.section.code;
        // Any section that is not Sticker, Fanship or Light_Stick belongs to the premium tab.
        Tab.Code tabCode = sectionCode == StoreSearchSection.Code.Sticker ? Tab.Code.STICKER
                : sectionCode == StoreSearchSection.Code.Fanship ? Tab.Code.FANSHIP
                : sectionCode == StoreSearchSection.Code.Light_Stick ? Tab.Code.LIGHT_STICK
                : Tab.Code.VLIVE_PLUS;

        // only the premium tab is narrowed down to a single section
        StoreSearchSection.Code vliveCode = tabCode == Tab.Code.VLIVE_PLUS ? data.section.code : null;
        loadingView.setVisibility(View.VISIBLE);
        final int sizeBefore = data.items.size();
        final int skip = sizeBefore % pageSize;
        // The search request runs once for each value emitted by the network observable, and every
        // response appends to the same list.
        disposables.add(NetworkUtil.observeNetworkAvailable()
                                 .flatMap(available -> contentService.storeSearch(tabCode, URLEncoder.encode(sectionContext.keyword, "utf-8"), vliveCode, page, pageSize, true)
                                                             .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                                 .map(apiResult -> apiResult.result.sections)
                                 .subscribe(sections -> {
                                     // Only the section matching this "more" row is taken from the
                                     // response. Premium products are wrapped in the row type for
                                     // their section, and products of any other code are dropped.
                                     for (StoreSearchSection section : sections) {
                                         if (data.section.code == section.code) {
                                             if (data.section.code == StoreSearchSection.Code.Sticker) {
                                                 data.items.addAll(section.stickers);
                                             }
                                             else if (data.section.code == StoreSearchSection.Code.Fanship) {
                                                 data.items.addAll(section.fanships);
                                             }
                                             else if (data.section.code == StoreSearchSection.Code.Light_Stick) {
                                                 data.items.addAll(section.lightSticks);
                                             }
                                             else {
                                                 for (StoreSearchProduct product : section.products) {
                                                     if (data.section.code == StoreSearchSection.Code.Special) {
                                                         data.items.add(new Special(product));
                                                     }
                                                     else if (data.section.code == StoreSearchSection.Code.Package) {
                                                         data.items.add(new Package(product));
                                                     }
                                                     else if (data.section.code == StoreSearchSection.Code.Episode) {
                                                         data.items.add(new Episode(product));
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                     data.items.subList(sizeBefore, Math.min(sizeBefore + skip, data.items.size())).clear();
                                     loadingView.setVisibility(View.GONE);
                                     // If nothing new was added, appendItems is skipped, since it
                                     // would see the list still the same size as shownCount and
                                     // request again.
                                     if (data.items.size() > sizeBefore) {
                                         appendItems(view, data);
                                     }
                                 }, error -> {
                                     // On failure only the spinner is hidden, and the row stays so
                                     // the user can tap again.
                                     loadingView.setVisibility(View.GONE);
                                 }));
    }

    /**
     * Inserts the items held but not yet shown after the last shown item. When all items are
     * already shown, it fetches the next page first.
     */
    public void appendItems(View view, More more) {
        if (more.items.size() == more.shownCount) {
            loadMoreItems(view, more);
            return;
        }
        // The "more" row sits right after the last shown item, so this index is both where it is
        // removed and where new items are inserted.
        int index = adapter.indexOf(more.items.get(more.shownCount - 1)) + 1;
        // every result is loaded, so the "more" row goes away
        if (more.section.resultCount == more.items.size()) {
            adapter.remove(index);
        }
        for (int i = 0; i < more.items.size() - more.shownCount; ++i) {
            adapter.add(index + i, more.items.get(more.shownCount + i));
        }
        // Rebinds the previous last item so its bottom spacing, which depends on the next row, is
        // recomputed.
        adapter.notifyItemChanged(index - 1);
        more.shownCount = more.items.size();
    }

    public void onProductClick(Product product) {
        Bundle args = ProductFragment.newArguments(product.product.productId, product.product.packageProductId);
        Screen.Product.pushWithBundle(context, args);
        GAEcommerce.Click.addSearchProduct(product.product).send3();
    }

    protected <T> void addSection(int sectionTitle, StoreSearchSection section, List<T> products, Class<T> clazz, boolean divider) {
        addSection(context.getString(sectionTitle), section, products, clazz, divider);
    }

    /**
     * Does nothing for an empty list. Up to two products are listed directly, and with more than
     * two only the first two are shown plus a "more" row that starts with shownCount 2.
     */
    protected <T> void addSection(String sectionTitle, StoreSearchSection section, List<T> products, Class<T> clazz, boolean divider) {
        if (products.size() == 0) {
            return;
        }
        // Grey band followed by white padding separates this section from the one above.
        if (divider) {
            adapter.add(new EmptySpace(12f, Color.parseColor("#0d000000")));
            adapter.add(new EmptySpace(24f, Color.WHITE));
        }
        adapter.add(new ProductSummary(sectionTitle, section.resultCount));
        if (products.size() > 2) {
            for (int i = 0; i < 2; ++i) {
                adapter.add(products.get(i));
            }
            adapter.add(new More(section, products, 2));
        }
        else {
            adapter.addAll(products);
            // With no "more" row, this spacer keeps the gap at the end of the section.
            adapter.add(new EmptySpace(12f, Color.WHITE));
        }
    }

    protected abstract void loadContent();

    /**
     * Products are 18dp apart within a section, sit flush against a following "more" row, and
     * leave 24dp before anything else.
     */
    public void applyItemOffsets(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Ignores views that are being removed or have no adapter position yet.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        Object cur = adapter.get(position);
        Object next = null;
        if (position == 0) {
            outRect.top = DimenCalculator.dpToPxCached(24f);
        }
        if (position + 1 < adapter.size()) {
            next = adapter.get(position + 1);
        }
        if (cur instanceof Special) {
            if (next instanceof Special) {
                outRect.bottom = DimenCalculator.dpToPxCached(18f);
            } else if (next instanceof More) {
                outRect.bottom = DimenCalculator.dpToPxCached(0f);
            } else {
                outRect.bottom = DimenCalculator.dpToPxCached(24f);
            }
        } else if (cur instanceof Package) {
            if (next instanceof Package){
                outRect.bottom = DimenCalculator.dpToPxCached(18f);
            } else if (next instanceof More) {
                outRect.bottom = DimenCalculator.dpToPxCached(0f);
            } else {
                outRect.bottom = DimenCalculator.dpToPxCached(24f);
            }
        } else if (cur instanceof Episode) {
            if (next instanceof Episode) {
                outRect.bottom = DimenCalculator.dpToPxCached(18f);
            } else if (next instanceof More) {
                outRect.bottom = DimenCalculator.dpToPxCached(0f);
            } else {
                outRect.bottom = DimenCalculator.dpToPxCached(24f);
            }
        } else if (cur instanceof Stick) {
            outRect.top = DimenCalculator.dpToPxCached(12f);
            if (next instanceof More) {
                outRect.bottom = DimenCalculator.dpToPxCached(24f);
            } else if (next instanceof EmptySpace) {
                outRect.bottom = DimenCalculator.dpToPxCached(24f);
            }
        }
        else {
            // Only the final row of the list gets extra bottom padding.
            if (position == adapter.getItemCount() - 1) {
                outRect.bottom = DimenCalculator.dpToPxCached(10f);
            }
        }
    }

    /**
     * Expandable tail of a section. items holds every result loaded so far and shownCount how many
     * of them are in the adapter, with shownCount never above items.size().
     */
    public static class More<T> {
        final StoreSearchSection section;
        public final List<T> items;
        int shownCount;

        public More(StoreSearchSection section, List<T> items, int shownCount) {
            this.section = section;
            this.items = items;
            this.shownCount = shownCount;
        }
    }

    public static class ProductSummary {
        public final String title;
        public final int count;

        ProductSummary(String title, int count) {
            this.title = title;
            this.count = count;
        }
    }

    public static class Product {
        public final StoreSearchProduct product;

        public Product(StoreSearchProduct product) {
            this.product = product;
        }

        /**
         * Falls back to an untranslated label if the resource lookup throws.
         */
        public String getSeasonTitle() {
            try {
                Context context = VApplication.getContext();
                return context.getString(R.string.season) + product.seasonNumber;
            } catch (Exception e) {
                return "Season" + product.seasonNumber;
            }
        }
    }

    public static class Special extends Product {

        public Special(StoreSearchProduct product) {
            super(product);
        }
    }

    public static class Package extends Product {

        public Package(StoreSearchProduct product) {
            super(product);
        }
    }

    public static class Episode extends Product {
        Episode(StoreSearchProduct product) {
            super(product);
        }
    }
}
