package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Two-line card base with an icon, a title, a subtitle and a count. The parent view model is also
 * available for the card's own bindings.
 */
public abstract class ViewMySecondBaseCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected MyCommonMenuViewModel mViewModel;
    @Bindable
    protected String mTitle;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mSubtitle;
    /**
     * Boxed so that "no count" can be null, separate from a count of 0.
     */
    @Bindable
    protected Integer mCount;

    protected ViewMySecondBaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView,
        ImageView iconView,
        LinearLayout container,
        TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;
        this.subtitleView = subtitleView;
    }

    /**
     * Each setter is implemented by the generated Impl. That class marks its own dirty bit and
     * schedules a rebind.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);

    public abstract void setViewModel(@Nullable MyCommonMenuViewModel viewModel);

    public abstract void setSubtitle(@Nullable String subtitle);
}
