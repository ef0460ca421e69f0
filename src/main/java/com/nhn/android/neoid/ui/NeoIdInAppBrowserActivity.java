package com.nhn.android.neoid.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.util.DeviceAppInfo;

public class NeoIdInAppBrowserActivity extends Activity implements View.OnClickListener
{
    private static final String TAG = "NeoId|NeoIdInAppBrowserActivity";

    private LinearLayout mNaviBar;
    private ImageView mImgSeperator;
    private ImageView mImgCloseButton;
    private WebView mWebView;
    private LinearLayout mWholeView;

    private boolean mInFromTokenLoginActivity = false;
    
    public String mInOAuthUrl;
    private String mWebViewContent;
    private Context mContext;
    private ProgressBar mWebviewProgressbar;

    private byte[] drawableByteBottomBackGroundImg;
    private byte[] drawableByteCloseBtnImg;

    private void finishInAppActivity()
    {
        try
        {
            // A failure to stop loading is logged and does not prevent the activity from
            // finishing.
            mWebView.stopLoading();
        } catch(Exception e)
        {
            Log.e(TAG, "clear webView fail");
            e.printStackTrace();
        }

        finish();
    }

    private void initData()
    {
        mContext = this;

        //intent 정보
        if(this.getIntent() != null)
        {
            // A missing flag means false. A missing URL or content stays null.
            mInFromTokenLoginActivity = getIntent().getBooleanExtra(NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_FROM_TOKEN_LOGIN, false);
            mInOAuthUrl = getIntent().getStringExtra(NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_URL);
            mWebViewContent = getIntent().getStringExtra(NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_CONTENT);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView()
    {
        // Must run before setContentView further down. Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Image data 
        drawableByteBottomBackGroundImg = NeoIdImage.hexToByteArray(NeoIdImage.drawableByteStrBottomBackGroundImg);
        drawableByteCloseBtnImg = NeoIdImage.hexToByteArray(NeoIdImage.drawableByteStrCloseBtnImg);

        mWebviewProgressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The height is 5 raw pixels, not dp.
        mWebviewProgressbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
        mWebviewProgressbar.setVisibility(View.GONE);
        mWebviewProgressbar.setMax(100);

        mWebView = new WebView(this);
        // Weight 1 lets the WebView take the height left over by the 5-pixel progress bar and the
        // 40dp navigation bar.
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setHorizontalScrollbarOverlay(true);
        mWebView.setWebViewClient(new InAppWebViewClient());
        mWebView.setWebChromeClient(new InAppWebChromeClient());
        mWebView.setDownloadListener(mDefaultDownloadListener);
        String orgUserAgent = mWebView.getSettings().getUserAgentString();
        // The app's agent is appended after a space, so the WebView's default agent is kept as the
        // prefix.
        String addedUserAgent = orgUserAgent + " " + DeviceAppInfo.getUserAgent(this);

        mWebView.getSettings().setUserAgentString(addedUserAgent);
        
        // Navigation Layout 
        mNaviBar = new LinearLayout(this);
        LinearLayout.LayoutParams naviBarParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int) NeoIdImage.convertDpToPixel(40, mContext));
        mNaviBar.setGravity(Gravity.RIGHT | Gravity.CENTER);
        mNaviBar.setLayoutParams(naviBarParams);
        mNaviBar.setOrientation(LinearLayout.HORIZONTAL);
        
        BitmapDrawable bd=new BitmapDrawable(this.getResources(),BitmapFactory.decodeByteArray(drawableByteBottomBackGroundImg, 0, drawableByteBottomBackGroundImg.length));
        try
        {
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                mNaviBar.setBackground(bd);
            }
            else
            {
                mNaviBar.setBackgroundDrawable(bd);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        mImgSeperator = new ImageView(this);
        mImgSeperator.setLayoutParams(new LinearLayout.LayoutParams((int) NeoIdImage.convertDpToPixel(1, mContext), LinearLayout.LayoutParams.MATCH_PARENT));
        mImgSeperator.setBackgroundColor(Color.argb(255,0,0,0));
        mImgSeperator.invalidate();
        
        mImgCloseButton = new ImageView(this);
        // The width is a quarter of the screen. The height is 64/3 dp, about 21.3dp.
        mImgCloseButton.setLayoutParams(new LinearLayout.LayoutParams(NeoIdImage.getScreenWidth((Activity) mContext) / 4, (int) NeoIdImage.convertDpToPixel(64.0f / 3, mContext)));

        BitmapDrawable bd2 = new BitmapDrawable(this.getResources(), BitmapFactory.decodeByteArray(drawableByteCloseBtnImg, 0, drawableByteCloseBtnImg.length));
        mImgCloseButton.setImageDrawable(bd2);
        mImgCloseButton.setClickable(true);
        mImgCloseButton.setOnClickListener(this);
        mNaviBar.addView(mImgSeperator);
        mNaviBar.addView(mImgCloseButton);

        //NeoId Activity View
        mWholeView = new LinearLayout(this);
        mWholeView.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mWholeView.setOrientation(LinearLayout.VERTICAL);
        
        mWholeView.addView(mWebviewProgressbar);
        mWholeView.addView(mWebView);
        mWholeView.addView(mNaviBar);

        setContentView(mWholeView);
    }

    private boolean isFinalUrl(boolean blOverrideUrl, String preUrl, String pageUrl)
    {
        // 로그인 성공시 Finish URL을 호출한다
        if( pageUrl != null && NeoIdDefine.URLCOND_FINISH != null && pageUrl.startsWith(NeoIdDefine.URLCOND_FINISH) )
        {
           return true; 
        } else
        {
            return false;
        }
    }

    // true when the url is not permitted in the webview and should open in an external browser
    private boolean loadBrowser(String pageUrl)
    {
        // An empty URL and about:blank stay in the WebView, as do permitted URLs. Any other URL is
        // handed to an external app.
        if( (pageUrl.length() > 0) && !pageUrl.contentEquals("about:blank") )
        {
            for(String urlCond : NeoIdDefine.URLCOND_WEBVIEW_PERMITTED)
            {
                // Matches a permitted prefix exactly, ignoring case, or when it is followed by "?"
                // or "/". A condition "X" matches "X?a=1" and "X/b" but not "Xb". The prefix
                // checks are case sensitive.
                if(pageUrl.equalsIgnoreCase(urlCond) || pageUrl.startsWith(urlCond + "?") || pageUrl.startsWith(urlCond + "/"))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void registerSizeChangeListener()
    {
        final View activityRootView = mWholeView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                activityRootView.getWindowVisibleDisplayFrame(r);

                // The visible frame shrinks when the soft keyboard opens. For example, a root
                // height of 1920 and a visible frame of 1200 give a difference of 720, which is
                // over 100, so the navigation bar is hidden. A difference of 100 or less, such as
                // a status bar alone, keeps it shown.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 100) 
                {// if more than 100 pixels, its probably a keyboard...
                  mNaviBar.setVisibility(View.GONE);
                } else
                {
                  mNaviBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    ///////////////////////////////////////////////////////////////////////
    /////////////////////         Event 처리               ////////////////////
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v)
    {
        // Only the close button registers this listener.
        if(v == mImgCloseButton) 
        {
            finishInAppActivity();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        registerSizeChangeListener();
        
        if(NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "webview url -> " + mInOAuthUrl);
        // Without a URL nothing is loaded, and the page shows only the close bar.
        if (null == mInOAuthUrl) return;
        
        if (TextUtils.isEmpty(mWebViewContent))
        {
            mWebView.loadUrl(mInOAuthUrl);
        } else 
        {
            if(NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "webview content -> " + mWebViewContent);
            // The URL serves as the base, so relative links in the supplied HTML resolve against
            // it.
            mWebView.loadDataWithBaseURL(mInOAuthUrl, mWebViewContent, "text/html", null, null);
        }
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        
        //memory clear
        drawableByteBottomBackGroundImg = null;
        drawableByteCloseBtnImg = null;
        
        //webView Clear
        if (null != mWebView){
            // The WebView is detached from its parent before destroy() and then nulled, so the
            // lifecycle guards skip it.
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            if (null != mWholeView) mWholeView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null; 
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // WebView.onPause and onResume exist only from API 11.
        if(mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) mWebView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if(mWebView != null)
        {
            // resumeTimers applies to every WebView in the process, not only this one.
            mWebView.resumeTimers();
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
            {
                mWebView.onResume();
            }
        }
    }

    /////////////////////////////////////////////////////////////////////
    ///////////////////////       각종 콜백 처리               //////////////////
    /////////////////////////////////////////////////////////////////////

    public class InAppWebViewClient extends WebViewClient
    {
        /**
         * Starts empty. It changes only in shouldOverrideUrlLoading and is used for logging and as
         * the previous URL passed to isFinalUrl.
         */
        private String preUrl = "";

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend)
        {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            if(mWebviewProgressbar != null)
            {
                mWebviewProgressbar.setVisibility(View.GONE);
            }
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            if(NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "[star] pre url : " + preUrl);
            if(NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "[star]     url : " + url);
            // The finish URL is caught here as well as in shouldOverrideUrlLoading, so a redirect
            // that does not pass through the override still ends the flow. In this branch the
            // progress bar is not shown.
            if(isFinalUrl(false, this.preUrl, url))
            {
                mWebView.stopLoading();
                // A caller that came from the token login gets the URL back through the activity
                // result under "url". Otherwise the SDK manager receives it directly.
                if(mInFromTokenLoginActivity)
                {
                    setResult(RESULT_OK, new Intent().putExtra(NeoIdInAppBrowserOutIntentData.INTENT_PARAM_KEY_URL, url));
                } else
                {                   
                    NeoIdSdkManager.callFinish(mContext, url, null);
                }
                finishInAppActivity();
            } else
            {
                super.onPageStarted(view, url, favicon);
                if(mWebviewProgressbar != null)
                {
                    mWebviewProgressbar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            if(mWebviewProgressbar != null)
            {
                mWebviewProgressbar.setVisibility(View.GONE);
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            if(mWebviewProgressbar != null)
            {
                mWebviewProgressbar.setVisibility(View.GONE);
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if(NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "[over] pre url : " + preUrl);
            if(NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "[over]     url : " + url);
            if(isFinalUrl(true, preUrl, url))
            {
                mWebView.stopLoading();
                if(mInFromTokenLoginActivity)
                {
                    setResult(RESULT_OK, new Intent().putExtra(NeoIdInAppBrowserOutIntentData.INTENT_PARAM_KEY_URL, url));
                } else
                {                   
                    NeoIdSdkManager.callFinish(mContext, url, null);
                }

                finishInAppActivity();
                return true;
            } else if(loadBrowser(url))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try
                {
                    startActivity(intent);
                } catch (ActivityNotFoundException e)
                {
                    e.printStackTrace();
                }
                return true;
            } else
            {
                // Loads permitted URLs here and returns true. preUrl is updated only for URLs
                // loaded this way.
                view.loadUrl(url);
                this.preUrl = url;
                return true;
            }
        }
    }

    public class InAppWebChromeClient extends WebChromeClient
    {
        /**
         * A private constructor, so only this activity creates it.
         */
        private InAppWebChromeClient()
        {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            if(mWebviewProgressbar != null)
            {
                mWebviewProgressbar.setProgress(newProgress);
            }
        }
    }

    /**
     * A field initializer, so it is assigned before onCreate, and initView can attach it.
     */
    public final DownloadListener mDefaultDownloadListener = new DownloadListener()
    {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
        {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            try
            {
                startActivity(intent);
            } catch (Throwable t)
            {
                t.printStackTrace();
                try
                {
                    // Retries with the URL alone when no app accepts the MIME type. setData clears
                    // the type set above.
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception t1)
                {
                    t1.printStackTrace();
                }
            }
        }
    };
    
    ///////////////////////////////////////////////////////////////////////
    /////////////////////         INTENT PARAM               ////////////////////
    ///////////////////////////////////////////////////////////////////////
    public class NeoIdInAppBrowserOutIntentData
    {
        /**
         * The result key has the same value as the incoming URL key.
         */
        public static final String INTENT_PARAM_KEY_URL = "url";
    }
    
    public class NeoIdInAppBrowserInIntentData
    {
        public static final String INTENT_PARAM_KEY_URL = "url";
        public static final String INTENT_PARAM_KEY_CONTENT = "content";
        public static final String INTENT_PARAM_KEY_FROM_TOKEN_LOGIN = "from_token_login";
    }
    
}
