package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the layout R.layout.xe; its only exposed view is textChannelMore, and there are no
 * bindable variables.
 */
public abstract class ViewChannelMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView textChannelMore;

    public ViewChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textChannelMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textChannelMore = textChannelMore;
    }

    @NonNull
    public static ViewChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, so the inflated layout is not attached to any
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means layout params from the root tag are not
        // applied by a parent.
        return ViewDataBinding.<ViewChannelMoreBinding>inflateInternal(inflater, R.layout.xe, null, false, component);
    }

    @NonNull
    public static ViewChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the view is added to root; root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<ViewChannelMoreBinding>inflateInternal(inflater, R.layout.xe, root, attachToRoot, component);
    }

    public static ViewChannelMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChannelMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.xe; a view from another layout will
        // not yield this type.
        return (ViewChannelMoreBinding)bind(component, view, R.layout.xe);
    }
}
