package com.naver.vapp.base.auth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.naver.vapp.R;
import com.naver.vapp.base.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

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
 * Hosts the Twitter OAuth 1.0a flow in a WebView: fetch a request token, load its authorization
 * page, catch the redirect to CALLBACK_URL, then trade the verifier for an access token that is
 * returned as result extras.
 */
public class TwitterWebViewActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = "TwitterWebViewActivity";
    /**
     * Never loaded for real; any URL starting with this prefix is taken as the end of
     * authorization and intercepted before the page is fetched.
     */
    public static final String CALLBACK_URL = "http://oauth-callback.example";
    public static final String TWITTER_API_URL = "https://api.twitter.com";
    public static final String EXTRA_OAUTH_TOKEN = "EXTRA_OAUTH_TOKEN";
    public static final String EXTRA_OAUTH_TOKEN_SECRET = "EXTRA_OAUTH_TOKEN_SECRET";
    public static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";

    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout rootLayout;
    private LinearLayout toolbar;
    private ImageView divider;
    private ImageView closeButton;

    private Context context;
    private Twitter twitter;
    private RequestToken requestToken;
    private String oauthVerifier;
    /**
     * Stays 0 unless a background task fails, and finishWithError attaches the extras only when it
     * is greater than 0.
     */
    private int errorCode;
    private String errorMessage;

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
        setupKeyboardVisibilityListener();
        // Runs after initViews, because onPostExecute loads the URL into webView.
        new GetOAuthLoginUrlTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its parent before destroy so no view still holds it once it
        // is torn down.
        if (webView != null) {
            webView.stopLoading();
            if (rootLayout != null)
                rootLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            // Timers are global to all WebViews in the process, so they are resumed here in case
            // another screen paused them.
            webView.resumeTimers();
        }
    }

    /**
     * Exchanges the request token and verifier for an access token off the main thread; on success
     * the token and secret go back with RESULT_OK.
     */
    public class GetAccessTokenTask extends AsyncTask<Void, Void, Boolean> {
        private String accessToken;
        private String tokenSecret;

        private GetAccessTokenTask() {}

        @Override
        public Boolean doInBackground(Void ... voids) {
            try {
                // Needs requestToken from GetOAuthLoginUrlTask and oauthVerifier from
                // parseOauthCallback; a null or stale value surfaces through the catch blocks.
                AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, oauthVerifier);
                this.accessToken = accessToken.getToken();
                tokenSecret = accessToken.getTokenSecret();
                return Boolean.TRUE;
            } catch (TwitterException e) {
                errorCode = 4353;
                errorMessage = e.getMessage();
            } catch (RuntimeException e) {
                errorCode = 4353;
                errorMessage = e.getMessage();
            }
            return Boolean.FALSE;
        }

        @Override
        public void onPreExecute() {}

        @Override
        public void onPostExecute(Boolean bSuccess) {
            Intent intent = new Intent();
            if (bSuccess) {
                intent.putExtra(EXTRA_OAUTH_TOKEN, accessToken);
                intent.putExtra(EXTRA_OAUTH_TOKEN_SECRET, tokenSecret);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finishWithError();
            }
        }
    }

    /**
     * Fetches a request token bound to CALLBACK_URL and returns its authorization URL, or "" on
     * failure so onPostExecute ends the activity with an error.
     */
    public class GetOAuthLoginUrlTask extends AsyncTask<Void, String, String> {
        private GetOAuthLoginUrlTask() {}

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(Void ... voids) {
            try {
                requestToken = twitter.getOAuthRequestToken(
                        TwitterWebViewActivity.CALLBACK_URL);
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

            return "";
        }

        @Override
        public void onPostExecute(String url) {
            // An empty string means the request-token call failed, and errorCode has already been
            // set by doInBackground.
            if (url != null && url.length() > 0) {
                try {
                    webView.loadUrl(url);
                } catch (Exception e) {
                    LogManager.e(LOG_TAG, "webview loadUrl error url:" + url, e);
                    finishWithError();
                }
            } else {
                finishWithError();
            }
        }
    }

    public class InAppWebViewClient extends WebViewClient {
        private String lastUrl = "";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogManager.debug(LOG_TAG,"[star] pre url : " +lastUrl);
            LogManager.debug(LOG_TAG,"[star]     url : " +url);
            // The callback is handled here as well as in shouldOverrideUrlLoading, because some
            // redirects reach onPageStarted without passing through the override.
            if (TwitterWebViewActivity.this.isCallbackUrl(url)) {
                boolean successful = parseOauthCallback(url);
                if (successful) {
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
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
        public void onFormResubmission(WebView view, final Message dontResend, final Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the callback host. A second match in
            // onPageStarted can start another GetAccessTokenTask for the same redirect.
            if (TwitterWebViewActivity.this.isCallbackUrl(url)) {
                boolean successful = parseOauthCallback(url);
                if (successful) {
                    new GetAccessTokenTask().execute();
                } else {
                    finishWithError();
                }
                return true;
            }
            // Links outside Twitter's API host and the callback go to an external app; everything
            // else stays in this WebView.
            if (shouldOpenExternally(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogManager.e(LOG_TAG, "no activity to view url:" + url, e);
                }
                return true;
            } else {
                view.loadUrl(url);
                lastUrl=url;
                return true;
            }
        }
    }

    public class InAppWebChromeClient extends WebChromeClient {
        private InAppWebChromeClient() {}

        @Override
        public void onProgressChanged (WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    }

    public final DownloadListener downloadListener = new DownloadListener() {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            try {
                startActivity(intent);
            } catch (Throwable ex) {
                ex.printStackTrace();
                try {
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        }
    };

    /**
     * Splits the query on & and =, with no URL decoding. For "a=1&b" the result is {a=1, b=""}. A
     * pair such as "a=1=2" splits into three parts and is dropped. A null query returns null.
     */
    private static Map<String, String> parseQuery(final String query) {
        if (query == null) return null;
        String[] params = query.split("&");
        Map<String, String> paramMap = new HashMap<String, String>();
        for (String param : params) {
            String[] val = param.split("=");
            if (val.length == 2) {
                paramMap.put(val[0], val[1]);
            } else if (val.length == 1) {
                paramMap.put(val[0], "");
            }
        }
        return paramMap;
    }

    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales from the 160 dpi baseline. For example, 48 dp at 480 dpi gives 144 px.
        return dp * (metrics.densityDpi / 160f);
    }

    private int getDisplayWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    private void initTwitter() {
        ConfigurationBuilder builder = new ConfigurationBuilder();
        builder.setOAuthConsumerKey(TwitterAuthWrapper.CONSUMER_KEY);
        builder.setOAuthConsumerSecret(TwitterAuthWrapper.CONSUMER_SECRET);
        Configuration configuration = builder.build();
        twitter = new TwitterFactory(configuration).getInstance();
    }

    @SuppressLint({"SetJavaScriptEnabled", "RtlHardcoded"})
    private void initViews() {
        // This must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
        progressBar.setLayoutParams(progressBarParams);
        progressBar.setVisibility(View.GONE);
        progressBar.setMax(100);
        webView = new WebView(context);
        LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        webView.setLayoutParams(webViewLayoutParams);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(true);
        // Clearing the cache and history starts each login without leftovers from an earlier
        // session's pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebViewClient(new InAppWebViewClient());
        webView.setWebChromeClient(new InAppWebChromeClient());
        webView.setDownloadListener(downloadListener);

        toolbar = new LinearLayout(context);
        int height = (int)dpToPx(48, context);  //fixed height
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        toolbar.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        toolbar.setLayoutParams(layoutParams);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(Color.parseColor("#f7f7f7"));
        divider = new ImageView(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams((int)dpToPx(1, context), LinearLayout.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.argb(255, 0, 0, 0));
        divider.invalidate();
        closeButton = new ImageView(context);
        // The close button is a quarter of the display width wide and 32*2/3 ≈ 21.3 dp tall.
        LinearLayout.LayoutParams imageButtonParams = new LinearLayout.LayoutParams(getDisplayWidth((Activity)context) / 4,(int) dpToPx(32*2/3f, context));
        closeButton.setLayoutParams(imageButtonParams);
        closeButton.setImageResource(R.drawable.btn_close);
        closeButton.setClickable(true);
        closeButton.setOnClickListener(this);
        toolbar.addView(divider);
        toolbar.addView(closeButton);
        rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The order sets the vertical stack: progress bar, then the WebView with weight 1 filling
        // the space left, then the toolbar.
        rootLayout.addView(progressBar);
        rootLayout.addView(webView);
        rootLayout.addView(toolbar);

        setContentView(rootLayout);
    }

    private boolean isCallbackUrl(String urlString) {
        if (urlString.startsWith(CALLBACK_URL)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when both oauth_token and oauth_verifier are present. A "denied" parameter
     * ends the activity as cancelled but still returns false, so callers also call
     * finishWithError, and setResult is run twice.
     */
    private boolean parseOauthCallback(String urlString) {
        try {
            URL url = new URL(urlString);
            Map<String, String> paramMap = parseQuery(url.getQuery());
            if (paramMap != null) {
                if (paramMap.containsKey("oauth_token") && paramMap.containsKey("oauth_verifier")) {
                    oauthVerifier = paramMap.get("oauth_verifier");
                    return true;
                } else if (paramMap.containsKey("denied")) {
                    finishCancelled();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean shouldOpenExternally(String url) {
        // An empty URL and about:blank are never sent out of the app.
        boolean shouldOpen = url.length() > 0 && !url.contentEquals("about:blank");
        if (shouldOpen) {
            shouldOpen = !url.startsWith(CALLBACK_URL);
        }

        if (shouldOpen) {
            shouldOpen = !url.startsWith(TWITTER_API_URL);
        }
        return shouldOpen;
    }

    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Without a recorded error code the activity is cancelled with no extras, the same as a plain
     * cancel.
     */
    private void finishWithError() {
        Intent intent = null;
        if (errorCode > 0) {
            intent = new Intent();
            intent.putExtra(EXTRA_ERROR_CODE, errorCode);
            if (!TextUtils.isEmpty(errorMessage))
                intent.putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
        }
        if (intent != null) {
            setResult(RESULT_CANCELED, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void setupKeyboardVisibilityListener() {
        final View rootView = rootLayout;
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int rootHeight;
            private int fullVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = rootView.getRootView().getHeight();
                if (screenHeight != rootHeight) {
                    rootHeight = screenHeight;
                    fullVisibleHeight = 0;
                }
                int visibleHeight = visibleFrame.bottom - visibleFrame.top;
                fullVisibleHeight = Math.max(fullVisibleHeight, visibleHeight);
                // A drop of more than 100 px from the largest visible frame seen for this root
                // height is taken to mean the soft keyboard is showing, so the toolbar is hidden
                // to leave room for the page.
                int heightDiff = fullVisibleHeight - visibleHeight;
                if (heightDiff > 100) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
