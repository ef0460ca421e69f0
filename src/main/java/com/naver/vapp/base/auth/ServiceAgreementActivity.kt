package com.naver.vapp.base.auth

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.logout
import com.naver.vapp.databinding.ActivityServiceAgreementBinding
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.auth.LoginListener
import com.naver.vapp.shared.auth.LoginResult
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.utils.AssetUtil
import com.naver.vapp.shared.util.NetworkUtil
import java.util.Locale

class ServiceAgreementActivity : FragmentActivity() {

    companion object {
        /**
         * Intent extra. When true, the checkboxes are hidden and the agree button skips the
         * checkbox logic.
         */
        const val EXTRA_NO_CHECK = "com.naver.vapp.serviceAgreementActivity.EXTRA_NO_CHECK"
        private const val TAG = "ServiceAgreementActivity"
        private const val PRIVACY_POLICY_PAGE = "personalinfo.html"
        private const val TERMS_PAGE = "terms.html"
        private const val agreementCheckedKey = "agreement_checked"
        private const val policyCheckedKey = "policy_checked"
    }

    private lateinit var binding: ActivityServiceAgreementBinding
    private var agreementChecked: Boolean = false
    private var policyChecked: Boolean = false
    private var termsLoaded = false
    private var privacyLoaded = false
    private var currentPage: String? = null
    private var noCheck = false

    /**
     * The pages load one after the other. Terms of service goes first, and the privacy policy only
     * starts from the terms client's onPageFinished. A retry resumes with whichever page has not
     * finished yet.
     */
    private fun loadPages() {
        refreshProgressState()
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            showErrorView()
            return
        }
        showProgress()
        // The privacy branch is only reached when terms already finished on an earlier attempt.
        if (termsLoaded.not()) {
            loadTermsOfService()
        } else if (privacyLoaded.not()) {
            loadPrivacyPolicy()
        }
    }

    private fun loadPrivacyPolicy() {
        // This guards against starting the same page twice while it is in flight. currentPage goes
        // back to null in onPageFinished, or when the error view replaces the fallback page.
        if (currentPage == PRIVACY_POLICY_PAGE) {
            return
        }
        currentPage = PRIVACY_POLICY_PAGE
        binding.serviceAgreementWvPrivacyPolicy.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // onPageFinished also fires for the asset fallback loaded through loadDataWithBaseURL, so a
                // fallback page counts as loaded too.
                currentPage = null
                privacyLoaded = true
                refreshProgressState()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Favicon failures do not affect the page, so they must not trigger the fallback.
                if (isFaviconRequest(request)) {
                    return
                }
                loadAssetPage(view, PRIVACY_POLICY_PAGE)
                refreshProgressState()
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (isFaviconRequest(request)) {
                    return
                }
                loadAssetPage(view, PRIVACY_POLICY_PAGE)
                refreshProgressState()
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
        val url = ConnInfoManager.getInstance().getEtcPrivacyPolicySummaryUrl(applicationContext)
        val locale = LocaleManager.getLanguageCodeForComment()
        // The URL carries a literal "${0}" placeholder, and it is replaced with the language code.
        // For example, "...?lang=${0}" with "en" becomes "...?lang=en".
        val finalUrl = url.replace("\${0}", locale)

        // The timeout is in milliseconds and defaults to 10000 when the remote value is absent.
        val timeout = GpopValue.optional_etc_agreement_time_out.getInt(applicationContext, 10000)

        binding.serviceAgreementWvPrivacyPolicy.loadUrl(finalUrl)
        // Fall back to the bundled page if the remote one has not finished in time
        binding.serviceAgreementWvPrivacyPolicy.postDelayed({
            // The loaded flag is checked when the delay runs, so a page that finished in time is
            // left as is.
            if (privacyLoaded.not()) {
                loadAssetPage(binding.serviceAgreementWvPrivacyPolicy, PRIVACY_POLICY_PAGE)
            }
        }, timeout.toLong())
    }

    private fun loadTermsOfService() {
        if (currentPage == TERMS_PAGE) {
            return
        }
        currentPage = TERMS_PAGE
        binding.serviceAgreementWvTermsOfService.webViewClient = object : WebViewClient() {
            // Terms finishing starts the privacy policy. This is the only place the second page
            // gets kicked off.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                currentPage = null
                termsLoaded = true
                loadPrivacyPolicy()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (isFaviconRequest(request)) {
                    return
                }
                loadAssetPage(view, TERMS_PAGE)
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (isFaviconRequest(request)) {
                    return
                }
                loadAssetPage(view, TERMS_PAGE)
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        val url = ConnInfoManager.getInstance().getEtcServiceAgreementUrl(applicationContext)
        val locale = LocaleManager.getLanguageCodeForComment()
        val finalUrl = url.replace("\${0}", locale)

        val timeout = GpopValue.optional_etc_agreement_time_out.getInt(applicationContext, 10000)

        binding.serviceAgreementWvTermsOfService.loadUrl(finalUrl)
        // Fall back to the bundled page if the remote one has not finished in time
        binding.serviceAgreementWvTermsOfService.postDelayed({
            if (termsLoaded.not()) {
                loadAssetPage(binding.serviceAgreementWvTermsOfService, TERMS_PAGE)
            }
        }, timeout.toLong())
    }

    /**
     * Swaps a WebView over to the bundled copy of a page. stopLoading comes first so the remote
     * load still in flight cannot replace the local page afterwards. With no network, the error
     * view is shown instead of the asset.
     */
    private fun loadAssetPage(webView: WebView?, assetUrl: String) {
        if (webView == null) {
            return
        }
        webView.stopLoading()
        if (NetworkUtil.getInstance().isNetworkAvailable().not()) {
            currentPage = null
            showErrorView()
        } else {
            val asset = AssetUtil.readAsset(this, assetUrl, "UTF-8")
            webView.loadDataWithBaseURL(null, asset, "text/html", "UTF-8", null)
        }
    }

    private fun showErrorView() {
        binding.progress.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.error.descText.setText(R.string.network_error)
        binding.error.descText.setTextColor(ContextCompat.getColor(this, R.color.error_message_text))
        binding.error.actionTextView.visibility = View.VISIBLE
        binding.error.actionTextView.setText(R.string.retry)
        binding.error.actionTextView.setTextColor(ContextCompat.getColor(this, R.color.error_action_text))
        binding.error.actionTextView.background = AppCompatResources.getDrawable(this, R.drawable.error_action_background)
        binding.error.actionTextView.setOnClickListener {
            loadPages()
        }
    }

    private fun refreshProgressState() {
        // Both checkboxes stay disabled, and the progress indicator stays up, until both pages
        // have finished. This stops the user agreeing to text that never showed.
        if (privacyLoaded && termsLoaded) {
            binding.progress.visibility = View.GONE
            binding.serviceAgreementCheckTermsOfService.isEnabled = true
            binding.serviceAgreementCheckPrivacyPolicy.isEnabled = true
        } else {
            binding.progress.visibility = View.VISIBLE
            binding.serviceAgreementCheckTermsOfService.isEnabled = false
            binding.serviceAgreementCheckPrivacyPolicy.isEnabled = false
        }
    }

    private fun updateAgreeButton() {
        // In no-check mode the agree button is left in its layout state and never toggled here.
        if (noCheck) return
        binding.btnAgree.isEnabled = policyChecked && agreementChecked
    }

    private fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
    }

    private fun setupViews() {

        // The agree listener is always attached, and the checks apply only when required.
        binding.btnAgree.setOnClickListener {
            // The checks are re-tested on click, and the activity finishes only with both
            // boxes ticked. That ends it with RESULT_OK.
            if ((noCheck.not() && (policyChecked.not() || agreementChecked.not()))) {
                Toast.makeText(this, R.string.service_agreement_required, Toast.LENGTH_SHORT).show()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.serviceAgreementCheckTermsOfService.setOnClickListener {
            // isActivated serves as the checked state of these views, and the booleans mirror it
            // for saving and restoring.
            it.isActivated = it.isActivated.not()
            agreementChecked = it.isActivated
            updateAgreeButton()
        }

        binding.serviceAgreementCheckPrivacyPolicy.setOnClickListener {
            it.isActivated = it.isActivated.not()
            policyChecked = it.isActivated
            updateAgreeButton()
        }

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }

        if (noCheck) {
            binding.serviceAgreementCheckPrivacyPolicy.visibility = View.GONE
            binding.serviceAgreementCheckTermsOfService.visibility = View.GONE
        }

        binding.serviceAgreementWvTermsOfService.apply {
            setBackgroundColor(Color.TRANSPARENT)
            overScrollMode = View.OVER_SCROLL_NEVER
            // Clearing the cache makes the page come from the network rather than from a stored
            // copy.
            clearCache(true)
            with(settings) {
                javaScriptEnabled = true
                builtInZoomControls = false
            }
        }

        binding.serviceAgreementWvPrivacyPolicy.apply {
            setBackgroundColor(Color.TRANSPARENT)
            overScrollMode = View.OVER_SCROLL_NEVER
            clearCache(true)
            with(settings) {
                javaScriptEnabled = true
                builtInZoomControls = false
            }
        }

        updateAgreeButton()
    }

    // Errors for favicon requests do not affect the page itself and are ignored
    private fun isFaviconRequest(request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.lowercase(Locale.US)?.contains("/favicon.ico") ?: false
    }

    /**
     * Leaving this screen logs the user out first. The default back handling runs only after the
     * logout result arrives, whatever that result is.
     */
    override fun onBackPressed() {
        LoginManager.getInstance().logout(this, object : LoginListener {
            override fun onResult(result: LoginResult) {
                super@ServiceAgreementActivity.onBackPressed()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_agreement)
        noCheck = intent.getBooleanExtra(EXTRA_NO_CHECK, false)
        setupViews()

        // Posting defers the first load until the content view has been set and the current
        // message is handled.
        window.decorView.post {
            loadPages()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // This runs after onStart and before onResume. onResume then pushes these flags onto the
        // checkbox views.
        agreementChecked = savedInstanceState.getBoolean(agreementCheckedKey)
        policyChecked = savedInstanceState.getBoolean(policyCheckedKey)
    }

    override fun onResume() {
        super.onResume()
        if (isFinishing) {
            return
        }

        if (noCheck.not()) {
            // The activated state is reapplied from the flags, since the views themselves are not
            // restored from them.
            binding.serviceAgreementCheckPrivacyPolicy.isActivated = policyChecked
            binding.serviceAgreementCheckTermsOfService.isActivated = agreementChecked
            updateAgreeButton()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(agreementCheckedKey, agreementChecked)
        outState.putBoolean(policyCheckedKey, policyChecked)
    }

    override fun onStart() {
        super.onStart()
        if (isFinishing) {
            return
        }
    }
}
