package com.peldatia.vfan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class ErrorView extends LinearLayout {
    private boolean fullscreen;

    private View retryView;

    private TextView errorTextView;

    public ErrorView(Context context) {
        super(context);

        inflateView();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);

        inflateView();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.ErrorView, 0, 0);
        // The typed array is recycled in finally so it is released even if reading the attribute
        // throws.
        try {
            // first attribute of the ErrorView styleable: fullscreen layout flag
            fullscreen = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private void inflateView() {
        // Attributes must be read before this runs, since fullscreen selects the layout; the
        // one-argument constructor never reads them and always gets the feed layout.
        if (fullscreen) {
            inflate(getContext(), R.layout.vfan_view_error_fullscreen, this);
        } else {
            inflate(getContext(), R.layout.vfan_view_feed_error, this);
        }

        setGravity(Gravity.CENTER_HORIZONTAL);

        retryView = findViewById(R.id.retry_view);
        errorTextView = findViewById(R.id.error_text_view);
    }

    public void setErrorText(int resId) {
        errorTextView.setText(resId);
    }

    /**
     * Clicks go to the retry view rather than the whole error view, so only the retry area
     * triggers the listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        retryView.setOnClickListener(l);
    }
}
