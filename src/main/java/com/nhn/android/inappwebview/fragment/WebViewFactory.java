package com.nhn.android.inappwebview.fragment;

import android.content.Context;

import com.nhn.android.inappwebview.InAppBaseWebView;
import com.nhn.android.inappwebview.InAppBaseWebViewClient;
import com.nhn.android.inappwebview.InAppWebChromeClient;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;
import com.nhn.webkit.WebViewClient;

public class WebViewFactory {

	/**
	 * Any construction failure is rethrown wrapped in a checked Exception.
	 */
	public static WebView create(Context context) throws Exception {
		WebView webView = null;

		try{
			webView = new InAppBaseWebView(context);
		}catch (Exception e) {
			throw new Exception(e);
		}
		return webView;

	}
	
	public static WebChromeClient createWebChromeClient(Context context) {
		return new InAppWebChromeClient(context);
	}

	public static WebViewClient createWebViewClient(WebServicePlugin.IWebServicePlugin webService) {
		// The plugin is supplied through init instead of the constructor.
		InAppBaseWebViewClient webViewClient =  new InAppBaseWebViewClient(null);
		webViewClient.init(webService);
		return webViewClient;
	}

}
