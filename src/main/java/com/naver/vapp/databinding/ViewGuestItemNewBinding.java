package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Abstract binding for the guest "new" item layout, holding the image and the two side line views
 * by name.
 */
public abstract class ViewGuestItemNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageNew;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;

    public ViewGuestItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageNew, View lineLeft, View lineRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageNew = imageNew;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
    }

    @NonNull
    public static ViewGuestItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and without attaching, so layout params from a container
        // are not applied.
        return (ViewGuestItemNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kg, null, false, component);
    }

    @NonNull
    public static ViewGuestItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root, which then must not be null.
        return (ViewGuestItemNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kg, root, attachToRoot, component);
    }

    public static ViewGuestItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGuestItemNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding needs a view inflated from this layout; a view from any other layout cannot be
        // cast to this binding.
        return (ViewGuestItemNewBinding) ViewDataBinding.bind(component, view, R.layout.kg);
    }
}
