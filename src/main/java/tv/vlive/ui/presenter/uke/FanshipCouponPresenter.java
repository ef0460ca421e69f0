package tv.vlive.ui.presenter.uke;

import android.view.ViewGroup;

import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyFanshipCouponBinding;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.model.MyFanship;
import tv.vlive.ui.viewmodel.uke.FanshipCouponViewModel;

/**
 * Binds one coupon card. It may shorten the period text to "~ end" when the full "start ~ end"
 * text does not fit.
 */
public class FanshipCouponPresenter extends UkeViewModelPresenter {

    public FanshipCouponPresenter() {
        super(UkeConditionFactory.instanceOf(MyFanship.Coupon.class), R.layout.view_my_fanship_coupon, FanshipCouponViewModel::new);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        return super.createHolder(parent);
    }

    @Override
    public void bind(UkeHolder holder, Object data) {
        super.bind(holder, data);
        MyFanship.Coupon coupon = (MyFanship.Coupon)data;

        ViewMyFanshipCouponBinding binding = holder.as(ViewMyFanshipCouponBinding.class);
        // Binding is flushed first, so periodText holds the bound text before it is inspected.
        binding.executePendingBindings();
        // A view that has already been laid out is skipped. The check runs only on a fresh layout.
        if (binding.couponDate.isLaidOut()) {
            return;
        }
        binding.couponDate.post(() -> {
            if (binding.couponDate.getLayout() == null) {
                return;
            }
            Date startDate = TimeUtils.parseDashDateTimeFlexible(coupon.startAt);
            Date endDate = TimeUtils.parseDashDateTimeFlexible(coupon.endAt);

            String startText = TimeUtils.formatDotDateTimeLocale(startDate);
            String endText = TimeUtils.formatDotDateTimeLocale(endDate);

            // The laid-out text is compared with the full range. A mismatch, for example when it
            // was cut off, switches to end date only. If the end date were "2.1", the text would
            // become "~ 2.1".
            if (!String.format("%s ~ %s", startText, endText).equalsIgnoreCase(binding.couponDate.getLayout().getText().toString())) {
                binding.couponDate.setText(String.format("~ %s", endText));
            }
        });
    }
}
