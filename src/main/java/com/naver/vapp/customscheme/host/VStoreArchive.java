/*
 * Opens a store archive screen from a login-required scheme, but only when a store sequence number
 * of zero or more is set. With the home activity on top, or beneath a splash screen, it navigates
 * to the archive screen of the store tab, using arguments built from all three fields. Otherwise
 * it starts the home activity and attaches the scheme to the intent.
 */
package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class VStoreArchive {
    public Tab.Code tab = Tab.Code.VLIVE_PLUS;
    /**
     * Season number passed into the archive arguments; stays 0 unless it is set.
     */
    public int seasonseq = 0;
    /**
     * -1, or any negative value, means no store item, so action does nothing.
     */
    public int vstoreseq = -1;

    @VSchemeAction
    public void action(String scheme, Context context) {
        if (vstoreseq >= 0) {
            BaseActivity topActivity = ActivityUtils.getCurrentActivity();
            if (topActivity != null && topActivity instanceof SplashActivity) {
                topActivity = ActivityUtils.getPreviousActivity();
            }
            if (topActivity instanceof HomeActivity) {
                ((HomeActivity)topActivity).navigateTo(HomeTab.Store,
                    Screen.Archive,
                    ArchiveFragment.createArguments(vstoreseq, seasonseq, tab));
            } else {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VSchemeWrapper.putSchemeIfExist(intent, scheme);
                context.startActivity(intent);
            }
        }
    }
}
