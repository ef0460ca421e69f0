package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;

/**
 * 라이브 화면 내 Caption 및 Resolution 설정 영역 뷰 객체
 */
public class WatchMoreView extends LinearLayout {

    private View shareButtonBottom;
    private View captionButtonBottom;
    private View resolutionButtonBottom;
    private TextView resolutionTextBottom;
    private View minimizeButtonBottom;

    private View shareButtonRight;
    private View captionButtonRight;
    private View resolutionButtonRight;
    private TextView resolutionTextRight;

    private View captionButtonMinimized;
    private View resolutionButtonMinimized;
    private TextView resolutionTextMinimized;

    private ViewGroup bottomMoreControls;
    private ViewGroup rightMoreControls;
    private ViewGroup minimizedMoreControls;

    /**
     * Present but never read or set by any method in this class.
     */
    private boolean captionLocked = false;
    /**
     * Set only by lockMinimize and never cleared, so once locked the bottom minimize button cannot
     * be re-enabled through enableMinimizeBottom.
     */
    private boolean minimizeLocked = false;

    public WatchMoreView(final Context context) {
        this(context, null);
    }

    public WatchMoreView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WatchMoreView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * One listener serves all layouts, so the handler must tell buttons apart by view id.
     */
    public void setOnItemClickListener(final OnClickListener listener) {
        shareButtonBottom.setOnClickListener(listener);
        shareButtonRight.setOnClickListener(listener);
        captionButtonBottom.setOnClickListener(listener);
        captionButtonRight.setOnClickListener(listener);
        captionButtonMinimized.setOnClickListener(listener);
        resolutionButtonBottom.setOnClickListener(listener);
        resolutionButtonRight.setOnClickListener(listener);
        resolutionButtonMinimized.setOnClickListener(listener);
        minimizeButtonBottom.setOnClickListener(listener);
    }

    /**
     * The text is written to all three layouts so switching layout shows the current resolution.
     */
    public void setResolutionText(final CharSequence text) {
        resolutionTextBottom.setText(text);
        resolutionTextRight.setText(text);
        resolutionTextMinimized.setText(text);
    }

    /**
     * The bottom and right sets are exclusive; the minimized set is left as it was.
     */
    public void showBottomControls(boolean captionOn, boolean resolutionOn) {
        setVisibility(VISIBLE);
        bottomMoreControls.setVisibility(VISIBLE);
        rightMoreControls.setVisibility(GONE);
        // Only the bottom set's buttons are updated; the right and minimized sets keep their
        // previous enabled state.
        captionButtonBottom.setEnabled(captionOn);
        if (resolutionOn) {
            resolutionButtonBottom.setEnabled(true);
        } else {
            resolutionButtonBottom.setEnabled(false);
        }
    }

    public void showRightControls(boolean captionOn, boolean resolutionOn) {
        setVisibility(VISIBLE);
        bottomMoreControls.setVisibility(GONE);
        rightMoreControls.setVisibility(VISIBLE);
        captionButtonRight.setEnabled(captionOn);
        if (resolutionOn) {
            resolutionButtonRight.setEnabled(true);
        } else {
            resolutionButtonRight.setEnabled(false);
        }
    }

    /**
     * Does not hide the bottom or right sets, so it can show alongside either.
     */
    public void showMinimizedControls(boolean captionOn, boolean resolutionOn) {
        setVisibility(VISIBLE);
        minimizedMoreControls.setVisibility(VISIBLE);
        captionButtonMinimized.setEnabled(captionOn);
        if (resolutionOn) {
            resolutionButtonMinimized.setEnabled(true);
        } else {
            resolutionButtonMinimized.setEnabled(false);
        }
    }

    /**
     * Hides this view and every set, so the next show call makes exactly one chosen set visible.
     */
    public void hideAllControls() {
        setVisibility(GONE);
        bottomMoreControls.setVisibility(GONE);
        rightMoreControls.setVisibility(GONE);
        minimizedMoreControls.setVisibility(GONE);
    }

    public void enableMinimizeBottom() {
        if (minimizeLocked) {
            return;
        }
        minimizeButtonBottom.setEnabled(true);
    }

    /**
     * Resolution is always enabled; the argument controls only the caption buttons.
     */
    public void setCaptionAndResolutionEnabled(boolean resolution) {
        resolutionButtonBottom.setEnabled(true);
        resolutionButtonRight.setEnabled(true);
        resolutionButtonMinimized.setEnabled(true);

        captionButtonBottom.setEnabled(resolution);
        captionButtonRight.setEnabled(resolution);
        captionButtonMinimized.setEnabled(resolution);
    }

    public void disableCaptionAndResolution() {
        resolutionButtonRight.setEnabled(false);
        resolutionButtonBottom.setEnabled(false);
        resolutionButtonMinimized.setEnabled(false);

        captionButtonBottom.setEnabled(false);
        captionButtonRight.setEnabled(false);
        captionButtonMinimized.setEnabled(false);
    }

    public void disableResolutionButtons() {
        resolutionButtonBottom.setEnabled(false);
        resolutionButtonRight.setEnabled(false);
        resolutionButtonMinimized.setEnabled(false);
    }

    public void disableCaptionButtons() {
        captionButtonBottom.setEnabled(false);
        captionButtonRight.setEnabled(false);
        captionButtonMinimized.setEnabled(false);
    }

    public void disableShareAndResolution() {
        shareButtonBottom.setEnabled(false);
        shareButtonRight.setEnabled(false);
        resolutionButtonRight.setEnabled(false);
        resolutionButtonBottom.setEnabled(false);
        resolutionButtonMinimized.setEnabled(false);
    }

    /**
     * Has the same effect as disableShareAndResolution; both share and all three resolution
     * buttons are disabled whatever the name suggests.
     */
    public void disableShareAndResolutionRight() {
        shareButtonRight.setEnabled(false);
        shareButtonBottom.setEnabled(false);
        resolutionButtonRight.setEnabled(false);
        resolutionButtonBottom.setEnabled(false);
        resolutionButtonMinimized.setEnabled(false);
    }

    /**
     * Has the same effect as disableCaptionAndResolution, covering all three layouts.
     */
    public void disableCaptionAndResolutionMinimized() {
        resolutionButtonRight.setEnabled(false);
        resolutionButtonBottom.setEnabled(false);
        resolutionButtonMinimized.setEnabled(false);
        captionButtonBottom.setEnabled(false);
        captionButtonRight.setEnabled(false);
        captionButtonMinimized.setEnabled(false);
    }

    public void enableResolutionButtons() {
        resolutionButtonBottom.setEnabled(true);
        resolutionButtonRight.setEnabled(true);
        resolutionButtonMinimized.setEnabled(true);
    }

    /**
     * Only state 1 hides anything, and only the share buttons, despite the name; other values are
     * ignored.
     */
    public void hideShareAndResolutionForState(int state) {
        switch (state) {
            case 1:
                shareButtonBottom.setVisibility(INVISIBLE);
                shareButtonRight.setVisibility(INVISIBLE);
                break;
        }
    }

    public void lockMinimize() {
        this.minimizeLocked = true;
        // The flag is set so enableMinimizeBottom returns early from now on.
        minimizeButtonBottom.setEnabled(false);
    }

    public void disableShareButtons() {
        shareButtonRight.setEnabled(false);
        shareButtonBottom.setEnabled(false);
    }

    private void inflateView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_watch_more, this, true);
        //watch bottom more controls
        final View viewStubBottomMore = findViewById(R.id.stub_watch_more_portrait);
        viewStubBottomMore.setVisibility(View.VISIBLE);
        findBottomMoreViews();

        //watch right more controls
        final View viewStubRightMore = findViewById(R.id.stub_watch_more_landscape);
        viewStubRightMore.setVisibility(View.VISIBLE);
        findRightMoreViews();

        //watch minimized more controls
        final View viewStubMinimizedMore = findViewById(R.id.stub_watch_more_minimized);
        viewStubMinimizedMore.setVisibility(View.VISIBLE);
        findMinimizedMoreViews();

        bottomMoreControls = (ViewGroup) findViewById(R.id.watch_bottom_more_controls);
        // All three sets start hidden; the owner must call one of the show methods to display any
        // controls.
        bottomMoreControls.setVisibility(GONE);
        rightMoreControls = (ViewGroup) findViewById(R.id.watch_right_more_controls);
        rightMoreControls.setVisibility(GONE);
        minimizedMoreControls = (ViewGroup) findViewById(R.id.watch_minimized_more_controls);
        minimizedMoreControls.setVisibility(GONE);
    }

    private void findBottomMoreViews() {
        shareButtonBottom = findViewById(R.id.watch_share_button_bottom);
        captionButtonBottom = findViewById(R.id.watch_caption_button_bottom);
        resolutionButtonBottom = findViewById(R.id.watch_resolution_button_bottom);
        resolutionTextBottom = (TextView) findViewById(R.id.tv_watch_resolution_button_bottom);
        minimizeButtonBottom = findViewById(R.id.watch_minimize_button_bottom);
    }

    private void findRightMoreViews() {
        shareButtonRight = findViewById(R.id.watch_share_button_right);
        captionButtonRight = findViewById(R.id.watch_caption_button_right);
        resolutionButtonRight = findViewById(R.id.watch_resolution_button_right);
        resolutionTextRight = (TextView) findViewById(R.id.tv_watch_resolution_button_right);
    }

    private void findMinimizedMoreViews() {
        captionButtonMinimized = findViewById(R.id.watch_caption_button_minimized);
        resolutionButtonMinimized = findViewById(R.id.watch_resolution_button_minimized);
        resolutionTextMinimized = (TextView) findViewById(R.id.tv_watch_resolution_button_minimized);
    }
}
