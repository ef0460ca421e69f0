package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for layout R.layout.gg, exposing the right button, its holder and the title text.
 */
public abstract class ViewGlobalTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView rightButton;
    @NonNull
    public final FrameLayout rightHolder;
    @NonNull
    public final TextView title;

    /**
     * Argument order here is button, holder, title, which differs from the index order used by the
     * implementation.
     */
    public ViewGlobalTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AlphaPressedImageView rightButton, FrameLayout rightHolder, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightButton = rightButton;
        this.rightHolder = rightHolder;
        this.title = title;
    }

    /**
     * Binds an existing view inflated from R.layout.gg with the default component.
     */
    public static ViewGlobalTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGlobalTitleBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewGlobalTitleBarBinding)bind(bindingComponent, view, R.layout.gg);
    }

    @NonNull
    public static ViewGlobalTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGlobalTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached) {
        return inflate(layoutInflater, parentViewGroup, isAttached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGlobalTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached, @Nullable Object bindingComponent) {
        return (ViewGlobalTitleBarBinding)inflateInternal(layoutInflater, R.layout.gg, parentViewGroup, isAttached, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewGlobalTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so nothing is attached and root layout params are not
        // applied.
        return (ViewGlobalTitleBarBinding)inflateInternal(layoutInflater, R.layout.gg, null, false, bindingComponent);
    }
}
