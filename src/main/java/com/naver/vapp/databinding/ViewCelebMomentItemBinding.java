package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout for a celebrity moment channel card; the border image is exposed because it has an id but
 * no binding.
 */
public abstract class ViewCelebMomentItemBinding extends ViewDataBinding {

    /**
     * Last view model passed to setViewModel, or null before any call.
     */
    @Bindable
    public com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView border;

    /**
     * The border parameter comes from slot 5 of the bindings array in the implementation.
     */
    public ViewCelebMomentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBorder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = ivBorder;
    }
    public abstract void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel ViewModel);
    @Nullable
    public com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewCelebMomentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCelebMomentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCelebMomentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind paths use layout ge, so the cast to this type only holds for views
        // from that layout.
        return (ViewCelebMomentItemBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.ge, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewCelebMomentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewCelebMomentItemBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.ge, null, false, component);
    }
    public static ViewCelebMomentItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object so null selects no custom binding component.
     */
    @Deprecated
    public static ViewCelebMomentItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCelebMomentItemBinding)bind(component, view, com.naver.vapp.R.layout.ge);
    }
}
