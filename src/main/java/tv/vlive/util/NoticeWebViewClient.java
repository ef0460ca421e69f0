package tv.vlive.util;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NoticeWebViewClient extends WebViewClient {

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // The scheme is read but never used; every URL falls through to the default handling.
    Uri uri = request.getUrl();
    String scheme = uri.getScheme();
    return super.shouldOverrideUrlLoading(view, request);
  }
}
