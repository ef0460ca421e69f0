package tv.vlive.ui.viewmodel.uke;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.application.ActivityManager;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.MyFanship;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.util.AppUpdateUtil;

public class FanshipCouponViewModel extends UkeViewModel<MyFanship.Coupon> {

    private static final String PACKAGE_ID_PARAM = "packageid";

    private void openProduct() {
        // The package id is the scheme's packageid query parameter. If that parameter is absent,
        // null is passed to ProductFragment.
        Uri uri = Uri.parse(model().scheme);
        String packageId = uri.getQueryParameter(PACKAGE_ID_PARAM);
        Screen.Product.pushWithBundle(context(), ProductFragment.newArguments(null, packageId));
    }

    private void checkAppUpdate() {
        // The update prompt is raised from the running HomeActivity, looked up through
        // ActivityManager.
        AppUpdateUtil.getInstance(ActivityManager.from(context()).getActivity(HomeActivity.class))
                .promptUpdate();
    }

    public Drawable getBadgeDrawable() {
        // Fanship artwork is the starting value, so FANSHIP and any unlisted type keep it.
        @DrawableRes int badgeRes = R.drawable.badge_coupons_fanship_h_20;
        switch (model().type) {
            case VLIVE_PLUS:
                badgeRes = R.drawable.badge_coupons_vlive_h_20;
                break;
            case LIGHT_STICK:
                badgeRes = R.drawable.badge_coupons_lightstick_h_20;
                break;
            case STICKER:
                badgeRes = R.drawable.badge_coupons_sticker_h_20;
                break;
            case FANSHIP:
            default:
                break;
        }
        return ContextCompat.getDrawable(context(), badgeRes);
    }

    public Drawable getBarDrawable() {
        // Same rule as the badge: FANSHIP and any unlisted type keep the fanship bar.
        @DrawableRes int barRes = R.drawable.bar_coupons_fanship;
        switch (model().type) {
            case VLIVE_PLUS:
                barRes = R.drawable.bar_coupons_vlive;
                break;
            case LIGHT_STICK:
                barRes = R.drawable.bar_coupons_lightstick;
                break;
            case STICKER:
                barRes = R.drawable.bar_coupons_sticker;
                break;
            case FANSHIP:
            default:
                break;
        }
        return ContextCompat.getDrawable(context(), barRes);
    }

    public String getDesc() {
        return TextUtils.isEmpty(model().accent) ? "" : model().accent;
    }

    public String getTitle() {
        return TextUtils.isEmpty(model().description) ? "" : model().description;
    }

    public String getPeriodText() {
        Date startDate = TimeUtils.parseDashDateTimeFlexible(model().startAt);
        Date endDate = TimeUtils.parseDashDateTimeFlexible(model().endAt);
        String startDateString = TimeUtils.formatDotDateTimeLocale(startDate);
        String endDateString = TimeUtils.formatDotDateTimeLocale(endDate);
        // Both dates are parsed and formatted first. An empty endAt still yields empty text,
        // whatever startAt holds.
        return TextUtils.isEmpty(model().endAt) ?
                "" : String.format("%s ~ %s", startDateString, endDateString);
    }

    public boolean isAvailable() {
        return !model().used;
    }

    public void onItemClick() {
        // The click is logged before dispatch, with no fanship type.
        AnalyticsLogger.getInstance().logCouponClick((GA.FanshipType) null, model().description);
        switch (model().type) {
            // Fanship, light-stick and sticker coupons only prompt an app update here. All other
            // types open the product page.
            case FANSHIP:
            case LIGHT_STICK:
            case STICKER:
                checkAppUpdate();
                break;
            default:
                openProduct();
                break;
        }
    }

}
