package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.analytics.tracking.GaTracker;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.shared.extension.TextViewExtentionsKt;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductSticker;

/**
 * Binds a ProductSticker row: image, animation badge, title with optional bonus suffix, and click
 * logging.
 */
@ViewModelConfig(
        layoutResId = R.layout.Ih,
        modelClass = ProductSticker.class
)
public class ProductStickerUkeBinder extends ViewModel<ProductSticker> {

    public String getImageUrl() {
        return model.additionProduct.getData().getRepresentedImageUrl();
    }

    /**
     * Shown only when sticker data exists and is animated; a null sticker hides the badge.
     */
    public int getAnimationVisibility() {
        if (model.additionProduct.getData().getSticker() != null
                && model.additionProduct.getData().getSticker().getAnimation()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * The bonus suffix is styled from the end of the raw title, e.g. a 5-character title styles
     * characters 5 to 11 for " BONUS".
     */
    public CharSequence getTitleSpannable() {
        String bonusPostfix = isBonus() ? " BONUS" : "";
        SpannableString title = new SpannableString(
                TextViewExtentionsKt.removeWordWrap(model.additionProduct.getTitle() + bonusPostfix)
        );

        // This offset assumes removeWordWrap keeps the string length, otherwise the span range no
        // longer lines up with " BONUS".
        int titlePostfixStartPos = model.additionProduct.getTitle().length();
        int bonusPostfixLen = bonusPostfix.length();
        if (bonusPostfixLen > 0) {
            title.setSpan(new AbsoluteSizeSpan(13, true), titlePostfixStartPos, titlePostfixStartPos + bonusPostfixLen, 0);
            title.setSpan(new StyleSpan(Typeface.BOLD), titlePostfixStartPos, titlePostfixStartPos + bonusPostfixLen, 0);
            title.setSpan(new ForegroundColorSpan(Color.parseColor("#11c9d7")), titlePostfixStartPos, titlePostfixStartPos + bonusPostfixLen, 0);
        }
        return title;
    }

    /**
     * A product with null or empty rights is treated as a bonus.
     */
    public boolean isBonus() {
        return model.additionProduct.getRights() == null || model.additionProduct.getRights().size() <= 0;
    }

    public void logClick() {
        GaTracker.getEvent().sendStickerClick("ProductStickerViewModel", model.additionProduct.getProductId(), model.additionProduct.getTitle());
    }

    public int getBonusVisibility() {
        return isBonus() ? View.VISIBLE : View.GONE;
    }

    /**
     * Empty when not a bonus, so the label view can bind it unconditionally.
     */
    public String getBonusLabel() {
        if (!isBonus()) {
            return "";
        }
        return "[BONUS] " + TimeUtils.formatExpireDate(model.additionProduct.setGiveEndYmdt());
    }
}
