package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.home.account.MyFragment;

/**
 * Row binding for one MyFragment item: an icon, a title and an arrow. Both the item and its
 * handling fragment are bindable.
 */
public abstract class ViewMyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * The item supplies the title and icon. The fragment receives clicks on the row.
     */
    @Bindable
    protected MyFragment.Item item;
    @Bindable
    protected MyFragment fragment;

    protected ViewMyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowView,
        ImageView iconView,
        TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
