package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Handles the scheme by pushing the channel list when home is showing, otherwise restarting home
 * with the scheme attached so it runs again there.
 */
@VSchemeHost
@VLogin(necessary = true)
public class PickChannel {
    @VSchemeAction
    void action(String url, Context context) {
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        // A splash screen on top is looked past so the screen beneath decides the route.
        if (currentActivity != null && currentActivity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            Screen.ChannelList.pushPlain(context);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            // CLEAR_TOP drops activities above an existing home so the replayed scheme lands on
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, url);
            context.startActivity(intent);
        }
    }
}
