package tv.vlive.feature.scheme.host;

import android.content.Context;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class ChplusDetail {
    /**
     * Stays at -1 when the scheme carries no channel, and then the action does nothing.
     */
    public int channelseq = -1;

    @VSchemeAction
    public void action(String rawUrl, Context context) {
        // Without a channel there is no detail page to open.
        if (channelseq == -1) return;
        PlayerManager.runWithHomeActivity(context, rawUrl, (activity) -> {
            Screen.FanshipDetail.pushWithBundle(activity, FanshipDetailFragment.createArgs(channelseq));
            return null;
        });
    }
}
