package tv.vlive.ui.home.web;

/**
 * Navigation operations the fragment needs from whatever wraps the web view.
 */
public interface WebViewInterface {

    boolean canGoBack();

    boolean canGoForward();

    void goBack();

    void goForward();

    void loadUrl(String url);
}
