package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyFanshipInfoBinding;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusBundle;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;
import com.naver.vapp.ui.uke.model.FanshipPager;

/**
 * A single snapHelper field is overwritten by each createHolder, so scroll listeners read
 * whichever helper was created last.
 */
public class FanshipCardSlotPresenter extends UkeBindingPresenter {
    private SnapHelper snapHelper;

    public FanshipCardSlotPresenter() {
        super(UkeConditions.instanceOf(FanshipPager.class), R.layout.view_my_fanship_info);
    }

    /**
     * Returns the index of the bundle whose sequence matches pager.bundleSeq; falls back to 0 when
     * none matches or the list is empty.
     */
    private int findSelectedPosition(final FanshipPager pager) {
        for (int i = 0; i < pager.bundles.size(); i++) {
            if (pager.bundleSeq == pager.bundles.get(i).getBundleSeq()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bind(UkeHolder holder, Object item) {
        super.bind(holder, item);
        final FanshipPager pager = ((FanshipPager) item);
        final ViewMyFanshipInfoBinding binding = holder.as(ViewMyFanshipInfoBinding.class);

        final RecyclerView recyclerView = binding.recyclerView;
        ZenroRex adapter = (ZenroRex) recyclerView.getAdapter();
        // The adapter exists only if createHolder ran for this holder; binding is skipped
        // otherwise.
        if (adapter == null || pager == null) {
            return;
        }
        // Clearing items and old listeners first keeps a recycled holder from showing or reporting
        // the previous pager.
        adapter.clear();
        recyclerView.clearOnScrollListeners();
        // Re-attaching this holder's snap helper restores its own scroll listener.
        final SnapHelper holderSnapHelper = (SnapHelper) recyclerView.getOnFlingListener();
        holderSnapHelper.attachToRecyclerView(null);
        holderSnapHelper.attachToRecyclerView(recyclerView);
        adapter.addAll(pager.bundles);
        // The indicator is hidden for zero or one bundle.
        binding.indicatorLayout.setVisibility(pager.bundles.size() > 1 ? View.VISIBLE : View.GONE);

        binding.indicatorLayout.setCount(pager.bundles.size());
        binding.indicatorLayout.updateDots(findSelectedPosition(pager));
        recyclerView.scrollToPosition(findSelectedPosition(pager));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Selection is committed only once scrolling settles, so the dot and event follow
                // the snapped page, not mid-fling positions.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final View view = snapHelper.findSnapView(binding.recyclerView.getLayoutManager());
                    if (view == null) {
                        return;
                    }
                    final int pos = recyclerView.getChildAdapterPosition(view);
                    final long bundleSeq = pager.bundles.get(pos).getBundleSeq();
                    // Writing back into the pager keeps the chosen card selected when the item is
                    // bound again.
                    pager.bundleSeq = bundleSeq;

                    // Show selected position
                    binding.indicatorLayout.updateDots(pos);
                    getEvent().emit(new MyFanshipEvent.Fanship(bundleSeq));
                }
            }
        });
    }

    @Override
    public UkeHolder createHolder(final ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        final ViewMyFanshipInfoBinding binding = holder.as(ViewMyFanshipInfoBinding.class);
        // PagerSnapHelper snaps one card per swipe, so the snapped view gives the selected
        // position.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        ZenroRex adapter = new ZenroRex.Builder()
                .addViewModelOfType(FanshipPlusBundle.class, R.layout.view_fanship_card, MyFanshipInfoViewModel::new)
                .build();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.indicatorLayout.setSelectedDot(R.drawable.indicator_dot_selected);
        binding.indicatorLayout.setNormalDot(R.drawable.indicator_dot_normal);

        return holder;
    }
}
