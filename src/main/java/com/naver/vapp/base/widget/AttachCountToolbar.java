package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Toolbar whose content is a single inflated custom view holding a title, subtitle, left and right
 * actions, a count badge beside the right action and an arrow image. Most setters assume
 * initLayout has already run.
 */
public class AttachCountToolbar extends VfanBaseToolbar {

    public Context context;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView leftActionImageView;
    public TextView leftActionTextView;
    public ImageView rightActionImageView;
    public TextView rightActionTextView;
    public TextView rightActionCountView;
    public View rightActionClickView;
    public ImageView arrowImageView;

    public View customView;

    public int titleColor = 0;
    public int pendingColor = 0;

    public AttachCountToolbar(Context context) {
        super(context);
        this.context = context;
    }

    public AttachCountToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AttachCountToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean isActionEnabled() {
        return true;
    }

    /**
     * Intentionally does nothing; no toolbar state is cleared here.
     */
    public void reset() {
    }

    @Override
    public void initLayout(LayoutInflater layoutInflater, ToolbarType style) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Inflated with a null parent so the Toolbar.LayoutParams set on the next line are the
        // ones used when it is added below.
        customView = layoutInflater.inflate(R.layout.Nd, null);
        customView.setLayoutParams(layoutParams);
        titleView = (TextView) customView.findViewById(R.id.zY);
        subtitleView = (TextView) customView.findViewById(R.id.GS);
        rightActionTextView = (TextView) customView.findViewById(R.id.rM);
        leftActionTextView = (TextView) customView.findViewById(R.id.nw);
        rightActionImageView = (ImageView) customView.findViewById(R.id.pM);
        leftActionImageView = (ImageView) customView.findViewById(R.id.mw);
        arrowImageView = (ImageView) customView.findViewById(R.id.lt);
        rightActionCountView = (TextView) customView.findViewById(R.id.oM);
        rightActionClickView = customView.findViewById(R.id.qM);

        // Zero insets let the custom view fill the full toolbar width instead of leaving the
        // default start inset.
        setContentInsetsAbsolute(0, 0);
        addView(customView);
        // Must run after the lookups above, because setColor writes to the action, title and
        // subtitle views.
        setColor(style);
    }

    @Override
    public void setLeftButton(@StringRes int resId, View.OnClickListener listener) {
        if (titleView != null) {
            titleView.setText(resId);
            if (listener != null) {
                findViewById(R.id.oY).setOnClickListener(listener);
            }
        }
    }

    @Override
    public void setLeftText(CharSequence text, View.OnClickListener listener) {
        if (titleView != null) {
            titleView.setText(text);
            if (listener != null) {
                findViewById(R.id.oY).setOnClickListener(listener);
            }
        }
    }

    /**
     * Icon and text share one slot: showing the icon hides the text. Assumes leftActionTextView
     * was also found whenever leftActionImageView was.
     */
    public void setLeftActionIcon(@DrawableRes int resId, View.OnClickListener listener) {
        if (leftActionImageView != null) {
            leftActionImageView.setVisibility(VISIBLE);
            leftActionTextView.setVisibility(GONE);
            leftActionImageView.setImageResource(resId);
            if (listener != null) {
                leftActionImageView.setOnClickListener(listener);
            }
        }
    }

    public void setLeftActionText(@StringRes int resId, View.OnClickListener listener) {
        if (leftActionTextView != null) {
            leftActionTextView.setText(resId);
            leftActionTextView.setVisibility(VISIBLE);
            leftActionImageView.setVisibility(GONE);
            if (listener != null) {
                leftActionTextView.setOnClickListener(listener);
            }
        }
    }

    /**
     * @param count               카운트
     * @param pluralStringId      사용되지 않음
     * @param nonExistedStringId: 값이 없으면 값을 세팅
     */
    public void setRightActionCountOrText(int count, int pluralStringId, int nonExistedStringId) {
        if (count > 0) {
            setRightActionTextViewEnabled(true);
            rightActionCountView.setVisibility(VISIBLE);
            rightActionCountView.setText(String.valueOf(count));
        } else {
            setRightActionTextViewEnabled(true);
            rightActionCountView.setVisibility(GONE);
            rightActionTextView.setText(nonExistedStringId);
        }
    }

    /**
     * Like setRightActionCountOrText but with the enabled state passed in and the right text never
     * changed.
     */
    public void setRightActionCountEnabled(int count, boolean enable) {
        if (count > 0) {
            setRightActionTextViewEnabled(enable);
            rightActionCountView.setVisibility(VISIBLE);
            rightActionCountView.setText(String.valueOf(count));
        } else {
            setRightActionTextViewEnabled(enable);
            rightActionCountView.setVisibility(GONE);
        }
    }

    public void setRightActionIcon(@DrawableRes int resId, View.OnClickListener listener) {
        if (rightActionImageView != null) {
            rightActionImageView.setVisibility(VISIBLE);
            // Shows the icon in place of the right text; unlike the text setters, the listener
            // goes on the icon itself rather than on rightActionClickView.
            rightActionTextView.setVisibility(GONE);
            rightActionImageView.setImageResource(resId);
            if (listener != null) {
                rightActionImageView.setOnClickListener(listener);
            }
        }
    }

    public void setRightActionIconFilter(@ColorInt int color, PorterDuff.Mode mode) {
        if (rightActionImageView != null) {
            rightActionImageView.setColorFilter(color, mode);
        }
    }

    public void setRightActionText(@StringRes int resId, View.OnClickListener listener) {
        if (rightActionTextView != null) {
            rightActionTextView.setText(resId);
            rightActionTextView.setVisibility(VISIBLE);
            rightActionImageView.setVisibility(GONE);
            // The listener goes on the separate click area so taps on the count badge next to the
            // text also trigger it.
            if (listener != null) {
                rightActionClickView.setOnClickListener(listener);
            }
        }
    }

    public void setRightActionTextValue(String text, View.OnClickListener listener) {
        if (rightActionTextView != null) {
            rightActionTextView.setText(text);
            rightActionTextView.setVisibility(VISIBLE);
            rightActionImageView.setVisibility(GONE);
            if (listener != null) {
                rightActionClickView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Enables or disables the click area and the text together, so a disabled action can neither
     * be tapped nor look active.
     */
    public void setRightActionStyle(boolean enable, float alpha, @ColorInt int textColor) {

        if (rightActionClickView != null) {
            rightActionClickView.setEnabled(enable);
        }

        if (rightActionTextView != null) {
            rightActionTextView.setEnabled(enable);
            rightActionTextView.setAlpha(alpha);
            rightActionTextView.setTextColor(textColor);
        }
    }

    public void setArrow(boolean down){
        // Needs initLayout to have run; arrowImageView is not null-checked here.
        arrowImageView.setImageDrawable(AppCompatResources.getDrawable(context, down ? R.drawable.Vf : R.drawable.Xf));
    }

    /**
     * Only CHANNEL and CHANNEL_PLUS change colors; any other type leaves the current ones. Throws
     * if style is null.
     */
    public void setColor(ToolbarType style) {
        if (style.equals(ToolbarType.CHANNEL)) {
            leftActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.sl));
            rightActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.sl));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tl));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vl));
            subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.ul));
            subtitleView.setAlpha(0.6F);
        } else if (style.equals(ToolbarType.CHANNEL_PLUS)) {
            leftActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.sl));
            rightActionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.sl));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wl));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.yl));
            subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.xl));
            subtitleView.setAlpha(0.6F);
        }
    }

    public void setLeftActionTextColor(int color) {
        leftActionTextView.setTextColor(color);
    }

    public void setRightActionCountTextColor(int res) {
        rightActionCountView.setTextColor(res);
    }

    public void setRightActionCountTextView(int count) {
        if (count > 0) {
            setRightActionTextViewEnabled(true);
            rightActionCountView.setVisibility(VISIBLE);
            // Counts of 100 or more are shown as "99+", for example 150 becomes "99+"; a count of
            // zero or less also disables the right action.
            rightActionCountView.setText(count >= 100 ? "99+" : String.valueOf(count));
        } else {
            setRightActionTextViewEnabled(false);
            rightActionCountView.setVisibility(GONE);
        }
    }

    public void setRightActionCountTextViewBackground(int res) {
        rightActionCountView.setBackgroundResource(res);
    }

    public void setRightActionTextViewEnabled(boolean enable) {
        // Enabled uses R.color.nc and disabled uses R.color.sl, at full alpha in both cases.
        // Colors come from the application context, not from this view's context.
        int enabledText = VApplication.getAppContext().getResources().getColor(R.color.sl);
        setRightActionStyle(enable, 1.0f, enable ? VApplication.getAppContext().getResources().getColor(R.color.nc) : enabledText);
    }

    @Override
    public void setSubtitle(@StringRes int resId) {
        if (subtitleView != null) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(resId);
        }
    }

    @Override
    public void setSubtitle(CharSequence text) {
        if (subtitleView != null) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(text);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // Titles go through the custom title view rather than the platform Toolbar title, and keep
        // any existing click listener.
        setLeftButton(resId, null);
    }

    @Override
    public void setTitle(CharSequence text) {
        setLeftText(text, null);
    }

    @Override
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
        if (subtitleView != null) {
            subtitleView.setTextColor(color);
            subtitleView.setAlpha(0.6F);
        }

        if (color == getResources().getColor(R.color.S8)) {
            titleColor = color;
            rightActionCountView.setBackgroundResource(R.drawable.jK);
        } else {
            titleColor = color;
            rightActionCountView.setBackgroundResource(R.drawable.yK);
        }
    }
}
