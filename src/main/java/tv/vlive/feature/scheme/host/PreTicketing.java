package tv.vlive.feature.scheme.host;

import android.content.Context;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class PreTicketing {

  @VSchemeAction
  public void action(String value, Context context) {
    // The callback runs with the activity PlayerManager supplies; returning null satisfies its
    // function type.
    PlayerManager.runWithHomeActivity(context, value, activity -> {
      // Pushes onto the given activity, not the scheme's context.
      Screen.MyFanship.pushPlain(activity);
      return null;
    });
  }
}
