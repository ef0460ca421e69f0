package com.naver.vapp.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.utils.AssetUtil;
import com.naver.vapp.utils.NetworkUtil;

import java.util.Locale;

import tv.vlive.application.LocaleManager;
import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Shows the terms of use and the personal info summary in two WebViews and returns RESULT_OK once
 * the user agrees. With EXTRA_NO_CHECK the check boxes and agree button are hidden, so the screen
 * only displays the texts. Leaving by back or the close button logs the user out.
 */
public class ServiceAgreementActivity extends Activity {

    private static final String TAG = ServiceAgreementActivity.class.getSimpleName();

    /**
     * Boolean extra. When true, the check boxes and the agree button are hidden and the agreement
     * check is skipped.
     */
    public static final String EXTRA_NO_CHECK = "com.naver.vapp.serviceAgreementActivity.EXTRA_NO_CHECK";
    
    private static final String AGREEMENT_CHECKED_KEY = "agreement_checked";
    private static final String POLICY_CHECKED_KEY = "policy_checked";
    private static final String TERMS_PAGE = "terms.html";
    private static final String PERSONAL_INFO_PAGE = "personalinfo.html";
    private boolean agreedToTerms = false;
    private boolean agreedToPolicy = false;
    private View termsCheckBox = null;
    private View policyCheckBox = null;
    private View agreeButton = null;
    private WebView termsWebView = null;
    private WebView policyWebView = null;
    private View loadingView = null;
    private View noNetworkView = null;
    private Button retryButton = null;
    private ImageView closeButton = null;
    private boolean noCheck = false;
    private boolean termsLoaded;
    private boolean personalInfoLoaded;
    /**
     * Holds only TERMS_PAGE, PERSONAL_INFO_PAGE or null, so comparing by reference against those
     * constants is enough. This stops the same page from being requested twice while it is still
     * loading.
     */
    private Object pendingPage;

    /**
     * The close button also comes through here, so leaving without agreeing always logs out before
     * the activity finishes.
     */
    @Override
    public void onBackPressed() {
        LoginManager.logout(this, null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        final Intent intent = getIntent();
        noCheck = intent.getBooleanExtra(EXTRA_NO_CHECK, false);
        setupViews(noCheck);
        // Deferred to a later main-thread turn, so loading starts after onCreate has returned
        // rather than inside it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                loadAgreements();
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the check choices are restored. The loaded flags start false again, so both pages
        // are fetched anew after recreation. onResume then copies these values onto the check
        // boxes.
        agreedToTerms = savedInstanceState.getBoolean(AGREEMENT_CHECKED_KEY);
        agreedToPolicy = savedInstanceState.getBoolean(POLICY_CHECKED_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isFinishing()) {

            return;
        }

        // The boxes are hidden in no-check mode, so their state is only synced otherwise. This
        // runs after onRestoreInstanceState, so restored choices show up.
        if (!noCheck) {
            policyCheckBox.setSelected(agreedToPolicy);
            termsCheckBox.setSelected(agreedToTerms);
            updateAgreeButton();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(AGREEMENT_CHECKED_KEY, this.agreedToTerms);
        outState.putBoolean(POLICY_CHECKED_KEY, this.agreedToPolicy);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFinishing()) {
            return;
        }
        AnalyticsLogger.sendScreen("service_agreement");

    }


    /**
     * Loads the terms page from the configured URL. A finish chains into loadPersonalInfo, so the
     * two pages load one after the other and never in parallel. An error, or no finish within the
     * configured timeout, replaces the page with the bundled asset copy, or with the no-network
     * view when offline.
     */
    private void loadTerms() {
        if (pendingPage == TERMS_PAGE) {
            return;
        }
        pendingPage = TERMS_PAGE;
        termsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pendingPage = null;
                termsLoaded = true;
                loadPersonalInfo();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Favicon failures are ignored; otherwise they would replace a page that loaded
                // fine with the fallback.
                if (isFaviconRequest(request)) {
                    return;
                }
                loadPageOrOffline(view, TERMS_PAGE);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (isFaviconRequest(request)) {
                    return;
                }
                loadPageOrOffline(view, TERMS_PAGE);
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        // "${0}" in the configured URL is the language slot. For example, "…?lang=${0}" with code
        // "en" becomes "…?lang=en".
        String url = ConnInfoManager.INSTANCE.getUseUrl()
                .replace("${0}", LocaleManager.getLanguageCodeForComment());
        // Milliseconds, as postDelayed uses it. The timer is not cancelled on success; it just
        // does nothing once the flag is set.
        int agreementTimeout = ConnInfoManager.INSTANCE.getAgreementTimeout();
        termsWebView.loadUrl(url);
        termsWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!termsLoaded) {
                    loadPageOrOffline(termsWebView, TERMS_PAGE);
                }
            }
        }, agreementTimeout);
    }

    private void showNoNetworkView() {
        loadingView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
    }

    /**
     * The check boxes stay disabled and the loading view stays visible until both pages have
     * finished, whether remote or fallback.
     */
    private void updateAgreeState() {
        if (personalInfoLoaded && termsLoaded) {
            loadingView.setVisibility(View.GONE);
            termsCheckBox.setEnabled(true);
            policyCheckBox.setEnabled(true);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            termsCheckBox.setEnabled(false);
            policyCheckBox.setEnabled(false);
        }
    }

    @SuppressWarnings("deprecation")
    private void loadHtml(WebView webView, String html) {
        // Up to API 15 the charset goes in the encoding argument; later versions load the raw
        // HTML with loadDataWithBaseURL, so '#' and '%' in it need no encoding. Both declare UTF-8.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            webView.loadData(html, "text/html", "UTF-8");
        } else {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    /**
     * Entry point for the first load and for retry. It resumes where loading stopped: terms first,
     * and only the personal info page if the terms are already loaded. When offline nothing is
     * requested and the no-network view with its retry button is shown.
     */
    private void loadAgreements() {
        updateAgreeState();
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkView();
            return;
        }
        showLoadingView();
        if (!termsLoaded) {
            loadTerms();
        } else if (!personalInfoLoaded) {
            loadPersonalInfo();
        }
    }

    /**
     * Same pattern as loadTerms for the second page. Finishing this page ends the chain and
     * enables the check boxes through updateAgreeState.
     */
    private void loadPersonalInfo() {
        if (pendingPage == PERSONAL_INFO_PAGE) {
            return;
        }
        pendingPage = PERSONAL_INFO_PAGE;
        policyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pendingPage = null;
                personalInfoLoaded = true;
                updateAgreeState();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (isFaviconRequest(request)) {
                    return;
                }
                loadPageOrOffline(view, PERSONAL_INFO_PAGE);
                // After a fallback or an offline view, the loaded flag is still false, so this
                // keeps the boxes disabled until the fallback itself finishes.
                updateAgreeState();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (isFaviconRequest(request)) {
                    return;
                }
                loadPageOrOffline(view, PERSONAL_INFO_PAGE);
                updateAgreeState();
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        String url = ConnInfoManager.INSTANCE.getPersonalInfoSummaryUrl()
                .replace("${0}", LocaleManager.getLanguageCodeForComment());
        int agreementTimeout = ConnInfoManager.INSTANCE.getAgreementTimeout();
        policyWebView.loadUrl(url);
        policyWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!personalInfoLoaded) {
                    loadPageOrOffline(policyWebView, PERSONAL_INFO_PAGE);
                }
            }
        }, agreementTimeout);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setupViews(boolean shouldEnable) {
        agreeButton = findViewById(R.id.service_agreement_btn_agree);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(noCheck)) {
                    // Both boxes must be ticked. Otherwise a toast is shown and the activity stays
                    // open.
                    if (!agreedToPolicy || !agreedToTerms) {
                        Toast.makeText(
                                ServiceAgreementActivity.this, R.string.terms_toast, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });

        termsCheckBox = findViewById(R.id.service_agreement_check_terms_of_service);
        termsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the view's own selected state so the view and the flag stay in
                // step. The flag is what gets saved across recreation.
                if (!v.isSelected()) {
                    termsCheckBox.setSelected(true);
                    agreedToTerms = true;
                } else {
                    termsCheckBox.setSelected(false);
                    agreedToTerms = false;
                }
                updateAgreeButton();
            }

        });
        policyCheckBox = findViewById(R.id.service_agreement_check_privacy_policy);
        policyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    policyCheckBox.setSelected(true);
                    agreedToPolicy = true;
                } else {
                    policyCheckBox.setSelected(false);
                    agreedToPolicy = false;
                }
                updateAgreeButton();
            }

        });

        closeButton = (ImageView) findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        if (noCheck) {
            policyCheckBox.setVisibility(View.GONE);
            termsCheckBox.setVisibility(View.GONE);
            agreeButton.setVisibility(View.GONE);
        }

        loadingView = findViewById(R.id.loadingView);
        noNetworkView = findViewById(R.id.no_network);
        retryButton = (Button) findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAgreements();
            }
        });

        termsWebView = (WebView) findViewById(R.id.service_agreement_wv_terms_of_service);
        termsWebView.setBackgroundColor(0);
        termsWebView.setVerticalScrollBarEnabled(true);
        termsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Cache is cleared so the texts are fetched from the server rather than from an earlier
        // copy.
        termsWebView.clearCache(true);
        WebSettings termsWebSettings = termsWebView.getSettings();
        // JavaScript stays off for both the remote pages and the bundled copies.
        termsWebSettings.setJavaScriptEnabled(false);
        termsWebSettings.setBuiltInZoomControls(false);

        policyWebView = (WebView) findViewById(R.id.service_agreement_wv_privacy_policy);
        policyWebView.setBackgroundColor(0);
        policyWebView.setVerticalScrollBarEnabled(true);
        policyWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        policyWebView.clearCache(true);
        WebSettings policyWebSettings = policyWebView.getSettings();
        policyWebSettings.setJavaScriptEnabled(false);
        policyWebSettings.setBuiltInZoomControls(false);

        // Sets the initial activated state from the flags, which are both false here.
        updateAgreeButton();
    }

    private void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
    }

    /**
     * Activated only changes how the button looks. The click handler checks the flags again on its
     * own.
     */
    private void updateAgreeButton() {
        if (noCheck) {
            return;
        }
        if (agreedToPolicy && agreedToTerms) {
            agreeButton.setActivated(true);
        } else {
            agreeButton.setActivated(false);
        }
    }

    /**
     * Matches "/favicon.ico" anywhere in the URL, ignoring case. A null request or URL counts as
     * not a favicon.
     */
    private boolean isFaviconRequest(WebResourceRequest request) {
        return request != null
                && request.getUrl() != null
                && request.getUrl().toString().toLowerCase(Locale.US).contains("/favicon.ico");
    }

    /**
     * Stops the pending remote load and shows the bundled asset copy of the same page. When
     * offline it shows the no-network view instead and the loaded flag stays false, so retry loads
     * this page again.
     */
    private void loadPageOrOffline(WebView webView, String page) {
        webView.stopLoading();
        if (!NetworkUtil.isNetworkAvailable()) {
            pendingPage = null;
            showNoNetworkView();
        } else {
            loadHtml(webView, AssetUtil.readAsset(this, page, "UTF-8"));
        }
    }


}
