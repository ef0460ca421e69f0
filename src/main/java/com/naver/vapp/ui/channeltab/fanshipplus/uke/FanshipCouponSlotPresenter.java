package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.analytics.tracking.GaTracker;
import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.base.util.appupdate.AppUpdateUtil;
import com.naver.vapp.databinding.ViewMyFanshipCouponSlotBinding;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusCoupon;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Binds a horizontal, page-snapping carousel of coupons for a CouponPager model and keeps the
 * pager's cursor in step with the coupon that is centred.
 */
public class FanshipCouponSlotPresenter extends UkeBindingPresenter {

    private static final String packageIdKey = "packageid";

    /**
     * Shared by every holder this presenter creates and replaced on each call to e, so the scroll
     * listener bound in d reads whichever snap helper was attached last.
     */
    private SnapHelper snapHelper;

    public FanshipCouponSlotPresenter() {
        super(UkeConditions.instanceOf(CouponPager.class), R.layout.view_my_fanship_coupon_slot);
    }

    @Override
    public void bind(final UkeHolder holder, final Object model) {
        // Returns early when the adapter is absent, so a holder not built through e is left
        // showing whatever it had.
        super.bind(holder, model);
        final CouponPager couponPager = (CouponPager) model;
        final ViewMyFanshipCouponSlotBinding binding = holder.as(ViewMyFanshipCouponSlotBinding.class);
        final ZenroRex couponAdapter = (ZenroRex) binding.couponSlot.getAdapter();
        if (couponAdapter == null || couponPager == null) {
            return;
        }
        // Clearing the old listener before adding a new one stops a recycled holder from writing
        // into the previous pager's cursor.
        couponAdapter.clear();
        binding.couponSlot.clearOnScrollListeners();
        // Re-attaching this holder's snap helper restores its own scroll listener.
        final SnapHelper holderSnapHelper = (SnapHelper) binding.couponSlot.getOnFlingListener();
        holderSnapHelper.attachToRecyclerView(null);
        holderSnapHelper.attachToRecyclerView(binding.couponSlot);
        couponAdapter.addAll(couponPager.coupons);
        // Restores the page from the stored cursor; with no matching ticket id this lands on the
        // first coupon.
        binding.couponSlot.scrollToPosition(findTicketPosition(couponPager));
        // Remember the ticket id of the coupon the pager snapped to, so the position survives rebinding
        binding.couponSlot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final View view = snapHelper
                            .findSnapView(binding.couponSlot.getLayoutManager());
                    if (view == null) {
                        return;
                    }
                    final int pos = recyclerView.getChildAdapterPosition(view);
                    // The position comes from the adapter, which was filled from
                    // couponPager.coupons, so the index matches that list.
                    couponPager.cursor = couponPager.coupons.get(pos).getTicketId();
                }
            }
        });
    }

    @Override
    public UkeHolder createHolder(final ViewGroup parent) {
        final UkeHolder holder = super.createHolder(parent);
        final ViewMyFanshipCouponSlotBinding binding = holder.as(ViewMyFanshipCouponSlotBinding.class);
        // A new PagerSnapHelper per holder, because a snap helper can be attached to only one
        // RecyclerView at a time.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.couponSlot);
        final ZenroRex couponAdapter = new ZenroRex.Builder().addPresenter(new FanshipCouponPresenter((item) -> onCouponClicked(binding, item))).build();
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false);
        // Prefetch is off, so pages are laid out only when they scroll into view.
        layoutManager.setItemPrefetchEnabled(false);
        binding.couponSlot.setAdapter(couponAdapter);
        binding.couponSlot.setLayoutManager(layoutManager);
        return holder;
    }

    /**
     * Matching is case-insensitive; it falls back to 0 when nothing matches or the list is empty.
     * A null cursor throws here.
     */
    private int findTicketPosition(final CouponPager couponPager) {
        for (int i = 0; i < couponPager.coupons.size(); i++) {
            if (couponPager.cursor.equalsIgnoreCase(couponPager.coupons.get(i).getTicketId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Reads the "packageid" query value; when the scheme lacks it, the event carries a null
     * package id.
     */
    private void openProductFromScheme(final String scheme) {
        final Uri uri = Uri.parse(scheme);
        final String packageId = uri.getQueryParameter(packageIdKey);
        getEvent().emit(new MyFanshipEvent.GoToProduct(null, packageId));
    }

    private void onCouponClicked(final ViewMyFanshipCouponSlotBinding binding, final FanshipPlusCoupon coupon) {
        handleCouponClick(binding.getRoot().getContext(), coupon);
    }

    private void handleCouponClick(final Context context, final FanshipPlusCoupon coupon) {
        final String title = coupon.getDescription();
        GaTracker.getEvent().myFanshipClickCoupons(null, title);
        // Fanship, light stick and sticker coupons open the update dialog on the home screen;
        // VLIVE_PLUS and any other type go to the product named in the coupon's scheme.
        switch (coupon.getType()) {
            case FANSHIP:
            case LIGHT_STICK:
            case STICKER:
                openHomeActivity(context);
                break;
            case VLIVE_PLUS:
            default:
                openProductFromScheme(coupon.getScheme());
                break;
        }
    }

    private void openHomeActivity(final Context context) {
        AppUpdateUtil.getInstance(ActivityManager.from(context).getActivity(HomeActivity.class)).showUpdateDialog();
    }
}
