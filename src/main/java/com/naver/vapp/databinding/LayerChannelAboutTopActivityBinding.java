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
 * Binding for a layer that exposes only its close button and has no bindable variables.
 */
public abstract class LayerChannelAboutTopActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    /**
     * The close button is stored as closeButton, whatever name the constructor parameter has.
     */
    public LayerChannelAboutTopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView closeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeBtn;
    }

    /**
     * Binds an already inflated view with the default binding component.
     */
    public static LayerChannelAboutTopActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayerChannelAboutTopActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Checks that the view came from this layout before it is cast.
        return (LayerChannelAboutTopActivityBinding)bind(component, view, R.layout.r9);
    }

    @NonNull
    public static LayerChannelAboutTopActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayerChannelAboutTopActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerChannelAboutTopActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayerChannelAboutTopActivityBinding)ViewDataBinding.<LayerChannelAboutTopActivityBinding>inflateInternal(inflater, R.layout.r9, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayerChannelAboutTopActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (LayerChannelAboutTopActivityBinding)ViewDataBinding.<LayerChannelAboutTopActivityBinding>inflateInternal(inflater, R.layout.r9, null, false, component);
    }
}
