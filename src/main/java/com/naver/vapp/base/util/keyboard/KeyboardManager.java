package com.naver.vapp.base.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * Holds the context weakly, so every method quietly does nothing once the context has been
 * collected.
 */
public class KeyboardManager {

    private WeakReference<Context> contextRef;

    public KeyboardManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    private InputMethodManager getInputMethodManager() {
        if (contextRef.get() != null) {
            return (InputMethodManager) contextRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        return null;
    }

    public boolean hideKeyboardForActivity(Activity activity) {
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            // With no focused view nothing is hidden and false is returned.
            return hideKeyboardForView(currentFocus);
        }

        return false;
    }

    public boolean hideKeyboardForView(View view) {
        InputMethodManager imm = getInputMethodManager();
        if(view != null && imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return false;
    }

    public void showKeyboardForActivity(Activity activity) {
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            showKeyboard(currentFocus);
        }
    }

    public void showKeyboard(final View view) {
        // Shows the keyboard after a default 250 ms delay.
        showKeyboardDelayed(view, 250);
    }

    public void showKeyboardDelayed(final View view, int delay) {
        showKeyboardWithReceiver(view, delay, null);
    }

    public void showKeyboardWithReceiver(final View view, int delay, final ResultReceiver receiver) {
        final InputMethodManager imm = getInputMethodManager();
        if (imm != null && view != null) {
            // Focus is requested now and again when the delayed task runs, because focus may have
            // moved in between.
            view.requestFocus();
            view.postDelayed(() -> {
                view.requestFocus();
                // The input method is both toggled and shown with SHOW_FORCED before the receiver
                // is told the result.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED, receiver);
            }, delay);
        }
    }

    /**
     * Unlike showKeyboardWithReceiver, this only asks implicitly and never toggles the input
     * method.
     */
    public void showSoftInputDelayed(final View view, int delay) {
        final InputMethodManager imm = getInputMethodManager();
        if (view != null && imm != null) {
            view.requestFocus();
            view.postDelayed(() -> {
                view.requestFocus();
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }, delay);
        }
    }
}
