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
import com.naver.vapp.ui.globaltab.more.store.stick.StickPagerItem;

/**
 * Binding for one pager thumbnail item.
 */
public abstract class ViewStickPagerItemBinding extends ViewDataBinding {

    @Bindable
    public StickPagerItem mItem;

    @NonNull
    public final ImageView thumbnailView;

    public ViewStickPagerItemBinding(
            Object _bindingComponent, 
            View _root, 
            int _localFieldCount, 
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Exposed so callers can reach the thumbnail image directly.
        this.thumbnailView = imageView;
    }

    /**
     * Implementations must request a rebind, or the thumbnail keeps the previous image.
     */
    public abstract void setItem(@Nullable StickPagerItem item);

    @Nullable
    public StickPagerItem getItem() {
        return mItem;
    }

    @NonNull
    public static ViewStickPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickPagerItemBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // Without a parent the inflated root gets no layout params from a container.
        return inflateInternal(inflater, R.layout.Gi, null, false, component);
    }

    @NonNull
    public static ViewStickPagerItemBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickPagerItemBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.Gi, 
            parent, attachToParent, component);
    }

    public static ViewStickPagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStickPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, or the binding lookup fails.
        return (ViewStickPagerItemBinding) bind(component, view, R.layout.Gi);
    }

}
