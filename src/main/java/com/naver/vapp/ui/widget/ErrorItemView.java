package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.naver.vapp.R;

/**
 * Error placeholder with an optional icon, text and retry button, and an optional minimum height.
 */
public class ErrorItemView extends RelativeLayout {
    private ImageView imageView;
    private TextView textView;
    private TextView retryButton;

    private int minHeight = LayoutParams.WRAP_CONTENT;

    public ErrorItemView(Context context) {
        super(context);
        initView(context);
    }

    public ErrorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View inflated = LayoutInflater.from(context).inflate(R.layout.view_error_item, this);
        imageView = (ImageView) inflated.findViewById(R.id.image);
        textView = (TextView) inflated.findViewById(R.id.text);
        retryButton = (TextView) inflated.findViewById(R.id.retry_btn);
    }

    /**
     * Zero or negative ids hide the icon or text. A minHeight of zero or less keeps the previous
     * minimum, and only a positive value triggers a new layout.
     */
    public void setErrorInfo(int minHeight, int textId, @DrawableRes int errorIconId) {
        if (errorIconId > 0) {
            imageView.setImageResource(errorIconId);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }

        if (textId > 0) {
            textView.setText(textId);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }

        if (minHeight > 0) {
            this.minHeight = minHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int originalMeasuredHeight = getMeasuredHeight();

        final int finalHeight;
        // Only raises the measured height; a taller layout is never cut down to minHeight.
        if (minHeight > 0 && originalMeasuredHeight < minHeight) {
            finalHeight = minHeight;
        } else {
            finalHeight = originalMeasuredHeight;
        }

        setMeasuredDimension(getMeasuredWidth(), finalHeight);
    }

    public void setRetryText(int retryText, OnClickListener retryListener) {
        if (retryText > 0) {
            retryButton.setText(retryText);
        }
        // Sets the listener even when it is null, but unlike setRetryListener this never changes
        // the button's visibility.
        retryButton.setOnClickListener(retryListener);
    }

    public void setRetryListener(OnClickListener listener) {
        if (listener == null) {
            retryButton.setVisibility(GONE);
        } else {
            retryButton.setOnClickListener(listener);
            retryButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Setting a background resource can replace the padding with the drawable's own, so the
     * current padding is saved and put back.
     */
    public void setRetryButtonBackgroundresource(int resId) {
        final int paddingLeft = retryButton.getPaddingLeft();
        final int paddingTop = retryButton.getPaddingTop();
        final int paddingRight = retryButton.getPaddingRight();
        final int paddingBottom = retryButton.getPaddingBottom();

        retryButton.setBackgroundResource(resId);

        retryButton.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
    }
}
