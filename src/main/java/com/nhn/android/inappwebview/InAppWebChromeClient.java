package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnGeoLocationAgreementListener;
import com.nhn.android.inappwebview.listeners.OnPopUpWindowListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnReceivedPageInfoListener;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.android.inappwebview.ui.DefaultWebVideoView;
import com.nhn.android.inappwebview.ui.DevicePermissionDialog;
import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.log.Logger;
import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.system.SystemInfo;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * webkit.WebChromeClient의 Default 구현 Client
 * Alias : InAppWebChromeClient
 *
 */
@SuppressLint("NewApi")
public class InAppWebChromeClient extends WebChromeClient implements com.nhn.webkit.WebChromeClient {

    /**
     * Tag string for this client; the logging calls in this file pass their own literal tags
     * instead of this constant.
     */
    public static final String TAG = "InAppWebChromeClient";

    /**
     * Optional listeners set from outside; a null listener means the platform default or a
     * built-in dialog is used for that callback.
     */
    public OnProgessChangedListener mProgessChangedListener = null;
    public OnGeoLocationAgreementListener mGeoLocationAgreementListener = null;
    public OnReceivedPageInfoListener mReceivedPageInfoListener = null;
    public OnVideoCustomViewListener mVideoCustomViewListener = null;
    public OnScriptWindowListener mScriptWindowListener = null;
    public OnPopUpWindowListener mPopUpWindowListener = null;

    /**
     * Cleared by finish() and set again by setContext(); callbacks that cast it to Activity need
     * it to be a live Activity at that moment.
     */
    public Context mContext = null;
    public InAppFileUploader.FileChooserListener mFileChooseListener;

    public DialogManager mDialogManager = null;

    /**
     * Origin and callback of the latest geolocation prompt, kept so invokeGeoCallBack can answer
     * it later; a newer prompt overwrites both.
     */
    public String mOrigin;
    public GeolocationPermissions.Callback mCallback;

    private View mCustomView = null;
    public com.nhn.webkit.WebChromeClient.CustomViewCallback mCustomVallCallback;
    /**
     * Built only when no video listener is set and the full-screen view is a ViewGroup;
     * onHideCustomView reaches it only in that same case.
     */
    public OnVideoCustomViewListener mDefaultVideoViewListener = null;

    public DevicePermissionDialog mPermDialog = null;
    public InAppFileUploader mFileUploader = null;

    public InAppWebChromeClient(Context context) {
        mContext = context;

    }

    /**
     * Settles a JS dialog as cancelled, both when the dialog is dismissed and when the negative
     * button is pressed.
     */
    public class CancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

        public JsResult mResult;

        private CancelListener(JsResult result) {
            mResult = result;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            mResult.cancel();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            mResult.cancel();
        }
    }

    /**
     * Builds a dialog title from the page origin. A data: URL has no host, so a default title is
     * used; a URL that fails to parse keeps the raw url as the title.
     */
    private String getJsDialogTitle(Context context, String url) {
        String title = url;
        if (URLUtil.isDataUrl(url)) {
            title = context.getString(R.string.js_dialog_title_default);
        } else {
            try {
                URL alertUrl = new URL(url);
                title = context.getString(R.string.js_dialog_title, alertUrl.getProtocol() + "://" + alertUrl.getHost());
            } catch (MalformedURLException ex) {
                // do nothing. use the url as the title
            }
        }
        return title;
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (mFileUploader != null) {
            mFileUploader.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * Drops the context reference; callbacks that cast mContext to Activity must not arrive after
     * this.
     */
    public void finish() {
        mContext = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (mVideoCustomViewListener != null) {
            return mVideoCustomViewListener.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mVideoCustomViewListener != null) {
            return mVideoCustomViewListener.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * Replaces any listener given to setFileChooseListener with one that forwards to a new
     * uploader tied to the fragment.
     */
    @Override
    public void initChooseListener(Fragment fragment) {

        mFileUploader = new InAppFileUploader(mContext, fragment);
        mFileChooseListener = new InAppFileUploader.FileChooserListener() {

            @Override
            public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, com.nhn.webkit.FileChooserParams fileChooserParams) {
                return mFileUploader.onShowFileChooser(webview, filePathCallback, fileChooserParams);
            }

            @Override
            public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFileUploader.uploadFile(uploadMsg, acceptType, capture);
            }

        };
    }

    /**
     * Answers the last stored geolocation prompt; the third argument false means the choice is not
     * retained.
     */
    @Override
    public void invokeGeoCallBack(boolean allow) {
        if (null != mCallback) {
            mCallback.invoke(mOrigin, allow, false);
        }
    }

    @Override
    public void onCloseWindow(android.webkit.WebView webview) {
        if (mPopUpWindowListener != null) {
            mPopUpWindowListener.onCloseWindow((WebView) webview);
        } else {
            super.onCloseWindow(webview);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        Logger.e("InappWebView", "Log : " + consoleMessage.message() + "line :" + consoleMessage.lineNumber() + "SourceID : "
                + consoleMessage.sourceId());

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (mPopUpWindowListener != null) {
            return mPopUpWindowListener.onCreateWindow((WebView) view, isDialog, isUserGesture, resultMsg);
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String name, long currentMaxSize, long estimatedMaxSize, long totalUsedQuota,
            WebStorage.QuotaUpdater updater) {

        // Grants twice the estimated size, e.g. an estimate of 5 MB allows 10 MB, without asking
        // the user.
        updater.updateQuota(estimatedMaxSize * 2);
    }

    /**
     * With an agreement listener, the runtime location permission is requested first; without one
     * the platform default handles the prompt.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        mOrigin = origin;
        mCallback = callback;

        if (mGeoLocationAgreementListener != null) {

            RuntimePermissions.requestLocation((Activity) mContext, new RuntimePermissions.OnPermissionResult() {

                @Override
                public void onResult(int requestCode, boolean allow, String[] permissions) {
                    if (allow) {
                        // If the listener returns false it will not ask the user itself, so access
                        // is granted here directly; on true the listener is expected to answer
                        // later, e.g. through invokeGeoCallBack.
                        if (mGeoLocationAgreementListener.onRequestLocationAgreement(origin) == false) {
                            Logger.e("TAG", "Location Agreement not setting.. 1");
                            callback.invoke(origin, true, false);
                        }
                    } else {
                        callback.invoke(origin, false, false);

                        RuntimePermissions.showDenyToast((Activity) mContext, requestCode);
                    }
                }

            });

        } else {
            Logger.e("TAG", "Location Agreement not setting.. 2");
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onHideCustomView() {

        // A video listener returning true has handled the hide; otherwise nothing more runs either
        // way.
        if (mVideoCustomViewListener != null) {
            if (mVideoCustomViewListener.onHideCustomView()) {
                return;
            }
        } else {
            if (mDefaultVideoViewListener != null) {
                mDefaultVideoViewListener.onHideCustomView();
            }
        }

    }

    /**
     * The four JS dialog methods share one order: an external script listener first, then a
     * built-in AlertDialog when the WebView asks for custom dialogs, else the platform default.
     */
    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsAlert((WebView) view, url, message, result);
        } else {
            if (((WebView) view).isCustomJSAlert()) {
                final Context mycontext = view.getContext();
                // only show dialog if the context is activity context...
                if (mycontext == null || !(mycontext instanceof Activity) || ((Activity) mycontext).isFinishing()) {
                    result.cancel();
                    return true;
                }

                String t = getJsDialogTitle(mycontext, url);
                String ok = mycontext.getString(R.string.js_dialog_ok);
                new AlertDialog.Builder(mycontext).setTitle(t).setMessage(message).setPositiveButton(ok,
                        new PositiveListener(result, null)).setOnCancelListener(new CancelListener(result)).show();

                // Returning true tells the WebView this client now owns the result and will
                // confirm or cancel it.
                return true;

            } else {
                return super.onJsAlert(view, url, message, result);
            }

        }
    }

    @Override
    public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, JsResult result) {
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsBeforeUnload((WebView) view, url, message, result);
        } else {

            if (((WebView) view).isCustomJSAlert()) {
                final Context mycontext = view.getContext();
                // only show dialog if the context is activity context...
                if (mycontext == null || !(mycontext instanceof Activity) || ((Activity) mycontext).isFinishing()) {
                    result.cancel();
                    return true;
                }

                String t = mycontext.getString(R.string.js_dialog_before_unload_title);
                String m = mycontext.getString(R.string.js_dialog_before_unload, message);
                String stay = mycontext.getString(R.string.js_dialog_before_unload_positive_button);
                String leave = mycontext.getString(R.string.js_dialog_before_unload_negative_button);
                // Positive "stay" confirms and negative "leave" cancels, matching the button
                // strings' order.
                new AlertDialog.Builder(mycontext).setTitle(t).setMessage(m).setPositiveButton(stay, new PositiveListener(result, null)).setNegativeButton(leave,
                        new CancelListener(result)).setOnCancelListener(new CancelListener(result)).show();
                return true;

            } else {
                return super.onJsBeforeUnload(view, url, message, result);
            }

        }
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {

        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsConfirm((WebView) view, url, message, result);
        } else {

            if (((WebView) view).isCustomJSAlert()) {

                final Context mycontext = view.getContext();
                // only show dialog if the context is activity context...
                if (mycontext == null || !(mycontext instanceof Activity) || ((Activity) mycontext).isFinishing()) {
                    result.cancel();
                    return true;
                }

                String t = getJsDialogTitle(mycontext, url);
                String ok = mycontext.getString(R.string.js_dialog_ok);
                String cancel = mycontext.getString(R.string.js_dialog_cancel);
                new AlertDialog.Builder(mycontext).setTitle(t).setMessage(message).setPositiveButton(ok,
                        new PositiveListener(result, null)).setNegativeButton(cancel, new CancelListener(result)).setOnCancelListener(
                        new CancelListener(result)).show();

                return true;
            } else {
                return super.onJsConfirm(view, url, message, result);
            }

        }
    }

    @Override
    public boolean onJsPrompt(android.webkit.WebView webView, String url, String message, String defaultValue, JsPromptResult result) {

        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsPrompt((WebView) webView, url, message, defaultValue, result);
        } else {

            if (((WebView) webView).isCustomJSAlert()) {

                final Context mycontext = webView.getContext();
                // only show dialog if the context is activity context...
                if (mycontext == null || !(mycontext instanceof Activity) || ((Activity) mycontext).isFinishing()) {
                    result.cancel();
                    return true;
                }

                String t = getJsDialogTitle(mycontext, url);
                String ok = mycontext.getString(R.string.js_dialog_ok);
                String cancel = mycontext.getString(R.string.js_dialog_cancel);
                final LayoutInflater factory = LayoutInflater.from(mycontext);
                // The prompt layout must contain R.id.value and R.id.message; the EditText is
                // passed to PositiveListener so its text becomes the answer.
                final View view = factory.inflate(R.layout.js_dialog_prompt, null);
                final EditText edit = (EditText) view.findViewById(R.id.value);
                edit.setText(defaultValue);
                ((TextView) view.findViewById(R.id.message)).setText(message);
                new AlertDialog.Builder(mycontext).setTitle(t).setPositiveButton(ok,
                        new PositiveListener(result, edit)).setNegativeButton(cancel, new CancelListener(result)).setOnCancelListener(
                        new CancelListener(result)).setView(view).show();

                return true;
            } else {
                return super.onJsPrompt(webView, url, message, defaultValue, result);
            }

        }
    }

    @Override
    public boolean onJsTimeout() {
        if (mScriptWindowListener != null) {
            return mScriptWindowListener.onJsTimeout();
        } else {
            return super.onJsTimeout();
        }

    }

    /**
     * Cast assumes mContext is an Activity; the dialog is built on the UI thread because this
     * callback may arrive on another thread.
     */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        ((Activity) mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mPermDialog = new DevicePermissionDialog(mContext, request);
                mPermDialog.showDialog();
            }
        });

    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (mProgessChangedListener != null) {
            mProgessChangedListener.onProgressChanged((WebView) view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {

        if (mReceivedPageInfoListener != null) {
            mReceivedPageInfoListener.onReceivedIcon((WebView) view, icon);
        }

        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {

        if (mReceivedPageInfoListener != null) {
            mReceivedPageInfoListener.onReceivedTitle((WebView) view, title);
        }

        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {

        if (mReceivedPageInfoListener != null) {
            mReceivedPageInfoListener.onReceivedTouchIconUrl((WebView) view, url, precomposed);
        }

        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        // Keeps the screen awake during full-screen video when the system setting does not already
        // do so.
        if (!SystemInfo.isScreenOnWhilePlaying()) {
            view.setKeepScreenOn(true);
        }

        if (mVideoCustomViewListener != null) {
            // The platform callback is wrapped so listeners use this library's CustomViewCallback
            // type.
            if (mVideoCustomViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback))) {
                return;
            }
        } else {

            // The built-in video view is used only for a ViewGroup; other views get no handling
            // here.
            if (view instanceof ViewGroup) {
                mDefaultVideoViewListener = new DefaultWebVideoView((ViewGroup) view);
                mDefaultVideoViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
            }
        }

    }

    /**
     * Returns true only when a listener exists to answer filePathCallback; otherwise false lets
     * the WebView settle the request itself.
     */
    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (mFileChooseListener != null) {
            // Passes null as the WebView argument, so listeners must not rely on it.
            mFileChooseListener.onShowFileChooser(null, filePathCallback, new com.nhn.webkit.FileChooserParams(fileChooserParams));
        }

        return mFileChooseListener != null;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, null, null);
        }

    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setFileChooseListener(InAppFileUploader.FileChooserListener listener) {
        mFileChooseListener = listener;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Logger.e("InappWebView", "Log : " + message + "line :" + lineNumber + "SourceID : " + sourceID);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, acceptType, null);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, acceptType, capture);
        }

    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        if (!SystemInfo.isScreenOnWhilePlaying()) {
            view.setKeepScreenOn(true);
        }

        if (mVideoCustomViewListener != null) {
            if (mVideoCustomViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback), requestedOrientation)) {
                return;
            }
        } else {

            if (view instanceof ViewGroup) {
                mDefaultVideoViewListener = new DefaultWebVideoView((ViewGroup) view);
                mDefaultVideoViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
            }
        }
    }

    /**
     * Confirms a JS dialog; with an EditText the result must be a JsPromptResult and is confirmed
     * with the typed text.
     */
    public class PositiveListener implements DialogInterface.OnClickListener {
        private EditText mEdit;

        private JsResult mResult;

        public PositiveListener(JsResult result, EditText edit) {
            mResult = result;
            mEdit = edit;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            if (null == mEdit) {
                mResult.confirm();
            } else {

                JsPromptResult promptResult = (JsPromptResult) mResult;
                promptResult.confirm(mEdit.getText().toString());
            }
        }
    }
}
