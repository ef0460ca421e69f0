package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a heartbeat info layer that exposes a close button and an info text.
 */
public abstract class LayerVHeartbeatInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView infoText;

    /**
     * The parameter closeBtn becomes closeButton and textView becomes infoText.
     */
    public LayerVHeartbeatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView closeBtn, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeBtn;
        this.infoText = textView;
    }

    /**
     * Binds an already inflated view with the default binding component.
     */
    public static LayerVHeartbeatInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayerVHeartbeatInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Checks that the view came from this layout before it is cast.
        return (LayerVHeartbeatInfoBinding)bind(component, view, R.layout.t9);
    }

    @NonNull
    public static LayerVHeartbeatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayerVHeartbeatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerVHeartbeatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayerVHeartbeatInfoBinding)ViewDataBinding.<LayerVHeartbeatInfoBinding>inflateInternal(inflater, R.layout.t9, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayerVHeartbeatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (LayerVHeartbeatInfoBinding)ViewDataBinding.<LayerVHeartbeatInfoBinding>inflateInternal(inflater, R.layout.t9, null, false, component);
    }
}
