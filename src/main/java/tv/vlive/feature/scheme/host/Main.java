package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;

/**
 * Selects a home tab and, having no login rule, also serves signed-out users.
 */
@VSchemeHost
@VLogin(necessary = false)
public class Main {
    /**
     * A scheme with no tab keeps Discover; tab is null only when set so.
     */
    public HomeTab tab = HomeTab.Discover;

    @VSchemeAction
    public void action(String scheme, Context context) {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            // A null tab goes to Feed for signed-in users and Discover otherwise.
            if(tab == null) {
                tab = LoginManager.isLoggedIn() ? HomeTab.Feed : HomeTab.Discover;
            }
            HomeActivity homeActivity = (HomeActivity)activity;
            homeActivity.selectTab(tab);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }

    }
}
