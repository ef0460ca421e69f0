package tv.vlive.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;

public class ClipboardUtil {
    private static final String TAG = "ClipboardUtil";

    /**
     * Returns false when copying fails for any reason. The exception is logged rather than
     * rethrown.
     */
    public static boolean copyToClipboard(String text) {
        try {
            final ClipboardManager clipboard =
                    (ClipboardManager) V.getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            LogManager.error(TAG, "fail to copy", e);
        }
        return false;
    }

    /**
     * Returns an empty string when there is no clip or the clip is not plain text. Only the first
     * item of the clip is read.
     */
    public static CharSequence getClipboardText() {
        final ClipboardManager clipboard =
                (ClipboardManager) V.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return "";
        }
        if (clipboard.getPrimaryClipDescription() == null
                || !clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return "";
        }
        final ClipData clip = clipboard.getPrimaryClip();
        return clip.getItemAt(0)
                .getText()
                .toString();
    }
}
