package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;

import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Badge;
import tv.vlive.model.vstore.Banner;

public class BannerViewModel extends ViewModel<Banner> {

    /**
     * Returns a drawable only for the first badge, and only when that first entry is non-null;
     * otherwise null.
     */
    public Drawable getBadgeDrawable() {
        if (getBadgeVisibility() == View.VISIBLE) {
            if (model.badge != null && model.badge.size() > 0 && model.badge.get(0) != null) {
                return ContextCompat.getDrawable(context, model.badge.get(0).getResId());
            }
        }
        return null;
    }

    /**
     * Visibility checks only that the list is non-empty, so a null first entry shows the badge
     * view with no drawable.
     */
    public int getBadgeVisibility() {
        return (model.badge != null && model.badge.size() > 0) ? View.VISIBLE : View.GONE;
    }

    public String getMainTitle1() {
        return model.mainTitle1;
    }

    public String getMainTitle2() {
        return model.mainTitle2;
    }

    public int getSubTitleVisibility() {
        return TextUtils.isEmpty(model.subTitle) ? View.GONE : View.VISIBLE;
    }

    public int getMainTitle2Visibility() {
        return TextUtils.isEmpty(model.mainTitle2) ? View.GONE : View.VISIBLE;
    }

    public void execute() {
        // The first badge, if present and non-null, goes along with the click log; otherwise null
        // is logged.
        Badge badge = null;
        if (model.badge != null && model.badge.size() > 0 && model.badge.get(0) != null) {
            badge = model.badge.get(0);
        }
        AnalyticsLogger.getInstance().logBannerClick(model.mainTitle1, badge);
        // The click is logged before the scheme runs, so the log is written even if the scheme
        // leaves this screen.
        VSchemeWrapper.run(model.scheme, context);
    }
}
