package com.naver.vapp.base.widget.vfan;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that shows a post's html content; its holder reads the content height through
 * getVerticalScrollRange.
 */
public class PostContentWebView extends WebView {

    public PostContentWebView(Context context) {
        super(context);
    }

    public PostContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostContentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The height of the whole content, which may exceed the view's own height. */
    public int getVerticalScrollRange() {
        return computeVerticalScrollRange();
    }
}
