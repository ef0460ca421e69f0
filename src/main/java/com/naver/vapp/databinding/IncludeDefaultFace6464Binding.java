package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Abstract data binding for include_default_face_64_64. The generated Impl supplies setImageUrl
 * and the change tracking.
 */
public abstract class IncludeDefaultFace6464Binding extends ViewDataBinding {
    @Bindable
    public String mImageUrl;

    public IncludeDefaultFace6464Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static IncludeDefaultFace6464Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the app-wide default DataBindingComponent. The overloads marked
        // @Deprecated take an explicit component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeDefaultFace6464Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for this layout id, so the cast holds
        // only while the layout declares this binding class.
        return ((IncludeDefaultFace6464Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_default_face_64_64, root, attachToRoot, component));
    }
    @NonNull
    public static IncludeDefaultFace6464Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeDefaultFace6464Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((IncludeDefaultFace6464Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_default_face_64_64, null, false, component));
    }
    public static IncludeDefaultFace6464Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeDefaultFace6464Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from include_default_face_64_64, or the binding lookup
        // will not match.
        return (IncludeDefaultFace6464Binding)bind(component, view, R.layout.include_default_face_64_64);
    }
}
