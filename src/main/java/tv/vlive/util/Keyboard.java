package tv.vlive.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import static android.content.Context.INPUT_METHOD_SERVICE;

/**
 * Static helpers for showing, hiding and detecting the soft keyboard; every entry point accepts
 * null and then does nothing.
 */
public class Keyboard {
    private static final int MAX_KEYBOARD_HEIGHT = 200;

    public static void hideKeyboard(@Nullable EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager ipm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        editText.clearFocus();
        ipm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The hide is repeated on the next frame, since a hide issued while focus is still
        // changing can be ignored.
        editText.post(() -> {
            ipm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        });
    }

    public static void showKeyboard(@Nullable final EditText editText) {
        if (editText == null) {
            return;
        }
        final InputMethodManager ipm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        editText.requestFocus();
        // The show waits a frame so the focus request has taken effect before the input method is
        // asked to attach.
        editText.post(() -> {
            ipm.showSoftInput(editText, 0);
        });
    }

    public static void hideActivityKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View currentFocusView = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide against, so the call is skipped.
        if (currentFocusView == null) {
            return;
        }
        inputManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static boolean isKeyboardShown(@Nullable Activity activity, @Nullable View rootView) {
        if (activity == null || rootView == null) {
            return false;
        }

        // The root view's measured height is subtracted from the screen height, along with the top
        // of the visible frame.
        int softKeyboardHeight = rootView.getMeasuredHeight();

        Rect r = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);

        int heightInRect = r.top;
        int heightOnScreen;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            heightOnScreen = size.y;
        } else {
            heightOnScreen = activity.getWindowManager().getDefaultDisplay().getHeight();
        }

        // For example, a 1920 screen, a 72 top and a 1200 root give 648, which is above 200, so
        // the keyboard counts as shown.
        int keyboardHeight = heightOnScreen - heightInRect - softKeyboardHeight;
        return keyboardHeight > MAX_KEYBOARD_HEIGHT;
    }
}
