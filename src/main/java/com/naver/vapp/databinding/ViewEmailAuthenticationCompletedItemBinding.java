package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding base class for the email-verified row, exposing only the verified image.
 */
public abstract class ViewEmailAuthenticationCompletedItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emailVerifiedImage;

    /**
     * emailVerifiedImage comes from mapped binding index 1.
     */
    public ViewEmailAuthenticationCompletedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emailVerifiedImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailVerifiedImage = emailVerifiedImage;
    }

    @NonNull
    public static ViewEmailAuthenticationCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEmailAuthenticationCompletedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload resolves to the same layout resource; bind checks against it as well.
        return ViewDataBinding.<ViewEmailAuthenticationCompletedItemBinding>inflateInternal(inflater, R.layout.rf, root, attachToRoot, component);
    }
    @NonNull
    public static ViewEmailAuthenticationCompletedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEmailAuthenticationCompletedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a view not yet attached to any parent.
        return ViewDataBinding.<ViewEmailAuthenticationCompletedItemBinding>inflateInternal(inflater, R.layout.rf, null, false, component);
    }
    public static ViewEmailAuthenticationCompletedItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEmailAuthenticationCompletedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from this layout.
        return (ViewEmailAuthenticationCompletedItemBinding)bind(component, view, R.layout.rf);
    }
}
