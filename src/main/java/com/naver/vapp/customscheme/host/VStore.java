/*
 * Opens a store tab on the home screen, either from a login-required scheme through action or from
 * app code through show. Both reuse a home activity found on top, looking past a splash screen,
 * and otherwise start the home activity with a scheme attached. action forwards the scheme it
 * received, while show first logs a store-show event and then builds the scheme itself from the
 * tab code.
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

import java.util.Locale;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.HomeActivity;

@VSchemeHost
@VLogin(necessary = true)
public class VStore {
    /**
     * Tab to open; stays VLIVE_PLUS unless it is set to another code.
     */
    public Tab.Code tab = Tab.Code.VLIVE_PLUS;

    @VSchemeAction
    public void action(String scheme, Context context) {
        BaseActivity topActivity = ActivityUtils.getCurrentActivity();
        if (topActivity != null && topActivity instanceof SplashActivity) {
            topActivity = ActivityUtils.getPreviousActivity();
        }
        if (topActivity instanceof HomeActivity) {
            ((HomeActivity)topActivity).openStoreTab(tab, true);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }
    }

    /**
     * A null or ALL code becomes VLIVE_PLUS only when a scheme URL has to be built; a home
     * activity already on top receives the code unchanged.
     */
    public static void show(Context context, Tab.Code code) {
        AnalyticsLogger.getInstance().logVStoreShow();
        BaseActivity topActivity = ActivityUtils.getCurrentActivity();
        if (topActivity != null && topActivity instanceof SplashActivity) {
            topActivity = ActivityUtils.getPreviousActivity();
        }
        if (topActivity instanceof HomeActivity) {
            ((HomeActivity)topActivity).openStoreTab(code, true);
        } else {
            String schemeUrl;
            if (code != null && code != Tab.Code.ALL) {
                schemeUrl = "globalv" + "://" + "vstore" + "?tab=" + code.name().toLowerCase(Locale.US);
            } else {
                schemeUrl = "globalv" + "://" + "vstore" + "?tab=" + Tab.Code.VLIVE_PLUS.name().toLowerCase(Locale.US);
            }
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, schemeUrl);
            context.startActivity(intent);
        }
    }
}
