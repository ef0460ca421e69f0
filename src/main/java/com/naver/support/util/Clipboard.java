package com.naver.support.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class Clipboard {

    public static boolean copyText(Context context, CharSequence text) {
        // Any failure while setting the clip is swallowed and reported as false.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);
                return true;
            }
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    public static CharSequence getText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context
            .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // Only the first item is read, coerced to text, so a non-text clip may still give
                // a string.
                return clip.getItemAt(0).coerceToText(context);
            }
        }
        return null;
    }
}
