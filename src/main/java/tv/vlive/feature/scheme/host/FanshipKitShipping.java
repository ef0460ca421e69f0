package tv.vlive.feature.scheme.host;

import android.content.Context;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Opens the user's fanship screen through the player-aware scheme runner.
 */
@VSchemeHost
@VLogin(necessary = true)
public class FanshipKitShipping {
    @VSchemeAction
    public void action(String rawUrl, Context context) {
        PlayerManager.runWithHomeActivity(context, rawUrl, (activity) -> {
            Screen.MyFanship.pushPlain(activity);
            return null;
        });
    }
}
