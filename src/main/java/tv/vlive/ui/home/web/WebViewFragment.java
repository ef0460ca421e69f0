package tv.vlive.ui.home.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.ui.web.CookieUtil;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentWebviewBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.WebViewUtils;
import com.navercorp.vlive.uisupport.utils.RxBus;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.minibrowser.MiniWebBrowserToolBar;
import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebView;

import java.util.Locale;

import tv.vlive.feature.successivejob.CancelEvent;
import tv.vlive.feature.successivejob.CompleteEvent;
import tv.vlive.ui.agreement.PostProcessing;
import tv.vlive.ui.agreement.UserAuthenticationPostProcessing;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.error.UnknownException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.share.ShareDialogHelper;

/**
 * Hosts a MiniWebViewFragment inside a home screen. It reads its options from arguments built by
 * buildArgs and closes itself when special URLs are intercepted. When it runs inside a successive
 * job, it also reports cancel or complete over RxBus.
 */
public class WebViewFragment extends HomeFragment {

    /**
     * @brief Arguments
     */
    private static final String KEY_URI = "URI";
    private static final String KEY_TITLE = "EXTRA_TITLE";
    private static final String KEY_SHOW_TOOLBAR = "EXTRA_SHOW_TOOLBAR";

    private static final String KEY_POST_PROCESS_TYPE = "EXTRA_POST_PROCESS_TYPE";
    private static final String KEY_POST_DATA = "POST_DATA";

    private static final String KEY_HANDLE_JS_ALERT = "EXTRA_HANDLE_JS_ALERT";

    public static final String KEY_URL = "EXTRA_URL";
    // status, errorCode, itemId
    public static final String KEY_ITEM_ID = "itemId";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_FANSHIP_KIT_DELIVERY_SEQ = "fanshipKitDeliverySeq";

    public static final String KEY_STATUS = "status";
    private static final String KEY_SIMPLE_DIALOG_TEXT = "EXTRA_SIMPLE_DIALOG_TEXT";

    private static final String KEY_CALLBACK_URL = "EXTRA_CALLBACK_URL";

    private String      url = "";
    private String      title = "";
    private String      postData = "";
    private boolean     showToolbar;
    private boolean     handleJsAlert;
    private int         postProcessType;
    private boolean     closeInSuccessiveJob;
    private String callbackUrl = null;

    private WebViewWrapper    webViewWrapper;

    private UIExceptionExecutor exceptionExecutor;
    private PostProcessing postProcessing;
    private FragmentWebviewBinding binding;
    private boolean jobFinished;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            url = extras.getString(KEY_URI);
            title = extras.getString(KEY_TITLE);
            postData = extras.getString(KEY_POST_DATA);

            showToolbar = extras.getBoolean(KEY_SHOW_TOOLBAR);
            // This literal key must stay identical to the one written in buildArgs.
            closeInSuccessiveJob = extras.getBoolean("job.close_in_successive_job_activity");
            // -1 means no post-processing. buildArgs leaves the key out in that case, so the
            // default applies.
            postProcessType = extras.getInt(KEY_POST_PROCESS_TYPE, -1);
            handleJsAlert = extras.getBoolean(KEY_HANDLE_JS_ALERT, false);
            callbackUrl = extras.getString(KEY_CALLBACK_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        // Title is null when the argument is absent. buildArgs never stores an empty title, so an
        // empty title also hides the bar.
        if (title != null) {
            binding.titleBar.setVisibility(View.VISIBLE);
            // On the first entry of a modal stack there is nothing to go back to, so close is
            // offered instead.
            if (getActivity() instanceof ModalActivity && getFragmentManager().getBackStackEntryCount() == 1) {
                binding.titleBar.getBackButton().setVisibility(View.GONE);
                binding.titleBar.getCloseButton().setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.getBackButton().setVisibility(View.VISIBLE);
                binding.titleBar.getCloseButton().setVisibility(View.GONE);
            }
        } else {
            binding.titleBar.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving without any finishing path counts as a cancel, so a successive job waiting on
        // this screen is released.
        if (!jobFinished && closeInSuccessiveJob) {
            RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews();

        // Loading waits until the holder is laid out. By then the fragment may be gone, hence the
        // guard.
        binding.webviewHolder.post(() -> {
            if (getActivity() == null || getActivity().isFinishing() || isDetached()) return;
            loadPage();
        });

        // Shown after setup so a dialog passed through the arguments appears over the page.
        showSimpleDialog(getArguments());
    }

    @Override
    public boolean handleBackPress() {
        // Only toolbar mode walks web history. Otherwise back closes the screen and cancels the
        // job.
        if (showToolbar && webViewWrapper.canGoBack()) {
            webViewWrapper.goBack();
            return true;
        }

        RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
        // Set so onDestroy does not send a second CancelEvent.
        jobFinished = true;
        return super.handleBackPress();
    }

    @Override
    public void onPrepareSelect() {
        super.onPrepareSelect();
        // Reloads on every selection, so the page is fresh each time the tab is chosen.
        loadPage();
    }

    /**
     * Pages opened this way finish the activity once they navigate to a URL starting with
     * callbackUrl.
     */
    public static Bundle createCallbackArgs(String url, String callbackUrl) {
        Bundle result = createToolbarArgs(url, false);
        result.putString(KEY_CALLBACK_URL, callbackUrl);
        return result;
    }

    public static Bundle createUrlArgs(String url) {
        return createArgs(url, null, null, true);
    }

    public static Bundle createToolbarArgs(String url, boolean showToolbar) {
        return createArgs(url, null, null, showToolbar);
    }

    public static Bundle createTitleArgs(String url, String title) {
        return createArgs(url, null, title, false);
    }

    public static Bundle createTitledArgs(String url, String postData, String title) {
        return createArgs(url, postData, title, false);
    }

    public static Bundle createArgs(String url, String postData, String title, boolean showToolbar) {
        return createFullArgs(url, postData, title, showToolbar, false, -1);
    }

    public static Bundle createFullArgs(String url, String postData, String title,
                                        boolean showToolbar, boolean closeInSuccessiveJob,
                                        int postProcessType) {
        return buildArgs(url, postData, title, showToolbar, closeInSuccessiveJob, postProcessType, false);
    }

    public static Bundle buildArgs(String url, String postData, String title,
                                   boolean showToolbar, boolean closeInSuccessiveJob,
                                   int postProcessType, boolean handleJsAlert) {
        Bundle args = new Bundle();
        args.putString(KEY_URI, url);
        args.putBoolean(KEY_SHOW_TOOLBAR, showToolbar);
        // Empty optional values are omitted rather than stored, so readers see null for them.
        if (!TextUtils.isEmpty(title)) {
            args.putString(KEY_TITLE, title);
        }
        if (!TextUtils.isEmpty(postData)) {
            args.putString(KEY_POST_DATA, postData);
        }
        if (closeInSuccessiveJob) {
            args.putBoolean("job.close_in_successive_job_activity", true);
        }
        if (postProcessType != -1) {
            args.putInt(KEY_POST_PROCESS_TYPE, postProcessType);
        }

        // Always written, unlike the optional keys above.
        args.putBoolean(KEY_HANDLE_JS_ALERT, handleJsAlert);

        return args;
    }

    public static void putSimpleDialogText(Bundle args, String text) {
        args.putString(KEY_SIMPLE_DIALOG_TEXT, text);
    }

    /**
     * The key is removed after showing, so a recreated view does not show the same dialog again.
     */
    private void showSimpleDialog(Bundle arguments) {
        if (null == arguments) {
            return;
        }
        String messageString = arguments.getString(KEY_SIMPLE_DIALOG_TEXT, null);
        if (messageString != null && !messageString.isEmpty()) {
            SimpleDialog.builder(getContext())
                    .setMessage(messageString)
                    .setCancelable(false)
                    .show().subscribe();
            arguments.remove(KEY_SIMPLE_DIALOG_TEXT);
        }
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(title);
            binding.titleBar.getBackButton().setOnClickListener(v -> Screen.onBackPressed(getActivity()));
            binding.titleBar.getCloseButton().setOnClickListener(v -> {
                jobFinished = true;
                RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
                Screen.onBackPressed(getActivity());
            });
        }

        // Must come after binding exists, because the wrapper commits into the holder view and
        // uses its progress bar.
        webViewWrapper = new WebViewWrapper(getChildFragmentManager(), R.id.webview_holder, binding.progressBar);
        if (showToolbar) {
            webViewWrapper.setShareListener(url -> {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                new ShareDialogHelper(getContext(), null, url, null).show();
            });
        }

        // Only type 0 has a post-processing step. Any other value leaves postProcessing null, and
        // close then just goes back.
        if (postProcessType == 0) {
            postProcessing = new UserAuthenticationPostProcessing();
        }
    }

    private void loadPage() {
        // Errors replace the page through exceptionExecutor. A successful path clears them first.
        if (!NetworkUtil.isNetworkAvailable()) {
            exceptionExecutor.handle(new NoNetworkException());
            return;
        }

        if (TextUtils.isEmpty(url)) {
            exceptionExecutor.handle(new UnknownException());
            return;
        }

        exceptionExecutor.clear();
        webViewWrapper.loadUrl(url);
    }

    private class WebViewWrapper implements WebViewInterface {

        private MiniWebViewFragment webViewFragment;
        private WebView webView;

        WebViewWrapper(FragmentManager fragmentManager, int fragmentHolder, ProgressBar progressBar) {
            // fragmentHolder must be a real view id. Ids are positive, so zero or less is
            // rejected.
            if (fragmentManager == null || fragmentHolder <= 0) {
                throw new IllegalArgumentException("FragmentManager and holder is mandatory");
            }
            webViewFragment = new MiniWebViewFragment();
            webViewFragment.mProgressBar = progressBar;
            // Mode 0 is used with the toolbar and mode 1 without it.
            if (showToolbar) {
                webViewFragment.mMode = 0;
            } else {
                webViewFragment.mMode = 1;
            }
            // Returning true consumes the navigation. The resulting action is posted so it runs
            // outside the web view callback.
            webViewFragment.setOnUrlInterceptListener(url -> {
                // The close URL must match exactly, ignoring case. The purchase URL and
                // callbackUrl are prefixes compared against a lowercased URL, so callbackUrl only
                // matches if it is written in lower case.
                if (KEY_CLOSE_URL.equalsIgnoreCase(url)) {
                    binding.webviewHolder.post(this::handleClose);
                    return true;
                } else if (url.toLowerCase(Locale.US).startsWith(KEY_PURCHASE_URL)) {
                    binding.webviewHolder.post(() -> {
                        finishWithPurchase(url);
                    });
                    return true;
                } else if (callbackUrl != null && url.toLowerCase(Locale.US).startsWith(callbackUrl)) {
                    binding.webviewHolder.post(() -> finishWithResult(url));
                    return true;
                }

                return false;
            });

            if (handleJsAlert) {
                webViewFragment.setScriptWindowListener(new OnScriptWindowListener() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // Any alert ends the job here, so onDestroy will not send a cancel.
                        jobFinished = true;

                        // Only an alert whose text is SmsAuthenticated, in any case, can complete
                        // a successive job. Any other text just goes back.
                        if (!TextUtils.isEmpty(message)
                                && message.equalsIgnoreCase(JsScriptAlertType.SmsAuthenticated.name())) {
                            if (closeInSuccessiveJob) {
                                RxBus.get(VApplication.getAppContext()).send(new CompleteEvent(getActivity()));
                            } else {
                                Screen.onBackPressed(getActivity());
                            }
                        } else {
                            Screen.onBackPressed(getActivity());
                        }

                        return true;
                    }

                    // Returning false for the remaining callbacks leaves them to the default
                    // handling.
                    @Override
                    public boolean onJsTimeout() {
                        return false;
                    }

                    @Override
                    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                        return false;
                    }

                    @Override
                    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                        return false;
                    }

                    @Override
                    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                        return false;
                    }
                });
            }

            // The commit can throw if state was already saved. It is logged so the screen still
            // opens, without a web view.
            try {
                fragmentManager.beginTransaction()
                        .replace(fragmentHolder, webViewFragment)
                        .commit();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "WebViewFragment.WebViewWrapper", e);
            }
        }

        private void finishWithResult(@NonNull String url) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(WebViewFragment.KEY_URL, url);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        /**
         * A missing query parameter produces a null extra. The caller gets RESULT_OK whatever the
         * status is.
         */
        private void finishWithPurchase(String url) {
            Uri uri = Uri.parse(url);
            String itemId = uri.getQueryParameter(WebViewFragment.KEY_ITEM_ID);
            String fanshipKitDeliverySeq = uri.getQueryParameter(WebViewFragment.KEY_FANSHIP_KIT_DELIVERY_SEQ);
            String status = uri.getQueryParameter(WebViewFragment.KEY_STATUS);
            String errorCode = uri.getQueryParameter(WebViewFragment.KEY_ERROR_CODE);

            Intent intent = new Intent();
            intent.putExtra(WebViewFragment.KEY_STATUS, status);
            intent.putExtra(WebViewFragment.KEY_ITEM_ID, itemId);
            intent.putExtra(WebViewFragment.KEY_FANSHIP_KIT_DELIVERY_SEQ, fanshipKitDeliverySeq);
            intent.putExtra(WebViewFragment.KEY_ERROR_CODE, errorCode);

            // The result is built first, but nothing is delivered once the activity is gone or
            // finishing.
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        @Override
        public boolean canGoBack() {
            return null != webView && webView.canGoBack();
        }

        @Override
        public boolean canGoForward() {
            return null != webView && webView.canGoForward();
        }

        @Override
        public void goBack() {
            if (null != webView) {
                webView.goBack();
            }
        }

        @Override
        public void goForward() {
            if (null != webView) {
                webView.goForward();
            }
        }

        @Override
        public void loadUrl(String url) {
            // The web view is taken lazily because the child fragment only has one after its
            // commit has run.
            if (webView == null) {
                initWebView();
            }
            // Empty URLs and file: URLs are refused with a toast and never loaded.
            if(url == null || android.text.TextUtils.isEmpty(url) || url.toLowerCase(Locale.US).startsWith("file:")) {
                Toast.makeText(getContext(), "Restricted url:" + url, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!(url.toLowerCase(Locale.US).startsWith("http://") || url.toLowerCase(Locale.US).startsWith("https://"))) {
                url = "http://" + url;
            }

            // Cookies are set for the final URL, after the scheme has been added.
            CookieUtil.syncCookiesForUrl(getContext(), url);
            // Only direct payment pages are sent as a POST with postData. Every other URL uses a
            // plain GET.
            if (url.contains("/purchase/payment/direct")) {
                webViewFragment.postURL(url, postData);
            } else {
                webViewFragment.loadURL(url);
            }
        }

        private static final String KEY_CLOSE_URL = "http://vlive.tv/__close__";
        private static final String KEY_PURCHASE_URL = "http://vlive.tv/__purchase__";

        private void handleClose() {
            if (getActivity() == null) {
                return;
            }

            // Without a post-processing step, close just goes back, and onDestroy decides whether
            // to cancel.
            if (postProcessType == -1 || postProcessing == null) {
                Screen.onBackPressed(getActivity());
                return;
            }

            // The subscription is tied to the fragment, so a result arriving after destroy is
            // dropped.
            disposeOnDestroy(postProcessing.execute(getContext())
                    .subscribe(success -> {
                        jobFinished = true;
                        if (success) {
                            if (closeInSuccessiveJob) {
                                RxBus.get(VApplication.getAppContext()).send(new CompleteEvent(getActivity()));
                            } else {
                                Screen.onBackPressed(getActivity());
                            }
                        } else {
                            // A failed step cancels the job whether or not this screen closes a
                            // successive job.
                            RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
                            Screen.onBackPressed(getActivity());
                        }
                    }, throwable -> {
                        // On error the cancel is sent only for successive jobs. finish() lets the
                        // step clean up before leaving.
                        jobFinished = true;
                        if (closeInSuccessiveJob) {
                            RxBus.get(VApplication.getAppContext()).send(new CancelEvent());
                        }
                        postProcessing.finish();
                        Screen.onBackPressed(getActivity());
                    }));
        }

        /**
         * Outside toolbar mode the listener is ignored.
         */
        public void setShareListener(MiniWebBrowserToolBar.WebViewShareListener listener) {
            if (showToolbar) {
                webViewFragment.setWebViewShareListener(listener);
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        private void initWebView() {
            webView = webViewFragment.getWebView();
            WebSettings settings = webView.getSettingsEx();
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            WebViewUtils.applyUserAgent(settings);
        }
    }

    private enum JsScriptAlertType {
        SmsAuthenticated
    }
}
