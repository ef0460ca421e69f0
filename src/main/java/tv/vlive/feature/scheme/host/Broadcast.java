package tv.vlive.feature.scheme.host;

import android.content.Context;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.ui.home.HomeActivity;

/**
 * Plays a video inside the home screen; does nothing when home is not the current screen.
 */
@VSchemeHost
@VLogin(necessary = true)
public class Broadcast {
    public int videoseq;

    @VSchemeAction
    public void action(String scheme, Context context) {
        // A splash screen on top is skipped so the screen beneath it is checked instead.
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            PlayerManager.playVideo(homeActivity, videoseq);
        }
    }
}
