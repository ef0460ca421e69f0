package com.naver.vapp.ui.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.network.analytics.facebook.FBClientManager;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.internal.functions.Functions;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.naver.vapp.shared.V;
import tv.vlive.application.ActivityManager;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.feature.store.Iab;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.RequestPermissionResultEvent;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Pier;
import tv.vlive.ui.live.LiveActivity;
import tv.vlive.ui.playback.PlaybackActivity;

/**
 * Base for app activities. It keeps a static, creation-ordered registry of live instances, which
 * ActivityUtils queries.
 */
public abstract class BaseActivity extends RxActivity implements FragmentManager.OnBackStackChangedListener {
    private static final String logTag = "COMMON_BaseActivity";
    /**
     * Copy-on-write so lookups can iterate while activities are added or removed on lifecycle
     * callbacks.
     */
    private static CopyOnWriteArrayList<BaseActivity> activityStack = new CopyOnWriteArrayList<>();

    private Iab iab;
    protected Pier pier;
    private Dialog progressDialog;

    private boolean started;
    /** Set by an activity while its own lifecycle runs (from before onCreate to after onDestroy). */
    private boolean lifecycleActive;

    private List<Dialog> dialogs = new LinkedList<>();

    /**
     * Returns a copy, so callers may iterate or modify it without touching the registry.
     */
    public static List<BaseActivity> getActivities() {
        return (List<BaseActivity>)activityStack.clone();
    }

    static BaseActivity getPreviousActivity() {
        if (activityStack == null || activityStack.size() <= 1) {
            return null;
        }
        // Starts one below the top entry and returns the nearest one that is not finishing. It
        // returns null if all of them are finishing.
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            BaseActivity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    static BaseActivity getCurrentActivity() {
        if (activityStack == null || activityStack.size() <= 0) {
            return null;
        }
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            BaseActivity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void onLogout()
    {
        if (pier != null) {
            pier.pauseOthers();
        }
    }

    public Iab getIab() {
        // Double-checked lazy creation. The field is not volatile, so safe publication is not
        // guaranteed across threads.
        if (iab == null) {
            synchronized (this) {
                if (iab == null) {
                    iab = new Iab(this);
                }
            }
        }
        return iab;
    }

    @Override
    public void onBackStackChanged() {
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    protected void setLifecycleActive(boolean active) {
        lifecycleActive = active;
    }

    public boolean isLifecycleActive() {
        return lifecycleActive;
    }

    public boolean isDestroyedOrFinishing() {
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result consumed by login is not passed to Iab, Pier or super.
        if (LoginManager.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (iab != null) {
            iab.handleActivityResult(requestCode, resultCode, data);
        }

        if (pier != null) {
            pier.onActivityResult2(requestCode, resultCode, data);
        }

        // Request 65 is the caption-style settings return. The current style is stored whatever
        // the resultCode is.
        if (requestCode == 65) {
            // global text style change call back.
            V.Preference.CAPTION_STYLE.set(this, CaptionTextFormatter.getStyle(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back presses on an activity that is already finishing are ignored. Otherwise Pier gets
        // the first chance to handle back.
        if (isFinishing()) {
            return;
        }
        if (pier == null) {
            super.onBackPressed();
        } else if (!pier.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogManager.debug(logTag, "onCreate:" + getClass().getSimpleName() + " bundle:" + savedInstanceState);

        // A restored activity with no init model is treated as a process restart: the app
        // relaunches and this instance is never registered. super.onCreate is still called,
        // because Android requires it, and any errors from it are ignored.
        if (savedInstanceState != null && !(this instanceof SplashActivity) && ModelManager.INSTANCE.getInitModel() == null) {
            try {
                super.onCreate(savedInstanceState);
            } catch (Exception ignored) {
            }
            VApplication.restart(false);
            return;
        }
        super.onCreate(savedInstanceState);

        activityStack.add(this);

        addDisposables(
            RxBus.get(VApplication.getContext())
                .filter(event -> {
                    return event instanceof Event.Logout;
                })
                .subscribe(s -> {
                    onLogout();
                }),
            ActivityManager.from(this).stateForeground().subscribe(resumed -> {
                // Posted to the decor view so the check runs after the current frame. The user
                // refresh runs only while the activity is started and the user is logged in.
                getWindow().getDecorView().post(() -> {
                    if (!isFinishing() && isStarted() && LoginManager.isLoggedIn()) {
                        addDisposables(LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                    }
                });
            })
        );
    }

    @Override
    protected void onDestroy() {
        try {
            if (iab != null) {
                iab.dispose();
                iab = null;
            }
        } catch (Throwable e) { /*Do not handling*/ }

        if (pier != null) {
            pier.destroy();
        }
        // Deregistration must happen on every destroy, or lookups would return dead activities.
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces getIntent() only when a V scheme handler consumed it.
        if (VSchemeWrapper.run(intent, this)) {
            setIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Broadcast on RxBus before PermissionManager sees the result.
        RxBus.get(this).send(new RequestPermissionResultEvent(requestCode, permissions, grantResults));
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        LogManager.debug(logTag, "onResume - " + getClass().getSimpleName());
        super.onResume();
        if (isFinishing()) {
            return;
        }

        NetworkUtil.scheduleCaptiveCheck();

        FBClientManager.logAppActivate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        if (pier != null) {
            pier.activateCurrent();
        }
    }

    @Override
    protected void onStop() {
        LogManager.debug(logTag, "onStop - " + getClass().getSimpleName());

        // Tracked dialogs are dismissed on stop and forgotten, so addDialog must be called again
        // for later dialogs.
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();

        started = false;
        if (pier != null) {
            pier.deactivateAll();
        }
        FBClientManager.logAppDeactivate(this);
        super.onStop();
    }

    public Pier getPier() {
        return pier;
    }

    public void showProgress() {
        showProgress(null);
    }

    /**
     * Only the listed subclasses are recognized directly. Wrappers are unwrapped recursively, and
     * any other BaseActivity yields null.
     */
    public static BaseActivity getBaseActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof HomeActivity) {
            return (HomeActivity)context;
        } else if (context instanceof ModalActivity) {
            return (ModalActivity)context;
        } else if (context instanceof LiveActivity) {
            return (LiveActivity)context;
        } else if (context instanceof PlaybackActivity) {
            return (PlaybackActivity)context;
        } else if (context instanceof ContextWrapper) {
            return getBaseActivity(((ContextWrapper)context).getBaseContext());
        } else {
            return null;
        }
    }

    public void showProgress(@Nullable DialogInterface.OnCancelListener cancelListener) {
        if (isFinishing()) {
            return;
        }
        // The dialog is built once. The cancel listener from the first call stays in effect for
        // every later call.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.Theme_CustomProgressDialog);
            progressDialog.setContentView(R.layout.view_common_progress);
            if (cancelListener == null) {
                progressDialog.setCancelable(false);
            } else {
                progressDialog.setCancelable(true);
                progressDialog.setOnCancelListener(cancelListener);
            }
        }
        try {
            progressDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    public void addDialog(Dialog dialog) {
        dialogs.add(dialog);
    }
}
