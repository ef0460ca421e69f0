package tv.vlive.ui.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableInt;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.VersionUtil;

import java.text.NumberFormat;

import com.naver.vapp.shared.V;
import tv.vlive.application.Badge;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.PostSource;
import tv.vlive.ui.home.account.MyFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Backs the "My" menu screen: supplies display values for the account header and routes menu taps
 * by title to their screens.
 */
public class MyCommonMenuViewModel extends ViewModel<MyFragment.LoadingContext> {
    public ObservableInt visibility = new ObservableInt();

    /**
     * Menu items are identified by their displayed title, so this compares against the localized
     * string; a title in another locale or a renamed resource no longer matches any branch.
     */
    private boolean isMenuItem(@StringRes int menuStringResId, String menuTitle) {
        return context.getString(menuStringResId).equals(menuTitle);
    }

    public int getDimColor() {
        return ContextCompat.getColor(context, R.color.black_opa40);
    }

    public String getVersionText() {
        return String.format(context.getString(R.string.version), VersionUtil.getVersionName(context));
    }

    public int getProviderColor() {
        int colorId;
        NeoIdIdProvier provider = LoginManager.getNeoIdProvider();
        if (provider != null) {
            // Email logins pick color and name from the email address itself; other providers use
            // a fixed resource.
            colorId = provider.getName().equals("email")
                    ? NeoIdIdProvier.fromName(LoginManager.getSnsType()).getColorRes()
                    : provider.getColorRes();
        } else {
            // With no identity provider, the header falls back to the naver color.
            colorId = R.color.naver;
        }

        return ContextCompat.getColor(context, colorId);
    }

    public String getProviderName() {
        // Starts empty so a missing provider yields "" rather than null for data binding.
        String providerName = "";

        NeoIdIdProvier provider = LoginManager.getNeoIdProvider();

        if (provider != null) {
            if (provider.getName().equals("email")) {
                providerName = NeoIdIdProvier.fromName(LoginManager.getSnsType()).getTitle();
            } else {
                providerName = provider.getTitle();
            }
        }

        return providerName != null ? providerName : "";
    }

    public String getTotalAmountText() {
        // Shows "0" while the model or its coin data is absent; otherwise formats with the default
        // locale, e.g. 12345 becomes "12,345" in an English locale.
        return model != null && model.userCoin != null
                ? NumberFormat.getInstance().format(model.userCoin.totalAmount)
                : "0";
    }

    public boolean isSpecialUser() {
        return LoginManager.hasInAuthChannels() || LoginManager.hasUserChannelRoles();
    }

    /**
     * Reads model without a null check, unlike getTotalAmountText, so it must only be bound after
     * the model is set.
     */
    public int getBadgeVisibility() {
        return model.userInfo != null && model.userInfo.getHasGiftCoin2()
                ? View.VISIBLE : View.GONE;
    }

    public boolean isMyMenuEnabled() {
        // Both the build config flag and the stored preference must be on.
        return V.Config.myMenuEnabled && V.Preference.MY_MENU_ENABLED.get(getContext());
    }
    
    public boolean isCeleb() {
        return LoginManager.hasInAuthChannels();
    }

    public boolean shouldShowSection() {
        // Regular users always see the section; celebs and staff see it only when the preference
        // allows.
        return !isSpecialUser() || V.Preference.SHOW_SECTION.get(getContext());
    }

    public boolean isMomentMenu(String title) {
        return isMenuItem(R.string.moment_my_menu, title);
    }

    /**
     * True only for the labs item while its badge is showing.
     */
    public  boolean isLabsVisible(String title) {
        return (isMenuItem(R.string.my_labs, title)
                && Badge.labsBadge.isVisible());
    }

    public Bundle getAccountBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("MY_ACCOUNT", getProviderName());
        return bundle;
    }

    public Bundle getMyPostBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("FAN_POST_TYPE", PostSource.MY_POST.ordinal());
        bundle.putString("USER_V_NUMBER", LoginManager.getUserCode());
        return bundle;
    }

    /**
     * Branch order matters only if two resources resolve to the same title; the first match wins.
     * Titles matching nothing are ignored.
     */
    public void handleMenuClick(String title) {
        if (isMenuItem(R.string.mychannel, title)) {
            Screen.Following.pushPlain(context);
            AnalyticsLogger.getInstance().trackMyChannel();
        } else if (isMenuItem(R.string.account, title)) {
            Screen.Account.pushWithBundle(context, getAccountBundle());
            AnalyticsLogger.getInstance().trackAccount();
        } else if (isMenuItem(R.string.edit_profile, title)) {
            Screen.EditProfile.pushPlain(context);
            AnalyticsLogger.getInstance().trackEditProfile();
        } else if (isMenuItem(R.string.buylist, title)) {
            Screen.Purchases.pushPlain(context);
            AnalyticsLogger.getInstance().trackPurchases();
        } else if (isMenuItem(R.string.my_watched, title)) {
            Screen.Watched.pushPlain(context);
            AnalyticsLogger.getInstance().trackWatched();
        } else if (isMenuItem(R.string.my_appsettings, title)) {
            Screen.Setting.pushPlain(context);
            AnalyticsLogger.getInstance().trackSettings();
        } else if (isMenuItem(R.string.notices, title)) {
            Screen.Notice.pushPlain(context);
            AnalyticsLogger.getInstance().trackNotices();
        } else if (isMenuItem(R.string.help, title)) {
            ActivityUtils.openHelpPage(context);
            AnalyticsLogger.getInstance().trackHelp();
        } else if (isMenuItem(R.string.about, title)) {
            Screen.SettingAbout.pushPlain(context);
            AnalyticsLogger.getInstance().trackAbout();
        } else if (isMenuItem(R.string.save_list_title_lower, title)) {
            Screen.Bookmark.pushPlain(context);
            AnalyticsLogger.getInstance().trackBookmark();
        } else if (isMenuItem(R.string.my_labs, title)) {
            Screen.Laboratory.pushPlain(context);
            AnalyticsLogger.getInstance().trackLaboratory();
        } else if (isMenuItem(R.string.my_lightstick, title)) {
            Screen.MyLightStick.pushPlain(context);
            AnalyticsLogger.getInstance().trackLightStick();
        } else if (isMenuItem(R.string.moment_my_menu, title)) {
            Screen.MyMoment.pushPlain(context);
            AnalyticsLogger.getInstance().trackMyMoment();
        } else if (isMenuItem(R.string.my_post, title)) {
            Screen.MyPosting.pushWithBundle(context, getMyPostBundle());
            AnalyticsLogger.getInstance().trackMyPost();
        } else if (isMenuItem(R.string.my_fanship, title)) {
            Screen.MyFanship.pushPlain(context);
            AnalyticsLogger.getInstance().trackMyFanship();
        } else if (isMenuItem(R.string.my_device_management, title)) {
            Screen.DeviceSetting.pushPlain(context);
        }
    }

    public void openMyCoin() {
        Screen.MyCoin.pushPlain(context);
        AnalyticsLogger.getInstance().trackMyCoin();
    }
}
