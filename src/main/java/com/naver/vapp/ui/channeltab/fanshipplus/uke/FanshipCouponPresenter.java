package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.view.View;
import android.view.ViewGroup;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyFanshipCouponBinding;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusCoupon;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;

/**
 * One listener receives clicks for every coupon row.
 */
public class FanshipCouponPresenter extends UkeViewModelPresenter {

    private FanshipCouponClickListener clickListener;

    public FanshipCouponPresenter(final FanshipCouponClickListener itemClickHandler) {
        super(UkeConditions.instanceOf(FanshipPlusCoupon.class), R.layout.view_my_fanship_coupon, FanshipCouponViewModel::new);
        clickListener = itemClickHandler;
    }

    private void onRootClick(final FanshipPlusCoupon model, View v) {
        clickListener.onCouponClick(model);
    }

    @Override
    public void bind(final UkeHolder holder, final Object item) {
        super.bind(holder, item);
        final FanshipPlusCoupon model = (FanshipPlusCoupon) item;
        final ViewMyFanshipCouponBinding binding = holder.as(ViewMyFanshipCouponBinding.class);
        binding.executePendingBindings();

        binding.getRoot().setOnClickListener(v -> onRootClick(model, v));

        // Once the date view has been laid out, the date text is not recomputed on rebind.
        if (binding.couponDate.isLaidOut()) {
            return;
        }
        // Posting defers the work until the TextView has a Layout to compare against.
        binding.couponDate.post(() -> {
            Long startDate = model.getStartAt();
            Long endDate = model.getEndAt();
            // Nothing is written when neither date is positive; zero or null counts as missing.
            if (binding.couponDate.getLayout() == null || ((startDate == null || startDate <= 0) && (endDate == null || endDate <= 0))) {
                return;
            }

            // Builds "start ~ end", or "~ end" when there is no start; both dates positive give
            // two formatted dates around "~".
            String first = "";
            String second = "";
            String endText = "";
            if (startDate != null && startDate > 0) {
                first = TimeUtils.formatDate(holder.itemView.getContext(), new Date(startDate));
                second = "%1$s ";
            }

            second += "~ %2$s";
            if (endDate != null && endDate > 0) {
                endText = TimeUtils.formatDate(holder.itemView.getContext(), new Date(endDate));
            }

            String couponDate = String.format(second, first, endText);
            if (couponDate.equalsIgnoreCase(binding.couponDate.getLayout().getText().toString())) {
                return;
            }

            // The text written includes the start date when one was formatted above.
            binding.couponDate.setText(couponDate);
        });
    }

    @Override
    public UkeHolder createHolder(final ViewGroup parent) {
        return super.createHolder(parent);
    }
}
