package com.naver.vapp.base.uke.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import app.analytics.tracking.GaTracker;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.extension.BadgeExKt;
import com.naver.vapp.base.scheme.VSchemeWrapper;
import com.naver.vapp.base.util.ExtensionsKt;
import com.naver.vapp.model.Badge;
import com.naver.vapp.model.EventBanner;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Event banner with a subtitle split into main and sub parts, reparsed on every bind so recycled
 * rows follow the new model.
 */
@Deprecated
public class EventBannerViewModel extends ViewModel<EventBanner> {

    private RxContent contentService;
    private String subtitleMain;
    private String subtitleSub;
    private android.widget.Toast toast;

    public EventBannerViewModel() {}

    public EventBannerViewModel(EventBanner item, Context context) {
        model = item;
        this.context = context;
        parseSubtitle();
    }

    public String getPrimaryTitle() {
        return model.getTitle1();
    }

    public String getSecondaryTitle() {
        return model.getTitle2();
    }

    public int getSecondaryTitleVisibility() {
        return TextUtils.isEmpty(model.getTitle2()) ? View.GONE : View.VISIBLE;
    }


    @Override
    public void onBind() {
        parseSubtitle();
    }

    /**
     * Analytics are sent before the scheme runs; the scheme opens only with a badge, a non-empty
     * scheme and a HomeActivity host.
     */
    public void onBannerClick(boolean comeFromHomeFeed) {
        Badge badge = model.getBadge();
        GaTracker.getEvent().bannerClickBanner(model.getTitle1(), badge);
        GaTracker.getEvent().onBannerClick();
        logBannerClick(comeFromHomeFeed);

        if (badge != null && !TextUtils.isEmpty(model.getAppNewScheme())) {
            Activity activity = ExtensionsKt.findActivity(context);

            HomeActivity homeActivity = null;

            if (activity instanceof HomeActivity) {
                homeActivity = (HomeActivity) activity;
            }

            if (homeActivity != null) {
                VSchemeWrapper.run(homeActivity, model.getAppNewScheme());
            } else {
                // Debug builds add a diagnostic toast; every build shows the user-facing error
                // toast.
                if (!V.Build.isRelease) {
                    ToastUtil.showTextToast("EventBannerView run error: activity is null", Toast.LENGTH_LONG);
                }
                ToastUtil.showResourceToast(R.string.rh, Toast.LENGTH_SHORT);
            }
        } else {
            if (!V.Build.isRelease) {
                ToastUtil.showTextToast("EventBannerView error: badge=" + badge + " scheme:" + model.getAppNewScheme(), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onCreate() {
        // The content service is created in onCreate and stays null until then.
        contentService = ApiManager.from(context).getContentService();
    }

    public Drawable getBadgeDrawable() {
        if (model.getBadge() != null) {
            // Ads never get a badge drawable, and a resource id of 0 means the badge has no image.
            if (model.getBadge() == Badge.AD) {
                return null;
            }
            int badgeRes = BadgeExKt.getResId(model.getBadge());

            if (badgeRes == 0) {
                return null;
            }

            return AppCompatResources.getDrawable(context, badgeRes);
        }

        return null;
    }

    public String getThumb() {
        return model.getThumb();
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(getSubtitleMain()) && TextUtils.isEmpty(getSubtitleSub()) ? View.GONE : View.VISIBLE;
    }

    public int getUpcomingVisibility() {
        return model.getBadge() == Badge.Upcoming ? View.VISIBLE : View.GONE;
    }


    public String getSubtitleMain() {
        return subtitleMain;
    }

    public String getSubtitleSub() {
        return subtitleSub;
    }

    public int getSubtitleSubVisibility() {
        return TextUtils.isEmpty(subtitleSub) ? View.GONE : View.VISIBLE;
    }


    public boolean isLive() {
        return model != null && Badge.Live == model.getBadge();
    }

    public boolean isAd() {
        return model != null && model.getBadge() != null && Badge.AD == model.getBadge();
    }

    /**
     * "Main | Sub" splits into "Main" and "Sub"; zero or several pipes leave the whole subtitle as
     * main with an empty sub.
     */
    private void parseSubtitle() {
        if (TextUtils.isEmpty(model.getSubtitle())) {
            subtitleMain = "";
            subtitleSub = "";
            return;
        }
        String[] result = model.getSubtitle().split("\\|");

        if (result.length == 2) {
            subtitleMain = result[0].trim();
            subtitleSub = result[1].trim();
        } else {
            subtitleMain = model.getSubtitle();
            subtitleSub = "";
        }
    }

    private void logBannerClick(boolean comeFromHomeFeed) {
        // The home feed and discover map to different scene and classifier names.
        String sceneId = comeFromHomeFeed ? "tab_home" : "tab_discover";
        String classifier = comeFromHomeFeed ? "home_banner" : "discover_banner";
        Badge badge = model.getBadge();
        new BALog()
                .setSceneId(sceneId)
                .setAction(BAAction.CLICK)
                .setClassifier(classifier)
                .putExtra("banner_type", badge == null ? null : badge.getBadgeNameForBA())
                .putExtra("banner_id", model.getBannerSeq())
                .send();
    }
}
