package com.naver.vapp.customscheme.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.vscheme.VScheme;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import tv.vlive.ui.home.navigation.ModalActivity;

public class VSchemeWrapper {
    private static final String CUSTOM_SHCEME_KEY = "FORWARD_CUSTOM_SCHEME";
    /**
     * Only strings that start with this prefix are treated as schemes.
     */
    private static final String LEGACY_SCHEME = "globalv://";

    public static boolean run(Intent intent, Context from){
        return intent != null && run(extract(intent), from);
    }

    public static boolean run(String scheme, Context from) {
        if (TextUtils.isEmpty(scheme) || !isRunnable(scheme)) return false;
        boolean run = false;
        try {
            // Any exception from parsing or running is swallowed, and run stays false.
            Object parse = VScheme.parse(URI.create(scheme));
            VLogin vLogin = null;
            try {
                // The annotation is read from the parsed handler's class, for example
                // @VLogin(necessary = true) on Upcoming.
                vLogin = parse.getClass().getAnnotation(VLogin.class);
            } catch (Exception e) {
            }
            if (vLogin != null && vLogin.necessary()) {
                if (LoginManager.isLoggedIn()) {
                    run = VScheme.run(parse, scheme, from);
                } else {
                    BaseActivity baseActivity = null;
                    if (from instanceof BaseActivity) {
                        baseActivity = (BaseActivity) from;
                    }
                    // The lambdas need effectively final copies. A from context that is not an
                    // Activity makes the cast below throw, and the outer catch turns that into
                    // false.
                    final BaseActivity finalBaseActivity = baseActivity;
                    final Object finalParse = parse;
                    // After a successful login the scheme runs with a short delay,
                    // unless the calling activity has finished by then
                    LoginManager.loginThen((Activity) from, () -> {
                        // The callback rechecks isLoggedIn, so the scheme runs only if the user is
                        // logged in at that point; a caller that is not a BaseActivity gets no
                        // finishing check.
                        if (LoginManager.isLoggedIn()) {
                            Observable.timer(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    if (finalBaseActivity == null || !finalBaseActivity.isFinishing()) {
                                        VScheme.run(finalParse, scheme, from);
                                    }
                                }, throwable -> {

                                });
                        }
                    });
                    // true here means that login was started, not that the scheme has already run.
                    run = true;
                }
            } else {
                run = VScheme.run(parse, scheme, from);
            }
        } catch (Exception e) {

        }
        return run;
    }

    /**
     * Returns null when the intent holds no globalv scheme or the string is not a valid URI.
     */
    public static <T> T parse(Intent intent, Class<T> clazz) {
        T parsed = null;
        String scheme = extract(intent);
        if (scheme != null) {
            URI uri;
            try {
                uri = URI.create(scheme);
            } catch (Exception e) {
                return parsed;
            }
            parsed = VScheme.parse(uri, clazz);
        }
        return parsed;
    }

    public static boolean isRunnable(Intent intent) {
        return intent != null && isRunnable(extract(intent));
    }

    public static boolean isRunnable(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            // While any modal activity exists, no scheme counts as runnable, so run returns false
            // and putSchemeIfExist forwards nothing.
            if (ActivityUtils.findActivity(ModalActivity.class) != null) {
                return false;
            }
            try {
                return VScheme.canHandle(URI.create(scheme));
            } catch (Exception e) {

            }
        }
        return false;
    }

    public static String extract(Intent intent) {
        String scheme = null;
        if (intent != null) {
            String extra = intent.getStringExtra(CUSTOM_SHCEME_KEY);
            if (TextUtils.isEmpty(extra)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    extra = uri.toString();
                }
            }
            if (!TextUtils.isEmpty(extra) && extra.startsWith(LEGACY_SCHEME)) {
                scheme = extra;
            }
        }
        return scheme;
    }

    public static void putSchemeIfExist(Intent intentTo, Intent intentFrom) {
        String scheme = extract(intentFrom);
        putSchemeIfExist(intentTo, scheme);
    }

    public static void putSchemeIfExist(Intent intentTo, String scheme) {
        if (VSchemeWrapper.isRunnable(scheme)) {
            intentTo.putExtra(CUSTOM_SHCEME_KEY, scheme);
        }
    }
}
