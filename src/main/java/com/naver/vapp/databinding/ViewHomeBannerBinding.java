package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.EventBannerViewModel;

/**
 * Abstract binding for the home banner layout; the only variable is the event banner view model.
 */
public abstract class ViewHomeBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbImage;
    /**
     * Written by the generated setter in the subclass; reading it directly gives the last model
     * set, or null before any set.
     */
    @Bindable
    public EventBannerViewModel mViewModel;

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is allowed and
     * clears the bound values.
     */
    public abstract void setViewModel(@Nullable EventBannerViewModel eventBannerViewModel);

    public ViewHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
    }

    @NonNull
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated detached, so the caller must attach the returned root to a
        // container.
        return (ViewHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mg, null, false, component);
    }

    @NonNull
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mg, root, attachToRoot, component);
    }

    public static ViewHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this banner layout, or the returned binding cannot
        // be cast.
        return (ViewHomeBannerBinding) ViewDataBinding.bind(component, view, R.layout.mg);
    }

    @Nullable
    public EventBannerViewModel getViewModel() {
        return this.mViewModel;
    }
}
