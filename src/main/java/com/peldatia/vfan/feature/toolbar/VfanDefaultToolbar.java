package com.peldatia.vfan.feature.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

/**
 * Default toolbar with a centred title and subtitle. Its style sets colours and the back icon.
 */
public class VfanDefaultToolbar extends VfanBaseToolbar {

    View contentView;

    TextView titleView;
    TextView subtitleView;

    Context context;

    public VfanDefaultToolbar(final Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void inflateContent(LayoutInflater inflater, ToolbarType type) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        contentView = inflater.inflate(R.layout.vfan_view_toolbar_default_content, null);
        contentView.setLayoutParams(params);

        titleView = (TextView) contentView.findViewById(R.id.title_text_view);
        subtitleView = (TextView) contentView.findViewById(R.id.sub_title_text_view);

        // The style is applied before addView; setStyle needs only titleView and subtitleView, not
        // attachment.
        setStyle(type);
        addView(contentView);
    }

    public Drawable getBackButtonImage() {
        return getNavigationIcon();
    }

    public void setBackButtonImage(int resId) {
        setNavigationIcon(resId);
    }

    public void setStyle(ToolbarType style) {
        // White and TextBack get no colour change; CHANNEL_PLUS changes only the back icon below.
        if (ToolbarType.Color.equals(style)) {
            titleView.setTextColor(getResources().getColor(R.color.WT));
            subtitleView.setTextColor(getResources().getColor(R.color.WT));

        } else if (ToolbarType.CHANNEL.equals(style)) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vfan_normal_channel_point_color));
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.vfan_normal_channel_title_color));
        }

        if (hasBackButton()) {
            // Dark-background styles get the white back icon; the others get the grey one.
            if ((style == ToolbarType.Color) || style == ToolbarType.CHANNEL || style == ToolbarType.CHANNEL_PLUS) {
                setBackButtonImage(R.drawable.vfan_ico_titlebar_w_back);
            } else {
                setBackButtonImage(R.drawable.vfan_ico_titlebar_g_back);
            }
        }
    }

    public void setSubTitleVisibility(int visibility) {
        subtitleView.setVisibility(visibility);
    }


    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setSubtitle(int resId) {
        if (subtitleView != null) {
            subtitleView.setText(resId);
            subtitleView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setSubtitleTextColor(@ColorInt int color) {
        if (subtitleView != null) {
            subtitleView.setTextColor(color);
            // Resets alpha to full, undoing the 0.6 alpha set by AttachCountToolbar styling.
            subtitleView.setAlpha(1.0f);
        }
    }

    @Override
    public void setTitle(int resId) {
        setTitleOnClick(resId, (OnClickListener) null);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleOnClick(title, (OnClickListener) null);
    }

    public void setTitleTextAppearance(@StyleRes int resId) {
        titleView.setTextAppearance(context, resId);
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
            titleView.setAlpha(1.0f);
        }
    }

    public void setTitleViewClickListener(OnClickListener onClickListener) {
        // Throws if called before inflateContent, because contentView is still null.
        View titleContainer = contentView;
        titleContainer.setOnClickListener(onClickListener);
    }

    @Override
    boolean hasBackButton() {
        return true;
    }

    @Override
    public void setTitleOnClick(int resId, OnClickListener onClickListener) {
        if (titleView != null) {
            titleView.setText(resId);

            // A null listener leaves any earlier title click listener in place.
            if (onClickListener != null) {
                titleView.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public void setTitleOnClick(CharSequence title, OnClickListener onClickListener) {
        if (titleView != null) {
            titleView.setText(title);

            if (onClickListener != null) {
                titleView.setOnClickListener(onClickListener);
            }
        }
    }

    @SuppressLint("NewApi")
    public void setWindowBackground(Window window, int index) {
        // Skipped in the layout editor preview. The window argument is not used; index is applied
        // as a colour.
        if (!isInEditMode()) {
            setBackgroundColor(index);
        }
    }

    @SuppressLint("NewApi")
    public void setWindowBackground(Window window, int toolbarColor, int windowColor) {
        if (!isInEditMode()) {
            setBackgroundColor(toolbarColor);
        }
    }

    public VfanDefaultToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VfanDefaultToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
