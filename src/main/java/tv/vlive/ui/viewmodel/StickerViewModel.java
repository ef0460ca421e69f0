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
import com.naver.vapp.network.analytics.google.GAEcommerce;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;

public class StickerViewModel extends ViewModel<Sticker> {

    public void execute() {
        Bundle bundle = StickerFragment.createArgsBySeq(model.packSeq);
        Screen.Sticker.pushWithBundle(context, bundle);
        GAEcommerce.Click.addSticker(model).send3();
        AnalyticsLogger.event().clickSticker("StickerViewModel", model.productId, model.packTitle);
    }
    
    public int getAnimationVisibility() {
        return model.animationYn ? View.VISIBLE: View.GONE;
    }
    
    public CharSequence getPackTitleText() {
        // Each suffix starts with its own space; BONUS always comes before NEW.
        String appendStr = "";
        if (model.promotionYn) {
            appendStr += " BONUS";
        }
        if (model.newYn) {
            appendStr += " NEW";
        }
        SpannableString spanPackTitle = new SpannableString(model.packTitle + appendStr);
        // E.g. "Pack" with both flags gives "Pack BONUS NEW", and the styled range is [4,14),
        // including the leading space.
        int start = model.packTitle.length();
        int end = start + appendStr.length();
        // Spans are only set when a suffix exists; the size is 12dp because the second argument is
        // true.
        if (appendStr.length() > 0) {
            spanPackTitle.setSpan(new AbsoluteSizeSpan(12, true), start, end, 0);
            spanPackTitle.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            spanPackTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#11c9d7")), start, end, 0);
        }
        return spanPackTitle;
    }

    @Override
    public void onBind() {
        // Sends a list impression on every bind, so a rebound row reports again.
        GAEcommerce.List.addImpressionSticker(model).send3();
    }
    
}
