package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Base binding for one menu card with text, icon and view-model variables.
 */
public abstract class ViewMyBaseCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected String text;
    @Bindable
    protected MyCommonMenuViewModel viewModel;
    @Bindable
    protected Drawable icon;

    protected ViewMyBaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowImage, ImageView iconImage, ImageView badgeImage, View separator,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.separator = separator;
        this.titleText = titleText;
    }

    /**
     * The setters are implemented by the generated subclass, which marks a dirty bit and requests
     * a rebind.
     */
    public abstract void setText(@Nullable String text);

    public abstract void setViewModel(@Nullable MyCommonMenuViewModel viewModel);

    public abstract void setIcon(@Nullable Drawable icon);
}
