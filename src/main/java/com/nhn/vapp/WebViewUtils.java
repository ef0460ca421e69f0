package com.nhn.vapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebView;

/**
 * 
 * WebView에 대한 Utility class<br>
 *
 */
public class WebViewUtils {
    /**
     * Text 복사
     * @param context Context
     * @param text 복사할 text
     */
    public static void copyText(Context context, CharSequence text) {
        // Copy failures are swallowed, so callers get no signal when the clipboard is unavailable.
        setClipboardText(context, text);
    }

    private static void setClipboardText(Context context, CharSequence text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The label is fixed; only the text matters to paste targets.
                ClipData clip = android.content.ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
        }
    }

    /**
     * long click하여 link의 text를 복사하도록 설정한다.<br>
     * - WebView에서 link를 long click 시 clip board에 link text가 복사된다.<br>
     * @param webView webView
     * @see #copyText(Context, CharSequence)
     */
    public static void enableLongClickCopy(WebView webView) {
        // No listener is set for a null view or a null getThis().
        if (webView != null && webView.getThis() != null) {
            webView.getThis().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    WebView wv = (WebView) v;
                    final WebView.HitTestResult hitTestResultEx = wv.getHitTestResultEx();
                    if (hitTestResultEx == null) {
                        // Returning false leaves the long click to default handling.
                        return false;
                    }

                    switch (hitTestResultEx.getType()) {
                        // link with a source url
                        case 7:
                            final String extra = hitTestResultEx.getExtra();
                            // An empty extra falls through to default, so nothing is copied and
                            // the event is not consumed.
                            if (!TextUtils.isEmpty(extra)) {
                                copyText(v.getContext(), extra);
                                Toast.makeText(v.getContext(), R.string.copy_popup, Toast.LENGTH_SHORT).show();
                                // Returning true consumes the long click so no other long-click
                                // action runs.
                                return true;
                            }
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }
}
