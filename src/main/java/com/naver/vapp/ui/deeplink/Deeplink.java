package com.naver.vapp.ui.deeplink;

import com.naver.vapp.base.navigation.NavigatorForScheme;
import com.naver.vapp.base.scheme.VLogin;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

/**
 * DEEP LINK / CUSTOM SCHEME
 */
@VSchemeHost
@VLogin(necessary = true)
public class Deeplink {
    /**
     * -1 marks a field that the scheme did not supply; real values are expected to be zero or
     * greater.
     */
    public long videoseq = -1L;
    public int position = -1;
    public int pageIndex = -1;

    /**
     * Plays the video of the link (globalv://deeplink?videoseq=..), after the class-level login requirement.
     */
    @VSchemeAction
    public void handleScheme(HomeActivity homeActivity) {
        NavigatorForScheme.INSTANCE.playBackByVideoSeq(homeActivity, videoseq);
    }
}
