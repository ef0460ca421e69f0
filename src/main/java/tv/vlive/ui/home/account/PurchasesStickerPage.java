package tv.vlive.ui.home.account;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.v2.v.sticker.StickerList;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.model.vstore.StickerListProduct;
import tv.vlive.ui.error.NoPurchasesStickerItemException;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.NoPurchasesStickerModel;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Sticker tab of the purchases screen; loads the sticker list once, reloads on pull-to-refresh,
 * sticker events or reloadStickers, and drops packs reported as purchased elsewhere.
 */
public class PurchasesStickerPage extends PurchasesPage implements OnStickerPurchasesListener {
  private PurchasesPageListBinding binding;
  private PaginatedLoader<StickerList> stickerLoader;
  private OnPurchasesScrollChangedListener scrollListener;
  private RxContent contentService;
  private StickerListProduct stickerProduct;
  /**
   * Doubles as this page's position: onCreate loads eagerly only when the page sits at position 3.
   */
  public static final int SCROLL_SOURCE_STICKER = 3;
  private Disposable loadDisposable;
  private Disposable eventDisposable;

  public PurchasesStickerPage(
      Context context,
      FragmentManager fragmentManager,
      OnPurchasesScrollChangedListener scrollListener,
      int position) {
    super(context, fragmentManager, position);
    this.setupStickers(this);
    this.scrollListener = scrollListener;
  }

  /**
   * Runs before new rows are added, so each load replaces the list instead of appending to it;
   * clearing loadDisposable lets the next loadStickers start.
   */
  private void resetLoadState() {
    if (loadDisposable != null) {
      loadDisposable.dispose();
    }
    loadDisposable = null;
    forceReload = false;
    adapter.clear();
    errorExecutor.clear();
    binding.refreshLayout.setRefreshing(false);
    binding.loadingView.setVisibility(View.GONE);
  }

  private void setupViews() {
    contentService = ApiManager.from(context).getContentService();
    stickerProduct = new StickerListProduct();
    binding.pageOnlyErrorFragment.setId(R.id.purchases_sticker_error_fragment);
    errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    // Each page's result is reduced to its first sticker only, added both to stickerProduct and
    // the adapter.
    stickerLoader =
        new PaginatedLoader.Builder<StickerList>(linearLayoutManager, 1)
            .setPageFunction(
                i ->
                    contentService
                        .stickerList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> response.result.stickers))
            .setOnResult(
                stickers -> {
                  if (!stickers.isEmpty()) {
                    stickerProduct.stickers.add(stickers.get(0));
                    adapter.add(stickers.get(0));
                  }
                })
            .setBeforeLoad(() -> adapter.add(new More()))
            .setAfterLoad(
                () -> {
                  // Assumes the adapter is non-empty here; beforeLoad always adds a row first.
                  int n = adapter.getItemCount() - 1;
                  if (adapter.get(n) instanceof More) {
                    adapter.remove(n);
                  }
                })
            .buildWithPageSize();
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollListener.onPurchasesScrolled(SCROLL_SOURCE_STICKER, recyclerView, dx, dy);
          }
        });
    // Pull-to-refresh sets forceReload so loadStickers passes its "already loaded" guard.
    binding.refreshLayout.attachHeaderView(null, binding.headerView);
    binding.refreshLayout.setOnRefreshListener(
        () -> {
          forceReload = true;
          loadStickers();
        });
    binding.refreshLayout.setOnHeightListener(
        appbarheight ->
            scrollListener.onPurchasesScrollStateChanged(binding.recyclerView, appbarheight));
    // Disposed in onDestory; any sticker event forces a full reload.
    eventDisposable =
        RxBus.asObservable(VApplication.getAppContext())
            .filter(e -> (e instanceof Event.Sticker))
            .cast(Event.Sticker.class)
            .subscribe(this::onStickerEvent);
  }

  public ZenroRex getAdapter() {
    return adapter;
  }

  @Override
  public String getTitle() {
    return context.getString(R.string.stickers_eng);
  }

  public void loadStickers() {
    // Skips loading when rows already exist, unless a refresh was requested.
    if (!forceReload && adapter != null && adapter.getItemCount() > 0) {
      return;
    }
    // A load already in flight, or no view yet, means nothing to do.
    if (loadDisposable != null || binding == null) {
      return;
    }
    loadDisposable =
        NetworkUtil.observeNetworkAvailable()
            .doOnNext(
                hasNetwork -> {
                  // The centre spinner is shown only when the pull-to-refresh header is not
                  // already showing progress.
                  if (!binding.refreshLayout.isRefreshing()) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                  }
                  // Loader restarts from the first page on every network emission.
                  stickerLoader.reset();
                })
            .flatMap(__ -> stickerLoader.loadNextPage())
            .subscribe(
                stickers -> {
                  // Download flags come from the local StickerManager, not the server, so a reload
                  // reflects packs downloaded since.
                  stickerProduct.stickers = stickers;
                  for (int i = 0; i < stickerProduct.stickers.size(); i++) {
                    Result<StickerPack> result =
                        StickerManager.getInstance()
                            .getStickerPack(stickerProduct.stickers.get(i).packSeq);
                    if (result.hasValue()
                        && result.getValue().downloadInfo != null
                        && result.getValue().downloadInfo.downloaded) {
                      stickerProduct.stickers.get(i).setDownloaded(true);
                    }
                  }
                  // Clears the list and error view before rows are rebuilt below.
                  resetLoadState();
                  if (stickerProduct.stickers == null || stickerProduct.stickers.size() == 0) {
                    adapter.add(new NoPurchasesStickerModel());
                  } else {
                    // Leading spacer of 9 sits above the first sticker row.
                    adapter.add(new EmptySpace(9f));
                    adapter.addAll(stickerProduct.stickers);
                  }
                },
                e -> {
                  // a null pointer here is reported as an empty purchase list
                  if (e instanceof NullPointerException) {
                    e = new NoPurchasesStickerItemException();
                  }
                  resetLoadState();
                  errorExecutor.handle(e);
                });
  }

  /**
   * Cancels any running load so the guard in loadStickers does not block the forced reload.
   */
  public void reloadStickers() {
    if (loadDisposable != null) {
      loadDisposable.dispose();
      loadDisposable = null;
    }
    forceReload = true;
    loadStickers();
  }

  @Override
  public void onDestory() {
    if (loadDisposable != null) {
      loadDisposable.dispose();
    }
    if (eventDisposable != null) {
      eventDisposable.dispose();
    }
  }

  @Override
  public void onCreate(PurchasesPageListBinding binding) {
    this.binding = binding;
    setupViews();
    // Only the page at position 3 loads right away; others load on demand.
    if (tab == SCROLL_SOURCE_STICKER) {
      loadStickers();
    }
  }

  /**
   * The error view is hidden first so the reload result is visible.
   */
  private void onStickerEvent(Event.Sticker sticker) {
    if (loadDisposable != null) {
      loadDisposable.dispose();
      loadDisposable = null;
    }
    if (binding.pageOnlyErrorFragment.getVisibility() == View.VISIBLE) {
      binding.pageOnlyErrorFragment.setVisibility(View.GONE);
    }
    forceReload = true;
    loadStickers();
  }

  @Override
  public void onStickerPurchasesLoaded(boolean success, StickerList product) {
    if (success) {
      // If no pack matches product.packSeq, a fresh empty StickerList is passed to remove, so
      // nothing matching is removed.
      StickerList stickersRemove = new StickerList();
      for (StickerList list : stickerProduct.stickers) {
        if (list.packSeq == product.packSeq) {
          stickersRemove = list;
          break;
        }
      }
      adapter.remove(stickersRemove);
      adapter.notifyDataSetChanged();
    }
  }
}
