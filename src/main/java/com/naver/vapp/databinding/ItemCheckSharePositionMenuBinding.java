package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of layout i7 that carry an id. It declares no bindable variables, so there is
 * nothing to bind and only the view references are used.
 */
public abstract class ItemCheckSharePositionMenuBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView currentPosition;
    @NonNull
    public final ImageView imgChecked;
    @NonNull
    public final TextView title;

    /**
     * The view arguments arrive in the order the subclass pulls them from its bindings array.
     * Swapping two arguments of the same type, such as the two TextViews, compiles cleanly but
     * wires the wrong view.
     */
    public ItemCheckSharePositionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = constraintLayout;
        this.currentPosition = textView;
        this.imgChecked = imageView;
        this.title = textView2;
    }

    @NonNull
    public static ItemCheckSharePositionMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed as a plain Object and handed on unchanged to the data binding
     * runtime.
     */
    @Deprecated
    @NonNull
    public static ItemCheckSharePositionMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and no attach, the root's layout params are not resolved against any
        // container.
        return (ItemCheckSharePositionMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i7, (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ItemCheckSharePositionMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckSharePositionMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemCheckSharePositionMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i7, viewGroup, z, obj);
    }

    public static ItemCheckSharePositionMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCheckSharePositionMenuBinding bind(@NonNull View view, @Nullable Object obj) {
        // bind checks the view against layout i7, so it only works on a view inflated from that
        // layout.
        return (ItemCheckSharePositionMenuBinding) bind(obj, view, R.layout.i7);
    }
}
