package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Opens the watched list or followed channels inside home.
 */
@VSchemeHost
@VLogin(necessary = true)
public class MyHome {
    public BaseTabView.TabType tab = BaseTabView.TabType.WATCHED;

    @VSchemeAction
    public void action(String scheme, Context context) {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            // Other tab values open nothing; a null tab throws here.
            switch (tab) {
                case WATCHED:
                    Screen.Watched.pushPlain(activity);
                    break;
                case MYCHANNELS:
                    Screen.Following.pushPlain(activity);
                    break;
            }
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }
    }
}
