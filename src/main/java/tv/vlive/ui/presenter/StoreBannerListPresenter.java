package tv.vlive.ui.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.presenteradapter.PresenterLoopAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStoreBannerBinding;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Badge;
import tv.vlive.model.vstore.Banner;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.viewmodel.BannerViewModel;

/**
 * Shows the banners as a horizontal pager that loops and scrolls by itself; the state for each
 * holder (the timer and pause flags) is stored on the holder by key.
 */
public class StoreBannerListPresenter extends StubPresenter<StubStoreBannerBinding, StoreBannerListPresenter.Model> {

    private static final String DISPOSABLE_KEY = "Disposable";
    /**
     * IGNORE_KEY and IGNORE_FALSE_TIME_KEY are only read here, so whatever code pauses auto-scroll
     * has to store them under these same keys.
     */
    private static final String IGNORE_KEY = "Ignore";
    private static final String IGNORE_FALSE_TIME_KEY = "IgnoreFalseTime";

    private RxFragment fragment;

    public StoreBannerListPresenter(RxFragment fragment) {
        super(Model.class);
        this.fragment = fragment;
    }

    public static Model newModel(List<Banner> banners) {
        return new Model(banners);
    }

    private void onBannerClick(ViewHolder<StubStoreBannerBinding, Model> holder, Model model){
        // The click area appears only when there is one banner or none, so this reads the first
        // banner; an empty list does nothing.
        if (ListUtils.isEmpty(model.banners)){
            return;
        }
        Banner banner = model.banners.get(0);
        // A banner without badges is not tracked.
        if (!ListUtils.isEmpty(banner.badge)) {
            Badge badge = banner.badge.get(0);
            AnalyticsLogger.getInstance().sendStoreBannerClick(banner.mainTitle1, badge);
        }
        VSchemeWrapper.run(banner.scheme, holder.context);
    }

    @Override
    public void onCreate(@NonNull ViewHolder<StubStoreBannerBinding, Model> holder) {
        PresenterLoopAdapter adapter = new PresenterLoopAdapter();
        adapter.addPresenter(new ViewModelPresenter(Banner.class,
                R.layout.view_store_banner,
                BannerViewModel.class));
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false);
        holder.binder.recyclerView.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(holder.binder.recyclerView);
        holder.binder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // pos is the raw position in the looping adapter, and pos % itemSize gives the
                    // real banner index.
                    int pos = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    int itemSize = adapter.size();
                    // basePos is half the number of times the list can repeat within the int
                    // range, so the starting position basePos * itemSize sits near the middle, far
                    // from both ends.
                    int basePos = Integer.MAX_VALUE / adapter.size() / 2;
                    // 位置没有变化, 不用处理
                    if (holder.binder.pagesView.getIndex() == pos % itemSize) {
                        return;
                    }
                    // 到达边界
                    if (pos == 0 || pos == 2 * basePos) {
                        holder.binder.recyclerView.scrollToPosition(basePos * itemSize);
                        holder.binder.pagesView.setIndex(0);
                    }
                    holder.binder.pagesView.setIndex(pos % itemSize);
                }
            }
        });
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUnbind(@NonNull ViewHolder<StubStoreBannerBinding, Model> holder) {
        // Stops auto-scroll and clears the key, so startAutoScroll creates a new timer the next
        // time this holder is bound.
        Disposable disposable = holder.getObject(DISPOSABLE_KEY, Disposable.class);
        if (disposable != null) {
            disposable.dispose();
            holder.setObject(DISPOSABLE_KEY, null);
        }
    }

    @Override
    public void onBind(@NonNull ViewHolder<StubStoreBannerBinding, Model> holder, @NonNull Model model) {
        PresenterLoopAdapter adapter = (PresenterLoopAdapter) holder.binder.recyclerView.getAdapter();
        adapter.clear();
        adapter.addAll(model.banners);
        holder.binder.pagesView.setCount(model.banners.size());
        // With two or more banners, the list starts at the middle of the looping range and scrolls
        // itself. With one banner or none, the list stays put and the click area takes the tap
        // instead.
        if (model.banners.size() > 1) {
            holder.binder.blockView.setVisibility(View.GONE);
            int basePos = Integer.MAX_VALUE / adapter.size() / 2;
            holder.binder.recyclerView.scrollToPosition(basePos * adapter.size());
            startAutoScroll(holder);
        } else {
            holder.binder.blockView.setVisibility(View.VISIBLE);
            holder.binder.blockView.setOnClickListener((v) -> {
                onBannerClick(holder, model);
            });
        }
    }

    private void startAutoScroll(ViewHolder<StubStoreBannerBinding, Model> holder) {
        Disposable disposable = holder.getObject(DISPOSABLE_KEY, Disposable.class);
        // Only one timer runs per holder; rebinding without an unbind keeps the timer that already
        // exists.
        if (disposable == null) {
            holder.setObject(DISPOSABLE_KEY,
                    Observable.interval(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(fragment.lifecycle().onDestroy())
                            .subscribe(aLong -> {
                                Boolean ignore = holder.getObject(IGNORE_KEY, Boolean.class);
                                if (ignore != null && ignore.booleanValue()) {
                                    // 自动滚动已暂停
                                    return;
                                }
                                Long ignoreFalseTime = holder.getObject(IGNORE_FALSE_TIME_KEY, Long.class);
                                long now = System.currentTimeMillis();
                                // 恢复自动滚动不足3秒, 跳过本次滚动
                                if (ignoreFalseTime != null && now - ignoreFalseTime < 3000) {
                                    return;
                                }
                                LinearLayoutManager layoutManager = (LinearLayoutManager) holder.binder.recyclerView.getLayoutManager();
                                int first = layoutManager.findFirstVisibleItemPosition();
                                // Moves one page forward from the first visible item; the snap
                                // helper lines the page up.
                                holder.binder.recyclerView.smoothScrollToPosition(first + 1);
                            }, e -> {}));
        }
    }

    /**
     * Jumps to the first banner whose type matches code. Positions here run from 0 to the adapter
     * size, not through the looping range, and nothing happens when no banner matches.
     */
    public void scrollToTab(@NonNull ViewHolder<StubStoreBannerBinding, Model> holder, Tab.Code code) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) holder.binder.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.findFirstVisibleItemPosition();
        PresenterLoopAdapter presenterAdapter = (PresenterLoopAdapter) holder.binder.recyclerView.getAdapter();
        if (presenterAdapter == null) {
            return;
        }
        int count = presenterAdapter.size();
        for (int i = 0; i < count; i++) {
            int pos  = i % count;
            Object object = presenterAdapter.getObject(pos);
            if (object instanceof Banner) {
                Banner banner = (Banner) object;
                if (banner.type == code) {
                    holder.binder.recyclerView.scrollToPosition(pos);
                    holder.binder.pagesView.setIndex(pos);
                    break;
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_store_banner;
    }

    public static class Model {
        public List<Banner> banners;

        private Model(List<Banner> banners) {
            this.banners = banners;
        }
    }

}
