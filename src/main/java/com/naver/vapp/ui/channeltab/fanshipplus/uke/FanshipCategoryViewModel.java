package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.support.util.Clipboard;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;
import com.naver.vapp.ui.channeltab.fanshipplus.detail.PageType;

public class FanshipCategoryViewModel extends UkeViewModel<FanshipCategory> {

    /**
     * Bolds and colors only the user code after the label; with no user code, the empty string
     * gives a zero-length span.
     */
    private SpannableString createHighlightedText() {
        String labelCouponNumber = context().getString(R.string.fanship_user_code_label);
        String couponNumber =  LoginManager.getUserCode() == null ? "" : LoginManager.getUserCode();
        String orderId = String.format("%s %s", labelCouponNumber, couponNumber);

        // indexOf finds the first match, so a code that also occurs inside the label text would
        // highlight the wrong range.
        int orderIdStartIndex = orderId.indexOf(couponNumber);
        int orderIdEndIndex = orderIdStartIndex + couponNumber.length();

        SpannableString fullText = new SpannableString(orderId);
        fullText.setSpan(new StyleSpan(Typeface.BOLD), orderIdStartIndex, orderIdEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fullText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context(), R.color.fanship_user_code_highlight)), orderIdStartIndex, orderIdEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return fullText;
    }

    /**
     * Copying applies only to pre-sale ticket categories; the tracker event and toast fire only
     * when the copy succeeds.
     */
    public void copyUserId() {
        if (model().type != FanshipCategory.CategoryType.PRE_SALE_TICKET) {
            return;
        }
        if (Clipboard.copyText(context(), LoginManager.getUserCode())) {
            GaTracker.getEvent().sendCopyUserCode();
            Toast.makeText(context(), R.string.fanship_user_code_copied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only EVENT and PRE_SALE_TICKET navigate; the other types are not clickable details.
     */
    public void onDetailClick() {
        switch (model().type) {
            case EVENT:
                event().emit(new MyFanshipEvent.GoToDetail(PageType.EVENT, model().productSeq));
                GaTracker.getEvent().sendEventDetailClick();
                break;
            case PRE_SALE_TICKET:
                event().emit(new MyFanshipEvent.GoToDetail(PageType.PRE_SALE_TICKET, model().productSeq));
                GaTracker.getEvent().sendPreSaleTicketDetailClick();
                break;
            case COUPON:
            case BENEFIT:
            case WELCOME_KIT:
                break;
            default:
        }
    }

    public boolean isPreSaleTicket() {
        return model().type == FanshipCategory.CategoryType.PRE_SALE_TICKET;
    }

    /**
     * The count is shown only for coupons; other types return an empty string.
     */
    public String getCouponCountText() {
        return model().type == FanshipCategory.CategoryType.COUPON
            ? String.format("%d", model().count) : "";
    }

    public SpannableString getSpannableSubtitle() {
        switch (model().type) {
            case EVENT:
                return new SpannableString(context().getString(R.string.fanship_event_subtitle));
            case PRE_SALE_TICKET:
                return createHighlightedText();
            case BENEFIT:
            case COUPON:
            case WELCOME_KIT:
            default:
                return null;
        }
    }

    /**
     * Every current type sets resourceId; a new enum value without a case would pass 0 to
     * getString and fail.
     */
    public String getTitle() {
        int resourceId = 0;
        switch (model().type) {
            case EVENT:
                resourceId = R.string.fanship_category_event;
                break;
            case BENEFIT:
                resourceId = R.string.fanship_category_benefit;
                break;
            case WELCOME_KIT:
                resourceId = R.string.fanship_category_welcome_kit;
                break;
            case PRE_SALE_TICKET:
                resourceId = R.string.fanship_category_pre_sale_ticket;
                break;
            case COUPON:
                resourceId = R.string.fanship_category_coupon;
                break;
            default:
        }
        return context().getString(resourceId);
    }

    public Drawable getPreSaleIcon() {
        return model().type == FanshipCategory.CategoryType.PRE_SALE_TICKET
                ?   AppCompatResources.getDrawable(context(), R.drawable.ic_fanship_pre_sale) : null;
    }

    /**
     * Types with a null subtitle count as having none.
     */
    public boolean hasSubtitle() {
        return !TextUtils.isEmpty(getSpannableSubtitle());
    }

    public boolean needSeeMore() {
        return model().needSeeMore;
    }
}
