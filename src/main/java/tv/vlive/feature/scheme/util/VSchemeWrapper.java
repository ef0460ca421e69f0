package tv.vlive.feature.scheme.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatia.vfan.feature.chat.VfanBaseChatActivity;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.vscheme.VScheme;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.host.LastSeen;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.playback.PlaybackActivity;

public class VSchemeWrapper {

    /**
     * extract scheme uri from intent
     */
    public static String extract(@Nullable Intent intent) {
        // A scheme forwarded in the FORWARD_CUSTOM_SCHEME extra wins over the intent's data URI,
        // which is read only when the extra is empty.
        if (intent == null)
            return null;
        String s = intent.getStringExtra("FORWARD_CUSTOM_SCHEME");
        if (TextUtils.isEmpty(s)) {
            Uri uri = intent.getData();
            if (uri != null) {
                s = uri.toString();
            }
        }
        if (TextUtils.isEmpty(s) || !s.startsWith("globalv://"))
            s = null;

        return s;
    }

    /**
     * True only when a non-null "raw" parcelable is present; a key whose value is null still
     * counts as not from push.
     */
    public static boolean fromPush(Intent intent) {
        if (intent != null && intent.hasExtra("raw")) {
            Object o = intent.getParcelableExtra("raw");
            return o != null;
        }
        return false;
    }

    public static boolean fromShortcut(@NonNull Intent caller) {
        return caller.getBooleanExtra("extra_short_cut", false);
    }

    /**
     * Run scheme (extracted from intent), with calling context (activity preferred)
     */
    public static boolean run(@Nullable Intent intent, @NonNull Context context) {
        if (intent == null) {
            return false;
        }
        return run(extract(intent), context);
    }

    /**
     * Run scheme with calling context (activity preferred)
     */
    public static boolean run(@Nullable String schemeUriString, @NonNull Context context) {
        if (TextUtils.isEmpty(schemeUriString))
            return false;

        // isRunnable also refuses while a live activity is showing, so no scheme interrupts it.
        if (!isRunnable(schemeUriString))
            return false;

        try {
            Object o = VScheme.parse(URI.create(schemeUriString));

            VLogin login = null;
            try {
                // The annotation lookup is wrapped so that a failure there just means no login
                // requirement.
                login = o.getClass().getAnnotation(VLogin.class);
            } catch (Exception e) {
            }

            // A LastSeen scheme runs before the modal, playback and chat screens below are closed,
            // so those stay open.
            if (isLastSeen(schemeUriString)) {
                return VScheme.run(o, schemeUriString, context);
            }

            // close screens that would sit on top of the scheme's target
            ModalActivity modal = ActivityUtils.findActivity(ModalActivity.class);
            if (modal != null) {
                modal.finish();
            }
            PlaybackActivity playback = ActivityUtils.findActivity(PlaybackActivity.class);
            if (playback != null) {
                playback.finish();
            }
            Activity current = ActivityUtils.getCurrentActivity();
            if (current instanceof VfanBaseChatActivity) {
                current.finish();
            }

            // Returns true straight away when login is needed but the user is not logged in, even
            // though the scheme may never run.
            if (login != null && login.necessary()) {
                if (LoginManager.isLoggedIn()) {
                    return VScheme.run(o, schemeUriString, context);
                } else {
                    // The cast to Activity assumes that context is an Activity on this path; if it
                    // is not, the ClassCastException is caught below and false comes back.
                    BaseActivity activity = context instanceof BaseActivity ? (BaseActivity) context : null;
                    LoginManager.loginThen((Activity) context, () -> {
                        if (LoginManager.isLoggedIn()) {
                            // run the scheme a little after login completes, unless the caller is gone
                            Observable.timer(2L, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(tick -> {
                                        // The finishing check applies only when the context is a
                                        // BaseActivity; for any other context the scheme runs
                                        // regardless.
                                        if (activity == null || !activity.isFinishing()) {
                                            VScheme.run(o, schemeUriString, context);
                                        }
                                    }, error -> {
                                    });
                        }
                    });
                }
                return true;
            } else {
                return VScheme.run(o, schemeUriString, context);
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isRunnable(@Nullable Intent intent) {
        return intent != null && isRunnable(extract(intent));
    }

    public static boolean isRunnable(@Nullable String schemeUriString) {
        if (TextUtils.isEmpty(schemeUriString))
            return false;
        if (ActivityUtils.getLiveActivity() != null) {
            return false;
        }
        try {
            return VScheme.canHandle(URI.create(schemeUriString));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * URI.create and VScheme.parse are not guarded here, so a malformed URI throws out of this
     * method.
     */
    public static boolean isLastSeen(String schemeUriString) {
        if (TextUtils.isEmpty(schemeUriString)) {
            return false;
        }
        Object o = VScheme.parse(URI.create(schemeUriString));
        return o instanceof LastSeen;
    }


    /**
     * force to parse intent to scheme result object
     */
    public static <T> T parse(@NonNull Intent intent, Class<T> klass) {
        // extract already returns null for a missing or non-globalv string, so only URI syntax
        // errors are left to catch.
        String schemeUriString = extract(intent);
        if (schemeUriString == null)
            return null;
        URI uri;
        try {
            uri = URI.create(schemeUriString);
        } catch (Exception e) {
            return null;
        }
        return VScheme.parse(uri, klass);
    }

    /**
     * Stores the scheme only when it could run right now, which includes the live-activity check.
     */
    public static boolean putSchemeIfExist(@NonNull Intent caller, @Nullable String scheme) {
        if (isRunnable(scheme)) {
            caller.putExtra("FORWARD_CUSTOM_SCHEME", scheme);
            return true;
        }
        return false;
    }

    @Nullable
    public static Object getParsedClass(Intent intent) {
        String schemeUriString = extract(intent);
        if (schemeUriString == null) {
            return null;
        }
        // URI.create here is unguarded, though extract's prefix check filters out most bad input.
        return VScheme.parse(URI.create(schemeUriString));
    }

    public static boolean putSchemeIfExist(@NonNull Intent caller, @Nullable Intent sender) {
        // The shortcut flag is copied even when the sender has no runnable scheme.
        putShortcutInfoIfExist(caller, sender);
        return putSchemeIfExist(caller, extract(sender));
    }

    private static void putShortcutInfoIfExist(@NonNull Intent caller, @Nullable Intent sender) {
        if (sender == null)
            return;
        boolean shortcut = sender.getBooleanExtra("extra_short_cut", false);
        if (shortcut) {
            caller.putExtra("extra_short_cut", true);
        }
    }

}
