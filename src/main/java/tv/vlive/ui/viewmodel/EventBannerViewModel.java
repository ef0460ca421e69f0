package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Badge;
import tv.vlive.model.EventBanner;

public class EventBannerViewModel extends ViewModel<EventBanner> {

    private String subtitle1;
    private String subtitle2;
    private RxContent contentService;

    private Toast toast;

    @Override
    public void onCreate() {
        contentService = ApiManager.from(context).getContentService();
    }

    @Override
    public void onBind() {
        // A subtitle such as "New | Live" splits into "New" and "Live", both trimmed. Any other
        // part count keeps the whole subtitle untrimmed as the first line. For example, "A|B|C"
        // stays as it is, and "A|" splits to a single part, so it also stays as "A|".
        if (TextUtils.isEmpty(model.getSubtitle())) {
            subtitle1 = "";
            subtitle2 = "";
        } else {
            String[] splitSubtitle = model.getSubtitle().split("\\|");
            if (splitSubtitle.length == 2) {
                subtitle1 = splitSubtitle[0].trim();
                subtitle2 = splitSubtitle[1].trim();
            } else {
                subtitle1 = model.getSubtitle();
                subtitle2 = "";
            }
        }
    }

    public String getTitle1() {
        return model.getTitle1();
    }

    public String getTitle2() {
        return model.getTitle2();
    }

    public int getTitle2Visibility() {
        return TextUtils.isEmpty(model.getTitle2()) ? View.GONE : View.VISIBLE;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public int getSubtitle2Visibility() {
        return TextUtils.isEmpty(subtitle2) ? View.GONE : View.VISIBLE;
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(getSubtitle1()) && TextUtils.isEmpty(getSubtitle2()) ? View.GONE : View.VISIBLE;
    }

    public int getUpcomingVisibility() {
        return model.getBadge() == Badge.Upcoming ? View.VISIBLE : View.GONE;
    }

    public String getThumbUrl() {
        return model.getThumb();
    }

    /**
     * AD badges, and badges whose resource id is 0, give no drawable.
     */
    public Drawable getBadgeDrawable() {
        if (model.getBadge() != null) {
            if (model.getBadge() == Badge.AD) {
                return null;
            }
            int resId = model.getBadge().getResId();
            if (resId == 0)
                return null;
            return ContextCompat.getDrawable(context, resId);
        } else {
            return null;
        }
    }

    /**
     * Safe to call before a model is bound.
     */
    public boolean isAd() {
        return model != null && model.getBadge() != null && Badge.AD == model.getBadge();
    }

    /**
     * Both analytics calls and the BA log run before the badge check, so a click is recorded even
     * when no landing URL is opened.
     */
    public void onBannerClick(boolean isHome) {
        Badge badge = model.getBadge();
        AnalyticsLogger.getInstance().sendBannerClick(model.getTitle1(), badge);
        AnalyticsLogger.getInstance().sendBannerClickEvent();
        logBannerClick(isHome);

        if (badge == null) {
            return;
        }

        VSchemeWrapper.run(model.getLandingUrl(), context);
    }

    private void logBannerClick(boolean isHome) {
        String tabName;
        String section;
        if (isHome) {
            tabName = "tab_home";
            section = "home_banner";
        } else {
            tabName = "tab_discover";
            section = "discover_banner";
        }

        Badge badge = model.getBadge();
        // banner_type is sent as null when the banner has no badge.
        new BALog().setSceneId(tabName).setAction(BAAction.CLICK).setClassifier(section)
                .putExtra("banner_type", (badge == null ? null : badge.getBadgeNameForBA()))
                .putExtra("banner_id", model.getBannerSeq())
                .send();
    }

}
