package com.naver.vapp.base.debug;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.debug.DebugSettings;

/**
 * Debug-only toast wrapper; every entry point funnels through display(), so nothing is shown
 * unless isEnabled() holds at the moment of display.
 */
public class DebugToast {
    public static final int DURATION_SHORT = Toast.LENGTH_SHORT;
    public static final int DURATION_LONG = Toast.LENGTH_LONG;
    @NonNull
    private Context context;
    private CharSequence message;
    private int duration;

    /**
     * Requires both a debug build and the API-result-toast debug setting.
     */
    public static boolean isEnabled() {
        return V.Config.debugBuild && DebugSettings.getInstance().isShowApiResultToast();
    }

    private DebugToast(@NonNull Context context, CharSequence message, int duration) {

        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    public static DebugToast create(@NonNull Context context, CharSequence message, int duration) {
        return new DebugToast(context, message, duration);
    }

    public static void show(Context context, CharSequence message) {
        DebugToast.showWithDuration(context, message, DURATION_SHORT);
    }

    public static void showWithDuration(Context context, CharSequence message, int duration) {
        create(context, message, duration).display();
    }

    /**
     * Shows the message with the application context.
     */
    public static void showText(CharSequence message) {
        show(VApplication.getContext(), message);
    }

    public void display() {
        if (isEnabled()) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
