package com.peldatia.vfan.helper;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.naver.vapp.shared.util.ToastUtil;

/**
 * Toasts of the fan board screens, shown with the application context (through ToastUtil) so
 * they outlive the screen that shows them. duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public class ToastHelper {

    private ToastHelper() {
    }

    public static Toast show(@StringRes int resId, int duration) {
        return ToastUtil.showResourceToast(resId, duration);
    }

    public static Toast show(String text, int duration) {
        return ToastUtil.showTextToast(text, duration);
    }

    public static Toast showMessage(@StringRes int resId, int duration) {
        return show(resId, duration);
    }

    public static Toast showToast(@StringRes int resId, int duration) {
        return show(resId, duration);
    }

    public static Toast showText(String text, int duration) {
        return show(text, duration);
    }

    /**
     * Shows the restriction notice when the user is restricted (the text is not empty) and
     * returns its toast; null when there is nothing to show.
     */
    public static Toast showIfRestricted(String restrictedMessage, int duration) {
        if (TextUtils.isEmpty(restrictedMessage)) {
            return null;
        }
        return show(restrictedMessage, duration);
    }
}
