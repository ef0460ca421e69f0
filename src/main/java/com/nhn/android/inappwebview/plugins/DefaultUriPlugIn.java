package com.nhn.android.inappwebview.plugins;

import android.app.Activity;

import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.log.Logger;
import com.nhn.webkit.UrlHelper;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

/**
 * 브라우저가 처리해야 할 schema URL 처리 즉, intent URL에 대한 처리와 tel, sms, mms 등의 URL 처리를 담당하는 PlugIn
 */
public class DefaultUriPlugIn extends WebServicePlugin
{
    public IWebServicePlugin mIWebServicePlugin = null;

    public DefaultUriPlugIn(IWebServicePlugin plugin)
    {
        mIWebServicePlugin = plugin;
    }

    @Override
    public int getPlugInCode()
    {
        return 1001;
    }

    @Override
    public boolean isMatchedURL(String url)
    {
        // Matches only URLs that URLUtil.isValidUrl rejects, so ordinary web URLs never reach
        // processURL.
        return !UriActionRunner.isLoadableUriByWebView(url);
    }

    @Override
    public boolean processURL(WebView view, String url, Object extraData)
    {
        boolean result = false;

        Activity context = mIWebServicePlugin.getParentActivity();
        try {
            // Intent & tel/sms/mms
            result = UriActionRunner.launchByDefaultUri(context, url);

            // Runs only when no known-scheme handler launched anything. On a device with neither
            // the telephony feature nor a phone type, tel and sms links get an error dialog
            // instead of a generic launch.
            if (!result && !UriActionRunner.supportsTelephony(context) && UrlHelper.isSmsOrTelUrl(url)) {
                if (mDialogManager == null) {
                    return result;
                }
                // 전화 기능을 지원하지 않는 경우
                DialogManager.createTelephonyError(context).show();
                result = true;
            } else if (!result){
                // 기타 프로토콜에 대한 처리
                UriActionRunner.launchByUnknowUri(context, url);
                // Reported as handled even when launchByUnknowUri could not start any activity.
                result = true;
            }
        } catch (Exception e){
            // An exception leaves result at whatever it held when the exception was thrown.
            Logger.printStackTrace(e);
        }

        return result;
    }
}
