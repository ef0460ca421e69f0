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
import tv.vlive.ui.home.stick.StickFragment;

/**
 * Opens a light stick page; a missing stickseq (-1) stops the action.
 */
@VSchemeHost
@VLogin(necessary = true)
public class LightStick {
    public int stickseq = -1;
    @VSchemeAction
    public void action(String scheme, Context context) {
        if(stickseq == -1) return;

        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            Screen.Stick.pushWithBundle(activity, StickFragment.createArguments(stickseq));
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }
    }
}
