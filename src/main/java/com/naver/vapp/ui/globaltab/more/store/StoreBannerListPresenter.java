package com.naver.vapp.ui.globaltab.more.store;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.presenteradapter.PresenterLoopAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.scheme.VSchemeWrapper;
import com.naver.vapp.databinding.StubStoreBannerBinding;
import com.naver.vapp.model.Badge;
import com.naver.vapp.model.store.main.Banner;
import com.naver.vapp.model.store.main.Tab;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.home.HomeActivity;

import app.shared.tracking.store.banner.event.BannerClickTracker;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows banners in a horizontal pager that loops, auto-advances every 3 seconds while more than
 * one banner is present, and keeps an indicator in sync.
 */
public class StoreBannerListPresenter extends StubPresenter<StubStoreBannerBinding, StoreBannerListPresenter.Model> {
    public static final String IGNORE_KEY = "Ignore";
    public static final String IGNORE_FALSE_TIME_KEY = "IgnoreFalseTime";
    public static final String DISPOSABLE_KEY = "Disposable";

    public Fragment fragment;

    public StoreBannerListPresenter(Fragment fragment) {
        super(Model.class);
        this.fragment = fragment;
    }

    public static class Model {
        public List<Banner> banners;

        private Model(List<Banner> banners) {
            this.banners = banners;
        }
    }

    public static Model createModel(List<Banner> banner) {
        return new Model(banner);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_store_banner;
    }

    @Override
    public void onBind(StubPresenter.ViewHolder<StubStoreBannerBinding, Model> holder, Model model) {
        PresenterLoopAdapter adapter = (PresenterLoopAdapter) holder.binder.recyclerView.getAdapter();

        adapter.clear();
        adapter.addAll(model.banners);

        holder.binder.pagesView.setCount(model.banners.size());

        if (model.banners.size() > 1) {
            holder.binder.blockView.setVisibility(View.GONE);
            // Starts near the middle of the looping range so the user can swipe both ways. For
            // example, 3 banners give startPosition (2147483647 / 3) / 2 = 357913941 and a first
            // position of 1073741823, which maps to banner 0.
            int startPosition = ((Integer.MAX_VALUE / adapter.size()) / 2);
            holder.binder.recyclerView.scrollToPosition(adapter.size() * startPosition);
            // A single banner gets no auto-scroll or looping; a full-size click view over it
            // handles taps instead.
            startAutoScroll(holder);
        } else {
            holder.binder.blockView.setVisibility(View.VISIBLE);
            holder.binder.blockView.setOnClickListener(v -> {
                onBannerClick(holder, model);
            });
        }
    }

    private void onBannerClick(StubPresenter.ViewHolder<StubStoreBannerBinding, Model> holder, Model model) {
        if (ListUtils.isEmptyOrNull(model.banners)) {
            return;
        }

        Banner banner = model.banners.get(0);
        // The click is tracked with the first badge; a banner without badges is not tracked.
        if (!ListUtils.isEmptyOrNull(banner.getBadge())) {
            Badge badge = banner.getBadge().get(0);
            BannerClickTracker.getInstance().trackClick(banner.getMainTitle1(), badge);
        }

        // The fragment is reached only through a Hilt fragment context wrapper; any other context
        // skips scheme handling after the click is tracked.
        if (holder.context instanceof ViewComponentManager.FragmentContextWrapper) {
            Fragment fragment = ((ViewComponentManager.FragmentContextWrapper) holder.context).fragment;
            FragmentActivity activity = fragment.getActivity();
            if (banner.getScheme() != null && activity instanceof HomeActivity) {
                VSchemeWrapper.run((HomeActivity) activity, banner.getScheme());
            }
        }
    }

    private void startAutoScroll(StubPresenter.ViewHolder<StubStoreBannerBinding, Model> holder) {
        Disposable disposable = holder.getObject(DISPOSABLE_KEY, Disposable.class);
        // Only one timer is kept per holder; rebinding while it runs reuses it, and onUnbind
        // clears it so the next bind starts a new one.
        if (disposable == null) {
            holder.setObject(DISPOSABLE_KEY,
                    Observable.interval(3L,TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(index -> {
                                Boolean ignore = holder.getObject(IGNORE_KEY, Boolean.class);
                                // Auto-advance pauses while the Ignore flag is set, and for 3
                                // seconds after the time stored under IgnoreFalseTime.
                                if (ignore != null && ignore) {
                                    return;
                                }
                                Long startTime = holder.getObject(IGNORE_FALSE_TIME_KEY, Long.class);
                                long curTime = System.currentTimeMillis();
                                if (startTime != null && curTime - startTime < 3000L) {
                                    return;
                                }
                                LinearLayoutManager layoutManager = (LinearLayoutManager) holder.binder.recyclerView.getLayoutManager();
                                int position = layoutManager.findFirstVisibleItemPosition();
                                holder.binder.recyclerView.smoothScrollToPosition(position + 1);
                            }, error -> {
                            })
            );
        }
    }

    public void scrollToTab(StubPresenter.ViewHolder<StubStoreBannerBinding, Model> holder, Tab.Code tabCode) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) holder.binder.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        PresenterLoopAdapter adapter = (PresenterLoopAdapter) holder.binder.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int realCount = adapter.size();
        // Only the real item range 0..size-1 is searched, so the jump lands on low looping
        // positions rather than near the middle.
        for (int i = 0; i < realCount; i++) {
            int index = i % realCount;
            Object object = adapter.getObject(index);
            if (object instanceof Banner && ((Banner) object).getType() == tabCode) {
                holder.binder.recyclerView.scrollToPosition(index);
                holder.binder.pagesView.setIndex(index);
                break;
            }
        }
    }

    @Override
    public void onCreate(StubPresenter.ViewHolder<StubStoreBannerBinding, Model> holder) {
        PresenterLoopAdapter adapter = new PresenterLoopAdapter();
        adapter.addPresenter(new ViewModelPresenter(Banner.class, R.layout.view_store_banner, StoreBannerUkeBinder.class));
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false);
        holder.binder.recyclerView.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(holder.binder.recyclerView);
        holder.binder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snapped position modulo the banner count gives the indicator index.
                    int position = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    int startPosition = ((Integer.MAX_VALUE / adapter.size()) / 2);
                    if (holder.binder.pagesView.getIndex() == position % adapter.size()) {
                        return;
                    }
                    // At either end of the looping range, jump back to the middle so scrolling can
                    // go on without limit.
                    if (position == 0 || position == 2 * startPosition) {
                        holder.binder.recyclerView.scrollToPosition(startPosition * adapter.size());
                        holder.binder.pagesView.setIndex(0);
                    }
                    holder.binder.pagesView.setIndex(position % adapter.size());
                }
            }
        });
        // The adapter is set last, after the layout manager, snap helper and scroll listener are
        // in place.
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUnbind(StubPresenter.ViewHolder<StubStoreBannerBinding, Model> holder) {
        // Stops the auto-scroll timer so it no longer drives a recycled view or holds on to this
        // holder.
        Disposable disposable = holder.getObject(DISPOSABLE_KEY, Disposable.class);
        if (disposable != null) {
            disposable.dispose();
            holder.setObject(DISPOSABLE_KEY, null);
        }
    }
}
