package com.nhn.android.inappwebview.plugins;

import android.webkit.WebView;

import com.nhn.webkit.WebServicePlugin;

/**
 * redirection 링크 URL을 체크하는 클래스
 */
public class NaverRedirectPlugIn extends WebServicePlugin
{
    @Override
    public int getPlugInCode()
    {
        return 1009;
    }

    @Override
    public boolean isMatchedURL(String url)
    {
        // Plain substring test, so these hosts also match when they appear inside a query string.
        if (url.indexOf("//cc.naver.com/") >= 0 || url.indexOf("//cr.naver.com/") >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean processURL(WebView view, String url, Object extraData)
    {
        // Always reports the URL as not handled.
        return false;
    }
}
