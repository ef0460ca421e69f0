package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusCoupon;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;

/**
 * Exposes one FanshipPlusCoupon to the layout, turning its type into an icon and background and
 * its fields into display strings.
 */
public class FanshipCouponViewModel extends UkeViewModel<FanshipPlusCoupon> {

    private static final String packageIdKey = "packageid";

    public Drawable getTypeIcon() {

        final int drawableRes;
        // Types without their own case, including FANSHIP, share the default icon.
        switch (model().getType()) {
            case VLIVE_PLUS:
                drawableRes = R.drawable.ic_coupon_vlive_plus;
                break;
            case LIGHT_STICK:
                drawableRes = R.drawable.ic_coupon_light_stick;
                break;
            case STICKER:
                drawableRes = R.drawable.ic_coupon_sticker;
                break;
            default:
                drawableRes = R.drawable.ic_coupon_default;
                break;
        }
        return AppCompatResources.getDrawable(context(), drawableRes);
    }

    public Drawable getTypeBackground() {

        final int drawableRes;
        switch (model().getType()) {
            case VLIVE_PLUS:
                drawableRes = R.drawable.bg_coupon_vlive_plus;
                break;
            case LIGHT_STICK:
                drawableRes = R.drawable.bg_coupon_light_stick;
                break;
            case STICKER:
                drawableRes = R.drawable.bg_coupon_sticker;
                break;
            default:
                drawableRes = R.drawable.bg_coupon_default;
                break;
        }
        return AppCompatResources.getDrawable(context(), drawableRes);
    }

    public String getTitle() {
        // Maps a null description to "" so the bound text never receives null.
        return TextUtils.isEmpty(model().getDescription()) ? "" : model().getDescription();
    }

    public String getPeriodText() {
        Long startAt = model().getStartAt();
        Long endAt = model().getEndAt();

        // Both ends must be present and positive; a coupon with only a start or only an end shows
        // no period at all.
        if (startAt == null || endAt == null || startAt <= 0L || endAt <= 0L) {
            return "";
        }
        return String.format("%s ~ %s", TimeUtils.formatDotDateTimeLocale(context(), new Date(startAt)), TimeUtils.formatDotDateTimeLocale(context(), new Date(endAt)));
    }

    public boolean isAvailable() {
        // A coupon counts as available exactly while it has not been used.
        return !model().getUsed();
    }

    public String getDesc() {
        return TextUtils.isEmpty(model().getAccent()) ? "" : model().getAccent();
    }
}
