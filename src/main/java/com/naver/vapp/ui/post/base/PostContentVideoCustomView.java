package com.naver.vapp.ui.post.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * The post screen's form of com.peldatia.vfan.feature.board.detail.PostContentVideoCustomView, for
 * the listener of com.naver.vapp.base.widget.vfan.PostContentWebViewHolder (onShowCustomView2).
 * Hosts a WebView's fullscreen video by laying it over the activity's decor view, and restores
 * window flags, orientation and system UI when the video is hidden.
 */
public class PostContentVideoCustomView implements PostContentWebViewHolder.PostContentVideoListener {

    private static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(-1, -1);
    private static final FrameLayout.LayoutParams PROGRESS_PARAMS =
            new FrameLayout.LayoutParams(DimenCalculator.dpToPxCached(20.0F),
                    DimenCalculator.dpToPxCached(20.0F), Gravity.CENTER);

    /**
     * Black backdrop that holds the fullscreen video and its progress spinner.
     */
    private static class FullScreenHolder extends FrameLayout {
        public FullScreenHolder(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black));
        }

        /**
         * Consumes every touch so nothing reaches the views underneath while the video covers the
         * window.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private Activity activity = null;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullScreenHolder;
    private View customView;
    /**
     * -1 means no system UI visibility was saved, so nothing is restored on hide.
     */
    private int savedSystemUiVisibility = -1;
    private int originalOrientation;

    public PostContentVideoCustomView(Activity activity) {
        this.activity = activity;
    }

    private void setWindowFlags(boolean resume) {
        // The mask is always FLAG_FULLSCREEN, so only that bit changes: cleared when resuming, set
        // otherwise.
        int WindowFlags = resume ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(WindowFlags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onShowCustomView2(View view, WebChromeClient.CustomViewCallback callback) {

        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        ProgressBar progressBar = new ProgressBar(view.getContext());
        progressBar.setIndeterminateDrawable(view.getResources().getDrawable(R.drawable.progress_small_gray));
        // The same id is used by getVideoLoadingProgressView to find this spinner again.
        progressBar.setId(1131509414);
        progressBar.setVisibility(View.GONE);

        // Saved so onHideCustomView can put the activity back to the orientation it had before.
        originalOrientation = activity.getRequestedOrientation();

        // Assumes the decor view is a FrameLayout, so the holder can be stacked over the whole
        // window.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullScreenHolder = new FullScreenHolder(activity);
        fullScreenHolder.addView(view, FULL_SCREEN_PARAMS);
        fullScreenHolder.addView(progressBar, PROGRESS_PARAMS);
        decor.addView(fullScreenHolder, FULL_SCREEN_PARAMS);

        customView = view;
        // A failure to enter fullscreen is only logged; the video stays attached either way.
        try {
            setFullScreen(true);
        } catch (Exception e) {
            LogManager.debug(PostContentVideoCustomView.class.getSimpleName(), "VideoCustomView setFullScreen", e);
        }
        customViewCallback = callback;
        setWindowFlags(false);
        applySystemUiFlags();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Returns null before showCustomView or after the video is hidden, when no holder exists.
        if (fullScreenHolder != null) {
            return fullScreenHolder.findViewById(1131509414);
        } else {
            return null;
        }
    }

    @Override
    public void onHideCustomView() {
        // Hiding twice is a no-op, so the callback runs at most once per shown view.
        if (customView == null) {
            // Custom view is already gone
            return;
        }

        // Runs while customView is still set so setFullScreen can reset that view's system UI
        // flags.
        setFullScreen(false);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(fullScreenHolder);

        fullScreenHolder = null;
        customView = null;
        // The callback is only set after the holder is attached, so a failed show leaves it null
        // here.
        customViewCallback.onCustomViewHidden();

        activity.setRequestedOrientation(originalOrientation);
        setWindowFlags(true);

        // Restores the decor view only when applySystemUiFlags saved a value, then marks it
        // unsaved again.
        if (savedSystemUiVisibility != -1) {
            decor.setSystemUiVisibility(savedSystemUiVisibility);
            savedSystemUiVisibility = -1;
        }
    }

    private void setFullScreen(boolean enable) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (enable) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                customView.setSystemUiVisibility(0);
            }
        }

        try {
            // Errors from applying the window attributes are printed and ignored.
            window.setAttributes(winParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applySystemUiFlags() {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int newVis = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN;
            // Compares the value with itself, so this branch never runs and nothing is saved or
            // applied.
            if (newVis != newVis) {
                savedSystemUiVisibility = newVis;
                decorView.setSystemUiVisibility(newVis);
            }
        }
    }
}
