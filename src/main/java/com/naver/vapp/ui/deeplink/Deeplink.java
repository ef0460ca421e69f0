package com.naver.vapp.ui.deeplink;

import android.content.Context;

import com.naver.vapp.base.scheme.VLogin;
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
    public long seq = -1L;
    public int position = -1;
    public int pageIndex = -1;

    /**
     * Has an empty body, so this action does nothing beyond the class-level login requirement.
     */
    @VSchemeAction
    public void handleScheme(String action, Context context) {
    }
}
