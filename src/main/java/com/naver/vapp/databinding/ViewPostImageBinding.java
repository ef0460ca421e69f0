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
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.presenter.PostImagePresenter;

/**
 * Base binding for the post image layout. It holds the bindable view model and listener plus the
 * two views that need public access.
 */
public abstract class ViewPostImageBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PostImagePresenter.ViewModel viewModel;
    @Bindable
    protected PostImagePresenter.Listener listener;

    @NonNull
    public final AlphaPressedFrameLayout imageRoot;
    @NonNull
    public final ImageView image;

    protected ViewPostImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaPressedFrameLayout imageRoot
        , ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageRoot = imageRoot;
        this.image = image;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable PostImagePresenter.ViewModel ViewModel);
    @Nullable
    public PostImagePresenter.ViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setListener(@Nullable PostImagePresenter.Listener Listener);
    @Nullable
    public PostImagePresenter.Listener getListener() {
        return listener;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated layout is added to
     * root.
     */
    @NonNull
    public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Variant that takes an explicit binding component.
        return (ViewPostImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_post_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewPostImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_post_image, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view_post_image view using the default component.
     */
    public static ViewPostImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPostImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewPostImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_post_image);
    }
}
