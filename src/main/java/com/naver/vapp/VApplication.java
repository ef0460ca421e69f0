package com.naver.vapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.naver.vapp.base.push.DefaultRemoteFactory;
import com.naver.vapp.base.util.AnimatedPng;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.shared.VR;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.shared.api.managers.ManagerHelper;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.manager.PushManager;
import com.naver.vapp.shared.util.CurrentDevice;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.ui.home.HomeActivity;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdDefine;

/**
 * The application class. Hilt builds its component through Hilt_VApplication; this class keeps
 * the process-wide context for the static accessors and sets up the helpers that the managers
 * read before any activity starts.
 */
public class VApplication extends Hilt_VApplication {
    private static final String TAG = "VApplication";

    private static VApplication instance;

    /**
     * The application context, also read as a field from Kotlin (VApplication.context).
     */
    public static Context context;

    /**
     * Same as context, under the name that other callers read.
     */
    public static Context appContext;

    private static volatile boolean initialized;

    private AnimatedPng.Cache apngCache;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        // The statics are set before injection so that anything built by the component can reach
        // the context already.
        instance = this;
        context = getApplicationContext();
        appContext = context;
        V.context = context;
        super.onCreate();

        CurrentDevice.init(this);
        CurrentScreen.init(this);
        com.peldatia.vfan.util.CurrentScreen.init(this);
        StorageFactory.init(this);
        new VR.string(R.string.upcoming_today, R.string.comment_update, R.string.no_id);
        LogManager.INSTANCE.initLogDirectory(this);
        // The conn-info hosts and the cached Gpop tree come first: every API object (NetworkUtil's
        // own included) takes its base URL from them, and InitManager's conn-info step downloads
        // from the hosts set here. Then the network state that its first step reads, and the
        // tracker whose user id its login step sets.
        ConnInfoManager.getInstance().init(this);
        // The sign-in SDK keeps its token in its own store: it is set up, then a user who signed in
        // before starts signed in.
        NeoIdSdkManager.init(this);
        // The sign-in service has no host here: with -Dvapp.server the backend stand-in answers the
        // id/password sign-in, the token check, the token login and the revoke (log out).
        String server = System.getProperty("vapp.server");
        if (server != null) {
            NeoIdDefine.URL_IDPW_LOGIN_API = server + "/neoid/idPwLogin";
            NeoIdDefine.URL_CHECK_TOKEN = server + "/neoid/checkToken";
            NeoIdDefine.URL_TOKEN_LOGIN = server + "/neoid/tokenLogin";
            NeoIdDefine.URL_REVOKE_TOKEN = server + "/neoid/revokeToken";
        }
        LoginManager.restoreNeoIdSession(this);
        NetworkUtil.Companion.getOrCreate(this, (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        GAClientManager.INSTANCE.init(this);
        com.naver.vapp.network.analytics.google.GAClientManager.INSTANCE.initialize(this);

        // Registers the activity callbacks now, so the first activity is seen; once every activity
        // is gone the managers that ask for it are released.
        ActivityManager.from(this).allActivitiesAreDestroyed()
                .subscribe(o -> ManagerHelper.onActivityClosed(), e -> LogManager.e(TAG, "onActivityClosed", e));

        // The push client: FCM where Google Play services are available, else the do-nothing remote.
        PushManager.from(this).initializeRemote(new DefaultRemoteFactory());
    }

    public static VApplication getInstance() {
        return instance;
    }

    /**
     * The application is the owner of the app-wide RxBus events (as V.getEventBus()).
     */
    public static VApplication getEventBus() {
        return instance;
    }

    public static VApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context appContext() {
        return appContext;
    }

    public static Context c() {
        return getContext();
    }

    public static Context getCurrentContext() {
        Activity top = ActivityManager.from(context).getTopActivity();
        return top != null ? top : context;
    }

    /**
     * One shared instance per manager class, built from the application context.
     */
    public static <T extends Manager> T getManager(Context context, Class<T> managerClass) {
        return ManagerHelper.getManager(context.getApplicationContext(), managerClass);
    }

    public static <T extends Manager> T getService(Context context, Class<T> managerClass) {
        return getManager(context, managerClass);
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }

    public static boolean isForeground() {
        return ActivityManager.from(context).isForeground();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    /**
     * Push registration is repeated on reconnect only once start-up has finished; before that the
     * start-up itself registers.
     */
    public static boolean shouldRegisterPush() {
        return initialized;
    }

    public static AnimatedPng.Cache getApngCache(Context context) {
        VApplication application = (VApplication) context.getApplicationContext();
        if (application.apngCache == null) {
            application.apngCache = new AnimatedPng.Cache(application);
        }
        return application.apngCache;
    }

    /**
     * The device language changed: the translation languages are loaded again for it.
     */
    @SuppressLint("CheckResult")
    public static void onLocaleChanged() {
        LocaleManager.from(context).updateTranslateConfig(true)
                .subscribe(ok -> { }, e -> LogManager.e(TAG, "onLocaleChanged", e));
    }

    public static void handleFatalError() {
        restart();
    }

    /** Finishes every open activity and ends the process. */
    public static void exitApp() {
        ActivityManager.from(context).finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void restart() {
        restart(true);
    }

    /**
     * Starts the launcher screen again in a new task, so the app runs its start-up from the
     * beginning. With finishActivities set, the open activities are finished first.
     */
    public static void restart(boolean finishActivities) {
        initialized = false;
        if (finishActivities) {
            ActivityManager.from(context).finishAllActivities();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(context, HomeActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
