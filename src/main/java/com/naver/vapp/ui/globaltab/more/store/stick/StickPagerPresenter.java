package com.naver.vapp.ui.globaltab.more.store.stick;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewStickPagerBinding;

/**
 * Binds StickPager rows to a horizontal, one-page-at-a-time image preview list.
 */
public class StickPagerPresenter extends UkeViewModelPresenter {
    private SnapHelper snapHelper;

    public StickPagerPresenter() {
        super(UkeConditions.instanceOf(StickPager.class), R.layout.view_stick_pager, StickPagerUkeBinder::new);

        // This helper only locates the current page; each holder attaches its own snap helper.
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);

        final ViewStickPagerBinding binding = holder.as(ViewStickPagerBinding.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false);
        binding.previewRecyclerView.setLayoutManager(linearLayoutManager);
        // Snapping to whole pages is what lets findSnapView report the current page later.
        new PagerSnapHelper().attachToRecyclerView(binding.previewRecyclerView);

        binding.previewRecyclerView.setAdapter(new ZenroRex.Builder().addBindingOfType(StickPagerItem.class, R.layout.view_stick_pager_item).build());

        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object data) {
        super.bind(holder, data);

        final ViewStickPagerBinding binding = holder.as(ViewStickPagerBinding.class);

        StickPager stickPager = (StickPager) data;
        ZenroRex adapter = (ZenroRex) binding.previewRecyclerView.getAdapter();
        if (adapter != null) {
            // Holders are recycled, so old pages are removed before the new images are added;
            // empty image URLs are skipped.
            adapter.clear();
            if (!TextUtils.isEmpty(stickPager.detailImage1)) {
                adapter.add(new StickPagerItem(stickPager.detailImage1));
            }
            if (!TextUtils.isEmpty(stickPager.detailImage2)) {
                adapter.add(new StickPagerItem(stickPager.detailImage2));
            }
            if (!TextUtils.isEmpty(stickPager.detailImage3)) {
                adapter.add(new StickPagerItem(stickPager.detailImage3));
            }


            // Removes the listener from a previous bind so a recycled holder does not update a
            // stale StickPager.
            binding.previewRecyclerView.clearOnScrollListeners();
            binding.previewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Page number and saved position update only after scrolling stops, so
                    // mid-fling pages are ignored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        View view=snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (view == null) {
                            return;
                        }
                        int position = recyclerView.getChildAdapterPosition(view);
                        // Shown page is one-based; position 0 displays as 1.
                        binding.pageText.setText(String.valueOf(position+1));
                        stickPager.position = position;
                    }
                }
            });

            // Restores the page saved from the last idle scroll.
            binding.previewRecyclerView.scrollToPosition(stickPager.position);

            // Total is always shown as 3, whatever number of images was added.
            binding.totalText.setText(String.valueOf(3));
        }
    }
}
