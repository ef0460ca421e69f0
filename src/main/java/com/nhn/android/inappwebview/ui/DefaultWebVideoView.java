package com.nhn.android.inappwebview.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebChromeClient;

/**
 * Shows a black full-size overlay in the given ViewGroup while the WebView requests a custom video
 * view.
 */
public class DefaultWebVideoView implements OnVideoCustomViewListener {

    public ViewGroup mViewGroup = null;

    public DefaultWebVideoView(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
    }

    public FrameLayout overlayView = null;

    @Override
    public View getVideoLoadingProgressView() {
        LinearLayout layout = new LinearLayout(mViewGroup.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ProgressBar progessBar = new ProgressBar(mViewGroup.getContext());
        progessBar.setIndeterminate(true);
        TextView progressText = new TextView(mViewGroup.getContext());
        // The string resource id is stored as a tag only; the text itself stays empty.
        progressText.setTag(R.string.appcore_msg_progress);
        layout.addView(progessBar);
        layout.addView(progressText);
        return layout;
    }

    @Override
    public boolean isShowing() {
        // Showing means an overlay exists, which is true from onShowCustomView until
        // onHideCustomView.
        return overlayView != null;
    }

    @Override
    public boolean onHideCustomView() {

        if (overlayView != null) {
            mViewGroup.removeView(overlayView);
            overlayView = null;
            return true;
        }

        return false;
    }

    /**
     * The passed video view and callback are not attached or kept; only a black overlay is shown.
     * A second call adds another overlay and loses the reference to the first.
     */
    @Override
    public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        overlayView = new FrameLayout(view.getContext());

        overlayView.setBackgroundColor(Color.BLACK);

        mViewGroup.addView(overlayView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        return true;
    }

    /**
     * The orientation argument is ignored; this behaves like the two-argument overload.
     */
    @Override
    public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback, int disableOrientation) {
        onShowCustomView(view, callback);
        return true;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public int mVideoPosterId = 0;
}
