/*
 * Hosts an embedded mini browser inside a job fragment and reports what the page does back to the
 * caller. The companion builders pack options into a Bundle. onCreate unpacks them into fields.
 * onViewCreated then builds a WebViewWrapper that commits the browser fragment into the holder
 * view and, on a posted task, loads the URL through loadUrl2. Navigations to the sentinel close,
 * purchase and callback URLs are intercepted and turned into handleResult calls, result bundles or
 * back-stack pops. The shared finished flag decides whether onDestroyView still reports a failure
 * when the view goes away.
 */
package com.naver.vapp.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.widget.dialog.SimpleDialog
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.databinding.FragmentWebviewBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.error.UnknownException
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.successive.JobBaseFragment
import com.naver.vapp.ui.successive.PostProcessing
import com.naver.vapp.ui.successive.userauth.UserAuthenticationPostProcessing
import com.nhn.android.inappwebview.listeners.OnReceivedPageInfoListener
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener
import com.nhn.android.minibrowser.MiniWebBrowserToolBar
import com.nhn.android.minibrowser.MiniWebViewFragment
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * 共通で利用するWebview
 */
open class WebViewFragment : JobBaseFragment(R.layout.fragment_webview) {

    companion object {
        /**
         * KEY_ITEM_ID, KEY_FANSHIP_KIT_DELIVERY_SEQ, KEY_ERROR_CODE and KEY_STATUS name both the
         * query parameters read from a purchase URL and the keys of the Bundle dispatched back to
         * the caller.
         */
        const val KEY_ITEM_ID = "itemId"
        const val KEY_FANSHIP_KIT_DELIVERY_SEQ = "fanshipKitDeliverySeq"
        const val KEY_ERROR_CODE = "errorCode"

        // reported from web
        const val KEY_STATUS = "status"
        /**
         * Key under which openExtraUrl hands a matched callback URL back to the caller instead of
         * loading it.
         */
        const val KEY_EXTRA_URL = "EXTRA_URL"

        private const val KEY_CALLBACK_URL = "callbackUrl"
        private const val KEY_LOAD_TITLE_FROM_HTML = "loadTitleFromHtml"

        /**
         * Sentinel URLs the page navigates to in order to signal the app. shouldOverrideUrlLoading
         * matches CLOSE_URL exactly, ignoring case, and PURCHASE_URL as a prefix of the lowercased
         * URL.
         */
        private const val CLOSE_URL = "http://vlive.tv/__close__"
        private const val PURCHASE_URL = "http://vlive.tv/__purchase__"
        private const val DEFAULT_DELAY_MS = 2500L
        /**
         * Only newInstance writes this flag. onCreate defaults it to true, which routes
         * popBackStackOnce to the base implementation.
         */
        const val KEY_FROM_NAVIGATION = "fromNavigation"
        private const val KEY_WEBVIEW_URI = "webviewUri"
        private const val KEY_WEBVIEW_TITLE = "webviewTitle"
        private const val KEY_SHOW_TOOLBAR = "showToolbar"
        private const val KEY_TYPE_PUSH = "typePush"
        private const val KEY_POST_DATA = "postData"
        private const val KEY_POST_PROCESS_TYPE = "postProcessType"
        private const val KEY_HANDLE_JS_ALERT = "handleJsAlert"
        private const val KEY_SIMPLE_DIALOG_TEXT = "simpleDialogText"

        /**
         * Stores a one-shot message that showSimpleDialog displays when the view is created and
         * then removes from the arguments.
         */
        fun putSimpleDialogText(bundle: Bundle, dialogText: String?) {
            bundle.putString(KEY_SIMPLE_DIALOG_TEXT, dialogText)
        }

        @JvmStatic
        fun createArguments(url: String?): Bundle? {
            return createArgumentsWithOptions(url, null, null, true)
        }

        @JvmStatic
        fun createArgumentsWithTitle(
            url: String?,
            title: String?
        ): Bundle? {
            return createArgumentsWithOptions(url, null, title, false)
        }

        @JvmStatic
        fun createArgumentsWithLoadTitle(url: String?, title: String?, loadTitleFromHtml: Boolean): Bundle {
            return buildArguments(url, null, title, false, false, -1, false, loadTitleFromHtml)
        }

        @JvmStatic
        fun createArgumentsWithPostData(
            baseUrl: String?,
            postData: String?,
            title: String?
        ): Bundle {
            return createArgumentsWithOptions(baseUrl, postData, title, false)
        }

        @JvmStatic
        fun createArgumentsWithOptions(
            url: String?,
            postData: String?,
            title: String?,
            showToolbar: Boolean
        ): Bundle {
            return createArgumentsWithPostProcess(url, postData, title, showToolbar, false, -1)
        }

        @JvmStatic
        fun createArgumentsWithPostProcess(
            url: String?,
            postData: String?,
            title: String?,
            showToolbar: Boolean,
            closeOutside: Boolean,
            postProcessType: Int
        ): Bundle {
            return buildArguments(url, postData, title, showToolbar, closeOutside, postProcessType, false, false)
        }

        /**
         * Writes only values that carry information: an empty title, empty post data and a
         * postProcessType of -1 are left out, and onCreate reads them back as null and -1.
         * Example: buildArguments("a.com", "", null, false, false, -1, false, false) holds just
         * the URI, showToolbar=false and the two flags handleJsAlert and loadTitleFromHtml.
         */
        fun buildArguments(
            url: String?,
            postData: String?,
            title: String?,
            showToolbar: Boolean,
            closeOutside: Boolean,
            postProcessType: Int,
            handleJsAlert: Boolean,
            loadTitleFromHtml: Boolean
        ): Bundle {
            val args = Bundle()
            args.putString(KEY_WEBVIEW_URI, url)
            args.putBoolean(KEY_SHOW_TOOLBAR, showToolbar)
            if (!TextUtils.isEmpty(title)) {
                args.putString(KEY_WEBVIEW_TITLE, title)
            }
            if (!TextUtils.isEmpty(postData)) {
                args.putString(KEY_POST_DATA, postData)
            }
            if (closeOutside) {
                // This literal key must match the one onCreate reads into closeInSuccessiveJob.
                args.putBoolean("jobCloseInSuccessiveJobActivity", true)
            }
            if (postProcessType != -1) {
                args.putInt(KEY_POST_PROCESS_TYPE, postProcessType)
            }
            args.putBoolean(KEY_HANDLE_JS_ALERT, handleJsAlert)
            args.putBoolean(KEY_LOAD_TITLE_FROM_HTML, loadTitleFromHtml)
            return args
        }

        @JvmStatic
        fun createArgumentsWithToolbarFlag(url: String?, showToolbar: Boolean): Bundle {
            return createArgumentsWithOptions(url, null, null, showToolbar)
        }

        @JvmStatic
        fun createArgumentsWithCallback(url: String?, callbackUrl: String?): Bundle? {
            val args = createArgumentsWithToolbarFlag(url, false)
            args.putString(KEY_CALLBACK_URL, callbackUrl)
            return args
        }

        @JvmStatic
        fun newInstance(url: String, showToolbar: Boolean = true, fromNavigation: Boolean = true) = WebViewFragment().apply {
            arguments = bundleOf(KEY_WEBVIEW_URI to url, KEY_SHOW_TOOLBAR to showToolbar, KEY_FROM_NAVIGATION to fromNavigation)
        }
    }

    /**
     * Alert messages the page can send. Only SmsAuthenticated, compared by name ignoring case,
     * leads to a success result.
     */
    enum class JsScriptAlertType {
        SmsAuthenticated
    }

    private var callbackUrl: String? = null

    private lateinit var binder: FragmentWebviewBinding
    private var postData: String? = ""
    private var webViewUrl: String? = ""
    private var webViewTitle: String? = ""
    private var fromNavigation = true
    private var showToolbar = false
    private var typePush = false
    private var closeInSuccessiveJob = false
    private var handleJsAlert = false
    private var loadTitleFromHtml = false
    /**
     * Set when the job reaches an outcome on several closing paths. onDestroyView reports a
     * failure only while this is still false.
     */
    private var finished = false
    /**
     * -1 means no post-processing. setupWebView only builds a PostProcessing for type 0.
     */
    private var postProcessType = -1
    private var postProcessing: PostProcessing? = null
    private lateinit var webViewInterface: WebViewWrapper
    /**
     * Lazy because binder is only assigned in onCreateView. It is first used from loadUrl2, after
     * the view exists.
     */
    private val uiExceptionExecutor by lazy {
        UIExceptionExecutor(childFragmentManager, binder.accountErrorFragment)
    }
    /**
     * Holds post-processing subscriptions. They are cleared in onDestroyView, so their callbacks
     * no longer fire once the view is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Adapts the child browser fragment to WebViewInterface. It reads the outer fragment's fields
     * (showToolbar, handleJsAlert, callbackUrl, postData) at construction and load time, so
     * onCreate must have run before it is built.
     */
    inner class WebViewWrapper constructor(manager: FragmentManager, webviewHolderId: Int, progressBar: ProgressBar) : WebViewInterface {
        private var webView: com.nhn.webkit.WebView? = null
        private val miniWebViewFragment: MiniWebViewFragment

        init {
            // A non-positive holder id is a programming error. Debug builds throw through error(),
            // while release builds only log and carry on.
            if (webviewHolderId <= 0) {
                if (V.Config.isDebug()) {
                    error("FragmentManager and holder is mandatory")
                } else {
                    LogManager.e(
                        "Preconditions",
                        "FragmentManager and holder is mandatory",
                        IllegalStateException("FragmentManager and holder is mandatory")
                    )
                }
            }
            miniWebViewFragment = MiniWebViewFragment()
            miniWebViewFragment.mProgressBar = progressBar
            // mode 0 keeps the browser toolbar, mode 1 hides it
            if (showToolbar) {
                miniWebViewFragment.mMode = 0
            } else {
                miniWebViewFragment.mMode = 1
            }
            // Closing the browser's own UI pops this fragment and reports the close as handled.
            miniWebViewFragment.setOnMiniWebBrowserCloseListener(object : MiniWebViewFragment.OnMiniWebBrowserCloseListener {
                override fun onClosed(): Boolean {
                    popBackStackOnce()
                    return true
                }
            })
            miniWebViewFragment.setOnUrlInterceptListener(object : MiniWebViewFragment.OnUrlInterceptListener {
                // Returning true stops the browser from loading the URL. Close, purchase and
                // callback matches are handled in a task posted to the holder view, so that work
                // runs after this callback has returned.
                override fun shouldOverrideUrlLoading(url: String): Boolean {
                    if (CLOSE_URL.equals(url, ignoreCase = true)) {
                        binder.webviewHolder.post { handleFinish() }
                        return true
                    } else if (url.lowercase(Locale.US).startsWith(PURCHASE_URL)) {
                        binder.webviewHolder.post { handlePurchaseResult(url) }
                        return true
                    } else if (callbackUrl != null && url.lowercase(Locale.US).startsWith(callbackUrl!!)) {
                        binder.webviewHolder.post { openExtraUrl(url) }
                        return true
                    } else if (VSchemeWrapper.isRunnable(url)) {
                        return VSchemeWrapper.run(activity as HomeActivity, url).also {
                            if (it) {
                                popBackStackOnce()
                            }
                        }
                    }
                    return false
                }
            })
            // Alert handling is installed only on request. The other script dialogs return false
            // and are not handled here.
            if (handleJsAlert) {
                miniWebViewFragment.setScriptWindowListener(object : OnScriptWindowListener {
                    override fun onJsAlert(view: com.nhn.webkit.WebView, url: String, message: String, result: JsResult): Boolean {
                        // Any alert ends the page. An SmsAuthenticated message inside a successive
                        // job refreshes authentication info and reports success; any other case
                        // just pops. Example: "smsauthenticated" with closeInSuccessiveJob=false
                        // only pops.
                        finished = true
                        if (!TextUtils.isEmpty(message) && message.equals(JsScriptAlertType.SmsAuthenticated.name, ignoreCase = true) &&
                            closeInSuccessiveJob) {
                            LoginManager.fetchAuthenticationInfo(requireContext())
                            handleResult(true)
                        } else {
                            popBackStackOnce()
                        }
                        // Cancelling answers the page's pending alert, and returning true marks
                        // the alert as handled here.
                        result.cancel()
                        return true
                    }

                    override fun onJsBeforeUnload(
                        view: com.nhn.webkit.WebView,
                        url: String,
                        message: String,
                        result: JsResult
                    ): Boolean {
                        return false
                    }

                    override fun onJsConfirm(
                        view: com.nhn.webkit.WebView,
                        url: String,
                        message: String,
                        result: JsResult
                    ): Boolean {
                        return false
                    }

                    override fun onJsPrompt(
                        view: com.nhn.webkit.WebView,
                        url: String,
                        message: String,
                        defaultValue: String,
                        result: JsPromptResult
                    ): Boolean {
                        return false
                    }

                    override fun onJsTimeout(): Boolean {
                        return false
                    }
                })
            }
            try {
                // FragmentTransaction.commit is asynchronous, so the browser's WebView is not
                // ready yet; loadUrl fetches it lazily through initSettings. A failing
                // transaction, such as one committed after state is saved, is logged instead of
                // crashing.
                manager.beginTransaction().replace(webviewHolderId, miniWebViewFragment).commit()
            } catch (e: Exception) {
                LogManager.e("FragmentTransactionError", "WebViewFragment.WebViewWrapper", e)
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun initSettings() {
            // May still be null if the child fragment has no view yet. Every settings call is
            // null-safe, and loadUrl retries initSettings while webView is null.
            webView = miniWebViewFragment.webView

            val webSettings = webView?.settingsEx
            webSettings?.setBuiltInZoomControls(false)
            webSettings?.setSupportZoom(false)
            webSettings?.setJavaScriptEnabled(true)
            webSettings?.setUseWideViewPort(true)
            webSettings?.setLoadWithOverviewMode(true)
            webSettings?.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
            // With HTML titles, the bar follows the page: each received title replaces the static
            // one unless it equals the page's URL, so a title that is just the address is ignored.
            if (loadTitleFromHtml) {
                binder.titleBar.setBackButtonImage(R.drawable.ic_webview_back)
                webView?.setOnReceivedPageInfoListener(object : OnReceivedPageInfoListener {
                    override fun onReceivedIcon(view: com.nhn.webkit.WebView?, icon: Bitmap?) {
                    }

                    override fun onReceivedTitle(view: com.nhn.webkit.WebView?, title: String?) {
                        if (title != null && title != view?.url) {
                            binder.titleBar.setTitle(title)
                        }
                    }

                    override fun onReceivedTouchIconUrl(view: com.nhn.webkit.WebView?, url: String?, precomposed: Boolean) {
                    }
                })
            }
            // Applied after the other settings, using the same settings object, which may be null.
            WebViewUtils.applyUserAgent(webSettings, context)
        }

        override fun canGoBack(): Boolean = webView?.canGoBack() ?: false

        override fun canGoForward(): Boolean = webView?.canGoForward() ?: false

        // Each back step inside the page first reports a failed result to the job host, then moves
        // the WebView back.
        override fun goBack() {
            handleResult(false)
            webView?.goBack()
        }

        override fun goForward() {
            webView?.goForward()
        }

        fun setShareListener(shareListener: MiniWebBrowserToolBar.WebViewShareListener) {
            // Has no effect when showToolbar is false.
            if (showToolbar) {
                miniWebViewFragment.setWebViewShareListener(shareListener)
            }
        }

        override fun loadUrl(url: String?) {
            if (webView == null) {
                initSettings()
            }
            // Null, empty and file: URLs are refused with a toast. initSettings has already run at
            // this point, so webView may be set even for a refused URL.
            if (url == null || TextUtils.isEmpty(url) || url.lowercase(Locale.US).startsWith("file:")) {
                Toast.makeText(context, "Restricted url:" + url, Toast.LENGTH_SHORT).show()
                return
            }
            val loadUrl = if (!url.lowercase(Locale.US).startsWith("http://")) {
                if (!url.lowercase(Locale.US).startsWith("https://")) "http://$url" else url
            } else {
                url
            }
            // Cookies are synced for the final URL before the request is made.
            CookieUtil.syncCookiesForUrl(context, loadUrl)
            // Direct-payment pages are POSTed with the postData argument. The check runs on the
            // URL as passed in, not the prefixed one.
            if (url.contains("/purchase/payment/direct")) {
                miniWebViewFragment.postURL(loadUrl, postData)
            } else {
                miniWebViewFragment.loadURL(loadUrl)
            }
        }

        // Runs when the page navigates to CLOSE_URL and returns early once detached. With
        // post-processing, a true result reports success inside a successive job or pops
        // otherwise. A false result reports failure without popping. An error reports failure only
        // inside a successive job, then cleans up and pops. Without post-processing, the loading
        // view is hidden and the fragment reports success or pops.
        private fun handleFinish() {
            if (activity == null) {
                return
            }
            val processing = postProcessing
            // A type other than -1 with no PostProcessing, which is any type but 0, takes the
            // plain branch below.
            if (postProcessType != -1 && processing != null) {
                disposables.add(processing.process(context)
                    .subscribe(
                        {
                            finished = true
                            if (it) {
                                if (closeInSuccessiveJob) {
                                    handleResult(true)
                                } else {
                                    popBackStackOnce()
                                }
                            } else {
                                handleResult(false)
                            }
                        },
                        {
                            finished = true
                            if (closeInSuccessiveJob) {
                                handleResult(false)
                            }
                            processing.cleanup()
                            popBackStackOnce()
                        }
                    ))
            } else {
                binder.loadingView.visibility = View.GONE
                if (closeInSuccessiveJob) {
                    handleResult(true)
                } else {
                    popBackStackOnce()
                }
            }
        }

        // Passes the matched URL unchanged to the caller; the browser does not load it.
        private fun openExtraUrl(url: String?) {
            //dispatch to caller
            val data = bundleOf(KEY_EXTRA_URL to url)
            dispatchResult(data)
        }

        // Copies the four known query parameters into the result, and missing ones become null
        // values. Example: a purchase URL ending in ?status=OK&itemId=12 yields status "OK",
        // itemId "12" and null for the other two.
        private fun handlePurchaseResult(url: String) {
            val uri = Uri.parse(url)
            val itemId = uri.getQueryParameter(KEY_ITEM_ID)
            val fanshipKitDeliverySeq = uri.getQueryParameter(KEY_FANSHIP_KIT_DELIVERY_SEQ)
            val status = uri.getQueryParameter(KEY_STATUS)
            val errorCode = uri.getQueryParameter(KEY_ERROR_CODE)

            //dispatch to caller
            val data = bundleOf(
                KEY_STATUS to status,
                KEY_ITEM_ID to itemId,
                KEY_FANSHIP_KIT_DELIVERY_SEQ to fanshipKitDeliverySeq,
                KEY_ERROR_CODE to errorCode
            )
            dispatchResult(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the arguments into fields before any view exists, because the wrapper and
        // setupWebView read these fields later. The defaults here (-1, null, false) match what the
        // builders leave out; fromNavigation defaults to true.
        arguments?.run {
            webViewUrl = getString(KEY_WEBVIEW_URI)
            webViewTitle = getString(KEY_WEBVIEW_TITLE)
            postData = getString(KEY_POST_DATA)
            showToolbar = getBoolean(KEY_SHOW_TOOLBAR)
            typePush = getBoolean(KEY_TYPE_PUSH, false)
            closeInSuccessiveJob = getBoolean("jobCloseInSuccessiveJobActivity")
            postProcessType = getInt(KEY_POST_PROCESS_TYPE, -1)
            handleJsAlert = getBoolean(KEY_HANDLE_JS_ALERT, false)
            loadTitleFromHtml = getBoolean(KEY_LOAD_TITLE_FROM_HTML, false)
            callbackUrl = getString(KEY_CALLBACK_URL)
            fromNavigation = getBoolean(KEY_FROM_NAVIGATION, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The status bar is turned white each time the view is created.
        setStatusBarColor(requireActivity().window, Color.WHITE)

        binder = getBinding()
        addBackPressCallback {
            popBackStackOnce()
        }
        // The title bar appears only with a static title or with HTML titles. Its back button goes
        // back in page history when the toolbar is shown and the page can go back. Otherwise it
        // leaves, and a successive job is first marked finished with a failure.
        if (webViewTitle != null || loadTitleFromHtml) {
            binder.titleBar.visibility = View.VISIBLE
            binder.titleBar.setTitle(webViewTitle ?: "")
            binder.titleBar.setBackBtnClickListener {
                if (showToolbar && webViewInterface.canGoBack()) {
                    webViewInterface.goBack()
                } else {
                    if (!closeInSuccessiveJob) {
                        popBackStackOnce()
                    } else {
                        finished = true
                        handleResult(false)
                        popBackStackOnce()
                    }
                }
            }
        }

        return binder.root
    }

    override fun onDestroyView() {
        // Reports a failure only if finished is still false, the fragment runs inside a successive
        // job and the activity is alive and not finishing.
        if (!finished && closeInSuccessiveJob && activity != null && !requireActivity().isFinishing) {
            handleResult(false)
        }
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupWebView()
        WebView.setWebContentsDebuggingEnabled(V.Config.isDebug())
        // Posted to a later main-thread turn, after the browser fragment commit queued in
        // setupWebView. It is skipped if the fragment has left its activity in between.
        binder.webviewHolder.post {
            if (activity != null && (activity?.isFinishing != true) && !isDetached) {
                loadUrl2()
            }
        }
        // Shows the one-shot dialog text, if any, each time the view is created.
        showSimpleDialog(arguments)
        // System back follows the same rule as the title bar's back button: page history first
        // when the toolbar is shown, then leave.
        addBackPressedCallback {
            if (showToolbar && webViewInterface.canGoBack()) {
                webViewInterface.goBack()
            } else {
                if (!closeInSuccessiveJob) {
                    popBackStackOnce()
                } else {
                    finished = true
                    handleResult(false)
                    popBackStackOnce()
                }
            }
        }
    }

    override fun popBackStackOnce(): Boolean {
        // Outside navigation, this removes every WebViewFragment in the parent manager, stacked
        // ones included, and returns true if any was found. commitAllowingStateLoss lets it run
        // even after state is saved.
        return if (fromNavigation) {
            super.popBackStackOnce()
        } else {
            // remove WebViewFragment in stack
            val fm = parentFragmentManager
            val toRemove = fm.fragments.filterIsInstance<WebViewFragment>()
            fm.beginTransaction().apply {
                toRemove.forEach { remove(it) }
            }.commitAllowingStateLoss()
            toRemove.isNotEmpty()
        }
    }

    override fun onPageShown() {
        // Reloads from the stored URL and reruns the network and blank-URL checks. It is called
        // when the page is shown and on each global refresh event.
        loadUrl2()
    }

    private fun setupWebView() {
        webViewInterface = WebViewWrapper(childFragmentManager, R.id.webview_holder, binder.progressBar).apply {
            if (showToolbar) {
                setShareListener(object : MiniWebBrowserToolBar.WebViewShareListener {
                    override fun onShare(shareUrl: String?) {
                        if (!shareUrl.isNullOrBlank()) {
                            ShareDialogHelper(context, null, shareUrl, null).show()
                        }
                    }
                })
            }
        }

        // Type 0 is the only post-process type with a PostProcessing; handleFinish runs it when
        // the page closes.
        if (postProcessType == 0) {
            postProcessing = UserAuthenticationPostProcessing()
        }

        // Observed with the view lifecycle, so refresh events stop reaching a destroyed view.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner,
            EventObserver {
                onPageShown()
            }
        )
    }

    private fun loadUrl2() {
        // The network check comes first, so an offline device with a blank URL still shows the
        // no-network error.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            uiExceptionExecutor.handleException(NoNetworkException())
            return
        }

        when {
            webViewUrl.isNullOrBlank() -> {
                uiExceptionExecutor.handleException(UnknownException())
            }
            else -> {
                // A successful attempt dismisses any earlier error view before loading. The !!
                // cannot fail here because the URL was checked as not blank.
                uiExceptionExecutor.dismiss()
                webViewInterface.loadUrl(webViewUrl!!)
            }
        }
    }

    /**
     * The text is removed from the arguments after it is shown, so recreating the view does not
     * show the dialog again. An empty string shows nothing and is left in place.
     */
    private fun showSimpleDialog(args: Bundle?) {
        args?.run {
            getString(KEY_SIMPLE_DIALOG_TEXT, null)?.run {
                if (this.isNotEmpty()) {
                    SimpleDialog.builder(this@WebViewFragment)
                        .setMessage(this)
                        .setCancelable(false)
                        .show()
                        .subscribe()
                    remove(KEY_SIMPLE_DIALOG_TEXT)
                }
            }
        }
    }
}
