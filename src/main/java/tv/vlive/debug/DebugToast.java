package tv.vlive.debug;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.naver.vapp.VApplication;

/**
 * isEnabled() always returns false, so display() never shows anything; create and show only build
 * the object.
 */
public class DebugToast {
    public static final int DURATION_SHORT = 0;
    public static final int DURATION_LONG = 1;
    private int duration;
    @NonNull
    private Context context;
    private CharSequence text;

    private DebugToast(@NonNull Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    /**
     * Duration is passed straight to Toast, so it should be DURATION_SHORT or DURATION_LONG.
     */
    public static DebugToast create(@NonNull Context applicationContext, CharSequence text, int duration) {
        return new DebugToast(applicationContext, text, duration);
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void show(Context context, CharSequence text, int duration) {
        // A null context falls back to the application context before the toast is built.
        if (context == null) {
            context = VApplication.getAppContext();
        }
        create(context, text, duration).display();
    }

    public static void showShortDefault(CharSequence text) {
        showShort(null, text);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, DURATION_SHORT);
    }

    public void display() {
        if (DebugToast.isEnabled()) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
