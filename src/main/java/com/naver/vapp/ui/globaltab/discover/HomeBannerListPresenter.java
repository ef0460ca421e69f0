package com.naver.vapp.ui.globaltab.discover;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.PresenterLoopAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.EventBannerViewModel;
import com.naver.vapp.databinding.StubHomeBannerBinding;
import com.naver.vapp.model.EventBanner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows an endlessly looping banner carousel that pages itself every 3 seconds and pauses while
 * the user drags it.
 */
public class HomeBannerListPresenter extends StubPresenter<StubHomeBannerBinding, HomeBannerListPresenter.Model>  {

    private static final String KEY_DISPOSABLE = "Disposable";
    private static final String KEY_IGNORE = "Ignore";
    private static final String KEY_IGNORE_FALSE_TIME = "IgnoreFalseTime";

    public static class Model {

        public List<EventBanner> banners;

        private Model(List<EventBanner> origin) {
            this.banners = origin;
        }
    }
    /**
     * This holds the auto-scroll subscription most recently started by any holder, so the owner's
     * ON_DESTROY can dispose it.
     */
    private Disposable disposable;

    public HomeBannerListPresenter(@NonNull LifecycleOwner owner) {
        super(Model.class);

        Lifecycle lifecycle = owner.getLifecycle();
        // The observer is added only when the lifecycle is a LifecycleRegistry; with any other
        // Lifecycle, nothing disposes the subscription on destroy.
        if (lifecycle instanceof LifecycleRegistry) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) ->
                    onOwnerLifecycleEvent(source, event));
        }
    }

    private void onOwnerLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    private void subscribeAutoScroll(ViewHolder<StubHomeBannerBinding, HomeBannerListPresenter.Model> holder) {
        // The subscription is stored on the holder, so binding the same holder again reuses the
        // running timer instead of starting a second one.
        disposable = holder.getObject(KEY_DISPOSABLE, Disposable.class);

        if (disposable == null) {
            holder.setObject(KEY_DISPOSABLE, disposable = Observable.interval(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(__ -> {
                // If the user manipulates the screen, scrolling will be suspended for 3 seconds.
                Boolean ignore = holder.getObject(KEY_IGNORE, Boolean.class);
                // The carousel does not advance while a drag is in progress (ACTION_MOVE set this
                // to true).
                if (ignore != null && ignore) {
                    return;
                }
                Long ignoreTime = holder.getObject(KEY_IGNORE_FALSE_TIME, Long.class);
                long current = System.currentTimeMillis();
                // After a touch ends it waits 3000 ms. For example, if the finger is lifted at t,
                // the ticks at t+1s and t+2s are skipped and the first advance can happen at t+3s.
                if (ignoreTime != null && current - ignoreTime < 3000) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) holder.binder.ratioRecyclerView.getLayoutManager();
                // Moving to the next adapter position stays inside the large simulated loop, so it
                // never runs out of items.
                int position = layoutManager.findFirstVisibleItemPosition() + 1;
                holder.binder.ratioRecyclerView.smoothScrollToPosition(position);
            }, throwable -> { /* NOP */ }));
        }
    }

    public static Model createModel(List<EventBanner> origin) {
        return new Model(origin);
    }

    @Override
    public void onBind(ViewHolder<StubHomeBannerBinding, Model> holder, Model data) {
        PresenterAdapter adapter = (PresenterLoopAdapter) holder.binder.ratioRecyclerView.getAdapter();
        adapter.clear();
        adapter.addAll(data.banners);

        // Need to set a default pagination count.
        holder.binder.pagesView.setCount(data.banners.size());

        // An empty banner list has nothing to loop or scroll.
        if (adapter.size() == 0) {
            return;
        }

        // Half of the largest number of whole loops. For 4 banners, scroll is 268435455 and the
        // start position is 1073741820, which is banner index 0.
        int scroll = Integer.MAX_VALUE / adapter.size() / 2;
        // Start in the middle of the simulated loop so it can scroll both ways
        holder.binder.ratioRecyclerView.scrollToPosition(adapter.size() * scroll);

        subscribeAutoScroll(holder);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(ViewHolder<StubHomeBannerBinding, Model> holder) {
        PresenterLoopAdapter adapter = new PresenterLoopAdapter();
        adapter.addPresenter(new ViewModelPresenter(EventBanner.class, R.layout.mg,
                EventBannerViewModel.class));

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false);
        holder.binder.ratioRecyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(holder.binder.ratioRecyclerView);

        holder.binder.ratioRecyclerView.addOnScrollListener(new  RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the scroll settles, the page indicator is updated from the snapped
                    // child's position taken modulo the real item count.
                    int position = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    int scroll = Integer.MAX_VALUE / adapter.size() / 2;

                    // If the indicator already shows this page, nothing changes.
                    if (holder.binder.pagesView.getIndex() == position % adapter.size()) {
                        return;
                    }
                    // At either end of the simulated loop it jumps back to the middle, so the user
                    // can keep scrolling in both directions.
                    if (position == 0 || position == (scroll * 2)) { //  For roll-back management
                        holder.binder.ratioRecyclerView.scrollToPosition(adapter.size() * scroll);
                        holder.binder.pagesView.setIndex(0);
                    }
                    holder.binder.pagesView.setIndex(position % adapter.size());
                }
            }
        });
        // Returning false leaves the event unconsumed, so normal scrolling and the snap helper
        // still receive it.
        holder.binder.ratioRecyclerView.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    holder.setObject(KEY_IGNORE, Boolean.FALSE);
                    holder.setObject(KEY_IGNORE_FALSE_TIME, System.currentTimeMillis());
                    break;
                case MotionEvent.ACTION_MOVE:
                    holder.setObject(KEY_IGNORE, Boolean.TRUE);
                    break;
            }
            return false;
        });
        holder.binder.ratioRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onUnbind(ViewHolder<StubHomeBannerBinding, Model> holder) {
        // Disposing here and clearing the key means the next bind starts a fresh timer.
        Disposable disposable = holder.getObject(KEY_DISPOSABLE, Disposable.class);

        if (disposable != null) {
            disposable.dispose();

            holder.setObject(KEY_DISPOSABLE, null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.Bc;
    }
}
