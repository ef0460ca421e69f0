package com.peldatia.vfan.helper.ga;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.naver.vapp.ui.channeltab.writing.sos.ApiMode;
import com.peldatia.vfan.util.Logger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import java.util.Map;

import com.naver.vapp.shared.V;

/**
 * Holds one analytics tracker for the whole process and sends hits through it.
 */
public class GASender {

    public static interface ScreensSendable {
        String getScreenName();
        int getScreenDimension();
    }

    private static final Logger logger = Logger.getLogger("GASender");

    private static GASender instance;

    private Tracker tracker;

    private GASender(Context context) {
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);

        googleAnalytics.setDryRun(false);

        // Only the REAL api mode reports to the real tracker; every other mode goes to the test
        // tracker.
        switch (ApiMode.valueOf(V.Config.getApiMode())) {
            case REAL:
                tracker = googleAnalytics.newTracker(R.xml.real_tracker);
                break;
            default:
                tracker = googleAnalytics.newTracker(R.xml.test_tracker);
                break;
        }

        tracker.enableExceptionReporting(false);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(false);
        tracker.setAppVersion(buildVersionName(context));
        tracker.setAppName("GlobalV_Android");

        // Applied to the tracker, so these values go with every hit it sends. The user id is read
        // only once, when the tracker is created.
        tracker.set("&cu", "KRW");
        tracker.set("&uid", LoginManager.getUserId());
    }

    /**
     * Lazy creation without synchronization; the context of the first call is the one the tracker
     * is built with.
     */
    public static GASender getInstance(Context context) {
        if (instance == null) {
            instance = new GASender(context);
        }
        return instance;
    }

    /**
     * Appends ".E" for a debuggable build and then ".D" when debug config is on, so version "1.2"
     * can end up as "1.2.E.D".
     */
    private String buildVersionName(Context context) {

        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            ApplicationInfo info = context.getApplicationInfo();
            boolean isDebugging = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (isDebugging) {
                versionName = versionName + ".E";
            }
        } catch (Exception e) {
            logger.error("debug flag error", e);
        }

        if (V.Config.debug) {
            versionName = versionName + ".D";
        }

        return versionName;
    }

    public void sendScreen(ScreensSendable screen) {
        logger.debug("setScreen(%s)", screen.getScreenName());
        // The screen name is stored on the tracker before the hit is built, so the screen view
        // carries that name.
        tracker.setScreenName(screen.getScreenName());

        GAScreenViewBuilder gaScreenViewBuilder = new GAScreenViewBuilder();

        sendHit(gaScreenViewBuilder.setDimensionOne(screen.getScreenDimension()).build());
    }

    public void sendHit(Map<String, String> params) {
        logger.debug("send(%s)", params);
        tracker.send(params);
    }

}
