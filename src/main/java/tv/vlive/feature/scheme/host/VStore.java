package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import java.util.Locale;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.live.LiveActivity;

@VSchemeHost
@VLogin(necessary = true)
public class VStore {
    /**
     * Default tab when the scheme omits it.
     */
    public Tab.Code tab = Tab.Code.VLIVE_PLUS;

    @VSchemeAction
    public void action(String value, Context context) {
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        if (currentActivity != null && currentActivity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            // An unrecognised tab is mapped to VLIVE_PLUS before the store opens. This writes back
            // into the field.
            if (tab == Tab.Code.UNKNOWN) {
                tab = Tab.Code.VLIVE_PLUS;
            }
            ((HomeActivity) activity).openStoreTab(tab, true);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, value);
            context.startActivity(intent);
        }
    }

    /**
     * Shows the store animated.
     */
    public static void show(Context context, Tab.Code tabCode) {
        show(context, tabCode, true);
    }

    /**
     * Opens the store from app code rather than from a scheme. Home switches tabs in place;
     * otherwise a scheme is built and home is relaunched.
     */
    public static void show(Context context, Tab.Code tabCode, boolean animate) {
        String scheme;
        AnalyticsLogger.getInstance().logVStoreShow();
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        // The store is refused during a live broadcast, checked before the splash lookup, and a
        // toast tells the user why.
        if (activity instanceof LiveActivity) {
            Toast.makeText(context, R.string.broadcast_disable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).openStoreTab(tabCode, animate);
        } else {
            if (tabCode == null || tabCode == Tab.Code.ALL) {
                Tab.Code code = Tab.Code.VLIVE_PLUS;
                // Locale.US keeps the lowercasing independent of the device locale.
                scheme = "globalv://vstore?tab=" + code.name().toLowerCase(Locale.US);
            } else {
                scheme = "globalv://vstore?tab=" + tabCode.name().toLowerCase(Locale.US);
            }
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }
    }
}
