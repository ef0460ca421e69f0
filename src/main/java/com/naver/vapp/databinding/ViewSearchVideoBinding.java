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
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;

/**
 * Base binding for the search video item; it exposes the menu button, thumbnail and progress view,
 * and holds the view model that the generated subclass reads.
 */
public abstract class ViewSearchVideoBinding extends ViewDataBinding {

    @Bindable
    public DeprecatedVideoViewModel mViewModel;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final VideoImageView thumbImageView;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * The views come from the subclass after it maps the layout; this class only stores them.
     */
    public ViewSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnMenu,
        VideoImageView thumbImageView,
        WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.thumbImageView = thumbImageView;
        this.watchedProgress = watchedProgress;
    }


    @Deprecated
    @NonNull
    public static ViewSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied and the root
        // is not attached.
        return (ViewSearchVideoBinding)inflateInternal(inflater, R.layout.oi, null, false, bindingComponent);
    }

    public static ViewSearchVideoBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view has to come from the R.layout.oi layout,
        // or the cast fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSearchVideoBinding)bind(bindingComponent, view, R.layout.oi);
    }
    @NonNull
    public static ViewSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, the root is added to parent during inflation.
        return (ViewSearchVideoBinding)inflateInternal(inflater, R.layout.oi, parent, attachToParent, bindingComponent);
    }

    /**
     * Implementations mark the view model dirty and schedule a rebind, so views update on the next
     * frame and not inside this call.
     */
    public abstract void setViewModel(@Nullable DeprecatedVideoViewModel viewModel);

    @Nullable
    public DeprecatedVideoViewModel getViewModel() {
        return mViewModel;
    }
}
