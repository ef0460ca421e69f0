package com.naver.vapp.auth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;

import com.naver.vapp.R;
import com.naver.vapp.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.utils.LogManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

/**
 * A WebView activity for Twitter OAuth login, built on twitter4j.
 */
public class TwitterWebViewActivity extends Activity implements OnClickListener {
    /**
     * Callback origin: a page from this host ends the web flow instead of being shown. It is also
     * the callback passed when the request token is fetched.
     */
    static final String VLIVE_URL = "http://vlive.tv";
    /**
     * Pages on this origin stay inside the WebView; any other origin except the callback is sent
     * to an external app.
     */
    static final String TWITTER_URL = "https://api.twitter.com";

    public static final String EXTRA_OAUTH_TOKEN_KEY = "EXTRA_OAUTH_TOKEN";
    public static final String EXTRA_OAUTH_TOKEN_SECRET_KEY = "EXTRA_OAUTH_TOKEN_SECRET";

    /**
     * Error code for login failure.
     */
    public static final String EXTRA_ERROR_CODE_KEY = "EXTRA_ERROR_CODE";
    /**
     * Error message for login failure.
     */
    public static final String EXTRA_ERROR_MESSAGE_KEY = "EXTRA_ERROR_MESSAGE";

    private static final String TAG = "TwitterWebViewActivity";

    private Twitter twitter;
    private RequestToken requestToken;
    private String oauthVerifier;

    private int errorCode;
    private String errorMessage;

    private WebView webView;
    private ProgressBar progressBar;

    private LinearLayout rootLayout;
    private LinearLayout bottomBar;
    private ImageView divider;
    private ImageView closeButton;
    private Context context;

    /*
     * Opens a download in an external application.
     */
    final DownloadListener downloadListener = new DownloadListener() {

        // First tries the URL with its mime type; if no app accepts that, retries with the URL
        // alone. A second failure is ignored, so the download is silently dropped.
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            try {
                startActivity(intent);
            } catch (Throwable t) {
                t.printStackTrace();
                /* retry without the mime type. */
                try {
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        initTwitter();
        initViews();
        // Must run after initViews, because it reads rootLayout and bottomBar.
        watchKeyboardVisibility();
        // The request token is fetched off the main thread; its result loads the login page or
        // finishes with an error.
        new GetOAuthLoginUrlTask().execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its parent before destroy so the layout no longer holds it.
        if (webView != null) {
            webView.stopLoading();
            if (rootLayout != null) {
                rootLayout.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        if (webView != null) {
            // Restarts JavaScript timers, which are shared by all WebViews in the process.
            webView.resumeTimers();
        }

    }

    private void watchKeyboardVisibility() {
        final View layout = rootLayout;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            private int rootHeight;
            private int fullVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                layout.getWindowVisibleDisplayFrame(r);

                int screenHeight = layout.getRootView().getHeight();
                if (screenHeight != rootHeight) {
                    rootHeight = screenHeight;
                    fullVisibleHeight = 0;
                }
                int visibleHeight = r.bottom - r.top;
                fullVisibleHeight = Math.max(fullVisibleHeight, visibleHeight);
                // Height lost from the largest visible frame seen for this root height, taken as
                // the soft keyboard. For example, a largest frame of 1800 px shrinking to 1200 px
                // gives 600.
                int keypadHeight = fullVisibleHeight - visibleHeight;

                // A gap of over 100 px counts as an open keyboard; the bottom bar is hidden so the
                // login form keeps the space.
                if (keypadHeight > 100) {
                    bottomBar.setVisibility(View.GONE);
                } else {
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"SetJavaScriptEnabled", "RtlHardcoded"})
    private void initViews() {
        // requestWindowFeature must run before setContentView, so this stays at the top of the
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /**
         * Init Progress Bar.
         */
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 5));
        progressBar.setVisibility(View.GONE);
        progressBar.setMax(100);

        /**
         * Init WebView instance and settings.
         */
        webView = new WebView(context);
        // A weight of 1 lets the WebView take whatever height the progress bar and bottom bar
        // leave.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                1.0f));
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(true);

        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebViewClient(new InAppWebViewClient());
        webView.setWebChromeClient(new InAppWebChromeClient());
        webView.setDownloadListener(downloadListener);

        /**
         * Init bottom bar and closeButton.
         */
        bottomBar = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) dpToPx(48.00f,
                        context));
        bottomBar.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        bottomBar.setLayoutParams(params);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(Color.parseColor("#f7f7f7"));

        divider = new ImageView(context);
        divider.setLayoutParams(new LayoutParams((int) dpToPx(1.00f, context), LayoutParams.MATCH_PARENT));
        divider.setBackgroundColor(Color.argb(255, 0, 0, 0));
        divider.invalidate();

        closeButton = new ImageView(context);
        // The close button is a quarter of the screen width and 21.33 dp high.
        closeButton.setLayoutParams(new LayoutParams(getScreenWidth((Activity) context) / 4, (int) dpToPx(
                21.333334f, context)));
        closeButton.setImageResource(R.drawable.close_x);
        closeButton.setClickable(true);
        closeButton.setOnClickListener(this);

        bottomBar.addView(divider);
        bottomBar.addView(closeButton);

        /**
         * Root layout to view all.
         */
        rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(progressBar);
        rootLayout.addView(webView);
        rootLayout.addView(bottomBar);

        setContentView(rootLayout);
    }

    /**
     * Returns true only when the query has both oauth_token and oauth_verifier, and stores the
     * verifier. If "denied" is present, the activity finishes as cancelled and false is still
     * returned. A URL with no query returns false.
     */
    private boolean handleCallbackUrl(String url) {

        try {
            final Map<String, String> query = parseQuery(new URL(url).getQuery());
            if (query != null) {
                if (query.containsKey("oauth_token") && query.containsKey("oauth_verifier")) {
                    oauthVerifier = query.get("oauth_verifier");
                    return true;
                }

                if (query.containsKey("denied")) {
                    cancelLogin();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * An empty URL and about:blank count as internal, so they are never handed to another app.
     */
    private boolean isExternalUrl(String url) {
        if (url.length() > 0 && !url.contentEquals("about:blank")) {
            if (hasSameOrigin(url, VLIVE_URL)) {
                return false;
            }

            if (hasSameOrigin(url, TWITTER_URL)) {
                return false;
            }

            return true;
        }

        return false;
    }

    private void initTwitter() {
        ConfigurationBuilder cb = new ConfigurationBuilder();
        cb.setOAuthConsumerKey(TwitterAuthWrapper.consumerKey);
        cb.setOAuthConsumerSecret(TwitterAuthWrapper.consumerSecret);
        Configuration config = cb.build();
        twitter = new TwitterFactory(config).getInstance();
    }

    /**
     * Always finishes with RESULT_CANCELED. The extras are attached only when errorCode is
     * positive, and the message only when it is non-empty.
     */
    private void finishWithError() {
        Intent intent = null;
        if (errorCode > 0) {
            intent = new Intent();
            intent.putExtra(EXTRA_ERROR_CODE_KEY, errorCode);

            if (!TextUtils.isEmpty(errorMessage)) {
                intent.putExtra(EXTRA_ERROR_MESSAGE_KEY, errorMessage);
            }
        }

        if (intent != null) {
            setResult(Activity.RESULT_CANCELED, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }

    private int getScreenWidth(Activity activity) {
        final WindowManager wm = activity.getWindowManager();
        return wm.getDefaultDisplay().getWidth();
    }

    private void cancelLogin() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Scales by densityDpi relative to 160. For example, 48 dp at 480 dpi gives 48 × 3 = 144 px.
     */
    public static float dpToPx(float dpIn, Context context) {
        return dpIn * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Returns null for a null query. A pair with no "=" maps to an empty value, and a pair with
     * more than one "=" is dropped. Values are not URL-decoded, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> parseQuery(String query) {

        if (query == null) {
            return null;
        }

        final String[] args = query.split("&");
        final Map<String, String> argMap = new HashMap<String, String>();

        for (final String arg : args) {
            final String[] nvp = arg.split("=");
            if (nvp.length == 2) {
                argMap.put(nvp[0], nvp[1]);
            } else if (nvp.length == 1) {
                argMap.put(nvp[0], "");
            }
        }

        return argMap;
    }

    private boolean isCallbackUrl(String url) {
        if (hasSameOrigin(url, VLIVE_URL)) {
            return true;
        }

        return false;
    }

    /**
     * Compares scheme, host and port only; the path is ignored. Ports must match exactly, so an
     * explicit default port differs from an omitted one (-1).
     */
    private static boolean hasSameOrigin(String url, String base) {
        final Uri target = Uri.parse(url);
        final Uri origin = Uri.parse(base);
        return origin.getScheme().equalsIgnoreCase(target.getScheme())
                && origin.getHost().equalsIgnoreCase(target.getHost())
                && origin.getPort() == target.getPort();
    }

    private class InAppWebChromeClient extends WebChromeClient {

        public InAppWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    }

    private class InAppWebViewClient extends WebViewClient {

        private String lastUrl = "";

        public InAppWebViewClient() {
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            LogManager.debug(TAG, "["
                    + "star] pre url : " + this.lastUrl);
            LogManager.debug(TAG, "["
                    + "star] " + "    url : " + url);

            // The callback is also caught here because a redirect may not reach
            // shouldOverrideUrlLoading. The callback page itself is then never shown.
            if (isCallbackUrl(url)) {

                if (handleCallbackUrl(url)) {
                    new GetAccessTokenTask().execute();
                } else {
                    finishWithError();
                }

            } else {
                super.onPageStarted(view, url, favicon);

                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isCallbackUrl(url)) {
                if (handleCallbackUrl(url)) {
                    new GetAccessTokenTask().execute();
                } else {
                    finishWithError();
                }

                return true;
            }

            // open external urls in another application
            if (isExternalUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Every in-app navigation is loaded by hand and the call returns true, so lastUrl
            // tracks the last loaded URL.
            view.loadUrl(url);
            lastUrl = url;

            return true;
        }
    }

    /**
     * Class for task to get Oauth login Url from Twitter.
     * <p/>
     * Async Task to get Request token from twitter api
     */
    private class GetOAuthLoginUrlTask extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {

            try {
                // Blocking network call; doInBackground runs it off the main thread. requestToken
                // is kept for the access-token exchange.
                requestToken = twitter.getOAuthRequestToken(VLIVE_URL);
                return requestToken.getAuthorizationURL();
            } catch (TwitterException e) {
                e.printStackTrace();
                errorCode = 4353;
                errorMessage = e.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                errorCode = 4353;
                errorMessage = e.getMessage();
            }

            // An empty result tells onPostExecute to finish with the stored error.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            if (result != null && result.length() > 0) {
                try {
                    webView.loadUrl(result);
                } catch (Exception e) {
                    LogManager.error(TAG, "webview loadUrl error url:" + result, e);
                    finishWithError();
                }
            } else {
                finishWithError();
            }
        }

    }

    /**
     * Class for task to get token and secret from twitter.
     * <p/>
     * Async Task to get access tokens from the twitter api
     */
    private class GetAccessTokenTask extends AsyncTask<Void, Void, Boolean> {

        private String accessToken;
        private String accessTokenSecret;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // Needs the requestToken from GetOAuthLoginUrlTask and the verifier parsed by
                // handleCallbackUrl.
                final AccessToken token = twitter.getOAuthAccessToken(requestToken, oauthVerifier);
                accessToken = token.getToken();
                accessTokenSecret = token.getTokenSecret();
                return true;
            } catch (TwitterException e) {
                errorCode = 4353;
                errorMessage = e.getMessage();
            } catch (RuntimeException e) {
                errorCode = 4353;
                errorMessage = e.getMessage();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            Intent intent = new Intent();
            if (result) {
                intent.putExtra(EXTRA_OAUTH_TOKEN_KEY, accessToken);
                intent.putExtra(EXTRA_OAUTH_TOKEN_SECRET_KEY, accessTokenSecret);
                setResult(RESULT_OK, intent);
                TwitterWebViewActivity.this.finish();
            } else {
                finishWithError();
            }

        }
    }
}
