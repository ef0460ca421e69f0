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
import tv.vlive.ui.home.account.MyCoinFragment;
import tv.vlive.ui.home.account.MyCoinTab;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Opens the coin screen on the chosen tab, EARNED by default.
 */
@VSchemeHost
@VLogin(necessary = true)
public class MyCoin {
    public MyCoinTab.Code tab = MyCoinTab.Code.EARNED;

    @VSchemeAction
    void action(String scheme, Context context) {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            Screen.MyCoin.pushWithBundle(activity, MyCoinFragment.createArguments(tab));
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }
    }
}
