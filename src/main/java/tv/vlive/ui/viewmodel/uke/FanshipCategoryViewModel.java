package tv.vlive.ui.viewmodel.uke;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.account.MyFanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategory;
import tv.vlive.util.ClipboardUtil;

public class FanshipCategoryViewModel extends com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategoryViewModel {
    // ViewFanshipCategoryBinding calls the base class's click names; they run this screen's own actions.
    @Override
    public void copyUserId() {
        copyVNumber();
    }

    @Override
    public void onDetailClick() {
        openDetail();
    }


    /**
     * Builds "<label> <userCode>" and bolds the code. A null code becomes "", which gives a
     * zero-length span at index 0. indexOf takes the first match, so the bold lands inside the
     * label if the label already contains the code's text.
     */
    private SpannableString buildVNumberSpan() {
        String label = context().getString(R.string.v_number);
        String userCode = LoginManager.getUserCode() == null ? "" : LoginManager.getUserCode();
        String desc = String.format("%s %s", label, userCode);
        int vNumberStartIndex = desc.indexOf(userCode);
        int vNumberEndIndex = vNumberStartIndex + userCode.length();
        SpannableString span = new SpannableString(desc);
        span.setSpan(new StyleSpan(Typeface.BOLD), vNumberStartIndex, vNumberEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public void copyVNumber() {
        // Only pre-sale ticket cards carry a V number to copy.
        if (model().type != FanshipCategory.CategoryType.PRE_SALE_TICKET) {
            return;
        }
        // The analytics event and the toast fire only when the clipboard copy reports success.
        if (ClipboardUtil.copyToClipboard(LoginManager.getUserCode())) {
            AnalyticsLogger.getInstance().logCopyVNumber();
            Toast.makeText(context(), R.string.copy_toast, Toast.LENGTH_SHORT).show();
        }
    }

    public void openDetail() {
        Bundle bundle;
        // Only event and pre-sale ticket categories open a detail page. Other types do nothing on
        // tap.
        switch (model().type) {
            case EVENT:
                bundle = MyFanshipDetailFragment.createArguments(MyFanshipDetailFragment.PageType.EVENT,
                        model().count,
                        (int) model().productSeq,
                        model().fanshipName
                );
                Screen.MyFanshipDetail.pushWithBundle(context(), bundle);
                AnalyticsLogger.getInstance().logEventDetail();
                break;
            case PRE_SALE_TICKET:
                bundle = MyFanshipDetailFragment.createArguments(MyFanshipDetailFragment.PageType.PRE_SALE_TICKET,
                        model().count,
                        (int) model().productSeq,
                        model().fanshipName
                );
                Screen.MyFanshipDetail.pushWithBundle(context(), bundle);
                AnalyticsLogger.getInstance().logPreSaleTicketDetail();
                break;
        }
    }

    public SpannableString getDesc() {
        switch (model().type) {
            case EVENT:
                return new SpannableString(context().getString(R.string.event_date_notice));
            case PRE_SALE_TICKET:
                return buildVNumberSpan();
            // These types have no description, so hasDesc is false for them.
            case COUPON:
            case WELCOME_KIT:
            case BENEFIT:
            default:
                return null;
        }
    }

    public String getTitle() {
        @StringRes int titleRes;
        switch (model().type) {
            case EVENT:
                titleRes = R.string.myfanship_event;
                break;
            case WELCOME_KIT:
                titleRes = R.string.myfanship_welcome_kit;
                break;
            case PRE_SALE_TICKET:
                titleRes = R.string.myfanship_presale_tickets;
                break;
            case COUPON:
                titleRes = R.string.myfanship_coupon;
                break;
            case BENEFIT:
                titleRes = R.string.myfanship_benefit;
                break;
            // An unlisted category type gets id 0, which is not a valid string resource.
            default:
                titleRes = 0;
                break;
        }
        return context().getString(titleRes);
    }

    public boolean isPreSaleTicket() {
        return model().type == FanshipCategory.CategoryType.PRE_SALE_TICKET;
    }

    public String getCouponCountText() {
        // Only coupon cards show a count. Other categories get an empty string.
        return model().type == FanshipCategory.CategoryType.COUPON ?
                String.format("%d", model().count) : "";
    }

    public Drawable getCopyIcon() {
        return model().type == FanshipCategory.CategoryType.PRE_SALE_TICKET ?
                ContextCompat.getDrawable(context(), R.drawable.copy_white) : null;
    }

    public boolean hasDesc() {
        return !TextUtils.isEmpty(getDesc());
    }

    public boolean isHighlighted() {
        return model().needSeeMore;
    }
}
