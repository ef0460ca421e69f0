package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;
import tv.vlive.ui.model.ProductSticker;

/**
 * Row for a sticker product. A product with no rights is presented as a bonus item, which drives
 * the title suffix and the bonus line.
 */
@ViewModelConfig(layoutResId = R.layout.view_product_sticker, modelClass = ProductSticker.class)
public class ProductStickerViewModel extends ViewModel<ProductSticker> {

    /**
     * A null rights list and an empty one both count as "no rights".
     */
    public boolean hasNoRights() {
        return model.product.rights == null || model.product.rights.size() <= 0;
    }

    public String getImageUrl() {
        return model.product.data.representedImageUrl;
    }

    public int getAnimationVisibility() {
        return model.product.data.sticker != null
                && model.product.data.sticker.animation ? View.VISIBLE : View.GONE;
    }

    public CharSequence getTitle() {
        // The suffix keeps its leading space so the span starts right after the title. With the
        // title "Pack", start is 4 and end is 10.
        final String bonus = hasNoRights() ? " BONUS" : "";
        final SpannableString span = new SpannableString(model.product.title + bonus);
        int start = model.product.title.length();
        int end = start + bonus.length();
        // No spans are set when the suffix is empty, because a zero-length span would cover
        // nothing.
        if (bonus.length() > 0) {
            // The true flag makes 13 a dip size, so the suffix scales with screen density.
            span.setSpan(new AbsoluteSizeSpan(13, true), start, end, 0);
            span.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#11c9d7")), start, end, 0);
        }
        return span;
    }

    public String getBonusText() {
        if (!hasNoRights()) {
            return "";
        }
        // The date is shown only for bonus items, and the non-bonus case returns an empty string
        // rather than null.
        return "[BONUS] " + TimeUtils.formatDotDateLocale(model.product.giveEndYmdt);
    }

    public int getBonusVisibility() {
        return hasNoRights() ? View.VISIBLE : View.GONE;
    }

    public void onStickerClick() {
        // Opens the sticker pack screen by its pack sequence, not by the product id that is logged
        // below.
        final Bundle bundle = StickerFragment.createArgsBySeq(model.product.data.packSeq);
        Screen.Sticker.pushWithBundle(context, bundle);
        AnalyticsLogger.event().clickStickerProduct("ProductStickerViewModel", model.product.productId, model.product.title);
    }
}
