package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.naver.vapp.utils.LocaleUtils;
import com.naver.vapp.utils.TimeUtils;

import java.text.NumberFormat;
import java.util.Date;

import com.naver.vapp.shared.V;
import tv.vlive.ui.model.ChemiProfiles;

@ViewModelConfig(
    layoutResId = R.layout.view_chemi_profiles,
    modelClass = ChemiProfiles.class
)
public class ChemiProfilesViewModel extends ViewModel<ChemiProfiles> {

    private float detailLevel;
    private float levelProgress;
    /**
     * Set only in onBind. getBadgeDrawable and getLevelText dereference it, so they must not run
     * before the first bind.
     */
    private ChemiLevel chemiLevel;

    /**
     * Status text shows for Following and NoData. Every other status collapses it.
     */
    public int getStatusVisibility() {
        switch (model.status) {
            case Following:
            case NoData:
                return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Returns null for any status other than Following and NotAvailable.
     */
    public View getBadgeView() {
        final View view = this.view.findViewById(R.id.chemi_badge_view);
        switch (model.status) {
            case Following:
            case NotAvailable:
                return view;
        }
        return null;
    }

    public String getProfileImg() {
        return model.channel.getProfileImg();
    }

    public Drawable getBadgeDrawable() {
        return ContextCompat.getDrawable(context, chemiLevel.getBadgeRedId());
    }

    public String getRecentlyCalcTime() {
        final Date recentlyCalcTime = model.activity.recentlyCalcTime;
        if (recentlyCalcTime != null) {
            return TimeUtils.formatDate(recentlyCalcTime);
        } else {
            return "";
        }
    }

    /**
     * The Following text passes three arguments in this order: channel name, fan count, ranking.
     * The counts use the default locale's number grouping.
     */
    public String getDescription() {
        switch (model.status) {
            case Following:
                final String FanCount = NumberFormat.getInstance().format(model.channel.getFanCount());
                final String rating = NumberFormat.getInstance().format(model.chemi.ranking);
                return String.format(context.getResources().getString(R.string.top20_ranking), model.channel.getName(), FanCount, rating);
            case UnFollowing:
                return getString(R.string.chemibeat_nolevel_description);
            case NotAvailable:
                final String channelName = model.channel.getName();
                return String.format(getString(R.string.chemibeat_nofollower_description), channelName);
            case NoData:
                return getString(R.string.chemibeat_noactivity_description);
        }
        return "";
    }

    public float getDetailLevel() {
        return detailLevel;
    }

    public int getRanking() {
        return model.chemi.ranking;
    }

    public String getLevelText() {
        return ChemiLevel.getChemiLevelText(getContext(), chemiLevel.getLevel());
    }

    /**
     * NoData uses INVISIBLE, so the content keeps its space in the layout. Statuses not listed
     * here remove it with GONE.
     */
    public int getContentVisibility() {
        switch (model.status) {
            case Following:
            case NotAvailable:
                return View.VISIBLE;
            case NoData:
                return View.INVISIBLE;
        }
        return View.GONE;
    }

    public String getLiveWatchedCount() {
        return NumberFormat.getInstance().format(model.activity.liveWatchedCount);
    }

    public float getLevelProgress() {
        return levelProgress;
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the channel's color string cannot be
     * parsed.
     */
    public int getRepresentativeColor() {
        return Color.parseColor(model.channel.getRepresentativeColor());
    }

    public String getShareCount() {
        return NumberFormat.getInstance().format(model.activity.shareCount);
    }

    public String getUserProfileImg() {
        return LoginManager.getProfileImage();
    }

    public String getVodWatchedCount() {
        return NumberFormat.getInstance().format(model.activity.vodWatchedCount);
    }

    public String getVisitCount() {
        return NumberFormat.getInstance().format(model.activity.visitCount);
    }

    @Override
    public void onBind() {
        final ChemiLevel[] levels = ChemiLevel.values();

        // The ranking check comes first, so rank 1 overrides the detail level even when that level
        // is 0.
        float level = model.chemi.detailLevel;

        // 1위이면 도달할 수 없는 레벨의 값을 사용한다.
        if (model.chemi.ranking == 1) {
            // Progress below then becomes levels.length / levels.length = 1.0.
            level = (float)levels.length + 1;
        } else if (model.chemi.detailLevel == 0) {
            // A level of 0 is raised to 1, which gives a progress of 0.
            level = 1;
        }

        // The int cast truncates, so a detail level of 2.7 picks level 2. The float kept in
        // detailLevel still holds 2.7.
        this.chemiLevel = ChemiLevel.getChemiLevel((int) level);
        this.detailLevel = level;
        // Maps level 1 to 0 and each further level to one more step of 1/levels.length. For
        // example, with 5 levels, level 3 gives (3 - 1) / 5 = 0.4.
        this.levelProgress = (level - 1) / levels.length;
    }

    public void openChemiIntro() {
        // A URL from the remote config takes precedence. The built-in addresses are used only when
        // it is empty or null.
        String chemiUrl = GpopValue.optional_etc_chemi_url_v2.getString(context);
        if (TextUtils.isEmpty(chemiUrl)) {
            if (V.Config.isDevServer()) {
                chemiUrl = "http://dev.m.video.example/v2/intro/chemi";
            } else {
                chemiUrl = "http://m.video.example/v2/intro/chemi";
            }
        }
        // The language code is appended as the first query parameter in every case, including when
        // the URL came from config.
        chemiUrl += "?lang=" + LocaleUtils.getLanguageCode();
        ActivityUtils.openWebPage(context, chemiUrl);
    }
}
