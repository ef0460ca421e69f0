package tv.vlive.ui.presenter.uke;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyFanshipCouponSlotBinding;


/**
 * Shows a horizontal, one-coupon-per-page carousel. pager.title stores the couponSeq of the coupon
 * in view, so the position survives a rebind.
 */
public class FanshipCouponSlotPresenter extends UkeBindingPresenter {
    private SnapHelper snapHelper;

    public FanshipCouponSlotPresenter() {
        super(UkeConditionFactory.instanceOf(CouponPager.class), R.layout.view_my_fanship_coupon_slot);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);

        ViewMyFanshipCouponSlotBinding binding = holder.as(ViewMyFanshipCouponSlotBinding.class);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.couponSlot);
        ZenroRex adapter = new ZenroRex.Builder().addPresenter(new FanshipCouponPresenter()).build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Prefetch is turned off, so coupon cards are bound only when laid out. This keeps the
        // post()-based text check in FanshipCouponPresenter valid.
        layoutManager.setItemPrefetchEnabled(false);
        binding.couponSlot.setAdapter(adapter);
        binding.couponSlot.setLayoutManager(layoutManager);
        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object item) {
        super.bind(holder, item);

        CouponPager pager = (CouponPager) item;
        ViewMyFanshipCouponSlotBinding binding = holder.as(ViewMyFanshipCouponSlotBinding.class);
        ZenroRex adapter = (ZenroRex) binding.couponSlot.getAdapter();
        if (adapter == null || pager == null) {
            return;
        }
        adapter.clear();
        // The old scroll listener is removed before a new one is added, so a recycled holder does
        // not update a previous pager.
        binding.couponSlot.clearOnScrollListeners();
        // Re-attaching this holder's snap helper restores its own scroll listener.
        final SnapHelper holderSnapHelper = (SnapHelper) binding.couponSlot.getOnFlingListener();
        holderSnapHelper.attachToRecyclerView(null);
        holderSnapHelper.attachToRecyclerView(binding.couponSlot);
        adapter.addAll(pager.coupons);
        binding.couponSlot.scrollToPosition(findSelectedCouponIndex(pager));
        binding.couponSlot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(binding.couponSlot.getLayoutManager());
                    if (snapView == null) {
                        return;
                    }
                    int position = recyclerView.getChildAdapterPosition(snapView);
                    // Records the snapped coupon's seq once scrolling settles, for
                    // findSelectedCouponIndex to use on the next bind.
                    pager.title = pager.coupons.get(position).couponSeq;
                }
            }
        });
    }

    /**
     * The case-insensitive match on couponSeq falls back to 0. It throws if title is null while
     * coupons exist.
     */
    private int findSelectedCouponIndex(CouponPager pager) {
        for (int i = 0; i < pager.coupons.size(); i++) {
            if (pager.title.equalsIgnoreCase(pager.coupons.get(i).couponSeq)) {
                return i;
            }
        }
        return 0;
    }
}
