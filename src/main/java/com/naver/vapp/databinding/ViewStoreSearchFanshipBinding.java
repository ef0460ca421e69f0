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
 * Base binding for the store search fanship row. It holds the channel-plus image, the included
 * default face layout and the binder variable.
 */
public abstract class ViewStoreSearchFanshipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView chplusImageView;
    /**
     * The included layout binding. Its own lifecycle and pending state are managed through this
     * field.
     */
    @NonNull
    public final com.naver.vapp.databinding.IncludeDefaultFace5656Binding profileLayout;
    /**
     * Public for the subclass. Outside code should go through setBinder so that a rebind is
     * scheduled.
     */
    @Bindable
    public com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder mBinder;

    public ViewStoreSearchFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView chplusImageView
        , com.naver.vapp.databinding.IncludeDefaultFace5656Binding profileLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chplusImageView = chplusImageView;
        this.profileLayout = profileLayout;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind.
     */
    public abstract void setBinder(@Nullable com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder Binder);
    @Nullable
    public com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder getBinder() {
        return mBinder;
    }

    @NonNull
    public static ViewStoreSearchFanshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStoreSearchFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root to a view
        // itself.
        return (ViewStoreSearchFanshipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aj, null, false, component);
    }
    @NonNull
    public static ViewStoreSearchFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStoreSearchFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStoreSearchFanshipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aj, root, attachToRoot, component);
    }
    public static ViewStoreSearchFanshipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStoreSearchFanshipBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from this layout.
        return (ViewStoreSearchFanshipBinding)bind(component, view, R.layout.aj);
    }
}
